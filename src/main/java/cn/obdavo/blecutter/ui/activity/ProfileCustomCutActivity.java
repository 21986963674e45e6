/*
 * Screen for editing a cut profile. It loads a profile file into the edit view, then lets the user
 * add outlines from two sources: text turned into glyph paths from a chosen font file, or paths
 * from an imported file picked in the add dialog. A "Custom" event renders every path in the edit
 * view to a bitmap and saves it as a PNG under tempCustom, and a ProfileDotsTask follows on
 * success; finishWithSavePath returns the saved path to the caller. Each dialog is held through a
 * WeakReference, and the font list fetched at start is cached in frontsList for the font picker.
 */
package cn.obdavo.blecutter.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.R;
import cn.obdavo.blecutter.base.BaseDataBindingActivity;
import cn.obdavo.blecutter.data.bean.FrontsBean;
import cn.obdavo.blecutter.data.bean.event.MessageEvent;
import cn.obdavo.blecutter.data.net.ApiRequests;
import cn.obdavo.blecutter.databinding.LayoutActivityProfileCustomCutBinding;
import cn.obdavo.blecutter.ui.dialog.CustomCutInputDialog;
import cn.obdavo.blecutter.ui.dialog.CustomDialog;
import cn.obdavo.blecutter.ui.dialog.FrontSelectAndDownloadDialog;
import cn.obdavo.blecutter.ui.dialog.ProfileCustomAddDialog;
import cn.obdavo.blecutter.ui.dialog.ProfileCustomDialog;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.cut.androidfreetype.PathExtractor;

import app.util2.ThrottleUtils;
import app.util2.KeyValueStore;
import app.util2.DebouncedClickListener;
import app.util2.PltUtil;
import app.util2.LoadingManager;
import app.util2.ThemeUtils;

import config.AppPaths;

import image.BitmapUtils;

import app.cutter.DotsToBitmapTask;
import app.cutter.ProfileDotsTask;
import app.cutter.ProfileLoadTask;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

public class ProfileCustomCutActivity extends BaseDataBindingActivity<LayoutActivityProfileCustomCutBinding> implements View.OnClickListener {
    public WeakReference<ProfileCustomDialog> profileCustomDialog;
    public WeakReference<CustomDialog> customDialog;
    public WeakReference<CustomCutInputDialog> cutInputDialog;
    public WeakReference<FrontSelectAndDownloadDialog> frontSelectDialog;
    public MutableLiveData<List<FrontsBean>> frontsLiveData = new MutableLiveData<>();
    public List<FrontsBean> frontsList;
    public String productId;
    public String currentFileName;
    public ProfileLoadTask loadTask;
    public ProfileLoadTask importTask;
    public WeakReference<ProfileCustomAddDialog> profileAddDialog;
    public String imagePath;
    public boolean isCustomCut;
    public String oneId;

    /**
     * The category id is stored under "imagePath" and the type under "currentFileName";
     * initIntentAndListeners reads them back under those keys. The screen is opened for a result
     * with request code 1.
     */
    public static void start(Activity activity, String productId, String cateId, String type, String oneId, boolean customCut) {
        Intent intent = new Intent(activity, ProfileCustomCutActivity.class);
        intent.putExtra("productId", productId);
        intent.putExtra("imagePath", cateId);
        intent.putExtra("currentFileName", type);
        intent.putExtra("oneId", oneId);
        intent.putExtra("isCustomCut", customCut);
        activity.startActivityForResult(intent, 1);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_activity_profile_custom_cut;
    }

