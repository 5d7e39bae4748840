/*
 * Holds seven providers and, on each get(), pulls one value from every provider and builds a new
 * view model from them. The provider index picks the view model: 0 builds an InsightsViewModel,
 * and any other value builds a UserFeedViewModel. The field names do not fix what a slot carries;
 * the casts in get() decide that. The seven providers must therefore be passed in the order get()
 * casts them for the chosen index.
 */
package app.ui.support;

import android.app.Application;

import app.billing.BillingManager;
import app.feed2.FeedRepository;
import app.friendship3.FriendshipDependencies;
import app.friendship5.FriendshipListRepository;
import app.pages.BeldeVelSource;
import search.SearchUserRepository;
import app.torvebex.TorveBexLikersUseCase;
import app.selfinfo.SelfInfoRepository;
import app.stories.StoryRefreshAction;
import app.userinfo.UserInfoHolder;
import app.userprofile.UserFeedViewModel;
import feed.clock.FeedRefreshAction;
import highlights.HighlightsDataSourceHolder;
import brinonex.UserStoryRepository;

public final class ServiceProvider implements ei.a_2 {
    public final ei.a_2 applicationProvider;
    public final ei.a_2 apiProvider;
    public final ei.a_2 databaseProvider;
    public final ei.a_2 networkProvider;
    public final ei.a_2 preferencesProvider;
    public final ei.a_2 sessionProvider;
    public final ei.a_2 settingsProvider;
    /**
     * Chosen at construction and read only by get(). The two cases are 0 and any non-zero value.
     */
    public final int providerIndex;

    public ServiceProvider(ei.a_2 provider, ei.a_2 provider2, ei.a_2 provider3, ei.a_2 provider4, ei.a_2 provider5, ei.a_2 provider6, ei.a_2 provider7, int i) {
        this.providerIndex = i;
        // Both branches store the arguments into the same fields in the same order, so the index
        // changes only what get() builds.
        if (i != 1) {
            this.applicationProvider = provider;
            this.sessionProvider = provider2;
            this.preferencesProvider = provider3;
            this.apiProvider = provider4;
            this.databaseProvider = provider5;
            this.networkProvider = provider6;
            this.settingsProvider = provider7;
            return;
        }
        this.applicationProvider = provider;
        this.sessionProvider = provider2;
        this.preferencesProvider = provider3;
        this.apiProvider = provider4;
        this.databaseProvider = provider5;
        this.networkProvider = provider6;
        this.settingsProvider = provider7;
    }

    @Override
    public Object get() {
        switch (this.providerIndex) {
            case 0:
                Application application = (Application) this.applicationProvider.get();
                // The slot named sessionProvider supplies a BillingManager here and a
                // SelfInfoRepository in the other branch. A provider that yields any other type
                // fails the cast with ClassCastException.
                BillingManager billingManager = (BillingManager) this.sessionProvider.get();
                FeedRefreshAction feedRefreshAction = (FeedRefreshAction) this.preferencesProvider.get();
                TorveBexLikersUseCase torveBexLikersUseCase = (TorveBexLikersUseCase) this.apiProvider.get();
                StoryRefreshAction storyRefreshAction = (StoryRefreshAction) this.databaseProvider.get();
                BeldeVelSource beldeVelSource = (BeldeVelSource) this.networkProvider.get();
                FriendshipListRepository friendshipListRepository = (FriendshipListRepository) this.settingsProvider.get();
                return new InsightsViewModel(application, billingManager, feedRefreshAction, torveBexLikersUseCase, storyRefreshAction, beldeVelSource, friendshipListRepository);
            default:
                // Every non-zero index lands here, negatives included. The constructor arguments
                // follow the slot order.
                UserInfoHolder userInfoHolder = (UserInfoHolder) this.applicationProvider.get();
                SelfInfoRepository selfInfoRepository = (SelfInfoRepository) this.sessionProvider.get();
                FeedRepository feedRepository = (FeedRepository) this.preferencesProvider.get();
                HighlightsDataSourceHolder highlightsDataSourceHolder = (HighlightsDataSourceHolder) this.apiProvider.get();
                FriendshipDependencies friendshipDependencies = (FriendshipDependencies) this.databaseProvider.get();
                UserStoryRepository userStoryRepository = (UserStoryRepository) this.networkProvider.get();
                SearchUserRepository searchUserRepository = (SearchUserRepository) this.settingsProvider.get();
                return new UserFeedViewModel(userInfoHolder, selfInfoRepository, feedRepository, highlightsDataSourceHolder, friendshipDependencies, userStoryRepository, searchUserRepository);
        }
    }
}
