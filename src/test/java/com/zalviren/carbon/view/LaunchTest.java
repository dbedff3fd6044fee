/*
 * Launches the app signed out under Robolectric and checks that the splash screen finishes after
 * starting the intro screen. It then builds the intro from that same intent and asserts that no
 * current user remains, even though a session was stored just before. Finally it checks the intro
 * pager: three pages, the first page's image resource, and the header and body text once the third
 * page is selected.
 */
package com.zalviren.carbon.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.zalviren.carbon.R;
import com.zalviren.carbon.core.CarbonApp;
import com.zalviren.carbon.model.entity.User;
import com.zalviren.carbon.provider.manager.session.SessionManager;
import com.zalviren.carbon.view.intro.IntroActivity;
import com.zalviren.carbon.view.splash.SplashScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    /**
     * Stores a user with id 7 as the session so the test can show that opening the intro leaves no
     * current user behind.
     */
    private static void storeSession() {
        User user = new User();
        user.setId(7L);
        CarbonApp.getInstance().getAppComponent().sessionManager().startSession(user);
    }

    @Test
    public void signedOutLaunchLandsOnIntroWhosePagesSwipe() {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        assertTrue(splash.isFinishing());
        // The intent the splash started; its component names the screen that comes next.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(IntroActivity.class.getName(), next.getComponent().getClassName());

        storeSession();
        // Building the intro from the splash's own intent makes it start as it would after the
        // splash.
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class, next).setup().get();
        // Runs the work queued on the main looper, so anything the intro posts at start is done
        // before the session is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(SessionManager.getCurrentUser());

        ViewPager pager = intro.findViewById(R.id.view_pager_intro);
        assertEquals(3, pager.getAdapter().getCount());
        // Fragment 0 in the manager is taken to be the first page; its image is compared by the
        // drawable resource it was created from.
        Fragment page = intro.getSupportFragmentManager().getFragments().get(0);
        ImageView image = page.getView().findViewById(R.id.image_intro);
        assertEquals(R.drawable.intro_meet, shadowOf(image.getDrawable()).getCreatedFromResId());

        // Index 2 is the third page; the assertions expect its header and body to be the views the
        // activity finds by id.
        pager.setCurrentItem(2);
        assertEquals("Stay connected", ((TextView) intro.findViewById(R.id.text_header)).getText().toString());
        assertEquals("Keep your new connections after the event.",
                ((TextView) intro.findViewById(R.id.text_body)).getText().toString());
    }
}
