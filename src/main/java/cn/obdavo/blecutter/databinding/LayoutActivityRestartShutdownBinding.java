package cn.obdavo.blecutter.databinding;

import androidx.annotation.NonNull;

/**
 * Base binding of layout_activity_restart_shutdown: the unlock, shutdown and restart buttons.
 */
public abstract class LayoutActivityRestartShutdownBinding extends ViewIdBinding {

    @NonNull
    public final android.widget.Button unlockButton;
    @NonNull
    public final android.widget.Button shutdownButton;
    @NonNull
    public final android.widget.Button restartButton;

    public LayoutActivityRestartShutdownBinding(java.lang.Object _bindingComponent, android.view.View _root
        , android.widget.Button unlockButton
        , android.widget.Button shutdownButton
        , android.widget.Button restartButton) {
        super(_bindingComponent, _root, 0, 0x0L);
        this.unlockButton = unlockButton;
        this.shutdownButton = shutdownButton;
        this.restartButton = restartButton;
    }
}
