package cn.obdavo.blecutter.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * View handle for one candidate of the voice overlay: its numbered text.
 */
public abstract class ItemRecognizeResultBinding extends ViewDataBinding {
    @NonNull
    public final TextView resultText;

    @Bindable
    public String mTitle;

    public ItemRecognizeResultBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView resultText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.resultText = resultText;
    }

    public abstract void setTitle(@Nullable String title);
}
