/*
 * onCreateView only inflates the layout. onActivityCreated then reads the article out of the
 * arguments and fills the views, which by that point exist for getView to find. Ion fetches the
 * image in the background while the text fields are set at once. Back asks the activity to switch
 * to BlogFragment and returns false.
 */
package com.quatanor.therapeftikaprotokollasyntagografisis.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.koushikdutta.ion.Ion;
import com.quatanor.therapeftikaprotokollasyntagografisis.R;
import com.quatanor.therapeftikaprotokollasyntagografisis.enums.FragmentTypes;
import com.quatanor.therapeftikaprotokollasyntagografisis.pojos.ArticlePojo;

/**
 * Shows the ArticlePojo that BlogFragment passes as ITEM: title, date, image and HTML text.
 */
public class ArticleFragment extends BaseFragment {

    private static final String TAG = "ArticleFragment";

    /**
     * ITEM has to be in the arguments, because prepareUI reads this field without a check.
     */
    private ArticlePojo articlePojo;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_article, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // getArguments must not be null here, so this screen has to be opened with an arguments
        // bundle.
        if(getArguments().containsKey(ITEM)) {
            articlePojo = (ArticlePojo) getArguments().getSerializable(ITEM);
        }

        // Runs here rather than in onCreateView because it finds views through getView, which is
        // set only after onCreateView has returned.
        prepareUI();

    }

    @Override
    public boolean onBackPressed() {
        ACTIVITY.switchContentBack(FragmentTypes.BlogFragment, null);
        return false;
    }

    @Override
    void prepareUI() {

        ((TextView)getView().findViewById(R.id.textViewTitle)).setText(articlePojo.getArticleTitle());
        ((TextView)getView().findViewById(R.id.textViewDate)).setText(articlePojo.getArticleDate());
        // When the article has no text, the view keeps whatever text the layout gave it.
        if(articlePojo.getArticleText() != null)
            ((TextView)getView().findViewById(R.id.textViewArticleText)).setText(Html.fromHtml(articlePojo.getArticleText()));

        // Loaded as BlogAdapter loads a row's image.
        Ion.with((ImageView) getView().findViewById(R.id.imageViewArticleImage))
                .centerCrop()
                .placeholder(R.mipmap.header_opque)
                .error(android.R.drawable.ic_menu_close_clear_cancel)
                .load(articlePojo.getArticleImage());
    }

}
