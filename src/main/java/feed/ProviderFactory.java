/*
 * Serves as one provider class for eight different objects: SelfUserFeedRepository,
 * BeldeVelRepository, SelfBeldeVelRepository, StoryViewerRepository, ProfileViewerRepository,
 * FriendshipListViewModel, ProfileViewerViewModel and FenmeTroViewModel. Each get() call asks all
 * four stored ei.a_2 providers again, first to fourth, and casts their results to the types the
 * chosen kind expects. The role of each slot differs by kind, so callers must pass the providers
 * in the order that kind's case reads them.
 */
package feed;

import android.app.Application;

import app.billing.BillingManager;
import app.feed.UserFeedLocalDataSource;
import app.friendship.FriendshipListViewModel;
import app.friendship5.FriendshipListRepository;
import app.likers.SelfBeldeVelMapper;
import app.likers.SelfBeldeVelRepository;
import app.beldevel.BeldeVelMapper;
import app.beldevel.BeldeVelRepository;
import app.profileviewer.data.ProfileViewerRepository;
import app.readtime.LastReadTimeHolder;
import app.remotefeed.UserFeedRemoteDataSource;
import app.storyviewer.StoryViewerMapper;
import app.storyviewer.StoryViewerRepository;
import app.userinfo.UserInfoHolder;
import authpreferences.AuthenticationPreferenceController;
import fetchedtime.FetchedTimePreferencesController;
import followers.FollowingAndFollowersLoader;
import friendship.FollowListLoader;
import garrelor.StoryViewerFriendsUseCase;
import medialikerslocal.BeldeVelLocalDataSource;
import medialikersremote.BeldeVelRemoteDataSource;
import profileviewer.ProfileViewerViewModel;
import profileviewerlocal.ProfileViewerLocalDataSource;
import profileviewermapper.ProfileViewerMapper;
import profileviewerremote.ProfileViewerRemoteDataSource;
import selflikerslocal.SelfBeldeVelLocalDataSource;
import selflikersremote.SelfBeldeVelRemoteDataSource;
import fenmetro.FenmeTroViewModel;
import storystalkersdata.FenmeTroUseCase;
import storyviewerlocal.StoryViewerLocalDataSource;
import storyviewer3.StoryViewerRemoteDataSource;

/**
 * Provider shared by several bindings: kind selects which object get() builds from the four
 * injected providers.
 */
public final class ProviderFactory implements ei.a_2 {
    /**
     * kind is fixed at construction and never changes, so one instance always builds the same
     * type.
     */
    public final int kind;
    /**
     * Slot roles depend on kind: for example, first holds FetchedTimePreferencesController for
     * kind 0 but the local data source for kinds 3 and 4.
     */
    public final ei.a_2 first;
    public final ei.a_2 second;
    public final ei.a_2 third;
    public final ei.a_2 fourth;

