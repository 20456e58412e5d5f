/*
 * Builds and sends HTTP requests through one lazily created service shared by the whole app. A
 * caller gets a RequestBuilder from build or with, sets the method and URL, params, headers,
 * callback and loading options, then calls start. start picks one private helper from the method,
 * the media type and whether a LoadingView or a BaseViewModel was supplied. Each helper gets a
 * Call from the service and passes it to one of four enqueue methods. These wrap the Call in a
 * Request, start it and return it so the caller can keep hold of it.
 */
package com.zenvonor.niuji.api;

import androidx.annotation.NonNull;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.base.NiujiApp;
import com.zenvonor.niuji.utils.JsonUtils;
import com.zenvonor.niuji.utils.LogUtils;
import com.zenvonor.niuji.viewmodel.base.BaseViewModel;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;

public class RetrofitHelper {
    /**
     * Volatile so that the double-checked locking in getOrCreateInstance never hands another
     * thread a reference to a half-built helper.
     */
    private static volatile RetrofitHelper instance;
    /**
     * Header name under which replaceHost stores a host; it is sent to the service along with the
     * other headers.
     */
    public static final String REPLACE_BASE_URL_HEADER = "header_replace_base_url";
    /**
     * Created once in the constructor and reused by every helper method, so all requests share one
     * service proxy.
     */
    private final RetrofitApi service;

    /**
     * Mutable, fluent collector of one request's settings; every setter returns this, and nothing
     * is sent until start is called, which must come after one of get, post, put or delete because
     * start branches on the method.
     */
    public static class RequestBuilder {
        private METHOD method;
        private MEDIA_TYPE mediaType;
        /**
         * False unless notDismissLoadingWhenSuccess is called; it is handed unchanged to Request.
         */
        private boolean keepLoadingWhenSuccess;
        private LoadingView listener;
        private Map<String, Object> params;
        private Map<String, String> headers;
        private BaseResponseCallback callback;
        private BaseRequestListener stringCallback;
        private BaseViewModel viewModel;
        private String url;
        /**
         * Stays null unless showLoading is called; both showLoading overloads store a non-null
         * value, so Request receives a non-null message whenever loading was asked for.
         */
        private String loadingMessage;

        /**
         * Defaults to form encoding and empty maps, so param and header can be called at once
         * without null checks.
         */
        public RequestBuilder(LoadingView listener) {
            this.mediaType = MEDIA_TYPE.FORM;
            this.listener = listener;
            this.params = new HashMap<>();
            this.headers = new HashMap<>();
        }

        public RequestBuilder replaceHost(@NonNull String host) {
            this.headers.put(REPLACE_BASE_URL_HEADER, host);
            return this;
        }

        public RequestBuilder(BaseViewModel viewModel) {
            // The cast picks the LoadingView constructor, since a bare null would match both
            // constructors; the listener stays null, so start routes to the view-model branches.
            this((LoadingView) null);
            this.viewModel = viewModel;
        }

        public RequestBuilder showLoading() {
            this.loadingMessage = "";
            return this;
        }

        /**
         * A null message is treated the same as the no-argument overload.
         */
        public RequestBuilder showLoading(String message) {
            if (message == null) {
                this.loadingMessage = "";
            } else {
                this.loadingMessage = message;
            }
            return this;
        }

        public RequestBuilder notDismissLoadingWhenSuccess() {
            this.keepLoadingWhenSuccess = true;
            return this;
        }

        /**
         * Used by every branch of start except the form POST with a listener and a string
         * callback.
         */
        public RequestBuilder callback(BaseResponseCallback callback) {
            this.callback = callback;
            return this;
        }

        /**
         * Read only by start's form-encoded POST branch with a LoadingView; for GET, JSON, PUT,
         * DELETE or view-model requests it is ignored.
         */
        public RequestBuilder callbackForStringResult(BaseRequestListener stringCallback) {
            this.stringCallback = stringCallback;
            return this;
        }

        /**
         * Later keys overwrite earlier ones, including one stored by replaceHost, so call order
         * decides which value is sent; a null map makes HashMap.putAll throw NullPointerException.
         */
        public RequestBuilder headerAll(Map<String, String> headers) {
            this.headers.putAll(headers);
            return this;
        }

        public RequestBuilder header(String key, String value) {
            this.headers.put(key, value);
            return this;
        }

