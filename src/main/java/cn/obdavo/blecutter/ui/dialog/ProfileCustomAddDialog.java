/*
 * Lets the user tick rows of a list in a horizontal strip and returns the ticked rows. setData
 * turns the raw rows (allItems) into ProfileCustomBean items that keep their row index, and
 * loadBitmaps attaches preview images by position. Each tap toggles one bean's selection. On
 * confirm, the ticked beans are mapped back through their index into allItems, and both the
 * indexes and the rows go to the SelectionListener; cancel only notifies and closes.
 */
package cn.obdavo.blecutter.ui.dialog;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.obdavo.blecutter.R;
import cn.obdavo.blecutter.base.BaseDataBindingDialogFragment;
import cn.obdavo.blecutter.data.bean.ProfileCustomBean;
import cn.obdavo.blecutter.databinding.LayoutDialogProfileAddBinding;
import cn.obdavo.blecutter.ui.adapter.ProfileCustomAdapter;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import app.util2.DebouncedClickListener;

import java.util.ArrayList;
import java.util.List;

import app.cutter.DotsToBitmapTask;

public class ProfileCustomAddDialog extends BaseDataBindingDialogFragment<LayoutDialogProfileAddBinding> {
    public String title;
    public List<ProfileCustomBean> items = new ArrayList<ProfileCustomBean>();//可被选择的列表

    public ArrayList<ArrayList<String>> selectedItems = new ArrayList<>();//由index选择出的item数据
    public ArrayList<Integer> selectedIndexes = new ArrayList();//外界需要用到的对应原始数据集的index
    public ArrayList<ArrayList<String>> allItems; //原始数据集

    public ProfileCustomAdapter adapter;
    public SelectionListener listener;


    /**
     * Ignores positions outside items, then flips the bean's flag and redraws the whole list.
     */
    private void onItemClicked(BaseQuickAdapter ad, View v, int pos) {
        if (pos < 0 || pos >= items.size()) {
            return;
        }

        ProfileCustomBean bean = items.get(pos);
        boolean selected = bean.getbSel();

        if (selected) {
            bean.setbSel(false);
        } else {
            bean.setbSel(true);
        }

        adapter.notifyDataSetChanged();
    }

    private void onCancelClicked(View v) {
        if (listener != null) {
            listener.onCancel();
        }
        dismiss();
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_dialog_profile_add;
    }

    @Override
    public void initView() {
        initRecycler();
        if (!TextUtils.isEmpty(title)) {
            getBinding().titleText.setText(title);
        }

        getBinding().cancelButton.setOnClickListener(this::onCancelClicked);
        // Debounced, so a quick double tap does not report the selection twice.
        getBinding().confirmButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                dismiss();
                // The same two list objects are cleared and refilled on every confirm and handed
                // to the listener as they are, so a listener that keeps them sees them change on
                // the next confirm.
                selectedIndexes.clear();
                selectedItems.clear();
                // Results follow the order of items. Example: with items for rows 0, 1 and 2 and
                // rows 1 and 2 ticked, selectedIndexes is [1, 2] and selectedItems holds
                // allItems.get(1) and allItems.get(2).
                for (int i = 0; i < items.size(); i++) {
                    ProfileCustomBean bean = items.get(i);
                    if (bean.getbSel()) {
                        int index = bean.getIndex();
                        selectedIndexes.add(index);
                        selectedItems.add(allItems.get(index));
                    }
                }

                if (listener != null) {
                    listener.onConfirm(selectedIndexes, selectedItems);
                }
            }
        });
    }

    /**
     * Bitmap i belongs to item i, and positions with no bitmap keep what they had. The adapter is
     * notified only if initRecycler has already run.
     */
    public void loadBitmaps(DotsToBitmapTask bitmapTask) {
        LogUtils.v("DotsToBitmapTask:10");

        for (int i = 0; i < items.size(); i++) {
            ProfileCustomBean bean = items.get(i);
            Bitmap bitmap = bitmapTask.getBitmap(i);
            if (bitmap != null) {
                bean.setBitmap(bitmap);
            }
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public final void initRecycler() {
        final LinearLayoutManager manager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        getBinding().recyclerView.setLayoutManager(manager);
        // The adapter is built over the items list; setData, loadBitmaps and item taps change that
        // list and then notify it.
        adapter = new ProfileCustomAdapter(R.layout.item_custom_viewpage, items, false);
        getBinding().recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onItemClicked);
    }

    public void setListener(final SelectionListener l) {
        listener = l;
    }

    public void setData(final ArrayList<ArrayList<String>> listItems, boolean bselect) {
        allItems = listItems;
        items.clear();
        // the last entry gets no item; the first item is never preselected
        for (int i = 0; i < (listItems.size() - 1); i++) {
            // Example: four rows give items with indexes 0, 1 and 2, and with bselect true only 1
            // and 2 start ticked. One row or none gives an empty list.
            ProfileCustomBean bean = new ProfileCustomBean();
            bean.setIndex(i);
            if (i != 0) {
                bean.setbSel(bselect);
            }
            items.add(bean);
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void setDialogTitle(final String ch) {
        title = ch;
    }

    public interface SelectionListener {
        void onConfirm(List<Integer> selectedIndex, ArrayList<ArrayList<String>> selected);

        void onCancel();
    }

}
