/*
 * Routing happens inside attachView, right after the base attach, so the next screen is chosen as
 * soon as a view is present.
 */
package com.zalviren.carbon.view.splash;

import com.zalviren.carbon.provider.manager.session.SessionManager;
import com.socio.frame.view.activity.BaseActivityPresenterImpl;

import io.reactivex.disposables.CompositeDisposable;

/** Sends a signed-out user to the intro and a signed-in one home. */
public class SplashActivityPresenterImpl extends BaseActivityPresenterImpl<SplashActivityView>
        implements SplashActivityPresenter {

    @Override
    public void attachView(SplashActivityView view, CompositeDisposable disposable) {
        super.attachView(view, disposable);
        // A null current user from SessionManager counts as signed out.
        if (SessionManager.getCurrentUser() == null) {
            view.goToIntro();
        } else {
            view.goToHome();
        }
    }
}
