/*
 * Spinner adapter that builds each row, both the closed view and the drop-down, from a
 * SortOption's label and drawable name. getView and getDropDownView both delegate to bindView.
 * bindView inflates sortby_spinner_item, finds the icon id by name through Resources, and fills in
 * the image and the text.
 */
package app.pdf.translator.listeners;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.history.SortOption;

import com.lorleria.pdf.translator.tools.zone.R;

import java.util.ArrayList;

/**
 * Adapter for the sort spinner. The list must hold SortOption objects even though the type
 * says String.
 */
public class SortByAdapter extends ArrayAdapter<String>
{

	/**
	 * Holds the option most recently bound by bindView, not the one the user picked; it changes
	 * every time any row is drawn.
	 */
	public SortOption selectedSort = null;

	public Resources resources;

	/**
	 * The same list that is passed to the ArrayAdapter superclass; bindView indexes it directly by
	 * position.
	 */
	public ArrayList sortItems;
	public LayoutInflater inflater;
	public Activity activity;

	public SortByAdapter(Activity activity, int textViewResourceId, ArrayList objects, Resources resources)
	{
		super(activity, textViewResourceId, objects);
		this.activity = activity;
		sortItems = objects;
		this.resources = resources;
		inflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public View getDropDownView(int position, View convertView, ViewGroup parent)
	{
		return bindView(position, convertView, parent);
	}

	public View getView(int position, View convertView, ViewGroup parent)
	{
		return bindView(position, convertView, parent);
	}

	public View bindView(int pos, View view, ViewGroup parent)
	{

		// A new row is inflated on every call and the passed-in view is never reused, so each bind
		// costs one inflation.
		View row = inflater.inflate(R.layout.sortby_spinner_item, parent, false);
		selectedSort = null;

		// Every list element must be a SortOption or this cast throws ClassCastException; pos
		// ranges from 0 to the list size minus one.
		selectedSort = (SortOption) sortItems.get(pos);

		// image resolved from the item's drawable name
		String imgName = ":drawable/" + selectedSort.icon;
		// The name resolves as "<package>:drawable/<icon>". getIdentifier returns 0 when no
		// such drawable exists.
		int imageResource = resources.getIdentifier(activity.getPackageName() + imgName, null, null);

		ImageView imageView = row.findViewById(R.id.sort_image);
		TextView sortTxt = row.findViewById(R.id.sort_by);

		sortTxt.setText(selectedSort.label);

		imageView.setImageResource(imageResource);

		return row;
	}


}
