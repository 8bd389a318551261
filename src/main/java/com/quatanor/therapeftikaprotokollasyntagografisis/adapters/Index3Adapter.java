/*
 * Lists entries with an entry condition and comments, both rendered from HTML, with the comments
 * collapsed to zero lines at first. A row's More button animates the comments open and swaps to
 * Less, which animates them shut again. Binding resets each row to the collapsed state. Taps
 * elsewhere on the row go to the item listener with the adapter position.
 */
package com.quatanor.therapeftikaprotokollasyntagografisis.adapters;

import android.animation.ObjectAnimator;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quatanor.therapeftikaprotokollasyntagografisis.R;
import com.quatanor.therapeftikaprotokollasyntagografisis.listeners.OnItemClickListener;
import com.quatanor.therapeftikaprotokollasyntagografisis.listeners.OnMoreClickListener;
import com.quatanor.therapeftikaprotokollasyntagografisis.pojos.Index3Pojo;

import java.util.ArrayList;

public class Index3Adapter extends RecyclerView.Adapter<Index3Adapter.MyViewHolder> {

  private ArrayList<Index3Pojo> index3PojoArrayList;
  private OnItemClickListener onItemClickListener;
  private OnMoreClickListener onMoreClickListener;

  public Index3Adapter(ArrayList<Index3Pojo> index3PojoArrayList) {
    this.index3PojoArrayList = index3PojoArrayList;
  }

  @Override
  public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Creating the view holder for the adapter
    // Here is where we assign the layout to the view holder
    View itemView = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.listview_index3, parent, false);
    return new MyViewHolder(itemView);
  }

  @Override
  public void onBindViewHolder(MyViewHolder holder, int position) {
    Index3Pojo index3Pojo = index3PojoArrayList.get(position);
    // A null field empties the view, so a recycled row keeps no text of the row it showed before.
    if (index3Pojo.getEntryCondition() != null) {
      // Html.fromHtml turns the markup into styled text, so tags show as formatting, not as
      // literal text.
      holder.name.setText(Html.fromHtml(index3Pojo.getEntryCondition()));
    } else {
      holder.name.setText("");
    }
    if (index3Pojo.getComments() != null) {
      holder.comments.setText(Html.fromHtml(index3Pojo.getComments()));
    } else {
      holder.comments.setText("");
    }
    // A recycled row starts shut, as the layout does.
    holder.comments.setMaxLines(0);
    // The buttons match the shut state, so a recycled row that was expanded does not show Less
    // over closed comments.
    holder.buttonMore.setVisibility(View.VISIBLE);
    holder.buttonLess.setVisibility(View.GONE);
  }

  @Override
  public int getItemCount() {
    return index3PojoArrayList.size();
  }

  public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
    this.onItemClickListener = onItemClickListener;
  }

  public void setOnMoreClickListener(OnMoreClickListener onMoreClickListener) {
    this.onMoreClickListener = onMoreClickListener;
  }

  public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public TextView name, comments;
    public View buttonMore, buttonLess;

    public MyViewHolder(View itemView) {
      super(itemView);
      name = (TextView) itemView.findViewById(R.id.textViewEntryCondition);
      comments = (TextView) itemView.findViewById(R.id.textViewComments);
      buttonMore = itemView.findViewById(R.id.buttonMore);
      buttonLess = itemView.findViewById(R.id.buttonLess);
      // The expanded state lives only in the views, not in the data, so a row scrolled away and
      // back is shut again by onBindViewHolder.
      buttonMore.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // The comments grow to their full line count; for example, five lines animate maxLines
          // from 0 to 5 over 200 ms.
          expandTextView(comments);
          buttonMore.setVisibility(View.GONE);
          buttonLess.setVisibility(View.VISIBLE);
        }
      });
      buttonLess.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          collapseTextView(comments, 0);
          buttonMore.setVisibility(View.VISIBLE);
          buttonLess.setVisibility(View.GONE);
        }
      });

      itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
          // Rows call the item listener without a null check, so it must be set before rows are
          // tapped.
          onItemClickListener.onItemClick(getAdapterPosition(), v);
    }
  }

  /**
   * With one value, ObjectAnimator takes the start from the current maxLines and applies each step
   * through setMaxLines.
   */
  private void expandTextView(TextView tv) {
    ObjectAnimator animation = ObjectAnimator.ofInt(tv, "maxLines", tv.getLineCount());
    animation.setDuration(200).start();
  }

  /**
   * numLines is the end value; 0 hides every line, matching the state set in onBindViewHolder.
   */
  private void collapseTextView(TextView tv, int numLines) {
    ObjectAnimator animation = ObjectAnimator.ofInt(tv, "maxLines", numLines);
    animation.setDuration(200).start();
  }

}
