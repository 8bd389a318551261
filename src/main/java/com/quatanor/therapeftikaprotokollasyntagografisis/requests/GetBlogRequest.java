/*
 * Fixed GET request for the blog endpoint, parsed by ArticleParser; it has no params, so getUrl
 * returns the address unchanged, and the result reaches the Messenger under
 * R.id.message_load_data.
 */
package com.quatanor.therapeftikaprotokollasyntagografisis.requests;

import android.os.Messenger;

import com.quatanor.therapeftikaprotokollasyntagografisis.R;
import com.quatanor.therapeftikaprotokollasyntagografisis.parsers.ArticleParser;

public class GetBlogRequest extends CustomRequest<String, ArticleParser> {


    private final static String IP = "http://www.backend.example/api/v1/blog.php";
    private final static int METHOD = Method.GET;

    public GetBlogRequest(Messenger messenger) {
        super(METHOD,  IP, messenger, R.id.message_load_data, new ArticleParser());
    }

}
