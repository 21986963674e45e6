package cn.obdavo.blecutter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Epson print-position settings: alignment, horizontal/vertical offset and margin with their
 * step buttons, a preview, Reset and Save. The title goes to the included top bar.
 */
public abstract class LayoutActivityEpsonSettingBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivPreview;
    @NonNull
    public final android.widget.Spinner spOrientation;
    @NonNull
    public final android.widget.Button leftAdd;
    @NonNull
    public final android.widget.EditText etHorizontalOffset;
    @NonNull
    public final android.widget.Button rightAdd;
    @NonNull
    public final android.widget.Button upAdd;
    @NonNull
    public final android.widget.EditText etVerticalOffset;
    @NonNull
    public final android.widget.Button downAdd;
    @NonNull
    public final android.widget.Button upL;
    @NonNull
    public final android.widget.EditText etMargin;
    @NonNull
    public final android.widget.Button downL;
    @NonNull
    public final android.widget.Button btnReset;
    @NonNull
    public final android.widget.Button btnSave;
    @NonNull
    public final LayoutBarTopBinding barTop;
    @Bindable
    public String mTitle;

    public LayoutActivityEpsonSettingBinding(Object _bindingComponent
        , View _root
        , int _localFieldCount
        , android.widget.ImageView ivPreview
        , android.widget.Spinner spOrientation
        , android.widget.Button leftAdd
        , android.widget.EditText etHorizontalOffset
        , android.widget.Button rightAdd
        , android.widget.Button upAdd
        , android.widget.EditText etVerticalOffset
        , android.widget.Button downAdd
        , android.widget.Button upL
        , android.widget.EditText etMargin
        , android.widget.Button downL
        , android.widget.Button btnReset
        , android.widget.Button btnSave
        , LayoutBarTopBinding barTop) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPreview = ivPreview;
        this.spOrientation = spOrientation;
        this.leftAdd = leftAdd;
        this.etHorizontalOffset = etHorizontalOffset;
        this.rightAdd = rightAdd;
        this.upAdd = upAdd;
        this.etVerticalOffset = etVerticalOffset;
        this.downAdd = downAdd;
        this.upL = upL;
        this.etMargin = etMargin;
        this.downL = downL;
        this.btnReset = btnReset;
        this.btnSave = btnSave;
        this.barTop = barTop;
    }

    public abstract void setTitle(@Nullable String value);
}
