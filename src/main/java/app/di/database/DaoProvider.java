/*
 * Supplies the Room database and its DAOs to a dependency-injection graph, with one class serving
 * every binding and the id given at construction deciding which object get() returns. Id 0 reads a
 * Context from the wrapped provider and builds the database with its migration chain. Every other
 * id expects the wrapped provider to yield that database and returns one DAO from it, so an
 * instance for a DAO has to be given a provider of the database, not of a Context.
 */
package app.di.database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.talmetec.inreports.data.db.InReportsDatabase;

import database.PritaVikDao;
import javax.inject.Provider;
import app.feed.UserFeedDao;
import app.follower.DaoBase;
import app.likers.SelfBeldeVelDao;
import mappers.SearchedUserDao;
import app.profileviewer.ProfileViewerDao;
import app.selfinfo2.SelfInfoDao;
import app.renravio.NotifyStoryRenravioUserDao;
import app.store.ItemListStore;
import app.stories2.StoryViewerDao;
import app.secret.user.UserDao;

import java.util.Objects;

/**
 * Implements the raw Provider type, so get() returns Object and each caller casts the result to
 * the type its binding expects.
 */
public final class DaoProvider implements Provider {
    // Selects which dependency get() builds: 0 is the database, the others its DAOs.
    public final int id;
    public final DatabaseModule module;
    /**
     * Despite its name, this yields a Context only for id 0; for ids other than 0, get() casts its
     * value to InReportsDatabase, and a Context there would fail with ClassCastException.
     */
    public final Provider<Context> contextProvider;

    /**
     * The provider is stored unchecked, so a mismatch between id and what the provider yields only
     * shows up on the first get() call.
     */
    public DaoProvider(DatabaseModule databaseModule, Provider provider, int id) {
        this.id = id;
        this.module = databaseModule;
        this.contextProvider = provider;
    }

    @Override
    public final Object get() {
        // Any id outside 0 to 10 falls to the default branch, so 11 and -1 both return the
        // searched-user DAO.
        switch (this.id) {
            case 0: {
                Context context = this.contextProvider.get();
                // get() keeps no copy of what it builds, so each call with id 0 opens a separate
                // database instance on this file name.
                RoomDatabase.Builder<InReportsDatabase> builder = Room.databaseBuilder(context, InReportsDatabase.class, "inreports.db");
                // The migrations form an unbroken chain from schema version 1 to 8, one version
                // per step; a stored database at version 3, for example, is brought up through
                // 3_4, 4_5, 5_6, 6_7 and 7_8 in turn. Dropping a step leaves Room no path past it,
                // and opening an older file then fails.
                builder.addMigrations(Migrations.INSTANCE.getMIGRATION_1_2());
                builder.addMigrations(Migrations.INSTANCE.getMIGRATION_2_3());
                builder.addMigrations(Migrations.INSTANCE.getMIGRATION_3_4());
                builder.addMigrations(Migrations.INSTANCE.getMIGRATION_4_5());
                builder.addMigrations(Migrations.INSTANCE.getMIGRATION_5_6());
                builder.addMigrations(Migrations.INSTANCE.getMIGRATION_6_7());
                builder.addMigrations(Migrations.INSTANCE.getMIGRATION_7_8());
                return (InReportsDatabase) builder.build();
            }
            case 1: {
                // The cast through Object only satisfies the compiler against the Context-typed
                // field; at runtime the value must really be the database.
                InReportsDatabase database = (InReportsDatabase) (Object) this.contextProvider.get();
                DaoBase dao = database.daoBase();
                // A DAO accessor returning null becomes a NullPointerException with this message
                // here, instead of null reaching the component that injected it.
                Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
                return dao;
            }
            case 2: {
                InReportsDatabase database = (InReportsDatabase) (Object) this.contextProvider.get();
                SelfBeldeVelDao dao = database.selfBeldeVelDao();
                Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
                return dao;
            }
            case 3: {
                InReportsDatabase database = (InReportsDatabase) (Object) this.contextProvider.get();
                UserFeedDao dao = database.userFeedDao();
                Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
                return dao;
            }
            case 4: {
                InReportsDatabase database = (InReportsDatabase) (Object) this.contextProvider.get();
                ProfileViewerDao dao = database.profileViewerDao();
                Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
                return dao;
            }
            case 5: {
                InReportsDatabase database = (InReportsDatabase) (Object) this.contextProvider.get();
                UserDao dao = database.userDao();
                Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
                return dao;
            }
            case 6: {
                InReportsDatabase database = (InReportsDatabase) (Object) this.contextProvider.get();
                SelfInfoDao dao = database.selfInfoDao();
                Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
                return dao;
            }
            case 7: {
                InReportsDatabase database = (InReportsDatabase) (Object) this.contextProvider.get();
                NotifyStoryRenravioUserDao dao = database.notifyStoryRenravioUserDao();
                Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
                return dao;
            }
            case 8: {
                InReportsDatabase database = (InReportsDatabase) (Object) this.contextProvider.get();
                PritaVikDao dao = database.pritaVikDao();
                Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
                return dao;
            }
            case 9: {
                InReportsDatabase database = (InReportsDatabase) (Object) this.contextProvider.get();
                ItemListStore dao = database.itemListStore();
                Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
                return dao;
            }
            case 10: {
                InReportsDatabase database = (InReportsDatabase) (Object) this.contextProvider.get();
                StoryViewerDao dao = database.storyViewerDao();
                Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
                return dao;
            }
            default: {
                InReportsDatabase database = (InReportsDatabase) (Object) this.contextProvider.get();
                SearchedUserDao dao = database.searchedUserDao();
                Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
                return dao;
            }
        }
    }
}
