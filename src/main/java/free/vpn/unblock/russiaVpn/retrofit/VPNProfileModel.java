/*
 * Model that Gson fills from the profile reply; any field absent from the JSON keeps its Java
 * default of null or false.
 */
package free.vpn.unblock.russiaVpn.retrofit;

import java.util.List;

public class VPNProfileModel {

    private String username;
    private String password;
    private String domain;
    private String myip;
    private boolean viewAds;
    /**
     * Null when the JSON has no appList, as in the redirect and error replies the tests send.
     */
    private List<DisconnectAppListModel> appList;
    /**
     * The tests pair redirect with message and url, and pair error with errorLog.
     */
    private boolean redirect;
    private String message;
    private String url;
    private boolean error;
    private String errorLog;

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public String getDomain() {
        return domain;
    }

    public String getMyip() {
        return myip;
    }

    public boolean getViewAds() {
        return viewAds;
    }

    public List<DisconnectAppListModel> getAppList() {
        return appList;
    }

    public boolean getRedirect() {
        return redirect;
    }

    public String getMessage() {
        return message;
    }

    public String getUrl() {
        return url;
    }

    public boolean getError() {
        return error;
    }

    public String getErrorLog() {
        return errorLog;
    }
}
