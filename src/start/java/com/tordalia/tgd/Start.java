package com.tordalia.tgd;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.squareup.picasso.PicassoProvider;
import com.tordalia.tgd.stubs.WebServices;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.nio.charset.StandardCharsets;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start command: plays the Android launcher under Robolectric, the app's host here. It starts
 * the web services stand-in, resolves the manifest's MAIN/LAUNCHER activity, creates and shows it,
 * prints the main menu's card titles and saves a screenshot to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Start.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** Does the launcher's part: the stand-in, Picasso's provider, then the MAIN/LAUNCHER activity, shown. */
    public static Activity launch() throws Exception {
        WebServices.start();
        encodeHttpUrls();
        Robolectric.setupContentProvider(PicassoProvider.class, "com.tordalia.tgd.com.squareup.picasso");
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        ResolveInfo info = context.getPackageManager().resolveActivity(launcher, 0);
        launcher.setClassName(context, info.activityInfo.name);
        Class<? extends Activity> type = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, launcher).setup().get();
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    /**
     * Android's HttpURLConnection percent-encodes a URL's spaces and non-ASCII characters (as UTF-8)
     * before sending it; the JVM's sends them raw. Once per JVM, http URLs are opened through the
     * JVM's own handler (that of a URL made before) with those characters encoded, the rest unchanged.
     */
    private static synchronized void encodeHttpUrls() throws Exception {
        if (System.getProperty("tgd.httpEncoded") != null) {
            return;
        }
        URL jvm = new URL("http://localhost/");
        URLStreamHandler android = new URLStreamHandler() {
            @Override
            protected URLConnection openConnection(URL url) throws java.io.IOException {
                StringBuilder spec = new StringBuilder();
                for (byte b : url.toExternalForm().getBytes(StandardCharsets.UTF_8)) {
                    spec.append(b == ' ' || b < 0 ? String.format("%%%02X", b & 0xff) : String.valueOf((char) b));
                }
                return new URL(jvm, spec.toString()).openConnection();
            }
        };
        URL.setURLStreamHandlerFactory(protocol -> "http".equals(protocol) ? android : null);
        System.setProperty("tgd.httpEncoded", "true");
    }

    /** The card that the list's adapter binds at a position, as the list would show it. */
    @SuppressWarnings("unchecked")
    public static View card(RecyclerView list, int position) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    @Test
    public void start() throws Exception {
        Activity main = launch();
        RecyclerView menu = main.findViewById(R.id.menuRV);
        for (int i = 0; i < menu.getAdapter().getItemCount(); i++) {
            System.out.println(((TextView) card(menu, i).findViewById(R.id.menuTV)).getText());
        }
        View screen = main.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File file = new File("target/screen.png");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
    }
}
