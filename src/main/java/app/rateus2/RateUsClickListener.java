/*
 * Handles the two buttons of the rate-us dialog: both store a RateUsActionData under
 * "RATE_US_DATA" with a flag and the current time, then dismiss the dialog. Kind 0 stores false;
 * any other kind stores true and also opens a store page through an ACTION_VIEW intent on a market
 * URI.
 */
package app.rateus2;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.common.ImageBindingAdapters;

import app.rateus.RateUsActionData;

public final class RateUsClickListener implements View.OnClickListener {
   // 0 declines rating, any other value opens the store page
   public final int kind;
   public final RateUsDialogFragment fragment;

   public RateUsClickListener(RateUsDialogFragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View it) {
      switch (this.kind) {
         case 0: {
            RateUsDialogFragment dialog = this.fragment;
            ((RateUsViewModel)dialog.getViewModel()).rateUsPreferences.store.put("RATE_US_DATA", new RateUsActionData(false, ImageBindingAdapters.now()));
            dialog.dismiss();
            return;
         }
         default: {
            RateUsDialogFragment dialog = this.fragment;
            ((RateUsViewModel)dialog.getViewModel()).rateUsPreferences.store.put("RATE_US_DATA", new RateUsActionData(true, ImageBindingAdapters.now()));
            // startActivity throws ActivityNotFoundException when no installed app handles the
            // market scheme, and then the dialog is not dismissed.
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.example.app"));
            dialog.startActivity(intent);
            dialog.dismiss();
            return;
         }
      }
   }
}
