/*
 * startBackend brings BackendStub up on the port named by http.proxyPort before a class's tests
 * run. Each test calls startMain first, because every helper reads the main field. The helpers
 * step the main looper to run posted work and animations, and they poll with waitUntil for results
 * that arrive from the network. answerWith swaps in a relay's port for one test, and the @After
 * method restores the port and stops the relay.
 */
package com.quatanor.therapeftikaprotokollasyntagografisis;

import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.quatanor.therapeftikaprotokollasyntagografisis.activities.MainActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendStub;
import com.sun.net.httpserver.HttpServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against the backend stand-in, which the proxy setting of the
 * test run points it at, and works its screens as a user does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    private static final String STAND_IN_PORT = System.getProperty("http.proxyPort");

    protected MainActivity main;

    /**
     * JUnit makes a fresh instance for each test, so this stays null unless the running test
     * called answerWith.
     */
    private HttpServer relay;

    @BeforeClass
    public static void startBackend() throws Exception {
        try {
            BackendStub.start(Integer.getInteger("http.proxyPort"));
        } catch (BindException alreadyServing) {
            // Started for an earlier test class.
        }
    }

    /**
     * Sends the app's requests through a relay that hands each to the stand-in and answers with its
     * body under the given status in place of 200.
     */
    protected void answerWith(int status) throws IOException {
        // Port 0 lets the system pick a free port, which is read back below for the proxy setting.
        relay = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        relay.createContext("/", exchange -> {
            // Each request is fetched again through the first proxy port, so the body is exactly
            // what the backend sends and only the status differs.
            Proxy standIn = new Proxy(Proxy.Type.HTTP,
                    new InetSocketAddress(InetAddress.getLoopbackAddress(), Integer.parseInt(STAND_IN_PORT)));
            byte[] body;
            // A request sent through an HTTP proxy carries an absolute URL, which is why the
            // request URI can be opened as it is.
            try (InputStream in = new URL(exchange.getRequestURI().toString()).openConnection(standIn).getInputStream()) {
                body = in.readAllBytes();
            }
            // Giving the body's length sends a Content-Length; 0 would make HttpServer use chunked
            // encoding instead.
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        relay.start();
        // From here on, every new request the app makes goes to the relay.
        System.setProperty("http.proxyPort", String.valueOf(relay.getAddress().getPort()));
    }

    @After
    public void answerWithTheStandIn() {
        System.setProperty("http.proxyPort", STAND_IN_PORT);
        if (relay != null) {
            relay.stop(0);
        }
    }

    /** Waits until the shown screen's progress bar is gone, then checks that the network error showed. */
    protected void assertNetworkError() throws InterruptedException {
        shown();
        waitUntil(() -> !shows(R.id.progressBar));
        assertEquals(main.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
        // Reset so the next call sees only a toast shown after this one.
        ShadowToast.reset();
    }

    protected MainActivity startMain() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        return main;
    }

    /** Opens the drawer and taps one of its items. */
    protected void select(int item) {
        ((DrawerLayout) main.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START);
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
    }

    protected static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // Runs at most 200 rounds of 50 ms looper time and 20 ms real sleep, about 4 s of real
        // time, so background threads can deliver while the main looper keeps moving.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        // The condition is read once more, so a timeout fails the test with this message.
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** The screen shown once the pending switch and its animation are done. */
    protected Fragment shown() {
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        return main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T view(int id) {
        return (T) shown().getView().findViewById(id);
    }

    /** Waits until the shown screen's list lays out count rows. */
    protected RecyclerView rows(int listId, int count) throws InterruptedException {
        final View screen = shown().getView();
        waitUntil(() -> {
            RecyclerView list = screen.findViewById(listId);
            // The adapter's count and the laid-out children must both equal count, so the rows are
            // bound and on screen, not just loaded.
            return list.getAdapter() != null && list.getAdapter().getItemCount() == count
                    && list.getChildCount() == count;
        });
        return screen.findViewById(listId);
    }

    protected static List<String> texts(RecyclerView list, int textId) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Reads only laid-out children, so rows scrolled out of view are left out.
            texts.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString().trim());
        }
        return texts;
    }

    protected static void tapRow(RecyclerView list, int position) {
        // The row must have a view holder, meaning it is laid out, or this throws a
        // NullPointerException.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    protected String title() {
        return ((Toolbar) main.findViewById(R.id.toolbar)).getTitle().toString();
    }

    protected boolean shows(int id) {
        return main.findViewById(id).getVisibility() == View.VISIBLE;
    }
}
