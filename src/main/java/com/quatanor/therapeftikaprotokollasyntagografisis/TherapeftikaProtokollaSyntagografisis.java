/*
 * Keeps the running Application in a static field set in onCreate, so getInstance returns it from
 * anywhere, or null before onCreate has run. addToRequestQueue builds the single Volley queue on
 * its first call, then tags each request and queues it.
 */
package com.quatanor.therapeftikaprotokollasyntagografisis;

import android.app.Application;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * The application: holds the one Volley RequestQueue that every screen sends its requests through.
 */
public class TherapeftikaProtokollaSyntagografisis extends Application {

    private static TherapeftikaProtokollaSyntagografisis mInstance;

    private RequestQueue mRequestQueue;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
    }

    public static synchronized TherapeftikaProtokollaSyntagografisis getInstance() {
        return mInstance;
    }

    public <T> void addToRequestQueue(Request<T> request, String tag) {
        // Built from the application context, so the queue is not tied to whichever screen first
        // sends a request.
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        request.setTag(tag);
        mRequestQueue.add(request);
    }
}
