package com.zalviren.carbon.provider.network.interactor.connection;

import com.zalviren.carbon.model.entity.Connection;

import io.reactivex.Completable;
import io.reactivex.Single;

public interface ConnectionInteractor {

    /** Asks to connect with the user; a friend once both have asked, pending until then. */
    Single<Connection> addConnection(long userId);

    Completable removeConnection(long userId);
}
