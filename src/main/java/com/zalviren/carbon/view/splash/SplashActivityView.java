/*
 * The two destinations the splash presenter can route to.
 */
package com.zalviren.carbon.view.splash;

import com.socio.frame.view.activity.BaseActivityView;

public interface SplashActivityView extends BaseActivityView {

    void goToIntro();

    void goToHome();
}
