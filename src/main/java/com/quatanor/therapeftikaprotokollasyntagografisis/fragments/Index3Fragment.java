/*
 * Third level of the drill-down. It reads CODE2 from the arguments, sends it as "code2" in a
 * GetIndex3Request through loadData, and the handler appends the returned Index3Pojo rows to the
 * list backing the adapter. prepareUI must build that list and adapter before the request goes
 * out, which onActivityCreated ensures by calling it first. A row tap writes the row's getCode3
 * value under CODE3 and moves on to Index4Fragment with that bundle; back removes CODE2 and
 * returns to Index2Fragment. The bundle from getArguments is the state each level adds to and
 * strips on the way back.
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
import com.quatanor.therapeftikaprotokollasyntagografisis.adapters.Index3Adapter;
import com.quatanor.therapeftikaprotokollasyntagografisis.enums.FragmentTypes;
import com.quatanor.therapeftikaprotokollasyntagografisis.listeners.OnItemClickListener;
import com.quatanor.therapeftikaprotokollasyntagografisis.listeners.OnMoreClickListener;
import com.quatanor.therapeftikaprotokollasyntagografisis.pojos.Index3Pojo;
import com.quatanor.therapeftikaprotokollasyntagografisis.pojos.ResponsePojo;
import com.quatanor.therapeftikaprotokollasyntagografisis.requests.GetIndex3Request;
import com.quatanor.therapeftikaprotokollasyntagografisis.utilities.Constants;

import java.util.ArrayList;
import java.util.HashMap;

public class Index3Fragment extends BaseFragment {

    private static final String TAG = "Index3Fragment";

    private ArrayList<Index3Pojo> index3PojoArrayList;
    private Index3Adapter adapter;

    /**
     * Default "-1" is sent when the arguments lack CODE2.
     */
    private String code2 = "-1";

    /**
     * Handles two ids. The finished id matches the one passed to GetIndex3Request, so a reply
     * posted with another id would be dropped silently.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case R.id.message_error:
                    ACTIVITY.hideProgressBar();
                    handleNetworkError();
                    break;
                case R.id.message_finished_getting_index3:
                    showDebug(TAG, "finished getting index3");
                    Bundle bundle = msg.getData();
                    // Unchecked cast of the RESULTS entry; the request side decides its real type.
                    ResponsePojo<ArrayList<Index3Pojo>> response = (ResponsePojo<ArrayList<Index3Pojo>>) bundle.getSerializable(Constants.RESULTS);
                    switch (response.getStatusCode()) {
                        case 200:
                            showDebug(TAG, "Successfully!");
                            ACTIVITY.hideProgressBar();
                            // Only a 200 response changes the list, and its data is appended. An
                            // empty list changes nothing.
                            if (response.getData().size() > 0) {
                                index3PojoArrayList.addAll(response.getData());
                                adapter.notifyDataSetChanged();
                            }
                            break;
                        // Non-200 codes share the error path with message_error.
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
        prepareUI();

        // Only overrides the default when the key exists; a key present with a null value would
        // set code2 to null.
        if (getArguments().containsKey(CODE2)) {
            code2 = getArguments().getString(CODE2);
        }

        // Every handler branch for these ids hides this progress bar again.
        ACTIVITY.showProgressBar();
        HashMap<String, String> params = new HashMap<>();
        params.put("code2", code2);
        loadData(new GetIndex3Request(params, messenger, R.id.message_finished_getting_index3));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Same list layout as the other index levels, so prepareUI looks up
        // recyclerViewIndex1list.
        return inflater.inflate(R.layout.fragment_index1list, container, false);
    }

    @Override
    public boolean onBackPressed() {
        Bundle bundle = getArguments();
        // Removes only CODE2; keys added by earlier levels stay in the bundle handed back.
        bundle.remove(CODE2);
        ACTIVITY.switchContentBack(FragmentTypes.Index2Fragment, bundle);
        return false;
    }

    @Override
    void prepareUI() {
        RecyclerView recyclerViewIndex1List = (RecyclerView) getView().findViewById(R.id.recyclerViewIndex1list);
        index3PojoArrayList = new ArrayList<>();
        adapter = new Index3Adapter(index3PojoArrayList);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Writes into the fragment's own arguments and passes that bundle on, so keys from
                // earlier levels go along to Index4Fragment.
                Bundle bundle = getArguments();
                bundle.putString(CODE3, index3PojoArrayList.get(position).getCode3());
                ACTIVITY.switchContent(FragmentTypes.Index4Fragment, bundle);
            }
        });
        adapter.setOnMoreClickListener(new OnMoreClickListener() {
            @Override
            public void onItemClick(int position, View v) {

            }
        });
        // Laid out as a vertical linear list.
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerViewIndex1List.setLayoutManager(mLayoutManager);
        recyclerViewIndex1List.setItemAnimator(new DefaultItemAnimator());
        recyclerViewIndex1List.setAdapter(adapter);
    }

}
