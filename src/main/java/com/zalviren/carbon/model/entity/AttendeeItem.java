package com.zalviren.carbon.model.entity;

/**
 * Anything shown as a row of an attendee list.
 */
public interface AttendeeItem {

    long getId();
}
