/*
 * Builds one of four objects on each get call, chosen by the index fixed at construction. It pulls
 * one value from each of five stored providers and passes them by position to the target's
 * constructor. The providers are read in the same order every time, appProvider through
 * storeProvider, and that order matches the argument order of each constructed type, so what a
 * provider must supply depends only on its position and the index. Every get call asks each
 * provider again, so whether results are shared is up to those providers. A provider that returns
 * the wrong type for the chosen index makes the cast fail when get runs.
 */
package app.friendship4;

import android.app.Application;
import app.billing.BillingManager;
import app.di.PritaVikTask;
import app.follow.FriendshipLocalDataSource;
import app.follower2.ClearPritaVikFunction;
import app.pritavik.ui.PritaVikDetailViewModel;
import app.friendship5.FollowerMapper;
import app.friendship5.FollowingMapper;
import app.launch.AppLaunchTimeStore;
import app.popular.PopularViewModel;
import app.readtime.LastReadTimeHolder;
import app.rateus.RateUsActionDataHolder;
import app.startup.StartupApplication;
import cyvedor.CyveDorDependencies;
import feed.order.SelfStoryRequestK3;
import feed.order.SelfStoryRequestL3A;
import feed.order.SelfStoryRequestL3B;
import feed.order.SelfStoryRequestN3A;
import feed.order.SelfStoryRequestN3B;
import fetchedtime.FetchedTimePreferences;
import follower.PritaVikRefresher;
import inject.Provider;
import remote.FriendshipRemoteDataSource;

/**
 * One provider class serves several targets: index 0 builds FriendshipRepository, 1
 * PritaVikDetailViewModel, 2 StartupApplication, and any other value PopularViewModel. The
 * five providers are used by position, not by name; in case 0, appProvider supplies the remote
 * data source.
 */
public final class DependencyProvider implements Provider {
    /**
     * Selects the branch of get: 0, 1 and 2 each have their own target, while 3 and every other
     * value build PopularViewModel.
     */
    public final int index;
    /**
     * First constructor argument in every branch: the remote data source, BillingManager,
     * Application or SelfStoryRequestL3B, depending on index.
     */
    public final Provider appProvider;
    /**
     * Second argument despite its name: the local data source for index 0, PritaVikTask for 1,
     * BillingManager for 2 and SelfStoryRequestK3 otherwise.
     */
    public final Provider clockProvider;
    /**
     * Third argument: FollowerMapper, PritaVikRefresher, AppLaunchTimeStore or
     * SelfStoryRequestL3A, by index.
     */
    public final Provider trackerProvider;
    /**
     * Fourth argument: FollowingMapper, ClearPritaVikFunction, RateUsActionDataHolder or
     * SelfStoryRequestN3A, by index.
     */
    public final Provider workerProvider;
    /**
     * Fifth argument: FetchedTimePreferences, LastReadTimeHolder, CyveDorDependencies or
     * SelfStoryRequestN3B, by index.
     */
    public final Provider storeProvider;

    public DependencyProvider(Provider appProvider, Provider clockProvider, Provider trackerProvider,
                              Provider workerProvider, Provider storeProvider, int i) {
        this.index = i;
        // Every branch, including default for index 0, stores the same five providers unchanged,
        // so the index matters only in get; no provider is called here.
        switch (i) {
            case 1:
                this.appProvider = appProvider;
                this.clockProvider = clockProvider;
                this.trackerProvider = trackerProvider;
                this.workerProvider = workerProvider;
                this.storeProvider = storeProvider;
                return;
            case 2:
                this.appProvider = appProvider;
                this.clockProvider = clockProvider;
                this.trackerProvider = trackerProvider;
                this.workerProvider = workerProvider;
                this.storeProvider = storeProvider;
                return;
            case 3:
                this.appProvider = appProvider;
                this.clockProvider = clockProvider;
                this.trackerProvider = trackerProvider;
                this.workerProvider = workerProvider;
                this.storeProvider = storeProvider;
                return;
            default:
                this.appProvider = appProvider;
                this.clockProvider = clockProvider;
                this.trackerProvider = trackerProvider;
                this.workerProvider = workerProvider;
                this.storeProvider = storeProvider;
                return;
        }
    }

    @Override
    public Object get() {
        switch (this.index) {
            case 0:
                // Each provider is called once per get, in field order, and a failure or wrong
                // type from any of them stops the build before the repository is created.
                Object obj = this.appProvider.get();
                FriendshipRemoteDataSource friendshipRemoteDataSource = (FriendshipRemoteDataSource)obj;
                obj = this.clockProvider.get();
                FriendshipLocalDataSource friendshipLocalDataSource = (FriendshipLocalDataSource)obj;
                obj = this.trackerProvider.get();
                FollowerMapper followerMapper = (FollowerMapper)obj;
                obj = this.workerProvider.get();
                FollowingMapper followingMapper = (FollowingMapper)obj;
                obj = this.storeProvider.get();
                FetchedTimePreferences fetchedTimePreferences = (FetchedTimePreferences)obj;
                return new FriendshipRepository(friendshipRemoteDataSource, friendshipLocalDataSource, followerMapper, followingMapper, fetchedTimePreferences);
            case 1:
                obj = this.appProvider.get();
                BillingManager billingManager = (BillingManager)obj;
                obj = this.clockProvider.get();
                PritaVikTask pritaVikTask = (PritaVikTask)obj;
                obj = this.trackerProvider.get();
                PritaVikRefresher pritaVikRefresher = (PritaVikRefresher)obj;
                obj = this.workerProvider.get();
                ClearPritaVikFunction clearPritaVikFunction = (ClearPritaVikFunction)obj;
                obj = this.storeProvider.get();
                LastReadTimeHolder lastReadTimeHolder = (LastReadTimeHolder)obj;
                return new PritaVikDetailViewModel(billingManager, pritaVikTask, pritaVikRefresher, clearPritaVikFunction, lastReadTimeHolder);
            case 2:
                obj = this.appProvider.get();
                Application application = (Application)obj;
                obj = this.clockProvider.get();
                BillingManager billingManager2 = (BillingManager)obj;
                obj = this.trackerProvider.get();
                AppLaunchTimeStore appLaunchTimeStore = (AppLaunchTimeStore)obj;
                obj = this.workerProvider.get();
                RateUsActionDataHolder rateUsActionDataHolder = (RateUsActionDataHolder)obj;
                obj = this.storeProvider.get();
                CyveDorDependencies cyveDorDependencies = (CyveDorDependencies)obj;
                return new StartupApplication(application, billingManager2, appLaunchTimeStore, rateUsActionDataHolder, cyveDorDependencies);
            // Index 3, larger values and negative values all land here.
            default:
                obj = this.appProvider.get();
                SelfStoryRequestL3B selfStoryRequestL3B = (SelfStoryRequestL3B)obj;
                obj = this.clockProvider.get();
                SelfStoryRequestK3 selfStoryRequestK2 = (SelfStoryRequestK3)obj;
                obj = this.trackerProvider.get();
                SelfStoryRequestL3A selfStoryRequestL3A = (SelfStoryRequestL3A)obj;
                obj = this.workerProvider.get();
                SelfStoryRequestN3A selfStoryRequestN3A = (SelfStoryRequestN3A)obj;
                obj = this.storeProvider.get();
                SelfStoryRequestN3B storyRequestN3B = (SelfStoryRequestN3B)obj;
                return new PopularViewModel(selfStoryRequestL3B, selfStoryRequestK2, selfStoryRequestL3A, selfStoryRequestN3A, storyRequestN3B);
        }
    }
}
