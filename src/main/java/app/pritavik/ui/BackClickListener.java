/*
 * Handles clicks on the detail screen by either leaving the screen through the host activity's
 * back handling or opening the fragment's pro bottom sheet, with the choice fixed by kind at
 * construction.
 */
package app.pritavik.ui;

import android.view.View;

import androidx.activity.ComponentActivity;

public final class BackClickListener implements View.OnClickListener {
   // 0 and values above 2 navigate back, 1 and 2 open the pro bottom sheet.
   public final int kind;
   public final PritaVikDetailFragment fragment;

   @Override
   public final void onClick(final View view) {
      final int kind = this.kind;
      if (kind == 0) {
         // The activity is null while the fragment is not attached, and then the click does
         // nothing.
         final ComponentActivity activity = this.fragment.getActivity();
         if (activity != null) {
            activity.onBackPressed();
         }
      } else if (kind == 1) {
         final PritaVikDetailFragment pritaVikDetailFragment = this.fragment;
         // Kinds 1 and 2 behave the same here, because both open the pro bottom sheet.
         pritaVikDetailFragment.openProBottomSheet();
      } else if (kind == 2) {
         final PritaVikDetailFragment pritaVikDetailFragment = this.fragment;
         pritaVikDetailFragment.openProBottomSheet();
      } else {
         // The same as kind 0, so negative values and values above 2 also navigate back.
         final ComponentActivity activity = this.fragment.getActivity();
         if (activity != null) {
            activity.onBackPressed();
         }
      }
   }

   public BackClickListener(final PritaVikDetailFragment fragment, final int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }
}
