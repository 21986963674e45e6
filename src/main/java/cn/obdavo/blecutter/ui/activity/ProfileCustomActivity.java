/*
 * Edits the contour lines of one loaded file and saves an edited copy under the prCustom
 * directory. The file name and ids come from the launching intent, and ProfileLoadTask reads the
 * file's lines. The lines are shown in ProfileEditView and as a horizontal list of thumbnails, one
 * bean per line. Tapping a row toggles its selection, and the selection is sent to the edit view
 * as index strings. Scale buttons, dialog-entered values and ProfileCustomEvent messages change
 * the selected lines, and each change re-renders thumbnails with DotsToBitmapTask. Export runs in
 * order: startExport renders a bitmap, saveExportBitmap writes it as a PNG and starts
 * ProfileDotsTask, and saveProfileText writes the text file and finishes with result code 1.
 */
package cn.obdavo.blecutter.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.R;
import cn.obdavo.blecutter.base.BaseDataBindingActivity;
import cn.obdavo.blecutter.data.bean.ProfileCustomBean;
import cn.obdavo.blecutter.data.bean.event.MessageEvent;
import cn.obdavo.blecutter.data.bean.event.ProfileCustomEvent;
import cn.obdavo.blecutter.databinding.LayoutActivityProfileCustomBinding;
import cn.obdavo.blecutter.ui.adapter.ProfileCustomAdapter;
import cn.obdavo.blecutter.ui.dialog.ProfileCustomDialog;
import cn.obdavo.blecutter.view.ProfileEditView;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import app.util2.LoadingManager;
import app.util2.PltUtil;
import app.util2.ThemeUtils;

import config.AppPaths;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.cutter.DotsToBitmapTask;
import app.cutter.ProfileDotsTask;
import app.cutter.ProfileLoadTask;

import image.BitmapUtils;

public class ProfileCustomActivity extends BaseDataBindingActivity<LayoutActivityProfileCustomBinding> implements View.OnClickListener {
    /**
     * The same list instance backs the adapter, so changes show after notifyDataSetChanged. A
     * bean's position here is the index sent to the edit view as its selection key and the index
     * used to remove lines from the task.
     */
    public List<ProfileCustomBean> profileList = new ArrayList<>();
    public ProfileCustomAdapter adapter;
    public String productId;
    public String currentFileName;
    public String oneId;

    /**
     * Kept after loading because removeItem, initProfileList and saveExportBitmap reuse its lines,
     * width and height.
     */
    public ProfileLoadTask task;

    /**
     * A weak reference, so the activity does not keep a closed dialog alive. The same instance is
     * reused while it is still reachable.
     */
    public WeakReference<ProfileCustomDialog> dialogRef;

    /**
     * True only when a theme exists and all four colour strings are non-empty. The mode buttons
     * then use the parsed theme colours instead of the built-in theme/cecece pair.
     */
    public boolean customColors = false;
    public String unselectedTextColor;
    public String unselectedBgColor;
    public String selectedTextColor;

    public String selectedBgColor;
    /**
     * The same callback object is given to both ProfileLoadTask and ProfileDotsTask.
     */
    public PltUtil taskCallback = new PltUtil();

    /**
     * Uses request code 1. The extra keys must match the ones readIntentAndTheme reads back.
     */
    public static void startForResult(Activity activity, String productId, String FileName, String OneId) {
        Intent intent = new Intent(activity, ProfileCustomActivity.class);
        intent.putExtra("productId", productId);
        intent.putExtra("currentFileName", FileName);
        intent.putExtra("oneId", OneId);
        activity.startActivityForResult(intent, 1);
    }

    @Override
    public void loadData() {
        readIntentAndTheme();
        setupRecyclerView();
        task=new ProfileLoadTask(this,taskCallback);
        task.execute(new String[]{currentFileName});


    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_activity_profile_custom;
    }

