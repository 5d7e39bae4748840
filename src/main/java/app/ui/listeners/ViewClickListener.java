/*
 * Sends a click to TopTorvaBexFragment according to classId. Id 0 goes back through goBack; every
 * other id opens the pro dialog. One listener class serves several views, each built with its own
 * id.
 */
package app.ui.listeners;

import android.view.View;

import app.click.BaseFragment;

import w.e_2;

public final class ViewClickListener implements View.OnClickListener {
    public final int $r8$classId;
    public final TopTorvaBexFragment owner;

    @Override
    public final void onClick(View view) {
        switch ($r8$classId) {
            case 0: {
                BaseFragment tmp = this.owner;
                int i = TopTorvaBexFragment.DEFAULT_CODE;
                e_2.e(tmp, "this$0");
                tmp.goBack();
                return;
            }
            case 1: {
                TopTorvaBexFragment tmp = this.owner;
                int i = TopTorvaBexFragment.DEFAULT_CODE;
                e_2.e(tmp, "this$0");
                tmp.showProDialog();
                return;
            }
            // Any id other than 0 or 1 lands here and behaves exactly like id 1.
            default: {
                TopTorvaBexFragment tmp = this.owner;
                int i = TopTorvaBexFragment.DEFAULT_CODE;
                e_2.e(tmp, "this$0");
                tmp.showProDialog();
                return;
            }
        }
    }

    public ViewClickListener(TopTorvaBexFragment topTorvaBexFragment, int i) {
        this.$r8$classId = i;
        this.owner = topTorvaBexFragment;
    }
}
