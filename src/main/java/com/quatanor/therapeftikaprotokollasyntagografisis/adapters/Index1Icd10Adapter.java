/*
 * Lists ICD-10 entries with their code, description and English description, and filters them in
 * place by text. The shown list is the caller's own list, which filter clears and refills from
 * itemsCopy, a snapshot taken at construction.
 */
package com.quatanor.therapeftikaprotokollasyntagografisis.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quatanor.therapeftikaprotokollasyntagografisis.R;
import com.quatanor.therapeftikaprotokollasyntagografisis.pojos.Icd10Pojo;

import java.util.ArrayList;

public class Index1Icd10Adapter extends RecyclerView.Adapter<Index1Icd10Adapter.MyViewHolder> {

  private ArrayList<Icd10Pojo> index1Icd10PojoArrayList;
  /**
   * Full set used for filtering; items added to the caller's list after construction are not in it
   * and drop out on the next filter.
   */
  private ArrayList<Icd10Pojo> itemsCopy;

  public Index1Icd10Adapter(ArrayList<Icd10Pojo> index1Icd10PojoArrayList) {
    this.index1Icd10PojoArrayList = index1Icd10PojoArrayList;
    itemsCopy = new ArrayList<>();
    itemsCopy.addAll(index1Icd10PojoArrayList);
  }

  @Override
  public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Creating the view holder for the adapter
    // Here is where we assign the layout to the view holder
    View itemView = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.listview_icd10, parent, false);
    return new MyViewHolder(itemView);
  }

  @Override
  public void onBindViewHolder(final MyViewHolder holder, int position) {
    Icd10Pojo index1Icd10Pojo = index1Icd10PojoArrayList.get(position);
    holder.textViewIndexIcd10.setText(index1Icd10Pojo.getIcd10Code());
    holder.textViewIndex1Description.setText(index1Icd10Pojo.getDescription());
    holder.textViewIndex1DescriptionEn.setText(index1Icd10Pojo.getDescriptionEn());
  }

  @Override
  public int getItemCount() {
    return index1Icd10PojoArrayList.size();
  }

  public class MyViewHolder extends RecyclerView.ViewHolder{
    public TextView textViewIndexIcd10, textViewIndex1Description, textViewIndex1DescriptionEn;

    public MyViewHolder(View itemView) {
      super(itemView);
      textViewIndexIcd10 = (TextView) itemView.findViewById(R.id.textViewIndexIcd10);
      textViewIndex1Description = (TextView) itemView.findViewById(R.id.textViewIndex1Description);
      textViewIndex1DescriptionEn = (TextView) itemView.findViewById(R.id.textViewIndex1DescriptionEn);
    }
  }


  public void filter(String text) {

    // Clearing first makes every call rebuild from the full set, so filters do not stack: typing
    // "ab" after "a" shows the matches for "ab" among all items, not only among those shown.
    index1Icd10PojoArrayList.clear();
    // Empty text restores every item; text must not be null, since isEmpty is called on it.
    if (text.isEmpty()) {
      index1Icd10PojoArrayList.addAll(itemsCopy);
    } else {
      // Lowercasing both sides makes the match case-insensitive: "j45" and "J45" both match a code
      // "J45.0", and so does a substring of either description.
      text = text.toLowerCase();
      for (Icd10Pojo item : itemsCopy) {
        if (item.getIcd10Code().toLowerCase().contains(text) || item.getDescription().toLowerCase().contains(text) || item.getDescriptionEn().toLowerCase().contains(text)) {
          index1Icd10PojoArrayList.add(item);
        }

      }
    }
    notifyDataSetChanged();
  }

}
