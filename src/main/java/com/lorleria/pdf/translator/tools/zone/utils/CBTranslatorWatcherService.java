/*
 * A background service that watches the system clipboard and shows translations of copied text in
 * a floating overlay window. onCreate reads the saved language codes, starts text-to-speech, adds
 * the overlay through WindowManager and attaches a listener to each button. handleClipboard takes
 * the current text clip, puts it in the input field and starts a TranslateTask. That task does an
 * HTTP GET off the main thread and parses the JSON reply on the UI thread, writing a history row
 * and the result field. The static accessors give the listener classes read and write access to
 * the service's fields, and onDestroy undoes what onCreate registered.
 */
package com.lorleria.pdf.translator.tools.zone.utils;

import android.app.Service;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.history.HistoryDatabase;

import app.speech.listeners.ResetClickListener;
import app.speech.listeners.HideRunnable;
import app.speech.listeners.ClipboardChangeListener;
import app.speech.listeners.TtsInitListener;
import app.speech.listeners.SettingsClickListener;
import app.speech.listeners.ShareClickListener;
import app.speech.listeners.SwapLanguageClickListener;
import app.speech.listeners.FavoriteClickListener;
import app.speech.listeners.CopyClickListener;
import app.speech.listeners.ResultSpeakListener;
import app.speech.listeners.InputSpeakListener;
import app.speech.listeners.CollapseClickListener;

import com.lorleria.pdf.translator.tools.zone.R;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;

public class CBTranslatorWatcherService extends Service {

    /**
     * {1} and {2} are replaced with the source and target codes in doInBackground, and the
     * URL-encoded text is appended after q=.
     */
    public static String translateUrl = "https://translate.google.com/translate_a/single?" +
            "client=gtx&sl={1}&tl={2}&dt=t&ie=UTF-8&oe=UTF-8&q=";

    public String fromLanguage;
    public String toLanguage;
    public Locale locale;

    /**
     * While true, handleClipboard ignores new clips.
     */
    public boolean suppressClip = false;
    public View overlayView;
    public WindowManager windowManager;
    public HistoryDatabase historyDb;
    /**
     * Volatile, so a write made on one thread is seen by reads on another.
     */
    public volatile boolean speechActive = false;
    /**
     * Bound to the main looper, so the delayed hide posted by handleClipboard runs on the UI
     * thread.
     */
    public Handler handler;
    public TextToSpeech textToSpeech;
    public SharedPreferences preferences;

    /**
     * The same instance is registered in onCreate and removed in onDestroy; removal only works
     * with the object that was added.
     */
    public ClipboardManager.OnPrimaryClipChangedListener clipListener = new ClipboardChangeListener(this);

    public CBTranslatorWatcherService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind, so the service runs only as a started service.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        historyDb = new HistoryDatabase(this);

        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        clipboard.addPrimaryClipChangedListener(clipListener);

        handler = new Handler(Looper.getMainLooper());
        // An empty string stands for a language that was never saved. locale and the speech engine
        // are built from the saved target before the fallbacks further down are applied.
        preferences = getSharedPreferences("preference_translator_key", MODE_PRIVATE);
        fromLanguage = preferences.getString("FROM_LANGUAGE", "");
        toLanguage = preferences.getString("TO_LANGUAGE", "");
        locale = new Locale(toLanguage);
        initTextToSpeech(locale);

