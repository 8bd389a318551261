/*
 * The observer is moved from the old adapter to the new one on every setAdapter call, so only the
 * current adapter's changes reach it. setAdapter, setEmptyView and each of the three observed
 * notifications all end in checkIfEmpty, which switches the empty view between VISIBLE and GONE.
 */
package com.quatanor.therapeftikaprotokollasyntagografisis.widgets;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/**
 * A RecyclerView that shows its empty view while it has no adapter or the adapter has no items,
 * and hides it otherwise, in step with every change to the adapter's data.
 */
public class RecyclerEmptySupportView extends RecyclerView {

    private View emptyView;

    /**
     * Item-changed and item-moved notifications are not overridden, since neither changes the item
     * count.
     */
    private final AdapterDataObserver emptyObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            checkIfEmpty();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            checkIfEmpty();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            checkIfEmpty();
        }
    };

    public RecyclerEmptySupportView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (getAdapter() != null) {
            getAdapter().unregisterAdapterDataObserver(emptyObserver);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(emptyObserver);
        }
        checkIfEmpty();
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        checkIfEmpty();
    }

    private void checkIfEmpty() {
        if (emptyView != null) {
            // For example, an adapter with 0 items shows the empty view; after 3 are inserted the
            // observer runs this again and hides it.
            boolean empty = getAdapter() == null || getAdapter().getItemCount() == 0;
            emptyView.setVisibility(empty ? VISIBLE : GONE);
        }
    }
}
