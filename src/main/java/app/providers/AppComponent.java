package app.providers;

import analyze.AnalyzeFragment;
import analyze.AnalyzeViewModel;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.work.RxWorker;
import app.auth.AuthViewModel;
import app.beldevel.BeldeVelRepository;
import app.billing.BillingManager;
import app.cache.TorveBexLoader;
import app.click.BaseBottomSheetFragment;
import app.crashlytics.AppModule;
import app.crashlytics.AppModuleFactory;
import app.click.BaseFragment;
import app.click.BaseViewModelActivity;
import app.cookies.CookieStore;
import app.dalnoTec.DalnoTecFragment;
import app.dalnoTec.DalnoTecAdapter;
import app.dalnoTec.DalnoTecViewModel;
import app.data.sources.ProfileViewerCandidatesSource;
import app.deeplink.DeepLinkHandler;
import app.deeplink.DeepLinkHandlers;
import app.deeplink2.AnalyzeDeepLinkHandler;
import app.deeplink2.InsightsDeepLinkHandler;
import app.deeplink2.SearchDeepLinkHandler;
import app.deeplink2.SettingsDeepLinkHandler;
import app.deeplink2.StoriesDeepLinkHandler;
import app.device.AppContextHolder;
import app.device.DeviceDensityInfo;
import app.di.PritaVikTask;
import app.di.database.DaoProvider;
import app.di.database.DatabaseModule;
import app.downloading.DownloadingFragment;
import app.downloading.DownloadingViewModel;
import app.factory.RxWorkerCreator;
import app.factory.RxWorkerFactory;
import app.factory.ViewModelFactory;
import app.feed.UserFeedBatchInserter;
import app.feed.UserFeedDao;
import app.feed.remote.SelfStoryRepository;
import app.feed2.FeedRepository;
import app.feed3.UserFeedRepository;
import app.follow.FollowRepository;
import app.followaction.FollowUnfollowActionRepository;
import app.follower.DaoBase;
import app.follower2.ClearPritaVikFunction;
import app.friendship.FriendshipListFragment;
import app.friendship.FriendshipListViewModel;
import app.friendship2.FriendshipCombiner;
import app.friendship4.FriendshipRepository;
import app.friendship5.FollowerMapper;
import app.friendship5.FollowingMapper;
import app.friendship5.FriendshipListRepository;
import app.friendship5.PritaVikController;
import app.initialstate.InitialDataStateHolder;
import app.inject.DependencyProvider;
import app.inject.MultiProvider;
import app.inject.ServiceProvider;
import app.inject.SocialApiService;
import app.inreports.InReportsLocalDataSource;
import app.instagram2.ApiHolder;
import app.instagram3.InstagramClient;
import app.launch.AppLaunchTimeStore;
import app.likers.SelfBeldeVelDao;
import app.likers.SelfBeldeVelRepository;
import app.network.NetworkConfig;
import app.network.RequestHeaderInterceptor;
import app.notify.storystalked.NotifyStoryRenravioFragment;
import app.notify.storystalked.NotifyStoryRenravioViewModel;
import app.notifystalked.NotifyStoryRenravioRepository;
import app.pages.BeldeVelSource;
import app.playback.ActiveStoryDetailFragment;
import app.playback.ActiveStoryViewModel;
import app.popular.PlaceholderViewModel;
import app.popular.PopularFragment;
import app.popular.PopularViewModel;
import app.popular.PopularViewPagerFragment;
import app.postdetail.PostDetailDelegate;
import app.postdetail.PostDetailFragment;
import app.postdetail2.PhotoPreviewFragment;
import app.postdetail2.PhotoPreviewViewModel;
import app.postdetail2.VideoPreviewFragment;
import app.postdetail2.VideoPreviewViewModel;
import app.pritavik.ui.PritaVikArgumentProvider;
import app.pritavik.ui.PritaVikDetailFragment;
import app.pritavik.ui.PritaVikDetailModule;
import app.pritavik.ui.PritaVikDetailViewModel;
import app.profileviewer.ProfileViewerDao;
import app.promo.PromoCardManager;
import app.rateus.RateUsActionDataHolder;
import app.rateus2.RateUsDialogFragment;
import app.rateus2.RateUsViewModel;
import app.readtime.LastReadTimeHolder;
import app.renravio.NotifyStoryRenravioUserDao;
import app.renravio.StoryRenravioUserDaoHolder;
import app.search.SearchFragment;
import app.search.SearchFragmentViewModel;
import app.secret.AddNewSecretDialog;
import app.secret.AddNewSecretViewModel;
import app.secret.user.User;
import app.secret.user.UserDao;
import app.secret.user.UserDaoHolder;
import app.selfinfo.SelfUserInfoMapper;
import app.selfinfo2.SelfInfoDao;
import app.settings.SettingsDataStore;
import app.settings2.SettingsFragment;
import app.settings2.SettingsViewModel;
import app.sort.StoryViewerLoader;
import app.splash.SplashViewModel;
import app.startup.StartupApplication;
import app.store.ItemListStore;
import app.stories.StoryRefreshAction;
import app.stories2.StoryViewerDao;
import app.story.StoryItemFragment;
import app.story.StoryItemFragmentViewModel;
import app.storyviewer.StoryViewerDataSource;
import app.storyviewer2.ActiveTorvaBexFragment;
import app.storyviewer2.ActiveTorvaBexViewModel;
import app.storyviewer3.StoryViewerFollowingsLoader;
import app.telrotix.TelroTixViewModel;
import app.tordaren.AddNewNotifyStoryRenravioDialogFragment;
import app.tordaren.AddNewNotifyStoryRenravioDialogViewModel;
import app.torvabex.LoadSelfDataUseCase;
import app.torvebex.TorveBexLikersUseCase;
import app.torvilio.TorviLioDialogFragment;
import app.torvilio.TorviLioViewModel;
import app.ui.home.MySecretDetailFragment;
import app.ui.home.MySecretDetailModule;
import app.ui.home.MySecretDetailViewModel;
import app.ui.listeners.TopTorvaBexFragment;
import app.ui.listeners.TopTorvaBexAdapter;
import app.ui.listeners.TopTorvaBexViewModel;
import app.ui.support.InsightsFragment;
import app.ui.support.InsightsViewModel;
import app.userinfo.UserInfoHolder;
import app.userinfo2.UserInfoRemoteDataSource;
import app.userprofile.UserFeedViewModel;
import app.userprofile.UserProfileFragment;
import app.util.map.AuthErrorController;
import app.worker.WorkerCheckerTimeSource;
import app.zalsanex.ZalsaNexAdapter;
import app.zalsanex.ZalsaNexFragment;
import app.zalsanex.ZalsaNexViewModel;
import auth.AuthenticationPreferenceController;
import besttime.BestSharingTimeAdapter;
import besttime.BestSharingTimeFragment;
import besttime.BestSharingTimeViewModel;
import brinonex.BrinoNexRepository;
import brinonex.UserStoryRepository;
import com.google.gson.Gson;
import com.talmetec.inreports.data.db.InReportsDatabase;
import com.talmetec.inreports.payment.PaymentAcknowledgeWorker;
import com.talmetec.inreports.payment.PaymentAcknowledgeWorkerFactory;
import com.talmetec.inreports.ui.InReportsApp;
import com.talmetec.inreports.ui.auth.AuthWebViewActivity;
import com.talmetec.inreports.ui.initial.TelroTixActivity;
import com.talmetec.inreports.ui.main.MainActivity;
import com.talmetec.inreports.ui.splash.SplashActivity;
import com.talmetec.inreports.worker.comeback.ComeBackWorker;
import com.talmetec.inreports.worker.comeback.ComeBackWorkerFactory;
import com.talmetec.inreports.worker.dalnotec.DalnoTecWorker;
import com.talmetec.inreports.worker.dalnotec.DalnoTecWorkerFactory;
import com.talmetec.inreports.worker.fenmetro.FenmeTroWorker;
import com.talmetec.inreports.worker.fenmetro.FenmeTroWorkerFactory;
import com.talmetec.inreports.worker.notifystorystalked.NotifyStoryRenravioWorker;
import com.talmetec.inreports.worker.notifystorystalked.NotifyStoryRenravioWorkerFactory;
import com.talmetec.inreports.worker.pritavik.PritaVikWorker;
import com.talmetec.inreports.worker.pritavik.PritaVikWorkerFactory;
import com.talmetec.inreports.worker.profileviewer.ProfileViewerWorker;
import com.talmetec.inreports.worker.profileviewer.ProfileViewerWorkerFactory;
import com.talmetec.inreports.worker.rennotec.RennoTecWorker;
import com.talmetec.inreports.worker.rennotec.RennoTecWorkerFactory;
import com.talmetec.inreports.worker.storyviewer.StoryViewerWorker;
import com.talmetec.inreports.worker.storyviewer.StoryViewerWorkerFactory;
import com.talmetec.inreports.worker.workerchecker.WorkerCheckerWorker;
import com.talmetec.inreports.worker.workerchecker.WorkerCheckerWorkerFactoryProvider;
import cyvedor.CyveDorDependencies;
import cyvedor.CyveDorDialogFragment;
import cyvedor.CyveDorViewModel;
import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import database.PritaVik;
import database.PritaVikDao;
import di.InjectionModule;
import download.action.DownloadActionStore;
import evdano.FenmeTroUseCase;
import feed.SelfUserFeedRepository;
import feed.UserFeedItemMapper;
import feed.clock.FeedRefreshAction;
import fenmetro.FenmeTroAdapter;
import fenmetro.FenmeTroFragment;
import fenmetro.FenmeTroViewModel;
import fenmevel.TorveBexFriendshipTransformer;
import fenmevel.TorveBexModelTransformer;
import fenmevel.TorveBexResultTransformer;
import fenmevel.TorveBexStateTransformer;
import fenmevel.TorveBexStoryTransformer;
import fetchedtime.FetchedTimeHolder;
import follower.PritaVikRefresher;
import followers.FollowingAndFollowersLoader;
import followlist.FollowListRepository;
import forceredirection.ForceRedirectionDialog;
import forceredirection.ForceRedirectionViewModel;
import friendship.FollowListLoader;
import galsavan.ProUserAvatarAdapter;
import garrelor.StoryViewerFriendsUseCase;
import highlights.HighlightsDataSourceHolder;
import instagram.InstagramRepository;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import javax.inject.Provider;
import preferences.JsonPreferenceStore;
import jobs.RequestHandler;
import localdata.LocalDataRepository;
import mappers.SearchedUserDao;
import mappers.SearchedUserRepository;
import okhttp3.OkHttpClient;
import profileviewer.ProfileViewerFragment;
import profileviewer.ProfileViewerViewModel;
import rennotec.RennoTecFragment;
import rennotec.RennoTecAdapter;
import rennotec.RennoTecViewModel;
import retrofit2.Retrofit;
import search.SearchUserRepository;
import searchremote.SearchRemoteDataSource;
import sessionexpired.SessionExpiredDialogFragment;
import sessionexpired.SessionExpiredViewModel;
import story.StoryFragment;
import story.viewer.StoryViewerSearchActionRepository;
import storyviewer.TorvaBexUseCase;
import storyviewer.merge.StoryViewerWithFollowingUseCase;
import storyviewer3.StoryViewerRemoteDataSource;
import torbetra.TorbeTraHolder;
import tormevex.TormeVexFragment;
import tormevex.TormeVexViewModel;


