package free.vpn.unblock.russiaVpn.utils;

public class ApplicationConstant {

    // the host of the bootstrap file: this machine
    public static String BASIC_CALL_GIT = "http://localhost:8000/";
    public static String BASIC_CALL = "gitbase.json";

    public static String TURBO_PROFILE = "";
    public static String PROFILE_USERNAME = "";
    public static String PROFILE_PASSWORD = "";
}
