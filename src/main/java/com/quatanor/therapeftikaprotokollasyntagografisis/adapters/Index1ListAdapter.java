/*
 * Each row's view holder finds its two TextViews once and registers itself as the row's click
 * handler. onBindViewHolder refills those views from the pojo at the bound position whenever a row
 * is recycled, and getItemCount makes the list's size the row count. A tap goes to whichever
 * listener was set last, with the row's position and view.
 */
package com.quatanor.therapeftikaprotokollasyntagografisis.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quatanor.therapeftikaprotokollasyntagografisis.R;
import com.quatanor.therapeftikaprotokollasyntagografisis.listeners.OnItemClickListener;
import com.quatanor.therapeftikaprotokollasyntagografisis.pojos.Index1Pojo;

import java.util.ArrayList;

/**
 * Binds Index1Pojo rows (code and title) to listview_index1 and reports row clicks by adapter
 * position.
 */
public class Index1ListAdapter extends RecyclerView.Adapter<Index1ListAdapter.MyViewHolder> {

    /**
     * The caller's list itself, not a copy, so a caller that changes it has to notify the adapter
     * before the next layout.
     */
    private ArrayList<Index1Pojo> index1PojoArrayList;
    /**
     * Must be set before the first row is tapped, since onClick calls it without a null check.
     */
    private OnItemClickListener onItemClickListener;

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView textViewIndex1ListCode, textViewIndex1ListTitle;

        public MyViewHolder(View view) {
            super(view);
            textViewIndex1ListCode = (TextView) view.findViewById(R.id.textViewIndex1ListCode);
            textViewIndex1ListTitle = (TextView) view.findViewById(R.id.textViewIndex1ListTitle);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition can pass RecyclerView.NO_POSITION (-1) when the row is tapped
            // while an adapter change is still waiting for layout.
            onItemClickListener.onItemClick(getAdapterPosition(), v);
        }
    }

    public Index1ListAdapter(ArrayList<Index1Pojo> index1PojoArrayList) {
        this.index1PojoArrayList = index1PojoArrayList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.listview_index1, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Index1Pojo index1Pojo = index1PojoArrayList.get(position);
        holder.textViewIndex1ListCode.setText(index1Pojo.getCode());
        holder.textViewIndex1ListTitle.setText(index1Pojo.getTitle());
    }

    @Override
    public int getItemCount() {
        return index1PojoArrayList.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
