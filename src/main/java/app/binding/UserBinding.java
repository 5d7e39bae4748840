/*
 * Binds a user row from an AddNewSecretItemViewState: a profile picture and two text views derived
 * from its search user model. setUser stores the state in the inherited user field, sets bit 0x1
 * and requests a rebind. executeBindings clears the flags under the lock, derives a URL, a display
 * name and a user name, and writes them when bit 0x1 or 0x2 is set. The constructor maps four
 * tagged views, registers on the root and starts with invalidateAll.
 */
package app.binding;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.text.TextViewSetter;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talmetec.inreports.R;

import app.common.ImageBindingAdapters;
import app.secret.AddNewSecretItemViewState;

public class UserBinding extends UserBindingBase {
  public long dirtyFlags = -1L;

  public final AppCompatTextView fullNameView;

  public final AppCompatTextView profileNameView;

  public UserBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
    // The id table is null because all four views are found through their binding tags.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
  }

  private UserBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root,
                      final Object[] bindings) {
    // Slot 1 is the profile image, which the base class stores; slots 3 and 2 are the two text
    // views stored here.
    super(bindingComponent, root, 0, (AppCompatImageView) bindings[1]);
    this.profileImageView.setTag(null);
    ((RelativeLayout) bindings[0]).setTag(null);
    this.fullNameView = (AppCompatTextView) bindings[3];
    this.fullNameView.setTag(null);
    this.profileNameView = (AppCompatTextView) bindings[2];
    this.profileNameView.setTag(null);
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
    final AddNewSecretItemViewState user = this.user;
    // Bit 0x1 from setUser or bit 0x2 from invalidateAll makes changed non-zero.
    final long changed = dirtyFlags & 0x3L;

    String stringViewDataSearchUserModelProfilePicUrl;
    String stringViewDataSearchUserModelFullName;
    String stringViewDataSearchUserModelUserName;

    if (changed != 0L && user != null) {
      stringViewDataSearchUserModelProfilePicUrl = user.searchUserModel.getProfilePicUrl();
      final String fullName = user.searchUserModel.getFullName();
      // Without a full name the user name is shown instead.
      if (fullName == null || fullName.length() == 0) {
        // An empty or null full name falls back to the user name, then to "-"; for example, "" and
        // a null user name give "-".
        stringViewDataSearchUserModelFullName = user.searchUserModel.getUserName();
        if (stringViewDataSearchUserModelFullName == null) {
          stringViewDataSearchUserModelFullName = "-";
        }
      } else {
        stringViewDataSearchUserModelFullName = user.searchUserModel.getFullName();
      }
      stringViewDataSearchUserModelUserName = user.searchUserModel.getUserName();
      // A null user name is shown as an empty string.
      if (stringViewDataSearchUserModelUserName == null) {
        stringViewDataSearchUserModelUserName = "";
      }
    } else {
      // With no user state, all three values are null and are still written below.
      stringViewDataSearchUserModelProfilePicUrl = null;
      stringViewDataSearchUserModelFullName = null;
      stringViewDataSearchUserModelUserName = null;
    }
    if (changed != 0L) {
      final ImageView imageView = this.profileImageView;
      // The placeholder drawable and Boolean.TRUE are passed to the adapter along with the URL.
      ImageBindingAdapters.loadImage(imageView, stringViewDataSearchUserModelProfilePicUrl, AppCompatResources.getDrawable(imageView.getContext(), R.drawable.ic_placeholder_profile_pic), Boolean.TRUE, null);
      // The display name goes to profileNameView and the user name to fullNameView.
      TextViewSetter.setTextIfChanged(this.profileNameView, stringViewDataSearchUserModelFullName);
      TextViewSetter.setTextIfChanged(this.fullNameView, stringViewDataSearchUserModelUserName);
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
    // Only id 17 is accepted; the value must be an AddNewSecretItemViewState or the cast throws.
    if (17 == variableId) {
      setUser((AddNewSecretItemViewState) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setUser(final AddNewSecretItemViewState item) {
    this.user = item;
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
