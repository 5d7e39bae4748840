/*
 * Serves as the RxJava Function for two stages of the viewer refresh chain in StoryViewLoader.
 * Mode 0 turns a remote Resource holding a StoryViewerResponse into a list of StoryViewerEntity
 * values for the story. Any other mode takes that list and returns a Completable. The Completable
 * reads the story's existing rows through the local DAO, passes them through ResponseMapper built
 * with the new list, and saves the result through app.stories2.StoryViewerMapper on the io
 * scheduler. The mode 0 output is the input of the other mode.
 */
package app.storyviewer;

import app.resource.Resource;
import app.stories2.ResponseMapper;
import app.stories2.StoryViewerEntity;

import com.talmetec.inreports.data.remote.storyviewer.model.StoryViewerResponse;
import com.talmetec.inreports.data.remote.storyviewer.model.StoryViewerUser;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import app.common.ImageBindingAdapters;

import java.util.ArrayList;
import java.util.List;


public final class StoryViewerMapper
implements Function {
    /**
     * Only the value 0 is tested; every other value takes the default branch.
     */
    public final int mode;
    public final StoryViewerRepository owner;
    public final String storyId;

    public StoryViewerMapper(StoryViewerRepository storyViewerRepository, String storyId, int mode) {
        this.mode = mode;
        this.owner = storyViewerRepository;
        this.storyId = storyId;
    }

    @Override
    public final Object apply(Object object) {
        // mode 0 turns the remote response into viewer entities, any other mode stores the entities locally
        switch (this.mode) {
            // Although listed first, the default branch still receives every mode except 0,
            // because switch matches case 0 explicitly.
            default: {
                StoryViewerRepository storyViewerRepository = this.owner;
                String storyId = this.storyId;
                List list = (List)object;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Object)storyViewerRepository, (String)"this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Object)storyId, (String)"$storyId");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Object)list, (String)"it");
                app.stories2.StoryViewerRepository localDataSource = storyViewerRepository.localDataSource;
                localDataSource.getClass();
                // Existing rows are looked up by the plain storyId, not by the composite entity
                // id.
                Single single = localDataSource.storyViewerDao.getTorvaBexByGenericId(storyId);
                ResponseMapper responseMapper = new ResponseMapper(list);
                Single mapped = single.map(responseMapper);
                // Both ResponseMapper and the saver receive the same new list, so the existing
                // rows and the incoming viewers meet in these two steps.
                app.stories2.StoryViewerMapper saver = new app.stories2.StoryViewerMapper(localDataSource, list);
                // The returned Completable does nothing until it is subscribed; flatMapCompletable
                // in the caller subscribes to it.
                Completable completable = mapped.flatMapCompletable(saver).subscribeOn(Schedulers.io());
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue((Object)completable, (String)"storyViewerDao.getStoryV\u2026scribeOn(Schedulers.io())");
                return completable;
            }
            case 0: {
                StoryViewerRepository storyViewerRepository = this.owner;
                String storyId = this.storyId;
                Resource resource = (Resource)object;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Object)storyViewerRepository, (String)"this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Object)storyId, (String)"$storyId");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Object)resource, (String)"it");
                StoryViewerDataSource storyViewerDataSource = storyViewerRepository.storyViewerMapper;
                StoryViewerResponse response = (StoryViewerResponse)resource.data;
                Iterable users = response == null ? null : response.getUsers();
                // A Resource with no data, or a response with no user list, makes this throw
                // NullPointerException, which ends the stream with an error.
                kotlin.jvm.internal.Intrinsics.checkNotNull((Object)users);
                storyViewerDataSource.getClass();
                ArrayList<Object> arrayList = new ArrayList<Object>();
                for (StoryViewerUser user : (Iterable<StoryViewerUser>)users) {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Object)user, (String)"storyViewerUser");
                    // For storyId "abc" and pk "42" the id is "abc&&42", unique per story and
                    // viewer; a null pk becomes the text "null".
                    String id = storyId + "&&" + user.getPk();
                    String viewerStoryId = storyId;
                    String pk = user.getPk();
                    String userName = user.getUserName();
                    String profilePicUrl = "";
                    // Missing name, full name and picture URL are stored as empty strings, so the
                    // entity never receives null for these three fields.
                    if (userName == null) {
                        userName = "";
                    }
                    String fullName = user.getFullName();
                    if (fullName == null) {
                        fullName = "";
                    }
                    String picUrl = user.getProfilePicUrl();
                    if (picUrl != null) {
                        profilePicUrl = picUrl;
                    }
                    // Called inside the loop, so each entity gets its own value instead of one
                    // shared for the batch.
                    long time = ImageBindingAdapters.currentTime();
                    arrayList.add((Object)new StoryViewerEntity(id, viewerStoryId, pk, userName, fullName, profilePicUrl, time));
                }
                // An empty user list yields an empty list rather than an error.
                return arrayList;
            }
        }
    }
}
