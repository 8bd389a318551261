package com.quatanor.therapeftikaprotokollasyntagografisis.fragments;

import com.quatanor.therapeftikaprotokollasyntagografisis.pojos.Index1Pojo;

/**
 * Shows the HTML clinical instructions of the Index1Pojo that Index1DetailsFragment passes as ITEM,
 * the same way as Index1GeneralFragment shows the general ones.
 */
public class Index1ClinicalFragment extends Index1GeneralFragment {

    @Override
    protected String instructions(Index1Pojo disease) {
        return disease.getClinicalInstructions();
    }

}
