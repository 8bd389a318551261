/*
 * Lists the Index1Pojo entries for the id chosen on the Index0 screen, fetched with
 * GetIndex1Request, and opens the details screen for a tapped entry. The id arrives as the string
 * ID argument and goes to the server as the parameter tps_cat_id. The same arguments Bundle is
 * handed forward with the tapped item, so the details screen can return ID for a reload. Results
 * come back through a handler wrapped in a Messenger, which hides the progress bar and either
 * appends entries or shows the network error.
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
import com.quatanor.therapeftikaprotokollasyntagografisis.adapters.Index1ListAdapter;
import com.quatanor.therapeftikaprotokollasyntagografisis.enums.FragmentTypes;
import com.quatanor.therapeftikaprotokollasyntagografisis.listeners.OnItemClickListener;
import com.quatanor.therapeftikaprotokollasyntagografisis.pojos.Index1Pojo;
import com.quatanor.therapeftikaprotokollasyntagografisis.pojos.ResponsePojo;
import com.quatanor.therapeftikaprotokollasyntagografisis.requests.GetIndex1Request;
import com.quatanor.therapeftikaprotokollasyntagografisis.utilities.Constants;

import java.util.ArrayList;
import java.util.HashMap;

public class Index1ListFragment extends BaseFragment {

    private static final String TAG = "Index1ListFragment";

    /**
     * Sent as tps_cat_id when no ID argument exists.
     */
    private String id = "-1";

    private Index1ListAdapter adapter;

    private ArrayList<Index1Pojo> index1ListPojoArrayList;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_index1list, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // prepareUI runs before the request is queued so index1ListPojoArrayList is ready when
        // results arrive; it does not depend on id.
        prepareUI();

        if(getArguments().containsKey(ID)) {
            id = getArguments().getString(Index1ListFragment.ID);
        }
        ACTIVITY.showProgressBar();

        HashMap<String, String> params = new HashMap<>();
        // An ID argument of "12" sends 12 as tps_cat_id; without ID, "-1" is sent.
        params.put("tps_cat_id", id);
        loadData(new GetIndex1Request(params, messenger, R.id.message_finished_getting_index1));
    }

    @Override
    public boolean onBackPressed() {
        // Going back to Index0 passes null arguments; that screen reads none.
        ACTIVITY.switchContentBack(FragmentTypes.Index0Fragment, null);
        return false;
    }

    @Override
    void prepareUI() {

        RecyclerView recyclerViewIndex1List = (RecyclerView) getView().findViewById(R.id.recyclerViewIndex1list);

        /** Initialise the adapter **/
        index1ListPojoArrayList = new ArrayList<>();
        adapter = new Index1ListAdapter(index1ListPojoArrayList);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // ITEM is written into this fragment's own arguments, which still hold ID, and
                // that Bundle goes to the details screen.
                Bundle data = getArguments();
                data.putSerializable(ITEM, index1ListPojoArrayList.get(position));
                ACTIVITY.switchContent(FragmentTypes.Index1DetailsFragment, data);
            }
        });

        /** Defines recyclerView layout and animator **/
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerViewIndex1List.setLayoutManager(mLayoutManager);
        recyclerViewIndex1List.setItemAnimator(new DefaultItemAnimator());
        recyclerViewIndex1List.setAdapter(adapter);

    }

    /** Handler to get results from GetIndex1Request **/
    Handler handler = new Handler() {

        // Built with no Looper argument, the handler runs on the thread that constructs the
        // fragment; msg.what picks the branch and unknown codes are ignored.
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case R.id.message_finished_getting_index1:
                    showDebug(TAG, "finished getting index1");
                    ResponsePojo<ArrayList<Index1Pojo>> responsePojo
                            = (ResponsePojo<ArrayList<Index1Pojo>>) msg.getData().getSerializable(Constants.RESULTS);

                    switch (responsePojo.getStatusCode()) {
                        case 200:
                            showDebug(TAG, "Successfully!");

                            ACTIVITY.hideProgressBar();
                            // An empty list adds nothing.
                            if (responsePojo.getData().size() > 0) {
                                // Entries are appended to the list that prepareUI created empty in
                                // onActivityCreated, so one load fills it once.
                                index1ListPojoArrayList.addAll(responsePojo.getData());
                                adapter.notifyDataSetChanged();
                            }
                            break;
                        default:
                            // Non-200 statuses and message_error end the same way: the progress
                            // bar is hidden and the network error toast is shown.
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
