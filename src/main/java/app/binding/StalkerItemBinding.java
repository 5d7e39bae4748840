/*
 * Fills one story-stalker list row from a NotifyStoryRenravioItemViewState. setHandler stores the
 * state, sets a dirty bit and requests a rebind. executeBindings later reads the user entity and
 * pushes avatar, display name and user name into the row. The display name falls back step by step
 * when fields are missing, while the subtitle shows the user name as it is.
 */
package app.binding;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.text.TextViewSetter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.common.ImageBindingAdapters;
import app.notify.storystalked.NotifyStoryRenravioItemViewState;
import app.renravio.StoryRenravioUser;

import com.talmetec.inreports.R;

/**
 * Row for a story-stalker user: avatar, display name and user name from
 * NotifyStoryRenravioItemViewState.
 */
public class StalkerItemBinding extends StalkerRowBinding {
  /**
   * Gives slot 4 of the five-slot bindings array to the view with id imageViewDeleteTordaRen,
   * which has an id but no bound expression. That view is then passed on to the superclass.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.imageViewDeleteTordaRen, 4);
  }

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView nameText;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView subtitleText;

  /**
   * Bit 0x1 marks a new handler and 0x2 a full refresh. Starting at -1 makes the first pass bind
   * no matter what was set before.
   */
  public long mDirtyFlags = -1L;

  public StalkerItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private StalkerItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatImageView) bindings[1], (androidx.appcompat.widget.AppCompatImageView) bindings[4]);
    this.leftIcon.setTag(null);
    ((RelativeLayout) bindings[0]).setTag(null);
    this.nameText = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
    this.nameText.setTag(null);
    this.subtitleText = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
    this.subtitleText.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      // Clearing the flags under the lock means a setHandler call during this pass marks a fresh
      // bit for the next pass.
      mDirtyFlags = 0;
    }
    final NotifyStoryRenravioItemViewState handler = mHandler;

    java.lang.String handlerRenravioUserUserName = null;
    java.lang.String handlerRenravioUserFullNameOrUserNameOrHyphen = null;
    java.lang.String handlerRenravioUserProfilePicUrl = null;

    if ((dirtyFlags & 0x3L) != 0) {
      if (handler != null) {
        // The user entity and its fullName must be non-null, because fullName.length() is called
        // without a check. userName and profilePicUrl may be null.
        StoryRenravioUser renravioUser = handler.getRenravioUserEntity();
        handlerRenravioUserUserName = renravioUser.userName;
        // Full name, else user name, else a hyphen
        if (renravioUser.fullName.length() == 0) {
          handlerRenravioUserFullNameOrUserNameOrHyphen = handler.getRenravioUserEntity().userName;
          if (handlerRenravioUserFullNameOrUserNameOrHyphen == null) {
            handlerRenravioUserFullNameOrUserNameOrHyphen = "-";
          }
        } else {
          handlerRenravioUserFullNameOrUserNameOrHyphen = handler.getRenravioUserEntity().fullName;
        }
        handlerRenravioUserProfilePicUrl = handler.getRenravioUserEntity().profilePicUrl;
      }
    }

    if ((dirtyFlags & 0x3L) != 0) {
      // A null handler leaves all three values null, so loadImage gets a null URL with the
      // placeholder drawable and both texts receive null.
      ImageBindingAdapters.loadImage(this.leftIcon, handlerRenravioUserProfilePicUrl, AppCompatResources.getDrawable(this.leftIcon.getContext(), R.drawable.ic_placeholder_profile_pic), true, null);
      TextViewSetter.setTextIfChanged(this.nameText, handlerRenravioUserFullNameOrUserNameOrHyphen);
      TextViewSetter.setTextIfChanged(this.subtitleText, handlerRenravioUserUserName);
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
    // Only id 6 is accepted, and its value is cast to NotifyStoryRenravioItemViewState. Any other
    // id returns false.
    if (6 == variableId) {
      setHandler((NotifyStoryRenravioItemViewState) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setHandler(@Nullable NotifyStoryRenravioItemViewState Handler) {
    this.mHandler = Handler;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(6);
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
    // Returning false for every change means only setHandler and invalidateAll can trigger a
    // rebind.
    return false;
  }
}
