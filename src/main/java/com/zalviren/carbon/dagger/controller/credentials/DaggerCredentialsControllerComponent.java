package com.zalviren.carbon.dagger.controller.credentials;

import com.zalviren.carbon.dagger.core.AppComponent;
import com.zalviren.carbon.view.credentials.BaseCredentialsActivity;
import com.zalviren.carbon.view.credentials.BaseCredentialsActivity_MembersInjector;
import com.zalviren.carbon.view.credentials.BaseCredentialsPresenter;
import com.zalviren.carbon.view.credentials.BaseCredentialsView;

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
    BaseCredentialsActivity_MembersInjector.injectOpenUriProvider(
        baseCredentialsActivity,
        Preconditions.checkNotNull(
            appComponent.inAppBrowserProvider(),
            "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public BaseCredentialsPresenter<BaseCredentialsView> credentialsPresenter() {
    return Preconditions.checkNotNull(
        credentialsControllerModule.provideCredentialsPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static final class Builder {
    private CredentialsControllerModule credentialsControllerModule;

    private AppComponent appComponent;

    private Builder() {}

    public CredentialsControllerComponent build() {
      if (credentialsControllerModule == null) {
        this.credentialsControllerModule = new CredentialsControllerModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCredentialsControllerComponent(this);
    }

    public Builder credentialsControllerModule(CredentialsControllerModule credentialsControllerModule) {
      this.credentialsControllerModule = Preconditions.checkNotNull(credentialsControllerModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
