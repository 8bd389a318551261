/*
 * Shows Index5Pojo items as rows of the listview_index5 layout with their eof code, name and
 * posotitaDrastikis value, and lets the list be narrowed by name. The list passed to the
 * constructor is the one displayed and is used directly, while setItemsCopy takes a separate
 * snapshot. filter rebuilds the displayed list from that snapshot, so filtering has no effect
 * until setItemsCopy has been called.
 */
package com.quatanor.therapeftikaprotokollasyntagografisis.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quatanor.therapeftikaprotokollasyntagografisis.R;
import com.quatanor.therapeftikaprotokollasyntagografisis.pojos.Index5Pojo;

import java.util.ArrayList;

public class Index5Adapter extends RecyclerView.Adapter<Index5Adapter.MyViewHolder> {

    /**
     * index5PojoArrayList is what getItemCount and onBindViewHolder read; itemsCopy stays null
     * until setItemsCopy runs, and after that it is the full set that filter draws from.
     */
    private ArrayList<Index5Pojo> index5PojoArrayList = null, itemsCopy;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView textViewIndex5Eof, textViewIndex5Name;
        public TextView textViewIndex5Quantity;

        public MyViewHolder(View view) {
            super(view);
            textViewIndex5Eof = (TextView) view.findViewById(R.id.textViewIndex5Eof);
            textViewIndex5Name = (TextView) view.findViewById(R.id.textViewIndex5Name);
            textViewIndex5Quantity = (TextView) view.findViewById(R.id.textViewIndex5Quantity);
        }
    }


    public Index5Adapter(ArrayList<Index5Pojo> index5PojoArrayList) {
        this.index5PojoArrayList = index5PojoArrayList;
    }

    public void setItemsCopy (ArrayList<Index5Pojo> index5PojoArrayList) {
        itemsCopy = new ArrayList<>();
        itemsCopy.addAll(index5PojoArrayList);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.listview_index5, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Index5Pojo index5Pojo = index5PojoArrayList.get(position);
        holder.textViewIndex5Eof.setText(index5Pojo.getEofCode());
        holder.textViewIndex5Name.setText(index5Pojo.getName());
        holder.textViewIndex5Quantity.setText(index5Pojo.getPosotitaDrastikis());
    }

    @Override
    public int getItemCount() {
        return index5PojoArrayList.size();
    }

    // Filters the shown items by name, case-insensitively
    public void filter(String charText) {
        if (itemsCopy != null) {
            // Clearing first makes entries that no longer match disappear; because this is the
            // caller's own list, the caller sees the same changes.
            index5PojoArrayList.clear();
            if (charText.isEmpty()) {
                index5PojoArrayList.addAll(itemsCopy);
            } else {
                // For example, the text "PAN" becomes "pan", which keeps an item named "Panadol"
                // and drops one named "Depon".
                final String filterPattern = charText.toLowerCase();
                for (Index5Pojo index5Pojo : itemsCopy) {
                    if (index5Pojo.getName().toLowerCase().contains(filterPattern)) {
                        index5PojoArrayList.add(index5Pojo);
                    }
                }
            }
            notifyDataSetChanged();
        }
    }
}
