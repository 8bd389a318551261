/*
 * Builds a result whose data lists one ArticlePojo per element of the top-level "articles" array,
 * reusing the status code and JSON object that the base Parser sets up.
 */
package com.quatanor.therapeftikaprotokollasyntagografisis.parsers;

import com.android.volley.NetworkResponse;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.quatanor.therapeftikaprotokollasyntagografisis.pojos.ArticlePojo;
import com.quatanor.therapeftikaprotokollasyntagografisis.pojos.ResponsePojo;

import java.util.ArrayList;

import org.json.JSONArray;

public class ArticleParser extends Parser<ResponsePojo<String>> {

    @Override
    public ResponsePojo parseResponse(NetworkResponse response) throws Exception {

        // Has to run first, as it parses the body into object; a null response throws here from
        // testData.
        ResponsePojo<ArrayList<ArticlePojo>> items = super.parseResponse(response);
        ArrayList<ArticlePojo> data = new ArrayList<>();

        // getJSONArray throws if the key is missing or not an array.
        JSONArray array = object.getJSONArray("articles");
        for(int i = 0; i < array.length(); i++) {

            Gson builder = new GsonBuilder().create();
            ArticlePojo item = builder.fromJson(array.getString(i), ArticlePojo.class);
            data.add(item);
        }

        items.setData(data);

        return items;
    }
}
