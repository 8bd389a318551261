/*
 * Binds a list of articles to RecyclerView rows that show the title, the date and an image Ion
 * loads from the article's image value. Each row's view holder listens for taps and reports the
 * adapter position to the listener set on the adapter.
 */
package com.quatanor.therapeftikaprotokollasyntagografisis.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.koushikdutta.ion.Ion;
import com.quatanor.therapeftikaprotokollasyntagografisis.R;
import com.quatanor.therapeftikaprotokollasyntagografisis.listeners.OnItemClickListener;
import com.quatanor.therapeftikaprotokollasyntagografisis.pojos.ArticlePojo;

import java.util.ArrayList;

@SuppressWarnings("unused")
public class BlogAdapter extends RecyclerView.Adapter<BlogAdapter.MyViewHolder> {

  /**
   * Held by reference, so changes to the caller's list show once the adapter is notified.
   */
  private ArrayList<ArticlePojo> articlePojoArrayList;
  private OnItemClickListener onItemClickListener;

  public BlogAdapter(ArrayList<ArticlePojo> articlePojoArrayList) {
    this.articlePojoArrayList = articlePojoArrayList;
  }

  @Override
  public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View itemView = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.listview_articles, parent, false);
    return new MyViewHolder(itemView);
  }

  @Override
  public void onBindViewHolder(MyViewHolder holder, int position) {
    ArticlePojo articlePojo = articlePojoArrayList.get(position);
    holder.textViewTitle.setText(articlePojo.getArticleTitle());
    holder.textViewDate.setText(articlePojo.getArticleDate());

    // Ion centre-crops the image, shows the header placeholder while it loads, and shows the
    // platform close icon if loading fails.
    Ion.with(holder.imageViewArticleImage)
        .centerCrop()
        .placeholder(R.mipmap.header_opque)
        .error(android.R.drawable.ic_menu_close_clear_cancel)
        .load(articlePojo.getArticleImage());

  }

  @Override
  public int getItemCount() {
    return articlePojoArrayList.size();
  }

  /**
   * Rows call this listener without a null check, so set it before rows can be tapped.
   */
  public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
    this.onItemClickListener = onItemClickListener;
  }

  public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public TextView textViewTitle, textViewDate;
    public ImageView imageViewArticleImage;

    public MyViewHolder(View itemView) {
      super(itemView);
      textViewTitle = (TextView) itemView.findViewById(R.id.textViewTitle);
      textViewDate = (TextView) itemView.findViewById(R.id.textViewDate);
      imageViewArticleImage = (ImageView) itemView.findViewById(R.id.imageViewArticleImage);
      itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
      // getAdapterPosition reports the row's current place in the data; it can be
      // RecyclerView.NO_POSITION (-1) if the item was removed and layout has not caught up.
      onItemClickListener.onItemClick(getAdapterPosition(), v);
    }

  }

}
