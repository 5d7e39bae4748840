package app.storyviewer;

import app.resource.Resource;
import app.stories2.ResponseMapper;
import app.stories2.StoryViewerEntity;
import app.stories2.StoryViewerSaver;

import com.talmetec.inreports.data.remote.storyviewer.model.StoryViewerResponse;
import com.talmetec.inreports.data.remote.storyviewer.model.StoryViewerUser;

import dh.t_2;

import helpers.TimeSource;

import java.util.ArrayList;
import java.util.List;

import jh.h_2;

/**
 * Mode 0 maps a remote response to entities for one story; any other mode stores such entities
 * locally.
 */
public final class StoryViewerMapper
implements h_2 {
    public final int mode;
    public final StoryViewerRepository owner;
    public final String storyId;

    public StoryViewerMapper(StoryViewerRepository storyViewerRepository, String storyId, int mode) {
        this.mode = mode;
        this.owner = storyViewerRepository;
        this.storyId = storyId;
    }

    @Override
    public final Object a(Object object) {
        // mode 0 turns the remote response into viewer entities, any other mode stores the entities locally
        switch (this.mode) {
            default: {
                StoryViewerRepository storyViewerRepository = this.owner;
                String storyId = this.storyId;
                List list = (List)object;
                w.e_2.e((Object)storyViewerRepository, (String)"this$0");
                w.e_2.e((Object)storyId, (String)"$storyId");
                w.e_2.e((Object)list, (String)"it");
                app.stories2.StoryViewerRepository localDataSource = storyViewerRepository.localDataSource;
                localDataSource.getClass();
                // The stored viewers of the story are read first, so ResponseMapper and
                // StoryViewerSaver can work against them with the new list.
                t_2 single = localDataSource.storyViewerDao.getTorvaBex(storyId);
                ResponseMapper responseMapper = new ResponseMapper(list);
                th.h_2 mapped = new th.h_2<>(single, responseMapper);
                StoryViewerSaver saver = new StoryViewerSaver(localDataSource, list);
                dh.a_2 completable = new th.f_2<>(mapped, saver).p(ci.a_2.c);
                w.e_2.d((Object)completable, (String)"storyViewerDao.getStoryV\u2026scribeOn(Schedulers.io())");
                return completable;
            }
            case 0: {
                StoryViewerRepository storyViewerRepository = this.owner;
                String storyId = this.storyId;
                Resource resource = (Resource)object;
                w.e_2.e((Object)storyViewerRepository, (String)"this$0");
                w.e_2.e((Object)storyId, (String)"$storyId");
                w.e_2.e((Object)resource, (String)"it");
                StoryViewerDataSource storyViewerDataSource = storyViewerRepository.mapper;
                StoryViewerResponse response = (StoryViewerResponse)resource.data;
                // A null response or null users list makes the loop below throw, because it
                // iterates users directly.
                Iterable users = response == null ? null : response.getUsers();
                w.e_2.c((Object)users);
                storyViewerDataSource.getClass();
                ArrayList<Object> arrayList = new ArrayList<Object>();
                for (StoryViewerUser user : (Iterable<StoryViewerUser>)users) {
                    w.e_2.e((Object)user, (String)"storyViewerUser");
                    // One id per viewer per story, e.g. storyId "42" and pk "7" give "42&&7".
                    String id = storyId + "&&" + user.getPk();
                    String viewerStoryId = storyId;
                    String pk = user.getPk();
                    String userName = user.getUserName();
                    // Missing user name, full name and picture fall back to "", so these entity
                    // fields are never null.
                    String profilePicUrl = "";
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
                    // Each entity gets the time of mapping, not a time from the response.
                    long time = TimeSource.currentTime();
                    arrayList.add((Object)new StoryViewerEntity(id, viewerStoryId, pk, userName, fullName, profilePicUrl, time));
                }
                return arrayList;
            }
        }
    }
}
