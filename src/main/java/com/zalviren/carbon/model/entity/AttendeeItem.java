/*
 * Smallest contract for attendee list entries: anything that exposes a long id.
 */
package com.zalviren.carbon.model.entity;

public interface AttendeeItem {

    long getId();
}
