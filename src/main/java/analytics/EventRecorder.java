/*
 * Sends bus events to the owning EventRegistration's sink under code 3, packing the name,
 * timestamp and original params, but skips events whose origin is null or "crash" and events whose
 * name is in the reserved set.
 */
package analytics;

import android.os.Bundle;

import eventbus.EventBus;

import sink.EventSink;

public final class EventRecorder implements EventBus.Listener {
    public final EventRegistration owner;

    public EventRecorder(EventRegistration eventRegistration) {
        this.owner = eventRegistration;
    }

    @Override
    public final void onEvent(String origin, String name, Bundle params, long timestampMillis) {
        if (origin != null && !origin.equals("crash") && !ReservedEventNames.names.contains(name)) {
            Bundle bundle2 = new Bundle();
            bundle2.putString("name", name);
            bundle2.putLong("timestampInMillis", timestampMillis);
            bundle2.putBundle("params", params);
            ((EventSink) this.owner.sink).send(3, bundle2);
        }
    }
}