/**
 * The application's object graph. No annotation processor runs in this build, so it is written by
 * hand in the shape of the generated component that the Provider*.java factories were made for:
 * AppComponent's Dependency* classes inject the four activities, MainActivitySubcomponent's inject
 * the fragments and dialogs of the main screen. BillingManager, the database, the HTTP client,
 * Retrofit, the API service, PromoCardManager and the auth-error controller are single instances;
 * everything else is built anew for each injection, as unscoped bindings are.
 */
public final class AppComponent implements AndroidInjector<InReportsApp> {
    final InjectionModule injectionModule = new InjectionModule();
    final DatabaseModule databaseModule = new DatabaseModule();
    InReportsApp app;

    final AppModule appModule = new AppModule();
    final Provider<InReportsApp> instance = () -> app;
    final Provider<Application> application = new AppModuleFactory(appModule, instance, 0);
    final Provider<Context> context = new AppModuleFactory(appModule, instance, 1);
    final Provider<SharedPreferences> sharedPreferences = () -> PreferenceManager.getDefaultSharedPreferences(context.get());
    final Provider<Gson> gson = new MultiProvider(injectionModule, 1);
    final Provider<InReportsDatabase> database = DoubleCheck.provider(new DaoProvider(databaseModule, context, 0));
    final Provider<CookieStore> cookieStore = () -> new CookieStore(new JsonPreferenceStore<>(sharedPreferences.get(), gson.get()));
    final Provider<AuthErrorController> authErrorController = DoubleCheck.provider(new MultiProvider(injectionModule, 0));
    final Provider<RequestHeaderInterceptor> requestHeaderInterceptor = () -> new RequestHeaderInterceptor(cookieStore.get(), new DeviceDensityInfo(context.get()));
    final Provider<OkHttpClient> okHttpClient = DoubleCheck.provider(new DependencyProvider(injectionModule,
            new MultiProvider(injectionModule, 2), requestHeaderInterceptor, new ServiceProvider(injectionModule, context, 0),
            new MultiProvider(injectionModule, 3), authErrorController));
    final Provider<Retrofit> retrofit = DoubleCheck.provider(new ServiceProvider(injectionModule, okHttpClient, 2));
    final Provider<SocialApiService> socialApiService = DoubleCheck.provider(new ServiceProvider(injectionModule, retrofit, 1));
    final Provider<BillingManager> billingManager = DoubleCheck.provider(() -> new BillingManager(context.get()));
    final Provider<FetchedTimeHolder> fetchedTimeHolder = () -> new FetchedTimeHolder(new JsonPreferenceStore<>(sharedPreferences.get(), gson.get()));
    final Provider<AuthenticationPreferenceController> authenticationPreferenceController = () -> new AuthenticationPreferenceController(new JsonPreferenceStore<>(sharedPreferences.get(), gson.get()));
    final Provider<app.auth2.FriendshipDependencies> auth2FriendshipDependencies = () -> new app.auth2.FriendshipDependencies(socialApiService.get(), authenticationPreferenceController.get());
    final Provider<SelfInfoDao> selfInfoDao = new DaoProvider(databaseModule, database, 6);
    final Provider<app.selfinfo2.SelfInfoRepository> selfinfo2SelfInfoRepository = () -> new app.selfinfo2.SelfInfoRepository(selfInfoDao.get());
    final Provider<SelfUserInfoMapper> selfUserInfoMapper = () -> new SelfUserInfoMapper();
    final Provider<app.selfinfo.SelfInfoRepository> selfinfoSelfInfoRepository = () -> new app.selfinfo.SelfInfoRepository(fetchedTimeHolder.get(), auth2FriendshipDependencies.get(), selfinfo2SelfInfoRepository.get(), selfUserInfoMapper.get());
    final Provider<UserFeedRepository> userFeedRepository = () -> new UserFeedRepository(socialApiService.get(), authenticationPreferenceController.get());
    final Provider<UserFeedDao> userFeedDao = new DaoProvider(databaseModule, database, 3);
    final Provider<UserFeedBatchInserter> userFeedBatchInserter = () -> new UserFeedBatchInserter(userFeedDao.get());
    final Provider<UserFeedItemMapper> userFeedItemMapper = () -> new UserFeedItemMapper();
    final Provider<SelfUserFeedRepository> selfUserFeedRepository = () -> new SelfUserFeedRepository(fetchedTimeHolder.get(), userFeedRepository.get(), userFeedBatchInserter.get(), userFeedItemMapper.get());
    final Provider<LoadSelfDataUseCase> loadSelfDataUseCase = () -> new LoadSelfDataUseCase(selfinfoSelfInfoRepository.get(), selfUserFeedRepository.get());
    final Provider<FollowUnfollowActionRepository> followUnfollowActionRepository = () -> new FollowUnfollowActionRepository(billingManager.get(), new JsonPreferenceStore<>(sharedPreferences.get(), gson.get()));
    final Provider<PritaVikDao> pritaVikDao = new DaoProvider(databaseModule, database, 8);
    final Provider<database.PritaVikRepository> databasePritaVikRepository = () -> new database.PritaVikRepository(pritaVikDao.get());
    final Provider<UserInfoRemoteDataSource> userInfoRemoteDataSource = () -> new UserInfoRemoteDataSource(socialApiService.get());
    final Provider<PritaVikController> pritaVikController = () -> new PritaVikController(databasePritaVikRepository.get(), userInfoRemoteDataSource.get());
    final Provider<AppContextHolder> appContextHolder = () -> new AppContextHolder(context.get());
    final Provider<FollowListRepository> followListRepository = () -> new FollowListRepository(socialApiService.get(), authenticationPreferenceController.get(), appContextHolder.get());
    final Provider<DaoBase> daoBase = new DaoProvider(databaseModule, database, 1);
    final Provider<ItemListStore> itemListStore = new DaoProvider(databaseModule, database, 9);
    final Provider<FollowRepository> followRepository = () -> new FollowRepository(daoBase.get(), itemListStore.get());
    final Provider<FollowerMapper> followerMapper = () -> new FollowerMapper();
    final Provider<FollowingMapper> followingMapper = () -> new FollowingMapper(authenticationPreferenceController.get());
    final Provider<app.api.InstagramApiHolder> apiInstagramApiHolder = () -> new app.api.InstagramApiHolder(socialApiService.get());
    // One repository: its shared follower and following loads make one sync for all their users.
    final Provider<FriendshipListRepository> friendshipListRepository = DoubleCheck.provider(() -> new FriendshipListRepository(fetchedTimeHolder.get(), authenticationPreferenceController.get(), followUnfollowActionRepository.get(), pritaVikController.get(), followListRepository.get(), followRepository.get(), followerMapper.get(), followingMapper.get(), apiInstagramApiHolder.get()));
    final Provider<FollowingAndFollowersLoader> followingAndFollowersLoader = () -> new FollowingAndFollowersLoader(friendshipListRepository.get());
    final Provider<FollowListLoader> followListLoader = () -> new FollowListLoader(friendshipListRepository.get());
    final Provider<app.pritavik.PritaVikRepository> pritavikPritaVikRepository = () -> new app.pritavik.PritaVikRepository(databasePritaVikRepository.get(), friendshipListRepository.get());
    final Provider<PritaVikTask> pritaVikTask = () -> new PritaVikTask(pritavikPritaVikRepository.get());
    final Provider<PritaVikRefresher> pritaVikRefresher = () -> new PritaVikRefresher(pritavikPritaVikRepository.get());
    final Provider<ClearPritaVikFunction> clearPritaVikFunction = () -> new ClearPritaVikFunction(pritavikPritaVikRepository.get());
    final Provider<FriendshipCombiner> friendshipCombiner = () -> new FriendshipCombiner(friendshipListRepository.get());
    final Provider<StoryViewerDao> storyViewerDao = new DaoProvider(databaseModule, database, 10);
    final Provider<app.stories2.StoryViewerRepository> stories2StoryViewerRepository = () -> new app.stories2.StoryViewerRepository(storyViewerDao.get());
    final Provider<StoryViewerRemoteDataSource> storyViewerRemoteDataSource = () -> new StoryViewerRemoteDataSource(socialApiService.get(), authenticationPreferenceController.get());
    final Provider<StoryViewerDataSource> storyViewerDataSource = () -> new StoryViewerDataSource();
    final Provider<app.storyviewer.StoryViewerRepository> storyviewerStoryViewerRepository = () -> new app.storyviewer.StoryViewerRepository(stories2StoryViewerRepository.get(), storyViewerRemoteDataSource.get(), fetchedTimeHolder.get(), storyViewerDataSource.get());
    final Provider<StoryViewerFriendsUseCase> storyViewerFriendsUseCase = () -> new StoryViewerFriendsUseCase(friendshipListRepository.get(), storyviewerStoryViewerRepository.get());
    final Provider<ProfileViewerDao> profileViewerDao = new DaoProvider(databaseModule, database, 4);
    final Provider<app.profileviewer.ProfileViewerRepository> profileviewerProfileViewerRepository = () -> new app.profileviewer.ProfileViewerRepository(profileViewerDao.get());
    final Provider<app.profileviewer.data.ProfileViewerRepository> dataProfileViewerRepository = () -> new app.profileviewer.data.ProfileViewerRepository(profileviewerProfileViewerRepository.get());
    final Provider<NotifyStoryRenravioUserDao> notifyStoryRenravioUserDao = new DaoProvider(databaseModule, database, 7);
    final Provider<StoryRenravioUserDaoHolder> storyRenravioUserDaoHolder = () -> new StoryRenravioUserDaoHolder(notifyStoryRenravioUserDao.get());
    final Provider<NotifyStoryRenravioRepository> notifyStoryRenravioRepository = () -> new NotifyStoryRenravioRepository(storyRenravioUserDaoHolder.get());
    final Provider<LastReadTimeHolder> lastReadTimeHolder = () -> new LastReadTimeHolder(new JsonPreferenceStore<>(sharedPreferences.get(), gson.get()));
    final Provider<PromoCardManager> promoCardManager = DoubleCheck.provider(() -> new PromoCardManager(authenticationPreferenceController.get()));
    final Provider<AnalyzeViewModel> analyzeViewModel = () -> new AnalyzeViewModel(application.get(), billingManager.get(), loadSelfDataUseCase.get(), followingAndFollowersLoader.get(), followListLoader.get(), pritaVikTask.get(), pritaVikRefresher.get(), clearPritaVikFunction.get(), friendshipCombiner.get(), storyViewerFriendsUseCase.get(), dataProfileViewerRepository.get(), notifyStoryRenravioRepository.get(), lastReadTimeHolder.get(), promoCardManager.get());
    final Provider<UserInfoHolder> userInfoHolder = () -> new UserInfoHolder(userInfoRemoteDataSource.get());
    final Provider<NetworkConfig> networkConfig = () -> new NetworkConfig(gson.get(), cookieStore.get());
    final Provider<AuthViewModel> authViewModel = () -> new AuthViewModel(cookieStore.get(), authenticationPreferenceController.get(), userInfoHolder.get(), networkConfig.get());
    final Provider<instagram2.InstagramApiHolder> instagram2InstagramApiHolder = () -> new instagram2.InstagramApiHolder(socialApiService.get());
    final Provider<SelfBeldeVelDao> selfBeldeVelDao = new DaoProvider(databaseModule, database, 2);
    final Provider<SelfBeldeVelRepository> selfBeldeVelRepository = () -> new SelfBeldeVelRepository(selfBeldeVelDao.get());
    final Provider<app.beldevel.StoryViewModel> beldevelStoryViewModel = () -> new app.beldevel.StoryViewModel();
    final Provider<BeldeVelRepository> beldeVelRepository = () -> new BeldeVelRepository(instagram2InstagramApiHolder.get(), selfBeldeVelRepository.get(), fetchedTimeHolder.get(), beldevelStoryViewModel.get());
    final Provider<TorveBexLikersUseCase> torveBexLikersUseCase = () -> new TorveBexLikersUseCase(beldeVelRepository.get(), selfUserFeedRepository.get());
    final Provider<DalnoTecViewModel> dalnoTecViewModel = () -> new DalnoTecViewModel(application.get(), billingManager.get(), torveBexLikersUseCase.get());
    final Provider<DownloadActionStore> downloadActionStore = () -> new DownloadActionStore(billingManager.get(), new JsonPreferenceStore<>(sharedPreferences.get(), gson.get()));
    final Provider<DownloadingViewModel> downloadingViewModel = () -> new DownloadingViewModel(application.get(), downloadActionStore.get());
    final Provider<FriendshipListViewModel> friendshipListViewModel = () -> new FriendshipListViewModel(friendshipListRepository.get(), followListLoader.get(), followingAndFollowersLoader.get(), friendshipCombiner.get());
    final Provider<NotifyStoryRenravioViewModel> notifyStoryRenravioViewModel = () -> new NotifyStoryRenravioViewModel(application.get(), notifyStoryRenravioRepository.get());
    final Provider<SelfStoryRepository> selfStoryRepository = () -> new SelfStoryRepository(auth2FriendshipDependencies.get());
    final Provider<ActiveStoryViewModel> activeStoryViewModel = () -> new ActiveStoryViewModel(selfStoryRepository.get());
    final Provider<TorveBexFriendshipTransformer> torveBexFriendshipTransformer = () -> new TorveBexFriendshipTransformer(selfUserFeedRepository.get());
    final Provider<TorveBexStateTransformer> torveBexStateTransformer = () -> new TorveBexStateTransformer(selfUserFeedRepository.get());
    final Provider<TorveBexStoryTransformer> torveBexStoryTransformer = () -> new TorveBexStoryTransformer(selfUserFeedRepository.get());
    final Provider<TorveBexResultTransformer> torveBexResultTransformer = () -> new TorveBexResultTransformer(selfUserFeedRepository.get());
    final Provider<TorveBexModelTransformer> torveBexModelTransformer = () -> new TorveBexModelTransformer(selfUserFeedRepository.get());
    final Provider<PopularViewModel> popularViewModel = () -> new PopularViewModel(torveBexFriendshipTransformer.get(), torveBexStateTransformer.get(), torveBexStoryTransformer.get(), torveBexResultTransformer.get(), torveBexModelTransformer.get());
    final Provider<PritaVikDetailViewModel> pritaVikDetailViewModel = () -> new PritaVikDetailViewModel(billingManager.get(), pritaVikTask.get(), pritaVikRefresher.get(), clearPritaVikFunction.get(), lastReadTimeHolder.get());
    final Provider<RateUsActionDataHolder> rateUsActionDataHolder = () -> new RateUsActionDataHolder(new JsonPreferenceStore<>(sharedPreferences.get(), gson.get()));
    final Provider<RateUsViewModel> rateUsViewModel = () -> new RateUsViewModel(authenticationPreferenceController.get(), rateUsActionDataHolder.get());
    final Provider<SearchRemoteDataSource> searchRemoteDataSource = () -> new SearchRemoteDataSource(socialApiService.get());
    final Provider<SearchedUserDao> searchedUserDao = new DaoProvider(databaseModule, database, 11);
    final Provider<SearchedUserRepository> searchedUserRepository = () -> new SearchedUserRepository(searchedUserDao.get());
    final Provider<SearchUserRepository> searchUserRepository = () -> new SearchUserRepository(searchRemoteDataSource.get(), searchedUserRepository.get(), fetchedTimeHolder.get());
    final Provider<SearchFragmentViewModel> searchFragmentViewModel = () -> new SearchFragmentViewModel(searchUserRepository.get(), friendshipListRepository.get());
    final Provider<UserDao> userDao = new DaoProvider(databaseModule, database, 5);
    final Provider<UserDaoHolder> userDaoHolder = () -> new UserDaoHolder(userDao.get());
    final Provider<LocalDataRepository> localDataRepository = () -> new LocalDataRepository(userDaoHolder.get());
    final Provider<AddNewSecretViewModel> addNewSecretViewModel = () -> new AddNewSecretViewModel(searchUserRepository.get(), localDataRepository.get());
    final Provider<TorveBexLoader> torveBexLoader = () -> new TorveBexLoader(friendshipListRepository.get(), selfUserFeedRepository.get(), fetchedTimeHolder.get());
    final Provider<SettingsDataStore> settingsDataStore = () -> new SettingsDataStore(new JsonPreferenceStore<>(sharedPreferences.get(), gson.get()));
    final Provider<InReportsLocalDataSource> inReportsLocalDataSource = () -> new InReportsLocalDataSource(sharedPreferences.get(), database.get());
    final Provider<InitialDataStateHolder> initialDataStateHolder = () -> new InitialDataStateHolder(new JsonPreferenceStore<>(sharedPreferences.get(), gson.get()));
    final Provider<SplashViewModel> splashViewModel = () -> new SplashViewModel(authenticationPreferenceController.get(), initialDataStateHolder.get());
    final Provider<AppLaunchTimeStore> appLaunchTimeStore = () -> new AppLaunchTimeStore(new JsonPreferenceStore<>(sharedPreferences.get(), gson.get()));
    final Provider<WorkerCheckerTimeSource> workerCheckerTimeSource = () -> new WorkerCheckerTimeSource(new JsonPreferenceStore<>(sharedPreferences.get(), gson.get()));
    final Provider<CyveDorDependencies> cyveDorDependencies = () -> new CyveDorDependencies(context.get(), appLaunchTimeStore.get(), workerCheckerTimeSource.get());
    final Provider<StartupApplication> startupApplication = () -> new StartupApplication(application.get(), billingManager.get(), appLaunchTimeStore.get(), rateUsActionDataHolder.get(), cyveDorDependencies.get());
    final Provider<InstagramClient> instagramClient = () -> new InstagramClient(socialApiService.get());
    final Provider<UserStoryRepository> userStoryRepository = () -> new UserStoryRepository(instagramClient.get());
    final Provider<InstagramRepository> instagramRepository = () -> new InstagramRepository(socialApiService.get());
    final Provider<HighlightsDataSourceHolder> highlightsDataSourceHolder = () -> new HighlightsDataSourceHolder(instagramRepository.get());
    final Provider<StoryItemFragmentViewModel> storyItemFragmentViewModel = () -> new StoryItemFragmentViewModel(selfStoryRepository.get(), userStoryRepository.get(), highlightsDataSourceHolder.get());
    final Provider<StoryViewerWithFollowingUseCase> storyViewerWithFollowingUseCase = () -> new StoryViewerWithFollowingUseCase(storyviewerStoryViewerRepository.get(), friendshipListRepository.get());
    final Provider<TorvaBexUseCase> torvaBexUseCase = () -> new TorvaBexUseCase(storyviewerStoryViewerRepository.get(), friendshipListRepository.get());
    final Provider<StoryViewerFollowingsLoader> storyViewerFollowingsLoader = () -> new StoryViewerFollowingsLoader(storyviewerStoryViewerRepository.get(), friendshipListRepository.get());
    final Provider<StoryViewerLoader> storyViewerLoader = () -> new StoryViewerLoader(storyviewerStoryViewerRepository.get());
    final Provider<StoryViewerSearchActionRepository> storyViewerSearchActionRepository = () -> new StoryViewerSearchActionRepository(billingManager.get(), new JsonPreferenceStore<>(sharedPreferences.get(), gson.get()));
    final Provider<ActiveTorvaBexViewModel> activeTorvaBexViewModel = () -> new ActiveTorvaBexViewModel(application.get(), billingManager.get(), storyviewerStoryViewerRepository.get(), storyViewerWithFollowingUseCase.get(), torvaBexUseCase.get(), storyViewerFollowingsLoader.get(), storyViewerLoader.get(), storyViewerSearchActionRepository.get());
    final Provider<FriendshipRepository> friendshipRepository = () -> new FriendshipRepository(followListRepository.get(), followRepository.get(), followerMapper.get(), followingMapper.get(), fetchedTimeHolder.get());
    final Provider<TelroTixViewModel> telroTixViewModel = () -> new TelroTixViewModel(authenticationPreferenceController.get(), friendshipRepository.get(), initialDataStateHolder.get());
    final Provider<AddNewNotifyStoryRenravioDialogViewModel> addNewNotifyStoryRenravioDialogViewModel = () -> new AddNewNotifyStoryRenravioDialogViewModel(searchUserRepository.get(), notifyStoryRenravioRepository.get());
    final Provider<TorviLioViewModel> torviLioViewModel = () -> new TorviLioViewModel(application.get(), billingManager.get(), friendshipListRepository.get());
    final Provider<app.friendship3.FriendshipDependencies> friendship3FriendshipDependencies = () -> new app.friendship3.FriendshipDependencies(apiInstagramApiHolder.get(), followUnfollowActionRepository.get());
    final Provider<MySecretDetailViewModel> mySecretDetailViewModel = () -> new MySecretDetailViewModel(application.get(), billingManager.get(), friendship3FriendshipDependencies.get(), userInfoHolder.get(), dataProfileViewerRepository.get(), localDataRepository.get(), selfStoryRepository.get(), storyviewerStoryViewerRepository.get());
    final Provider<StoryRefreshAction> storyRefreshAction = () -> new StoryRefreshAction(storyviewerStoryViewerRepository.get());
    final Provider<TopTorvaBexViewModel> topTorvaBexViewModel = () -> new TopTorvaBexViewModel(application.get(), billingManager.get(), storyRefreshAction.get());
    final Provider<FeedRefreshAction> feedRefreshAction = () -> new FeedRefreshAction(selfUserFeedRepository.get());
    final Provider<BeldeVelSource> beldeVelSource = () -> new BeldeVelSource(beldeVelRepository.get(), selfUserFeedRepository.get(), friendshipListRepository.get());
    final Provider<InsightsViewModel> insightsViewModel = () -> new InsightsViewModel(application.get(), billingManager.get(), feedRefreshAction.get(), torveBexLikersUseCase.get(), storyRefreshAction.get(), beldeVelSource.get(), friendshipListRepository.get());
    final Provider<app.feed3.InstagramApiHolder> feed3InstagramApiHolder = () -> new app.feed3.InstagramApiHolder(socialApiService.get());
    final Provider<FeedRepository> feedRepository = () -> new FeedRepository(feed3InstagramApiHolder.get());
    final Provider<UserFeedViewModel> userFeedViewModel = () -> new UserFeedViewModel(userInfoHolder.get(), selfinfoSelfInfoRepository.get(), feedRepository.get(), highlightsDataSourceHolder.get(), friendship3FriendshipDependencies.get(), userStoryRepository.get(), searchUserRepository.get());
    final Provider<ZalsaNexViewModel> zalsaNexViewModel = () -> new ZalsaNexViewModel(application.get(), localDataRepository.get());
    final Provider<BestSharingTimeViewModel> bestSharingTimeViewModel = () -> new BestSharingTimeViewModel(feedRefreshAction.get());
    final Provider<CyveDorViewModel> cyveDorViewModel = () -> new CyveDorViewModel(application.get(), cyveDorDependencies.get());
    final Provider<FenmeTroViewModel> fenmeTroViewModel = () -> new FenmeTroViewModel(application.get(), billingManager.get(), storyViewerFriendsUseCase.get(), lastReadTimeHolder.get());
    final Provider<ForceRedirectionViewModel> forceRedirectionViewModel = () -> new ForceRedirectionViewModel(promoCardManager.get());
    final Provider<ProfileViewerViewModel> profileViewerViewModel = () -> new ProfileViewerViewModel(application.get(), billingManager.get(), dataProfileViewerRepository.get(), lastReadTimeHolder.get());
    final Provider<RennoTecViewModel> rennoTecViewModel = () -> new RennoTecViewModel(application.get(), billingManager.get(), beldeVelSource.get());
    final Provider<SessionExpiredViewModel> sessionExpiredViewModel = () -> new SessionExpiredViewModel(authenticationPreferenceController.get());
    final Provider<ApiHolder> apiHolder = () -> new ApiHolder(socialApiService.get());
    final Provider<BrinoNexRepository> brinoNexRepository = () -> new BrinoNexRepository(apiHolder.get(), authenticationPreferenceController.get());
    final Provider<story.StoryViewModel> storyStoryViewModel = () -> new story.StoryViewModel(brinoNexRepository.get(), selfStoryRepository.get());
    final Provider<PlaceholderViewModel> placeholderViewModel = () -> new PlaceholderViewModel();
    final Provider<PostDetailDelegate> postDetailDelegate = () -> new PostDetailDelegate();
    final Provider<PhotoPreviewViewModel> photoPreviewViewModel = () -> new PhotoPreviewViewModel();
    final Provider<VideoPreviewViewModel> videoPreviewViewModel = () -> new VideoPreviewViewModel();
    final Provider<TormeVexViewModel> tormeVexViewModel = () -> new TormeVexViewModel();
    final Provider<TorbeTraHolder> torbeTraHolder = () -> new TorbeTraHolder(new JsonPreferenceStore<>(sharedPreferences.get(), gson.get()));
    final Provider<ProfileViewerCandidatesSource> profileViewerCandidatesSource = () -> new ProfileViewerCandidatesSource(storyRefreshAction.get(), beldeVelRepository.get(), beldeVelRepository.get(), searchUserRepository.get(), storyViewerFriendsUseCase.get(), storyviewerStoryViewerRepository.get(), friendshipListRepository.get(), dataProfileViewerRepository.get(), localDataRepository.get());
    final Provider<FenmeTroUseCase> fenmeTroUseCase = () -> new FenmeTroUseCase(notifyStoryRenravioRepository.get(), storyviewerStoryViewerRepository.get());
    final Provider<SettingsViewModel> settingsViewModel = new DependencyProvider(application, billingManager, torveBexLoader,
            selfinfoSelfInfoRepository, settingsDataStore, inReportsLocalDataSource);

