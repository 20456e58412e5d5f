/*
 * Holds typed references to the views of the header_merchant_center layout: a ConstraintLayout
 * root, three Space spacers, fourteen TextViews and four plain Views. Callers either use one of
 * the two inflate methods, which both end in bind, or call bind on a view they already have. bind
 * resolves every child id in a fixed order and passes the results to the private constructor. An
 * instance therefore exists only when every view was found; otherwise a NullPointerException names
 * the first missing id.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvonor.niuji.R;

public final class HeaderMerchantCenterBinding implements ViewBinding {
  /**
   * The three Space fields come from the ids sp1, sp2 and sp3, so trace them by id rather than by
   * field name.
   */
  @NonNull
  public final Space spacer1;

  @NonNull
  public final Space spacer2;

  @NonNull
  public final Space spacer3;

  /**
   * Each TextView field below comes from the tv_ id with the matching stem, for example amountText
   * from tv_amount and setCommissionText from tv_set_commission.
   */
  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView amountDescText;

  @NonNull
  public final TextView incomeText;

  @NonNull
  public final TextView incomeDescText;

  @NonNull
  public final TextView moreText;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final TextView retailDetailText;

  @NonNull
  public final TextView setCommissionText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final TextView totalDescText;

  @NonNull
  public final TextView unsettledText;

  @NonNull
  public final TextView unsettledDescText;

  @NonNull
  public final TextView withdrawText;

  /**
   * The four View fields come from view_bg_card, view_bg_card_bottom, view_divider and
   * view_merchant; being typed as View, bind accepts any view class under those ids.
   */
  @NonNull
  public final View bgCardView;

  @NonNull
  public final View bgCardBottomView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final View merchantView;

  /**
   * This is the same object bind received, cast to ConstraintLayout, and it is reachable only
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; the constructor only stores each reference.
   */
  private HeaderMerchantCenterBinding(@NonNull ConstraintLayout rootView, @NonNull Space spacer1,
      @NonNull Space spacer2, @NonNull Space spacer3, @NonNull TextView amountText,
      @NonNull TextView amountDescText, @NonNull TextView incomeText,
      @NonNull TextView incomeDescText, @NonNull TextView moreText, @NonNull TextView noteText,
      @NonNull TextView retailDetailText, @NonNull TextView setCommissionText,
      @NonNull TextView subtitleText, @NonNull TextView totalText, @NonNull TextView totalDescText,
      @NonNull TextView unsettledText, @NonNull TextView unsettledDescText,
      @NonNull TextView withdrawText, @NonNull View bgCardView, @NonNull View bgCardBottomView,
      @NonNull View dividerView, @NonNull View merchantView) {
    this.rootView = rootView;
    this.spacer1 = spacer1;
    this.spacer2 = spacer2;
    this.spacer3 = spacer3;
    this.amountText = amountText;
    this.amountDescText = amountDescText;
    this.incomeText = incomeText;
    this.incomeDescText = incomeDescText;
    this.moreText = moreText;
    this.noteText = noteText;
    this.retailDetailText = retailDetailText;
    this.setCommissionText = setCommissionText;
    this.subtitleText = subtitleText;
    this.totalText = totalText;
    this.totalDescText = totalDescText;
    this.unsettledText = unsettledText;
    this.unsettledDescText = unsettledDescText;
    this.withdrawText = withdrawText;
    this.bgCardView = bgCardView;
    this.bgCardBottomView = bgCardBottomView;
    this.dividerView = dividerView;
    this.merchantView = merchantView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This is the top view of the inflated layout, the one callers add to their own hierarchy.
    return rootView;
  }

  @NonNull
  public static HeaderMerchantCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderMerchantCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so root is the layout's own top view and never
    // parent. parent is still passed so that LayoutInflater can build the root's layout params
    // from it.
    View root = inflater.inflate(R.layout.header_merchant_center, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderMerchantCenterBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Labeled block: a failed lookup breaks out with id still holding the missing view's id, which
    // skips the constructor and falls through to the throw below.
    missingId: {
      id = R.id.sp1;
      // Lookups run in this order and stop at the first miss. For example, if tv_more is absent,
      // sp1 through tv_income_desc are found, id holds R.id.tv_more, and no later id is searched.
      Space spacer1 = ViewBindings.findChildViewById(rootView, R.id.sp1);
      if (spacer1 == null) {
        break missingId;
      }

      id = R.id.sp2;
      Space spacer2 = ViewBindings.findChildViewById(rootView, R.id.sp2);
      if (spacer2 == null) {
        break missingId;
      }

      id = R.id.sp3;
      Space spacer3 = ViewBindings.findChildViewById(rootView, R.id.sp3);
      if (spacer3 == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView amountText = ViewBindings.findChildViewById(rootView, R.id.tv_amount);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.tv_amount_desc;
      TextView amountDescText = ViewBindings.findChildViewById(rootView, R.id.tv_amount_desc);
      if (amountDescText == null) {
        break missingId;
      }

      id = R.id.tv_income;
      TextView incomeText = ViewBindings.findChildViewById(rootView, R.id.tv_income);
      if (incomeText == null) {
        break missingId;
      }

      id = R.id.tv_income_desc;
      TextView incomeDescText = ViewBindings.findChildViewById(rootView, R.id.tv_income_desc);
      if (incomeDescText == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView moreText = ViewBindings.findChildViewById(rootView, R.id.tv_more);
      if (moreText == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView noteText = ViewBindings.findChildViewById(rootView, R.id.tv_note);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.tv_retail_detail;
      TextView retailDetailText = ViewBindings.findChildViewById(rootView, R.id.tv_retail_detail);
      if (retailDetailText == null) {
        break missingId;
      }

      id = R.id.tv_set_commission;
      TextView setCommissionText = ViewBindings.findChildViewById(rootView, R.id.tv_set_commission);
      if (setCommissionText == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, R.id.tv_subtitle);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView totalText = ViewBindings.findChildViewById(rootView, R.id.tv_total);
      if (totalText == null) {
        break missingId;
      }

      id = R.id.tv_total_desc;
      TextView totalDescText = ViewBindings.findChildViewById(rootView, R.id.tv_total_desc);
      if (totalDescText == null) {
        break missingId;
      }

      id = R.id.tv_unsettled;
      TextView unsettledText = ViewBindings.findChildViewById(rootView, R.id.tv_unsettled);
      if (unsettledText == null) {
        break missingId;
      }

      id = R.id.tv_unsettled_desc;
      TextView unsettledDescText = ViewBindings.findChildViewById(rootView, R.id.tv_unsettled_desc);
      if (unsettledDescText == null) {
        break missingId;
      }

      id = R.id.tv_withdraw;
      TextView withdrawText = ViewBindings.findChildViewById(rootView, R.id.tv_withdraw);
      if (withdrawText == null) {
        break missingId;
      }

      id = R.id.view_bg_card;
      View bgCardView = ViewBindings.findChildViewById(rootView, R.id.view_bg_card);
      if (bgCardView == null) {
        break missingId;
      }

      id = R.id.view_bg_card_bottom;
      View bgCardBottomView = ViewBindings.findChildViewById(rootView, R.id.view_bg_card_bottom);
      if (bgCardBottomView == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View dividerView = ViewBindings.findChildViewById(rootView, R.id.view_divider);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.view_merchant;
      View merchantView = ViewBindings.findChildViewById(rootView, R.id.view_merchant);
      if (merchantView == null) {
        break missingId;
      }

      // Reached only when all 21 lookups returned a view. The cast throws ClassCastException if
      // the root passed in is not a ConstraintLayout.
      return new HeaderMerchantCenterBinding((ConstraintLayout) rootView, spacer1, spacer2, spacer3,
          amountText, amountDescText, incomeText, incomeDescText, moreText, noteText,
          retailDetailText, setCommissionText, subtitleText, totalText, totalDescText, unsettledText,
          unsettledDescText, withdrawText, bgCardView, bgCardBottomView, dividerView, merchantView);
    }
    // getResourceName turns the numeric id into its full package:type/entry form, so the message
    // ends with something like id/tv_more after the package name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