    /**
     * Every branch of the switch stores the four providers in the same slots, so only the argument
     * order decides which provider fills which role.
     */
    public ProviderFactory(ei.a_2 provider, ei.a_2 provider2, ei.a_2 provider3, ei.a_2 provider4, int i) {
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
     * If a provider returns an object of another type, the matching cast throws ClassCastException
     * before any constructor runs.
     */
    public Object get() {
        switch (this.kind) {
            case 0: {
                // Kind 0 reads the slots in constructor order: fetch-time preferences, remote
                // source, local source, then the feed mapper.
                FetchedTimePreferencesController fetchedTimePreferencesController = (FetchedTimePreferencesController) this.first.get();
                UserFeedRemoteDataSource remoteDataSource = (UserFeedRemoteDataSource) this.second.get();
                UserFeedLocalDataSource localDataSource = (UserFeedLocalDataSource) this.third.get();
                UserFeedItemMapper feedMapper = (UserFeedItemMapper) this.fourth.get();
                return new SelfUserFeedRepository(fetchedTimePreferencesController, remoteDataSource, localDataSource, feedMapper);
            }
            case 1: {
                // Kind 1 uses the same slot order as kind 0: preferences, remote, local, mapper.
                FetchedTimePreferencesController fetchedTimePreferencesController = (FetchedTimePreferencesController) this.first.get();
                BeldeVelRemoteDataSource remoteDataSource = (BeldeVelRemoteDataSource) this.second.get();
                BeldeVelLocalDataSource localDataSource = (BeldeVelLocalDataSource) this.third.get();
                BeldeVelMapper mapper = (BeldeVelMapper) this.fourth.get();
                // Each call returns a new repository; whether its parts are shared depends on what
                // the providers return.
                return new BeldeVelRepository(fetchedTimePreferencesController, remoteDataSource, localDataSource, mapper);
            }
            case 2: {
                // Kind 2 puts the remote source first and the preferences third, unlike kind 1.
                SelfBeldeVelRemoteDataSource remoteDataSource = (SelfBeldeVelRemoteDataSource) this.first.get();
                SelfBeldeVelLocalDataSource localDataSource = (SelfBeldeVelLocalDataSource) this.second.get();
                FetchedTimePreferencesController fetchedTimePreferencesController = (FetchedTimePreferencesController) this.third.get();
                SelfBeldeVelMapper mapper = (SelfBeldeVelMapper) this.fourth.get();
                return new SelfBeldeVelRepository(remoteDataSource, localDataSource, fetchedTimePreferencesController, mapper);
            }
            case 3: {
                // Kind 3 starts with the local source, then the remote source, then the
                // preferences, then the mapper.
                StoryViewerLocalDataSource localDataSource = (StoryViewerLocalDataSource) this.first.get();
                StoryViewerRemoteDataSource remoteDataSource = (StoryViewerRemoteDataSource) this.second.get();
                FetchedTimePreferencesController fetchedTimePreferencesController = (FetchedTimePreferencesController) this.third.get();
                StoryViewerMapper mapper = (StoryViewerMapper) this.fourth.get();
                return new StoryViewerRepository(localDataSource, remoteDataSource, fetchedTimePreferencesController, mapper);
            }
            case 4: {
                // Kind 4 takes no fetch-time preferences; its second slot holds the authentication
                // preferences, and the remote source comes last.
                ProfileViewerLocalDataSource localDataSource = (ProfileViewerLocalDataSource) this.first.get();
                AuthenticationPreferenceController authenticationPreferenceController = (AuthenticationPreferenceController) this.second.get();
                ProfileViewerMapper mapper = (ProfileViewerMapper) this.third.get();
                ProfileViewerRemoteDataSource remoteDataSource = (ProfileViewerRemoteDataSource) this.fourth.get();
                // The constructor receives the mapper third and the remote source fourth, the same
                // order in which the slots are read.
                return new ProfileViewerRepository(localDataSource, authenticationPreferenceController, mapper, remoteDataSource);
            }
            case 5: {
                // Kind 5 builds a view model from the friendship repository, two loaders and the
                // last-read-time holder.
                FriendshipListRepository friendshipListRepository = (FriendshipListRepository) this.first.get();
                FollowingAndFollowersLoader followingAndFollowersLoader = (FollowingAndFollowersLoader) this.second.get();
                FollowListLoader followListLoader = (FollowListLoader) this.third.get();
                LastReadTimeHolder lastReadTimeHolder = (LastReadTimeHolder) this.fourth.get();
                return new FriendshipListViewModel(friendshipListRepository, followingAndFollowersLoader, followListLoader, lastReadTimeHolder);
            }
            case 6: {
                // Kind 6 and the default case share one slot layout: application, billing manager,
                // use case and user info.
                Application application = (Application) this.first.get();
                BillingManager billingManager = (BillingManager) this.second.get();
                StoryViewerFriendsUseCase storyViewerFriendsUseCase = (StoryViewerFriendsUseCase) this.third.get();
                UserInfoHolder userInfoHolder = (UserInfoHolder) this.fourth.get();
                return new ProfileViewerViewModel(application, billingManager, storyViewerFriendsUseCase, userInfoHolder);
            }
            // Every kind other than 0 to 6 lands here and builds FenmeTroViewModel.
            default: {
                // Here the third slot must yield a FenmeTroUseCase; the other three slots match
                // kind 6, so the same first, second and fourth providers fit both cases.
                Application application = (Application) this.first.get();
                BillingManager billingManager = (BillingManager) this.second.get();
                FenmeTroUseCase fenmeTroUseCase = (FenmeTroUseCase) this.third.get();
                UserInfoHolder userInfoHolder = (UserInfoHolder) this.fourth.get();
                return new FenmeTroViewModel(application, billingManager, fenmeTroUseCase, userInfoHolder);
            }
        }
    }
}
