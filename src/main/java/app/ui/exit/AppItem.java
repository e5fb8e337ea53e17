/*
 * Holds one listed app entry: a title, a package name and a description, each starting as an empty
 * string and set through its setters. The Play Store listeners build store links from packageName.
 */
package app.ui.exit;

import java.util.ArrayList;

/**
 * Class to hold app entries.
 */
public class AppItem {
	static {
		new ArrayList<AppItem>();
		new ArrayList<AppItem>();
	}

	public static void loadEntries(ArrayList<AppItem> list) {
	}

	public static void saveEntries(ArrayList<AppItem> list) {
	}

	public String title = "";

	public String packageName = "";

	public String description = "";

	public void setTitle(String title) {
			this.title = title;
	}

	public void setPackageName(String app) {
			this.packageName = app;
	}

	public void setDescription(String desc) {
			this.description = desc;
	}
}
