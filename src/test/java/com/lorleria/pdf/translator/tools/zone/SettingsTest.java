/*
 * Drives the settings screen, always opened through the home screen's button. It checks what each
 * control writes to the "preference_translator_key" preferences and what the rest of the app does
 * with it. choose opens a single-choice dialog and taps an entry by its label. The clipboard
 * switch test walks a refused overlay permission, then a granted one, then switching off.
 */
package com.lorleria.pdf.translator.tools.zone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.ListView;

import com.lorleria.pdf.translator.tools.zone.utils.CBTranslatorWatcherService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

/** The settings screen, opened from home. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * This is the same preferences file the app writes, so values stored through the screens can
     * be read back directly.
     */
    private final SharedPreferences prefs =
            RuntimeEnvironment.getApplication().getSharedPreferences("preference_translator_key", 0);

    /**
     * Going through home makes the settings screen start with the exact intent home builds.
     */
    static Shining_Setting_Activity open() {
        Shining_Select_Activity home = Robolectric.buildActivity(Shining_Select_Activity.class).setup().get();
        home.settingButton.performClick();
        return Robolectric.buildActivity(Shining_Setting_Activity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    /** Taps the entry with this label in the single-choice dialog the click opened. */
    static void choose(View opener, String label) {
        opener.performClick();
        // The click must have opened an AlertDialog with a list. Any other latest dialog would
        // fail the cast.
        ListView list = ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getListView();
        for (int i = 0; i < list.getCount(); i++)
            if (label.equals(list.getItemAtPosition(i).toString())) list.performItemClick(null, i, i);
        // Idling runs the work the dialog's listener posts, such as storing the choice and
        // updating the label.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void textSizeAndSpeechRateAreStoredAndApplied() {
        Shining_Setting_Activity s = open();
        choose(s.textSizeLayout, "24");
        choose(s.speechRateLayout, "Fast");
        assertEquals("24", s.textSizeText.getText().toString());
        // The label "24" is stored as the int 24, and "Fast" is stored as the float 1.5.
        assertEquals(24, prefs.getInt("preference_textsize_key", 0));
        assertEquals(1.5f, prefs.getFloat("preference_speech_rate", 0), 0);

        Shining_Translation_Activity t = Robolectric.buildActivity(Shining_Translation_Activity.class).setup().get();
        // The translate screen treats the stored size as sp. At a scaledDensity of 2.0 this
        // expects 48 px in both text fields.
        float px = 24 * t.getResources().getDisplayMetrics().scaledDensity;
        assertEquals(px, t.inputText.getTextSize(), 0.01);
        assertEquals(px, t.resultText.getTextSize(), 0.01);
    }

    @Test
    public void clipboardSwitchAsksForOverlayPermission() {
        Shining_Setting_Activity s = open();
        // Turning the switch on first asks for overlay permission, and the switch stays off until
        // the answer comes back.
        s.serviceSwitch.performClick();
        ShadowActivity.IntentForResult asked = shadowOf(s).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, asked.intent.getAction());
        assertFalse(s.serviceSwitch.isChecked());
        // A refusal must leave the stored flag false and show a toast.
        s.onActivityResult(asked.requestCode, Activity.RESULT_CANCELED, null); // refused
        assertFalse(prefs.getBoolean("preference_service_on_air_key", true));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Draw over other app permission not available"));

        s.serviceSwitch.performClick();
        asked = shadowOf(s).getNextStartedActivityForResult();
        // The grant is made visible through canDrawOverlays before the result arrives, because the
        // result code alone is not what is being tested here.
        ShadowSettings.setCanDrawOverlays(true); // granted
        s.onActivityResult(asked.requestCode, Activity.RESULT_OK, null);
        assertTrue(s.serviceSwitch.isChecked());
        assertTrue(prefs.getBoolean("preference_service_on_air_key", false));
        // With permission granted, the screen stores true and starts the watcher service.
        assertEquals(CBTranslatorWatcherService.class.getName(),
                shadowOf(s).getNextStartedService().getComponent().getClassName());

        s.serviceSwitch.performClick(); // off
        // Switching off must store false and stop the same service.
        assertFalse(prefs.getBoolean("preference_service_on_air_key", true));
        assertEquals(CBTranslatorWatcherService.class.getName(),
                shadowOf(s).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void giftButtonPlaysItsBlast() {
        Shining_Setting_Activity s = open();
        s.giftButton.performClick();
        // Tapping the gift hides it and shows the blast view in its place.
        assertEquals(View.GONE, s.giftButton.getVisibility());
        assertEquals(View.VISIBLE, s.giftBlastButton.getVisibility());
    }
}
