/*
 * Runs the two stages of a background profile-viewer check, with kind choosing the stage. Kind 0
 * takes the lookup result. On a found candidate it stores a new viewer, reloads the stored viewers
 * and subscribes a kind 1 copy of itself to that stream. On an error it reports to Crashlytics and
 * ends the worker with a failure. Any other kind takes the reloaded list, shows a notification
 * when a viewer is newer than both saved times, and ends with a success; both stages share the
 * worker and the emitter that receives the result.
 */
package app.error;


import androidx.work.ListenableWorker;

import com.talmetec.inreports.worker.profileviewer.ProfileViewerWorker;

import app.common.ImageBindingAdapters;

import app.data.sources.ProfileViewerCandidate;

import app.notification3.NotificationContentFactory;

import app.profileviewer.ProfileViewer;

import app.profileviewer.data.ProfileViewerRepository;

import app.readtime.LastReadTime;

import app.resource.Resource;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.dispatch.TaskDispatcher;
import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.SingleEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;


import torbetra.TorbeTra;


public final class ProfileViewerConsumer implements Consumer
{
	/**
	 * 0 selects the lookup stage; any other value selects the list stage.
	 */
	public final int kind;

	public final ProfileViewerWorker worker;

	public final SingleEmitter emitter;

	public ProfileViewerConsumer( ProfileViewerWorker worker, SingleEmitter emitter, int kind )
	{
		this.kind = kind;
		this.worker = worker;
		this.emitter = emitter;
	}

	@Override
	public final void accept( final Object o )
	{
		switch( kind )
		{
			case 0 :
			{
				final ProfileViewerWorker _this = worker;
				final SingleEmitter emitter = this.emitter;
				final Resource remote = ( Resource ) o;

				{
					Intrinsics.checkNotNullParameter( _this, "this$0" );
					Intrinsics.checkNotNullParameter( emitter, "$emitter" );

					// Only ordinals 0 and 1 are handled; for any other status this call emits
					// nothing.
					switch( remote.status.ordinal( ) )
					{
						case 0 :
						{
							final Object data = remote.data;
							// Ordinal 0 needs data, so a null here throws before anything is
							// stored.
							Intrinsics.checkNotNull( data );
							final ProfileViewerCandidate candidate = ( ProfileViewerCandidate ) data;

							{
								final String userId = candidate.userId;

								String userName = candidate.userName;
								// Missing text fields become empty strings, while userId is passed
								// on as it is, null included.
								if( userName == null )
									userName = "";

								String fullName = candidate.fullName;
								if( fullName == null )
									fullName = "";

								String profilePicUrl = candidate.profilePicUrl;
								if( profilePicUrl == null )
									profilePicUrl = "";

								// Stamps the viewer with the current time, which the list stage
								// later compares with the saved times.
								final ProfileViewer profileViewer = new ProfileViewer( 0, userId, userName, fullName, profilePicUrl, ImageBindingAdapters.now( ) );

								final ProfileViewerRepository repository = _this.profileViewerRepository;
								Objects.requireNonNull( repository );

								// Store the new viewer, then reload the stored viewers
								final Completable insertCompletable = Completable.create( new TaskDispatcher( repository.localDataSource, profileViewer ) );
								final Observable storedViewers = _this.profileViewerRepository.observeProfileViewers( );
								final Observable insertThenLoad = insertCompletable.andThen( storedViewers );
								final Predicate<Resource> fallback = Resource::isComplete;

								// The insert must finish before the reload starts, and only
								// resources that pass isComplete reach the list stage. The work
								// runs on the IO scheduler and results arrive on the main thread.
								insertThenLoad.filter( fallback ).subscribeOn( Schedulers.io( ) ).observeOn( AndroidSchedulers.mainThread( ) ).subscribe( new ProfileViewerConsumer( _this, emitter, 1 ) );
							}
						}
						break;

						case 1 :
						{
							{
								final Throwable error = remote.error;

								// A null error is replaced by an UnknownError, so the report
								// always carries a throwable.
								FirebaseCrashlytics.getInstance( ).recordException( new WrappedThrowable( error == null ? new UnknownError( "profile viewer worker" ) : error ) );
							}

							final ListenableWorker.Result.Failure failure = new ListenableWorker.Result.Failure( );

							emitter.onSuccess( failure );

						}
						break;
					}
				}
			}
			break;

			default :
			{
				final ProfileViewerWorker _this = worker;
				final SingleEmitter emitter = this.emitter;
				final Resource it = ( Resource ) o;

				{
					Intrinsics.checkNotNullParameter( _this, "this$0" );
					Intrinsics.checkNotNullParameter( emitter, "$emitter" );

					Intrinsics.checkNotNullExpressionValue( it, "it" );

					final List insertedProfileViewers = ( List ) it.data;

					{
						// A null list skips the notification check, but the run still ends with a
						// success.
						if( insertedProfileViewers != null )
						{
							final LastReadTime lastReadTime = _this.lastReadTimePreferencesController.provider.get( "LAST_READ_TIME_PROFILE_VIEWERS", new LastReadTime( 0L ), LastReadTime.class );

							final TorbeTra torbeTra = _this.torbeTraPreferencesController.store.get( "NOTIFICATION_SHOW_TIME_PROFILE_VIEWERS", new TorbeTra( 0L ), TorbeTra.class );

							// Viewers seen after both the last read and the last notification
							final List newInsertedProfileViewers = new ArrayList<>( );

							for( Object objectThatCouldBeANewItem : insertedProfileViewers )
							{
								final long profileViewTime = ( ( ProfileViewer ) objectThatCouldBeANewItem ).profileViewTime;

								// A viewer counts as new only if it was seen after both times.
								// With a last read of 100 and a last show of 150, a view at 120 is
								// skipped and one at 200 is kept. Missing preferences default to
								// 0, so every stored viewer passes the first time.
								if( profileViewTime > lastReadTime.lastReadUnixTime && profileViewTime > torbeTra.notificationShowUnixTime )
									newInsertedProfileViewers.add( objectThatCouldBeANewItem );
							}

							if( newInsertedProfileViewers.size( ) > 0 )
							{
								new NotificationContentFactory( _this.getAppContext(), 0 ).show( );

								// Saving now as the show time means the next run ignores these
								// viewers even if they are still unread.
								_this.torbeTraPreferencesController.store.put( "NOTIFICATION_SHOW_TIME_PROFILE_VIEWERS", new TorbeTra( ImageBindingAdapters.now( ) ) );
							}
						}

						{
							final ListenableWorker.Result.Success success = new ListenableWorker.Result.Success( );

							emitter.onSuccess( success );

						}
					}
				}
			}
			break;
		}
	}
}
