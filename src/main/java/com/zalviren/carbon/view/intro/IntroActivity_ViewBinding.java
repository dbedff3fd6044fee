/*
 * Binds IntroActivity's layout views to its fields and routes the sign-in and sign-up taps to its
 * handlers. The constructor looks up five views as fields and two buttons as click targets only.
 * unbind nulls the fields, detaches both listeners and rejects a second call.
 */
package com.zalviren.carbon.view.intro;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalviren.carbon.R;
import com.socio.frame.view.helper.MultiStateFrameLayout;

import me.relex.circleindicator.CircleIndicator;

public class IntroActivity_ViewBinding implements Unbinder {
  private IntroActivity target;

  /**
   * view7f0b0099 and view7f0b009a hold the two buttons only so unbind can remove their listeners,
   * because the activity has no fields for them.
   */
  private View view7f0b0099;

  private View view7f0b009a;

  @UiThread
  public IntroActivity_ViewBinding(IntroActivity target) {
    // Searches the window's decor view, so the whole activity layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntroActivity_ViewBinding(final IntroActivity target, View source) {
    this.target = target;

    View view;
    target.multiStateFrameLayout = Utils.findRequiredViewAsType(source, R.id.multiStateFrameLayout_intro, "field 'multiStateFrameLayout'", MultiStateFrameLayout.class);
    target.viewPagerIntro = Utils.findRequiredViewAsType(source, R.id.view_pager_intro, "field 'viewPagerIntro'", ViewPager.class);
    target.textHeader = Utils.findRequiredViewAsType(source, R.id.text_header, "field 'textHeader'", TextView.class);
    target.textBody = Utils.findRequiredViewAsType(source, R.id.text_body, "field 'textBody'", TextView.class);
    target.circleIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'circleIndicator'", CircleIndicator.class);
    // A method-only binding: the button must exist, but nothing is stored on the activity.
    view = Utils.findRequiredView(source, R.id.button_sign_in, "method 'onLoginClick'");
    view7f0b0099 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onLoginClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_sign_up, "method 'onSignupClick'");
    view7f0b009a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSignupClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IntroActivity target = this.target;
    // Clearing target first makes any later unbind throw instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.multiStateFrameLayout = null;
    target.viewPagerIntro = null;
    target.textHeader = null;
    target.textBody = null;
    target.circleIndicator = null;

    // Detaching the listeners drops their reference to the activity.
    view7f0b0099.setOnClickListener(null);
    view7f0b0099 = null;
    view7f0b009a.setOnClickListener(null);
    view7f0b009a = null;
  }
}
