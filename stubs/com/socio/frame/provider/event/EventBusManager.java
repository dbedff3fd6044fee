/* Stand-in for the maker's framework (com.socio.frame, not served): an app-wide event bus on Guava's EventBus that delivers on the main thread. */
package com.socio.frame.provider.event;

import android.os.Handler;
import android.os.Looper;

import com.google.common.eventbus.EventBus;

public class EventBusManager {

    private final EventBus eventBus = new EventBus();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public void register(Object subscriber) {
        eventBus.register(subscriber);
    }

    /** An object that is not registered is ignored. */
    public void unregister(Object subscriber) {
        try {
            eventBus.unregister(subscriber);
        } catch (IllegalArgumentException e) {
            // not registered
        }
    }

    /** Delivers at once on the main thread; from another thread the delivery is posted to it. */
    public void post(Object event) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            eventBus.post(event);
        } else {
            mainHandler.post(() -> eventBus.post(event));
        }
    }
}
