/*
 * Presenter contract for the intro screen, adding nothing to the base presenter.
 */
package com.zalviren.carbon.view.intro;

import com.socio.frame.view.activity.BaseActivityPresenter;

public interface IntroPresenter extends BaseActivityPresenter<IntroView> {

}
