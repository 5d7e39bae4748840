/*
 * Fills a profile summary layout from an AnalyzeHeaderViewState. executeBindings derives counts,
 * sums and averages from the feed resource, takes the follower and following counts and the avatar
 * from the self-info resource, and picks a background image, then pushes all of them to the views
 * in one pass. While the feed is loading, the progress bars are shown and the feed-based texts are
 * hidden but keep their space. setViewModel and invalidateAll set a dirty bit and request a
 * rebind; no observable fields are tracked, so later changes inside the view state appear only
 * after one of them is called again.
 */
package app.binding;

import kotlin.collections.CollectionsKt;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.text.TextViewSetter;
import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import analyze.AnalyzeHeaderViewState;
import analyze.TimestampComparator;
import app.common.ImageBindingAdapters;
import app.feed.UserFeedItemEntity;
import app.resource.Resource;
import app.selfinfo2.SelfInfo;
import app.util.AppUtils;

import com.talmetec.inreports.R;
import com.talmetec.inreports.data.remote.feed.model.MediaType;
import com.talmetec.inreports.data.remote.feed.model.MediaTypeProvider;
import com.talmetec.inreports.data.remote.feed.model.UserFeedItemMediaCandidates;
import com.talmetec.inreports.data.remote.feed.model.UserFeedItemMediaData;
import com.talmetec.inreports.data.remote.selfinfo.model.TelroRex;

import java.util.ArrayList;
import java.util.List;

public class ProfileStatsBindingImpl extends SummaryLayoutBinding
{
  /**
   * Slots 19 to 29 of the thirty-slot bindings array are found by these ids; slots 0 to 18, the
   * root and the views that receive values, are filled by mapBindings and untagged in the
   * constructor.
   */
  public static final SparseIntArray viewIdMap;

