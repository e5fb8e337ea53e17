/*
 * Runs the translation screen: text comes from typing, speech recognition, or OCR of a cropped
 * camera, gallery or PDF-page image, and TranslateTask sends it to the Google Translate endpoint,
 * shows the result and stores it in the history database. The language pair lives in fromLanguage
 * and toLanguage and is written to SharedPreferences under FROM_LANGUAGE and TO_LANGUAGE; onCreate
 * and onResume read those keys back, so a stored pair overrides intent extras and saved state.
 * Image input goes out through startActivityForResult, and onActivityResult sends every image
 * through the cropper and then OcrImageTask. OcrImageTask uses the Vision text recognizer for
 * languages in ocrLanguageCodes and otherwise the Tesseract instance that LoadOcrDataTask builds.
 * Listener objects created in onCreate receive the activity and reach its state through the public
 * static accessors at the end.
 */
package com.lorleria.pdf.translator.tools.zone;

import android.app.Activity;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.provider.Settings;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import app.pdf.translator.listeners.LanguageChooserListener;
import app.pdf.translator.listeners.LanguagePickerListener;
import app.pdf.translator.listeners.TranslationTargetLanguageClickListener;
import app.pdf.translator.listeners.TargetLanguageTextClickListener;
import app.pdf.translator.listeners.TranslationSwapClickListener;
import app.pdf.translator.listeners.TranslationTextWatcher;
import app.pdf.translator.listeners.TranslationClearClickListener;
import app.pdf.translator.listeners.TranslationPasteClickListener;
import app.pdf.translator.listeners.TranslationCancelListener;
import app.pdf.translator.listeners.TranslationResultRunnable;
import app.pdf.translator.listeners.TranslationResultUpdater;
import app.pdf.translator.listeners.UnsupportedTextRunnable;
import app.pdf.translator.listeners.InterstitialAdActivity;
import app.pdf.translator.listeners.TranslateTextClickListener;
import app.pdf.translator.listeners.PulseClickListener;
import app.pdf.translator.listeners.CameraClickListener;
import app.pdf.translator.listeners.SpeakSourceClickListener;
import app.pdf.translator.listeners.SpeakResultClickListener;
import app.pdf.translator.listeners.CopyResultClickListener;
import app.pdf.translator.listeners.ShareClickListener;
import app.pdf.translator.listeners.TranslationFavoriteClickListener;
import app.pdf.translator.listeners.HideKeyboardOnEnterListener;
import app.pdf.translator.listeners.TtsInitListener;
import app.pdf.translator.listeners.SourceDialogListener;
import app.history.HistoryDatabase;
import app.ocr.TessdataManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.text.TextBlock;
import com.google.android.gms.vision.text.TextRecognizer;
import com.google.android.gms.vision.text.internal.client.NativeTextRecognizer;
import com.google.android.gms.vision.text.internal.client.TextRecognizerOptions;
import com.googlecode.tesseract.android.TessBaseAPI;
import com.nononsenseapps.filepicker.FilePickerActivity;
import com.nononsenseapps.filepicker.Utils;
import com.lorleria.pdf.translator.tools.zone.utils.CBTranslatorWatcherService;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Extends InterstitialAdActivity, whose static showInterstitialAd is called when the user presses
 * back; view listeners are separate classes that are handed this activity.
 */
public class Shining_Translation_Activity extends InterstitialAdActivity {

    // Tessdata resources for OCR
    public String[] tessLanguageCodes;
    /**
     * Loaded from string-array resources in onCreate; in this class only swapLanguages reads
     * tessLanguageCodes, and the static getters expose all three arrays to other code.
     */
    public String[] tessLanguageUris;
    public String[] tessdataFiles;

    // Controls for activity content
    public EditText inputText;
    /**
     * View references are filled by findViewById in onCreate, so no method that touches them may
     * run before setContentView and those lookups.
     */
    public EditText resultText;
    public ImageView resultImage;
    public ImageView pasteButton;
    public ImageView rotateButton;
    public ImageView cameraButton;
    public ImageView voiceButton;
    public ImageView copyButton;
    public ImageView eraserButton;
    public ImageView shareButton;
    public ImageView speakResultButton;
    public ImageView speakInputButton;
    public ImageView favoriteButton;
    public ImageView favoriteOpenImage;
    /**
     * These show display names, not codes; each code is turned into a name through its position in
     * languageCodes.
     */
    public TextView fromLanguageText;
    public TextView toLanguageText;
    public ProgressBar translatingProgress;

    // Additional member variables
    public ClipboardManager clipboard;
    /**
     * Opened in onCreate under the name preference_translator_key and shared by onActivityResult,
     * onResume and swapLanguages, which all read or write the language keys.
     */
    public SharedPreferences prefs;
    /**
     * Set and read only through the static accessors; OcrImageTask shows its own separate dialog.
     */
    public ProgressDialog progressDialog;
    /**
     * A new instance is created on every onResume and stopped and shut down in onPause, so each
     * resume and pause pair owns exactly one engine.
     */
    public TextToSpeech tts;

    /**
     * Receives one row per finished translation from TranslateTask.onPostExecute.
     */
    public HistoryDatabase historyDb;

    //Intent request constants
    private final static int SPEECH_INPUT_REQUEST = 100;
    /**
     * onActivityResult switches on these codes, so each must be distinct; OPEN_PDF_GALLERY_REQUEST
     * carries the PDF viewer's result, whose data Uri goes on to the cropper.
     */
    private final static int OPEN_CAMERA_REQUEST = 1888;
    private final static int OPEN_GALLERY_REQUEST = 1889;
    private final static int OPEN_PDF_REQUEST = 1890;
    private final static int OPEN_PDF_GALLERY_REQUEST = 1891;
    private final static int OPEN_SOURCE_LANGUAGE_REQUEST = 1892;
    private final static int OPEN_TARGET_LANGUAGE_REQUEST = 1893;

    /**
     * Result of the overlay-permission settings screen that startTranslatorService opens.
     */
    private final static int REQUEST_OVERLAY_PERMISSION = 2084;

    // Request code of crop image
    private final static int CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203;

    // Permission request constants
    private static final int CAMERA_REQUEST_CODE = 8;
    /**
     * onRequestPermissionsResult maps a granted CAMERA_REQUEST_CODE to openCamera and
     * INTERNAL_STORAGE_REQUEST_CODE to openGallery.
     */
    private static final int INTERNAL_STORAGE_REQUEST_CODE = 9;
    private static final int PERMISSIONS_REQUEST_CODE = 6868;

    /**
     * Declared volatile so a write from one thread is seen by the others; onPause clears it after
     * shutting down text-to-speech, and elsewhere it changes only through setBusy.
     */
    public volatile boolean busy = false;

    public int pendingRequest = 0;
    /**
     * Only read here, through isTranslating.
     */
    public boolean translating = false;

    // Source language to translate from
    public String fromLanguage = "";
    // Target language to translate to
    public String toLanguage = "";

