package com.zalviren.carbon.model.base;

/**
 * The welcome card, with the event's name.
 */
public class WelcomeItem implements WhatsUpItem {

    private final String eventName;

    public WelcomeItem(String eventName) {
        this.eventName = eventName;
    }

    public String getEventName() {
        return eventName;
    }
}
