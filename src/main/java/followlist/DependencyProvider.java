/*
 * Builds one of thirteen object types on demand, chosen by a kind number fixed at construction.
 * The four-argument constructor stores three dependencies and a kind from 0 to 11. The
 * three-argument constructor fixes kind 12 and keeps an ApiModule where the third dependency would
 * be. Each get() call asks the stored dependencies for values through their own get() methods,
 * casts them to the parameter types that kind needs, and returns a newly built object; nothing is
 * cached in this class.
 */
package followlist;

import android.app.Application;
import android.content.Context;

import app.inject.SocialApiService;

import auth.AuthenticationPreferenceController;

import app.torvilio.TorviLioViewModel;

import app.billing.BillingManager;

import app.cache.TorveBexLoader;

import cookies.CookiePreferenceController;

import app.device.AppContextHolder;
import device.UserAgentProvider;

import di.ApiModule;

import ei.a_2;

import cyvedor.CyveDorDependencies;

import feed.SelfUserFeedRepository;

import fetchedtime.FetchedTimeHolder;

import app.friendship4.FriendshipRepository;

import app.friendship5.FriendshipListRepository;

import rennotec.RennoTecViewModel;

import highlights.HighlightsDataSourceHolder;

import app.telrotix.TelroTixViewModel;

import initialdata.InitialDataRepository;

import app.initialstate.InitialDataStateHolder;

import app.launch.AppLaunchTimeStore;

import mappers.SearchedUserRepository;

import app.beldevel.BeldeVelRepository;

import app.network.RequestHeaderInterceptor;

import app.pages.BeldeVelSource;

import search.SearchUserRepository;

import searchresults.SearchResultsRepository;

import app.torvebex.TorveBexLikersUseCase;

import app.stories.StoryRefreshAction;

import storydata.StoryDataSource;

import brinonex.UserStoryRepository;

import app.feed.remote.SelfStoryRepository;

import app.ui.listeners.TopTorvaBexViewModel;

import app.dalnoTec.DalnoTecViewModel;

import app.worker.WorkerCheckerTimeSource;

import java.util.Objects;

// kind selects which object get() builds from the three dependencies.
public final class DependencyProvider implements a_2 {
    /**
     * Values 0 to 11 come from the four-argument constructor and 12 from the ApiModule
     * constructor; get() switches on this value on every call.
     */
    public final int kind;
    public final a_2 firstDependency;
    /**
     * Typed as Object because it holds a provider for kinds 0 to 11 but the ApiModule itself for
     * kind 12. get() casts it to match the kind, so a kind paired with the other constructor's
     * kind of value fails with a ClassCastException.
     */
    public final Object thirdDependency;
    public final a_2 secondDependency;