        overlayView = LayoutInflater.from(this).inflate(R.layout.layout_translation_service, null);
        final WindowManager.LayoutParams params;
        // API 26 and later require TYPE_APPLICATION_OVERLAY for windows over other apps, and older
        // releases use TYPE_PHONE. FLAG_NOT_FOCUSABLE keeps key focus with the window underneath.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            params = new WindowManager.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    PixelFormat.TRANSLUCENT);
        } else {
            params = new WindowManager.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.TYPE_PHONE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    PixelFormat.TRANSLUCENT);
        }
        // With RIGHT gravity, x is measured from the right edge, so the window sits 10 px in from
        // the right and 100 px down from the top.
        params.gravity = Gravity.TOP | Gravity.RIGHT;
        params.x = 10;
        params.y = 100;

        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        windowManager.addView(overlayView, params);

        final View collapseView = overlayView.findViewById(R.id.collapse_view);
        final View expandView = overlayView.findViewById(R.id.expanded_container);
        final ImageView closeButtonCollapsed = overlayView.findViewById(R.id.close_button);
        final ImageView speakButtonResult = overlayView.findViewById(R.id.img_service_speak);
        final ImageView speakButtonInput = overlayView.findViewById(R.id.img_service_speak_input);

        final ImageView copyButton = overlayView.findViewById(R.id.img_service_copy);

        final ImageView favoriteButton = overlayView.findViewById(R.id.img_service_favorite);
        final ImageView favoriteDoneButton = overlayView.findViewById(R.id.img_service_favorite_open);

        final EditText resultView = overlayView.findViewById(R.id.edt_service_result);
        final EditText inputView = overlayView.findViewById(R.id.edt_service_input);


        TextView viewFrom = overlayView.findViewById(R.id.txt_service_first_language);
        TextView viewTo = overlayView.findViewById(R.id.txt_service_second_language);

        // Each entry has the form "Name,code", for example "French,fr", which gives lanSpinner
        // "French" and lanCode "fr". An entry without a comma throws
        // ArrayIndexOutOfBoundsException.
        String[] list = getResources().getStringArray(R.array.google_supported__language_codes);
        String[] lanSpinner = new String[list.length];
        String[] lanCode = new String[list.length];
        for (int i = 0; i < list.length; i++) {
            lanSpinner[i] = list[i].split(",")[0];
            lanCode[i] = list[i].split(",")[1];
        }

        // A missing code falls back to the first entry in the array, which must therefore not be
        // empty.
        if ("".equals(fromLanguage)) {
            fromLanguage = lanCode[0];
        }

        if ("".equals(toLanguage)) {
            toLanguage = lanCode[0];
        }

        // indexOf returns -1 for a code that is not in the array, and in that case the label keeps
        // its layout default.
        int indexFrom = Arrays.asList(lanCode).indexOf(fromLanguage);
        if (indexFrom >= 0 && indexFrom < lanSpinner.length) {
            viewFrom.setText(lanSpinner[indexFrom]);
        }

        int indexTo = Arrays.asList(lanCode).indexOf(toLanguage);
        if (indexTo >= 0 && indexTo < lanSpinner.length) {
            viewTo.setText(lanSpinner[indexTo]);
        }

        final ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);

        ImageView rotate = overlayView.findViewById(R.id.img_service_rotate);
        ImageView imageView = overlayView.findViewById(R.id.img_service_rotate);
        ImageView shareButton = overlayView.findViewById(R.id.img_service_share);
        ImageView settingButton = overlayView.findViewById(R.id.setting_button);

        // Each listener receives the views it acts on. Only the swap and reset listeners also get
        // the parallel code and name arrays, which must stay index-aligned.
        settingButton.setOnClickListener(new SettingsClickListener(this, expandView, collapseView));
        shareButton.setOnClickListener(new ShareClickListener(this, resultView, expandView, collapseView));
        rotate.setOnClickListener(new SwapLanguageClickListener(this, imageView, viewFrom, viewTo, lanCode, lanSpinner, resultView, inputView));
        favoriteButton.setOnClickListener(new FavoriteClickListener(this, favoriteDoneButton, inputView, resultView));
        copyButton.setOnClickListener(new CopyClickListener(this, clipboardManager, resultView));
        speakButtonResult.setOnClickListener(new ResultSpeakListener(this));
        speakButtonInput.setOnClickListener(new InputSpeakListener(this));
        closeButtonCollapsed.setOnClickListener(new CollapseClickListener(this, collapseView, expandView));

        final ImageView collapsedImage = overlayView.findViewById(R.id.collapsed_iv);
        collapsedImage.setOnClickListener(new ResetClickListener(this, collapseView, expandView, lanCode, lanSpinner, viewFrom, viewTo));
        // Hiding the collapsed view after the wiring means the overlay first appears in its
        // expanded form.
        collapseView.setVisibility(View.GONE);
    }

    /**
     * Replaces textToSpeech with a new engine. Setup finishes asynchronously, and the locale is
     * passed to TtsInitListener for its init callback.
     */
    public final void initTextToSpeech(final Locale locale) {
        textToSpeech = new TextToSpeech(getApplicationContext(), new TtsInitListener(this, locale));
    }

    /**
     * The clipboard listener and pending callbacks go first, so no clip reaches the removed
     * overlay. removeView runs only when overlayView exists. stop and shutdown release the speech
     * engine, and speechActive is cleared with them.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        ((ClipboardManager) getSystemService(CLIPBOARD_SERVICE)).removePrimaryClipChangedListener(clipListener);
        handler.removeCallbacksAndMessages(null);
        if (overlayView != null) {
            windowManager.removeView(overlayView);
        }
        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
            speechActive = false;
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it is killed. The intent,
        // which may then be null, is never read here.
        return START_STICKY;
    }

    /**
     * Stops early when there is no clip, when the clip is neither HTML nor plain text, or while
     * suppressClip is set. Otherwise it shows the collapsed view, copies the text into the input
     * field, reloads the language codes, starts a translation and schedules a hide.
     */
    public static void handleClipboard(final CBTranslatorWatcherService service) {
        final ClipboardManager clipboard = (ClipboardManager) service.getSystemService(CLIPBOARD_SERVICE);
        if (!clipboard.hasPrimaryClip()) {
            return;
        }
        ClipData clip = clipboard.getPrimaryClip();
        // Clips of any other MIME type, such as URIs or intents, are ignored.
        if (clip.getDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_HTML) ||
                clip.getDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
            if (!service.suppressClip) {
                service.suppressClip = false;

                final View expand = service.overlayView.findViewById(R.id.expanded_container);
                final View root = service.overlayView.findViewById(R.id.root_container);
                final View collapseView = service.overlayView.findViewById(R.id.collapse_view);

                expand.setVisibility(View.GONE);
                root.setVisibility(View.VISIBLE);
                // Hides the expanded panel and shows the collapsed bubble, so a new clip always
                // starts from the collapsed state.
                collapseView.setVisibility(View.VISIBLE);

                RippleBackground rChatMicRipple = service.overlayView.findViewById(R.id.content);
                rChatMicRipple.startRipple();

                // Only the first item of the clip is translated, and any further items are
                // ignored.
                String textToTranslate = clip.getItemAt(0).getText().toString();

                final EditText inputView = service.overlayView.findViewById(R.id.edt_service_input);
                inputView.setText(clip.getItemAt(0).getText());


                // Codes not saved yet keep the fallback chosen at startup.
                service.fromLanguage = service.preferences.getString("FROM_LANGUAGE", service.fromLanguage);
                service.toLanguage = service.preferences.getString("TO_LANGUAGE", service.toLanguage);
                // The locale follows the target language so that speaking the result uses the
                // language it was translated into.
                service.locale = new Locale(service.toLanguage);

                // TranslateTask is an inner class, so it needs the service instance. The arguments
                // are read back as params[0], params[1] and params[2] in that order: text, source
                // code, target code.
                service.new TranslateTask().execute(textToTranslate, service.fromLanguage, service.toLanguage);
                // A hide still pending from an earlier clip is replaced by this one.
                service.handler.removeCallbacksAndMessages(null);
                // 10000 ms means the overlay is hidden ten seconds after the most recent text
                // clip.
                service.handler.postDelayed(new HideRunnable(service), 10000);
            }
        }
    }

    // Static accessors used by the overlay listeners.
    public static boolean isCollapsed(CBTranslatorWatcherService service) {
        // Returns true when there is no overlay at all, as well as when the collapsed view is
        // visible.
        View view = service.overlayView;
        return view == null || view.findViewById(R.id.collapse_view).getVisibility() == View.VISIBLE;
    }

    /**
     * These setters return the value they assign, so a caller can set a field and use the value in
     * one expression.
     */
    public static String setToLanguage(CBTranslatorWatcherService service, String toLanguage) {
        service.toLanguage = toLanguage;
        return toLanguage;
    }

    public static Locale setLocale(CBTranslatorWatcherService service, Locale locale) {
        service.locale = locale;
        return locale;
    }

    public static boolean setSpeechActive(CBTranslatorWatcherService service, boolean speechActive) {
        service.speechActive = speechActive;
        return speechActive;
    }

    public static View getOverlayView(CBTranslatorWatcherService service) {
        return service.overlayView;
    }

    public static String setFromLanguage(CBTranslatorWatcherService service, String fromLanguage) {
        service.fromLanguage = fromLanguage;
        return fromLanguage;
    }

    public static void createTextToSpeech(CBTranslatorWatcherService service, Locale locale) {
        service.initTextToSpeech(locale);
    }

    public static boolean setSuppressClip(CBTranslatorWatcherService service, boolean suppressClip) {
        service.suppressClip = suppressClip;
        return suppressClip;
    }

    public static Handler getHandler(CBTranslatorWatcherService service) {
        return service.handler;
    }

    public static Locale getLocale(CBTranslatorWatcherService service) {
        return service.locale;
    }

    public static HistoryDatabase getHistoryDb(CBTranslatorWatcherService service) {
        return service.historyDb;
    }

    public static boolean isSpeechActive(CBTranslatorWatcherService service) {
        return service.speechActive;
    }

    public static TextToSpeech getTextToSpeech(CBTranslatorWatcherService service) {
        return service.textToSpeech;
    }

    public static boolean isSuppressClip(CBTranslatorWatcherService service) {
        return service.suppressClip;
    }

    public static String getToLanguage(CBTranslatorWatcherService service) {
        return service.toLanguage;
    }

    public static String getFromLanguage(CBTranslatorWatcherService service) {
        return service.fromLanguage;
    }

    public static SharedPreferences getPreferences(CBTranslatorWatcherService service) {
        return service.preferences;
    }

    /**
     * A non-static inner class, so onPreExecute and onPostExecute reach overlayView and historyDb
     * of the enclosing service on the UI thread. doInBackground runs on a worker thread and
     * touches no views.
     */
    public class TranslateTask extends AsyncTask<String, Void, Void> {
        /**
         * These fields shadow the service's fromLanguage and toLanguage. Inside the task, the
         * names refer to the codes this request was started with.
         */
        public String fromLanguage;
        public String toLanguage;

        public String sourceText;
        public InputStream is = null;
        /**
         * Starts empty. If the fetch or the read fails it stays empty, the JSON parse in
         * onPostExecute throws, and nothing is shown.
         */
        public String res = "";

        public ProgressBar progressBar;

        @Override
        public void onPreExecute() {
            progressBar = overlayView.findViewById(R.id.pb_cb_translating);
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public Void doInBackground(String... params) {

            sourceText = params[0];
            fromLanguage = params[1];
            toLanguage = params[2];

            try {

                // Example: source "en", target "de" and text "hello world" give
                // ...sl=en&tl=de&dt=t...&q=hello+world, because URLEncoder turns a space into "+".
                String translateUrl = CBTranslatorWatcherService.translateUrl.replace("{1}", params[1]).replace("{2}", params[2])
                        + URLEncoder.encode(params[0], "UTF-8");


                URL url = new URL(translateUrl);

                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.setRequestProperty("User-Agent", "Mozilla/5.0 (Windows NT 6.1; WOW64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/56.0.2924.87 Safari/537.36");
                conn.setRequestMethod("GET");

                conn.setDoInput(true);

                conn.connect();
                is = conn.getInputStream();

            } catch (Exception e) {
                // On failure, is stays null. The reader constructor in the next block then throws,
                // and that catch leaves res empty.
                e.printStackTrace();
            }

            try {
                // The reader uses an 8-character buffer. A "\n" is appended after every line,
                // including the last one.
                BufferedReader reader = new BufferedReader(new InputStreamReader(is, "utf-8"), 8);
                StringBuilder sb = new StringBuilder();
                String line = null;
                while ((line = reader.readLine()) != null) {
                    sb.append(line + "\n");
                }
                is.close();
                res = sb.toString();
            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        public void onPostExecute(Void v) {
            // The progress bar is hidden before parsing, so it disappears even when the reply
            // cannot be parsed.
            progressBar.setVisibility(View.GONE);
            try {
                // The reply is expected to be a nested array whose element 0 lists segments, each
                // with its translated text at index 0. For example, segments ["Hallo ",…] and
                // ["Welt",…] join to "Hallo Welt". The loop stops at the first element equal to
                // "".
                JSONArray jArray = new JSONArray(res);
                JSONArray json_data = jArray.getJSONArray(0);
                StringBuilder bf = new StringBuilder();
                for (int i = 0; i < json_data.length(); i++) {
                    if ("".equals(json_data.get(i))) {
                        break;
                    }
                    JSONArray json_data_trans = json_data.getJSONArray(i);
                    bf.append(json_data_trans.getString(0));
                }

                String transalteResult = bf.toString();

                // An empty result writes no history row and leaves the overlay fields unchanged.
                // The timestamp is the current wall-clock time in milliseconds.
                if (!"".equals(transalteResult)) {
                    historyDb.insertHistory(sourceText, transalteResult,
                            fromLanguage, toLanguage, System.currentTimeMillis(), 1);
                    // Both fields are made visible before the result text is set, so the input and
                    // its translation appear together.
                    EditText inputView = overlayView.findViewById(R.id.edt_service_input);
                    inputView.setVisibility(View.VISIBLE);

                    EditText resultView = overlayView.findViewById(R.id.edt_service_result);
                    resultView.setVisibility(View.VISIBLE);

                    EditText text = overlayView.findViewById(R.id.edt_service_result);
                    text.setText(transalteResult);
                }

            } catch (JSONException e) {

            }

        }
    }

}
