package com.zenvonor.niuji.utils;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

/**
 * 二维码生成：black modules on white, size x size pixels.
 */
public class QrCodeUtils {

    /**
     * Quiet zone, in modules, of the default code.
     */
    private static final int DEFAULT_MARGIN = 1;

    private QrCodeUtils() {
    }

    /**
     * A QR code of content with a narrow quiet zone; null when content is empty or cannot be
     * encoded.
     */
    public static Bitmap createQRCode(String content, int size, ErrorCorrectionLevel level) {
        return encode(content, size, level, DEFAULT_MARGIN);
    }

    /**
     * A QR code of content with no quiet zone, so the modules fill the bitmap edge to edge.
     */
    public static Bitmap createQRCodeNoMargin(String content, int size, ErrorCorrectionLevel level) {
        return encode(content, size, level, 0);
    }

    private static Bitmap encode(String content, int size, ErrorCorrectionLevel level, int margin) {
        if (content == null || content.isEmpty() || size <= 0) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, level);
        hints.put(EncodeHintType.MARGIN, margin);
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
        } catch (WriterException | IllegalArgumentException e) {
            LogUtils.e("QrCodeUtils", e.getMessage());
            return null;
        }
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
