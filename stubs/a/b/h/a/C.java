/**
 * Stand-in for the file picker's and the cropper's static helpers (obfuscated name a.b.h.a.C):
 * a(Intent) the Uris a picker returned, b(Uri) the File behind a file:// Uri, a(Uri) the crop
 * request builder app.crop.e for an image.
 */
package a.b.h.a;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class C {

  public static List<Uri> a(Intent data) {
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

  public static File b(Uri uri) {
    return new File(uri.getPath());
  }

  public static app.crop.e a(Uri uri) {
    return new app.crop.e(uri);
  }
}
