package com.quatanor.therapeftikaprotokollasyntagografisis.pojos;

import java.io.Serializable;

/**
 * A parsed answer: the HTTP status code and the data that the parser made of the body.
 */
public class ResponsePojo<T> implements Serializable {

    private int statusCode;

    private T data;

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
