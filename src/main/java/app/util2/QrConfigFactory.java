package app.util2;

import android.content.Context;

import cn.bertsir.zbar.QrConfig;

/**
 * The scanner settings shared by every code scan in the app.
 */
public class QrConfigFactory {

    public QrConfig buildQrConfig(Context context) {
        return new QrConfig.Builder().create();
    }
}