        /**
         * Same overwrite rule as headerAll: a key added twice keeps the last value.
         */
        public RequestBuilder paramAll(Map<String, Object> params) {
            this.params.putAll(params);
            return this;
        }

        /**
         * Values are left as Objects and are serialized only in start, for logging and for JSON
         * bodies.
         */
        public RequestBuilder param(String key, Object value) {
            this.params.put(key, value);
            return this;
        }

        public RequestBuilder mediaType(MEDIA_TYPE mediaType) {
            this.mediaType = mediaType;
            return this;
        }

        /**
         * Each of the four verb setters overwrites both the method and the URL, so only the last
         * one called before start takes effect.
         */
        public RequestBuilder get(String url) {
            this.method = METHOD.GET;
            this.url = url;
            return this;
        }

        public RequestBuilder post(String url) {
            this.method = METHOD.POST;
            this.url = url;
            return this;
        }

        public RequestBuilder put(String url) {
            this.method = METHOD.PUT;
            this.url = url;
            return this;
        }

        public RequestBuilder delete(String url) {
            this.method = METHOD.DELETE;
            this.url = url;
            return this;
        }

        @Deprecated
        private RequestBuilder prepare() {
            return this;
        }

        /**
         * Branch order matters: GET is checked first and ignores the media type; otherwise JSON
         * beats form encoding; within each, a LoadingView beats a view model, and with neither the
         * plain helper is used. For example, a view-model builder after post("x") and
         * mediaType(JSON) ends in postWithBodyViewModel.
         */
        public Request start() {
            prepare();
            // Serialized once and reused below as the JSON body, so the logged text is exactly
            // what a JSON request sends.
            String printParam = JsonUtils.toJsonString(this.params);
            LogUtils.printJson(NiujiApp.getApp().getString(R.string.app_name), printParam, "requestParams");
            // GET always sends the params map through the service's map-based get, whatever media
            // type was set.
            if (this.method == METHOD.GET) {
                if (this.listener != null) {
                    return RetrofitHelper.getInstance().getWithCallback(this.url, this.headers, this.params, this.listener, this.callback, this.loadingMessage, this.keepLoadingWhenSuccess);
                } else if (this.viewModel != null) {
                    return RetrofitHelper.getInstance().getWithViewModel(this.url, this.headers, this.params, this.viewModel, this.callback, this.loadingMessage, this.keepLoadingWhenSuccess);
                } else {
                    return RetrofitHelper.getInstance().getRequest(this.url, this.headers, this.params, this.callback);
                }
            } else if (this.mediaType == MEDIA_TYPE.JSON) {
                // Built before the verb is checked, because POST, PUT and DELETE JSON requests all
                // share the same body.
                RequestBody body = RequestBody.create(MediaType.parse("application/json"), printParam);
                if (this.method == METHOD.POST) {
                    if (this.listener != null) {
                        return RetrofitHelper.getInstance().postWithBodyCallback(this.url, this.headers, body, this.listener, this.callback, this.loadingMessage, this.keepLoadingWhenSuccess);
                    } else if (this.viewModel != null) {
                        return RetrofitHelper.getInstance().postWithBodyViewModel(this.url, this.headers, body, this.viewModel, this.callback, this.loadingMessage, this.keepLoadingWhenSuccess);
                    } else {
                        return RetrofitHelper.getInstance().postWithBody(this.url, this.headers, body, this.callback);
                    }
                } else if (this.method == METHOD.PUT) {
                    if (this.listener != null) {
                        return RetrofitHelper.getInstance().putWithBodyCallback(this.url, this.headers, body, this.listener, this.callback, this.loadingMessage, this.keepLoadingWhenSuccess);
                    } else if (this.viewModel != null) {
                        return RetrofitHelper.getInstance().putWithBodyViewModel(this.url, this.headers, body, this.viewModel, this.callback, this.loadingMessage, this.keepLoadingWhenSuccess);
                    } else {
                        return RetrofitHelper.getInstance().putWithBody(this.url, this.headers, body, this.callback);
                    }
                } else if (this.listener != null) {
                    return RetrofitHelper.getInstance().deleteWithBodyCallback(this.url, this.headers, body, this.listener, this.callback, this.loadingMessage, this.keepLoadingWhenSuccess);
                } else if (this.viewModel != null) {
                    return RetrofitHelper.getInstance().deleteWithBodyViewModel(this.url, this.headers, body, this.viewModel, this.callback, this.loadingMessage, this.keepLoadingWhenSuccess);
                } else {
                    return RetrofitHelper.getInstance().deleteWithBody(this.url, this.headers, body, this.callback);
                }
            } else if (this.method == METHOD.POST) {
                if (this.listener != null) {
                    // Only this branch can return a raw string result; a string callback set on
                    // any other kind of request goes unused.
                    if (this.stringCallback != null) {
                        return RetrofitHelper.getInstance().postForStringResultWithCallback(this.url, this.headers, this.params, this.listener, this.stringCallback, this.loadingMessage, this.keepLoadingWhenSuccess);
                    }
                    return RetrofitHelper.getInstance().postWithCallback(this.url, this.headers, this.params, this.listener, this.callback, this.loadingMessage, this.keepLoadingWhenSuccess);
                } else if (this.viewModel != null) {
                    return RetrofitHelper.getInstance().postWithViewModel(this.url, this.headers, this.params, this.viewModel, this.callback, this.loadingMessage, this.keepLoadingWhenSuccess);
                } else {
                    return RetrofitHelper.getInstance().postRequest(this.url, this.headers, this.params, this.callback);
                }
            } else if (this.method == METHOD.PUT) {
                if (this.listener != null) {
                    return RetrofitHelper.getInstance().putWithCallback(this.url, this.headers, this.params, this.listener, this.callback, this.loadingMessage, this.keepLoadingWhenSuccess);
                } else if (this.viewModel != null) {
                    return RetrofitHelper.getInstance().putWithViewModel(this.url, this.headers, this.params, this.viewModel, this.callback, this.loadingMessage, this.keepLoadingWhenSuccess);
                } else {
                    return RetrofitHelper.getInstance().putRequest(this.url, this.headers, this.params, this.callback);
                }
            } else if (this.listener != null) {
                return RetrofitHelper.getInstance().deleteWithCallback(this.url, this.headers, this.params, this.listener, this.callback, this.loadingMessage, this.keepLoadingWhenSuccess);
            } else {
                if (this.viewModel != null) {
                    return RetrofitHelper.getInstance().deleteWithViewModel(this.url, this.headers, this.params, this.viewModel, this.callback, this.loadingMessage, this.keepLoadingWhenSuccess);
                }
                return RetrofitHelper.getInstance().deleteRequest(this.url, this.headers, this.params, this.callback);
            }
        }
    }

