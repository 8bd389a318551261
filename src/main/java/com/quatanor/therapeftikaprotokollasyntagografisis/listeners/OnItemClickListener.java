package com.quatanor.therapeftikaprotokollasyntagografisis.listeners;

import android.view.View;

//to perform the on click function on to elements
public interface OnItemClickListener {
    /**
     * Called with the position of the clicked element and its view.
     */
    void onItemClick(int position, View view);
}
