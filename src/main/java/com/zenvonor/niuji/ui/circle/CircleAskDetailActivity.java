/*
 * Shows one circle question, fetched by the id in the launching intent, and lets the viewer act on
 * it. The asker can delete it; anyone else can ignore it or reply by text or audio. initIntent
 * puts the content under a loading/error EmptyLayout, and initData checks the id before calling
 * loadAskDetail. A successful load stores askDetail, then updateLoadState and renderAskDetail fill
 * the screen; a failed load shows a retry view that calls loadAskDetail again. The data-bound
 * AskDetailPresenter handles clicks and reads askDetail, which is set only after a successful
 * load; delete and ignore both broadcast the ask id on an event bus and close the screen.
 */
package com.zenvonor.niuji.ui.circle;

import android.app.Dialog;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.banzhi.emptylibrary.EmptyLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.api.BaseResponseCallback;
import com.zenvonor.niuji.api.BaseResult;
import com.zenvonor.niuji.api.ErrorCodes;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.base.BaseActivity;
import com.zenvonor.niuji.base.NiujiApp;
import com.zenvonor.niuji.bean.common.MainPhotoBean;
import com.zenvonor.niuji.bean.common.SimpleUserDataBean;
import com.zenvonor.niuji.bean.response.AskDetailResp;
import com.zenvonor.niuji.bean.response.CircleDetailResp;
import com.zenvonor.niuji.databinding.AcCircleAskDetailBinding;
import com.zenvonor.niuji.ui.adapter.MainCommunityPhotoAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomMultiItemAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomViewHolder;
import com.zenvonor.niuji.ui.community.activity.PersonPageActivity;
import com.zenvonor.niuji.ui.community.activity.PhotoActivity;
import com.zenvonor.niuji.ui.fund.FundDetailActivity;
import com.zenvonor.niuji.utils.DialogHelper;
import com.zenvonor.niuji.utils.DateUtils2;
import com.zenvonor.niuji.utils.EmptyViewHelper;
import com.zenvonor.niuji.utils.PermissionUtils;
import com.zenvonor.niuji.utils.PrivateFundUnlockManager;
import com.zenvonor.niuji.utils.post.CircleContentSpanner;
import com.zenvonor.niuji.widget.dialog.CircleReplyRecordDialogFt;
import com.zenvonor.niuji.widget.dialog.ViewDialog;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Screen built on BaseActivity with data binding switched on (useDataBinding returns true); its
 * setup is split across the initIntent, initData, initObserver and initListener overrides.
 */
public class CircleAskDetailActivity extends BaseActivity<AcCircleAskDetailBinding> {

    /**
     * Inner, non-static class, so its handlers can reach the activity's askDetail, dialogs and
     * navigation; initObserver sets an instance as the binding's presenter, and each public
     * handler takes the clicked View and returns at once on a double click.
     */
    public class AskDetailPresenter {

