package com.zalviren.carbon.dagger.controller.credentials;

import com.zalviren.carbon.view.credentials.BaseCredentialsPresenter;
import com.zalviren.carbon.view.credentials.BaseCredentialsPresenterImpl;
import com.zalviren.carbon.view.credentials.BaseCredentialsView;

import dagger.Module;
import dagger.Provides;

@Module
public class CredentialsControllerModule {

    @Provides
    BaseCredentialsPresenter<BaseCredentialsView> provideCredentialsPresenter() {
        return new BaseCredentialsPresenterImpl();
    }
}