    /** The ViewModel map that ViewModelFactory looks each screen's view model up in. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    ViewModelFactory viewModelFactory() {
        Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels = new LinkedHashMap<>();
        viewModels.put(AnalyzeViewModel.class, (Provider) analyzeViewModel);
        viewModels.put(AuthViewModel.class, (Provider) authViewModel);
        viewModels.put(DalnoTecViewModel.class, (Provider) dalnoTecViewModel);
        viewModels.put(DownloadingViewModel.class, (Provider) downloadingViewModel);
        viewModels.put(FriendshipListViewModel.class, (Provider) friendshipListViewModel);
        viewModels.put(NotifyStoryRenravioViewModel.class, (Provider) notifyStoryRenravioViewModel);
        viewModels.put(ActiveStoryViewModel.class, (Provider) activeStoryViewModel);
        viewModels.put(PopularViewModel.class, (Provider) popularViewModel);
        viewModels.put(PritaVikDetailViewModel.class, (Provider) pritaVikDetailViewModel);
        viewModels.put(RateUsViewModel.class, (Provider) rateUsViewModel);
        viewModels.put(SearchFragmentViewModel.class, (Provider) searchFragmentViewModel);
        viewModels.put(AddNewSecretViewModel.class, (Provider) addNewSecretViewModel);
        viewModels.put(SettingsViewModel.class, (Provider) settingsViewModel);
        viewModels.put(SplashViewModel.class, (Provider) splashViewModel);
        viewModels.put(StartupApplication.class, (Provider) startupApplication);
        viewModels.put(StoryItemFragmentViewModel.class, (Provider) storyItemFragmentViewModel);
        viewModels.put(ActiveTorvaBexViewModel.class, (Provider) activeTorvaBexViewModel);
        viewModels.put(TelroTixViewModel.class, (Provider) telroTixViewModel);
        viewModels.put(AddNewNotifyStoryRenravioDialogViewModel.class, (Provider) addNewNotifyStoryRenravioDialogViewModel);
        viewModels.put(TorviLioViewModel.class, (Provider) torviLioViewModel);
        viewModels.put(MySecretDetailViewModel.class, (Provider) mySecretDetailViewModel);
        viewModels.put(TopTorvaBexViewModel.class, (Provider) topTorvaBexViewModel);
        viewModels.put(InsightsViewModel.class, (Provider) insightsViewModel);
        viewModels.put(UserFeedViewModel.class, (Provider) userFeedViewModel);
        viewModels.put(ZalsaNexViewModel.class, (Provider) zalsaNexViewModel);
        viewModels.put(BestSharingTimeViewModel.class, (Provider) bestSharingTimeViewModel);
        viewModels.put(CyveDorViewModel.class, (Provider) cyveDorViewModel);
        viewModels.put(FenmeTroViewModel.class, (Provider) fenmeTroViewModel);
        viewModels.put(ForceRedirectionViewModel.class, (Provider) forceRedirectionViewModel);
        viewModels.put(ProfileViewerViewModel.class, (Provider) profileViewerViewModel);
        viewModels.put(RennoTecViewModel.class, (Provider) rennoTecViewModel);
        viewModels.put(SessionExpiredViewModel.class, (Provider) sessionExpiredViewModel);
        viewModels.put(story.StoryViewModel.class, (Provider) storyStoryViewModel);
        viewModels.put(PlaceholderViewModel.class, (Provider) placeholderViewModel);
        viewModels.put(PostDetailDelegate.class, (Provider) postDetailDelegate);
        viewModels.put(PhotoPreviewViewModel.class, (Provider) photoPreviewViewModel);
        viewModels.put(VideoPreviewViewModel.class, (Provider) videoPreviewViewModel);
        viewModels.put(TormeVexViewModel.class, (Provider) tormeVexViewModel);
        return new ViewModelFactory(viewModels);
    }

    /** The worker map that RxWorkerFactory builds each periodic worker from. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    RxWorkerFactory rxWorkerFactory() {
        Map<Class<? extends RxWorker>, Provider<RxWorkerCreator>> workers = new LinkedHashMap<>();
        workers.put(PritaVikWorker.class, new PritaVikWorkerFactory(pritaVikTask, pritaVikRefresher, clearPritaVikFunction, lastReadTimeHolder, torbeTraHolder, settingsDataStore, promoCardManager));
        workers.put(PaymentAcknowledgeWorker.class, new PaymentAcknowledgeWorkerFactory(billingManager));
        workers.put(ComeBackWorker.class, new ComeBackWorkerFactory(appLaunchTimeStore));
        workers.put(DalnoTecWorker.class, new DalnoTecWorkerFactory(torveBexLikersUseCase, torbeTraHolder, billingManager, promoCardManager));
        workers.put(RennoTecWorker.class, new RennoTecWorkerFactory(beldeVelSource, torbeTraHolder, promoCardManager));
        workers.put(ProfileViewerWorker.class, new ProfileViewerWorkerFactory(profileViewerCandidatesSource, dataProfileViewerRepository, lastReadTimeHolder, torbeTraHolder, promoCardManager));
        workers.put(FenmeTroWorker.class, new FenmeTroWorkerFactory(storyViewerFriendsUseCase, lastReadTimeHolder, torbeTraHolder, promoCardManager));
        workers.put(StoryViewerWorker.class, new StoryViewerWorkerFactory(selfStoryRepository, storyviewerStoryViewerRepository, promoCardManager));
        workers.put(WorkerCheckerWorker.class, new WorkerCheckerWorkerFactoryProvider(cyveDorDependencies));
        workers.put(NotifyStoryRenravioWorker.class, new NotifyStoryRenravioWorkerFactory(fenmeTroUseCase, lastReadTimeHolder, torbeTraHolder, promoCardManager));
        return new RxWorkerFactory(workers);
    }

    static DispatchingAndroidInjector<Object> dispatching(Map<Class<?>, Provider<AndroidInjector.Factory<?>>> factories) {
        return DispatchingAndroidInjector_Factory.newInstance(factories, Collections.emptyMap());
    }

    /** The activities' injector factories, keyed by activity class. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    Map<Class<?>, Provider<AndroidInjector.Factory<?>>> activityInjectors() {
        Map<Class<?>, Provider<AndroidInjector.Factory<?>>> factories = new LinkedHashMap<>();
        factories.put(MainActivity.class, (Provider) new ProviderA(this));
        factories.put(SplashActivity.class, (Provider) new ProviderB(this));
        factories.put(AuthWebViewActivity.class, (Provider) new ProviderC(this));
        factories.put(TelroTixActivity.class, (Provider) new ProviderD(this));
        return factories;
    }

    public AppComponent(InReportsApp app) {
        this.app = app;
    }

    @Override
    public void inject(InReportsApp instance) {
        DaggerApplication_MembersInjector.injectAndroidInjector(instance, dispatching(activityInjectors()));
        instance.setRxWorkerFactory(rxWorkerFactory());
        instance.setRemoteConfigDataSource(promoCardManager.get());
    }

    /** Base of the injector factories: create() hands back the injector of that one instance. */
    abstract static class InstanceInjector<T> implements AndroidInjector.Factory<T>, AndroidInjector<T> {
        @Override
        public AndroidInjector<T> create(T instance) {
            return this;
        }
    }

