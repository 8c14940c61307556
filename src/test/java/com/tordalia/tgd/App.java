package com.tordalia.tgd;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.NetworkDispatcher;
import com.tordalia.tgd.stubs.WebServices;

import org.robolectric.Robolectric;

import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** What the tests share: waiting on the main looper for the stand-in's answers, cards, screens. */
final class App {

    private App() {
    }

    /** Lets the main looper run until the condition holds; fails after ten seconds. */
    static void waitUntil(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!done.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
    }

    /**
     * Runs the searches on a search screen without waiting in between, as quick taps do, then lets
     * every answer come and asserts that only the last search's titles stand.
     */
    static void searchQuickly(Activity arama, List<String> last, String... words) throws Exception {
        for (String word : words) {
            type(arama, R.id.etSearh, word);
            arama.findViewById(R.id.ibtnSearh).performClick();
        }
        RecyclerView list = arama.findViewById(R.id.rvSearch);
        waitUntil(() -> last.equals(titles(list)));
        Thread.sleep(300);
        shadowOf(getMainLooper()).idle();
        assertEquals(last, titles(list));
    }

    /** Points the proxy at a port where nothing listens, so that requests fail as with no network, or back at the stand-in. */
    static void offline(boolean off) throws Exception {
        WebServices.start();
        if (off) {
            try (ServerSocket closed = new ServerSocket(0)) {
                System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
            }
        }
    }

    /** The live network threads of all request queues. */
    static long requestThreads() {
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof NetworkDispatcher && t.isAlive()).count();
    }

    /** Waits for the list's adapter, then gives the texts of each of its cards. */
    static List<List<String>> rows(RecyclerView list) throws Exception {
        waitUntil(() -> list.getAdapter() != null);
        List<List<String>> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            rows.add(texts(Start.card(list, i), new ArrayList<String>()));
        }
        return rows;
    }

    /** The first text of each card of the list. */
    static List<String> titles(RecyclerView list) throws Exception {
        List<String> titles = new ArrayList<>();
        for (List<String> row : rows(list)) {
            titles.add(row.get(0));
        }
        return titles;
    }

    /** Clicks the list's card that shows the text. */
    static void click(RecyclerView list, String text) throws Exception {
        int position = titles(list).indexOf(text);
        if (position < 0) {
            throw new AssertionError("no card " + text + " in " + titles(list));
        }
        Start.card(list, position).performClick();
    }

    /** Clicks the card of the activity's list with the id, and builds the screen it asks for. */
    static <T extends Activity> T open(Activity from, int listId, String text, Class<T> type) throws Exception {
        click((RecyclerView) from.findViewById(listId), text);
        return opened(from, type);
    }

    /** Builds and shows the screen that the activity asked for last, which must be of the type. */
    static <T extends Activity> T opened(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Waits until the WebView holds data, and gives it. */
    static String page(Activity activity, int id) throws Exception {
        WebView view = activity.findViewById(id);
        waitUntil(() -> shadowOf(view).getLastLoadData() != null || shadowOf(view).getLastLoadDataWithBaseURL() != null);
        return shadowOf(view).getLastLoadData() != null ? shadowOf(view).getLastLoadData().data : shadowOf(view).getLastLoadDataWithBaseURL().data;
    }

    private static List<String> texts(View view, List<String> into) {
        if (view instanceof TextView) {
            into.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), into);
            }
        }
        return into;
    }
}
