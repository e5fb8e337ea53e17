/**
 * Stand-in for the support library's DialogFragment: android.app.DialogFragment, with mCalled the
 * support Fragment's flag, which a subclass's onAttach(Activity) sets in place of calling super;
 * the framework is then told that the call came through.
 */
package android.support.v4.app;

import android.content.Context;

public class DialogFragment extends android.app.DialogFragment {
  public boolean mCalled;

  @Override
  public void onAttach(Context context) {
    mCalled = false;
    super.onAttach(context);
    if (mCalled) {
      super.onAttach(getActivity());
    }
  }
}
