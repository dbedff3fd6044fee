/*
 * Lets a user enter first name, last name, title, location and avatar, then either hands them to
 * the next sign-up step or saves them for the signed-in user. The extras set the mode and the
 * starting user, and edit mode swaps that user for the session's. Location and avatar arrive
 * through onActivityResult from the place picker and a content chooser. The chosen image is
 * uploaded by the presenter, which later passes the URL back through setPictureUrl. The action
 * button copies the text fields into the same User, requires both names, and then either starts
 * the bio step or asks the presenter to update the user and, on success, call openBio.
 */
package com.zalviren.carbon.view.info;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.socio.frame.provider.helper.Logger;
import com.socio.frame.provider.helper.ResourceHelper;
import com.socio.frame.provider.utils.KeyboardUtils;
import com.socio.frame.provider.utils.TextUtilsFrame;
import com.socio.frame.view.activity.toolbar.BaseToolbarActivity;
import com.socio.frame.view.helper.MultiStateFrameLayout;
import com.zalviren.carbon.R;
import com.zalviren.carbon.core.CarbonApp;
import com.zalviren.carbon.dagger.controller.credentials.CredentialsControllerModule;
import com.zalviren.carbon.dagger.controller.credentials.DaggerCredentialsControllerComponent;
import com.zalviren.carbon.model.entity.User;
import com.zalviren.carbon.provider.builder.UserInfoBuilder;
import com.zalviren.carbon.provider.manager.session.SessionManager;
import com.zalviren.carbon.view.bio.BioActivity;

import java.io.IOException;
import java.io.InputStream;

import javax.inject.Inject;

/**
 * Names, title, location and picture: form mode 1 carries them on to the bio step of sign-up,
 * anything else edits the signed-in user.
 */
public class InfoActivity extends BaseToolbarActivity<InfoActivityView, InfoActivityPresenter> implements InfoActivityView {

    /**
     * Request codes that let onActivityResult tell the place picker's answer from the image
     * chooser's.
     */
    private static final int RC_PLACE = 1;
    private static final int RC_IMAGE = 2;

    @BindView(R.id.multiStateFrameLayout_info)
    protected MultiStateFrameLayout multiStateFrameLayout;
    @BindView(R.id.text_input_layout_first_name)
    protected TextInputLayout textInputLayoutFirstName;
    @BindView(R.id.text_input_first_name)
    protected TextInputEditText textInputFirstName;
    @BindView(R.id.text_input_layout_last_name)
    protected TextInputLayout textInputLayoutLastName;
    @BindView(R.id.text_input_last_name)
    protected TextInputEditText textInputLastName;
    @BindView(R.id.text_input_layout_title)
    protected TextInputLayout textInputLayoutTitle;
    @BindView(R.id.text_input_title)
    protected TextInputEditText textInputTitle;
    @BindView(R.id.text_input_layout_location)
    protected TextInputLayout textInputLayoutLocation;
    @BindView(R.id.text_input_location)
    protected TextInputEditText textInputLocation;
    @BindView(R.id.button_action)
    protected Button buttonAction;
    @BindView(R.id.image_avatar)
    protected ImageView imageAvatar;

    @Inject
    InfoActivityPresenter presenter;

    /**
     * Read only in form mode 1, where both are passed on unchanged to the bio step.
     */
    private String password, providerType;
    /**
     * getInt yields 0 when the extra is absent, and 0 selects edit mode.
     */
    private int formMode;
    /**
     * The one User the form reads from and writes into; the text fields, place and picture URL all
     * land on it before it is sent on.
     */
    private User user;

    @Override
    protected void initExtras(@NonNull Bundle extras) {
        super.initExtras(extras);
        providerType = extras.getString("providerType");
        password = extras.getString("password");
        formMode = extras.getInt("formMode");
        // UserInfoBuilder rebuilds the user that the starting screen passed in; edit mode discards
        // it in onActivityCreated.
        user = UserInfoBuilder.getUser(extras);
    }

    @Override
    protected void initDagger() {
        super.initDagger();
        // Builds the credentials component on top of the app component; presenter stays null until
        // inject runs, and initPresenter just returns that field.
        DaggerCredentialsControllerComponent.builder().appComponent(CarbonApp.getInstance().getAppComponent())
                .credentialsControllerModule(new CredentialsControllerModule()).build().inject(this);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_info;
    }

    @Override
    protected InfoActivityPresenter initPresenter() {
        return presenter;
    }

