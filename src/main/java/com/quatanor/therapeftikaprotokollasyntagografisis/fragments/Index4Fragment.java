/*
 * Fourth level of the drill-down. onActivityCreated builds the list and adapter, reads CODE3 from
 * the arguments and sends it as "code3" in a GetIndex4Request via loadData; the reply is delivered
 * to the handler through the messenger. A 200 reply with rows appends them to the list the adapter
 * shares and notifies it. Other statuses and message_error hide the progress bar and go through
 * handleNetworkError. A row tap stores the row's ATC5 code under ATC5_CODE and opens
 * Index5Fragment, and back drops CODE3 before returning to Index3Fragment.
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
import com.quatanor.therapeftikaprotokollasyntagografisis.adapters.Index4Adapter;
import com.quatanor.therapeftikaprotokollasyntagografisis.enums.FragmentTypes;
import com.quatanor.therapeftikaprotokollasyntagografisis.listeners.OnItemClickListener;
import com.quatanor.therapeftikaprotokollasyntagografisis.pojos.Index4Pojo;
import com.quatanor.therapeftikaprotokollasyntagografisis.pojos.ResponsePojo;
import com.quatanor.therapeftikaprotokollasyntagografisis.requests.GetIndex4Request;
import com.quatanor.therapeftikaprotokollasyntagografisis.utilities.Constants;

import java.util.ArrayList;
import java.util.HashMap;

public class Index4Fragment extends BaseFragment {

    private static final String TAG = "Index4Fragment";

    private ArrayList<Index4Pojo> index4PojoArrayList;
    private Index4Adapter adapter;

    /**
     * Stays "-1" when CODE3 is absent from the arguments.
     */
    private String code3 = "-1";

    /**
     * The no-argument Handler binds to the creating thread's Looper, so replies update the adapter
     * on that thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case R.id.message_error:
                    ACTIVITY.hideProgressBar();
                    handleNetworkError();
                    break;
                case R.id.message_finished_getting_index4:
                    showDebug(TAG, "finished getting index4");
                    Bundle bundle = msg.getData();
                    // The RESULTS entry is cast without a check; its type is set by the request
                    // side.
                    ResponsePojo<ArrayList<Index4Pojo>> response = (ResponsePojo<ArrayList<Index4Pojo>>) bundle.getSerializable(Constants.RESULTS);
                    switch (response.getStatusCode()) {
                        case 200:
                            showDebug(TAG, "Successfully!");
                            ACTIVITY.hideProgressBar();
                            // Appends rather than replaces: a reply of 4 rows after 0 shows 4, and
                            // a later reply of 4 more would show 8. Zero rows skips the notify.
                            if (response.getData().size() > 0) {
                                index4PojoArrayList.addAll(response.getData());
                                adapter.notifyDataSetChanged();
                            }
                            break;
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


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Called first so the list and adapter exist before any reply can arrive.
        prepareUI();

        if (getArguments().containsKey(CODE3)) {
            code3 = getArguments().getString(CODE3);
        }

        ACTIVITY.showProgressBar();
        HashMap<String, String> params = new HashMap<>();
        params.put("code3", code3);
        // The finished id passed here is the case the handler listens for.
        loadData(new GetIndex4Request(params, messenger, R.id.message_finished_getting_index4));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_index1list, container, false);
    }

    @Override
    public boolean onBackPressed() {
        Bundle bundle = getArguments();
        // Drops this level's key before the bundle goes back to Index3Fragment; keys from earlier
        // levels stay.
        if (bundle.containsKey(CODE3)) {
            bundle.remove(CODE3);
        }
        ACTIVITY.switchContentBack(FragmentTypes.Index3Fragment, bundle);
        return false;
    }

    @Override
    void prepareUI() {
        RecyclerView recyclerViewIndex1List = (RecyclerView) getView().findViewById(R.id.recyclerViewIndex1list);
        index4PojoArrayList = new ArrayList<>();
        adapter = new Index4Adapter(index4PojoArrayList);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // The same arguments bundle gains ATC5_CODE, taken from the tapped row, before
                // being passed to Index5Fragment.
                Bundle bundle = getArguments();
                bundle.putString(ATC5_CODE, index4PojoArrayList.get(position).getAtc5Code());
                ACTIVITY.switchContent(FragmentTypes.Index5Fragment, bundle);
            }
        });
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerViewIndex1List.setLayoutManager(mLayoutManager);
        recyclerViewIndex1List.setItemAnimator(new DefaultItemAnimator());
        recyclerViewIndex1List.setAdapter(adapter);
    }

}
