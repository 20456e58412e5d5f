/*
 * Holds typed references to the banner, rectangle indicator and two plain views of the
 * header_fund_manager_banner layout, so callers need not look them up by ID. Both inflate
 * overloads inflate the layout and pass its root to bind, and bind can also wrap a tree that was
 * inflated elsewhere. bind resolves every child before it builds the holder, and the references
 * are final, so one binding always describes one fixed view tree.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvonor.niuji.R;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;

public final class HeaderFundManagerBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Banner bannerAdviser;

  @NonNull
  public final RectangleIndicator indicatorBanner;

  @NonNull
  public final View viewBaseBg;

  @NonNull
  public final View viewGradient;

  private HeaderFundManagerBannerBinding(@NonNull FrameLayout rootView,
      @NonNull Banner bannerAdviser, @NonNull RectangleIndicator indicatorBanner,
      @NonNull View viewBaseBg, @NonNull View viewGradient) {
    this.rootView = rootView;
    this.bannerAdviser = bannerAdviser;
    this.indicatorBanner = indicatorBanner;
    this.viewBaseBg = viewBaseBg;
    this.viewGradient = viewGradient;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderFundManagerBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderFundManagerBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, so parent only supplies layout params. The explicit
    // addView then attaches it, and that needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.header_fund_manager_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderFundManagerBannerBinding bind(@NonNull View rootView) {
    // The ID being looked up is kept so that a missing view can be named in the exception.
    int id;
    // A null lookup breaks out of the labelled block, so the first missing view stops the search
    // and later IDs are never tried. For example, if indicator_banner is absent, id still holds
    // R.id.indicator_banner and the exception names it.
    missingId: {
      id = R.id.banner_adviser;
      Banner bannerAdviser = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdviser == null) {
        break missingId;
      }

      id = R.id.indicator_banner;
      RectangleIndicator indicatorBanner = ViewBindings.findChildViewById(rootView, id);
      if (indicatorBanner == null) {
        break missingId;
      }

      id = R.id.view_base_bg;
      View viewBaseBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBaseBg == null) {
        break missingId;
      }

      id = R.id.view_gradient;
      View viewGradient = ViewBindings.findChildViewById(rootView, id);
      if (viewGradient == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new HeaderFundManagerBannerBinding((FrameLayout) rootView, bannerAdviser,
          indicatorBanner, viewBaseBg, viewGradient);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
