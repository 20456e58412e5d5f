/*
 * Fills a private fund company's detail page from one mixed list: a company info header, a fund
 * section, a manager section and a company registration record, each shown as a card. The
 * constructor maps each item type number to a layout, and convert switches on the view type, casts
 * the item to the bean that type carries and passes it to a matching bind method. Fund and manager
 * rows look at the next item's type to decide whether they close their card, so the caller must
 * order the list as fund header, fund rows, manager header, manager rows, then the record. Empty
 * text falls back to "- -".
 */
package com.zenvonor.niuji.ui.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.bean.common.PrivateFundCompanyBean;
import com.zenvonor.niuji.bean.response.PrivateCompanyManagerResp;
import com.zenvonor.niuji.bean.response.PrivateCompanyResp;
import com.zenvonor.niuji.bean.response.PrivateFundListResp;
import com.zenvonor.niuji.ui.adapter.base.CustomMultiItemAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomViewHolder;
import com.zenvonor.niuji.utils.DateUtils2;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.math.BigDecimal;
import java.util.List;

public class PrivateFundCompanyAdapter extends CustomMultiItemAdapter<MultiItemEntity, CustomViewHolder> {


    public PrivateFundCompanyAdapter(List<MultiItemEntity> data) {
        super(data);
        // 公司信息
        addItemType(711, R.layout.header_private_fund_company_info);
        // 基金信息
        addItemType(712, R.layout.item_private_fund_company_fund);
        // 基金经理
        addItemType(713, R.layout.item_private_fund_company_manager);
        // 基金工商信息
        addItemType(714, R.layout.item_private_fund_company_detail);

        // Types 715 and 716 share one header layout and 717 and 718 share one footer layout;
        // convert tells the two headers apart by casting 715 to a fund header bean and 716 to a
        // manager header bean.
        addItemType(715, R.layout.item_lesson_detail_course_header);
        addItemType(716, R.layout.item_lesson_detail_course_header);
        addItemType(717, R.layout.item_lesson_detail_course_footer);
        addItemType(718, R.layout.item_lesson_detail_course_footer);
        // Taps on these two views go to the adapter's child click listener; tv_studio_name is
        // hidden in bindCompanyInfo when the studio has no url, so it can only be tapped when
        // there is somewhere to go.
        addChildClickViewIds(R.id.tv_more, R.id.tv_studio_name);
    }

