/*
 * Shows the title, code and MDC code of the Index1Pojo chosen in the Index1 list and offers four
 * buttons. Three buttons open instruction screens with this fragment's arguments; the
 * treatment-steps button moves on to Index2 with the item's code added. The arguments Bundle
 * arrives from Index1ListFragment holding ID and ITEM.
 */
package com.quatanor.therapeftikaprotokollasyntagografisis.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quatanor.therapeftikaprotokollasyntagografisis.R;
import com.quatanor.therapeftikaprotokollasyntagografisis.enums.FragmentTypes;
import com.quatanor.therapeftikaprotokollasyntagografisis.pojos.Index1Pojo;

/**
 * Shows further information about the selected {@link Index1Pojo}.
 */
public class Index1DetailsFragment extends BaseFragment {

    private static final String TAG = "Index1DetailsFragment";

    private String id = "-1";

    private Index1Pojo index1Pojo;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_index1, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if(getArguments().containsKey(ID)) {
            id = getArguments().getString(Index1DetailsFragment.ID);
        }
        if(getArguments().containsKey(ITEM)) {
            index1Pojo = (Index1Pojo) getArguments().getSerializable(Index1DetailsFragment.ITEM);
        }

        prepareUI();

    }

    @Override
    public boolean onBackPressed() {
        Bundle data = getArguments();
        // Dropping ITEM sends back only ID, which the list uses to reload: an ID of "12" makes the
        // list request tps_cat_id 12 again.
        data.remove(Index1DetailsFragment.ITEM);
        ACTIVITY.switchContentBack(FragmentTypes.Index1ListFragment, data);
        return false;
    }

    @Override
    void prepareUI() {

        // Without an ITEM the texts keep the layout's defaults and no button gets a listener, so
        // taps do nothing.
        if(index1Pojo != null) {

            ((TextView)getView().findViewById(R.id.textViewIndex1Title)).setText(index1Pojo.getTitle());
            ((TextView)getView().findViewById(R.id.textViewIndex1Id)).setText(index1Pojo.getCode());
            ((TextView)getView().findViewById(R.id.textViewIndex1MDC)).setText(index1Pojo.getMdcCode());

            getView().findViewById(R.id.buttonGeneralInstructions).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The instruction screens get the live arguments Bundle, which still holds ID
                    // and ITEM.
                    ACTIVITY.openContent(FragmentTypes.Index1GeneralFragment, getArguments());
                }
            });
            getView().findViewById(R.id.buttonClinicalInstructions).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ACTIVITY.openContent(FragmentTypes.Index1ClinicalFragment, getArguments());
                }
            });
            getView().findViewById(R.id.buttonICD).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ACTIVITY.openContent(FragmentTypes.Index1Icd10Fragment, getArguments());
                }
            });

            getView().findViewById(R.id.buttonTreatmentSteps).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle data = getArguments();
                    // CODE is written into this fragment's own arguments before they go to Index2,
                    // so the key stays in them afterwards.
                    data.putString(CODE, index1Pojo.getCode());
                    ACTIVITY.switchContent(FragmentTypes.Index2Fragment, data);
                }
            });
        }
    }

}
