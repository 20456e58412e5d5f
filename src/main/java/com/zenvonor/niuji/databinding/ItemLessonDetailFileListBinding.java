/*
 * Binds the lesson file list item, a LinearLayout root holding one required RecyclerView. inflate
 * builds the view and passes it to bind, which checks for the list before returning the binding.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvonor.niuji.R;

public final class ItemLessonDetailFileListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The binding only holds this reference and sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvFileList;

  private ItemLessonDetailFileListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvFileList) {
    this.rootView = rootView;
    this.rvFileList = rvFileList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLessonDetailFileListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLessonDetailFileListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false even when attaching, so the returned view is the item root
    // rather than the parent.
    View root = inflater.inflate(R.layout.item_lesson_detail_file_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLessonDetailFileListBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.rv_file_list;
      RecyclerView rvFileList = ViewBindings.findChildViewById(rootView, id);
      if (rvFileList == null) {
        break missingId;
      }

      // rvFileList is found before the cast, so a missing list is reported by its id even if the
      // root has the wrong type.
      return new ItemLessonDetailFileListBinding((LinearLayout) rootView, rvFileList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
