/*
 * Shows one HTML page in a WebView. prepareUI finds the WebView; onActivityCreated then shows the
 * progress bar and hands loadData a GetInfoRequest with no parameters, and the handler receives
 * the reply through the messenger. A 200 reply with non-null data loads that string as HTML, while
 * any other status or message_error hides the progress bar and calls handleNetworkError. Back
 * returns true without switching content, unlike the index fragments.
 */
package com.quatanor.therapeftikaprotokollasyntagografisis.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.quatanor.therapeftikaprotokollasyntagografisis.R;
import com.quatanor.therapeftikaprotokollasyntagografisis.pojos.ResponsePojo;
import com.quatanor.therapeftikaprotokollasyntagografisis.requests.GetInfoRequest;
import com.quatanor.therapeftikaprotokollasyntagografisis.utilities.Constants;

public class InfoFragment extends BaseFragment {

    private static final String TAG = "InfoFragment";

    /**
     * Set in prepareUI, which runs before the request, so the handler can load content into it.
     */
    private WebView webViewContent;

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case R.id.message_error:
                    ACTIVITY.hideProgressBar();
                    handleNetworkError();
                    break;
                case R.id.message_finished_getting_info:
                    showDebug(TAG, "finished getting info");
                    Bundle bundle = msg.getData();
                    // The RESULTS entry is cast to a response carrying a String, the page's HTML.
                    ResponsePojo<String> response = (ResponsePojo<String>) bundle.getSerializable(Constants.RESULTS);
                    switch (response.getStatusCode()) {
                        case 200:
                            showDebug(TAG, "Successfully!");
                            ACTIVITY.hideProgressBar();
                            // A 200 with null data only hides the progress bar and leaves the
                            // WebView as it was.
                            if (response.getData()!=null) {
                                // The charset is declared in the MIME type so the HTML is read as
                                // UTF-8; with a base URL the HTML is taken as it is, '#' and '%'
                                // included, not as a URL-encoded data URL.
                                webViewContent.loadDataWithBaseURL(null, response.getData(), "text/html; charset=utf-8", "UTF-8", null);
                            }
                            break;
                        // Non-200 statuses take the same path as message_error.
                        default:
                            ACTIVITY.hideProgressBar();
                            handleNetworkError();
                            break;
                    }
                    break;
            }
        }
    };
    private Messenger messenger = new Messenger(handler);

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates the layout holding webViewContent.
        return inflater.inflate(R.layout.fragment_info, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        prepareUI();

        ACTIVITY.showProgressBar();
        // No parameters are sent; the reply id is the case handleMessage listens for.
        loadData(new GetInfoRequest(messenger, R.id.message_finished_getting_info));

    }

    @Override
    public boolean onBackPressed() {
        return true;
    }

    @Override
    void prepareUI() {
        webViewContent = (WebView) getView().findViewById(R.id.webViewContent);
    }

}
