package cn.obdavo.blecutter.base;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter whose rows are layouts with a binding: each row's item is set as the layout's
 * variable getVariableId().
 */
public abstract class BaseDataBindingAdapter<T, B extends ViewDataBinding>
        extends RecyclerView.Adapter<BindingViewHolder<B>> {
    private final List<T> data = new ArrayList<>();

    public abstract int getLayoutId();

    public abstract int getVariableId();

    public void setData(List<T> items) {
        data.clear();
        if (items != null) {
            data.addAll(items);
        }
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return data;
    }

    @NonNull
    @Override
    public BindingViewHolder<B> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        B binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), getLayoutId(), parent, false);
        return new BindingViewHolder<>(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull BindingViewHolder<B> holder, int position) {
        convert(holder, data.get(position));
    }

    /**
     * Binds the item to the row; subclasses add their listeners after calling it.
     */
    public void convert(BindingViewHolder<B> holder, T item) {
        holder.getBinding().setVariable(getVariableId(), item);
        holder.getBinding().executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
