// Stand-in for Android-PickerView's CustomListener: called with the inflated custom picker layout so the
// caller can bind its title and buttons.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
