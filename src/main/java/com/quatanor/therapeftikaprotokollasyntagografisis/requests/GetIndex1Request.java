/*
 * Binds CustomRequest to a GET endpoint parsed by Index1Parser. getUrl URL-encodes any params into
 * the query string, and the parsed result goes to the Messenger under the given id or under
 * R.id.message_load_data.
 */
package com.quatanor.therapeftikaprotokollasyntagografisis.requests;

import android.os.Messenger;

import com.quatanor.therapeftikaprotokollasyntagografisis.R;
import com.quatanor.therapeftikaprotokollasyntagografisis.parsers.Index1Parser;

import java.util.Map;

public class GetIndex1Request extends CustomRequest<String, Index1Parser> {


    private final static String IP = "http://www.backend.example/api/v1/index1.php";
    private final static int METHOD = Method.GET;

    public GetIndex1Request(Messenger messenger) {
        super(METHOD, IP, messenger, R.id.message_load_data, new Index1Parser());
    }

    /**
     * No params and no Messenger: the request runs, but nothing is delivered back.
     */
    public GetIndex1Request() {
        super(METHOD, IP);
    }

    /**
     * For example, {id=7} fetches the endpoint with "?id=7" appended.
     */
    public GetIndex1Request(Map<String, String> params) {
        super(METHOD, IP, params, new Index1Parser());
    }

    public GetIndex1Request(Map<String, String> params, Messenger messenger) {
        super(METHOD, IP, params, messenger, R.id.message_load_data, new Index1Parser());
    }

    public GetIndex1Request(Messenger messenger, int messenger_id) {
        super(METHOD, IP, messenger, messenger_id, new Index1Parser());
    }

    public GetIndex1Request(Map<String, String> params, Messenger messenger, int messenger_id) {
        super(METHOD, IP, params, messenger, messenger_id, new Index1Parser());
    }

}
