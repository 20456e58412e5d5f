/*
 * Declares the typed holder for dialog_studio_info, exposing two EditTexts, a SimpleDraweeView and
 * two TextViews, plus a bindable click-handler slot of type
 * StudioInfoDialogFt.StudioInfoClickHandler. getPresenter reads the protected field, while
 * setPresenter is abstract and left to the concrete binding. The public factories pass
 * DataBindingUtil's default component to deprecated overloads, which inflate or bind
 * R.layout.dialog_studio_info through ViewDataBinding.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.widget.dialog.StudioInfoDialogFt;

/**
 * Typed view holder for dialog_studio_info. Fields are the views that the code reads on it, in the
 * order the implementation passes them.
 */
public abstract class DialogStudioInfoBinding extends ViewDataBinding {
  @NonNull
  public final EditText etStudioIntro;

  @NonNull
  public final EditText etStudioName;

  @NonNull
  public final SimpleDraweeView ivStudioLogo;

  @NonNull
  public final TextView tvIntroCount;

  @NonNull
  public final TextView tvNameCount;

  @Bindable
  protected StudioInfoDialogFt.StudioInfoClickHandler mPresenter;

  /**
   * Stores the five looked-up views in final fields; the handler is not set here and stays null
   * until setPresenter.
   */
  protected DialogStudioInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etStudioIntro,
      EditText etStudioName,
      SimpleDraweeView ivStudioLogo,
      TextView tvIntroCount,
      TextView tvNameCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etStudioIntro = etStudioIntro;
    this.etStudioName = etStudioName;
    this.ivStudioLogo = ivStudioLogo;
    this.tvIntroCount = tvIntroCount;
    this.tvNameCount = tvNameCount;
  }

  /**
   * Abstract, so the concrete binding decides how a new handler is stored and applied; null is
   * allowed per the annotation.
   */
  public abstract void setPresenter(@Nullable StudioInfoDialogFt.StudioInfoClickHandler presenter);

  @Nullable
  public StudioInfoDialogFt.StudioInfoClickHandler getPresenter() {
    // Returns the last stored handler, or null before any set.
    return mPresenter;
  }

  /**
   * root gives layout parameters; with attachToRoot true the new tree is also added to it.
   */
  @NonNull
  public static DialogStudioInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, leaving the root unattached.
   */
  @NonNull
  public static DialogStudioInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an existing tree instead of inflating.
   */
  public static DialogStudioInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogStudioInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.dialog_studio_info and returns its binding cast to this type.
    return ViewDataBinding.<DialogStudioInfoBinding>inflateInternal(inflater, R.layout.dialog_studio_info, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogStudioInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same path, fixed to no parent and attachToRoot false.
    return ViewDataBinding.<DialogStudioInfoBinding>inflateInternal(inflater, R.layout.dialog_studio_info, null, false, component);
  }

  /**
   * The cast holds only because the layout id passed is this class's layout.
   */
  @Deprecated
  public static DialogStudioInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated dialog_studio_info layout.
    return (DialogStudioInfoBinding)bind(component, view, R.layout.dialog_studio_info);
  }
}
