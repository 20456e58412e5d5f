/*
 * Binds the item_private_fund_detail_fund_achievement layout, whose ConstraintLayout root holds a
 * CustomLineChart, a CommonTabLayout, a constraint Group and Guideline, images, text views and two
 * background views. The inflate overloads inflate unattached, optionally add the root to parent,
 * and hand it to bind. bind looks up fifteen children in the order the fields are declared and
 * returns an instance only when every one is found. The first missing child ends the search with a
 * NullPointerException naming its ID, and a root that is not a ConstraintLayout fails the final
 * cast.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.CommonTabLayout;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.ui.fund.chart.CustomLineChart;

public final class ItemPrivateFundDetailFundAchievementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomLineChart chartFund;

  /**
   * A ConstraintLayout helper: setting its visibility sets the visibility of every view it
   * references, so those views are shown or hidden together.
   */
  @NonNull
  public final Group gpBg;

  /**
   * A ConstraintLayout positioning anchor that draws nothing; other views are constrained to it.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivAmplify;

  /**
   * Declared as a plain View, unlike ivAmplify, so image methods are not available through this
   * field without a cast.
   */
  @NonNull
  public final View ivType;

  @NonNull
  public final CommonTabLayout tlTime;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvFund;

  @NonNull
  public final TextView tvFundDesc;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvTypeDesc;

  /**
   * Held as a plain View, so only generic View calls such as background or visibility apply
   * without a cast.
   */
  @NonNull
  public final View viewBgTabTotalIncome;

  @NonNull
  public final View viewMore;

  private ItemPrivateFundDetailFundAchievementBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomLineChart chartFund, @NonNull Group gpBg, @NonNull Guideline guideline,
      @NonNull ImageView ivAmplify, @NonNull View ivType, @NonNull CommonTabLayout tlTime,
      @NonNull TextView tvDate, @NonNull TextView tvFund, @NonNull TextView tvFundDesc,
      @NonNull TextView tvMore, @NonNull TextView tvTitle, @NonNull TextView tvType,
      @NonNull TextView tvTypeDesc, @NonNull View viewBgTabTotalIncome, @NonNull View viewMore) {
    this.rootView = rootView;
    this.chartFund = chartFund;
    this.gpBg = gpBg;
    this.guideline = guideline;
    this.ivAmplify = ivAmplify;
    this.ivType = ivType;
    this.tlTime = tlTime;
    this.tvDate = tvDate;
    this.tvFund = tvFund;
    this.tvFundDesc = tvFundDesc;
    this.tvMore = tvMore;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
    this.tvTypeDesc = tvTypeDesc;
    this.viewBgTabTotalIncome = viewBgTabTotalIncome;
    this.viewMore = viewMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrivateFundDetailFundAchievementBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrivateFundDetailFundAchievementBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the ConstraintLayout root itself rather than
    // parent; attachToParent true needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.item_private_fund_detail_fund_achievement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrivateFundDetailFundAchievementBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view, keeping its ID for the error.
    int id;
    // The fifteen lookups run in declaration order and each assigns id first, so the exception
    // names the earliest missing child; for example with chart_fund present and gp_bg absent, it
    // reports gp_bg even if later views are missing too.
    missingId: {
      id = R.id.chart_fund;
      CustomLineChart chartFund = ViewBindings.findChildViewById(rootView, id);
      if (chartFund == null) {
        break missingId;
      }

      id = R.id.gp_bg;
      // Group and Guideline are looked up by ID like ordinary views, so the layout must contain
      // them under these IDs or binding fails.
      Group gpBg = ViewBindings.findChildViewById(rootView, id);
      if (gpBg == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_amplify;
      ImageView ivAmplify = ViewBindings.findChildViewById(rootView, id);
      if (ivAmplify == null) {
        break missingId;
      }

      id = R.id.iv_type;
      // The result is kept as View, so any view type with this ID passes.
      View ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.tl_time;
      // The lookup result is cast to CommonTabLayout on assignment, so a different view type with
      // this ID throws ClassCastException instead of breaking out.
      CommonTabLayout tlTime = ViewBindings.findChildViewById(rootView, id);
      if (tlTime == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_fund;
      TextView tvFund = ViewBindings.findChildViewById(rootView, id);
      if (tvFund == null) {
        break missingId;
      }

      id = R.id.tv_fund_desc;
      TextView tvFundDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvFundDesc == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_type_desc;
      TextView tvTypeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeDesc == null) {
        break missingId;
      }

      id = R.id.view_bg_tab_total_income;
      // Plain View lookup: only presence is checked, not type.
      View viewBgTabTotalIncome = ViewBindings.findChildViewById(rootView, id);
      if (viewBgTabTotalIncome == null) {
        break missingId;
      }

      id = R.id.view_more;
      View viewMore = ViewBindings.findChildViewById(rootView, id);
      if (viewMore == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ItemPrivateFundDetailFundAchievementBinding((ConstraintLayout) rootView, chartFund,
          gpBg, guideline, ivAmplify, ivType, tlTime, tvDate, tvFund, tvFundDesc, tvMore, tvTitle,
          tvType, tvTypeDesc, viewBgTabTotalIncome, viewMore);
    }
    // getResourceName turns the raw integer ID into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
