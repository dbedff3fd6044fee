/*
 * Gives BaseActivity the splash layout, its MultiStateFrameLayout and an injected presenter. It
 * also implements the two navigation callbacks that the presenter calls from attachView. Each
 * callback starts its target screen and then finishes the splash.
 */
package com.zalviren.carbon.view.splash;

import butterknife.BindView;

import com.zalviren.carbon.R;
import com.zalviren.carbon.core.CarbonApp;
import com.zalviren.carbon.view.home.HomeActivity;
import com.zalviren.carbon.view.intro.IntroActivity;
import com.socio.frame.view.activity.BaseActivity;
import com.socio.frame.view.helper.MultiStateFrameLayout;

import javax.inject.Inject;

/** The launcher: its presenter picks the next screen, and the splash closes. */
public class SplashScreenActivity extends BaseActivity<SplashActivityView, SplashActivityPresenter>
        implements SplashActivityView {

    @BindView(R.id.multiStateFrameLayout_splash)
    protected MultiStateFrameLayout multiStateFrameLayout;

    @Inject
    protected SplashActivityPresenter presenter;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initDagger() {
        super.initDagger();
        // Field injection through the app component fills presenter, which initPresenter then
        // returns.
        CarbonApp.getInstance().getAppComponent().inject(this);
    }

    @Override
    protected SplashActivityPresenter initPresenter() {
        return presenter;
    }

    @Override
    protected SplashActivityView initBaseView() {
        return this;
    }

    @Override
    protected MultiStateFrameLayout initMultiStateLayout() {
        return multiStateFrameLayout;
    }

    @Override
    public void goToIntro() {
        new IntroActivity.Builder().start(this);
        // Finishing after the start keeps the splash out of the back stack, and goToHome below
        // does the same.
        finish();
    }

    @Override
    public void goToHome() {
        new HomeActivity.Builder().start(this);
        finish();
    }

    /**
     * Lets other screens start the splash through the shared CoreBuilder, which needs only the
     * target class.
     */
    public static class Builder extends BaseActivity.CoreBuilder<Builder, SplashScreenActivity> {
        @Override
        protected Class<SplashScreenActivity> initClass() {
            return SplashScreenActivity.class;
        }
    }
}
