package app.newfolder;

public final class LayoutIds {

  /**
   * Assigned in the static block, so readers fetch it at runtime instead of inlining it.
   */
  public static final int picker_actions;

  static {
    picker_actions = 2131558401;
  }
}
