/*
 * Event payload carrying a single changed connection; unlike the attendee and post updates, it has
 * no removed flag.
 */
package com.zalviren.carbon.model.event;

import com.zalviren.carbon.model.entity.Connection;

public class UpdateConnectionEvent {

    private final Connection object;

    public UpdateConnectionEvent(Connection object) {
        this.object = object;
    }

    public Connection getObject() {
        return object;
    }
}
