// Stand-in for AndroidAutoSize's CustomAdapt (me.jessyan.autosize.internal): an activity that picks its own
// design size and whether it is adapted on width or height.
package me.jessyan.autosize.internal;

public interface CustomAdapt {
    boolean isBaseOnWidth();

    float getSizeInDp();
}
