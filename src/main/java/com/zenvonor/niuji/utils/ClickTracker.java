/*
 * Collects browse and click counts in memory and sends them in batches to the click-record
 * endpoint. addBrowse and addClick fold each count into an existing entry through
 * BrowsInfo.addNum, or append a new entry. uploadClues snapshots both lists into one JSON post
 * with the current user id, then empties them. A Timer started by the private constructor calls
 * uploadClues every ten minutes; addBrowse, addClick and uploadClues share the instance lock, so
 * the two count lists are only touched under it. onDestroy cancels the recorded requests and stops
 * the timer.
 */
package com.zenvonor.niuji.utils;

import com.zenvonor.niuji.api.BaseResponseCallback;
import com.zenvonor.niuji.api.BaseResult;
import com.zenvonor.niuji.api.Request;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.base.NiujiApp;
import com.zenvonor.niuji.bean.common.BrowsInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 描述: 点击跟踪埋点工具类
 */
public class ClickTracker {
    /**
     * Every started upload is appended here and kept until onDestroy cancels its call.
     */
    private final List<Request> requests = new ArrayList<>();

    private final List<BrowsInfo> browseInfos = new ArrayList<>();

    private final List<BrowsInfo> clickInfos = new ArrayList<>();

    /**
     * Cancelled in onDestroy and never rescheduled, because only the constructor schedules it.
     */
    private final Timer timer = new Timer();

    private static volatile ClickTracker instance;

    private ClickTracker() {
        //每10分钟启动一次上传
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                uploadClues();
            }
        }, 10 * 60 * 1000, 10 * 60 * 1000);
    }

    /**
     * Double-checked locking: the volatile field lets the unsynchronized first check see a fully
     * built instance, and the inner check stops two threads from each creating one.
     */
    public static ClickTracker getInstance() {
        if (null == instance) {
            synchronized (ClickTracker.class) {
                if (null == instance) {
                    instance = new ClickTracker();
                }
            }
        }
        return instance;
    }

    /**
     * The first entry whose addNum returns true takes the count and the method stops; if none
     * accepts it, or the list is empty, a new entry is appended.
     */
    public synchronized void addBrowse(int type, String code, int num) {
        if (browseInfos.isEmpty()) {
            browseInfos.add(new BrowsInfo(type, code, num));
        } else {
            for (BrowsInfo browsInfo : browseInfos) {
                if (browsInfo.addNum(type, code, num)) {
                    return;
                }
            }
            browseInfos.add(new BrowsInfo(type, code, num));
        }
    }

    /**
     * Same merge rule as addBrowse, applied to the click list.
     */
    public synchronized void addClick(int type, String code, int num) {
        if (clickInfos.isEmpty()) {
            clickInfos.add(new BrowsInfo(type, code, num));
        } else {
            for (BrowsInfo browsInfo : clickInfos) {
                if (browsInfo.addNum(type, code, num)) {
                    return;
                }
            }
            clickInfos.add(new BrowsInfo(type, code, num));
        }
    }

    /**
     * After this the singleton is still returned by getInstance, but its timer is stopped, so
     * uploads then happen only through direct calls.
     */
    public void onDestroy() {
        for (Request request : requests) {
            if(request != null && request.getCall() != null) {
                request.getCall().cancel();
            }
        }
        requests.clear();
        timer.cancel();
    }


    public synchronized void uploadClues() {
        if (browseInfos.isEmpty() && clickInfos.isEmpty()){
            return;
        }
        // The request gets copies, so clearing the live lists below does not empty the payload.
        ArrayList<BrowsInfo> browse = new ArrayList<>(browseInfos);
        ArrayList<BrowsInfo> click = new ArrayList<>(clickInfos);
        Request request = RetrofitHelper.with(this)
                .post("api/general/click-record")
                .mediaType(RetrofitHelper.MEDIA_TYPE.JSON)
                .param("code", NiujiApp.getApp().getNiujiUserId())
                .param("browse", browse)
                .param("click", click)
                .callback(new BaseResponseCallback() {
                    @Override
                    public void onFailure(BaseResult baseResult) {

                    }

                    @Override
                    public void onSuccess(BaseResult baseResult) {

                    }
                })
                .start();
        // The lists are emptied as soon as the request starts; the callbacks are empty, so counts
        // from a failed upload are not put back.
        browseInfos.clear();
        clickInfos.clear();
        requests.add(request);
    }
}
