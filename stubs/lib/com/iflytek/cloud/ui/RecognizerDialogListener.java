// Stand-in for iFlytek's speech SDK (com.iflytek.cloud), which no registry here serves: receives a RecognizerDialog's results.
package com.iflytek.cloud.ui;

import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;

public interface RecognizerDialogListener {
    void onResult(RecognizerResult result, boolean isLast);

    void onError(SpeechError error);
}
