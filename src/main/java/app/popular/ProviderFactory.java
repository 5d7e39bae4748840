/*
 * Builds a new PlaceholderViewModel on each get, with one shared factory kept in InstanceHolder.
 */
package app.popular;

import ei.a_2;

public final class ProviderFactory implements a_2
{
	@Override
	public Object get( )
	{
		return new PlaceholderViewModel( );
	}

	public static final class InstanceHolder
	{

		public static final ProviderFactory INSTANCE = new ProviderFactory( );
	}
}
