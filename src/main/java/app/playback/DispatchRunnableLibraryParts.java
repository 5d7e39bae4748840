package app.playback;

import android.util.Log;

import fa.d0_2;
import fa.f0_2;
import fa.i0_2;

import ha.j_2;

import java.util.Objects;

import rb.x_2;

import w.e_2;


/**
 * Library code that the minifier merged into DispatchRunnable: ExoPlayer lambdas (kind 1, the
 * AudioFocusManager focus change; kind 2, the audio EventDispatcher). The served library holds the
 * real ones; nothing in the app builds these kinds. This file stays out of the build (not-built.txt).
 */
public final class DispatchRunnableLibraryParts {

    /** The merged class as it stood, for the kinds listed above. */
    static final class DispatchRunnable implements Runnable {
	public final int kind;
	public final Object target;
	public final int argument;


	public DispatchRunnable( final fa.b_2.a_2 target, int focusGain )
	{
		this.kind = 1;
		this.target = target;
		this.argument = focusGain;
	}

	public DispatchRunnable( final j_2.a_2 target, int requestFocus )
	{
		this.kind = 2;
		this.target = target;
		this.argument = requestFocus;
	}

	@Override
	public final void run( )
	{
		switch( kind )
		{

			case 1 :
			{
				final var _this = ( fa.b_2.a_2 ) target;
				final var focusGain = argument;

				{
					final fa.b_2 audioBecomingManager = _this.this$0;

					Objects.requireNonNull( audioBecomingManager );

					// Maps the focus change to a stored state: 1 to 1, -1 to -1, -2 to 2 and -3 to
					// 3. Any other value is logged and returns before the state or volume changes.
					switch( focusGain )
					{
						case 1 :
						{
							audioBecomingManager.d = 1;
						}
						break;

						case -1 :
						{
							audioBecomingManager.d = -1;
						}
						break;

						case -3 :
						{
							audioBecomingManager.d = 3;
						}
						break;

						case -2 :
						{
							audioBecomingManager.d = 2;
						}
						break;

						default :
							Log.w( "AudioFocusManager", "Unknown focus change type: " + focusGain );

							return;
					}

					// States 0 and 3 make no b() call. Any other stored value throws.
					switch( audioBecomingManager.d )
					{
						case -1 :
						{
							( ( i0_2.c_2 ) audioBecomingManager.c ).b( -1 );
							audioBecomingManager.a( true );
						}
						break;

						case 0 :
							break;

						case 1 :
							( ( i0_2.c_2 ) audioBecomingManager.c ).b( 1 );
							break;

						case 2 :
							( ( i0_2.c_2 ) audioBecomingManager.c ).b( 0 );
							break;

						case 3 :
							break;

						default :
							throw new IllegalStateException( "Unknown audio focus state: " + audioBecomingManager.d );
					}

					// Lower the volume while another app may duck us
					final float newVolume = audioBecomingManager.d == 3 ? 0.2F : 1.0F;

					// Renderer messages go out only when the volume changes, for example from 1.0
					// to 0.2 on entering state 3.
					if( audioBecomingManager.e != newVolume )
					{
						audioBecomingManager.e = newVolume;
						final i0_2 player = ( ( i0_2.c_2 ) audioBecomingManager.c ).this$0;
						final float v = player.x * player.o.e;

						// Only renderers whose t() returns 1 receive the new value v.
						for( final f0_2 renderer : player.b )
							if( renderer.t( ) == 1 )
							{
								final d0_2 message = player.c.a( renderer );
								message.e( 2 );
								message.d( v );
								message.c( );
							}
					}
				}
			}
			break;

			default :
			{
				final var _this = ( j_2.a_2 ) target;
				final var requestFocus = argument;

				{
					final j_2 owner = _this.b;
					final int sdkInt = x_2.a;
					owner.e( requestFocus );
				}
			}
			break;
		}
	}
    }
}
