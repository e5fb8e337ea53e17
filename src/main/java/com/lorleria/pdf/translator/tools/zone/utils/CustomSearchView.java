/*
 * Subclass of the platform SearchView that restyles its built-in child views when inflated from
 * XML. The two-argument constructor looks up the framework ids of the magnifier icon, text field,
 * close button, plate, edit frame and search button, then changes each view's size, drawable,
 * colour or background in turn. Private TextView cursor state is set by reflection, and the hint
 * becomes a spannable string with an inline icon. The one-argument constructor applies none of
 * this styling.
 */
package com.lorleria.pdf.translator.tools.zone.utils;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.TextViewCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.TextView;

import com.lorleria.pdf.translator.tools.zone.R;

import java.lang.reflect.Field;

public class CustomSearchView extends SearchView {

    /**
     * Kept so code holding this view can reach the context it was built with.
     */
    public Context context;
    public CustomSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Caps the expanded width at the screen width minus a fixed offset, e.g. 1080 px wide with
        // a 96 px offset gives a 984 px maximum.
        setMaxWidth(context.getResources().getDisplayMetrics().widthPixels - (int) getResources().getDimension(R.dimen.offset_search_box));
        int searchImgId;
        int searchTextId;
        int closeBtnId;
        int searchPlateId;
        int searchEditFrameId;
        int searchBtnId;

        // The framework's internal child ids are not public constants, so they are resolved by
        // name at run time.
        searchImgId = context.getResources().getIdentifier("android:id/search_mag_icon", null, null);
        searchTextId = context.getResources().getIdentifier("android:id/search_src_text", null, null);
        closeBtnId = context.getResources().getIdentifier("android:id/search_close_btn", null, null);
        searchPlateId = context.getResources().getIdentifier("android:id/search_plate", null, null);
        searchEditFrameId = context.getResources().getIdentifier("android:id/search_edit_frame", null, null);
        searchBtnId = context.getResources().getIdentifier("android:id/search_button", null, null);

        ImageView searchIcon = (ImageView)findViewById(searchImgId);
        View container = findViewById(searchPlateId);
        LinearLayout searchEditFrame = (LinearLayout)findViewById(searchEditFrameId);
        ImageView btnClose = findViewById(closeBtnId);
        AutoCompleteTextView searchText = findViewById(searchTextId);
        ImageView mGoBtn = findViewById(searchBtnId);

        // Tints the collapsed search button with the app's icon colour.
        mGoBtn.setColorFilter(ContextCompat.getColor(context, R.color.search_icon));

        // Gives the close button a fixed width and the search icon's height, centred vertically in
        // the row.
        LinearLayout.LayoutParams closeBtnParams = new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen.close_icon_width), (int) getResources().getDimension(R.dimen.search_icon_height));
        closeBtnParams.gravity = Gravity.CENTER_VERTICAL;
        btnClose.setLayoutParams(closeBtnParams);
        btnClose.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.close));

        // Hide the magnifier icon inside the search field
        LinearLayout.LayoutParams searchIconParams = new LinearLayout.LayoutParams(0, 0);
        searchIcon.setImageDrawable(null);
        searchIcon.setLayoutParams(searchIconParams);
        searchIcon.setVisibility(View.GONE);

        // Set a custom cursor drawable through the hidden TextView field
        try {
            // The cursor drawable resource is a private TextView field, so it is written by
            // reflection; on any of the caught failures the trace is printed and construction
            // continues with the default cursor.
            Field f = TextView.class.getDeclaredField("mCursorDrawableRes");
            f.setAccessible(true);
            f.set(searchText, R.drawable.cursor_search);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // Asks the input method not to offer emoticon input for this field.
        searchText.setPrivateImeOptions("disableEmoticonInput=true");
        // Suggestions can appear after a single typed character.
        searchText.setThreshold(1);

        // The appearance is applied before the text size is read below, so the hint icon matches
        // the styled size.
        TextViewCompat.setTextAppearance(searchText, R.style.SearchViewApperance);
        searchText.setHintTextColor(ContextCompat.getColor(context, R.color.search_hint_color));

        searchText.setIncludeFontPadding(false);
        searchText.setEllipsize(TextUtils.TruncateAt.END);

        // Hint with a search icon sized to the text in front of it
        Drawable d = ContextCompat.getDrawable(context, R.drawable.ic_search);
        // The icon is squared to the current text size, e.g. a 42 px font gives 42 by 42 bounds.
        int d_size = 0;
        if(d != null) {
            d_size = (int) searchText.getTextSize();
            d.setBounds(0, 0, d_size, d_size);
            d.setColorFilter(ContextCompat.getColor(context, R.color.search_hint_color), PorterDuff.Mode.MULTIPLY);
        }
        // Two leading spaces: the first is replaced by the icon span over range 0 to 1, the second
        // leaves a gap before the hint text.
        SpannableStringBuilder ssb = new SpannableStringBuilder("  ");
        ssb.append(getResources().getString(R.string.search_hint_text));
        ImageSpan imgSpan = new ImageSpan(d);
        ssb.setSpan(imgSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        searchText.setHint(ssb);

        // The edit frame and plate are stretched to fill the view so the custom background covers
        // the whole field.
        LinearLayout.LayoutParams paramsEdit = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        searchEditFrame.setLayoutParams(paramsEdit);

        LinearLayout.LayoutParams paramsContainer = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        container.setLayoutParams(paramsContainer);
        // setBackground exists only from API 16, so older releases fall back to setting the
        // resource id.
        if(Build.VERSION.SDK_INT >= 16) {
            container.setBackground(ContextCompat.getDrawable(context, R.drawable.searchview_custom));
        } else {
            container.setBackgroundResource(R.drawable.searchview_custom);
        }
    }

    /**
     * Programmatic construction skips all the styling above and only stores the context.
     */
    public CustomSearchView(Context context) {
        super(context);
        this.context = context;
    }
}
