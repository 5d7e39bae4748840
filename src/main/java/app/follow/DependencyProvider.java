/*
 * Builds one of many app objects on demand from two upstream providers, with an integer id fixed
 * at construction choosing which type is made. The constructor stores both providers and the id.
 * Each get() call asks the first provider and then the second for a value, casts both to the types
 * the chosen constructor expects and returns a new instance. Nothing is cached, so repeated calls
 * yield separate objects, and a provider of one id can feed another wherever its product type
 * matches a cast.
 */
package app.follow;

import android.app.Application;
import android.content.SharedPreferences;

import app.api.InstagramApiHolder;
import app.auth.AuthenticationPreferenceController;
import app.auth2.FriendshipRemoteDataSource;
import app.billing.BillingManager;
import app.cookies.CookieStore;
import app.downloading.DownloadingViewModel;
import app.feed.remote.SelfStoryRepository;
import app.feed3.UserFeedRepository;
import app.follower.DaoBase;
import app.followaction.FollowUnfollowActionRepository;
import app.pritavik.PritaVikRepository;
import app.friendship3.FriendshipDependencies;
import app.friendship5.PritaVikController;
import app.friendship5.FriendshipListRepository;
import app.inject.SocialApiService;
import app.inreports.InReportsLocalDataSource;
import app.instagram2.ApiHolder;
import app.beldevel.BeldeVelRepository;
import app.zalsanex.ZalsaNexViewModel;
import app.network.NetworkConfig;
import app.notify.storystalked.NotifyStoryRenravioViewModel;
import app.notifystalked.NotifyStoryRenravioRepository;
import app.rateus.RateUsActionDataHolder;
import app.rateus2.RateUsViewModel;
import app.search.SearchFragmentViewModel;
import app.secret.AddNewSecretViewModel;
import app.torvabex.LoadSelfDataUseCase;
import app.torvebex.TorveBexLikersUseCase;
import app.selfinfo.SelfInfoRepository;
import app.store.ItemListStore;
import app.tordaren.AddNewNotifyStoryRenravioDialogViewModel;
import app.storyviewer.StoryViewerRepository;
import app.storyviewer3.StoryViewerFollowingsLoader;
import storyviewer.TorvaBexUseCase;
import app.userinfo2.UserInfoRemoteDataSource;

import com.talmetec.inreports.data.db.InReportsDatabase;

import database.PritaVikDao;

import dependencies.InstagramDependencies;

import download.action.DownloadActionStore;

import cyvedor.CyveDorDependencies;
import cyvedor.CyveDorViewModel;

import feed.SelfUserFeedRepository;

import garrelor.StoryViewerFriendsUseCase;

import localdata.LocalDataRepository;

import nf.h_2;

import preferences.JsonPreferenceStore;

import search.SearchUserRepository;

import story.StoryViewModel;
import story.viewer.StoryViewerSearchActionRepository;

import brinonex.BrinoNexRepository;

import evdano.FenmeTroUseCase;

import storyviewer.merge.StoryViewerWithFollowingUseCase;

import storyviewer3.StoryViewerRemoteDataSource;

/**
 * Implements ei.a_2 itself and holds two ei.a_2 fields, so instances can be chained, with one
 * serving as an upstream provider of another.
 */
public final class DependencyProvider implements ei.a_2 {
    /**
     * Asked first in get(); its value is the first constructor argument for every id.
     */
    public final ei.a_2 firstProvider;
    /**
     * Asked second in get(); its value is always the second constructor argument.
     */
    public final ei.a_2 secondProvider;
    /**
     * Picks the branch of get() for the object's whole life: 0 to 27 map to specific types, and
     * any other value builds StoryViewModel.
     */
    public final int providerId;


