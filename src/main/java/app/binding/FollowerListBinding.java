/*
 * Drives the follower list screen from one PritaVikDetailViewState. setViewModel stores it, marks
 * it dirty and requests a rebind, and executeBindings turns it into header and empty-page texts
 * plus the visibility of three areas. The texts depend only on which follower list the state
 * names. The visibilities combine whether that list is locked, whether the load succeeded and
 * whether it returned any rows. Every value is first computed into locals and then applied in one
 * block, so each pass works from a single snapshot of the view model.
 */
package app.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.text.TextViewSetter;
import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.pritavik.ui.PritaVikDetailViewState;
import database.PritaVik;

import com.talmetec.inreports.R;

import java.util.Collection;

/**
 * Binds PritaVikDetailViewState to the follower list screen. Header and empty-page texts
 * follow the follower state; visibilities follow pro status and the load result.
 */
public class FollowerListBinding extends FragmentPritaVikDetailBinding {
  /**
   * Gives slots 9 to 11 of the 12-slot bindings array to views that have an id but no bound
   * expression.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.appBarLayout, 9);
    sViewsWithIds.put(R.id.imageViewBack, 10);
    sViewsWithIds.put(R.id.buttonPurchase, 11);
  }

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView emptyTitleText;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView emptySubtitleText;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView lostTitleText;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView lostSubtitleText;

  /**
   * Bit 0x1 means a new view model and bit 0x2 a full refresh. The value -1 sets every bit, so the
   * first pass always runs.
   */
  public long mDirtyFlags = -1L;

