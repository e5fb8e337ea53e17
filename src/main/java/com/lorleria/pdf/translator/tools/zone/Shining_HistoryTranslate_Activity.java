package com.lorleria.pdf.translator.tools.zone;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import app.pdf.translator.listeners.SortByAdapter;
import app.history.SortOption;
import app.history.HistoryItem;
import app.pdf.translator.listeners.InterstitialAdActivity;
import app.pdf.translator.listeners.HistoryBackClickListener;
import app.pdf.translator.listeners.HistorySearchQueryListener;
import app.pdf.translator.listeners.HideViewClickListener;
import app.pdf.translator.listeners.HistorySearchCloseListener;
import app.pdf.translator.listeners.ClearHistoryClickListener;
import app.pdf.translator.listeners.HistorySortSelectedListener;
import app.pdf.translator.listeners.HistoryNativeAdListener;
import app.ui.adapter.HistoryAdapter;
import app.history.HistoryDatabase;

import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdIconView;
import com.facebook.ads.NativeBannerAd;
import com.lorleria.pdf.translator.tools.zone.utils.CustomSearchView;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity that lists the translation history.
 * <p>
 * Shows past translations in a list with a search view, a sort spinner, an item counter,
 * a delete button and a native banner ad.
 */
public class Shining_HistoryTranslate_Activity extends InterstitialAdActivity {
    /**
     * Static, so it is shared by every instance of this screen. It is assigned through this in
     * onCreate, but each new instance still replaces the same field.
     */
    public static HistoryAdapter historyAdapter;  // Adapter for displaying history items in the list view
    public LinearLayout adView;
    public TextView historyCounter;
    public LinearLayout adContainer;
    public TextView historyTitle;
    public ArrayList<HistoryItem> historyList;
    public NativeBannerAd nativeBannerAd;
    public View backButton;  // Back button for navigation
    public ImageView deleteButton;  // Delete button of the history screen
    public HistoryDatabase historyDatabase;
    public CustomSearchView searchView;  // Custom search view for filtering history items
    /**
     * initSortOptions only appends, so calling it twice on one instance duplicates the spinner
     * entries.
     */
    public ArrayList<SortOption> sortOptions = new ArrayList<>();  // Available sorting options

    /**
     * Initializes the available sorting options for the history list.
     * <p>
     * Creates predefined sort criteria including date-based sorting (newest/oldest first)
     * and alphabetical sorting (A-Z/Z-A) on the input text.
     */
    public void initSortOptions() {
        // One variable is reused, but each block creates a new SortOption, so the four list
        // entries stay distinct. Changing option after an add would change the entry already in the
        // list. Add order sets spinner positions 0 to 3.
        SortOption option = new SortOption();
        option.label = getResources().getString(R.string.date);
        option.column = "created_date";
        option.order = "DESC";
        option.icon = "down";
        sortOptions.add(option);

        option = new SortOption();
        option.label = getResources().getString(R.string.date);
        option.column = "created_date";
        option.order = "ASC";
        option.icon = "up";
        sortOptions.add(option);

        option = new SortOption();
        option.label = getResources().getString(R.string.nameAtoZ);
        option.column = "input_text";
        option.order = "ASC";
        option.icon = "up";
        sortOptions.add(option);

        option = new SortOption();
        option.label = getResources().getString(R.string.nameZtoA);
        option.column = "input_text";
        option.order = "DESC";
        option.icon = "down";
        sortOptions.add(option);
    }

