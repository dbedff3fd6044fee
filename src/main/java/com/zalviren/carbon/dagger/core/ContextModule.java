package com.zalviren.carbon.dagger.core;

import android.content.Context;

import com.zalviren.carbon.core.CarbonApp;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/** Holds the running application and gives it as the Context and as the CarbonApp. */
@Module
public class ContextModule {

    private final CarbonApp carbonApp;

    public ContextModule(CarbonApp carbonApp) {
        this.carbonApp = carbonApp;
    }

    @Provides
    @Singleton
    Context provideContext() {
        return carbonApp;
    }

    @Provides
    @Singleton
    CarbonApp provideCarbonApp() {
        return carbonApp;
    }
}
