/*
 * Common base for the app's screens. It caches the hosting MainActivity once that activity exists
 * and gives subclasses a debug logger gated by Constants.LOGGING, a route into the shared request
 * queue and a toast for network failures. Subclasses call super.onActivityCreated first, so
 * ACTIVITY is set before they call prepareUI or loadData.
 */
package com.quatanor.therapeftikaprotokollasyntagografisis.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;

import com.android.volley.Request;
import com.quatanor.therapeftikaprotokollasyntagografisis.R;
import com.quatanor.therapeftikaprotokollasyntagografisis.TherapeftikaProtokollaSyntagografisis;
import com.quatanor.therapeftikaprotokollasyntagografisis.activities.MainActivity;
import com.quatanor.therapeftikaprotokollasyntagografisis.utilities.Constants;

public abstract class BaseFragment extends Fragment {

    private static final String TAG = "BaseFragment";

    protected MainActivity ACTIVITY;

    /** Argument keys shared between fragments */
    protected static final String ID = "id";

    protected static final String ATC5_CODE = "atc5_code";

    protected static final String ITEM = "item";

    protected static final String CODE = "code";

    protected static final String CODE2 = "code2";

    protected static final String CODE3 = "code3";

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // ACTIVITY is assigned only here, so calling getApplicationContext before
        // onActivityCreated throws NullPointerException; a host that is not a MainActivity makes
        // this cast throw ClassCastException.
        ACTIVITY = (MainActivity) getActivity();
    }


    public abstract boolean onBackPressed();

    public Context getApplicationContext() {
        return ACTIVITY.getApplicationContext();
    }

    /**
     * Prepares the UI according to data passed.
     */
    abstract void prepareUI();

    public static void showDebug(String tag, String log) {
        if(Constants.LOGGING)
            Log.d(tag, log);
    }

    protected void loadData(Request request) {
        // Every request is tagged with this class's own TAG, "BaseFragment", not the subclass's
        // TAG, so requests from all fragments share one tag in the queue.
        TherapeftikaProtokollaSyntagografisis.getInstance().addToRequestQueue(request, TAG);
    }

    protected void handleNetworkError() {
        // Reuses the single static toast held by MainActivity, replacing its text before showing
        // it.
        MainActivity.mToast.setText(R.string.network_error);
        MainActivity.mToast.show();

    }

}
