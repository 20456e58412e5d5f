/*
 * Wraps an OkHttp Response as an HttpResponseInfo. It takes the status code and body length once,
 * in the constructor. The body text is read only on the first readBody call and cached after that.
 * The index is stored exactly as passed in.
 */
package com.tencent.open.response;

import java.io.IOException;

import okhttp3.Response;
import okhttp3.ResponseBody;

class OkHttpResponseAdapter implements HttpResponseInfo {
    private Response response;
    private String bodyText = null;
    private int code;
    /**
     * Stays 0 when the response has no body. Otherwise it holds OkHttp's contentLength cast to
     * int, which is -1 when the length is unknown.
     */
    private int contentLength = 0;
    private int index;

    public OkHttpResponseAdapter(Response response, int index) {
        this.response = response;
        this.index = index;
        this.code = this.response.code();
        ResponseBody result = this.response.body();
        if (result != null) {
            this.contentLength = (int) result.contentLength();
        }
    }

    @Override
    public String readBody() throws IOException {
        // The text is cached because an OkHttp body can be consumed only once, so later calls
        // return the stored string instead of reading again.
        if (this.bodyText == null) {
            ResponseBody result = this.response.body();
            if (result != null) {
                this.bodyText = result.string();
            }
            // A missing body becomes the empty string, so callers never get null and the body is
            // not looked up again.
            if (this.bodyText == null) {
                this.bodyText = "";
            }
        }
        return this.bodyText;
    }

    @Override
    public int getContentLength() {
        return this.contentLength;
    }

    @Override
    public int getIndex() {
        return this.index;
    }

    @Override
    public int getCode() {
        return this.code;
    }

    @Override
    public String toString() {
        return new StringBuilder(getClass().getSimpleName()).append('@').append(hashCode()).append(this.bodyText).append(this.code).append(this.index).append(this.contentLength).toString();
    }
}
