package feed;

import android.app.Application;

import app.billing.BillingManager;
import app.feed.UserFeedBatchInserter;
import app.friendship.FriendshipListViewModel;
import app.friendship5.FriendshipListRepository;
import app.likers.SelfBeldeVelMapper;
import app.likers.SelfBeldeVelRepository;
import app.beldevel.BeldeVelMapper;
import app.beldevel.BeldeVelRepository;
import app.profileviewer.data.ProfileViewerRepository;
import app.readtime.LastReadTimeHolder;
import app.feed3.UserFeedRepository;
import app.storyviewer.StoryViewerDataSource;
import app.storyviewer.StoryViewerRepository;
import app.userinfo.UserInfoHolder;
import fetchedtime.FetchedTimeHolder;
import followers.FollowingAndFollowersLoader;
import friendship.FollowListLoader;
import garrelor.StoryViewerFriendsUseCase;
import medialikerslocal.BeldeVelLocalDataSource;
import medialikersremote.BeldeVelRemoteDataSource;
import profileviewer.ProfileViewerViewModel;
import selflikerslocal.SelfBeldeVelLocalDataSource;
import selflikersremote.SelfBeldeVelRemoteDataSource;
import fenmetro.FenmeTroViewModel;
import storystalkersdata.FenmeTroUseCase;
import storyviewer3.StoryViewerRemoteDataSource;

/**
 * Provider shared by several bindings: kind selects which object get() builds from the four
 * injected providers.
 */
public final class ProviderFactory implements javax.inject.Provider {
    public final int kind;
    public final javax.inject.Provider first;
    public final javax.inject.Provider second;
    public final javax.inject.Provider third;
    public final javax.inject.Provider fourth;

    /**
     * Every branch assigns the same four fields in the same order, so kind matters only in get.
     * The meaning of each provider position differs per kind, so callers must pass providers in
     * the order that get reads them for that kind.
     */
    public ProviderFactory(javax.inject.Provider provider, javax.inject.Provider provider2, javax.inject.Provider provider3, javax.inject.Provider provider4, int i) {
        this.kind = i;
        switch (i) {
            case 1:
                this.first = provider;
                this.second = provider2;
                this.third = provider3;
                this.fourth = provider4;
                return;
            case 2:
                this.first = provider;
                this.second = provider2;
                this.third = provider3;
                this.fourth = provider4;
                return;
            case 3:
                this.first = provider;
                this.second = provider2;
                this.third = provider3;
                this.fourth = provider4;
                return;
            case 4:
                this.first = provider;
                this.second = provider2;
                this.third = provider3;
                this.fourth = provider4;
                return;
            case 5:
                this.first = provider;
                this.second = provider2;
                this.third = provider3;
                this.fourth = provider4;
                return;
            case 6:
                this.first = provider;
                this.second = provider2;
                this.third = provider3;
                this.fourth = provider4;
                return;
            case 7:
                this.first = provider;
                this.second = provider2;
                this.third = provider3;
                this.fourth = provider4;
                return;
            default:
                this.first = provider;
                this.second = provider2;
                this.third = provider3;
                this.fourth = provider4;
                return;
        }
    }

