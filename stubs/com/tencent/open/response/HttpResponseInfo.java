// Stand-in for the QQ open SDK (com.tencent.tauth:qqopensdk, not served): the answer of one HTTP request of the SDK,
// as the tree's OkHttpResponseAdapter gives it for an OkHttp response.
package com.tencent.open.response;

import java.io.IOException;

public interface HttpResponseInfo {
    /** The body as text; read once and kept. */
    String readBody() throws IOException;

    int getContentLength();

    /** The position of the request in its batch. */
    int getIndex();

    /** The HTTP status code. */
    int getCode();
}
