/*
 * Binds an InfoActivity's views to its fields and routes three taps to its handlers, then undoes
 * the binding on unbind. The two-argument constructor finds each view by id in the source view and
 * stores it in the matching target field. For the location input, the action button and the
 * avatar, it also keeps the view in a private field and attaches a click listener. unbind clears
 * the target fields and detaches those listeners, and it may run only once per binding.
 */
package com.zalviren.carbon.view.info;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalviren.carbon.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.socio.frame.view.helper.MultiStateFrameLayout;

public class InfoActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value means the binding has already been
   * released.
   */
  private InfoActivity target;

  /**
   * view7f0b045b, view7f0b0091 and view7f0b01c4 keep the three clickable views so unbind can still
   * reach them to remove their listeners after the target's fields are nulled.
   */
  private View view7f0b045b;

  private View view7f0b0091;

  private View view7f0b01c4;

  @UiThread
  public InfoActivity_ViewBinding(InfoActivity target) {
    // Binds against the window's decor view, so each id is searched across the whole activity
    // layout, and that content must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InfoActivity_ViewBinding(final InfoActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the field when the id is absent or
    // the view has another type, so a layout change fails here rather than later as a null field.
    target.multiStateFrameLayout = Utils.findRequiredViewAsType(source, R.id.multiStateFrameLayout_info, "field 'multiStateFrameLayout'", MultiStateFrameLayout.class);
    target.textInputLayoutFirstName = Utils.findRequiredViewAsType(source, R.id.text_input_layout_first_name, "field 'textInputLayoutFirstName'", TextInputLayout.class);
    target.textInputFirstName = Utils.findRequiredViewAsType(source, R.id.text_input_first_name, "field 'textInputFirstName'", TextInputEditText.class);
    target.textInputLayoutLastName = Utils.findRequiredViewAsType(source, R.id.text_input_layout_last_name, "field 'textInputLayoutLastName'", TextInputLayout.class);
    target.textInputLastName = Utils.findRequiredViewAsType(source, R.id.text_input_last_name, "field 'textInputLastName'", TextInputEditText.class);
    target.textInputLayoutTitle = Utils.findRequiredViewAsType(source, R.id.text_input_layout_title, "field 'textInputLayoutTitle'", TextInputLayout.class);
    target.textInputTitle = Utils.findRequiredViewAsType(source, R.id.text_input_title, "field 'textInputTitle'", TextInputEditText.class);
    target.textInputLayoutLocation = Utils.findRequiredViewAsType(source, R.id.text_input_layout_location, "field 'textInputLayoutLocation'", TextInputLayout.class);
    // The location input is both a field and a click target, so it is found once as a plain view,
    // cast for the field and kept for the listener.
    view = Utils.findRequiredView(source, R.id.text_input_location, "field 'textInputLocation' and method 'onTextInputLocationClick'");
    target.textInputLocation = Utils.castView(view, R.id.text_input_location, "field 'textInputLocation'", TextInputEditText.class);
    view7f0b045b = view;
    // Forwards each tap to onTextInputLocationClick on the activity captured by this constructor.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onTextInputLocationClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_action, "field 'buttonAction' and method 'onActionButtonClick'");
    target.buttonAction = Utils.castView(view, R.id.button_action, "field 'buttonAction'", Button.class);
    view7f0b0091 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onActionButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_avatar, "field 'imageAvatar' and method 'onAvatarClick'");
    target.imageAvatar = Utils.castView(view, R.id.image_avatar, "field 'imageAvatar'", ImageView.class);
    view7f0b01c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onAvatarClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoActivity target = this.target;
    // A second unbind call fails at once instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.multiStateFrameLayout = null;
    target.textInputLayoutFirstName = null;
    target.textInputFirstName = null;
    target.textInputLayoutLastName = null;
    target.textInputLastName = null;
    target.textInputLayoutTitle = null;
    target.textInputTitle = null;
    target.textInputLayoutLocation = null;
    target.textInputLocation = null;
    target.buttonAction = null;
    target.imageAvatar = null;

    // Removing the listeners drops the anonymous instances that hold the activity, so these views
    // no longer keep it reachable.
    view7f0b045b.setOnClickListener(null);
    view7f0b045b = null;
    view7f0b0091.setOnClickListener(null);
    view7f0b0091 = null;
    view7f0b01c4.setOnClickListener(null);
    view7f0b01c4 = null;
  }
}
