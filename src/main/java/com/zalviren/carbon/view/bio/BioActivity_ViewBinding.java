/*
 * Connects the views declared with @BindView in BioActivity to their layout widgets, and routes
 * the action button's clicks to onActionButtonClick. The constructor looks up each view under the
 * given root and fails if one is missing or has the wrong type. unbind reverses every assignment
 * and detaches the click listener, and it can run only once per binding.
 */
package com.zalviren.carbon.view.bio;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalviren.carbon.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.socio.frame.view.helper.MultiStateFrameLayout;

public class BioActivity_ViewBinding implements Unbinder {
  private BioActivity target;

  /**
   * Keeps the action button so that unbind can remove its click listener after the target's field
   * has been cleared.
   */
  private View view7f0b0091;

  @UiThread
  public BioActivity_ViewBinding(BioActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BioActivity_ViewBinding(final BioActivity target, View source) {
    this.target = target;

    View view;
    target.multiStateFrameLayout = Utils.findRequiredViewAsType(source, R.id.multiStateFrameLayout_bio, "field 'multiStateFrameLayout'", MultiStateFrameLayout.class);
    target.textBioHeader = Utils.findRequiredViewAsType(source, R.id.text_bio_header, "field 'textBioHeader'", TextView.class);
    target.textInputLayoutBio = Utils.findRequiredViewAsType(source, R.id.text_input_layout_bio, "field 'textInputLayoutBio'", TextInputLayout.class);
    target.textInputBio = Utils.findRequiredViewAsType(source, R.id.text_input_bio, "field 'textInputBio'", TextInputEditText.class);
    // The button is fetched as a plain View first because the same view both fills buttonAction
    // and receives the listener.
    view = Utils.findRequiredView(source, R.id.button_action, "field 'buttonAction' and method 'onActionButtonClick'");
    target.buttonAction = Utils.castView(view, R.id.button_action, "field 'buttonAction'", Button.class);
    view7f0b0091 = view;
    // The debouncing listener drops repeat clicks that arrive before the previous one has been
    // dispatched, so a quick double tap does not send the request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActionButtonClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BioActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.multiStateFrameLayout = null;
    target.textBioHeader = null;
    target.textInputLayoutBio = null;
    target.textInputBio = null;
    target.buttonAction = null;

    view7f0b0091.setOnClickListener(null);
    view7f0b0091 = null;
  }
}
