package com.chartboost.heliumsdk.impl;

/**
 * Records every dispatched event and forwards single events and batch payloads to the handlers.
 */
public class EventBus implements EventListener {
    /**
     * Events dispatched so far.
     */
    public final EventList<Event> history;

    /**
     * Receives the single events and the batch payloads.
     */
    public final EventDispatcher<Event.Single> handlers;


    /**
     * Creates the bus and dispatches the default event.
     */
    public EventBus() {

        this.history = new EventList<>();
        this.handlers = new EventDispatcher<>();

        dispatch(EventListener.DEFAULT_EVENT);
    }

    /**
     * Records the event and forwards it, or its payload, to the handlers.
     * @param event [Event] to dispatch.
     */
    public void dispatch(Event event) {
        this.history.add(event);

        if (event instanceof Event.Single) {
            this.handlers.publish((Event.Single) event);

        } else if (event instanceof Event.Batch) {
            this.handlers.publishPayload(((Event.Batch) event).payload);
        }
    }
}
