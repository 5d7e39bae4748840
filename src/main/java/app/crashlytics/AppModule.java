package app.crashlytics;

/**
 * The application module AppModuleFactory is made from (it provides InReportsApp and its
 * application Context). The factory only null-checks it; nothing is called on it.
 */
public final class AppModule {
}
