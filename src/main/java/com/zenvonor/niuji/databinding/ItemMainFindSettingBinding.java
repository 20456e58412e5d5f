/*
 * Binds the item_main_find_setting layout, whose LinearLayout root has one required child, a close
 * ImageView. Both inflate overloads inflate detached, optionally add the view to the parent, then
 * hand it to bind, which looks up the child and fails with the id's resource name if it is absent.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvonor.niuji.R;

public final class ItemMainFindSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView ivClose;

  private ItemMainFindSettingBinding(@NonNull LinearLayout root, @NonNull ImageView ivClose) {
    this.root = root;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemMainFindSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainFindSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added afterwards so the returned root is the layout root; a true
    // attachToParent with a null parent throws in addView.
    View root = inflater.inflate(R.layout.item_main_find_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainFindSettingBinding bind(@NonNull View rootView) {
    // A missing required child is reported by its resource name.
    int id;
    // If the lookup fails, the break skips the constructor and id still names iv_close for the
    // message.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      return new ItemMainFindSettingBinding((LinearLayout) rootView, ivClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
