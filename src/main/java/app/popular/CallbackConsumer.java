/*
 * Passes each Resource it receives to updateState on the owning PopularViewModel, whatever kind it
 * was built with.
 */
package app.popular;

import app.resource.Resource;

import jh.e_2;

public final class CallbackConsumer implements e_2
{
	/**
	 * Chooses a branch in d; every branch, default included, runs the same steps.
	 */
	public final int kind;

	public final PopularViewModel owner;

	public CallbackConsumer( PopularViewModel owner, int kind )
	{
		this.kind = kind;
		this.owner = owner;
	}

	@Override
	public final void d( final Object o )
	{
		// Each branch first makes the two w.e_2 calls on the owner and the resource. It passes the
		// resource to updateState only after both calls return.
		switch( kind )
		{
			case 0 :
			{
				final var _this = owner;
				final Resource it = ( Resource ) o;

				{
					w.e_2.e( _this, "this$0" );

					w.e_2.d( it, "it" );
					_this.updateState( it );
				}
			}
			break;

			case 1 :
			{
				final var _this = owner;
				final Resource it = ( Resource ) o;

				{
					w.e_2.e( _this, "this$0" );

					w.e_2.d( it, "it" );
					_this.updateState( it );
				}
			}
			break;

			case 2 :
			{
				final var _this = owner;
				final Resource it = ( Resource ) o;

				{
					w.e_2.e( _this, "this$0" );

					w.e_2.d( it, "it" );
					_this.updateState( it );
				}
			}
			break;

			case 3 :
			{
				final var _this = owner;
				final Resource it = ( Resource ) o;

				{
					w.e_2.e( _this, "this$0" );

					w.e_2.d( it, "it" );
					_this.updateState( it );
				}
			}
			break;

			default :
			{
				final var _this = owner;
				final Resource it = ( Resource ) o;

				{
					w.e_2.e( _this, "this$0" );

					w.e_2.d( it, "it" );
					_this.updateState( it );
				}
			}
			break;
		}
	}
}
