/**
 * Stand-in for the support library's DialogFragment: android.app.DialogFragment, with e() the
 * activity and I the support Fragment's mCalled, which a subclass's onAttach(Activity) sets in
 * place of calling super; the framework is then told that the call came through.
 */
package android.support.v4.app;

import android.content.Context;

public class DialogFragment extends android.app.DialogFragment {
  public boolean I;

  @Override
  public void onAttach(Context context) {
    I = false;
    super.onAttach(context);
    if (I) {
      super.onAttach(getActivity());
    }
  }

  public android.app.Activity e() {
    return getActivity();
  }
}
