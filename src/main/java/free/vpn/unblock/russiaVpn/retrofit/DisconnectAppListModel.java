/*
 * One entry of the profile's app list, holding a package name.
 */
package free.vpn.unblock.russiaVpn.retrofit;

public class DisconnectAppListModel {

    private String packageName;

    public String getPackageName() {
        return packageName;
    }
}
