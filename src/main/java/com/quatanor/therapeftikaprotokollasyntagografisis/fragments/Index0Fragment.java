/*
 * Loads the top-level Index0Pojo list from the server and shows it with two tap targets per row.
 * Tapping the row leads to the Index1 list for that item's id, and the info control opens the
 * disease info screen for the item. Loading builds the adapter, shows progress, then queues
 * GetIndex0Request with a Messenger and the message code the handler waits for.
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
import com.quatanor.therapeftikaprotokollasyntagografisis.adapters.Index0Adapter;
import com.quatanor.therapeftikaprotokollasyntagografisis.enums.FragmentTypes;
import com.quatanor.therapeftikaprotokollasyntagografisis.listeners.OnInfoClickListener;
import com.quatanor.therapeftikaprotokollasyntagografisis.listeners.OnItemClickListener;
import com.quatanor.therapeftikaprotokollasyntagografisis.pojos.Index0Pojo;
import com.quatanor.therapeftikaprotokollasyntagografisis.pojos.ResponsePojo;
import com.quatanor.therapeftikaprotokollasyntagografisis.requests.GetIndex0Request;
import com.quatanor.therapeftikaprotokollasyntagografisis.utilities.Constants;

import java.util.ArrayList;

/**
 * Shows a list with available {@link Index0Pojo} items to the user.
 */
public class Index0Fragment extends BaseFragment {

    private static final String TAG = "Index0Fragment";

    private Index0Adapter adapter;

    private ArrayList<Index0Pojo> index0PojoArrayList;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_index0, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // prepareUI runs first so index0PojoArrayList exists before any result can reach the
        // handler.
        prepareUI();
        ACTIVITY.showProgressBar();
        // The handler matches R.id.message_finished_getting_index0 in its first case, so the
        // request is handed that same code.
        loadData(new GetIndex0Request(messenger, R.id.message_finished_getting_index0));
    }

    @Override
    public boolean onBackPressed() {
        return true;
    }

    @Override
    void prepareUI() {

        RecyclerView recyclerViewIndex0 = (RecyclerView) getView().findViewById(R.id.recyclerViewIndex0);

        /** Initialise the adapter **/
        index0PojoArrayList = new ArrayList<>();
        adapter = new Index0Adapter(index0PojoArrayList);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                showDebug(TAG, "clicked on: " + index0PojoArrayList.get(position).getName());
                Bundle data = new Bundle();
                // The id is sent as a String built by concatenation, so id 12 becomes "12",
                // because Index1ListFragment reads ID with getString and sends it as tps_cat_id.
                data.putString(Index0Fragment.ID, index0PojoArrayList.get(position).getId()+"");
                ACTIVITY.switchContent(FragmentTypes.Index1ListFragment, data);
            }
        });
        adapter.setOnInfoClickListener(new OnInfoClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                Bundle data = new Bundle();
                // The whole Index0Pojo goes under ITEM, so DiseaseInfoFragment reads its comments
                // without another request; it is opened with openContent, and its back path calls
                // closeContentBack.
                data.putSerializable(ITEM, index0PojoArrayList.get(position));
                ACTIVITY.openContent(FragmentTypes.DiseaseInfoFragment, data);
            }
        });

        /** Defines recyclerView layout and animator **/
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerViewIndex0.setLayoutManager(mLayoutManager);
        recyclerViewIndex0.setItemAnimator(new DefaultItemAnimator());
        recyclerViewIndex0.setAdapter(adapter);

    }

    /** Handler to get results from GetIndex0Request **/
    Handler handler = new Handler() {

        // Built with no Looper argument, the handler runs on the thread that constructs the
        // fragment; msg.what picks the branch and unknown codes are ignored.
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case R.id.message_finished_getting_index0:
                    showDebug(TAG, "finished getting index0");
                    ResponsePojo<ArrayList<Index0Pojo>> responsePojo
                            = (ResponsePojo<ArrayList<Index0Pojo>>) msg.getData().getSerializable(Constants.RESULTS);

                    switch (responsePojo.getStatusCode()) {
                        case 200:
                            showDebug(TAG, "Successfully!");

                            ACTIVITY.hideProgressBar();
                            // An empty result adds nothing.
                            if (responsePojo.getData().size() > 0) {
                                // Appends rather than replaces: a list already holding 4 items
                                // shows 10 after 6 more arrive.
                                index0PojoArrayList.addAll(responsePojo.getData());
                                adapter.notifyDataSetChanged();
                            }
                            break;
                        default:
                            // Any status other than 200, such as 404 or 500, ends the same way as
                            // a message_error.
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
     * Declared after handler because field initializers run in textual order; placed earlier, the
     * Messenger would wrap a null handler.
     */
    private Messenger messenger = new Messenger(handler);

}