    /**
     * Each call asks all four providers again and builds a new object; nothing is kept here. A
     * provider returning an object of another type fails its cast with ClassCastException.
     */
    public Object get() {
        switch (this.kind) {
            // Kind 0 order: fetched time controller, remote source, local source, mapper.
            case 0: {
                FetchedTimeHolder fetchedTimePreferencesController = (FetchedTimeHolder) this.first.get();
                UserFeedRepository remoteDataSource = (UserFeedRepository) this.second.get();
                UserFeedBatchInserter localDataSource = (UserFeedBatchInserter) this.third.get();
                UserFeedItemMapper feedMapper = (UserFeedItemMapper) this.fourth.get();
                return new SelfUserFeedRepository(fetchedTimePreferencesController, remoteDataSource, localDataSource, feedMapper);
            }
            // Kind 1 uses the same order as kind 0.
            case 1: {
                FetchedTimePreferencesController fetchedTimePreferencesController = (FetchedTimePreferencesController) this.first.get();
                BeldeVelRemoteDataSource remoteDataSource = (BeldeVelRemoteDataSource) this.second.get();
                BeldeVelLocalDataSource localDataSource = (BeldeVelLocalDataSource) this.third.get();
                BeldeVelMapper mapper = (BeldeVelMapper) this.fourth.get();
                return new BeldeVelRepository(fetchedTimePreferencesController, remoteDataSource, localDataSource, mapper);
            }
            // Kind 2 puts the fetched time controller third, after remote and local sources.
            case 2: {
                SelfBeldeVelRemoteDataSource remoteDataSource = (SelfBeldeVelRemoteDataSource) this.first.get();
                SelfBeldeVelLocalDataSource localDataSource = (SelfBeldeVelLocalDataSource) this.second.get();
                FetchedTimePreferencesController fetchedTimePreferencesController = (FetchedTimePreferencesController) this.third.get();
                SelfBeldeVelMapper mapper = (SelfBeldeVelMapper) this.fourth.get();
                return new SelfBeldeVelRepository(remoteDataSource, localDataSource, fetchedTimePreferencesController, mapper);
            }
            // Kind 3 takes local before remote, then the fetched time controller, then the mapper.
            case 3: {
                app.stories2.StoryViewerRepository localDataSource = (app.stories2.StoryViewerRepository) this.first.get();
                StoryViewerRemoteDataSource remoteDataSource = (StoryViewerRemoteDataSource) this.second.get();
                FetchedTimeHolder fetchedTimePreferencesController = (FetchedTimeHolder) this.third.get();
                StoryViewerDataSource mapper = (StoryViewerDataSource) this.fourth.get();
                return new StoryViewerRepository(localDataSource, remoteDataSource, fetchedTimePreferencesController, mapper);
            }
            // Kind 4 reads only the first provider, the local source.
            case 4: {
                app.profileviewer.ProfileViewerRepository localDataSource = (app.profileviewer.ProfileViewerRepository) this.first.get();
                return new ProfileViewerRepository(localDataSource);
            }
            // Kind 5 needs no application or billing manager, unlike kinds 6 and 7.
            case 5: {
                FriendshipListRepository friendshipListRepository = (FriendshipListRepository) this.first.get();
                FollowingAndFollowersLoader followingAndFollowersLoader = (FollowingAndFollowersLoader) this.second.get();
                FollowListLoader followListLoader = (FollowListLoader) this.third.get();
                LastReadTimeHolder lastReadTimeHolder = (LastReadTimeHolder) this.fourth.get();
                return new FriendshipListViewModel(friendshipListRepository, followingAndFollowersLoader, followListLoader, lastReadTimeHolder);
            }
            // Kinds 6 and 7 share positions one, two and four. Only the third provider, the use
            // case, differs.
            case 6: {
                Application application = (Application) this.first.get();
                BillingManager billingManager = (BillingManager) this.second.get();
                ProfileViewerRepository profileViewerRepository = (ProfileViewerRepository) this.third.get();
                LastReadTimeHolder lastReadTimeHolder = (LastReadTimeHolder) this.fourth.get();
                return new ProfileViewerViewModel(application, billingManager, profileViewerRepository, lastReadTimeHolder);
            }
            // Every kind other than 0 to 6 lands here and builds FenmeTroViewModel.
            default: {
                Application application = (Application) this.first.get();
                BillingManager billingManager = (BillingManager) this.second.get();
                FenmeTroUseCase fenmeTroUseCase = (FenmeTroUseCase) this.third.get();
                UserInfoHolder userInfoHolder = (UserInfoHolder) this.fourth.get();
                return new FenmeTroViewModel(application, billingManager, fenmeTroUseCase, userInfoHolder);
            }
        }
    }
}
