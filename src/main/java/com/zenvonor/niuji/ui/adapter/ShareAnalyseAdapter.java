/*
 * Binds share-analysis records into rows of a load-more list, each showing an avatar, a name, a
 * time label from the update string and an HTML line built from a count and a duration in seconds.
 * Call views appear only for customer records, and taps on the call and chat icons are reported as
 * child clicks.
 */
package com.zenvonor.niuji.ui.adapter;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.bean.response.ShareAnalyseResp;
import com.zenvonor.niuji.ui.adapter.base.BaseLoadMoreAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomMultiItemAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomViewHolder;
import com.zenvonor.niuji.utils.DateUtils2;

import java.util.Date;

public class ShareAnalyseAdapter extends BaseLoadMoreAdapter<ShareAnalyseResp.ShareAnalyseBean, CustomViewHolder> {

    public ShareAnalyseAdapter() {
        super(R.layout.item_share_analyse);
        addChildClickViewIds(R.id.iv_call, R.id.iv_chat);
    }

    @Override
    public View createEmptyView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.layout_empty_small,
                (ViewGroup) getRecyclerView().getParent(), false);
    }

    @Override
    public CustomMultiItemAdapter.EmptyType getEmptyType() {
        return CustomMultiItemAdapter.EmptyType.EMPTY_ONLY;
    }

    @Override
    public void convert(@NonNull CustomViewHolder helper, ShareAnalyseResp.ShareAnalyseBean item) {

        // 格式转换
        String resultDisplayVal;
        // If updatedAt does not parse with the pattern from the string resource, the raw string is
        // shown as is; otherwise it becomes a span relative to now.
        Date updatedDate = DateUtils2.parseTime(item.updatedAt, resolveString(R.string.format_source_date_time));
        if(updatedDate == null){
            resultDisplayVal = item.updatedAt;
        }else{
            resultDisplayVal = DateUtils2.formatFriendlyTimeSpanByNow(getContext(), updatedDate.getTime());
        }

        // For example, 3725 seconds gives 1 h, 2 min and 5 s, and the largest nonzero unit picks
        // the format string, so 45 seconds uses only the seconds format.
        int seconds = item.differenceTime;
        int hours = seconds/3600;
        int minutes = (seconds%3600)/60;
        int second = (seconds%3600)%60;
        String shareContent;
        if(hours > 0){
            shareContent = formatString(R.string.share_analyse_format_times_hour, item.thisTimes, hours, minutes, second);
        }else if(minutes > 0){
            shareContent = formatString(R.string.share_analyse_format_times_min, item.thisTimes, minutes, second);
        }else{
            shareContent = formatString(R.string.share_analyse_format_times_second, item.thisTimes, second);
        }

        // A missing avatar or name becomes an empty string, and shareContent is parsed as HTML, so
        // its format resources may hold markup.
        helper.loadImage(R.id.sdv_community_avatar, item.user != null && item.avatar != null ? item.avatar : "", resolveDimensionPixelSize(R.dimen.main_community_avatar_size),
                resolveDimensionPixelSize(R.dimen.main_community_avatar_size))
                .setText(R.id.tv_content, Html.fromHtml(shareContent))
                .setText(R.id.tv_name, item.user != null && item.user.name != null ? item.user.name : "")
                .setGone(R.id.iv_call, !item.isCustomer)
                .setText(R.id.tv_time, nullToEmpty(resultDisplayVal));

        // These are hidden together with iv_call for non-customers, and they are set on every bind
        // because recycled holders keep their earlier visibility.
        helper.setGone(R.id.ll_call, !item.isCustomer)
                .setGone(R.id.view_divider, !item.isCustomer);

    }
}
