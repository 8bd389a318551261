/*
 * onActivityCreated takes the disease out of the arguments and prepareUI wires the rest. It builds
 * an Index1Icd10Adapter over a copy of the disease's ICD-10 codes and a SearchView that hands
 * every keystroke and every submit to the adapter's filter. It then sets up a vertical list that
 * shows the adapter. Back reopens Index1DetailsFragment with the same arguments.
 */
package com.quatanor.therapeftikaprotokollasyntagografisis.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SearchView;

import com.quatanor.therapeftikaprotokollasyntagografisis.R;
import com.quatanor.therapeftikaprotokollasyntagografisis.adapters.Index1Icd10Adapter;
import com.quatanor.therapeftikaprotokollasyntagografisis.enums.FragmentTypes;
import com.quatanor.therapeftikaprotokollasyntagografisis.pojos.Icd10Pojo;
import com.quatanor.therapeftikaprotokollasyntagografisis.pojos.Index1Pojo;

import java.util.ArrayList;

/**
 * Lists the ICD-10 codes of the Index1Pojo that Index1DetailsFragment passes as ITEM, with a
 * search box that filters them.
 */
public class Index1Icd10Fragment extends BaseFragment {

    private static final String TAG = "Index1Icd10Fragment";

    private Index1Pojo index1Pojo;

    /**
     * Kept in a field because the query listener, which is created once, calls filter on it for
     * every query.
     */
    private Index1Icd10Adapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_index1_icd10, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if(getArguments().containsKey(ITEM)) {
            // ITEM has to be present, because prepareUI reads the disease's codes without a check.
            index1Pojo = (Index1Pojo) getArguments().getSerializable(ITEM);
        }

        prepareUI();

    }

    @Override
    public boolean onBackPressed() {
        ACTIVITY.closeContentBack(FragmentTypes.Index1DetailsFragment, getArguments());
        return false;
    }

    @Override
    void prepareUI() {

        RecyclerView recyclerViewIcd10 = (RecyclerView) getView().findViewById(R.id.recyclerViewIcd10);

        // The adapter clears the list that it is given when it filters, so it gets a copy and the
        // disease inside the arguments keeps all its codes.
        adapter = new Index1Icd10Adapter(new ArrayList<Icd10Pojo>(index1Pojo.getIcd10Codes()));

        SearchView searchViewIcd10 = (SearchView) getView().findViewById(R.id.searchViewIcd10);
        // Filtering on each text change as well as on submit keeps the list in step with the box
        // while the user types, with no separate search step.
        searchViewIcd10.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                adapter.filter(query);
                // Returning true marks the query as handled, so SearchView does not go on to its
                // own default submit action.
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                adapter.filter(newText);
                return true;
            }
        });

        // A RecyclerView lays out no rows until it has a layout manager; this one stacks the codes
        // vertically.
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerViewIcd10.setLayoutManager(mLayoutManager);
        recyclerViewIcd10.setItemAnimator(new DefaultItemAnimator());
        recyclerViewIcd10.setAdapter(adapter);
    }

}
