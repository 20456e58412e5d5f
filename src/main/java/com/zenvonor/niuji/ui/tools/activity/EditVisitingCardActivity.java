/*
 * Lets the user edit a business card. The card comes from saved state, from the launching intent,
 * or, when neither has one, from a GET request. The card is drawn as a live preview in one of the
 * style layouts and copied into the input fields. Typing and style clicks write into the shared
 * businessCard object and set the modified flag, which decides whether back asks before leaving.
 * Submit checks the fields, first uploads a newly picked avatar to cloud storage with cached
 * temporary keys when there is one, then posts the card. Success broadcasts the saved card and
 * closes the screen.
 */
package com.zenvonor.niuji.ui.tools.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.banzhi.emptylibrary.EmptyLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.api.BaseResponseCallback;
import com.zenvonor.niuji.api.BaseResult;
import com.zenvonor.niuji.api.ErrorCodes;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.base.BaseActivity;
import com.zenvonor.niuji.bean.common.VisitingCardStyleBean;
import com.zenvonor.niuji.bean.response.BusinessCardResp;
import com.zenvonor.niuji.bean.response.TencentKeyResp;
import com.zenvonor.niuji.databinding.AcEditVisitingCardBinding;
import com.zenvonor.niuji.listener.SimpleTextWatcher;
import com.zenvonor.niuji.ui.adapter.EditVisitingCardAdapter;
import com.zenvonor.niuji.utils.ImageCompressEngine;
import com.zenvonor.niuji.utils.PictureCropEngine;
import com.zenvonor.niuji.utils.ImageUtils;
import com.zenvonor.niuji.utils.LogUtils;
import com.zenvonor.niuji.utils.CosUploader;
import com.zenvonor.niuji.utils.PermissionUtils;
import com.zenvonor.niuji.utils.DialogHelper;
import com.zenvonor.niuji.utils.EmptyViewHelper;
import com.zenvonor.niuji.utils.GlideEngineFactory;
import com.zenvonor.niuji.widget.dialog.ViewDialog;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.transfer.COSXMLUploadTask;
import com.tencent.cos.xml.transfer.TransferState;
import com.tencent.cos.xml.transfer.TransferStateListener;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.List;

/**
 * Its fields are shared across the load, render, edit and submit paths, so changes to one path
 * must keep the others' assumptions about businessCard, localMedia and the adapter selection
 * intact.
 */
public class EditVisitingCardActivity extends BaseActivity<AcEditVisitingCardBinding> {
    /**
     * Bundle key for the picked but not yet uploaded picture. The card itself is saved under
     * "intent_data", the same key used to read it from the launching intent.
     */
    public static final String LOCAL_LIST_DATA = "local_list_data";

