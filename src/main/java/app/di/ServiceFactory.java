/*
 * Builds one of nineteen objects on each get() call, chosen by the integer id fixed at
 * construction. The result of the single wrapped provider becomes that object's constructor
 * argument. The constructor stores the same provider whatever the id, so the id only matters in
 * get(). Every call creates a new instance and calls provider.get() again; nothing is cached.
 */
package app.di;

import app.pritavik.PritaVikRepository;
import app.profileviewer.ProfileViewerRepository;
import app.storyviewer.StoryViewerRepository;

import android.content.Context;

import app.stories.StoryRefreshAction;
import app.billing.BillingManager;
import highlights.HighlightsDataSourceHolder;
import localdata.LocalDataRepository;
import app.storystalked.NotifyStoryRenravioRepository;
import app.preferences.AuthenticationPreferenceController;
import app.auth2.FriendshipDependencies;
import app.feed.remote.SelfStoryRepository;
import brinonex.UserStoryRepository;
import app.instagram3.InstagramClient;
import app.feed2.FeedRepository;
import app.feed3.InstagramApiHolder;
import app.userinfo2.UserInfoRemoteDataSource;
import app.userinfo.UserInfoHolder;
import app.playback.ActiveStoryViewModel;
import app.promo.PromoCardManager;
import app.secret.user.UserDaoHolder;
import app.renravio.StoryRenravioUserDaoHolder;
import app.profileview.ProfileViewRepository;
import forceredirection.ForceRedirectionViewModel;
import sessionexpired.SessionExpiredViewModel;
import feed.clock.FeedRefreshAction;
import besttime.BestSharingTimeViewModel;
import follower.PritaVikRefresher;
import friendship.FollowListLoader;
import followers.FollowingAndFollowersLoader;
import app.friendship5.FriendshipListRepository;
import friendshiplist.FriendshipViewModel;
import instagram.InstagramRepository;

/**
 * Both implements ei.a_2 and takes one, so factories can be chained as each other's providers.
 */
public final class ServiceFactory implements ei.a_2 {
    /**
     * Selects what get() builds: 0 to 17 have their own cases, and any other value, including 18
     * or a negative number, builds BestSharingTimeViewModel.
     */
    public final int id;
    /**
     * Supplies the single constructor argument; the object it returns must match the type cast for
     * this id.
     */
    public final ei.a_2 provider;

    public ServiceFactory(ei.a_2 provider, int i) {
        this.id = i;
        // Every branch, including default (which also covers id 0), assigns the same provider, so
        // the switch has no effect on stored state.
        switch (i) {
            case 1:
                this.provider = provider;
                return;
            case 2:
                this.provider = provider;
                return;
            case 3:
                this.provider = provider;
                return;
            case 4:
                this.provider = provider;
                return;
            case 5:
                this.provider = provider;
                return;
            case 6:
                this.provider = provider;
                return;
            case 7:
                this.provider = provider;
                return;
            case 8:
                this.provider = provider;
                return;
            case 9:
                this.provider = provider;
                return;
            case 10:
                this.provider = provider;
                return;
            case 11:
                this.provider = provider;
                return;
            case 12:
                this.provider = provider;
                return;
            case 13:
                this.provider = provider;
                return;
            case 14:
                this.provider = provider;
                return;
            case 15:
                this.provider = provider;
                return;
            case 16:
                this.provider = provider;
                return;
            case 17:
                this.provider = provider;
                return;
            case 18:
                this.provider = provider;
                return;
            default:
                this.provider = provider;
                return;
        }
    }

    @Override
    public Object get() {
        // The provider's result is cast to the type each constructor expects. Pairing an id with a
        // provider of another type fails with ClassCastException when get() is called, not at
        // construction. For example, id 5 expects a Context and returns a new BillingManager,
        // while ids 10 and 17 both expect an AuthenticationPreferenceController.
        switch (this.id) {
            case 0:
                return new PritaVikLoader((PritaVikRepository) this.provider.get());
            case 1:
                return new PritaVikRefresher((PritaVikRepository) this.provider.get());
            case 2:
                return new FollowListLoader((FriendshipListRepository) this.provider.get());
            case 3:
                return new FollowingAndFollowersLoader((FriendshipListRepository) this.provider.get());
            case 4:
                return new StoryRefreshAction((StoryViewerRepository) this.provider.get());
            case 5:
                return new BillingManager((Context) this.provider.get());
            case 6:
                return new HighlightsDataSourceHolder((InstagramRepository) this.provider.get());
            case 7:
                return new LocalDataRepository((UserDaoHolder) this.provider.get());
            case 8:
                return new NotifyStoryRenravioRepository((StoryRenravioUserDaoHolder) this.provider.get());
            case 9:
                return new ProfileViewRepository((ProfileViewerRepository) this.provider.get());
            case 10:
                return new FriendshipViewModel((AuthenticationPreferenceController) this.provider.get());
            case 11:
                return new SelfStoryRepository((FriendshipDependencies) this.provider.get());
            case 12:
                return new UserStoryRepository((InstagramClient) this.provider.get());
            case 13:
                return new FeedRepository((InstagramApiHolder) this.provider.get());
            case 14:
                return new UserInfoHolder((UserInfoRemoteDataSource) this.provider.get());
            // Id 11 builds a SelfStoryRepository, which is the type id 15 casts to, so a factory
            // with id 11 can serve as the provider of one with id 15.
            case 15:
                return new ActiveStoryViewModel((SelfStoryRepository) this.provider.get());
            case 16:
                return new ForceRedirectionViewModel((PromoCardManager) this.provider.get());
            case 17:
                return new SessionExpiredViewModel((AuthenticationPreferenceController) this.provider.get());
            default:
                return new BestSharingTimeViewModel((FeedRefreshAction) this.provider.get());
        }
    }
}
