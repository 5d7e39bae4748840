/*
 * Handles clicks for a fragment and picks its action from a kind code fixed at construction. Kind
 * 0 navigates back. Kind 1 and every other value open the pro paywall. Each case runs the same
 * check on the owner before acting, and only the final call differs.
 */
package fenmetro;

import android.view.View;

import app.click.BaseFragment;

public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    public final FenmeTroFragment owner;

    @Override
    public final void onClick(View view) {
        // Only kind 0 navigates back. Any unlisted kind falls through to the default branch and
        // opens the paywall, the same as kind 1.
        switch (kind) {
            case 0: {
                BaseFragment baseFragment = this.owner;
                int initialValue = FenmeTroFragment.initialValue;
                w.e_2.e(baseFragment, "this$0");
                baseFragment.goBack();
                break;
            }
            case 1: {
                FenmeTroFragment tooSlowFragment = this.owner;
                int initialValue = FenmeTroFragment.initialValue;
                w.e_2.e(tooSlowFragment, "this$0");
                tooSlowFragment.openProPaywall();
                break;
            }
            default: {
                FenmeTroFragment fenmeTroFragment = this.owner;
                int initialValue = FenmeTroFragment.initialValue;
                w.e_2.e(fenmeTroFragment, "this$0");
                fenmeTroFragment.openProPaywall();
                break;
            }
        }
    }

    public ClickHandler(FenmeTroFragment fenmeTroFragment, int kind) {
        this.kind = kind;
        this.owner = fenmeTroFragment;
    }
}
