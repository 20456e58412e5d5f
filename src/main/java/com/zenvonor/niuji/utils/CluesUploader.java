/*
 * Sends clue records held in a CluesInfo to the clues endpoint, and keeps each started request so
 * that onDestroy can cancel it. Callers get a CluesInfo tied to a Lifecycle from bind on the
 * shared instance and later pass it to uploadClues. A null info, or one whose time is zero or
 * less, is dropped without a request. The callbacks are empty, so results are ignored.
 */
package com.zenvonor.niuji.utils;

import androidx.lifecycle.Lifecycle;

import com.zenvonor.niuji.api.BaseResponseCallback;
import com.zenvonor.niuji.api.BaseResult;
import com.zenvonor.niuji.api.EmptyResp;
import com.zenvonor.niuji.api.Request;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.constant.CluesInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述: 线索跟踪埋点工具类
 */
public class CluesUploader {
    /**
     * Grows by one entry per upload until onDestroy cancels and clears them.
     */
    private List<Request> requests = new ArrayList<>();

    private static volatile CluesUploader instance;

    private CluesUploader() {

    }

    /**
     * Double-checked locking on the class, with the volatile field, creates only one instance.
     */
    public static CluesUploader getInstance() {
        if (null == instance) {
            synchronized (CluesUploader.class) {
                if (null == instance) {
                    instance = new CluesUploader();
                }
            }
        }
        return instance;
    }

    public CluesInfo bind(Lifecycle lifecycle) {
        return new CluesInfo(lifecycle);
    }

    public void onDestroy() {
        for (Request request : requests) {
            if(request != null && request.getCall() != null) {
                request.getCall().cancel();
            }
        }
        requests.clear();
    }


    public void uploadClues(CluesInfo cluesInfo) {
        // Example: a CluesInfo whose getTime() is 0 sends nothing.
        if (null == cluesInfo || cluesInfo.getTime() <= 0) {
            return;
        }
        Request request = RetrofitHelper.with(this)
                .post("api/general/clues")
                .paramAll(cluesInfo.getParams())
                .callback(new BaseResponseCallback<EmptyResp>() {
                    @Override
                    public void onFailure(BaseResult baseResult) {

                    }

                    @Override
                    public void onSuccess(EmptyResp baseResult) {

                    }
                })
                .start();
        requests.add(request);
    }
}
