/*
 * Each row's holder looks up its three TextViews once and makes itself the row's click listener,
 * so a tap reaches the listener given to setOnItemClickListener together with the row's adapter
 * position. onBindViewHolder reads the pojo at the bound position of the caller's list. It sets
 * the step number as given and the two HTML fields as styled text parsed by Html.fromHtml.
 */
package com.quatanor.therapeftikaprotokollasyntagografisis.adapters;

import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quatanor.therapeftikaprotokollasyntagografisis.R;
import com.quatanor.therapeftikaprotokollasyntagografisis.listeners.OnItemClickListener;
import com.quatanor.therapeftikaprotokollasyntagografisis.pojos.Index2Pojo;

import java.util.ArrayList;

/**
 * Binds Index2Pojo rows (step number, entry condition and comments, both HTML) to
 * listview_index2 and reports row clicks by adapter position.
 */
public class Index2Adapter extends RecyclerView.Adapter<Index2Adapter.MyViewHolder> {

    /**
     * Kept by reference, so the row count and every bind read this list as it stands at that
     * moment.
     */
    private ArrayList<Index2Pojo> index2PojoArrayList;
    /**
     * Must be set before any row is tapped, because onClick calls it unchecked.
     */
    private OnItemClickListener onItemClickListener;

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView textViewStepNo, textViewEntryCondition, textViewComments;

        public MyViewHolder(View view) {
            super(view);
            textViewStepNo = (TextView) view.findViewById(R.id.textViewStepNo);
            textViewEntryCondition = (TextView) view.findViewById(R.id.textViewEntryCondition);
            textViewComments = (TextView) view.findViewById(R.id.textViewComments);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Can report NO_POSITION (-1) if the row is tapped while an adapter change still
            // awaits layout.
            onItemClickListener.onItemClick(getAdapterPosition(), v);
        }
    }

    public Index2Adapter(ArrayList<Index2Pojo> index2PojoArrayList) {
        this.index2PojoArrayList = index2PojoArrayList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.listview_index2, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Index2Pojo index2Pojo = index2PojoArrayList.get(position);
        holder.textViewStepNo.setText(index2Pojo.getStepNo());
        // A null field leaves the view's current text unchanged, as in Index3Adapter.
        if (index2Pojo.getEntryCondition() != null) {
            // fromHtml parses the markup into spans, so tags show as formatting rather than as
            // literal text.
            holder.textViewEntryCondition.setText(Html.fromHtml(index2Pojo.getEntryCondition()));
        }
        if (index2Pojo.getComments() != null) {
            holder.textViewComments.setText(Html.fromHtml(index2Pojo.getComments()));
        }
    }

    @Override
    public int getItemCount() {
        return index2PojoArrayList.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
