/*
 * Shows one name per row and sends two kinds of tap. A tap on the row goes to the item listener,
 * and a tap on the row's info button goes to the info listener, each with the row's adapter
 * position.
 */
package com.quatanor.therapeftikaprotokollasyntagografisis.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quatanor.therapeftikaprotokollasyntagografisis.R;
import com.quatanor.therapeftikaprotokollasyntagografisis.listeners.OnInfoClickListener;
import com.quatanor.therapeftikaprotokollasyntagografisis.listeners.OnItemClickListener;
import com.quatanor.therapeftikaprotokollasyntagografisis.pojos.Index0Pojo;

import java.util.ArrayList;

public class Index0Adapter extends RecyclerView.Adapter<Index0Adapter.MyViewHolder> {

  /**
   * Held by reference, not copied.
   */
  private ArrayList<Index0Pojo> index0PojoArrayList;
  private OnItemClickListener onItemClickListener;
  /**
   * Optional: info taps are ignored while it is null, unlike the item listener, which rows call
   * unchecked.
   */
  private OnInfoClickListener onInfoClickListener;

  public Index0Adapter(ArrayList<Index0Pojo> index0PojoArrayList) {
    this.index0PojoArrayList = index0PojoArrayList;
  }

  @Override
  public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Creating the view holder for the adapter
    // Here is where we assign the layout to the view holder
    View itemView = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.listview_index0, parent, false);
    return new MyViewHolder(itemView);
  }

  @Override
  public void onBindViewHolder(MyViewHolder holder, int position) {
    // Only the name is bound; the info button needs no per-row state, since its handler reads the
    // position at tap time.
    Index0Pojo index0Pojo = index0PojoArrayList.get(position);
    holder.name.setText(index0Pojo.getName());
  }

  @Override
  public int getItemCount() {
    return index0PojoArrayList.size();
  }

  public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
    this.onItemClickListener = onItemClickListener;
  }

  public void setOnInfoClickListener(OnInfoClickListener onInfoClickListener) {
    this.onInfoClickListener = onInfoClickListener;
  }

  public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public TextView name;
    public View infoButton;

    public MyViewHolder(View itemView) {
      super(itemView);
      name = (TextView) itemView.findViewById(R.id.textViewName);
      infoButton = itemView.findViewById(R.id.infoButton);
      // Its own click listener makes the info button take the tap, so pressing it does not also
      // fire the row's listener.
      infoButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          if (onInfoClickListener != null) {
            onInfoClickListener.onItemClick(getAdapterPosition(), v);
          }
        }
      });
      itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
      // Same position rule as the info button; this listener must be set before rows are tapped.
      onItemClickListener.onItemClick(getAdapterPosition(), v);
    }
  }


}
