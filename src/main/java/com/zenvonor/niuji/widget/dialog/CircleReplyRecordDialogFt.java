/*
 * Records a voice reply, lets the user preview it, uploads the file to COS and posts the resulting
 * URL as the answer to the ask whose id is in the arguments. Each press of the main button goes
 * through toggleRecording, which acts on the shared VoiceRecorder singleton's current status. From
 * idle it starts recording, while recording it stops, from recorded it plays, and while playing it
 * stops playback. The label's elapsed time is driven by a runnable that reschedules itself on the
 * base handler. Sending fetches STS credentials the first time and caches them in tencentKey,
 * uploads the recorded file with CosUploader, then posts the URL and duration, fires an event and
 * dismisses.
 */
package com.zenvonor.niuji.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.api.BaseResponseCallback;
import com.zenvonor.niuji.api.EmptyResp;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.bean.response.TencentKeyResp;
import com.zenvonor.niuji.databinding.DialogCircleReplyRecordBinding;
import com.zenvonor.niuji.utils.ClickUtils;
import com.zenvonor.niuji.utils.CosUploader;
import com.zenvonor.niuji.utils.LogUtils;
import com.zenvonor.niuji.utils.ToastUtils;
import com.zenvonor.niuji.utils.VoiceRecorder;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.transfer.COSXMLUploadTask;
import com.tencent.cos.xml.transfer.TransferState;
import com.tencent.cos.xml.transfer.TransferStateListener;

/**
 * 圈子——回复提问
 */
public class CircleReplyRecordDialogFt extends BaseBottomDialogFt {
  /**
   * The binding is created in onCreateView, before initView uses it. recordDuration holds whole
   * seconds once a recording finishes and feeds both the labels and the posted answer. tencentKey
   * caches the credentials for later sends from this dialog.
   */
  private DialogCircleReplyRecordBinding binding;
  private TencentKeyResp tencentKey;
  private COSXMLUploadTask uploadTask;
  private int recordDuration;

  /**
   * The reply id is stored under "intent_data"; getReplyId returns 0 when there are no arguments.
   */
  public static CircleReplyRecordDialogFt newInstance(int replyId) {
    CircleReplyRecordDialogFt dialogFt = new CircleReplyRecordDialogFt();
    Bundle bundle = new Bundle();
    bundle.putInt("intent_data", replyId);
    dialogFt.setArguments(bundle);
    return dialogFt;
  }

  @Override
  public void initView() {
    binding.setPresenter(new RecordPresenter());
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // Inflates through DataBinding and stores the root in contentView, so the binding and the base
    // class work on the same view tree.
    binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
    contentView = binding.getRoot();
    return contentView;
  }

  @Override
  public void onDestroyView() {
    // The recorder is a singleton that outlives this view, so any recording or playback still in
    // progress is reset when the dialog's view goes away.
    if (VoiceRecorder.getInstance().getStatus() != VoiceRecorder.STATUS_IDLE) {
      VoiceRecorder.getInstance().reset();
    }
    super.onDestroyView();
  }

  @Override
  public void onStart() {
    super.onStart();
    Dialog dialog = getDialog();
    dialog.setCanceledOnTouchOutside(true);
    dialog.setCancelable(true);
  }

  @Override
  public int getLayoutId() {
    return R.layout.dialog_circle_reply_record;
  }


  /**
   * Starting posts a runnable with its own counter from 0. Each second it writes "elapsed/total"
   * and stops rescheduling at MAX_RECORD_TIME. Total is the recorded length while playing and a
   * fixed "/02:00" while recording, so tick 65 while recording shows "01:15/02:00". Stopping
   * removes every pending callback and message on the base handler, not only this runnable.
   */
  private void updateCountdown(boolean isStart, final boolean isPlaying) {
    if (isStart) {
      getBaseHandler().post(new Runnable() {
        int time;

        @Override
        public void run() {
          if (time >= VoiceRecorder.MAX_RECORD_TIME) {
            return;
          }
          TextView textView = binding.tvFirst;
          String textTail;
          if (isPlaying) {
            textTail = "/" + formatDuration(recordDuration);
          } else {
            textTail = "/02:00";
          }
          textView.setText(formatTimeLabel(time, textTail));
          getBaseHandler().postDelayed(this, 1000);
          time++;
        }
      });
    } else {
      getBaseHandler().removeCallbacksAndMessages(null);
    }
  }