    void injectActivity(BaseViewModelActivity<?> activity, DispatchingAndroidInjector<Object> fragmentInjector) {
        activity.androidInjector = fragmentInjector;
        activity.setViewModelFactory(viewModelFactory());
    }

    /** MainActivity's injector factory. */
    public final class DependencyG implements AndroidInjector.Factory<MainActivity> {
        @Override
        public AndroidInjector<MainActivity> create(MainActivity instance) {
            return new MainActivitySubcomponent();
        }
    }

    /** SplashActivity's injector factory; no fragment of its own is injected. */
    public final class DependencyE3 extends InstanceInjector<SplashActivity> {
        @Override
        public void inject(SplashActivity activity) {
            injectActivity(activity, dispatching(Collections.emptyMap()));
        }
    }

    /** AuthWebViewActivity's injector factory; its walkthrough pages are plain fragments. */
    public final class DependencyC extends InstanceInjector<AuthWebViewActivity> {
        @Override
        public void inject(AuthWebViewActivity activity) {
            injectActivity(activity, dispatching(Collections.emptyMap()));
        }
    }

    /** TelroTixActivity's injector factory. */
    public final class DependencyA extends InstanceInjector<TelroTixActivity> {
        @Override
        public void inject(TelroTixActivity activity) {
            injectActivity(activity, dispatching(Collections.emptyMap()));
        }
    }

