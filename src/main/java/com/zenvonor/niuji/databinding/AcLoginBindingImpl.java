/*
 * Concrete ac_login binding that routes clicks on three views to a LoginActivity.LoginPresenter.
 * setPresenter stores the presenter, sets dirty bit 0x1 and requests a rebind, while invalidateAll
 * sets bit 0x2. executeBindings takes and clears the bits under the lock. It then points three
 * cached listeners at the presenter and sets them on loginButton, qqLoginButton and
 * wechatLoginButton, or sets null on all three when the presenter is null. The other four views
 * are only exposed as fields.
 */
package com.zenvonor.niuji.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenvonor.niuji.R;

public class AcLoginBindingImpl extends AcLoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 4 to 7 are views found by id; slot 0 is the root and slots 1 to 3 are the three
        // clickable views, located through binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edt_phone, 4);
        sViewsWithIds.put(R.id.cb_login, 5);
        sViewsWithIds.put(R.id.tv_login_agreement, 6);
        sViewsWithIds.put(R.id.iv_phone, 7);
    }
    /**
     * Layout root from slot 0; only its tag is cleared here.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * One cached listener per presenter method, reused across passes with setValue swapping the
     * presenter.
     */
    private com.zenvonor.niuji.databinding.AcLoginBindingImpl.QqLoginClickListener mHandlerQQLoginClickAndroidViewViewOnClickListener;
    private com.zenvonor.niuji.databinding.AcLoginBindingImpl.LoginClickListener mHandlerLoginClickAndroidViewViewOnClickListener;
    private com.zenvonor.niuji.databinding.AcLoginBindingImpl.WechatLoginClickListener mHandlerWeChatLoginClickAndroidViewViewOnClickListener;

    public AcLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots, one past the highest index, 7, used for iv_phone.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AcLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, so slot 5 becomes
        // agreementCheckBox and slot 4 becomes phoneEditText; the leading 0 means no observable
        // local fields.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[5]
            , (android.widget.EditText) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tags the library used to locate the root and the three clickable
        // views.
        this.mboundView0.setTag(null);
        this.qqLoginButton.setTag(null);
        this.wechatLoginButton.setTag(null);
        this.loginButton.setTag(null);
        setRootTag(root);
        // Forces a first pass, which installs null listeners until a presenter is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any earlier bits; 0x2 alone passes the 0x3 check in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending from construction or any setPresenter until executeBindings resets the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is this binding's presenter variable id, the one setPresenter reports; other ids are
        // ignored and return false.
        if (6 == variableId) {
            setPresenter((com.zenvonor.niuji.ui.login.LoginActivity.LoginPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.zenvonor.niuji.ui.login.LoginActivity.LoginPresenter Presenter) {
        // Set before the dirty bit so the scheduled pass binds the new presenter; null removes all
        // three listeners.
        this.presenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a field change never marks this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset in one lock, so a presenter set during the pass leaves its bit for a
        // later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // read presenter
        com.zenvonor.niuji.ui.login.LoginActivity.LoginPresenter presenter = this.presenter;

        // All three listeners start null and stay so when the presenter is null.
        android.view.View.OnClickListener presenterQQLoginClickAndroidViewViewOnClickListener = null;

        com.zenvonor.niuji.databinding.AcLoginBindingImpl.LoginClickListener presenterLoginClickAndroidViewViewOnClickListener = null;
        com.zenvonor.niuji.databinding.AcLoginBindingImpl.WechatLoginClickListener presenterWeChatLoginClickAndroidViewViewOnClickListener = null;

        // Any pending bit, 0x1 or 0x2, lands here since the mask 0x3 covers both.
        if ((dirtyFlags & 0x3L) != 0) {



                // Each cached listener is created if needed and pointed at the presenter; setValue
                // returns it because the presenter is non-null here.
                if (presenter != null) {
                    // read presenter::onQQLoginClick
                    presenterQQLoginClickAndroidViewViewOnClickListener = (((mHandlerQQLoginClickAndroidViewViewOnClickListener == null) ? (mHandlerQQLoginClickAndroidViewViewOnClickListener = new com.zenvonor.niuji.databinding.AcLoginBindingImpl.QqLoginClickListener()) : mHandlerQQLoginClickAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::onLoginClick
                    presenterLoginClickAndroidViewViewOnClickListener = (((mHandlerLoginClickAndroidViewViewOnClickListener == null) ? (mHandlerLoginClickAndroidViewViewOnClickListener = new com.zenvonor.niuji.databinding.AcLoginBindingImpl.LoginClickListener()) : mHandlerLoginClickAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::onWechatLoginClick
                    presenterWeChatLoginClickAndroidViewViewOnClickListener = (((mHandlerWeChatLoginClickAndroidViewViewOnClickListener == null) ? (mHandlerWeChatLoginClickAndroidViewViewOnClickListener = new com.zenvonor.niuji.databinding.AcLoginBindingImpl.WechatLoginClickListener()) : mHandlerWeChatLoginClickAndroidViewViewOnClickListener).setValue(presenter));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // As written, qqLoginButton calls onQQLoginClick, wechatLoginButton calls
            // onWechatLoginClick and loginButton calls onLoginClick.
            this.qqLoginButton.setOnClickListener(presenterQQLoginClickAndroidViewViewOnClickListener);
            this.wechatLoginButton.setOnClickListener(presenterWeChatLoginClickAndroidViewViewOnClickListener);
            this.loginButton.setOnClickListener(presenterLoginClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class QqLoginClickListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.login.LoginActivity.LoginPresenter value;
        public QqLoginClickListener setValue(com.zenvonor.niuji.ui.login.LoginActivity.LoginPresenter value) {
            this.value = value;
            // Null in, null out, so setOnClickListener can clear the listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to onQQLoginClick.
            this.value.onQQLoginClick(arg0); 
        }
    }
    /**
     * Same pattern, forwarding clicks to onWechatLoginClick.
     */
    public static class WechatLoginClickListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.login.LoginActivity.LoginPresenter value;
        public WechatLoginClickListener setValue(com.zenvonor.niuji.ui.login.LoginActivity.LoginPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onWechatLoginClick(arg0); 
        }
    }
    /**
     * Same pattern, forwarding clicks to onLoginClick.
     */
    public static class LoginClickListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.login.LoginActivity.LoginPresenter value;
        public LoginClickListener setValue(com.zenvonor.niuji.ui.login.LoginActivity.LoginPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onLoginClick(arg0); 
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