        public void onDeleteClick(View view) {
            if (isDoubleClick()) {
                return;
            }

            // Reuses the camera bottom-sheet layout: tv_camera is relabelled as the delete action
            // and the gallery row is hidden, so only delete and cancel remain.
            DialogHelper.showBottomDialog(CircleAskDetailActivity.this, R.layout.dialog_camera,
                    true, new DialogHelper.DialogInitializer() {
                        @Override
                        public void setAction(final Dialog dialog, View contentView) {
                            View.OnClickListener listener = new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (v.getId() == R.id.tv_camera) {
                                        // 删除
                                        showDeleteConfirm();
                                    }
                                    // Both buttons close the sheet, and only tv_camera opens the
                                    // separate confirmation dialog first.
                                    dialog.dismiss();
                                }
                            };

                            TextView deleteText = contentView.findViewById(R.id.tv_camera);
                            deleteText.setText("删除");
                            deleteText.setOnClickListener(listener);
                            contentView.findViewById(R.id.tv_cancel).setOnClickListener(listener);
                            // 让相册按钮消失
                            contentView.findViewById(R.id.tv_gallery).setVisibility(View.GONE);
                        }
                    });
        }

        /**
         * Confirm dismisses the dialog and then calls requestDeleteAsk; cancel only dismisses, so
         * nothing is sent.
         */
        private void showDeleteConfirm() {
            final ViewDialog dialog = new ViewDialog.ViewDialogBuilder(CircleAskDetailActivity.this, R.style.NiujiDialogStyle,
                    inflate(R.layout.dialog_titled_comfirm))
                    .build();

            dialog.setText(R.id.tv_title, "提示")
                    .setText(R.id.tv_content, "是否删除该提问？")
                    .setText(R.id.tv_cancel, "我再想想")
                    .setClick(R.id.tv_confirm, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            requestDeleteAsk();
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

        public void onHeaderClick(View view) {
            if (isDoubleClick()) {
                return;
            }

            // 匿名的不能点击
            if (askDetail.isHidden == 1) {
                return;
            }

            Bundle bundle = new Bundle();

            // An asker with a studio that has a non-empty url goes through
            // PrivateFundUnlockManager with their user id and that url, instead of the person
            // page.
            if (askDetail.studio != null && !TextUtils.isEmpty(askDetail.studio.url)) {
                PrivateFundUnlockManager.getInstance().checkPrivateFundSetting(CircleAskDetailActivity.this, askDetail.userId, askDetail.studio.url);
            } else {
                // Only the user id is filled in; the bean's other three fields are passed as null.
                bundle.putSerializable("intent_data", new SimpleUserDataBean(askDetail.userId, null, null, null));
                navigateTo(PersonPageActivity.class, bundle);
            }
        }

        public void replyByText(View view) {
            if (isDoubleClick()) {
                return;
            }

            Bundle bundle = new Bundle();
            // CircleAskActivity receives is_reply = true together with this ask's id under
            // intent_data.
            bundle.putBoolean("is_reply", true);
            bundle.putInt("intent_data", readAskIdFromIntent());
            navigateTo(CircleAskActivity.class, bundle);
        }

        public void replyByAudio(View view) {
            if (isDoubleClick()) {
                return;
            }

            // Asks for RECORD_AUDIO at runtime; the record dialog opens only once it is granted,
            // and a denial hands the denied list to PermissionUtils.checkAlwaysDenied.
            AndPermission.with(CircleAskDetailActivity.this)
                    .runtime()
                    .permission("android.permission.RECORD_AUDIO")
                    .onGranted(new Action<List<String>>() {
                        @Override
                        public void onAction(List<String> data) {
                            showReplyRecordDialog();
                        }
                    })
                    .onDenied(new Action<List<String>>() {
                        @Override
                        public void onAction(List<String> permissions) {
                            PermissionUtils.checkAlwaysDenied(CircleAskDetailActivity.this, permissions);
                        }
                    })
                    .start();
        }

        public void onIgnoreClick(View view) {
            if (isDoubleClick()) {
                return;
            }

            // Same confirm pattern as delete: confirm dismisses the dialog and then calls
            // requestIgnoreAsk; cancel only dismisses.
            final ViewDialog dialog = new ViewDialog.ViewDialogBuilder(CircleAskDetailActivity.this, R.style.NiujiDialogStyle,
                    inflate(R.layout.dialog_titled_comfirm))
                    .build();
            dialog.setText(R.id.tv_title, "提示")
                    .setText(R.id.tv_content, "忽略提问后，该提问将从列表中消失，如有需要可通过电脑端回复。")
                    .setText(R.id.tv_cancel, "我再想想")
                    .setClick(R.id.tv_confirm, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            requestIgnoreAsk();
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
    }

    /**
     * Circle info passed in as a Serializable extra; it is null when the extra is absent. It
     * supplies product_user_id in postRecordClick and is forwarded to the reply detail screen.
     */
    private CircleDetailResp readCircleDetailFromIntent() {
        return (CircleDetailResp) getIntent().getSerializableExtra("circle_info");
    }

    private EmptyLayout statusLayout;
    private View retryView;

    /**
     * Set only by a successful loadAskDetail; the presenter's header click reads isHidden, userId
     * and studio from it.
     */
    private AskDetailResp askDetail;

    /**
     * -1 when the extra is missing; initData treats -1 as no question, and every request re-reads
     * the id from the intent.
     */
    private int readAskIdFromIntent() {
        return getIntent().getIntExtra("intent_data", -1);
    }

    @Override
    public void initIntent(Bundle bundle) {
        // The reply controls stay hidden until a successful load shows whether the viewer owns the
        // question.
        getBinding().gpReply.setVisibility(View.GONE);
        // Inflated against svContainer's parent only for layout params, without attaching (false);
        // EmptyLayout then swaps these views in place of svContainer.
        View loadingView = getLayoutInflater().inflate(R.layout.layout_empty_none, (ViewGroup) getBinding().svContainer.getParent(), false);
        retryView = getLayoutInflater().inflate(R.layout.layout_empty_retry, (ViewGroup) getBinding().svContainer.getParent(), false);
        statusLayout = new EmptyLayout.Builder(this, getBinding().svContainer)
                .setLoadingView(loadingView)
                .setErrorView(retryView)
                .build();
        statusLayout.init(this);
        // Content stays hidden behind the loading view until loadAskDetail reports success or
        // failure.
        statusLayout.showLoading();
    }

    @Override
    public void initData(Bundle bundle) {
        // Without an id, no request is made: a toast is shown and the screen closes.
        if (readAskIdFromIntent() == -1) {
            showToast(getString(R.string.no_data));
            finish();
            return;
        }

        loadAskDetail();
    }

    private void loadAskDetail() {
        // The id fills the {id} slot, for example id 57 gives api/general/chat-circles-ask/57;
        // DELETE on the same path and POST on .../57/pass are used for delete and ignore.
        RetrofitHelper.with(this)
                .get("api/general/chat-circles-ask/{id}".replace("{id}", String.valueOf(readAskIdFromIntent())))
                .showLoading()
                .callback(new BaseResponseCallback<AskDetailResp>() {
                    @Override
                    public void onFailure(BaseResult baseResult) {
                        super.onFailure(baseResult);
                        updateLoadState(false, baseResult.getStatusCode(), false);
                    }

                    @Override
                    public void onSuccess(AskDetailResp resp) {
                        // A null body or an id of 0 counts as a failed load and is reported as
                        // HTTP_SERVER_ERROR, so the retry view appears.
                        if (resp == null || resp.id == 0) {
                            updateLoadState(false, ErrorCodes.HTTP_SERVER_ERROR, false);
                        } else {
                            askDetail = resp;
                            // Owner means the logged-in user id equals resp.userId; for the owner
                            // the reply group stays hidden.
                            updateLoadState(true, 0, NiujiApp.getApp().getNiujiUserId().equals(resp.userId));
                            // askDetail is assigned before rendering, so presenter clicks after
                            // this point see the loaded data.
                            renderAskDetail(resp);
                        }
                    }
                })
                .start();
    }

    /**
     * On success it shows the content and shows the reply group only to non-owners, and statusCode
     * is ignored. On failure it sets up the retry view for statusCode, hides the reply group and
     * shows the error view.
     */
    private void updateLoadState(boolean loadingSuccess, int statusCode, boolean owner) {
        if (loadingSuccess) {
            statusLayout.showContent();
            getBinding().gpReply.setVisibility(owner ? View.GONE : View.VISIBLE);
        } else {
            // The retry handler is attached again on each failure; onRetryClick reloads through
            // loadAskDetail behind the double-click guard.
            EmptyViewHelper.setRetryState(retryView, statusCode, v -> onRetryClick(v));
            getBinding().gpReply.setVisibility(View.GONE);
            statusLayout.showError();
        }
    }

    private void onRetryClick(View view) {
        if (isDoubleClick()) {
            return;
        }
        loadAskDetail();
    }

    private void requestIgnoreAsk() {
        RetrofitHelper.with(this)
                .post("api/general/chat-circles-ask/{id}/pass".replace("{id}", String.valueOf(readAskIdFromIntent())))
                .showLoading()
                .callback(new BaseResponseCallback() {
                    @Override
                    public void onSuccess(BaseResult baseResult) {
                        // Broadcasts the ignored ask id so observers of event_on_ignore_ask can
                        // react before this screen closes.
                        LiveEventBus.get("event_on_ignore_ask", Integer.class)
                                .post(readAskIdFromIntent());
                        finish();
                    }
                })
                .start();
    }

    private void requestDeleteAsk() {
        RetrofitHelper.with(this)
                .delete("api/general/chat-circles-ask/{id}".replace("{id}", String.valueOf(readAskIdFromIntent())))
                .showLoading()
                .callback(new BaseResponseCallback() {
                    @Override
                    public void onSuccess(BaseResult baseResult) {
                        // Deleting uses the same event key and payload as ignoring.
                        LiveEventBus.get("event_on_ignore_ask", Integer.class)
                                .post(readAskIdFromIntent());
                        finish();
                    }
                })
                .start();
    }

    private void renderAskDetail(final AskDetailResp resp) {
        // 头像部分
        if (resp.isHidden == 1) {
            // 匿名用户
            Glide.with(this)
                    .load(R.drawable.ic_hidden_avatar)
                    .into(getBinding().headerImage);
            getBinding().headerName.setText("匿名用户");
        } else {
            String avatar;
            // A missing userItem or avatar becomes an empty string, so Glide never gets a null
            // model; the default avatar is both placeholder and error image.
            if (resp.userItem == null || (avatar = resp.userItem.avatar) == null) {
                avatar = "";
            }
            Glide.with(this)
                    .load(avatar)
                    .placeholder(R.drawable.ic_default_avatar)
                    .error(R.drawable.ic_default_avatar)
                    .transform(new CenterCrop(), new CircleCrop())
                    .into(getBinding().headerImage);
            String name;
            // The name comes from resp.user, a different object from the userItem that supplies
            // the avatar; a missing one becomes an empty string.
            if (resp.user == null || (name = resp.user.name) == null) {
                name = "";
            }
            getBinding().headerName.setText(name);
        }

        // Same ownership test as in loadAskDetail: the owner sees the delete icon and the waiting
        // text, and the ignore button and join-time line are hidden.
        if (NiujiApp.getApp().getNiujiUserId().equals(resp.userId)) {
            // 我的提问
            getBinding().ignoreButton.setVisibility(View.GONE);
            getBinding().deleteIcon.setVisibility(View.VISIBLE);
            // 显示等待回复
            getBinding().waitText.setVisibility(View.VISIBLE);
            // 隐藏提问时间显示
            getBinding().addTimeText.setVisibility(View.GONE);
        } else {
            getBinding().ignoreButton.setVisibility(View.VISIBLE);
            getBinding().deleteIcon.setVisibility(View.GONE);
            // 显示提问时间
            getBinding().addTimeText.setVisibility(View.VISIBLE);

            // intoAt is the asker's join time, turned into a label that rounds down. Example: 5 h
            // 20 min = 19,200,000 ms, which is under 259,200,000 (3 days) and at least 3,600,000,
            // giving 5小时. Four days and two hours gives 4天. Under an hour, a future time or an
            // unparseable date keeps 1小时内.
            if (!TextUtils.isEmpty(resp.intoAt)) {
                // 用户加入时间
                Date joinTime = DateUtils2.parseTime(resp.intoAt, getString(R.string.format_source_date_time));
                String timeLabel = "1小时内";
                if (joinTime != null) {
                    long during = System.currentTimeMillis() - joinTime.getTime();
                    if (during >= 1000 * 60 * 60 * 24 * 3) {
                        // 3天以上
                        timeLabel = BigDecimal.valueOf(during)
                                .divide(BigDecimal.valueOf(1000 * 60 * 60 * 24), 0, RoundingMode.DOWN)
                                .toPlainString() + "天";
                    } else if (during >= 1000 * 60 * 60) {
                        // 1小时以上
                        timeLabel = BigDecimal.valueOf(during)
                                .divide(BigDecimal.valueOf(1000 * 60 * 60), 0, RoundingMode.DOWN)
                                .toPlainString() + "小时";
                    }
                }
                // The label is formatted together with resp.count.
                getBinding().addTimeText.setText(getString(R.string.circle_ask_detail_format_add_time, timeLabel, resp.count));
            } else {
                // Without a join time, only resp.count is shown.
                getBinding().addTimeText.setText(getString(R.string.circle_ask_detail_format_ask_num, resp.count));
            }
        }

        // 提问时间
        String time = resp.createdAt;
        // createdAt is parsed with the same source format; if parsing fails, the raw string is
        // displayed unchanged.
        Date assumeTime = DateUtils2.parseTime(resp.createdAt, getString(R.string.format_source_date_time));
        if (assumeTime != null) {
            time = DateUtils2.formatFriendlyTimeSpanByNow(this, assumeTime.getTime());
        }
        getBinding().communityTimeText.setText(checkEmptyText(time));

        // 提问内容
        SpannableStringBuilder ssb = CircleContentSpanner.getInstance()
                .getSpannableContent(resp.content, null, new CircleContentSpanner.ContentClickListener() {
                    @Override
                    public void onContentProductClick(String productId, String fundName) {
                    }

                    @Override
                    public void onContentFundClick(String fundId, String fundName) {
                        postRecordClick(fundId, fundName);
                    }
                });
        // A null span result shows empty text; LinkMovementMethod is needed for the clickable
        // spans to receive taps.
        getBinding().dynamicContentText.setText(ssb == null ? "" : ssb);
        getBinding().dynamicContentText.setMovementMethod(LinkMovementMethod.getInstance());
        getBinding().dynamicContentText.setVisibility(TextUtils.isEmpty(resp.content) ? View.GONE : View.VISIBLE);

        // 图片
        if (resp.picture != null && resp.picture.size() > 0) {
            getBinding().flPhotos.setVisibility(View.VISIBLE);
            // Nested scrolling is turned off so the grid does not scroll separately inside the
            // outer container.
            getBinding().rvPhotos.setNestedScrollingEnabled(false);
            // renderAskDetail runs again after each successful retry, so the check keeps the
            // margins from stacking; the decoration puts photoMargin on all four sides of every
            // cell.
            if (getBinding().rvPhotos.getItemDecorationCount() == 0) {
                final int photoMargin = getResources().getDimensionPixelSize(R.dimen.dynamic_photos_margin);

                getBinding().rvPhotos.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                               @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                        outRect.set(photoMargin, photoMargin, photoMargin, photoMargin);
                    }
                });
            }

            // Three-column grid; a new adapter is built on every render from resp.picture.
            getBinding().rvPhotos.setLayoutManager(new GridLayoutManager(this, 3));
            List<MultiItemEntity> data = new ArrayList<>();
            for (String path : resp.picture) {
                data.add(new MainPhotoBean(path, 0));
            }
            CustomMultiItemAdapter<MultiItemEntity, CustomViewHolder> photoAdapter = new MainCommunityPhotoAdapter(data, 1);
            // 点击图片
            photoAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter,
                                        @NonNull View view, int position) {
                    Bundle bundle = new Bundle();
                    // PhotoActivity gets a copy of the full picture list and the tapped index
                    // under image_path_list and current_position.
                    bundle.putStringArrayList("image_path_list", new ArrayList<>(resp.picture));
                    bundle.putInt("current_position", position);
                    navigateTo(PhotoActivity.class, bundle);
                }
            }, true);

            getBinding().rvPhotos.setAdapter(photoAdapter);
        } else {
            getBinding().flPhotos.setVisibility(View.GONE);
        }
    }


    /**
     * Logs the fund click (product_id, the circle owner's id as product_user_id, type 1) and opens
     * the fund detail only after the server accepts it; on failure nothing opens.
     */
    private void postRecordClick(final String productId, final String name) {
        RetrofitHelper.with(this)
                .post("api/general/record-clicks")
                .showLoading()
                .param("product_id", productId)
                .param("product_user_id", readCircleDetailFromIntent().userId)
                .param("type", 1)
                .callback(new BaseResponseCallback() {
                    @Override
                    public void onSuccess(BaseResult baseResult) {
                        openFundDetail(productId, name);
                    }
                })
                .start();
    }

    private void openFundDetail(String productId, String name) {
        Bundle bundle = new Bundle();
        // The fund id and name travel as a Parcelable SimpleFundInfo under intent_data.
        bundle.putParcelable("intent_data", new FundDetailActivity.SimpleFundInfo(productId, name));
        navigateTo(FundDetailActivity.class, bundle);
    }

    private void showReplyRecordDialog() {
        // The dialog fragment is added with no tag; commitAllowingStateLoss keeps the commit from
        // throwing if the permission callback arrives after the activity's state has been saved.
        CircleReplyRecordDialogFt dialog = CircleReplyRecordDialogFt.newInstance(readAskIdFromIntent());
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.add(dialog, null);
        ft.commitAllowingStateLoss();
    }

    @Override
    public void initObserver() {
        // Gives the layout's bound click handlers a presenter instance to call.
        getBinding().setPresenter(new AskDetailPresenter());
    }

    @Override
    public void initListener() {
        // The observer is tied to this activity's lifecycle. Any message on event_on_circle_reply,
        // whose text is ignored, opens the reply detail for this ask with the same circle_info and
        // closes this screen.
        LiveEventBus.get("event_on_circle_reply", String.class)
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(String message) {
                        // 点击回复过后应进入圈子回复详情
                        Bundle bundle = new Bundle();
                        bundle.putInt("intent_data", readAskIdFromIntent());
                        bundle.putSerializable("circle_info", readCircleDetailFromIntent());
                        navigateTo(CircleReplyDetailActivity.class, bundle);
                        finish();
                    }
                });
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    /**
     * Left empty; the views are set up in initIntent and renderAskDetail.
     */
    @Override
    public void initView() {

    }

    @Override
    public int getLayoutId() {
        // Layout inflated through data binding as AcCircleAskDetailBinding.
        return R.layout.ac_circle_ask_detail;
    }
}
