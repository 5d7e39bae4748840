/*
 * Holds four RxJava mapping functions that each take two captured values: the constructor overload
 * fixes caseIndex and stores both values, and apply casts them back. Kind 0 writes the captured
 * story viewers in batches, kind 1 pages story viewers by cursor, kind 2 stores a BLOCKED_ME row
 * for a follower whose user info reports not found, and kind 3 turns a likers response into
 * SelfBeldeVelEntity rows. ResponseMapper reaches kind 2 through flatMapCompletable in its
 * follower branch.
 */
package app.stories2;


import com.talmetec.inreports.data.remote.selfmedialiker.model.BeldeVelResponse;
import com.talmetec.inreports.data.remote.storyviewer.model.StoryViewerResponse;
import com.talmetec.inreports.data.remote.userinfo.model.UserInfo;

import app.common.ImageBindingAdapters;

import database.PritaVik;
import database.PritaVikEntity;
import database.PritaVikRepository;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import app.follower.FollowerItem;

import app.friendship5.PritaVikController;

import app.likers.SelfBeldeVelEntity;

import app.beldevel.BeldeVelRepository;
import app.beldevel.StoryViewModel;



import app.resource.Resource;

import storyviewer3.StoryViewerRemoteDataSource;

import app.util.AppUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;


/**
 * Several mapping functions with two captured values merged into one class; {@code caseIndex} selects which one runs.
 */
public final class StoryViewerMapper implements Function {
    /**
     * Set by the constructor to 0–3; apply sends 1, and any value other than 0, 2 or 3, to the
     * paging code.
     */
    public final int caseIndex;
    public final Object captured;
    /**
     * Second captured value: a viewer list, story id, follower or media id, depending on the
     * overload.
     */
    public final Object secondCaptured;

    @Override
    public final Object apply(Object obj) {
        int index = this.caseIndex;
        // Starts true and turns false only when the response carries a non-empty cursor.
        boolean noMorePages = true;
        if (index != 0) {
            if (index != 1) {
                if (index == 2) {
                    PritaVikController pritaVikController = (PritaVikController) this.captured;
                    FollowerItem followerItem = (FollowerItem) this.secondCaptured;
                    UserInfo userInfo = (UserInfo) obj;
                    // A missing user is stored as BLOCKED_ME from the follower's own cached
                    // fields, stamped with the current time and written on the io scheduler; a
                    // found user completes at once with no write.
                    if (userInfo.isUserNotFound()) {
                        PritaVikRepository pritaVikLocalDataSource = pritaVikController.pritaVikLocalDataSource;
                        String userId = followerItem.userId;
                        String userName = followerItem.userName;
                        String fullName = followerItem.userFullName;
                        String profilePicUrl = followerItem.profilePicUrl;
                        String profilePicId = followerItem.profilePicId;
                        Boolean isVerified = followerItem.isVerified;
                        Boolean isPrivate = followerItem.isPrivate;
                        PritaVik pritaVik = PritaVik.BLOCKED_ME;
                        return pritaVikLocalDataSource.pritaVikDao.insert(new PritaVikEntity(userId, userName, fullName, isPrivate, profilePicId, profilePicUrl, isVerified, pritaVik, ImageBindingAdapters.currentTimestamp())).subscribeOn(Schedulers.io());
                    }
                    Completable completed = Completable.complete();
                    return completed;
                } else if (index == 3) {
                    BeldeVelRepository beldeVelRepository = (BeldeVelRepository) this.captured;
                    String mediaId = (String) this.secondCaptured;
                    Resource likersResource = (Resource) obj;
                    StoryViewModel storyViewModel = beldeVelRepository.mediaLikerMapper;
                    // A null response or a null user list throws NullPointerException, and the
                    // mapper must also be set.
                    BeldeVelResponse likersResponse = (BeldeVelResponse) likersResource.data;
                    List<UserInfo> users = likersResponse == null ? null : likersResponse.getUsers();
                    Objects.requireNonNull(users);
                    Objects.requireNonNull(storyViewModel);
                    ArrayList likerEntities = new ArrayList();
                    Iterator userIterator = users.iterator();
                    while (userIterator.hasNext()) {
                        UserInfo likerInfo = (UserInfo) userIterator.next();
                        // Each row id joins the media id and the user pk with "&&" (media m1 and
                        // pk 42 give m1&&42), so one user liking several media gets distinct rows;
                        // a null name, full name or picture URL becomes an empty string.
                        likerEntities.add(new SelfBeldeVelEntity(mediaId + "&&" + likerInfo.getPk(), mediaId, likerInfo.getPk(), likerInfo.getUserName() == null ? "" : likerInfo.getUserName(), likerInfo.getFullName() == null ? "" : likerInfo.getFullName(), likerInfo.getProfilePicUrl() == null ? "" : likerInfo.getProfilePicUrl()));
                    }
                    return likerEntities;
                }
                // Kinds 4 and 5 (the recorder of the file-download library) are in
                // StoryViewerMapperDownloaderParts, out of the build.
            }
            StoryViewerRemoteDataSource storyViewerRemoteDataSource = (StoryViewerRemoteDataSource) this.captured;
            String storyId = (String) this.secondCaptured;
            StoryViewerResponse viewerResponse = (StoryViewerResponse) obj;
            String nextMaxId = viewerResponse.getNextMaxId();
            // A null or empty cursor both mean the last page. Example: "" stops here, while "abc"
            // fetches the next page for the same story with cursor abc.
            if (!(nextMaxId == null || nextMaxId.length() == 0)) {
                noMorePages = false;
            }
            if (noMorePages) {
                return AppUtils.mergeWithTimer(Observable.just(viewerResponse), 400L, TimeUnit.MILLISECONDS);
            }
            // The next page is concatenated after this one, so pages keep their order.
            return AppUtils.mergeWithTimer(Observable.just(viewerResponse), 400L, TimeUnit.MILLISECONDS).concatWith(storyViewerRemoteDataSource.fetchTorvaBex(storyId, viewerResponse.getNextMaxId()));
        }
        StoryViewerRepository storyViewerLocalDataSource = (StoryViewerRepository) this.captured;
        List torvaBex = (List) this.secondCaptured;
        List savedViewers = (List) obj;
        // Inserts the captured viewer list in batches; the incoming list only triggers this step.
        return storyViewerLocalDataSource.insertInBatches(0, torvaBex);
    }

    public StoryViewerMapper(BeldeVelRepository captured, String secondCaptured) {
        caseIndex = 3;
        this.captured = captured;
        this.secondCaptured = secondCaptured;
    }

    public StoryViewerMapper(StoryViewerRepository captured, List secondCaptured) {
        caseIndex = 0;
        this.captured = captured;
        this.secondCaptured = secondCaptured;
    }

    public StoryViewerMapper(StoryViewerRemoteDataSource captured, String secondCaptured) {
        caseIndex = 1;
        this.captured = captured;
        this.secondCaptured = secondCaptured;
    }

    public StoryViewerMapper(PritaVikController captured, FollowerItem secondCaptured) {
        caseIndex = 2;
        this.captured = captured;
        this.secondCaptured = secondCaptured;
    }
}
