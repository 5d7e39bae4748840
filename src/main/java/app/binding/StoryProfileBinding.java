/*
 * Binds a profile-viewer row: the picture, a title, an "@" user name and a viewed-time text come
 * from a ProfileViewerItemViewState. setImageData stores the state in the inherited viewData
 * field, sets bit 0x1 and requests a rebind. executeBindings clears the flags under the lock,
 * derives the four values, and writes them when bit 0x1 or 0x2 is set. The like-count layout is
 * mapped by id and passed to AbstractImageBinding along with the image view.
 */
package app.binding;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.text.TextViewSetter;
import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talmetec.inreports.R;

import app.common.ImageBindingAdapters;
import app.profileviewer.ProfileViewer;
import profileviewer.ProfileViewerItemViewState;

public class StoryProfileBinding extends AbstractImageBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The like-count layout has no binding expression, so it is found by id and placed in slot 5
    // of the 6-slot array.
    sViewsWithIds.put(R.id.layoutLikeCount, 5);
  }

  public final AppCompatTextView titleView;

  public final AppCompatTextView subtitleView;

  public final AppCompatTextView countView;

  public long dirtyFlags = -1L;

  public StoryProfileBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private StoryProfileBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root,
                              final Object[] bindings) {
    // Slot 1 is the image view and slot 5 the like-count layout; the parent stores both.
    super(bindingComponent, root, 0, (AppCompatImageView) bindings[1], (LinearLayout) bindings[5]);
    this.imageView.setTag(null);
    ((RelativeLayout) bindings[0]).setTag(null);
    this.titleView = (AppCompatTextView) bindings[2];
    this.titleView.setTag(null);
    this.subtitleView = (AppCompatTextView) bindings[3];
    this.subtitleView.setTag(null);
    this.countView = (AppCompatTextView) bindings[4];
    this.countView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    final ProfileViewerItemViewState viewData = this.viewData;
    // Bit 0x1 from setImageData or bit 0x2 from invalidateAll makes changed non-zero.
    final long changed = dirtyFlags & 0x3L;

    String viewDataProfileViewerEntityProfilePicUrl;
    String titleText;
    String viewProfileViewerEntityUserName;
    String stringUtilsGetViewedTimeViaProfileViewTime;

    if (changed != 0L && viewData != null) {
      // The entity is dereferenced without a check, so a state with a null entity throws here.
      final ProfileViewer viewProfileViewerEntity = viewData.getProfileViewerEntity();
      viewDataProfileViewerEntityProfilePicUrl = viewProfileViewerEntity.profilePicUrl;
      final String fullName = viewProfileViewerEntity.fullName;
      // Without a full name the user name is shown instead.
      if (fullName == null || fullName.length() == 0) {
        // An empty or null full name falls back to the user name, and then to "-". For example, a
        // full name of "" and a null user name give "-".
        titleText = viewData.getProfileViewerEntity().userName;
        if (titleText == null) {
          titleText = "-";
        }
      } else {
        titleText = viewData.getProfileViewerEntity().fullName;
      }
      // String concatenation turns a null user name into "@null".
      viewProfileViewerEntityUserName = ("@") + (viewData.getProfileViewerEntity().userName);
      final Context context = getRoot().getContext();
      // Uses the root view's context; a null result is shown as "Now".
      stringUtilsGetViewedTimeViaProfileViewTime = ImageBindingAdapters.getViewedTime(context, viewData.getProfileViewerEntity().profileViewTime);
      if (stringUtilsGetViewedTimeViaProfileViewTime == null) {
        stringUtilsGetViewedTimeViaProfileViewTime = "Now";
      }
    } else {
      // With no view state, all four values are null and are still written below.
      titleText = null;
      viewDataProfileViewerEntityProfilePicUrl = null;
      viewProfileViewerEntityUserName = null;
      stringUtilsGetViewedTimeViaProfileViewTime = null;
    }
    if (changed != 0L) {
      final ImageView imageView = this.imageView;
      // The placeholder drawable and Boolean.TRUE are passed to the adapter along with the picture
      // URL.
      ImageBindingAdapters.loadImage(imageView, viewDataProfileViewerEntityProfilePicUrl, AppCompatResources.getDrawable(imageView.getContext(), R.drawable.ic_placeholder_profile_pic), Boolean.TRUE, null);
      TextViewSetter.setTextIfChanged(this.titleView, titleText);
      TextViewSetter.setTextIfChanged(this.subtitleView, viewProfileViewerEntityUserName);
      TextViewSetter.setTextIfChanged(this.countView, stringUtilsGetViewedTimeViaProfileViewTime);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // The 0x2 bit alone passes the 0x3 mask, so this forces a full rebind even when it
      // overwrites a pending 0x1.
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(final int variableId, final Object variable) {
    boolean variableSet = true;
    // Only id 17 is accepted; the value must be a ProfileViewerItemViewState or the cast throws.
    if (17 == variableId) {
      setImageData((ProfileViewerItemViewState) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setImageData(final ProfileViewerItemViewState item) {
    this.viewData = item;
    synchronized(this) {
      // ORing keeps a pending 0x2 from invalidateAll.
      dirtyFlags |= 0x1L;
    }
    // Uses the same id 17 that setVariable accepts.
    notifyPropertyChanged(17);
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
