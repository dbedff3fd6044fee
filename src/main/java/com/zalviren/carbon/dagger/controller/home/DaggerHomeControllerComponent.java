/*
 * Implements HomeControllerComponent by forwarding each accessor to HomeControllerModule, with
 * dependencies pulled from AppComponent at call time. No result is cached, so every accessor call
 * returns a new interactor, and the event and connection interactors each get a new
 * RealTimeManager from the module.
 */
package com.zalviren.carbon.dagger.controller.home;

import com.zalviren.carbon.dagger.core.AppComponent;
import com.zalviren.carbon.provider.network.interactor.attendee.AttendeeInteractor;
import com.zalviren.carbon.provider.network.interactor.connection.ConnectionInteractor;
import com.zalviren.carbon.provider.network.interactor.event.EventInteractor;
import com.zalviren.carbon.provider.network.interactor.wall.WallInteractor;

import dagger.internal.Preconditions;

public final class DaggerHomeControllerComponent implements HomeControllerComponent {
  private final AppComponent appComponent;

  private final HomeControllerModule homeControllerModule;

  private DaggerHomeControllerComponent(Builder builder) {
    this.appComponent = builder.appComponent;
    this.homeControllerModule = builder.homeControllerModule;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public EventInteractor eventInteractor() {
    // The session, Realm, network and review objects belong to the app component, so repeated
    // calls share them while the EventInteractor itself differs.
    return homeControllerModule.provideEventInteractor(
        appComponent.sessionManager(),
        appComponent.realmInteractor(),
        appComponent.carbonNetworkManagerSingle(),
        appComponent.carbonReviewManager());
  }

  @Override
  public ConnectionInteractor connectionInteractor() {
    // Only the network Single comes from the parent here; the RealTimeManager is made inside the
    // module.
    return homeControllerModule.provideConnectionInteractor(appComponent.carbonNetworkManagerSingle());
  }

  @Override
  public AttendeeInteractor attendeeInteractor() {
    return homeControllerModule.provideAttendeeInteractor(appComponent.carbonNetworkManagerSingle());
  }

  @Override
  public WallInteractor wallInteractor() {
    return homeControllerModule.provideWallInteractor(appComponent.carbonNetworkManagerSingle());
  }

  public static final class Builder {
    private HomeControllerModule homeControllerModule;

    private AppComponent appComponent;

    private Builder() {}

    public HomeControllerComponent build() {
      // Unlike the credentials builder, this one has no module setter, so build always installs a
      // new default HomeControllerModule.
      this.homeControllerModule = new HomeControllerModule();
      // Building without an appComponent throws IllegalStateException.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHomeControllerComponent(this);
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
