// Stand-in for Tencent Cloud OCR SDK (local AARs in no registry). There is no camera or OCR service here: a reading
// hands back a card image and its fields that the run supplies, and fails when none is supplied.
// A card of a type is supplied either by a test's call to supplyCard, or by the system property
// "ocr.card.<type>" (e.g. ocr.card.IDCardOCR_FRONT) naming a JSON file of the result fields
// ({"Name":"…","IdNum":"…"} / {"Authority":"…","ValidDate":"2015.01.01-2035.01.01"}) with "ImagePath", the card
// picture, relative to that file.
package com.tencent.ocr.sdk.common;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.EnumMap;
import java.util.Map;
import java.util.UUID;

/**
 * Singleton that answers card readings from supplied data. initWithConfig stores the application
 * context and config, read checks them under the lock, and the answer is then posted to the
 * listener on the main looper.
 */
public class OcrSDKKit {
    public static final String CARD_PROPERTY_PREFIX = "ocr.card.";

    private static final OcrSDKKit INSTANCE = new OcrSDKKit();

    private final Map<OcrType, String> suppliedFields = new EnumMap<>(OcrType.class);
    private final Map<OcrType, byte[]> suppliedImages = new EnumMap<>(OcrType.class);
    private Context context;
    private OcrSDKConfig config;

    public static OcrSDKKit getInstance() {
        return INSTANCE;
    }

    public synchronized void initWithConfig(Context context, OcrSDKConfig config) {
        this.context = context == null ? null : context.getApplicationContext();
        this.config = config;
    }

    public synchronized void release() {
        context = null;
        config = null;
    }

    /** A test supplies the card of a type: the result fields as JSON and the card picture (PNG or JPEG). */
    public synchronized void supplyCard(OcrType type, String resultJson, byte[] cardImage) {
        if (resultJson == null) {
            suppliedFields.remove(type);
            suppliedImages.remove(type);
        } else {
            suppliedFields.put(type, resultJson);
            suppliedImages.put(type, cardImage);
        }
    }

    public <T> void startProcessOcrResultEntity(Activity activity, OcrType type, CustomConfigUi configUi, Class<T> resultClass,
                                                ISdkOcrEntityResultListener<T> listener) {
        // Only failures carry this random id.
        String logId = UUID.randomUUID().toString();
        Answer<T> answer = read(type, resultClass);
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> {
            if (listener == null) {
                return;
            }
            if (answer.errorCode != null) {
                listener.onProcessFailed(answer.errorCode, answer.message, logId);
            } else {
                listener.onProcessSucceed(answer.result, answer.imageBase64);
            }
        });
    }

    private synchronized <T> Answer<T> read(OcrType type, Class<T> resultClass) {
        if (config == null || context == null) {
            return Answer.failed("OcrSdk.NotInit", "initWithConfig has not been called");
        }
        if (config.getSecretId() == null || config.getSecretId().isEmpty()) {
            return Answer.failed("OcrSdk.AuthFailure", "no secret id");
        }
        String fields = suppliedFields.get(type);
        byte[] image = suppliedImages.get(type);
        // A card from supplyCard takes priority over the system property. If it was supplied with
        // a null image, the reading fails below rather than falling back to the file.
        if (fields == null) {
            String path = System.getProperty(CARD_PROPERTY_PREFIX + type.name());
            if (path == null || path.isEmpty()) {
                return Answer.failed("OcrSdk.NoCard", "no card supplied for " + type.name());
            }
            try {
                File file = new File(path);
                fields = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
                JsonObject json = new Gson().fromJson(fields, JsonObject.class);
                if (json != null && json.has("ImagePath")) {
                    File imageFile = new File(json.get("ImagePath").getAsString());
                    if (!imageFile.isAbsolute()) {
                        // A relative ImagePath resolves against the folder of the JSON file, so
                        // front.png beside /cards/front.json gives /cards/front.png.
                        imageFile = new File(file.getAbsoluteFile().getParentFile(), imageFile.getPath());
                    }
                    image = Files.readAllBytes(imageFile.toPath());
                }
            } catch (IOException | JsonParseException | IllegalStateException e) {
                return Answer.failed("OcrSdk.NoCard", "cannot read the card of " + type.name() + ": " + e.getMessage());
            }
        }
        if (image == null || image.length == 0) {
            return Answer.failed("OcrSdk.NoCard", "no card image supplied for " + type.name());
        }
        try {
            T result = new Gson().fromJson(fields, resultClass);
            if (result == null) {
                return Answer.failed("OcrSdk.NoCard", "no card fields supplied for " + type.name());
            }
            return Answer.succeeded(result, Base64.encodeToString(image, Base64.NO_WRAP));
        } catch (JsonParseException e) {
            return Answer.failed("OcrSdk.NoCard", "bad card fields for " + type.name() + ": " + e.getMessage());
        }
    }

    private static final class Answer<T> {
        String errorCode;
        String message;
        T result;
        String imageBase64;

        static <T> Answer<T> failed(String errorCode, String message) {
            Answer<T> answer = new Answer<>();
            answer.errorCode = errorCode;
            answer.message = message;
            return answer;
        }

        static <T> Answer<T> succeeded(T result, String imageBase64) {
            Answer<T> answer = new Answer<>();
            answer.result = result;
            answer.imageBase64 = imageBase64;
            return answer;
        }
    }
}
