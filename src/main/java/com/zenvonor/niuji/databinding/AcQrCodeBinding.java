/*
 * Declares the typed binding for the QR code scanning screen. It exposes the camera preview, the
 * viewfinder overlay, the top bar and two text views, along with a bindable click presenter. The
 * static inflate and bind overloads inflate or wrap layout ac_qr_code. The two-argument and
 * single-argument versions use the default binding component.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.king.zxing.ViewfinderView;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.ui.search.QRCodeActivity;
import com.zenvonor.niuji.widget.TopBar;

public abstract class AcQrCodeBinding extends ViewDataBinding {
  /**
   * CameraX preview surface that the camera image is shown on.
   */
  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView descView;

  /**
   * Scanner overlay drawn on top of the preview.
   */
  @NonNull
  public final ViewfinderView viewfinderView;

  /**
   * Bindable click presenter; setPresenter, implemented by a subclass, is the path that also marks
   * the binding for rebind.
   */
  @Bindable
  public QRCodeActivity.ClickPresenter mPresenter;

  /**
   * Stores each view reference in the order given.
   */
  public AcQrCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PreviewView previewView, TopBar topBar, TextView titleView, TextView descView,
      ViewfinderView viewfinderView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.previewView = previewView;
    this.topBar = topBar;
    this.titleView = titleView;
    this.descView = descView;
    this.viewfinderView = viewfinderView;
  }

  public abstract void setPresenter(@Nullable QRCodeActivity.ClickPresenter presenter);

  @Nullable
  public QRCodeActivity.ClickPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static AcQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AcQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and attach false, returning an unattached root.
    return (AcQrCodeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.ac_qr_code, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static AcQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (AcQrCodeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.ac_qr_code, root, attachToRoot, bindingComponent);
  }

  public static AcQrCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcQrCodeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Casts the binding that ViewDataBinding returns for this view and layout ac_qr_code.
    return (AcQrCodeBinding)bind(bindingComponent, view, R.layout.ac_qr_code);
  }
}
