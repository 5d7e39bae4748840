/*
 * Binds an AuthActivityViewState to an auth screen, where the state's authState decides the info
 * card's state and whether the loading view shows. setAuthState stores the state in the inherited
 * mAuthState, sets value 1 in dirtyFlags and requests a rebind. executeBindings then swaps the
 * flags out under the lock and applies both results together. The web view, walkthrough layout and
 * view pager are only located here and handed to the superclass.
 */
package app.binding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.talmetec.inreports.R;
import com.talmetec.inreports.common.ui.view.info.InfoCardDisplayerLayout;

import app.auth.AuthState;
import app.auth.AuthActivityViewState;
import app.ui.infocard.InfoCardState;

public class AuthWalkThroughBinding extends ActivityAuthWebviewBinding {

    /**
     * Maps view ids to buffer slots for mapBindings: the web view goes to 3, the walkthrough
     * layout to 4 and the view pager to 5, while slots 0 to 2 are filled from binding tags.
     */
    public static final SparseIntArray viewIdIndex = new SparseIntArray();

    public final View loadingView;

    /**
     * At -1 every bit is dirty, until the constructor's invalidateAll sets it to 2.
     */
    public long dirtyFlags = -1;

    static {
        viewIdIndex.put(R.id.webViewAuth, 3);
        viewIdIndex.put(R.id.layoutWalkThrough, 4);
        viewIdIndex.put(R.id.viewPagerWalkThrough, 5);
    }

    public AuthWalkThroughBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewIdIndex));
    }

    // Takes the views mapped once by the public constructor.
    private AuthWalkThroughBinding(DataBindingComponent bindingComponent, View root, Object[] buffer) {
        super(bindingComponent, root, 0,
                (InfoCardDisplayerLayout) buffer[2],
                (LinearLayout) buffer[4],
                (ViewPager) buffer[5],
                (WebView) buffer[3]);
        RelativeLayout ROOT = (RelativeLayout) buffer[0];

        // Clears the tags that mapBindings read, on the info card and the root layout.
        this.infoCard.setTag(null);
        ROOT.setTag(null);

        this.loadingView = (View) buffer[1];
        this.loadingView.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long flags;

        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }

        AuthActivityViewState authViewState = mAuthState;
        // 0 is View.VISIBLE, so with no state set the loading view is shown and the card receives
        // null.
        int loadingVisibility = 0;
        InfoCardState infoCardState = null;

        if ((flags & 3) != 0 && authViewState != null) {
            final Context context = getRoot().getContext();
            final AuthState authState = authViewState.authState;
            // Loading (the web sign-in done, SuccessState) and success (the account loaded,
            // FlagState) take their text from string resources, and an error (UrlState) keeps its
            // own message. Any other AuthState leaves infoCardState null.
            if (authState instanceof AuthState.SuccessState) {
                final String message = context.getString(R.string.info_card_auth_loading);
                infoCardState = new InfoCardState.LoadingState(message);
            } else if (authState instanceof AuthState.FlagState) {
                final String message = context.getString(R.string.info_card_auth_success);
                infoCardState = new InfoCardState.SuccessState(message);
            } else if (authState instanceof AuthState.UrlState) {
                final String message = ((AuthState.UrlState) authState).getUrl();
                infoCardState = new InfoCardState.ErrorState(message);
            }
            // Example: SuccessState shows the loading view, while FlagState or UrlState hides it
            // with GONE.
            loadingVisibility = (authViewState.authState instanceof AuthState.SuccessState) ? View.VISIBLE : View.GONE;
        }

        // Runs for invalidateAll (2) or setAuthState (1), even when the state is null, so both
        // views are reset together.
        if ((flags & 3) != 0) {
            this.infoCard.setState(infoCardState);
            this.loadingView.setVisibility(loadingVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0)
                return true;
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 2 makes the next executeBindings apply both views.
            dirtyFlags = 2L;
        }

        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled = false;

        // Variable id 17 is the only one handled; any other id returns false.
        if (17 == variableId) {
            handled = true;
            AuthActivityViewState authViewState = (AuthActivityViewState) variable;
            setAuthState(authViewState);
        }

        return handled;
    }

    @Override
    public void setAuthState(AuthActivityViewState authViewState) {
        mAuthState = authViewState;

        synchronized (this) {
            dirtyFlags |= 1;
        }

        notifyPropertyChanged(17);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
