/*
 * Connects a BaseCredentialsActivity to its layout. The constructor looks up each view by resource
 * id, stores it in the activity's fields, and attaches click listeners that call the activity's
 * next, Facebook, Google, LinkedIn and close handlers. The View fields here keep the clicked views
 * so unbind can remove those listeners later. unbind may run at most once, and after it the
 * activity holds none of the views.
 */
package com.zalviren.carbon.view.credentials;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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

public class BaseCredentialsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private BaseCredentialsActivity target;

  private View viewButtonNext;

  private View viewImageFacebook;

  private View viewImageGoogle;

  private View viewImageLinkedIn;

  /**
   * The close icon has no field on the activity, so unbind reaches it only through this reference.
   */
  private View viewImageClose;

  @UiThread
  public BaseCredentialsActivity_ViewBinding(final BaseCredentialsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an error naming the quoted field if the id is absent from
    // the layout or the view has another type.
    target.multiStateFrameLayout = Utils.findRequiredViewAsType(source, R.id.multiStateFrameLayout, "field 'multiStateFrameLayout'", MultiStateFrameLayout.class);
    target.imageAppLogo = Utils.findRequiredViewAsType(source, R.id.imageAppLogo, "field 'imageAppLogo'", ImageView.class);
    target.textInputLayout = Utils.findRequiredViewAsType(source, R.id.text_input_layout, "field 'textInputLayout'", TextInputLayout.class);
    target.textInputEditText = Utils.findRequiredViewAsType(source, R.id.text_input_edit_text, "field 'textInputEditText'", TextInputEditText.class);
    target.relativeTerms = Utils.findRequiredViewAsType(source, R.id.relative_terms_privacy, "field 'relativeTerms'", RelativeLayout.class);
    target.textSpannableTerms = Utils.findRequiredViewAsType(source, R.id.text_spannable_id, "field 'textSpannableTerms'", TextView.class);
    target.checkBoxTerms = Utils.findRequiredViewAsType(source, R.id.checkbox_terms_privacy, "field 'checkBoxTerms'", CheckBox.class);
    // The view is found once and used both for the field and for the listener, so both refer to
    // the same button.
    view = Utils.findRequiredView(source, R.id.button_next, "field 'buttonNext' and method 'onNextClick'");
    target.buttonNext = Utils.castView(view, R.id.button_next, "field 'buttonNext'", Button.class);
    viewButtonNext = view;
    // DebouncingOnClickListener ignores a second click that arrives before the main thread has
    // moved past the first, so a quick double tap calls onNextClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_facebook, "field 'imageFacebook' and method 'signInFacebook'");
    target.imageFacebook = Utils.castView(view, R.id.image_facebook, "field 'imageFacebook'", ImageView.class);
    viewImageFacebook = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signInFacebook();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_google, "field 'imageGoogle' and method 'signInGooglePlus'");
    target.imageGoogle = Utils.castView(view, R.id.image_google, "field 'imageGoogle'", ImageView.class);
    viewImageGoogle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signInGooglePlus();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_linkedin, "field 'imageLinkedIn' and method 'signInLinkedIn'");
    target.imageLinkedIn = Utils.castView(view, R.id.image_linkedin, "field 'imageLinkedIn'", ImageView.class);
    viewImageLinkedIn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signInLinkedIn();
      }
    });
    // Only a listener is bound here; the description names just the method.
    view = Utils.findRequiredView(source, R.id.image_close, "method 'onImageCloseClick'");
    viewImageClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageCloseClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseCredentialsActivity target = this.target;
    // A second unbind fails here instead of reaching the views already nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding views after unbinding.
    target.multiStateFrameLayout = null;
    target.imageAppLogo = null;
    target.textInputLayout = null;
    target.textInputEditText = null;
    target.relativeTerms = null;
    target.textSpannableTerms = null;
    target.checkBoxTerms = null;
    target.buttonNext = null;
    target.imageFacebook = null;
    target.imageGoogle = null;
    target.imageLinkedIn = null;

    // Removing the listeners drops their references to the activity, and the view fields are then
    // cleared.
    viewButtonNext.setOnClickListener(null);
    viewButtonNext = null;
    viewImageFacebook.setOnClickListener(null);
    viewImageFacebook = null;
    viewImageGoogle.setOnClickListener(null);
    viewImageGoogle = null;
    viewImageLinkedIn.setOnClickListener(null);
    viewImageLinkedIn = null;
    viewImageClose.setOnClickListener(null);
    viewImageClose = null;
  }
}
