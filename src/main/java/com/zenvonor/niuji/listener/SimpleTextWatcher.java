package com.zenvonor.niuji.listener;

import android.text.TextWatcher;

/**
 * TextWatcher whose before/on callbacks do nothing, so users only write afterTextChanged.
 */
public abstract class SimpleTextWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
