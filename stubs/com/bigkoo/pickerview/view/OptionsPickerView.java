// Stand-in for Android-PickerView's OptionsPickerView: up to three wheels of options, linked (the second
// and third lists depend on the wheels before) or independent; returnData hands the indexes to the listener.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final WheelView mWheel1;
    private final WheelView mWheel2;
    private final WheelView mWheel3;
    private List<T> mOptions1;
    private List<List<T>> mLinked2;
    private List<List<List<T>>> mLinked3;
    private boolean mLinked;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        List<WheelView> wheels = findWheels("optionspicker", "options1", "options2", "options3");
        mWheel1 = wheels.get(0);
        mWheel2 = wheels.get(1);
        mWheel3 = wheels.get(2);
        mWheel1.setOnItemSelectedListener(index -> {
            if (mLinked) {
                refreshLinked2(index, 0);
                refreshLinked3(index, 0, 0);
            }
        });
        mWheel2.setOnItemSelectedListener(index -> {
            if (mLinked) refreshLinked3(mWheel1.getCurrentItem(), index, 0);
        });
        bindCustomLayout();
    }

    private static <E> List<String> texts(List<E> items) {
        List<String> texts = new ArrayList<>();
        if (items != null) {
            for (E item : items) {
                texts.add(item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item));
            }
        }
        return texts;
    }

    private static void fill(WheelView wheel, List<String> items, int selected) {
        wheel.setVisibility(items == null ? View.GONE : View.VISIBLE);
        wheel.setItems(items == null ? Collections.emptyList() : items);
        wheel.setCurrentItem(selected);
    }

    private void refreshLinked2(int index1, int selected) {
        List<T> level2 = mLinked2 != null && index1 < mLinked2.size() ? mLinked2.get(index1) : null;
        fill(mWheel2, mLinked2 == null ? null : texts(level2), selected);
    }

    private void refreshLinked3(int index1, int index2, int selected) {
        List<T> level3 = null;
        if (mLinked3 != null && index1 < mLinked3.size() && mLinked3.get(index1) != null && index2 < mLinked3.get(index1).size()) {
            level3 = mLinked3.get(index1).get(index2);
        }
        fill(mWheel3, mLinked3 == null ? null : texts(level3), selected);
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    /** Linked wheels: the second list is chosen by the first wheel, the third by the first two. */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        mLinked = true;
        mOptions1 = options1Items;
        mLinked2 = options2Items;
        mLinked3 = options3Items;
        fill(mWheel1, texts(mOptions1), mPickerOptions.option1);
        refreshLinked2(mWheel1.getCurrentItem(), mPickerOptions.option2);
        refreshLinked3(mWheel1.getCurrentItem(), mWheel2.getCurrentItem(), mPickerOptions.option3);
    }

    /** Independent wheels. */
    public void setNPicker(List<T> options1Items, List<T> options2Items, List<T> options3Items) {
        mLinked = false;
        fill(mWheel1, options1Items == null ? null : texts(options1Items), mPickerOptions.option1);
        fill(mWheel2, options2Items == null ? null : texts(options2Items), mPickerOptions.option2);
        fill(mWheel3, options3Items == null ? null : texts(options3Items), mPickerOptions.option3);
    }

    /** Hands the current wheel positions to the OnOptionsSelectListener. */
    public void returnData() {
        if (mPickerOptions.optionsSelectListener != null) {
            // The stub always passes the picker layout as the view, while the library passes the
            // view that was clicked to confirm.
            mPickerOptions.optionsSelectListener.onOptionsSelect(mWheel1.getCurrentItem(),
                    mWheel2.getCurrentItem(), mWheel3.getCurrentItem(), mLayout);
        }
    }
}
