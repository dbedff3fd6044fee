package com.zalviren.carbon.provider.manager.realm;

/** The injected handle on the local store; the work is done by RealmInteractorImpl's static methods. */
public interface RealmInteractor {
}
