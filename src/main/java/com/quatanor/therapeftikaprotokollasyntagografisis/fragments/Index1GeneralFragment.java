/*
 * onActivityCreated reads the disease out of the arguments before prepareUI, because the views
 * exist only once onCreateView has returned. prepareUI gets its HTML from the overridable
 * instructions method. A subclass therefore changes only which text is shown, and it shares the
 * layout, the argument handling and the back navigation, which reopens the details with the same
 * arguments.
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
import com.quatanor.therapeftikaprotokollasyntagografisis.pojos.Index1Pojo;

/**
 * Shows the HTML general instructions of the Index1Pojo that Index1DetailsFragment passes as ITEM.
 */
public class Index1GeneralFragment extends BaseFragment {

    private static final String TAG = "Index1GeneralFragment";

    /**
     * ITEM has to be in the arguments, because instructions dereferences this without a check.
     */
    private Index1Pojo index1Pojo;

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
            index1Pojo = (Index1Pojo) getArguments().getSerializable(ITEM);
        }

        // Needs getView, which is available only after onCreateView has returned.
        prepareUI();

    }

    @Override
    public boolean onBackPressed() {
        // ID and ITEM stay, so the details show the same disease again.
        ACTIVITY.closeContentBack(FragmentTypes.Index1DetailsFragment, getArguments());
        return false;
    }

    @Override
    void prepareUI() {

        String html = instructions(index1Pojo);
        // A disease without this text leaves the layout's own text in place.
        if(html != null)
            ((TextView)getView().findViewById(R.id.textViewComments)).setText(Html.fromHtml(html));
    }

    /**
     * The HTML this screen shows; Index1ClinicalFragment shows the clinical instructions instead.
     */
    protected String instructions(Index1Pojo disease) {
        return disease.getGeneralInstructions();
    }

}
