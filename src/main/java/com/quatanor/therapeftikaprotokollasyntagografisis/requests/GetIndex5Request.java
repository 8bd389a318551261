/*
 * GET request bound to one endpoint and Index5Parser. Optional params are encoded into the query
 * string, and an optional Messenger receives the parsed result under R.id.message_load_data or a
 * caller-chosen id.
 */
package com.quatanor.therapeftikaprotokollasyntagografisis.requests;

import android.os.Messenger;

import com.quatanor.therapeftikaprotokollasyntagografisis.R;
import com.quatanor.therapeftikaprotokollasyntagografisis.parsers.Index5Parser;

import java.util.Map;

public class GetIndex5Request extends CustomRequest<String, Index5Parser> {


    private final static String IP = "http://www.backend.example/api/v1/index5.php";
    private final static int METHOD = Method.GET;

    public GetIndex5Request(Messenger messenger) {
        super(METHOD, IP, messenger, R.id.message_load_data, new Index5Parser());
    }

    /**
     * Without a Messenger, delivery of both result and error is silently skipped.
     */
    public GetIndex5Request() {
        super(METHOD, IP);
    }

    /**
     * An empty map still appends a lone "?" to the URL, while a null map leaves it bare.
     */
    public GetIndex5Request(Map<String, String> params) {
        super(METHOD, IP, params, new Index5Parser());
    }

    public GetIndex5Request(Map<String, String> params, Messenger messenger) {
        super(METHOD, IP, params, messenger, R.id.message_load_data, new Index5Parser());
    }

    public GetIndex5Request(Messenger messenger, int messenger_id) {
        super(METHOD, IP, messenger, messenger_id, new Index5Parser());
    }

    public GetIndex5Request(Map<String, String> params, Messenger messenger, int messenger_id) {
        super(METHOD, IP, params, messenger, messenger_id, new Index5Parser());
    }

}
