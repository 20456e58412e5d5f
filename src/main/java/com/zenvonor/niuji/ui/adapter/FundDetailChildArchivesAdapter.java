/*
 * Fills one fund-manager card per FundManagerBean: avatar, name, experience line, annualized
 * return, tenure start and background text. Both return figures arrive as strings, are parsed with
 * BigDecimal and rounded HALF_UP to two places. Only the fund return drives the reward text's
 * color and "+" prefix. Empty fields fall back to placeholder text instead of being parsed.
 */
package com.zenvonor.niuji.ui.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.bean.response.FundArchivesResp;
import com.zenvonor.niuji.ui.adapter.base.CustomQuickAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomViewHolder;
import com.zenvonor.niuji.utils.DateUtils2;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

/**
 * Func    基金详情 - 档案 - 详情
 */
public class FundDetailChildArchivesAdapter extends CustomQuickAdapter<FundArchivesResp.FundManagerBean, CustomViewHolder> {

    public FundDetailChildArchivesAdapter(@Nullable List<FundArchivesResp.FundManagerBean> data) {
        super(R.layout.item_fund_detail_child_archives, data);
    }

    @Override
    public void convert(@NonNull CustomViewHolder helper, FundArchivesResp.FundManagerBean item) {
        // managerAnnualRRII is shown as given, with no scaling by 100, e.g. "15.236" becomes
        // "15.24%"; a non-empty value that is not a decimal number makes the BigDecimal
        // constructor throw.
        String managerRaisePctStr = "- -";
        if (!TextUtils.isEmpty(item.managerAnnualRRII)) {
            managerRaisePctStr = new BigDecimal(item.managerAnnualRRII).
                    setScale(2, RoundingMode.HALF_UP).
                    toPlainString() + "%";
        }
        String fundRaisePctStr = "- -";
        if (!TextUtils.isEmpty(item.fundmanagerAnnualRRII)) {
            // fundmanagerAnnualRRII is scaled by 100, e.g. "0.08125" gives 8.125, rounds HALF_UP
            // to 8.13 and shows "+8.13%" in red; negatives keep their own minus from toPlainString
            // and turn green, zero uses the secondary color.
            BigDecimal fundRaisePctBigDecimal = new BigDecimal(item.fundmanagerAnnualRRII).
                    multiply(BigDecimal.valueOf(100)).
                    setScale(2, RoundingMode.HALF_UP);
            fundRaisePctStr = fundRaisePctBigDecimal.toPlainString() + "%";
            if (fundRaisePctBigDecimal.compareTo(BigDecimal.ZERO) < 0) {
                helper.setTextColor(R.id.tv_manager_reward, resolveColor(R.color.color_green));
            } else if (fundRaisePctBigDecimal.compareTo(BigDecimal.ZERO) > 0) {
                fundRaisePctStr = "+" + fundRaisePctStr;
                helper.setTextColor(R.id.tv_manager_reward, resolveColor(R.color.color_red));
            } else {
                helper.setTextColor(R.id.tv_manager_reward, resolveColor(R.color.color_sub_text_secondary));
            }
        } else {
            // Every path sets the reward color, so a reused holder does not keep the color of an
            // earlier item.
            helper.setTextColor(R.id.tv_manager_reward, resolveColor(R.color.color_sub_text_secondary));
        }

        // The avatar URL is built by substituting personalCode into a template, and the image is
        // requested at the square avatar size from dimens; the tenure date is reformatted by
        // DateUtils2 between two string-resource patterns.
        helper.loadImage(R.id.iv_manager_avatar,
                "https://cdn.example/fund/{personalCode}.jpeg".replace("{personalCode}", String.valueOf(item.personalCode)),
                resolveDimensionPixelSize(R.dimen.fund_detail_manager_avatar_size),
                resolveDimensionPixelSize(R.dimen.fund_detail_manager_avatar_size)).
                setText(R.id.tv_manager_name, nullToEmpty(item.name)).
                setText(R.id.tv_community_time, formatString(R.string.fund_detail_format_fund_manager_experience,
                        TextUtils.isEmpty(item.managerExperienceTime) ? "- -" : item.managerExperienceTime,
                        managerRaisePctStr)).
                setText(R.id.tv_manager_reward, fundRaisePctStr).
                setText(R.id.tv_term, formatString(R.string.fund_detail_format_fund_manager_term,
                        DateUtils2.formatTime(item.managerAccessionDate, resolveString(R.string.format_source_date_time), resolveString(R.string.format_source_year)))).
                setText(R.id.tv_manager_desc, TextUtils.isEmpty(item.managerBackground) ? "暂无" : item.managerBackground);

    }

}