    /**
     * Lays the thumbnails out horizontally, with row taps and delete-icon taps sent to separate
     * handlers.
     */
    public final void setupRecyclerView() {
        getBinding().recyclerView.setLayoutManager(
                new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        adapter = new ProfileCustomAdapter(R.layout.item_profile_custom_list, profileList, true);
        getBinding().recyclerView.setAdapter(adapter);

        // 点击选中逻辑
        adapter.setOnItemClickListener((adapter1, view, position)
                -> toggleSelection(adapter1, view, position));

        // 删除点击
        adapter.addChildClickViewIds(R.id.profile_delete);
        adapter.setOnItemChildClickListener((adapter1, view, position)
                -> removeItem(adapter1, view, position));
    }
    /**
     * Wires the four buttons to onClick and takes the selected and unselected button colours from
     * the app theme when one is set.
     */
    public void readIntentAndTheme() {
        productId = getIntent().getStringExtra("productId");
        currentFileName = getIntent().getStringExtra("currentFileName");
        oneId = getIntent().getStringExtra("oneId");
        getBinding().adjModeOneButton.setOnClickListener(this);
        getBinding().adjModeZeroButton.setOnClickListener(this);
        getBinding().adjustUpButton.setOnClickListener(this);
        getBinding().adjustDownButton.setOnClickListener(this);

        if (MApp.appTheme != null) {
            unselectedTextColor = MApp.appTheme.getProfileCustomButUselTextColor();
            unselectedBgColor = MApp.appTheme.getProfileCustomButUselBgColor();
            selectedTextColor = MApp.appTheme.getProfileCustomButSelTextColor();
            selectedBgColor = MApp.appTheme.getProfileCustomButSelBgColor();

            // All four colours must be present. Color.parseColor is later called on each of them,
            // and it cannot parse an empty string.
            if (!TextUtils.isEmpty(unselectedTextColor)
                    && !TextUtils.isEmpty(unselectedBgColor)
                    && !TextUtils.isEmpty(selectedTextColor)
                    && !TextUtils.isEmpty(selectedBgColor)) {
                customColors = true;
            }
        }
    }

    /**
     * Flips the tapped bean, then rebuilds the whole selected-index list from scratch. For
     * example, with beans 0 and 2 selected the edit view receives ["0","2"]. If the position is
     * out of range, no bean is flipped, but the current list is still resent.
     */
    private void toggleSelection(BaseQuickAdapter adapter, View view, int position) {
        ProfileCustomBean bean=null;
        if(position>=0&&position<profileList.size()){
            bean=profileList.get(position);
            bean.setbSel(!bean.getbSel());
            this.adapter.notifyDataSetChanged();
        }
        ArrayList<String> pointsArray = new ArrayList<>();
        String point_sel;
        for(int i=0;i<profileList.size();i++){
            if(profileList.get(i).getbSel()){
                point_sel=""+i;
                pointsArray.add(point_sel);
            }
        }

        getBinding().profileEditView.setSelectIndexList(pointsArray);
    }
    /**
     * A dialog that is still reachable is dismissed and then shown again, not recreated. The
     * listener is set on every call so that input always reaches applyInputValue.
     */
    public final void showEditDialog(int pointType) {

            ProfileCustomDialog dialog = dialogRef != null ? dialogRef.get() : null;
            if (dialog != null) {
                dialog.dismiss();
            }else{
                dialog = new ProfileCustomDialog();
                dialogRef = new WeakReference<>(dialog);
            }
            dialog.setListener((value, actionType) -> {
                applyInputValue(value, actionType);
            });

            String initialText = "";
        // The text is chosen by which edge is being dragged. A point type that matches no edge
        // leaves the text empty.
        if (ProfileEditView.dragTop == pointType) {
            initialText = getString(R.string.str_edge_top);
        } else if (ProfileEditView.dragBottom == pointType) {
            initialText = getString(R.string.str_edge_bottom);
        } else if (ProfileEditView.dragLeft == pointType) {
            initialText = getString(R.string.str_edge_left);
        } else if (ProfileEditView.dragRight == pointType) {
            initialText = getString(R.string.str_edge_right);
        }

        dialog.setInitialText(initialText);
        dialog.setMode(pointType);
        dialog.show(getSupportFragmentManager(), "input");
    }

    /**
     * Accepts a decimal form (first pattern) or an integer form (second pattern). For example,
     * "1.5" and "-3" pass, while "abc" and "" show the toast. Accepted values above 999 are
     * refused, and there is no lower bound. On success it dismisses the dialog, moves the selected
     * lines by the value and re-renders the thumbnails at the view's current scale.
     */
    private void applyInputValue(String value, int pointType) {
        boolean isFlag = RegexUtils.isMatch("^-?([1-9]\\d*\\.\\d*|0\\.\\d*[1-9]\\d*|0?\\.0+|0)$", value);
        boolean isIn = RegexUtils.isMatch("^(-?[1-9]\\d*)|0$", value);

        if (!TextUtils.isEmpty(value) && (isIn || isFlag)) {
            float fValue = Float.parseFloat(value);
            if (fValue <= 999) {
                dialogRef.get().dismiss();
                getBinding().profileEditView.dragSelected(pointType, fValue);
                DotsToBitmapTask dotsToBitmapTask=new DotsToBitmapTask(ProfileCustomActivity.this,getBinding().profileEditView.getmConverterPaths(),getBinding().profileEditView.getmScale(),false);
                dotsToBitmapTask.execute(new String[]{""});
            } else {
                ToastUtils.showLong(getString(R.string.str_contour_empty));
            }
        } else {
            ToastUtils.showLong(getString(R.string.str_contour_empty));
        }
    }

    /**
     * Removes the bean and the task's line at the same position. It then clears both path sets in
     * the edit view and reloads it from the remaining lines at the same 1.5 scale that
     * initProfileList uses.
     */
    private void removeItem(BaseQuickAdapter adapter, View view, int position) {
        if (profileList != null) {
            profileList.remove(position);
            adapter.notifyDataSetChanged();
        }
        if(task!=null) {
            getBinding().profileEditView.getBaseConverterPaths().clear();
            getBinding().profileEditView.getmConverterPaths().clear();
            task.getLines().remove(position);
            getBinding().profileEditView.setConverterData(task.getLines(),task.width, task.height, 1.5f);
        }
    }

    /**
     * Change types 0 and 1 report a move along the given edge in mm. Type 7 reports a scale
     * factor, and any other type shows nothing.
     */
    public final void showValueHint(int changeType, int pointType, float value) {
        String message = "";
        switch (changeType) {
            case 0:
            case 1:
                if (ProfileEditView.dragLeft == pointType) {
                    message = getString(R.string.str_move_left) + value + "mm";
                } else if (ProfileEditView.dragRight == pointType) {
                    message = getString(R.string.str_move_right) + value + "mm";
                } else if (ProfileEditView.dragTop == pointType) {
                    message = getString(R.string.str_move_top) + value + "mm";
                } else if (ProfileEditView.dragBottom == pointType) {
                    message = getString(R.string.str_move_bottom) + value + "mm";
                }
                break;
            case 7:
                // A value of 1.01 gives 0.01, so "enlarge 0.01" is shown. A value of 0.99 gives
                // -0.01, so "shrink 0.01" is shown. A value of exactly 1.0 counts as shrink.
                float scaleFactor = value - 1.0f;
                String action = scaleFactor > 0 ? getString(R.string.str_enlarge) : getString(R.string.str_shrink);
                // Locale.ROOT keeps the decimal point as '.' whatever the device locale.
                message = action + String.format(Locale.ROOT, "%.2f", Math.abs(scaleFactor)) + getString(R.string.str_times);
                break;
        }

        if (!TextUtils.isEmpty(message)) {
            ToastUtils.showShort(message);
        }
    }
    /**
     * Gives the loaded lines to the edit view at scale 1.5. It then creates beans for indices 0 to
     * size-2, so 5 lines give 4 beans.
     */
    public void initProfileList() {
        ArrayList<ArrayList<String>> paths=this.task.getLines();
        getBinding().profileEditView.setConverterData(paths,task.width, task.height, 1.5f);
        for(int pos=0;pos<paths.size()-1;pos++){
            ProfileCustomBean bean=new ProfileCustomBean();
                bean.setIndex(pos);
                List<String> pointsArray = new ArrayList<>();
                String point_sel;
                point_sel=""+pos;
                pointsArray.add(point_sel);
                profileList.add(bean);
        }
        adapter.notifyDataSetChanged();
        // Mode 4 reaches printOver when this activity is registered on the bus, and there it leads
        // to refreshPreview, which builds the first thumbnails.
        EventBus.getDefault().post(new ProfileCustomEvent(4, 0, 0));
    }



    /**
     * snapFloat runs before every button action. The two scale buttons return early, and the mode
     * buttons set the adjustment mode and restyle both buttons.
     */
    @Override
    public void onClick(View v) {
        MApp.getInstance().snapFloat();
        int viewId = v.getId();
        if (viewId == R.id.adjustDownButton) {
            adjustDown();
            return;
        }

        if (viewId == R.id.adjustUpButton) {
            adjustUp();
            return;
        }

        // Mode 0 belongs to adjModeZeroButton and mode 1 to adjModeOneButton. The chosen button
        // gets the selected colours and the other gets the unselected ones.
        if (customColors) {
            if (viewId == R.id.adjModeZeroButton) {
                getBinding().profileEditView.setAdjMode(0);
                getBinding().adjModeZeroButton.setBackgroundColor(Color.parseColor(selectedBgColor));
                getBinding().adjModeZeroButton.setTextColor(Color.parseColor(selectedTextColor));
                getBinding().adjModeOneButton.setBackgroundColor(Color.parseColor(unselectedBgColor));
                getBinding().adjModeOneButton.setTextColor(Color.parseColor(unselectedTextColor));
            } else if (viewId == R.id.adjModeOneButton) {
                getBinding().profileEditView.setAdjMode(1);
                getBinding().adjModeOneButton.setBackgroundColor(Color.parseColor(selectedBgColor));
                getBinding().adjModeOneButton.setTextColor(Color.parseColor(selectedTextColor));
                getBinding().adjModeZeroButton.setBackgroundColor(Color.parseColor(unselectedBgColor));
                getBinding().adjModeZeroButton.setTextColor(Color.parseColor(unselectedTextColor));
            }
        } else {
            if (viewId == R.id.adjModeZeroButton) {
                getBinding().profileEditView.setAdjMode(0);
                getBinding().adjModeZeroButton.setBackgroundColor(getResources().getColor(R.color.theme));
                getBinding().adjModeZeroButton.setTextColor(Color.WHITE);
                getBinding().adjModeOneButton.setBackgroundColor(getResources().getColor(R.color.cecece));
                getBinding().adjModeOneButton.setTextColor(Color.BLACK);
            } else if (viewId == R.id.adjModeOneButton) {
                getBinding().profileEditView.setAdjMode(1);
                getBinding().adjModeOneButton.setBackgroundColor(getResources().getColor(R.color.theme));
                getBinding().adjModeOneButton.setTextColor(Color.WHITE);
                getBinding().adjModeZeroButton.setBackgroundColor(getResources().getColor(R.color.cecece));
                getBinding().adjModeZeroButton.setTextColor(Color.BLACK);
            }
        }
    }
    /**
     * Works only when at least one bean is selected. Each tap scales the selection by 1.01, a 1%
     * enlargement, then refreshes the thumbnails and shows the hint.
     */
    public void adjustUp() {
        boolean isSelect = false;
        for (int i = 0; i < profileList.size(); i++) {
            if (profileList.get(i).getbSel()) {
                isSelect = true;
                break;
            }
        }

        if (isSelect) {
            getBinding().profileEditView.scaleSelected(1.01f);
            generatePreview(); // 预览图标更新
            showValueHint(7, 0, 1.01f);
        }
    }

    /**
     * The mirror of adjustUp: each tap scales the selection by 0.99, a 1% reduction, and only when
     * something is selected.
     */
    public void adjustDown() {
        boolean isSelect = false;
        for (int i = 0; i < profileList.size(); i++) {
            if (profileList.get(i).getbSel()) {
                isSelect = true;
                break;
            }
        }
        if (isSelect) {
            getBinding().profileEditView.scaleSelected(0.99f);
            generatePreview(); // 预览图标更新
            showValueHint(7, 0, 0.99f);
        }
    }

    @Override
    public void onDestroy() {
        getBinding().profileEditView.recycleBitmaps();
        if (dialogRef != null && dialogRef.get() != null) {
            dialogRef.get().dismissAllowingStateLoss();
        }
        super.onDestroy();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        super.onEvent(event);
        if ("Custom".equals(event.getEvent())) {
            int overType = getBinding().profileEditView.getOverflowType();
            if (overType == 0) {
                startExport();
            } else if (5 == overType) {
                ToastUtils.showLong(getString(R.string.str_max_points));
            } else if (6 == overType) {
                ToastUtils.showLong(getString(R.string.str_min_points));
            }

        }
    }

    /**
     * Shows the loading dialog, which saveExportBitmap dismisses on failure and saveProfileText
     * dismisses at the end. The export is rendered at a fixed scale of 2.0 with the flag set to
     * true, unlike the previews, which use false.
     */
    public void startExport() {
        LoadingManager.getInstance().showLoading(this, getString(R.string.diaphragm_checking));
        FileUtils.createOrExistsDir(AppPaths.rootDir + "prCustom/");

        DotsToBitmapTask dotsToBitmapTask = new DotsToBitmapTask(ProfileCustomActivity.this, getBinding().profileEditView.getmConverterPaths(), 2.0f, true);
        dotsToBitmapTask.execute(new String[]{""});


    }
    /**
     * Writes bitmap 0 as a PNG named after the file without its extension, replacing any earlier
     * export. For example, "a.plt" becomes prCustom/a.png.
     */
    public void saveExportBitmap(DotsToBitmapTask dotsToBitmapTask) {
        //将矢量图做的操作体现在保存后的位图上
        String fileName2 = FileUtils.getFileNameNoExtension(currentFileName);
        String exportPath = AppPaths.rootDir + "prCustom/"+fileName2 + ".png";
        if (FileUtils.isFileExists(exportPath)) {
            FileUtils.delete(exportPath);
        }

        Bitmap bitmap = dotsToBitmapTask.getBitmap(0);
        boolean isSuccess;
        if (bitmap != null) {
            // These ids get the bitmap rotated and scaled down before saving
            if (!TextUtils.isEmpty(oneId) && (3067762L ==  Long.parseLong(oneId) || 2194020L ==  Long.parseLong(oneId))) {
                Bitmap tmp = BitmapUtils.rotateBitmap(-90, 0.5f, bitmap);
                isSuccess = BitmapUtils.saveBitmap(tmp, exportPath);
                ThemeUtils.recycleBitmap(tmp);
            } else {
                isSuccess = BitmapUtils.saveBitmap(bitmap, exportPath);
            }
            // The source bitmap is recycled on both paths, and the rotated copy is recycled on its
            // own above.
            ThemeUtils.recycleBitmap(bitmap);
            if (isSuccess) {
                // Builds the text form from the loaded file's width and height, together with the
                // edited paths and current scale.
                ProfileDotsTask profileDotsTask=new ProfileDotsTask(this,taskCallback,task.width,task.height,getBinding().profileEditView.getmConverterPaths(),getBinding().profileEditView.getmScale());
                profileDotsTask.execute(new String[]{""});
            } else {
                LoadingManager.getInstance().dismiss();
                ToastUtils.showLong(getString(R.string.str_save_failed));
            }
        } else {
            LoadingManager.getInstance().dismiss();
            ToastUtils.showLong(getString(R.string.str_save_failed));
        }
    }

    /**
     * Applies mode 1 and its button colours, styled the same way onClick does.
     */
    public void selectAdjModeOne() {
        if (customColors) {
            getBinding().profileEditView.setAdjMode(1);
            getBinding().adjModeOneButton.setBackgroundColor(Color.parseColor(selectedBgColor));
            getBinding().adjModeOneButton.setTextColor(Color.parseColor(selectedTextColor));
            getBinding().adjModeZeroButton.setBackgroundColor(Color.parseColor(unselectedBgColor));
            getBinding().adjModeZeroButton.setTextColor(Color.parseColor(unselectedTextColor));
        } else {
            getBinding().profileEditView.setAdjMode(1);
            getBinding().adjModeOneButton.setBackgroundColor(getResources().getColor(R.color.theme));
            getBinding().adjModeOneButton.setTextColor(Color.WHITE);
            getBinding().adjModeZeroButton.setBackgroundColor(getResources().getColor(R.color.cecece));
            getBinding().adjModeZeroButton.setTextColor(Color.BLACK);
        }
    }

    /**
     * Applies mode 0 and its button colours, styled the same way onClick does.
     */
    public void selectAdjModeZero() {
        if (customColors) {
            getBinding().profileEditView.setAdjMode(0);
            getBinding().adjModeZeroButton.setBackgroundColor(Color.parseColor(selectedBgColor));
            getBinding().adjModeZeroButton.setTextColor(Color.parseColor(selectedTextColor));
            getBinding().adjModeOneButton.setBackgroundColor(Color.parseColor(unselectedBgColor));
            getBinding().adjModeOneButton.setTextColor(Color.parseColor(unselectedTextColor));
        } else {
            getBinding().profileEditView.setAdjMode(0);
            getBinding().adjModeZeroButton.setBackgroundColor(getResources().getColor(R.color.theme));
            getBinding().adjModeZeroButton.setTextColor(Color.WHITE);
            getBinding().adjModeOneButton.setBackgroundColor(getResources().getColor(R.color.cecece));
            getBinding().adjModeOneButton.setTextColor(Color.BLACK);
        }
    }

    /**
     * Keeps the full file name with its extension, so "a.plt" is written as prCustom/a.plt next to
     * a.png. On success it returns result code 1 with the path under "savePath". The loading
     * dialog is dismissed on every path.
     */
    public void saveProfileText(String s) {
        LogUtils.v("----" + s);
        if (!TextUtils.isEmpty(s)) {
            String fileName = FileUtils.getFileName(currentFileName);
            String filePath = AppPaths.rootDir + "prCustom/" + fileName;
            if (FileUtils.isFileExists(filePath)) {
                FileUtils.delete(filePath);
            }
            boolean success = FileIOUtils.writeFileFromString(filePath, s);

            if (success) {
                ToastUtils.showLong(getString(R.string.str_save_success));
                Intent intent = new Intent();
                intent.putExtra("savePath", filePath);
                setResult(1, intent);
                finish();
            } else {
                ToastUtils.showLong(getString(R.string.str_save_failed));
            }
        } else {
            ToastUtils.showLong(getString(R.string.str_save_failed));
        }
        LoadingManager.getInstance().dismiss();
    }


    /**
     * Matches bitmaps to beans by index, so bean i shows bitmap i.
     */
    public void onDotsBitmapsReady(DotsToBitmapTask dotsToBitmapTask) {
        LogUtils.v("DotsToBitmapTask:10");
        for (int i = 0; i < profileList.size(); i++) {
            profileList.get(i).setBitmap(dotsToBitmapTask.getBitmap(i));
        }
        adapter.notifyDataSetChanged();
    }
    /**
     * Renders previews at the edit view's current scale with the flag false, the same call
     * applyInputValue makes.
     */
    public final void generatePreview() {
        LogUtils.v("DotsToBitmapTask:0");
        DotsToBitmapTask dotsToBitmapTask = new DotsToBitmapTask(ProfileCustomActivity.this,getBinding().profileEditView.getmConverterPaths(), getBinding().profileEditView.getmScale(),false);
        dotsToBitmapTask.execute(new String[]{""});

    }
    @Subscribe(threadMode = ThreadMode.ASYNC)
    
    public void printOver(ProfileCustomEvent event) {

        int eventType = event.getMode();
        int state = event.getSate();
        float value = event.getfValue();


        if (eventType == 0) {
            runOnUiThread(() -> showDialogForMode(state));
        } else if (1 == eventType) {
            runOnUiThread(() -> applyAdjustment(state, value));
        } else if (2 == eventType) {
            runOnUiThread(() -> resetEditView());
        } else if (3 == eventType) {
            runOnUiThread(() -> redrawView());
        } else if (4 == eventType) {
            runOnUiThread(() -> refreshPreview());
        } else if (5 == eventType) {
            runOnUiThread(() -> showMaxPointsWarning());
        } else if (6 == eventType) {
            runOnUiThread(() -> showMinPointsWarning());
        }
    }

    private void showDialogForMode(int mode) {
        // 显示 dialog
        showEditDialog(mode);
    }

    /**
     * Moves the selected lines by the value, then refreshes the thumbnails so they match the edit
     * view.
     */
    private void applyAdjustment(int mode, float value) {
        // 应用变形/拖动
        getBinding().profileEditView.dragSelected(mode, value);
        generatePreview();
    }

    /**
     * Rebuilds the edit view's paths without changing the thumbnails.
     */
    private void resetEditView() {
        getBinding().profileEditView.rebuildPaths();
    }

    private void redrawView() {
        getBinding().profileEditView.invalidate();
    }

    private void refreshPreview() {
        generatePreview();
    }

    private void showMaxPointsWarning() {
        ToastUtils.showLong(getString(R.string.str_max_points));
    }

    private void showMinPointsWarning() {
        ToastUtils.showLong(getString(R.string.str_min_points));
    }


}
