/*
 * Holds a server reply that Gson fills from JSON: a status code, a code, a message and a results
 * string. Request reads the status code to judge success and takes the message as its error text.
 */
package com.zenvonor.niuji.api;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.BufferedSource;

public class BaseResult extends ResponseBody implements Serializable {
    /**
     * Gson reads this from status_code, or from errcode when the reply uses that key instead;
     * Request counts 200 to 299 as success.
     */
    @SerializedName(value = "status_code", alternate = {"errcode"})
    private int statusCode;
    private int code;
    @SerializedName(value = "message", alternate = {"errmsg"})
    private String message;
    private String results;

    public BaseResult() {
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getResults() {
        return results;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResults(String results) {
        this.results = results;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public BaseResult(String results, String message) {
        this.results = results;
        this.message = message;
    }

    /**
     * The ResponseBody overrides report no content: length zero, and a null type and source.
     */
    @Override
    public long contentLength() {
        return 0;
    }

    @Override
    public MediaType contentType() {
        return null;
    }

    @Override
    public BufferedSource source() {
        return null;
    }
}
