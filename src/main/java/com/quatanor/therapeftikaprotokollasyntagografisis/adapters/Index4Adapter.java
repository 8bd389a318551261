/*
 * Binds a list of Index4Pojo items to RecyclerView rows inflated from the listview_index4 layout,
 * showing each item's atc4 value, active substance and HTML-rendered comments. The adapter keeps
 * the caller's list reference and does not copy it. Each row's view holder forwards taps to the
 * OnItemClickListener registered through setOnItemClickListener, passing the row's adapter
 * position and the tapped view.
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
import com.quatanor.therapeftikaprotokollasyntagografisis.pojos.Index4Pojo;

import java.util.ArrayList;

public class Index4Adapter extends RecyclerView.Adapter<Index4Adapter.MyViewHolder> {

    private ArrayList<Index4Pojo> index4PojoArrayList = null;
    private OnItemClickListener onItemClickListener;

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView textViewIndex4Category, textViewIndex4ActiveSubstance;
        public TextView textViewIndex4Comments;

        public MyViewHolder(View view) {
            super(view);
            textViewIndex4Category = (TextView) view.findViewById(R.id.textViewIndex4Category);
            textViewIndex4ActiveSubstance = (TextView) view.findViewById(R.id.textViewIndex4ActiveSubstance);
            textViewIndex4Comments = (TextView) view.findViewById(R.id.textViewIndex4Comments);

            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Sends the position the holder has in the adapter now, not the one it was bound with,
            // so a tap after items moved still points at the matching list entry.
            onItemClickListener.onItemClick(getAdapterPosition(), v);
        }
    }


    public Index4Adapter(ArrayList<Index4Pojo> index4PojoArrayList) {
        this.index4PojoArrayList = index4PojoArrayList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.listview_index4, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Index4Pojo index4Pojo = index4PojoArrayList.get(position);
        holder.textViewIndex4Category.setText(index4Pojo.getAtc4());
        holder.textViewIndex4ActiveSubstance.setText(index4Pojo.getActiveSubstance());
        // The comments view is found by id and may be absent from the inflated layout, so its text
        // is set only when findViewById returned it; the stored comments are parsed as HTML before
        // display.
        if (holder.textViewIndex4Comments != null)
            holder.textViewIndex4Comments.setText (Html.fromHtml(index4Pojo.getComments()));
    }

    @Override
    public int getItemCount() {
        return index4PojoArrayList.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
