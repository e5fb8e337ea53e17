/*
 * No logic; the sort listeners pass column and order to the database search.
 */
package app.history;

/**
 * Public mutable holder for a sort option: the column and order to sort by, the spinner label and
 * the name of its "up"/"down" icon.
 */
public class SortOption {
	public String column;
	public String order;
	public String label;
	public String icon;
}
