package cn.obdavo.blecutter.imageeditlibrary.editimage.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.R;
import cn.obdavo.blecutter.base.BaseDataBindingFragment;
import cn.obdavo.blecutter.databinding.FragmentEditStickerTypeBinding;
import cn.obdavo.blecutter.imageeditlibrary.editimage.EditImageActivity;
import sticker.StickerItem;

/**
 * 贴图面板：前两项加入贴图（相册选图、手机扫码上传），其后列出画布上的贴图（点选即选中该贴图，
 * 之后的旋转/移动作用于它），左侧返回主菜单，右侧删除选中的贴图
 */
public class StickerFragment extends BaseDataBindingFragment<FragmentEditStickerTypeBinding> {
    private static final int SOURCES = 2;
    private final List<StickerItem> items = new ArrayList<>();
    private final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            int size = Math.round(56 * parent.getResources().getDisplayMetrics().density);
            if (viewType == 1) {
                // 来源：图标上写明来源
                TextView source = new TextView(parent.getContext());
                source.setLayoutParams(new RecyclerView.LayoutParams(size, size));
                source.setGravity(Gravity.CENTER);
                source.setTextColor(Color.WHITE);
                return new RecyclerView.ViewHolder(source) {
                };
            }
            ImageView image = new ImageView(parent.getContext());
            image.setLayoutParams(new RecyclerView.LayoutParams(size, size));
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            return new RecyclerView.ViewHolder(image) {
            };
        }

        @Override
        public int getItemViewType(int position) {
            return position < SOURCES ? 1 : 0;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (position < SOURCES) {
                TextView source = (TextView) holder.itemView;
                source.setBackgroundResource(position == 0 ? R.drawable.u_edit_album : R.drawable.qrcode_test);
                source.setText(position == 0 ? R.string.sticker_album : R.string.sticker_phone);
                source.setOnClickListener(v -> addFrom(position));
                return;
            }
            ImageView image = (ImageView) holder.itemView;
            StickerItem item = items.get(position - SOURCES);
            image.setImageBitmap(item.bitmap);
            image.setAlpha(item.selected ? 1f : 0.5f);
            image.setOnClickListener(v -> {
                EditImageActivity activity = (EditImageActivity) requireActivity();
                for (StickerItem each : items) {
                    each.selected = each == item;
                }
                activity.stickerView.selected = item;
                activity.stickerView.invalidate();
                notifyDataSetChanged();
            });
        }

        @Override
        public int getItemCount() {
            return SOURCES + items.size();
        }
    };

    /** 0 从相册选贴图（请求码 10000），1 显示上传二维码，上传的图片作为贴图（shareTarget 1） */
    private void addFrom(int source) {
        EditImageActivity activity = (EditImageActivity) requireActivity();
        if (source == 0) {
            activity.openPictureSelector(10000);
        } else if (activity.serverReady) {
            activity.showQrCodeDialog(1);
        } else {
            activity.shareTarget = 1;
            activity.startCoreService();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_edit_sticker_type;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getBinding().setTheme(MApp.appTheme);
        getBinding().rvStickerTypes.setLayoutManager(
                new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        getBinding().rvStickerTypes.setAdapter(adapter);
        getBinding().ivBarLeft.setOnClickListener(v -> close());
        getBinding().ivBarRight.setOnClickListener(v -> {
            EditImageActivity activity = (EditImageActivity) requireActivity();
            StickerItem selected = activity.stickerView.selected;
            if (selected != null) {
                activity.stickerView.getBank().values().remove(selected);
                activity.stickerView.selected = null;
                activity.stickerView.invalidate();
                refresh();
            }
        });
        refresh();
    }

    /** 打开面板或贴图变化后刷新列表 */
    public void refresh() {
        if (!(getActivity() instanceof EditImageActivity)) {
            return;
        }
        EditImageActivity activity = (EditImageActivity) getActivity();
        activity.panelState = 1;
        items.clear();
        items.addAll(activity.stickerView.getBank().values());
        adapter.notifyDataSetChanged();
    }

    /** 关闭面板回到主菜单 */
    public void close() {
        if (!(getActivity() instanceof EditImageActivity)) {
            return;
        }
        EditImageActivity activity = (EditImageActivity) getActivity();
        activity.panelState = 0;
        activity.viewPager.setCurrentItem(0);
    }
}
