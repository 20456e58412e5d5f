/*
 * Wraps the inflated fund-info item layout so callers get typed, non-null references to its
 * guideline, nineteen text views and two plain views, instead of looking each one up themselves.
 * Either inflate overload builds the view tree from the layout resource and hands it to bind. bind
 * finds every child by id in a fixed order and creates the instance through the private
 * constructor. bind can also be called on its own, on a tree that was inflated elsewhere. Once
 * built, the instance only holds references and never looks views up again.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvonor.niuji.R;

public final class ItemPrivateFundDetailFundInfoBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is kept private and exposed through getRoot, which the
   * ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout root;

  /**
   * A ConstraintLayout guideline is an invisible positioning anchor with no content, yet bind
   * still fails if the layout lacks it.
   */
  @NonNull
  public final Guideline guideline;

  /**
   * Each public field is final and set once in the constructor, so a binding keeps pointing at the
   * views that bind found. Field names drop the tv_ prefix of their ids; for example,
   * corporationAge comes from tv_corporation_age.
   */
  @NonNull
  public final TextView corporationAge;

  @NonNull
  public final TextView corporationAgeDesc;

  @NonNull
  public final TextView desc0;

  @NonNull
  public final TextView desc1;

  @NonNull
  public final TextView desc2;

  @NonNull
  public final TextView fromStart;

  @NonNull
  public final TextView fromStartDesc;

  @NonNull
  public final TextView fundCode;

  @NonNull
  public final TextView fundName;

  @NonNull
  public final TextView manager;

  @NonNull
  public final TextView managerDesc;

  @NonNull
  public final TextView tag;

  @NonNull
  public final TextView tag1;

  @NonNull
  public final TextView tag2;

  @NonNull
  public final TextView totalNetValue;

  @NonNull
  public final TextView totalNetValueDesc;

  @NonNull
  public final TextView value0;

  @NonNull
  public final TextView value1;

  @NonNull
  public final TextView value2;

  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewDivider;

  /**
   * Private, so instances come only from bind, and only after every argument has been found
   * non-null.
   */
  private ItemPrivateFundDetailFundInfoBinding(@NonNull ConstraintLayout root,
      @NonNull Guideline guideline, @NonNull TextView corporationAge,
      @NonNull TextView corporationAgeDesc, @NonNull TextView desc0, @NonNull TextView desc1,
      @NonNull TextView desc2, @NonNull TextView fromStart, @NonNull TextView fromStartDesc,
      @NonNull TextView fundCode, @NonNull TextView fundName, @NonNull TextView manager,
      @NonNull TextView managerDesc, @NonNull TextView tag, @NonNull TextView tag1,
      @NonNull TextView tag2, @NonNull TextView totalNetValue,
      @NonNull TextView totalNetValueDesc, @NonNull TextView value0, @NonNull TextView value1,
      @NonNull TextView value2, @NonNull View viewBg, @NonNull View viewDivider) {
    this.root = root;
    this.guideline = guideline;
    this.corporationAge = corporationAge;
    this.corporationAgeDesc = corporationAgeDesc;
    this.desc0 = desc0;
    this.desc1 = desc1;
    this.desc2 = desc2;
    this.fromStart = fromStart;
    this.fromStartDesc = fromStartDesc;
    this.fundCode = fundCode;
    this.fundName = fundName;
    this.manager = manager;
    this.managerDesc = managerDesc;
    this.tag = tag;
    this.tag1 = tag1;
    this.tag2 = tag2;
    this.totalNetValue = totalNetValue;
    this.totalNetValueDesc = totalNetValueDesc;
    this.value0 = value0;
    this.value1 = value1;
    this.value2 = value2;
    this.viewBg = viewBg;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so the layout params of the layout's root are not resolved against
   * any container, and the caller must attach the returned root itself.
   */
  @NonNull
  public static ItemPrivateFundDetailFundInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrivateFundDetailFundInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here even when attachToParent is true. The parent only supplies layout params,
    // and attaching is done separately below, so root stays the inflated item view rather than the
    // parent that LayoutInflater returns when it attaches.
    View root = inflater.inflate(R.layout.item_private_fund_detail_fund_info, parent, false);
    // A true flag needs a non-null parent; with a null parent the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree inflated from the same layout, such as a recycled item view. Lookups run in
   * field order and stop at the first missing view, so each call reports at most one missing id.
   */
  @NonNull
  public static ItemPrivateFundDetailFundInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first child view that is missing.
    int id;
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.tv_corporation_age;
      TextView corporationAge = ViewBindings.findChildViewById(rootView, id);
      if (corporationAge == null) {
        break missingId;
      }

      id = R.id.tv_corporation_age_desc;
      TextView corporationAgeDesc = ViewBindings.findChildViewById(rootView, id);
      if (corporationAgeDesc == null) {
        break missingId;
      }

      id = R.id.tv_desc0;
      TextView desc0 = ViewBindings.findChildViewById(rootView, id);
      if (desc0 == null) {
        break missingId;
      }

      id = R.id.tv_desc1;
      TextView desc1 = ViewBindings.findChildViewById(rootView, id);
      if (desc1 == null) {
        break missingId;
      }

      id = R.id.tv_desc2;
      TextView desc2 = ViewBindings.findChildViewById(rootView, id);
      if (desc2 == null) {
        break missingId;
      }

      id = R.id.tv_from_start;
      TextView fromStart = ViewBindings.findChildViewById(rootView, id);
      if (fromStart == null) {
        break missingId;
      }

      id = R.id.tv_from_start_desc;
      TextView fromStartDesc = ViewBindings.findChildViewById(rootView, id);
      if (fromStartDesc == null) {
        break missingId;
      }

      id = R.id.tv_fund_code;
      TextView fundCode = ViewBindings.findChildViewById(rootView, id);
      if (fundCode == null) {
        break missingId;
      }

      id = R.id.tv_fund_name;
      TextView fundName = ViewBindings.findChildViewById(rootView, id);
      if (fundName == null) {
        break missingId;
      }

      id = R.id.tv_manager;
      TextView manager = ViewBindings.findChildViewById(rootView, id);
      if (manager == null) {
        break missingId;
      }

      id = R.id.tv_manager_desc;
      TextView managerDesc = ViewBindings.findChildViewById(rootView, id);
      if (managerDesc == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.tv_tag1;
      TextView tag1 = ViewBindings.findChildViewById(rootView, id);
      if (tag1 == null) {
        break missingId;
      }

      id = R.id.tv_tag2;
      TextView tag2 = ViewBindings.findChildViewById(rootView, id);
      if (tag2 == null) {
        break missingId;
      }

      id = R.id.tv_total_net_value;
      TextView totalNetValue = ViewBindings.findChildViewById(rootView, id);
      if (totalNetValue == null) {
        break missingId;
      }

      id = R.id.tv_total_net_value_desc;
      TextView totalNetValueDesc = ViewBindings.findChildViewById(rootView, id);
      if (totalNetValueDesc == null) {
        break missingId;
      }

      id = R.id.tv_value0;
      TextView value0 = ViewBindings.findChildViewById(rootView, id);
      if (value0 == null) {
        break missingId;
      }

      id = R.id.tv_value1;
      TextView value1 = ViewBindings.findChildViewById(rootView, id);
      if (value1 == null) {
        break missingId;
      }

      id = R.id.tv_value2;
      TextView value2 = ViewBindings.findChildViewById(rootView, id);
      if (value2 == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, and it is
      // reached only after every child lookup has succeeded.
      return new ItemPrivateFundDetailFundInfoBinding((ConstraintLayout) rootView, guideline,
          corporationAge, corporationAgeDesc, desc0, desc1, desc2, fromStart, fromStartDesc,
          fundCode, fundName, manager, managerDesc, tag, tag1, tag2, totalNetValue,
          totalNetValueDesc, value0, value1, value2, viewBg, viewDivider);
    }
    // Reached only through a break, so id holds the first id that was not found. For example, if
    // guideline and tv_corporation_age are found but tv_corporation_age_desc is not, the message
    // ends with the full resource name of tv_corporation_age_desc, even if later views are also
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
