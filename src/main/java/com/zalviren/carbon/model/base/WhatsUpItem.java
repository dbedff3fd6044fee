package com.zalviren.carbon.model.base;

/** A card of the What's Up stack: sessions, attendees, announcements, items, refer and welcome cards. */
public interface WhatsUpItem {
}
