/*
 * Backs the language list with a filterable adapter: allLanguages keeps the full set, and
 * languages holds what the filter last published. The filter builds a subset by name on a worker
 * thread. On the UI thread it swaps that subset in and refills the ArrayAdapter's own backing
 * list. Each row shows the language name and a tick when the entry is flagged selected.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;

import app.history.LanguageEntry;

import com.lorleria.pdf.translator.tools.zone.R;

import java.util.ArrayList;

public class LanguageAdapter extends ArrayAdapter {

	private static class LanguageViewHolder {
		public ImageView tickView;
		public TextView nameView;
	}
	/**
	 * The match is a case-insensitive substring test on entry.name. For example, "EN" becomes
	 * "en" and matches both "English" and "French".
	 */
	public class LanguageFilter extends Filter {
		@SuppressWarnings({ "unchecked" })
		@Override
		public FilterResults performFiltering(CharSequence constraint) {
			FilterResults result = new FilterResults();
			// A null or empty constraint returns the full list, so clearing the search restores
			// every language.
			if (constraint != null && constraint.toString().length() > 0) {
				constraint = constraint.toString().toLowerCase();
				ArrayList<LanguageEntry> filtered = new ArrayList<LanguageEntry>();
				// Matches keep the order they have in the full list.
				for (int i = 0, l = getAllLanguages().size(); i < l; i++) {
					LanguageEntry entry = getAllLanguages().get(i);
					if (entry.name.toLowerCase().contains(constraint)){
						filtered.add(entry);
					}
				}
				result.count = filtered.size();
				result.values = filtered;
			} else {
				synchronized (this) {
					result.values = getAllLanguages();
					result.count = getAllLanguages().size();
				}
			}
			return result;
		}

		@SuppressWarnings("unchecked")
		@Override
		public void publishResults(CharSequence constraint,
				FilterResults results) {
			// After an empty query, languages refers to the allLanguages list itself rather than
			// to a copy.
			setLanguages((ArrayList<LanguageEntry>) results.values);
			notifyDataSetChanged();
			// clear and add act on the list that ArrayAdapter holds and refill it from the
			// published entries, while getCount, getItem and getView read languages.
			clear();
			for (int i = 0, l = getLanguages().size(); i < l; i++) {
				add(getLanguages().get(i));
			}
			notifyDataSetInvalidated();
		}

	}
	public Context context;
	/**
	 * The entries currently displayed; each published filter result replaces this list wholesale.
	 */
	public ArrayList<LanguageEntry> languages=new ArrayList<LanguageEntry>();
	/**
	 * Separate copy of the constructor's list that filtering never changes, so every query
	 * searches the complete set.
	 */
	public ArrayList<LanguageEntry> allLanguages;
	public LanguageFilter filter;

	/**
	 * Holds the last position bound in getView, not a user choice, and is used only to pick the
	 * row animation; it starts at -1.
	 */
	public int selectedPosition=-1;

	@Override
	public Object getItem(int i) {
		return languages.get(i);
	}

	private ArrayList<LanguageEntry> getAllLanguages() {
		return allLanguages;
	}

	private ArrayList<LanguageEntry> getLanguages() {
		return languages;
	}
	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public Filter getFilter() {
		// The filter is made on first request and reused for all later queries.
		if (filter == null) {
			filter = new LanguageFilter();
		}

		return filter;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		View inflatedRow = null;
		LanguageViewHolder holder = null;
		LanguageEntry item = languages.get(position);
		if (row == null) {
			holder = new LanguageViewHolder();
			LayoutInflater layoutInflater = LayoutInflater.from(getContext());
			row = layoutInflater.inflate(R.layout.language_item, parent, false);
			inflatedRow = row;
			holder.tickView = row.findViewById(R.id.list_item_tick);
			holder.nameView = row.findViewById(R.id.list_item_language_name);
			row.setTag(holder);
		} else {
			holder = (LanguageViewHolder) row.getTag();
		}
		// Newly inflated rows slide in from the side the list is scrolling towards
		Animation animation = AnimationUtils.loadAnimation(context,
				position > selectedPosition ? R.anim.up_from_bottom
						: R.anim.down_from_top);
		// Only freshly inflated rows animate. Binding position 7 after 4 picks up_from_bottom, and
		// position 2 after 7 picks down_from_top.
		if (inflatedRow != null) {
			inflatedRow.startAnimation(animation);
		}
		selectedPosition = position;
		if (holder != null) {

			// Both branches set the tick, because a reused row may still show the previous entry's
			// state.
			if (item.selected) {
				holder.tickView.setVisibility(View.VISIBLE);
			} else {
				holder.tickView.setVisibility(View.GONE);
			}
			holder.nameView.setText(item.name);
		}
		return row;
	}

	/**
	 * The given list is copied twice, into languages and allLanguages, while ArrayAdapter keeps
	 * the original list for clear and add.
	 */
	public LanguageAdapter(ArrayList<LanguageEntry> languages, Context context) {
		super(context, R.layout.language_item, languages);
		this.languages.addAll(languages);
		this.allLanguages=new ArrayList<LanguageEntry>();
		this.allLanguages.addAll(languages);
		this.context = context;
	}
	@Override
	public int getCount() {
		return languages.size();
	}

	private void setLanguages(ArrayList<LanguageEntry> languages) {
		this.languages = languages;
	}
}
