/*
 * Holds final references to the views of the ac_x5_article_edit layout and one bindable slot for
 * an ArticleActionPresenter that serves the screen's bottom action buttons. Callers get an
 * instance from one of the inflate overloads or from bind. Each of these delegates to
 * ViewDataBinding with R.layout.ac_x5_article_edit, and uses DataBindingUtil's default component
 * when none is passed. The view fields are set once in the constructor. The concrete subclass
 * implements setPresenter, which is where a new presenter turns into click listeners on the views.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.ui.tools.activity.X5ArticleEditActivity;
import com.zenvonor.niuji.widget.TopBar;

public abstract class AcX5ArticleEditBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView tvAddProduct;

  @NonNull
  public final TextView tvAddCard;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final View viewShadow;

  /**
   * Read back by getPresenter and null until a presenter is set. Assigning this field directly
   * does not schedule a rebind, so the listeners keep the old presenter; go through setPresenter
   * instead.
   */
  @Bindable
  public X5ArticleEditActivity.ArticleActionPresenter mPresenter;

  public AcX5ArticleEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContainer, LinearLayout llBottom, ProgressBar progressBar, TopBar topBar,
      TextView tvAddProduct, TextView tvAddCard, TextView tvReset, TextView tvShare,
      View viewShadow) {
    // The concrete subclass passes 0 for _localFieldCount because this layout observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
    this.llBottom = llBottom;
    this.progressBar = progressBar;
    this.topBar = topBar;
    this.tvAddProduct = tvAddProduct;
    this.tvAddCard = tvAddCard;
    this.tvReset = tvReset;
    this.tvShare = tvShare;
    this.viewShadow = viewShadow;
  }

  public abstract void setPresenter(@Nullable X5ArticleEditActivity.ArticleActionPresenter presenter);

  @Nullable
  public X5ArticleEditActivity.ArticleActionPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static AcX5ArticleEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, but with the default binding component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcX5ArticleEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with a null root and attachToRoot false, through the two-argument
    // overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AcX5ArticleEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AcX5ArticleEditBinding>inflateInternal(inflater, R.layout.ac_x5_article_edit, null, false, component);
  }

  @Deprecated
  @NonNull
  public static AcX5ArticleEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AcX5ArticleEditBinding>inflateInternal(inflater, R.layout.ac_x5_article_edit, root, attachToRoot, component);
  }

  /**
   * Wraps a view that already holds this layout, for example one inflated elsewhere, using the
   * default component.
   */
  public static AcX5ArticleEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcX5ArticleEditBinding bind(@NonNull View view, @Nullable Object component) {
    return (AcX5ArticleEditBinding)bind(component, view, R.layout.ac_x5_article_edit);
  }
}
