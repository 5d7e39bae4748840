/*
 * Abstract data-binding holder for a detail screen whose content is driven by a
 * MySecretDetailViewState. The constructor receives the views of the layout and keeps fourteen of
 * them as public final fields, so screen code can reach them directly without looking them up.
 * Subclasses implement setDetailModel to apply a new state to those views.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.home.MySecretDetailViewState;

import com.google.android.material.appbar.AppBarLayout;

public abstract class DetailScreenBinding extends ViewDataBinding {
    /**
     * Latest state given to the binding; the subclass reads it when it rebinds, and it is null
     * until something assigns it.
     */
    public MySecretDetailViewState detailModel;

    public final RelativeLayout actionLayout;
    public final AppCompatImageView avatarImage;
    public final TextView bioText;
    public final AppCompatTextView emptyText;
    public final LinearLayout contentLayout;
    public final RelativeLayout followersLayout;
    public final RelativeLayout followingLayout;
    public final TextView fullNameText;
    public final SwipeRefreshLayout refreshLayout;
    public final RelativeLayout postsLayout;
    public final AppCompatTextView statusText;
    public final RelativeLayout privateProfilePhoto;
    public final RelativeLayout profileViewProfilePhoto;
    public final RecyclerView recyclerView;
    /**
     * The parameters arrive in layout order, which differs from the field order, and the
     * assignments below pair each field with its view by name. Adding a view therefore means
     * changing both this signature and the subclass call that supplies the arguments.
     */
    public DetailScreenBinding(Object obj, View view, int localFieldCount, AppBarLayout appBarLayout, TextView fullNameView, TextView bioView, AppCompatImageView avatarView, AppCompatImageView secondImage, AppCompatImageView thirdImage, AppCompatImageView fourthImage, AppCompatImageView fifthImage, RelativeLayout followersView, RelativeLayout followingView, RelativeLayout thirdLayout, LinearLayout firstRow, LinearLayout secondRow, RelativeLayout postsView, RelativeLayout actionView, RelativeLayout sixthLayout, LinearLayout contentView, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout, AppCompatTextView emptyView, AppCompatTextView statusView) {
        super(obj, view, localFieldCount);
        bioText = bioView;
        avatarImage = avatarView;
        followersLayout = followersView;
        followingLayout = followingView;
        postsLayout = postsView;
        actionLayout = actionView;
        fullNameText = fullNameView;
        contentLayout = contentView;
        refreshLayout = swipeRefreshLayout;
        emptyText = emptyView;
        statusText = statusView;
        // The third and sixth RelativeLayout arguments become the two profile-photo containers.
        privateProfilePhoto = thirdLayout;
        profileViewProfilePhoto = sixthLayout;
        this.recyclerView = recyclerView;
    }
    public abstract void setDetailModel(MySecretDetailViewState mySecretDetailViewState);
}
