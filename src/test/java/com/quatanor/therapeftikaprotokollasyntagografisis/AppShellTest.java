/*
 * Covers the app frame around the content screens. It checks the splash's delayed start of
 * MainActivity and that nothing starts after back on the splash. It checks drawer and toolbar
 * navigation, including the home button that appears inside the protocol lists. It checks the
 * progress bar and error toast when the backend is unreachable or answers with a status other than
 * 200, and back pressed twice within the exit window. The network cases rely on AppTestBase's
 * proxy port and relay.
 */
package com.quatanor.therapeftikaprotokollasyntagografisis;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;

import com.quatanor.therapeftikaprotokollasyntagografisis.activities.MainActivity;
import com.quatanor.therapeftikaprotokollasyntagografisis.activities.SplashActivity;
import com.quatanor.therapeftikaprotokollasyntagografisis.fragments.BlogFragment;
import com.quatanor.therapeftikaprotokollasyntagografisis.fragments.Index0Fragment;
import com.quatanor.therapeftikaprotokollasyntagografisis.fragments.InfoFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start, the drawer and toolbar, network errors and the exit.
 */
public class AppShellTest extends AppTestBase {

    @Test
    public void splashStartsMainAfterThreeSeconds() throws InterruptedException {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Nothing may have started at once or after 2.5 s, which holds the start back until the
        // three-second mark.
        assertNull(shadowOf(splash).peekNextStartedActivity());
        Thread.sleep(2500);
        assertNull(shadowOf(splash).peekNextStartedActivity());
        // The splash starts MainActivity, then finishes.
        waitUntil(splash::isFinishing);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void drawerItemsAndHomeButtonSwitchScreens() throws InterruptedException {
        startMain();
        select(R.id.nav_blog);
        assertTrue(shown() instanceof BlogFragment);
        assertEquals("Ανακοινώσεις", title());
        assertFalse(((DrawerLayout) main.findViewById(R.id.drawer_layout)).isDrawerOpen(GravityCompat.START));
        select(R.id.nav_info);
        assertTrue(shown() instanceof InfoFragment);
        assertEquals("Πληροφορίες", title());
        select(R.id.nav_home);
        assertTrue(shown() instanceof Index0Fragment);
        assertEquals("Θεραπευτικά Πρωτόκολλα", title());
        // The home button stays hidden on the top screen and shows only after a row is tapped in
        // both Index0 and the Index1 list.
        assertFalse(shows(R.id.homeButton));

        tapRow(rows(R.id.recyclerViewIndex0, 2), 0);
        tapRow(rows(R.id.recyclerViewIndex1list, 2), 0);
        // Called only for its wait, so the screen that the second tap switches to is in place
        // before the button is checked.
        shown();
        assertTrue(shows(R.id.homeButton));
        main.findViewById(R.id.homeButton).performClick();
        assertTrue(shown() instanceof Index0Fragment);
        assertEquals("Θεραπευτικά Πρωτόκολλα", title());
        assertFalse(shows(R.id.homeButton));
        rows(R.id.recyclerViewIndex0, 2);
    }

    /** Home, then info and announcements from the drawer, each ending in the network error. */
    private void drawerScreensShowTheNetworkError() throws InterruptedException {
        startMain();
        // With 0 nothing is selected, so the first pass checks the home screen that startMain
        // opens.
        for (int item : new int[]{0, R.id.nav_info, R.id.nav_blog}) {
            if (item != 0) {
                select(item);
            }
            assertNetworkError();
        }
    }

    @Test
    public void unreachableBackendHidesProgressAndToasts() throws InterruptedException {
        // Points the app's HTTP proxy at port 1, where the test expects no server, so requests
        // fail; the @After method puts the port back.
        System.setProperty("http.proxyPort", "1");
        drawerScreensShowTheNetworkError();
    }

    @Test
    public void answerOtherThan200HidesProgressAndToasts() throws Exception {
        // 203: a proxy on the way passed the backend's answer on, changed.
        answerWith(203);
        drawerScreensShowTheNetworkError();
    }

    @Test
    public void backOnTheSplashStartsNothing() throws InterruptedException {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        splash.get().onBackPressed();
        // Destroying the splash after back has to cancel its pending start, so after 3.5 s, past
        // the delay, no activity has started.
        splash.pause().stop().destroy();
        Thread.sleep(3500);
        assertNull(shadowOf(splash.get()).peekNextStartedActivity());
    }

    @Test
    public void secondBackWithinThreeSecondsExits() throws InterruptedException {
        startMain();
        rows(R.id.recyclerViewIndex0, 2);
        String pressAgain = main.getString(R.string.press_back_again_to_exit);

        main.onBackPressed();
        assertEquals(pressAgain, ShadowToast.getTextOfLatestToast());
        // 3.1 s runs past the exit window, so the next back counts as a first press again and only
        // repeats the toast.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(3100));
        // Cleared so the next assertion sees a new toast, not the first one.
        ShadowToast.reset();
        main.onBackPressed();
        assertEquals(pressAgain, ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());

        // 2.5 s stays inside the window, so this press finishes the activity.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2500));
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
