/*
 * Last level of the drill-down, a searchable list. prepareUI finds the search box and an
 * empty-aware recycler, creates the list and adapter and wires the query listener, but does not
 * attach the adapter. onActivityCreated sends ATC5_CODE as "atc5_code" in a GetIndex5Request. Only
 * a 200 reply with rows makes the handler append them, hand the full list to the adapter through
 * setItemsCopy, and then attach layout manager, animator and adapter to the recycler. Typing or
 * submitting a query passes the text to the adapter's filter; back drops ATC5_CODE and returns to
 * Index4Fragment.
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
import android.widget.SearchView;

import com.quatanor.therapeftikaprotokollasyntagografisis.R;
import com.quatanor.therapeftikaprotokollasyntagografisis.adapters.Index5Adapter;
import com.quatanor.therapeftikaprotokollasyntagografisis.enums.FragmentTypes;
import com.quatanor.therapeftikaprotokollasyntagografisis.pojos.Index5Pojo;
import com.quatanor.therapeftikaprotokollasyntagografisis.pojos.ResponsePojo;
import com.quatanor.therapeftikaprotokollasyntagografisis.requests.GetIndex5Request;
import com.quatanor.therapeftikaprotokollasyntagografisis.utilities.Constants;
import com.quatanor.therapeftikaprotokollasyntagografisis.widgets.RecyclerEmptySupportView;

import java.util.ArrayList;
import java.util.HashMap;

public class Index5Fragment extends BaseFragment {

    private static final String TAG = "Index5Fragment";

    private ArrayList<Index5Pojo> index5PojoArrayList;
    private Index5Adapter adapter;
    /**
     * Kept as a field because the handler, not prepareUI, attaches the adapter to it.
     */
    private RecyclerEmptySupportView recyclerViewIndex5List;

    /**
     * Stays "-1" when ATC5_CODE is missing from the arguments.
     */
    private String atc5Code = "-1";

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // message_error and the finished id are the only cases; other ids fall through
            // untouched.
            switch (msg.what) {
                case R.id.message_error:
                    ACTIVITY.hideProgressBar();
                    handleNetworkError();
                    break;
                case R.id.message_finished_getting_index5:
                    showDebug(TAG, "finished getting index5");
                    Bundle bundle = msg.getData();
                    // Unchecked cast of the RESULTS entry to a response holding Index5Pojo rows.
                    ResponsePojo<ArrayList<Index5Pojo>> response = (ResponsePojo<ArrayList<Index5Pojo>>) bundle.getSerializable(Constants.RESULTS);
                    switch (response.getStatusCode()) {
                        case 200:
                            showDebug(TAG, "Successfully!");
                            ACTIVITY.hideProgressBar();
                            if (response.getData().size() > 0) {
                                index5PojoArrayList.addAll(response.getData());
                                // Called after addAll, so the list passed in already holds the new
                                // rows.
                                adapter.setItemsCopy(index5PojoArrayList);
                                // The recycler gets its layout manager and adapter only here, so
                                // an empty or non-200 reply leaves it without an adapter.
                                RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
                                recyclerViewIndex5List.setLayoutManager(mLayoutManager);
                                recyclerViewIndex5List.setItemAnimator(new DefaultItemAnimator());
                                recyclerViewIndex5List.setAdapter(adapter);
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
        prepareUI();

        if (getArguments().containsKey(ATC5_CODE)) {
            atc5Code = getArguments().getString(ATC5_CODE);
        }

        // Each handler branch for these ids hides the progress bar again.
        ACTIVITY.showProgressBar();
        HashMap<String, String> params = new HashMap<>();
        params.put("atc5_code", atc5Code);
        loadData(new GetIndex5Request(params, messenger, R.id.message_finished_getting_index5));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Uses its own layout with the search view, the empty view and recyclerViewIndex5list.
        return inflater.inflate(R.layout.fragment_index5, container, false);
    }

    @Override
    public boolean onBackPressed() {
        Bundle bundle = getArguments();
        // Drops this level's key before handing the bundle back to Index4Fragment.
        if (bundle.containsKey(ATC5_CODE)) {
            bundle.remove(ATC5_CODE);
        }
        ACTIVITY.switchContentBack(FragmentTypes.Index4Fragment, bundle);
        return false;
    }

    @Override
    void prepareUI() {
        SearchView searchViewDrugs = (SearchView) getView().findViewById(R.id.searchViewDrugs);
        recyclerViewIndex5List = (RecyclerEmptySupportView) getView().findViewById(R.id.recyclerViewIndex5list);
        recyclerViewIndex5List.setEmptyView(getView().findViewById(R.id.list_empty));
        index5PojoArrayList = new ArrayList<>();
        adapter = new Index5Adapter(index5PojoArrayList);
        // Filtering runs on every text change and again on submit with the same text; returning
        // true tells SearchView the listener handled the event.
        searchViewDrugs.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                if (adapter != null) {
                    adapter.filter(query);
                }
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                if (adapter != null) {
                    adapter.filter(newText);
                }
                return true;
            }
        });
    }

}