    @Override
    public void convert(@NonNull CustomViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case 711: {
                PrivateFundCompanyBean.CompanyInfoBean topBean = (PrivateFundCompanyBean.CompanyInfoBean) item;
                bindCompanyInfo(helper, topBean);
                break;
            }
            // Footer items carry no data, so the item is not cast; only the rounded bottom
            // background is applied to close the card.
            case 718:
            case 717: {
                helper.setBackgroundResource(R.id.fl_container, R.drawable.bg_card_bottom);
                break;
            }
            case 715: {
                PrivateFundCompanyBean.FundHeaderBean headerBean = (PrivateFundCompanyBean.FundHeaderBean) item;
                bindFundHeader(helper, headerBean);
                break;
            }
            case 716: {
                PrivateFundCompanyBean.ManagerHeaderBean headerBean = (PrivateFundCompanyBean.ManagerHeaderBean) item;
                bindManagerHeader(helper, headerBean);
                break;
            }
            case 712: {
                PrivateFundListResp.PrivateFundBean fundBean = (PrivateFundListResp.PrivateFundBean) item;
                bindFundItem(helper, fundBean);
                break;
            }
            case 713: {
                PrivateCompanyManagerResp.ManagerBean fundBean = (PrivateCompanyManagerResp.ManagerBean) item;
                bindManagerItem(helper, fundBean);
                break;
            }
            case 714: {
                PrivateFundCompanyBean.CompanyRecordBean detailBean = (PrivateFundCompanyBean.CompanyRecordBean) item;
                bindCompanyRecord(helper, detailBean);
                break;
            }
            default:
                break;
        }
    }

    private void bindCompanyRecord(CustomViewHolder viewHolder, PrivateFundCompanyBean.CompanyRecordBean item) {
        String scaleRange = "";
        // Both dates go through DateUtils2.formatTime with two string-resource patterns, and an
        // empty result is shown as "- -" further down.
        String establishment = DateUtils2.formatTime(item.data.EstablishmentDate, resolveString(R.string.format_source_date_time), resolveString(R.string.format_source_year));
        String joinTime = DateUtils2.formatTime(item.data.JoinDate, resolveString(R.string.format_source_date_time), resolveString(R.string.format_source_year));
        // Maps the asset range code to a scale band, for example 3100 becomes "20-50亿"; any code
        // other than the four listed leaves scaleRange empty, which shows as "- -".
        switch (item.data.AssetMgtRange) {
            case 3000: {
                scaleRange = "20亿以下";
                break;
            }
            case 3100: {
                scaleRange = "20-50亿";
                break;
            }
            case 3200: {
                scaleRange = "50-100亿";
                break;
            }
            case 3300: {
                scaleRange = "100亿以上";
                break;
            }
        }
        String regAmt = "- -";
        if (!TextUtils.isEmpty(item.data.RegCapital)) {
            // The capital string must parse as a decimal, or the BigDecimal constructor throws; it
            // is rounded half up to two places, for example "1000.005" becomes "1000.01万", and
            // toPlainString keeps exponent notation out of the text.
            regAmt = new BigDecimal(item.data.RegCapital).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "万";
        }
        String actAmt = "- -";
        if (!TextUtils.isEmpty(item.data.ActulCapital)) {
            actAmt = new BigDecimal(item.data.ActulCapital).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "万";
        }
        // Every text field falls back to "- -" when null or empty; the employee count gets the 人
        // suffix only when positive, so 0 also shows "- -".
        viewHolder
                .setText(R.id.tv_value0, !TextUtils.isEmpty(item.data.CompanyName) ? item.data.CompanyName : "- -")
                .setText(R.id.tv_value1, TextUtils.isEmpty(establishment) ? "- -" : establishment)
                .setText(R.id.tv_value2, !TextUtils.isEmpty(item.data.CompanyAbbr) ? item.data.CompanyAbbr : "- -")
                .setText(R.id.tv_value3, !TextUtils.isEmpty(item.data.ManageFundType) ? item.data.ManageFundType : "- -")
                .setText(R.id.tv_value4, !TextUtils.isEmpty(item.data.RegisterNum) ? item.data.RegisterNum : "- -")
                .setText(R.id.tv_value5, !TextUtils.isEmpty(item.data.AmacMemberType) ? item.data.AmacMemberType : "- -")
                .setText(R.id.tv_value5, !TextUtils.isEmpty(item.data.AmacMemberType) ? item.data.AmacMemberType : "- -")
                .setText(R.id.tv_value6, TextUtils.isEmpty(joinTime) ? "- -" : joinTime)
                .setText(R.id.tv_value7, !TextUtils.isEmpty(item.data.RegCity) ? item.data.RegCity : "- -")
                .setText(R.id.tv_value8, !TextUtils.isEmpty(item.data.OfficeCity) ? item.data.OfficeCity : "- -")
                .setText(R.id.tv_value9, TextUtils.isEmpty(scaleRange) ? "- -" : scaleRange)
                .setText(R.id.tv_value10, regAmt)
                .setText(R.id.tv_value11, actAmt)
                .setText(R.id.tv_value12, !TextUtils.isEmpty(item.data.LegalPersonRepr) ? item.data.LegalPersonRepr : "- -")
                .setText(R.id.tv_value13, !TextUtils.isEmpty(item.data.GeneralManager) ? item.data.GeneralManager : "- -")
                .setText(R.id.tv_value14, item.data.EmployeeNum > 0 ? item.data.EmployeeNum + "人" : "- -");
    }

    /**
     * The title shows the manager count; the empty-state text is hidden when num is above zero, so
     * with num 0 the top-rounded title and bottom-rounded empty text together form a closed card
     * saying there is no manager data.
     */
    private void bindManagerHeader(CustomViewHolder helper, PrivateFundCompanyBean.ManagerHeaderBean headerBean) {
        helper.setText(R.id.tv_title, formatString(R.string.private_fund_company_format_fund_manager, headerBean.num))
                .setGone(R.id.tv_empty_lesson, headerBean.num > 0)
                .setBackgroundResource(R.id.tv_title, R.drawable.bg_card_top)
                .setBackgroundResource(R.id.tv_empty_lesson, R.drawable.bg_card_bottom)
                .setBackgroundColor(R.id.ll_content, resolveColor(R.color.transparent));
        TextView textView = helper.getView(R.id.tv_empty_lesson);
        // The no-file icon is put above the text (the second argument is the top drawable) and the
        // message is set here because the shared header layout is also used for the fund section.
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_lesson_detail_no_file, 0, 0);
        textView.setText("暂无基金经理数据");
    }

    /**
     * Same shape as the manager header, with the fund count in the title and a no-fund-data
     * message when num is 0 or less.
     */
    private void bindFundHeader(CustomViewHolder helper, PrivateFundCompanyBean.FundHeaderBean headerBean) {
        helper.setText(R.id.tv_title, formatString(R.string.private_fund_company_format_fund_title, headerBean.num))
                .setGone(R.id.tv_empty_lesson, headerBean.num > 0)
                .setBackgroundResource(R.id.tv_title, R.drawable.bg_card_top)
                .setBackgroundResource(R.id.tv_empty_lesson, R.drawable.bg_card_bottom)
                .setBackgroundColor(R.id.ll_content, resolveColor(R.color.transparent))
        ;
        TextView textView = helper.getView(R.id.tv_empty_lesson);
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_lesson_detail_no_file, 0, 0);
        textView.setText("暂无基金数据");
    }

    /**
     * Uses the same range-code mapping as the record card, but the default "- -" is set up front
     * instead of being substituted afterwards.
     */
    private void bindCompanyInfo(CustomViewHolder helper, PrivateFundCompanyBean.CompanyInfoBean item) {
        String total = "- -";
        switch (item.data.AssetMgtRange) {
            case 3000: {
                total = "20亿以下";
                break;
            }
            case 3100: {
                total = "20-50亿";
                break;
            }
            case 3200: {
                total = "50-100亿";
                break;
            }
            case 3300: {
                total = "100亿以上";
                break;
            }
        }
        // The cover prefers the studio's logoUrl and falls back to its avatar; with no studio or
        // neither value, an empty url is passed to loadImage, drawn square at the avatar size.
        String logoUrl = "";
        if (item.data.studio != null) {
            if (!TextUtils.isEmpty(item.data.studio.logoUrl)) {
                logoUrl = item.data.studio.logoUrl;
            } else {
                if (!TextUtils.isEmpty(item.data.studio.avatar)) {
                    logoUrl = item.data.studio.avatar;
                }
            }
        }
        // The studio name stays gone unless the studio has a url, matching the tap target
        // registered in the constructor.
        helper.loadImage(R.id.sdv_cover, logoUrl, resolveDimensionPixelSize(R.dimen.fund_manager_detail_info_avatar_size), resolveDimensionPixelSize(R.dimen.fund_manager_detail_info_avatar_size))
                .setText(R.id.tv_fund_name, orDash(item.data.CompanyAbbr))
                .setText(R.id.tv_studio_name, item.data.studio != null && !TextUtils.isEmpty(item.data.studio.name) ? item.data.studio.name : "- -")
                .setGone(R.id.tv_studio_name, (item.data.studio == null || TextUtils.isEmpty(item.data.studio.url)))
                .setText(R.id.tv_time, orDash(DateUtils2.formatTime(item.data.EstablishmentDate, resolveString(R.string.format_source_date_time), resolveString(R.string.format_source_year))))
                .setText(R.id.tv_location, orDash(item.data.OfficeCity))
                .setText(R.id.tv_num, orDash(item.data.RegisterNum))
                .setText(R.id.tv_scale, total)
                .setText(R.id.tv_tactics, orDash(item.data.InvestStrategy))
                .setText(R.id.tv_core, orDash(item.data.LegalPersonRepr));
    }

    /**
     * Returns "- -" for null or empty input, else the input itself.
     */
    private String orDash(String str) {
        return TextUtils.isEmpty(str) ? "- -" : str;
    }


    /**
     * The divider is hidden on the first manager row, the years get a 年 suffix (for example "5"
     * becomes "5年"), and the description block is hidden when Background is empty.
     */
    private void bindManagerItem(CustomViewHolder helper, PrivateCompanyManagerResp.ManagerBean item) {
        helper.setGone(R.id.view_divider, item.isFirst)
                .setText(R.id.tv_name, nullToEmpty(item.PersonalName))
                .setText(R.id.tv_period, TextUtils.isEmpty(item.InvestYear) ? "" : item.InvestYear + "年")
                .setText(R.id.tv_style, nullToEmpty(item.GoodStrategy))
                .setText(R.id.tv_desc, nullToEmpty(item.Background))
                .setGone(R.id.ll_desc, TextUtils.isEmpty(item.Background));
        // The last manager row before the company record closes the card
        int nextPosition = getDataPosition(helper) + 1;
        // The next item is read by data position one past this row; if it is not the record (type
        // 714), another manager follows and the row keeps a white background so the card
        // continues.
        int itemType = getItem(nextPosition).getItemType();
        if (itemType == 714) {
            helper.setBackgroundResource(R.id.ll_content, R.drawable.bg_card_bottom);
        } else {
            helper.setBackgroundColor(R.id.ll_content, resolveColor(R.color.app_color_white));
        }
    }


    private void bindFundItem(CustomViewHolder helper, PrivateFundListResp.PrivateFundBean item) {
        String rewards = "- -";
        // The colour is set in every branch because recycled holders keep the last colour: below
        // zero is green, above zero is red, and zero or missing uses the secondary text colour;
        // for example "-1.234" becomes "-1.23%" in green.
        if (!TextUtils.isEmpty(item.RRSinceStart)) {
            BigDecimal bigDecimal = new BigDecimal(item.RRSinceStart).setScale(2, BigDecimal.ROUND_HALF_UP);
            rewards = bigDecimal.toPlainString() + "%";
            if (bigDecimal.compareTo(BigDecimal.ZERO) < 0) {
                helper.setTextColor(R.id.tv_rewards, resolveColor(R.color.color_green));
            } else if (bigDecimal.compareTo(BigDecimal.ZERO) > 0) {
                helper.setTextColor(R.id.tv_rewards, resolveColor(R.color.color_red));
            } else {
                helper.setTextColor(R.id.tv_rewards, resolveColor(R.color.color_sub_text_secondary));
            }
        } else {
            helper.setTextColor(R.id.tv_rewards, resolveColor(R.color.color_sub_text_secondary));
        }
        String netValue = "- -";
        if (!TextUtils.isEmpty(item.UnitNV)) {
            // Net value keeps four decimals and no suffix, for example "1.23456" becomes "1.2346".
            BigDecimal bigDecimal = new BigDecimal(item.UnitNV).setScale(4, BigDecimal.ROUND_HALF_UP);
            netValue = bigDecimal.toPlainString() + "";
        }
        // Each strategy tag is hidden when its text is empty, and the divider is hidden on the
        // first fund row.
        helper.setGone(R.id.view_divider, item.isFirst)
                .setText(R.id.tv_fund_name, nullToEmpty(item.ProductNameAbbr))
                .setText(R.id.tv_rewards, rewards)
                .setText(R.id.tv_net_value, netValue)
                .setGone(R.id.tv_tag0, TextUtils.isEmpty(item.InvestStrategy))
                .setGone(R.id.tv_tag1, TextUtils.isEmpty(item.SubStrategy))
                .setText(R.id.tv_tag0, nullToEmpty(item.InvestStrategy))
                .setText(R.id.tv_tag1, nullToEmpty(item.SubStrategy));
        // The last fund row before the manager header closes the card
        int nextPosition = getDataPosition(helper) + 1;
        int itemType = getItem(nextPosition).getItemType();
        // Type 716 is the manager header, so a fund row followed by it is the last in the fund
        // card and gets the rounded bottom; otherwise the row stays white.
        if (itemType == 716) {
            helper.setBackgroundResource(R.id.ll_content, R.drawable.bg_card_bottom);
        } else {
            helper.setBackgroundColor(R.id.ll_content, resolveColor(R.color.app_color_white));
        }
    }
}
