/*
 * Connects the ox horn charge layout's views to a presenter by installing click listeners. On
 * construction, mapBindings places the inflated views into a 32-slot array: tagged views with
 * binding expressions fill slots 0 to 8, and viewIdsMap supplies slots 9 to 31. The slots go to
 * the parent constructor, and then a full rebind is scheduled. Setting a presenter sets a dirty
 * bit and requests another rebind. executeBindings later takes the bits under the lock and, when
 * either bit is set, points the confirm button, the agreement text and six option rows at three
 * reusable listener objects, or at null when no presenter is set.
 */
package com.zenvonor.niuji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenvonor.niuji.R;

public class LayoutOxHornChargeBindingImpl extends LayoutOxHornChargeBinding {
  /**
   * There are no included layouts, so mapBindings creates no nested bindings.
   */
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
  /**
   * Maps view ids to slot numbers for views that are found by id rather than by tag. For example,
   * tv_ox_horn_0 lands in slot 9, and the private constructor passes bindings[9] on as horn0Text.
   */
  @Nullable
  private static final android.util.SparseIntArray viewIdsMap = new android.util.SparseIntArray();
  static {
    viewIdsMap.put(R.id.tv_ox_horn_0, 9);
    viewIdsMap.put(R.id.tv_ox_horn_unit_0, 10);
    viewIdsMap.put(R.id.tv_ox_horn_price_0, 11);
    viewIdsMap.put(R.id.tv_ox_horn_1, 12);
    viewIdsMap.put(R.id.tv_ox_horn_unit_1, 13);
    viewIdsMap.put(R.id.tv_ox_horn_price_1, 14);
    viewIdsMap.put(R.id.tv_ox_horn_2, 15);
    viewIdsMap.put(R.id.tv_ox_horn_unit_2, 16);
    viewIdsMap.put(R.id.tv_ox_horn_price_2, 17);
    viewIdsMap.put(R.id.tv_ox_horn_3, 18);
    viewIdsMap.put(R.id.tv_ox_horn_unit_3, 19);
    viewIdsMap.put(R.id.tv_ox_horn_price_3, 20);
    viewIdsMap.put(R.id.tv_ox_horn_4, 21);
    viewIdsMap.put(R.id.tv_ox_horn_unit_4, 22);
    viewIdsMap.put(R.id.tv_ox_horn_price_4, 23);
    viewIdsMap.put(R.id.tv_ox_horn_5, 24);
    viewIdsMap.put(R.id.edt_input, 25);
    viewIdsMap.put(R.id.tv_input, 26);
    viewIdsMap.put(R.id.gp_input, 27);
    viewIdsMap.put(R.id.view_margin, 28);
    viewIdsMap.put(R.id.tv_desc, 29);
    viewIdsMap.put(R.id.view_divider, 30);
    viewIdsMap.put(R.id.tv_ox_horn_unit_5, 31);
  }
  /**
   * Slot 0, the tagged layout root.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  /**
   * Each listener holder is created on the first bind and then reused. Later rebinds only swap the
   * presenter inside it.
   */
  private AgreementClickListener agreementListener;
  private ConfirmClickListener confirmListener;
  private ChargeClickListener chargeListener;

