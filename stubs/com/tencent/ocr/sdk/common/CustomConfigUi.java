// Stand-in for Tencent Cloud OCR SDK (local AARs in no registry): look of the capture page.
package com.tencent.ocr.sdk.common;

public class CustomConfigUi {
    private boolean landscape;

    public boolean isLandscape() {
        return landscape;
    }

    public void setLandscape(boolean landscape) {
        this.landscape = landscape;
    }
}
