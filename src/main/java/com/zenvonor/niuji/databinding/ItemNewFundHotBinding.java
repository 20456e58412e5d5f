/*
 * Builds the hot-fund block from the item_new_fund_hot layout. The inflate methods create the view
 * tree under a ConstraintLayout root and pass it to bind. bind looks up seventeen views by id, in
 * a fixed order, and hands them to the private constructor, which keeps them in public final
 * fields. Any missing view stops the build with an exception, so code that holds an instance can
 * use every field without a null check.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvonor.niuji.R;

public final class ItemNewFundHotBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The desc, fund-name and background fields each come in five slots numbered 0 to 4, while net
   * value has only slot 0.
   */
  @NonNull
  public final TextView tvDesc0;

  @NonNull
  public final TextView tvDesc1;

  @NonNull
  public final TextView tvDesc2;

  @NonNull
  public final TextView tvDesc3;

  @NonNull
  public final TextView tvDesc4;

  @NonNull
  public final TextView tvFundName0;

  @NonNull
  public final TextView tvFundName1;

  @NonNull
  public final TextView tvFundName2;

  @NonNull
  public final TextView tvFundName3;

  @NonNull
  public final TextView tvFundName4;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvNetValue0;

  /**
   * The background fields are typed as plain View, so any view type with the matching id is
   * accepted.
   */
  @NonNull
  public final View viewBgHot0;

  @NonNull
  public final View viewBgHot1;

  @NonNull
  public final View viewBgHot2;

  @NonNull
  public final View viewBgHot3;

  @NonNull
  public final View viewBgHot4;

  /**
   * Only bind calls this, and only after all seventeen lookups have succeeded. That is why the
   * parameters can be marked non-null.
   */
  private ItemNewFundHotBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvDesc0,
      @NonNull TextView tvDesc1, @NonNull TextView tvDesc2, @NonNull TextView tvDesc3,
      @NonNull TextView tvDesc4, @NonNull TextView tvFundName0, @NonNull TextView tvFundName1,
      @NonNull TextView tvFundName2, @NonNull TextView tvFundName3, @NonNull TextView tvFundName4,
      @NonNull TextView tvMore, @NonNull TextView tvNetValue0, @NonNull View viewBgHot0,
      @NonNull View viewBgHot1, @NonNull View viewBgHot2, @NonNull View viewBgHot3,
      @NonNull View viewBgHot4) {
    this.rootView = rootView;
    this.tvDesc0 = tvDesc0;
    this.tvDesc1 = tvDesc1;
    this.tvDesc2 = tvDesc2;
    this.tvDesc3 = tvDesc3;
    this.tvDesc4 = tvDesc4;
    this.tvFundName0 = tvFundName0;
    this.tvFundName1 = tvFundName1;
    this.tvFundName2 = tvFundName2;
    this.tvFundName3 = tvFundName3;
    this.tvFundName4 = tvFundName4;
    this.tvMore = tvMore;
    this.tvNetValue0 = tvNetValue0;
    this.viewBgHot0 = viewBgHot0;
    this.viewBgHot1 = viewBgHot1;
    this.viewBgHot2 = viewBgHot2;
    this.viewBgHot3 = viewBgHot3;
    this.viewBgHot4 = viewBgHot4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewFundHotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewFundHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here. Adding the view to the parent
    // happens below, and then the parent must not be null.
    View root = inflater.inflate(R.layout.item_new_fund_hot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewFundHotBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in order: tv_desc0..4, tv_fund_name0..4, tv_more, tv_net_value0,
    // view_bg_hot0..4. Each step sets id first and breaks out on a null result. So id always holds
    // the first view that could not be found. For example, if tv_desc3 is absent, the later ids
    // are never checked and the message names tv_desc3.
    missingId: {
      id = R.id.tv_desc0;
      TextView tvDesc0 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc0 == null) {
        break missingId;
      }

      id = R.id.tv_desc1;
      TextView tvDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc1 == null) {
        break missingId;
      }

      id = R.id.tv_desc2;
      TextView tvDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc2 == null) {
        break missingId;
      }

      id = R.id.tv_desc3;
      TextView tvDesc3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc3 == null) {
        break missingId;
      }

      id = R.id.tv_desc4;
      TextView tvDesc4 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc4 == null) {
        break missingId;
      }

      id = R.id.tv_fund_name0;
      TextView tvFundName0 = ViewBindings.findChildViewById(rootView, id);
      if (tvFundName0 == null) {
        break missingId;
      }

      id = R.id.tv_fund_name1;
      TextView tvFundName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvFundName1 == null) {
        break missingId;
      }

      id = R.id.tv_fund_name2;
      TextView tvFundName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvFundName2 == null) {
        break missingId;
      }

      id = R.id.tv_fund_name3;
      TextView tvFundName3 = ViewBindings.findChildViewById(rootView, id);
      if (tvFundName3 == null) {
        break missingId;
      }

      id = R.id.tv_fund_name4;
      TextView tvFundName4 = ViewBindings.findChildViewById(rootView, id);
      if (tvFundName4 == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_net_value0;
      TextView tvNetValue0 = ViewBindings.findChildViewById(rootView, id);
      if (tvNetValue0 == null) {
        break missingId;
      }

      // The background views are searched for as View, so unlike the text views they need no
      // particular widget class to match.
      id = R.id.view_bg_hot0;
      View viewBgHot0 = ViewBindings.findChildViewById(rootView, id);
      if (viewBgHot0 == null) {
        break missingId;
      }

      id = R.id.view_bg_hot1;
      View viewBgHot1 = ViewBindings.findChildViewById(rootView, id);
      if (viewBgHot1 == null) {
        break missingId;
      }

      id = R.id.view_bg_hot2;
      View viewBgHot2 = ViewBindings.findChildViewById(rootView, id);
      if (viewBgHot2 == null) {
        break missingId;
      }

      id = R.id.view_bg_hot3;
      View viewBgHot3 = ViewBindings.findChildViewById(rootView, id);
      if (viewBgHot3 == null) {
        break missingId;
      }

      id = R.id.view_bg_hot4;
      View viewBgHot4 = ViewBindings.findChildViewById(rootView, id);
      if (viewBgHot4 == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ItemNewFundHotBinding((ConstraintLayout) rootView, tvDesc0, tvDesc1, tvDesc2,
          tvDesc3, tvDesc4, tvFundName0, tvFundName1, tvFundName2, tvFundName3, tvFundName4, tvMore,
          tvNetValue0, viewBgHot0, viewBgHot1, viewBgHot2, viewBgHot3, viewBgHot4);
    }
    // The exception text is the resource name of id, so a missing view shows up by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
