/*
 * Connects a MainTestBean and a TestActivity.ClickHandler to layout ac_test through the androidx
 * data binding cycle. Setters and onChangeUser only OR bits into mDirtyFlags under the object lock
 * and request a rebind. executeBindings later takes the flags, sets them to zero and updates only
 * the views whose bits are set. The user object is registered as observed local field 0, so its
 * own property changes come back through onFieldChange. Click listeners are cached on the binding
 * and pointed at the current presenter instead of being rebuilt.
 */
package com.zenvonor.niuji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.ui.TestActivity;

/**
 * Binds layout ac_test: countText and descText show user.name and user.age, and their clicks go to
 * presenter. Dirty bits follow the flag mapping at the end of the class.
 */
public class AcTestBindingImpl extends AcTestBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludedLayouts =
            null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Numbers are slots in the array that mapBindings fills. Slots 1 and 2 (countText, descText) are
        // not listed because they are found by their layout tags, which the constructor then
        // clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textView, 3);
        sViewsWithIds.put(R.id.button, 4);
        sViewsWithIds.put(R.id.tv_tag, 5);
        sViewsWithIds.put(R.id.rv_test, 6);
        sViewsWithIds.put(R.id.sdv_anim, 7);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private AcTestBindingImpl.AgeClickListener mPresenterAgeClickHandlerPresenter;
    /**
     * Both cached listeners are created on the first bind that has a non-null presenter and are
     * reused after that; each later bind only swaps the presenter inside them.
     */
    private AcTestBindingImpl.NameClickListener mPresenterNameClickHandlerPresenter;
    /**
     * All bits are set until the constructor's invalidateAll replaces the value with 0x10, so
     * hasPendingBindings is true from construction.
     */
    private long mDirtyFlags = -1L;

    public AcTestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                             @NonNull View root) {
        // mapBindings fills an array of eight slots: 0 for the root ConstraintLayout and 1 to 7
        // for the child views, which the private constructor then casts by index.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 8, sIncludedLayouts, sViewsWithIds));
    }

    private AcTestBindingImpl(DataBindingComponent bindingComponent, View root,
                              Object[] bindings) {
        // The 1 is the count of observed local fields; only the user object, at index 0, is ever
        // registered.
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[4]
                , (com.zenvonor.niuji.widget.ShadowRecyclerView) bindings[6]
                , (com.facebook.drawee.view.SimpleDraweeView) bindings[7]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[5]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.descText.setTag(null);
        this.countText.setTag(null);
        setRootTag(root);
        // Marks everything dirty and requests the first rebind, so the views get their values even
        // if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so bits set earlier are dropped; 0x10 alone is enough
            // because each mask tested in executeBindings (0x1d, 0x19, 0x15, 0x12) includes it.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 8 and 6 are the same ids that setUser and setPresenter pass to
        // notifyPropertyChanged; any other id returns false, which tells the caller the variable
        // was not taken.
        if (8 == variableId) {
            setUser((com.zenvonor.niuji.bean.common.MainTestBean) variable);
        } else if (6 == variableId) {
            setPresenter((com.zenvonor.niuji.ui.TestActivity.ClickHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setUser(@Nullable com.zenvonor.niuji.bean.common.MainTestBean User) {
        // Registers User as observed local field 0 before storing it, so later property changes on
        // this object reach onFieldChange with localFieldId 0.
        updateRegistration(0, User);
        this.mUser = User;
        synchronized (this) {
            // Bit 0x1 makes executeBindings reread both values: 0x1 & 0x19 and 0x1 & 0x15 are both
            // non-zero, while 0x1 & 0x12 is zero, so the click listeners are left as they are.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setPresenter(@Nullable com.zenvonor.niuji.ui.TestActivity.ClickHandler Presenter) {
        // The presenter is not observed; only bit 0x2 is raised, which updates the listeners and
        // none of the text.
        this.mPresenter = Presenter;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeUser((com.zenvonor.niuji.bean.common.MainTestBean) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a property id from the observed user into a dirty bit; returning true tells the caller
     * a rebind is needed, and an unlisted id returns false with no bit set.
     */
    private boolean onChangeUser(com.zenvonor.niuji.bean.common.MainTestBean User, int fieldId) {
        // whole user object changed
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // user.name changed
        else if (fieldId == 5) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // user.age changed
        else if (fieldId == 1) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing the flags in one locked step means a setter that runs during
            // this bind leaves fresh bits for the next pass instead of having them lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userName = null;
        com.zenvonor.niuji.bean.common.MainTestBean user = mUser;
        java.lang.String userAge = null;
        com.zenvonor.niuji.ui.TestActivity.ClickHandler presenter = mPresenter;
        com.zenvonor.niuji.databinding.AcTestBindingImpl.AgeClickListener presenterAgeClickHandlerPresenter = null;
        com.zenvonor.niuji.databinding.AcTestBindingImpl.NameClickListener presenterNameClickHandlerPresenter = null;

        if ((dirtyFlags & 0x1dL) != 0) {

                if (user != null) {
                    if ((dirtyFlags & 0x19L) != 0) {
                        // read user.age
                        userAge = user.getAge();
                    }
                    if ((dirtyFlags & 0x15L) != 0) {
                        // read user.name
                        userName = user.getName();
                    }
                }
        }
        // 0x12 covers presenter and invalidateAll. A null presenter leaves both listeners null,
        // which removes click handling from descText and countText.
        if ((dirtyFlags & 0x12L) != 0) {

            // Listeners are only built when the presenter is non-null, so setValue gets a non-null
            // presenter here and returns the listener itself.
            if (presenter != null) {
                // read presenter::age click handler
                presenterAgeClickHandlerPresenter = ((mPresenterAgeClickHandlerPresenter == null) ? (mPresenterAgeClickHandlerPresenter = new com.zenvonor.niuji.databinding.AcTestBindingImpl.AgeClickListener()) : mPresenterAgeClickHandlerPresenter).setValue(presenter);

                presenterNameClickHandlerPresenter = ((mPresenterNameClickHandlerPresenter == null) ? (mPresenterNameClickHandlerPresenter = new com.zenvonor.niuji.databinding.AcTestBindingImpl.NameClickListener()) : mPresenterNameClickHandlerPresenter).setValue(presenter);
            }
        }
        if ((dirtyFlags & 0x12L) != 0) {

            this.descText.setOnClickListener(presenterAgeClickHandlerPresenter);
            this.countText.setOnClickListener(presenterNameClickHandlerPresenter);
        }
        // 0x19 is user|age|all and 0x15 is user|name|all, so a change to name alone never rewrites
        // descText.
        if ((dirtyFlags & 0x19L) != 0) {

            // descText gets the age string and countText, below, gets the name string;
            // AgeClickListener sits on descText and NameClickListener on countText, so each click
            // matches the value its view shows.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descText, userAge);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, userName);
        }
    }
    // Listener Stub Implementations
    public static class AgeClickListener implements android.view.View.OnClickListener{
        private TestActivity.ClickHandler value;
        public AgeClickListener setValue(TestActivity.ClickHandler value) {
            this.value = value;
            // Returning null for a null presenter lets the caller install no listener rather than
            // one whose onClick would read a null value.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to onAgeClick on the presenter last passed to setValue.
            this.value.onAgeClick(arg0);
        }
    }
    public static class NameClickListener implements android.view.View.OnClickListener{
        private TestActivity.ClickHandler value;
        public NameClickListener setValue(TestActivity.ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onNameClick(arg0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): presenter
        flag 2 (0x4L): user.name
        flag 3 (0x8L): user.age
        flag 4 (0x10L): invalidateAll
    flag mapping end*/
}
