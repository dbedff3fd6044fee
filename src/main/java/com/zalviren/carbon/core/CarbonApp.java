/*
 * Holds the process-wide Application object and the root AppComponent. onCreate stores the
 * instance, builds the component around a ContextModule over this app, and then fills the @Inject
 * fields from that component.
 */
package com.zalviren.carbon.core;

import android.app.Application;
import android.content.Context;

import com.zalviren.carbon.dagger.core.AppComponent;
import com.zalviren.carbon.dagger.core.ContextModule;
import com.zalviren.carbon.dagger.core.DaggerAppComponent;
import com.zalviren.carbon.provider.manager.realm.RealmInteractor;
import com.zalviren.carbon.provider.manager.review.CarbonReviewManager;
import com.google.gson.Gson;
import com.socio.frame.provider.helper.ResourceHelper;
import com.socio.frame.provider.manager.DialogManager;
import com.socio.frame.provider.manager.FrameActivityManager;
import com.socio.frame.provider.manager.OpenUriProvider;

import javax.inject.Inject;

/** Keeps its running instance, builds the app component and injects itself. */
public class CarbonApp extends Application {

    /**
     * Null until onCreate runs, so getInstance returns null before then.
     */
    private static CarbonApp instance;

    @Inject
    Context context;
    @Inject
    Gson gson;
    @Inject
    RealmInteractor realmInteractor;
    @Inject
    FrameActivityManager frameActivityManager;
    @Inject
    DialogManager dialogManager;
    @Inject
    OpenUriProvider openUriProvider;
    @Inject
    CarbonReviewManager carbonReviewManager;

    /**
     * Null before onCreate, so getAppComponent returns null if it is called that early.
     */
    private AppComponent appComponent;

    public static CarbonApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ResourceHelper.init(this);
        appComponent = DaggerAppComponent.builder().contextModule(new ContextModule(this)).build();
        // Must come after the build on the line above. Until it runs, every @Inject field is still
        // null.
        appComponent.inject(this);
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }
}
