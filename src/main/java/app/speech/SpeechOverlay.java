/*
 * Shows a floating mic button over other apps and runs speech recognition from it, then routes the
 * recognized words as voice commands and reports the full result text. showMic adds the button
 * only when two stored settings allow it, and otherwise removes it. Tapping the button checks a
 * stored remaining count, opens a RecognizerDialog set up by configureDialog, and feeds results to
 * recognizerListener. The listener collects words across partial results until the last one
 * arrives. A second overlay window, built lazily in showResult, lists TypeThreeBean items and is
 * hidden or shown rather than removed. All state lives in the shared instance from getInstance.
 */
package app.speech;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.R;
import cn.obdavo.blecutter.data.bean.TypeThreeBean;
import cn.obdavo.blecutter.data.net.ApiRequests;
import cn.obdavo.blecutter.databinding.PopSpeechRecognizeResultBinding;
import cn.obdavo.blecutter.ui.adapter.SpeechRecognizeResultAdapter;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.ui.RecognizerDialog;
import com.iflytek.cloud.ui.RecognizerDialogListener;

import app.util2.DesUtils;
import app.util2.LanguageUtils;
import app.util2.KeyValueStore;
import app.util2.VoiceCommandRouter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SpeechOverlay {

    /**
     * Despite its name, this window manager holds the result panel built in showResult, not the
     * mic button.
     */
    public WindowManager micWindow;
    public WindowManager.LayoutParams micParams;
    public View micView;
    /**
     * Window manager holding the mic button; being non-null also marks the button as already
     * added, which showMic checks so the view is never added twice.
     */
    public WindowManager iconWindowManager;


    public PopSpeechRecognizeResultBinding resultBinding;
    public WindowManager.LayoutParams tipParams;
    public SpeechRecognizeResultAdapter resultAdapter;


    public static SpeechOverlay instance;

    public ArrayList<String> resultList = new ArrayList<>();
    /**
     * The open recognition dialog, or null once it is dismissed, through the dismiss override set
     * up in the click handler.
     */
    public RecognizerDialog dialog;


    public InitListener initListener = new InitListener() {
        @Override
        public void onInit(int code) {
            if (code != ErrorCode.SUCCESS) {
                // Only a non-success init code is reported to the user; success is silent.
                ToastUtils.showShort("初始化失败，错误码：" + code + ",请点击网址https://www.xfyun.cn/document/error-code查询解决方案");
            }
        }
    };

    public RecognizerDialogListener recognizerListener = new RecognizerDialogListener() {
        @Override
        public void onResult(RecognizerResult recognizerResult, boolean isLast) {
            LogUtils.d("recognizer result：" + recognizerResult.describeContents());
            LogUtils.d("recognizer result：" + recognizerResult.getResultString());

            try {
                JSONObject object = new JSONObject(recognizerResult.getResultString());

                int sn = object.getInt("sn");
                // A sequence number of 1 starts a new utterance, so words and raw text from the
                // previous one are dropped before this part is added.
                if (sn == 1) {
                    resultList.clear();
                    resultText = "";
                }
                // Keeps the raw JSON of every part of the utterance, concatenated, for upload once
                // the last part arrives.
                resultText += recognizerResult.getResultString();
                boolean ls = object.getBoolean("ls");
                JSONArray jsonArray = object.getJSONArray("ws");
                for (int i = 0; i < jsonArray.length(); ++i) {
                    // Only the first candidate of each word is kept; empty words are skipped, so
                    // the list holds just non-empty recognized words.
                    String word = jsonArray.getJSONObject(i).getJSONArray("cw").getJSONObject(0).getString("w");
                    if (!TextUtils.isEmpty(word)) {
                        resultList.add(word);
                    }
                }

                // On the last part, the whole word list is routed as one command by the saved
                // language, zh_CN going to the Chinese router and any other value to the English
                // one.
                if (ls) {
                    LogUtils.e("size:" + resultList.size());

                    if(LanguageUtils.getSavedLanguage().equals("zh_CN")) {
                        VoiceCommandRouter.dispatchChineseToActivity(resultList);
                    } else {
                        VoiceCommandRouter.dispatchEnglishToActivity(resultList);
                    }
                    // A random UUID with its dashes removed gives a 32-character hex id for this
                    // upload.
                    String voiceId=UUID.randomUUID().toString().replace("-","");
                    ApiRequests.syncCutRecord(SpeechOverlay.this.resultText,voiceId);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(SpeechError speechError) {
            ToastUtils.showShort(speechError.getPlainDescription(true));
        }
    };
    public String resultText;

    /**
     * Lazily creates the shared instance on first use; later calls return that same object.
     */
    public static SpeechOverlay getInstance() {
        if (instance == null) {
            instance = new SpeechOverlay();
        }
        return instance;
    }


    public void showMic() {
        boolean isCtl = KeyValueStore.getInstance().getBoolean("IS_speech", Boolean.FALSE);
        int isNetSpeech = KeyValueStore.getInstance().getInt("IS_NET_SPEECH", 0);
        // The button is shown only when the boolean flag is true and the integer setting is
        // nonzero; any other combination removes it.
        if (isCtl && isNetSpeech != 0) {
            //显示麦克风
            if (iconWindowManager == null) {
                iconWindowManager = (WindowManager) MApp.getInstance().getSystemService(Context.WINDOW_SERVICE);
                micParams = new WindowManager.LayoutParams();
                // Overlay windows need TYPE_APPLICATION_OVERLAY from Android O onward; older
                // versions use TYPE_TOAST.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    micParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
                } else {
                    micParams.type = WindowManager.LayoutParams.TYPE_TOAST;
                }
                micParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
                micParams.format = PixelFormat.TRANSLUCENT;
                micParams.width = SizeUtils.dp2px(44);
                micParams.height = SizeUtils.dp2px(44);
                // With bottom-right gravity, x and y are offsets in from the right and bottom
                // edges, so the 44dp button sits 40dp from the right and 70dp up from the bottom.
                micParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
                micParams.x += SizeUtils.dp2px(40);
                micParams.y += SizeUtils.dp2px(70);

                micView = LayoutInflater.from(MApp.getInstance()).inflate(R.layout.pop_speech_recognize_result_mic, null);

                // Tints the icon only when a theme color string exists; a color string that fails
                // to parse is logged and the default tint stays.
                if (!(MApp.appTheme == null || TextUtils.isEmpty(MApp.appTheme.getThemeColor()))) {
                    // 根据主题色，修改麦克风颜色
                    try {
                        micView.findViewById(R.id.icon).setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(MApp.appTheme.getThemeColor())));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                //按钮点击开始语音识别
                micView.findViewById(R.id.icon).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String encryptedValue = KeyValueStore.getInstance().getString("VBALAQTY", "");
                        try {
                            // Taps are refused when the decrypted count is zero or less. If
                            // decrypting or parsing throws, the exception is logged and
                            // recognition goes ahead anyway.
                            long remaining = Long.parseLong(DesUtils.decryptHex(encryptedValue));
                            if (remaining <= 0) {
                                ToastUtils.showLong(R.string.toast_no_point);
                                return;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // A tap while a dialog is already showing is ignored, so only one
                        // recognition runs at a time.
                        if (dialog != null && dialog.isShowing()) {
                            return;
                        }

                        Activity topActivity = ActivityUtils.getTopActivity();

                        // Clearing the field on dismiss is what lets the guard above accept the
                        // next tap.
                        dialog = new RecognizerDialog(topActivity, initListener) {
                            @Override
                            public void dismiss() {
                                super.dismiss();
                                dialog = null;
                            }
                        };
                        // Parameters must be set on the new dialog before the listener is attached
                        // and the dialog is shown.
                        configureDialog();
                        dialog.setListener(recognizerListener);
                        dialog.show();
                        // Requests the three-level data in the background if it has not been
                        // loaded yet, without waiting for it.
                        if (MApp.typeThreeList == null) {
                            ApiRequests.syncThreeLevelData();
                        }
                    }
                });

                iconWindowManager.addView(micView, micParams);
            }
        } else {
            removeMic();
        }
    }

    /**
     * Call only after a dialog has been created, since every line writes to it. Clearing PARAMS
     * first resets any earlier settings before the language-specific ones are applied.
     */
    public void configureDialog() {
        //设置accent、language等参数
        dialog.setParameter(SpeechConstant.PARAMS, null);
        if(LanguageUtils.getSavedLanguage().equals("zh_CN")) {
            //中文模式
            dialog.setUILanguage(Locale.CHINA);
            dialog.setParameter(SpeechConstant.LANGUAGE, "zh_cn");
            dialog.setParameter(SpeechConstant.ACCENT, "mandarin");
        } else {
            //英文模式
            dialog.setUILanguage(Locale.US);
            dialog.setParameter(SpeechConstant.LANGUAGE, "en_us");
            dialog.setParameter(SpeechConstant.ACCENT, null);
        }
        // 设置语音识别引擎
        dialog.setParameter(SpeechConstant.ENGINE_TYPE, SpeechConstant.TYPE_CLOUD);
        // 设置返回结果格式
        dialog.setParameter(SpeechConstant.RESULT_TYPE, "json");

        // 设置语音前端点:静音超时时间，即用户多长时间不说话则当做超时处理
        dialog.setParameter(SpeechConstant.VAD_BOS, "4000");

        // 设置语音后端点:后端点静音检测时间，即用户停止说话多长时间内即认为不再输入， 自动停止录音
        dialog.setParameter(SpeechConstant.VAD_EOS, "1000");
        // 设置音频格式及保存路径
        dialog.setParameter(SpeechConstant.AUDIO_FORMAT, "wav");
        // Each session saves its audio to a new file in the app's external msc folder, named by
        // the current time in milliseconds.
        dialog.setParameter(SpeechConstant.ASR_AUDIO_PATH, dialog.getContext().getExternalFilesDir("msc").getAbsolutePath() + "/" + System.currentTimeMillis() + "at.wav");
        dialog.setParameter(SpeechConstant.ASR_PTT, "0");

        dialog.setParameter(SpeechConstant.NUNUM, "1");
    }

    /**
     * Reuses the panel when both the window manager and binding exist, and otherwise builds and
     * adds it once. In both cases the list is bound afterward, so every call shows the given
     * items.
     */
    public void showResult(List<TypeThreeBean> b) {
        if (micWindow != null && resultBinding != null) {
            resultBinding.getRoot().setVisibility(View.VISIBLE);
        } else {
            micWindow = (WindowManager) MApp.getInstance().getSystemService(Context.WINDOW_SERVICE);
            tipParams = new WindowManager.LayoutParams();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                tipParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            } else {
                tipParams.type = WindowManager.LayoutParams.TYPE_TOAST;
            }
            tipParams.width = SizeUtils.dp2px(300);
            tipParams.height = SizeUtils.dp2px(400);
            tipParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
            tipParams.format = PixelFormat.TRANSLUCENT;
            tipParams.gravity = Gravity.CENTER;
            resultBinding = DataBindingUtil.inflate(LayoutInflater.from(MApp.getInstance()), R.layout.pop_speech_recognize_result, null, false);
            //设置列表
            resultBinding.recyclerView.setLayoutManager(new LinearLayoutManager(MApp.getInstance()));
            // The adapter is kept in a field, but the items reach it through the binding's setList
            // call rather than through this reference.
            resultBinding.recyclerView.setAdapter(resultAdapter = new SpeechRecognizeResultAdapter());
            micWindow.addView(resultBinding.getRoot(), tipParams);
        }
        resultBinding.setList(b);
    }

    /**
     * Hides the panel but keeps it attached, so showResult can make it visible again without
     * adding a new window.
     */
    public void hideResult() {
        if (resultBinding != null) {
            resultBinding.getRoot().setVisibility(View.GONE);
        }
    }

    /**
     * hideMic and resumeMic only toggle visibility; the button stays attached to the window.
     */
    public void hideMic() {
        if (micView != null) {
            micView.setVisibility(View.GONE);
        }
    }

    public void resumeMic() {
        if (micView != null) {
            micView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Removes the button and clears both references, so the next showMic builds and adds a fresh
     * view; it does nothing if the button was never added.
     */
    public void removeMic() {
        if (iconWindowManager != null && micView != null) {
            iconWindowManager.removeView(micView);
            iconWindowManager = null;
            micView = null;
        }
    }


}
