/*
 * Base activity that queues Volley requests on the shared queue of the application singleton, so
 * subclasses load data with one call.
 */
package com.quatanor.therapeftikaprotokollasyntagografisis.activities;

import android.support.v7.app.AppCompatActivity;

import com.android.volley.Request;
import com.quatanor.therapeftikaprotokollasyntagografisis.TherapeftikaProtokollaSyntagografisis;

@SuppressWarnings("unused")
public class BaseActivity extends AppCompatActivity {

    private static final String TAG = BaseActivity.class.getSimpleName();

    /**
     * Requests from every subclass carry BaseActivity's tag, since TAG here is private to this
     * class.
     */
    protected void loadData(Request request) {
        TherapeftikaProtokollaSyntagografisis.getInstance().addToRequestQueue(request, TAG);
    }

}
