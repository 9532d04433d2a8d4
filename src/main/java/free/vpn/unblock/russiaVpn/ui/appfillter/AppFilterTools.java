/*
 * Replaces the stored disabled_packages set in the app_filter preferences with the given packages;
 * duplicates collapse and order is lost.
 */
package free.vpn.unblock.russiaVpn.ui.appfillter;

import android.content.Context;

import java.util.HashSet;
import java.util.List;

public class AppFilterTools {

    public static void setDisabledPackages(Context context, List<String> packages) {
        context.getSharedPreferences("app_filter", Context.MODE_PRIVATE).edit()
                .putStringSet("disabled_packages", new HashSet<>(packages))
                .apply();
    }
}