    @Override
    public void initData() {
        // Has to run before the load task is built, because it fills currentFileName and
        // isCustomCut, which the task takes.
        initIntentAndListeners();

        // loadCache is a field initializer, so it already exists here. The third argument is the
        // inverse of isCustomCut.
        loadTask = new ProfileLoadTask(this, loadCache,!isCustomCut);
        loadTask.execute(currentFileName);

        // Keeps only the most recent list; showFrontSelectDialog refuses to open until this has
        // set a non-null value.
        frontsLiveData.observe(this, new Observer<List<FrontsBean>>() {
            @Override
            public void onChanged(List<FrontsBean> frontsBeans) {
                frontsList = frontsBeans;
            }
        });
        ApiRequests.getFronts(frontsLiveData);

        // Both flags default to "Y", so a button is hidden only when "N" is stored explicitly. The
        // shared divider goes if either button is hidden.
        if ("N".equals(KeyValueStore.getInstance().getString("fontLogo", "Y"))) {
            getBinding().fontLogoButton.setVisibility(View.GONE);
            getBinding().fontDivider.setVisibility(View.GONE);
        }
        if ("N".equals(KeyValueStore.getInstance().getString("fontList", "Y"))) {
            getBinding().fontListButton.setVisibility(View.GONE);
            getBinding().fontDivider.setVisibility(View.GONE);
        }

    }

    /**
     * Scratch state for extractPaths. currentPaths holds one character's outlines, cutPaths
     * gathers them across the whole string, and both are emptied again before extractPaths
     * returns.
     */
    public PathExtractor pathExtractor;
    public ArrayList<ArrayList<String>> cutPaths = new ArrayList<>();
    public ArrayList<ArrayList<String>> currentPaths = new ArrayList<>();
    public Path path = new Path();
    public RectF bounds = new RectF();
    public PathExtractor.Metrics metrics = new PathExtractor.Metrics();

