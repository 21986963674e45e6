// Stand-in for iFlytek's speech SDK (com.iflytek.cloud), which no registry here serves: a listening dialog over Android's own SpeechRecognizer.
package com.iflytek.cloud.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechUtility;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * While shown, the platform recogniser listens; its best reading comes back to the listener in
 * the SDK's JSON form ({"sn":1,"ls":true,"ws":[{"cw":[{"w":word}]}…]}), and the dialog closes.
 */
public class RecognizerDialog extends Dialog {
    private final InitListener initListener;
    private final Map<String, String> params = new HashMap<>();
    private RecognizerDialogListener listener;
    private SpeechRecognizer recognizer;
    private TextView hint;
    private Locale uiLanguage = Locale.getDefault();

    public RecognizerDialog(Context context, InitListener initListener) {
        super(context);
        this.initListener = initListener;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public void setListener(RecognizerDialogListener listener) {
        this.listener = listener;
    }

    /** A null value removes the parameter; PARAMS with null clears them all. */
    public boolean setParameter(String key, String value) {
        if (SpeechConstant.PARAMS.equals(key) && value == null) {
            params.clear();
        } else if (value == null) {
            params.remove(key);
        } else {
            params.put(key, value);
        }
        return true;
    }

    public void setUILanguage(Locale locale) {
        uiLanguage = locale;
    }

    @Override
    public void show() {
        LinearLayout box = new LinearLayout(getContext());
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        int pad = (int) (24 * getContext().getResources().getDisplayMetrics().density);
        box.setPadding(pad, pad, pad, pad);
        box.addView(new ProgressBar(getContext()));
        hint = new TextView(getContext());
        hint.setText(Locale.CHINA.getLanguage().equals(uiLanguage.getLanguage()) ? "请说话…" : "Speak now…");
        box.addView(hint);
        setContentView(box);
        super.show();

        boolean ready = SpeechUtility.getUtility() != null && SpeechRecognizer.isRecognitionAvailable(getContext());
        if (initListener != null) {
            initListener.onInit(ready ? ErrorCode.SUCCESS : ErrorCode.ERROR_ENGINE_INIT_FAIL);
        }
        if (!ready) {
            fail(ErrorCode.ERROR_ENGINE_INIT_FAIL, "speech recogniser not available");
            return;
        }
        recognizer = SpeechRecognizer.createSpeechRecognizer(getContext());
        recognizer.setRecognitionListener(new Listener());
        recognizer.startListening(recognizerIntent());
    }

    @Override
    public void dismiss() {
        if (recognizer != null) {
            recognizer.destroy();
            recognizer = null;
        }
        super.dismiss();
    }

    private Intent recognizerIntent() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        String language = params.get(SpeechConstant.LANGUAGE);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "en_us".equals(language) ? "en-US" : "zh-CN");
        intent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 1);
        String eos = params.get(SpeechConstant.VAD_EOS);
        if (eos != null) {
            intent.putExtra(RecognizerIntent.EXTRA_SPEECH_INPUT_COMPLETE_SILENCE_LENGTH_MILLIS, Long.parseLong(eos));
        }
        return intent;
    }

    /** The reading in the SDK's JSON form; without punctuation when ASR_PTT is "0". */
    public String toResultJson(String text) throws JSONException {
        if ("0".equals(params.get(SpeechConstant.ASR_PTT))) {
            text = text.replaceAll("[\\p{P}]", "");
        }
        JSONArray ws = new JSONArray();
        boolean spaced = "en_us".equals(params.get(SpeechConstant.LANGUAGE));
        for (String word : spaced ? text.trim().split("\\s+") : new String[] {text.trim()}) {
            ws.put(new JSONObject().put("cw", new JSONArray().put(new JSONObject().put("w", word).put("sc", 0))));
        }
        return new JSONObject().put("sn", 1).put("ls", true).put("ws", ws).toString();
    }

    private void fail(int code, String description) {
        if (listener != null) {
            listener.onError(new SpeechError(code, description));
        }
        dismiss();
    }

    private class Listener implements RecognitionListener {
        @Override
        public void onResults(Bundle results) {
            ArrayList<String> texts = results == null ? null : results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
            if (texts == null || texts.isEmpty() || texts.get(0).trim().isEmpty()) {
                fail(ErrorCode.MSP_ERROR_NO_DATA, "no speech recognised");
                return;
            }
            try {
                if (listener != null) {
                    listener.onResult(new RecognizerResult(toResultJson(texts.get(0))), true);
                }
            } catch (JSONException e) {
                fail(ErrorCode.ERROR_UNKNOWN, e.getMessage());
                return;
            }
            dismiss();
        }

        @Override
        public void onError(int error) {
            fail(error == SpeechRecognizer.ERROR_NO_MATCH || error == SpeechRecognizer.ERROR_SPEECH_TIMEOUT
                    ? ErrorCode.MSP_ERROR_NO_DATA : ErrorCode.ERROR_UNKNOWN, "recogniser error " + error);
        }

        @Override
        public void onReadyForSpeech(Bundle params) {
        }

        @Override
        public void onBeginningOfSpeech() {
        }

        @Override
        public void onRmsChanged(float rmsdB) {
        }

        @Override
        public void onBufferReceived(byte[] buffer) {
        }

        @Override
        public void onEndOfSpeech() {
        }

        @Override
        public void onPartialResults(Bundle partialResults) {
        }

        @Override
        public void onEvent(int eventType, Bundle params) {
        }
    }
}
