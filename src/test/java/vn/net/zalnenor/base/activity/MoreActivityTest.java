/*
 * Runs the More screen against a local MockWebServer. Each test queues one reply, starts the
 * screen, then idles the main looper until the callback has run. The first test checks the
 * form-encoded POST and that the JSON names fill the list. The second checks that a server error
 * gives one AppDebug log line and no adapter.
 */
package vn.net.zalnenor.base.activity;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;

import com.squareup.okhttp.mockwebserver.MockResponse;
import com.squareup.okhttp.mockwebserver.MockWebServer;
import com.squareup.okhttp.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MoreActivityTest {

    private final MockWebServer server = new MockWebServer();

    @Before
    public void startServer() throws Exception {
        server.start();
        // The feed base URL comes from this property; the recorded request line below shows that
        // calls reach /feed on the local server.
        System.setProperty("feed.endpoint", server.url("/feed").toString());
    }

    @After
    public void stopServer() throws Exception {
        // Cleared so a later test cannot reach a server that has been shut down.
        System.clearProperty("feed.endpoint");
        server.shutdown();
    }

    private static ListView listOf(MoreActivity activity) {
        // MoreActivity sets a bare ListView as its content, so it is the first child of
        // android.R.id.content.
        return (ListView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    /**
     * Retrofit answers on the main looper: idles it until the answer has come, for two seconds at
     * most.
     */
    private static void idleUntil(Callable<Boolean> done) throws Exception {
        // 100 rounds of 20 ms bound the wait; if the reply never comes, the test goes on and fails
        // on its assertions.
        for (int i = 0; i < 100 && !done.call(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void listsTheAppsThatTheFeedReturns() throws Exception {
        server.enqueue(new MockResponse().setBody("[{\"Name\":\"Step Counter\"},{\"Name\":\"Water Reminder\"}]"));
        final ListView list = listOf(Robolectric.buildActivity(MoreActivity.class).setup().get());
        idleUntil(() -> list.getAdapter() != null);

        RecordedRequest request = server.takeRequest();
        assertEquals("POST /feed/GetItemByCateId HTTP/1.1", request.getRequestLine());
        // The form fields appid and cateId carry the two constants, both 1.
        assertEquals("appid=" + MoreActivity.FEED_APP_ID + "&cateId=" + MoreActivity.FEED_CATEGORY_ID, request.getBody().readUtf8());
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Step Counter", list.getAdapter().getItem(0).toString());
        assertEquals("Water Reminder", list.getAdapter().getItem(1).toString());
    }

    @Test
    public void anErrorIsLoggedAndTheListStaysEmpty() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(500));
        MoreActivity activity = Robolectric.buildActivity(MoreActivity.class).setup().get();
        idleUntil(() -> !ShadowLog.getLogsForTag("AppDebug").isEmpty());

        assertEquals(1, ShadowLog.getLogsForTag("AppDebug").size());
        // The failure path only logs, so no adapter is ever set.
        assertNull(listOf(activity).getAdapter());
        assertFalse(activity.isFinishing());
    }
}
