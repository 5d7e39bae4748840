package app.di.database;

/**
 * The database module DaoProvider is built with: it holds nothing, DaoProvider does the work.
 */
public final class DatabaseModule {
}
