/*
 * Produces a result whose data lists one Index0Pojo per element of the top-level "categories"
 * array, keeping the status code and parsed object from the base Parser.
 */
package com.quatanor.therapeftikaprotokollasyntagografisis.parsers;

import com.android.volley.NetworkResponse;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.quatanor.therapeftikaprotokollasyntagografisis.pojos.Index0Pojo;
import com.quatanor.therapeftikaprotokollasyntagografisis.pojos.ResponsePojo;

import java.util.ArrayList;

import org.json.JSONArray;

public class Index0Parser extends Parser<ResponsePojo<String>> {

    @Override
    public ResponsePojo parseResponse(NetworkResponse response) throws Exception {

        // Has to run first, as it parses the body into object that the next lines read.
        ResponsePojo<ArrayList<Index0Pojo>> items = super.parseResponse(response);
        ArrayList<Index0Pojo> data = new ArrayList<>();

        JSONArray array = object.getJSONArray("categories");
        for(int i = 0; i < array.length(); i++) {

            Gson builder = new GsonBuilder().create();
            // Each element's JSON text is mapped by Gson, so an empty array yields an empty list.
            Index0Pojo item = builder.fromJson(array.getString(i), Index0Pojo.class);
            data.add(item);
        }

        items.setData(data);

        return items;
    }
}
