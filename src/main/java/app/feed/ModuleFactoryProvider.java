/*
 * Creates one object per call from a single dependency taken from a wrapped delegate, with a fixed
 * integer choosing which of thirty constructors receives it. get() asks the delegate for its
 * value, casts it to that constructor's parameter type and returns a new instance, so nothing is
 * cached here and each call yields a distinct object. The objects built for cases 0, 1, 7 and 8
 * are the four owner types that PagedFetchTask accepts, matching its kinds 0 to 3 in that order.
 */
package app.feed;

import android.content.Context;
import app.device.AppContextHolder;
import app.device.DeviceDensityInfo;
import app.factory.ViewModelFactory;
import app.follower2.ClearPritaVikFunction;
import app.pritavik.PritaVikStore;
import app.friendship2.FriendshipCombiner;
import app.friendship5.FriendshipListRepository;
import app.inject.SocialApiService;
import app.likers.SelfBeldeVelDao;
import app.likers.SelfBeldeVelRepository;
import app.profileviewer.ProfileViewerDao;
import app.profileviewer.ProfileViewerRepository;
import app.promo.PromoCardManager;
import app.secret.user.UserDao;
import app.secret.user.UserDaoHolder;
import app.selfinfo2.SelfInfoDao;
import app.selfinfo2.SelfInfoRepository;
import app.sort.StoryViewerLoader;
import app.renravio.NotifyStoryRenravioUserDao;
import app.renravio.StoryRenravioUserDaoHolder;
import app.stories2.StoryViewerDao;
import app.storyviewer.StoryViewerDataSource;
import app.userinfo2.UserInfoRemoteDataSource;
import auth.AuthenticationPreferenceController;
import database.PritaVikDao;
import database.PritaVikRepository;
import feed.SelfUserFeedRepository;
import feed.clock.FeedRefreshAction;
import feed.order.SelfStoryRequestK3;
import feed.order.SelfStoryRequestL3A;
import feed.order.SelfStoryRequestL3B;
import feed.order.SelfStoryRequestN3A;
import feed.order.SelfStoryRequestN3B;
import instagram.InstagramRepository;
import app.instagram3.InstagramClient;
import app.instagram2.ApiHolder;
import java.util.Map;
import mappers.SearchedUserDao;
import mappers.SearchedUserRepository;

/**
 * One class stands in for thirty single-argument bindings; which binding an instance serves is
 * fixed at construction and never changes, since both fields are final and set only in the
 * constructor.
 */
public final class ModuleFactoryProvider implements ei.a_2 {
    /**
     * Queried once per get() call and never kept; whether two results share the same dependency
     * object depends wholly on what this delegate returns.
     */
    public final ei.a_2 delegate;
    
