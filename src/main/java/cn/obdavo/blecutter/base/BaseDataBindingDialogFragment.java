package cn.obdavo.blecutter.base;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;

import app.util2.DialogHelper;

/**
 * Base of the app's dialogs: the layout's binding, the dialog's view hook run once its views
 * exist, and the cutter send methods.
 */
public abstract class BaseDataBindingDialogFragment<B extends ViewDataBinding> extends DialogFragment {
    public B binding;

    /**
     * A dialog names its layout here or in getLayoutResId.
     */
    public int getLayoutId() {
        return getLayoutResId();
    }

    public int getLayoutResId() {
        return 0;
    }

    public B getBinding() {
        return binding;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            // 布局自带背景
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        binding.setLifecycleOwner(this);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    public void onStart() {
        super.onStart();
        DialogHelper.applyStyle(getDialog());
    }

    /*
     * One view hook under the names the dialogs use; the base calls initView, whose default hands
     * on to initViews and then setupViews.
     */
    public void initView() {
        initViews();
    }

    public void initViews() {
        setupViews();
    }

    public void setupViews() {
    }

    // ---- 向切割机发送命令 ----

    public void sendCommand(String command) {
        CutterLink.send(BaseDataBindingActivity.bytes(command), CutterLink.REPLY_WAIT_MS, CutterLink.REPLY_RETRY);
    }

    public void sendCommand(byte[] data) {
        CutterLink.send(data, CutterLink.REPLY_WAIT_MS, CutterLink.REPLY_RETRY);
    }

    /**
     * Sends once and polls for the reply every intervalMs, times more after the first wait.
     */
    public void sendCommandWithTimeout(byte[] data, int intervalMs, int times) {
        CutterLink.send(data, intervalMs, times);
    }

    /**
     * Writes without waiting for a reply.
     */
    public void writeCommand(byte[] data) {
        CutterLink.sendDelayed(data, 0);
    }
}
