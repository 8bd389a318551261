/*
 * Wraps a Volley request so that the reply is parsed by the supplied parser and forwarded as a
 * Message to a Messenger. Volley calls parseNetworkResponse on its worker thread, then calls
 * deliverResponse or deliverError. Both send only when a Messenger was given: the result goes
 * under messengerId and failures go under R.id.message_error. For GET, getUrl appends params to
 * the query string, while getParams hands the same map to Volley for the body of other methods.
 */
package com.quatanor.therapeftikaprotokollasyntagografisis.requests;

import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.quatanor.therapeftikaprotokollasyntagografisis.R;
import com.quatanor.therapeftikaprotokollasyntagografisis.parsers.Parser;
import com.quatanor.therapeftikaprotokollasyntagografisis.pojos.ResponsePojo;
import com.quatanor.therapeftikaprotokollasyntagografisis.utilities.Constants;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

/**
 * Volley request that hands a parsed ResponsePojo back through an optional Messenger. K does the
 * parsing; params build GET query strings and travel as the body of a POST.
 */
public class CustomRequest<T, K extends Parser<ResponsePojo<T>>> extends Request<ResponsePojo<T>> {

    /**
     * Null when the constructor took none; then deliverResponse and deliverError send nothing.
     */
    private Messenger                   messenger;
    /**
     * Becomes Message.what on success, so the receiving Handler can tell which request answered.
     */
    private int                         messengerId;
    /**
     * Null means no query string for GET and no form body for other methods.
     */
    private Map<String, String>         params      = null;
    private K                           parser;

    public CustomRequest(int method, String url) {
        super(method, url, null);
        Log.e("url","url: " + url);
    }


    public CustomRequest(int method, String url, Map<String, String> params, K parser) {
        super(method, url, null);
        this.params = params;
        this.parser = parser;
        Log.e("url","url: " + url);
    }

    public CustomRequest(int method, String url, Messenger messenger, int messengerId, K parser) {
        super(method, url, null);
        this.messenger = messenger;
        this.messengerId = messengerId;
        this.parser = parser;
        Log.e("url","url: " + url);
    }

    public CustomRequest(int method, String url, Map<String, String> params, Messenger messenger, int messengerId, K parser) {
        super(method, url, null);
        this.messenger = messenger;
        this.params = params;
        this.parser = parser;
        this.messengerId = messengerId;
        Log.e("url","url: " + url);
    }

    @Override
    protected Response<ResponsePojo<T>> parseNetworkResponse(NetworkResponse response) {
        ResponsePojo<T> pojo;
        try {
            // Any exception from the parser, checked or not, becomes a ParseError, which Volley
            // routes to deliverError instead of deliverResponse.
            pojo = parser.parseResponse(response);
        } catch (Exception e) {
            e.printStackTrace();
            return Response.error(new ParseError(e));
        }
        // The cache entry is built from the response headers, so Volley caches according to what
        // the server sent.
        return Response.success(pojo, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(ResponsePojo<T> response) {
        try {
            if(messenger!=null){
                Message activityMessage = new Message();
                activityMessage.what = messengerId;
                Bundle data = new Bundle();
                // The receiver reads the parsed pojo back from the Bundle under Constants.RESULTS;
                // putSerializable requires ResponsePojo to be Serializable.
                data.putSerializable(Constants.RESULTS, response);
                activityMessage.setData(data);
                // Messenger.send throws RemoteException when the target Handler no longer exists;
                // here it is only printed.
                messenger.send(activityMessage);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void deliverError(VolleyError error) {
        Log.e("parseNetworkResponse","is " +  error.toString());
        Log.e("Custom Request ", "Error spotted!");


        try {
            if(messenger!=null){
                Message activityMessage = new Message();
                // Errors carry no data and no messengerId, so the receiver cannot tell from the
                // message alone which request failed.
                activityMessage.what = R.id.message_error;
                messenger.send(activityMessage);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected Map<String, String> getParams() {
        // Volley's getBody encodes this map as a form body for methods that send one; for GET the
        // map is used in getUrl instead.
        return params;
    }

    @Override
    public String getUrl() {
        String url = null;

        // GET requests carry their parameters in the query string
        if (getMethod() == Request.Method.GET && params != null) {
            // Example: params {q="a b", n="1"} give "?q=a+b&n=1", in keySet order; an empty but
            // non-null map leaves a bare "?" on the URL.
            String params_str = "?";
            int size = params.size(),i = 0;

            for (String key:params.keySet()){
                try {
                    params_str += key + "=" + URLEncoder.encode(params.get(key),"UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                // keySet has no index, so i is counted against size to put "&" after every pair
                // except the last.
                if(i + 1 != size){
                    params_str += "&";
                }
                i++;
            }
            url = super.getUrl() + params_str;
        } else {
            url = super.getUrl();
        }

        return url;
    }

}
