/*
 * Shows the user's business card: it fetches the card from the server, inflates one of three style
 * layouts into a container, fills in the text, avatar and background, and builds a QR code off the
 * main thread. Loading and error states go through an EmptyLayout and a retry view that
 * initListener creates and setLoadState switches. A share panel slides in with a snapshot of the
 * rendered card, and the share and save actions read that bitmap back from the preview image. The
 * card is reloaded whenever the fragment is shown again and is re-rendered from card objects
 * posted on LiveEventBus.
 */
package com.zenvonor.niuji.ui.tools.fragment;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import com.banzhi.emptylibrary.EmptyLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.drawee.view.SimpleDraweeView;
import com.github.florent37.viewanimator.ViewAnimator;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.api.BaseResponseCallback;
import com.zenvonor.niuji.api.BaseResult;
import com.zenvonor.niuji.api.ErrorCodes;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.base.BaseFragment;
import com.zenvonor.niuji.base.NiujiApp;
import com.zenvonor.niuji.bean.response.BusinessCardResp;
import com.zenvonor.niuji.bean.response.UserInfoResp;
import com.zenvonor.niuji.databinding.FtVisitingCardBinding;
import com.zenvonor.niuji.ui.studio.activity.NewStudioSettingActivity;
import com.zenvonor.niuji.ui.tools.activity.EditVisitingCardActivity;
import com.zenvonor.niuji.utils.WeChatShareUtils;
import com.zenvonor.niuji.utils.ImageUtils;
import com.zenvonor.niuji.utils.EmptyViewHelper;
import com.zenvonor.niuji.utils.QrCodeUtils;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.trello.rxlifecycle3.LifecycleProvider;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 名片
 */
public class VisitingCardFt extends BaseFragment<FtVisitingCardBinding> {
    /**
     * Built in initListener; setLoadState calls into it, so it must exist before any load result
     * arrives.
     */
    private EmptyLayout emptyLayout;
    /**
     * Retry layout given to the EmptyLayout as its error view; EmptyViewHelper rebinds it with the
     * status code and retry action on every failure.
     */
    private View errorView; // 错误
    /**
     * Used by createQrCode to end the QR stream at ON_STOP, so a bitmap finished after the
     * fragment stops is not set on its views.
     */
    private final LifecycleProvider<Lifecycle.Event> lifecycleProvider = AndroidLifecycle.createLifecycleProvider(this);
    /**
     * Last card from the server or from an edit event; it is stored even when a successful
     * response has a null body, and editVisitingCard passes it on as is.
     */
    private BusinessCardResp businessCard; // 名片