    /**
     * How start sends non-GET params: FORM passes the map itself, JSON sends the serialized map as
     * a request body.
     */
    public enum MEDIA_TYPE {
        FORM,
        JSON
    }

    public enum METHOD {
        GET,
        POST,
        PUT,
        DELETE
    }

    /**
     * Private so that getOrCreateInstance is the only caller; RetrofitManager builds the
     * RetrofitApi proxy once here.
     */
    private RetrofitHelper() {
        this.service = RetrofitManager.getInstance().create(RetrofitApi.class);
    }

    /**
     * The only helper whose Request delivers its result to a BaseRequestListener instead of a
     * BaseResponseCallback.
     */
    private Request postForStringResultWithCallback(String url, Map<String, String> headers, Map<String, Object> params, LoadingView listener, BaseRequestListener callback, String loadingMessage, boolean keepLoadingWhenSuccess) {
        return enqueueForStringResult(listener, this.service.postForStringResult(url, headers, params), callback, loadingMessage, keepLoadingWhenSuccess);
    }

    /**
     * Helpers from here through deleteWithBodyCallback pair one service method with
     * enqueueWithCallback, so their Request is tied to a LoadingView.
     */
    private Request getWithCallback(String url, Map<String, String> headers, Map<String, Object> params, LoadingView listener, BaseResponseCallback callback, String loadingMessage, boolean keepLoadingWhenSuccess) {
        return enqueueWithCallback(listener, this.service.get(url, headers, params), callback, loadingMessage, keepLoadingWhenSuccess);
    }

    private Request putWithCallback(String url, Map<String, String> headers, Map<String, Object> params, LoadingView listener, BaseResponseCallback callback, String loadingMessage, boolean keepLoadingWhenSuccess) {
        return enqueueWithCallback(listener, this.service.put(url, headers, params), callback, loadingMessage, keepLoadingWhenSuccess);
    }