  private void toggleRecording() {
    int status = VoiceRecorder.getInstance()
        .getStatus();
    switch (status) {
      // 正常状态
      case VoiceRecorder.STATUS_IDLE:
        // The countdown starts together with recording. The completion callback then either
        // switches to preview mode or restores the idle UI.
        updateCountdown(true, false);
        binding.tvSecond.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_stop_record, 0, 0);
        binding.tvSecond.setText("录音中");
        VoiceRecorder.getInstance()
            .startRecord(new VoiceRecorder.RecordCallback() {
              @Override
              public void onCompletion(Boolean success) {
                if (success) {
                  updateCountdown(false, false);
                  // 更新 UI
                  binding.tvSecond.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_record_start_play, 0, 0);
                  binding.tvSecond.setText("试听");
                  // getDuration is read in milliseconds and truncated to whole seconds, so 7450 ms
                  // becomes 7.
                  recordDuration = (int) VoiceRecorder.getInstance()
                      .getDuration() / 1000;
                  binding.tvFirst.setText(formatTimeLabel(0, "/" + formatDuration(recordDuration)));
                  binding.tvFirst.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.s21));
                  binding.tvFirst.getPaint()
                      .setFakeBoldText(true);
                  binding.tvThird.setVisibility(View.VISIBLE);
                  binding.tvFourth.setVisibility(View.VISIBLE);
                } else {
                  binding.tvSecond.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_start_record, 0, 0);
                  ToastUtils.showToast(getActivity(), "录音失败");
                  binding.tvSecond.setText("点击开始录音");
                  binding.tvFirst.setText(formatTimeLabel(0, "/02:00"));
                  binding.tvThird.setVisibility(View.GONE);
                  binding.tvFourth.setVisibility(View.GONE);
                }
              }
            });
        break;

      // 正在录音
      case VoiceRecorder.STATUS_RECORDING:
        // A recording shorter than MIN_RECORD_DURATION is thrown away and the idle UI is restored.
        VoiceRecorder.getInstance()
            .stopRecord();
        if (VoiceRecorder.getInstance()
            .getDuration() < VoiceRecorder.MIN_RECORD_DURATION) {
          VoiceRecorder.getInstance()
              .reset();
          ToastUtils.showToast(getActivity(), "录音时长不足");
          // UI 重置
          binding.tvSecond.setText("点击开始录音");
          binding.tvSecond.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_start_record, 0, 0);
          binding.tvFirst.setText(formatTimeLabel(0, "/02:00"));
          binding.tvFirst.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.s14));
          binding.tvFirst.getPaint()
              .setFakeBoldText(false);
          binding.tvThird.setVisibility(View.GONE);
          binding.tvFourth.setVisibility(View.GONE);
        }
        break;

      // 正在播放
      case VoiceRecorder.STATUS_PLAYING:
        // Stops the ticking label before stopping playback.
        updateCountdown(false, true);
        VoiceRecorder.getInstance()
            .stopPlay();
        break;

      // 已录音
      case VoiceRecorder.STATUS_RECORDED:
        binding.tvSecond.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_record_stop_play, 0, 0);
        binding.tvSecond.setText("试听");

        // The countdown's total is the recorded length, and when playback completes the label is
        // reset to zero elapsed over that length.
        updateCountdown(true, true);
        VoiceRecorder.getInstance()
            .startPlay(new VoiceRecorder.RecordCallback() {
              @Override
              public void onCompletion(Boolean success) {
                updateCountdown(false, true);
                // 更新 UI
                binding.tvSecond.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_record_start_play, 0, 0);
                binding.tvSecond.setText("试听");

                binding.tvFirst.setText(formatTimeLabel(0, "/" + formatDuration(recordDuration)));
              }
            });
        break;

      default:
        break;
    }
  }

  /**
   * Minutes always get a "0" prefix and seconds are padded to two digits, so 75 gives "01:15" and
   * 5 gives "00:05".
   */
  private String formatDuration(int totalSeconds) {
    StringBuilder builder = new StringBuilder();

    int minute = totalSeconds / 60;
    int second = totalSeconds % 60;

    builder.append("0")
        .append(minute)
        .append(":");
    if (second < 10) {
      builder.append("0");
    }
    builder.append(second);
    return builder.toString();
  }

  private String formatTimeLabel(int time, String textTail) {
    return formatDuration(time) + textTail;
  }

  private int getReplyId() {
    Bundle arguments = getArguments();
    int replyId = 0;
    if (arguments != null) {
      replyId = arguments.getInt("intent_data");
    }
    return replyId;
  }

  // 上传录音
  private void uploadRecording() {
    if (tencentKey != null) {
      uploadToCos(tencentKey);
    } else {
      RetrofitHelper.with(this)
          .get("api/general/sts")
          .showLoading()
          .callback(new BaseResponseCallback<TencentKeyResp>() {
            @Override
            public void onSuccess(TencentKeyResp respData) {
              tencentKey = respData;
              uploadToCos(tencentKey);
            }
          })
          .start();
    }
  }

  /**
   * Returns the recorder to idle and restores the initial label text, size and weight.
   */
  private void resetRecording() {
    VoiceRecorder.getInstance()
        .reset();
    // UI 重置
    binding.tvSecond.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_start_record, 0, 0);
    binding.tvSecond.setText("点击开始录音");

    binding.tvThird.setVisibility(View.GONE);
    binding.tvFourth.setVisibility(View.GONE);
    binding.tvFirst.setText(formatTimeLabel(0, "/02:00"));
    binding.tvFirst.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.s14));
    binding.tvFirst.getPaint()
        .setFakeBoldText(false);
  }

  /**
   * Click target for the data-binding layout. Each handler drops rapid repeat taps through
   * ClickUtils before acting.
   */
  public class RecordPresenter {
    public void startRecord(View view) {
      if (ClickUtils.isDoubleClick()) {
        return;
      }
      toggleRecording();
    }

    public void send(View view) {
      if (ClickUtils.isDoubleClick()) {
        return;
      }
      uploadRecording();
    }

    public void resetRecord(View view) {
      if (ClickUtils.isDoubleClick()) {
        return;
      }
      resetRecording();
    }
  }

  /**
   * The reply id is placed into the path, and the duration is sent in seconds. After success the
   * message stays on screen for one second before the event fires and the dialog closes. The
   * dismiss allows state loss because the fragment's state may already be saved by then.
   */
  private void postAnswer(String voiceUrl) {
    RetrofitHelper.with(this)
        .post("api/general/chat-circles-ask/{id}/answer".replace("{id}", String.valueOf(getReplyId())))
        .param("voice_url", voiceUrl)
        .param("voice_time_count", recordDuration) // 语音时长
        .showLoading()
        .callback(new BaseResponseCallback<EmptyResp>() {
          @Override
          public void onSuccess(EmptyResp respData) {
            showSuccess("发送成功");
            getBaseHandler().postDelayed(new Runnable() {
              @Override
              public void run() {
                LiveEventBus.get("event_on_circle_reply", String.class)
                    .post("event_on_circle_reply");
                dismissAllowingStateLoss();
              }
            }, 1000);
          }
        })
        .start();
  }

  /**
   * Uploads the file at the recorder's current path into the "record" folder. Progress is only
   * logged.
   */
  private void uploadToCos(TencentKeyResp config) {
    showLoading("正在上传");
    uploadTask = new CosUploader.UploadBuilder(getActivity())
        .config(config)
        .filePath(VoiceRecorder.getInstance()
            .getPath())
        .fileFolderName("record")
        .progressListener(new CosXmlProgressListener() {
          @Override
          public void onProgress(long complete, long target) {
            LogUtils.d("CosXmlProgressListener", "onProgress complete=" + complete + " target=" + target);
          }
        })
        .stateListener(new TransferStateListener() {
          @Override
          public void onStateChanged(TransferState state) {
          }
        })
        .resultListener(new CosXmlResultListener() {
          @Override
          public void onSuccess(CosXmlRequest request, CosXmlResult result) {
            final COSXMLUploadTask.COSXMLUploadTaskResult uploadResult = (COSXMLUploadTask.COSXMLUploadTaskResult) result;
            LogUtils.d("CosXmlResultListener", "onSuccess");
            // The result listener hands postAnswer to the base handler, so the request and its UI
            // work run on that handler's thread rather than on the upload callback's thread.
            getBaseHandler().post(new Runnable() {
              @Override
              public void run() {
                postAnswer(uploadResult.accessUrl);
              }
            });
          }

          @Override
          public void onFail(CosXmlRequest request, @Nullable CosXmlClientException clientException, @Nullable CosXmlServiceException serviceException) {
            // A failed upload only shows a message. Sending again reuses the cached credentials
            // and starts a new upload.
            showFailure("上传失败");
          }
        })
        .start();
  }
}
