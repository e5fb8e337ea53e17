/*
 * Tests the translate screen against a loopback translation server, whose answers (going by the
 * assertions) tag every sentence with the target code, as in "[en] Hello.". Background task work
 * runs inline, and results post to the main looper, so helpers idle that looper after each action.
 * open enters through the home screen's button. translate types text and taps the result image.
 * pickLanguage runs the language picker and hands its result back. Other tests drive the picker
 * directly to check its filter and its recent-languages list, and later tests cover voice input,
 * speech, copy, share, favourites and recreation.
 */
package com.lorleria.pdf.translator.tools.zone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.ListView;

import app.history.LanguageEntry;
import app.history.HistoryItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import translate.server.LoopbackTranslateServer;

/** The translate screen against the loopback translation server. */
@RunWith(RobolectricTestRunner.class)
public class TranslateScreenTest {

    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * These are the same preferences the activities read, so tests can seed values before opening
     * a screen and check them afterwards.
     */
    private final SharedPreferences prefs = app.getSharedPreferences("preference_translator_key", 0);

    @Before
    public void setUp() throws Exception {
        // The server is started before each test. Its failStatus is static and outlives a test,
        // which is why tearDown clears it.
        LoopbackTranslateServer.start();
        // Tasks run their background part at once; their results wait on the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @After
    public void tearDown() {
        LoopbackTranslateServer.failStatus = 0;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // The condition is polled up to 250 times at 20 ms, about 5 seconds, idling between tries
        // so work from other threads can post its result. If it is still false at the end, the
        // final assertTrue fails the test.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** Opens Translate from the home screen's button. */
    static ActivityController<Shining_Translation_Activity> open() {
        Shining_Select_Activity home = Robolectric.buildActivity(Shining_Select_Activity.class).setup().get();
        home.translateButton.performClick();
        ActivityController<Shining_Translation_Activity> c = Robolectric.buildActivity(
                Shining_Translation_Activity.class, shadowOf(home).getNextStartedActivity()).setup();
        // Idling lets the work the screen posts during setup settle before the test touches it.
        idle();
        return c;
    }

    static void translate(Shining_Translation_Activity a, String text) {
        a.inputText.setText(text);
        // Tapping the result image starts the translation, and idling delivers its result to the
        // views.
        a.resultImage.performClick();
        idle();
    }

    static String text(android.widget.TextView v) {
        return v.getText().toString();
    }

    /** Filters the picker with the query, taps the first language listed, hands the result back. */
    static void pickLanguage(Shining_Translation_Activity a, View opener, String query) throws Exception {
        opener.performClick();
        ShadowActivity.IntentForResult asked = shadowOf(a).getNextStartedActivityForResult();
        Shining_SelectLanguage_Activity picker =
                Robolectric.buildActivity(Shining_SelectLanguage_Activity.class, asked.intent).setup().get();
        ListView list = picker.findViewById(R.id.list_language);
        // The full count is taken before filtering, so waitFor can tell when the filtered list has
        // arrived.
        int all = list.getCount();
        picker.searchView.setQuery(query, false);
        waitFor(() -> list.getCount() < all);
        // The first filtered row is tapped, so the query must put the wanted language first.
        list.performItemClick(null, 0, 0);
        assertTrue(picker.isFinishing());
        a.onActivityResult(asked.requestCode, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    @Test
    public void translatesTypedTextAndSavesHistory() {
        Shining_Translation_Activity a = open().get();
        translate(a, "Hello. Bye.");
        // Each of the two sentences comes back tagged separately, and result actions only appear
        // once a translation is shown.
        assertEquals("[en] Hello. [en] Bye.", text(a.resultText));
        for (View v : Arrays.asList(a.copyButton, a.shareButton, a.favoriteButton, a.speakResultButton))
            assertEquals(View.VISIBLE, v.getVisibility());
        // With an empty query the search is expected to return every row, newest first. Exactly
        // one row proves the translation was saved once.
        List<HistoryItem> rows = a.historyDb.searchHistory("", "created_date", "DESC");
        assertEquals(1, rows.size());
        assertEquals("[en] Hello. [en] Bye.", rows.get(0).translatedText);
        // Translating alone adds no favourite.
        assertTrue(a.historyDb.searchFavorites("", "created_date", "DESC").isEmpty());

        // Empty input only shows a toast.
        translate(a, "");
        assertEquals(a.getString(R.string.prompt_input_empty), ShadowToast.getTextOfLatestToast());
        // With no active network, the screen must refuse before sending and show the no-internet
        // message.
        shadowOf((ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        translate(a, "Hello.");
        assertEquals(a.getString(R.string.internet_not_connected), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unreadableAnswerShowsNotSupportedAndSavesNothing() {
        Shining_Translation_Activity a = open().get();
        // A 503 answer must show the not-supported text, save no history and re-enable the button
        // so the user can retry.
        LoopbackTranslateServer.failStatus = 503;
        translate(a, "Hello.");
        assertEquals(a.getString(R.string.language_translate_not_supported), text(a.resultText));
        assertTrue(a.historyDb.searchHistory("", "created_date", "DESC").isEmpty());
        assertTrue(a.resultImage.isEnabled());
    }

    @Test
    public void pasteTranslatesAtOnce() {
        ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("clip", "Good morning."));
        // The clip is set before the screen opens, and the paste button must be visible as soon as
        // it opens.
        Shining_Translation_Activity a = open().get();
        assertEquals(View.VISIBLE, a.pasteButton.getVisibility());
        // Pasting fills the input and also translates at once, without a tap on the result image.
        a.pasteButton.performClick();
        idle();
        assertEquals("Good morning.", text(a.inputText));
        assertEquals("[en] Good morning.", text(a.resultText));
        // A link on the clipboard has no text of its own: its address is pasted.
        ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newRawUri("link", Uri.parse("https://example.com/page")));
        // A fresh screen is opened so that it reads the new clip.
        Shining_Translation_Activity b = open().get();
        b.pasteButton.performClick();
        idle();
        assertEquals("https://example.com/page", text(b.inputText));
    }

    @Test
    public void picksLanguagesAndSwapRetranslates() throws Exception {
        Shining_Translation_Activity a = open().get();
        // "fren" is expected to list French first and "germ" German. Only the source language is
        // stored under FROM_LANGUAGE.
        pickLanguage(a, a.fromLanguageText, "fren");
        pickLanguage(a, a.toLanguageText, "germ");
        assertEquals("French", text(a.fromLanguageText));
        assertEquals("German", text(a.toLanguageText));
        assertEquals("fr", prefs.getString("FROM_LANGUAGE", null));
        // en was already recent, and the two picks are appended in order after it.
        assertEquals("en,fr,de", prefs.getString("preference_recent_languages_key", null));

        translate(a, "Bonjour.");
        assertEquals("[de] Bonjour.", text(a.resultText));
        // Swapping exchanges the two languages, moves the result into the input and translates it
        // again into the new target, which gives a second tag.
        a.rotateButton.performClick();
        idle();
        assertEquals("German", text(a.fromLanguageText));
        assertEquals("French", text(a.toLanguageText));
        assertEquals("[de] Bonjour.", text(a.inputText));
        assertEquals("[fr] [de] Bonjour.", text(a.resultText));
    }

    @Test
    public void languageSearchFiltersNamesCaseInsensitively() throws Exception {
        Shining_SelectLanguage_Activity picker = Robolectric.buildActivity(Shining_SelectLanguage_Activity.class,
                new Intent().putExtra("EXTRA_SELECTED_LANGUAGE_CODE", "en")).setup().get();
        ListView list = picker.findViewById(R.id.list_language);
        int all = list.getCount();
        // The upper-case query must match lower-case names, so every remaining row is checked with
        // "an".
        picker.searchView.setQuery("AN", false);
        waitFor(() -> list.getCount() < all);
        for (int i = 0; i < list.getCount(); i++)
            assertTrue(((LanguageEntry) list.getItemAtPosition(i)).name.toLowerCase().contains("an"));
        picker.searchView.setQuery("", false);
        waitFor(() -> list.getCount() == all);
        // A null constraint resets the list too.
        picker.searchView.setQuery("AN", false);
        waitFor(() -> list.getCount() < all);
        // The adapter is static, so its filter can be called directly. A null constraint must
        // bring back the full list just as an empty query does.
        Shining_SelectLanguage_Activity.languageAdapter.getFilter().filter(null);
        waitFor(() -> list.getCount() == all);
    }

    @Test
    public void recentLanguagesKeepFourNewestFirst() {
        // Traced rules: a new code is appended while fewer than four are stored, and a code
        // already stored changes nothing. With four stored, the new code goes first and the oldest
        // last one, es, is dropped.
        String[][] cases = { // stored before, language tapped, stored after
                {"en,fr", "de", "en,fr,de"},
                {"en,fr", "fr", "en,fr"},
                {"en,fr,de,es", "it", "it,en,fr,de"},
                {"en,fr,de,es", "de", "en,fr,de,es"}};
        for (String[] c : cases) {
            prefs.edit().putString("preference_recent_languages_key", c[0]).commit();
            Shining_SelectLanguage_Activity picker =
                    Robolectric.buildActivity(Shining_SelectLanguage_Activity.class).setup().get();
            ListView list = picker.findViewById(R.id.list_language);
            for (int i = 0; i < list.getCount(); i++)
                if (c[1].equals(((LanguageEntry) list.getItemAtPosition(i)).code)) list.performItemClick(null, i, i);
            // The result intent must carry the tapped code under the same extra name the picker
            // reads on start.
            assertEquals(c[1], shadowOf(picker).getResultIntent().getStringExtra("EXTRA_SELECTED_LANGUAGE_CODE"));
            // The failure message shows the case, for example "en,fr,de,es + it".
            assertEquals(c[0] + " + " + c[1], c[2], prefs.getString("preference_recent_languages_key", null));
        }
    }

    @Test
    public void voiceInputPutsFirstResultInInput() {
        Shining_Translation_Activity a = open().get();
        a.voiceButton.performClick();
        ShadowActivity.IntentForResult asked = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, asked.intent.getAction());
        // The recognizer is asked for the source language, which is en when nothing else has been
        // picked.
        assertEquals("en", asked.intent.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
        a.onActivityResult(asked.requestCode, Activity.RESULT_OK, new Intent().putStringArrayListExtra(
                RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList("good night", "good light"))));
        // Only the first recognition result is used, and the later ones are ignored.
        assertEquals("good night", text(a.inputText));
    }

    @Test
    public void speaksInputAndResultAtStoredRateUnlessSilent() {
        prefs.edit().putFloat("preference_speech_rate", 1.5f).commit();
        ShadowTextToSpeech.addLanguageAvailability(new Locale("en"));
        Shining_Translation_Activity a = open().get();
        translate(a, "Hello.");
        // The engine's readiness is simulated by hand so that the speak buttons act.
        shadowOf(a.tts).getOnInitListener().onInit(TextToSpeech.SUCCESS); // the engine is ready
        a.speakInputButton.performClick();
        assertEquals("Hello.", shadowOf(a.tts).getLastSpokenText());
        // The stored rate of 1.5 reaches the engine as 150 in its parameter bundle, read here from
        // a private field.
        assertEquals(150, ((Bundle) ReflectionHelpers.getField(a.tts, "mParams")).getInt(TextToSpeech.Engine.KEY_PARAM_RATE));
        a.speakResultButton.performClick();
        assertEquals("[en] Hello.", shadowOf(a.tts).getLastSpokenText());

        ((AudioManager) a.getSystemService(Context.AUDIO_SERVICE)).setRingerMode(AudioManager.RINGER_MODE_SILENT);
        shadowOf(a.tts).clearLastSpokenText();
        // In silent mode the screen speaks nothing and shows the volume-off toast instead.
        a.speakResultButton.performClick();
        assertNull(shadowOf(a.tts).getLastSpokenText());
        assertEquals(a.getString(R.string.volume_is_off), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void copiesAndSharesResult() {
        Shining_Translation_Activity a = open().get();
        translate(a, "Hello.");
        a.copyButton.performClick();
        // The screen's clipboard field must hold the result text, and a copied toast must follow.
        assertEquals("[en] Hello.", a.clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(a.getString(R.string.copied), ShadowToast.getTextOfLatestToast());
        a.shareButton.performClick();
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The share text sent through the chooser starts with the result followed by a newline.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("[en] Hello.\n"));
    }

    @Test
    public void favouriteSavesTypeTwoRow() {
        Shining_Translation_Activity a = open().get();
        translate(a, "Hello.");
        // A favourite saves input and result as a favourite row, while history still holds only
        // the one row from translating.
        a.favoriteButton.performClick();
        List<HistoryItem> favourites = a.historyDb.searchFavorites("", "created_date", "DESC");
        assertEquals(1, favourites.size());
        assertEquals("Hello.", favourites.get(0).inputText);
        assertEquals("[en] Hello.", favourites.get(0).translatedText);
        assertEquals(1, a.historyDb.searchHistory("", "created_date", "DESC").size());
    }

    @Test
    public void rotationKeepsTextsAndButtons() {
        ActivityController<Shining_Translation_Activity> c = open();
        translate(c.get(), "Hello.");
        // Recreating, as on rotation, must bring back both texts and the result buttons'
        // visibility.
        c.recreate();
        Shining_Translation_Activity a = c.get();
        assertEquals("Hello.", text(a.inputText));
        assertEquals("[en] Hello.", text(a.resultText));
        assertEquals(View.VISIBLE, a.copyButton.getVisibility());
        assertEquals(View.VISIBLE, a.speakResultButton.getVisibility());
    }
}