    /**
     * MainActivity's subcomponent: it injects the activity and holds the injector factories of the
     * fragments and dialogs that the five tabs open.
     */
    public final class MainActivitySubcomponent implements AndroidInjector<MainActivity> {

        @SuppressWarnings({"unchecked", "rawtypes"})
        Map<Class<?>, Provider<AndroidInjector.Factory<?>>> fragmentInjectors() {
            Map<Class<?>, Provider<AndroidInjector.Factory<?>>> factories = new LinkedHashMap<>();
            factories.put(AnalyzeFragment.class, (Provider) new ProviderA0(this));
            factories.put(DalnoTecFragment.class, (Provider) new ProviderB0(this));
            factories.put(FriendshipListFragment.class, (Provider) new ProviderC0(this));
            factories.put(NotifyStoryRenravioFragment.class, (Provider) new ProviderD0(this));
            factories.put(ActiveStoryDetailFragment.class, (Provider) new ProviderE0(this));
            factories.put(PopularFragment.class, (Provider) new ProviderF(this));
            factories.put(PopularViewPagerFragment.class, (Provider) new ProviderF0(this));
            factories.put(PostDetailFragment.class, (Provider) new ProviderG(this));
            factories.put(PhotoPreviewFragment.class, (Provider) new ProviderG0(this));
            factories.put(VideoPreviewFragment.class, (Provider) new ProviderH(this));
            factories.put(PritaVikDetailFragment.class, (Provider) new ProviderH0(this));
            factories.put(SearchFragment.class, (Provider) new ProviderI(this));
            factories.put(SettingsFragment.class, (Provider) new ProviderI0(this));
            factories.put(StoryItemFragment.class, (Provider) new ProviderJ(this));
            factories.put(ActiveTorvaBexFragment.class, (Provider) new ProviderJ0(this));
            factories.put(MySecretDetailFragment.class, (Provider) new ProviderK(this));
            factories.put(TopTorvaBexFragment.class, (Provider) new ProviderK0(this));
            factories.put(InsightsFragment.class, (Provider) new ProviderL(this));
            factories.put(UserProfileFragment.class, (Provider) new ProviderL0(this));
            factories.put(ZalsaNexFragment.class, (Provider) new ProviderM(this));
            factories.put(BestSharingTimeFragment.class, (Provider) new ProviderM0(this));
            factories.put(FenmeTroFragment.class, (Provider) new ProviderN(this));
            factories.put(ProfileViewerFragment.class, (Provider) new ProviderO(this));
            factories.put(RennoTecFragment.class, (Provider) new ProviderP(this));
            factories.put(StoryFragment.class, (Provider) new ProviderQ(this));
            factories.put(TormeVexFragment.class, (Provider) new ProviderR(this));
            factories.put(DownloadingFragment.class, (Provider) new ProviderS(this));
            factories.put(RateUsDialogFragment.class, (Provider) new ProviderT(this));
            factories.put(AddNewSecretDialog.class, (Provider) new ProviderU(this));
            factories.put(AddNewNotifyStoryRenravioDialogFragment.class, (Provider) new ProviderV(this));
            factories.put(TorviLioDialogFragment.class, (Provider) new ProviderW(this));
            factories.put(CyveDorDialogFragment.class, (Provider) new ProviderX(this));
            factories.put(ForceRedirectionDialog.class, (Provider) new ProviderY(this));
            factories.put(SessionExpiredDialogFragment.class, (Provider) new ProviderZ(this));
            return factories;
        }

