package com.zalviren.carbon.model.event;

/** Asks the presenters to drop their listeners on stored results, before the store is cleared. */
public class RemoveChangeListenerEvent {
}
