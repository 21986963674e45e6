/*
 * Applies an incremental catalogue update, already fetched into a DataUpdateBean, on an AsyncTask
 * while showing progress. Each type and part row in the update is either removed from or merged
 * into the local tables. For merged rows, icon and cutting-file URLs are rewritten against the
 * bean's base paths. Their files are downloaded only when the URL differs from the stored one;
 * otherwise the stored local paths are reused. Level three is applied after levels one and two
 * because it looks up its level-two parent, and dismissing cancels the task before its next item.
 */
package cn.obdavo.blecutter.ui.dialog;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.R;
import cn.obdavo.blecutter.base.BaseDataBindingDialogFragment;
import cn.obdavo.blecutter.data.bean.DataUpdateBean;
import cn.obdavo.blecutter.data.bean.dbBean.PartListBean;
import cn.obdavo.blecutter.data.bean.dbBean.TypeItemBean;
import cn.obdavo.blecutter.data.net.ApiRequests;
import cn.obdavo.blecutter.databinding.LayoutDialogDataUpdateProgressBinding;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;

import app.util2.PrefixHelper;
import app.util2.KeyValueStore;

import config.AppPaths;

import java.text.NumberFormat;
import java.util.List;

import db.PartListCache;
import db.TypeItemCache;

public class DataUpdateProgressDialog extends BaseDataBindingDialogFragment<LayoutDialogDataUpdateProgressBinding> {
    /**
     * Set through setUpdateBean before the views are set up. All four lists and each item's
     * isDeleted must be non-null, because the task calls size and equals on them without checks.
     */
    public DataUpdateBean updateBean;

    /**
     * The sum of the four list sizes, written by the task before the first item.
     */
    public int maxProgress;
    public int progress = 0;

    /**
     * Kept so dismiss can cancel it and the loops can poll isCancelled.
     */
    public UpdateTask updateTask;

    @Override
    public int getLayoutId() {
        return R.layout.layout_dialog_data_update_progress;
    }

