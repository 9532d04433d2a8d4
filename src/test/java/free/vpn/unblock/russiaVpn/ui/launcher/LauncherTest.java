/*
 * Drives the Launcher activity under Robolectric against a MockWebServer on port 8000, which
 * answers from the replies map. Each test sets up stored state or changes a reply, lets app time
 * pass with runFor, and then checks stored preferences, the app_filter set, the dialogs shown and
 * the next activity started. OpenVpnService is bound in-process, and the static profile fields in
 * ApplicationConstant are emptied before each test.
 */
package free.vpn.unblock.russiaVpn.ui.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import free.vpn.unblock.russiaVpn.R;
import free.vpn.unblock.russiaVpn.core.OpenVpnService;
import free.vpn.unblock.russiaVpn.localData.SetLocalPreferences;
import free.vpn.unblock.russiaVpn.ui.home.VPNHome;
import free.vpn.unblock.russiaVpn.utils.ApplicationConstant;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    /**
     * Profile reply with two app entries. The first test expects its username, password, domain,
     * myip and app list to end up in preferences and ApplicationConstant, and expects viewAds true
     * to turn interstitials on.
     */
    private static final String PROFILE = "{\"username\":\"vpnuser\",\"password\":\"vpnpass\",\"domain\":\"ru1.localhost\","
            + "\"myip\":\"127.0.0.1\",\"viewAds\":true,\"redirect\":false,\"error\":false,"
            + "\"appList\":[{\"packageName\":\"com.example.bank\"},{\"packageName\":\"com.example.mail\"}]}";

    /**
     * The port is fixed at 8000 in setUp because ApplicationConstant.BASIC_CALL_GIT and the URLs
     * inside these replies all name localhost:8000.
     */
    private final MockWebServer server = new MockWebServer();
    /**
     * Maps a request path to a JSON body; tests overwrite entries before launching to change what
     * the app receives.
     */
    private final Map<String, String> replies = new HashMap<>();
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Robolectric runs no bound service by itself, and mapping the component to the real
        // service's binder lets the app's bindService receive a LocalBinder.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, OpenVpnService.class),
                Robolectric.setupService(OpenVpnService.class).onBind(new Intent()));
        // Emptied so that the profile assertions on these statics cannot pass on values left
        // behind by an earlier test.
        ApplicationConstant.TURBO_PROFILE = ApplicationConstant.PROFILE_USERNAME = ApplicationConstant.PROFILE_PASSWORD = "";
        // config.json points the API gateway at /api/ and sets adenable to the string false, and
        // gitbase.json points the git gateway at /git/. Both profile paths return the same
        // PROFILE.
        replies.put("/config.json", "{\"awsgate\":\"http://localhost:8000/api/\",\"adenable\":\"false\","
                + "\"server\":\"vpn.localhost\",\"user\":\"starter\",\"pass\":\"starter-pass\"}");
        replies.put("/gitbase.json", "{\"gitawsgate\":\"http://localhost:8000/git/\"}");
        replies.put("/api/profile/def/RUS", PROFILE);
        replies.put("/git/profile/def/RUS", PROFILE);
        // The dispatcher looks up replies on every request, so a put made after setUp but before
        // the launch still takes effect.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Any path not in replies gets a 404, so the request fails instead of waiting.
                String body = replies.get(request.getPath());
                return body == null ? new MockResponse().setResponseCode(404) : new MockResponse().setBody(body);
            }
        });
        // Because the port is fixed, setUp fails if port 8000 is already taken.
        server.start(8000);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /** Moves the app's clock in small steps, with real pauses so that the server's replies land. */
    private static void runFor(int seconds) throws InterruptedException {
        // Ten steps per app second: runFor(12) moves the looper 12 s ahead in 120 steps and takes
        // at least 6 s of real time because of the 50 ms sleeps.
        for (int step = 0; step < seconds * 10; step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
    }

    private Launcher launchWithTermsAccepted() throws InterruptedException {
        // Terms are stored as accepted before the build, so no terms dialog appears, as the second
        // launch in the first test confirms.
        new SetLocalPreferences(app).setTermsandCondition(true);
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        // The caller inspects the result only after 12 s of app time, which leaves room for the
        // config, git base and profile round trips.
        runFor(12);
        return launcher;
    }

    @Test
    public void firstLaunchAcceptsTermsStoresConfigAndProfileThenOpensHome() throws Exception {
        // No acceptance is stored yet, so the terms dialog must show and no request may reach the
        // server until it is accepted.
        ActivityController<Launcher> controller = Robolectric.buildActivity(Launcher.class).setup();
        Launcher launcher = controller.get();
        Dialog terms = ShadowDialog.getLatestDialog();
        assertTrue(terms.isShowing());
        runFor(3);
        assertEquals(0, server.getRequestCount());

        // Acceptance goes through btnReconnect, the same button id that the later dialogs reuse.
        terms.findViewById(R.id.btnReconnect).performClick();
        runFor(12);

        SetLocalPreferences settings = new SetLocalPreferences(app);
        // Read directly because SetLocalPreferences has no getters for most of these keys.
        SharedPreferences stored = app.getSharedPreferences("vpn_preferences", 0);
        assertTrue(settings.getTermsandCondition());
        assertEquals("http://localhost:8000/api/", settings.getBaseUrl());
        // server, user and pass from config.json are expected under the three start_user keys.
        assertEquals("vpn.localhost", stored.getString("start_user_domain", null));
        assertEquals("starter", stored.getString("start_user_name", null));
        assertEquals("starter-pass", stored.getString("start_user_pass", null));
        // The string "false" in adenable is expected to be stored as a boolean false.
        assertFalse(settings.getAdEnable());
        assertTrue(stored.getBoolean("firebase", false));
        // Taken from gitawsgate in gitbase.json, and the git flag is expected to be true once it
        // has been fetched.
        assertEquals("http://localhost:8000/git/", settings.getGitBaseUrl());
        assertTrue(settings.getGitEnable());
        assertEquals("vpnuser", stored.getString("user_name", null));
        assertEquals("vpnpass", stored.getString("user_password", null));
        assertEquals("ru1.localhost", stored.getString("user_domain", null));
        assertEquals("127.0.0.1", stored.getString("my_ip", null));
        // viewAds true is expected to turn interstitials on and fast_switch off; fast_switch is
        // read with a default of true, so only a stored false passes.
        assertTrue(stored.getBoolean("interstitial_add_enable", false));
        assertFalse(stored.getBoolean("fast_switch", true));
        // The profile also fills the three statics that setUp emptied.
        assertEquals("ru1.localhost", ApplicationConstant.TURBO_PROFILE);
        assertEquals("vpnuser", ApplicationConstant.PROFILE_USERNAME);
        assertEquals("vpnpass", ApplicationConstant.PROFILE_PASSWORD);
        // The two appList package names become the disabled set; as a set, it is compared without
        // regard to order.
        assertEquals(Set.of("com.example.bank", "com.example.mail"),
                app.getSharedPreferences("app_filter", 0).getStringSet("disabled_packages", null));
        // With a plain profile the launcher is expected to open VPNHome and finish itself.
        assertEquals(VPNHome.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
        assertTrue(launcher.isFinishing());
        // AdView's loadAd sets a background here, so a non-null background means a banner load was
        // requested.
        assertNotNull(launcher.findViewById(R.id.adView).getBackground());
        assertNotNull(launcher.findViewById(R.id.adViewBottom).getBackground());
        // Destroying the activity must unbind exactly one service connection.
        controller.destroy();
        assertEquals(1, shadowOf(app).getUnboundServiceConnections().size());

        // On the second launch, with terms already stored, the shown-dialog count stays at the
        // first launch's one terms dialog, and neither banner is loaded while the stored ad flag
        // is false.
        Launcher second = Robolectric.buildActivity(Launcher.class).setup().get();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertNull(second.findViewById(R.id.adView).getBackground());
        assertNull(second.findViewById(R.id.adViewBottom).getBackground());
    }

    @Test
    public void redirectProfileOffersInstallInsteadOfHome() throws Exception {
        // A redirect reply carries a message and a url but no credentials.
        replies.put("/api/profile/def/RUS", "{\"redirect\":true,\"message\":\"Update the app\",\"url\":\"http://localhost:8000/app\"}");
        Launcher launcher = launchWithTermsAccepted();

        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog shows the message in txt_center and relabels btnReconnect as Install.
        assertEquals("Update the app", ((TextView) dialog.findViewById(R.id.txt_center)).getText().toString());
        Button button = dialog.findViewById(R.id.btnReconnect);
        assertEquals("Install", button.getText().toString());
        // Nothing starts until the button is pressed.
        assertNull(shadowOf(launcher).getNextStartedActivity());
        button.performClick();
        // Install opens the redirect url with ACTION_VIEW.
        Intent install = shadowOf(launcher).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("http://localhost:8000/app", install.getDataString());
    }

    @Test
    public void redirectDialogClosedWithBackStillOpensHome() throws Exception {
        replies.put("/api/profile/def/RUS", "{\"redirect\":true,\"message\":\"Update the app\",\"url\":\"http://localhost:8000/app\"}");
        Launcher launcher = launchWithTermsAccepted();

        // Backing out of the redirect dialog still leads to VPNHome instead of leaving the app on
        // the launcher.
        ShadowDialog.getLatestDialog().onBackPressed();
        // idle runs the tasks posted by the back press without moving the clock.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(VPNHome.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void errorProfileShowsLogAndConnectOpensHome() throws Exception {
        // The errorLog text is expected in the dialog with a Connect button, and pressing that
        // button still opens VPNHome.
        replies.put("/api/profile/def/RUS", "{\"error\":true,\"errorLog\":\"Server busy\"}");
        Launcher launcher = launchWithTermsAccepted();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Server busy", ((TextView) dialog.findViewById(R.id.txt_center)).getText().toString());
        Button button = dialog.findViewById(R.id.btnReconnect);
        assertEquals("Connect", button.getText().toString());
        assertNull(shadowOf(launcher).getNextStartedActivity());
        button.performClick();
        assertEquals(VPNHome.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void configWithoutGatewayFetchesProfileFromGitBase() throws Exception {
        // With no awsgate in config.json, the profile is expected to come from the git gateway
        // only.
        replies.put("/config.json", "{\"adenable\":\"true\"}");
        launchWithTermsAccepted();

        List<String> paths = new ArrayList<>();
        // takeRequest blocks until a request arrives, so the loop stops at the recorded count to
        // avoid waiting forever.
        while (paths.size() < server.getRequestCount()) {
            paths.add(server.takeRequest().getPath());
        }
        assertTrue(paths.contains("/git/profile/def/RUS"));
        assertFalse(paths.contains("/api/profile/def/RUS"));
        assertEquals("vpnuser", app.getSharedPreferences("vpn_preferences", 0).getString("user_name", null));
    }

    @Test
    public void noNetworkWarnsAndFetchesNothing() throws Exception {
        // With no active network info, the app is expected to show a toast warning and send no
        // request at all.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        launchWithTermsAccepted();

        assertEquals("please connect to internet", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.getRequestCount());
    }
}
