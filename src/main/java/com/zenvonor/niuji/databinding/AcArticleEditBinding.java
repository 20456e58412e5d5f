/*
 * Abstract holder for the article editing layout. It keeps nine view references and a bindable
 * ArticleEditPresenter, and leaves setPresenter to a concrete subclass. Every static inflate and
 * bind overload ends in a ViewDataBinding call for R.layout.ac_article_edit; the shorter overloads
 * fill in DataBindingUtil's default component.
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
import com.zenvonor.niuji.widget.TopBar;

public abstract class AcArticleEditBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final View divider;

  /**
   * Returned by getPresenter. This class declares the field but never writes it; only a subclass's
   * setPresenter can change it.
   */
  @Bindable
  public com.zenvonor.niuji.ui.tools.activity.ArticleEditActivity.ArticleEditPresenter mPresenter;

  /**
   * The view arguments arrive in this fixed order from a subclass's bindings array, and each one
   * is stored as a final reference for the binding's lifetime.
   */
  public AcArticleEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameContainer, LinearLayout contentLayout, ProgressBar progressBar,
      TopBar topBar, TextView titleText, TextView subtitleText, TextView actionText,
      TextView hintText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameContainer = frameContainer;
    this.contentLayout = contentLayout;
    this.progressBar = progressBar;
    this.topBar = topBar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.actionText = actionText;
    this.hintText = hintText;
    this.divider = divider;
  }

  @Nullable
  public com.zenvonor.niuji.ui.tools.activity.ArticleEditActivity.ArticleEditPresenter getPresenter(
      ) {
    return mPresenter;
  }

  /**
   * A subclass decides how storing the presenter turns into listeners or other view updates.
   */
  public abstract void setPresenter(
      @Nullable com.zenvonor.niuji.ui.tools.activity.ArticleEditActivity.ArticleEditPresenter presenter);

  /**
   * When attachToRoot is true, the inflated layout is added to root; otherwise root only supplies
   * layout parameters.
   */
  @NonNull
  public static AcArticleEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcArticleEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcArticleEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.ac_article_edit and returns the binding attached to the new root, cast to
    // this type.
    return ViewDataBinding.<AcArticleEditBinding>inflateInternal(inflater, R.layout.ac_article_edit, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AcArticleEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller has to add the returned root view to a hierarchy.
    return ViewDataBinding.<AcArticleEditBinding>inflateInternal(inflater, R.layout.ac_article_edit, null, false, component);
  }

  public static AcArticleEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcArticleEditBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view hierarchy that was already inflated from ac_article_edit, rather than inflating
    // a new one.
    return (AcArticleEditBinding)bind(component, view, R.layout.ac_article_edit);
  }
}
