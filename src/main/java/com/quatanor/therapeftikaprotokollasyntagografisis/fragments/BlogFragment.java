/*
 * Fetches blog articles over the network, lists them in a RecyclerView and opens the article
 * screen when one is tapped. onActivityCreated builds the list and adapter, shows the progress
 * bar, then queues a GetBlogRequest that reports back through a Messenger wrapping the handler.
 * The handler hides the progress bar for both result messages. It appends articles on status 200
 * and otherwise shows the network error toast.
 */
package com.quatanor.therapeftikaprotokollasyntagografisis.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quatanor.therapeftikaprotokollasyntagografisis.R;
import com.quatanor.therapeftikaprotokollasyntagografisis.adapters.BlogAdapter;
import com.quatanor.therapeftikaprotokollasyntagografisis.enums.FragmentTypes;
import com.quatanor.therapeftikaprotokollasyntagografisis.listeners.OnItemClickListener;
import com.quatanor.therapeftikaprotokollasyntagografisis.pojos.ArticlePojo;
import com.quatanor.therapeftikaprotokollasyntagografisis.pojos.ResponsePojo;
import com.quatanor.therapeftikaprotokollasyntagografisis.requests.GetBlogRequest;
import com.quatanor.therapeftikaprotokollasyntagografisis.utilities.Constants;

import java.util.ArrayList;

public class BlogFragment extends BaseFragment {

    private static final String TAG = "BlogFragment";

    private BlogAdapter adapter;

    private ArrayList<ArticlePojo> articlePojoArrayList;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_blog, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // prepareUI runs before the request is queued so the list and adapter that the handler
        // appends to already exist; getView() returns the layout inflated in onCreateView.
        prepareUI();
        ACTIVITY.showProgressBar();
        loadData(new GetBlogRequest(messenger));
    }

    @Override
    public boolean onBackPressed() {
        // Back on the blog list does no routing of its own and just reports true.
        return true;
    }

    @Override
    void prepareUI() {

        RecyclerView recyclerViewBlog = (RecyclerView) getView().findViewById(R.id.recyclerViewBlog);

        /** Initialise the adapter **/
        articlePojoArrayList = new ArrayList<>();
        adapter = new BlogAdapter(articlePojoArrayList);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                Bundle data = new Bundle();
                // The tapped ArticlePojo itself travels under ITEM, and a new Bundle is built for
                // each tap.
                data.putSerializable(ITEM, articlePojoArrayList.get(position));
                ACTIVITY.switchContent(FragmentTypes.ArticleFragment, data);
            }
        });

        /** Defines recyclerView layout and animator **/
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerViewBlog.setLayoutManager(mLayoutManager);
        recyclerViewBlog.setItemAnimator(new DefaultItemAnimator());
        recyclerViewBlog.setAdapter(adapter);

    }

    /** Handler to get results from GetBlogRequest **/
    Handler handler = new Handler() {

        // Built with no Looper argument, the handler is bound to the thread that constructs the
        // fragment, so it runs there and may touch views; msg.what picks the branch and other
        // codes are ignored.
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case R.id.message_load_data:
                    showDebug(TAG, "finished getting articles");
                    ResponsePojo<ArrayList<ArticlePojo>> responsePojo
                            = (ResponsePojo<ArrayList<ArticlePojo>>) msg.getData().getSerializable(Constants.RESULTS);

                    // Status 200 hides the progress bar and appends the articles; any other code
                    // hides it and shows the network error.
                    switch (responsePojo.getStatusCode()) {
                        case 200:
                            showDebug(TAG, "Successfully!");

                            ACTIVITY.hideProgressBar();
                            if (responsePojo.getData() != null) {
                                // Articles are appended to what is shown: a response with 5
                                // articles grows an empty list to 5 rows. A null data field leaves
                                // the list as it is.
                                articlePojoArrayList.addAll(responsePojo.getData());
                                adapter.notifyDataSetChanged();
                            }
                            break;
                        default:
                            ACTIVITY.hideProgressBar();
                            handleNetworkError();
                            break;
                    }
                    break;

                case R.id.message_error:
                    ACTIVITY.hideProgressBar();
                    handleNetworkError();
                    break;

            }
        }

    };

    /**
     * Declared after handler because field initializers run in textual order; if this line came
     * first, the Messenger would be given a null handler.
     */
    private Messenger messenger = new Messenger(handler);
}