    private Request deleteWithCallback(String url, Map<String, String> headers, Map<String, Object> params, LoadingView listener, BaseResponseCallback callback, String loadingMessage, boolean keepLoadingWhenSuccess) {
        return enqueueWithCallback(listener, this.service.delete(url, headers, params), callback, loadingMessage, keepLoadingWhenSuccess);
    }

    private Request postWithCallback(String url, Map<String, String> headers, Map<String, Object> params, LoadingView listener, BaseResponseCallback callback, String loadingMessage, boolean keepLoadingWhenSuccess) {
        return enqueueWithCallback(listener, this.service.post(url, headers, params), callback, loadingMessage, keepLoadingWhenSuccess);
    }

    private Request postWithBodyCallback(String url, Map<String, String> headers, RequestBody body, LoadingView listener, BaseResponseCallback callback, String loadingMessage, boolean keepLoadingWhenSuccess) {
        return enqueueWithCallback(listener, this.service.post(url, headers, body), callback, loadingMessage, keepLoadingWhenSuccess);
    }

    private Request putWithBodyCallback(String url, Map<String, String> headers, RequestBody body, LoadingView listener, BaseResponseCallback callback, String loadingMessage, boolean keepLoadingWhenSuccess) {
        return enqueueWithCallback(listener, this.service.put(url, headers, body), callback, loadingMessage, keepLoadingWhenSuccess);
    }

    private Request deleteWithBodyCallback(String url, Map<String, String> headers, RequestBody body, LoadingView listener, BaseResponseCallback callback, String loadingMessage, boolean keepLoadingWhenSuccess) {
        return enqueueWithCallback(listener, this.service.delete(url, headers, body), callback, loadingMessage, keepLoadingWhenSuccess);
    }

    /**
     * Helpers from here through deleteWithBodyViewModel use enqueueWithViewModel, so their Request
     * is tied to the view model instead of a LoadingView.
     */
    private Request getWithViewModel(String url, Map<String, String> headers, Map<String, Object> params, BaseViewModel viewModel, BaseResponseCallback callback, String loadingMessage, boolean keepLoadingWhenSuccess) {
        return enqueueWithViewModel(viewModel, this.service.get(url, headers, params), callback, loadingMessage, keepLoadingWhenSuccess);
    }

    private Request putWithViewModel(String url, Map<String, String> headers, Map<String, Object> params, BaseViewModel viewModel, BaseResponseCallback callback, String loadingMessage, boolean keepLoadingWhenSuccess) {
        return enqueueWithViewModel(viewModel, this.service.put(url, headers, params), callback, loadingMessage, keepLoadingWhenSuccess);
    }

    private Request deleteWithViewModel(String url, Map<String, String> headers, Map<String, Object> params, BaseViewModel viewModel, BaseResponseCallback callback, String loadingMessage, boolean keepLoadingWhenSuccess) {
        return enqueueWithViewModel(viewModel, this.service.delete(url, headers, params), callback, loadingMessage, keepLoadingWhenSuccess);
    }

    private Request postWithViewModel(String url, Map<String, String> headers, Map<String, Object> params, BaseViewModel viewModel, BaseResponseCallback callback, String loadingMessage, boolean keepLoadingWhenSuccess) {
        return enqueueWithViewModel(viewModel, this.service.post(url, headers, params), callback, loadingMessage, keepLoadingWhenSuccess);
    }

    private Request postWithBodyViewModel(String url, Map<String, String> headers, RequestBody body, BaseViewModel viewModel, BaseResponseCallback callback, String loadingMessage, boolean keepLoadingWhenSuccess) {
        return enqueueWithViewModel(viewModel, this.service.post(url, headers, body), callback, loadingMessage, keepLoadingWhenSuccess);
    }

    private Request putWithBodyViewModel(String url, Map<String, String> headers, RequestBody body, BaseViewModel viewModel, BaseResponseCallback callback, String loadingMessage, boolean keepLoadingWhenSuccess) {
        return enqueueWithViewModel(viewModel, this.service.put(url, headers, body), callback, loadingMessage, keepLoadingWhenSuccess);
    }

    private Request deleteWithBodyViewModel(String url, Map<String, String> headers, RequestBody body, BaseViewModel viewModel, BaseResponseCallback callback, String loadingMessage, boolean keepLoadingWhenSuccess) {
        return enqueueWithViewModel(viewModel, this.service.delete(url, headers, body), callback, loadingMessage, keepLoadingWhenSuccess);
    }

