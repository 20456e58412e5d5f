/*
 * Binds a course bean to the bought-course row: it fills the expert name, hour count and course
 * name texts. setData and invalidateAll set a bit in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the object lock, reads the bean once,
 * and writes all three texts whenever the data bit or the full-rebind bit was set. A null bean or
 * null strings become empty text rather than a null being passed on.
 */
package com.zenvonor.niuji.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenvonor.niuji.R;

public class ItemBoughtCourseBindingImpl extends ItemBoughtCourseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps layout ids to slots in the bindings array. Slots 0 to 3 are not listed; they are
        // the views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sdv_course, 4);
        sViewsWithIds.put(R.id.tv_tag, 5);
        sViewsWithIds.put(R.id.tv_tag_anim, 6);
        sViewsWithIds.put(R.id.sdv_anim, 7);
        sViewsWithIds.put(R.id.view_divider, 8);
    }

    public ItemBoughtCourseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a nine-slot array covering indexes 0 to 8, which the private
        // constructor unpacks by position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemBoughtCourseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 0 matches onFieldChange, which never reports a change.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[7]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[8]
            );
        // Clears the tags of the views mapped by slot 0 to 3 before the binding's own tag is set
        // on the root.
        this.root.setTag(null);
        this.expertNameText.setTag(null);
        this.hourText.setTag(null);
        this.courseNameText.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings to write every text even though no bean has been set
        // yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier bits with the full-rebind bit only. Any nonzero value still
                // passes the 0x3 check in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work whenever any dirty bit is still set; executeBindings resets the
            // bits to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 3 is accepted, the same id setData passes to notifyPropertyChanged.
        // Other ids return false and the value is ignored.
        if (3 == variableId) {
            setData((com.zenvonor.niuji.bean.response.CourseListResp.CourseBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.zenvonor.niuji.bean.response.CourseListResp.CourseBean Data) {
        // The field is written before the dirty bit is set, so a rebind that sees the bit also
        // sees the new bean.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The bits are copied and cleared under the lock, so a setData arriving during the rebind
        // sets a fresh bit and triggers another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        java.lang.String dataExPertName = null;
        boolean dataExPertNameIsNull = false;
        java.lang.String dataHourText = null;
        java.lang.String emptyCourseName = "";
        java.lang.String emptyExPertName = "";
        // The bean is read once into a local, so all three texts come from the same object even if
        // mData changes mid-pass.
        com.zenvonor.niuji.bean.response.CourseListResp.CourseBean data = mData;
        java.lang.String dataExPertNameOrEmpty = null;
        java.lang.String dataCourseName = null;
        java.lang.String dataCourseNameOrEmpty = null;
        int dataHour = 0;
        boolean dataCourseNameIsNull = false;

        // Bit 0x1 means the bean changed and 0x2 means a full rebind. Either one recomputes all
        // three texts.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null bean the hour stays 0 and both names stay null. The row then shows
                // two empty strings and a 0 joined to the suffix literal.
                if (data != null) {
                    // read data.exPertName
                    dataExPertName = data.exPertName;
                    // read data.courseName
                    dataCourseName = data.courseName;
                    // read data.hour
                    dataHour = data.hour;
                }

                // read data.exPertName == null
                dataExPertNameIsNull = (dataExPertName) == (null);
                // read data.courseName == null
                dataCourseNameIsNull = (dataCourseName) == (null);
                // read data.hour + "课时"
                dataHourText = (dataHour) + ("课时");
            if((dirtyFlags & 0x3L) != 0) {
                if(dataExPertNameIsNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(dataCourseNameIsNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read data.exPertName == null ? "" : data.exPertName
                dataExPertNameOrEmpty = ((dataExPertNameIsNull) ? (emptyExPertName) : (dataExPertName));
                // read data.courseName == null ? "" : data.courseName
                dataCourseNameOrEmpty = ((dataCourseNameIsNull) ? (emptyCourseName) : (dataCourseName));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The texts are written only when one of the low bits was set. An empty pass leaves
            // the views untouched.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.expertNameText, dataExPertNameOrEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hourText, dataHourText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.courseNameText, dataCourseNameOrEmpty);
        }
    }
    // dirty flags: 0x1L data changed, 0x2L full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
