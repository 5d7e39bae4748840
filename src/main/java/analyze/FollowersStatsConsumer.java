package analyze;

import java.util.ArrayList;
import java.util.List;

import app.profileviewer.ProfileViewer;
import app.readtime.LastReadTime;
import app.resource.Resource;
import app.stories2.StoryViewerEntity;
import app.torvabex.CoreAnalyticMetaData;
import database.PritaVikEntity;
import jh.e_2;

public final class FollowersStatsConsumer implements e_2 {
    public final int type;
    public final FollowFilter viewModel;

    // Each type fills one section of the view state; the last argument marks the fields left unchanged.
    @Override
    public final void d(Object obj) {
        int count = 0;
        switch (this.type) {
            case 0: {
                FollowFilter viewModel = this.viewModel;
                Resource resource = (Resource) obj;
                LastReadTime lastReadTime = viewModel.lastReadTimeHolder.store.get("LAST_READ_TIME_GAINED_FOLLOWERS", new LastReadTime(0L), LastReadTime.class);
                List data = (List) resource.data;
                if (data != null) {
                    ArrayList newItems = new ArrayList<>();
                    for (Object item : data) {
                        if (((PritaVikEntity) item).timestamp > lastReadTime.lastReadUnixTime) {
                            newItems.add(item);
                        }
                    }
                    count = newItems.size();
                }
                AnalyzeViewState updated = AnalyzeViewState.copy(viewModel.currentState(), null, null, null, null, null, null, null, resource, count, null, null, null, null, null, null, false, 65151);
                viewModel.viewState.j(updated);
                return;
            }
            case 1: {
                FollowFilter viewModel = this.viewModel;
                Resource resource = (Resource) obj;
                LastReadTime lastReadTime = viewModel.lastReadTimeHolder.store.get("LAST_READ_TIME_LOST_FOLLOWERS", new LastReadTime(0L), LastReadTime.class);
                List data = (List) resource.data;
                if (data != null) {
                    ArrayList newItems = new ArrayList<>();
                    for (Object item : data) {
                        if (((PritaVikEntity) item).timestamp > lastReadTime.lastReadUnixTime) {
                            newItems.add(item);
                        }
                    }
                    count = newItems.size();
                }
                AnalyzeViewState updated = AnalyzeViewState.copy(viewModel.currentState(), null, null, null, null, null, null, null, null, null, resource, count, null, null, null, null, false, 63999);
                viewModel.viewState.j(updated);
                return;
            }
            case 2: {
                FollowFilter viewModel = this.viewModel;
                Resource resource = (Resource) obj;
                LastReadTime lastReadTime = viewModel.lastReadTimeHolder.store.get("LAST_READ_TIME_BLOCKED_FOLLOWERS", new LastReadTime(0L), LastReadTime.class);
                List data = (List) resource.data;
                if (data != null) {
                    ArrayList newItems = new ArrayList<>();
                    for (Object item : data) {
                        if (((PritaVikEntity) item).timestamp > lastReadTime.lastReadUnixTime) {
                            newItems.add(item);
                        }
                    }
                    count = newItems.size();
                }
                AnalyzeViewState updated = AnalyzeViewState.copy(viewModel.currentState(), null, null, null, null, null, null, null, null, null, null, null, null, null, resource, count, false, 40959);
                viewModel.viewState.j(updated);
                return;
            }
            case 3: {
                FollowFilter viewModel = this.viewModel;
                Resource resource = (Resource) obj;
                LastReadTime lastReadTime = viewModel.lastReadTimeHolder.store.get("LAST_READ_TIME_STORY_STALKERS", new LastReadTime(0L), LastReadTime.class);
                List data = (List) resource.data;
                if (data != null) {
                    ArrayList newItems = new ArrayList<>();
                    for (Object item : data) {
                        if (((StoryViewerEntity) item).timestamp > lastReadTime.lastReadUnixTime) {
                            newItems.add(item);
                        }
                    }
                    count = newItems.size();
                }
                AnalyzeViewState updated = AnalyzeViewState.copy(viewModel.currentState(), null, null, null, resource, count, null, null, null, null, null, null, null, null, null, null, false, 65511);
                viewModel.viewState.j(updated);
                return;
            }
            case 4: {
                FollowFilter viewModel = this.viewModel;
                Resource resource = (Resource) obj;
                LastReadTime lastReadTime = viewModel.lastReadTimeHolder.store.get("LAST_READ_TIME_PROFILE_VIEWERS", new LastReadTime(0L), LastReadTime.class);
                List data = (List) resource.data;
                if (data != null) {
                    ArrayList newItems = new ArrayList<>();
                    for (Object item : data) {
                        if (((ProfileViewer) item).timestamp > lastReadTime.lastReadUnixTime) {
                            newItems.add(item);
                        }
                    }
                    count = newItems.size();
                }
                AnalyzeViewState updated = AnalyzeViewState.copy(viewModel.currentState(), null, null, null, null, null, resource, count, null, null, null, null, null, null, null, null, false, 65439);
                viewModel.viewState.j(updated);
                return;
            }
            case 5: {
                FollowFilter viewModel = this.viewModel;
                Resource resource = (Resource) obj;
                List data = (List) resource.data;
                int friendsCount = data != null ? data.size() : count;
                AnalyzeViewState updated = AnalyzeViewState.copy(viewModel.currentState(), null, null, null, null, null, null, null, null, null, null, null, resource, friendsCount, null, null, false, 59391);
                viewModel.viewState.j(updated);
                return;
            }
            case 6: {
                FollowFilter viewModel = this.viewModel;
                Boolean isBasicUser = (Boolean) obj;
                boolean booleanValue = isBasicUser;
                AnalyzeViewState updated = AnalyzeViewState.copy(viewModel.currentState(), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, booleanValue, 32767);
                viewModel.viewState.j(updated);
                return;
            }
            case 7: {
                FollowFilter viewModel = this.viewModel;
                Resource resource = (Resource) obj;
                AnalyzeViewState updated = AnalyzeViewState.copy(viewModel.currentState(), null, resource, null, null, null, null, null, null, null, null, null, null, null, null, null, false, 65533);
                viewModel.viewState.j(updated);
                return;
            }
            case 8: {
                FollowFilter viewModel = this.viewModel;
                Resource resource = (Resource) obj;
                AnalyzeViewState updated = AnalyzeViewState.copy(viewModel.currentState(), resource, null, null, null, null, null, null, null, null, null, null, null, null, null, null, false, 65534);
                viewModel.viewState.j(updated);
                return;
            }
            case 9: {
                FollowFilter viewModel = this.viewModel;
                Resource resource = (Resource) obj;
                AnalyzeViewState updated = AnalyzeViewState.copy(viewModel.currentState(), null, null, resource, null, null, null, null, null, null, null, null, null, null, null, null, false, 65531);
                viewModel.viewState.j(updated);
                return;
            }
            default: {
                FollowFilter viewModel = this.viewModel;
                CoreAnalyticMetaData metaData = (CoreAnalyticMetaData) obj;
                viewModel.headerEvent.j(new MetaDataEvent(metaData));
                return;
            }
        }
    }

    public FollowersStatsConsumer(FollowFilter viewModel, int type) {
        this.type = type;
        this.viewModel = viewModel;
    }
}
