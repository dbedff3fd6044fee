/*
 * Collects a short bio and either finishes a sign-up or updates an existing bio, depending on a
 * form mode passed in the launch extras. initExtras reads the provider type, password and mode,
 * and initDagger injects the presenter that initPresenter then hands to the base activity. The
 * action button's label and its click behaviour both branch on that same mode. The presenter
 * reports back through fillBio, goToSplash and closeBio.
 */
package com.zalviren.carbon.view.bio;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalviren.carbon.R;
import com.zalviren.carbon.core.CarbonApp;
import com.zalviren.carbon.dagger.controller.credentials.CredentialsControllerModule;
import com.zalviren.carbon.dagger.controller.credentials.DaggerCredentialsControllerComponent;
import com.zalviren.carbon.provider.builder.UserInfoBuilder;
import com.zalviren.carbon.view.splash.SplashScreenActivity;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.socio.frame.provider.helper.Logger;
import com.socio.frame.provider.helper.ResourceHelper;
import com.socio.frame.provider.utils.KeyboardUtils;
import com.socio.frame.view.activity.toolbar.BaseToolbarActivity;
import com.socio.frame.view.helper.MultiStateFrameLayout;

import javax.inject.Inject;

public class BioActivity extends BaseToolbarActivity<BioActivityView, BioActivityPresenter> implements BioActivityView {

    @BindView(R.id.multiStateFrameLayout_bio)
    protected MultiStateFrameLayout multiStateFrameLayout;
    @BindView(R.id.text_bio_header)
    protected TextView textBioHeader;
    @BindView(R.id.text_input_layout_bio)
    protected TextInputLayout textInputLayoutBio;
    @BindView(R.id.text_input_bio)
    protected TextInputEditText textInputBio;
    @BindView(R.id.button_action)
    protected Button buttonAction;

    @Inject
    BioActivityPresenter presenter;

    /**
     * Both strings default to empty when the extra is absent; only the sign-up branch passes them
     * on to the presenter.
     */
    private String password, providerType;
    // form mode 1 is the sign-up flow, anything else updates the bio
    private int formMode;

    /**
     * Bundle.getInt returns 0 for a missing "formMode" key, so a launch without it lands in update
     * mode.
     */
    @Override
    protected void initExtras(@NonNull Bundle extras) {
        super.initExtras(extras);
        providerType = extras.getString("providerType", "");
        password = extras.getString("password", "");
        formMode = extras.getInt("formMode");
    }

    @Override
    protected void initDagger() {
        super.initDagger();
        DaggerCredentialsControllerComponent.builder().appComponent(CarbonApp.getInstance().getAppComponent())
                .credentialsControllerModule(new CredentialsControllerModule()).build().inject(this);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_bio;
    }

    @Override
    protected BioActivityPresenter initPresenter() {
        return presenter;
    }

    @Override
    protected MultiStateFrameLayout initMultiStateLayout() {
        return multiStateFrameLayout;
    }

    @Override
    protected String initToolbarTitle() {
        return ResourceHelper.getStringById(R.string.bio_title);
    }

    /**
     * Labels the button Next for sign-up (mode 1) and Update otherwise, matching the branch taken
     * in onActionButtonClick.
     */
    @Override
    protected void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        buttonAction.setText(formMode == 1 ? ResourceHelper.getStringById(R.string.next)
                : ResourceHelper.getStringById(R.string.update));
    }

    @Override
    public void fillBio(String text) {
        Logger.d(TAG, "fillBio() called with: bio = [" + text + "]");
        textInputBio.setText(text);
    }

    /**
     * Hides the keyboard first, then sends the current field text. In sign-up mode the provider
     * type and password from the extras go along with the bio; otherwise only the bio is sent.
     */
    @OnClick(R.id.button_action)
    protected void onActionButtonClick() {
        Logger.d(TAG, "onActionButtonClick() called");
        KeyboardUtils.hideSoftKeyboard(this);
        if (formMode == 1) {
            presenter.executeUserSignUp(providerType, password, textInputBio.getEditableText().toString());
        } else {
            presenter.executeUpdateBio(textInputBio.getEditableText().toString());
        }
    }

    @Override
    protected BioActivityView initBaseView() {
        return this;
    }

    @Override
    public void onHomeButtonClicked() {
        super.onHomeButtonClicked();
        finish();
    }


    /**
     * Starts the splash screen with clearTask(true) requested on its builder.
     */
    @Override
    public void goToSplash() {
        new SplashScreenActivity.Builder().clearTask(true).start(this);
    }

    @Override
    public void closeBio() {
        finish();
    }

    /**
     * Hides the keyboard here as well as on each button press, so it does not stay up after the
     * screen closes.
     */
    @Override
    protected void onDestroy() {
        KeyboardUtils.hideSoftKeyboard(this);
        super.onDestroy();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * Only supplies the class to launch; everything else comes from UserInfoBuilder.
     */
    public static class Builder extends UserInfoBuilder<Builder, BioActivity> {

        @Override
        protected Class<BioActivity> initClass() {
            return BioActivity.class;
        }
    }
}
