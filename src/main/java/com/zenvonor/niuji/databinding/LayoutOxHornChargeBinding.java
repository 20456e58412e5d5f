/*
 * Declares the ox horn charge screen's view fields and its presenter variable, and leaves the
 * binding logic to a concrete subclass that implements setPresenter. Every static inflate or bind
 * overload ends in ViewDataBinding.inflateInternal or bind with layout_ox_horn_charge. The shorter
 * overloads pass DataBindingUtil's default component when the caller gives none. The constructor
 * only stores the views it is handed, so the subclass decides which inflated view goes into which
 * field. A presenter should be set after creation so that the next rebind can attach its click
 * handlers.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.ui.live.activity.OxHornChargeActivity;

/**
 * This class holds a reference to the {@link android.view.View} for each data-binding expression
 * that is listed in a {@code <variable>}, identified by an {@code android:id} from an
 * {@code <includes>}, or have an {@code android:id} attribute in a layout file. The
 * {@link android.view.View} field is final; and it will not be null.
 */
public abstract class LayoutOxHornChargeBinding extends ViewDataBinding {
  /**
   * Once a presenter is bound, a click on this button goes to the presenter's onConfirmClick.
   */
  @NonNull
  public final MaterialButton confirmButton;

  /**
   * No binding expression touches this field, so callers read and write its text directly.
   */
  @NonNull
  public final EditText input;

  /**
   * A ConstraintLayout Group, so changing its visibility shows or hides all of its referenced
   * views together.
   */
  @NonNull
  public final Group inputGroup;

  /**
   * Once a presenter is bound, a click here goes to onAgreementClick.
   */
  @NonNull
  public final TextView agreementText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView inputLabel;

  /**
   * Option labels are numbered 0 to 5 to match horn0Item through horn5Item.
   */
  @NonNull
  public final TextView horn0Text;

  @NonNull
  public final TextView horn1Text;

  @NonNull
  public final TextView horn2Text;

  @NonNull
  public final TextView horn3Text;

  @NonNull
  public final TextView horn4Text;

  @NonNull
  public final TextView horn5Text;

  /**
   * Price labels are present for options 0 through 4.
   */
  @NonNull
  public final TextView horn0PriceText;

  @NonNull
  public final TextView horn1PriceText;

  @NonNull
  public final TextView horn2PriceText;

  @NonNull
  public final TextView horn3PriceText;

  @NonNull
  public final TextView horn4PriceText;

  /**
   * Unit labels cover options 0 through 5.
   */
  @NonNull
  public final TextView horn0UnitText;

  @NonNull
  public final TextView horn1UnitText;

  @NonNull
  public final TextView horn2UnitText;

  @NonNull
  public final TextView horn3UnitText;

  @NonNull
  public final TextView horn4UnitText;

  @NonNull
  public final TextView horn5UnitText;

  /**
   * All six option rows share one listener that calls onChargeClick. The handler receives the
   * clicked view, which is how it tells the rows apart.
   */
  @NonNull
  public final View horn0Item;

  @NonNull
  public final View horn1Item;

  @NonNull
  public final View horn2Item;

  @NonNull
  public final View horn3Item;

  @NonNull
  public final View horn4Item;

  @NonNull
  public final View horn5Item;

  @NonNull
  public final View divider;

  @NonNull
  public final View margin;

  @Bindable
  public OxHornChargeActivity.Presenter mPresenter;

  /**
   * Fields are assigned in parameter order, and the subclass chooses which inflated view fills
   * each argument. _localFieldCount tells the base class how many observable fields it will track.
   */
  public LayoutOxHornChargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton confirmButton, EditText input, Group inputGroup, TextView agreementText,
      TextView descText, TextView inputLabel, TextView horn0Text, TextView horn1Text,
      TextView horn2Text, TextView horn3Text, TextView horn4Text, TextView horn5Text,
      TextView horn0PriceText, TextView horn1PriceText, TextView horn2PriceText,
      TextView horn3PriceText, TextView horn4PriceText, TextView horn0UnitText,
      TextView horn1UnitText, TextView horn2UnitText, TextView horn3UnitText,
      TextView horn4UnitText, TextView horn5UnitText, View horn0Item, View horn1Item,
      View horn2Item, View horn3Item, View horn4Item, View horn5Item, View divider, View margin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.input = input;
    this.inputGroup = inputGroup;
    this.agreementText = agreementText;
    this.descText = descText;
    this.inputLabel = inputLabel;
    this.horn0Text = horn0Text;
    this.horn1Text = horn1Text;
    this.horn2Text = horn2Text;
    this.horn3Text = horn3Text;
    this.horn4Text = horn4Text;
    this.horn5Text = horn5Text;
    this.horn0PriceText = horn0PriceText;
    this.horn1PriceText = horn1PriceText;
    this.horn2PriceText = horn2PriceText;
    this.horn3PriceText = horn3PriceText;
    this.horn4PriceText = horn4PriceText;
    this.horn0UnitText = horn0UnitText;
    this.horn1UnitText = horn1UnitText;
    this.horn2UnitText = horn2UnitText;
    this.horn3UnitText = horn3UnitText;
    this.horn4UnitText = horn4UnitText;
    this.horn5UnitText = horn5UnitText;
    this.horn0Item = horn0Item;
    this.horn1Item = horn1Item;
    this.horn2Item = horn2Item;
    this.horn3Item = horn3Item;
    this.horn4Item = horn4Item;
    this.horn5Item = horn5Item;
    this.divider = divider;
    this.margin = margin;
  }

  /**
   * The concrete binding implements this. Setting a presenter marks the binding dirty and
   * schedules a rebind, and that rebind attaches the click listeners.
   */
  public abstract void setPresenter(@Nullable OxHornChargeActivity.Presenter presenter);

  /**
   * Returns the field as it was last set, so the result is null until a presenter is assigned.
   */
  @Nullable
  public OxHornChargeActivity.Presenter getPresenter() {
    return mPresenter;
  }

  /**
   * When attachToRoot is false, root only supplies layout params for the inflated view and does
   * not become its parent.
   */
  @NonNull
  public static LayoutOxHornChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the root view gets no container layout params until it is added
   * somewhere.
   */
  @NonNull
  public static LayoutOxHornChargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view that was already inflated from layout_ox_horn_charge, using the default binding
   * component.
   */
  public static LayoutOxHornChargeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LayoutOxHornChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so every inflate overload produces a binding for the same
    // layout.
    return ViewDataBinding.<LayoutOxHornChargeBinding>inflateInternal(inflater, R.layout.layout_ox_horn_charge, root, attachToRoot, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LayoutOxHornChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutOxHornChargeBinding>inflateInternal(inflater, R.layout.layout_ox_horn_charge, null, false, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static LayoutOxHornChargeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning this layout's binding type for the view passed in.
    return (LayoutOxHornChargeBinding)bind(component, view, R.layout.layout_ox_horn_charge);
  }
}
