/*
 * Binds CustomRequest to a GET endpoint whose replies Index2Parser turns into a ResponsePojo.
 * Params, when given, end up in the query string, and a Messenger, when given, receives the
 * result.
 */
package com.quatanor.therapeftikaprotokollasyntagografisis.requests;

import android.os.Messenger;

import com.quatanor.therapeftikaprotokollasyntagografisis.R;
import com.quatanor.therapeftikaprotokollasyntagografisis.parsers.Index2Parser;

import java.util.Map;

public class GetIndex2Request extends CustomRequest<String, Index2Parser> {


    private final static String IP = "http://www.backend.example/api/v1/index2.php";
    private final static int METHOD = Method.GET;

    public GetIndex2Request(Messenger messenger) {
        super(METHOD, IP, messenger, R.id.message_load_data, new Index2Parser());
    }

    /**
     * Nothing is sent back: there is no Messenger, and the URL stays bare.
     */
    public GetIndex2Request() {
        super(METHOD, IP);
    }

    public GetIndex2Request(Map<String, String> params) {
        super(METHOD, IP, params, new Index2Parser());
    }

    public GetIndex2Request(Map<String, String> params, Messenger messenger) {
        super(METHOD, IP, params, messenger, R.id.message_load_data, new Index2Parser());
    }

    /**
     * A custom messenger_id replaces R.id.message_load_data as Message.what, but only for
     * successful replies.
     */
    public GetIndex2Request(Messenger messenger, int messenger_id) {
        super(METHOD, IP, messenger, messenger_id, new Index2Parser());
    }

    public GetIndex2Request(Map<String, String> params, Messenger messenger, int messenger_id) {
        super(METHOD, IP, params, messenger, messenger_id, new Index2Parser());
    }

}
