/*
 * Exit screen with a start-again button, an exit button and an app list. onCreate starts loading
 * an interstitial whose listener is a ThanksDialog, so closing the ad leads to the thank-you
 * dialog. confirmExit shows the ad when it is loaded; otherwise it asks in an alert whose OK goes
 * to ExitConfirmListener. showAppItems and AppListAdapter display AppItem entries, and each row
 * asks before opening its store listing.
 */
package com.lorleria.pdf.translator.tools.zone.exit;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import app.ui.exit.AppItem;
import app.ui.exit.ExitConfirmListener;
import app.ui.exit.ExitHandler;
import app.ui.exit.ExitStartListener;
import app.ui.exit.PlayStoreConfirmListener;
import app.ui.exit.ThanksDialog;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.lorleria.pdf.translator.tools.zone.R;

import java.util.ArrayList;

/**
 * Exit screen, opened by back on the start screen: start again goes back to the start screen, exit
 * ends the app after a confirmation.
 */
public class Shining_Exit_Activity extends Activity {

    /**
     * Filled by AppItem.loadEntries in onCreate and shared with the adapter, which reads it by
     * position.
     */
    public ArrayList<AppItem> appItems = new ArrayList<AppItem>();
    /**
     * The thank-you dialog; ExitDialogListener dismisses it through this field.
     */
    public Dialog thanksDialog;
    /**
     * Created in onCreate; confirmExit checks isLoaded before showing it.
     */
    public InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because a window's features are fixed once its content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.shining_exit_activity);

        // ThanksDialog shows the thank-you dialog when this interstitial is closed.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.Intrestial));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new ThanksDialog(this));

        findViewById(R.id.btn_start_again).setOnClickListener(new ExitStartListener(this));

        // loadEntries has no source of entries, so the list stays empty and stays hidden.
        AppItem.loadEntries(appItems);
        new ExitHandler(this).sendEmptyMessage(1);
    }

    /**
     * Reaches the list through the activity passed in; the list becomes visible only here, so it
     * stays hidden until this runs.
     */
    public static void showAppItems(Shining_Exit_Activity activity, ArrayList<AppItem> items) {
        ListView appList = activity.findViewById(R.id.list_apps);
        appList.setAdapter(new AppListAdapter(activity, items));
        appList.setVisibility(View.VISIBLE);
    }

    /**
     * The exit button (android:onClick in the layout). A loaded interstitial is shown, and its
     * closing brings the thank-you dialog; otherwise the exit is confirmed in an alert.
     */
    public void confirmExit(View view) {
        // isLoaded is false while the ad is still loading or has failed, and the alert is used
        // instead.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
            return;
        }
        // A null negative listener still closes the alert, since AlertDialog dismisses on any
        // button press.
        AlertDialog exitDialog = new AlertDialog.Builder(this)
                .setMessage(R.string.exit_screen_confirm)
                .setNegativeButton(R.string.cancel_button, null).create();
        // The positive button is added after create() because ExitConfirmListener needs the dialog
        // object, which does not exist until then.
        exitDialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.ok_button),
                new ExitConfirmListener(this, exitDialog));
        exitDialog.show();
    }

    /**
     * One row per app; a tap asks before opening its store listing.
     */
    public static class AppListAdapter extends BaseAdapter {
        public final Shining_Exit_Activity activity;
        public final ArrayList<AppItem> items;

        public AppListAdapter(Shining_Exit_Activity activity, ArrayList<AppItem> items) {
            this.activity = activity;
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Ids are positions, so they stay stable only while the list is unchanged.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated on every call; attachToRoot false leaves adding it to the
            // ListView.
            TextView row = (TextView) LayoutInflater.from(activity)
                    .inflate(android.R.layout.simple_list_item_1, parent, false);
            row.setText(items.get(position).title);
            // The listener carries this adapter and the row's position.
            row.setOnClickListener(new PlayStoreConfirmListener(this, position));
            return row;
        }
    }
}
