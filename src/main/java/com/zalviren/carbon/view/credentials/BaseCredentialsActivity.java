/*
 * Shared screen for entering an email, accepting terms and starting email, Google, Facebook or
 * LinkedIn sign-in; subclasses pick login or sign-up behaviour by overriding isLogin. In sign-up
 * mode a checkbox gates every entry point: validateButtons dims the social icons while it is
 * unchecked, and isTermsChecked blocks actions with an error. A valid email goes to the
 * presenter's checkEmailForPassword. openPasswordPage stacks a PasswordFragment, which the close
 * button and Back remove before the activity itself finishes. Play Services availability is
 * rechecked on every resume, and all activity results are forwarded to the presenter.
 */
package com.zalviren.carbon.view.credentials;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalviren.carbon.R;
import com.zalviren.carbon.provider.helper.CarbonAppInfoHelper;
import com.zalviren.carbon.view.credentials.password.PasswordFragment;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.socio.frame.provider.helper.Logger;
import com.socio.frame.provider.helper.ResourceHelper;
import com.socio.frame.provider.manager.GlideProvider;
import com.socio.frame.provider.manager.OpenUriProvider;
import com.socio.frame.provider.utils.EmailChecker;
import com.socio.frame.provider.utils.KeyboardUtils;
import com.socio.frame.provider.utils.TextUtilsFrame;
import com.socio.frame.view.activity.BaseActivity;
import com.socio.frame.view.helper.MultiStateFrameLayout;

import javax.inject.Inject;

