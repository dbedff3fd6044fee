/*
 * Marker view type for the intro screen; it adds nothing to BaseActivityView.
 */
package com.zalviren.carbon.view.intro;

import com.socio.frame.view.activity.BaseActivityView;

public interface IntroView extends BaseActivityView {
}
