/*
 * Splash presenter contract; it adds nothing to BaseActivityPresenter.
 */
package com.zalviren.carbon.view.splash;

import com.socio.frame.view.activity.BaseActivityPresenter;

public interface SplashActivityPresenter extends BaseActivityPresenter<SplashActivityView> {
}