    /**
     * Java evaluates arguments left to right, so firstProvider.get() runs before
     * secondProvider.get(); a provider returning the wrong type fails at the cast with
     * ClassCastException before the constructor is reached.
     */
    @Override
    public Object get() {
        // Each branch calls both providers exactly once, so any work a provider does runs once per
        // object built.
        switch (providerId) {
            case 0:
                return new FollowRepository((DaoBase) firstProvider.get(), (ItemListStore) secondProvider.get());
            case 1:
                // The JsonPreferenceStore built here is the type id 2 casts its second value to,
                // so an id 1 provider can supply id 2.
                return new JsonPreferenceStore<>
                        ((SharedPreferences) firstProvider.get(),
                                (h_2) secondProvider.get());
            case 2:
                return new StoryViewerSearchActionRepository
                        ((BillingManager) firstProvider.get(),
                                (JsonPreferenceStore) secondProvider.get());
            case 3:
                // Ids 3, 5, 6 and 7 take the same SocialApiService and
                // AuthenticationPreferenceController pair, so only the id decides which of the
                // four types is built.
                return new UserFeedRepository
                        ((SocialApiService) firstProvider.get(),
                                (AuthenticationPreferenceController) secondProvider.get());
            case 4:
                // h_2 comes first here but second for id 1, so the provider order differs between
                // these two ids.
                return new NetworkConfig
                        ((h_2) firstProvider.get(),
                                (CookieStore) secondProvider.get());
            case 5:
                return new InstagramDependencies
                        ((SocialApiService) firstProvider.get(),
                                (AuthenticationPreferenceController) secondProvider.get());
            case 6:
                return new FriendshipRemoteDataSource
                        ((SocialApiService) firstProvider.get(),
                                (AuthenticationPreferenceController) secondProvider.get());
            case 7:
                return new StoryViewerRemoteDataSource
                        ((SocialApiService) firstProvider.get(),
                                (AuthenticationPreferenceController) secondProvider.get());
            case 8:
                // SelfUserFeedRepository is the second argument here and for id 14, so one
                // provider of it can back both.
                return new LoadSelfDataUseCase
                        ((SelfInfoRepository) firstProvider.get(),
                                (SelfUserFeedRepository) secondProvider.get());
            case 9:
                // NotifyStoryRenravioRepository is first here but second for ids 24 and 25, so its
                // provider goes in a different slot.
                return new FenmeTroUseCase
                        ((NotifyStoryRenravioRepository) firstProvider.get(),
                                (StoryViewerRepository) secondProvider.get());
            case 10:
                // Ids 10, 11 and 15 expect StoryViewerRepository then FriendshipListRepository; id
                // 13 takes the same two types the other way round, so its providers must be passed
                // swapped.
                return new StoryViewerFollowingsLoader
                        ((StoryViewerRepository) firstProvider.get(),
                                (FriendshipListRepository) secondProvider.get());
            case 11:
                return new StoryViewerWithFollowingUseCase
                        ((StoryViewerRepository) firstProvider.get(),
                                (FriendshipListRepository) secondProvider.get());
            case 12:
                // This fully qualified SharedPreferences is the same type cast for id 1, so one
                // preferences provider can serve both ids.
                return new InReportsLocalDataSource
                        ((android.content.SharedPreferences) firstProvider.get(),
                                (InReportsDatabase) secondProvider.get());
            case 13:
                return new StoryViewerFriendsUseCase
                        ((FriendshipListRepository) firstProvider.get(),
                                (StoryViewerRepository) secondProvider.get());
            case 14:
                return new TorveBexLikersUseCase
                        ((BeldeVelRepository) firstProvider.get(),
                                (SelfUserFeedRepository) secondProvider.get());
            case 15:
                return new TorvaBexUseCase
                        ((StoryViewerRepository) firstProvider.get(),
                                (FriendshipListRepository) secondProvider.get());
            // Ids 16 and 18 both start from PritaVikDao but need different second providers.
            case 16:
                return new PritaVikRepository
                        ((PritaVikDao) firstProvider.get(),
                                (FriendshipListRepository) secondProvider.get());
            case 17:
                return new FriendshipDependencies
                        ((InstagramApiHolder) firstProvider.get(),
                                (FollowUnfollowActionRepository) secondProvider.get());
            case 18:
                return new PritaVikController
                        ((PritaVikDao) firstProvider.get(),
                                (UserInfoRemoteDataSource) secondProvider.get());
            case 19:
                // The BrinoNexRepository made here is what the default branch casts its first
                // value to, so an id 19 provider can feed StoryViewModel.
                return new BrinoNexRepository
                        ((ApiHolder) firstProvider.get(),
                                (AuthenticationPreferenceController) secondProvider.get());
            case 20:
                // Ids 20, 21, 23 and 25 all take the Application first and one data dependency
                // second.
                return new DownloadingViewModel
                        ((Application) firstProvider.get(),
                                (DownloadActionStore) secondProvider.get());
            case 21:
                return new CyveDorViewModel
                        ((Application) firstProvider.get(),
                                (CyveDorDependencies) secondProvider.get());
            case 22:
                // Ids 22, 24 and 27 all take SearchUserRepository first and differ only in the
                // second dependency.
                return new AddNewSecretViewModel
                        ((SearchUserRepository) firstProvider.get(),
                                (LocalDataRepository) secondProvider.get());
            case 23:
                // Id 23 shares LocalDataRepository with id 22, though here the Application comes
                // first instead of SearchUserRepository.
                return new ZalsaNexViewModel
                        ((Application) firstProvider.get(),
                                (LocalDataRepository) secondProvider.get());
            case 24:
                return new AddNewNotifyStoryRenravioDialogViewModel
                        ((SearchUserRepository) firstProvider.get(),
                                (NotifyStoryRenravioRepository) secondProvider.get());
            case 25:
                // Id 25 casts its second value to the same NotifyStoryRenravioRepository type as
                // id 24, so one repository provider can back both view models.
                return new NotifyStoryRenravioViewModel
                        ((Application) firstProvider.get(),
                                (NotifyStoryRenravioRepository) secondProvider.get());
            case 26:
                // Id 26 is the only case that wants AuthenticationPreferenceController first
                // rather than second.
                return new RateUsViewModel
                        ((AuthenticationPreferenceController) firstProvider.get(),
                                (RateUsActionDataHolder) secondProvider.get());
            case 27:
                return new SearchFragmentViewModel
                        ((SearchUserRepository) firstProvider.get(),
                                (FriendshipListRepository) secondProvider.get());
            default:
                // Default covers id 28 and every id outside 0 to 28, so such an id still builds a
                // StoryViewModel instead of throwing.
                return new StoryViewModel
                        ((BrinoNexRepository) firstProvider.get(),
                                (SelfStoryRepository) secondProvider.get());
        }
    }

