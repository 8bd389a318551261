/*
 * Fixed GET endpoint parsed by InfoParser. Any params are URL-encoded into the query string, and
 * the parsed result is sent to the Messenger under R.id.message_load_data unless a different id is
 * supplied.
 */
package com.quatanor.therapeftikaprotokollasyntagografisis.requests;

import android.os.Messenger;

import com.quatanor.therapeftikaprotokollasyntagografisis.R;
import com.quatanor.therapeftikaprotokollasyntagografisis.parsers.InfoParser;

import java.util.Map;

public class GetInfoRequest extends CustomRequest<String, InfoParser> {


    private final static String IP = "http://www.backend.example/api/v1/info.php";
    private final static int METHOD = Method.GET;

    public GetInfoRequest(Messenger messenger) {
        super(METHOD, IP, messenger, R.id.message_load_data, new InfoParser());
    }

    /**
     * With no Messenger, neither the result nor an error reaches the caller.
     */
    public GetInfoRequest() {
        super(METHOD, IP);
    }

    public GetInfoRequest(Map<String, String> params) {
        super(METHOD, IP, params, new InfoParser());
    }

    public GetInfoRequest(Map<String, String> params, Messenger messenger) {
        super(METHOD, IP, params, messenger, R.id.message_load_data, new InfoParser());
    }

    /**
     * A distinct messenger_id lets one Handler tell this reply apart from others on success;
     * errors all share R.id.message_error.
     */
    public GetInfoRequest(Messenger messenger, int messenger_id) {
        super(METHOD, IP, messenger, messenger_id, new InfoParser());
    }

    public GetInfoRequest(Map<String, String> params, Messenger messenger, int messenger_id) {
        super(METHOD, IP, params, messenger, messenger_id, new InfoParser());
    }

}
