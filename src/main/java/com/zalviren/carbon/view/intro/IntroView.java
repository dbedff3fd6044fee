package com.zalviren.carbon.view.intro;

import com.socio.frame.view.activity.BaseActivityView;

/**
 * View contract for the intro screen; BaseActivity implements all of it.
 */
public interface IntroView extends BaseActivityView {
}
