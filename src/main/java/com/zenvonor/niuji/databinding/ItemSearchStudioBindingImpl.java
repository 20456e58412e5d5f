/*
 * Implements the studio item binding by pushing the studio bean's name, introduction and follow
 * state into the views. A set bean or a full invalidation raises a dirty bit and asks for a
 * rebind. executeBindings later copies and clears the bits, derives texts and colors from the
 * bean, and writes them to the views. The dirty mask is the only state the setters and
 * executeBindings share, and it is read and written under this object's lock. The constructor maps
 * the views, clears their tags and invalidates everything, so the first pass always runs even with
 * no bean set.
 */
package com.zenvonor.niuji.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.bean.response.StudioRecommendResp;

public class ItemSearchStudioBindingImpl extends ItemSearchStudioBinding {

    /**
     * A null includes table means the layout contains no included layouts to bind.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Only the avatar is found by resource id, into slot 4. Root, name, introduction and button
     * are found by their binding tags into slots 0 to 3.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sdv_follow_avatar, 4);
    }

    public ItemSearchStudioBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a five-slot array; the private constructor below reads it by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemSearchStudioBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, so no observable fields are tracked. Slots are passed as 0
        // root, 4 avatar, 1 name, 2 introduction, 3 button, matching the superclass parameter
        // order.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[0]
            , (SimpleDraweeView) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (MaterialButton) bindings[3]
            );
        // Clearing the tags used to locate these views frees the tag slots once the views are held
        // in fields.
        this.root.setTag(null);
        this.tvName.setTag(null);
        this.tvIntroduction.setTag(null);
        this.btnFollow.setTag(null);
        // setRootTag links the root view to this binding so the binding can later be retrieved
        // from the view.
        setRootTag(root);
        // Runs after the fields are set, so the first scheduled pass has every view to write to.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-invalidation bit. Assigning it rather than OR-ing drops any
                // pending 0x1, but executeBindings treats both bits alike through its 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, whether from a new bean or from invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 7 is accepted here, and it is routed to setStudioBean. Any other id
        // returns false so the caller can tell that nothing was set. A value of the wrong class
        // throws ClassCastException at the cast.
        if (7 == variableId) {
            setStudioBean((StudioRecommendResp.StudioRecommendBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStudioBean(@Nullable StudioRecommendResp.StudioRecommendBean StudioBean) {
        // The field is written before the dirty bit is raised, so a pass that sees bit 0x1 also
        // reads the new bean. notifyPropertyChanged(7) then tells property listeners, and
        // requestRebind schedules the pass.
        this.mStudioBean = StudioBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The mask is copied and cleared under the lock. A bit raised by a setter after this point
        // survives for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String studioBeanName = null;
        boolean studioBeanIsFollow = false;
        StudioRecommendResp.StudioRecommendBean studioBean = mStudioBean;
        String studioBeanNameEmptyTAIntroductionStudioBeanName = null;
        String studioBeanIntroduction = null;
        String studioBeanIntroductionEmptyTIntroductionStudioBeanIntrod = null;
        String studioBeanIsFollowJavaLangStringFollowR = null;
        int studioBeanIsFollowBtnFollowAndroidColorColor_set_top = 0;
        int studioBeanIsFollowColorTransparentAppColorRedBtnFo = 0;
        boolean studioBeanNameEmptyInt = false;
        boolean studioBeanIntroductionEmptyInt = false;

        // Mask 0x3 covers both a new bean (0x1) and a full invalidation (0x2), so either one
        // recomputes every value below.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null bean the defaults stay in place: name and introduction stay null and
                // isFollow stays false.
                if (studioBean != null) {
                    // read studioBean.name
                    studioBeanName = studioBean.name;
                    // read studioBean.isFollow
                    studioBeanIsFollow = studioBean.isFollow;
                    // read studioBean.introduction
                    studioBeanIntroduction = studioBean.introduction;
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(studioBeanIsFollow) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                }
            }

                // read studioBean.name == null
                studioBeanNameEmptyInt = (studioBeanName) == (null);
                // read studioBean.isFollow ? "进入" : "关注"
                studioBeanIsFollowJavaLangStringFollowR = ((studioBeanIsFollow) ? ("进入") : ("关注"));
                // The follow state picks the button's text color and background tint. For example,
                // isFollow true gives color_set_top text on a transparent tint, and false gives
                // white text on color_red.
                if(studioBeanIsFollow) {
                        studioBeanIsFollowBtnFollowAndroidColorColor_set_top = getColorFromResource(btnFollow, R.color.color_set_top);
                    } else {
                        studioBeanIsFollowBtnFollowAndroidColorColor_set_top = getColorFromResource(btnFollow, R.color.app_color_white);
                    }
                if(studioBeanIsFollow) {
                        studioBeanIsFollowColorTransparentAppColorRedBtnFo = getColorFromResource(btnFollow, R.color.transparent);
                    } else {
                        studioBeanIsFollowColorTransparentAppColorRedBtnFo = getColorFromResource(btnFollow, R.color.color_red);
                    }
                // read studioBean.introduction == null
                studioBeanIntroductionEmptyInt = (studioBeanIntroduction) == (null);
                if((dirtyFlags & 0x3L) != 0) {
                    if(studioBeanNameEmptyInt) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(studioBeanIntroductionEmptyInt) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
        }

        // A null name becomes an empty string, and a null introduction becomes a fixed placeholder
        // text. For example, a null bean shows an empty name, the placeholder and the
        // not-following label.
        if ((dirtyFlags & 0x3L) != 0) {
                // read studioBean.name == null ? "" : studioBean.name
                studioBeanNameEmptyTAIntroductionStudioBeanName = ((studioBeanNameEmptyInt) ? ("") : (studioBeanName));
                // read studioBean.introduction == null ? "TA什么都没留下" : studioBean.introduction
                studioBeanIntroductionEmptyTIntroductionStudioBeanIntrod = ((studioBeanIntroductionEmptyInt) ? ("TA什么都没留下") : (studioBeanIntroduction));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText compares the new text with the current text, so an
            // unchanged value does not reset the view.
            TextViewBindingAdapter.setText(this.tvName, studioBeanNameEmptyTAIntroductionStudioBeanName);
            TextViewBindingAdapter.setText(this.tvIntroduction, studioBeanIntroductionEmptyTIntroductionStudioBeanIntrod);
            TextViewBindingAdapter.setText(this.btnFollow, studioBeanIsFollowJavaLangStringFollowR);
            this.btnFollow.setTextColor(studioBeanIsFollowBtnFollowAndroidColorColor_set_top);
            // setBackgroundTintList exists only from API 21. On older builds the label and text
            // color still change, but the tint does not.
            if (getBuildSdkInt() >= 21) {
                this.btnFollow.setBackgroundTintList(Converters.convertColorToColorStateList(studioBeanIsFollowColorTransparentAppColorRedBtnFo));
            }
        }
    }
    /**
     * All bits are set when the field is initialized. The constructor's invalidateAll then
     * replaces them with 0x2 before any pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
