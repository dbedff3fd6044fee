/*
 * Implements CredentialsControllerComponent by calling CredentialsControllerModule methods
 * directly, with arguments fetched from the parent AppComponent on each call. Nothing is cached:
 * userInteractor builds a fresh UserInteractorImpl every time, and the presenter and inject
 * methods call it again, so each screen gets its own interactor chain. The Builder must receive an
 * AppComponent before build, while the module is optional and defaults to a new instance.
 */
package com.zalviren.carbon.dagger.controller.credentials;

import com.zalviren.carbon.dagger.core.AppComponent;
import com.zalviren.carbon.provider.network.interactor.user.UserInteractor;
import com.zalviren.carbon.view.bio.BioActivity;
import com.zalviren.carbon.view.bio.BioActivity_MembersInjector;
import com.zalviren.carbon.view.credentials.BaseCredentialsActivity;
import com.zalviren.carbon.view.credentials.BaseCredentialsActivity_MembersInjector;
import com.zalviren.carbon.view.credentials.BaseCredentialsPresenter;
import com.zalviren.carbon.view.credentials.BaseCredentialsView;
import com.zalviren.carbon.view.info.InfoActivity;
import com.zalviren.carbon.view.info.InfoActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerCredentialsControllerComponent implements CredentialsControllerComponent {
  private final AppComponent appComponent;

  private final CredentialsControllerModule credentialsControllerModule;

  private DaggerCredentialsControllerComponent(Builder builder) {
    this.appComponent = builder.appComponent;
    this.credentialsControllerModule = builder.credentialsControllerModule;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(BaseCredentialsActivity baseCredentialsActivity) {
    // Only the OpenUriProvider field is set here, taken from the app component's
    // inAppBrowserProvider binding.
    BaseCredentialsActivity_MembersInjector.injectOpenUriProvider(
        baseCredentialsActivity, appComponent.inAppBrowserProvider());
  }

  @Override
  public void inject(BioActivity bioActivity) {
    // Each injection builds a new BioActivityPresenterImpl over a new UserInteractor.
    BioActivity_MembersInjector.injectPresenter(
        bioActivity, credentialsControllerModule.provideBioPresenter(userInteractor()));
  }

  @Override
  public void inject(InfoActivity infoActivity) {
    InfoActivity_MembersInjector.injectPresenter(
        infoActivity,
        credentialsControllerModule.provideInfoPresenter(
            userInteractor(), appComponent.firebaseStorageInteractor()));
  }

  @Override
  public BaseCredentialsPresenter<BaseCredentialsView> credentialsPresenter() {
    // Each call yields a distinct presenter with a distinct UserInteractor beneath it.
    return credentialsControllerModule.provideCredentialsPresenter(
        userInteractor(), appComponent.linkedInAuthInteractor());
  }

  @Override
  public UserInteractor userInteractor() {
    // The session and Realm objects come from the app component and are its singletons, so they
    // are shared, while the interactor that wraps them is new on each call.
    return credentialsControllerModule.provideUserInteractor(
        appComponent.sessionManager(),
        appComponent.realmInteractor(),
        appComponent.carbonNetworkManagerSingle());
  }

  public static final class Builder {
    private CredentialsControllerModule credentialsControllerModule;

    private AppComponent appComponent;

    private Builder() {}

    public CredentialsControllerComponent build() {
      // An unset module is replaced by a default, so callers may skip credentialsControllerModule.
      if (credentialsControllerModule == null) {
        this.credentialsControllerModule = new CredentialsControllerModule();
      }
      // The app component has no default, so build fails at once with an IllegalStateException
      // that names AppComponent.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCredentialsControllerComponent(this);
    }

    public Builder credentialsControllerModule(CredentialsControllerModule credentialsControllerModule) {
      // Passing null throws here, not later at build.
      this.credentialsControllerModule = Preconditions.checkNotNull(credentialsControllerModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
