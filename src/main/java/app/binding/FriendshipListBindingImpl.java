/*
 * Binds a FriendshipListViewState to the friendship list layout: the title text comes from the
 * view state's friendship state, and the swipe-refresh spinner follows whether the user list
 * resource is loading. setViewState and invalidateAll each set a dirty bit and ask for a rebind;
 * executeBindings later takes and clears the bits under the object lock and pushes the computed
 * values to the views. No observable fields are tracked, so changes made inside the view state
 * show only after setViewState or invalidateAll is called again.
 */
package app.binding;

import kotlin.NoWhenBranchMatchedException;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.text.TextViewSetter;
import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.friendship.FriendshipListViewState;
import app.friendship.list.FriendshipUserListItemViewState;
import app.resource.Resource;

import com.talmetec.inreports.R;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;

public class FriendshipListBindingImpl extends FriendshipListBinding
{
  /**
   * Slots 3 to 5 of the six-slot bindings array are found by these view ids; slots 0 to 2 (the
   * root, the title text and the swipe refresh) are filled by mapBindings without this map and are
   * untagged in the constructor.
   */
  public static final SparseIntArray viewIdMap;

  static
  {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.appBarLayout, 3); // 6 total
    viewIdMap.put(R.id.imageViewBack, 4); // 6 total
    viewIdMap.put(R.id.recyclerViewFriendshipList, 5); // 6 total
  }

  public final SwipeRefreshLayout swipeRefresh;
  /**
   * Bit 0x1 means a new view state and 0x2 means invalidateAll; the constructor's invalidateAll
   * replaces this -1 with 2 before any pass reads it.
   */
  public long dirtyFlags = -1L;

  public FriendshipListBindingImpl(final DataBindingComponent bindingComponent, final View root)
  {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewIdMap));
  }

  private FriendshipListBindingImpl(final DataBindingComponent bindingComponent,
      final View root, final Object[] bindings)
  {
    super(bindingComponent, root, 0, (AppBarLayout) bindings[3], (AppCompatImageView) bindings[4],
        (RecyclerView) bindings[5], (AppCompatTextView) bindings[1]);
    ((RelativeLayout) bindings[0]).setTag(null);
    this.swipeRefresh = (SwipeRefreshLayout) bindings[2];
    this.swipeRefresh.setTag(null);
    this.titleText.setTag(null);
    // Lets DataBindingUtil.getBinding find this binding from the root view.
    root.setTag(R.id.dataBinding, this);
    this.invalidateAll();
  }

  @Override
  public void executeBindings()
  {
    long flags = 0;
    synchronized (this)
    {
      // Reading and clearing the flags together under the lock means a setViewState that arrives
      // during the pass sets fresh bits and gets its own rebind.
      flags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    boolean friendshipUserModelListResourceIsLoading = false;
    String titleTextText = null;
    final FriendshipListViewState viewState = this.viewState;

    if ((flags & 0x3L) != 0)
    {


      if (viewState != null)
      {
        final Context context = getRoot().getContext();

        // Ordinals 0 to 4 each pick a title string, e.g. ordinal 1 gives title_followers; any
        // other ordinal throws NoWhenBranchMatchedException.
        switch (viewState.myFriendshipState.ordinal())
        {
          case 0:
            titleTextText = context.getString(R.string.title_followings);
            break;
          case 1:
            titleTextText = context.getString(R.string.title_followers);
            break;
          case 2:
            titleTextText = context.getString(R.string.title_not_following_me_back);
            break;
          case 3:
            titleTextText = context.getString(R.string.title_not_following);
            break;
          case 4:
            titleTextText = context.getString(R.string.following_each_other);
            break;
          default:
            throw new NoWhenBranchMatchedException();
        }

        final Resource<ArrayList<FriendshipUserListItemViewState>> friendshipUserModelList = viewState.friendshipUserModelList;
        // a missing list counts as still loading
        friendshipUserModelListResourceIsLoading =
            (friendshipUserModelList == null) ? true : friendshipUserModelList.isLoading();
      }
    }

    // batch finished
    if ((flags & 0x3L) != 0)
    {

      // Enabled and refreshing both follow the loading flag, so with a null view state the spinner
      // is off and the title is set to null.
      this.swipeRefresh.setEnabled(friendshipUserModelListResourceIsLoading);
      this.swipeRefresh.setRefreshing(friendshipUserModelListResourceIsLoading);
      TextViewSetter.setTextIfChanged(this.titleText, titleTextText);
    }
  }

  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (dirtyFlags != 0)
      {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      dirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable)
  {
    boolean variableSet = true;
    if (17 == variableId)
    {
      setViewState((FriendshipListViewState) variable);
    }
    else
    {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewState(final FriendshipListViewState ViewState)
  {
    this.viewState = ViewState;
    synchronized (this)
    {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(17);
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
