/*
 * Sends content and launch requests from the app to WeChat through its open SDK. Every public
 * method asks createApi for a registered IWXAPI and stops when it gets null. The share methods
 * then wrap one media object (a web page, a mini program or an image) in a WXMediaMessage, attach
 * a byte-array thumbnail when they can, and hand it to send, which wraps it in a SendMessageToWX
 * request. callLittleProgram builds a launch request and sends it directly instead. No state is
 * kept between calls, so each call builds and registers a fresh API object.
 */
package com.zenvonor.niuji.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zenvonor.niuji.R;

import java.io.File;

/**
 * 微信分享。The boolean of each share picks the target: true a chat (session), false Moments
 * (timeline). Without WeChat installed a toast says so and nothing is sent.
 */
public class WeChatShareUtils {

    private static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";
    /**
     * Original id of the adviser mini program opened by callLittleProgram.
     */
    private static final String MINI_PROGRAM_ID = "YOUR_WECHAT_MINI_PROGRAM_ID";
    /**
     * Thumbnails are scaled to this edge so they stay under WeChat's 32 KB thumb limit.
     */
    private static final int THUMB_SIZE = 140;

    private WeChatShareUtils() {
    }

    /**
     * Shares a web page with a thumbnail.
     */
    public static void share2Weixin(Context context, String webUrl, String title, String description,
                                    Bitmap thumb, boolean toSession) {
        IWXAPI api = createApi(context);
        if (api == null) {
            return;
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = webUrl;
        WXMediaMessage message = new WXMediaMessage(webpage);
        message.title = title;
        message.description = description;
        // Without a thumb, the message goes out with no thumbData; a given thumb is scaled to
        // THUMB_SIZE before it is encoded.
        if (thumb != null) {
            message.thumbData = ImageUtils.bmpToByteArray(ImageUtils.resizeBitmap(thumb, THUMB_SIZE), false);
        }
        send(api, message, "webpage", toSession);
    }

    /**
     * Shares a mini program page: path is the page inside the mini program whose original id is
     * ghid.
     */
    public static void shareLittleProgram(Context context, String path, String ghid, String title,
                                          String description, Bitmap thumb, boolean toSession) {
        IWXAPI api = createApi(context);
        if (api == null) {
            return;
        }
        WXMiniProgramObject program = new WXMiniProgramObject();
        program.webpageUrl = path;
        program.userName = ghid;
        program.path = path;
        // The release type makes the shared card open the published version of the mini program,
        // not a development or trial build.
        program.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;
        WXMediaMessage message = new WXMediaMessage(program);
        message.title = title;
        message.description = description;
        if (thumb != null) {
            message.thumbData = ImageUtils.bmpToByteArray(thumb, false);
        }
        send(api, message, "miniProgram", toSession);
    }

    /**
     * Shares an image.
     */
    public static void shareBitmap(Context context, Bitmap bitmap, boolean toSession) {
        // A null bitmap returns before createApi runs, so there is no install check and no toast.
        if (bitmap == null) {
            return;
        }
        IWXAPI api = createApi(context);
        if (api == null) {
            return;
        }
        WXMediaMessage message = new WXMediaMessage(new WXImageObject(bitmap));
        message.thumbData = ImageUtils.bmpToByteArray(ImageUtils.resizeBitmap(bitmap, THUMB_SIZE), false);
        send(api, message, "img", toSession);
    }

    /**
     * Shares an image file.
     */
    public static void shareBitmap(Context context, File file, boolean toSession) {
        if (file == null || !file.isFile()) {
            return;
        }
        IWXAPI api = createApi(context);
        if (api == null) {
            return;
        }
        // The image goes by its file path rather than as pixels; the bitmap decoded below is used
        // only for the thumbnail.
        WXImageObject image = new WXImageObject();
        image.setImagePath(file.getAbsolutePath());
        WXMediaMessage message = new WXMediaMessage(image);
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        // decodeFile gives null for a file it cannot decode; the image is still shared by its
        // path, just without thumbData.
        if (bitmap != null) {
            message.thumbData = ImageUtils.bmpToByteArray(ImageUtils.resizeBitmap(bitmap, THUMB_SIZE), false);
        }
        send(api, message, "img", toSession);
    }

    /**
     * Opens the adviser mini program at path.
     */
    public static void callLittleProgram(Context context, String path) {
        IWXAPI api = createApi(context);
        if (api == null) {
            return;
        }
        // This is a launch request, not a message, so it skips send and carries no scene or
        // transaction.
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = MINI_PROGRAM_ID;
        req.path = path;
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        api.sendReq(req);
    }

    private static IWXAPI createApi(Context context) {
        // The application context keeps the API object from holding an Activity; the true flag
        // asks the SDK to check the app signature.
        IWXAPI api = WXAPIFactory.createWXAPI(context.getApplicationContext(), WECHAT_APP_ID, true);
        if (!api.isWXAppInstalled()) {
            ToastUtils.showToast(context, context.getString(R.string.wechat_not_installed));
            return null;
        }
        // Registration runs on every call because no API object is kept, and it comes after the
        // install check, so nothing is registered when WeChat is absent.
        api.registerApp(WECHAT_APP_ID);
        return api;
    }

    private static void send(IWXAPI api, WXMediaMessage message, String type, boolean toSession) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction tags the request with its kind and send time, e.g. "img" sent at 1234 ms
        // gives "img1234", so a response can be matched to its share; two shares of one kind in
        // the same millisecond get the same tag.
        req.transaction = type + System.currentTimeMillis();
        req.message = message;
        req.scene = toSession ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        api.sendReq(req);
    }
}
