/*
 * Handles clicks on the post detail screen, with the constructor id choosing the action. Id 0 goes
 * back through the host activity. Any other id gathers the post's photo and video URLs into a
 * DownloadData. It then passes that data to a ShowDialogCallback, which runs through an assent
 * request for external storage write permission. The listener reads the fragment's postDetailData
 * at click time, so that data must be set before a download click.
 */
package app.postdetail;

import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import app.downloading.DownloadData;
import app.downloading.DownloadDataItem;
import app.story.ShowDialogCallback;
import com.afollestad.assent.FragmentsKt;
import com.afollestad.assent.Permission;

import postdetail.PostDetailData;
import postdetail.PostDetailItem;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class PostDetailClickListener implements View.OnClickListener {
    public final int id;
    public final PostDetailFragment fragment;

    public PostDetailClickListener(PostDetailFragment postDetailFragment, int id) {
        this.id = id;
        this.fragment = postDetailFragment;
    }

    @Override
    public final void onClick(View view) {
        // Any id other than 0 falls into the download branch, so ids are not checked against a
        // fixed set.
        switch (this.id) {
            case 0: {
                Fragment fragment = this.fragment;
                int defaultPosition = PostDetailFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ComponentActivity activity = fragment.getActivity();
                // getActivity() returns null once the fragment is detached; the click then does
                // nothing.
                if (activity != null) {
                    activity.onBackPressed();
                }
                return;
            }
            default: {
                PostDetailFragment fragment = this.fragment;
                int defaultPosition = PostDetailFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                PostDetailData postDetailData = fragment.postDetailData;
                // An unset postDetailData throws UninitializedPropertyAccessException rather than
                // producing an empty download.
                if (postDetailData == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("postDetailData");
                    throw null;
                }
                ArrayList<DownloadDataItem> downloadItems = new ArrayList<>();
                // Items keep their list order, and items that are neither photos nor videos are
                // skipped. A post with none of them still reaches the permission request with an
                // empty list.
                for (PostDetailItem item : postDetailData.getPostDetailItemList()) {
                    if (item instanceof PostDetailItem.PhotoItem) {
                        String url = ((PostDetailItem.PhotoItem) item).url;
                        // A null URL throws here, which aborts the click before any permission
                        // request is made.
                        Intrinsics.checkNotNull(url);
                        downloadItems.add(new DownloadDataItem(url));
                        continue;
                    }
                    if (item instanceof PostDetailItem.VideoItem) {
                        String url = ((PostDetailItem.VideoItem) item).url;
                        Intrinsics.checkNotNull(url);
                        downloadItems.add(new DownloadDataItem(url));
                    }
                }
                DownloadData downloadData = new DownloadData(downloadItems);
                // Requests storage permission; the callback receives the collected download data.
                FragmentsKt.runWithPermissions(fragment, new Permission[]{Permission.WRITE_EXTERNAL_STORAGE}, 0, null, new ShowDialogCallback(downloadData, fragment));
                return;
            }
        }
    }
}