    /**
     * Nothing is validated here, so an unknown id or a mismatched provider only surfaces when
     * get() runs.
     */
    public DependencyProvider(ei.a_2 provider, ei.a_2 provider2, int i) {
        this.providerId = i;

        // Each branch, the default included, stores the providers in the same order, so the id
        // never changes the wiring; Java needs both final fields assigned on every path, which
        // each branch does.
        switch (providerId) {
            case 0:
                this.firstProvider = provider;
                this.secondProvider = provider2;
                break;
            case 1:
                this.firstProvider = provider;
                this.secondProvider = provider2;
                break;
            case 2:
                this.firstProvider = provider;
                this.secondProvider = provider2;
                break;
            case 3:
                this.firstProvider = provider;
                this.secondProvider = provider2;
                break;
            case 4:
                this.firstProvider = provider;
                this.secondProvider = provider2;
                break;
            case 5:
                this.firstProvider = provider;
                this.secondProvider = provider2;
                break;
            case 6:
                this.firstProvider = provider;
                this.secondProvider = provider2;
                break;
            case 7:
                this.firstProvider = provider;
                this.secondProvider = provider2;
                break;
            case 8:
                this.firstProvider = provider;
                this.secondProvider = provider2;
                break;
            case 9:
                this.firstProvider = provider;
                this.secondProvider = provider2;
                break;
            case 10:
                this.firstProvider = provider;
                this.secondProvider = provider2;
                break;
            case 11:
                this.firstProvider = provider;
                this.secondProvider = provider2;
                break;
            case 12:
                this.firstProvider = provider;
                this.secondProvider = provider2;
                break;
            case 13:
                this.firstProvider = provider;
                this.secondProvider = provider2;
                break;
            case 14:
                this.firstProvider = provider;
                this.secondProvider = provider2;
                break;
            case 15:
                this.firstProvider = provider;
                this.secondProvider = provider2;
                break;
            case 16:
                this.firstProvider = provider;
                this.secondProvider = provider2;
                break;
            case 17:
                this.firstProvider = provider;
                this.secondProvider = provider2;
                break;
            case 18:
                this.firstProvider = provider;
                this.secondProvider = provider2;
                break;
            case 19:
                this.firstProvider = provider;
                this.secondProvider = provider2;
                break;
            case 20:
                this.firstProvider = provider;
                this.secondProvider = provider2;
                break;
            case 21:
                this.firstProvider = provider;
                this.secondProvider = provider2;
                break;
            case 22:
                this.firstProvider = provider;
                this.secondProvider = provider2;
                break;
            case 23:
                this.firstProvider = provider;
                this.secondProvider = provider2;
                break;
            case 24:
                this.firstProvider = provider;
                this.secondProvider = provider2;
                break;
            case 25:
                this.firstProvider = provider;
                this.secondProvider = provider2;
                break;
            case 26:
                this.firstProvider = provider;
                this.secondProvider = provider2;
                break;
            case 27:
                this.firstProvider = provider;
                this.secondProvider = provider2;
                break;
            case 28:
                this.firstProvider = provider;
                this.secondProvider = provider2;
                break;
            default:
                this.firstProvider = provider;
                this.secondProvider = provider2;
        }
    }
}
