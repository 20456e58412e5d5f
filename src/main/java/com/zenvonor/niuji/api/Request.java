/*
 * Wraps one Retrofit call. It shows a loading indicator through a LoadingView or a BaseViewModel,
 * then hands itself to a RequestHandler. When data is set, it judges the data by its BaseResult
 * status code and records success and an error message; an unauthorized status logs the user out
 * and opens the login screen. done dismisses the loading unless a successful request asked to keep
 * it, then notifies the listener. An enqueue method must run before done or getClassType, because
 * both read the listener it stores.
 */
package com.zenvonor.niuji.api;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.base.NiujiApp;
import com.zenvonor.niuji.broadcast.ExitIntent;
import com.zenvonor.niuji.ui.login.LoginActivity;
import com.zenvonor.niuji.utils.ToastUtils;
import com.zenvonor.niuji.viewmodel.base.BaseViewModel;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Objects;

import retrofit2.Call;

/**
 * 网络请求封装类,负责状态码处理以及请求过程中loading的展示与关闭
 */
public class Request<T> implements DefaultLifecycleObserver {
    /**
     * Error markers compared with BaseResult.getResults; in this class handleResult checks only
     * NO_NETWORK_ERROR and GET_DATA_FAIL_ERROR.
     */
    public static final String SERVER_ERROR = "server_error";
    public static final String NO_NETWORK_ERROR = "no_network_error";
    public static final String GET_DATA_FAIL_ERROR = "get_data_fail_error";
    public static final String NETWORK_ERROR = "network_error";
    public static final String CONNECTION_ERROR = "connection_error";
    public static final String REQUEST_TIMEOUT_ERROR = "request_timeout_error";
    public static final String DATA_PARSE_ERROR = "data_parse_error";
    public static final String SSL_ERROR = "ssl_error";
    public static final String UNKNOWN_ERROR = "unknown_error";
    private String type;
    private T data;
    /**
     * Set through setCall; cancelCall and onDestroy cancel it only after it has been executed.
     */
    private Call<T> currentCall;
    /**
     * Non-null only when the LoadingView supplied a lifecycle; this request is then an observer of
     * it until onDestroy removes it.
     */
    private Lifecycle lifecycle;
    /**
     * When set, loading is shown and dismissed through the view model, but only if no LoadingView
     * was given.
     */
    private BaseViewModel viewModel;
    private final LoadingView loadingView;
    private String errorMessage;
    private ResponseListener listener;
    /**
     * Stays false until handleResult accepts the data; done reads it to decide whether to keep the
     * loading open.
     */
    private boolean success;
    /**
     * 请求成功后是否保持loading不关闭
     * false 关闭loading
     * true 保持loading
     */
    private final boolean showLoading;
    /**
     * loading的标识：null时不显示loading，
     * 空串时显示默认的loading，否则按该标识显示loading
     */
    private final String loadingTag;

    /**
     * No view, no view model and a null tag, so enqueue shows no loading and done dismisses none.
     */
    public Request() {
        this((LoadingView) null, null, false);
    }

    public Request(LoadingView view, String loadingTag, boolean showLoading) {
        this.loadingView = view;
        this.loadingTag = loadingTag;
        this.showLoading = showLoading;
        // Observing the owner's lifecycle lets onDestroy cancel the call when the owner is
        // destroyed.
        if (view != null && view.getDefaultLifecycle() != null) {
            lifecycle = view.getDefaultLifecycle();
            lifecycle.addObserver(this);
        }
    }

    public Request(BaseViewModel baseViewModel, String loadingTag, boolean showLoading) {
        this((LoadingView) null, loadingTag, showLoading);
        this.viewModel = baseViewModel;
        // With no LoadingView there is no lifecycle to observe, so clearing the view model is what
        // cancels the call.
        baseViewModel.setOnClearListener(this::cancelCall);
    }

