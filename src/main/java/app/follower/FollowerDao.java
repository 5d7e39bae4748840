package app.follower;

import app.dispatch.b0_2;
import app.dispatch.d0_2;
import app.dispatch.f0_2;
import app.dispatch.h0_2;
import app.dispatch.t_2;

import android.database.Cursor;

import c1.b_2;
import c1.c_2;

import d1.e_2;

import dh.a_2;
import dh.g_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Data access for the `follower` table. Each operation is wrapped in a Callable, so its database
 * work runs only when that Callable is invoked.
 */
public final class FollowerDao extends DaoBase
{
	public final b0_2 database;

	public final t_2< FollowerItem > insertionAdapterOfFollowerItem;

	public final h0_2 deleteAllStatement;

	public FollowerDao( b0_2 database )
	{
		this.database = database;

		// Placeholder n is bound to the nth column named in the INSERT statement, so columns and
		// bind indexes must be changed together. Null fields are bound as SQL NULL.
		this.insertionAdapterOfFollowerItem = new t_2( database )
		{
			// Binds one follower to the placeholders of the insert statement
			@Override
			public void d( e_2 statement, Object entity )
			{
				FollowerItem follower = ( FollowerItem ) entity;

				String userId = follower.userId;
				if( userId == null )
					statement.B( 1 );
				else
					statement.s( 1, userId );

				String userName = follower.userName;
				if( userName == null )
					statement.B( 2 );
				else
					statement.s( 2, userName );

				String userFullName = follower.userFullName;
				if( userFullName == null )
					statement.B( 3 );
				else
					statement.s( 3, userFullName );

				// Booleans are stored as integers (true as 1, false as 0, null as NULL), so all
				// three states survive a round trip.
				Boolean isPrivate = follower.isPrivate;
				Integer isPrivateValue;
				if( isPrivate == null )
					isPrivateValue = null;
				else
					isPrivateValue = isPrivate.booleanValue( ) ? 1 : 0;
				if( isPrivateValue == null )
					statement.B( 4 );
				else
					statement.Z( 4, isPrivateValue.intValue( ) );

				String profilePicId = follower.profilePicId;
				if( profilePicId == null )
					statement.B( 5 );
				else
					statement.s( 5, profilePicId );

				String profilePicUrl = follower.profilePicUrl;
				if( profilePicUrl == null )
					statement.B( 6 );
				else
					statement.s( 6, profilePicUrl );

				Boolean isVerified = follower.isVerified;
				Integer isVerifiedValue = null;
				if( isVerified != null )
					isVerifiedValue = isVerified.booleanValue( ) ? 1 : 0;
				if( isVerifiedValue == null )
					statement.B( 7 );
				else
					statement.Z( 7, isVerifiedValue.intValue( ) );
			}

			@Override
			public String b( )
			{
				// Rows that conflict on a unique column are replaced instead of failing the
				// statement.
				return "INSERT OR REPLACE INTO `follower` (`user_id`,`user_name`,`user_full_name`,`is_private`,`profile_pic_id`,`profile_pic_url`,`is_verified`) VALUES (?,?,?,?,?,?,?)";
			}
		};

		this.deleteAllStatement = new h0_2( database )
		{
			@Override
			public String b( )
			{
				return "DELETE FROM follower";
			}
		};
	}

	@Override
	public a_2 deleteAll( )
	{
		return a_2.j( new Callable( )
		{
			@Override
			public Object call( )
			{
				e_2 statement = deleteAllStatement.a( );
				b0_2 db = database;
				db.a( );
				db.h( );
				// On failure, both i() and c(statement) run before the exception is rethrown, so
				// the caller still sees the original error.
				try
				{
					statement.w( );
					database.m( );
				}
				catch( Throwable throwable )
				{
					database.i( );
					deleteAllStatement.c( statement );
					throw throwable;
				}
				database.i( );

				// Hand the shared statement back for reuse
				h0_2 sharedStatement = deleteAllStatement;
				if( statement == sharedStatement.c )
					sharedStatement.a.set( false );

				return null;
			}
		} );
	}

	@Override
	public g_2< List< FollowerItem > > getAllFollowers( )
	{
		final d0_2 query = d0_2.a( "SELECT * FROM follower", 0 );

		return f0_2.a( database, false, new String[]{ "follower" }, new Callable( )
		{
			@Override
			public Object call( )
			{
				// The cursor is closed in the finally block, even if a column lookup or row read
				// throws.
				Cursor cursor = c_2.b( database, query, false, null );
				ArrayList< FollowerItem > followers;
				try
				{
					int userIdIndex = b_2.b( cursor, "user_id" );
					int userNameIndex = b_2.b( cursor, "user_name" );
					int userFullNameIndex = b_2.b( cursor, "user_full_name" );
					int isPrivateIndex = b_2.b( cursor, "is_private" );
					int profilePicIdIndex = b_2.b( cursor, "profile_pic_id" );
					int profilePicUrlIndex = b_2.b( cursor, "profile_pic_url" );
					int isVerifiedIndex = b_2.b( cursor, "is_verified" );

					followers = new ArrayList<>( cursor.getCount( ) );

					while( cursor.moveToNext( ) )
					{
						String userId = cursor.getString( userIdIndex );
						String userName = cursor.getString( userNameIndex );
						String userFullName = cursor.getString( userFullNameIndex );

						Integer isPrivateValue;
						// getInt cannot report NULL, so this check keeps a stored NULL from
						// reading back as false.
						if( cursor.isNull( isPrivateIndex ) )
							isPrivateValue = null;
						else
							isPrivateValue = cursor.getInt( isPrivateIndex );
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
				// This runs only when the Callable is garbage-collected, so one query object
				// serves every call made before then.
				query.N( );
			}
		} );
	}

	@Override
	public a_2 insertAll( List< FollowerItem > followers )
	{
		return a_2.j( new Callable( )
		{
			@Override
			public Object call( )
			{
				b0_2 db = database;
				db.a( );
				db.h( );
				try
				{
					// m() is reached only after every follower is inserted. i() runs on both
					// success and failure.
					insertionAdapterOfFollowerItem.e( followers );
					database.m( );
				}
				finally
				{
					database.i( );
				}
				return null;
			}
		} );
	}
}
