package app.newfolder;

public final class LayoutIds {

  /**
   * Assigned in the static block, so readers fetch it at runtime instead of inlining it.
   */
  public static final int nnf_dialog_folder_name;
  public static final int picker_actions;

  static {
    // Pinned in res/values/public.xml, so aapt gives the layout this id.
    nnf_dialog_folder_name = 2131558400;
    picker_actions = 2131558401;
  }
}
