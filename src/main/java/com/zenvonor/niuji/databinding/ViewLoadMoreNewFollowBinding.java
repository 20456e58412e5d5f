/*
 * Binds the view_load_more_new_follow layout. Like ViewLoadMoreBinding, it exposes complete, end,
 * fail and loading containers with a progress bar and loading and prompt texts. Here the end
 * container is a LinearLayout, and a go-find text is added. Inflation goes through the
 * three-argument inflate, which never attaches during inflation and adds the root to the parent
 * only on request. Bind then resolves all eight children or throws an exception naming the first
 * absent id.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvonor.niuji.R;

public final class ViewLoadMoreNewFollowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout loadCompleteView;

  /**
   * Typed as LinearLayout, unlike the end view in ViewLoadMoreBinding. The layout's end container
   * must be a LinearLayout, or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final LinearLayout loadEndView;

  @NonNull
  public final FrameLayout loadFailView;

  @NonNull
  public final LinearLayout loadingView;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final TextView loadingText;

  /**
   * Looked up by tv_go_find. It is required, so a layout without it makes bind throw.
   */
  @NonNull
  public final TextView goFindText;

  @NonNull
  public final TextView promptText;

  private ViewLoadMoreNewFollowBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout loadCompleteView, @NonNull LinearLayout loadEndView,
      @NonNull FrameLayout loadFailView, @NonNull LinearLayout loadingView,
      @NonNull ProgressBar loadingProgress, @NonNull TextView loadingText,
      @NonNull TextView goFindText, @NonNull TextView promptText) {
    this.rootView = rootView;
    this.loadCompleteView = loadCompleteView;
    this.loadEndView = loadEndView;
    this.loadFailView = loadFailView;
    this.loadingView = loadingView;
    this.loadingProgress = loadingProgress;
    this.loadingText = loadingText;
    this.goFindText = goFindText;
    this.promptText = promptText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoadMoreNewFollowBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached binding. With no parent, the root's layout attributes are not turned into
    // params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoadMoreNewFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_load_more_new_follow, parent, false);
    // The attaching is done here rather than by the inflater. With attachToParent true and a null
    // parent, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoadMoreNewFollowBinding bind(@NonNull View rootView) {
    // Set before every lookup so that after a break it names the missing view. getResourceName
    // below turns it into a readable resource name for the exception.
    int id;
    missingId: {
      id = R.id.load_more_load_complete_view;
      FrameLayout loadCompleteView = ViewBindings.findChildViewById(rootView, id);
      if (loadCompleteView == null) {
        break missingId;
      }

      id = R.id.load_more_load_end_view;
      LinearLayout loadEndView = ViewBindings.findChildViewById(rootView, id);
      if (loadEndView == null) {
        break missingId;
      }

      id = R.id.load_more_load_fail_view;
      FrameLayout loadFailView = ViewBindings.findChildViewById(rootView, id);
      if (loadFailView == null) {
        break missingId;
      }

      id = R.id.load_more_loading_view;
      LinearLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.loading_text;
      TextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      id = R.id.tv_go_find;
      TextView goFindText = ViewBindings.findChildViewById(rootView, id);
      if (goFindText == null) {
        break missingId;
      }

      id = R.id.tv_prompt;
      TextView promptText = ViewBindings.findChildViewById(rootView, id);
      if (promptText == null) {
        break missingId;
      }

      // The root cast runs only after all eight children are found. A root that is not a
      // FrameLayout still fails, but with a ClassCastException rather than the missing-view error.
      return new ViewLoadMoreNewFollowBinding((FrameLayout) rootView, loadCompleteView, loadEndView,
          loadFailView, loadingView, loadingProgress, loadingText, goFindText, promptText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