    /**
     * languageNames and languageCodes are filled from the same resource entry at the same index,
     * so the name for a code is languageNames at that code's index in languageCodes.
     */
    public String[] languageNames;
    public String[] languageCodes;
    /**
     * A source language in this list is read by the Vision recognizer; any other language needs
     * Tesseract data.
     */
    public String[] ocrLanguageCodes;

    // Text recognizer used for OCR
    public TextRecognizer textRecognizer;
    /**
     * Holds the TessBaseAPI instance that LoadOcrDataTask creates and OcrImageTask uses for
     * non-Vision languages.
     */
    public TessdataManager ocrHelper;

    // Uri of camera image
    public Uri currentPhotoPath;

    // The URL to request for Google Translate service
    public static String translateUrl = "https://translate.google.com/translate_a/single?client=gtx" +
            "&sl={1}&tl={2}&dt=t&ie=UTF-8&oe=UTF-8&q=";

    /**
     * Opened in a view intent when no activity can handle the speech recognition intent.
     */
    public static String playStoreUrl =
            "https://market.android.com/details?id=com.google.android.voicesearch";

    public DownloadManager downloadManager;
    public long[] downloadIds;
    public int counter = 0;

    /**
     * Built with the no-argument constructor while the activity is created on the main thread, so
     * anything posted to it runs on the UI thread.
     */
    public Handler handler = new Handler();

    @Override
    public void onActivityResult(int request, int result, Intent data) {
        super.onActivityResult(request, result, data);
        switch (request) {
            case SPEECH_INPUT_REQUEST: {
                // Only the first entry of EXTRA_RESULTS is used; the recognizer lists its
                // hypotheses best first.
                if (result == RESULT_OK && null != data) {
                    ArrayList<String> text = data
                            .getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    inputText.setText("");
                    inputText.append(text.get(0));
                }
                break;
            }
            case OPEN_PDF_REQUEST: {
                if (result == RESULT_OK && null != data) {
                    // Nothing happens unless exactly one file was picked, because only a single
                    // path can be passed to the PDF viewer.
                    List<Uri> files = Utils.getSelectedFilesFromResult(data);
                    if (files.size() == 1) {
                        // The absolute path goes in the extra_pdf_path extra, and the viewer's
                        // answer returns as OPEN_PDF_GALLERY_REQUEST.
                        Intent pdfIntent = new Intent(this, Shining_PdfViewer_Activity.class);
                        pdfIntent.putExtra("extra_pdf_path",
                                Utils.getFileForUri(files.get(0)).getAbsolutePath());
                        startActivityForResult(pdfIntent, OPEN_PDF_GALLERY_REQUEST);
                    }
                }
                break;
            }
            case OPEN_PDF_GALLERY_REQUEST: {
                if (result == RESULT_OK && null != data) {
                    // The PDF viewer's data Uri goes through the same crop step as camera and
                    // gallery images.
                    CropImage.ActivityBuilder cropBuilder = CropImage.activity(data.getData());
                    cropBuilder.mOptions.guidelines = CropImageView.Guidelines.ON;
                    cropBuilder.start(this);
                }
                break;
            }
            case OPEN_CAMERA_REQUEST: {
                // The camera wrote the image to the EXTRA_OUTPUT Uri, so the result data is not
                // used and currentPhotoPath supplies the image; onSaveInstanceState keeps that
                // field so the Uri survives re-creation of the activity.
                if (result == RESULT_OK) {
                    try {
                        CropImage.ActivityBuilder cropBuilder = CropImage.activity(currentPhotoPath);
                        cropBuilder.mOptions.guidelines = CropImageView.Guidelines.ON;
                        cropBuilder.start(this);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            }
            case OPEN_GALLERY_REQUEST: {
                // recognize image from gallery folder
                if (result == RESULT_OK) {
                    // For a gallery pick the chosen image's Uri comes in the result data.
                    CropImage.ActivityBuilder cropBuilder = CropImage.activity(data.getData());
                    cropBuilder.mOptions.guidelines = CropImageView.Guidelines.ON;
                    cropBuilder.start(this);
                }
                break;
            }
            case OPEN_SOURCE_LANGUAGE_REQUEST: {
                if (result == RESULT_OK) {
                    // The new source code is saved so onResume, which reloads FROM_LANGUAGE, keeps
                    // this choice instead of restoring an older one.
                    SharedPreferences.Editor editor = prefs.edit();
                    fromLanguage = data.getStringExtra("EXTRA_SELECTED_LANGUAGE_CODE");
                    editor.putString("FROM_LANGUAGE", fromLanguage);
                    editor.apply();
                    // The picker returns a code, which is turned into a display name by its
                    // position in languageCodes.
                    int from = Arrays.asList(languageCodes).indexOf(fromLanguage);
                    fromLanguageText.setText(languageNames[from]);
                    // Initialize to load language data for the source language
                    if (ocrHelper.isLanguageInstalled(fromLanguage))
                        new LoadOcrDataTask().execute(fromLanguage);
                }
                break;
            }
            case OPEN_TARGET_LANGUAGE_REQUEST: {
                if (result == RESULT_OK) {
                    // Same sequence as the source case, but for the target language; no OCR data
                    // is needed for the target.
                    SharedPreferences.Editor editor = prefs.edit();
                    // Language codes returned from the language picker
                    toLanguage = data.getStringExtra("EXTRA_SELECTED_LANGUAGE_CODE");
                    editor.putString("TO_LANGUAGE", toLanguage);
                    editor.apply();
                    int to = Arrays.asList(languageCodes).indexOf(toLanguage);
                    toLanguageText.setText(languageNames[to]);
                }
                break;
            }
            case REQUEST_OVERLAY_PERMISSION: {
                // Start translator service if has successful permission, otherwise only show a message
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this)) {
                    Toast.makeText(this,
                            "Draw over other app permission not available. You can not use this "
                                    + "translation service outside our application!!!!",
                            Toast.LENGTH_SHORT).show();
                } else {
                    // Calling startTranslatorService again now passes its own permission check and
                    // starts the service.
                    startTranslatorService();

                    SharedPreferences.Editor editor = prefs.edit();
                    // This flag makes onCreate start the service on later launches.
                    editor.putBoolean("preference_service_on_air_key", true);
                    editor.apply();
                }
                break;
            }
            case CROP_IMAGE_ACTIVITY_REQUEST_CODE: {
                // The result data is read from the CROP_IMAGE_EXTRA_RESULT extra; on RESULT_OK its
                // mUri, the cropped image, is passed to OcrImageTask.
                CropImageView.CropResult cropResult = data != null ? (CropImage.ActivityResult) data.getParcelableExtra("CROP_IMAGE_EXTRA_RESULT") : null;
                if (result == RESULT_OK) new OcrImageTask().execute(cropResult.mUri);
                else if (result == 204) {
                    cropResult.mError.printStackTrace();
                }
                break;
            }
        }
    }

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        setContentView(R.layout.shining_activity_translate);

        // Loads and shows the banner ad in the google_ad_banner view.
        AdView mAdView = findViewById(R.id.google_ad_banner);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mAdView.setVisibility(View.VISIBLE);

