/*
 * Builds injected objects behind one Provider type: kind 0 assembles an OkHttpClient from
 * interceptor providers, and kind 1 builds a SettingsViewModel from six dependencies. Both kinds
 * reuse the same five provider fields and module, so the field names fit kind 0 only; in kind 1
 * they hold the view model's inputs in constructor order. Every get() call pulls from the inner
 * providers and returns a new object.
 */
package app.inject;

import android.app.Application;

import app.billing.BillingManager;
import app.cache.TorveBexLoader;
import app.inreports.InReportsLocalDataSource;
import app.network.ErrorLoggingInterceptor;
import app.network.RequestHeaderInterceptor;
import app.selfinfo.SelfInfoRepository;
import app.settings.SettingsDataStore;
import app.settings2.SettingsViewModel;
import app.util.map.AuthErrorController;
import di.InjectionModule;
import javax.inject.Provider;
import jobs.RequestHandler;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class DependencyProvider implements Provider {
    public final int kind;
    public final Provider loggingInterceptorProvider;
    public final Provider cookieAttacherProvider;
    public final Provider chuckerProvider;
    public final Provider nonSuccessLoggerProvider;
    public final Provider authErrorControllerProvider;
    public final Object module;

    @Override
    public Object get() {
        switch (this.kind) {
            case 0: {
                // The logging interceptor is requested but not added to the client.
                HttpLoggingInterceptor loggingInterceptor = (HttpLoggingInterceptor) this.loggingInterceptorProvider.get();
                RequestHeaderInterceptor cookieAttacherInterceptor = (RequestHeaderInterceptor) this.cookieAttacherProvider.get();
                RequestHandler chuckerInterceptor = (RequestHandler) this.chuckerProvider.get();
                ErrorLoggingInterceptor nonSuccessLoggerInterceptor = (ErrorLoggingInterceptor) this.nonSuccessLoggerProvider.get();
                AuthErrorController authErrorController = (AuthErrorController) this.authErrorControllerProvider.get();
                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                // OkHttp runs application interceptors in the order they are added: headers are
                // attached first, and the auth error controller runs last before the network, so
                // it sees each response first on the way back.
                builder.addInterceptor(cookieAttacherInterceptor);
                builder.addInterceptor(chuckerInterceptor);
                builder.addInterceptor(nonSuccessLoggerInterceptor);
                builder.addInterceptor(authErrorController);
                return builder.build();
            }
            default: {
                Application application = (Application) this.loggingInterceptorProvider.get();
                BillingManager appPurchaser = (BillingManager) this.cookieAttacherProvider.get();
                TorveBexLoader feedLoader = (TorveBexLoader) this.chuckerProvider.get();
                SelfInfoRepository selfInfoRepository = (SelfInfoRepository) this.nonSuccessLoggerProvider.get();
                SettingsDataStore delegate = (SettingsDataStore) this.authErrorControllerProvider.get();
                // Here module holds the Provider passed as the last argument of the kind 1
                // constructor, not an InjectionModule, which is why it is cast to Provider; with a
                // kind 0 instance this cast would fail.
                return new SettingsViewModel(application, appPurchaser, feedLoader, selfInfoRepository, delegate, (InReportsLocalDataSource) ((Provider) this.module).get());
            }
        }
    }

    /**
     * Kind 0: the five providers feed the interceptors used by the OkHttpClient built in get().
     */
    public DependencyProvider(InjectionModule module, Provider loggingInterceptorProvider, Provider cookieAttacherProvider, Provider chuckerProvider, Provider nonSuccessLoggerProvider, Provider authErrorControllerProvider) {
        this.kind = 0;
        this.module = module;
        this.loggingInterceptorProvider = loggingInterceptorProvider;
        this.cookieAttacherProvider = cookieAttacherProvider;
        this.chuckerProvider = chuckerProvider;
        this.nonSuccessLoggerProvider = nonSuccessLoggerProvider;
        this.authErrorControllerProvider = authErrorControllerProvider;
    }

    /**
     * Kind 1: each provider goes into the field in the same position, and the sixth is stored in
     * module.
     */
    public DependencyProvider(Provider<Application> appProvider, Provider<BillingManager> appPurchaserProvider, Provider<TorveBexLoader> feedLoaderProvider, Provider<SelfInfoRepository> selfInfoRepositoryProvider, Provider<SettingsDataStore> settingsDataStoreProvider, Provider<InReportsLocalDataSource> reportsLocalDataSourceProvider) {
        this.kind = 1;
        this.loggingInterceptorProvider = appProvider;
        this.cookieAttacherProvider = appPurchaserProvider;
        this.chuckerProvider = feedLoaderProvider;
        this.nonSuccessLoggerProvider = selfInfoRepositoryProvider;
        this.authErrorControllerProvider = settingsDataStoreProvider;
        this.module = reportsLocalDataSourceProvider;
    }
}
