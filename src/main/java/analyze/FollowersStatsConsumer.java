/*
 * Turns one stream emission into a new view state for the analyze screen, choosing the branch by
 * the type fixed at construction. For types 0 to 4 it reads the matching last-read time from the
 * view model's preference store, counts the items newer than it, and pushes a copied state holding
 * the resource and that count to the view model's UI state. Type 5 counts every item, types 6 to 9
 * copy only the emitted value, and any other type feeds the header state instead. The store is
 * read on every call, so a read time saved elsewhere takes effect on the next emission.
 */
package analyze;

import java.util.ArrayList;
import java.util.List;

import app.profileviewer.ProfileViewer;
import app.readtime.LastReadTime;
import app.resource.Resource;
import app.stories2.StoryViewerEntity;
import app.torvabex.CoreAnalyticMetaData;
import database.PritaVikEntity;
import io.reactivex.functions.Consumer;

/**
 * One instance serves one stream: the type picks the branch in accept, and every branch writes its
 * result into the same view model.
 */
public final class FollowersStatsConsumer implements Consumer {
    public final int type;
    public final AnalyzeViewModel viewModel;

    // Each type fills one section of the view state; the last argument marks the fields left unchanged.
    @Override
    public final void accept(Object obj) {
        // Stays 0 when the resource carries no list, so a resource without data still goes into
        // the state, with a count of 0.
        int count = 0;
        switch (this.type) {
            case 0: {
                AnalyzeViewModel viewModel = this.viewModel;
                Resource resource = (Resource) obj;
                // LastReadTime(0L) is the fallback passed to the store; if it is used, every item
                // created after time 0 counts as new.
                LastReadTime lastReadTime = viewModel.getLastReadTimePreferencesController().store.get("LAST_READ_TIME_GAINED_FOLLOWERS", new LastReadTime(0L), LastReadTime.class);
                List data = (List) resource.data;
                if (data != null) {
                    // The list is built only to take its size.
                    ArrayList newItems = new ArrayList<>();
                    for (Object item : data) {
                        // Only strictly newer items count: with a read time of 200 and items
                        // created at 100, 200 and 300, only the 300 item counts, giving 1. Each
                        // element must be a PritaVikEntity or the cast throws ClassCastException.
                        if (((PritaVikEntity) item).createdDateUnix > lastReadTime.lastReadUnixTime) {
                            newItems.add(item);
                        }
                    }
                    count = newItems.size();
                }
                // The mask 65151 is 65535 with bits 7 and 8 cleared, which are the zero-based
                // positions of resource and count in this call. The other branches follow the same
                // pairing, so moving an argument means changing its mask bits too.
                AnalyzeFragmentViewState updated = viewModel.copyState(null, null, null, null, null, null, null, resource, count, null, null, null, null, null, null, false, 65151);
                viewModel.getUiState().setValue(updated);
                return;
            }
            case 1: {
                AnalyzeViewModel viewModel = this.viewModel;
                Resource resource = (Resource) obj;
                // Same counting as type 0, but against the lost-followers read time, with the
                // result at argument positions 9 and 10 (mask 63999).
                LastReadTime lastReadTime = viewModel.getLastReadTimePreferencesController().store.get("LAST_READ_TIME_LOST_FOLLOWERS", new LastReadTime(0L), LastReadTime.class);
                List data = (List) resource.data;
                if (data != null) {
                    ArrayList newItems = new ArrayList<>();
                    for (Object item : data) {
                        if (((PritaVikEntity) item).createdDateUnix > lastReadTime.lastReadUnixTime) {
                            newItems.add(item);
                        }
                    }
                    count = newItems.size();
                }
                AnalyzeFragmentViewState updated = viewModel.copyState(null, null, null, null, null, null, null, null, null, resource, count, null, null, null, null, false, 63999);
                viewModel.getUiState().setValue(updated);
                return;
            }
            case 2: {
                AnalyzeViewModel viewModel = this.viewModel;
                Resource resource = (Resource) obj;
                // Blocked followers use their own read time and fill positions 13 and 14 (mask
                // 40959).
                LastReadTime lastReadTime = viewModel.getLastReadTimePreferencesController().store.get("LAST_READ_TIME_BLOCKED_FOLLOWERS", new LastReadTime(0L), LastReadTime.class);
                List data = (List) resource.data;
                if (data != null) {
                    ArrayList newItems = new ArrayList<>();
                    for (Object item : data) {
                        if (((PritaVikEntity) item).createdDateUnix > lastReadTime.lastReadUnixTime) {
                            newItems.add(item);
                        }
                    }
                    count = newItems.size();
                }
                AnalyzeFragmentViewState updated = viewModel.copyState(null, null, null, null, null, null, null, null, null, null, null, null, null, resource, count, false, 40959);
                viewModel.getUiState().setValue(updated);
                return;
            }
            case 3: {
                AnalyzeViewModel viewModel = this.viewModel;
                Resource resource = (Resource) obj;
                LastReadTime lastReadTime = viewModel.getLastReadTimePreferencesController().store.get("LAST_READ_TIME_STORY_STALKERS", new LastReadTime(0L), LastReadTime.class);
                List data = (List) resource.data;
                if (data != null) {
                    ArrayList newItems = new ArrayList<>();
                    for (Object item : data) {
                        // Story viewers are compared by when they saw the story, not by a creation
                        // time, and the items must be StoryViewerEntity.
                        if (((StoryViewerEntity) item).seenUnixTime > lastReadTime.lastReadUnixTime) {
                            newItems.add(item);
                        }
                    }
                    count = newItems.size();
                }
                AnalyzeFragmentViewState updated = viewModel.copyState(null, null, null, resource, count, null, null, null, null, null, null, null, null, null, null, false, 65511);
                viewModel.getUiState().setValue(updated);
                return;
            }
            case 4: {
                AnalyzeViewModel viewModel = this.viewModel;
                Resource resource = (Resource) obj;
                LastReadTime lastReadTime = viewModel.getLastReadTimePreferencesController().store.get("LAST_READ_TIME_PROFILE_VIEWERS", new LastReadTime(0L), LastReadTime.class);
                List data = (List) resource.data;
                if (data != null) {
                    ArrayList newItems = new ArrayList<>();
                    for (Object item : data) {
                        // Profile viewers are compared by their view time, and the items must be
                        // ProfileViewer.
                        if (((ProfileViewer) item).profileViewTime > lastReadTime.lastReadUnixTime) {
                            newItems.add(item);
                        }
                    }
                    count = newItems.size();
                }
                AnalyzeFragmentViewState updated = viewModel.copyState(null, null, null, null, null, resource, count, null, null, null, null, null, null, null, null, false, 65439);
                viewModel.getUiState().setValue(updated);
                return;
            }
            case 5: {
                AnalyzeViewModel viewModel = this.viewModel;
                Resource resource = (Resource) obj;
                List data = (List) resource.data;
                // No read time applies here: the count is the full list size, or the initial 0
                // when the resource holds no list.
                int friendsCount = data != null ? data.size() : count;
                AnalyzeFragmentViewState updated = viewModel.copyState(null, null, null, null, null, null, null, null, null, null, null, resource, friendsCount, null, null, false, 59391);
                viewModel.getUiState().setValue(updated);
                return;
            }
            case 6: {
                AnalyzeViewModel viewModel = this.viewModel;
                Boolean isBasicUser = (Boolean) obj;
                // Only this branch passes the flag taken from the emission; every other branch
                // passes false with bit 15 set in its mask, so the flag there is left as it was.
                boolean booleanValue = isBasicUser;
                AnalyzeFragmentViewState updated = viewModel.copyState(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, booleanValue, 32767);
                viewModel.getUiState().setValue(updated);
                return;
            }
            // Types 7, 8 and 9 store the resource as is, at positions 1, 0 and 2, without any
            // count.
            case 7: {
                AnalyzeViewModel viewModel = this.viewModel;
                Resource resource = (Resource) obj;
                AnalyzeFragmentViewState updated = viewModel.copyState(null, resource, null, null, null, null, null, null, null, null, null, null, null, null, null, false, 65533);
                viewModel.getUiState().setValue(updated);
                return;
            }
            case 8: {
                AnalyzeViewModel viewModel = this.viewModel;
                Resource resource = (Resource) obj;
                AnalyzeFragmentViewState updated = viewModel.copyState(resource, null, null, null, null, null, null, null, null, null, null, null, null, null, null, false, 65534);
                viewModel.getUiState().setValue(updated);
                return;
            }
            case 9: {
                AnalyzeViewModel viewModel = this.viewModel;
                Resource resource = (Resource) obj;
                AnalyzeFragmentViewState updated = viewModel.copyState(null, null, resource, null, null, null, null, null, null, null, null, null, null, null, null, false, 65531);
                viewModel.getUiState().setValue(updated);
                return;
            }
            // Any type outside 0 to 9 lands here and treats the emission as header metadata,
            // writing it to userListState rather than the UI state, so no masked copy is made.
            default: {
                AnalyzeViewModel viewModel = this.viewModel;
                CoreAnalyticMetaData metaData = (CoreAnalyticMetaData) obj;
                viewModel.userListState.setValue(new AnalyzeHeaderViewState(metaData));
                return;
            }
        }
    }

    /**
     * The type is not range-checked; a value outside 0 to 9 reaches the default branch.
     */
    public FollowersStatsConsumer(AnalyzeViewModel viewModel, int type) {
        this.type = type;
        this.viewModel = viewModel;
    }
}
