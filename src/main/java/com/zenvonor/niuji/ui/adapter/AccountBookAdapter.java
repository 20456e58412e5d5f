/*
 * Binds an account book list that mixes two item types. Type 12 rows are cast to fund book beans
 * and show name, code, total, return, profit and profit rate. Type 13 rows are cast to insurance
 * detail beans and show name, AbbrChiName, sum insured, cost, payment style and period. Each
 * number goes through a FundFormatUtils helper, and a null result shows the "- -" placeholder.
 * Both types hide the divider on the first data row and give the last row a bottom-card
 * background.
 */
package com.zenvonor.niuji.ui.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.bean.common.PickerDataBean;
import com.zenvonor.niuji.bean.response.DiagnoseAnalyseFundResp;
import com.zenvonor.niuji.bean.response.DiagnoseAnalyseInsureResp;
import com.zenvonor.niuji.bean.response.TrayFundBooksResp;
import com.zenvonor.niuji.ui.adapter.base.BaseMultiItemLoadMoreAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomViewHolder;
import com.zenvonor.niuji.utils.DateUtils2;
import com.zenvonor.niuji.utils.FundFormatUtils;

import java.math.BigDecimal;
import java.util.List;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 账本详情适配器
 */
public class AccountBookAdapter extends BaseMultiItemLoadMoreAdapter<MultiItemEntity, CustomViewHolder> {

    // 12: 基金, 13: 保险
    public AccountBookAdapter(List<MultiItemEntity> data) {
        // Each addItemType pairs a getItemType value with the layout inflated for it. convert
        // handles only these two values and binds nothing for any other type.
        super(data);
        addItemType(12, R.layout.item_account_book);
        addItemType(13, R.layout.item_account_book_insure);
    }

