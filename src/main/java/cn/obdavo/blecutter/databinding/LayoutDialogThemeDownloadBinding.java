package cn.obdavo.blecutter.databinding;

import androidx.annotation.NonNull;

/**
 * Base binding of layout_dialog_theme_download: nothing but its root.
 */
public abstract class LayoutDialogThemeDownloadBinding extends ViewIdBinding {


    public LayoutDialogThemeDownloadBinding(java.lang.Object _bindingComponent, android.view.View _root) {
        super(_bindingComponent, _root, 0, 0x0L);
    }
}
