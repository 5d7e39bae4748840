/*
 * Holds a sink and registers on the bus an EventRecorder that sends recorded events to it.
 */
package analytics;

import connector.EventTargets;

import eventbus.EventBus;

public final class EventRegistration {
    public final EventTargets.Target sink;

    public EventRegistration(EventBus eventBus, EventTargets.Target target) {
        this.sink = target;
        eventBus.addListener(new EventRecorder(this));
    }
}
