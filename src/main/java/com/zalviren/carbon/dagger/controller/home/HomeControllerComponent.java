/*
 * Declares a child component over AppComponent that hands out the four home-area interactors built
 * by HomeControllerModule. It injects no classes: callers read the interactors through these
 * accessors, and because the component is unscoped, each call yields a new instance.
 */
package com.zalviren.carbon.dagger.controller.home;

import com.zalviren.carbon.dagger.core.AppComponent;
import com.zalviren.carbon.provider.network.interactor.attendee.AttendeeInteractor;
import com.zalviren.carbon.provider.network.interactor.connection.ConnectionInteractor;
import com.zalviren.carbon.provider.network.interactor.event.EventInteractor;
import com.zalviren.carbon.provider.network.interactor.wall.WallInteractor;

import dagger.Component;

@Component(dependencies = AppComponent.class, modules = HomeControllerModule.class)
public interface HomeControllerComponent {

    EventInteractor eventInteractor();

    ConnectionInteractor connectionInteractor();

    AttendeeInteractor attendeeInteractor();

    WallInteractor wallInteractor();
}
