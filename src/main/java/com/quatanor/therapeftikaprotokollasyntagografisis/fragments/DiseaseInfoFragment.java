/*
 * Shows the HTML-formatted comments of the Index0Pojo passed under ITEM. On back it strips that
 * item from its arguments and asks the activity to close back to the Index0 list.
 */
package com.quatanor.therapeftikaprotokollasyntagografisis.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quatanor.therapeftikaprotokollasyntagografisis.R;
import com.quatanor.therapeftikaprotokollasyntagografisis.enums.FragmentTypes;
import com.quatanor.therapeftikaprotokollasyntagografisis.pojos.Index0Pojo;

public class DiseaseInfoFragment extends BaseFragment {

    private static final String TAG = "DiseaseInfoFragment";

    private Index0Pojo index0Pojo;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_disease_info, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if(getArguments().containsKey(ITEM)) {
            index0Pojo = (Index0Pojo) getArguments().getSerializable(ITEM);
        }

        prepareUI();

    }

    @Override
    public boolean onBackPressed() {
        // getArguments returns the fragment's own Bundle, so removing ITEM changes that object and
        // leaves only the other arguments for the Index0 screen.
        getArguments().remove(ITEM);
        ACTIVITY.closeContentBack(FragmentTypes.Index0Fragment, getArguments());
        return false;
    }

    @Override
    void prepareUI() {

        // Html.fromHtml turns the markup into styled text; with null comments the TextView keeps
        // whatever the layout gave it.
        if(index0Pojo.getComments() != null)
            ((TextView)getView().findViewById(R.id.textViewComments)).setText(Html.fromHtml(index0Pojo.getComments()));
    }


}
