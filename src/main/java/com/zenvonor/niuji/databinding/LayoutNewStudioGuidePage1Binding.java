package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvonor.niuji.R;

/**
 * This class holds a reference to the {@link android.view.View} for each data-binding expression
 * that is listed in a {@code <variable>}, identified by an {@code android:id} from an
 * {@code <includes>}, or have an {@code android:id} attribute in a layout file.
 */
public final class LayoutNewStudioGuidePage1Binding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  /**
   * Only bind calls this constructor, so root is always the view the layout inflated.
   */
  private LayoutNewStudioGuidePage1Binding(@NonNull FrameLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutNewStudioGuidePage1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewStudioGuidePage1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, so parent only supplies layout params. parent must
    // be non-null when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.layout_new_studio_guide_page_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewStudioGuidePage1Binding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The view is cast, not checked: a root that is not a FrameLayout throws ClassCastException.
    return new LayoutNewStudioGuidePage1Binding((FrameLayout) rootView);
  }
}