  public FollowerListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
  }

  /**
   * Slots 1, 2, 3, 6, 9, 10 and 11 go to the superclass, and the four texts in slots 4, 5, 7 and 8
   * are kept here. The binding is then stored on the root under R.id.dataBinding, and
   * invalidateAll schedules the first pass.
   */
  private FollowerListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (com.google.android.material.appbar.AppBarLayout) bindings[9], (android.widget.TextView) bindings[11], (androidx.appcompat.widget.AppCompatImageView) bindings[10], (LinearLayout) bindings[6]
    , (LinearLayout) bindings[3], (RecyclerView) bindings[2], (androidx.appcompat.widget.AppCompatTextView) bindings[1]);
    this.contentLayout.setTag(null);
    this.emptyLayout.setTag(null);
    ((RelativeLayout) bindings[0]).setTag(null);
    this.emptyTitleText = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
    this.emptyTitleText.setTag(null);
    this.emptySubtitleText = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
    this.emptySubtitleText.setTag(null);
    this.lostTitleText = (androidx.appcompat.widget.AppCompatTextView) bindings[7];
    this.lostTitleText.setTag(null);
    this.lostSubtitleText = (androidx.appcompat.widget.AppCompatTextView) bindings[8];
    this.lostSubtitleText.setTag(null);
    this.recyclerView.setTag(null);
    this.headerText.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    final PritaVikDetailViewState viewModel = mViewModel;

    // While the view model is null, these visibilities stay 0, which is View.VISIBLE, and every
    // text stays null. All three areas are then shown with no text.
    int viewModelIsLoadedContentViewVisibility = 0;
    int viewModelIsUserProAndDataEmptyViewVisibility = 0;
    java.lang.String viewModelPritaVikPageEmptySubtitle = null;
    java.lang.String headerTitle = null;
    java.lang.String viewModelPritaVikPageEmptyTitle = null;
    int viewModelPritaVikPageEmptyVisibility = 0;
    java.lang.String viewModelPritaVikPageUnlockSubtitle = null;
    java.lang.String viewModelPritaVikPageUnlockTitle = null;

    if ((dirtyFlags & 0x3L) != 0) {
      if (viewModel != null) {
        Context context = getRoot().getContext();
        PritaVik state = viewModel.pritaVik;

        // A null state, or any state other than the three handled below, leaves these three texts
        // empty.
        viewModelPritaVikPageEmptySubtitle = "";
        headerTitle = "";
        viewModelPritaVikPageEmptyTitle = "";
        if (state != null) {
          switch (state) {
            case GAINED:
              viewModelPritaVikPageEmptySubtitle = context.getString(R.string.empty_page_no_new_followers_subtitle);
              headerTitle = context.getString(R.string.title_gained_follower_list);
              viewModelPritaVikPageEmptyTitle = context.getString(R.string.empty_page_no_new_followers_title);
              break;
            case LOST:
              viewModelPritaVikPageEmptySubtitle = context.getString(R.string.empty_page_no_lost_followers_subtitle);
              headerTitle = context.getString(R.string.title_lost_follower_list);
              viewModelPritaVikPageEmptyTitle = context.getString(R.string.empty_page_no_lost_followers_title);
              break;
            case BLOCKED_ME:
              viewModelPritaVikPageEmptySubtitle = context.getString(R.string.empty_page_no_blocked_me_subtitle);
              headerTitle = context.getString(R.string.title_blocked_me_follower_list);
              viewModelPritaVikPageEmptyTitle = context.getString(R.string.empty_page_no_blocked_me_title);
              break;
            default:
              break;
          }
        }

        // Only BLOCKED_ME gets its own unlock texts. Every other state, null included, uses
        // access_to_pro for both title and subtitle.
        if (state == PritaVik.BLOCKED_ME) {
          viewModelPritaVikPageUnlockSubtitle = context.getString(R.string.unlock_blocked_you_subtitle);
          viewModelPritaVikPageUnlockTitle = context.getString(R.string.unlock_blocked_you_title);
        } else {
          viewModelPritaVikPageUnlockSubtitle = context.getString(R.string.access_to_pro);
          viewModelPritaVikPageUnlockTitle = context.getString(R.string.access_to_pro);
        }

        // The "blocked me" list is locked unless the user is pro
        boolean unlocked = viewModel.pritaVik != PritaVik.BLOCKED_ME || viewModel.isUserPro;
        // LOST with a successful empty result shows only contentLayout. GAINED with rows shows
        // only recyclerView. BLOCKED_ME for a non-pro user hides both and shows emptyLayout. An
        // unlocked list whose resource is not a success shows only recyclerView.
        if (unlocked && viewModel.resource.isSuccess()) {
          Collection<?> data = viewModel.resource.data;
          boolean dataEmpty = data == null || data.isEmpty();
          viewModelIsUserProAndDataEmptyViewVisibility = dataEmpty ? View.GONE : View.VISIBLE;
          viewModelIsLoadedContentViewVisibility = dataEmpty ? View.VISIBLE : View.GONE;
        } else {
          viewModelIsUserProAndDataEmptyViewVisibility = unlocked ? View.VISIBLE : View.GONE;
          viewModelIsLoadedContentViewVisibility = View.GONE;
        }
        viewModelPritaVikPageEmptyVisibility = unlocked ? View.GONE : View.VISIBLE;
      }
    }

    if ((dirtyFlags & 0x3L) != 0) {
      this.contentLayout.setVisibility(viewModelIsLoadedContentViewVisibility);
      this.emptyLayout.setVisibility(viewModelPritaVikPageEmptyVisibility);
      this.recyclerView.setVisibility(viewModelIsUserProAndDataEmptyViewVisibility);
      // The unlock texts go to emptyTitleText and emptySubtitleText. The per-state empty-page
      // texts go to lostTitleText and lostSubtitleText.
      TextViewSetter.setTextIfChanged(this.emptyTitleText, viewModelPritaVikPageUnlockTitle);
      TextViewSetter.setTextIfChanged(this.emptySubtitleText, viewModelPritaVikPageUnlockSubtitle);
      TextViewSetter.setTextIfChanged(this.lostTitleText, viewModelPritaVikPageEmptyTitle);
      TextViewSetter.setTextIfChanged(this.lostSubtitleText, viewModelPritaVikPageEmptySubtitle);
      TextViewSetter.setTextIfChanged(this.headerText, headerTitle);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only id 17 is accepted, and its value is cast to PritaVikDetailViewState. Any other id
    // returns false and changes nothing.
    if (17 == variableId) {
      setViewModel((PritaVikDetailViewState) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable PritaVikDetailViewState ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // OR-ing keeps a pending full-refresh bit. notifyPropertyChanged then uses the same id 17
      // that setVariable accepts.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(17);
    super.requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Plain assignment drops a pending 0x1 bit without loss, because 0x2 is also inside the 0x3
      // mask.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returning false for every change means only setViewModel and invalidateAll can trigger a
    // rebind.
    return false;
  }
}
