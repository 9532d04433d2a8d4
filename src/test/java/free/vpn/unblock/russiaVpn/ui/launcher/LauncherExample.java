/*
 * Runs Launcher once under Robolectric as a demonstration rather than a check. It accepts the
 * terms if their dialog shows, lets about twelve seconds of app time pass, then builds whatever
 * activity the launcher started and prints its name. Nothing is asserted, so the test passes
 * whatever happens.
 */
package free.vpn.unblock.russiaVpn.ui.launcher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;

import free.vpn.unblock.russiaVpn.R;
import free.vpn.unblock.russiaVpn.core.OpenVpnService;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** The start: Robolectric hosts the app as Android would, against the servers in stubs/server. */
@RunWith(RobolectricTestRunner.class)
public class LauncherExample {

    @Test
    public void start() throws Exception {
        ShadowLog.stream = System.out;
        Application application = RuntimeEnvironment.getApplication();
        // Robolectric starts no service on bindService by itself, so this mapping lets a bind to
        // OpenVpnService receive the real service's LocalBinder.
        shadowOf(application).setComponentNameAndServiceForBindService(
                new ComponentName(application, OpenVpnService.class),
                Robolectric.setupService(OpenVpnService.class).onBind(new Intent()));

        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        Dialog terms = ShadowDialog.getLatestDialog();
        if (terms != null && terms.isShowing()) {
            ((Button) terms.findViewById(R.id.btnReconnect)).performClick();
        }
        // 120 steps of 100 ms move the main looper 12 s ahead, while the 50 ms real sleeps let
        // network threads deliver their replies.
        for (int step = 0; step < 120; step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        Intent next = shadowOf(launcher).getNextStartedActivity();
        if (next != null) {
            // The activity is built with the started intent, so that intent's extras reach it.
            Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup();
            System.out.println("Started " + next.getComponent().getClassName());
        } else {
            System.out.println("No activity started");
        }
    }
}
