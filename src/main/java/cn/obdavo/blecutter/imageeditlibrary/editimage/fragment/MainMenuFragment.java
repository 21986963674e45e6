package cn.obdavo.blecutter.imageeditlibrary.editimage.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.R;
import cn.obdavo.blecutter.base.BaseDataBindingFragment;
import cn.obdavo.blecutter.databinding.FragmentEditMainMenuBinding;
import cn.obdavo.blecutter.imageeditlibrary.editimage.EditImageActivity;

/**
 * 编辑页底部主菜单：选图、贴图面板、文字面板、输出打印、清除选区
 */
public class MainMenuFragment extends BaseDataBindingFragment<FragmentEditMainMenuBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_edit_main_menu;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EditImageActivity activity = (EditImageActivity) requireActivity();
        getBinding().setTheme(MApp.appTheme);
        getBinding().bitmapImage.setOnClickListener(v -> activity.openPictureSelector());
        getBinding().stickerImage.setOnClickListener(v -> activity.selectPage(1));
        getBinding().textImage.setOnClickListener(v -> activity.selectPage(5));
        getBinding().printImage.setOnClickListener(v -> activity.startExportTask());
        getBinding().clearImage.setOnClickListener(v -> activity.cancelSelection());
    }
}
