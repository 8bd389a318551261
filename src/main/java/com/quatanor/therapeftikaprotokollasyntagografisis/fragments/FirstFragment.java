package com.quatanor.therapeftikaprotokollasyntagografisis.fragments;

/**
 * FragmentFactory's default screen, which nothing opens.
 */
public class FirstFragment extends BaseFragment {

    @Override
    public boolean onBackPressed() {
        return true;
    }

    @Override
    void prepareUI() {
    }

}
