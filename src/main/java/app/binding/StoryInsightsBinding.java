/*
 * Binds an insights screen to an InsightsFragmentViewState. Each of three people rows (rennoTec,
 * dalnoTec, topTorvaBex) gets up to three profile picture URLs and an icon and progress bar whose
 * visibility follows its resource's loading state. A text view gets the best hour range for
 * sharing a post. setItem stores the state in the base-class item field, sets bit 0x1 and requests
 * a rebind. executeBindings reads the state once, computes every value, and pushes all of them
 * together when bit 0x1 or 0x2 is set. The other layouts and icons are only mapped and handed to
 * StoryInsightsBindingBase.
 */
package app.binding;

import app.util.AppUtils;
import kotlin.collections.CollectionsKt;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.text.TextViewSetter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talmetec.inreports.R;
import com.talmetec.inreports.common.ui.view.peopleview.PeopleView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.dralera.DraleRaModel;
import app.likers2.TopLikerUser;
import app.store.FollowingUser;
import app.ui.support.InsightsFragmentViewState;
import feed.item.SharingTimePostModel;
import storyviewer2.TopStoryViewerUser;

public class StoryInsightsBinding extends StoryInsightsBindingBase {
  public static final SparseIntArray sViewsWithIds;

  static {
    // Views with ids but no binding expression take slots 11 to 22 of the 23-slot array. Slots 0
    // to 10 hold the root scroll view and the bound views.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layoutDalnoTec, 11);
    sViewsWithIds.put(R.id.layoutTopTorvaBex, 12);
    sViewsWithIds.put(R.id.layoutRennoTec, 13);
    sViewsWithIds.put(R.id.layoutMostWatchedStories, 14);
    sViewsWithIds.put(R.id.iconMostWatchStories, 15);
    sViewsWithIds.put(R.id.layoutMostLikedPhotos, 16);
    sViewsWithIds.put(R.id.iconMostLikedPhotos, 17);
    sViewsWithIds.put(R.id.layoutMostViewedVideos, 18);
    sViewsWithIds.put(R.id.iconMostViewedVideos, 19);
    sViewsWithIds.put(R.id.iconStoryTime, 20);
    sViewsWithIds.put(R.id.layoutBestTimeToSharPost, 21);
    sViewsWithIds.put(R.id.iconPostTime, 22);
  }

  public final AppCompatTextView bestTimeText;

  public final AppCompatImageView rennoTecIcon;

  public final ProgressBar rennoTecProgress;

  public final AppCompatImageView dalnoTecIcon;

  public final ProgressBar dalnoTecProgress;

  public final AppCompatImageView topTorvaBexIcon;

  public final ProgressBar topTorvaBexProgress;

  public long dirtyFlags = -1L;

