/*
 * Binds the item_new_main_follow_fund layout: a LinearLayout root and fifteen required children,
 * namely one MaterialButton, one ImageView, one SimpleDraweeView, eleven text views and a plain
 * divider View. Callers either go through inflate, which creates the root, attaches it only when
 * asked and then calls bind, or call bind on a root they already hold. bind looks the children up
 * in a fixed order and returns a binding only when every one is present. As a result, all public
 * fields are non-null for the binding's lifetime.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;
import com.zenvonor.niuji.R;

public final class ItemNewMainFollowFundBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot; the other fields are all views found beneath it.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final SimpleDraweeView avatar;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView follow;

  @NonNull
  public final TextView fundCode;

  @NonNull
  public final TextView fundName;

  @NonNull
  public final TextView growth;

  @NonNull
  public final TextView growthDesc;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView netValue;

  @NonNull
  public final TextView netValueDesc;

  @NonNull
  public final TextView time;

  @NonNull
  public final View divider;

  /**
   * Private, so instances exist only after bind has found all fifteen children.
   */
  private ItemNewMainFollowFundBinding(@NonNull LinearLayout root,
      @NonNull MaterialButton saveButton, @NonNull ImageView delete,
      @NonNull SimpleDraweeView avatar, @NonNull TextView content, @NonNull TextView desc,
      @NonNull TextView follow, @NonNull TextView fundCode, @NonNull TextView fundName,
      @NonNull TextView growth, @NonNull TextView growthDesc, @NonNull TextView name,
      @NonNull TextView netValue, @NonNull TextView netValueDesc, @NonNull TextView time,
      @NonNull View divider) {
    this.root = root;
    this.saveButton = saveButton;
    this.delete = delete;
    this.avatar = avatar;
    this.content = content;
    this.desc = desc;
    this.follow = follow;
    this.fundCode = fundCode;
    this.fundName = fundName;
    this.growth = growth;
    this.growthDesc = growthDesc;
    this.name = name;
    this.netValue = netValue;
    this.netValueDesc = netValueDesc;
    this.time = time;
    this.divider = divider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * No parent is given, so the root carries no container layout params and stays detached.
   */
  @NonNull
  public static ItemNewMainFollowFundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewMainFollowFundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the parent, when present, shape the root's layout
    // params without adding it; attaching is left to the branch below.
    View root = inflater.inflate(R.layout.item_new_main_follow_fund, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent here throws NullPointerException.
      parent.addView(root);
    }
    // Because bind comes after addView, a missing id throws while the root is already in the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ItemNewMainFollowFundBinding bind(@NonNull View rootView) {
    // id records the id being searched, which the code after the labeled block turns into a
    // resource name.
    int id;
    // Fifteen lookups run in order from btn_save to view_divider; the first null breaks out, and
    // none of the later ids is searched.
    missingId: {
      id = R.id.btn_save;
      MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.sdv_avatar;
      SimpleDraweeView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      TextView follow = ViewBindings.findChildViewById(rootView, id);
      if (follow == null) {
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

      id = R.id.tv_growth;
      TextView growth = ViewBindings.findChildViewById(rootView, id);
      if (growth == null) {
        break missingId;
      }

      id = R.id.tv_growth_desc;
      TextView growthDesc = ViewBindings.findChildViewById(rootView, id);
      if (growthDesc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_net_value;
      TextView netValue = ViewBindings.findChildViewById(rootView, id);
      if (netValue == null) {
        break missingId;
      }

      id = R.id.tv_net_value_desc;
      TextView netValueDesc = ViewBindings.findChildViewById(rootView, id);
      if (netValueDesc == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The divider is typed as plain View, so any view class with this id is accepted.
      id = R.id.view_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The cast needs rootView to be a LinearLayout; another root type throws ClassCastException
      // here.
      return new ItemNewMainFollowFundBinding((LinearLayout) rootView, saveButton, delete, avatar,
          content, desc, follow, fundCode, fundName, growth, growthDesc, name, netValue,
          netValueDesc, time, divider);
    }
    // Example: if tv_net_value_desc is missing but the twelve ids before it resolve, id holds
    // R.id.tv_net_value_desc and the exception reports that full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