    /**
     * Turns a string into outline paths using the font at path. Each point is an "x,y" string,
     * divided by 10 to undo the text size. Characters are placed one after another along x when
     * horizontal is true, otherwise along y. The combined outline is mirrored left to right,
     * shifted so its top sits at 0, and added to the edit view with its width and height. An empty
     * string runs no iterations, leaves result false and adds nothing.
     */
    public final void extractPaths(boolean horizontal, String path, String str) {

        pathExtractor = new PathExtractor(path);
        pathExtractor.setTextSize(10);
        pathExtractor.getMetrics(metrics);

        boolean result = false;
        float width = 0;
        float height = 0;
        float lastW = 0;
        float lastH = 0;
        for (int j = 0; j < str.length(); j++) {
            // Called with the suffix starting at index j for every j. When extraction fails, the
            // previous character's advance is added again, so a gap of the same size stays in the
            // layout.
            result = pathExtractor.extractPath(str.substring(j), this.path, bounds, currentPaths);
            if (!result) {
                width += lastW;
                height += lastH;
                continue;
            }
            float widthMax = 0;
            float heightMax = 0;
            float heightMin = 0;
            float widthMin = 0;
            for (int i = 0; i < currentPaths.size(); i++) {
                ArrayList<String> currentPath = currentPaths.get(i);
                for (int i1 = 0; i1 < currentPath.size(); i1++) {
                    String s = currentPath.get(i1);
                    String[] split = s.split(",");
                    float v = Float.parseFloat(split[0]) / 10;
                    float v1 = Float.parseFloat(split[1]) / 10;

                    // Only the very first point of the first character seeds the minima. For later
                    // characters they start at 0, and the maxima always start at 0.
                    if (j == 0 && i == 0 && i1 == 0) {
                        widthMin = v;
                        heightMin = v1;
                    }

                    widthMax = Math.max(v, widthMax);
                    widthMin = Math.min(v, widthMin);
                    heightMax = Math.max(v1, heightMax);
                    heightMin = Math.min(v1, heightMin);

                    //按排列方向叠加前面字符的偏移
                    if (horizontal){
                        // width and height here are the sums of the advances of all earlier
                        // characters. For example, a first glyph whose x reaches 6 gives an
                        // advance of 6 + 5 = 11, so every x of the second glyph is shifted by 11.
                        v += width;
                    }else {
                        v1 += height;
                    }

                    currentPath.set(i1, String.valueOf(v) + "," + String.valueOf(v1));
                }
            }
            // The horizontal advance uses only the maximum x, but the vertical advance uses the
            // full height span; both add a gap of 5.
            lastW = widthMax + 5;
            width += lastW;
            lastH = heightMax - heightMin + 5;
            height += lastH;

            // In vertical mode each character is also lifted by its own heightMin. This runs after
            // the cumulative offset has already been added to the stored points.
            if(!horizontal){
                for (int i = 0; i < currentPaths.size(); i++) {
                    ArrayList<String> currentPath = currentPaths.get(i);
                    for (int i1 = 0; i1 < currentPath.size(); i1++) {
                        String s = currentPath.get(i1);
                        String[] split = s.split(",");
                        float v = Float.parseFloat(split[0]);
                        float v1 = Float.parseFloat(split[1]);
                        v1 -= heightMin;
                        currentPath.set(i1, String.valueOf(v) + "," + String.valueOf(v1));
                    }

                }
            }


            cutPaths.addAll(currentPaths);
            currentPaths.clear();
        }
        // result still holds the outcome for the last character, so if the final extraction fails
        // nothing is added, even when earlier characters succeeded.
        if (result) {
            float paramsWidth = 0;
            float paramsWidthMin = 0;
            float paramsHeightMax = 0;
            float paramsHeightMin = 0;
            for (int i = 0; i < cutPaths.size(); i++) {
                ArrayList<String> currentPath = cutPaths.get(i);
                for (int i1 = 0; i1 < currentPath.size(); i1++) {
                    String s = currentPath.get(i1);
                    String[] split = s.split(",");
                    float v = Float.parseFloat(split[0]);
                    float v1 = Float.parseFloat(split[1]);
                    if (i == 0&&i1 == 0){
                        paramsWidthMin = v;
                        paramsHeightMin = v1;
                    }
                    paramsWidthMin = Math.min(v, paramsWidthMin);
                    paramsWidth = Math.max(v, paramsWidth);
                    paramsHeightMin = Math.min(v1, paramsHeightMin);
                    paramsHeightMax = Math.max(v1, paramsHeightMax);
                }
            }
            float w = paramsWidth-paramsWidthMin;
            float h = paramsHeightMax-paramsHeightMin;
            ArrayList<ArrayList<String>> lastCutPaths = new ArrayList<>();
            for (int i = 0; i < cutPaths.size(); i++) {
                ArrayList<String> currentPath = new ArrayList<>();
                lastCutPaths.add(currentPath);
                ArrayList<String> cutPath = cutPaths.get(i);
                for (int i1 = 0; i1 < cutPath.size(); i1++) {
                    String s = cutPath.get(i1);
                    String[] split = s.split(",");
                    float v = Float.parseFloat(split[0]);
                    float v1 = Float.parseFloat(split[1]);
                    //水平镜像，并使顶部对齐到0
                    v = paramsWidth-v;
                    v1 -= paramsHeightMin;
                    currentPath.add(String.valueOf(v) + "," + String.valueOf(v1));
                }
            }
            getBinding().profileEditView.addPathItem(lastCutPaths, w, h);
        }
        // Emptied whatever the outcome, so the next call does not inherit outlines from this one.
        cutPaths.clear();
        LogUtils.e("result:" + result);
    }

    /**
     * Result code 0 carries the saved path back to the caller. An empty path only shows a failure
     * toast and keeps the screen open. The loading indicator is dismissed in both cases.
     */
    public void finishWithSavePath(String savePath) {
        LogUtils.v("----" + savePath);
        if (!TextUtils.isEmpty(savePath)) {
            Intent intent = new Intent();
            intent.putExtra("savePath", savePath);
            setResult(0, intent);

            finish();
        } else {
            ToastUtils.showLong(getString(R.string.cut_failed));
        }
        LoadingManager.getInstance().dismiss();
    }

    /**
     * Passes a finished render to the add dialog only while that dialog is still reachable;
     * otherwise the task is dropped.
     */
    public void dispatchBitmaps(DotsToBitmapTask task) {
        LogUtils.v("DotsToBitmapTask:" + "10");

        if (profileAddDialog != null && profileAddDialog.get() != null) {
            profileAddDialog.get().loadBitmaps(task);
        }
    }

    /**
     * Separate caches: loadCache goes with the profile loaded at start and with ProfileDotsTask,
     * while importCache is used only for files imported through onActivityResult.
     */
    public PltUtil loadCache = new PltUtil();
    public PltUtil importCache = new PltUtil();

