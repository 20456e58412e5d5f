/*
 * An empty class whose only content is the BindingBuildInfo annotation and a no-argument
 * constructor.
 */
package com.zenvonor.niuji;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingInfo {
    public DataBindingInfo() {
    }
}