    @Override
    public void dismiss() {
        // The background task also calls this when it finishes, also after the screen has saved
        // its state. cancel(true) interrupts the worker, and the loops check isCancelled before
        // each item.
        super.dismissAllowingStateLoss();
        // Null when dismissed before the views were set up.
        if (updateTask != null) {
            updateTask.cancel(true);
        }
        progressHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void setupViews() {
        getDialog().setCanceledOnTouchOutside(false);
        // execute queues the task on AsyncTask's default serial executor, so it runs after any
        // other task started with execute.
        updateTask = new UpdateTask();
        updateTask.execute();
    }

    /**
     * Bound to the looper of the thread that builds the dialog, so the task's sendEmptyMessage(1)
     * calls run updateProgressView there.
     */
    public Handler progressHandler = new Handler() {
        @Override
        public void dispatchMessage(@NonNull Message msg) {
            super.dispatchMessage(msg);
            if (msg.what == 1) {
                updateProgressView();
            }
        }
    };

    /**
     * An inner class, so it can reach the dialog's fields; it only runs runTaskInBackground off
     * the main thread.
     */
    public class UpdateTask extends AsyncTask<Object, Object, Object> {
        @Override
        public Object doInBackground(Object... params) {
            return runTaskInBackground();
        }
    }

    public final Object runTaskInBackground() {
        // A null bean makes the task end at once without dismissing the dialog.
        DataUpdateBean dataUpdateBean = updateBean;
        if (dataUpdateBean != null) {
            List<TypeItemBean> oneList = dataUpdateBean.getOneList();
            List<TypeItemBean> twoList = dataUpdateBean.getTwoList();
            List<TypeItemBean> threeList = dataUpdateBean.getThreeList();
            List<PartListBean> productList = dataUpdateBean.getProductList();
            // Example: 2 level-one items, 3 level-two, 5 level-three and 10 products give 20, and
            // the view reaches 20/20 after the last product.
            maxProgress = oneList.size() + twoList.size() + threeList.size() + productList.size();
            progress = 0;

            // The size checks only skip the loops; an empty list adds 0 to the maximum.
            if (oneList.size() > 0) {
                for (int i = 0; i < oneList.size(); i++) {
                    // Checked before each item, so a cancel takes effect between items. Rows
                    // already applied stay, and neither the success toast nor the data time is
                    // saved.
                    if (updateTask.isCancelled()) {
                        return null;
                    }
                    MApp.isNetworkReady = true;
                    TypeItemBean one = oneList.get(i);
                    // Only the value n keeps the row; any other value deletes it by id.
                    if (one.isDeleted.equals("n")) {
                        one.setIconCn(PrefixHelper.prefixByContent(one.getIconCn(), dataUpdateBean.getOssPath(), dataUpdateBean.getSvgPath()));
                        one.setIconH(PrefixHelper.prefixByContent(one.getIconH(), dataUpdateBean.getOssPath(), dataUpdateBean.getSvgPath()));
                        // Existing rows are matched by id so the stored icon URLs and local paths
                        // can be compared.
                        TypeItemBean findOne = TypeItemCache.findTypeItemById(one.getId());
                        if (findOne != null) {
                            // A changed URL triggers a new download. On success the new path
                            // replaces the old one and the old file is deleted. If the download
                            // fails, the old file stays on disk and the stored path is not carried
                            // over.
                            if (!one.getIconCn().equals(findOne.getIconCn())) {
                                String file = downloadFile(one.getIconCn());
                                if (!TextUtils.isEmpty(file)) {
                                    one.setIconCnPath(file);
                                    one.setIsIconCn(1);
                                    FileUtils.delete(findOne.getIconCnPath());
                                }
                            } else {
                                // An unchanged URL reuses the file already on disk and its
                                // downloaded flag, so nothing is fetched.
                                one.setIconCnPath(findOne.getIconCnPath());
                                one.setIsIconCn(findOne.getIsIconCn());
                            }
                            if (!one.getIconH().equals(findOne.getIconH())) {
                                String file = downloadFile(one.getIconH());
                                if (!TextUtils.isEmpty(file)) {
                                    one.setIconHPath(file);
                                    one.setIsIconH(1);
                                    FileUtils.delete(findOne.getIconHPath());
                                }
                            } else {
                                one.setIconHPath(findOne.getIconHPath());
                                one.setIsIconH(findOne.getIsIconH());
                            }
                            TypeItemCache.updateTypeItem(one, findOne);
                        } else {
                            // New rows download both icons. A failed download leaves that path and
                            // flag as they came in the update.
                            String file = downloadFile(one.getIconCn());
                            if (!TextUtils.isEmpty(file)) {
                                one.setIconCnPath(file);
                                one.setIsIconCn(1);
                            }
                            String file2 = downloadFile(one.getIconH());
                            if (!TextUtils.isEmpty(file2)) {
                                one.setIconHPath(file2);
                                one.setIsIconH(1);
                            }
                            TypeItemCache.insertTypeItem(one);
                        }
                    } else {
                        TypeItemCache.deleteTypeItemById(one.getId());
                    }
                    progress++;
                    progressHandler.sendEmptyMessage(1);
                }
            }
            if (twoList.size() > 0) {
                for (int i = 0; i < twoList.size(); i++) {
                    if (updateTask.isCancelled()) {
                        return null;
                    }
                    TypeItemBean two = twoList.get(i);
                    if (two.isDeleted.equals("n")) {
                        two.setIconCn(PrefixHelper.prefixByContent(two.getIconCn(), dataUpdateBean.getOssPath(), dataUpdateBean.getSvgPath()));
                        TypeItemBean findTwo = TypeItemCache.findTypeItemById(two.getId());
                        if (findTwo != null) {
                            if (!two.getIconCn().equals(findTwo.getIconCn())) {
                                String file = downloadFile(two.getIconCn());
                                if (!TextUtils.isEmpty(file)) {
                                    two.setIconCnPath(file);
                                    two.setIsIconCn(1);
                                    FileUtils.delete(findTwo.getIconCnPath());
                                }
                            } else {
                                two.setIconCnPath(findTwo.getIconCnPath());
                                two.setIsIconCn(findTwo.getIsIconCn());
                            }
                            // Level-two rows are linked to their level-one parent through the
                            // parent id, set on both the update and the insert paths.
                            two.setParentId("" + two.getCategoryOneId());
                            TypeItemCache.updateTypeItem(two, findTwo);
                        } else {
                            String file = downloadFile(two.getIconCn());
                            if (!TextUtils.isEmpty(file)) {
                                two.setIconCnPath(file);
                                two.setIsIconCn(1);
                            }
                            two.setParentId("" + two.getCategoryOneId());
                            TypeItemCache.insertTypeItem(two);
                        }
                    } else {
                        TypeItemCache.deleteTypeItemById(two.getId());
                    }
                    progress++;
                    progressHandler.sendEmptyMessage(1);
                }
            }
            // Runs after level two, so the level-two rows that level three looks up already
            // include this update.
            if (threeList.size() > 0) {
                for (int i = 0; i < threeList.size(); i++) {
                    if (updateTask.isCancelled()) {
                        return null;
                    }
                    TypeItemBean three = threeList.get(i);
                    if (three.isDeleted.equals("n")) {
                        three.setParentId("" + three.getCategoryTwoId());
                        // The found level-two row's English name is copied into the level-three
                        // row; when none is found, the name stays as it came.
                        TypeItemBean one = TypeItemCache.findTypeItemById(three.getCategoryTwoId());
                        if (one != null) {
                            three.setCategoryTwoName(one.getNameEn());
                        }
                        // Level-three rows have no files to fetch, so they are saved directly
                        // without comparing against a stored row.
                        TypeItemCache.saveTypeItem(three);
                    } else {
                        TypeItemCache.deleteTypeItemById(three.getId());
                    }
                    progress++;
                    progressHandler.sendEmptyMessage(1);
                }
            }
            if (productList.size() > 0) {
                for (int i = 0; i < productList.size(); i++) {
                    if (updateTask.isCancelled()) {
                        return null;
                    }
                    PartListBean product = productList.get(i);
                    if (product.isDeleted.equals("n")) {
                        product.setDetailIcon(PrefixHelper.prefixByContent(product.getDetailIcon(), dataUpdateBean.getOssPath(), dataUpdateBean.getSvgPath()));
                        // The cutting file is rewritten against the plt base, the detail icon
                        // against the svg base.
                        product.setFile(PrefixHelper.prefixByContent(product.getFile(), dataUpdateBean.getOssPath(), dataUpdateBean.getPltPath()));
                        // Parts are matched by part number for merging, while deletions go by id.
                        PartListBean findProduct = PartListCache.findPartByPartno(product.getPartno());
                        if (findProduct != null) {
                            // The detail icon's download is recorded in the icon path and icon
                            // flag fields.
                            if (!product.getDetailIcon().equals(findProduct.getDetailIcon())) {
                                String file = downloadFile(product.getDetailIcon());
                                if (!TextUtils.isEmpty(file)) {
                                    product.setIconPath(file);
                                    product.setIsIcon(1);
                                    FileUtils.delete(findProduct.getIconPath());
                                }
                            } else {
                                product.setIconPath(findProduct.getIconPath());
                                product.setIsIcon(findProduct.getIsIcon());
                            }
                            if (!product.getFile().equals(findProduct.getFile())) {
                                String file = downloadFile(product.getFile());
                                if (!TextUtils.isEmpty(file)) {
                                    product.setFilePath(file);
                                    product.setIsFile(1);
                                    FileUtils.delete(findProduct.getFilePath());
                                }
                            } else {
                                product.setFilePath(findProduct.getFilePath());
                                product.setIsFile(findProduct.getIsFile());
                            }
                            // Existing parts are written with savePart, new ones with insertPart.
                            PartListCache.savePart(product);
                        } else {
                            String file = downloadFile(product.getDetailIcon());
                            if (!TextUtils.isEmpty(file)) {
                                product.setIconPath(file);
                                product.setIsIcon(1);
                            }
                            String file2 = downloadFile(product.getFile());
                            if (!TextUtils.isEmpty(file2)) {
                                product.setFilePath(file2);
                                product.setIsFile(1);
                            }
                            PartListCache.insertPart(product);
                        }
                    } else {
                        PartListCache.deletePartById(product.getId());
                    }
                    progress++;
                    progressHandler.sendEmptyMessage(1);
                }
            }

            // Reached only when no cancel was seen, so the data time is saved only after every row
            // has been applied.
            ToastUtils.showShort(R.string.str_download_success);
            KeyValueStore.getInstance().putString("data_time", dataUpdateBean.getVersionDateTime());
            // Main lists the new catalogue when it shows again.
            MApp.needRefreshClassify = true;
            dismiss();
        }
        return null;
    }

    // Saves the file in a folder named after its extension; returns "" on failure
    public final String downloadFile(String url) {
        // Example: a URL ending in logo.svg is saved as rootDir + svg/logo.svg, and a plt file
        // goes into rootDir + plt/. A URL with no extension gives a parent of just /.
        String name = FileUtils.getFileName(url);
        String parent = FileUtils.getFileExtension(url) + "/";
        String basePath = AppPaths.rootDir;
        // The boolean result is the only success test, and an empty return makes the caller leave
        // that row's path and flag unchanged.
        boolean suc = ApiRequests.downloadFile(url, basePath + parent, name);
        if (suc) {
            LogUtils.d("download suc");
            return basePath + parent + name;
        } else {
            LogUtils.d("download err:" + url);
            return "";
        }
    }

    /**
     * Draws the bar, the count text and a two-decimal percentage of progress over maxProgress.
     */
    public final void updateProgressView() {
        if (getBinding() != null) {
            getBinding().progressBar.setMax(maxProgress);
            getBinding().progressBar.setProgress(progress);
            getBinding().tvCount.setText(progress + "/" + maxProgress);
            NumberFormat format = NumberFormat.getPercentInstance();
            format.setMinimumFractionDigits(2);
            // Example: 7 of 20 gives 0.35, shown as 35.00%.
            double p = (double)progress / (double)maxProgress;
            getBinding().tvPercent.setText(format.format(p));
        }
    }

    public void setUpdateBean(DataUpdateBean updateBean) {
        this.updateBean = updateBean;
    }
}