  public StoryInsightsBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, null, sViewsWithIds));
  }

  private StoryInsightsBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root,
                               final Object[] bindings) {
    // Slots 7, 1 and 4 are the rennoTec, dalnoTec and topTorvaBex people views. The other
    // arguments are the mapped icons and layouts.
    super(bindingComponent, root, 0, (PeopleView) bindings[7], (AppCompatImageView) bindings[17], (AppCompatImageView) bindings[19], (AppCompatImageView) bindings[15], (AppCompatImageView) bindings[22], (AppCompatImageView) bindings[20], (RelativeLayout) bindings[21], (RelativeLayout) bindings[13], (RelativeLayout) bindings[16], (RelativeLayout) bindings[18], (RelativeLayout) bindings[14], (RelativeLayout) bindings[11], (RelativeLayout) bindings[12], (PeopleView) bindings[1], (PeopleView) bindings[4]);
    this.rennoTecView.setTag(null);
    ((ScrollView) bindings[0]).setTag(null);
    this.bestTimeText = (AppCompatTextView) bindings[10];
    this.bestTimeText.setTag(null);
    this.rennoTecIcon = (AppCompatImageView) bindings[8];
    this.rennoTecIcon.setTag(null);
    this.rennoTecProgress = (ProgressBar) bindings[9];
    this.rennoTecProgress.setTag(null);
    this.dalnoTecIcon = (AppCompatImageView) bindings[2];
    this.dalnoTecIcon.setTag(null);
    this.dalnoTecProgress = (ProgressBar) bindings[3];
    this.dalnoTecProgress.setTag(null);
    this.topTorvaBexIcon = (AppCompatImageView) bindings[5];
    this.topTorvaBexIcon.setTag(null);
    this.topTorvaBexProgress = (ProgressBar) bindings[6];
    this.topTorvaBexProgress.setTag(null);
    this.dalnoTecView.setTag(null);
    this.topTorvaBexView.setTag(null);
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
    final InsightsFragmentViewState item = this.item;
    ArrayList<String> rennoTecViewImageUrls = null;
    // Bit 0x1 comes from setItem and bit 0x2 from invalidateAll; either one triggers the writes
    // below.
    final long changed = dirtyFlags & 0x3L;

    // Visibilities are 0 (visible) or 8 (gone).
    int dalnoTecProgressVisibility;
    int rennoTecIconVisibility;
    int rennoTecProgressVisibility;
    boolean itemIsUserProNot;
    int dalnoTecIconVisibility;
    int topTorvaBexProgressVisibility;
    String bestTimeToSharePost;
    int topTorvaBexIconVisibility;
    ArrayList<String> dalnoTecViewImageUrls;
    ArrayList<String> topTorvaBexViewImageUrls;

    if (changed != 0L && item != null) {
      // Progress and icon swap only for pro users. Loading with isUserPro true gives progress 0
      // and icon 8, so the spinner replaces the icon. For a non-pro user, or when nothing is
      // loading, progress is 8 and the icon shows.
      dalnoTecProgressVisibility = item.dalnoTecListResource.isLoading() && item.isUserPro ? 0 : 8;
      rennoTecIconVisibility = item.rennoTecResource.isLoading() && item.isUserPro ? 8 : 0;
      rennoTecProgressVisibility = item.rennoTecResource.isLoading() && item.isUserPro ? 0 : 8;

      // Until a list is complete, the user's own followings stand in for its pictures.
      topTorvaBexViewImageUrls = new ArrayList<>();
      if (!item.topTorvaBexResource.isComplete()) {
        final List<FollowingUser> followings = item.myFollowingsResource.data;
        if (followings != null) {
          // take(…, 3) caps the row at three pictures. Null URLs are skipped, so a list can hold
          // fewer than three entries, or none.
          final Iterator iterator = CollectionsKt.take(followings, 3).iterator();
          while (iterator.hasNext()) {
            final String url = ((FollowingUser) iterator.next()).profilePicUrl;
            if (url != null) {
              topTorvaBexViewImageUrls.add(url);
            }
          }
        }
      } else {
        // Once the resource is complete, its own data fills the list the same way; null data
        // leaves the list empty.
        final List<TopStoryViewerUser> viewers = item.topTorvaBexResource.data;
        if (viewers != null) {
          final Iterator iterator = CollectionsKt.take(viewers, 3).iterator();
          while (iterator.hasNext()) {
            final String url = ((TopStoryViewerUser) iterator.next()).profilePicUrl;
            if (url != null) {
              topTorvaBexViewImageUrls.add(url);
            }
          }
        }
      }

      // Computed once and passed as the third argument to all three loadPeopleImages calls.
      itemIsUserProNot = !item.isUserPro;
      dalnoTecIconVisibility = item.dalnoTecListResource.isLoading() && item.isUserPro ? 8 : 0;

      rennoTecViewImageUrls = new ArrayList<>();
      // Same fallback as above: followings until rennoTecResource is complete, then its
      // DraleRaModel entries.
      if (!item.rennoTecResource.isComplete()) {
        final List<FollowingUser> followings = item.myFollowingsResource.data;
        if (followings != null) {
          final Iterator iterator = CollectionsKt.take(followings, 3).iterator();
          while (iterator.hasNext()) {
            final String url = ((FollowingUser) iterator.next()).profilePicUrl;
            if (url != null) {
              rennoTecViewImageUrls.add(url);
            }
          }
        }
      } else {
        final List<DraleRaModel> rennoTec = item.rennoTecResource.data;
        if (rennoTec != null) {
          final Iterator iterator = CollectionsKt.take(rennoTec, 3).iterator();
          while (iterator.hasNext()) {
            final String url = ((DraleRaModel) iterator.next()).profilePicUrl;
            if (url != null) {
              rennoTecViewImageUrls.add(url);
            }
          }
        }
      }

      topTorvaBexProgressVisibility = item.topTorvaBexResource.isLoading() && item.isUserPro ? 0 : 8;

      // Only the first entry of the best-time list is shown.
      final List<SharingTimePostModel> bestTimes = item.getBestTimeToSharePostResource().data;
      final SharingTimePostModel bestTime;
      if (bestTimes != null && (bestTime = CollectionsKt.firstOrNull(bestTimes)) != null) {
        // Hours are padded to two digits, e.g. "09:00-18:00".
        bestTimeToSharePost = (String.valueOf(bestTime.timeRange.getStartHour()).length() == 1
            ? new StringBuilder().append('0').append(bestTime.timeRange.getStartHour()).append(":00").toString()
            : new StringBuilder().append(bestTime.timeRange.getStartHour()).append(":00").toString())
            + "-" + (String.valueOf(bestTime.timeRange.getEndHour()).length() == 1
            ? new StringBuilder().append('0').append(bestTime.timeRange.getEndHour()).append(":00").toString()
            : new StringBuilder().append(bestTime.timeRange.getEndHour()).append(":00").toString());
      } else {
        // Used when the list is null or empty, or when its first element is null.
        bestTimeToSharePost = "-:-";
      }

      topTorvaBexIconVisibility = item.topTorvaBexResource.isLoading() && item.isUserPro ? 8 : 0;

      dalnoTecViewImageUrls = new ArrayList<>();
      // Same pattern for the dalnoTec row, using TopLikerUser entries once the resource is
      // complete.
      if (!item.dalnoTecListResource.isComplete()) {
        final List<FollowingUser> followings = item.myFollowingsResource.data;
        if (followings != null) {
          final Iterator iterator = CollectionsKt.take(followings, 3).iterator();
          while (iterator.hasNext()) {
            final String url = ((FollowingUser) iterator.next()).profilePicUrl;
            if (url != null) {
              dalnoTecViewImageUrls.add(url);
            }
          }
        }
      } else {
        final List<TopLikerUser> likers = item.dalnoTecListResource.data;
        if (likers != null) {
          final Iterator iterator = CollectionsKt.take(likers, 3).iterator();
          while (iterator.hasNext()) {
            final String url = ((TopLikerUser) iterator.next()).profilePicUrl;
            if (url != null) {
              dalnoTecViewImageUrls.add(url);
            }
          }
        }
      }
    } else {
      // With no item, every icon and progress bar gets visibility 0, the flag is false, and the
      // text and all three URL lists are null. rennoTecViewImageUrls keeps its null initial value.
      dalnoTecProgressVisibility = 0;
      topTorvaBexIconVisibility = 0;
      rennoTecIconVisibility = 0;
      itemIsUserProNot = false;
      rennoTecProgressVisibility = 0;
      dalnoTecIconVisibility = 0;
      topTorvaBexProgressVisibility = 0;
      topTorvaBexViewImageUrls = null;
      bestTimeToSharePost = null;
      dalnoTecViewImageUrls = null;
    }
    // The text, the six visibilities and the three image loads are all written in one pass, and
    // only when a bit in the 0x3 mask was set.
    if (changed != 0L) {
      AppUtils.loadPeopleImages(this.rennoTecView, rennoTecViewImageUrls, itemIsUserProNot);
      TextViewSetter.setTextIfChanged(this.bestTimeText, bestTimeToSharePost);
      this.dalnoTecIcon.setVisibility(dalnoTecIconVisibility);
      this.dalnoTecProgress.setVisibility(dalnoTecProgressVisibility);
      this.topTorvaBexIcon.setVisibility(topTorvaBexIconVisibility);
      this.topTorvaBexProgress.setVisibility(topTorvaBexProgressVisibility);
      this.rennoTecIcon.setVisibility(rennoTecIconVisibility);
      this.rennoTecProgress.setVisibility(rennoTecProgressVisibility);
      AppUtils.loadPeopleImages(this.dalnoTecView, dalnoTecViewImageUrls, itemIsUserProNot);
      AppUtils.loadPeopleImages(this.topTorvaBexView, topTorvaBexViewImageUrls, itemIsUserProNot);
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
      // Bit 0x2 alone passes the 0x3 mask, so this forces a full rebind even if it overwrites a
      // pending 0x1.
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(final int variableId, final Object variable) {
    // Only id 17 is accepted; the value must be an InsightsFragmentViewState or the cast throws.
    boolean variableSet = true;
    if (17 == variableId) {
      setItem((InsightsFragmentViewState) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(final InsightsFragmentViewState item) {
    this.item = item;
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