    /**
     * Derives errorMessage and success from the data just set. Data that is not a BaseResult
     * always counts as success. For a BaseResult, a status from 200 to 299 sets success: 204
     * passes, 300 does not. Other statuses leave success as it was, false by default.
     */
    private void handleResult() {
        if (data instanceof BaseResult) {
            // A results value of NO_NETWORK_ERROR swaps in the localized no-connection text; every
            // other case keeps the server message.
            if (NO_NETWORK_ERROR.equals(((BaseResult) data).getResults())) {
                errorMessage = NiujiApp.getApp().getString(R.string.network_no_connection);
            } else if (GET_DATA_FAIL_ERROR.equals(((BaseResult) data).getResults())) {
                errorMessage = ((BaseResult) data).getMessage();
            } else {
                errorMessage = ((BaseResult) data).getMessage();
            }
            if (((BaseResult) data).getStatusCode() >= 200 && ((BaseResult) data).getStatusCode() < 300) {
                setSuccess(true);
            } else if (StatusCode.CODE_UNAUTHORIZED == ((BaseResult) data).getStatusCode()) {
                // If a LoginActivity is already among the tracked activities, this returns before
                // logging out, so no second login screen is started.
                for (Activity activity : NiujiApp.getApp().getUserLifecycleCallbacks().getActivityList()) {
                    if (activity instanceof LoginActivity) {
                        return;
                    }
                }
                // Clears the session and broadcasts a local ExitIntent to open screens, then
                // starts LoginActivity with CLEAR_TOP. NEW_TASK is needed because the start comes
                // from the application context, not an activity.
                NiujiApp.getApp().loginOut();
                LocalBroadcastManager.getInstance(NiujiApp.getApp()).sendBroadcast(new ExitIntent());
                Bundle bundle = new Bundle();
                Intent intent = new Intent(NiujiApp.getApp(), LoginActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtras(bundle);
                NiujiApp.getApp().startActivity(intent);
            } else if (StatusCode.CODE_UPGRADE_REQUIRED == ((BaseResult) data).getStatusCode()) {
                NiujiApp.getApp().loginOut();
                LocalBroadcastManager.getInstance(NiujiApp.getApp()).sendBroadcast(new ExitIntent());
            }
        } else {
            setSuccess(true);
        }
    }

    /**
     * Only an executed call is cancelled; a null call or one not yet executed is left alone.
     */
    private void cancelCall() {
        if (currentCall != null && currentCall.isExecuted()) {
            currentCall.cancel();
        }
    }

    /**
     * 设置listener为null
     */
    public void clearListener() {
        this.listener = null;
    }

    /**
     * The view model is used only when no LoadingView was given, and a null tag dismisses nothing,
     * mirroring how enqueue showed the loading. Example: success true with showLoading true keeps
     * the loading open; success false closes it whatever showLoading is.
     */
    public void done() {
        boolean state_loading = ((success && showLoading) ? true : false);
        if (loadingView != null && loadingTag != null && !state_loading) {
            loadingView.dismissLoading();
        } else if (viewModel != null && loadingTag != null && !state_loading) {
            viewModel.dismissLoading();
        }

        listener.onResponse(this);
    }

    /**
     * Stores the listener and throws a NullPointerException if it is null. Loading goes through
     * the LoadingView if present, else through the view model, and only for a non-null tag. The
     * request is then handed to a new RequestHandler.
     */
    public void enqueueNetworkApi(ResponseListener listener) {
        this.listener = listener;
        Objects.requireNonNull(listener, "Callback is null.");
        if (loadingView != null && loadingTag != null) {
            if (TextUtils.isEmpty(loadingTag)) {
                loadingView.showLoading();
            } else {
                loadingView.showLoading(loadingTag);
            }
        } else if (viewModel != null && loadingTag != null) {
            if (TextUtils.isEmpty(loadingTag)) {
                viewModel.showLoading();
            } else {
                viewModel.showLoading(loadingTag);
            }
        }
        new RequestHandler().enqueue(this);
    }

    /**
     * Same listener and loading steps as enqueueNetworkApi, but the handler is asked for a string
     * result.
     */
    public void enqueueNetworkApiForStringResult(ResponseListener listener) {
        this.listener = listener;
        Objects.requireNonNull(listener, "Callback is null.");
        if (loadingView != null && loadingTag != null) {
            if (TextUtils.isEmpty(loadingTag)) {
                loadingView.showLoading();
            } else {
                loadingView.showLoading(loadingTag);
            }
        } else if (viewModel != null && loadingTag != null) {
            if (TextUtils.isEmpty(loadingTag)) {
                viewModel.showLoading();
            } else {
                viewModel.showLoading(loadingTag);
            }
        }
        new RequestHandler().enqueueForStringResult(this);
    }

    public Call getCall() {
        return currentCall;
    }

    /**
     * 获取listener泛型父类的第一个泛型参数Type
     *
     * @return 可为null
     */
    public Type getClassType() {
        // The type argument is read from the listener's generic superclass, so only a subclass of
        // a parameterized class yields one: an anonymous subclass of X<UserBean> returns UserBean.
        // A listener whose superclass is not parameterized returns null.
        Type superClass = listener.getClass().getGenericSuperclass();
        if (superClass instanceof ParameterizedType) {
            ParameterizedType parameterizedType = ((ParameterizedType) (superClass));
            Type[] typeArguments = parameterizedType.getActualTypeArguments();
            return typeArguments[0];
        }
        return null;
    }

    public T getData() {
        return data;
    }

    /**
     * 获取listener泛型父类的第一个泛型参数,作为Class返回
     */
    @SuppressWarnings({"unchecked"})
    public Class<T> getGenericClassType() {
        // Null exactly when getClassType is null, for example for a lambda listener. The cast to
        // Class is checked at runtime. An argument such as List<X> is not a Class and throws, so
        // use getClassType for that case.
        return (Class<T>) getClassType();
    }

    public String getType() {
        return type;
    }

    public boolean isSuccess() {
        return success;
    }

    /**
     * Unregisters from the lifecycle before cancelling, using the same executed-only cancel rule
     * as cancelCall.
     */
    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        if (lifecycle != null) {
            lifecycle.removeObserver(this);
        }
        if (currentCall != null && currentCall.isExecuted()) {
            currentCall.cancel();
        }
    }

    public void setCall(Call call) {
        this.currentCall = call;
    }

    /**
     * Every assignment reruns handleResult, which updates errorMessage and may set success, log
     * the user out or start the login screen.
     */
    public void setData(T data) {
        this.data = data;
        handleResult();
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Nothing is shown when errorMessage is null or empty, for example after a successful reply
     * that carried no message.
     */
    public void showErrorMsg() {
        if (!TextUtils.isEmpty(errorMessage)) {
            ToastUtils.showToast(NiujiApp.getApp(), errorMessage);
        }
    }
}