    @Override
    protected InfoActivityView initBaseView() {
        return this;
    }

    @Override
    protected MultiStateFrameLayout initMultiStateLayout() {
        return multiStateFrameLayout;
    }

    @Override
    protected String initToolbarTitle() {
        return ResourceHelper.getStringById(R.string.info_title);
    }

    @Override
    protected void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Edit mode ignores any user in the extras, edits the session's current user instead and
        // relabels the button to update.
        if (formMode != 1) {
            user = SessionManager.getCurrentUser();
            buttonAction.setText(R.string.update);
        }
        // In form mode 1 these values come from the user in the extras; the location field shows
        // only the place address, while the place id stays on the user.
        textInputFirstName.setText(user.getFirstName());
        textInputLastName.setText(user.getLastName());
        textInputTitle.setText(user.getInfo());
        textInputLocation.setText(user.getPlaceAddress());
    }

    @OnClick(R.id.text_input_location)
    protected void onTextInputLocationClick() {
        // The picked place comes back to onActivityResult under RC_PLACE.
        startActivityForResult(Autocomplete.buildIntent(), RC_PLACE);
    }

    @OnClick(R.id.image_avatar)
    protected void onAvatarClick() {
        // Any image-type content can be chosen; its Uri comes back under RC_IMAGE.
        startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), RC_IMAGE);
    }

    @OnClick(R.id.button_action)
    protected void onActionButtonClick() {
        KeyboardUtils.hideSoftKeyboard(this);
        // Location is never read back from its field; it reaches the user only through the place
        // picker result.
        user.setFirstName(textInputFirstName.getEditableText().toString().trim());
        user.setLastName(textInputLastName.getEditableText().toString().trim());
        // Title is trimmed but not required, so it may be saved empty.
        user.setInfo(textInputTitle.getEditableText().toString().trim());
        // Both fields are checked so that each shows its own error.
        if (!isFilled(textInputLayoutFirstName, user.getFirstName()) | !isFilled(textInputLayoutLastName, user.getLastName())) {
            return;
        }
        // Sign-up mode starts the bio step without finishing this screen and hands on the
        // credentials and the edited user; edit mode saves through the presenter, which calls
        // openBio on success.
        if (formMode == 1) {
            new BioActivity.Builder().formMode(1).providerType(providerType).password(password).user(user).start(this);
        } else {
            presenter.executeUpdateUser(user);
        }
    }

    /**
     * Sets the required-field error when TextUtilsFrame.isNotEmpty rejects the text and clears it
     * otherwise, so a corrected field loses its old error on the next press. Example: a first name
     * of three spaces reaches here already trimmed to an empty string.
     */
    private boolean isFilled(TextInputLayout layout, String text) {
        boolean filled = TextUtilsFrame.isNotEmpty(text);
        layout.setError(filled ? null : ResourceHelper.getStringById(R.string.required_field));
        return filled;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a result without data leaves the user unchanged.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        if (requestCode == RC_PLACE) {
            // Both the place id and the address are stored; only the address is shown.
            user.setPlaceId(Autocomplete.getPlaceId(data));
            user.setPlaceAddress(Autocomplete.getPlaceAddress(data));
            textInputLocation.setText(user.getPlaceAddress());
        } else if (requestCode == RC_IMAGE) {
            Uri image = data.getData();
            // The preview is decoded on the spot and the stream is closed afterwards; a read
            // failure is only logged, and the upload below still runs.
            try (InputStream in = getContentResolver().openInputStream(image)) {
                imageAvatar.setImageBitmap(BitmapFactory.decodeStream(in));
            } catch (IOException e) {
                Logger.e(TAG, "onActivityResult: ", e);
            }
            // The URL reaches the user only when this upload succeeds, so a press of the action
            // button before then sends the user's earlier picture URL.
            presenter.uploadPicture(image);
        }
    }

    @Override
    public void setPictureUrl(String pictureUrl) {
        user.setPictureUrl(pictureUrl);
    }

    @Override
    public void openBio() {
        new BioActivity.Builder().start(this);
        finish();
    }

    @Override
    public void onHomeButtonClicked() {
        super.onHomeButtonClicked();
        finish();
    }

    /**
     * Starts this screen through UserInfoBuilder, whose extras initExtras reads back with
     * UserInfoBuilder.getUser.
     */
    public static class Builder extends UserInfoBuilder<Builder, InfoActivity> {

        @Override
        protected Class<InfoActivity> initClass() {
            return InfoActivity.class;
        }
    }
}
