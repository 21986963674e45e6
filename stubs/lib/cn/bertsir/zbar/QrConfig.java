// Stand-in for the zbar scanner library (cn.bertsir.zbar), which no registry here serves: the scanner's settings.
package cn.bertsir.zbar;

import java.io.Serializable;

/**
 * What the scan screen shows and which codes it reads; made through the Builder.
 */
public class QrConfig implements Serializable {
    public static final int TYPE_QRCODE = 1;
    public static final int TYPE_BARCODE = 2;
    public static final int TYPE_ALL = 3;

    public String titleText = "";
    public String desText = "";
    public int scanType = TYPE_ALL;

    public static class Builder {
        private final QrConfig config = new QrConfig();

        public Builder setTitleText(String text) {
            config.titleText = text;
            return this;
        }

        public Builder setDesText(String text) {
            config.desText = text;
            return this;
        }

        public Builder setScanType(int type) {
            config.scanType = type;
            return this;
        }

        public QrConfig create() {
            return config;
        }
    }
}
