/*
 * Forwards bus events whose name is in the owning EventFilter's allowed set to that filter's sink
 * under code 2, as a bundle carrying only the event's name.
 */
package analytics;

import android.os.Bundle;

import java.util.Set;

import eventbus.EventBus;

import naming.EventNameMapper;

import sink.EventSink;

public final class AllowedEventForwarder implements EventBus.Listener {
    public final EventFilter owner;

    @Override
    public final void onEvent(String origin, String name, Bundle params, long timestampMillis) {
        // An empty allowed set drops every event.
        if (!this.owner.allowedNames.contains(name)) {
            return;
        }
        Bundle bundle2 = new Bundle();
        Set<String> reservedNames = ReservedEventNames.names;
        String mappedName = EventNameMapper.mapName(name);
        // Falls back to the raw name when the mapper returns null.
        bundle2.putString("events", mappedName != null ? mappedName : name);
        ((EventSink) this.owner.sink).send(2, bundle2);
    }

    public AllowedEventForwarder(EventFilter eventFilter) {
        this.owner = eventFilter;
    }
}
