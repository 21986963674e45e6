/*
 * Replaces the local offline catalogue with a full download on a worker thread while showing
 * progress. The worker fetches version.txt for the storage base paths, then four JSON index files,
 * and parses each into beans. It rewrites their relative icon and file paths against those bases,
 * clears the type and part tables and inserts the new rows. The worker writes the progress
 * counters and posts messages to a handler that redraws the views on the thread that built the
 * dialog. Dismissing from the UI interrupts and drops the worker, which returns at the check
 * before the tables are cleared if it has not passed it yet.
 */
package cn.obdavo.blecutter.ui.dialog;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.R;
import cn.obdavo.blecutter.base.BaseDataBindingDialogFragment;
import cn.obdavo.blecutter.data.bean.OffDataRootPathBean;
import cn.obdavo.blecutter.data.bean.OffDataTxtBean;
import cn.obdavo.blecutter.data.bean.dbBean.PartListBean;
import cn.obdavo.blecutter.data.bean.dbBean.TypeItemBean;
import cn.obdavo.blecutter.data.net.ApiRequests;
import cn.obdavo.blecutter.databinding.LayoutDialogDataTxtProgressBinding;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.util2.PrefixHelper;
import app.util2.KeyValueStore;

import config.AppPaths;

import org.greenrobot.eventbus.EventBus;

import java.text.NumberFormat;
import java.util.List;

import db.PartListCache;
import db.TypeItemCache;

public class DataTxtDownloadProgressDialog extends BaseDataBindingDialogFragment<LayoutDialogDataTxtProgressBinding> {
    /**
     * Must be set through setTxtBean before the views are set up. The worker reads it when it
     * starts and does nothing if it is null.
     */
    public OffDataTxtBean txtBean;

    /**
     * Written by the worker and read by updateProgressView on the handler's thread. It holds 5
     * while the index files download, then the item count of all four lists.
     */
    public int maxProgress;
    public int progress = 0;
    /**
     * Volatile so the UI thread and the worker see the same value. The worker compares itself
     * against it to learn whether it is still the current import, and dismiss sets it to null.
     */
    public volatile Thread downloadThread;

    @Override
    public int getLayoutId() {
        return R.layout.layout_dialog_data_txt_progress;
    }

