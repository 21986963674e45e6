package cn.obdavo.blecutter.databinding;

import androidx.annotation.NonNull;

/**
 * Base binding of layout_activity_data_update: the data screen's buttons: reserved, text download, data update and clear.
 */
public abstract class LayoutActivityDataUpdateBinding extends ViewIdBinding {

    @NonNull
    public final android.view.View tapView;
    @NonNull
    public final android.widget.Button btnReserved;
    @NonNull
    public final android.widget.Button btnTxtDownload;
    @NonNull
    public final android.widget.Button btnDataUpdate;
    @NonNull
    public final android.widget.Button btnClearData;

    public LayoutActivityDataUpdateBinding(java.lang.Object _bindingComponent, android.view.View _root
        , android.view.View tapView
        , android.widget.Button btnReserved
        , android.widget.Button btnTxtDownload
        , android.widget.Button btnDataUpdate
        , android.widget.Button btnClearData) {
        super(_bindingComponent, _root, 0, 0x0L);
        this.tapView = tapView;
        this.btnReserved = btnReserved;
        this.btnTxtDownload = btnTxtDownload;
        this.btnDataUpdate = btnDataUpdate;
        this.btnClearData = btnClearData;
    }
}
