/*
 * Binds a popular liked post to a square tile with an image and two count labels. executeBindings
 * acts when bit 1 (a new view state from setVariable) or bit 2 (invalidateAll) is set. It formats
 * the like and view counts from string resources, picks the thumbnail url by media type, and loads
 * it at 600 by 600. It then shows exactly one of the two labels. Flags are read and cleared under
 * the same lock that setVariable uses to set them.
 */
package app.binding;

import kotlin.collections.CollectionsKt;
import kotlin.NoWhenBranchMatchedException;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.text.TextViewSetter;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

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
import app.popular2.PopularLikedPostItemViewState;

public class PopularPostBindingImpl extends AbstractProfileHeaderBinding {

    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to bit 2.
     */
    public long mDirtyFlags = -1L;

    public PopularPostBindingImpl(DataBindingComponent component, View root) {
        // Four slots: 0 is the square root layout, 1 the image, and 2 and 3 the two texts.
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, null, null));
    }

    private PopularPostBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // bindings[3] and bindings[2] go to the superclass in that order; executeBindings writes
        // the like count to firstText and the view count to secondText.
        super(component, root, 0,
                (AppCompatImageView) bindings[1],
                (TextView) bindings[3],
                (TextView) bindings[2]);

        imageView.setTag(null);
        ((SquareLayout) bindings[0]).setTag(null);
        firstText.setTag(null);
        secondText.setTag(null);

        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long bindingFlags;
        String url;
        String likeCount;
        String viewCountText;
        ImageSize imageSize;

        synchronized (this) {
            bindingFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        PopularLikedPostItemViewState viewModel = this.viewModel;

        long stateFlags = bindingFlags & 3L;
        boolean shouldExecute = stateFlags != 0L;

        int firstTextVisibility = 0;
        int secondTextVisibility = 0;

        if (shouldExecute) {
            boolean viewCountExists;
            if (viewModel != null) {
                // Each count goes through String.valueOf into a localized resource string, so the
                // root view's context decides the wording.
                Context context = getRoot().getContext();
                likeCount = context.getString(R.string.popular_liked_item_count, String.valueOf(viewModel.feedItemEntity.likeCount));

                Context viewCountContext = getRoot().getContext();
                viewCountText = viewCountContext.getString(R.string.popular_view_item_count, String.valueOf(viewModel.feedItemEntity.viewCount));

                // Url of the post's first image; a carousel uses its first item, a missing value gives ""
                MediaTypeProvider provider = MediaTypeProvider.INSTANCE;
                // Only PHOTO, VIDEO and CAROUSEL are handled below; any other result of
                // getMediaType throws NoWhenBranchMatchedException.
                MediaType mediaType = provider.getMediaType(viewModel.feedItemEntity.mediaType);

                // Each null step in the chains below breaks out of the switch early, leaving this
                // empty url.
                url = "";
                switch (mediaType) {
                    case PHOTO: {
                        UserFeedItemMediaCandidates imageVersions = viewModel.feedItemEntity.imageVersions2;
                        if (imageVersions == null) break;

                        List<UserFeedItemMediaData> candidates = imageVersions.getCandidates();
                        if (candidates == null) break;

                        // The candidates list must be non-empty here: get(0) on an empty list
                        // throws.
                        UserFeedItemMediaData data = candidates.get(0);
                        if (data == null) break;

                        String candidateUrl = data.getUrl();
                        if (candidateUrl == null) break;
                        url = candidateUrl;
                        break;
                    }

                    // A video reads the same first image candidate as a photo.
                    case VIDEO: {
                        UserFeedItemMediaCandidates imageVersions = viewModel.feedItemEntity.imageVersions2;
                        if (imageVersions == null) break;

                        List<UserFeedItemMediaData> candidates = imageVersions.getCandidates();
                        if (candidates == null) break;

                        UserFeedItemMediaData data = candidates.get(0);
                        if (data == null) break;

                        String candidateUrl = data.getUrl();
                        if (candidateUrl == null) break;
                        url = candidateUrl;
                        break;
                    }

                    case CAROUSEL: {
                        List<CarouselMediaItem> carouselMedia = viewModel.feedItemEntity.carouselMedia;
                        if (carouselMedia == null) break;

                        // An empty carousel does not throw: firstOrNull gives null and the url
                        // stays empty.
                        CarouselMediaItem mediaItem = CollectionsKt.firstOrNull(carouselMedia);
                        if (mediaItem == null) break;

                        // The first carousel item is resolved by its own media type, and a photo
                        // or video item is read exactly like a top-level post.
                        switch (provider.getMediaType(mediaItem.getMediaType())) {
                            case PHOTO: {
                                UserFeedItemMediaCandidates imageVersions = mediaItem.getImageVersions2();
                                if (imageVersions == null) break;

                                List<UserFeedItemMediaData> candidates = imageVersions.getCandidates();
                                if (candidates == null) break;

                                UserFeedItemMediaData data = candidates.get(0);
                                if (data == null) break;

                                String candidateUrl = data.getUrl();
                                if (candidateUrl == null) break;
                                url = candidateUrl;
                                break;
                            }

                            case VIDEO: {
                                UserFeedItemMediaCandidates imageVersions = mediaItem.getImageVersions2();
                                if (imageVersions == null) break;

                                List<UserFeedItemMediaData> candidates = imageVersions.getCandidates();
                                if (candidates == null) break;

                                UserFeedItemMediaData data = candidates.get(0);
                                if (data == null) break;

                                String candidateUrl = data.getUrl();
                                if (candidateUrl == null) break;
                                url = candidateUrl;
                                break;
                            }

                            // A carousel nested inside a carousel stops the bind with
                            // IllegalStateException.
                            case CAROUSEL:
                                throw new IllegalStateException("Can not gel url in popular post.");

                            default:
                                throw new NoWhenBranchMatchedException();
                        }
                        // Ends the outer CAROUSEL case; without it, control would fall into the
                        // default branch and throw.
                        break;
                    }

                    default:
                        throw new NoWhenBranchMatchedException();
                }

                Integer viewCount = viewModel.feedItemEntity.viewCount;
                // A null or zero view count counts as absent: 12 views sets viewCountExists, while
                // 0 or null does not.
                viewCountExists = viewCount != null && viewCount > 0;
                // The image is requested at 600 by 600 whenever a view state is present; without
                // one, the size stays null.
                imageSize = new ImageSize(600, 600);
            } else {
                // A null view state with a dirty bit still binds: the url and texts become null,
                // and the like label is the visible one.
                imageSize = null;
                likeCount = null;
                viewCountExists = false;
                viewCountText = null;
                url = null;
            }

            if (stateFlags != 0L) {
                // Bits 8 and 32 record the view-count branch and bits 4 and 16 the other, in the
                // local copy only; the write step below tests just the low two bits.
                if (viewCountExists) {
                    bindingFlags |= 8L;
                    bindingFlags |= 32L;
                } else {
                    bindingFlags |= 4L;
                    bindingFlags |= 16L;
                }
            }

            // The like count is shown only when there is no view count
            firstTextVisibility = viewCountExists ? 8 : 0;
            // These are View constants, where 0 is VISIBLE and 8 is GONE. With 12 views the like
            // label is GONE and the view label VISIBLE; with no views it is the reverse.
            secondTextVisibility = viewCountExists ? 0 : 8;
        } else {
            imageSize = null;
            url = null;
            likeCount = null;
            viewCountText = null;
        }

        if ((bindingFlags & 3L) != 0L) {
            // The image, texts and visibilities are written together whenever either low bit was
            // dirty, each text before its visibility.
            ImageBindingAdapters.setImageUrl(imageView, url, null, null, imageSize);
            TextViewSetter.setTextIfChanged(firstText, likeCount);
            firstText.setVisibility(firstTextVisibility);
            TextViewSetter.setTextIfChanged(secondText, viewCountText);
            secondText.setVisibility(secondTextVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean updated;
        switch (variableId) {
            case 4:
                // Variable id 4 stores the view state directly, sets bit 1 under the lock,
                // notifies observers of property 4 and asks for a rebind; any other id returns
                // false.
                viewModel = (PopularLikedPostItemViewState) variable;
                synchronized (this) {
                    mDirtyFlags |= 1L;
                }
                notifyPropertyChanged(4);
                requestRebind();
                updated = true;
                break;
            default:
                updated = false;
                break;
        }
        return updated;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (zero local field ids), so there is nothing to react
        // to.
        return false;
    }
}
