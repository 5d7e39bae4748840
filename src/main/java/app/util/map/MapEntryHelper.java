/*
 * Puts one string entry into a map, then checks that the event is present and passes two string
 * pairs to e_2.e.
 */
package app.util.map;

import java.util.HashMap;
import java.util.Objects;

import app.analytics.AnalyticsEvent;

import w.e_2;

public final class MapEntryHelper
{

	public static void putValidated( HashMap map, String key, String value, AnalyticsEvent event, String eventParameterKey, String eventParameterName, String eventParameterValue, String eventParameterActionName )
	{
		// The put comes first, so a null event still leaves the entry in the map.
		map.put( key, value );

		Objects.requireNonNull( event );
		e_2.e( eventParameterKey,    eventParameterName  );
		e_2.e( eventParameterValue,         eventParameterActionName );

	}
}