        @Override
        public void inject(MainActivity activity) {
            injectActivity(activity, dispatching(fragmentInjectors()));
            Set<DeepLinkHandler> handlers = new HashSet<>();
            handlers.add(new AnalyzeDeepLinkHandler());
            handlers.add(new StoriesDeepLinkHandler());
            handlers.add(new SearchDeepLinkHandler());
            handlers.add(new InsightsDeepLinkHandler());
            handlers.add(new SettingsDeepLinkHandler());
            activity.deepLinkExecutor = new DeepLinkHandlers(handlers);
        }

        /** Every fragment and dialog gets the view model factory and the fragments' injector. */
        void injectFragment(Fragment fragment) {
            if (fragment instanceof BaseFragment) {
                BaseFragment<?> screen = (BaseFragment<?>) fragment;
                screen.androidInjector = dispatching(fragmentInjectors());
                screen.setViewModelFactory(viewModelFactory());
                screen.setAuthErrorController(authErrorController.get());
            } else {
                BaseBottomSheetFragment<?> sheet = (BaseBottomSheetFragment<?>) fragment;
                sheet.setChildFragmentInjector(dispatching(fragmentInjectors()));
                sheet.setViewModelFactory(viewModelFactory());
            }
        }

        abstract class FragmentInjector<T extends Fragment> extends InstanceInjector<T> {
            @Override
            public void inject(T fragment) {
                injectFragment(fragment);
            }
        }

