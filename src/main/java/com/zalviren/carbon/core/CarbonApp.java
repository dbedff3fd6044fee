package com.zalviren.carbon.core;

import android.app.Application;

import com.socio.frame.provider.helper.ResourceHelper;
import com.socio.frame.provider.manager.OpenUriProvider;

public class CarbonApp extends Application {

    private static CarbonApp instance;

    OpenUriProvider openUriProvider;

    public static CarbonApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ResourceHelper.init(this);
        openUriProvider = new OpenUriProvider(this);
    }
}
