package cn.obdavo.blecutter.databinding;

import androidx.annotation.NonNull;

/**
 * Base binding of layout_activity_test_net: the delay, download, upload and ping tests with their results.
 */
public abstract class LayoutActivityTestNetBinding extends ViewIdBinding {

    @NonNull
    public final android.widget.TextView tvDelay;
    @NonNull
    public final android.widget.Button btnDownload;
    @NonNull
    public final android.widget.TextView tvDownloadSpeed;
    @NonNull
    public final android.widget.Button btnUpload;
    @NonNull
    public final android.widget.TextView tvUploadSpeed;
    @NonNull
    public final android.widget.Button btnTestDelay;
    @NonNull
    public final android.widget.Button btnPing;
    @NonNull
    public final android.widget.EditText etPingIp;
    @NonNull
    public final android.widget.TextView tvPingResult;
    @NonNull
    public final android.widget.TextView tvWifiInfo;

    public LayoutActivityTestNetBinding(java.lang.Object _bindingComponent, android.view.View _root
        , android.widget.TextView tvDelay
        , android.widget.Button btnDownload
        , android.widget.TextView tvDownloadSpeed
        , android.widget.Button btnUpload
        , android.widget.TextView tvUploadSpeed
        , android.widget.Button btnTestDelay
        , android.widget.Button btnPing
        , android.widget.EditText etPingIp
        , android.widget.TextView tvPingResult
        , android.widget.TextView tvWifiInfo) {
        super(_bindingComponent, _root, 0, 0x0L);
        this.tvDelay = tvDelay;
        this.btnDownload = btnDownload;
        this.tvDownloadSpeed = tvDownloadSpeed;
        this.btnUpload = btnUpload;
        this.tvUploadSpeed = tvUploadSpeed;
        this.btnTestDelay = btnTestDelay;
        this.btnPing = btnPing;
        this.etPingIp = etPingIp;
        this.tvPingResult = tvPingResult;
        this.tvWifiInfo = tvWifiInfo;
    }
}
