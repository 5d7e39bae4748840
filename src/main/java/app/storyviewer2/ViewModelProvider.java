/*
 * Builds one of two view models from eight injected providers, with the constructor id deciding
 * how each provider's value is cast and which constructor receives it. Providers are read in order
 * from first to eighth, each get() once per build. The same slot carries different types in the
 * two branches, so the providers passed in must match the id. A mismatch surfaces as a
 * ClassCastException at get() time, not at construction.
 */
package app.storyviewer2;

import android.app.Application;

import app.billing.BillingManager;
import app.friendship3.FriendshipDependencies;
import app.feed.remote.SelfStoryRepository;
import app.profileviewer.data.ProfileViewerRepository;
import app.sort.StoryViewerLoader;
import app.storyviewer3.StoryViewerFollowingsLoader;
import app.ui.home.MySecretDetailViewModel;
import app.userinfo.UserInfoHolder;
import app.storyviewer.StoryViewerRepository;
import storyviewer.TorvaBexUseCase;
import storyviewer.merge.StoryViewerWithFollowingUseCase;
import localdata.LocalDataRepository;

import javax.inject.Provider;

import story.viewer.StoryViewerSearchActionRepository;

public final class ViewModelProvider implements Provider {
  public final int id;
  /**
   * Only the first two slots hold the same type in both branches, an Application and a
   * UserInfoHolder. The other six are named by position because their type depends on the id.
   */
  public final Provider applicationProvider;
  public final Provider userInfoProvider;
  public final Provider thirdArgumentProvider;
  public final Provider fourthArgumentProvider;
  public final Provider fifthArgumentProvider;
  public final Provider sixthArgumentProvider;
  public final Provider seventhArgumentProvider;
  public final Provider eighthArgumentProvider;

  /**
   * The id comes last. The eight providers are only stored, so nothing is resolved until get().
   */
  public ViewModelProvider(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6, Provider provider7, Provider provider8, int id) {
    this.id = id;
    this.applicationProvider = provider;
    this.userInfoProvider = provider2;
    this.thirdArgumentProvider = provider3;
    this.fourthArgumentProvider = provider4;
    this.fifthArgumentProvider = provider5;
    this.sixthArgumentProvider = provider6;
    this.seventhArgumentProvider = provider7;
    this.eighthArgumentProvider = provider8;
  }

  @Override
  public Object get() {
    // Id 0 builds ActiveTorvaBexViewModel, and any other id builds MySecretDetailViewModel.
    // Each get() creates a new instance.
    switch (this.id) {
      case 0: {
        Application application = (Application) applicationProvider.get();
        UserInfoHolder userInfoHolder = (UserInfoHolder) userInfoProvider.get();
        // For id 0 the third slot must hold a BillingManager, while for other ids the
        // BillingManager comes from the eighth slot.
        BillingManager billingManager = (BillingManager) thirdArgumentProvider.get();
        TorvaBexUseCase torvaBexUseCase = (TorvaBexUseCase) fourthArgumentProvider.get();
        StoryViewerWithFollowingUseCase withFollowingUseCase = (StoryViewerWithFollowingUseCase) fifthArgumentProvider.get();
        StoryViewerFollowingsLoader followingsLoader = (StoryViewerFollowingsLoader) sixthArgumentProvider.get();
        LocalDataRepository localDataRepository = (LocalDataRepository) seventhArgumentProvider.get();
        StoryViewerSearchActionRepository searchActionRepository = (StoryViewerSearchActionRepository) eighthArgumentProvider.get();
        return new ActiveTorvaBexViewModel(application, userInfoHolder, billingManager, torvaBexUseCase, withFollowingUseCase, followingsLoader, localDataRepository, searchActionRepository);
      }
      default: {
        Application application = (Application) applicationProvider.get();
        UserInfoHolder userInfoHolder = (UserInfoHolder) userInfoProvider.get();
        // From the third slot on, the types differ from the id 0 branch; for example, the third
        // provider must supply a SelfStoryRepository here.
        SelfStoryRepository selfStoryRepository = (SelfStoryRepository) thirdArgumentProvider.get();
        ProfileViewerRepository profileViewerRepository = (ProfileViewerRepository) fourthArgumentProvider.get();
        StoryViewerLoader storyViewerLoader = (StoryViewerLoader) fifthArgumentProvider.get();
        StoryViewerRepository storyViewerRepository = (StoryViewerRepository) sixthArgumentProvider.get();
        FriendshipDependencies friendshipDependencies = (FriendshipDependencies) seventhArgumentProvider.get();
        BillingManager billingManager = (BillingManager) eighthArgumentProvider.get();
        return new MySecretDetailViewModel(application, userInfoHolder, selfStoryRepository, profileViewerRepository, storyViewerLoader, storyViewerRepository, friendshipDependencies, billingManager);
      }
    }
  }
}
