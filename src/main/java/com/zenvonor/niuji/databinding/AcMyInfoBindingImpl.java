/*
 * Binds the profile-info screen layout to a ProfileEditPresenter and connects five views to it:
 * ivAvatar, tvEditEmail, tvEditMobile, tvEditNick and tvIntroduction. Each view gets its own small
 * listener class, and each class forwards a click to a different presenter method. setPresenter
 * stores the presenter and sets dirty bit 0x1; invalidateAll, which the constructor calls, sets
 * bit 0x2. executeBindings copies and clears these bits under the object lock, and on either bit
 * it points all five cached listeners at the current presenter and installs them. With a null
 * presenter, all five views lose their click handlers together.
 */
package com.zenvonor.niuji.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.widget.TopBar;

public class AcMyInfoBindingImpl extends AcMyInfoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Assigns slots 6 to 20 to the views that have ids. Slot 0 is the root, and slots 1 to 5
        // hold the five clickable views, which are located by binding tag instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topbar, 6);
        sViewsWithIds.put(R.id.view_bg, 7);
        sViewsWithIds.put(R.id.iv_vip, 8);
        sViewsWithIds.put(R.id.tv_nick_desc, 9);
        sViewsWithIds.put(R.id.tv_nick, 10);
        sViewsWithIds.put(R.id.view_divider0, 11);
        sViewsWithIds.put(R.id.tv_mobile_desc, 12);
        sViewsWithIds.put(R.id.tv_mobile, 13);
        sViewsWithIds.put(R.id.view_divider1, 14);
        sViewsWithIds.put(R.id.tv_email_desc, 15);
        sViewsWithIds.put(R.id.tv_email, 16);
        sViewsWithIds.put(R.id.view_divider2, 17);
        sViewsWithIds.put(R.id.tv_position_desc, 18);
        sViewsWithIds.put(R.id.tv_position, 19);
        sViewsWithIds.put(R.id.tv_introduction_desc, 20);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The five listener fields below start out null. Each is created the first time a non-null
     * presenter is bound and is reused after that. All five hold the same presenter, but each
     * calls a different method on it.
     */
    private IntroductionClickListener mPresenterOnIntroductionSubmitAndroidViewViewOnClickListener;
    private MobileClickListener mPresenterEditMobileAndroidViewViewOnClickListener;
    private EmailClickListener mPresenterEditEmailAndroidViewViewOnClickListener;
    private NicknameClickListener mPresenterEditNickNameAndroidViewViewOnClickListener;
    private AvatarClickListener mPresenterOnAvatarClickAndroidViewViewOnClickListener;
    // bit 0: presenter changed, bit 1: full rebind requested
    private long mDirtyFlags = -1L;

    public AcMyInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A size of 21 covers slots 0 to 20: the root, the five tagged views and the fifteen ids
        // in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are read and reset inside the lock, so a setPresenter that arrives
            // mid-bind sets a new bit and schedules another pass instead of being cleared by this
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The presenter is read into a local once, so all five listeners in this pass wrap the
        // same instance even if the field changes while they are being built.
        com.zenvonor.niuji.ui.mine.MyInfoActivity.ProfileEditPresenter presenter = mPresenter;
        android.view.View.OnClickListener presenterOnIntroductionSubmitAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterEditMobileAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterEditEmailAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterEditNickNameAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterOnAvatarClickAndroidViewViewOnClickListener = null;
        // The 0x3 mask tests both bits. For example, the constructor leaves 0x2, and a later
        // setPresenter leaves 0x1; each of these rebuilds all five listeners, because there is no
        // finer dirty tracking per view.
        if ((dirtyFlags & 0x3L) != 0) {



                // When the presenter is null, none of the five locals is assigned. They stay null,
                // and the next block then clears every handler.
                if (presenter != null) {
                    // read presenter::onIntroductionSubmit
                    presenterOnIntroductionSubmitAndroidViewViewOnClickListener = (((mPresenterOnIntroductionSubmitAndroidViewViewOnClickListener == null) ? (mPresenterOnIntroductionSubmitAndroidViewViewOnClickListener = new IntroductionClickListener()) : mPresenterOnIntroductionSubmitAndroidViewViewOnClickListener)).setValue(presenter);
                    // read presenter::editMobile
                    presenterEditMobileAndroidViewViewOnClickListener = (((mPresenterEditMobileAndroidViewViewOnClickListener == null) ? (mPresenterEditMobileAndroidViewViewOnClickListener = new MobileClickListener()) : mPresenterEditMobileAndroidViewViewOnClickListener)).setValue(presenter);
                    // read presenter::editEmail
                    presenterEditEmailAndroidViewViewOnClickListener = (((mPresenterEditEmailAndroidViewViewOnClickListener == null) ? (mPresenterEditEmailAndroidViewViewOnClickListener = new EmailClickListener()) : mPresenterEditEmailAndroidViewViewOnClickListener)).setValue(presenter);
                    // read presenter::editNickName
                    presenterEditNickNameAndroidViewViewOnClickListener = (((mPresenterEditNickNameAndroidViewViewOnClickListener == null) ? (mPresenterEditNickNameAndroidViewViewOnClickListener = new NicknameClickListener()) : mPresenterEditNickNameAndroidViewViewOnClickListener)).setValue(presenter);
                    // read presenter::onAvatarClick
                    presenterOnAvatarClickAndroidViewViewOnClickListener = (((mPresenterOnAvatarClickAndroidViewViewOnClickListener == null) ? (mPresenterOnAvatarClickAndroidViewViewOnClickListener = new AvatarClickListener()) : mPresenterOnAvatarClickAndroidViewViewOnClickListener)).setValue(presenter);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Each view receives the listener that matches its presenter method. For example, a
            // tap on tvEditEmail reaches editEmail through EmailClickListener, and a tap on
            // ivAvatar reaches onAvatarClick.
            this.ivAvatar.setOnClickListener(presenterOnAvatarClickAndroidViewViewOnClickListener);
            this.tvEditEmail.setOnClickListener(presenterEditEmailAndroidViewViewOnClickListener);
            this.tvEditMobile.setOnClickListener(presenterEditMobileAndroidViewViewOnClickListener);
            this.tvEditNick.setOnClickListener(presenterEditNickNameAndroidViewViewOnClickListener);
            this.tvIntroduction.setOnClickListener(presenterOnIntroductionSubmitAndroidViewViewOnClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from any setter or invalidateAll until executeBindings next clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Accepts only id 6, which is also the id setPresenter reports through
        // notifyPropertyChanged. Any other id leaves the binding unchanged and returns false.
        if (6 == variableId) {
            setPresenter((com.zenvonor.niuji.ui.mine.MyInfoActivity.ProfileEditPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private AcMyInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The views are passed to the base constructor in its parameter order, not in slot order.
        // For example, slot 8 comes first and slot 1 comes second, so reordering this list would
        // cast the wrong view into each field.
        super(bindingComponent, root, 0
            , (SimpleDraweeView) bindings[8]
            , (SimpleDraweeView) bindings[1]
            , (TopBar) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[16]
            , (TextView) bindings[15]
            , (TextView) bindings[5]
            , (TextView) bindings[20]
            , (TextView) bindings[13]
            , (TextView) bindings[12]
            , (TextView) bindings[10]
            , (TextView) bindings[9]
            , (TextView) bindings[19]
            , (TextView) bindings[18]
            , (View) bindings[7]
            , (View) bindings[11]
            , (View) bindings[14]
            , (View) bindings[17]
            );
        // Only the five clickable views and the root had binding tags to clear. The views with ids
        // were located by id and are left as they are.
        this.ivAvatar.setTag(null);
        this.tvEditEmail.setTag(null);
        this.tvEditMobile.setTag(null);
        this.tvEditNick.setTag(null);
        this.tvIntroduction.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so the five views get their listener state even before any
        // presenter is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bit with 0x2. Since executeBindings uses the 0x3 mask, a
                // pending 0x1 is still covered.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because this binding observes no fields; the local field count passed to
        // the base constructor is 0.
        return false;
    }

    @Override
    public void setPresenter(@androidx.annotation.Nullable com.zenvonor.niuji.ui.mine.MyInfoActivity.ProfileEditPresenter Presenter) {
        // The presenter is stored before the dirty bit is set, so a bind that sees the bit reads
        // the new value.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Informs registered property callbacks of id 6, and requestRebind then schedules
        // executeBindings to install the listeners.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Forwards a click on tvIntroduction to onIntroductionSubmit.
     */
    public static class IntroductionClickListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.mine.MyInfoActivity.ProfileEditPresenter value;
        public IntroductionClickListener setValue(com.zenvonor.niuji.ui.mine.MyInfoActivity.ProfileEditPresenter value) {
            this.value = value;
            // Returns null for a null presenter, which lets the result go straight into
            // setOnClickListener and clear the handler. The listener classes below follow the same
            // rule.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null while this listener is attached, because setValue returns null for
            // a null presenter.
            value.onIntroductionSubmit(arg0);
        }
    }
    /**
     * Forwards a click on tvEditMobile to editMobile.
     */
    public static class MobileClickListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.mine.MyInfoActivity.ProfileEditPresenter value;
        public MobileClickListener setValue(com.zenvonor.niuji.ui.mine.MyInfoActivity.ProfileEditPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.editMobile(arg0);
        }
    }
    /**
     * Forwards a click on tvEditEmail to editEmail.
     */
    public static class EmailClickListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.mine.MyInfoActivity.ProfileEditPresenter value;
        public EmailClickListener setValue(com.zenvonor.niuji.ui.mine.MyInfoActivity.ProfileEditPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.editEmail(arg0);
        }
    }
    /**
     * Forwards a click on tvEditNick to editNickName.
     */
    public static class NicknameClickListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.mine.MyInfoActivity.ProfileEditPresenter value;
        public NicknameClickListener setValue(com.zenvonor.niuji.ui.mine.MyInfoActivity.ProfileEditPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.editNickName(arg0);
        }
    }
    /**
     * Forwards a click on ivAvatar to onAvatarClick.
     */
    public static class AvatarClickListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.mine.MyInfoActivity.ProfileEditPresenter value;
        public AvatarClickListener setValue(com.zenvonor.niuji.ui.mine.MyInfoActivity.ProfileEditPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onAvatarClick(arg0);
        }
    }
}
