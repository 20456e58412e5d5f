/*
 * Binds one file row of the lesson detail: a LinearLayout root with a download MaterialButton and
 * a file-name TextView. inflate builds the row and forwards its root to bind. bind checks for both
 * children in turn and throws with the id of the first one missing.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.zenvonor.niuji.R;

public final class ItemLessonDetailFileListChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The generic lookup casts on assignment, so btn_download must be a MaterialButton or a
   * subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final MaterialButton btnDownload;

  @NonNull
  public final TextView tvFileName;

  private ItemLessonDetailFileListChildBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnDownload, @NonNull TextView tvFileName) {
    this.rootView = rootView;
    this.btnDownload = btnDownload;
    this.tvFileName = tvFileName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLessonDetailFileListChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLessonDetailFileListChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the row itself rather than the parent, since attaching is left to the addView call
    // below.
    View root = inflater.inflate(R.layout.item_lesson_detail_file_list_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLessonDetailFileListChildBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    missingId: {
      // btn_download is checked first, so a row missing both children reports btn_download.
      id = R.id.btn_download;
      MaterialButton btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.tv_file_name;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null. The root cast throws ClassCastException
      // if the row root is not a LinearLayout.
      return new ItemLessonDetailFileListChildBinding((LinearLayout) rootView, btnDownload,
          tvFileName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
