/*
 * Declares a single method, so a lambda can implement it, as the example does.
 */
package app.newfolder;

/**
 * Listener that is told the accepted name of a new folder.
 */
public interface NewFolderReceiver extends NewFolderDialogFragment.FolderNameListener {

  void onNewFolder(String name);
}
