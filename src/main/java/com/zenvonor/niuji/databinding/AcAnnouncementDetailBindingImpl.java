/*
 * Shows one announcement. setData, or setVariable with id 3, stores the bean, sets dirty bit 0x1
 * and requests a rebind. executeBindings then reads Content, InfoTitle and InfoPublDate from the
 * bean. A null field, or a null bean, becomes an empty string for the content and the title. The
 * publication date goes through DateUtils2.formatTime with a source pattern and a display pattern
 * taken from string resources before it reaches dateText. The constructor fills seven view slots,
 * hands them to AcAnnouncementDetailBinding and queues the first bind.
 */
package com.zenvonor.niuji.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenvonor.niuji.R;

public class AcAnnouncementDetailBindingImpl extends AcAnnouncementDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Three container views are found by id and go into slots 4 to 6. Slot 0 is the root, and
        // slots 1 to 3 are the marked title, date and content text views.
        sViewsWithIds.put(R.id.topbar, 4);
        sViewsWithIds.put(R.id.sv_container, 5);
        sViewsWithIds.put(R.id.ll_announcement, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AcAnnouncementDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 7 is 1 root slot, plus 3 marked text views, plus 3 id-mapped containers.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AcAnnouncementDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ScrollView) bindings[5]
            , (com.zenvonor.niuji.widget.TopBar) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Removes the binding markers from the root and the three text views after their slots
        // have been read.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.contentText.setTag(null);
        this.dateText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-rebind bit 0x2 makes the next pass rewrite all three text views, even
                // if no bean has been set yet.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        // Id 3 is the only variable this binding takes. Any other id returns false.
        if (3 == variableId) {
            setData((com.zenvonor.niuji.bean.response.AnnouncementResp.AnnouncementBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.zenvonor.niuji.bean.response.AnnouncementResp.AnnouncementBean Data) {
        this.mData = Data;
        synchronized(this) {
            // ORing in 0x1 keeps a pending 0x2, so setting data right after construction still
            // causes one complete pass.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot and clears the bits under the same lock that setData uses, so no
            // update made during this pass is lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenvonor.niuji.bean.response.AnnouncementResp.AnnouncementBean data = mData;
        java.lang.String dataGetContent = null;
        boolean dataContentNull = false;
        java.lang.String dataInfoPublDate = null;
        boolean dataInfoPublDateNotNull = false;
        java.lang.String dataContent = null;
        java.lang.String dataInfoTitle = null;
        boolean dataInfoTitleNull = false;
        java.lang.String formattedPublDate = null;

        if ((dirtyFlags & 0x3L) != 0) {


            // With a null bean all three locals stay null. The null checks below then treat this
            // exactly like a bean whose fields are all null.
            if (data != null) {
                // read data.Content
                dataGetContent = data.Content;
                // read data.InfoPublDate
                dataInfoPublDate = data.InfoPublDate;
                // read data.InfoTitle
                dataInfoTitle = data.InfoTitle;
            }


            // read (data.Content) == (null)
            dataContentNull = (dataGetContent) == (null);
            // read (data.InfoPublDate) != (null)
            dataInfoPublDateNotNull = (dataInfoPublDate) != (null);
            // read (data.InfoTitle) == (null)
            dataInfoTitleNull = (dataInfoTitle) == (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(dataContentNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(dataInfoPublDateNotNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(dataInfoTitleNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }

        // Example: Content "Hello", InfoTitle null and InfoPublDate null give contentText "Hello"
        // and titleText "". dateText receives formatTime(""), called with the source and display
        // patterns read through dateText's resources.
        if ((dirtyFlags & 0x3L) != 0) {

            // read (data.Content == null) ? "" : (data.Content)
            dataContent = ((dataContentNull) ? ("") : (dataGetContent));
            // read (data.InfoTitle == null) ? "" : (data.InfoTitle)
            dataInfoTitle = ((dataInfoTitleNull) ? ("") : (dataInfoTitle));
            // format (data.InfoPublDate != null) ? (data.InfoPublDate) : "" with the source and display time patterns
            formattedPublDate = com.zenvonor.niuji.utils.DateUtils2.formatTime(((dataInfoPublDateNotNull) ? (dataInfoPublDate) : ("")), dateText.getResources().getString(R.string.format_source_date_time), dateText.getResources().getString(R.string.announcement_detail_format_time));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText skips the update when the new text equals what the
            // view already shows, so repeated passes with the same bean do not reset the views.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, dataContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, formattedPublDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, dataInfoTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
        flag 2 (0x4L): data.Content == null is false
        flag 3 (0x8L): data.Content == null is true
        flag 4 (0x10L): data.InfoTitle == null is false
        flag 5 (0x20L): data.InfoTitle == null is true
        flag 6 (0x40L): data.InfoPublDate != null is false
        flag 7 (0x80L): data.InfoPublDate != null is true
    flag mapping end*/
}
