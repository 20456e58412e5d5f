/*
 * Binds the limit-up group item: a LinearLayout root with a nested RecyclerView and three
 * TextViews, tvBankName, tvCode and tvIncludeNum. Both inflate overloads feed the new root to
 * bind, which resolves the four children in declaration order and hands them to the private
 * constructor. The binding keeps no other state.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvonor.niuji.R;

public final class ItemLimitUpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvLimitUp;

  @NonNull
  public final TextView tvBankName;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvIncludeNum;

  private ItemLimitUpBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvLimitUp,
      @NonNull TextView tvBankName, @NonNull TextView tvCode, @NonNull TextView tvIncludeNum) {
    this.rootView = rootView;
    this.rvLimitUp = rvLimitUp;
    this.tvBankName = tvBankName;
    this.tvCode = tvCode;
    this.tvIncludeNum = tvIncludeNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLimitUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLimitUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here, and addView below attaches the item only on request; that
    // path needs a non-null parent.
    View root = inflater.inflate(R.layout.item_limit_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLimitUpBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    missingId: {
      // The RecyclerView is looked up first, so when it and tv_code are both absent the message
      // names rv_limit_up.
      id = R.id.rv_limit_up;
      RecyclerView rvLimitUp = ViewBindings.findChildViewById(rootView, id);
      if (rvLimitUp == null) {
        break missingId;
      }

      id = R.id.tv_bank_name;
      TextView tvBankName = ViewBindings.findChildViewById(rootView, id);
      if (tvBankName == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_include_num;
      TextView tvIncludeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvIncludeNum == null) {
        break missingId;
      }

      // Arguments follow the constructor's order: root, rvLimitUp, tvBankName, tvCode,
      // tvIncludeNum. Swapping two TextViews would still compile but bind the wrong views.
      return new ItemLimitUpBinding((LinearLayout) rootView, rvLimitUp, tvBankName, tvCode,
          tvIncludeNum);
    }
    // id names the first failed lookup, and getResourceName turns it into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
