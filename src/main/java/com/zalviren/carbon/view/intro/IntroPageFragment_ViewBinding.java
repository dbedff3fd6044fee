/*
 * Binds IntroPageFragment's imageIntro to the image_intro view and releases it again on unbind.
 */
package com.zalviren.carbon.view.intro;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalviren.carbon.R;

public class IntroPageFragment_ViewBinding implements Unbinder {
  private IntroPageFragment target;

  @UiThread
  public IntroPageFragment_ViewBinding(IntroPageFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if the view is missing or not an ImageView, and
    // names the field in its message.
    target.imageIntro = Utils.findRequiredViewAsType(source, R.id.image_intro, "field 'imageIntro'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntroPageFragment target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageIntro = null;
  }
}
