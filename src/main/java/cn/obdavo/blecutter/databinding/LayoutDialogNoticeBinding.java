package cn.obdavo.blecutter.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

/**
 * Base binding of layout_dialog_notice: the notice's name and content and the close button.
 */
public abstract class LayoutDialogNoticeBinding extends ViewIdBinding {

    public abstract void setAppTheme(@Nullable cn.obdavo.blecutter.data.bean.AppThemeBean appTheme);
    @Bindable
    public cn.obdavo.blecutter.data.bean.AppThemeBean mAppTheme;
    @NonNull
    public final android.widget.TextView nameText;
    @NonNull
    public final android.widget.TextView contentText;
    @NonNull
    public final android.widget.Button closeButton;

    public LayoutDialogNoticeBinding(java.lang.Object _bindingComponent, android.view.View _root
        , android.widget.TextView nameText
        , android.widget.TextView contentText
        , android.widget.Button closeButton) {
        super(_bindingComponent, _root, 1, 0x1L);
        this.nameText = nameText;
        this.contentText = contentText;
        this.closeButton = closeButton;
    }
}
