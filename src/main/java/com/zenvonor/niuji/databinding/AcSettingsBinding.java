/*
 * Gives typed access to the views of the ac_settings layout and carries the SettingsPresenter that
 * a concrete subclass wires into click handlers. Callers get an instance from inflate, which
 * creates the view tree, or from bind, which wraps a root that is already inflated. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent() on to the deprecated ones that
 * take it explicitly. After that, setPresenter stores the presenter and triggers a rebind, and
 * getPresenter reads it back.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.ui.mine.SettingsActivity;
import com.zenvonor.niuji.widget.TopBar;

public abstract class AcSettingsBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnLogout;

  @NonNull
  public final LinearLayout layoutClearCache;

  @NonNull
  public final LinearLayout layoutCheckUpdate;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvBlackList;

  @NonNull
  public final TextView tvCache;

  @NonNull
  public final TextView tvCancelPrivacy;

  @NonNull
  public final TextView tvCancellation;

  @NonNull
  public final TextView tvChooseFavorite;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvSuggestion;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final View viewBlackList;

  /**
   * Read by getPresenter. Assign it through setPresenter: in the subclass below, a direct write to
   * this public field sets no dirty bit and requests no rebind, so the click listeners would keep
   * their old presenter.
   */
  @Bindable
  public SettingsActivity.SettingsPresenter mPresenter;

  /**
   * Each view argument arrives already cast from its slot in the subclass's bindings array and is
   * stored once. _localFieldCount is handed straight to ViewDataBinding as the number of
   * observable fields the binding watches.
   */
  public AcSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnLogout, LinearLayout layoutClearCache, LinearLayout layoutCheckUpdate,
      TopBar topBar, TextView tvAgreement, TextView tvBlackList, TextView tvCache,
      TextView tvCancelPrivacy, TextView tvCancellation, TextView tvChooseFavorite,
      TextView tvPrivacy, TextView tvSuggestion, TextView tvVersion, View viewBlackList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogout = btnLogout;
    this.layoutClearCache = layoutClearCache;
    this.layoutCheckUpdate = layoutCheckUpdate;
    this.topBar = topBar;
    this.tvAgreement = tvAgreement;
    this.tvBlackList = tvBlackList;
    this.tvCache = tvCache;
    this.tvCancelPrivacy = tvCancelPrivacy;
    this.tvCancellation = tvCancellation;
    this.tvChooseFavorite = tvChooseFavorite;
    this.tvPrivacy = tvPrivacy;
    this.tvSuggestion = tvSuggestion;
    this.tvVersion = tvVersion;
    this.viewBlackList = viewBlackList;
  }

  /**
   * Abstract so that the subclass can raise its dirty bit and schedule a rebind along with storing
   * the field. Null is accepted, and the next rebind then clears the click listeners.
   */
  public abstract void setPresenter(@Nullable SettingsActivity.SettingsPresenter presenter);

  @Nullable
  public SettingsActivity.SettingsPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static AcSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The new tree is attached to root only when attachToRoot is true. Otherwise root, if given,
    // only supplies layout parameters for the top-level view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the top-level view gets no parent layout
    // parameters until it is added somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AcSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.ac_settings and returns the binding tied to the new views,
    // typed as this class.
    return ViewDataBinding.<AcSettingsBinding>inflateInternal(inflater, R.layout.ac_settings, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AcSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AcSettingsBinding>inflateInternal(inflater, R.layout.ac_settings, null, false, component);
  }

  public static AcSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an ac_settings tree. The cast narrows the
    // ViewDataBinding that is looked up for that layout id.
    return (AcSettingsBinding)bind(component, view, R.layout.ac_settings);
  }
}
