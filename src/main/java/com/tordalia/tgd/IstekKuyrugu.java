package com.tordalia.tgd;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/** The app's one request queue: screens and taps add their requests to it instead of each starting a queue's threads. */
public class IstekKuyrugu {
    private static RequestQueue kuyruk;

    public static synchronized RequestQueue al(Context context) {
        if (kuyruk == null) {
            kuyruk = Volley.newRequestQueue(context.getApplicationContext());
        }
        return kuyruk;
    }
}
