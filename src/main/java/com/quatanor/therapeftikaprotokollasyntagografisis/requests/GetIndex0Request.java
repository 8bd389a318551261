/*
 * Binds CustomRequest to one POST endpoint parsed by Index0Parser, with constructors for each
 * combination of optional params, Messenger and message id.
 */
package com.quatanor.therapeftikaprotokollasyntagografisis.requests;

import android.os.Messenger;

import com.quatanor.therapeftikaprotokollasyntagografisis.R;
import com.quatanor.therapeftikaprotokollasyntagografisis.parsers.Index0Parser;

import java.util.Map;

/**
 * Fixed endpoint using POST, so getUrl never appends params to the query string; they travel in
 * the body. Constructors without messenger_id report under R.id.message_load_data.
 */
public class GetIndex0Request extends CustomRequest<String, Index0Parser> {


    private final static String IP = "http://www.backend.example/api/v1/index0.php";
    private final static int METHOD = Method.POST;

    public GetIndex0Request(Messenger messenger) {
        super(METHOD, IP, messenger, R.id.message_load_data, new Index0Parser());
    }

    /**
     * Without a Messenger, the parsed reply and any error are dropped after Volley delivers them.
     */
    public GetIndex0Request() {
        super(METHOD, IP);
    }

    /**
     * Params are sent as the form body, but with no Messenger the reply goes nowhere.
     */
    public GetIndex0Request(Map<String, String> params) {
        super(METHOD, IP, params, new Index0Parser());
    }

    public GetIndex0Request(Map<String, String> params, Messenger messenger) {
        super(METHOD, IP, params, messenger, R.id.message_load_data, new Index0Parser());
    }

    /**
     * A custom messenger_id lets several of these requests share one Handler and still be told
     * apart on success; errors all arrive as R.id.message_error.
     */
    public GetIndex0Request(Messenger messenger, int messenger_id) {
        super(METHOD, IP, messenger, messenger_id, new Index0Parser());
    }

    public GetIndex0Request(Map<String, String> params, Messenger messenger, int messenger_id) {
        super(METHOD, IP, params, messenger, messenger_id, new Index0Parser());
    }

}
