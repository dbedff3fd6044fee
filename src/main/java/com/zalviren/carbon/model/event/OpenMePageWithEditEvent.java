package com.zalviren.carbon.model.event;

/** Asks Home to open the signed-in user's profile for editing. */
public class OpenMePageWithEditEvent {
}
