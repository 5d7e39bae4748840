/*
 * Handles clicks on the ActiveTorvaBex screen with one listener class, the constructor id picking
 * the action. Id 0 clears the search by pushing an empty query into the view model's relay and
 * emptying the search field. Id 1, and any other id, opens the pro launch dialog.
 */
package app.storyviewer2;

import android.view.View;

import app.binding.FragmentActiveTorvaBexBinding;

import kotlin.jvm.internal.Intrinsics;

public final class StoryClickListener implements View.OnClickListener {
  public final int id;
  public final ActiveTorvaBexFragment fragment;

  public StoryClickListener(ActiveTorvaBexFragment activeTorvaBexFragment, int id) {
    this.id = id;
    this.fragment = activeTorvaBexFragment;
  }

  @Override
  public final void onClick(View view) {
    switch (this.id) {
      case 0:
        ActiveTorvaBexFragment activeTorvaBexFragment = this.fragment;
        int initialPosition = ActiveTorvaBexFragment.INITIAL_POSITION;
        Intrinsics.checkNotNullParameter(activeTorvaBexFragment, "this$0");
        // Clears the search query and the search field.
        ((ActiveTorvaBexViewModel) activeTorvaBexFragment.getViewModel()).searchQueryRelay.onNext("");
        FragmentActiveTorvaBexBinding binding = activeTorvaBexFragment.binding;
        // The relay emission happens before this check. So with no binding, the view model's query
        // is still cleared before UninitializedPropertyAccessException is thrown.
        if (binding != null) {
          binding.searchEditText.setText("");
          return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
      case 1:
        ActiveTorvaBexFragment activeTorvaBexFragment2 = this.fragment;
        int initialPosition2 = ActiveTorvaBexFragment.INITIAL_POSITION;
        Intrinsics.checkNotNullParameter(activeTorvaBexFragment2, "this$0");
        activeTorvaBexFragment2.showProLaunchDialog();
        return;
      // Any id other than 0 and 1 behaves exactly like id 1.
      default:
        ActiveTorvaBexFragment activeTorvaBexFragment3 = this.fragment;
        int initialPosition3 = ActiveTorvaBexFragment.INITIAL_POSITION;
        Intrinsics.checkNotNullParameter(activeTorvaBexFragment3, "this$0");
        activeTorvaBexFragment3.showProLaunchDialog();
        return;
    }
  }
}
