/*
 * Home screen that loads the signed-in user's event before adding its two pages. initDagger builds
 * a HomeControllerComponent into a static field, which the page fragments read through
 * getHomeControllerComponent. onActivityCreated registers on the event bus and subscribes to
 * loadUserEvent; onDestroy disposes that subscription and unregisters. There is no presenter, and
 * an OpenMePageWithEditEvent opens InfoActivity.
 */
package com.zalviren.carbon.view.home;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.zalviren.carbon.R;
import com.zalviren.carbon.core.CarbonApp;
import com.zalviren.carbon.dagger.controller.home.DaggerHomeControllerComponent;
import com.zalviren.carbon.dagger.controller.home.HomeControllerComponent;
import com.zalviren.carbon.model.event.OpenMePageWithEditEvent;
import com.zalviren.carbon.view.home.pages.events.wall.list.WallListFragment;
import com.zalviren.carbon.view.home.pages.events.whatsup.WhatsUpFragment;
import com.zalviren.carbon.view.info.InfoActivity;
import com.google.common.eventbus.Subscribe;
import com.socio.frame.view.activity.BaseActivity;
import com.socio.frame.view.activity.BaseActivityPresenter;
import com.socio.frame.view.activity.BaseActivityView;
import com.socio.frame.view.activity.toolbar.BaseToolbarActivity;
import com.socio.frame.view.base.BasePresenterImpl;
import com.socio.frame.view.helper.MultiStateFrameLayout;

import io.reactivex.disposables.Disposable;

/** Loads the signed-in user's event, then shows its pages. */
public class HomeActivity extends BaseToolbarActivity<BaseActivityView, BaseActivityPresenter<BaseActivityView>> {

    /**
     * Static and shared: each HomeActivity replaces it in initDagger. It stays null until the
     * first one does, so CardListFragment.home() is only usable after that.
     */
    private static HomeControllerComponent homeControllerComponent;

    private Disposable eventLoad;

    public static HomeControllerComponent getHomeControllerComponent() {
        return homeControllerComponent;
    }

    @Override
    protected void initDagger() {
        super.initDagger();
        homeControllerComponent = DaggerHomeControllerComponent.builder()
                .appComponent(CarbonApp.getInstance().getAppComponent())
                .build();
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    protected BaseActivityPresenter<BaseActivityView> initPresenter() {
        // No presenter; the activity works from the component directly.
        return null;
    }

    @Override
    protected BaseActivityView initBaseView() {
        return this;
    }

    @Override
    protected MultiStateFrameLayout initMultiStateLayout() {
        return null;
    }

    @Override
    protected String initToolbarTitle() {
        return getString(R.string.app_name);
    }

    @Override
    protected void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registration lets openMeWithEdit receive events; onDestroy undoes it.
        BasePresenterImpl.getEventBusManager().register(this);
        // On failure only a snackbar shows, so the screen stays without pages.
        eventLoad = homeControllerComponent.eventInteractor().loadUserEvent().subscribe(event -> {
            // Pages are added only when the fragment manager holds none, so restored fragments or
            // a second emission never add a second pair.
            if (getSupportFragmentManager().getFragments().isEmpty()) {
                addFragment(R.id.frame_whats_up, new WhatsUpFragment());
                addFragment(R.id.frame_wall, new WallListFragment());
            }
        }, error -> showSnackbarError(R.string.please_try_again));
    }

    @Override
    protected void onDestroy() {
        // eventLoad is set in onActivityCreated. Disposing it here stops a late result from adding
        // fragments to a destroyed activity.
        eventLoad.dispose();
        BasePresenterImpl.getEventBusManager().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void openMeWithEdit(OpenMePageWithEditEvent event) {
        // Opens InfoActivity with no form mode, provider or user set on the builder.
        new InfoActivity.Builder().start(this);
    }

    public static class Builder extends BaseActivity.CoreBuilder<Builder, HomeActivity> {
        @Override
        protected Class<HomeActivity> initClass() {
            return HomeActivity.class;
        }
    }
}
