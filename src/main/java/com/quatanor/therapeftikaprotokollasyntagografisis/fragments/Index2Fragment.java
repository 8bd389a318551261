/*
 * Shows one level of a drill-down list. onActivityCreated builds the list and adapter, reads CODE
 * from the fragment arguments, and hands loadData a GetIndex2Request that answers through the
 * messenger. The handler receives that reply, appends the items to the list the adapter was built
 * on, and notifies the adapter. Tapping a row writes that row's code under CODE2 into the
 * arguments bundle and switches to Index3Fragment. Back removes CODE and returns to
 * Index1DetailsFragment, so the bundle gains one key per level down and loses one per level up.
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
import com.quatanor.therapeftikaprotokollasyntagografisis.adapters.Index2Adapter;
import com.quatanor.therapeftikaprotokollasyntagografisis.enums.FragmentTypes;
import com.quatanor.therapeftikaprotokollasyntagografisis.listeners.OnItemClickListener;
import com.quatanor.therapeftikaprotokollasyntagografisis.pojos.Index2Pojo;
import com.quatanor.therapeftikaprotokollasyntagografisis.pojos.ResponsePojo;
import com.quatanor.therapeftikaprotokollasyntagografisis.requests.GetIndex2Request;
import com.quatanor.therapeftikaprotokollasyntagografisis.utilities.Constants;

import java.util.ArrayList;
import java.util.HashMap;

public class Index2Fragment extends BaseFragment {

    private static final String TAG = "Index2Fragment";

    private ArrayList<Index2Pojo> index2PojoArrayList;
    private Index2Adapter adapter;

    /**
     * Sent as the "code" request parameter; it stays "-1" when the arguments carry no CODE key.
     */
    private String code = "-1";

    /**
     * Built with the no-argument constructor, so it runs on the Looper of the thread that created
     * the fragment. Only message_error and the finished id given to the request are handled; other
     * ids are ignored.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case R.id.message_error:
                    ACTIVITY.hideProgressBar();
                    handleNetworkError();
                    break;
                case R.id.message_finished_getting_index2:
                    showDebug(TAG, "finished getting index2");
                    Bundle bundle = msg.getData();
                    // Unchecked cast: the request must put a ResponsePojo holding an
                    // ArrayList<Index2Pojo> under Constants.RESULTS.
                    ResponsePojo<ArrayList<Index2Pojo>> response = (ResponsePojo<ArrayList<Index2Pojo>>) bundle.getSerializable(Constants.RESULTS);
                    switch (response.getStatusCode()) {
                        case 200:
                            showDebug(TAG, "Successfully!");
                            ACTIVITY.hideProgressBar();
                            // Rows are appended, so 3 shown rows plus a reply of 2 gives 5. An
                            // empty reply leaves the list and adapter untouched.
                            if (response.getData().size() > 0) {
                                index2PojoArrayList.addAll(response.getData());
                                adapter.notifyDataSetChanged();
                            }
                            break;
                        // Any status but 200 is treated like message_error: the progress bar is
                        // hidden and the network error is handled.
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
        return inflater.inflate(R.layout.fragment_index1list, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must run before the request so the list and adapter exist when the reply reaches the
        // handler.
        prepareUI();

        if (getArguments().containsKey(CODE)) {
            code = getArguments().getString(CODE);
        }

        ACTIVITY.showProgressBar();
        HashMap<String, String> params = new HashMap<>();
        params.put("code", code);
        loadData(new GetIndex2Request(params, messenger, R.id.message_finished_getting_index2));
    }

    @Override
    public boolean onBackPressed() {
        Bundle bundle = getArguments();
        // Drops the key this level was opened with; Bundle.remove on an absent key does nothing.
        bundle.remove(CODE);
        ACTIVITY.switchContentBack(FragmentTypes.Index1DetailsFragment, bundle);
        return false;
    }

    @Override
    void prepareUI() {
        RecyclerView recyclerViewIndex1List = (RecyclerView) getView().findViewById(R.id.recyclerViewIndex1list);
        index2PojoArrayList = new ArrayList<>();
        adapter = new Index2Adapter(index2PojoArrayList);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                Bundle bundle = getArguments();
                bundle.putString(CODE2, index2PojoArrayList.get(position).getCode());
                ACTIVITY.switchContent(FragmentTypes.Index3Fragment, bundle);
            }
        });
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerViewIndex1List.setLayoutManager(mLayoutManager);
        recyclerViewIndex1List.setItemAnimator(new DefaultItemAnimator());
        recyclerViewIndex1List.setAdapter(adapter);
    }

}
