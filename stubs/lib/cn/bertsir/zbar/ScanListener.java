// Stand-in for the zbar scanner library (cn.bertsir.zbar), which no registry here serves: receives what a camera scan read.
package cn.bertsir.zbar;

public interface ScanListener {
    void onScanResult(Qr.ScanResult result);
}
