package cn.obdavo.blecutter.databinding;

import androidx.annotation.NonNull;

/**
 * Base binding of layout_activity_system_info: the machine, app and data versions, net and authorisation state, certificate and error info.
 */
public abstract class LayoutActivitySystemInfoBinding extends ViewIdBinding {

    @NonNull
    public final android.widget.Button btnRefresh;
    @NonNull
    public final android.widget.TextView tvPrivacyPolicy;
    @NonNull
    public final android.widget.TextView tvProgramHead;
    @NonNull
    public final android.widget.TextView tvSerialNumber;
    @NonNull
    public final android.widget.TextView tvModel;
    @NonNull
    public final android.widget.TextView tvAppVersion;
    @NonNull
    public final android.widget.TextView tvSoftwareVersion;
    @NonNull
    public final android.widget.TextView tvHardwareVersion;
    @NonNull
    public final android.widget.TextView tvPid;
    @NonNull
    public final android.widget.TextView tvMachineName;
    @NonNull
    public final android.widget.TextView tvNetStatus;
    @NonNull
    public final android.widget.TextView tvAuthStatus;
    @NonNull
    public final android.widget.TextView tvDataVersion;
    @NonNull
    public final android.widget.TextView tvDataTime;
    @NonNull
    public final android.widget.LinearLayout layoutCertificate;
    @NonNull
    public final android.widget.ImageView ivCertificate;
    @NonNull
    public final android.widget.TextView tvErrorInfo;

    public LayoutActivitySystemInfoBinding(java.lang.Object _bindingComponent, android.view.View _root
        , android.widget.Button btnRefresh
        , android.widget.TextView tvPrivacyPolicy
        , android.widget.TextView tvProgramHead
        , android.widget.TextView tvSerialNumber
        , android.widget.TextView tvModel
        , android.widget.TextView tvAppVersion
        , android.widget.TextView tvSoftwareVersion
        , android.widget.TextView tvHardwareVersion
        , android.widget.TextView tvPid
        , android.widget.TextView tvMachineName
        , android.widget.TextView tvNetStatus
        , android.widget.TextView tvAuthStatus
        , android.widget.TextView tvDataVersion
        , android.widget.TextView tvDataTime
        , android.widget.LinearLayout layoutCertificate
        , android.widget.ImageView ivCertificate
        , android.widget.TextView tvErrorInfo) {
        super(_bindingComponent, _root, 0, 0x0L);
        this.btnRefresh = btnRefresh;
        this.tvPrivacyPolicy = tvPrivacyPolicy;
        this.tvProgramHead = tvProgramHead;
        this.tvSerialNumber = tvSerialNumber;
        this.tvModel = tvModel;
        this.tvAppVersion = tvAppVersion;
        this.tvSoftwareVersion = tvSoftwareVersion;
        this.tvHardwareVersion = tvHardwareVersion;
        this.tvPid = tvPid;
        this.tvMachineName = tvMachineName;
        this.tvNetStatus = tvNetStatus;
        this.tvAuthStatus = tvAuthStatus;
        this.tvDataVersion = tvDataVersion;
        this.tvDataTime = tvDataTime;
        this.layoutCertificate = layoutCertificate;
        this.ivCertificate = ivCertificate;
        this.tvErrorInfo = tvErrorInfo;
    }
}
