/*
 * Binds PasswordFragment's two input views by id and routes the Next button to onNextClick. unbind
 * clears them again and may run only once.
 */
package com.zalviren.carbon.view.credentials.password;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zalviren.carbon.R;

public class PasswordFragment_ViewBinding implements Unbinder {
  private PasswordFragment target;

  private View viewButtonPasswordNext;

  @UiThread
  public PasswordFragment_ViewBinding(final PasswordFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type.
    target.textInputLayoutPassword = Utils.findRequiredViewAsType(source, R.id.text_input_layout_password, "field 'textInputLayoutPassword'", TextInputLayout.class);
    target.textInputPassword = Utils.findRequiredViewAsType(source, R.id.text_input_password, "field 'textInputPassword'", TextInputEditText.class);
    viewButtonPasswordNext = Utils.findRequiredView(source, R.id.button_password_next, "method 'onNextClick'");
    // The debouncing listener drops a click that arrives before the previous one has been handled.
    viewButtonPasswordNext.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PasswordFragment target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textInputLayoutPassword = null;
    target.textInputPassword = null;

    // Removing the listener stops the button from holding the fragment after unbinding.
    viewButtonPasswordNext.setOnClickListener(null);
    viewButtonPasswordNext = null;
  }
}
