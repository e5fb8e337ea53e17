/*
 * Feeds saved translations to a list view, with one row per history entry showing the input and
 * the translated text. Rows are inflated once and reused through a view holder kept in the row's
 * tag. Each bind attaches a click listener for that entry and animates only freshly inflated rows.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import app.history.HistoryItem;

import com.lorleria.pdf.translator.tools.zone.R;

import java.util.ArrayList;

public class HistoryAdapter extends ArrayAdapter {

	private static class HistoryViewHolder {
		public TextView inputText;
		public TextView translatedText;
	}

	/**
	 * Context used to load the row animations.
	 */
	public Context context;
	/**
	 * Private copy of the list given to the constructor; count, item lookup and binding all read
	 * this copy.
	 */
	public ArrayList<HistoryItem> items = new ArrayList<HistoryItem>();
	/**
	 * Position of the row bound last. It starts at -1, so the first bound row gets up_from_bottom.
	 */
	public int lastPosition = -1;



	@Override
	public Object getItem(int i) {
		return items.get(i);
	}

	@Override
	public long getItemId(int i) {
		// The position itself serves as the id.
		return i;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		View inflatedRow = null;
		HistoryViewHolder holder = null;
		HistoryItem item = (HistoryItem) items.get(position);
		if (row == null) {
			holder = new HistoryViewHolder();
			LayoutInflater layoutInflater = LayoutInflater.from(getContext());
			row = layoutInflater.inflate(R.layout.history_item, parent, false);
			inflatedRow = row;
			holder.inputText = row.findViewById(R.id.list_item_input_text);
			holder.translatedText = row.findViewById(R.id.list_item_translate_text);
			row.setTag(holder);
		} else {
			holder = (HistoryViewHolder) row.getTag();
		}
		// A new listener is made on every bind, so a reused row opens the entry now shown in it,
		// not the one it held before.
		row.setOnClickListener(new HistoryItemClickListener(this, item));
		// Newly inflated rows slide in from the side the list is scrolling towards
		Animation animation = AnimationUtils.loadAnimation(context,
				position > lastPosition ? R.anim.up_from_bottom
						: R.anim.down_from_top);
		// Recycled rows are not animated. For example, binding position 5 after 3 picks
		// up_from_bottom, and position 2 after 5 picks down_from_top.
		if (inflatedRow != null) {
			inflatedRow.startAnimation(animation);
		}
		lastPosition = position;
		if (holder != null) {
			holder.inputText.setText(item.inputText);
			holder.translatedText.setText(item.translatedText);
		}
		return row;
	}

	public HistoryAdapter(ArrayList<HistoryItem> histList, Context context) {
		super(context, R.layout.history_item, histList);
		this.items.addAll(histList);
		this.context=context;
	}

	@Override
	public int getCount() {
		return items.size();
	}

}