	/**
	 * Cases 0 to 28 are listed, and every other value falls to default and builds
	 * ClearPritaVikFunction. The delegate must yield the type cast for its case, or get()
	 * throws ClassCastException.
	 */
	public final int caseIndex;
	
	
/**
 * No range check is made: any int is accepted, and the delegate is not touched until get() runs.
 */
public ModuleFactoryProvider(final ei.a_2 factory, final int caseIndex){
		this.caseIndex = caseIndex;
		
        this.delegate = factory;
    }
    
    
    // Builds the instance selected by caseIndex from the delegate's dependency.
    @Override
    public Object get() {
        // Each branch calls delegate.get() exactly once and then casts; a null result passes the
        // cast and goes straight into the constructor, and an exception thrown by the delegate
        // propagates out of get() unchanged.
        switch (this.caseIndex) {
		// The inserter built here is the kind 0 owner whose insertBatch PagedFetchTask calls.
		case 0: {
                Object object = this.delegate.get();
                
                UserFeedBatchInserter factoryInstance = new UserFeedBatchInserter((UserFeedDao) object);
                
                return factoryInstance;
		}
		// Owner type for PagedFetchTask kind 1, which calls its insertInChunks.
		case 1: {
                Object object = this.delegate.get();
                
                PritaVikRepository factoryInstance = new PritaVikRepository((PritaVikDao) object);
                
                return factoryInstance;
		}
		// Cases 2 and 3 wrap a DAO in a holder object, while cases 1 and 4 to 8 wrap one in a
		// repository.
		case 2: {
                Object object = this.delegate.get();
                
                UserDaoHolder factoryInstance = new UserDaoHolder((UserDao) object);
                
                return factoryInstance;
		}
		case 3: {
                Object object = this.delegate.get();
                
                StoryRenravioUserDaoHolder factoryInstance = new StoryRenravioUserDaoHolder((NotifyStoryRenravioUserDao) object);
                
                return factoryInstance;
		}
		case 4: {
                Object object = this.delegate.get();
                
                ProfileViewerRepository factoryInstance = new ProfileViewerRepository((ProfileViewerDao) object);
                
                return factoryInstance;
		}
		case 5: {
                Object object = this.delegate.get();
                
                SearchedUserRepository factoryInstance = new SearchedUserRepository((SearchedUserDao) object);
                
                return factoryInstance;
		}
		case 6: {
                Object object = this.delegate.get();
                
                SelfInfoRepository factoryInstance = new SelfInfoRepository((SelfInfoDao) object);
                
                return factoryInstance;
		}
		// Owner type for PagedFetchTask kind 2, which calls its insertLikersBatch.
		case 7: {
                Object object = this.delegate.get();
                
                SelfBeldeVelRepository factoryInstance = new SelfBeldeVelRepository((SelfBeldeVelDao) object);
                
                return factoryInstance;
		}
		// The app.stories2 repository made here is PagedFetchTask's kind 3 owner, used through
		// insertInBatches.
		case 8: {
                Object object = this.delegate.get();
                
                app.stories2.StoryViewerRepository factoryInstance = new app.stories2.StoryViewerRepository((StoryViewerDao) object);
                
                return factoryInstance;
		}
		// Cases 9 and 10 both expect an android Context; the cast accepts any Context subclass, so
		// the delegate may hand over an Application or an Activity and either passes here.
		case 9: {
                Object object = this.delegate.get();
                
                AppContextHolder factoryInstance = new AppContextHolder((Context) object);
                
                return factoryInstance;
		}
		case 10: {
                Object object = this.delegate.get();
                
                DeviceDensityInfo factoryInstance = new DeviceDensityInfo((Context) object);
                
                return factoryInstance;
		}
		case 11: {
                Object object = this.delegate.get();
                
                PromoCardManager factoryInstance = new PromoCardManager((AuthenticationPreferenceController) object);
                
                return factoryInstance;
		}
		// Cases 12 to 19 all consume a SocialApiService yet build eight different types, four of
		// which share the simple name InstagramApiHolder and are told apart only by their package.
		// Because the dependency type is the same, giving one of these indexes where another was
		// meant still passes the cast and returns the other type without any error.
		case 12: {
                Object object = this.delegate.get();
                
                app.feed3.InstagramApiHolder factoryInstance = new app.feed3.InstagramApiHolder((SocialApiService) object);
                
                return factoryInstance;
		}
		case 13: {
                Object object = this.delegate.get();
                
                app.api.InstagramApiHolder factoryInstance = new app.api.InstagramApiHolder((SocialApiService) object);
                
                return factoryInstance;
		}
		case 14: {
                Object object = this.delegate.get();
                
                InstagramRepository factoryInstance = new InstagramRepository((SocialApiService) object);
                
                return factoryInstance;
		}
		case 15: {
                Object object = this.delegate.get();
                
                app.instagram.InstagramApiHolder factoryInstance = new app.instagram.InstagramApiHolder((SocialApiService) object);
                
                return factoryInstance;
		}
		case 16: {
                Object object = this.delegate.get();
                
                instagram2.InstagramApiHolder factoryInstance = new instagram2.InstagramApiHolder((SocialApiService) object);
                
                return factoryInstance;
		}
		case 17: {
                Object object = this.delegate.get();
                
                ApiHolder factoryInstance = new ApiHolder((SocialApiService) object);
                
                return factoryInstance;
		}
		case 18: {
                Object object = this.delegate.get();
                
                InstagramClient factoryInstance = new InstagramClient((SocialApiService) object);
                
                return factoryInstance;
		}
		case 19: {
                Object object = this.delegate.get();
                
                UserInfoRemoteDataSource factoryInstance = new UserInfoRemoteDataSource((SocialApiService) object);
                
                return factoryInstance;
		}
		// The cast to a raw Map checks only that the object is a Map; its key and value types are
		// not checked on this line, so a map holding the wrong entry types passes.
		case 20: {
                Object object = this.delegate.get();
                
                ViewModelFactory factoryInstance = new ViewModelFactory((Map) object);
                
                return factoryInstance;
		}
		// Cases 21 to 26 all take a SelfUserFeedRepository, so, as with 12 to 19, an index mix-up
		// among them yields the wrong type without any cast failing.
		case 21: {
                Object object = this.delegate.get();
                
                FeedRefreshAction factoryInstance = new FeedRefreshAction((SelfUserFeedRepository) object);
                
                return factoryInstance;
		}
		case 22: {
                Object object = this.delegate.get();
                
                SelfStoryRequestK3 factoryInstance = new SelfStoryRequestK3((SelfUserFeedRepository) object);
                
                return factoryInstance;
		}
		case 23: {
                Object object = this.delegate.get();
                
                SelfStoryRequestL3A factoryInstance = new SelfStoryRequestL3A((SelfUserFeedRepository) object);
                
                return factoryInstance;
		}
		case 24: {
                Object object = this.delegate.get();
                
                SelfStoryRequestL3B factoryInstance = new SelfStoryRequestL3B((SelfUserFeedRepository) object);
                
                return factoryInstance;
		}
		case 25: {
                Object object = this.delegate.get();
                
                SelfStoryRequestN3A factoryInstance = new SelfStoryRequestN3A((SelfUserFeedRepository) object);
                
                return factoryInstance;
		}
		case 26: {
                Object object = this.delegate.get();
                
                SelfStoryRequestN3B factoryInstance = new SelfStoryRequestN3B((SelfUserFeedRepository) object);
                
                return factoryInstance;
		}
		// Cases 27 and 28 each take a different source type, so a delegate supplying the other
		// one's dependency fails the cast.
		case 27: {
                Object object = this.delegate.get();
                
                StoryViewerLoader factoryInstance = new StoryViewerLoader((StoryViewerDataSource) object);
                
                return factoryInstance;
		}
		case 28: {
                Object object = this.delegate.get();
                
                FriendshipCombiner factoryInstance = new FriendshipCombiner((FriendshipListRepository) object);
                
                return factoryInstance;
		}
		// Negative indexes land here as well, so the delegate behind any index outside the
		// labelled ones must hand over a PritaVikStore.
		default: {
                Object object = this.delegate.get();
                
                ClearPritaVikFunction factoryInstance = new ClearPritaVikFunction((PritaVikStore) object);
                
                return factoryInstance;
		}
		}
    }
}
