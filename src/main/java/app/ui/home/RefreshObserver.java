/*
 * Receives a MySecretDetailViewState through a(Object) and pushes it into the fragment's binding
 * via n, then calls the binding's d.
 */
package app.ui.home;

import androidx.lifecycle.r_2;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RefreshObserver implements SwipeRefreshLayout.h_2, r_2 {
    public final MySecretDetailFragment fragment;

    @Override
    public void a(Object t) {
        MySecretDetailFragment fragment = this.fragment;
        // Anything other than a MySecretDetailViewState arriving here throws ClassCastException.
        MySecretDetailViewState it = (MySecretDetailViewState) t;
        MySecretDetailFragment.Companion companion = MySecretDetailFragment.Companion;
        w.e_2.e(fragment, "this$0");
        fragment.getBinding().n(it);
        fragment.getBinding().d();
    }

    public RefreshObserver(MySecretDetailFragment fragment, int i2) {
        this.fragment = fragment;
    }
}
