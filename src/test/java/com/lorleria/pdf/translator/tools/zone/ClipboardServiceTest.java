/*
 * Runs the clipboard translator service end to end. A Settings switch asks for overlay permission,
 * and the granted result starts CBTranslatorWatcherService; each test then copies text and checks
 * the floating overlay, the history database and the stored language pair. The expected strings
 * show the loopback server prefixing each sentence with the target code, so "Hello. Bye." into fr
 * reads "[fr] Hello. [fr] Bye.". The server's static failStatus and the preference_translator_key
 * file are shared between tests, which is why setUp resets both. Results arrive off the main
 * thread, so checks go through await.
 */
package com.lorleria.pdf.translator.tools.zone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import app.history.HistoryDatabase;
import com.lorleria.pdf.translator.tools.zone.utils.CBTranslatorWatcherService;

import java.time.Duration;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import translate.server.LoopbackTranslateServer;

/** The clipboard translator, turned on from Settings, against the loopback server. */
@RunWith(RobolectricTestRunner.class)
public class ClipboardServiceTest {

    private final Context app = RuntimeEnvironment.getApplication();
    private CBTranslatorWatcherService service;

    @Before
    public void setUp() throws Exception {
        // Started before every test; failStatus 0 gives normal answers.
        LoopbackTranslateServer.start();
        LoopbackTranslateServer.failStatus = 0;
        // Fixes the pair to en into fr so expected results carry the [fr] prefix; commit writes
        // synchronously, before the service reads it.
        app.getSharedPreferences("preference_translator_key", 0).edit()
                .putString("FROM_LANGUAGE", "en").putString("TO_LANGUAGE", "fr").commit();
    }

    @After
    public void tearDown() {
        // failStatus is static, so a failure mode set by one test would otherwise leak into the
        // next.
        LoopbackTranslateServer.failStatus = 0;
    }

    /** Waits for the background translation (a real loopback request) and its main-thread result. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // Polls up to 200 times at 25 ms, about 5 s in all, idling the main looper each round so
        // posted results reach the views; on timeout it returns quietly and the caller's
        // assertions fail instead.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private View view(int id) {
        // Only valid after startFromSettings has assigned service.
        return service.overlayView.findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    /** Settings switch -> overlay permission screen -> granted -> service started and shown. */
    private void startFromSettings() {
        Shining_Setting_Activity settings = Robolectric.buildActivity(Shining_Setting_Activity.class).setup().get();
        settings.serviceSwitch.performClick();
        // Robolectric records started activities instead of running them, so the permission screen
        // is read back from the shadow.
        Intent ask = shadowOf(settings).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, ask.getAction());
        // Granting before the result arrives lets the settings screen's overlay check pass.
        ShadowSettings.setCanDrawOverlays(true);
        // The result is handed back by hand under code 2084, the code the settings screen handles
        // for this return.
        settings.onActivityResult(2084, Activity.RESULT_OK, null);
        assertTrue(settings.serviceSwitch.isChecked());
        Intent started = shadowOf(settings).getNextStartedService();
        assertEquals(CBTranslatorWatcherService.class.getName(), started.getComponent().getClassName());
        // Replays the recorded service intent through Robolectric with start flags 0 and start id
        // 1.
        service = Robolectric.buildService(CBTranslatorWatcherService.class, started).create().startCommand(0, 1).get();
        WindowManager wm = (WindowManager) service.getSystemService(Context.WINDOW_SERVICE);
        // Proves the overlay view was attached to the window manager.
        assertTrue(((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews().contains(service.overlayView));
    }

    private void copy(String text) throws InterruptedException {
        ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("t", text));
        // Finishes once a non-empty result shows, which also means the background request has
        // completed.
        await(() -> !text(R.id.edt_service_result).isEmpty());
    }

