/*
 * Binds one highlight cover item: its title text and its cover image. setViewModel or
 * invalidateAll sets dirty bits and requests a rebind. executeBindings then takes and clears those
 * bits under the object's lock, reads the story's title and cover URL, and pushes them to the text
 * view and the image loader. Bit 0x1 records a new view model and 0x2 a full invalidation, and
 * either one rebinds both views.
 */
package app.binding;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.text.TextViewSetter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.common.ImageBindingAdapters;

import com.talmetec.inreports.R;
import com.talmetec.inreports.data.remote.highlights.model.HighlightCoverMedia;
import com.talmetec.inreports.data.remote.highlights.model.HighlightCoverMediaUrl;

public class HighlightCoverBinding extends ImageItemBinding {

    /**
     * There are no included layouts and no id-only views, so mapBindings fills three slots: the
     * root layout at 0, the image at 1 and the title at 2.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static   {
        sViewsWithIds = null;
    }

    // views
    public final androidx.appcompat.widget.AppCompatTextView titleText;

    /**
     * This starts with every bit set. The constructor's invalidateAll then replaces it with 0x2,
     * so the first executeBindings pass binds both views.
     */
    public long dirtyFlags = -1L;;

    public HighlightCoverBinding(final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private HighlightCoverBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        this.imageView.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.titleText = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.titleText.setTag(null);
        // Stores this binding on the root under R.id.dataBinding so it can be looked up again from
        // that view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops any pending 0x1. Nothing is lost, because
                // executeBindings treats 0x1 and 0x2 the same.
                dirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the id that setViewModel also passes to notifyPropertyChanged is accepted, and any
        // other id returns false. A value of the wrong type fails the cast with
        // ClassCastException.
        if (17 == variableId) {
            setViewModel((app.userprofile.UserProfileHighlightItemViewState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.userprofile.UserProfileHighlightItemViewState ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so edits inside the view model show only after another
        // setViewModel or invalidateAll call.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under one lock means a setViewModel arriving mid-pass raises a
            // fresh bit and leads to another pass, so it is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String title = null;
        java.lang.String imageUrl = null;
        app.userprofile.UserProfileHighlightItemViewState viewModel = this.viewModel;
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null view model, title and imageUrl both stay null and are passed on as null.
            if (viewModel != null) {
                // read viewModel.highlightStory.getTitle() ?: ""
                title = viewModel.highlightStory.getTitle();
                if (title == null) {
                    title = "";
                }
                // read viewModel.highlightStory.getCoverMedia()?.getMediaUrl()?.getUrl() ?: ""
                HighlightCoverMedia coverMedia = viewModel.highlightStory.getCoverMedia();
                // The URL falls back to an empty string when the cover, its media URL or the URL
                // itself is null.
                imageUrl = "";
                if (coverMedia != null) {
                    HighlightCoverMediaUrl mediaUrl = coverMedia.getMediaUrl();
                    if (mediaUrl != null) {
                        java.lang.String url = mediaUrl.getUrl();
                        if (url != null) {
                            imageUrl = url;
                        }
                    }
                }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ImageView imageView = this.imageView;
            ImageBindingAdapters.loadImage(imageView, imageUrl, AppCompatResources.getDrawable(imageView.getContext(), R.drawable.ic_placeholder_profile_pic), Boolean.TRUE, null);
            TextViewSetter.setTextIfChanged(this.titleText, title);
        }
    }
}
