/*
 * Binds a UserProfileFeedItemViewState to a square post tile: a media image loaded at 600 by 600
 * with a post placeholder, and a small icon showing the media type. setPost stores the post in the
 * base class's post field, sets bit 1 of dirtyFlags and requests a rebind. executeBindings takes
 * and clears the flags under the lock, picks an image URL and an icon by media type, then pushes
 * both to the views. A null post binds a null URL, a null size and icon resource 0.
 */
package app.binding;

import kotlin.NoWhenBranchMatchedException;
import androidx.appcompat.content.res.AppCompatResources;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talmetec.inreports.R;
import com.talmetec.inreports.data.remote.feed.model.CarouselMediaItem;
import com.talmetec.inreports.data.remote.feed.model.MediaType;
import com.talmetec.inreports.data.remote.feed.model.MediaTypeProvider;
import com.talmetec.inreports.data.remote.feed.model.UserFeedItemMediaCandidates;
import com.talmetec.inreports.data.remote.feed.model.UserFeedItemMediaData;
import com.talmetec.inreports.ui.customviews.SquareLayout;

import java.util.List;

import app.common.ImageBindingAdapters;
import image.ImageSize;
import app.userprofile.UserProfileFeedItemViewState;

public class MediaPostBinding extends MediaPostBindingBase {

    /**
     * Maps the download image's id to binding slot 3, so mapBindings finds that view by id rather
     * than by a binding tag.
     */
    @NonNull
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.imageViewDownload, 3);
    }

    /**
     * Bit 1 means the post changed and bit 2 a full invalidation. The mask starts at -1 and
     * becomes 2 through the constructor's invalidateAll.
     */
    public long dirtyFlags;

    public MediaPostBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, null, sViewsWithIds));
    }

    private MediaPostBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Slots go to the base constructor in its order: 3 to downloadImage, 2 to typeIcon and 1
        // to mediaImage. Slot 0 is the SquareLayout root.
        super(component, view, 0
                , (AppCompatImageView) bindings[3]
                , (AppCompatImageView) bindings[2]
                , (AppCompatImageView) bindings[1]);

        this.dirtyFlags = -1L;

        this.typeIcon.setTag(null);
        this.mediaImage.setTag(null);
        ((SquareLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled;
        // Variable id 13 is the only one handled; others return false without touching the post.
        if (13 == variableId) {
            this.setPost((UserProfileFeedItemViewState) variable);
            handled = true;
        } else {
            handled = false;
        }

        return handled;
    }

    @Override
    public void setPost(@Nullable UserProfileFeedItemViewState post) {
        this.post = post;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }

        notifyPropertyChanged(13);
        requestRebind();
    }


    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        UserProfileFeedItemViewState item = this.post;
        String imageUrl = null;
        ImageSize imageSize = null;
        int iconResource = 0;
        long changedFlags = dirtyFlags & 3L;
        if (changedFlags != 0L && item != null) {

            // A fixed target size is handed to the loader whenever a post is set; it stays null
            // when none is.
            imageSize = new ImageSize(600, 600);

            MediaTypeProvider provider = MediaTypeProvider.INSTANCE;
            MediaType type = provider.getMediaType(item.userFeedItem.getMediaType());
            int[] mediaTypeMapping = {1, 2, 3}; // by MediaType ordinal: PHOTO, VIDEO, CAROUSEL
            List candidates;
            // The table turns the ordinal into case 1, 2 or 3. For example, a VIDEO post has
            // ordinal 1, maps to 2 and takes the second branch.
            switch(mediaTypeMapping[type.ordinal()]) {
                case 1:
                    // Each level must be non-null, or the labelled block falls through to a null
                    // URL. Only the first candidate is read, so get(0) needs a non-empty list.
                    findImage: {
                        UserFeedItemMediaCandidates images = item.userFeedItem.getImageVersions2();
                        if (images != null) {
                            candidates = images.getCandidates();
                            if (candidates != null) {
                                UserFeedItemMediaData image = (UserFeedItemMediaData)candidates.get(0);
                                if (image != null) {
                                    imageUrl = image.getUrl();
                                    break findImage;
                                }
                            }
                        }

                        imageUrl = null;
                    }
                    break;
                case 2:
                    // Videos read the same getImageVersions2 candidates as photos, so the tile's
                    // URL comes from those image candidates.
                    findVideo: {
                        UserFeedItemMediaCandidates videos = item.userFeedItem.getImageVersions2();
                        if (videos != null) {
                            candidates = videos.getCandidates();
                            if (candidates != null) {
                                UserFeedItemMediaData video = (UserFeedItemMediaData)candidates.get(0);
                                if (video != null) {
                                    imageUrl = video.getUrl();
                                    break findVideo;
                                }
                            }
                        }

                        imageUrl = null;
                    }
                    break;
                case 3:
                    // Carousel posts use the first carousel item's first image candidate; a null
                    // list, item or candidate yields a null URL.
                    findCarousel: {
                        List items = item.userFeedItem.getCarouselMedia();
                        if (items != null) {
                            CarouselMediaItem carouselItem = (CarouselMediaItem) items.get(0);
                            if (carouselItem != null) {
                                UserFeedItemMediaCandidates images = carouselItem.getImageVersions2();
                                if (images != null) {
                                    candidates = images.getCandidates();
                                    if (candidates != null) {
                                        UserFeedItemMediaData carousel = (UserFeedItemMediaData)candidates.get(0);
                                        if (carousel != null) {
                                            imageUrl = carousel.getUrl();
                                            break findCarousel;
                                        }
                                    }
                                }
                            }
                        }

                        imageUrl = null;
                    }
                    break;
                default:
                    // Thrown for a table value other than 1, 2 or 3.
                    throw new NoWhenBranchMatchedException();
            }

            // The media type is resolved a second time to choose the icon: photos get resource 0,
            // while videos and carousels get their own drawables.
            switch(mediaTypeMapping[provider.getMediaType(item.userFeedItem.getMediaType()).ordinal()]) {
                case 1:
                    iconResource = 0;
                    break;
                case 2:
                    iconResource = R.drawable.ic_video_type;
                    break;
                case 3:
                    iconResource = R.drawable.ic_collection;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }

        // Runs whenever bit 1 or 2 was set, even for a null post, so the icon is set to 0 and the
        // loader receives a null URL.
        if (changedFlags != 0L) {
            ImageBindingAdapters.setImageResource(this.typeIcon, iconResource);
            ImageView mediaImageView = this.mediaImage;
            // The placeholder is fetched from the image view's context on each bind and passed
            // along with the URL and size.
            Drawable placeholderDrawable = AppCompatResources.getDrawable(mediaImageView.getContext(), R.drawable.placeholder_post);
            ImageBindingAdapters.loadImage(mediaImageView, imageUrl, placeholderDrawable, null, imageSize);
        }

    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