    /**
     * Initializes the activity and sets up the user interface components.
     * <p>
     * This method performs several key setup operations including:
     * - Setting the activity layout
     * - Loading the native banner ad
     * - Initializing the translation history database and retrieving stored history
     * - Setting up the list view with search functionality
     * - Configuring sorting options
     *
     * @param savedInstanceState Bundle containing the activity's previously saved state,
     *                          or null if this is the first time the activity is being created
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shining_activity_history);
        // 32 equals WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN, so the window pans instead
        // of resizing when the keyboard opens.
        getWindow().setSoftInputMode(32);
        this.backButton = findViewById(R.id.img_back);
        // Looked up before loadAd, so the container is set before the ad listener can bind into
        // it.
        this.adContainer = findViewById(R.id.native_ad_container);
        this.nativeBannerAd = new NativeBannerAd(this, getResources().getString(R.string.FB_Small_Native));
        this.nativeBannerAd.setAdListener(new HistoryNativeAdListener(this));
        this.nativeBannerAd.loadAd();
        this.deleteButton = findViewById(R.id.img_delete);
        // Set up back button click listener
        backButton.setOnClickListener(new HistoryBackClickListener(this));
        // Initialize the translation history database and retrieve stored history records
        this.historyDatabase = new HistoryDatabase(this);
        // An empty filter with created_date DESC is sort option 0, so the first list agrees with
        // the spinner's first entry.
        this.historyList = historyDatabase.searchHistory("", "created_date", "DESC");
        this.historyAdapter = new HistoryAdapter(historyList, getApplicationContext());
        // Initialize and configure the list view with the history adapter
        ListView listView = findViewById(R.id.list_history);
        listView.setAdapter(historyAdapter);
        // Set up search functionality with query listeners and view visibility controls
        this.searchView = findViewById(R.id.sv_search);
        this.historyTitle = findViewById(R.id.txt_history);
        this.searchView.setOnQueryTextListener(new HistorySearchQueryListener(this, listView));
        this.searchView.setOnSearchClickListener(new HideViewClickListener(this));
        this.searchView.setOnCloseListener(new HistorySearchCloseListener(this, listView));
        // Display the count of history items in the counter TextView
        this.historyCounter = findViewById(R.id.txt_history_counter);
        // For 12 records the text is "12 " followed by the R.string.counter text. It is written
        // here only from the initial list.
        this.historyCounter.setText(String.valueOf(this.historyList.size()+ " "+getResources().getString(R.string.counter)));
        this.deleteButton.setOnClickListener(new ClearHistoryClickListener(this, listView));
        // Configure sorting dropdown with available options and selection handler
        Spinner dateSortSpinner = findViewById(R.id.spinner_sort_by);
        // Must run before the SortByAdapter is created, because the adapter is given this list.
        initSortOptions();
        dateSortSpinner.setAdapter(new SortByAdapter(this, R.layout.sortby_spinner_item, this.sortOptions, getResources()));
        dateSortSpinner.setOnItemSelectedListener(new HistorySortSelectedListener(this, listView));
    }

    /**
     * Gets the current list of translation history items.
     *
     * @param HT_Activity The activity instance
     * @return ArrayList of HistoryItem objects containing the translation history
     */
    public static ArrayList getHistoryList(Shining_HistoryTranslate_Activity HT_Activity) {
        return HT_Activity.historyList;
    }

    /**
     * Sets the list of translation history items.
     *
     * @param HT_Activity The activity instance
     * @param list The new list of history items to set
     * @return The updated list of history items
     */
    public static ArrayList setHistoryList(Shining_HistoryTranslate_Activity HT_Activity, ArrayList list) {
        // Only the field is replaced here. The adapter and the counter text are not touched by
        // this method.
        HT_Activity.historyList = list;
        return list;
    }

    /**
     * Displays a native banner advertisement in the activity.
     *
     * @param HT_Activity The activity instance
     * @param adLayout The Facebook NativeBannerAd object to display
     */
    public static void showNativeAd(Shining_HistoryTranslate_Activity HT_Activity, NativeBannerAd adLayout) {
        HT_Activity.bindNativeAd(adLayout);
    }

    /**
     * Gets the database instance used for storing and retrieving translation history.
     *
     * @param HT_Activity The activity instance
     * @return HistoryDatabase instance for managing translation history data
     */
    public static HistoryDatabase getHistoryDatabase(Shining_HistoryTranslate_Activity HT_Activity) {
        return HT_Activity.historyDatabase;
    }