    @Override
    public void dismiss() {
        // A replaced import's thread leaves the dialog to the import that took its place.
        if (Looper.myLooper() != Looper.getMainLooper() && Thread.currentThread() != downloadThread) {
            return;
        }
        super.dismiss();
        // Clearing the field makes a running worker fail its identity check just before the tables
        // are cleared. A dismissed import that has not reached that point therefore leaves the
        // stored catalogue unchanged.
        if (downloadThread != null) {
            downloadThread.interrupt();
            downloadThread = null;
        }
        // Drops queued progress updates so none reach the views after the dialog is gone.
        progressHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void setupViews() {
        getDialog().setCanceledOnTouchOutside(false);
        // A new thread is made each time the views are set up, and assigning it here is what makes
        // it the current import for the identity checks.
        downloadThread = new Thread(this::runDownload);
        downloadThread.start();
    }

    /**
     * Created with the no-argument constructor, so it is bound to the looper of the thread that
     * builds the dialog. The worker's sendEmptyMessage(1) calls therefore run updateProgressView
     * on that thread.
     */
    public Handler progressHandler = new Handler() {
        @Override
        public void dispatchMessage(@NonNull Message msg) {
            super.dispatchMessage(msg);
            // The message carries no data; the view reads the shared counters directly.
            if (msg.what == 1) {
                updateProgressView();
            }
        }
    };

    private void runDownload() {
        downloadTxtData();
    }

    public final void downloadTxtData() {
        if (txtBean != null) {
            // One step for each of the five index files before the item count is known
            maxProgress = 5;

            // The appended millisecond time makes each request URL differ from any earlier one.
            String version_url = txtBean.getVersion() + "" + "?" + System.currentTimeMillis();
            // Paths are built by plain concatenation, so AppPaths.rootDir has to end with a
            // separator.
            String version_parent = AppPaths.rootDir;
            String version_filename = "version.txt";
            ApiRequests.downloadFile(version_url, version_parent, version_filename);
            // The return value of downloadFile is not checked. Success is judged only by whether
            // the saved file reads back as a non-empty string.
            String jsonVersion = FileIOUtils.readFile2String(version_parent + version_filename);
            if (!TextUtils.isEmpty(jsonVersion)) {
                OffDataRootPathBean offDataRootPathBean = null;
                try {
                    offDataRootPathBean = GsonUtils.fromJson(jsonVersion, new TypeToken<OffDataRootPathBean>() { }.getType());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // version.txt supplies the base paths for every later rewrite, so without it the
                // import stops before any further download.
                if (offDataRootPathBean == null) {
                    dismiss();
                    return;
                }
                // Icons and detail icons are rewritten with ossPath and svg, product files with
                // ossPath and plt.
                String ossPath = offDataRootPathBean.getOssPath();
                String svg = offDataRootPathBean.getSvgPath();
                String plt = offDataRootPathBean.getPltPath();
                // First of five steps against the provisional maximum of 5; after the five index
                // files the bar reads 5/5.
                progress++;
                progressHandler.sendEmptyMessage(1);

                Gson gson = new Gson();
                String one_url = txtBean.getOne() + "" + "?" + System.currentTimeMillis();
                String one_parent = version_parent;
                String one_filename = "one.txt";
                ApiRequests.downloadFile(one_url, one_parent, one_filename);
                String jsonOne = FileIOUtils.readFile2String(one_parent + one_filename);
                List<TypeItemBean> oneList = null;
                // A parse failure dismisses the dialog before any table is touched. An empty file
                // leaves the list null, so it adds nothing to the count and nothing is inserted.
                try {
                    oneList = gson.fromJson(jsonOne, new TypeToken<List<TypeItemBean>>() { }.getType());
                } catch (Exception e) {
                    e.printStackTrace();
                    dismiss();
                    return;
                }
                progress++;
                progressHandler.sendEmptyMessage(1);

                String two_url = txtBean.getTwo() + "?" + System.currentTimeMillis();
                String two_parent = AppPaths.rootDir;
                String two_filename = "two.txt";
                ApiRequests.downloadFile(two_url, two_parent, two_filename);
                String jsonTwo = FileIOUtils.readFile2String(two_parent + two_filename);
                List<TypeItemBean> twoList = null;
                try {
                    twoList = gson.fromJson(jsonTwo, new TypeToken<List<TypeItemBean>>() { }.getType());
                } catch (Exception e) {
                    e.printStackTrace();
                    dismiss();
                    return;
                }
                progress++;
                progressHandler.sendEmptyMessage(1);

                String three_url = txtBean.getThree() + "?" + System.currentTimeMillis();
                String three_parent = AppPaths.rootDir;
                String three_filename = "three.txt";
                ApiRequests.downloadFile(three_url, three_parent, three_filename);
                String jsonThree = FileIOUtils.readFile2String(three_parent + three_filename);
                List<TypeItemBean> threeList = null;
                try {
                    threeList = gson.fromJson(jsonThree, new TypeToken<List<TypeItemBean>>() { }.getType());
                } catch (Exception e) {
                    e.printStackTrace();
                    dismiss();
                    return;
                }
                progress++;
                progressHandler.sendEmptyMessage(1);

                String product_url = txtBean.getProduct() + "?" + System.currentTimeMillis();
                String product_parent = AppPaths.rootDir;
                String product_filename = "product.txt";
                ApiRequests.downloadFile(product_url, product_parent, product_filename);
                String jsonProduct = FileIOUtils.readFile2String(product_parent + product_filename);
                List<PartListBean> productList = null;
                try {
                    productList = gson.fromJson(jsonProduct, new TypeToken<List<PartListBean>>() { }.getType());
                } catch (Exception e) {
                    e.printStackTrace();
                    dismiss();
                    return;
                }
                progress++;
                progressHandler.sendEmptyMessage(1);

                // Switches the bar from file steps to item steps. Example: 3 level-one items, 4
                // level-two, no level-three list and 10 products give a maximum of 17; after the
                // third level-one item the view shows 3/17 and 17.65%.
                maxProgress = 0;
                progress = 0;
                if (oneList != null) {
                    maxProgress += oneList.size();
                }
                if (twoList != null) {
                    maxProgress += twoList.size();
                }
                if (threeList != null) {
                    maxProgress += threeList.size();
                }
                if (productList != null) {
                    maxProgress += productList.size();
                }

                // A dismissed dialog (another import took its place) leaves the tables to that one.
                if (Thread.currentThread() != downloadThread) {
                    return;
                }
                // From here the method has no early return. The type table is cleared once and
                // refilled from all three levels, then the part table is cleared and refilled the
                // same way.
                TypeItemCache.deleteAllTypeItems();
                if (oneList != null && oneList.size() > 0) {
                    for (int i = 0; i < oneList.size(); i++) {
                        MApp.isNetworkReady = true;
                        TypeItemBean one = oneList.get(i);
                        if (!TextUtils.isEmpty(one.getIconCn())) {
                            // Only non-empty icon fields are rewritten; empty ones are stored as
                            // they came.
                            one.setIconCn(PrefixHelper.prefixByContent(one.getIconCn(), ossPath, svg));
                        }
                        if (!TextUtils.isEmpty(one.getIconH())) {
                            one.setIconH(PrefixHelper.prefixByContent(one.getIconH(), ossPath, svg));
                        }
                        progress++;
                        progressHandler.sendEmptyMessage(1);
                    }
                    // Each level is inserted as one batch after its loop, so its per-item progress
                    // ticks all come before the write.
                    TypeItemCache.insertTypeItems(oneList);
                }
                if (twoList != null && twoList.size() > 0) {
                    for (int i = 0; i < twoList.size(); i++) {
                        TypeItemBean two = twoList.get(i);
                        // Level-two rows take their parent id from their level-one id as a string,
                        // and level-three rows take theirs from their level-two id. This links the
                        // three levels into one tree within the table. Level-three icons are
                        // stored without rewriting.
                        two.setParentId("" + two.getCategoryOneId());
                        if (!TextUtils.isEmpty(two.getIconCn())) {
                            two.setIconCn(PrefixHelper.prefixByContent(two.getIconCn(), ossPath, svg));
                        }
                        progress++;
                        progressHandler.sendEmptyMessage(1);
                    }
                    TypeItemCache.insertTypeItems(twoList);
                }
                if (threeList != null && threeList.size() > 0) {
                    for (int i = 0; i < threeList.size(); i++) {
                        TypeItemBean three = threeList.get(i);
                        three.setParentId("" + three.getCategoryTwoId());
                        progress++;
                        progressHandler.sendEmptyMessage(1);
                    }
                    TypeItemCache.insertTypeItems(threeList);
                }
                // Parts are cleared even when the product list is null or empty, which leaves the
                // part table empty.
                PartListCache.deleteAllParts();
                if (productList != null && productList.size() > 0) {
                    for (int i = 0; i < productList.size(); i++) {
                        PartListBean product = productList.get(i);
                        if (!TextUtils.isEmpty(product.getDetailIcon())) {
                            product.setDetailIcon(PrefixHelper.prefixByContent(product.getDetailIcon(), ossPath, svg));
                        }
                        if (!TextUtils.isEmpty(product.getFile())) {
                            // The cutting file uses the plt base, while the detail icon uses the
                            // svg base.
                            product.setFile(PrefixHelper.prefixByContent(product.getFile(), ossPath, plt));
                        }
                        progress++;
                        progressHandler.sendEmptyMessage(1);
                    }
                    PartListCache.insertParts(productList);
                }
                // Saved only after all tables are written, so the stored data time matches the
                // catalogue just imported.
                KeyValueStore.getInstance().putString("data_time", txtBean.getVersionDateTime());
                // Subscribers to this string are told to reload from the database.
                EventBus.getDefault().post("classifyDBData");
                ToastUtils.showShort(R.string.str_download_success);
                // Called on the worker, which passes the thread check in dismiss because it is
                // still the current import.
                dismiss();
            } else {
                // An empty or unreadable version.txt ends the import with nothing changed.
                dismiss();
            }
        }
    }

    public final void updateProgressView() {
        // The binding is null once the views are gone, and a message arriving then is ignored.
        if (getBinding() != null) {
            getBinding().progressBar.setMax(maxProgress);
            getBinding().progressBar.setProgress(progress);
            getBinding().tvCount.setText(progress + "/" + maxProgress);
            NumberFormat format = NumberFormat.getPercentInstance();
            format.setMinimumFractionDigits(2);
            // A ratio from 0 to 1. The percent format multiplies it by 100 and keeps at least two
            // decimals, so 5 of 5 shows 100.00%.
            double p = (double)progress / (double)maxProgress;
            getBinding().tvPercent.setText(format.format(p));
        }
    }

    public void setTxtBean(OffDataTxtBean txtBean) {
        this.txtBean = txtBean;
    }
}
