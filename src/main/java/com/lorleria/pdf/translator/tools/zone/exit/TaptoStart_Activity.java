/*
 * Runs the start screen. onCreate binds the start button and privacy link to app.ui.exit listeners
 * that receive this activity, fills appItems through AppItem.loadEntries, and then sends message 0
 * to a StartupHandler bound to the same activity. showAppItems is the only shown code that makes
 * the more-apps list visible, and it does so through AppListAdapter. startMainFlow keeps this
 * screen in the back stack, while back replaces it with the exit screen. Each row gives its
 * listener the adapter and its position, so the tapped entry is looked up by index.
 */
package com.lorleria.pdf.translator.tools.zone.exit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import app.ui.exit.AppItem;
import app.ui.exit.PlayStoreConfirmDialogListener;
import app.ui.exit.PrivacyPolicyListener;
import app.ui.exit.StartupHandler;
import app.ui.exit.TaptoStartClickListener;

import com.lorleria.pdf.translator.tools.zone.R;
import com.lorleria.pdf.translator.tools.zone.Shining_Select_Activity;

import java.util.ArrayList;

/**
 * Start screen, reached from the splash screen: start opens the home screen, the privacy link the
 * privacy policy, and back the exit screen. The more-apps list shows only once it has entries.
 */
public class TaptoStart_Activity extends Activity {

    /**
     * Public, and filled before the startup message is sent, so code handed this activity can read
     * the entries.
     */
    public ArrayList<AppItem> appItems = new ArrayList<AppItem>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.taptostart_activity);

        findViewById(R.id.btn_start).setOnClickListener(new TaptoStartClickListener(this));
        findViewById(R.id.txt_privacy_policy).setOnClickListener(new PrivacyPolicyListener(this));

        // loadEntries has no source of entries, so the list stays empty and stays hidden.
        AppItem.loadEntries(appItems);
        new StartupHandler(this).sendEmptyMessage(0);
    }

    public static void showAppItems(TaptoStart_Activity activity, ArrayList<AppItem> items) {
        ListView appList = activity.findViewById(R.id.list_apps);
        // The adapter keeps this same list by reference, and the list is made visible only after
        // the adapter is set.
        appList.setAdapter(new AppListAdapter(activity, items));
        appList.setVisibility(View.VISIBLE);
    }

    /**
     * The start screen stays below the home screen, so back from home returns here.
     */
    public void startMainFlow() {
        startActivity(new Intent(this, Shining_Select_Activity.class));
    }

    @Override
    public void onBackPressed() {
        // Finishing removes the start screen from the back stack, so back from the exit screen
        // does not come back here.
        startActivity(new Intent(this, Shining_Exit_Activity.class));
        finish();
    }

    /**
     * One row per app; a tap asks before opening its store listing.
     */
    public static class AppListAdapter extends BaseAdapter {
        public final TaptoStart_Activity activity;
        public final ArrayList<AppItem> items;

        public AppListAdapter(TaptoStart_Activity activity, ArrayList<AppItem> items) {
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
            // Ids are positions, so they do not stay stable if the list's order changes.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated on every call and convertView is ignored; the listener gets
            // this adapter and the position so it can look up the tapped item.
            TextView row = (TextView) LayoutInflater.from(activity)
                    .inflate(android.R.layout.simple_list_item_1, parent, false);
            row.setText(items.get(position).title);
            row.setOnClickListener(new PlayStoreConfirmDialogListener(this, position));
            return row;
        }
    }
}
