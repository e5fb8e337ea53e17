/*
 * Tests the chain of screens around the app's start and exit, timing the splash with the main
 * looper's fake clock. open asserts that an intent names the expected activity and then builds
 * that activity from it. The exit test traps System.exit with a SecurityManager so the JVM keeps
 * running and the exit status can be checked. The last two tests pin the splash timing: one when
 * the ad reports failure, and one when no ad callback arrives at all.
 */
package com.lorleria.pdf.translator.tools.zone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.widget.TextView;

import com.lorleria.pdf.translator.tools.zone.exit.Shining_Exit_Activity;
import com.lorleria.pdf.translator.tools.zone.exit.Shining_Privacy_Policy;
import com.lorleria.pdf.translator.tools.zone.exit.TaptoStart_Activity;

import java.security.Permission;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;

/** Splash, start screen, home, privacy policy and exit screen, with ads that never fill. */
@RunWith(RobolectricTestRunner.class)
public class StartExitTest {

    private static <T extends Activity> T open(Intent intent, Class<T> expected) {
        // A navigation to the wrong screen fails here, before anything is built from the intent.
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    private static void idleFor(long millis) {
        // This advances the main looper's clock by the given time and runs every task that falls
        // due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void splashLeadsToStartScreenThenHomeAndPrivacyPolicy() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // After 3000 ms the splash must have finished itself and started the start screen.
        idleFor(3000);
        assertTrue(splash.isFinishing());
        TaptoStart_Activity start = open(shadowOf(splash).getNextStartedActivity(), TaptoStart_Activity.class);

        start.findViewById(R.id.txt_privacy_policy).performClick();
        Shining_Privacy_Policy policy = open(shadowOf(start).getNextStartedActivity(), Shining_Privacy_Policy.class);
        assertEquals(start.getString(R.string.privacy_policy_text),
                ((TextView) policy.findViewById(R.id.txt_privacy_policy_text)).getText().toString());
        // Back on the policy screen finishes only that screen, and the start screen stays open.
        policy.onBackPressed();
        assertTrue(policy.isFinishing());
        assertFalse(start.isFinishing());

        start.findViewById(R.id.btn_start).performClick();
        Shining_Select_Activity home = open(shadowOf(start).getNextStartedActivity(), Shining_Select_Activity.class);
        // Idling runs the work home posts during setup before back is pressed.
        shadowOf(Looper.getMainLooper()).idle();
        // Back leaves the home screen for the start screen below it.
        home.onBackPressed();
        assertTrue(home.isFinishing());
        assertFalse(start.isFinishing());
    }

    @Test
    public void backOnStartScreenOpensExitScreenWhoseButtonsRestartOrEndTheApp() {
        TaptoStart_Activity start = Robolectric.buildActivity(TaptoStart_Activity.class).setup().get();
        // Back on the start screen finishes it and starts the exit screen instead of leaving.
        start.onBackPressed();
        assertTrue(start.isFinishing());
        Intent toExit = shadowOf(start).getNextStartedActivity();

        Shining_Exit_Activity exit = open(toExit, Shining_Exit_Activity.class);
        exit.findViewById(R.id.btn_start_again).performClick();
        assertTrue(exit.isFinishing());
        open(shadowOf(exit).getNextStartedActivity(), TaptoStart_Activity.class);

        // The same intent is reused to build a fresh exit screen for the second button.
        exit = open(toExit, Shining_Exit_Activity.class);
        exit.findViewById(R.id.btn_exit).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // ExitConfirmListener ends the process with System.exit(0): trap it.
        SecurityManager previous = System.getSecurityManager();
        // The manager allows every check except exit, which throws with the status in its message.
        // The empty checkPermission lets the test install the manager and later restore the old
        // one.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // This line is reached only if confirming never called System.exit.
            fail("the app did not exit");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            // The previous manager is restored in finally, so later tests can still exit the JVM
            // normally.
            System.setSecurityManager(previous);
        }
        // Before exiting, the confirm listener must move the task to the back and kill its own
        // process, and the shadows record both.
        assertTrue(shadowOf(exit).isTaskMovedToBack());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void splashGoesOnOnceAfterTheAdFails() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // At 2999 ms nothing has started yet, and the step to 3000 ms starts the start screen.
        idleFor(2999);
        assertNull(shadowOf(splash).getNextStartedActivity());
        idleFor(1);
        assertEquals(TaptoStart_Activity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // Another 10 seconds start nothing more, so the timeout left pending after the failed ad
        // does not start the screen a second time.
        idleFor(10000);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void splashGoesOnByTheTimeoutWhenTheAdNeverAnswers() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).create();
        // An ad network that never answers: the listener hears nothing.
        controller.get().interstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
        });
        SplashActivity splash = controller.start().resume().get();
        // With no ad callback, only the 10000 ms timeout moves on, and it moves on exactly at that
        // point.
        idleFor(9999);
        assertNull(shadowOf(splash).getNextStartedActivity());
        idleFor(1);
        assertEquals(TaptoStart_Activity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
