/**
 * Stand-in for the file picker's Utils: getSelectedFilesFromResult(Intent) the Uris a picker
 * returned, getFileForUri(Uri) the File behind a file:// Uri.
 */
package com.nononsenseapps.filepicker;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class Utils {

  public static List<Uri> getSelectedFilesFromResult(Intent data) {
    List<Uri> files = new ArrayList<>();
    ClipData clip = data.getClipData();
    if (data.getData() != null) {
      files.add(data.getData());
    } else if (clip != null) {
      for (int i = 0; i < clip.getItemCount(); i++) {
        files.add(clip.getItemAt(i).getUri());
      }
    }
    return files;
  }

  public static File getFileForUri(Uri uri) {
    return new File(uri.getPath());
  }
}