        public final class DependencyS extends FragmentInjector<AnalyzeFragment> {
        }

        public final class DependencyY0 extends FragmentInjector<DalnoTecFragment> {
            @Override
            public void inject(DalnoTecFragment fragment) {
                injectFragment(fragment);
                fragment.setDalnoTecAdapter(new DalnoTecAdapter());
            }
        }

        public final class DependencyU extends FragmentInjector<FriendshipListFragment> {
        }

        public final class DependencyQ extends FragmentInjector<NotifyStoryRenravioFragment> {
        }

        public final class DependencyG extends FragmentInjector<ActiveStoryDetailFragment> {
        }

        public final class DependencyM extends FragmentInjector<PopularFragment> {
        }

        public final class DependencyE3 extends FragmentInjector<PopularViewPagerFragment> {
        }

        public final class DependencyI0 extends FragmentInjector<PostDetailFragment> {
        }

        public final class DependencyA0 extends FragmentInjector<PhotoPreviewFragment> {
        }

        public final class DependencyK0 extends FragmentInjector<VideoPreviewFragment> {
        }

        public final class DependencyY extends FragmentInjector<PritaVikDetailFragment> {
            @Override
            public void inject(PritaVikDetailFragment fragment) {
                injectFragment(fragment);
                fragment.setPritaVik((PritaVik) new PritaVikArgumentProvider(new PritaVikDetailModule(), () -> fragment).get());
            }
        }