    /**
     * Gets the TextView that displays the count of translation history items.
     *
     * @param HT_Activity The activity instance
     * @return TextView displaying the history item count
     */
    public static TextView getHistoryCounter(Shining_HistoryTranslate_Activity HT_Activity) {
        return HT_Activity.historyCounter;
    }

    /**
     * Gets the TextView that displays the history title.
     *
     * @param HT_Activity The activity instance
     * @return TextView displaying the history title
     */
    public static TextView getHistoryTitle(Shining_HistoryTranslate_Activity HT_Activity) {
        return HT_Activity.historyTitle;
    }

    /**
     * Gets the custom search view used for filtering history items.
     *
     * @param HT_Activity The activity instance
     * @return CustomSearchView instance for searching and filtering history
     */
    public static CustomSearchView getSearchView(Shining_HistoryTranslate_Activity HT_Activity) {
        return HT_Activity.searchView;
    }

    /**
     * Gets the native banner advertisement instance.
     *
     * @param HT_Activity The activity instance
     * @return NativeBannerAd instance containing the advertisement data
     */
    public static NativeBannerAd getNativeBannerAd(Shining_HistoryTranslate_Activity HT_Activity) {
        return HT_Activity.nativeBannerAd;
    }

    /**
     * Binds and displays a native banner advertisement in the activity's ad container.
     * <p>
     * This method performs the complete setup of a Facebook Native Banner Ad including:
     * - Unregistering any previous ad view
     * - Inflating the native ad layout from XML
     * - Adding the ad view to the container
     * - Adding the ad choices view
     * - Binding ad text components (advertiser name, social context, sponsored label)
     * - Configuring the call-to-action button with appropriate visibility
     * - Registering the view for ad interaction tracking
     *
     * @param nativeBannerAd The NativeBannerAd object containing the ad data to display
     */
    public final void bindNativeAd(NativeBannerAd nativeBannerAd) {
        // Releases any earlier interaction registration for this ad before binding it to a newly
        // inflated view. Each call appends another view to adContainer.
        nativeBannerAd.unregisterView();
        LayoutInflater inflater = LayoutInflater.from(this);
        // attachToRoot is false so the container's layout params apply without attaching. Passing
        // true would make the next addView fail, because the view would already have a parent.
        this.adView = (LinearLayout) inflater.inflate(R.layout.native_banner_ad_layout, this.adContainer, false);
        this.adContainer.addView(this.adView);
        ((RelativeLayout) this.adView.findViewById(R.id.ad_choices_container)).addView(new AdChoicesView(this, nativeBannerAd, true), 0);
        TextView adTitle = this.adView.findViewById(R.id.native_ad_title);
        TextView adSocialContext = this.adView.findViewById(R.id.native_ad_social_context);
        TextView adSponsoredLabel = this.adView.findViewById(R.id.native_ad_sponsored_label);
        AdIconView adIconView = this.adView.findViewById(R.id.native_icon_view);
        Button adCallToAction = this.adView.findViewById(R.id.native_ad_call_to_action);
        adCallToAction.setText(nativeBannerAd.getAdCallToAction());
        // 0 is View.VISIBLE and 4 is View.INVISIBLE, so a hidden call to action still keeps its
        // space in the layout.
        adCallToAction.setVisibility(nativeBannerAd.hasCallToAction() ? 0 : 4);
        adTitle.setText(nativeBannerAd.getAdvertiserName());
        adSocialContext.setText(nativeBannerAd.getAdSocialContext());
        adSponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());
        // Only the title and the call-to-action button are registered as tap targets. The icon
        // view is passed separately.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(adTitle);
        clickableViews.add(adCallToAction);
        nativeBannerAd.registerViewForInteraction(this.adView, adIconView, clickableViews);
    }

    /**
     * Handles the back button press.
     * <p>
     * Runs the default back handling, then calls
     * {@link InterstitialAdActivity#showPrimaryInterstitial()} and finishes this activity.
     */
    @Override
    public void onBackPressed() {
        // Default back handling runs first, then the interstitial call, then finish.
        super.onBackPressed();
        InterstitialAdActivity.showPrimaryInterstitial();
        finish();
    }
}
