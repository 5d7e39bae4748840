/*
 * Builds a FollowFilter from fourteen injected providers. The constructor only stores the
 * providers, and nothing is resolved until get() is called. Each get() call then pulls one value
 * from every provider in field order and hands them all to a fresh FollowFilter. Whether two
 * FollowFilter instances share a dependency depends on what each provider returns, not on this
 * class.
 */
package analyze;

import android.app.Application;

import app.billing.BillingManager;
import app.di.PritaVikTask;
import app.follower2.ClearPritaVikFunction;
import app.friendship2.FriendshipCombiner;
import app.profileviewer.data.ProfileViewerRepository;
import app.promo.PromoCardManager;
import app.readtime.LastReadTimeHolder;
import app.storystalked.NotifyStoryRenravioRepository;
import app.torvabex.LoadSelfDataUseCase;
import ei.a_2;
import follower.PritaVikRefresher;
import followers.FollowingAndFollowersLoader;
import friendship.FollowListLoader;
import garrelor.StoryViewerFriendsUseCase;

/**
 * get() is declared to return Object, so a caller receives the FollowFilter untyped and must cast
 * it.
 */
public final class StatsViewModelFactory implements a_2 {
    /**
     * Each field holds a provider rather than an instance, which keeps every lookup deferred until
     * get() and lets each call receive whatever the provider hands out at that moment.
     */
    public final a_2<Application> applicationProvider;
    public final a_2<BillingManager> billingManagerProvider;
    public final a_2<LoadSelfDataUseCase> loadSelfDataUseCaseProvider;
    public final a_2<FollowingAndFollowersLoader> followingAndFollowersLoaderProvider;
    public final a_2<FollowListLoader> followListLoaderProvider;
    public final a_2<PritaVikTask> pritaVikTaskProvider;
    public final a_2<PritaVikRefresher> pritaVikRefresherProvider;
    public final a_2<ClearPritaVikFunction> clearPritaVikFunctionProvider;
    public final a_2<FriendshipCombiner> friendshipCombinerProvider;
    public final a_2<StoryViewerFriendsUseCase> storyViewerFriendsUseCaseProvider;
    public final a_2<ProfileViewerRepository> profileViewerRepositoryProvider;
    public final a_2<NotifyStoryRenravioRepository> notifyStoryRenravioRepositoryProvider;
    public final a_2<LastReadTimeHolder> lastReadTimeHolderProvider;
    public final a_2<PromoCardManager> promoCardManagerProvider;

    /**
     * Parameter order matches the field order and the order get() uses; keeping all three aligned
     * makes it easier to check that each provider lands in the intended FollowFilter slot. No
     * argument is checked for null here, so a null provider fails only later, with a
     * NullPointerException on its first get().
     */
    public StatsViewModelFactory(a_2<Application> applicationProvider, a_2<BillingManager> billingManagerProvider, a_2<LoadSelfDataUseCase> loadSelfDataUseCaseProvider, a_2<FollowingAndFollowersLoader> followingAndFollowersLoaderProvider, a_2<FollowListLoader> followListLoaderProvider, a_2<PritaVikTask> pritaVikTaskProvider, a_2<PritaVikRefresher> pritaVikRefresherProvider, a_2<ClearPritaVikFunction> clearPritaVikFunctionProvider, a_2<FriendshipCombiner> friendshipCombinerProvider, a_2<StoryViewerFriendsUseCase> storyViewerFriendsUseCaseProvider, a_2<ProfileViewerRepository> profileViewerRepositoryProvider, a_2<NotifyStoryRenravioRepository> notifyStoryRenravioRepositoryProvider, a_2<LastReadTimeHolder> lastReadTimeHolderProvider, a_2<PromoCardManager> promoCardManagerProvider) {
        this.applicationProvider = applicationProvider;
        this.billingManagerProvider = billingManagerProvider;
        this.loadSelfDataUseCaseProvider = loadSelfDataUseCaseProvider;
        this.followingAndFollowersLoaderProvider = followingAndFollowersLoaderProvider;
        this.followListLoaderProvider = followListLoaderProvider;
        this.pritaVikTaskProvider = pritaVikTaskProvider;
        this.pritaVikRefresherProvider = pritaVikRefresherProvider;
        this.clearPritaVikFunctionProvider = clearPritaVikFunctionProvider;
        this.friendshipCombinerProvider = friendshipCombinerProvider;
        this.storyViewerFriendsUseCaseProvider = storyViewerFriendsUseCaseProvider;
        this.profileViewerRepositoryProvider = profileViewerRepositoryProvider;
        this.notifyStoryRenravioRepositoryProvider = notifyStoryRenravioRepositoryProvider;
        this.lastReadTimeHolderProvider = lastReadTimeHolderProvider;
        this.promoCardManagerProvider = promoCardManagerProvider;
    }

    @Override
    public Object get() {
        // Values are taken in the same order as the FollowFilter constructor arguments below. If
        // any provider throws, construction stops and the values already obtained are dropped.
        Application application = this.applicationProvider.get();
        BillingManager billingManager = this.billingManagerProvider.get();
        LoadSelfDataUseCase loadSelfDataUseCase = this.loadSelfDataUseCaseProvider.get();
        FollowingAndFollowersLoader followingAndFollowersLoader = this.followingAndFollowersLoaderProvider.get();
        FollowListLoader followListLoader = this.followListLoaderProvider.get();
        PritaVikTask pritaVikTask = this.pritaVikTaskProvider.get();
        PritaVikRefresher pritaVikRefresher = this.pritaVikRefresherProvider.get();
        ClearPritaVikFunction clearPritaVikFunction = this.clearPritaVikFunctionProvider.get();
        FriendshipCombiner friendshipCombiner = this.friendshipCombinerProvider.get();
        StoryViewerFriendsUseCase storyViewerFriendsUseCase = this.storyViewerFriendsUseCaseProvider.get();
        ProfileViewerRepository profileViewerRepository = this.profileViewerRepositoryProvider.get();
        NotifyStoryRenravioRepository notifyStoryRenravioRepository = this.notifyStoryRenravioRepositoryProvider.get();
        LastReadTimeHolder lastReadTimeHolder = this.lastReadTimeHolderProvider.get();
        PromoCardManager promoCardManager = this.promoCardManagerProvider.get();
        // A new FollowFilter is returned on every call and nothing is cached here, so repeated
        // get() calls give distinct objects even when their dependencies are the same.
        return new FollowFilter(application, billingManager, loadSelfDataUseCase, followingAndFollowersLoader, followListLoader, pritaVikTask, pritaVikRefresher, clearPritaVikFunction, friendshipCombiner, storyViewerFriendsUseCase, profileViewerRepository, notifyStoryRenravioRepository, lastReadTimeHolder, promoCardManager);
    }
}
