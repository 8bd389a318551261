/*
 * Stores the top-level "info" string of the parsed JSON object as the result's data, after the
 * base Parser sets the status code.
 */
package com.quatanor.therapeftikaprotokollasyntagografisis.parsers;

import com.android.volley.NetworkResponse;
import com.quatanor.therapeftikaprotokollasyntagografisis.pojos.ResponsePojo;

public class InfoParser extends Parser<ResponsePojo<String>> {

    @Override
    public ResponsePojo parseResponse(NetworkResponse response) throws Exception {

        ResponsePojo<String> info = super.parseResponse(response);
        // getString throws if "info" is absent.
        info.setData(object.getString("info"));

        return info;
    }
}
