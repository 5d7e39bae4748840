/*
 * Abstract data-binding base for a post tile with download, media-type and media image views, plus
 * the nullable post they show; the constructor only stores the three views.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.userprofile.UserProfileFeedItemViewState;

public abstract class MediaPostBindingBase extends ViewDataBinding {

    @Nullable
    public UserProfileFeedItemViewState post;
    @NonNull
    public final AppCompatImageView downloadImage;
    @NonNull
    public final AppCompatImageView typeIcon;
    @NonNull
    public final AppCompatImageView mediaImage;

    public MediaPostBindingBase(Object component, View view, int bindingCount, AppCompatImageView downloadImage, AppCompatImageView typeIcon, AppCompatImageView mediaImage) {
        super(component, view, bindingCount);
        this.downloadImage = downloadImage;
        this.typeIcon = typeIcon;
        this.mediaImage = mediaImage;
    }

    /**
     * Receives null as well as a post; this class never writes post itself.
     */
    public abstract void setPost(@Nullable UserProfileFeedItemViewState post);
}
