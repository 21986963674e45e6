// Stand-in for iFlytek's speech SDK (com.iflytek.cloud), which no registry here serves: one result, as the SDK's JSON text.
package com.iflytek.cloud;

import android.os.Parcel;
import android.os.Parcelable;

public class RecognizerResult implements Parcelable {
    private final String resultString;

    public RecognizerResult(String resultString) {
        this.resultString = resultString;
    }

    public String getResultString() {
        return resultString;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(resultString);
    }

    public static final Creator<RecognizerResult> CREATOR = new Creator<RecognizerResult>() {
        @Override
        public RecognizerResult createFromParcel(Parcel in) {
            return new RecognizerResult(in.readString());
        }

        @Override
        public RecognizerResult[] newArray(int size) {
            return new RecognizerResult[size];
        }
    };
}
