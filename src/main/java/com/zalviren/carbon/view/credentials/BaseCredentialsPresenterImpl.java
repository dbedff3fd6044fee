/*
 * Decides where the email step and the social sign-in steps lead, using UserInteractor to ask
 * whether an email is registered. checkEmailForPassword compares that answer with the kind of
 * screen hosting it, then opens the password page or shows an input error. The Facebook and
 * LinkedIn calls start sign-in on the view's activity. onActivityResult reads each answer by
 * request code, asks again whether the email is registered, and then either signs the account in
 * or hands it to the profile form. Both flows pass their subscriptions to addDisposable.
 */
package com.zalviren.carbon.view.credentials;

import android.app.Activity;
import android.content.Intent;

import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.socio.frame.provider.helper.ResourceHelper;
import com.socio.frame.provider.widget.WorkerDisposableSingleObserver;
import com.socio.frame.view.activity.BaseActivityPresenterImpl;
import com.zalviren.carbon.R;
import com.zalviren.carbon.model.entity.User;
import com.zalviren.carbon.provider.manager.linkedin.LinkedInAuthInteractor;
import com.zalviren.carbon.provider.network.interactor.user.UserInteractor;
import com.zalviren.carbon.view.credentials.login.LoginActivity;
import com.zalviren.carbon.view.info.InfoActivity;
import com.zalviren.carbon.view.splash.SplashScreenActivity;

import io.reactivex.Single;

/**
 * Login goes on with a registered email, sign-up with a new one. Social sign-in signs a registered
 * account in and takes a new one on to the sign-up form.
 */
public class BaseCredentialsPresenterImpl extends BaseActivityPresenterImpl<BaseCredentialsView>
        implements BaseCredentialsPresenter<BaseCredentialsView> {

    /**
     * Request code that onActivityResult maps to the google provider type. It is checked before
     * the Facebook and LinkedIn codes, so it wins if two codes were equal.
     */
    private static final int RC_SIGN_IN_GOOGLE = 9001;

    private final UserInteractor userInteractor;
    private final LinkedInAuthInteractor linkedInAuthInteractor;
    private final GoogleSignInClient googleSignInClient = new GoogleSignInClient();

    public BaseCredentialsPresenterImpl(UserInteractor userInteractor, LinkedInAuthInteractor linkedInAuthInteractor) {
        this.userInteractor = userInteractor;
        this.linkedInAuthInteractor = linkedInAuthInteractor;
    }

    @Override
    public void checkEmailForPassword(String email) {
        // Sign-up is assumed whenever the host is not a LoginActivity, so SignUpActivity takes the
        // other branch.
        boolean login = view.getSelfActivity() instanceof LoginActivity;
        addDisposable(userInteractor.checkEmail(email).subscribeWith(new WorkerDisposableSingleObserver<Boolean>(view, true) {
            @Override
            public void onSuccess(Boolean registered) {
                super.onSuccess(registered);
                // The expected answer equals the screen type. Login with a registered email, or
                // sign-up with a new one, opens the password page. Login with an unknown email
                // shows email_unknown_error, and sign-up with a known one shows
                // email_registered_error.
                if (registered == login) {
                    view.openPasswordPage(email);
                } else {
                    view.showErrorForInputField(ResourceHelper.getStringById(login ? R.string.email_unknown_error
                            : R.string.email_registered_error));
                }
            }
        }));
    }

    @Override
    public void signOutFromGooglePlus() {
        googleSignInClient.signOut();
    }

    @Override
    public Intent getGoogleSignInIntent() {
        return googleSignInClient.getSignInIntent();
    }

    @Override
    public void signInWithFacebook() {
        LoginManager.getInstance().logIn(view.getSelfActivity());
    }

    @Override
    public void signInWithLinkedIn() {
        linkedInAuthInteractor.signIn(view.getSelfActivity());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result codes from any other request map to null and are ignored below.
        String providerType = requestCode == RC_SIGN_IN_GOOGLE ? "google"
                : requestCode == LoginManager.REQUEST_CODE ? "facebook"
                : requestCode == LinkedInAuthInteractor.REQUEST_CODE ? "linkedin" : null;
        if (providerType == null) {
            return;
        }
        // Cancelled or empty results leave the loading state and show a snackbar without calling
        // the server.
        if (resultCode != Activity.RESULT_OK || data == null) {
            view.showContentState();
            view.showSnackbarError(R.string.social_sign_in_error);
            return;
        }
        // Extras that are absent from data come back as null fields on this User.
        User account = new User();
        account.setEmail(data.getStringExtra("email"));
        account.setFirstName(data.getStringExtra("firstName"));
        account.setLastName(data.getStringExtra("lastName"));
        // An unregistered email never reaches socialSignIn; the chain yields false instead, so
        // only registered accounts are signed in here.
        addDisposable(userInteractor.checkEmail(account.getEmail())
                .flatMap(registered -> registered ? userInteractor.socialSignIn(providerType, account.getEmail(),
                        account.getFirstName(), account.getLastName()).map(user -> true) : Single.just(false))
                .subscribeWith(new WorkerDisposableSingleObserver<Boolean>(view, true) {
                    @Override
                    public void onSuccess(Boolean signedIn) {
                        super.onSuccess(signedIn);
                        // When signed in, this opens the splash screen with clearTask set.
                        // Otherwise the sign-up form opens in form mode 1 with the provider and
                        // the prefilled names.
                        if (signedIn) {
                            new SplashScreenActivity.Builder().clearTask(true).start(view.getSelfActivity());
                        } else {
                            new InfoActivity.Builder().formMode(1).providerType(providerType).user(account)
                                    .start(view.getSelfActivity());
                        }
                    }
                }));
    }
}
