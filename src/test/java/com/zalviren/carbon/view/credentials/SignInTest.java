/*
 * Drives the sign-in, sign-up, profile and bio screens end to end under Robolectric, against the
 * backend held by BackendRule. Each test opens the intro, clicks through to a screen, types into
 * fields and presses buttons, and follows every started activity by building the next one from the
 * intent it was given. The helpers share the main looper: click idles it before and after, and
 * waitFor is given the condition that a later step depends on. The answer helper returns results
 * to picker and Google sign-in requests, and throughSplash follows the splash screen to the screen
 * it opens. Play services are registered as installed before each test, and one test removes them
 * again.
 */
package com.zalviren.carbon.view.credentials;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.zalviren.carbon.BackendRule.signInDemo;
import static com.zalviren.carbon.BackendRule.waitFor;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.zalviren.carbon.BackendRule;
import com.zalviren.carbon.R;
import com.zalviren.carbon.core.CarbonApp;
import com.zalviren.carbon.model.entity.User;
import com.zalviren.carbon.provider.manager.session.SessionManager;
import com.zalviren.carbon.view.bio.BioActivity;
import com.zalviren.carbon.view.home.HomeActivity;
import com.zalviren.carbon.view.intro.IntroActivity;
import com.zalviren.carbon.view.splash.SplashScreenActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import io.realm.Realm;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @Rule
    public final BackendRule backend = new BackendRule();
    /**
     * The application instance, used here for string resources and its package manager.
     */
    private final CarbonApp app = CarbonApp.getInstance();

    /**
     * Registers the Play services package in the shadow package manager before every test so the
     * screens see it as installed; the Google test removes it to reach the branch where it is
     * missing.
     */
    @Before
    public void installPlayServices() {
        PackageInfo playServices = new PackageInfo();
        playServices.packageName = "com.google.android.gms";
        shadowOf(app.getPackageManager()).installPackage(playServices);
    }

    @Test
    public void registeredEmailWithRightPasswordEndsHomeAndWrongOneStays() throws Exception {
        Activity login = emailStep(R.id.button_sign_in, "demo@example.com");
        waitFor(() -> login.findViewById(R.id.text_input_password) != null);
        type(login, R.id.text_input_password, "wrong");
        click(login, R.id.button_password_next);
        // A wrong password must leave an error on the password layout and start no activity.
        waitFor(() -> error(login) != null);
        assertEquals(app.getString(R.string.wrong_password), error(login));
        assertNull(shadowOf(login).getNextStartedActivity());

        // Retrying on the same screen with the right password ends on the home screen after the
        // splash.
        type(login, R.id.text_input_password, "demo1234");
        click(login, R.id.button_password_next);
        assertEquals(HomeActivity.class.getName(), throughSplash(login));
    }

    @Test
    public void loginRefusesUnknownEmailAndSignUpNeedsTerms() throws Exception {
        // An unknown email shows the unknown-email snackbar, and the screen never reaches the
        // password step.
        Activity login = emailStep(R.id.button_sign_in, "nobody@example.com");
        waitFor(() -> snackbar(login).equals(app.getString(R.string.email_unknown_error)));
        assertNull(login.findViewById(R.id.text_input_password));

        // With the terms box left unchecked, sign-up is refused before any password field appears.
        Activity signUp = open(R.id.button_sign_up);
        type(signUp, R.id.text_input_edit_text, "new@example.com");
        click(signUp, R.id.button_next);
        assertEquals(app.getString(R.string.terms_privacy_error_text), snackbar(signUp));
        assertNull(signUp.findViewById(R.id.text_input_password));
    }

    @Test
    public void newEmailThroughPasswordInfoAndBioEndsHomeWithTheBackendHoldingIt() throws Exception {
        Activity signUp = open(R.id.button_sign_up);
        ((CheckBox) signUp.findViewById(R.id.checkbox_terms_privacy)).setChecked(true);
        type(signUp, R.id.text_input_edit_text, "ana@example.com");
        click(signUp, R.id.button_next);
        waitFor(() -> signUp.findViewById(R.id.text_input_password) != null);
        // Pressing next with the password still empty must give the required-field error first.
        click(signUp, R.id.button_password_next);
        assertEquals(app.getString(R.string.required_field), error(signUp));
        type(signUp, R.id.text_input_password, "secret1");
        click(signUp, R.id.button_password_next);

        // The password step starts the info screen, which is built from that intent.
        Activity info = next(signUp);
        type(info, R.id.text_input_first_name, "Ana");
        type(info, R.id.text_input_last_name, "Silva");
        type(info, R.id.text_input_title, "Engineer");
        // Clicking the location field starts a picker for a result; answer hands back a place id
        // and address, and the field then shows the address.
        click(info, R.id.text_input_location);
        answer(info, new Intent().putExtra("placeId", "p-7").putExtra("placeAddress", "Porto, Portugal"));
        assertEquals("Porto, Portugal", text(info, R.id.text_input_location));
        // The avatar click starts an image picker; the answer returns a file URI to an icon in the
        // source tree, which the screen then uploads.
        click(info, R.id.image_avatar);
        answer(info, new Intent().setData(Uri.fromFile(new File("src/main/res/drawable/ic_app_icon.png"))));
        ViewGroup states = info.findViewById(R.id.multiStateFrameLayout_info);
        // The test treats the last child of the multi-state frame becoming GONE as the end of the
        // upload, so the action button is pressed only after that.
        waitFor(() -> states.getChildAt(states.getChildCount() - 1).getVisibility() == View.GONE); // uploaded
        click(info, R.id.button_action);

        Activity bio = next(info);
        type(bio, R.id.text_input_bio, "Builds bridges.");
        click(bio, R.id.button_action);
        assertEquals(HomeActivity.class.getName(), throughSplash(bio));

        // After sign-up, the session user must hold every field entered across the three screens;
        // the fields are joined with single spaces so that one assertion covers them all.
        User stored = SessionManager.getCurrentUser();
        assertEquals("Ana Silva Engineer p-7 Porto, Portugal Builds bridges.", stored.getFirstName() + " " + stored.getLastName()
                + " " + stored.getInfo() + " " + stored.getPlaceId() + " " + stored.getPlaceAddress() + " " + stored.getBio());
        // The stored picture URL must resolve to a file that exists on disk.
        assertTrue(new File(Uri.parse(stored.getPictureUrl()).getPath()).exists());
    }

    @Test
    public void bioUpdateShowsTheStoredBioAndSavesAChangedOne() {
        // The test begins signed in as the demo account, whose stored bio the screen must show.
        signInDemo();
        Activity bio = Robolectric.buildActivity(BioActivity.class).setup().get();
        assertEquals("Designing tools for people who meet people.", text(bio, R.id.text_input_bio));
        type(bio, R.id.text_input_bio, "Now organising meetups.");
        click(bio, R.id.button_action);
        // Saving finishes the bio screen; the session user then carries the new bio.
        waitFor(bio::isFinishing);
        assertEquals("Now organising meetups.", SessionManager.getCurrentUser().getBio());

        // Wiping the local Realm and signing in again loads the user from the backend, which
        // proves the new bio was saved there and not only locally.
        Realm.getDefaultInstance().executeTransaction(Realm::deleteAll);
        signInDemo(); // the backend's copy
        assertEquals("Now organising meetups.", SessionManager.getCurrentUser().getBio());
    }

    @Test
    public void googleSignInOfRegisteredAccountEndsHomeAndNoPlayServicesFinishes() throws Exception {
        Activity login = open(R.id.button_sign_in);
        click(login, R.id.image_google);
        // The Google click starts an activity for a result; answering it with RESULT_CANCELED and
        // no data must give the social sign-in error snackbar.
        ShadowActivity.IntentForResult request = shadowOf(login).getNextStartedActivityForResult();
        shadowOf(login).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        idle();
        assertEquals(app.getString(R.string.social_sign_in_error), snackbar(login));
        // Takes the cancelled request off the list of started activities so the next answer and
        // throughSplash do not pick it up.
        shadowOf(login).getNextStartedActivity();

        click(login, R.id.image_google);
        // The answer carries the demo account's email, so this Google sign-in reaches an account
        // that already exists and ends on home.
        answer(login, new Intent().putExtra("email", "demo@example.com").putExtra("firstName", "Dana")
                .putExtra("lastName", "Moore"));
        assertEquals(HomeActivity.class.getName(), throughSplash(login));

        // With Play services removed, opening sign-up shows a dialog, and cancelling that dialog
        // must finish the screen.
        shadowOf(app.getPackageManager()).removePackage("com.google.android.gms");
        Activity signUp = open(R.id.button_sign_up);
        ShadowDialog.getLatestDialog().cancel();
        idle();
        assertTrue(signUp.isFinishing());
    }

    /**
     * The password layout's error as a string, or null when no error is set.
     */
    private static String error(Activity activity) {
        CharSequence error = ((TextInputLayout) activity.findViewById(R.id.text_input_layout_password)).getError();
        return error == null ? null : error.toString();
    }

    /**
     * Opens the screen behind the given intro button and submits an email there; callers wait for
     * the outcome themselves.
     */
    private Activity emailStep(int introButton, String email) throws Exception {
        Activity activity = open(introButton);
        type(activity, R.id.text_input_edit_text, email);
        click(activity, R.id.button_next);
        return activity;
    }

    /**
     * Every call builds a fresh intro, clicks the button and builds the activity that the click
     * started.
     */
    private Activity open(int introButton) throws Exception {
        Activity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        click(intro, introButton);
        return next(intro);
    }

    /**
     * Builds and sets up the activity named by the next started intent, passing that intent so its
     * extras arrive; if nothing was started, the intent is null and the call fails.
     */
    private static Activity next(Activity activity) throws Exception {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class),
                intent).setup().get();
    }

    /** The screen that the splash opens after the one that started it. */
    private static String throughSplash(Activity activity) {
        // Waits until a start is queued and then takes it; that start must be the splash, and the
        // splash's own next start is the result.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent splash = shadowOf(activity).getNextStartedActivity();
        assertEquals(SplashScreenActivity.class.getName(), splash.getComponent().getClassName());
        return shadowOf(Robolectric.buildActivity(SplashScreenActivity.class, splash).setup().get())
                .getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * Answers the latest for-result request with RESULT_OK and the given data, as a picker or
     * sign-in screen returning would.
     */
    private static void answer(Activity activity, Intent result) {
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).getNextStartedActivity(); // the same request, off the list of started ones
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, result);
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /**
     * Idling before the click lets posted work settle first, and idling after runs whatever the
     * click posted.
     */
    private static void click(Activity activity, int id) {
        idle();
        activity.findViewById(id).performClick();
        idle();
    }

    /**
     * Gives an empty string while no snackbar is shown, so waitFor conditions can call equals on
     * the result without a null check.
     */
    private static String snackbar(Activity activity) {
        return activity.findViewById(R.id.snackbar_text) == null ? "" : text(activity, R.id.snackbar_text);
    }

    /**
     * Searches from the window's decor view, so the lookup covers the whole window and not only
     * the content view.
     */
    private static String text(Activity activity, int id) {
        return BackendRule.text(activity.getWindow().getDecorView(), id);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
