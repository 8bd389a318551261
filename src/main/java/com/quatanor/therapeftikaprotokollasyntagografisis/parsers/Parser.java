/*
 * Base for response parsers: parseResponse creates an empty ResponsePojo, copies the HTTP status
 * code and parses the body into the protected object field, which subclasses read after calling
 * super.
 */
package com.quatanor.therapeftikaprotokollasyntagografisis.parsers;

import android.util.Log;

import com.android.volley.NetworkResponse;
import com.quatanor.therapeftikaprotokollasyntagografisis.pojos.ResponsePojo;

import org.json.JSONException;
import org.json.JSONObject;
import org.xml.sax.helpers.DefaultHandler;

public abstract class Parser<T> extends DefaultHandler {

    /**
     * Kept between calls, so a body that fails to parse leaves the previous value, or null on
     * first use.
     */
    protected JSONObject object = null;

    public ResponsePojo parseResponse(NetworkResponse response) throws Exception {

        ResponsePojo<T> item = new ResponsePojo<>();

        if(response != null) {

            item.setStatusCode(response.statusCode);
            String responseBody = new String(response.data);
            Log.e("body response", "/" + responseBody + "/");
            if(responseBody != null) {

                try {

                    object = new JSONObject(responseBody);
                } catch (JSONException e) {

                    e.printStackTrace();
                }
            }
        } else {

            // With no response, the base testData always throws.
            testData();
        }

        return item;
    }

    protected void testData() throws Exception {

        throw new Exception("Not implemented yet, this is implemented on json parsers.");
    }
}
