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
import app.pdf.translator.listeners.FavoritesBackClickListener;
import app.pdf.translator.listeners.FavoriteQueryListener;
import app.pdf.translator.listeners.HideClickListener;
import app.pdf.translator.listeners.SearchCloseListener;
import app.pdf.translator.listeners.ClearDataClickListener;
import app.pdf.translator.listeners.FavoriteSortSelectedListener;
import app.pdf.translator.listeners.FavoriteNativeAdListener;
import app.ui.adapter.HistoryAdapter;
import app.history.HistoryDatabase;

import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdIconView;
import com.facebook.ads.NativeBannerAd;
import com.lorleria.pdf.translator.tools.zone.utils.CustomSearchView;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity that lists favorite translations.
 * <p>
 * Shows the saved favorites in a list with a search view, a sort spinner, an item counter,
 * a delete button and a native banner ad.
 */
public class Shining_FavoriteTranslate_Activity
        extends InterstitialAdActivity {
    /**
     * Static, so it is shared by every instance of this screen and each onCreate overwrites it
     * with the newest adapter.
     */
    public static HistoryAdapter favoriteAdapter;  // Adapter for managing favorites list display
    public LinearLayout adView;
    public TextView favoriteCounter;  // Text view displaying favorite item count
    public LinearLayout adContainer;
    public TextView favoriteTitle;  // Text view for favorites section title
    public ArrayList<HistoryItem> favoriteList;  // List containing all favorite items
    public NativeBannerAd nativeBannerAd;
    public View backButton;  // Back button to return to previous screen
    public ImageView deleteButton;  // Delete button of the favorites screen
    public HistoryDatabase favoriteDatabase;  // Database for managing favorite items
    public CustomSearchView searchView;  // Search view for filtering favorites
    /**
     * initSortOptions only appends to this list, so a second call on the same instance would show
     * every sort option twice.
     */
    public ArrayList<SortOption> sortOptions = new ArrayList<>();  // List of sorting options available

    /**
     * Initializes the available sorting options for the favorites list.
     * <p>
     * Creates predefined sort criteria including date-based sorting (newest/oldest first)
     * and alphabetical sorting (A-Z/Z-A) on the input text. Each sort option includes
     * localized display text and the matching database column and order.
     */
    public void initSortOptions() {
        // The order of the adds fixes the spinner positions 0 to 3, and position 0 is the same
        // query onCreate uses for its first load.
        SortOption sortByDateDesc = new SortOption();
        sortByDateDesc.label = getResources().getString(R.string.date);
        sortByDateDesc.column = "created_date";
        sortByDateDesc.order = "DESC";
        sortByDateDesc.icon = "down";
        this.sortOptions.add(sortByDateDesc);
        SortOption sortByDateAsc = new SortOption();
        sortByDateAsc.label = getResources().getString(R.string.date);
        sortByDateAsc.column = "created_date";
        sortByDateAsc.order = "ASC";
        sortByDateAsc.icon = "up";
        this.sortOptions.add(sortByDateAsc);
        SortOption sortByName = new SortOption();
        sortByName.label = getResources().getString(R.string.nameAtoZ);
        sortByName.column = "input_text";
        sortByName.order = "ASC";
        sortByName.icon = "up";
        this.sortOptions.add(sortByName);
        SortOption sortByNameDesc = new SortOption();
        sortByNameDesc.label = getResources().getString(R.string.nameZtoA);
        sortByNameDesc.column = "input_text";
        sortByNameDesc.order = "DESC";
        sortByNameDesc.icon = "down";
        this.sortOptions.add(sortByNameDesc);
    }

    /**
     * Initializes the activity and sets up the interface components.
     * <p>
     * This method configures the layout, loads the native banner ad, loads the favorites list
     * from the database, sets up the search view, the counter, the delete button and the
     * sort spinner.
     *
     * @param savedInstanceState Bundle containing the activity's previously saved state
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shining_activity_favorite);
        getWindow().setSoftInputMode(32);  // Adjusts screen pan when soft keyboard appears
        // The container is looked up before loadAd so that it is already set when the ad listener
        // binds the ad into it.
        this.adContainer = findViewById(R.id.native_ad_container);
        this.nativeBannerAd = new NativeBannerAd(this, getResources().getString(R.string.FB_Small_Native));
        this.nativeBannerAd.setAdListener(new FavoriteNativeAdListener(this));
        this.nativeBannerAd.loadAd();
        this.backButton = findViewById(R.id.img_back);
        this.deleteButton = findViewById(R.id.img_delete);
        this.backButton.setOnClickListener(new FavoritesBackClickListener(this));
        this.favoriteDatabase = new HistoryDatabase(this);
        // An empty filter with created_date DESC is sort option 0, so the first list matches the
        // spinner's first entry.
        this.favoriteList = this.favoriteDatabase.searchFavorites("", "created_date", "DESC");
        favoriteAdapter = new HistoryAdapter(this.favoriteList, getApplicationContext());
        ListView listView = findViewById(R.id.list_favorite);
        listView.setAdapter(favoriteAdapter);
        this.searchView = findViewById(R.id.sv_search_favorite);
        this.favoriteTitle = findViewById(R.id.txt_favorite);
        this.searchView.setOnQueryTextListener(new FavoriteQueryListener(this, listView));
        this.searchView.setOnSearchClickListener(new HideClickListener(this));
        this.searchView.setOnCloseListener(new SearchCloseListener(this, listView));
        this.favoriteCounter = findViewById(R.id.txt_favorite_counter);
        // For 3 favorites the text is "3 " followed by the R.string.counter text. It is set only
        // here, from the initial list.
        this.favoriteCounter.setText(String.valueOf(this.favoriteList.size()+ " "+getResources().getString(R.string.counter)));
        this.deleteButton.setOnClickListener(new ClearDataClickListener(this, listView));
        Spinner dateSortSpinner = findViewById(R.id.spinner_sort_by);
        // Must run before the SortByAdapter is built, because the adapter receives this list.
        initSortOptions();
        dateSortSpinner.setAdapter(new SortByAdapter(this, R.layout.sortby_spinner_item, this.sortOptions, getResources()));
        dateSortSpinner.setOnItemSelectedListener(new FavoriteSortSelectedListener(this, listView));
    }

    /**
     * These static accessors let the listener classes read and replace this screen's fields
     * through an instance. The setter returns its argument so the caller can use the new list
     * directly.
     */
    public static ArrayList getFavoriteList(Shining_FavoriteTranslate_Activity SFT_Activity) {
        return SFT_Activity.favoriteList;
    }

    public static ArrayList setFavoriteList(Shining_FavoriteTranslate_Activity SFT_Activity, ArrayList list) {
        SFT_Activity.favoriteList = list;
        return list;
    }

    public static void showNativeAd(Shining_FavoriteTranslate_Activity SFT_Activity, NativeBannerAd adLayout) {
        SFT_Activity.bindNativeAd(adLayout);
    }

    public static HistoryDatabase getFavoriteDatabase(Shining_FavoriteTranslate_Activity SFT_Activity) {
        return SFT_Activity.favoriteDatabase;
    }

    public static TextView getFavoriteCounter(Shining_FavoriteTranslate_Activity SFT_Activity) {
        return SFT_Activity.favoriteCounter;
    }

    public static TextView getFavoriteTitle(Shining_FavoriteTranslate_Activity SFT_Activity) {
        return SFT_Activity.favoriteTitle;
    }

    public static CustomSearchView getSearchView(Shining_FavoriteTranslate_Activity SFT_Activity) {
        return SFT_Activity.searchView;
    }

    public static NativeBannerAd getNativeBannerAd(Shining_FavoriteTranslate_Activity SFT_Activity) {
        return SFT_Activity.nativeBannerAd;
    }

    /**
     * Every call inflates a new ad view and appends it to adContainer. unregisterView first
     * releases any earlier interaction registration on this ad.
     */
    public final void bindNativeAd(NativeBannerAd ad) {
        ad.unregisterView();
        LayoutInflater inflater = LayoutInflater.from(this);
        // attachToRoot is false so the container's layout params are used without attaching. With
        // true, the addView below would fail because the view would already have a parent.
        this.adView = (LinearLayout) inflater.inflate(R.layout.native_banner_ad_layout, this.adContainer, false);
        this.adContainer.addView(this.adView);
        ((RelativeLayout) this.adView.findViewById(R.id.ad_choices_container)).addView(new AdChoicesView(this, ad, true), 0);
        TextView nativeAdTitle = this.adView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = this.adView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdSponsoredLabel = this.adView.findViewById(R.id.native_ad_sponsored_label);
        AdIconView nativeIconView = this.adView.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = this.adView.findViewById(R.id.native_ad_call_to_action);
        nativeAdCallToAction.setText(ad.getAdCallToAction());
        // 0 is View.VISIBLE and 4 is View.INVISIBLE, so a missing call to action keeps its space
        // and the layout does not shift.
        nativeAdCallToAction.setVisibility(ad.hasCallToAction() ? 0 : 4);
        nativeAdTitle.setText(ad.getAdvertiserName());
        nativeAdSocialContext.setText(ad.getAdSocialContext());
        nativeAdSponsoredLabel.setText(ad.getSponsoredTranslation());
        // Only the title and the call-to-action button react to taps. The icon is passed
        // separately to registerViewForInteraction.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        ad.registerViewForInteraction(this.adView, nativeIconView, clickableViews);
    }

    /**
     * Handles the back button press.
     * <p>
     * Runs the default back handling, then calls
     * {@link InterstitialAdActivity#showPrimaryInterstitial()} and finishes this activity.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        InterstitialAdActivity.showPrimaryInterstitial();
        finish();
    }
}