  static
  {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.layoutFollowings, 19); // 30 total
    viewIdMap.put(R.id.textViewFollowing, 20); // 30 total
    viewIdMap.put(R.id.layoutFollowers, 21); // 30 total
    viewIdMap.put(R.id.textViewFollower, 22); // 30 total
    viewIdMap.put(R.id.textViewPost, 23); // 30 total
    viewIdMap.put(R.id.textViewLike, 24); // 30 total
    viewIdMap.put(R.id.textViewComment, 25); // 30 total
    viewIdMap.put(R.id.textViewVideo, 26); // 30 total
    viewIdMap.put(R.id.textViewPhoto, 27); // 30 total
    viewIdMap.put(R.id.textViewAvarageLike, 28); // 30 total
    viewIdMap.put(R.id.textViewAvarageComment, 29); // 30 total
  }

  public final AppCompatImageView backgroundImage;
  public final ProgressBar progressAverageComments;
  public final ProgressBar progressAverageLikes;
  public final ProgressBar progressComments;
  public final ProgressBar progressLikes;
  public final ProgressBar progressPhotos;
  public final ProgressBar progressPosts;
  public final ProgressBar progressVideos;
  /**
   * Bit 0x1 marks a new view model and 0x2 an invalidateAll; the constructor's invalidateAll
   * replaces this -1 with 2 before any pass.
   */
  public long dirtyFlags = -1L;

  public ProfileStatsBindingImpl(final DataBindingComponent bindingComponent, final View root)
  {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 30, null, viewIdMap));
  }

  private ProfileStatsBindingImpl(final DataBindingComponent bindingComponent,
      final View root, final Object[] bindings)
  {
    // The super arguments follow the base constructor's parameter order, so each slot must keep
    // matching the parameter it fills; what each text field shows is set by executeBindings, not
    // by its name.
    super(bindingComponent, root, 0, (AppCompatImageView) bindings[3], (LinearLayout) bindings[21],
        (LinearLayout) bindings[19], (AppCompatTextView) bindings[29],
        (AppCompatTextView) bindings[18], (AppCompatTextView) bindings[28],
        (AppCompatTextView) bindings[16], (AppCompatTextView) bindings[25],
        (AppCompatTextView) bindings[10], (AppCompatTextView) bindings[22],
        (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[20],
        (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[24],
        (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[27],
        (AppCompatTextView) bindings[14], (AppCompatTextView) bindings[23],
        (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[26],
        (AppCompatTextView) bindings[12]);
    this.avatarImage.setTag(null);
    ((RelativeLayout) bindings[0]).setTag(null);
    this.backgroundImage = (AppCompatImageView) bindings[1];
    this.backgroundImage.setTag(null);
    this.progressAverageComments = (ProgressBar) bindings[9];
    this.progressAverageComments.setTag(null);
    this.progressAverageLikes = (ProgressBar) bindings[7];
    this.progressAverageLikes.setTag(null);
    this.progressComments = (ProgressBar) bindings[15];
    this.progressComments.setTag(null);
    this.progressLikes = (ProgressBar) bindings[13];
    this.progressLikes.setTag(null);
    this.progressPhotos = (ProgressBar) bindings[5];
    this.progressPhotos.setTag(null);
    this.progressPosts = (ProgressBar) bindings[11];
    this.progressPosts.setTag(null);
    this.progressVideos = (ProgressBar) bindings[17];
    this.progressVideos.setTag(null);
    this.nameText.setTag(null);
    this.followersText.setTag(null);
    this.followingText.setTag(null);
    this.postsText.setTag(null);
    this.statsText.setTag(null);
    this.bioText.setTag(null);
    this.locationText.setTag(null);
    this.websiteText.setTag(null);
    this.actionText.setTag(null);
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
      // Reading and clearing the flags under one lock lets a setViewModel that arrives during the
      // pass set new bits and schedule its own rebind.
      flags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    int progressBarColor = 0;
    String textViewAvarageComment = null;
    int progressBarVisibility = 0;
    int textViewVisibility = 0;
    String textViewFollowerText = null;
    String textViewLikeText = null;
    String textViewPostText = null;
    String backgroundImageUrl = null;
    String textViewPhotoText = null;
    String textViewFollowingText = null;
    String textViewVideoText = null;
    String textViewAvarageLikeText = null;
    String textViewCommentText = null;
    String avatarImageUrl = null;
    // If the view model is null, the defaults below reach the views unchanged: null texts and
    // URLs, visibility 0 (View.VISIBLE) and progress color 0.
    final AnalyzeHeaderViewState viewModel = this.mViewModel;

    if ((flags & 0x3L) != 0)
    {

      if (viewModel != null)
      {
        final Resource<SelfInfo> selfInfoResource = viewModel.coreAnalyticMetaData.selfUserInfoResource;
        final Resource<List<UserFeedItemEntity>> feedResource = viewModel.coreAnalyticMetaData.getTorveBexResource();
        // A null data list makes every feed count and sum 0; the code below takes feedResource and
        // selfInfoResource themselves to be non-null.
        final List<UserFeedItemEntity> feedItems = feedResource.data;

        // photos and carousels both count as photos
        int photoCount = 0;
        if (feedItems != null)
        {
          final ArrayList<UserFeedItemEntity> photoItems = new ArrayList<>();
          for (UserFeedItemEntity item : feedItems)
          {
            final MediaTypeProvider provider = MediaTypeProvider.INSTANCE;
            // getMediaType maps each item's raw mediaType, and an item of any other type adds to
            // neither this count nor the video count; e.g. PHOTO, CAROUSEL, VIDEO gives 2 photos
            // and 1 video.
            if (provider.getMediaType(item.mediaType) == MediaType.PHOTO
                || provider.getMediaType(item.mediaType) == MediaType.CAROUSEL)
            {
              photoItems.add(item);
            }
          }
          photoCount = photoItems.size();
        }
        textViewPhotoText = String.valueOf(photoCount);

        if (selfInfoResource.isSuccess())
        {
          // Only a successful resource is read, and its data is then taken to be non-null;
          // otherwise the avatar URL stays null and the placeholder drawable is passed.
          avatarImageUrl = selfInfoResource.data.profilePicUrl;
        }

        int commentSum = 0;
        if (feedItems != null)
        {
          for (UserFeedItemEntity item : feedItems)
          {
            final Integer commentCount = item.commentCount;
            // A null comment count adds 0, so the sum covers only items that report a count, while
            // the average still divides by every item.
            commentSum += commentCount == null ? 0 : commentCount.intValue();
          }
        }
        textViewCommentText = String.valueOf(commentSum);

        int likeSum = 0;
        if (feedItems != null)
        {
          for (UserFeedItemEntity item : feedItems)
          {
            final Integer likeCount = item.likeCount;
            likeSum += likeCount == null ? 0 : likeCount.intValue();
          }
        }
        textViewLikeText = String.valueOf(likeSum);

        if (selfInfoResource.isSuccess())
        {
          textViewFollowerText = String.valueOf(selfInfoResource.data.followerCount);
        }
        else
        {
          // A dash stands in until the self-info loads successfully; the following count uses the
          // same rule.
          textViewFollowerText = "-";
        }

        // background: first media of the sorted feed, else the widest profile picture
        if (!feedResource.isLoading())
        {
          if (feedItems != null)
          {
            UserFeedItemEntity coverItem = null;
            // Items are visited in TimestampComparator order, and the first one whose
            // imageVersions2 has a non-null first candidate wins; items with no candidates are
            // skipped.
            for (UserFeedItemEntity item : CollectionsKt.sortedWith(feedItems, new TimestampComparator<>()))
            {
              final UserFeedItemMediaCandidates candidates = item.imageVersions2;
              List<UserFeedItemMediaData> candidateList;
              if (candidates != null && (candidateList = candidates.getCandidates()) != null
                  && CollectionsKt.firstOrNull(candidateList) != null)
              {
                coverItem = item;
                break;
              }
            }
            UserFeedItemMediaCandidates coverCandidates;
            List<UserFeedItemMediaData> coverCandidateList;
            UserFeedItemMediaData coverMedia;
            // Re-reads the chosen item's first candidate; coverItem is null when no item
            // qualified, which leaves the URL null for the fallback below.
            if (coverItem != null && (coverCandidates = coverItem.imageVersions2) != null
                && (coverCandidateList = coverCandidates.getCandidates()) != null
                && (coverMedia = CollectionsKt.firstOrNull(coverCandidateList)) != null)
            {
              backgroundImageUrl = coverMedia.getUrl();
            }
          }
          // Reached when the feed had no usable media; a null selfInfo leaves the URL null.
          if (backgroundImageUrl == null)
          {
            final SelfInfo selfInfo = selfInfoResource.data;
            if (selfInfo != null)
            {
              TelroRex widestPic = null;
              if (selfInfo.profilePicList != null)
              {
                int maxWidth = 0;
                for (TelroRex pic : selfInfo.profilePicList)
                {
                  final Integer width = pic.getWidth();
                  // The strict greater-than keeps the first of equal widths, and a null or 0 width
                  // never wins, so e.g. widths 320, 640, 640 pick the first 640.
                  if ((width == null ? 0 : width.intValue()) > maxWidth)
                  {
                    maxWidth = width.intValue();
                    widestPic = pic;
                  }
                }
              }
              // With no picture list, a TelroRex is built from profilePicUrl; a non-empty list
              // whose widths are all null or 0 leaves widestPic null and no background URL.
              if (selfInfo.profilePicList == null || selfInfo.profilePicList.isEmpty())
              {
                widestPic = new TelroRex(null, null, selfInfo.profilePicUrl);
              }
              if (widestPic != null)
              {
                backgroundImageUrl = widestPic.getUrl();
              }
            }
          }
        }

        // INVISIBLE rather than GONE keeps the hidden texts' space, so the layout does not shift
        // when the counts appear.
        textViewVisibility = feedResource.isLoading() ? View.INVISIBLE : View.VISIBLE;

        // no posts: divide by one so the averages show 0.00
        final double averageDivisor =
            (feedItems == null || feedItems.isEmpty()) ? 1.0 : feedItems.size();
        // Formats with the default locale's decimal separator; e.g. 7 comments over 3 posts gives
        // 2.33.
        textViewAvarageComment = String.format("%.2f", Double.valueOf(commentSum / averageDivisor));

        if (selfInfoResource.isSuccess())
        {
          textViewFollowingText = String.valueOf(selfInfoResource.data.followingCount);
        }
        else
        {
          textViewFollowingText = "-";
        }

        // GONE takes the bars out of the layout once loading ends, the reverse of the texts'
        // visibility.
        progressBarVisibility = feedResource.isLoading() ? View.VISIBLE : View.GONE;

        // A null feed gives a post count of 0, like the other counts.
        textViewPostText = String.valueOf(feedItems == null ? 0 : feedItems.size());

        final Context context = getRoot().getContext();
        // The color is resolved on every pass and applied to each of the seven progress bars
        // below.
        progressBarColor = ContextCompat.getColor(context, R.color.color_white);

        int videoCount = 0;
        if (feedItems != null)
        {
          final ArrayList<UserFeedItemEntity> videoItems = new ArrayList<>();
          for (UserFeedItemEntity item : feedItems)
          {
            if (MediaTypeProvider.INSTANCE.getMediaType(item.mediaType) == MediaType.VIDEO)
            {
              videoItems.add(item);
            }
          }
          videoCount = videoItems.size();
        }
        textViewVideoText = String.valueOf(videoCount);

        // Uses the same divisor as the comment average; e.g. 10 likes over 4 posts gives 2.50.
        textViewAvarageLikeText = String.format("%.2f", Double.valueOf(likeSum / averageDivisor));
      }

    }

    // batch finished
    if ((flags & 0x3L) != 0)
    {

      // Both images are reloaded on every pass, whichever value changed, each with its own
      // placeholder drawable.
      ImageBindingAdapters.loadImage(this.avatarImage, avatarImageUrl,
          AppCompatResources.getDrawable(this.avatarImage.getContext(), R.drawable.ic_placeholder_profile_pic),
          Boolean.valueOf(true), null);
      ImageBindingAdapters.loadImage(this.backgroundImage, backgroundImageUrl,
          AppCompatResources.getDrawable(this.backgroundImage.getContext(), R.drawable.bg_black), null, null);

      this.progressPosts.setVisibility(progressBarVisibility);
      AppUtils.setProgressColor(this.progressPosts, progressBarColor);

      this.progressLikes.setVisibility(progressBarVisibility);
      AppUtils.setProgressColor(this.progressLikes, progressBarColor);

      this.progressComments.setVisibility(progressBarVisibility);
      AppUtils.setProgressColor(this.progressComments, progressBarColor);

      this.progressVideos.setVisibility(progressBarVisibility);
      AppUtils.setProgressColor(this.progressVideos, progressBarColor);

      this.progressPhotos.setVisibility(progressBarVisibility);
      AppUtils.setProgressColor(this.progressPhotos, progressBarColor);

      this.progressAverageLikes.setVisibility(progressBarVisibility);
      AppUtils.setProgressColor(this.progressAverageLikes, progressBarColor);

      this.progressAverageComments.setVisibility(progressBarVisibility);
      AppUtils.setProgressColor(this.progressAverageComments, progressBarColor);

      // Each text view shows this value, whatever its name: nameText the average comments,
      // followersText the average likes, followingText the comment total, postsText the follower
      // count, statsText the following count, bioText the like total, locationText the photo
      // count, websiteText the post count and actionText the video count.
      TextViewSetter.setTextIfChanged(this.nameText, textViewAvarageComment);
      this.nameText.setVisibility(textViewVisibility);

      TextViewSetter.setTextIfChanged(this.followersText, textViewAvarageLikeText);
      this.followersText.setVisibility(textViewVisibility);

      TextViewSetter.setTextIfChanged(this.followingText, textViewCommentText);
      this.followingText.setVisibility(textViewVisibility);

      // postsText and statsText get no visibility change here, since their values come from the
      // self-info rather than the feed.
      TextViewSetter.setTextIfChanged(this.postsText, textViewFollowerText);

      TextViewSetter.setTextIfChanged(this.statsText, textViewFollowingText);

      TextViewSetter.setTextIfChanged(this.bioText, textViewLikeText);
      this.bioText.setVisibility(textViewVisibility);

      TextViewSetter.setTextIfChanged(this.locationText, textViewPhotoText);
      this.locationText.setVisibility(textViewVisibility);

      TextViewSetter.setTextIfChanged(this.websiteText, textViewPostText);
      this.websiteText.setVisibility(textViewVisibility);

      TextViewSetter.setTextIfChanged(this.actionText, textViewVideoText);
      this.actionText.setVisibility(textViewVisibility);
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
    // This is the same id that setViewModel passes to notifyPropertyChanged; any other id returns
    // false.
    if (3 == variableId)
    {
      setViewModel((AnalyzeHeaderViewState) variable);
    }
    else
    {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(final AnalyzeHeaderViewState ViewModel)
  {
    this.mViewModel = ViewModel;
    synchronized (this)
    {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(3);
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no field change ever marks the binding dirty.
    return false;
  }
}
