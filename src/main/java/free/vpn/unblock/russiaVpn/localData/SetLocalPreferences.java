/*
 * Typed getters and setters over the private preferences file vpn_preferences, each tied to one
 * fixed key, with several keys having only a setter here. Writes go through apply, so they reach
 * disk asynchronously, while later reads in the same process already see the new values.
 */
package free.vpn.unblock.russiaVpn.localData;

import android.content.Context;
import android.content.SharedPreferences;

public class SetLocalPreferences {

    private final SharedPreferences mPreferences;

    public SetLocalPreferences(Context context) {
        mPreferences = context.getSharedPreferences("vpn_preferences", Context.MODE_PRIVATE);
    }

    /**
     * Each setter opens its own editor and applies it, so a run of setters makes one asynchronous
     * write per key rather than one batch.
     */
    private void putString(String key, String value) {
        mPreferences.edit().putString(key, value).apply();
    }

    private void putBoolean(String key, boolean value) {
        mPreferences.edit().putBoolean(key, value).apply();
    }

    public boolean getAdEnable() {
        // Reads as true until a false has been stored.
        return mPreferences.getBoolean("add_enable", true);
    }

    public void setAdEnable(boolean value) {
        putBoolean("add_enable", value);
    }

    public boolean getTermsandCondition() {
        // A fresh install reads false, meaning the terms have not been accepted.
        return mPreferences.getBoolean("terms_and_condition", false);
    }

    public void setTermsandCondition(boolean value) {
        putBoolean("terms_and_condition", value);
    }

    public String getBaseUrl() {
        // Returns an empty string, not null, when no base URL has been stored yet.
        return mPreferences.getString("base_url", "");
    }

    public void setBaseUrl(String value) {
        putString("base_url", value);
    }

    public String getGitBaseUrl() {
        return mPreferences.getString("git_base_url", "");
    }

    public void setGitBaseUrl(String value) {
        putString("git_base_url", value);
    }

    public boolean getGitEnable() {
        return mPreferences.getBoolean("git_enable", false);
    }

    public void setGitEnable(boolean value) {
        putBoolean("git_enable", value);
    }

    public void setStartUserDomain(String value) {
        putString("start_user_domain", value);
    }

    public void setStartUserPass(String value) {
        putString("start_user_pass", value);
    }

    public void setStartUserName(String value) {
        putString("start_user_name", value);
    }

    public void setFirebase(boolean value) {
        putBoolean("firebase", value);
    }

    public void setUserName(String value) {
        putString("user_name", value);
    }

    public void setUserPassword(String value) {
        putString("user_password", value);
    }

    public void setUserDomain(String value) {
        putString("user_domain", value);
    }

    public void setMyIp(String value) {
        putString("my_ip", value);
    }

    public void setInterstitialAdEnable(boolean value) {
        // Stored under its own key, apart from the flag that getAdEnable reads.
        putBoolean("interstitial_add_enable", value);
    }

    public void setFastSwitch(boolean value) {
        putBoolean("fast_switch", value);
    }
}