    private EditVisitingCardAdapter adapter;
    private EmptyLayout emptyLayout;
    private View retryView;
    /**
     * The card being edited. Renders read it, each input watcher and the style click write into
     * it, and a successful upload stores the photo URL in it. It stays null while loading, and
     * also after a load that returned no data.
     */
    private BusinessCardResp businessCard;
    //选中的图片
    private LocalMedia localMedia;
    //腾讯云临时秘钥
    private TencentKeyResp tencentKey;
    //是否修改数据
    private boolean modified;

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_edit_visiting_card;
    }

    /**
     * Expects initIntent to have already built emptyLayout and the style adapter, because
     * setLoadState and renderCardView both use them.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        businessCard = getBusinessCardFromIntent();

        // Saved state overrides the intent copy, so edits made before the activity was recreated
        // survive. That includes the chosen style and a picked picture that has not been uploaded.
        if (savedInstanceState != null) {
            localMedia = savedInstanceState.getParcelable(LOCAL_LIST_DATA);
            businessCard = (BusinessCardResp) savedInstanceState.getSerializable("intent_data");
        }

        // With no card from either source, a server fetch starts. With a card, content shows at
        // once, and the 0 status code is ignored because state is true.
        if (businessCard == null) {
            loadBusinessCard();
        } else {
            setLoadState(true, 0);
            renderCardView(businessCard);
        }
    }

    @Override
    public void initView() {

    }

    /**
     * Builds the pieces the rest of the screen depends on: the empty-state wrapper around nsvCard
     * and the horizontal style list with its adapter.
     */
    @Override
    public void initIntent(Bundle savedInstanceState) {
        getBinding().topbar.setBack(v -> onBackPressed());

        // Both state views are inflated against the scroll view's parent without being attached,
        // so EmptyLayout can swap them in for nsvCard. The no-content layout doubles as the
        // loading view.
        View emptyView = getLayoutInflater().inflate(R.layout.layout_empty_none, (ViewGroup)
                getBinding().nsvCard.getParent(), false);
        retryView = getLayoutInflater().inflate(R.layout.layout_empty_retry, (ViewGroup) getBinding().nsvCard.getParent(), false);
        emptyLayout = new EmptyLayout.Builder(this, getBinding().nsvCard)
                .setLoadingView(emptyView)
                .setErrorView(retryView)
                .build();
        emptyLayout.init(this);
        // Loading shows first. setLoadState later switches to the content or to the retry view.
        emptyLayout.showLoading();

        // Submit stays hidden until setLoadState(true) shows it, and a failed load hides it again.
        getBinding().tvSubmit.setVisibility(View.GONE);

        getBinding().rvStyle.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        final int margin = getResources().getDimensionPixelSize(R.dimen.edit_visiting_card_style_margin);
        getBinding().rvStyle.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Puts the same margin on both sides of every style item, so two neighbouring
                // items end up twice that margin apart.
                outRect.left = outRect.right = margin;
            }
        });
        //初始化数据
        final List<VisitingCardStyleBean> styleBeanList = new ArrayList<>();
        // These style keys must match the strings renderCardView switches on and the "style" value
        // sent on submit. List order gives the index that renderCardView selects, and index 0 is
        // its fallback.
        styleBeanList.add(new VisitingCardStyleBean("standard"));
        styleBeanList.add(new VisitingCardStyleBean("casual"));
        styleBeanList.add(new VisitingCardStyleBean("personality"));
        styleBeanList.add(new VisitingCardStyleBean("business"));
        styleBeanList.add(new VisitingCardStyleBean("elegance"));
        // The adapter owns the current selection. sendCardRequest reads the chosen style back from
        // it rather than from businessCard.
        adapter = new EditVisitingCardAdapter(styleBeanList);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The outer field is named explicitly because the callback's adapter parameter
                // shadows it.
                EditVisitingCardActivity.this.adapter.setSelected(position);
                //修改样式
                businessCard.style = EditVisitingCardActivity.this.adapter.getSelectedItem().getStyle();
                //重新渲染View
                renderCardView(businessCard);
                // A style switch counts as an edit, so back asks before throwing it away.
                modified = true;
            }
        });
        getBinding().rvStyle.setAdapter(adapter);

        // The span runs from index 2 to the end. On this three-character label that covers only
        // the trailing asterisk, colouring it red to mark a required field. The mobile, company
        // and position labels repeat the same pattern.
        SpannableString name = new SpannableString("姓名*");
        name.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_red)), 2, name.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        getBinding().tvNameDesc.setText(name);

        SpannableString mobile = new SpannableString("手机*");
        mobile.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_red)), 2, mobile.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        getBinding().tvMobileDesc.setText(mobile);

        SpannableString company = new SpannableString("公司*");
        company.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_red)), 2, company.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        getBinding().tvCompanyDesc.setText(company);

        SpannableString position = new SpannableString("职位*");
        position.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_red)), 2, position.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        getBinding().tvPositionDesc.setText(position);
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initObserver() {
        // The presenter is the binding's handle for the layout's click targets and forwards them
        // to the private chooseImage and onSubmit.
        getBinding().setPresenter(new VisitingCardPresenter());
    }

    @Override
    public void onBackPressed() {
        // Closes straight away when no card was loaded or nothing was changed. Otherwise the user
        // must confirm the discard first.
        if (businessCard == null || !modified) {
            finish();
            return;
        }
        showDiscardDialog();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The picked picture and the card being edited are stored here.
        outState.putParcelable(LOCAL_LIST_DATA, localMedia);
        outState.putSerializable("intent_data", businessCard);
    }

    /**
     * Confirm dismisses the dialog and finishes without saving anything. Cancel only dismisses it,
     * so the edits stay in place.
     */
    private void showDiscardDialog() {
        final ViewDialog dialog = new ViewDialog.ViewDialogBuilder(this, R.style.NiujiDialogStyle,
                inflate(R.layout.dialog_content_confirm))
                .build();
        dialog.setText(R.id.tv_content, "是否放弃提交修改？")
                .setText(R.id.tv_confirm, R.string.confirm)
                .setClick(R.id.tv_confirm, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        finish();
                    }
                })
                .setClick(R.id.tv_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Reads the card the caller passed under "intent_data". The result is null when the caller
     * sent none.
     */
    private BusinessCardResp getBusinessCardFromIntent() {
        Intent intent = getIntent();
        return (BusinessCardResp) intent.getSerializableExtra("intent_data");
    }

    /**
     * Fetches the user's card with a loading indicator. The success callback stores the result in
     * businessCard before branching, so a null body leaves businessCard null and back then closes
     * without a prompt.
     */
    private void loadBusinessCard() {
        RetrofitHelper.with(this)
                .get("api/general/business-cards")
                .showLoading()
                .callback(new BaseResponseCallback<BusinessCardResp>() {
                    @Override
                    public void onFailure(BaseResult result) {
                        // Shows the retry view with the server's status code before the base
                        // callback handles the failure.
                        setLoadState(false, result.getStatusCode());
                        super.onFailure(result);
                    }

                    @Override
                    public void onSuccess(BusinessCardResp data) {
                        businessCard = data;
                        if (data != null) {
                            setLoadState(true, 0);
                            renderCardView(data);
                        } else {
                            // A success with an empty body is treated as a server error, so the
                            // retry view appears instead of an empty preview.
                            setLoadState(false, ErrorCodes.HTTP_SERVER_ERROR);
                        }

                    }
                }).start();
    }

    /**
     * @param statusCode 当 state 为 true时 statusCode 无效
     */
    private void setLoadState(boolean state, int statusCode) {
        if (state) {
            emptyLayout.showContent();
            getBinding().tvSubmit.setVisibility(View.VISIBLE);
        } else {
            // Sets up the retry view for this status code and wires it to onRetryClicked, which
            // refetches the card.
            EmptyViewHelper.setRetryState(retryView, statusCode, this::onRetryClicked);
            emptyLayout.showError();
            getBinding().tvSubmit.setVisibility(View.GONE);
        }
    }

    private void onRetryClicked(View v) {
        // Returns early when isDoubleClick reports a repeated tap, so a burst of taps starts only
        // one fetch.
        if (isDoubleClick()) return;
        loadBusinessCard();
    }

    /**
     * 根据名片数据渲染名片预览并回填输入框
     */
    private void renderCardView(BusinessCardResp businessCard) {
        // Only casual and elegance have their own layouts. Standard, business, personality, a null
        // style and any unknown value all use the standard layout.
        int layoutId;

        String style = businessCard.style;
        if (style == null) {
            layoutId = R.layout.layout_visiting_card_type_standard;
        } else {
            switch (style) {
                case "casual":
                    layoutId = R.layout.layout_visiting_card_type_casual;
                    break;
                case "elegance":
                    layoutId = R.layout.layout_visiting_card_type_elegance;
                    break;
                case "standard":
                case "business":
                case "personality":
                default:
                    layoutId = R.layout.layout_visiting_card_type_standard;
                    break;
            }
        }

        // The old preview is removed and a fresh one inflated on every render, so decoration from
        // the previous style never lingers.
        getBinding().flCardContainer.removeAllViews();
        View view = getLayoutInflater().inflate(layoutId, getBinding().flCardContainer, false);

        //名片不同的样式,改变的内容:容器的背景,头像的边框的颜色[若边框存在],头像,伪背景
        View constraintLayout = view.findViewById(R.id.cl_container);
        SimpleDraweeView sdvAvatar = view.findViewById(R.id.sdv_card_avatar);
        ImageView ivCover = view.findViewById(R.id.iv_cover);
        TextView tvName = view.findViewById(R.id.tv_name);
        TextView tvPosition = view.findViewById(R.id.tv_position);
        TextView tvMobile = view.findViewById(R.id.tv_mobile);
        TextView tvAddress = view.findViewById(R.id.tv_address);

        // Every preview text goes through checkEmptyText before it is shown.
        tvName.setText(checkEmptyText(businessCard.name));
        // The position line is blank only when position and company are both empty. Otherwise the
        // missing half shows the placeholder; for example, position "经理" with no company is
        // formatted with "经理" and "暂未配置".
        if (TextUtils.isEmpty(businessCard.position) && TextUtils.isEmpty(businessCard.company)) {
            tvPosition.setText("");
        } else {
            tvPosition.setText(getString(R.string.visiting_card_format_position,
                    TextUtils.isEmpty(businessCard.position) ? "暂未配置" : businessCard.position,
                    TextUtils.isEmpty(businessCard.company) ? "暂未配置" : businessCard.company));
        }
        tvMobile.setText(checkEmptyText(businessCard.phoneNumber));
        tvAddress.setText(checkEmptyText(businessCard.address));

        final Resources resources = getResources();
        // A picked picture is also shown in the separate imageView at the chooser size, apart from
        // the avatar inside the preview.
        if (localMedia != null) {
            String path = ImageUtils.getPhotoPath(localMedia);
            // The local path becomes a file URI so the loader reads the picture from disk.
            ImageUtils.loadImage(getBinding().imageView, Uri.parse("file://" + path),
                    resources.getDimensionPixelSize(R.dimen.edit_visiting_card_choose_image_width),
                    resources.getDimensionPixelSize(R.dimen.edit_visiting_card_choose_image_height));
        }

        // A null style gets the same border, background and avatar size as "standard".
        if (style == null) {
            ImageUtils.setBorderColor(sdvAvatar, ContextCompat.getColor(this, R.color.visiting_card_border_color_standard));
            constraintLayout.setBackgroundResource(R.drawable.bg_visiting_card_standard);
            // In every branch a picked picture that has not been uploaded wins over the saved
            // photo URL as the avatar source.
            if (localMedia != null) {
                String path = ImageUtils.getPhotoPath(localMedia);
                ImageUtils.loadImage(sdvAvatar, Uri.parse("file://" + path),
                        resources.getDimensionPixelSize(R.dimen.visiting_card_avatar_size),
                        resources.getDimensionPixelSize(R.dimen.visiting_card_avatar_size));
            } else {
                ImageUtils.loadImage(sdvAvatar, checkEmptyText(businessCard.photo),
                        resources.getDimensionPixelSize(R.dimen.visiting_card_avatar_size),
                        resources.getDimensionPixelSize(R.dimen.visiting_card_avatar_size));
            }
        } else {
            switch (style) {
                case "standard":
                    ImageUtils.setBorderColor(sdvAvatar, ContextCompat.getColor(this, R.color.visiting_card_border_color_standard));
                    constraintLayout.setBackgroundResource(R.drawable.bg_visiting_card_standard);
                    if (localMedia != null) {
                        String path = ImageUtils.getPhotoPath(localMedia);
                        ImageUtils.loadImage(sdvAvatar, Uri.parse("file://" + path),
                                resources.getDimensionPixelSize(R.dimen.visiting_card_avatar_size),
                                resources.getDimensionPixelSize(R.dimen.visiting_card_avatar_size));
                    } else {
                        ImageUtils.loadImage(sdvAvatar, checkEmptyText(businessCard.photo),
                                resources.getDimensionPixelSize(R.dimen.visiting_card_avatar_size),
                                resources.getDimensionPixelSize(R.dimen.visiting_card_avatar_size));
                    }
                    break;
                // Casual sets no border colour. It uses its own avatar width and height plus
                // rounded corners.
                case "casual":
                    constraintLayout.setBackgroundResource(R.drawable.bg_visiting_card_casual);

                    if (localMedia != null) {
                        String path = ImageUtils.getPhotoPath(localMedia);
                        ImageUtils.loadImage(sdvAvatar, Uri.parse("file://" + path),
                                resources.getDimensionPixelSize(R.dimen.visiting_card_avatar_width_casual),
                                resources.getDimensionPixelSize(R.dimen.visiting_card_avatar_height_casual));
                    } else {
                        ImageUtils.loadImage(sdvAvatar, checkEmptyText(businessCard.photo),
                                resources.getDimensionPixelSize(R.dimen.visiting_card_avatar_width_casual),
                                resources.getDimensionPixelSize(R.dimen.visiting_card_avatar_height_casual));
                    }
                    // The first three corner arguments share one casual radius, and the fourth
                    // uses the separate bottom-left casual dimension.
                    ImageUtils.setImageCorner(sdvAvatar,
                            resources.getDimensionPixelSize(R.dimen.visiting_card_avatar_corner_casual),
                            resources.getDimensionPixelSize(R.dimen.visiting_card_avatar_corner_casual),
                            resources.getDimensionPixelSize(R.dimen.visiting_card_avatar_corner_casual),
                            resources.getDimensionPixelSize(R.dimen.visiting_card_avatar_corner_bottom_left_casual));
                    break;
                case "personality":
                    ImageUtils.setBorderColor(sdvAvatar, ContextCompat.getColor(this, R.color.visiting_card_border_color_personality));
                    constraintLayout.setBackgroundResource(R.drawable.bg_visiting_card_personality);

                    if (localMedia != null) {
                        String path = ImageUtils.getPhotoPath(localMedia);
                        ImageUtils.loadImage(sdvAvatar, Uri.parse("file://" + path),
                                resources.getDimensionPixelSize(R.dimen.visiting_card_avatar_size),
                                resources.getDimensionPixelSize(R.dimen.visiting_card_avatar_size));
                    } else {
                        ImageUtils.loadImage(sdvAvatar, checkEmptyText(businessCard.photo),
                                resources.getDimensionPixelSize(R.dimen.visiting_card_avatar_size),
                                resources.getDimensionPixelSize(R.dimen.visiting_card_avatar_size));
                    }
                    break;
                case "elegance":
                    // Elegance draws its art into ivCover instead of the container background, and
                    // sets no border colour.
                    ivCover.setImageResource(R.drawable.bg_visiting_card_elegance);

                    if (localMedia != null) {
                        String path = ImageUtils.getPhotoPath(localMedia);
                        ImageUtils.loadImage(sdvAvatar, Uri.parse("file://" + path),
                                resources.getDimensionPixelSize(R.dimen.visiting_card_avatar_width_elegance),
                                resources.getDimensionPixelSize(R.dimen.visiting_card_avatar_height_elegance));
                    } else {
                        ImageUtils.loadImage(sdvAvatar, checkEmptyText(businessCard.photo),
                                resources.getDimensionPixelSize(R.dimen.visiting_card_avatar_width_elegance),
                                resources.getDimensionPixelSize(R.dimen.visiting_card_avatar_height_elegance));
                    }
                    break;
                case "business":
                    ImageUtils.setBorderColor(sdvAvatar, ContextCompat.getColor(this, R.color.visiting_card_border_color_business));
                    constraintLayout.setBackgroundResource(R.drawable.bg_visiting_card_business);

                    if (localMedia != null) {
                        String path = ImageUtils.getPhotoPath(localMedia);
                        ImageUtils.loadImage(sdvAvatar, Uri.parse("file://" + path),
                                resources.getDimensionPixelSize(R.dimen.visiting_card_avatar_size),
                                resources.getDimensionPixelSize(R.dimen.visiting_card_avatar_size));
                    } else {
                        ImageUtils.loadImage(sdvAvatar, checkEmptyText(businessCard.photo),
                                resources.getDimensionPixelSize(R.dimen.visiting_card_avatar_size),
                                resources.getDimensionPixelSize(R.dimen.visiting_card_avatar_size));
                    }
                    break;
                // An unknown style keeps the standard layout but gets no border, no background and
                // no avatar load.
                default:
                    break;
            }
        }

        // The preview is attached only after all of its views are filled.
        getBinding().flCardContainer.addView(view);

        //设置adapter选中
        List<VisitingCardStyleBean> beans = adapter.getData();
        // Defaults to the first item when businessCard.style matches no key, including when it is
        // null, so the list then highlights "standard".
        int currentIndex = 0;
        for (int i = 0, size = beans.size(); i < size; ++i) {
            if (beans.get(i).getStyle().equals(businessCard.style)) {
                currentIndex = i;
                break;
            }
        }
        adapter.setSelected(currentIndex);

        // The input fields are refilled from businessCard, the same source the preview uses, so
        // both show the same values after a style change or a newly picked picture.
        getBinding().edtAddress.setText(checkEmptyText(businessCard.address));
        getBinding().edtCompany.setText(checkEmptyText(businessCard.company));
        getBinding().edtEmail.setText(checkEmptyText(businessCard.email));
        getBinding().edtPhone.setText(checkEmptyText(businessCard.phoneNumber));
        getBinding().edtPosition.setText(checkEmptyText(businessCard.position));
        getBinding().edtName.setText(checkEmptyText(businessCard.name));

        bindInputWatchers();
    }

    /**
     * Each watcher looks up its preview view by id in flCardContainer when the text changes,
     * instead of keeping a reference. This is needed because renderCardView replaces the preview
     * view on every render.
     */
    private void bindInputWatchers() {
        //不同排版的,各自绑定不同的改变
        getBinding().edtName.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                TextView tvName = getBinding().flCardContainer.findViewById(R.id.tv_name);
                // The preview shows the trimmed text, and the same trimmed value is stored in
                // businessCard.
                tvName.setText(s.toString().trim());

                businessCard.name = s.toString().trim();
                modified = true;
            }
        });

        getBinding().edtPosition.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Unlike renderCardView, this formats without the "暂未配置" placeholder, so an empty
                // company leaves that half of the line blank.
                TextView tvPosition = getBinding().flCardContainer.findViewById(R.id.tv_position);

                //需要获取公司名字
                tvPosition.setText(getString(R.string.visiting_card_format_position,
                                s.toString().trim(),
                                getBinding().edtCompany.getText().toString().trim()));
                //设置改变的值
                businessCard.position = s.toString().trim();
                modified = true;

            }
        });

        getBinding().edtCompany.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Mirrors the position watcher, reading the position field for the other half of
                // the same line.
                TextView tvPosition = getBinding().flCardContainer.findViewById(R.id.tv_position);

                //需要获取职位名字
                tvPosition.setText(getString(R.string.visiting_card_format_position,
                        getBinding().edtPosition.getText().toString().trim(),
                        s.toString().trim()));
                businessCard.company = s.toString().trim();
                modified = true;
            }
        });

        getBinding().edtPhone.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // The phone number is trimmed the same way; the 11-character rule is checked only
                // on submit.
                TextView tvMobile = getBinding().flCardContainer.findViewById(R.id.tv_mobile);
                tvMobile.setText(s.toString().trim());
                //设置改变的值
                businessCard.phoneNumber = s.toString().trim();
                modified = true;
            }
        });

        getBinding().edtAddress.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                TextView tvAddress = getBinding().flCardContainer.findViewById(R.id.tv_address);
                tvAddress.setText(s.toString().trim());

                //设置改变的值
                businessCard.address = s.toString().trim();
                modified = true;
            }
        });

        getBinding().edtEmail.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Email has no view in the preview, so only the card field and the modified flag
                // change.
                businessCard.email = s.toString().trim();
                modified = true;
            }
        });
    }

    /**
     * 展示头像选择dialog
     */
    private void chooseImage(View v) {
        // Returns early on a repeated tap. The bottom dialog sends each choice to its own
        // permission request.
        if (isDoubleClick()) return;

        DialogHelper.showBottomDialog(this, R.layout.dialog_camera,
                true, new DialogHelper.DialogInitializer() {
                    @Override
                    public void setAction(Dialog dialog, View view) {
                        TextView tvGallery = view.findViewById(R.id.tv_gallery);
                        TextView tvCamera = view.findViewById(R.id.tv_camera);

                        tvGallery.setText("从相册选取");
                        tvCamera.setText("拍照");

                        View.OnClickListener clickListener = new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // tv_cancel matches no case, so a tap on it only reaches the
                                // dismiss below, like the other two buttons.
                                switch (v.getId()) {
                                    case R.id.tv_gallery:
                                        requestGalleryPermission();
                                        break;
                                    case R.id.tv_camera:
                                        requestCameraPermission();
                                        break;
                                }
                                dialog.dismiss();
                            }
                        };
                        view.findViewById(R.id.tv_gallery).setOnClickListener(clickListener);
                        view.findViewById(R.id.tv_camera).setOnClickListener(clickListener);
                        view.findViewById(R.id.tv_cancel).setOnClickListener(clickListener);
                    }
                });
    }

    /**
     * 提交当前名片的修改
     */
    private void onSubmit(View v) {
        if (isDoubleClick()) return;
        // 检查合法性

        // 1、姓名不能为空 2、手机号不能为空或者少于11位 3、公司不能为空 4、职位不能为空 5、邮箱非空时必须包含@
        if (getBinding().edtName.getText().toString().trim().isEmpty()) {
            showToast("请输入姓名");
            return;
        }
        // A trimmed number shorter than 11 characters is rejected; for example, "1380013800" has
        // 10 and fails.
        if (getBinding().edtPhone.getText().toString().trim().isEmpty()
                || getBinding().edtPhone.getText().toString().trim().length() < 11) {
            showToast("请输入正确的手机号");
            return;
        }
        if (getBinding().edtCompany.getText().toString().trim().isEmpty()) {
            showToast("请输入公司");
            return;
        }
        if (getBinding().edtPosition.getText().toString().trim().isEmpty()) {
            showToast("请输入职位");
            return;
        }
        // Email is optional. A non-empty value only needs an "@" somewhere, so "a@" passes and
        // "abc" fails.
        if (!getBinding().edtEmail.getText().toString().trim().isEmpty()
                && !getBinding().edtEmail.getText().toString().trim().contains("@")) {
            showToast("请输入有效邮箱");
            return;
        }

        //先上传图片
        if (localMedia != null) {
            // With a new picture, the upload runs first and its success calls sendCardRequest.
            // Without one, the card is posted at once with its existing photo.
            uploadSelectedMedia(localMedia);
        } else {
            //直接提交
            sendCardRequest();
        }

    }

    /**
     * Shows a loading message, then uploads with the cached temporary keys. If there are none yet,
     * it fetches them from api/general/sts and keeps them in tencentKey for later submits on this
     * screen.
     */
    private void uploadSelectedMedia(LocalMedia localMedia) {
        //请求腾讯临时钥匙
        showLoading("正在上传图片");
        if (tencentKey != null) {
            //直接上传图片
            uploadImage(tencentKey, localMedia);
        } else {
            //加载tencent key
            RetrofitHelper.with(this)
                    .get("api/general/sts")
                    .callback(new BaseResponseCallback<TencentKeyResp>() {
                        @Override
                        public void onFailure(BaseResult result) {
                            // The key fetch failed, so the loading message opened above is closed
                            // here, and nothing is uploaded or posted.
                            dismissLoading();
                            super.onFailure(result);
                        }

                        @Override
                        public void onSuccess(TencentKeyResp data) {
                            tencentKey = data;
                            uploadImage(tencentKey, localMedia);
                        }
                    })
                    .start();
        }
    }

    /**
     * Uploads the picked file into the "image" folder with the given credentials. Progress is only
     * logged, and state changes are ignored.
     */
    private void uploadImage(TencentKeyResp tencentKeyResp, LocalMedia localMedia) {
        new CosUploader.UploadBuilder(this)
                .config(tencentKeyResp)
                .filePath(ImageUtils.getPhotoPath(localMedia))
                .fileFolderName("image")
                .progressListener(new CosXmlProgressListener() {
                    @Override
                    public void onProgress(long complete, long target) {
                        LogUtils.d("CosXmlProgressListener", "onProgress complete=" + complete + " target=" + target);
                    }
                })
                .stateListener(new TransferStateListener() {
                    @Override
                    public void onStateChanged(@NonNull TransferState state) {

                    }
                })
                .resultListener(new CosXmlResultListener() {
                    @Override
                    public void onFail(CosXmlRequest request, @Nullable CosXmlClientException clientException,
                                       @Nullable CosXmlServiceException serviceException) {
                        // The failure handling runs in a Runnable posted to the base handler
                        // rather than directly in the upload callback.
                        getBaseHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                dismissLoading();
                                showFailure("图片上传失败");
                            }
                        });
                    }

                    @Override
                    public void onSuccess(CosXmlRequest request, CosXmlResult cosXmlResult) {
                        // The generic result is cast to the upload-task result so its accessUrl
                        // can be read.
                        COSXMLUploadTask.COSXMLUploadTaskResult uploadResult = (COSXMLUploadTask.COSXMLUploadTaskResult) cosXmlResult;
                        LogUtils.d("CosXmlResultListener", "onSuccess");

                        // The uploaded URL replaces the card photo, so sendCardRequest sends it,
                        // and later renders show it as the avatar.
                        businessCard.photo = uploadResult.accessUrl;
                        //清空原始数据
                        EditVisitingCardActivity.this.localMedia = null;

                        // With localMedia already cleared, a resubmit after a failed post sends
                        // the stored URL without uploading the picture again.
                        getBaseHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                //直接提交
                                sendCardRequest();
                            }
                        });
                    }
                })
                .start();

    }

    /**
     * The posted card is built from the current field texts and the adapter's selected style, not
     * from businessCard's text fields. Only the photo comes from businessCard.
     */
    private void sendCardRequest() {
        //拿到各个数据
        String name = getBinding().edtName.getText().toString().trim();
        String mobile = getBinding().edtPhone.getText().toString().trim();
        String email = getBinding().edtEmail.getText().toString().trim();
        String company = getBinding().edtCompany.getText().toString().trim();
        String position = getBinding().edtPosition.getText().toString().trim();
        String address = getBinding().edtAddress.getText().toString().trim();
        String cardStyle = adapter.getSelectedItem().getStyle();
        String photo = businessCard.photo;

        RetrofitHelper.RequestBuilder request = RetrofitHelper.with(this)
                .post("api/general/business-cards")
                .param("name", name)
                .param("phone_number", mobile)
                .param("email", email)
                .param("company", company)
                .param("position", position)
                .param("address", address)
                .param("style", cardStyle);
        // Photo is added only when it is non-empty, so a card that never had a picture is posted
        // without that parameter.
        if (!TextUtils.isEmpty(photo)) request.param("photo", photo);

        //请求提交网络
        request.showLoading()
                .callback(new BaseResponseCallback<BusinessCardResp>() {
                    @Override
                    public void onFailure(BaseResult result) {
                        // Failure is left to the base callback. The screen stays open with all its
                        // edits.
                        super.onFailure(result);
                    }

                    @Override
                    public void onSuccess(BusinessCardResp data) {
                        //通知相关页面进行处理和更新
                        LiveEventBus.get("event_on_visiting_card_edit", BusinessCardResp.class).post(data);

                        // Screens observing "event_on_visiting_card_edit" have just received the
                        // saved card. The screen then closes after a 1000 ms delay posted to the
                        // base handler.
                        showToast("编辑成功");
                        getBaseHandler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        }, 1000);
                    }
                }).start();
    }

    /**
     * Asks for both storage permissions. Once they are granted, it opens a single-image gallery
     * with compression and a 500 by 500 crop, with the original-size option turned off.
     */
    private void requestGalleryPermission() {
        AndPermission.with(EditVisitingCardActivity.this)
                .runtime()
                .permission("android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.READ_EXTERNAL_STORAGE")
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        PictureSelector.create(EditVisitingCardActivity.this)
                                .openGallery(SelectMimeType.ofImage())
                                .setImageEngine(GlideEngineFactory.createGlideEngine())
                                .setSelectionMode(SelectModeConfig.SINGLE)
                                .setCompressEngine(new ImageCompressEngine())
                                .setCropEngine(new PictureCropEngine(500, 500))
                                .isOriginalControl(false)
                                .forResult(new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(ArrayList<LocalMedia> result) {
                                        //图片压缩和裁剪后的
                                        if (result != null && !result.isEmpty()) {
                                            // Only the first entry is used. The preview re-renders
                                            // either way, so an empty result keeps the earlier
                                            // picture.
                                            localMedia = result.get(0);
                                        }
                                        //选择成功
                                        renderCardView(businessCard);
                                    }

                                    @Override
                                    public void onCancel() {
                                    }
                                });
                    }
                }).onDenied(new Action<List<String>>() {
            @Override
            public void onAction(List<String> data) {
                // Denials pass the denied permission names to PermissionUtils.checkAlwaysDenied.
                PermissionUtils.checkAlwaysDenied(EditVisitingCardActivity.this, data);
            }
        }).start();
    }

    /**
     * Adds the camera permission to the storage pair. It opens the camera with the same crop and
     * compression, but sets no image engine.
     */
    private void requestCameraPermission() {
        AndPermission.with(EditVisitingCardActivity.this)
                .runtime()
                .permission("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.READ_EXTERNAL_STORAGE")
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        PictureSelector.create(EditVisitingCardActivity.this)
                                .openCamera(SelectMimeType.ofImage())
                                .setCropEngine(new PictureCropEngine(500, 500))
                                .setCompressEngine(new ImageCompressEngine())
                                .isOriginalControl(false)
                                .forResult(new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(ArrayList<LocalMedia> result) {
                                        if (result != null && !result.isEmpty()) {
                                            // As with the gallery, the new shot replaces any
                                            // earlier pick. It stays local until submit uploads
                                            // it.
                                            localMedia = result.get(0);
                                        }
                                        //选择成功
                                        renderCardView(businessCard);
                                    }

                                    @Override
                                    public void onCancel() {
                                    }
                                });
                    }
                }).onDenied(new Action<List<String>>() {
            @Override
            public void onAction(List<String> data) {
                PermissionUtils.checkAlwaysDenied(EditVisitingCardActivity.this, data);
            }
        }).start();

    }

    /**
     * Exposed to the layout through data binding. Both methods forward to the activity's private
     * handlers, which do their own double-click checks.
     */
    public class VisitingCardPresenter {
        public void chooseImage(View v) {
            EditVisitingCardActivity.this.chooseImage(v);
        }

        public void onSubmit(View v) {
            EditVisitingCardActivity.this.onSubmit(v);
        }
    }

}
