package di;

/**
 * The network module that app/inject's factories (MultiProvider, ServiceProvider,
 * DependencyProvider) are made from. They only store it; nothing is called on it.
 */
public final class InjectionModule {
}