    @Override
    public void convert(@NonNull CustomViewHolder helper, MultiItemEntity item) {
        if (item.getItemType() == 12) {
            // The cast assumes every type 12 item is a TrayFundBooksBean; any other class throws
            // ClassCastException.
            TrayFundBooksResp.TrayFundBooksBean bean = (TrayFundBooksResp.TrayFundBooksBean) item;
            String total = "- -";
            BigDecimal totalDecimal = FundFormatUtils.formatFund(bean.total, 2);
            if (totalDecimal != null) {
                // toPlainString avoids exponent notation, so a value whose toString would be
                // "1E+3" shows as "1000".
                total = totalDecimal.toPlainString();
            }

            String income = "- -";
            BigDecimal incomeDecimal = FundFormatUtils.formatFund(bean.yesReturn, 2);
            if (incomeDecimal != null) {
                income = incomeDecimal.toPlainString();
                // 如果收益为0则不加＋　　-：绿　＋：红　0:灰
                if (incomeDecimal.compareTo(BigDecimal.ZERO) < 0) {
                    // Every branch sets a colour because holders are recycled; leaving one out
                    // would keep the colour of a previously bound row.
                    helper.setTextColor(R.id.tv_income, resolveColor(R.color.color_green));
                } else if (incomeDecimal.compareTo(BigDecimal.ZERO) > 0) {
                    // Only positive values get a sign added, because a negative BigDecimal already
                    // prints its '-'. A formatted 12.5 becomes "+12.5", and -3 stays "-3".
                    income = "+" + income;
                    helper.setTextColor(R.id.tv_income, resolveColor(R.color.color_red));
                } else {
                    helper.setTextColor(R.id.tv_income, resolveColor(R.color.color_sub_text));
                }
            } else {
                // 默认红色
                helper.setTextColor(R.id.tv_income, resolveColor(R.color.color_red));
            }

            String holdRate = "- -";
            BigDecimal holdRateDecimal = FundFormatUtils.formatFundPercent(bean.profitLossRR, 2);
            if (holdRateDecimal != null) {
                holdRate = holdRateDecimal.toPlainString();
                // The percent sign is appended before the '+' prefix, so a formatted rate of 3.21
                // ends as "+3.21%".
                holdRate += "%";
                // 如果收益为0则不加＋　　-：绿　＋：红　0:灰
                if (holdRateDecimal.compareTo(BigDecimal.ZERO) < 0) {
                    // tv_hold takes the rate's colour even though its text comes from profitLoss,
                    // so the two views always match.
                    helper.setTextColor(R.id.tv_hold_rate, resolveColor(R.color.color_green))
                            .setTextColor(R.id.tv_hold, resolveColor(R.color.color_green));
                } else if (holdRateDecimal.compareTo(BigDecimal.ZERO) > 0) {
                    holdRate = "+" + holdRate;
                    helper.setTextColor(R.id.tv_hold_rate, resolveColor(R.color.color_red))
                            .setTextColor(R.id.tv_hold, resolveColor(R.color.color_red));
                } else {
                    helper.setTextColor(R.id.tv_hold_rate, resolveColor(R.color.color_sub_text))
                            .setTextColor(R.id.tv_hold, resolveColor(R.color.color_sub_text));
                }
            } else {
                // 默认灰色
                helper.setTextColor(R.id.tv_hold_rate, resolveColor(R.color.color_sub_text))
                        .setTextColor(R.id.tv_hold, resolveColor(R.color.color_sub_text));
            }

            String hold = "- -";
            BigDecimal holdDecimal = FundFormatUtils.formatFund(bean.profitLoss, 2);
            if (holdDecimal != null) {
                hold = holdDecimal.toPlainString();
            }
            DiagnoseAnalyseFundResp.SecuMainBean secuMain = bean.secuMain;
            // A missing secuMain, abbreviation or code leaves the text empty rather than showing
            // the "- -" placeholder.
            helper.setText(R.id.tv_fund_name, secuMain == null || secuMain.SecuAbbr == null ? "" : secuMain.SecuAbbr)
                    .setText(R.id.tv_fund_code, secuMain == null || secuMain.SecuCode == null ? "" : secuMain.SecuCode)
                    .setText(R.id.tv_amount, total)
                    .setText(R.id.tv_income, income)
                    .setText(R.id.tv_hold, hold)
                    .setText(R.id.tv_hold_rate, holdRate)
                    .setGone(R.id.view_divider, getDataPosition(helper) == 0);
            // Only the row at the last index of getData gets the bottom-card drawable. Every other
            // row is reset to plain white, so a recycled former last row loses that background.
            if (getDataPosition(helper) == getData().size() - 1) {
                helper.setBackgroundResource(R.id.fl_container, R.drawable.bg_card_bottom);
            } else {
                helper.setBackgroundColor(R.id.fl_container, resolveColor(R.color.app_color_white));
            }
        } else if (item.getItemType() == 13) {
            // The cast assumes every type 13 item is a DiagnoseInsureDetailBean.
            DiagnoseAnalyseInsureResp.DiagnoseInsureDetailBean bean = (DiagnoseAnalyseInsureResp.DiagnoseInsureDetailBean) item;
            String total = "- -";
            // Sum insured goes through formatFund10Thousand, while cost uses formatFund; both fall
            // back to "- -" on null.
            BigDecimal totalDecimal = FundFormatUtils.formatFund10Thousand(bean.sumInsured, 2);
            if (totalDecimal != null) {
                total = totalDecimal.toPlainString();
            }

            String cost = "- -";
            BigDecimal costDecimal = FundFormatUtils.formatFund(bean.cost, 2);
            if (costDecimal != null) {
                cost = costDecimal.toPlainString();
            }

            String payStyle;
            // Maps the four payment-style constants to their labels; any other value shows an
            // empty label.
            switch (bean.style) {
                case PickerDataBean.FILTER_TYPE_ADD_ACCOUNT_INSURE_PAY_TYPE_YEAR:
                    payStyle = "按年";
                    break;
                case PickerDataBean.FILTER_TYPE_ADD_ACCOUNT_INSURE_PAY_TYPE_MONTH:
                    payStyle = "按月";
                    break;
                case PickerDataBean.FILTER_TYPE_ADD_ACCOUNT_INSURE_PAY_TYPE_QUARTER:
                    payStyle = "按季度";
                    break;
                case PickerDataBean.FILTER_TYPE_ADD_ACCOUNT_INSURE_PAY_TYPE_SINGLE_PREMIUM:
                    payStyle = "趸交";
                    break;
                default:
                    payStyle = "";
                    break;
            }

            // Without both a start and an end date the period reads "终身". One empty date is enough
            // to fall back to it.
            String deadline = "终身";
            if (!TextUtils.isEmpty(bean.startAt) && !TextUtils.isEmpty(bean.endAt)) {
                // Both dates are parsed with the format_source_date_time pattern. The start is
                // rewritten with the format_source_year pattern and the end with "yyyy.MM.dd", and
                // both are placed into the deadline format string.
                deadline = formatString(R.string.new_studio_account_book_insure_deadline_format,
                        DateUtils2.formatTime(bean.startAt, resolveString(R.string.format_source_date_time), resolveString(R.string.format_source_year)),
                        DateUtils2.formatTime(bean.endAt, resolveString(R.string.format_source_date_time), "yyyy.MM.dd"));
            }

            DiagnoseAnalyseInsureResp.FPSecuMainBean secuMain = bean.secuMain;
            // The insurance layout reuses the fund view ids with different meanings: tv_fund_code
            // holds AbbrChiName, tv_hold the cost, tv_hold_rate the payment style and tv_income
            // the period. No text colours are set for this type.
            helper.setText(R.id.tv_fund_name, secuMain == null || secuMain.SecuAbbr == null ? "" : secuMain.SecuAbbr)
                    .setText(R.id.tv_fund_code, nullToEmpty(bean.AbbrChiName))
                    .setText(R.id.tv_amount, total)
                    .setText(R.id.tv_hold, cost)
                    .setText(R.id.tv_hold_rate, payStyle)
                    .setText(R.id.tv_income, deadline)
                    .setGone(R.id.view_divider, getDataPosition(helper) == 0);
            if (getDataPosition(helper) == getData().size() - 1) {
                helper.setBackgroundResource(R.id.fl_container, R.drawable.bg_card_bottom);
            } else {
                helper.setBackgroundColor(R.id.fl_container, resolveColor(R.color.app_color_white));
            }
        }
    }
}
