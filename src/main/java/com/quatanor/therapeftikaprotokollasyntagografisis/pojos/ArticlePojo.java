/*
 * Holds one article as Gson reads it, with the JSON keys title, date, image and text mapped onto
 * the fields. It is Serializable, so ArticleFragment can receive it whole as a bundle argument.
 */
package com.quatanor.therapeftikaprotokollasyntagografisis.pojos;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ArticlePojo implements Serializable {

    @SerializedName("title")
    private String articleTitle;

    @SerializedName("date")
    private String articleDate;

    /**
     * The image's URL, loaded by Ion.
     */
    @SerializedName("image")
    private String articleImage;

    /**
     * HTML.
     */
    @SerializedName("text")
    private String articleText;

    public String getArticleTitle() {
        return articleTitle;
    }

    public String getArticleDate() {
        return articleDate;
    }

    public String getArticleImage() {
        return articleImage;
    }

    public String getArticleText() {
        return articleText;
    }
}
