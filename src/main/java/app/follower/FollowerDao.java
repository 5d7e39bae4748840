/*
 * Room data access for the follower table: writes follower rows, deletes them all, and streams the
 * whole table as a list. The writes and the delete are wrapped in Completables, which run their
 * transaction only when subscribed. The insert and delete statements are built once in the
 * constructor and reused. The read builds its query on each call and releases it when its callable
 * is finalized.
 */
package app.follower;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class FollowerDao extends DaoBase
{
	public final RoomDatabase database;

	/**
	 * Maps each FollowerItem onto the seven placeholders of the insert statement.
	 */
	public final EntityInsertionAdapter< FollowerItem > insertionAdapterOfFollowerItem;

	/**
	 * One compiled delete statement reused across calls, so each acquire must be paired with a
	 * release.
	 */
	public final SharedSQLiteStatement deleteAllStatement;

	public FollowerDao( RoomDatabase database )
	{
		this.database = database;

		this.insertionAdapterOfFollowerItem = new EntityInsertionAdapter( database )
		{
			// Binds one follower to the placeholders of the insert statement
			@Override
			public void bind( SupportSQLiteStatement statement, Object entity )
			{
				// Placeholder indexes start at 1 and follow the column order in createQuery, so
				// adding a column means updating both places.
				FollowerItem follower = ( FollowerItem ) entity;

				String userId = follower.userId;
				if( userId == null )
					statement.bindNull( 1 );
				else
					statement.bindString( 1, userId );

				String userName = follower.userName;
				if( userName == null )
					statement.bindNull( 2 );
				else
					statement.bindString( 2, userName );

				String userFullName = follower.userFullName;
				if( userFullName == null )
					statement.bindNull( 3 );
				else
					statement.bindString( 3, userFullName );

				Boolean isPrivate = follower.isPrivate;
				Integer isPrivateValue;
				// Booleans are stored as integers: true becomes 1, false becomes 0, and null stays
				// NULL.
				if( isPrivate == null )
					isPrivateValue = null;
				else
					isPrivateValue = isPrivate.booleanValue( ) ? 1 : 0;
				if( isPrivateValue == null )
					statement.bindNull( 4 );
				else
					statement.bindLong( 4, isPrivateValue.intValue( ) );

				String profilePicId = follower.profilePicId;
				if( profilePicId == null )
					statement.bindNull( 5 );
				else
					statement.bindString( 5, profilePicId );

				String profilePicUrl = follower.profilePicUrl;
				if( profilePicUrl == null )
					statement.bindNull( 6 );
				else
					statement.bindString( 6, profilePicUrl );

				Boolean isVerified = follower.isVerified;
				Integer isVerifiedValue = null;
				if( isVerified != null )
					isVerifiedValue = isVerified.booleanValue( ) ? 1 : 0;
				if( isVerifiedValue == null )
					statement.bindNull( 7 );
				else
					statement.bindLong( 7, isVerifiedValue.intValue( ) );
			}

			@Override
			public String createQuery( )
			{
				// On a unique or primary key conflict, the existing row is replaced instead of the
				// insert failing.
				return "INSERT OR REPLACE INTO `follower` (`user_id`,`user_name`,`user_full_name`,`is_private`,`profile_pic_id`,`profile_pic_url`,`is_verified`) VALUES (?,?,?,?,?,?,?)";
			}
		};

		this.deleteAllStatement = new SharedSQLiteStatement( database )
		{
			@Override
			public String createQuery( )
			{
				return "DELETE FROM follower";
			}
		};
	}

	@Override
	public Completable deleteAll( )
	{
		return Completable.fromCallable( new Callable( )
		{
			@Override
			public Object call( )
			{
				SupportSQLiteStatement statement = deleteAllStatement.acquire( );
				RoomDatabase db = database;
				// Room throws here if called on the main thread while main-thread queries are not
				// allowed, so subscribers need a background scheduler.
				db.assertNotMainThread( );
				db.beginTransaction( );
				try
				{
					statement.executeUpdateDelete( );
					database.setTransactionSuccessful( );
				}
				catch( Throwable throwable )
				{
					// Ending without setTransactionSuccessful rolls back the delete. The statement
					// is also released on this path, so a failure does not hold on to it.
					database.endTransaction( );
					deleteAllStatement.release( statement );
					throw throwable;
				}
				database.endTransaction( );

				// Hand the shared statement back for reuse
				deleteAllStatement.release( statement );

				return null;
			}
		} );
	}

	@Override
	public Flowable< List< FollowerItem > > getAllFollowers( )
	{
		final RoomSQLiteQuery query = RoomSQLiteQuery.acquire( "SELECT * FROM follower", 0 );

		// The callable reruns and emits a fresh list each time Room reports a change to the
		// follower table.
		return RxRoom.createFlowable( database, false, new String[]{ "follower" }, new Callable( )
		{
			@Override
			public Object call( )
			{
				Cursor cursor = DBUtil.query( database, query, false, null );
				ArrayList< FollowerItem > followers;
				try
				{
					int userIdIndex = CursorUtil.getColumnIndexOrThrow( cursor, "user_id" );
					int userNameIndex = CursorUtil.getColumnIndexOrThrow( cursor, "user_name" );
					int userFullNameIndex = CursorUtil.getColumnIndexOrThrow( cursor, "user_full_name" );
					int isPrivateIndex = CursorUtil.getColumnIndexOrThrow( cursor, "is_private" );
					int profilePicIdIndex = CursorUtil.getColumnIndexOrThrow( cursor, "profile_pic_id" );
					int profilePicUrlIndex = CursorUtil.getColumnIndexOrThrow( cursor, "profile_pic_url" );
					int isVerifiedIndex = CursorUtil.getColumnIndexOrThrow( cursor, "is_verified" );

					// Presized to the row count, since one item is added per row.
					followers = new ArrayList<>( cursor.getCount( ) );

					while( cursor.moveToNext( ) )
					{
						String userId = cursor.getString( userIdIndex );
						String userName = cursor.getString( userNameIndex );
						String userFullName = cursor.getString( userFullNameIndex );

						Integer isPrivateValue;
						// NULL is checked first so that a missing flag stays null instead of being
						// read as 0.
						if( cursor.isNull( isPrivateIndex ) )
							isPrivateValue = null;
						else
							isPrivateValue = cursor.getInt( isPrivateIndex );
						// Any nonzero value reads as true, so a stored 2 gives true.
						Boolean isPrivate = isPrivateValue == null ? null : Boolean.valueOf( isPrivateValue.intValue( ) != 0 );

						String profilePicId = cursor.getString( profilePicIdIndex );
						String profilePicUrl = cursor.getString( profilePicUrlIndex );

						Integer isVerifiedValue;
						if( cursor.isNull( isVerifiedIndex ) )
							isVerifiedValue = null;
						else
							isVerifiedValue = cursor.getInt( isVerifiedIndex );
						Boolean isVerified = isVerifiedValue == null ? null : Boolean.valueOf( isVerifiedValue.intValue( ) != 0 );

						followers.add( new FollowerItem( userId, userName, userFullName, isPrivate, profilePicId, profilePicUrl, isVerified ) );
					}
				}
				finally
				{
					cursor.close( );
				}
				return followers;
			}

			@Override
			public void finalize( )
			{
				// Returns the pooled query once the callable is garbage collected.
				query.release( );
			}
		} );
	}

	@Override
	public Completable insertAll( List< FollowerItem > followers )
	{
		return Completable.fromCallable( new Callable( )
		{
			@Override
			public Object call( )
			{
				RoomDatabase db = database;
				db.assertNotMainThread( );
				// All items go in one transaction: a failure on any row rolls back the whole list,
				// and an empty list commits with no change.
				db.beginTransaction( );
				try
				{
					insertionAdapterOfFollowerItem.insert( followers );
					database.setTransactionSuccessful( );
				}
				finally
				{
					database.endTransaction( );
				}
				return null;
			}
		} );
	}
}
