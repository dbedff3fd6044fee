/*
 * Welcome card of the What's Up stack; it holds only an event name, fixed when the card is built.
 */
package com.zalviren.carbon.model.base;

public class WelcomeItem implements WhatsUpItem {

    private final String eventName;

    public WelcomeItem(String eventName) {
        this.eventName = eventName;
    }

    public String getEventName() {
        return eventName;
    }
}
