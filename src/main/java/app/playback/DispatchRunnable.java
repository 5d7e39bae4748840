package app.playback;

import kotlin.jvm.internal.Intrinsics;

import snap.CenterSnapHelper;

/**
 * One Runnable class serves three posted tasks, chosen by the constructor through kind. Kind 2 is
 * handled by the default branch.
 */
// Kinds 1 and 2 are ExoPlayer's own lambdas; they are in DispatchRunnableLibraryParts, out of the build.
public final class DispatchRunnable implements Runnable
{
	// Selects which of the posted tasks this runnable performs
	public final int kind;

	// The object the task works on; its type depends on kind
	public final Object target;

	public final int argument;

	public DispatchRunnable( final ActiveStoryDetailFragment target, int upcomingIndex )
	{
		this.kind = 0;
		this.target = target;
		this.argument = upcomingIndex;
	}

	@Override
	public final void run( )
	{
		switch( kind )
		{
			case 0 :
			{
				final var _this = ( ActiveStoryDetailFragment ) target;
				final var upcomingIndex = argument;
				final ActiveStoryDetailFragment.Companion companion = ActiveStoryDetailFragment.Companion;

				{
					Intrinsics.checkNotNullParameter( _this, "this$0" );

					final CenterSnapHelper centerSnapHelper = _this.centerSnapHelper;
					if( centerSnapHelper == null )
					{
						Intrinsics.throwUninitializedPropertyAccessException( "centerSnapHelper" );
						// If e_2.l returns normally, throw null still ends the task with a
						// NullPointerException.
						throw null;
					}

					centerSnapHelper.snapToPosition( upcomingIndex, true );
				}
			}
			break;
		}
	}
}
