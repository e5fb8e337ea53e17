/*
 * Walks the app's start-up flow under Robolectric until the home screen appears, then lists its
 * visible views. Each pass advances the main looper by one second and builds, through open(), any
 * activity the current screen asked to start. On the tap-to-start screen, the start button is
 * clicked whenever no start is pending. print() then walks the home screen's view tree and prints
 * each view that passes its id filter, with its text and whether it takes taps.
 */
package com.lorleria.pdf.translator.tools.zone;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorleria.pdf.translator.tools.zone.exit.TaptoStart_Activity;

import java.time.Duration;

import translate.server.LoopbackTranslateServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: Robolectric plays the phone. It launches the launcher activity, lets its handlers
 * run, starts each activity the app asks for, taps "start" and prints what the home screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    @Test
    public void start() throws Exception {
        // Started before the first activity is built, so it is already running when the splash
        // screen begins.
        LoopbackTranslateServer.start();
        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        System.out.println("Launched " + screen.getClass().getSimpleName());
        // The loop ends only on reaching Shining_Select_Activity; if the flow stops short with
        // nothing left to tap, it never ends.
        while (!(screen instanceof Shining_Select_Activity)) {
            // Each pass moves the main looper's clock forward one second and runs any tasks that
            // fall due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            // Takes the earliest start the current screen requested and removes it from the
            // shadow's queue, so each intent is opened only once.
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next == null) {
                if (screen instanceof TaptoStart_Activity) {
                    System.out.println("Tapping start on " + screen.getClass().getSimpleName());
                    // Clicked only when no start is pending; the start it triggers is picked up on
                    // the next pass.
                    screen.findViewById(R.id.btn_start).performClick();
                }
                continue;
            }
            screen = open(next);
        }
        System.out.println("Home screen " + screen.getClass().getSimpleName() + " shows:");
        print(screen.getWindow().getDecorView(), "  ");
    }

    private static Activity open(Intent intent) {
        try {
            // The intent must name a component. Its class is loaded and must be an Activity
            // subclass, or asSubclass throws ClassCastException.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class);
            // The intent is passed on so the new activity sees its extras, and setup() runs it up
            // to resumed.
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            System.out.println("Started " + type.getSimpleName());
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void print(View view, String indent) {
        // Returning here skips the whole subtree of a hidden view.
        if (view.getVisibility() != View.VISIBLE) return;
        // Views with no id, or with an id at or below 0x7f000000, are not printed, though their
        // children are still visited.
        if (view.getId() != View.NO_ID && view.getId() > 0x7f000000) {
            String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
            System.out.println(indent + view.getResources().getResourceEntryName(view.getId())
                    + " (" + view.getClass().getSimpleName() + ")" + text
                    + (view.hasOnClickListeners() ? " [tap]" : ""));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // indent is passed unchanged, so the output is a flat list rather than a tree.
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent);
        }
    }
}
