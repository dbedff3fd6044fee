/*
 * Declares a child component that depends on AppComponent and uses CredentialsControllerModule:
 * three activity types can be injected and two objects can be read directly. It has no scope
 * annotation, so each call of credentialsPresenter or userInteractor yields a new instance.
 */
package com.zalviren.carbon.dagger.controller.credentials;

import com.zalviren.carbon.dagger.core.AppComponent;
import com.zalviren.carbon.provider.network.interactor.user.UserInteractor;
import com.zalviren.carbon.view.bio.BioActivity;
import com.zalviren.carbon.view.credentials.BaseCredentialsActivity;
import com.zalviren.carbon.view.credentials.BaseCredentialsPresenter;
import com.zalviren.carbon.view.credentials.BaseCredentialsView;
import com.zalviren.carbon.view.info.InfoActivity;

import dagger.Component;

/** The sign-in, sign-up and profile screens' bindings, on top of the app component. */
@Component(dependencies = AppComponent.class, modules = CredentialsControllerModule.class)
public interface CredentialsControllerComponent {

    void inject(BaseCredentialsActivity baseCredentialsActivity);

    void inject(BioActivity bioActivity);

    void inject(InfoActivity infoActivity);

    BaseCredentialsPresenter<BaseCredentialsView> credentialsPresenter();

    /**
     * Resolved through the module, because AppComponent exposes no UserInteractor of its own.
     */
    UserInteractor userInteractor();
}
