/*
 * Collects view ids as int constants, the keys that findViewById takes to locate a view in an
 * inflated layout. NewFolderShowListener reads edit_text from here to find the name field of the
 * new-folder dialog. Most fields are set inline, while thirteen blank finals get their values in
 * the static block at the end, so those thirteen are resolved at run time rather than copied into
 * the classes that use them.
 */
package app.newfolder;

/**
 * Holds only static members; each value has to match the id of a view in the layout being
 * searched, or findViewById returns null for it.
 */
public final class ViewIds {
	/**
	 * An inline value like this is a compile-time constant, so a class that reads it keeps its own
	 * copy of the number from when that class was compiled.
	 */
	public static final int action0 = 2131296265;
	public static final int action_bar = 2131296266;
	public static final int action_bar_activity_content = 2131296267;
	public static final int action_bar_container = 2131296268;
	public static final int action_bar_root = 2131296269;
	public static final int action_bar_spinner = 2131296270;
	public static final int action_bar_subtitle = 2131296271;
	public static final int action_bar_title = 2131296272;
	public static final int action_context_bar = 2131296274;
	public static final int action_divider = 2131296275;
	public static final int action_menu_divider = 2131296277;
	public static final int action_menu_presenter = 2131296278;
	public static final int action_mode_bar = 2131296279;
	public static final int action_mode_bar_stub = 2131296280;
	public static final int action_mode_close_button = 2131296281;
	public static final int activity_chooser_view_content = 2131296284;
	public static final int add = 2131296291;
	public static final int alertTitle = 2131296294;
	public static final int always = 2131296298;
	public static final int beginning = 2131296303;
	public static final int bottom = 2131296305;
	public static final int buttonPanel = 2131296308;
	public static final int cancel_action = 2131296309;
	/**
	 * Blank final: its only assignment is in the static block, and the first read of any such
	 * field runs that block, which sets all thirteen together.
	 */
	public static final int checkbox;
	public static final int chronometer = 2131296317;
	public static final int collapseActionView = 2131296321;
	public static final int contentPanel = 2131296326;
	public static final int custom = 2131296335;
	public static final int customPanel = 2131296336;
	public static final int decor_content_parent = 2131296338;
	public static final int default_activity_button = 2131296339;
	public static final int disableHome = 2131296345;
	public static final int divider = 2131296346;
	public static final int edit_query = 2131296348;
	/**
	 * Looked up by NewFolderShowListener.onShow in the dialog window; if no view in the inflated
	 * layout has this id, onShow throws a NullPointerException with its own message.
	 */
	public static final int edit_text;
	public static final int end = 2131296355;
	public static final int end_padder = 2131296356;
	public static final int expand_activities_button = 2131296364;
	public static final int expanded_menu = 2131296366;
	public static final int fragment;
	public static final int home = 2131296381;
	public static final int homeAsUp = 2131296382;
	public static final int icon = 2131296383;
	public static final int ifRoom = 2131296386;
	public static final int image = 2131296387;
	public static final int info = 2131296417;
	public static final int item_icon;
	public static final int item_touch_helper_previous_elevation = 2131296420;
	public static final int line1 = 2131296437;
	public static final int line3 = 2131296438;
	public static final int listMode = 2131296441;
	public static final int list_item = 2131296444;
	public static final int media_actions = 2131296467;
	public static final int middle = 2131296473;
	public static final int multiply = 2131296477;
	public static final int never = 2131296489;
	/**
	 * This and most of the nnf_ fields after it are blank finals assigned in the static block;
	 * nnf_buttons_container and nnf_item_container are the inline exceptions.
	 */
	public static final int nnf_action_createdir;
	public static final int nnf_button_cancel;
	/**
	 * Not the same entry as nnf_buttons_container below: the names differ by one letter, the
	 * values differ, and that one is set inline.
	 */
	public static final int nnf_button_container;
	public static final int nnf_button_ok;
	public static final int nnf_button_ok_newfile;
	public static final int nnf_buttons_container = 2131296495;
	public static final int nnf_current_dir;
	/**
	 * Set inline, unlike nnf_newfile_button_container beside it, so it stays a compile-time
	 * constant.
	 */
	public static final int nnf_item_container = 2131296497;
	public static final int nnf_newfile_button_container;
	public static final int nnf_picker_toolbar;
	public static final int nnf_text_filename;
	public static final int none = 2131296501;
	public static final int normal = 2131296502;
	public static final int parentPanel = 2131296514;
	public static final int progress_circular = 2131296521;
	public static final int progress_horizontal = 2131296522;
	public static final int radio = 2131296523;
	public static final int screen = 2131296535;
	public static final int scrollIndicatorDown = 2131296537;
	public static final int scrollIndicatorUp = 2131296538;
	public static final int scrollView = 2131296539;
	public static final int search_badge = 2131296542;
	public static final int search_bar = 2131296543;
	public static final int search_button = 2131296544;
	public static final int search_close_btn = 2131296545;
	public static final int search_edit_frame = 2131296546;
	public static final int search_go_btn = 2131296547;
	public static final int search_mag_icon = 2131296548;
	public static final int search_plate = 2131296549;
	public static final int search_src_text = 2131296550;
	public static final int search_voice_btn = 2131296551;
	public static final int select_dialog_listview = 2131296552;
	public static final int shortcut = 2131296556;
	public static final int showCustom = 2131296557;
	public static final int showHome = 2131296558;
	public static final int showTitle = 2131296559;
	public static final int spacer = 2131296567;
	public static final int split_action_bar = 2131296569;
	public static final int src_atop = 2131296572;
	public static final int src_in = 2131296573;
	public static final int src_over = 2131296574;
	public static final int status_bar_latest_event_content = 2131296577;
	public static final int submenuarrow = 2131296580;
	public static final int submit_area = 2131296581;
	public static final int tabMode = 2131296586;
	public static final int text = 2131296590;
	public static final int text2 = 2131296591;
	public static final int textSpacerNoButtons = 2131296592;
	public static final int time = 2131296599;
	public static final int title = 2131296600;
	public static final int title_template = 2131296602;
	public static final int top = 2131296603;
	public static final int topPanel = 2131296605;
	public static final int up = 2131296635;
	public static final int useLogo = 2131296636;
	public static final int withText = 2131296641;
	public static final int wrap_content = 2131296643;

	static {
		// Runs once, when ViewIds is first initialized; each blank final above must be assigned
		// exactly once here or the class does not compile. Fields set this way cannot be case
		// labels in a switch over view ids.
		checkbox = 2131296316;
		// The value NewFolderShowListener passes to findViewById for the folder-name field.
		edit_text = 2131296349;
		fragment = 2131296375;
		item_icon = 2131296419;
		nnf_action_createdir = 2131296490;
		nnf_button_cancel = 2131296491;
		nnf_button_container = 2131296492;
		nnf_button_ok = 2131296493;
		nnf_button_ok_newfile = 2131296494;
		nnf_current_dir = 2131296496;
		nnf_newfile_button_container = 2131296498;
		nnf_picker_toolbar = 2131296499;
		nnf_text_filename = 2131296500;
	}
}
