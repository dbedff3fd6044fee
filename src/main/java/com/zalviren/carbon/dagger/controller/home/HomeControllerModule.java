/*
 * Builds the event, connection, attendee and wall interactors for the home component, each on the
 * network manager Single from AppComponent. No method is scoped, so each request constructs a new
 * interactor. AppComponent exposes no RealTimeManager, and these methods create one inline with
 * new, so the interactors here never receive the one AppModule provides.
 */
package com.zalviren.carbon.dagger.controller.home;

import com.zalviren.carbon.provider.manager.realm.RealmInteractor;
import com.zalviren.carbon.provider.manager.realtimedatabase.RealTimeManager;
import com.zalviren.carbon.provider.manager.review.CarbonReviewManager;
import com.zalviren.carbon.provider.manager.session.SessionManager;
import com.zalviren.carbon.provider.network.CarbonNetworkManager;
import com.zalviren.carbon.provider.network.interactor.attendee.AttendeeInteractor;
import com.zalviren.carbon.provider.network.interactor.attendee.AttendeeInteractorImpl;
import com.zalviren.carbon.provider.network.interactor.connection.ConnectionInteractor;
import com.zalviren.carbon.provider.network.interactor.connection.ConnectionInteractorImpl;
import com.zalviren.carbon.provider.network.interactor.event.EventInteractor;
import com.zalviren.carbon.provider.network.interactor.event.EventInteractorImpl;
import com.zalviren.carbon.provider.network.interactor.wall.WallInteractor;
import com.zalviren.carbon.provider.network.interactor.wall.WallInteractorImpl;

import dagger.Module;
import dagger.Provides;
import io.reactivex.Single;

@Module
public class HomeControllerModule {

    @Provides
    EventInteractor provideEventInteractor(SessionManager sessionManager, RealmInteractor realmInteractor,
                                           Single<CarbonNetworkManager> networkManager,
                                           CarbonReviewManager reviewManager) {
        // Each EventInteractor gets its own RealTimeManager, so two interactors from this module
        // never share one.
        return new EventInteractorImpl(sessionManager, realmInteractor, networkManager, new RealTimeManager(),
                reviewManager);
    }

    @Provides
    ConnectionInteractor provideConnectionInteractor(Single<CarbonNetworkManager> networkManager) {
        // As with the event interactor, each ConnectionInteractor gets a fresh RealTimeManager.
        return new ConnectionInteractorImpl(networkManager, new RealTimeManager());
    }

    @Provides
    AttendeeInteractor provideAttendeeInteractor(Single<CarbonNetworkManager> networkManager) {
        // The attendee and wall interactors need only the network Single.
        return new AttendeeInteractorImpl(networkManager);
    }

    @Provides
    WallInteractor provideWallInteractor(Single<CarbonNetworkManager> networkManager) {
        return new WallInteractorImpl(networkManager);
    }
}