    @Override
    public int getLayoutId() {
        return R.layout.ft_visiting_card;
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    /**
     * 是否开启Immerse Bar
     */
    @Override
    public boolean immersionBarEnabled() {
        return true;
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .navigationBarColor(R.color.colorPrimary)
                .navigationBarDarkIcon(true)
                .statusBarDarkFont(true, 0.2f)
                .flymeOSStatusBarFontColor(R.color.status_bar_font_color)
                .init();
    }

    /**
     * Click handlers bound through data binding in initListener; each one first returns early when
     * isDoubleClick reports a repeated tap.
     */
    public class CardPresenter {
        public void shareCard(View v) {
            if (isDoubleClick()) {
                return;
            }
            // Opening and closing both go through toggleShareView, which picks the direction from
            // the panel's current visibility.
            toggleShareView();
        }

        public void hideShare(View v) {
            if (isDoubleClick()) {
                return;
            }
            toggleShareView();
        }

        public void share2Session(View v) {
            if (isDoubleClick()) {
                return;
            }
            // The cast expects ivEmptyIcon to hold a BitmapDrawable, namely the snapshot that
            // loadCardImage loads when the panel opens; this call differs from share2Circle only
            // in passing true.
            Bitmap bitmap = ((BitmapDrawable) getBinding().ivEmptyIcon.getDrawable()).getBitmap();
            WeChatShareUtils.shareBitmap(getActivity(), bitmap, true);
            toggleShareView();
        }

        public void share2Circle(View v) {
            if (isDoubleClick()) {
                return;
            }
            Bitmap bitmap = ((BitmapDrawable) getBinding().ivEmptyIcon.getDrawable()).getBitmap();
            WeChatShareUtils.shareBitmap(getActivity(), bitmap, false);
            toggleShareView();
        }

        public void editVisitingCard(View view) {
            if (isDoubleClick()) {
                return;
            }
            Bundle bundle = new Bundle();
            // The whole card is passed serialized under "intent_data" and may be null if the last
            // load returned no body.
            bundle.putSerializable("intent_data", businessCard);
            navigateTo(EditVisitingCardActivity.class, bundle);
        }

        public void goStudio(View v) {
            if (isDoubleClick()) {
                return;
            }
            goToStudio();
        }

        public void onSaveImage(View v) {
            if (isDoubleClick()) {
                return;
            }
            saveCardImage();
        }

        public void onEmptyClick(View v) {

        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs each time a hidden fragment is shown again, so a fresh server copy replaces
        // whatever was rendered before.
        if (!hidden) {
            loadCard();
        }
    }

    /**
     * 显示或隐藏分享面板
     */
    private void toggleShareView() {
        // The overlay's visibility is the only record of whether the share panel is open.
        if (getBinding().viewHideShare.getVisibility() == View.VISIBLE) {
            setStatusBarDarkFont(true);
            // Closing: the overlay and preview fade out while flEmpty slides down by its own
            // height over 300 ms; onStop then sets all three to GONE so they stop taking space and
            // touches.
            ViewAnimator.animate(getBinding().viewHideShare)
                    .alpha(1, 0)
                    .duration(300)
                    .andAnimate(getBinding().flEmpty)
                    .translationY(0, getBinding().flEmpty.getHeight())
                    .andAnimate(getBinding().ivEmptyIcon)
                    .alpha(1, 0)
                    .onStart(() -> {

                    })
                    .onStop(() -> {
                        getBinding().viewHideShare.setVisibility(View.GONE);
                        getBinding().flEmpty.setVisibility(View.GONE);
                        getBinding().ivEmptyIcon.setVisibility(View.GONE);
                    })
                    .start();
        } else {
            // flEmpty is GONE before opening, so it is measured unconstrained to get its natural
            // height for the slide's start offset; e.g. a measured 400 px makes it move from
            // translationY 400 to 0.
            getBinding().flEmpty.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            ViewAnimator.animate(getBinding().viewHideShare)
                    .alpha(0, 1)
                    .andAnimate(getBinding().flEmpty)
                    .translationY(getBinding().flEmpty.getMeasuredHeight(), 0)
                    .andAnimate(getBinding().ivEmptyIcon)
                    .alpha(0, 1)
                    .duration(300)
                    .onStart(() -> {
                        // The views become visible only when the animation starts, and the
                        // snapshot is taken then, so the preview fills in while the panel slides
                        // up.
                        getBinding().viewHideShare.setVisibility(View.VISIBLE);
                        getBinding().flEmpty.setVisibility(View.VISIBLE);
                        getBinding().ivEmptyIcon.setVisibility(View.VISIBLE);
                        loadCardImage();
                    })
                    .start();
        }
    }

    /**
     * 跳转工作室
     */
    private void goToStudio() {
        navigateTo(NewStudioSettingActivity.class);
        // The event name is used both as the channel key and as the posted value; other observers
        // on that key react to the jump.
        LiveEventBus.get("event_on_visiting_card_click_go_studio", String.class).post("event_on_visiting_card_click_go_studio");
    }

    /**
     * 保存名片
     */
    private void saveCardImage() {
        // Below Android 10 (Q) saveImageToGallery is used, from Q on saveImageToGallery2; both
        // read the preview bitmap with the same BitmapDrawable cast as the share actions.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            ImageUtils.saveImageToGallery(getActivity(), ((BitmapDrawable) getBinding().ivEmptyIcon.getDrawable()).getBitmap());
        } else {
            ImageUtils.saveImageToGallery2(getActivity(), ((BitmapDrawable) getBinding().ivEmptyIcon.getDrawable()).getBitmap());
        }
        // The panel is closed after saving, just as after sharing.
        toggleShareView();
    }

    /**
     * 将名片截图显示为分享预览
     */
    private void loadCardImage() {
        FrameLayout card = getBinding().flCard;
        // Draws flCard at its current laid-out width and height, so the snapshot reflects whatever
        // renderCard last put into the card.
        Bitmap bitmap = ImageUtils.createBitmap(card, card.getWidth(), card.getHeight());
        // Glide center-crops the snapshot and rounds its corners with common_radius before placing
        // it in ivEmptyIcon, where share and save read it back.
        Glide.with(this)
                .load(bitmap)
                .apply(new RequestOptions()
                        .transforms(new CenterCrop(), new RoundedCorners(getResources().getDimensionPixelSize(R.dimen.common_radius))))
                .into(getBinding().ivEmptyIcon);
    }

    /**
     * Builds a QR bitmap of code on an io thread at create_poster_qr_code_size with error
     * correction level Q and sets it on sdvQrCode on the main thread.
     */
    public void createQrCode(String code) {
        Observable.create((ObservableOnSubscribe<Bitmap>) emitter -> {
            // An empty or null code completes without emitting, so sdvQrCode keeps whatever image
            // it had.
            if (TextUtils.isEmpty(code)) {
                emitter.onComplete();
            } else {
                Bitmap bitmap = QrCodeUtils.createQRCode(code, getResources().getDimensionPixelSize(R.dimen.create_poster_qr_code_size), ErrorCorrectionLevel.Q);
                emitter.onNext(bitmap);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .compose(lifecycleProvider.bindUntilEvent(Lifecycle.Event.ON_STOP))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<Bitmap>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Bitmap bitmap) {
                        if (bitmap != null) {
                            getBinding().sdvQrCode.setImageBitmap(bitmap);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 加载名片信息
     */
    private void loadCard() {
        // GET of the user's card with a loading indicator; the outcome is routed to setLoadState
        // and renderCard.
        RetrofitHelper
                .with(this)
                .get("api/general/business-cards")
                .showLoading()
                .callback(new BaseResponseCallback<BusinessCardResp>() {

                    @Override
                    public void onFailure(BaseResult result) {
                        // The retry view is set up with the response status code before the base
                        // callback's own failure handling runs.
                        setLoadState(false, result.getStatusCode());
                        super.onFailure(result);
                    }

                    @Override
                    public void onSuccess(BusinessCardResp data) {
                        // Assigned before the null check, so a null body also clears the
                        // previously held card.
                        businessCard = data;
                        if (data != null) {
                            setLoadState(true, 0);
                            renderCard(data);
                        } else {
                            // A success with no body is shown as a server error, giving the user
                            // the retry view.
                            setLoadState(false, ErrorCodes.HTTP_SERVER_ERROR);
                        }
                    }
                })
                .start();
    }

    /**
     * 渲染名片
     */
    private void renderCard(BusinessCardResp data) {
        // Only "elegance" and "casual" have their own layouts; "standard", null and any other
        // value, such as "business" or "personality", use the standard layout.
        int layoutId = R.layout.layout_visiting_card_type_standard;
        if (data.style != null) {
            switch (data.style) {
                case "standard":
                default:
                    layoutId = R.layout.layout_visiting_card_type_standard;
                    break;
                case "elegance":
                    layoutId = R.layout.layout_visiting_card_type_elegance;
                    break;
                case "casual":
                    layoutId = R.layout.layout_visiting_card_type_casual;
                    break;
            }
        }
        // Cleared first so repeated renders from reloads and edit events replace the card rather
        // than stacking copies.
        getBinding().flCardContainer.removeAllViews();
        // Inflated with the container as parent but not attached, so it gets layout params of the
        // container's type, which are then forced to fill the container.
        View card = getLayoutInflater().inflate(layoutId, getBinding().flCardContainer, false);
        ViewGroup.LayoutParams params = card.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        card.setLayoutParams(params);
        // Every layout chosen above must contain the name, position, mobile, address and avatar
        // ids, because they are used for all styles; cl_container and iv_cover are used only by
        // the styles below that touch them.
        View container = card.findViewById(R.id.cl_container); // 名片容器
        SimpleDraweeView sdvAvatar = card.findViewById(R.id.sdv_card_avatar); // 头像
        ImageView ivCover = card.findViewById(R.id.iv_cover); // 背景
        TextView tvName = card.findViewById(R.id.tv_name); // 姓名
        TextView tvPosition = card.findViewById(R.id.tv_position); // 职位
        TextView tvMobile = card.findViewById(R.id.tv_mobile); // 电话
        TextView tvAddress = card.findViewById(R.id.tv_address); // 地址

        tvName.setText(checkEmptyText(data.name));

        // Blank when both position and company are missing; otherwise a missing one is replaced
        // with the "暂未配置" placeholder, e.g. position "Designer" with no company formats as
        // ("Designer", "暂未配置").
        if (TextUtils.isEmpty(data.position) && TextUtils.isEmpty(data.company)) {
            tvPosition.setText("");
        } else {
            tvPosition.setText(getString(
                    R.string.visiting_card_format_position,
                    !TextUtils.isEmpty(data.position) ? data.position : "暂未配置",
                    !TextUtils.isEmpty(data.company) ? data.company : "暂未配置"
            ));
        }
        tvMobile.setText(checkEmptyText(data.phoneNumber));
        tvAddress.setText(checkEmptyText(data.address));

        // The studio name and QR content come from the logged-in user, not from the card; with no
        // user or no studio the name is blank and no QR code is requested.
        UserInfoResp user = NiujiApp.getApp().getUserInfo();
        if (user != null && user.studio != null) {
            getBinding().tvStudioName.setText(getString(R.string.visiting_card_my_studio, user.studio.name));
            createQrCode(user.url);
        } else {
            getBinding().tvStudioName.setText(getString(R.string.visiting_card_my_studio, ""));
        }
        Resources resources = getResources();
        // Second pass by style: "standard", "business" and "personality" set a border color, a
        // background and the square avatar size; "elegance" sets a cover image and its own avatar
        // size; "casual" sets a background, its avatar size and corners. Any other value matches
        // nothing, so no avatar is loaded.
        if (data.style != null) {
            switch (data.style) {
                case "standard":
                    ImageUtils.setBorderColor(sdvAvatar, ContextCompat.getColor(getActivity(), R.color.visiting_card_border_color_standard));
                    container.setBackgroundResource(R.drawable.bg_visiting_card_standard);
                    ImageUtils.loadImage(sdvAvatar, checkEmptyText(data.photo), resources.getDimensionPixelSize(R.dimen.visiting_card_avatar_size), resources.getDimensionPixelSize(R.dimen.visiting_card_avatar_size));
                    break;
                case "business":
                    ImageUtils.setBorderColor(sdvAvatar, ContextCompat.getColor(getActivity(), R.color.visiting_card_border_color_business));
                    container.setBackgroundResource(R.drawable.bg_visiting_card_business);
                    ImageUtils.loadImage(sdvAvatar, checkEmptyText(data.photo), resources.getDimensionPixelSize(R.dimen.visiting_card_avatar_size), resources.getDimensionPixelSize(R.dimen.visiting_card_avatar_size));
                    break;
                case "personality":
                    ImageUtils.setBorderColor(sdvAvatar, ContextCompat.getColor(getActivity(), R.color.visiting_card_border_color_personality));
                    container.setBackgroundResource(R.drawable.bg_visiting_card_personality);
                    ImageUtils.loadImage(sdvAvatar, checkEmptyText(data.photo), resources.getDimensionPixelSize(R.dimen.visiting_card_avatar_size), resources.getDimensionPixelSize(R.dimen.visiting_card_avatar_size));
                    break;
                case "elegance":
                    ivCover.setImageResource(R.drawable.bg_visiting_card_elegance);
                    ImageUtils.loadImage(sdvAvatar, checkEmptyText(data.photo), resources.getDimensionPixelSize(R.dimen.visiting_card_avatar_width_elegance), resources.getDimensionPixelSize(R.dimen.visiting_card_avatar_height_elegance));
                    break;
                case "casual":
                    container.setBackgroundResource(R.drawable.bg_visiting_card_casual);
                    ImageUtils.loadImage(sdvAvatar, checkEmptyText(data.photo), resources.getDimensionPixelSize(R.dimen.visiting_card_avatar_width_casual), resources.getDimensionPixelSize(R.dimen.visiting_card_avatar_height_casual));
                    // Three corners share one radius while the last argument uses a separate
                    // bottom-left dimension.
                    ImageUtils.setImageCorner(sdvAvatar,
                            resources.getDimensionPixelSize(R.dimen.visiting_card_avatar_corner_casual),
                            resources.getDimensionPixelSize(R.dimen.visiting_card_avatar_corner_casual),
                            resources.getDimensionPixelSize(R.dimen.visiting_card_avatar_corner_casual),
                            resources.getDimensionPixelSize(R.dimen.visiting_card_avatar_corner_bottom_left_casual));
                    break;
                default:
                    break;
            }
        } else {
            // A null style is styled like "standard".
            ImageUtils.setBorderColor(sdvAvatar, ContextCompat.getColor(getActivity(), R.color.visiting_card_border_color_standard));
            container.setBackgroundResource(R.drawable.bg_visiting_card_standard);
            ImageUtils.loadImage(sdvAvatar, checkEmptyText(data.photo), resources.getDimensionPixelSize(R.dimen.visiting_card_avatar_size), resources.getDimensionPixelSize(R.dimen.visiting_card_avatar_size));
        }

        // Added only after every field is filled, so the card appears complete.
        getBinding().flCardContainer.addView(card);
    }

    /**
     * success shows the content and the card group; failure binds the retry view to code and hides
     * the card group.
     */
    private void setLoadState(boolean success, int code) {
        if (success) {
            emptyLayout.showContent();
            getBinding().groupVisitingCard.setVisibility(View.VISIBLE);
        } else {
            // The retry callback is bound again on each failure so the view shows the latest
            // status code.
            EmptyViewHelper.setRetryState(errorView, code, this::onRetry);
            emptyLayout.showError();
            getBinding().groupVisitingCard.setVisibility(View.GONE);
        }
    }

    /**
     * Retry taps are debounced like the presenter's clicks and then run the same load as the first
     * one.
     */
    private void onRetry(View v) {
        if (isDoubleClick()) {
            return;
        }
        loadCard();
    }

    /**
     * Observes with the fragment as lifecycle owner, so edited cards arrive only while it is
     * active; a null payload is ignored, and each call adds another observer.
     */
    public void registerLiveEvent() {
        LiveEventBus
                .get("event_on_visiting_card_edit", BusinessCardResp.class)
                .observe(this, new Observer<BusinessCardResp>() {
                    @Override
                    public void onChanged(BusinessCardResp data) {
                        if (data != null) {
                            businessCard = data;
                            renderCard(data);
                        }
                    }
                });
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The edit listener is registered before the first load.
        registerLiveEvent();
        loadCard();
    }

    @Override
    public void initListener(View rootView, Bundle savedInstanceState) {
        // Pads topBar by the status bar height so the title sits below it.
        ImmersionBar.setTitleBar(this, getBinding().topBar);
        getBinding().setPresenter(new CardPresenter());

        // Inflated against viewEmpty's parent only to get matching layout params; the "none"
        // layout serves as the loading view.
        View emptyView = getLayoutInflater().inflate(R.layout.layout_empty_none, (ViewGroup) getBinding().viewEmpty.getParent(), false);
        errorView = getLayoutInflater().inflate(R.layout.layout_empty_retry, (ViewGroup) getBinding().viewEmpty.getParent(), false);

        emptyLayout = new EmptyLayout.Builder(getActivity(), getBinding().viewEmpty)
                .setLoadingView(emptyView)
                .setErrorView(errorView)
                .build();
        emptyLayout.init(this);

        // Starts in the loading state with the card group hidden until setLoadState decides what
        // to show.
        emptyLayout.showLoading();
        getBinding().groupVisitingCard.setVisibility(View.GONE);
    }
}
