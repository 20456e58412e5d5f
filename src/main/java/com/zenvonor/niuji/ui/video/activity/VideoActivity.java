/*
 * Plays a paged list of videos in a ViewPager2. initIntent builds the VideoAdapter and fills it.
 * It also wires a page-change callback that starts the player inside the newly selected page, and
 * routes item child clicks to a comment dialog. The other BaseActivity hooks are empty. Activity
 * lifecycle events are forwarded to Jzvd's static controls, so the current player pauses, resumes
 * and is released along with the screen.
 */
package com.zenvonor.niuji.ui.video.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager2.widget.ViewPager2;

import cn.jzvd.Jzvd;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.base.BaseActivity;
import com.zenvonor.niuji.databinding.AcVideoBinding;
import com.zenvonor.niuji.ui.adapter.VideoAdapter;
import com.zenvonor.niuji.widget.JzvdStdTikTok;
import com.zenvonor.niuji.widget.dialog.CommentListDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class VideoActivity extends BaseActivity<AcVideoBinding> {
    /**
     * Assigned in initIntent before the pager receives it; the page callback finds each page's
     * player view through it.
     */
    private VideoAdapter adapter;

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_video;
    }

    @Override
    public void initImmersionBar() {
        // Black status and navigation bars with light icons and text; fitsSystemWindows(true) pads
        // the content so it is not drawn under the bars.
        ImmersionBar.with(this).fitsSystemWindows(true)
                .navigationBarColor(R.color.app_color_black)
                .navigationBarDarkIcon(false)
                .statusBarColor(R.color.app_color_black)
                .statusBarDarkFont(false)
                .init();
    }

    @Override
    public void initIntent(Bundle savedInstanceState) {
        adapter = new VideoAdapter();
        // Keeps up to five pages on each side of the current one created, so their items and the
        // players in them already exist before the user scrolls to them.
        getBinding().videoPager.setOffscreenPageLimit(5);
        // On each page change, the view with id jz_video inside the selected item is looked up
        // through the adapter and told to start playing.
        getBinding().videoPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                ((JzvdStdTikTok) adapter.getViewByPosition(position, R.id.jz_video)).startVideoAfterPreloading();
            }
        });

        // Six entries give the pager six pages; the adapter turns each entry into one video item.
        List<String> data = new ArrayList<>();
        data.add("");
        data.add("");
        data.add("");
        data.add("");
        data.add("");
        data.add("");
        adapter.setList(data);//填充视频资源列表
        // Any child-view click the adapter reports, on any item, opens the comment list; the
        // clicked position is not used.
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                showCommentDialog();
            }
        }, true);
        // Set last, after the list and click listener, so the pager's first bind already sees
        // both.
        getBinding().videoPager.setAdapter(adapter);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initView() {

    }

    @Override
    public void initObserver() {

    }

    @Override
    public void initListener() {

    }

    /**
     * 不需跳转页面的弹框
     */
    private void showCommentDialog() {
        // Added without a container or tag, so the fragment shows only as a dialog over the video.
        // commitAllowingStateLoss lets this run even after the activity's state was saved, but the
        // transaction is lost if that state is restored.
        CommentListDialogFragment dialogFragment = new CommentListDialogFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(dialogFragment, null);
        transaction.commitAllowingStateLoss();
    }

    private void preloadVideos(int position) {
        int size = adapter.getData().size();
        for (int i = position; i < position + 5; ++i) {
            if (i < size) {
                JzvdStdTikTok videoPlayer = (JzvdStdTikTok) adapter.getViewByPosition(i, R.id.jz_video);
                if (videoPlayer != null) {
                    videoPlayer.startPreloading();
                }
            }
        }
    }

    //主页面onPause的时候
    @Override
    public void onPause() {
        super.onPause();
        // Pauses whichever Jzvd player is currently active when the screen leaves the foreground.
        Jzvd.goOnPlayOnPause();
    }

    //主页面onResume的时候
    @Override
    public void onResume() {
        super.onResume();
        // Resumes the player that onPause paused.
        Jzvd.goOnPlayOnResume();
    }

    //主页面onDestroy的时候
    @Override
    public void onDestroy() {
        // Releases every Jzvd player before the activity itself is torn down.
        Jzvd.releaseAllVideos();
        super.onDestroy();
    }
}
