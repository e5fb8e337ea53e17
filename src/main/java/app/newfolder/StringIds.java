/*
 * Holds string resource ids as int constants for lookup through Context.getText or getString;
 * NewFolderDialogFragment reads nnf_new_folder from here for its dialog title. Most values are
 * written inline, but four are assigned in the static block below, which changes how Java treats
 * them.
 */
package app.newfolder;

public final class StringIds {

  /**
   * An id initialized inline like this is a compile-time constant, so code that uses it gets the
   * number copied in when it is compiled.
   */
  public static final int abc_action_bar_home_description = 2131623944;
  public static final int abc_action_bar_up_description = 2131623945;
  public static final int abc_action_menu_overflow_description = 2131623946;
  public static final int abc_action_mode_done = 2131623947;
  public static final int abc_activity_chooser_view_see_all = 2131623948;
  public static final int abc_activitychooserview_choose_application = 2131623949;
  public static final int abc_capital_off = 2131623950;
  public static final int abc_capital_on = 2131623951;
  public static final int abc_font_family_body_1_material = 2131623952;
  public static final int abc_font_family_body_2_material = 2131623953;
  public static final int abc_font_family_button_material = 2131623954;
  public static final int abc_font_family_caption_material = 2131623955;
  public static final int abc_font_family_display_1_material = 2131623956;
  public static final int abc_font_family_display_2_material = 2131623957;
  public static final int abc_font_family_display_3_material = 2131623958;
  public static final int abc_font_family_display_4_material = 2131623959;
  public static final int abc_font_family_headline_material = 2131623960;
  public static final int abc_font_family_menu_material = 2131623961;
  public static final int abc_font_family_subhead_material = 2131623962;
  public static final int abc_font_family_title_material = 2131623963;
  public static final int abc_search_hint = 2131623974;
  public static final int abc_searchview_description_clear = 2131623975;
  public static final int abc_searchview_description_query = 2131623976;
  public static final int abc_searchview_description_search = 2131623977;
  public static final int abc_searchview_description_submit = 2131623978;
  public static final int abc_searchview_description_voice = 2131623979;
  public static final int abc_shareactionprovider_share_with = 2131623980;
  public static final int abc_shareactionprovider_share_with_application = 2131623981;
  public static final int abc_toolbar_collapse_description = 2131623982;
  /**
   * Declared blank and final, so the static block must assign it exactly once; the compiler
   * rejects any path that leaves it unset.
   */
  public static final int nnf_create_folder_error;
  public static final int nnf_filename = 2131624056;
  public static final int nnf_name = 2131624057;
  public static final int nnf_need_valid_filename = 2131624058;
  /**
   * Read by NewFolderDialogFragment as the id of the dialog title text.
   */
  public static final int nnf_new_folder;
  public static final int nnf_permission_external_write_denied;
  public static final int nnf_select_something_first;
  public static final int search_menu_title = 2131624086;
  public static final int status_bar_notification_info_overflow = 2131624097;

  static {
    // Because these four are set here rather than by initializer, they are not compile-time
    // constants: other classes read them at run time instead of copying the number in, and they
    // cannot serve as switch case labels or annotation values.
    nnf_create_folder_error = 2131624055;
    nnf_new_folder = 2131624059;
    nnf_permission_external_write_denied = 2131624060;
    nnf_select_something_first = 2131624061;
  }
}