    public void initIntentAndListeners() {
        productId = getIntent().getStringExtra("productId");
        currentFileName = getIntent().getStringExtra("currentFileName");
        imagePath = getIntent().getStringExtra("imagePath");
        oneId = getIntent().getStringExtra("oneId");
        isCustomCut = getIntent().getBooleanExtra("isCustomCut", false);
        getBinding().fontLogoButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                MApp.getInstance().snapFloat();
                CustomFilmActivity.start(ProfileCustomCutActivity.this);
            }
        });
        getBinding().fontListButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                MApp.getInstance().snapFloat();
                showCutInputDialog();
            }
        });
    }

    /**
     * Renders every path in the edit view at scale 2. The tempCustom directory is created first
     * because saveCutBitmap writes its PNG there.
     */
    public final void startCustomCut() {
        LoadingManager.getInstance().showLoading(this, getString(R.string.processing));
        FileUtils.createOrExistsDir(AppPaths.rootDir+"tempCustom/");
        DotsToBitmapTask dotsToBitmapTask = new DotsToBitmapTask(this, getBinding().profileEditView.getAllPaths(false), 2f, true);
        dotsToBitmapTask.execute("");
    }

    public void saveCutBitmap(DotsToBitmapTask task) {
        String name;
        // A custom cut uses imagePath unchanged as the base name. Otherwise the extension is
        // stripped, so "/a/logo.plt" is saved as tempCustom/logo.png.
        if (isCustomCut) {
            name = imagePath;
        }else {
            name = FileUtils.getFileNameNoExtension(imagePath);
        }
        String s = AppPaths.rootDir+"tempCustom/" + name + ".png";
        // Any existing file with that name is deleted first, so each cut replaces the previous
        // output.
        if (FileUtils.isFileExists(s)) {
            FileUtils.delete(s);
        }
        // The rendered bitmap is recycled after saving, so it cannot be used once this method
        // returns. If it is null, the loading indicator is dismissed and the cut is reported as
        // failed.
        Bitmap bitmap = task.getBitmap(0);
        if (bitmap != null) {
            boolean result;
            // A non-empty oneId must be numeric, because Long.parseLong throws on anything else.
            // For the two listed ids the bitmap is rotated by -90 with factor 0.5 before saving,
            // and that rotated copy is recycled separately.
            if (TextUtils.isEmpty(oneId)) {
                result = BitmapUtils.saveBitmap(bitmap, s);
            }else {
                if (3067762L == Long.parseLong(oneId)||2194020l == Long.parseLong(oneId)){
                    Bitmap bitmap1 = BitmapUtils.rotateBitmap(-90, 0.500f, bitmap);
                    result = BitmapUtils.saveBitmap(bitmap1, s);
                    ThemeUtils.recycleBitmap(bitmap1);
                }else {
                    result = BitmapUtils.saveBitmap(bitmap, s);
                }
            }
            ThemeUtils.recycleBitmap(bitmap);
            if (result) {
                // Needs loadTask, which initData always creates, for the original width and
                // height. It also passes the base paths, the current scale and the edited paths
                // from the edit view.
                ProfileDotsTask task1 = new ProfileDotsTask(this, loadCache, loadTask.width, loadTask.height, getBinding().profileEditView.getBaseConverterPaths(),getBinding().profileEditView.getmScale(), getBinding().profileEditView.getEditedPaths(true));
                task1.execute("");
            } else {
                LoadingManager.getInstance().dismiss();
                ToastUtils.showLong(getString(R.string.cut_failed));
            }
        } else {
            LoadingManager.getInstance().dismiss();
            ToastUtils.showLong(getString(R.string.cut_failed));
        }
    }

    /**
     * If a live dialog exists, it is dismissed and then shown again, keeping the listener it was
     * created with. Confirming turns the entered text into paths, and cancelling opens the font
     * picker.
     */
    public final void showCutInputDialog() {
        CustomCutInputDialog dialog = cutInputDialog != null ? cutInputDialog.get() : null;
        if (dialog != null) {
            dialog.dismiss();
        } else {
            dialog = new CustomCutInputDialog();
            cutInputDialog = new WeakReference<>(dialog);
            dialog.setListener(new CustomCutInputDialog.CutInputListener() {
                @Override
                public void onConfirm(boolean horizontal, String path, String str) {
                    extractPaths(horizontal, path, str);
                }

                @Override
                public void onCancel() {
                    showFrontSelectDialog();
                }
            });
        }
        dialog.show(getSupportFragmentManager(), "cutInputDialog");
    }

    public final void showFrontSelectDialog() {
        // If the font list has not arrived yet, it is requested again and nothing opens; the user
        // has to trigger the picker again once the observer has stored the list.
        if (frontsList == null) {
            ApiRequests.getFronts(frontsLiveData);
            return;
        }
        FrontSelectAndDownloadDialog dialog = frontSelectDialog != null ? frontSelectDialog.get() : null;
        if (dialog != null) {
            dialog.dismiss();
        } else {
            dialog = new FrontSelectAndDownloadDialog();
            frontSelectDialog = new WeakReference<>(dialog);
            dialog.setListener(new FrontSelectAndDownloadDialog.OnFrontSelectedListener() {
                @Override
                public void onFrontSelected(FrontsBean fontsBean) {
                    // The chosen font is handed back to the text input dialog, whose path the
                    // later confirm passes to extractPaths.
                    cutInputDialog.get().setFrontsBean(fontsBean);
                }
            });
        }
        dialog.setRemoteFronts(frontsList);
        dialog.show(getSupportFragmentManager(), "frontSelectAndDownloadDialog");
    }

    public final void showProfileAddDialog(ArrayList<ArrayList<String>> data) {
        ProfileCustomAddDialog dialog = profileAddDialog != null ? profileAddDialog.get() : null;
        if (dialog != null) {
            dialog.dismiss();
        } else {
            dialog = new ProfileCustomAddDialog();
            profileAddDialog = new WeakReference<>(dialog);
            dialog.setListener(new ProfileCustomAddDialog.SelectionListener() {
                @Override
                public void onConfirm(List<Integer> selectedIndices, ArrayList<ArrayList<String>> list) {
                    float paramsWidth = 0;
                    float paramsWidthMin = 0;
                    float paramsHeightMax = 0;
                    float paramsHeightMin = 0;
                    for (int i = 0; i < list.size(); i++) {
                        ArrayList<String> currentPath = list.get(i);
                        for (int i1 = 0; i1 < currentPath.size(); i1++) {
                            String s = currentPath.get(i1);
                            String[] split = s.split(",");
                            float v = Float.parseFloat(split[0]);
                            float v1 = Float.parseFloat(split[1]);
                            if (i == 0&&i1 == 0){
                                paramsWidthMin = v;
                                paramsHeightMin = v1;
                            }
                            paramsWidthMin = Math.min(v, paramsWidthMin);
                            paramsWidth = Math.max(v, paramsWidth);
                            paramsHeightMin = Math.min(v1, paramsHeightMin);
                            paramsHeightMax = Math.max(v1, paramsHeightMax);
                        }
                    }
                    float w = paramsWidth-paramsWidthMin;
                    float h = paramsHeightMax-paramsHeightMin;
                    LogUtils.e("qaz widthMax=",paramsWidth);
                    LogUtils.e("qaz widthMin=",paramsWidthMin);
                    LogUtils.e("qaz heightMax=",paramsHeightMax);
                    LogUtils.e("qaz heightMin=",paramsHeightMin);
                    ArrayList<ArrayList<String>> lastCutPaths = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        ArrayList<String> currentPath = new ArrayList<>();
                        lastCutPaths.add(currentPath);
                        ArrayList<String> cutPath = list.get(i);
                        for (int i1 = 0; i1 < cutPath.size(); i1++) {
                            String s = cutPath.get(i1);
                            String[] split = s.split(",");
                            float v = Float.parseFloat(split[0]);
                            float v1 = Float.parseFloat(split[1]);
                            v -= paramsWidthMin;
                            v1 -= paramsHeightMin;
                            currentPath.add(String.valueOf(v) + "," + String.valueOf(v1));
                        }
                    }
                    getBinding().profileEditView.addPathItem(lastCutPaths, w, h);
                }

                @Override
                public void onCancel() {

                }
            });
        }

        dialog.show(getSupportFragmentManager(), "profileCustomAddDialog");
        // Preview rendering starts right after the dialog is shown; the rendered task reaches the
        // dialog through dispatchBitmaps.
        generateDotsBitmap(data);
    }

    /**
     * After an import, the add dialog is opened with the imported lines. Without one, the edit
     * view is reset to the lines of the originally loaded profile at scale 1.2.
     */
    public void reloadAddDialog() {
        if (importTask != null) {
            showProfileAddDialog(importTask.getLines());
        } else {
            ArrayList<ArrayList<String>> lines = loadTask.getLines();

            getBinding().profileEditView.setConverterPaths(lines, loadTask.width, loadTask.height, 1.2f);
        }
    }

    public final void generateDotsBitmap(ArrayList<ArrayList<String>> data) {

        if (profileAddDialog != null || profileAddDialog.get() != null) {
            profileAddDialog.get().setData(data,true);
        }

        LogUtils.v("DotsToBitmapTask:" + "0");
        // Renders the previews at scale 0.2 with the last flag false, whereas the full cut uses
        // scale 2 and true.
        DotsToBitmapTask task = new DotsToBitmapTask(this, data, 0.2f, false);
        task.execute("");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100 with result code 0 is handled. A missing intent is ignored, and an
        // empty "filePath" shows an import failure toast.
        if (requestCode == 100 && resultCode == 0) {
            if (data == null) {
                return;
            }
            String filePath = data.getStringExtra("filePath");
            LogUtils.e("filePath:" + filePath);
            if (!TextUtils.isEmpty(filePath)) {
                // Uses importCache so the import does not share cache state with the originally
                // loaded profile.
                importTask = new ProfileLoadTask(this, importCache);
                importTask.execute(filePath);
            } else {
                ToastUtils.showLong(R.string.import_failed);
            }
        }
    }

    /**
     * Back never leaves the screen directly; it asks for confirmation first. The listener is set
     * again on each press, and confirming finishes without setting a result.
     */
    @Override
    public void onBackPressed() {
        CustomDialog dialog = customDialog != null ? customDialog.get() : null;
        if (dialog != null) {
            dialog.dismiss();
        } else {
            dialog = new CustomDialog();
            customDialog = new WeakReference<>(dialog);
        }
        dialog.setListener(new CustomDialog.DialogListener() {
            @Override
            public void onConfirm() {
                finish();
            }

            @Override
            public void onCancel() {

            }
        });
        dialog.setContent(getString(R.string.give_up_edit));
        dialog.show(getSupportFragmentManager(), "customBackDialog");
    }


    @Override
    public void onClick(View v) {
        // Clicks less than a second apart are ignored, and a click that passes does nothing
        // further.
        if (!ThrottleUtils.isOneSecondPassed()) {
            return;
        }
        v.getId();
    }

    @Override
    public void onDestroy() {
        // The edit view's bitmaps are released first. Dialogs are closed with
        // dismissAllowingStateLoss because the activity state may already be saved by this point.
        getBinding().profileEditView.recycleBitmaps();
        if (profileCustomDialog != null && profileCustomDialog.get() != null) {
            profileCustomDialog.get().dismissAllowingStateLoss();
        }
        if (customDialog != null && customDialog.get() != null) {
            customDialog.get().dismissAllowingStateLoss();
        }
        if (cutInputDialog != null && cutInputDialog.get() != null) {
            cutInputDialog.get().dismissAllowingStateLoss();
        }
        if (frontSelectDialog != null && frontSelectDialog.get() != null) {
            frontSelectDialog.get().dismissAllowingStateLoss();
        }
        ToastUtils.cancel();
        super.onDestroy();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
         // "Custom" starts the save flow and then is also passed to the superclass. "back" goes
         // through the same confirmation as the hardware key and returns early, so the superclass
         // never sees it.
         if (event.getEvent() == "Custom") {
             startCustomCut();
        }  else if (event.getEvent() == "back") {
            onBackPressed();
            return;
        }
        super.onEvent(event);

    }


}