  /**
   * mapBindings walks the view tree once and fills an array with one entry for each slot index
   * from 0 to 31.
   */
  public LayoutOxHornChargeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 32, includes, viewIdsMap));
  }
  /**
   * Each cast must match the view type at that slot in the layout, otherwise a ClassCastException
   * is thrown here. localFieldCount is 0 because this binding watches no observable fields.
   */
  private LayoutOxHornChargeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.button.MaterialButton) bindings[7]
        , (android.widget.EditText) bindings[25]
        , (androidx.constraintlayout.widget.Group) bindings[27]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[29]
        , (android.widget.TextView) bindings[26]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[21]
        , (android.widget.TextView) bindings[24]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[23]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[22]
        , (android.widget.TextView) bindings[31]
        , (android.view.View) bindings[1]
        , (android.view.View) bindings[2]
        , (android.view.View) bindings[3]
        , (android.view.View) bindings[4]
        , (android.view.View) bindings[5]
        , (android.view.View) bindings[6]
        , (android.view.View) bindings[30]
        , (android.view.View) bindings[28]
        );
    // Clears the binding tags that mapBindings used to find the tagged views, now that those views
    // are held in fields.
    this.confirmButton.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.agreementText.setTag(null);
    this.horn0Item.setTag(null);
    this.horn1Item.setTag(null);
    this.horn2Item.setTag(null);
    this.horn3Item.setTag(null);
    this.horn4Item.setTag(null);
    this.horn5Item.setTag(null);
    // Stores this binding on the root view so that it can later be looked up from that view.
    setRootTag(root);
    // Sets the full-rebind bit, so the first executeBindings installs listeners, which are null if
    // no presenter is set yet.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This assignment replaces the flags rather than OR-ing into them, so the all-ones start
        // value becomes just 0x2 when the constructor calls this.
        mDirtyFlags = 0x2L;
    }
    // Schedules a later binding pass instead of binding right away; executePendingBindings can
    // force the pass to run now.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit, whether the presenter bit or the full-rebind bit, means executeBindings
        // still has work to do. There are no child bindings to check as well.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 6 is the variable id this binding handles, and setPresenter passes the same id to
    // notifyPropertyChanged. Any other id is ignored and reported as false. A value of the wrong
    // type for id 6 throws ClassCastException at the cast.
    if (6 == variableId) {
      setPresenter((com.zenvonor.niuji.ui.live.activity.OxHornChargeActivity.Presenter) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPresenter(@Nullable com.zenvonor.niuji.ui.live.activity.OxHornChargeActivity.Presenter Presenter) {
    // The field is assigned before the dirty bit is set, so the next executeBindings reads this
    // presenter.
    this.mPresenter = Presenter;
    synchronized(this) {
      // The OR keeps any pending full-rebind bit, so 0x1 and 0x2 can both be set at the same time.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so field changes never trigger a rebind here.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are read and cleared under the lock. A setPresenter call that arrives during
      // this pass sets a new bit and is handled by the next pass rather than lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The presenter is read once, so every listener in this pass wraps the same presenter.
    com.zenvonor.niuji.ui.live.activity.OxHornChargeActivity.Presenter presenter = mPresenter;
    android.view.View.OnClickListener presenterOnConfirmClickAndroidViewViewOnClickListener = null;
    android.view.View.OnClickListener presenterOnChargeClickAndroidViewViewOnClickListener = null;
    android.view.View.OnClickListener presenterOnAgreementClickAndroidViewViewOnClickListener = null;

    // 0x3 covers both the presenter bit and the full-rebind bit. For example, after only
    // setPresenter the flags are 0x1, and 0x1 & 0x3 is nonzero, so the listeners are rebuilt.
    if ((dirtyFlags & 0x3L) != 0) {
                // If the presenter is null, all three listener locals stay null.
                if (presenter != null) {
                    // read presenter::onAgreementClick
                    presenterOnAgreementClickAndroidViewViewOnClickListener = (((agreementListener) == null) ? (agreementListener = new AgreementClickListener()) : agreementListener).setValue(presenter);
                    // read presenter::onConfirmClick
                    presenterOnConfirmClickAndroidViewViewOnClickListener = (((confirmListener) == null) ? (confirmListener = new ConfirmClickListener()) : confirmListener).setValue(presenter);
                    // read presenter::onChargeClick
                    presenterOnChargeClickAndroidViewViewOnClickListener = (((chargeListener) == null) ? (chargeListener = new ChargeClickListener()) : chargeListener).setValue(presenter);
                }
    }
    // The same test as above, so the views are updated exactly when the listeners were recomputed.
    // Passing null removes any listener set earlier.
    if ((dirtyFlags & 0x3L) != 0) {
            this.confirmButton.setOnClickListener(presenterOnConfirmClickAndroidViewViewOnClickListener);
            this.agreementText.setOnClickListener(presenterOnAgreementClickAndroidViewViewOnClickListener);
            // All six rows get one shared listener instance.
            this.horn0Item.setOnClickListener(presenterOnChargeClickAndroidViewViewOnClickListener);
            this.horn1Item.setOnClickListener(presenterOnChargeClickAndroidViewViewOnClickListener);
            this.horn2Item.setOnClickListener(presenterOnChargeClickAndroidViewViewOnClickListener);
            this.horn3Item.setOnClickListener(presenterOnChargeClickAndroidViewViewOnClickListener);
            this.horn4Item.setOnClickListener(presenterOnChargeClickAndroidViewViewOnClickListener);
            this.horn5Item.setOnClickListener(presenterOnChargeClickAndroidViewViewOnClickListener);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): presenter
      flag 1 (0x2L): full rebind
    flag mapping end*/
  public static class AgreementClickListener implements android.view.View.OnClickListener{
    /**
     * The presenter that onClick forwards to; each rebind replaces it.
     */
    private com.zenvonor.niuji.ui.live.activity.OxHornChargeActivity.Presenter value;
    /**
     * Returns null for a null presenter, so the result can go straight to setOnClickListener and
     * clear the listener.
     */
    public AgreementClickListener setValue(com.zenvonor.niuji.ui.live.activity.OxHornChargeActivity.Presenter value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      // Relies on value being non-null, and executeBindings only installs this listener after
      // setValue was given a non-null presenter.
      this.value.onAgreementClick(arg0); 
    }
  }
  /**
   * Same pattern as AgreementClickListener, but it forwards to onConfirmClick.
   */
  public static class ConfirmClickListener implements android.view.View.OnClickListener{
    private com.zenvonor.niuji.ui.live.activity.OxHornChargeActivity.Presenter value;
    public ConfirmClickListener setValue(com.zenvonor.niuji.ui.live.activity.OxHornChargeActivity.Presenter value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      this.value.onConfirmClick(arg0); 
    }
  }
  /**
   * Same pattern again; this one listener serves all six option rows and forwards to
   * onChargeClick.
   */
  public static class ChargeClickListener implements android.view.View.OnClickListener{
    private com.zenvonor.niuji.ui.live.activity.OxHornChargeActivity.Presenter value;
    public ChargeClickListener setValue(com.zenvonor.niuji.ui.live.activity.OxHornChargeActivity.Presenter value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      // The clicked row view is passed through unchanged, so the presenter can tell which option
      // was chosen.
      this.value.onChargeClick(arg0); 
    }
  }
}
