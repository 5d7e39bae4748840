/*
 * Binds a story user's avatar and user name into a small header layout from a
 * StoryUserItemViewState. setAvatarModel or setVariable stores the model, marks a dirty bit and
 * requests a rebind. executeBindings then snapshots and clears the flags under the object lock.
 * When bit 0x1 or 0x2 is set, it loads the profile picture and writes the name. A missing user,
 * name or url becomes an empty string, while a null model passes null to both views.
 */
package app.binding;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.text.TextViewSetter;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.talmetec.inreports.R;
import com.talmetec.inreports.data.remote.story.model.StoryUser;

import app.common.ImageBindingAdapters;
import app.storyusers.StoryUserItemViewState;

public class ProfileHeaderBinding3 extends AvatarBinding3 {

    /**
     * Bit 0x1 means avatarModel was replaced and bit 0x2 means invalidateAll ran. The value -1
     * sets every bit, so the first pass binds.
     */
    public long dirtyFlags = -1L;
    public final AppCompatTextView userNameText;

    public ProfileHeaderBinding3(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects three tagged views from the inflated root: index 0 is the root
        // LinearLayout, 1 is the avatar image and 2 is the name text. There are no included
        // layouts and no id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private ProfileHeaderBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
              (AppCompatImageView) bindings[1]);
        // The binding tags are only needed while mapBindings walks the layout, so each bound view
        // has its tag cleared. The root then carries this binding under R.id.dataBinding.
        this.avatarView.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.userNameText = (AppCompatTextView) bindings[2];
        this.userNameText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // This runs only after every field is assigned, so the first scheduled bind sees all
        // views.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are copied and reset under the lock. A setAvatarModel call made during this
        // pass sets its bit on the cleared field, so the next pass picks it up.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        StoryUserItemViewState avatarModel = this.avatarModel;
        // Either bit triggers the same work because the model is the only bound variable.
        long changed = dirtyFlags & 0x3L;
        String userName;
        String profilePicUrl;
        if (changed != 0L && avatarModel != null) {
            // user name, or "" when the user or the name is missing
            StoryUser storyUser = avatarModel.story.getStoryUser();
            userName = "";
            if (storyUser != null) {
                String storyUserName = storyUser.getUserName();
                if (storyUserName != null) {
                    userName = storyUserName;
                }
            }
            // profile picture url, or "" when the user or the url is missing
            StoryUser storyUser1 = avatarModel.story.getStoryUser();
            profilePicUrl = "";
            if (storyUser1 != null) {
                String storyUserProfilePicUrl = storyUser1.getProfilePicUrl();
                if (storyUserProfilePicUrl != null) {
                    profilePicUrl = storyUserProfilePicUrl;
                }
            }
        } else {
            userName = null;
            profilePicUrl = null;
        }
        if (changed != 0L) {
            ImageView avatarView = this.avatarView;
            // Example: a user named "u1" with a null picture url passes "" here along with the
            // placeholder drawable. A null model passes null instead.
            ImageBindingAdapters.loadImage(avatarView, profilePicUrl, AppCompatResources.getDrawable(avatarView.getContext(), R.drawable.ic_placeholder_profile_pic), Boolean.TRUE, null);
            // Receives null when the model is null, and "" when the user or the name is missing.
            TextViewSetter.setTextIfChanged(this.userNameText, userName);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one set after the last snapshot, means a bind is still owed.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs, so a pending 0x1 is replaced by 0x2. Both bits fall
            // inside the 0x3 mask, so the next pass still rebinds everything.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 17 is handled, and any other id returns false. A value of the wrong
        // type for id 17 throws ClassCastException at the cast.
        if (17 == variableId) {
            setAvatarModel((StoryUserItemViewState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAvatarModel(StoryUserItemViewState AvatarModel) {
        this.avatarModel = AvatarModel;
        synchronized(this) {
            // The bit is set before notifying and requesting the rebind, so the scheduled
            // executeBindings sees it.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to super is 0, so no observable fields are registered and
        // there is nothing to react to.
        return false;
    }
}