public abstract class BaseCredentialsActivity<BaseCredentialsViewT extends BaseCredentialsView,
        BaseCredentialsPresenterT extends BaseCredentialsPresenter<BaseCredentialsViewT>>
        extends BaseActivity<BaseCredentialsViewT, BaseCredentialsPresenterT> implements BaseCredentialsView {


    /**
     * Request code for the Google sign-in activity; its result reaches the presenter through
     * onActivityResult.
     */
    private static final int RC_SIGN_IN_GOOGLE = 9001;

    @BindView(R.id.multiStateFrameLayout)
    protected MultiStateFrameLayout multiStateFrameLayout;
    @BindView(R.id.imageAppLogo)
    protected ImageView imageAppLogo;
    @BindView(R.id.text_input_layout)
    protected TextInputLayout textInputLayout;
    @BindView(R.id.text_input_edit_text)
    protected TextInputEditText textInputEditText;
    @BindView(R.id.relative_terms_privacy)
    protected RelativeLayout relativeTerms;
    @BindView(R.id.text_spannable_id)
    protected TextView textSpannableTerms;
    @BindView(R.id.checkbox_terms_privacy)
    protected CheckBox checkBoxTerms;
    @BindView(R.id.button_next)
    protected Button buttonNext;
    @BindView(R.id.image_facebook)
    protected ImageView imageFacebook;
    @BindView(R.id.image_google)
    protected ImageView imageGoogle;
    @BindView(R.id.image_linkedin)
    protected ImageView imageLinkedIn;

    @Inject
    protected OpenUriProvider openUriProvider;

    /**
     * Runs the base flags, then makes the window fullscreen so the status bar is hidden on this
     * screen.
     */
    @Override
    protected void initLayoutFlags() {
        super.initLayoutFlags();
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }


    @Override
    protected int initLayoutId() {
        return R.layout.activity_credentials;
    }

    @Override
    protected MultiStateFrameLayout initMultiStateLayout() {
        return multiStateFrameLayout;
    }

    @Override
    protected void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The circular app icon is loaded only when isWhiteLabel is false; otherwise the logo
        // keeps what the layout gives it.
        if (!CarbonAppInfoHelper.isWhiteLabel()) {
            imageAppLogo.setScaleType(ImageView.ScaleType.FIT_XY);
            GlideProvider.load(this,
                    R.drawable.ic_app_icon,
                    imageAppLogo,
                    RequestOptions.circleCropTransform());
        }

        // IME_NULL covers the Enter key and IME_ACTION_DONE covers the keyboard's done key. Both
        // submit like the Next button, and returning true consumes the action, while any other
        // action falls through to default handling.
        textInputEditText.setOnEditorActionListener((v, actionId, event) -> {
            boolean handled = false;

            switch (actionId) {
                case EditorInfo.IME_NULL:
                case EditorInfo.IME_ACTION_DONE: {
                    onNextClick();
                    handled = true;
                    break;
                }
                default:
                    break;
            }

            return handled;
        });
        // Login hides the terms row entirely. Sign-up gives the Next button a selector background
        // that reacts to setSelected in validateButtons, and wires the checkbox so the buttons
        // refresh on each change.
        if (isLogin()) {
            relativeTerms.setVisibility(View.GONE);
        } else {
            buttonNext.setTextColor(ResourceHelper.getColorIntById(R.color.white));
            buttonNext.setBackgroundResource(R.drawable.selector_bg_simple_primary_button_checkbox);
            setTermsTextPartialClickable(textSpannableTerms, ResourceHelper.getStringById(R.string.terms_of_service),
                    ResourceHelper.getStringById(R.string.privacy_policy));
            checkBoxTerms.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    Logger.d(TAG, "onCheckedChanged() called with: buttonView = [" + buttonView + "], isChecked = [" + isChecked + "]");
                    validateButtons();
                }
            });
            // Starts unchecked, so the user must tick the box before any action passes
            // isTermsChecked.
            checkBoxTerms.setChecked(false);
            relativeTerms.setVisibility(View.VISIBLE);
        }
    }

    private void setTermsTextPartialClickable(TextView textView, String firstPart, String secondPart) {
        String fullText = ResourceHelper.getStringById(R.string.terms_full_acceptance_text);
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(fullText);
        int termsStartIndex = ssb.toString().indexOf(firstPart);
        if (termsStartIndex > -1) {
            ssb.setSpan(new TermsClickableSpan(R.string.terms_of_service_url), termsStartIndex, termsStartIndex + firstPart.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        int privacyPolicyStartIndex = ssb.toString().indexOf(secondPart);
        if (privacyPolicyStartIndex > -1) {
            ssb.setSpan(new TermsClickableSpan(R.string.privacy_policy_url), privacyPolicyStartIndex, privacyPolicyStartIndex + secondPart.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // Append custom terms of service and privacy policy links
        if (ResourceHelper.getBooleanById(R.bool.is_custom_privacy_terms)) {
            // Both custom URLs must be non-empty for the second sentence to be added, and its
            // spans then open the custom URLs instead of the default ones.
            int termsStringId = R.string.terms_of_service_url_custom;
            int privacyStringId = R.string.privacy_policy_url_custom;
            String termsOfServiceUrlCustom = ResourceHelper.getStringById(termsStringId);
            String privacyPolicyUrlCustom = ResourceHelper.getStringById(privacyStringId);
            if (TextUtilsFrame.isNotEmpty(termsOfServiceUrlCustom) && TextUtilsFrame.isNotEmpty(privacyPolicyUrlCustom)) {
                ssb.append(".");
                ssb.append(" ");
                // The second copy swaps the name_socio string for app_name, which can change its
                // length, so link positions are searched again in the rebuilt text rather than
                // offset from the first copy.
                fullText = fullText.replace(ResourceHelper.getStringById(R.string.name_socio), ResourceHelper.getStringById(R.string.app_name));
                ssb.append(fullText);
                String updatedFullText = ssb.toString();
                // Searching from one past the first match skips the link in the first sentence; if
                // the first search found nothing, the start becomes 0 and the whole text is
                // searched.
                termsStartIndex = updatedFullText.indexOf(firstPart, termsStartIndex + 1);
                if (termsStartIndex > -1) {
                    ssb.setSpan(new TermsClickableSpan(termsStringId), termsStartIndex, termsStartIndex + firstPart.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                updatedFullText = ssb.toString();
                privacyPolicyStartIndex = updatedFullText.indexOf(secondPart, privacyPolicyStartIndex + 1);
                if (privacyPolicyStartIndex > -1) {
                    ssb.setSpan(new TermsClickableSpan(privacyStringId), privacyPolicyStartIndex, privacyPolicyStartIndex + secondPart.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            // The trailing sentence is appended whenever it is non-empty, even if the custom URLs
            // were empty, and it carries no link.
            String lastTextTermIfExist = ResourceHelper.getStringById(R.string.terms_custom_last);
            if (TextUtilsFrame.isNotEmpty(lastTextTermIfExist)) {
                ssb.append(".");
                ssb.append(" ");
                ssb.append(lastTextTermIfExist);
            }
        }

        // LinkMovementMethod is what lets taps on a ClickableSpan reach its onClick; the
        // transparent highlight removes the default tap background on the link.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(ssb, TextView.BufferType.SPANNABLE);
        textView.setHighlightColor(ResourceHelper.getColorIntById(android.R.color.transparent));
    }

    /**
     * Called from the checkbox listener. The selected state drives the Next button's selector
     * background, and the social icons drop to 30% opacity while the terms are not accepted; they
     * stay clickable, and isTermsChecked still guards them.
     */
    private void validateButtons() {
        boolean checked = checkBoxTerms.isChecked();
        buttonNext.setSelected(checked);
        if (checked) {
            imageFacebook.setAlpha(1f);
            imageGoogle.setAlpha(1f);
            imageLinkedIn.setAlpha(1f);
        } else {
            imageFacebook.setAlpha(0.3f);
            imageGoogle.setAlpha(0.3f);
            imageLinkedIn.setAlpha(0.3f);
        }
    }

    /**
     * Login never requires the terms. In sign-up, an unchecked box shows a snackbar and returns
     * false, so callers simply stop.
     */
    private boolean isTermsChecked() {
        if (isLogin())  {
            return true;
        }
        boolean termsChecked = checkBoxTerms.isChecked();
        if (!termsChecked) {
            showSnackbarError(R.string.terms_privacy_error_text);
        }

        return termsChecked;
    }

    /**
     * Runs from the button and from the keyboard's done or Enter action. An empty or malformed
     * email sets the field error instead of calling the presenter.
     */
    @OnClick(R.id.button_next)
    protected void onNextClick() {
        Logger.d(TAG, "onNextClick() called");
        KeyboardUtils.hideSoftKeyboard(this);
        if (isTermsChecked()) {
            String email = textInputEditText.getEditableText().toString();
            if (!TextUtils.isEmpty(email) && EmailChecker.isValidEmail(email)) {
                presenter.checkEmailForPassword(email);
            } else {
                showErrorForInputField(ResourceHelper.getStringById(R.string.valid_email_error));
            }
        }
    }

    /**
     * Closing first pops the password step if it is showing; the activity finishes only when no
     * PasswordFragment was removed. Back press takes the same path.
     */
    @OnClick(R.id.image_close)
    protected void onImageCloseClick() {
        Logger.d(TAG, "onImageCloseClick() called");
        KeyboardUtils.hideSoftKeyboard(this);
        if (!removeFragmentIfExists(PasswordFragment.class)) {
            finish();
        }
    }


    /**
     * The layout error is always set, so a null or empty message clears it; the snackbar appears
     * only for a message that isNotEmpty accepts.
     */
    @Override
    public void showErrorForInputField(String errorMessage) {
        textInputLayout.setError(errorMessage);
        if (TextUtilsFrame.isNotEmpty(errorMessage)) {
            showSnackbarError(errorMessage);
        }
    }

    /**
     * Adds the password step into frame_container, passing on the same login or sign-up mode and
     * the email that was checked.
     */
    @Override
    public void openPasswordPage(String email) {
        Logger.d(TAG, "openPasswordPage() called with: email = [" + email + "]");
        KeyboardUtils.hideSoftKeyboard(this);
        addFragment(R.id.frame_container, new PasswordFragment.Builder()
                .isLogin(isLogin())
                .email(email).build());
    }

    /**
     * Rechecked on every resume, so a user who comes back from installing or updating Play
     * Services is checked again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        checkPlayServices();
    }

    /**
     * A resolvable problem shows the library's error dialog, and cancelling that dialog finishes
     * the activity with a message; an unresolvable one finishes it at once. Returns true only for
     * SUCCESS.
     */
    private boolean checkPlayServices() {
        GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
        int result = googleAPI.isGooglePlayServicesAvailable(this);
        if (result != ConnectionResult.SUCCESS) {
            if (googleAPI.isUserResolvableError(result)) {
                Dialog dialog = googleAPI.getErrorDialog(this, result,
                        30, dialogInterface -> {
                            Logger.d(TAG, "onCancel() called with: dialogInterface = [" + dialogInterface + "]");
                            // the user was shown the error dialog, and they
                            // canceled it, so notify them that this app can't run.

                            finishActivityWithError(R.string.google_play_services_cancel_error);
                        });
                dialog.show();

            } else {
                finishActivityWithError(R.string.google_play_services_device_not_supported_error);

            }
            return false;
        }
        return true;
    }

    protected final void finishActivityWithError(final @StringRes int errorMessageId) {
        // A toast outlives the finishing activity, where a snackbar would not be seen.
        Toast.makeText(this, errorMessageId, Toast.LENGTH_LONG).show();
        finish();
    }

    /**
     * After the terms check, signs out of Google through the presenter before requesting a new
     * sign-in intent; the result comes back through onActivityResult under RC_SIGN_IN_GOOGLE.
     */
    @OnClick(R.id.image_google)
    protected final void signInGooglePlus() {
        KeyboardUtils.hideSoftKeyboard(this);
        if (isTermsChecked()) {
            onLoadMoreState();
            presenter.signOutFromGooglePlus();
            Intent signInIntent = presenter.getGoogleSignInIntent();
            startActivityForResult(signInIntent, RC_SIGN_IN_GOOGLE);
        }
    }

    @OnClick(R.id.image_facebook)
    protected final void signInFacebook() {
        KeyboardUtils.hideSoftKeyboard(this);
        if (isTermsChecked()) {
            onLoadMoreState();
            presenter.signInWithFacebook();
        }
    }

    /**
     * Unlike the Google and Facebook paths, LinkedIn does not call onLoadMoreState before handing
     * off to the presenter.
     */
    @OnClick(R.id.image_linkedin)
    protected final void signInLinkedIn() {
        KeyboardUtils.hideSoftKeyboard(this);
        if (isTermsChecked()) {
            presenter.signInWithLinkedIn();
        }
    }

    @Override
    public void onBackPressed() {
        onImageCloseClick();
    }

    /**
     * Every result, including Google's RC_SIGN_IN_GOOGLE, is handed to the presenter, which is
     * left to pick out the request codes it handles.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Defaults to sign-up. A subclass returning true hides the terms row, skips the terms check
     * and opens the password step in login mode.
     */
    protected boolean isLogin() {
        return false;
    }

    /**
     * Empty abstract builder that only narrows the launched type to a credentials activity for
     * CoreBuilder.
     */
    public static abstract class Builder<BuilderT extends Builder, BaseCredentialsActivityT extends BaseCredentialsActivity>
            extends CoreBuilder<BuilderT, BaseCredentialsActivityT> {

    }

    /**
     * Inner so it can use the activity's openUriProvider; it holds a string resource id and
     * resolves it to a URL only when tapped.
     */
    private final class TermsClickableSpan extends ClickableSpan {

        private final @StringRes
        int clickUrlId;

        TermsClickableSpan(@StringRes int clickUrlId) {
            this.clickUrlId = clickUrlId;
        }

        @Override
        public void onClick(@NonNull View widget) {
            KeyboardUtils.hideSoftKeyboard(BaseCredentialsActivity.this);
            openUriProvider.openUrl(ResourceHelper.getStringById(clickUrlId));
        }

        /**
         * Forces the theme's link colour and an underline, so the terms parts stand out as links
         * within the plain sentence.
         */
        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(ds.linkColor);
            ds.setUnderlineText(true);
        }
    }

}