    /**
     * Helpers from here through deleteRequest use enqueue, which builds a Request with no loading
     * settings at all.
     */
    private Request postWithBody(String url, Map<String, String> headers, RequestBody body, BaseResponseCallback callback) {
        return enqueue(this.service.post(url, headers, body), callback);
    }

    private Request putWithBody(String url, Map<String, String> headers, RequestBody body, BaseResponseCallback callback) {
        return enqueue(this.service.put(url, headers, body), callback);
    }

    private Request deleteWithBody(String url, Map<String, String> headers, RequestBody body, BaseResponseCallback callback) {
        return enqueue(this.service.delete(url, headers, body), callback);
    }

    private Request getRequest(String url, Map<String, String> headers, Map<String, Object> params, BaseResponseCallback callback) {
        return enqueue(this.service.get(url, headers, params), callback);
    }

    private Request postRequest(String url, Map<String, String> headers, Map<String, Object> params, BaseResponseCallback callback) {
        return enqueue(this.service.post(url, headers, params), callback);
    }

    private Request putRequest(String url, Map<String, String> headers, Map<String, Object> params, BaseResponseCallback callback) {
        return enqueue(this.service.put(url, headers, params), callback);
    }

    private Request deleteRequest(String url, Map<String, String> headers, Map<String, Object> params, BaseResponseCallback callback) {
        return enqueue(this.service.delete(url, headers, params), callback);
    }

    /**
     * requireNonNull stops with a NullPointerException before any Request exists if the service
     * returned no Call. setCall must come before enqueueNetworkApi so the Request has a call to
     * start.
     */
    private Request enqueueWithCallback(LoadingView listener, Call call, BaseResponseCallback callback, String loadingMessage, boolean keepLoadingWhenSuccess) {
        Objects.requireNonNull(call, "Callback is null!");
        Request task = new Request(listener, loadingMessage, keepLoadingWhenSuccess);
        task.setCall(call);
        task.enqueueNetworkApi(callback);
        return task;
    }

    /**
     * Same steps as enqueueWithCallback, but the Request is built from the view model, which must
     * not be null.
     */
    private Request enqueueWithViewModel(@NonNull BaseViewModel viewModel, Call call, BaseResponseCallback callback, String loadingMessage, boolean keepLoadingWhenSuccess) {
        Objects.requireNonNull(call, "Callback is null!");
        Request task = new Request(viewModel, loadingMessage, keepLoadingWhenSuccess);
        task.setCall(call);
        task.enqueueNetworkApi(callback);
        return task;
    }

    /**
     * Uses the no-argument Request, so no loading message or keep-loading flag is passed on.
     */
    private Request enqueue(Call call, BaseResponseCallback callback) {
        Objects.requireNonNull(call, "Callback is null!");
        Request task = new Request();
        task.setCall(call);
        task.enqueueNetworkApi(callback);
        return task;
    }

    /**
     * Same order of steps as the other enqueue methods, but it starts the call through the
     * Request's string-result path.
     */
    private Request enqueueForStringResult(LoadingView listener, Call call, BaseRequestListener callback, String loadingMessage, boolean keepLoadingWhenSuccess) {
        Objects.requireNonNull(call, "Callback is null!");
        Request task = new Request(listener, loadingMessage, keepLoadingWhenSuccess);
        task.setCall(call);
        task.enqueueNetworkApiForStringResult(callback);
        return task;
    }

    public static RetrofitHelper getInstance() {
        return getOrCreateInstance();
    }

    /**
     * Double-checked locking: the unsynchronized check keeps later calls lock-free, and the second
     * check inside the lock stops two threads that both saw null from creating two helpers.
     */
    private static RetrofitHelper getOrCreateInstance() {
        if (instance == null) {
            synchronized (RetrofitHelper.class) {
                if (instance == null) {
                    instance = new RetrofitHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Any argument that is not a LoadingView, null included, gives a builder with neither a
     * listener nor a view model, so start uses the plain helpers.
     */
    @Deprecated
    public static RequestBuilder with(Object object) {
        if (object instanceof LoadingView) {
            return new RequestBuilder((LoadingView) object);
        }
        return new RequestBuilder((LoadingView) null);
    }

    /**
     * The builder's listener is null, so its requests go through the view-model helpers.
     */
    public static RequestBuilder build(@NonNull BaseViewModel viewModel) {
        return new RequestBuilder(viewModel);
    }
}
