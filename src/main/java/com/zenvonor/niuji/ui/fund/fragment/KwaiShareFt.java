/*
 * Shows a two-column grid of step-by-step instruction cards for one of four sharing scenarios. The
 * scenario is an int kept in the fragment arguments. newInstance writes that int under
 * "intent_data", and getShareType reads it back. In initListener, buildShareItems turns the type
 * into a fixed list of subtitle, step, large, top and divider entries. KwaiShareAdapter renders
 * that list in a RecyclerView whose GridLayoutManager widens certain item view types to a full
 * row.
 */
package com.zenvonor.niuji.ui.fund.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.base.BaseFragment;
import com.zenvonor.niuji.bean.common.KwaiShareBean;
import com.zenvonor.niuji.databinding.FtCommonPaddingBinding;
import com.zenvonor.niuji.ui.adapter.KwaiShareAdapter;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class KwaiShareFt extends BaseFragment<FtCommonPaddingBinding> {

    /**
     * These four values are the only ones buildShareItems handles, so any other int in the
     * arguments produces an empty list.
     */
    public static final int TYPE_KWAI_VIDEO = 0;
    public static final int TYPE_KWAI_LIVE = 1;
    public static final int TYPE_TIKTOK_VIDEO = 2;
    public static final int TYPE_TIKTOK_LIVE = 3;

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ft_common_padding;
    }

    /**
     * Left empty because all view setup happens in initListener.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
    }


    @Override
    public void initListener(View root, Bundle savedInstanceState) {
        // The adapter's second argument is true only for the two TIKTOK types, so it is true for
        // type 3 and false for type 0. getShareType is evaluated twice here, reading the arguments
        // bundle each time.
        KwaiShareAdapter adapter = new KwaiShareAdapter(buildShareItems(), getShareType() == TYPE_TIKTOK_LIVE || getShareType() == TYPE_TIKTOK_VIDEO);
        getBinding().recyclerView.setAdapter(adapter);
        // Only horizontal padding comes from the dimension resource, and top and bottom are forced
        // to zero.
        int padding = getResources().getDimensionPixelSize(R.dimen.kwai_share_padding);
        getBinding().recyclerView.setPadding(padding, 0, padding, 0);

        // Two spans per row, so an item with span size 1 shares its row with one neighbour, and
        // span size 2 fills the row.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The lookup asks the adapter for each position's view type, so the adapter must
                // already hold the list from buildShareItems, with positions matching that list's
                // order.
                int itemViewType = adapter.getItemViewType(position);

                // Full-width item types take both columns
                if (itemViewType != 11 && itemViewType != 12 &&
                        itemViewType != 14 && itemViewType != 16) {
                    return 1;
                } else {
                    return 2;
                }
            }
        });
        // The layout manager is attached after the adapter and its span lookup are ready.
        getBinding().recyclerView.setLayoutManager(layoutManager);
    }


    /**
     * Builds a fresh list on every call from literal strings and drawable ids, and the order of
     * the adds is the display order. Each branch opens with a SubtitleBean, and a DividerBean
     * separates alternative methods within one scenario. The TIKTOK_VIDEO branch has three such
     * methods.
     */
    private List<MultiItemEntity> buildShareItems() {
        List<MultiItemEntity> list = new ArrayList<>();
        // The constants are compared in turn, and if none matches, the list stays empty and the
        // grid shows no items.
        if (getShareType() == TYPE_KWAI_LIVE) {
            // The SubtitleBean here passes a heading and a null label, while the later method
            // subtitles pass a null heading and only a label.
            list.add(new KwaiShareBean.SubtitleBean("如何在快手直播挂载课程？", null));
            list.add(new KwaiShareBean.NormalBean("第一步", "进入小程序界面，\n 点击开直播", R.drawable.ic_kwai_live_1));
            list.add(new KwaiShareBean.NormalBean("第二步", "点击赚钱，\n选择小程序", R.drawable.ic_kwai_live_2));
            list.add(new KwaiShareBean.NormalBean("第三步", "选择小程序对应界面，\n点击保存", R.drawable.ic_kwai_live_3));
            list.add(new KwaiShareBean.NormalBean("第四步", "挂载完成（用户通过该链接购买，即可获得分佣）", R.drawable.ic_kwai_live_4));
            list.add(new KwaiShareBean.DividerBean());
            list.add(new KwaiShareBean.SubtitleBean("如何修改挂载课程？", null));
            // This LargeBean has no step title and reuses the drawable of the fourth step above.
            list.add(new KwaiShareBean.LargeBean(null, "点击更换商品，可修改挂载课程", R.drawable.ic_kwai_live_4));
        } else if (getShareType() == TYPE_KWAI_VIDEO) {
            list.add(new KwaiShareBean.SubtitleBean("如何在快手短视频挂载课程？", "方式一"));
            list.add(new KwaiShareBean.NormalBean("第一步", "添加视频", R.drawable.ic_kwai_live_1));
            list.add(new KwaiShareBean.NormalBean("第二步", "选择作者服务", R.drawable.ic_kwai_video_2));
            list.add(new KwaiShareBean.NormalBean("第三步", "选择小程序（星学）", R.drawable.ic_kwai_video_3));
            list.add(new KwaiShareBean.NormalBean("第四步", "选择对应课程界面，\n点击【将本页添加到视频】", R.drawable.ic_kwai_video_4));
            list.add(new KwaiShareBean.LargeBean("第五步", "挂载完成（用户通过该链接购买，即可获得分佣）", R.drawable.ic_kwai_video_5));
            list.add(new KwaiShareBean.DividerBean());
            list.add(new KwaiShareBean.SubtitleBean(null, "方式二"));
            list.add(new KwaiShareBean.NormalBean("第一步", "进入小程序界面，\n搜索找到星学", R.drawable.ic_kwai_video_6));
            list.add(new KwaiShareBean.NormalBean("第二步", "进入星学小程序，\n通过搜索找到对应课程", R.drawable.ic_kwai_video_7));
            list.add(new KwaiShareBean.NormalBean("第三步", "点击右上角，选择发快手", R.drawable.ic_kwai_video_8));
            list.add(new KwaiShareBean.NormalBean("第四步", "发布短视频", R.drawable.ic_kwai_video_9));
            list.add(new KwaiShareBean.LargeBean("第五步", "挂载完成（用户通过该链接购买，即可获得分佣）", R.drawable.ic_kwai_video_10));
        } else if (getShareType() == TYPE_TIKTOK_LIVE) {
            list.add(new KwaiShareBean.SubtitleBean("如何在抖音直播挂载课程？", null));
            list.add(new KwaiShareBean.NormalBean("第一步", "进入抖音APP--\n点击开直播--选择小程序", R.drawable.ic_tiktok_live_1));
            list.add(new KwaiShareBean.NormalBean("第二步", "搜索星学，\n进入星学小程序", R.drawable.ic_tiktok_live_2));
            list.add(new KwaiShareBean.NormalBean("第三步", "选择小程序对应界面，\n点击【将此页添加到直播间】", R.drawable.ic_tiktok_live_3));
            list.add(new KwaiShareBean.NormalBean("第四步", "直播中，进入小程序，\n选择讲解界面）", R.drawable.ic_tiktok_live_4));
            list.add(new KwaiShareBean.LargeBean("第五步", "挂载完成，用户端客见讲解卡片（用户通过该链接购买，即可获得分佣）", R.drawable.ic_tiktok_live_5));
        } else if (getShareType() == TYPE_TIKTOK_VIDEO) {
            list.add(new KwaiShareBean.SubtitleBean("如何在抖音短视频挂载课程？", "方式一"));
            list.add(new KwaiShareBean.NormalBean("第一步", "添加视频", R.drawable.ic_tiktok_video_1));
            list.add(new KwaiShareBean.NormalBean("第二步", "添加标签--选择小程序", R.drawable.ic_tiktok_video_2));
            list.add(new KwaiShareBean.NormalBean("第三步", "搜索星学--\n点击进入星学小程序", R.drawable.ic_tiktok_video_3));
            list.add(new KwaiShareBean.NormalBean("第四步", "选择对应课程界面，\n点击【将本页添加到视频】", R.drawable.ic_tiktok_video_4));
            list.add(new KwaiShareBean.LargeBean("第五步", "挂载完成（用户通过该链接购买，即可获得分佣）", R.drawable.ic_tiktok_video_5));
            list.add(new KwaiShareBean.DividerBean());
            list.add(new KwaiShareBean.SubtitleBean(null, "方式二"));
            list.add(new KwaiShareBean.NormalBean("第一步", "搜索栏输入星学，\n找到星学小程序", R.drawable.ic_tiktok_video_6));
            list.add(new KwaiShareBean.NormalBean("第二步", "进入星学小程序，通过\n搜索找到对应工作室/课程", R.drawable.ic_tiktok_video_7));
            list.add(new KwaiShareBean.NormalBean("第三步", "点击右上角，选择拍抖音", R.drawable.ic_tiktok_video_8));
            list.add(new KwaiShareBean.NormalBean("第四步", "发布短视频", R.drawable.ic_tiktok_video_9));
            list.add(new KwaiShareBean.LargeBean("第五步", "挂载完成（用户通过该链接购买，即可获得分佣）", R.drawable.ic_tiktok_video_10));
            list.add(new KwaiShareBean.DividerBean());
            list.add(new KwaiShareBean.SubtitleBean(null, "方式三"));
            // TopBean takes a step title, text, an optional extra note and a drawable. The note is
            // null in this first entry and set in the second.
            list.add(new KwaiShareBean.TopBean("第一步", "登录抖音PC官网-点击发布视频", null, R.drawable.ic_tiktok_video_11));
            list.add(new KwaiShareBean.TopBean("第二步", "添加标签选择小程序--粘贴抖音小程序链接", "小程序链接获取方式：抖音APP打开小程序想要挂载的界面-点击右上角分享-点击底部复制按钮", R.drawable.ic_tiktok_video_12));
        }
        return list;
    }


    /**
     * Nothing is cached, so the value is read from the arguments on each call. Missing arguments
     * and a missing "intent_data" key both fall back to TYPE_KWAI_VIDEO. For example, a fragment
     * made with the plain constructor shows the KWAI video steps.
     */
    private int getShareType() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            return arguments.getInt("intent_data", TYPE_KWAI_VIDEO);
        }
        return TYPE_KWAI_VIDEO;
    }


    /**
     * The type is stored under the same "intent_data" key that getShareType reads, with no range
     * check. Changing one key without the other makes every instance fall back to TYPE_KWAI_VIDEO.
     */
    public static KwaiShareFt newInstance(int type) {
        KwaiShareFt ft = new KwaiShareFt();
        Bundle bundle = new Bundle();
        bundle.putInt("intent_data", type);
        ft.setArguments(bundle);
        return ft;
    }
}
