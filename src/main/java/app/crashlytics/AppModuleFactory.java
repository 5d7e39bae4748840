/*
 * A provider that hands out the application object for index 0 and its application context for any
 * other index. Each call to get first pulls the app from the wrapped provider and null-checks the
 * module, so a missing module throws before anything is returned.
 */
package app.crashlytics;

import android.content.Context;

import com.talmetec.inreports.ui.InReportsApp;

import javax.inject.Provider;

import java.util.Objects;

public final class AppModuleFactory implements Provider {
    public final int providerIndex;
    public final AppModule module;
    public final Provider<InReportsApp> appProvider;

    public AppModuleFactory(AppModule appModule, Provider provider, int i) {
        this.providerIndex = i;
        if (i != 1) {
            this.module = appModule;
            this.appProvider = provider;
            return;
        }
        this.module = appModule;
        this.appProvider = provider;
    }

    @Override
    public Object get() {
        // The index is fixed at construction, so each instance always yields the same kind of
        // object. Only 0 returns the app itself. Every other value, for example 1, falls through
        // to default and returns the app's application context instead.
        switch (providerIndex) {
            case 0:
                AppModule appModule = module;
                InReportsApp app = appProvider.get();
                Objects.requireNonNull(appModule);
                return app;
            default:
                AppModule contextModule = module;
                InReportsApp inReportsApp = appProvider.get();
                Objects.requireNonNull(contextModule);
                Context applicationContext = inReportsApp.getApplicationContext();
                return applicationContext;
        }
    }
}
