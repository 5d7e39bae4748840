/*
 * A single shared listener whose click handler does no navigation, reporting or view change.
 */
package app.ui.support;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener instance = new NoOpClickListener();

    @Override
    public final void onClick(View view) {
        int i = InsightsFragment.DEFAULT_TAB;
    }
}
