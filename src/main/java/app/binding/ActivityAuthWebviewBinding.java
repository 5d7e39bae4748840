/*
 * Holds the auth screen's sign-in web view, walk-through layout and pager, and info card as final
 * fields, along with an AuthActivityViewState in mAuthState. A subclass implements setAuthState.
 * getAuthState only returns mAuthState, which stays null until it is assigned.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.talmetec.inreports.common.ui.view.info.InfoCardDisplayerLayout;

import app.auth.AuthActivityViewState;

/**
 * Base binding of activity_auth_webview: the sign-in web view, the walk-through pager under it and
 * the info card, fed by one AuthActivityViewState.
 */
public abstract class ActivityAuthWebviewBinding extends ViewDataBinding {

    public final InfoCardDisplayerLayout infoCard;
    public final LinearLayout layoutWalkThrough;
    public final ViewPager viewPagerWalkThrough;
    public final WebView webViewAuth;

    protected AuthActivityViewState mAuthState;

    /**
     * The four views come from the subclass and are stored as given. The final fields mean they
     * can never be replaced later. bindingComponent, root and localFieldCount go unchanged to
     * ViewDataBinding.
     */
    protected ActivityAuthWebviewBinding(Object bindingComponent, View root, int localFieldCount,
            InfoCardDisplayerLayout infoCard, LinearLayout layoutWalkThrough,
            ViewPager viewPagerWalkThrough, WebView webViewAuth) {
        super(bindingComponent, root, localFieldCount);
        this.infoCard = infoCard;
        this.layoutWalkThrough = layoutWalkThrough;
        this.viewPagerWalkThrough = viewPagerWalkThrough;
        this.webViewAuth = webViewAuth;
    }

    public abstract void setAuthState(AuthActivityViewState authState);

    public AuthActivityViewState getAuthState() {
        return mAuthState;
    }
}
