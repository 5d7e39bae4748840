/*
 * Handles two click actions picked by kind, both on the item at the player's current window index:
 * kind 0 requests write storage permission and hands the item's download data to
 * ShowDialogCallback, and any other kind opens the profile of the item's user.
 */
package app.story;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.downloading.DownloadData;
import com.afollestad.assent.FragmentsKt;
import com.afollestad.assent.Permission;
import app.userprofile.UserProfileFragment;

import com.talmetec.inreports.data.remote.story.model.StoryItem;
import com.talmetec.inreports.data.remote.story.model.StoryItemKt;
import com.talmetec.inreports.data.remote.story.model.StoryUser;

public final class StoryClickListener implements View.OnClickListener {
    public final int kind;
    public final StoryItemFragment fragment;

    public StoryClickListener(StoryItemFragment arg1, int arg2) {
        super();
        this.kind = arg2;
        this.fragment = arg1;
    }

    @Override
    public final void onClick(View arg8) {
        switch(this.kind) {
            case 0: {
                // The item is looked up by the player's current window index. A null item or missing
                // download data does nothing, and playback keeps running.
                StoryItem item = this.fragment.getViewModel().getStoryItem(this.fragment.getStoryVideoController().player.getCurrentWindowIndex());
                if (item != null) {
                    DownloadData downloadData = StoryItemKt.getDownloadData(item);
                    if (downloadData != null) {
                        // Playback is paused before the permission request, so it does not keep
                        // running behind the request and the dialog.
                        this.fragment.getStoryVideoController().pause(false);
                        Permission[] permissions = new Permission[]{Permission.WRITE_EXTERNAL_STORAGE};
                        FragmentsKt.runWithPermissions(
                                this.fragment,
                                permissions,
                                0,
                                null,
                                new ShowDialogCallback(downloadData, this.fragment));
                    }
                }
                return;
            }
            default: {
                StoryItem item = this.fragment.getViewModel().getStoryItem(this.fragment.getStoryVideoController().player.getCurrentWindowIndex());
                // pk stays null when the item, its story user or the user's pk is missing, and
                // then the click does nothing.
                String pk = null;
                if (item != null) {
                    StoryUser storyUser = item.getStoryUser();
                    if (storyUser != null) {
                        pk = storyUser.getPk();
                    }
                }

                if (pk != null) {
                    Fragment profileFragment = new UserProfileFragment();
                    // The profile receives the user's pk as a String argument under
                    // KEY_BUNDLE_USER_ID before it is shown.
                    Bundle bundle = new Bundle();
                    bundle.putString("KEY_BUNDLE_USER_ID", pk);
                    profileFragment.setArguments(bundle);
                    // The transition itself is left to the story fragment's navigateToFragment.
                    this.fragment.navigateToFragment(profileFragment);
                }
                return;
            }
        }
    }
}
