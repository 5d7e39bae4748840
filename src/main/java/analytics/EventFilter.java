/*
 * Holds an allowed-name set and a sink, and registers on the bus an AllowedEventForwarder that
 * reads both through this object.
 */
package analytics;

import connector.EventTargets;

import java.util.HashSet;
import java.util.Set;

import eventbus.EventBus;

public final class EventFilter {
    public final Set<String> allowedNames;
    public final EventTargets.Target sink;

    public EventFilter(EventBus eventBus, EventTargets.Target target) {
        this.sink = target;
        eventBus.addListener(new AllowedEventForwarder(this));
        // Starts empty, so nothing passes until names are added.
        this.allowedNames = new HashSet();
    }
}
