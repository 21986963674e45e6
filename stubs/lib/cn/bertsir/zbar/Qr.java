// Stand-in for the zbar scanner library (cn.bertsir.zbar), which no registry here serves: the scan result.
package cn.bertsir.zbar;

public class Qr {

    /** What a scan read: its text and whether it came from a QR code (1) or a bar code (2). */
    public static class ScanResult {
        public static final int CODE_QR = 1;
        public static final int CODE_BAR = 2;

        public String content;
        public int type;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
