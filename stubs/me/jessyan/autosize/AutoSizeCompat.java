// Stand-in for AndroidAutoSize's AutoSizeCompat (me.jessyan.autosize): rescales the display metrics of
// Resources so that the screen width (or height) equals the design size in dp. The global design width
// is 360 dp.
package me.jessyan.autosize;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public final class AutoSizeCompat {
    private static final float DESIGN_WIDTH_IN_DP = 360f;

    private AutoSizeCompat() {
    }

    /** Adapts to the global design width. */
    public static void autoConvertDensityOfGlobal(Resources resources) {
        autoConvertDensity(resources, DESIGN_WIDTH_IN_DP, true);
    }

    /** Adapts so that the screen width (isBaseOnWidth) or height is sizeInDp dp. */
    public static void autoConvertDensity(Resources resources, float sizeInDp, boolean isBaseOnWidth) {
        if (resources == null || sizeInDp <= 0) return;
        DisplayMetrics system = Resources.getSystem().getDisplayMetrics();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        int width = metrics.widthPixels > 0 ? metrics.widthPixels : system.widthPixels;
        int height = metrics.heightPixels > 0 ? metrics.heightPixels : system.heightPixels;
        int screen = isBaseOnWidth ? width : height;
        if (screen <= 0) return;
        float density = screen / sizeInDp;
        float fontScale = resources.getConfiguration().fontScale > 0 ? resources.getConfiguration().fontScale : 1f;
        metrics.density = density;
        metrics.densityDpi = (int) (density * 160);
        metrics.scaledDensity = density * fontScale;
    }
}
