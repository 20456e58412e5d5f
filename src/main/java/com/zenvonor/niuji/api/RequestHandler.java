/*
 * Runs a Request's Retrofit call and turns every outcome into data stored on the Request before
 * calling request.done(). A no-network check stops the call before it is sent, and thrown failures
 * map to BaseResult errors with ErrorCodes. Non-2xx responses are parsed for an error message. 2xx
 * bodies are either parsed into the Request's class type (enqueue, through parseResponse) or
 * stored as the raw String (enqueueForStringResult). Every path that sets data calls done() once,
 * while canceled calls end without setting data or calling done().
 */
package com.zenvonor.niuji.api;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.base.NiujiApp;
import com.zenvonor.niuji.bean.pay.PayStringResp;
import com.zenvonor.niuji.utils.JsonUtils;
import com.zenvonor.niuji.utils.NetworkUtil;

import java.io.InterruptedIOException;
import java.lang.reflect.Type;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.text.ParseException;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLHandshakeException;

import okhttp3.ResponseBody;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class RequestHandler {
    /**
     * Fills the request data from a 2xx response and then calls done(). The body is read once into
     * value, which the catch block also reuses as the raw payment string.
     */
    private <T extends BaseResult> void parseResponse(Response<ResponseBody> response, Request request) {
        String value = null;
        try {
            if (response.body() != null) {
                value = response.body().string();
            }
            // An empty body still needs a typed result: the Request's class type is instantiated
            // reflectively, so the listener receives an object of its expected class that carries
            // only the HTTP code.
            if (TextUtils.isEmpty(value)) {
                Type type = request.getClassType();
                if (type != null) {
                    // The cast and newInstance need the type to be a plain Class with an
                    // accessible no-argument constructor. A parameterized type or a failing
                    // constructor lands in the catch block as a parse error, or as a
                    // PayStringResp.
                    Class<?> rawClass = (Class<?>) type;
                    Class cls = Class.forName(rawClass.getName());
                    BaseResult baseResult= (BaseResult) cls.newInstance();
                    baseResult.setStatusCode(response.code());
                    //noinspection unchecked
                    request.setData(baseResult);
                } else {
                    // Without a class type, a bare BaseResult holding only the status code is
                    // stored.
                    BaseResult baseResult = new BaseResult();
                    baseResult.setStatusCode(response.code());
                    request.setData(baseResult);
                }
            } else {
                BaseResult results = JsonUtils.toObject(value, BaseResult.class);
                // Only CODE_OK and CODE_CREATED are parsed into the Request's own type; any other
                // 2xx code with a body gets the generic BaseResult parsed just above.
                if (response.code() == StatusCode.CODE_OK || response.code() == StatusCode.CODE_CREATED) {
                    Gson gson = JsonUtils.getSetting();
                    // A callback without a type argument gets a plain BaseResult, as for an empty body.
                    Type type = request.getClassType() != null ? request.getClassType() : BaseResult.class;
                    //noinspection unchecked
                    BaseResult result = gson.fromJson(value, type);
                    // The HTTP code overwrites the status, so the stored status is always the
                    // transport code.
                    result.setStatusCode(response.code());
                    request.setData(result);
                } else {
                    results.setStatusCode(response.code());
                    request.setData(results);
                }
            }
        } catch (Exception e) {
            //支付接口返回String类型
            Class objClass = request.getGenericClassType();
            // A body that fails to parse is kept as text only when the callback's generic class is
            // PayStringResp; value holds whatever was read before the failure, and the HTTP code
            // is kept.
            if (objClass != null && objClass.getName().equals(PayStringResp.class.getName())) {
                PayStringResp result = new PayStringResp();
                result.setStatusCode(response.code());
                result.setAlipayInfoString(value);
                //noinspection unchecked
                request.setData(result);
            } else {
                // Any other failure in reading, reflection or parsing becomes ERROR_DATA_PARSE,
                // and the HTTP code is dropped.
                BaseResult results = new BaseResult("data_parse_error", NiujiApp.getApp().getString(R.string.network_data_parse_error));
                results.setStatusCode(ErrorCodes.ERROR_DATA_PARSE);
                request.setData(results);
            }
        }
        // Reached on every path through the try/catch, so callers of parseResponse must not call
        // done() themselves.
        request.done();
    }

    /**
     * Sends the call asynchronously. The Request must already hold its Call, and its data ends up
     * as a parsed result or as a BaseResult error.
     */
    public void enqueue(final Request request) {
        // The offline check runs before sending: the call is never enqueued, the error carries
        // ERROR_NO_NETWORK, and done() runs synchronously on the caller's thread.
        if (!NetworkUtil.isNetAvailable(NiujiApp.getApp())) {
            BaseResult data = new BaseResult("no_network_error", NiujiApp.getApp().getString(R.string.network_no_connection));
            data.setStatusCode(ErrorCodes.ERROR_NO_NETWORK);
            request.setData(data);
            request.getCall().cancel();
            request.done();
            return;
        }
        // Callbacks arrive on the main thread when the Call comes from RetrofitManager, whose
        // callback executor posts to the main Looper.
        request.getCall().enqueue(new Callback<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A canceled call ends silently: no data is set and done() is not called, so the
                // listener never hears about it.
                if (call.isCanceled()) {
                    return;
                }
                if ("Canceled".equals(t.getMessage())) {//本地调用cancel导致https异常执行了failure
                    return;
                }
                // Codes below HTTP_SERVER_ERROR pick the request-error text and the rest pick the
                // network-error text. For example, 404 gives network_request_error and 502 gives
                // network_net_error, and the HTTP code is kept as the status.
                if (t instanceof HttpException) {
                    BaseResult result = new BaseResult("network_error", NiujiApp.getApp().getString(((HttpException) t).code() < ErrorCodes.HTTP_SERVER_ERROR ? R.string.network_request_error : R.string.network_net_error));
                    result.setStatusCode(((HttpException) t).code());
                    request.setData(result);
                } else if (t instanceof ConnectException || t instanceof UnknownHostException) {
                    BaseResult result = new BaseResult("connection_error", NiujiApp.getApp().getString(R.string.network_connection_error));
                    result.setStatusCode(ErrorCodes.ERROR_NO_NETWORK);
                    request.setData(result);
                } else if (t instanceof InterruptedIOException) {
                    BaseResult result = new BaseResult("request_timeout_error", NiujiApp.getApp().getString(R.string.network_request_timeout));
                    result.setStatusCode(ErrorCodes.HTTP_REQUEST_TIMEOUT);
                    request.setData(result);
                } else if (t instanceof JsonParseException
                        || t instanceof JSONException
                        || t instanceof ParseException) {
                    //接口返回值无法解析错误
                    BaseResult result = new BaseResult("data_parse_error", NiujiApp.getApp().getString(R.string.network_data_parse_error));
                    result.setStatusCode(ErrorCodes.ERROR_DATA_PARSE);
                    request.setData(result);
                } else if (t instanceof SSLHandshakeException) {
                    //证书出错
                    BaseResult result = new BaseResult("ssl_error", NiujiApp.getApp().getString(R.string.network_SSL_error));
                    // SSLHandshakeException is an IOException but not an InterruptedIOException,
                    // so the timeout branch above cannot catch it first.
                    result.setStatusCode(ErrorCodes.ERROR_SSL);
                    request.setData(result);
                } else {
                    //未知错误
                    BaseResult result = new BaseResult("unknown_error", NiujiApp.getApp().getString(R.string.network_unknown_error));
                    // The status -1000 is not one of the ErrorCodes, which keeps unknown failures
                    // apart from every mapped case.
                    result.setStatusCode(-1000);
                    request.setData(result);
                }
                request.done();
            }

            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                // 2xx responses go to parseResponse, which calls done() itself; only the error
                // branch below calls it here.
                if (response.isSuccessful()) {
                    parseResponse(response, request);
                } else {
                    // With no error body, a generic server_error carrying the HTTP code is stored.
                    if (response.errorBody() == null || TextUtils.isEmpty(response.errorBody().toString())) {
                        BaseResult data = new BaseResult("server_error", NiujiApp.getApp().getString(R.string.network_server_error));
                        data.setStatusCode(response.code());
                        request.setData(data);
                    } else {
                        try {
                            // string() consumes the error body, so it is read once and the text is
                            // reused for both parses.
                            String errorMsg = response.errorBody().string();
                            BaseResult data = JsonUtils.toObject(errorMsg, BaseResult.class);
                            data.setStatusCode(response.code());
                            // For CODE_UNPROCESSABLE, the body is also read as an ErrorResult, and
                            // the first field with a non-empty message list supplies the message.
                            // For example, errors {phone: [taken, short]} gives the message taken.
                            // Which field counts as first follows the map's iteration order.
                            if (response.code() == StatusCode.CODE_UNPROCESSABLE) {
                                ErrorResult errors = JsonUtils.toObject(errorMsg, ErrorResult.class);
                                if (errors.errors != null && !errors.errors.isEmpty()) {
                                    for (Map.Entry<String, List<String>> entry : errors.errors.entrySet()) {
                                        if (entry.getKey() != null && entry.getValue() != null && !entry.getValue().isEmpty()) {
                                            data.setMessage(entry.getValue().get(0));
                                            break;
                                        }
                                    }
                                }
                            }
                            // A response with no usable message still shows text: results becomes
                            // server_error and the message becomes the localized server error.
                            if (TextUtils.isEmpty(data.getMessage())) {
                                data.setResults("server_error");
                                data.setMessage(NiujiApp.getApp().getString(R.string.network_server_error));
                            }
                            request.setData(data);
                        } catch (Exception e) {
                            // Any exception while reading or parsing the error body falls back to
                            // server_error with the HTTP code.
                            BaseResult data = new BaseResult("server_error", NiujiApp.getApp().getString(R.string.network_server_error));
                            data.setStatusCode(response.code());
                            request.setData(data);
                        }
                    }
                    request.done();
                }
            }
        });
    }

    /**
     * Follows the same flow as enqueue, but the Call yields a String, and a 2xx body is stored
     * unparsed as the String that BaseRequestListener.onSuccess casts to. Failures and error
     * bodies map exactly as in enqueue.
     */
    public void enqueueForStringResult(final Request request) {
        if (!NetworkUtil.isNetAvailable(NiujiApp.getApp())) {
            BaseResult data = new BaseResult("no_network_error", NiujiApp.getApp().getString(R.string.network_no_connection));
            data.setStatusCode(ErrorCodes.ERROR_NO_NETWORK);
            request.setData(data);
            request.getCall().cancel();
            request.done();
            return;
        }
        request.getCall().enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (call.isCanceled()) {
                    return;
                }
                if ("Canceled".equals(t.getMessage())) {//本地调用cancel导致https异常执行了failure
                    return;
                }
                if (t instanceof HttpException) {
                    BaseResult result = new BaseResult("network_error", NiujiApp.getApp().getString(((HttpException) t).code() < ErrorCodes.HTTP_SERVER_ERROR ? R.string.network_request_error : R.string.network_net_error));
                    result.setStatusCode(((HttpException) t).code());
                    request.setData(result);
                } else if (t instanceof ConnectException || t instanceof UnknownHostException) {
                    BaseResult result = new BaseResult("connection_error", NiujiApp.getApp().getString(R.string.network_connection_error));
                    result.setStatusCode(ErrorCodes.ERROR_NO_NETWORK);
                    request.setData(result);
                } else if (t instanceof InterruptedIOException) {
                    BaseResult result = new BaseResult("request_timeout_error", NiujiApp.getApp().getString(R.string.network_request_timeout));
                    result.setStatusCode(ErrorCodes.HTTP_REQUEST_TIMEOUT);
                    request.setData(result);
                } else if (t instanceof JsonParseException
                        || t instanceof JSONException
                        || t instanceof ParseException) {
                    //接口返回值无法解析错误
                    BaseResult result = new BaseResult("data_parse_error", NiujiApp.getApp().getString(R.string.network_data_parse_error));
                    result.setStatusCode(ErrorCodes.ERROR_DATA_PARSE);
                    request.setData(result);
                } else if (t instanceof SSLHandshakeException) {
                    //证书出错
                    BaseResult result = new BaseResult("ssl_error", NiujiApp.getApp().getString(R.string.network_SSL_error));
                    result.setStatusCode(ErrorCodes.ERROR_SSL);
                    request.setData(result);
                } else {
                    //未知错误
                    BaseResult result = new BaseResult("unknown_error", NiujiApp.getApp().getString(R.string.network_unknown_error));
                    result.setStatusCode(-1000);
                    request.setData(result);
                }
                request.done();
            }

            @Override
            public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
                // The body is stored as it is, including a null body; the String comes from the
                // ScalarsConverterFactory that RetrofitManager registers first.
                if (response.isSuccessful()) {
                    //noinspection unchecked
                    request.setData(response.body());
                } else {
                    if (response.errorBody() == null || TextUtils.isEmpty(response.errorBody().toString())) {
                        BaseResult data = new BaseResult("server_error", NiujiApp.getApp().getString(R.string.network_server_error));
                        data.setStatusCode(response.code());
                        request.setData(data);
                    } else {
                        try {
                            String errorMsg = response.errorBody().string();
                            BaseResult data = JsonUtils.toObject(errorMsg, BaseResult.class);
                            data.setStatusCode(response.code());
                            if (response.code() == StatusCode.CODE_UNPROCESSABLE) {
                                ErrorResult errors = JsonUtils.toObject(errorMsg, ErrorResult.class);
                                if (errors.errors != null && !errors.errors.isEmpty()) {
                                    for (Map.Entry<String, List<String>> entry : errors.errors.entrySet()) {
                                        if (entry.getKey() != null && entry.getValue() != null && !entry.getValue().isEmpty()) {
                                            data.setMessage(entry.getValue().get(0));
                                            break;
                                        }
                                    }
                                }
                            }
                            if (TextUtils.isEmpty(data.getMessage())) {
                                data.setResults("server_error");
                                data.setMessage(NiujiApp.getApp().getString(R.string.network_server_error));
                            }
                            request.setData(data);
                        } catch (Exception e) {
                            BaseResult data = new BaseResult("server_error", NiujiApp.getApp().getString(R.string.network_server_error));
                            data.setStatusCode(response.code());
                            request.setData(data);
                        }
                    }
                }
                // Unlike in enqueue, done() comes after both branches here, because no parse step
                // calls it.
                request.done();
            }
        });
    }
}