        public final class DependencyW0 extends FragmentInjector<SearchFragment> {
        }

        public final class DependencyK1 extends FragmentInjector<SettingsFragment> {
        }

        public final class DependencyE1 extends FragmentInjector<StoryItemFragment> {
        }

        public final class DependencyM1 extends FragmentInjector<ActiveTorvaBexFragment> {
        }

        public final class DependencyA extends FragmentInjector<MySecretDetailFragment> {
            @Override
            public void inject(MySecretDetailFragment fragment) {
                injectFragment(fragment);
                fragment.mySecretUserEntity = (User) new PritaVikArgumentProvider(new MySecretDetailModule(), () -> fragment).get();
            }
        }

        public final class DependencyI1 extends FragmentInjector<TopTorvaBexFragment> {
            @Override
            public void inject(TopTorvaBexFragment fragment) {
                injectFragment(fragment);
                fragment.setTopTorvaBexAdapter(new TopTorvaBexAdapter());
            }
        }

        public final class DependencyC extends FragmentInjector<InsightsFragment> {
        }

        public final class DependencyS0 extends FragmentInjector<UserProfileFragment> {
        }

        public final class DependencyC1 extends FragmentInjector<ZalsaNexFragment> {
            @Override
            public void inject(ZalsaNexFragment fragment) {
                injectFragment(fragment);
                fragment.setZalsaNexAdapter(new ZalsaNexAdapter());
            }
        }

        public final class DependencyW extends FragmentInjector<BestSharingTimeFragment> {
            @Override
            public void inject(BestSharingTimeFragment fragment) {
                injectFragment(fragment);
                fragment.setBestSharingTimeAdapter(new BestSharingTimeAdapter());
            }
        }

        public final class DependencyG1 extends FragmentInjector<FenmeTroFragment> {
            @Override
            public void inject(FenmeTroFragment fragment) {
                injectFragment(fragment);
                fragment.setFenmeTroAdapter(new FenmeTroAdapter());
            }
        }

        public final class DependencyA1 extends FragmentInjector<ProfileViewerFragment> {
        }

        public final class DependencyI extends FragmentInjector<RennoTecFragment> {
            @Override
            public void inject(RennoTecFragment fragment) {
                injectFragment(fragment);
                fragment.setRennoTecAdapter(new RennoTecAdapter());
            }
        }

        public final class DependencyO1 extends FragmentInjector<StoryFragment> {
        }

        public final class DependencyQ0 extends FragmentInjector<TormeVexFragment> {
        }

        public final class DependencyM0 extends FragmentInjector<DownloadingFragment> {
        }

        public final class DependencyO0 extends FragmentInjector<RateUsDialogFragment> {
        }

        public final class DependencyE0 extends FragmentInjector<AddNewSecretDialog> {
        }

        public final class DependencyC0 extends FragmentInjector<AddNewNotifyStoryRenravioDialogFragment> {
        }

        public final class DependencyG0 extends FragmentInjector<TorviLioDialogFragment> {
            @Override
            public void inject(TorviLioDialogFragment fragment) {
                injectFragment(fragment);
                fragment.setUserAvatarAdapter(new ProUserAvatarAdapter());
            }
        }

        public final class DependencyK extends FragmentInjector<CyveDorDialogFragment> {
        }

        public final class DependencyO extends FragmentInjector<ForceRedirectionDialog> {
        }

        public final class DependencyU0 extends FragmentInjector<SessionExpiredDialogFragment> {
        }

    }
}
