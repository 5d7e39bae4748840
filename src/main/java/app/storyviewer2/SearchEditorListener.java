/*
 * Hides the soft keyboard when the search field fires the IME search action, and reports that
 * action as handled so the default editor behavior is skipped; every other action is left
 * unhandled.
 */
package app.storyviewer2;

import android.view.KeyEvent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.common.CommonUtils;

import kotlin.jvm.internal.Intrinsics;

public final class SearchEditorListener implements TextView.OnEditorActionListener {
  public final ActiveTorvaBexFragment fragment;

  public SearchEditorListener(ActiveTorvaBexFragment activeTorvaBexFragment) {
    this.fragment = activeTorvaBexFragment;
  }

  @Override
  public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
    Fragment fragment = this.fragment;
    int initialPosition = ActiveTorvaBexFragment.INITIAL_POSITION;
    Intrinsics.checkNotNullParameter(fragment, "this$0");
    boolean handled;
    // 3 is the IME "search" action.
    if (actionId == 3) {
      FragmentActivity activity = fragment.getActivity();
      // A detached fragment has no activity, so the keyboard stays open, yet the action still
      // counts as handled.
      if (activity != null) {
        CommonUtils.hideKeyboard(activity);
      }
      handled = true;
    } else {
      handled = false;
    }
    return handled;
  }
}