    @Test
    public void copiedTextIsTranslatedShownAndSavedToHistory() throws Exception {
        startFromSettings();
        copy("Hello. Bye.");
        assertEquals(View.VISIBLE, view(R.id.collapse_view).getVisibility());
        assertEquals("Hello. Bye.", text(R.id.edt_service_input));
        assertEquals("[fr] Hello. [fr] Bye.", text(R.id.edt_service_result));
        HistoryDatabase db = new HistoryDatabase(app);
        // An empty query matches every row, and DESC by created_date puts the newest row first.
        assertEquals("[fr] Hello. [fr] Bye.", db.searchHistory("", "created_date", "DESC").get(0).translatedText);
    }

    @Test
    public void overlayButtonsExpandSpeakSaveShareSwapCopyCloseAndOpenSettings() throws Exception {
        startFromSettings();
        copy("Hello.");
        // Expanding keeps the overlay past the 10 s hide.
        view(R.id.collapsed_iv).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertEquals(View.VISIBLE, view(R.id.expanded_container).getVisibility());
        // Speak: the engine comes up, and the result is spoken.
        TextToSpeech tts = service.textToSpeech;
        // The shadow engine never initialises itself, so success is reported by hand.
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        // Registers French as available before the fr result is spoken.
        ShadowTextToSpeech.addLanguageAvailability(new Locale("fr"));
        view(R.id.img_service_speak).performClick();
        assertEquals("[fr] Hello.", shadowOf(tts).getLastSpokenText());
        // Favourite: a type-2 row.
        view(R.id.img_service_favorite).performClick();
        assertEquals("[fr] Hello.", new HistoryDatabase(app).searchFavorites("", "created_date", "DESC").get(0).translatedText);
        // Share: a chooser carrying the result.
        view(R.id.img_service_share).performClick();
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("[fr] Hello.", chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));
        // Swap: languages swap, are stored, and the last result is translated back.
        view(R.id.img_service_rotate).performClick();
        // The swapped pair translates the last result, so the loopback prefix lands on text that
        // already carries one.
        await(() -> text(R.id.edt_service_result).startsWith("[en]"));
        assertEquals("[en] [fr] Hello.", text(R.id.edt_service_result));
        // FROM_LANGUAGE now holds the old target, showing the swap was written back to
        // preferences.
        assertEquals("fr", app.getSharedPreferences("preference_translator_key", 0).getString("FROM_LANGUAGE", ""));
        // Copy: the result goes to the clipboard.
        view(R.id.img_service_copy).performClick();
        ClipboardManager cm = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("[en] [fr] Hello.", cm.getPrimaryClip().getItemAt(0).getText().toString());
        // Close: everything hidden but the empty view.
        view(R.id.close_button).performClick();
        assertEquals(View.GONE, view(R.id.expanded_container).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.empty_view).getVisibility());
        // Settings: the settings screen opens.
        view(R.id.setting_button).performClick();
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Shining_Setting_Activity.class.getName(), open.getComponent().getClassName());
    }

    @Test
    public void freshInstallUsesFirstCodesAndDestroyedServiceIgnoresClips() throws Exception {
        // Clearing the file leaves no stored pair; the [en] result then shows which target the
        // service falls back to.
        app.getSharedPreferences("preference_translator_key", 0).edit().clear().commit();
        startFromSettings();
        copy("Hello.");
        assertEquals("[en] Hello.", text(R.id.edt_service_result));
        // After destroy, the later clip changes neither the input field nor history's single row.
        service.onDestroy();
        ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("t", "Later."));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Hello.", text(R.id.edt_service_input));
        assertEquals(1, new HistoryDatabase(app).searchHistory("", "created_date", "DESC").size());
    }

    @Test
    public void unreadableAnswerLeavesOverlayEmptyAndSavesNothing() throws Exception {
        LoopbackTranslateServer.failStatus = 200; // a body that isn't the JSON
        startFromSettings();
        ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("t", "Hello."));
        // The result never fills here, so the hidden progress bar is the sign that the attempt
        // ended.
        await(() -> view(R.id.pb_cb_translating).getVisibility() == View.GONE);
        assertEquals("Hello.", text(R.id.edt_service_input));
        assertEquals("", text(R.id.edt_service_result));
        assertTrue(new HistoryDatabase(app).searchHistory("", "created_date", "DESC").isEmpty());
    }
}