    /**
     * Every branch assigns the three fields the same way, so the kind changes only what get()
     * later builds, not what is stored. Values outside 1 to 11, including 0, take the default
     * branch, which makes the same assignments.
     */
    public DependencyProvider(a_2 provider, a_2 provider2, a_2 provider3, int kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                this.firstDependency = provider;
                this.secondDependency = provider2;
                this.thirdDependency = provider3;
                return;
            case 2:
                this.firstDependency = provider;
                this.secondDependency = provider2;
                this.thirdDependency = provider3;
                return;
            case 3:
                this.firstDependency = provider;
                this.secondDependency = provider2;
                this.thirdDependency = provider3;
                return;
            case 4:
                this.firstDependency = provider;
                this.secondDependency = provider2;
                this.thirdDependency = provider3;
                return;
            case 5:
                this.firstDependency = provider;
                this.secondDependency = provider2;
                this.thirdDependency = provider3;
                return;
            case 6:
                this.firstDependency = provider;
                this.secondDependency = provider2;
                this.thirdDependency = provider3;
                return;
            case 7:
                this.firstDependency = provider;
                this.secondDependency = provider2;
                this.thirdDependency = provider3;
                return;
            case 8:
                this.firstDependency = provider;
                this.secondDependency = provider2;
                this.thirdDependency = provider3;
                return;
            case 9:
                this.firstDependency = provider;
                this.secondDependency = provider2;
                this.thirdDependency = provider3;
                return;
            case 10:
                this.firstDependency = provider;
                this.secondDependency = provider2;
                this.thirdDependency = provider3;
                return;
            case 11:
                this.firstDependency = provider;
                this.secondDependency = provider2;
                this.thirdDependency = provider3;
                return;
            default:
                this.firstDependency = provider;
                this.secondDependency = provider2;
                this.thirdDependency = provider3;
                return;
        }
    }

    /**
     * Only path to kind 12: get() reaches its default branch and builds the request header
     * interceptor from the two providers.
     */
    public DependencyProvider(ApiModule apiModule, a_2 provider, a_2 provider2) {
        this.kind = 12;
        this.thirdDependency = apiModule;
        this.firstDependency = provider;
        this.secondDependency = provider2;
    }

    /**
     * No result is kept, so every call constructs a separate instance, even for the same kind, and
     * re-queries all three dependencies.
     */
    @Override
    public Object get() {
        // Java evaluates constructor arguments left to right, so for every kind the first
        // dependency's get() runs before the second's, and the second's before the third's.
        switch (this.kind) {
            // Builds the FollowListRepository that FriendshipFetchSource, NextPageMapper and
            // ResponseMerger take as their owner; the third value supplies the app context holder
            // those classes read through the repository.
            case 0:
                return new FollowListRepository((SocialApiService) this.firstDependency.get(), (AuthenticationPreferenceController) this.secondDependency.get(), (AppContextHolder) ((a_2) this.thirdDependency).get());
            case 1:
                return new BeldeVelRepository((BeldeVelSource) this.firstDependency.get(), (SelfUserFeedRepository) this.secondDependency.get(), (FriendshipListRepository) ((a_2) this.thirdDependency).get());
            case 2:
                return new TorveBexLoader((FriendshipListRepository) this.firstDependency.get(), (SelfUserFeedRepository) this.secondDependency.get(), (FetchedTimeHolder) ((a_2) this.thirdDependency).get());
            case 3:
                return new SearchResultsRepository((SearchUserRepository) this.firstDependency.get(), (SearchedUserRepository) this.secondDependency.get(), (FetchedTimeHolder) ((a_2) this.thirdDependency).get());
            // Kinds 4, 6, 10 and 11 share the same first two dependencies, an Application and a
            // BillingManager, and differ only in the third.
            case 4:
                return new TorviLioViewModel((Application) this.firstDependency.get(), (BillingManager) this.secondDependency.get(), (FriendshipListRepository) ((a_2) this.thirdDependency).get());
            case 5:
                return new CyveDorDependencies((Context) this.firstDependency.get(), (AppLaunchTimeStore) this.secondDependency.get(), (WorkerCheckerTimeSource) ((a_2) this.thirdDependency).get());
            case 6:
                return new RennoTecViewModel((Application) this.firstDependency.get(), (BillingManager) this.secondDependency.get(), (BeldeVelRepository) ((a_2) this.thirdDependency).get());
            case 7:
                return new TelroTixViewModel((AuthenticationPreferenceController) this.firstDependency.get(), (FriendshipRepository) this.secondDependency.get(), (InitialDataStateHolder) ((a_2) this.thirdDependency).get());
            case 8:
                return new InitialDataRepository((CookiePreferenceController) this.firstDependency.get(), (InitialDataStateHolder) this.secondDependency.get(), (FriendshipListRepository) ((a_2) this.thirdDependency).get());
            case 9:
                return new UserStoryRepository((SelfStoryRepository) this.firstDependency.get(), (StoryDataSource) this.secondDependency.get(), (HighlightsDataSourceHolder) ((a_2) this.thirdDependency).get());
            case 10:
                return new DalnoTecViewModel((Application) this.firstDependency.get(), (BillingManager) this.secondDependency.get(), (TorveBexLikersUseCase) ((a_2) this.thirdDependency).get());
            case 11:
                return new TopTorvaBexViewModel((Application) this.firstDependency.get(), (BillingManager) this.secondDependency.get(), (StoryRefreshAction) ((a_2) this.thirdDependency).get());
            // Reached by kind 12 and by any kind value not listed above. Here the third field is
            // read directly as an ApiModule instead of being called as a provider.
            default:
                ApiModule apiModule = (ApiModule) this.thirdDependency;
                CookiePreferenceController cookiePreferenceController = (CookiePreferenceController) this.firstDependency.get();
                UserAgentProvider userAgentProvider = (UserAgentProvider) this.secondDependency.get();
                // Throws NullPointerException when the module is null; both providers have already
                // been queried by then, so their get() calls run even when this check fails.
                Objects.requireNonNull(apiModule);
                w.e_2.e(cookiePreferenceController, "cookiePreferenceController");
                w.e_2.e(userAgentProvider, "userAgentProvider");
                // The interceptor receives only the cookie controller and the user agent provider,
                // in that order.
                return new RequestHeaderInterceptor(cookiePreferenceController, userAgentProvider);
        }
    }
}