        // Create a folder if not exists to store tessdata file
        File tessdata = new File(TessdataManager.STORAGE_PATH + "/tessdata");
        // Tesseract's init takes the parent folder and expects the trained data in a tessdata
        // subfolder, so this folder is created before any LoadOcrDataTask runs.
        if (!tessdata.exists()) tessdata.mkdirs();

        // Tessdata language codes and the uris they can be downloaded from
        tessLanguageCodes = getResources().getStringArray(R.array.tessdata_array_language_codes);
        // tessLanguageUris is loaded here and afterwards read only through getTessLanguageUris.
        tessLanguageUris = getResources().getStringArray(R.array.tessdata_array_language_uris);
        // This is for list all tessdata files of language that is already downloaded
        tessdataFiles = getResources().getStringArray(R.array.tessdata_file_list);

        // Each supported language is stored in a string with Language and Code separated with comma
        // i.e. English (include its default variant), en. Must perform an array split to extracted the code
        String[] names = getResources().getStringArray(R.array.google_supported__language_codes);

        // Both arrays have the resource's length, so index i names the same language in both.
        languageNames = new String[names.length];
        languageCodes = new String[names.length];

        // Each entry is split on its first comma: an entry "French,fr" gives name "French" and
        // code "fr". Spaces after the comma stay in the code, and an entry with no comma throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < names.length; i++) {
            languageNames[i] = names[i].split(",")[0];
            languageCodes[i] = names[i].split(",")[1];
        }

        // Default to the first language code
        fromLanguage = languageCodes[0];
        // Source and target start out identical until state, extras or preferences change them.
        toLanguage = fromLanguage;

        // Must exist before LoadOcrDataTask or the result handlers run, because both read
        // ocrHelper.
        ocrHelper = new TessdataManager(this);

        // Assign declared view components
        inputText = findViewById(R.id.edt_input);
        resultText = findViewById(R.id.edt_result);
        pasteButton = findViewById(R.id.img_paste);
        voiceButton = findViewById(R.id.img_voice);
        cameraButton = findViewById(R.id.img_camera);
        speakInputButton = findViewById(R.id.img_speak_input);
        eraserButton = findViewById(R.id.img_eraser);
        copyButton = findViewById(R.id.img_copy);
        shareButton = findViewById(R.id.img_share);
        speakResultButton = findViewById(R.id.img_speak_result);
        resultImage = findViewById(R.id.img_result);
        favoriteButton = findViewById(R.id.img_favorite);
        favoriteOpenImage = findViewById(R.id.img_favorite_open);
        rotateButton = findViewById(R.id.img_rotate);

        fromLanguageText = findViewById(R.id.txt_first_language);
        toLanguageText = findViewById(R.id.txt_second_language);

        // Set default font face and size for input text box
        Typeface face = Typeface.createFromAsset(getAssets(), "fonts/arial.ttf");
        // The same font asset is applied to both the input and the result boxes.
        inputText.setTypeface(face);
        resultText.setTypeface(face);

        // The array of ocr supported language codes
        ocrLanguageCodes = getResources().getStringArray(R.array.ocr_supported_language_codes);

        ImageView imgCbOrigin = findViewById(R.id.iv_cb_first_language);
        // The chooser icons and the language name texts each get their own listener object, built
        // with this activity.
        imgCbOrigin.setOnClickListener(new LanguageChooserListener(this));

        fromLanguageText.setOnClickListener(new LanguagePickerListener(this));

        ImageView imgCbTarget = findViewById(R.id.iv_cb_second_language);
        imgCbTarget.setOnClickListener(new TranslationTargetLanguageClickListener(this));

        toLanguageText.setOnClickListener(new TargetLanguageTextClickListener(this));

        historyDb = new HistoryDatabase(this);

        if (state != null) { // Restore view on device rotation
            fromLanguage = state.getString("FROM_LANGUAGE");
            toLanguage = state.getString("TO_LANGUAGE");

            // Codes are turned into names by their position in languageCodes, as everywhere else
            // in this class.
            int from = Arrays.asList(languageCodes).indexOf(fromLanguage);
            int to = Arrays.asList(languageCodes).indexOf(toLanguage);

            fromLanguageText.setText(languageNames[from]);
            toLanguageText.setText(languageNames[to]);

            // Show or hide image view
            if (state.getInt("IMG_COPY") == View.GONE) copyButton.setVisibility(View.GONE);
            else copyButton.setVisibility(View.VISIBLE);

            if (state.getInt("IMG_SHARE") == View.GONE) shareButton.setVisibility(View.GONE);
            else shareButton.setVisibility(View.VISIBLE);

            if (state.getInt("IMG_FAVORITE") == View.GONE) favoriteButton.setVisibility(View.GONE);
            else favoriteButton.setVisibility(View.VISIBLE);

            if (state.getInt("IMG_SPEAK_RESULT") == View.GONE)
                speakResultButton.setVisibility(View.GONE);
            else speakResultButton.setVisibility(View.VISIBLE);

            // Restore URI of image
            currentPhotoPath = state.getParcelable("URI_STATE");

            // Restore text from previous state
            inputText.setText("");
            // The box is cleared and then appended to, the same way speech results are inserted.
            inputText.append(state.getString("FROM_TEXT"));

            resultText.setText(state.getString("TO_TEXT"));
        }

        // When called from another activity, data may passed along intent
        Bundle bundle = getIntent().getExtras();

        // Extras are applied after saved state, so they override it, but the preference read
        // further down overrides them in turn.
        if (bundle != null) {
            // If bundle is not null and have predefined source language
            if (bundle.getString("FROM_LANGUAGE") != null)
                fromLanguage = bundle.getString("FROM_LANGUAGE");

            // If bundle is not null and have predefined target language
            if (bundle.getString("TO_LANGUAGE") != null)
                toLanguage = bundle.getString("TO_LANGUAGE");

            // The input text passed from intent
            if (bundle.getString("INPUT_TEXT") != null) {
                // Incoming input text shows the eraser, voice and speak-input buttons and hides
                // paste, since the box is no longer empty.
                inputText.setText(bundle.getString("INPUT_TEXT"));
                eraserButton.setVisibility(View.VISIBLE);
                voiceButton.setVisibility(View.VISIBLE);
                speakInputButton.setVisibility(View.VISIBLE);
                pasteButton.setVisibility(View.GONE);
            }

            // The translate result passed from intent
            if (bundle.getString("TRANSLATE_TEXT") != null) {
                // A passed-in translation shows copy, share, favorite and speak-result buttons, as
                // TranslateTask does after a non-empty result.
                resultText.setText(bundle.getString("TRANSLATE_TEXT"));
                copyButton.setVisibility(View.VISIBLE);
                shareButton.setVisibility(View.VISIBLE);
                favoriteButton.setVisibility(View.VISIBLE);
                speakResultButton.setVisibility(View.VISIBLE);
            }

            int from = Arrays.asList(languageCodes).indexOf(fromLanguage);
            int to = Arrays.asList(languageCodes).indexOf(toLanguage);

            // The bounds check skips the name update when a passed code is missing from
            // languageCodes, where indexOf gives -1.
            if (from >= 0 && from < languageNames.length)
                fromLanguageText.setText(languageNames[from]);

            if (to >= 0 && to < languageNames.length)
                toLanguageText.setText(languageNames[to]);
        }

        // Mode 0 is Context.MODE_PRIVATE; prefs is assigned only here, so everything above this
        // line must not read it.
        prefs = getSharedPreferences("preference_translator_key", 0);

        // Start the service if it is switched on, otherwise stop it
        if (prefs.getBoolean("preference_service_on_air_key", false)) startTranslatorService();
        else stopService(new Intent(Shining_Translation_Activity.this, CBTranslatorWatcherService.class));
        // Get preference stored default translation languages
        fromLanguage = prefs.getString("FROM_LANGUAGE", fromLanguage);
        // The current values are the defaults, so a stored pair replaces them and an absent key
        // leaves them unchanged.
        toLanguage = prefs.getString("TO_LANGUAGE", toLanguage);

        int from = Arrays.asList(languageCodes).indexOf(fromLanguage);
        int to = Arrays.asList(languageCodes).indexOf(toLanguage);

        if (from >= 0 && from < languageNames.length)
            fromLanguageText.setText(languageNames[from]);

        if (to >= 0 && to < languageNames.length)
            toLanguageText.setText(languageNames[to]);

        // Loads Tesseract data for the source in the background when its data file is already
        // present.
        if (ocrHelper.isLanguageInstalled(fromLanguage))
            new LoadOcrDataTask().execute(fromLanguage);

        // Set default stored language in preference screen to recent used languages
        String stored = prefs.getString("preference_recent_languages_key", "");

        // On first run the recent-languages list is seeded with the pair, for example "en,fr", or
        // a single code such as "en" when both codes are equal.
        if ("".equals(stored)) {
            if (fromLanguage.equals(toLanguage)) stored = fromLanguage;
            else stored = fromLanguage + "," + toLanguage;

            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("preference_recent_languages_key", stored);
            editor.apply();
        }

        translatingProgress = findViewById(R.id.pb_translating);

        // Get the appropriate text size from resource and preference
        float engDefaultSize =
                getResources().getDimension(R.dimen.first_language_textsize);

        // The dimension is in pixels; dividing by scaledDensity gives sp, for example 36 px at a
        // density of 2.0 gives 18 sp, and the int cast truncates any fraction.
        int defaultSize = (int) (engDefaultSize / getResources().getDisplayMetrics().scaledDensity);
        // A stored text size takes priority over the resource default and is applied to both
        // boxes.
        int textSize = prefs.getInt("preference_textsize_key", defaultSize);

        inputText.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        resultText.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);

        // OnClick event for swap button
        rotateButton.setOnClickListener(new TranslationSwapClickListener(this));

        // Watch changes on input text
        inputText.addTextChangedListener(new TranslationTextWatcher(this));

        // Eraser button listener
        eraserButton.setOnClickListener(new TranslationClearClickListener(this));

        // Clipboard service allow user to paste text to EditText
        clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);

        // The paste button appears only when the input is empty and the clipboard holds at least
        // one item.
        if (inputText != null
                && inputText.getText() != null
                && "".equals(inputText.getText().toString()) && clipboard != null
                && clipboard.getPrimaryClip() != null
                && clipboard.getPrimaryClip().getItemCount() != 0) {

            pasteButton.setVisibility(View.VISIBLE);
        }

        // Add the onClick event to the paste button
        pasteButton.setOnClickListener(new TranslationPasteClickListener(this));

        // Tapping the result image is handled by TranslateTextClickListener.
        resultImage.setOnClickListener(new TranslateTextClickListener(this));

        // Voice input button listener
        voiceButton.setOnClickListener(new PulseClickListener(this));

        cameraButton.setOnClickListener(new CameraClickListener(this));

        // Speak input button listener
        speakInputButton.setOnClickListener(new SpeakSourceClickListener(this));

        // Speak result button listener
        speakResultButton.setOnClickListener(new SpeakResultClickListener(this));

        // Copy result button listener
        copyButton.setOnClickListener(new CopyResultClickListener(this));

        // Share result button listener
        shareButton.setOnClickListener(new ShareClickListener(this));

        // Favorite button listener
        favoriteButton.setOnClickListener(new TranslationFavoriteClickListener(this));

        // Key listener for the input text
        inputText.setOnKeyListener(new HideKeyboardOnEnterListener(this));

        // Build the text recognizer
        Context context = getApplicationContext();
        TextRecognizerOptions options = new TextRecognizerOptions();
        NativeTextRecognizer nativeRecognizer = new NativeTextRecognizer(context, options);
        // The TextRecognizer is built by hand from a native recognizer with default options
        // instead of through a builder.
        textRecognizer = new TextRecognizer(nativeRecognizer);

        // If the recognizer is not operational, the sticky low-storage broadcast is queried:
        // registerReceiver with a null receiver returns the current sticky intent, and a non-null
        // result means storage is low, which is reported with a toast.
        if (!textRecognizer.recognizer.isOperational()) {
            IntentFilter lowstorageFilter = new IntentFilter(Intent.ACTION_DEVICE_STORAGE_LOW);
            boolean hasLowStorage = registerReceiver(null, lowstorageFilter) != null;

            if (hasLowStorage) {
                Toast.makeText(this, R.string.low_storage_error, Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Get the appropriate text size from resource and preference
        float engDefaultSize = getResources().getDimension(R.dimen.first_language_textsize);

        // Same conversion from pixels to sp as in onCreate.
        int defaultSize = (int) (engDefaultSize / getResources().getDisplayMetrics().scaledDensity);

        String sourceText = prefs.getString("preference_original_text_key", "");
        String translated = prefs.getString("preference_translate_text_key", "");
        int textSize = prefs.getInt("preference_textsize_key", defaultSize);

        inputText.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        resultText.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);

        // Get preference stored translation languages and update its name view
        fromLanguage = prefs.getString("FROM_LANGUAGE", fromLanguage);
        // Reloading the pair here is why every code path that changes a language also writes it to
        // preferences; otherwise a resume would bring back the old pair.
        toLanguage = prefs.getString("TO_LANGUAGE", toLanguage);

        int from = Arrays.asList(languageCodes).indexOf(fromLanguage);

        if (from >= 0 && from < languageNames.length)
            fromLanguageText.setText(languageNames[from]);

        int to = Arrays.asList(languageCodes).indexOf(toLanguage);

        if (to >= 0 && to < languageNames.length) toLanguageText.setText(languageNames[to]);

        // Restore the stored original and translated text
        if (!sourceText.equals("")) {
            inputText.setText("");
            inputText.append(sourceText);
            resultText.setText("");
            resultText.append(translated);
        }

        // Text To Speech API is used to speak input and output text
        tts = new TextToSpeech(getApplicationContext(), new TtsInitListener(this));
    }

    /**
     * Shows three choices in a fixed order, PDF, camera, gallery; SourceDialogListener receives
     * the same item array and decides what each click index does.
     */
    public final void showSourceDialog() {
        final CharSequence[] items = {getResources().getString(R.string.from_pdf_document),
                getResources().getString(R.string.from_camera_photo),
                getResources().getString(R.string.from_gallery)};

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        String title = getResources().getString(R.string.app_name);
        // The dialog is set up by writing the builder's P fields directly instead of calling its
        // setters.
        builder.P.mTitle = title;
        builder.P.mIconId = R.drawable.icon128;

        SourceDialogListener listener = new SourceDialogListener(this, items);
        builder.P.mItems = items;
        builder.P.mOnClickListener = listener;

        builder.create().show();
    }

    /**
     * Swaps source and target, updates the labels, camera visibility and preferences, and
     * retranslates the current result in the new direction.
     */
    public final void swapLanguages() {
        // Start animation for rotate button
        RotateAnimation rotation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotation.setInterpolator(new LinearInterpolator());
        rotation.setDuration(700);
        rotateButton.startAnimation(rotation);

        // Start animation for language swap
        Animation inLeft = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_slide_in_left);
        Animation outLeft = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_slide_out_left);
        Animation inRight =
                AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_slide_in_right);
        Animation outRight =
                AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_slide_out_right);

        // Each label is given its slide-out animation and then its slide-in animation.
        fromLanguageText.startAnimation(outLeft);
        fromLanguageText.startAnimation(inLeft);
        toLanguageText.startAnimation(outRight);
        toLanguageText.startAnimation(inRight);

        // Swap language codes
        String temp = toLanguage;
        // Uses a temporary variable so neither code is lost during the exchange.
        toLanguage = fromLanguage;
        fromLanguage = temp;

        int from = Arrays.asList(languageCodes).indexOf(fromLanguage);
        int to = Arrays.asList(languageCodes).indexOf(toLanguage);

        // Set new language names to language text view
        if (from >= 0 && from < languageNames.length)
            fromLanguageText.setText(languageNames[from]);
        if (to >= 0 && to < languageNames.length)
            toLanguageText.setText(languageNames[to]);

        // The camera stays visible for a Vision-supported source, or for an installed Tesseract
        // language, whose data is then loaded; otherwise it is shown only when the language
        // appears in tessLanguageCodes.
        if (isOcrSupported()) cameraButton.setVisibility(View.VISIBLE);
        else {
            // Check if tessdata file of language exists
            if (ocrHelper.isLanguageInstalled(fromLanguage)) {
                cameraButton.setVisibility(View.VISIBLE);
                new LoadOcrDataTask().execute(fromLanguage);
            } else {
                boolean downloadable = Arrays.asList(tessLanguageCodes).indexOf(fromLanguage) != -1;

                if (!downloadable) cameraButton.setVisibility(View.GONE);
                else cameraButton.setVisibility(View.VISIBLE);
            }
        }

        // Persisted so that the next onResume, which reloads FROM_LANGUAGE and TO_LANGUAGE, does
        // not undo the swap.
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("FROM_LANGUAGE", fromLanguage);
        editor.putString("TO_LANGUAGE", toLanguage);
        editor.apply();

        // Update the input text view if the result is not empty
        if (resultText != null && !"".equals(resultText.getText().toString())) {
            inputText.setText(resultText.getText());

            // Return if internet is not available
            if (!isNetworkAvailable(this)) {
                Toast.makeText(getApplicationContext(),
                        getResources().getString(R.string.internet_not_connected),
                        Toast.LENGTH_LONG).show();
                return;
            }

            // Return if input box is empty
            if ("".equals(inputText.getText().toString())) {
                Toast.makeText(getApplicationContext(),
                        getResources().getString(R.string.prompt_input_empty), Toast.LENGTH_LONG).show();
                return;
            }

            // Translate newly changed input text
            new TranslateTask().execute(inputText.getText().toString(), fromLanguage, toLanguage);
        }
    }

    /**
     * Sets currentPhotoPath as a side effect, which the OPEN_CAMERA_REQUEST handler later passes
     * to the cropper.
     */
    public Intent createCameraIntent(Context context, File imageFile) {
        // Path to the image file
        currentPhotoPath = FileProvider.getUriForFile(context, "com.lorleria.pdf.translator.tools.zone"
                + ".fileprovider", imageFile);
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, currentPhotoPath);

        return cameraIntent;
    }

    /**
     * Request runtime which shows up a dialog for user to allow/disallow a permission
     */
    public void requestPermission(Activity activity, String permission, int requestCode) {
        // Asks for one permission at a time, which is why onRequestPermissionsResult checks only
        // the first grant result.
        ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
    }

    /**
     * Check the network connection on the device. Return true if there is an active connection to
     * the internet, or false if not
     */
    public boolean isNetworkAvailable(Context c) {
        ConnectivityManager manager = (ConnectivityManager) c.getSystemService(CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, which counts as offline.
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }

    /**
     * Check if user enables runtime permission or not
     */
    public boolean hasPermission(Context c, String permission) {
        return ContextCompat.checkSelfPermission(c, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public File createTempImageFile(Context context) {
        // Stays null if the folder or file cannot be created, and openCamera then starts nothing.
        File image = null;

        try {
            // Create a cache image folder
            File mediaFolder = new File(context.getCacheDir(), "images/");

            // If media folder does not exist, create new one
            if (!mediaFolder.exists()) mediaFolder.mkdir();

            // createTempFile adds a unique part between the prefix and the suffix, so each call
            // creates a new file in the cache images folder.
            image = File.createTempFile("temp_", ".jpg", mediaFolder);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return image;
    }

    // Recognizes text of the cropped image in a background thread
    public class OcrImageTask extends AsyncTask<Uri, Integer, String> {
        public ProgressDialog progressDialog;
        /**
         * Holds the enclosing activity so code given this task can reach the activity's state.
         */
        public Shining_Translation_Activity activity = Shining_Translation_Activity.this;

        @Override
        protected String doInBackground(Uri... params) {
            // Only the first Uri is used; the task is started with exactly one.
            Uri imageUri = params[0]; // Image Uri
            String recognized = "";

            try {
                // Get image Uri from parameters
                Bitmap photo = MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);

                // Check if supported language is supported by Google OCR;
                // Or tessdata files not found in file directory
                if (!isOcrSupported() || photo == null) {
                    // Tesseract is used when the source is not in ocrLanguageCodes; it relies on
                    // the TessBaseAPI that LoadOcrDataTask stored in ocrHelper.tessBaseApi, and a
                    // null photo leaves the result empty.
                    if (photo != null && ocrHelper != null) {
                        // Let Tesseract recognize the image bitmap data
                        ocrHelper.tessBaseApi.setImage(photo);
                        recognized = ocrHelper.tessBaseApi.getUTF8Text();
                    }
                } else { // Supported languages will use Google OCR
                    // The Frame is filled field by field, setting the bitmap and its width and
                    // height in the metadata, instead of being built with the library's builder.
                    Frame frame = new Frame();

                    // Get the dimensions of the view
                    int width = photo.getWidth();
                    int height = photo.getHeight();

                    // Create Frame using photo Bitmap and set width height
                    frame.bitmap = photo;
                    Frame.Metadata metadata = frame.metadata;
                    metadata.width = width;
                    metadata.height = height;

                    // Repeats the check the frame builder would make: a frame needs either a
                    // bitmap or raw image data.
                    if (frame.imageData == null && frame.bitmap == null) {
                        throw new IllegalStateException("Missing image data.  Call either "
                                + "setBitmap or setImageData to specify the image");
                    }

                    // Run the text recognizer
                    SparseArray<TextBlock> textBlocks = textRecognizer.detect(frame);
                    StringBuilder stringBuilder = new StringBuilder();

                    // Blocks are appended in ascending key order, a line break between them.
                    for (int i = 0; i < textBlocks.size(); i++) {
                        TextBlock textBlock = textBlocks.get(textBlocks.keyAt(i));
                        // Append to string builder
                        if (i > 0) stringBuilder.append("\n");
                        stringBuilder.append(textBlock.getValue());
                    }

                    // Return Google OCR recognized string
                    recognized = stringBuilder.toString();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            // Returns an empty string when the image could not be read or no text was found.
            return recognized; // Return the recognized result
        }

        @Override
        protected void onPreExecute() {
            // The dialog is not cancelable, so the user waits until onPostExecute dismisses it.
            progressDialog = new ProgressDialog(Shining_Translation_Activity.this);
            progressDialog.setMessage("Please wait...");
            progressDialog.setIndeterminate(false);
            progressDialog.setMax(100);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setCancelable(false);
            // The cancel listener is handed this task.
            progressDialog.setOnCancelListener(new TranslationCancelListener(this));
            progressDialog.show();
        }

        @Override
        protected void onPostExecute(final String recognized) {
            progressDialog.dismiss();

            // onPostExecute already runs on the main thread, so runOnUiThread runs the runnable at
            // once; the runnable gets the task and the recognized text.
            runOnUiThread(new TranslationResultRunnable(this, recognized));
        }

    }

    // This task can translate instantly from user input but not guarantee to be succeed
    public class TranslateTask extends AsyncTask<String, Void, Void> {
        /**
         * The pair is copied into these fields, which hide the activity's fields of the same name,
         * so the history row records the languages used for this request even if the user swaps
         * during it.
         */
        public InputStream response = null;
        public String result = "";
        public Shining_Translation_Activity activity = Shining_Translation_Activity.this;

        public String inputString;
        public String fromLanguage;
        public String toLanguage;

        @Override
        protected Void doInBackground(String... params) {
            // Parameters arrive as text, source code, target code, matching the call in
            // swapLanguages.
            inputString = params[0];
            fromLanguage = params[1];
            toLanguage = params[2];

            try {
                // The {1} and {2} placeholders become the source and target codes, and the text is
                // URL-encoded after q=; for example, "hello world" from en to fr ends in
                // sl=en&tl=fr&dt=t&ie=UTF-8&oe=UTF-8&q=hello+world.
                String string = translateUrl.replace(
                        "{1}", params[1]).replace("{2}", params[2]);

                URL url = new URL(string + URLEncoder.encode(params[0], "UTF-8"));
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();

                // Set requested headers
                String useragent = "Mozilla/5.0 (Windows NT 6.1; WOW64) AppleWebKit/537.36 (KHTML, "
                        + "like Gecko) Chrome/56.0.2924.87 Safari/537.36";

                // Sends a desktop browser User-Agent header with the GET request.
                connection.setRequestProperty("User-Agent", useragent);
                connection.setRequestMethod("GET");
                connection.setDoInput(true);
                connection.connect();
                response = connection.getInputStream();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // If the connection step failed, response is still null, the reader construction
            // throws and is caught, and result stays empty, which later fails JSON parsing.
            try {
                BufferedReader reader = new BufferedReader(
                        new InputStreamReader(response, "utf-8"), 8);
                StringBuilder builder = new StringBuilder();
                String line;

                while ((line = reader.readLine()) != null) {
                    // Every line, including the last, ends with a newline in result.
                    builder.append(line + "\n");
                }

                response.close();
                result = builder.toString();
            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPreExecute() {
            // The progress bar is shown for the length of the request.
            translatingProgress.setVisibility(View.VISIBLE);
            // Disable image click while translating
            resultImage.setEnabled(false);
            rotateButton.setEnabled(false);
        }

        @Override
        protected void onPostExecute(Void params) {
            // The controls disabled in onPreExecute are enabled again whatever the outcome.
            translatingProgress.setVisibility(View.GONE);
            resultImage.setEnabled(true);
            rotateButton.setEnabled(true);

            try {
                // A response that is not the expected array throws JSONException,
                // which is handled below
                JSONArray jsonArray = new JSONArray(result).getJSONArray(0);
                StringBuilder resultBuilder = new StringBuilder();

                // Each element of the first inner array is one translated segment, whose index 0
                // holds the translated text; for [[["Bonjour","Hello"]]] the loop yields
                // "Bonjour". Multi-sentence input gives several segments joined together, and an
                // empty-string element ends the loop.
                for (int i = 0; i < jsonArray.length(); i++) {
                    if ("".equals(jsonArray.get(i))) break;
                    // Take the translation result from Json result data
                    resultBuilder.append(jsonArray.getJSONArray(i).getString(0));
                }

                // Functionality buttons will be visible if result is not empty
                if (!"".equals(resultBuilder.toString())) {
                    // When a translation is done, copy, share speak button are turned to available
                    copyButton.setVisibility(View.VISIBLE);
                    shareButton.setVisibility(View.VISIBLE);
                    favoriteButton.setVisibility(View.VISIBLE);
                    speakResultButton.setVisibility(View.VISIBLE);
                }

                // Add this result entry into database
                historyDb.insertHistory(inputString,
                        resultBuilder.toString(),
                        fromLanguage,
                        toLanguage,
                        System.currentTimeMillis(),
                        1);

                // The updater gets the task and the builder holding the joined translation.
                runOnUiThread(new TranslationResultUpdater(this, resultBuilder));
            } catch (JSONException e) {
                // Any JSONException, including one from an empty result after a failed request,
                // goes to UnsupportedTextRunnable.
                runOnUiThread(new UnsupportedTextRunnable(this));
            }
        }

    }

    // Initialize Tesseract OCR
    public class LoadOcrDataTask extends AsyncTask<String, Void, Void> {
        @Override
        protected Void doInBackground(final String... params) {
            try {
                TessdataManager manager = ocrHelper;
                String languageCode = params[0];
                // Find the index position of language code from array
                int index = Arrays.asList(manager.languageCodes).indexOf(languageCode);

                try {
                    manager.tessBaseApi = new TessBaseAPI();
                    // manager.languageCodes and manager.mappingCodes are indexed in parallel. A
                    // code missing from the first gives -1, and the inner catch absorbs the
                    // resulting exception.
                    manager.tessBaseApi.init(TessdataManager.STORAGE_PATH, manager.mappingCodes[index]);
                    // The page segmentation mode is set right after init.
                    manager.tessBaseApi.setPageSegMode(2);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }

        /**
         * Nothing needs to happen on the main thread before or after loading.
         */
        @Override
        protected void onPreExecute() {
        }

        @Override
        protected void onPostExecute(Void params) {
        }

    }

    // On key back pressed event
    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes the activity by default, then the interstitial is
        // requested, and finish is called again.
        super.onBackPressed();
        InterstitialAdActivity.showInterstitialAd();
        finish();
    }

    @Override
    public void onDestroy() {
        // Releases nothing extra here; text-to-speech is already released in onPause.
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Releasing the engine here pairs with its creation in onResume, and busy is reset because
        // no speech can continue after shutdown.
        if (tts != null) {
            tts.stop();
            tts.shutdown();

            busy = false;
        }

        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first grant result is checked, since each request carries a single permission;
        // an empty array means the dialog was dismissed and nothing happens.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            switch (requestCode) {
                case CAMERA_REQUEST_CODE: // If camera permission is granted to app
                    openCamera();
                    break;
                case INTERNAL_STORAGE_REQUEST_CODE: // If Internal storage permission is granted
                    openGallery();
                    break;
                // For this code a grant leads to no further action.
                case PERMISSIONS_REQUEST_CODE:
                    // If request is cancelled, the result arrays are empty.
                    if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    }
                    break;
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The keys match the ones onCreate reads when it restores the screen after recreation,
        // such as after a rotation.
        super.onSaveInstanceState(outState);

        // Write current state to outState bundle can restore after device screen rotate
        outState.putString("FROM_LANGUAGE", fromLanguage);
        outState.putString("TO_LANGUAGE", toLanguage);

        // Store the visibility of image view
        outState.putInt("IMG_COPY", copyButton.getVisibility());
        outState.putInt("IMG_SHARE", shareButton.getVisibility());
        outState.putInt("IMG_FAVORITE", favoriteButton.getVisibility());
        outState.putInt("IMG_SPEAK_RESULT", speakResultButton.getVisibility());

        outState.putString("FROM_TEXT", inputText.getText().toString());
        outState.putString("TO_TEXT", resultText.getText().toString());
        // Keeps the camera output Uri so an OPEN_CAMERA_REQUEST result can still be cropped after
        // the activity is recreated.
        outState.putParcelable("URI_STATE", currentPhotoPath);
    }

    /**
     * Create a temporary file in the external cache, or reuse it if it already exists
     *
     * @return The File, or null if it could not be used
     */
    public File createExternalTempFile() {
        // Uses a fixed file name, so every call points at the same file, which is reused when it
        // already exists.
        File tempFile = new File(getExternalCacheDir(), "temp_.jpg");

        if (tempFile.exists()) {
            // A directory of that name cannot serve as image output, so null is returned.
            if (tempFile.isDirectory()) return null;
            else return tempFile;
        }

        boolean created = false;

        try {
            created = tempFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
            // On IOException the File is still returned, even though creating it failed.
            return tempFile;
        }

        // createNewFile returns false when the file appeared in the meantime, and then null is
        // returned.
        if (created) return tempFile;
        return null;
    }

    public final void openFilePicker() {
        // The extras set up the file picker library for a single selection with no folder
        // creation; the picked file comes back as OPEN_PDF_REQUEST.
        Intent i = new Intent(getApplicationContext(), FilePickerActivity.class);
        i.putExtra("android.intent.extra.ALLOW_MULTIPLE", false);
        i.putExtra("nononsense.intent.ALLOW_CREATE_DIR", false);
        i.putExtra("nononsense.intent.MODE", 0);
        // Start in the external storage directory
        i.putExtra("nononsense.intent.START_PATH",
                Environment.getExternalStorageDirectory().getPath());

        startActivityForResult(i, OPEN_PDF_REQUEST);
    }

    /**
     * Showing google speech input dialog
     */
    public final void startSpeechRecognition() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        // Looking up the index returns fromLanguage itself, and only the part before the first
        // hyphen is sent, so "zh-CN" becomes "zh".
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, languageCodes[Arrays.asList(languageCodes).indexOf(fromLanguage)].split("-")[0]);
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.speak_now));

        try {
            // With no activity to handle recognition, the user sees a toast and is sent to the
            // Play Store page from playStoreUrl.
            startActivityForResult(intent, SPEECH_INPUT_REQUEST);
        } catch (ActivityNotFoundException a) {
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.device_not_support_tts), Toast.LENGTH_SHORT).show();

            // Start google play intent to allow user to download google voice search
            Intent googlePlay = new Intent(Intent.ACTION_VIEW, Uri.parse(playStoreUrl));
            startActivity(googlePlay);
        }
    }

    /**
     * On API 23 and above without the overlay permission, request MANAGE_OVERLAY_PERMISSION.
     * Otherwise start the translator service in the background
     */
    public final void startTranslatorService() {
        // When permission is missing, the settings screen returns to onActivityResult, which
        // checks again and calls this method once more to start the service.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Check if the application has draw over other apps permission or not?
            if (!Settings.canDrawOverlays(this)) {
                // If not then send intent to request this permission
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + getPackageName()));
                startActivityForResult(intent, REQUEST_OVERLAY_PERMISSION);
            } else {
                startService(new Intent(Shining_Translation_Activity.this, CBTranslatorWatcherService.class));
            }
        } else {
            startService(new Intent(Shining_Translation_Activity.this, CBTranslatorWatcherService.class));
        }
    }

    /**
     * Starts the camera with an output Uri stored in currentPhotoPath; if no output file can be
     * created, nothing starts.
     */
    public final void openCamera() {
        // From API 24 the image file is passed through a FileProvider Uri
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Create an optional File to receive the image
            File imageFile = createTempImageFile(this);
            if (imageFile != null) {
                Intent intent = createCameraIntent(this, imageFile);
                startActivityForResult(intent, OPEN_CAMERA_REQUEST);
            }
        } else {
            try {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // Create an optional File to receive the image
                File imageFile = createExternalTempFile();

                if (imageFile != null) {
                    // Create a new temp file uri
                    ContentValues values = new ContentValues();

                    values.put(MediaStore.Images.Media.TITLE, "Cache OCR snapshot");
                    values.put(MediaStore.Images.Media.DESCRIPTION, "Language translator OCR recognizer");

                    currentPhotoPath = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                    // The Uri set as EXTRA_OUTPUT and later read in onActivityResult is the file
                    // Uri of the external temp file.
                    currentPhotoPath = Uri.fromFile(imageFile);

                    intent.putExtra(MediaStore.EXTRA_OUTPUT, currentPhotoPath);
                    startActivityForResult(intent, OPEN_CAMERA_REQUEST);
                }
            } catch (ActivityNotFoundException ex) {
                ex.printStackTrace();
            }
        }
    }

    public final void openGallery() {
        try {
            // The picked image's Uri returns in the result data at OPEN_GALLERY_REQUEST.
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(intent, OPEN_GALLERY_REQUEST);
        } catch (ActivityNotFoundException ex) {
            ex.printStackTrace();
        }
    }

    public final boolean isOcrSupported() {
        // Decides between the Vision recognizer and Tesseract, both in OcrImageTask and when
        // swapLanguages sets the camera button's visibility.
        int index = Arrays.asList(ocrLanguageCodes).indexOf(fromLanguage);
        return index != -1; // If equals to -1, the language is not supported
    }

    public static boolean isSilentMode(Shining_Translation_Activity activity) {
        int mode = ((AudioManager) activity.getSystemService(AUDIO_SERVICE)).getRingerMode();
        // Vibrate mode also counts as silent.
        return mode == AudioManager.RINGER_MODE_SILENT || mode == AudioManager.RINGER_MODE_VIBRATE;
    }

    // Static accessors used by the listener classes
    public static String[] getLanguageNames(Shining_Translation_Activity activity) {
        // The static methods below let code outside this class read the activity's fields and call
        // its methods, given the activity instance.
        return activity.languageNames;
    }

    public static ProgressDialog getProgressDialog(Shining_Translation_Activity activity) {
        return activity.progressDialog;
    }

    public static String[] getTessdataFiles(Shining_Translation_Activity activity) {
        return activity.tessdataFiles;
    }

    public static Handler getHandler(Shining_Translation_Activity activity) {
        return activity.handler;
    }

    public static boolean isTranslating(Shining_Translation_Activity activity) {
        return activity.translating;
    }

    public static void doShowSourceDialog(Shining_Translation_Activity activity) {
        activity.showSourceDialog();
    }

    public static boolean isBusy(Shining_Translation_Activity activity) {
        return activity.busy;
    }

    public static ImageView getResultImage(Shining_Translation_Activity activity) {
        return activity.resultImage;
    }

    public static ImageView getFavoriteOpenImage(Shining_Translation_Activity activity) {
        return activity.favoriteOpenImage;
    }

    public static ImageView getRotateButton(Shining_Translation_Activity activity) {
        return activity.rotateButton;
    }

    public static ImageView getCopyButton(Shining_Translation_Activity activity) {
        return activity.copyButton;
    }

    public static ImageView getShareButton(Shining_Translation_Activity activity) {
        return activity.shareButton;
    }

    public static ImageView getFavoriteButton(Shining_Translation_Activity activity) {
        return activity.favoriteButton;
    }

    /**
     * Each setter stores the value and returns it, so a call can be used like an assignment
     * expression.
     */
    public static int setPendingRequest(Shining_Translation_Activity activity, int pendingRequest) {
        activity.pendingRequest = pendingRequest;
        return pendingRequest;
    }

    public static DownloadManager setDownloadManager(Shining_Translation_Activity activity, DownloadManager downloadManager) {
        activity.downloadManager = downloadManager;
        return downloadManager;
    }

    public static ProgressDialog setProgressDialog(Shining_Translation_Activity activity, ProgressDialog progressDialog) {
        activity.progressDialog = progressDialog;
        return progressDialog;
    }

    public static boolean checkOcrSupported(Shining_Translation_Activity activity) {
        return activity.isOcrSupported();
    }

    /**
     * Writes the volatile flag that onPause also clears.
     */
    public static boolean setBusy(Shining_Translation_Activity activity, boolean busy) {
        activity.busy = busy;
        return busy;
    }

    public static long[] setDownloadIds(Shining_Translation_Activity activity, long[] downloadIds) {
        activity.downloadIds = downloadIds;
        return downloadIds;
    }

    public static int setCounter(Shining_Translation_Activity activity, int counter) {
        activity.counter = counter;
        return counter;
    }

    /**
     * Returns the manager whose tessBaseApi LoadOcrDataTask replaces, so callers should read
     * tessBaseApi again each time instead of keeping the old one.
     */
    public static TessdataManager getOcrHelper(Shining_Translation_Activity activity) {
        return activity.ocrHelper;
    }

    public static ImageView getSpeakResultButton(Shining_Translation_Activity activity) {
        return activity.speakResultButton;
    }

    public static HistoryDatabase getHistoryDb(Shining_Translation_Activity activity) {
        return activity.historyDb;
    }

    public static EditText getResultText(Shining_Translation_Activity activity) {
        return activity.resultText;
    }

    public static void doOpenCamera(Shining_Translation_Activity activity) {
        activity.openCamera();
    }

    public static void doOpenGallery(Shining_Translation_Activity activity) {
        activity.openGallery();
    }

    public static void doOpenFilePicker(Shining_Translation_Activity activity) {
        activity.openFilePicker();
    }

    public static String getFromLanguage(Shining_Translation_Activity activity) {
        return activity.fromLanguage;
    }

    public static String getToLanguage(Shining_Translation_Activity activity) {
        return activity.toLanguage;
    }

    /**
     * Runs the full swap, including the preference write and the retranslation.
     */
    public static void doSwapLanguages(Shining_Translation_Activity activity) {
        activity.swapLanguages();
    }

    public static ImageView getEraserButton(Shining_Translation_Activity activity) {
        return activity.eraserButton;
    }

    public static EditText getInputText(Shining_Translation_Activity activity) {
        return activity.inputText;
    }

    public static ImageView getSpeakInputButton(Shining_Translation_Activity activity) {
        return activity.speakInputButton;
    }

    public static ImageView getPasteButton(Shining_Translation_Activity activity) {
        return activity.pasteButton;
    }

    public static ImageView getVoiceButton(Shining_Translation_Activity activity) {
        return activity.voiceButton;
    }

    /**
     * Uses the current source code, reduced to its part before the first hyphen, as the
     * recognition language.
     */
    public static void doStartSpeechRecognition(Shining_Translation_Activity activity) {
        activity.startSpeechRecognition();
    }

    public static ImageView getCameraButton(Shining_Translation_Activity activity) {
        return activity.cameraButton;
    }

    public static String[] getTessLanguageCodes(Shining_Translation_Activity activity) {
        return activity.tessLanguageCodes;
    }

    public static DownloadManager getDownloadManager(Shining_Translation_Activity activity) {
        return activity.downloadManager;
    }

    public static String[] getLanguageCodes(Shining_Translation_Activity activity) {
        return activity.languageCodes;
    }

    public static String[] getTessLanguageUris(Shining_Translation_Activity activity) {
        return activity.tessLanguageUris;
    }

    public static int getPendingRequest(Shining_Translation_Activity activity) {
        return activity.pendingRequest;
    }

    public static ProgressBar getTranslatingProgress(Shining_Translation_Activity activity) {
        return activity.translatingProgress;
    }

    /**
     * Returns the array last stored by setDownloadIds; it is null until that has been called.
     */
    public static long[] getDownloadIds(Shining_Translation_Activity activity) {
        return activity.downloadIds;
    }

    /**
     * counter starts at 0 and changes only through setCounter.
     */
    public static int getCounter(Shining_Translation_Activity activity) {
        return activity.counter;
    }
}
