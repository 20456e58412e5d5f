/*
 * Plays a recorded live session: the "intent_data" string is the player's source, and playback
 * starts as soon as the data is set up. Before playback it reports a status for "play_course_id"
 * unless that extra is missing or the viewer is the expert named in "expert_id". The player
 * pauses, resumes and is released along with the activity lifecycle, and the layout's close action
 * goes through CloseHandler.
 */
package com.zenvonor.niuji.ui.live.activity;

import android.os.Bundle;
import android.view.View;

import cn.jzvd.JZUtils;
import cn.jzvd.Jzvd;

import com.gyf.immersionbar.ImmersionBar;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.api.BaseResponseCallback;
import com.zenvonor.niuji.api.BaseResult;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.base.BaseActivity;
import com.zenvonor.niuji.base.NiujiApp;
import com.zenvonor.niuji.databinding.AcLiveReplayBinding;

/**
 * @description: 回放
 */
public class LiveReplayActivity extends BaseActivity<AcLiveReplayBinding> {

    public static final String EXTRA_PLAY_COURSE_ID = "play_course_id";
    public static final String EXTRA_EXPERT_ID = "expert_id";

    private Jzvd.JZAutoFullscreenListener playbackListener;

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_live_replay;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initIntent(Bundle savedInstanceState) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The status report is sent before playback starts. Its success and failure are both
        // ignored, so it never delays or blocks the video.
        reportLiveStatus();
        getBinding().videoPlayer.setUp(getIntentData(), "");
        getBinding().videoPlayer.startVideo();
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initObserver() {
        // The layout's close action is bound through this presenter object.
        getBinding().setPresenter(new CloseHandler());
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .navigationBarColor(R.color.app_color_black)
                .navigationBarDarkIcon(false)
                .statusBarDarkFont(false)
                .init();
    }

    private String getIntentData() {
        return getIntent().getStringExtra("intent_data");
    }

    private String getPlayCourseId() {
        return getIntent().getStringExtra(EXTRA_PLAY_COURSE_ID);
    }

    private String getExpertId() {
        return getIntent().getStringExtra(EXTRA_EXPERT_ID);
    }

    private void reportLiveStatus() {
        String playCourseId = getPlayCourseId();
        // Nothing is reported without a course id. The report is also skipped when the signed-in
        // user's id equals the expert id.
        if (playCourseId == null) {
            return;
        }
        if (NiujiApp.getApp().getNiujiUserId().equals(getExpertId())) {
            return;
        }
        RetrofitHelper.with(this)
                .post("api/general/live-class-status")
                .param("course_id", playCourseId)
                .callback(new BaseResponseCallback<BaseResult>() {
                    @Override
                    public void onSuccess(BaseResult data) {

                    }

                    @Override
                    public void onFailure(BaseResult result) {

                    }
                }).start();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saved playback progress is cleared before the player pauses, so progress from this
        // replay is not kept.
        JZUtils.clearSavedProgress(this, null);
        Jzvd.goOnPlayOnPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        Jzvd.goOnPlayOnResume();
    }

    @Override
    public void onDestroy() {
        // All players are released before the base class tears the activity down.
        Jzvd.releaseAllVideos();
        super.onDestroy();
    }

    public class CloseHandler {
        public void close(View view) {
            // A second rapid tap is ignored, so the screen finishes only once.
            if (isDoubleClick()) {
                return;
            }
            finish();
        }
    }
}
