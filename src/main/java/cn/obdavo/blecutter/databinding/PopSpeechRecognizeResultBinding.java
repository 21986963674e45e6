package cn.obdavo.blecutter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Floating list of the speech recogniser's results. setList fills the recycler.
 */
public abstract class PopSpeechRecognizeResultBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @Bindable
    public java.util.List<cn.obdavo.blecutter.data.bean.TypeThreeBean> mList;

    public PopSpeechRecognizeResultBinding(Object _bindingComponent
        , View _root
        , int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setList(@Nullable java.util.List<cn.obdavo.blecutter.data.bean.TypeThreeBean> value);
}
