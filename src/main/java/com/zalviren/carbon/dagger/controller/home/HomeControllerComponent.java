package com.zalviren.carbon.dagger.controller.home;

import com.zalviren.carbon.provider.network.interactor.event.EventInteractor;

public interface HomeControllerComponent {

    EventInteractor eventInteractor();
}
