/*
 * Lets the user type a film width, height and corner radius, plus an optional positioning notch,
 * and cut that rounded rectangle on a connected cutter. The same outline is drawn twice: once as a
 * scaled preview bitmap, and once as a 40-times-scaled point list that is turned into a
 * digit-substituted command string. A cut starts from a button and passes licence, network,
 * balance and size checks. In custom mode a film code is scanned or typed first, and the server's
 * film check supplies speed, pressure, blade and size values. Device replies arrive as serial
 * events and drive the remaining steps, from handshake to rotation status to executeCut, doCut and
 * sendCutCommand. Counters, balance and upload records are updated as a cut is sent, and encrypted
 * copies of the counters are kept in the key-value store.
 */
package cn.obdavo.blecutter.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import cn.bertsir.zbar.Qr.ScanResult;
import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.R;
import cn.obdavo.blecutter.base.BaseDataBindingActivity;
import cn.obdavo.blecutter.data.bean.DiaphragmCheckFor7hBean;
import cn.obdavo.blecutter.data.bean.SharedDataBean;
import cn.obdavo.blecutter.data.bean.dbBean.AppendBean;
import cn.obdavo.blecutter.data.bean.event.MessageEvent;
import cn.obdavo.blecutter.data.bean.event.SerialPortDataEvent;
import cn.obdavo.blecutter.data.net.ApiRequests;
import cn.obdavo.blecutter.databinding.LayoutActivityCustomCutBinding;
import cn.obdavo.blecutter.ui.dialog.CustomDialog;
import cn.obdavo.blecutter.ui.dialog.CutMoveDialog;
import cn.obdavo.blecutter.ui.dialog.InputDialog;
import cn.obdavo.blecutter.ui.zbar.ZbarScanner;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.cut.cutjni.JniUtils;

import db.AppendBeanCache;
import bluetooth.CommandBuilder;
import io.reactivex.disposables.Disposable;
import ui.dialog.CustomCutDialog;
import config.AppPaths;
import org.greenrobot.eventbus.Subscribe;
import app.cutter.CutDirectionTask;
import app.util2.DebouncedClickListener;
import app.util2.DecimalInputFilter;
import app.util2.DesUtils;
import app.util2.KeyValueStore;
import app.util2.LoadingManager;
import app.util2.PltUtil;
import app.util2.PrintDataUtil;
import app.util2.QrConfigFactory;
import app.util2.QuantityUpdater;
import app.util2.ThemeUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class CustomCutActivity extends BaseDataBindingActivity<LayoutActivityCustomCutBinding> {

    /**
     * Outer fillet radius, in the same units as the typed width and height, used where the notch
     * outline leaves and rejoins the film edge in buildGuideCorners and buildGuideCornersOffset.
     * It is static, so every instance of the screen shares it.
     */
    public static float cutMargin = 1.5F;
    /**
     * Path of a profile returned by ProfileCustomCutActivity through onActivityResult. When it is
     * non-empty, executeCut sends it instead of the generated outline; clearPreview sets it back
     * to empty.
     */
    public String savePath;
    /**
     * Timestamp name taken when the preview button opens the profile editor. onActivityResult
     * loads the PNG with this name from the tempCustom folder, so it must be set before that
     * activity returns.
     */
    public String fileName;
    /**
     * Dialogs are held through weak references so this screen does not keep them alive. Each show
     * method reuses the referenced dialog if it still exists, dismissing it first, or else creates
     * a new one and records it.
     */
    public WeakReference<InputDialog> inputDialogRef;
    public WeakReference<CustomDialog> customDialogRef;
    public CustomCutDialog cutSizeDialog;
    public ArrayAdapter<String> spinnerAdapter;
    /**
     * Receives the server reply to the config query made in handleBalanceMessage;
     * observeDeviceInfo creates it and reads the id and info entries of each reply.
     */
    public MutableLiveData<HashMap<String, String>> resultLiveData;
    /**
     * Id taken from the last config reply; it is sent back to the server together with the
     * device's RSTR=3 verification result.
     */
    public String lastDeviceId;
    /**
     * Loaded from the saved scanCut value. It chooses the code sent by the scan command and forces
     * the layout that shows only the scan-cut button.
     */
    public boolean scanCutEnabled;
    /**
     * True when the current cut takes speed, pressure, guide-pin, blade and size values from the
     * film check instead of stored defaults. The button handlers set it before calling
     * checkCutAllowed, and later steps read it to pick their parameter source.
     */
    public boolean customCutMode;
    /**
     * With customCutMode set, this makes startCustomCut ask for the film code in a text dialog
     * instead of sending the scan command; only the long press on the left button sets it.
     */
    public boolean forceInputMode;
    /**
     * Code inserted into the scan and retract frames: 0011 when scan-cut is enabled, 0151
     * otherwise. The retract frame sends it with a leading minus.
     */
    public String cutCommandCode;
    /**
     * Film code from the scanner or the input dialog; it is the key for the film check, the upload
     * record and the offline-record JSON.
     */
    public String scannedCode;
    /**
     * Created once by checkFilmQuality and observed for the life of the screen, so each film-check
     * reply reaches onFilmCheckResult exactly through this object.
     */
    public MutableLiveData<DiaphragmCheckFor7hBean> filmCheckLiveData;
    /**
     * 膜质量检测信息
     */
    public String filmId;
    /**
     * Film-check results stored by onFilmCheckResult as strings or ints. sendCutCommand parses the
     * string values with Integer.valueOf in custom mode, so they must hold whole numbers when a
     * custom cut runs.
     */
    public String cutSpeed;
    public String cutPressure;
    public String pressureGuidePin;
    public String speedGuidePin;
    public String knife;
    public String filmWidth;
    public String filmLength;
    public String helpShow;
    public String materialName;
    public long materialId;
    public int knifeLevel;
    public int dataDirection;
    public int bladeLength15;
    public int bladeLength15GuidePin;
    /**
     * Per-level parameters from the film check, passed to buildToolNoseData only when
     * MApp.isToolV2 is set.
     */
    public List<DiaphragmCheckFor7hBean.LevelParamBean> levelParams;
    /**
     * Read from the cutType setting, default 1. Value 1 draws each cut from balance and is the
     * only case deductBalance acts on; other values go through the lease-time checks in startCut;
     * 2 also changes which buttons are visible.
     */
    public int cutType;
    /**
     * Counts retries after rotation status 100; handleRotationState stops re-querying once it
     * reaches 9.
     */
    public int retryCount;
    public long balance;
    /**
     * Running total of used cuts, kept next to balance so deductBalance can move one from balance
     * to used on each cut.
     */
    public long usedCount;
    public Bitmap previewBitmap; // 主预览
    /**
     * When set, checkCutCountAndStart shows a reminder once cutNumber reaches standardCutNumber.
     */
    public boolean cutNumberEnabled;
    public Canvas previewCanvas; // 主预览画布
    public int standardCutNumber; //标准切割次数
    /**
     * Subscription of the 3-second film-check timer; disposed by the first tick, by
     * dismissDialogsAndCheck and by onDestroy.
     */
    public Disposable checkDisposable;
    public int cutNumber; //切割次数
    /**
     * Width and height parsed by validateInput; executeCut and the preview button use these
     * values, not the text fields, when they build the cut outline.
     */
    public float filmWidthValue;
    public float filmHeightValue;
    /**
     * Loaded from IS_material; when true the material checkbox grid is built and the selected
     * material's size is sent as a BD:33 prefix.
     */
    public boolean materialMode = false;
    /**
     * Read from MaxWidth as an int, default 0. With 0, every width is above maxWidth - 2, so
     * validateInput and drawPreview reject all sizes until a value is stored.
     */
    public float maxWidth = 0.0F;
    /**
     * Loaded from START_ET_LOCK; when set, the long-press image button replaces the centre button
     * for normal cuts.
     */
    public boolean startEtLock = false;
    /**
     * Index of the checked material box, or -1; it also indexes MApp.stringList because boxes are
     * created in list order.
     */
    public int selectedMaterialIndex = -1;
    /**
     * Corner radius picked in the spinner, stored by validateInput and passed to buildCutCommand
     * as the offset.
     */
    public float cutOffset = 0.0F;
    /**
     * When true, showSizeDialog clears the size dialog's inputs once before showing it.
     */
    public boolean pendingReset = false;
    /**
     * Notch geometry confirmed in CustomCutDialog: guideWidth is the opening along the edge,
     * guideHeight the depth, guideSize the inner corner radius, and guidePosition the edge index 0
     * to 3. A position of -1, or a width or height of 0, means no notch; resetGuideParams restores
     * that state.
     */
    public float guideWidth = 0.0F;
    public float guideHeight = 0.0F;
    public float guideSize = 0.0F;
    public int guidePosition = -1;
    /**
     * Saved cutBeforeCheck value. With "0", doCut sends at once and uploads Y; with "1", the cut
     * waits for a confirm dialog and the soft or hard film answer is uploaded after cut_finish.
     */
    public String cutBeforeCheck = "";
    /**
     * Built in initFromSettings with a timestamp and the app and firmware versions; it is sent
     * with each upload and offline record.
     */
    public String remark = "";
    public String uuid = "";
    public WeakReference<CutMoveDialog> cutMoveDialogRef = null;
    public WeakReference<CustomDialog> delayDialogRef = null;
    public ArrayList<CheckBox> materialCheckBoxes = new ArrayList<>(); // 已缓存复选框集合
    /**
     * Filled with all ten digits in initFromSettings, which initAll runs before any listener is
     * bound, so every lookup made by buildCutCommand finds an entry.
     */
    public HashMap<String, String> digitMap = new HashMap<>(); // 指令数字替换表
    public PltUtil cutEngine = new PltUtil();
    /**
     * Holds the afterScan flag of the latest checkFilmQuality call. The LiveData observer is
     * registered only once, so it reads this field when a reply arrives instead of capturing a
     * parameter.
     */
    private boolean filmCheckAfterScan;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, CustomCutActivity.class));
    }

    /**
     * Shown on the UI thread from handleBalanceMessage when the device reports zero remaining
     * authorisations while offline. Buttons are hidden and the dialog cannot be cancelled; its
     * confirm callback closes this screen.
     */
    public final void showAuthNetDialog() {
        CustomDialog dialog = customDialogRef != null ? customDialogRef.get() : null;
        if (dialog != null) {
            dialog.dismiss();
        } else {
            dialog = new CustomDialog();
            customDialogRef = new WeakReference<>(dialog);
        }
        dialog.setButtonVisibility(View.GONE); // 隐藏所有按钮
        dialog.setCancelable(false);
        dialog.setListener(new CustomDialog.DialogListener() {

            @Override
            public void onConfirm() {
                finish();
            }

            @Override
            public void onCancel() {

            }
        });
        dialog.setContent(getString(R.string.str_no_authorization));
        dialog.show(getSupportFragmentManager(), "customCutAuthNetDialog");
    }

    /**
     * Drops any profile chosen in the editor, so executeCut falls back to the generated outline.
     * It then restores the blue preview button and shows the last drawn preview bitmap again.
     * drawPreview calls it first, and the preview button calls it to unload a loaded profile.
     */
    public final void clearPreview() {
        savePath = "";
        getBinding().prevButton.setBackgroundResource(R.drawable.button_select_blue);
        getBinding().iconImage.setImageBitmap(previewBitmap);
    }

    /**
     * Persisted under N_cutNumber2 so checkCutCountAndStart can compare it with standardCutNumber
     * across sessions. The only reset is the confirm branch of that reminder dialog.
     */
    public final void increaseCutCount() {
        cutNumber++;
        KeyValueStore.getInstance().putInt("N_cutNumber2", cutNumber);
    }

    /**
     * Sends one cut record with feedback Y or N. doCut calls it when no confirmation is needed,
     * and the drying dialog calls it after cut_finish. The local MutableLiveData is only the
     * target the request writes to, and the AppendBean built from the same values goes along with
     * the request.
     */
    public final void uploadCutRecord(String feedBack) {
        String type = String.valueOf(cutType);
        MutableLiveData response = new MutableLiveData<>();
        AppendBean bean = buildAppendBean(feedBack);
        String cutPressure;
        String cutSpeed;
        if (customCutMode) {
            cutPressure = this.cutPressure;
            cutSpeed = this.cutSpeed;
        } else {
            // Outside custom mode the stored system pressure and speed are reported, with 1 as the
            // fallback here, while sendCutCommand falls back to 2 for the same keys.
            cutPressure = String.valueOf(KeyValueStore.getInstance().getInt("original_system_cut_pressure", 1));
            cutSpeed = String.valueOf(KeyValueStore.getInstance().getInt("original_system_cut_speed", 1));
        }
        // Uses the same product id -10 and uuid as buildAppendBean, so an online record and an
        // offline record describe the same session.
        ApiRequests.submitCutRecord("on", "-10", "", "custom:" + remark, uuid, type, scannedCode, feedBack, "", cutPressure, cutSpeed, "0", "0", filmId, response, bean);
    }

    private void showNetLoading() {
        LoadingManager.getInstance().showLoadingCancelable(this, true);
    }

    /**
     * Acts only for counted cuts (cutType 1). It moves one unit from balance to usedCount in
     * memory and in the shared bean, then stores encrypted copies of both. The stored copies are
     * adjusted by the number of records not yet synced.
     */
    public final void deductBalance() {
        if (cutType != 1) {
            return;
        }
        SharedDataBean sharedDataBean = getBinding().getSharedData().getSharedData().getValue();
        // 扣减售卖次数,本地缓存加密存储
        balance -= 1;
        // The in-memory values and the shared bean always carry the full deduction; only the
        // stored copies are shifted below.
        usedCount += 1;

        sharedDataBean.setBalaqty(balance);
        sharedDataBean.setUseqty(usedCount);

        long blance = balance;
        long used = usedCount;
        // 当前未同步的记录数量
        List<AppendBean> appendBeans = AppendBeanCache.queryUnsyncedAppendBeans();
        // With n unsynced records, the stored balance is raised by n and the stored used count
        // lowered by n. Example: balance 10 becomes 9 and used 5 becomes 6; with 2 unsynced
        // records, BALAQTY stores 11 and USEQTY stores 4.
        if (appendBeans != null && appendBeans.size() > 0) {
            blance = balance + appendBeans.size();
            used = usedCount - appendBeans.size();
        }

        // Both counters are written as DES-encrypted hex strings; onEvent later reads BALAQTY back
        // with DesUtils.decryptHex, so the two must stay paired.
        KeyValueStore.getInstance().putString("USEQTY", DesUtils.encryptToHex(String.valueOf(used)));
        KeyValueStore.getInstance().putString("BALAQTY", DesUtils.encryptToHex(String.valueOf(blance)));
    }

    /**
     * 构建预览用的定位点轮廓
     */
    public final List<String> buildGuideCorners(float multi) {
        // Builds the notch outline in preview coordinates: the typed size times multi, origin at
        // the top-left. The notch is centred on one edge and cut inward, with fillets of cutMargin
        // where it leaves the edge and of guideSize at its inner corners. Each arc comes from
        // buildArcPoints. The list is spliced between the edge points that drawPreview emits for
        // that side.
        List<String> codes = new ArrayList<>();
        String strWidth = getBinding().contentEditTwo.getText().toString().trim(); // 宽
        String strHeight = getBinding().contentEdit.getText().toString().trim(); // 高
        float inputWidth = Float.parseFloat(strWidth);
        float inputHeight = Float.parseFloat(strHeight);
        float margin = cutMargin;
        float marginRadius = margin * multi;
        float guideRadius = guideSize * multi;
        // Positions outside 0 to 3, or a notch with no width or depth, give an empty list, so the
        // caller's straight edge stays unbroken.
        if (guidePosition < 0 || guidePosition >= 4) {
            return codes;
        }
        if (guideWidth <= 0 || guideHeight <= 0) {
            return codes;
        }
        // Position 0 is the x = 0 edge. Example with height 60, guideWidth 20, guideHeight 8,
        // guideSize 2, multi 4: the notch top is 20. The outline starts at "0,74" ((20 - 1.5) *
        // 4), fillets to "6,80", and runs in to x 32. It comes back out between y 80 and 160 and
        // ends at "0,166".
        if (guidePosition == 0) {
            int startY = (int) (((inputHeight - guideWidth) / 2.0F - margin) * multi);
            int marginX = (int) (margin * multi);
            codes.add("0," + startY);
            codes.addAll(buildArcPoints(marginRadius, marginX, startY, 4, 1));
            codes.add(marginX + "," + (int) ((inputHeight - guideWidth) / 2.0F * multi));
            int edgeY = (int) ((inputHeight - guideWidth) / 2.0F * multi);
            // innerX stops guideSize short of the full depth so the quarter arc of radius
            // guideSize can turn the corner and end exactly at depth guideHeight.
            int innerX = (int) ((guideHeight - guideSize) * multi);
            int arcY = (int) (edgeY + guideRadius);
            codes.add(innerX + "," + edgeY);
            codes.addAll(buildArcPoints(guideRadius, innerX, arcY, 4, 0));
            codes.add((int) (guideHeight * multi) + "," + arcY);
            // The far side mirrors the near side: the second inner arc starts guideSize before the
            // notch's far edge at (height - guideWidth) / 2 + guideWidth.
            int farArcY = (int) (((inputHeight - guideWidth) / 2.0F + guideWidth - guideSize) * multi);
            int farInnerX = (int) ((guideHeight - guideSize) * multi);
            codes.add((int) (guideHeight * multi) + "," + farArcY);
            codes.addAll(buildArcPoints(guideRadius, farInnerX, farArcY, 1, 0));
            codes.add(farInnerX + "," + (int) (((inputHeight - guideWidth) / 2.0F + guideWidth) * multi));
            // Uses the static cutMargin directly; it holds the same value as the local margin, so
            // both fillets have equal radius.
            int endX = (int) (cutMargin * multi);
            int endY = (int) (((inputHeight - guideWidth) / 2.0F + guideWidth + cutMargin) * multi);
            codes.add(endX + "," + (int) (((inputHeight - guideWidth) / 2.0F + guideWidth) * multi));
            codes.addAll(buildArcPoints(marginRadius, endX, endY, 3, 1));
            codes.add("0," + endY);
        } else if (guidePosition == 1) {
            int startY = (int) (((inputHeight - guideWidth) / 2.0F + guideWidth + margin) * multi);
            int edgeX = (int) (inputWidth * multi);
            int marginX = (int) ((inputWidth - margin) * multi);
            codes.add(edgeX + "," + startY);
            codes.addAll(buildArcPoints(marginRadius, marginX, startY, 2, 1));
            codes.add(marginX + "," + (int) (((inputHeight - guideWidth) / 2.0F + guideWidth) * multi));
            int innerX = (int) ((inputWidth - (guideHeight - guideSize)) * multi);
            int arcY = (int) (((inputHeight - guideWidth) / 2.0F + guideWidth - guideSize) * multi);
            codes.add(innerX + "," + (int) (((inputHeight - guideWidth) / 2.0F + guideWidth) * multi));
            codes.addAll(buildArcPoints(guideRadius, innerX, arcY, 2, 0));
            codes.add((int) ((inputWidth - guideHeight) * multi) + "," + arcY);
            int farArcY = (int) (((inputHeight - guideWidth) / 2.0F + guideSize) * multi);
            int farInnerX = (int) ((inputWidth - (guideHeight - guideSize)) * multi);
            codes.add((int) ((inputWidth - guideHeight) * multi) + "," + farArcY);
            codes.addAll(buildArcPoints(guideRadius, farInnerX, farArcY, 3, 0));
            codes.add(farInnerX + "," + (int) ((inputHeight - guideWidth) / 2.0F * multi));
            int endX = (int) ((inputWidth - cutMargin) * multi);
            int endY = (int) (((inputHeight - guideWidth) / 2.0F - cutMargin) * multi);
            codes.add(endX + "," + (int) ((inputHeight - guideWidth) / 2.0F * multi));
            codes.addAll(buildArcPoints(marginRadius, endX, endY, 1, 1));
            codes.add(edgeX + "," + endY);
        } else if (guidePosition == 2) {
            int startX = (int) (((inputWidth - guideWidth) / 2.0F + guideWidth + margin) * multi);
            int marginY = (int) (margin * multi);
            codes.add(startX + ",0");
            codes.addAll(buildArcPoints(marginRadius, startX, marginY, 3, 1));
            codes.add((int) (((inputWidth - guideWidth) / 2.0F + guideWidth) * multi) + "," + marginY);
            int innerY = (int) ((guideHeight - guideSize) * multi);
            int arcX = (int) (((inputWidth - guideWidth) / 2.0F + guideWidth - guideSize) * multi);
            codes.add((int) (((inputWidth - guideWidth) / 2.0F + guideWidth) * multi) + "," + innerY);
            codes.addAll(buildArcPoints(guideRadius, arcX, innerY, 1, 0));
            codes.add(arcX + "," + (int) (guideHeight * multi));
            int farArcX = (int) (((inputWidth - guideWidth) / 2.0F + guideSize) * multi);
            int farInnerY = (int) ((guideHeight - guideSize) * multi);
            codes.add(farArcX + "," + (int) (guideHeight * multi));
            codes.addAll(buildArcPoints(guideRadius, farArcX, farInnerY, 2, 0));
            codes.add((int) ((inputWidth - guideWidth) / 2.0F * multi) + "," + farInnerY);
            int endY = (int) (cutMargin * multi);
            int endX = (int) (((inputWidth - guideWidth) / 2.0F - cutMargin) * multi);
            codes.add((int) ((inputWidth - guideWidth) / 2.0F * multi) + "," + endY);
            codes.addAll(buildArcPoints(marginRadius, endX, endY, 2, 1));
            codes.add(endX + ",0");
        } else if (guidePosition == 3) {
            int edgeY = (int) (inputHeight * multi);
            int startX = (int) (((inputWidth - guideWidth) / 2.0F - margin) * multi);
            int marginY = (int) ((inputHeight - margin) * multi);
            codes.add(startX + "," + edgeY);
            codes.addAll(buildArcPoints(marginRadius, startX, marginY, 1, 1));
            codes.add((int) ((inputWidth - guideWidth) / 2.0F * multi) + "," + marginY);
            int innerY = (int) ((inputHeight - (guideHeight - guideSize)) * multi);
            int arcX = (int) (((inputWidth - guideWidth) / 2.0F + guideSize) * multi);
            codes.add((int) ((inputWidth - guideWidth) / 2.0F * multi) + "," + innerY);
            codes.addAll(buildArcPoints(guideRadius, arcX, innerY, 3, 0));
            codes.add(arcX + "," + (int) ((inputHeight - guideHeight) * multi));
            int farArcX = (int) (((inputWidth - guideWidth) / 2.0F + guideWidth - guideSize) * multi);
            int farInnerY = (int) ((inputHeight - (guideHeight - guideSize)) * multi);
            codes.add(farArcX + "," + (int) ((inputHeight - guideHeight) * multi));
            codes.addAll(buildArcPoints(guideRadius, farArcX, farInnerY, 4, 0));
            codes.add((int) (((inputWidth - guideWidth) / 2.0F + guideWidth) * multi) + "," + farInnerY);
            int endY = (int) ((inputHeight - cutMargin) * multi);
            int endX = (int) (((inputWidth - guideWidth) / 2.0F + guideWidth + cutMargin) * multi);
            codes.add((int) (((inputWidth - guideWidth) / 2.0F + guideWidth) * multi) + "," + endY);
            codes.addAll(buildArcPoints(marginRadius, endX, endY, 4, 1));
            codes.add(endX + "," + edgeY);
        }
        return codes;
    }

    /**
     * 构建切割指令用的定位点轮廓，坐标整体偏移 offsetX、offsetY
     */
    public final List<String> buildGuideCornersOffset(float multi, int offsetX, int offsetY) {
        // Same notch outline as buildGuideCorners but for cut coordinates, with offsetX and
        // offsetY added after scaling. Edge indices differ here: 1 is the x = 0 edge, 0 the x =
        // width edge, 3 the y = 0 edge and 2 the y = height edge, matching where buildCutCommand
        // splices them in. All shown calls pass multi 40 with zero offsets.
        List<String> codes = new ArrayList<>();
        String strWidth = getBinding().contentEditTwo.getText().toString().trim(); // 宽
        String strHeight = getBinding().contentEdit.getText().toString().trim(); // 高
        // The offsets are also folded back into the unscaled size here; with the zero offsets used
        // by buildCutCommand this changes nothing.
        float width = Float.parseFloat(strWidth) + offsetX / multi;
        float height = Float.parseFloat(strHeight) + offsetY / multi;
        float margin = cutMargin;
        float marginRadius = margin * multi;
        float guideRadius = guideSize * multi;
        // Same guards as buildGuideCorners: with no valid position or notch size, buildCutCommand
        // keeps a straight edge.
        if (guidePosition < 0 || guidePosition >= 4) {
            return codes;
        }
        if (guideWidth <= 0 || guideHeight <= 0) {
            return codes;
        }
        // Position 1 traces the x = 0 notch. Example with height 60, guideWidth 20 and multi 40:
        // the first point is "0,740", ((60 - 20) / 2 - 1.5) * 40, and the notch opening spans y
        // 800 to 1600.
        if (1 == guidePosition) {
            int startY = (int) (((height - guideWidth) / 2.0F - margin) * multi) + offsetY;
            int originX = offsetX + 0;
            int marginX = (int) (margin * multi) + offsetX;
            codes.add(originX + "," + startY);
            codes.addAll(buildArcPoints(marginRadius, marginX, startY, 4, 1));
            codes.add(marginX + "," + ((int) ((height - guideWidth) / 2.0F * multi) + offsetY));
            int edgeY = (int) ((height - guideWidth) / 2.0F * multi) + offsetY;
            int innerX = (int) ((guideHeight - guideSize) * multi) + offsetX;
            float arcY = edgeY + guideRadius;
            int arcEndY = (int) arcY + offsetY;
            int outerX = (int) (guideHeight * multi) + offsetX;
            codes.add(innerX + "," + edgeY);
            LogUtils.e(innerX + "," + edgeY);
            LogUtils.e(outerX + "," + arcEndY);
            LogUtils.e("" + guideRadius);
            codes.addAll(buildArcPoints(guideRadius, innerX, arcY, 4, 0));
            codes.add(outerX + "," + arcEndY);
            int farArcY = (int) (((height - guideWidth) / 2.0F + guideWidth - guideSize) * multi) + offsetY;
            int farInnerX = (int) ((guideHeight - guideSize) * multi) + offsetX;
            codes.add((int) (guideHeight * multi) + offsetX + "," + farArcY);
            codes.addAll(buildArcPoints(guideRadius, farInnerX, farArcY, 1, 0));
            codes.add(farInnerX + "," + ((int) (((height - guideWidth) / 2.0F + guideWidth) * multi) + offsetY));
            int endX = (int) (cutMargin * multi) + offsetX;
            int endY = (int) (((height - guideWidth) / 2.0F + guideWidth + cutMargin) * multi) + offsetY;
            codes.add(endX + "," + ((int) (((height - guideWidth) / 2.0F + guideWidth) * multi) + offsetY));
            codes.addAll(buildArcPoints(marginRadius, endX, endY, 3, 1));
            codes.add(originX + "," + endY);
        } else if (guidePosition == 0) {
            int startY = (int) (((height - guideWidth) / 2.0F + guideWidth + margin) * multi) + offsetY;
            int edgeX = (int) (width * multi) + offsetX;
            int marginX = (int) ((width - margin) * multi) + offsetX;
            codes.add(edgeX + "," + startY);
            codes.addAll(buildArcPoints(marginRadius, marginX, startY, 2, 1));
            codes.add(marginX + "," + ((int) (((height - guideWidth) / 2.0F + guideWidth) * multi) + offsetY));
            int innerX = (int) ((width - (guideHeight - guideSize)) * multi) + offsetX;
            int arcY = (int) (((height - guideWidth) / 2.0F + guideWidth - guideSize) * multi) + offsetY;
            codes.add(innerX + "," + ((int) (((height - guideWidth) / 2.0F + guideWidth) * multi) + offsetY));
            codes.addAll(buildArcPoints(guideRadius, innerX, arcY, 2, 0));
            codes.add((int) ((width - guideHeight) * multi) + offsetX + "," + arcY);
            int farArcY = (int) (((height - guideWidth) / 2.0F + guideSize) * multi) + offsetY;
            int farInnerX = (int) ((width - (guideHeight - guideSize)) * multi) + offsetX;
            codes.add((int) ((width - guideHeight) * multi) + offsetX + "," + farArcY);
            codes.addAll(buildArcPoints(guideRadius, farInnerX, farArcY, 3, 0));
            codes.add(farInnerX + "," + ((int) ((height - guideWidth) / 2.0F * multi) + offsetY));
            int endX = (int) ((width - cutMargin) * multi) + offsetX;
            int endY = (int) (((height - guideWidth) / 2.0F - cutMargin) * multi) + offsetY;
            codes.add(endX + "," + ((int) ((height - guideWidth) / 2.0F * multi) + offsetY));
            codes.addAll(buildArcPoints(marginRadius, endX, endY, 1, 1));
            codes.add(edgeX + "," + endY);
        } else if (3 == guidePosition) {
            int originY = offsetY + 0;
            int startX = (int) (((width - guideWidth) / 2.0F + guideWidth + margin) * multi) + offsetX;
            int marginY = (int) (margin * multi) + offsetY;
            codes.add(startX + "," + originY);
            codes.addAll(buildArcPoints(marginRadius, startX, marginY, 3, 1));
            codes.add((int) (((width - guideWidth) / 2.0F + guideWidth) * multi) + offsetX + "," + marginY);
            int innerY = (int) ((guideHeight - guideSize) * multi) + offsetY;
            int arcX = (int) (((width - guideWidth) / 2.0F + guideWidth - guideSize) * multi) + offsetX;
            codes.add((int) (((width - guideWidth) / 2.0F + guideWidth) * multi) + offsetX + "," + innerY);
            codes.addAll(buildArcPoints(guideRadius, arcX, innerY, 1, 0));
            codes.add(arcX + "," + ((int) (guideHeight * multi) + offsetY));
            int farArcX = (int) (((width - guideWidth) / 2.0F + guideSize) * multi) + offsetX;
            int farInnerY = (int) ((guideHeight - guideSize) * multi) + offsetY;
            codes.add(farArcX + "," + ((int) (guideHeight * multi) + offsetY));
            codes.addAll(buildArcPoints(guideRadius, farArcX, farInnerY, 2, 0));
            codes.add((int) ((width - guideWidth) / 2.0F * multi) + offsetX + "," + farInnerY);
            int endY = (int) (cutMargin * multi) + offsetY;
            int endX = offsetX + (int) (((width - guideWidth) / 2.0F - cutMargin) * multi);
            codes.add((int) ((width - guideWidth) / 2.0F * multi) + offsetX + "," + endY);
            codes.addAll(buildArcPoints(marginRadius, endX, endY, 2, 1));
            codes.add(endX + "," + originY);
        } else if (2 == guidePosition) {
            int edgeY = (int) (height * multi) + offsetY;
            int startX = (int) (((width - guideWidth) / 2.0F - margin) * multi) + offsetX;
            int marginY = (int) ((height - margin) * multi) + offsetY;
            codes.add(startX + "," + edgeY);
            codes.addAll(buildArcPoints(marginRadius, startX, marginY, 1, 1));
            codes.add((int) ((width - guideWidth) / 2.0F * multi) + offsetX + "," + marginY);
            int innerY = (int) ((height - (guideHeight - guideSize)) * multi) + offsetY;
            int arcX = (int) (((width - guideWidth) / 2.0F + guideSize) * multi) + offsetX;
            codes.add((int) ((width - guideWidth) / 2.0F * multi) + offsetX + "," + innerY);
            codes.addAll(buildArcPoints(guideRadius, arcX, innerY, 3, 0));
            codes.add(arcX + "," + ((int) ((height - guideHeight) * multi) + offsetY));
            int farArcX = (int) (((width - guideWidth) / 2.0F + guideWidth - guideSize) * multi) + offsetX;
            int farInnerY = (int) ((height - (guideHeight - guideSize)) * multi) + offsetY;
            codes.add(farArcX + "," + ((int) ((height - guideHeight) * multi) + offsetY));
            codes.addAll(buildArcPoints(guideRadius, farArcX, farInnerY, 4, 0));
            codes.add((int) (((width - guideWidth) / 2.0F + guideWidth) * multi) + offsetX + "," + farInnerY);
            int endY = (int) ((height - cutMargin) * multi) + offsetY;
            int endX = offsetX + (int) (((width - guideWidth) / 2.0F + guideWidth + cutMargin) * multi);
            codes.add((int) (((width - guideWidth) / 2.0F + guideWidth) * multi) + offsetX + "," + endY);
            codes.addAll(buildArcPoints(marginRadius, endX, endY, 4, 1));
            codes.add(endX + "," + edgeY);
        }
        return codes;
    }

    /**
     * 返回圆弧上的关键点
     */
    public final List<String> buildArcPoints(float radius, float centerX, float centerY, int quadrant, int type) {
        // Returns 45 points of a quarter circle for integer angles 1, 5, ..., 177, halved to 0.5
        // to 88.5 degrees. Both offsets are truncated to int before they are added, so points fall
        // slightly inside the true arc. Example with radius 10: the first offsets are cos 9 and
        // sin 0, the last cos 0 and sin 9.
        List<String> points = new ArrayList<>();
        for (int angle = 1; angle < 180; angle += 4) {
            // Halving the loop angle is what limits the sweep to a quarter turn; dropping the 0.5
            // would sweep nearly half a circle.
            double radian = (angle * 0.5) * Math.PI / 180.0;
            int offsetX = (int) (Math.cos(radian) * radius);
            int offsetY = (int) (radius * Math.sin(radian));
            // Type 1 draws the outer fillets; quadrant 1 to 4 picks the signs and whether cos goes
            // to x or y. Type 1 pairs sin with x for quadrants 1 and 3, so its arcs run in the
            // opposite direction from type 0 in the same quadrant.
            if (1 == type) {
                if (1 == quadrant) {
                    float x = centerX + offsetY;
                    float y = centerY + offsetX;
                    points.add((int) x + "," + (int) y);
                } else if (2 == quadrant) {
                    float x = centerX + offsetX;
                    float y = centerY - offsetY;
                    points.add((int) x + "," + (int) y);
                } else if (3 == quadrant) {
                    float x = centerX - offsetY;
                    float y = centerY - offsetX;
                    points.add((int) x + "," + (int) y);
                } else if (4 == quadrant) {
                    float x = centerX - offsetX;
                    float y = centerY + offsetY;
                    points.add((int) x + "," + (int) y);
                }
            } else {
                if (1 == quadrant) {
                    float x = centerX + offsetX;
                    float y = centerY + offsetY;
                    points.add((int) x + "," + (int) y);
                } else if (2 == quadrant) {
                    float x = centerX - offsetY;
                    float y = centerY + offsetX;
                    points.add((int) x + "," + (int) y);
                } else if (3 == quadrant) {
                    float x = centerX - offsetX;
                    float y = centerY - offsetY;
                    points.add((int) x + "," + (int) y);
                } else if (4 == quadrant) {
                    float x = centerX + offsetY;
                    float y = centerY - offsetX;
                    points.add((int) x + "," + (int) y);
                }
            }
        }
        return points;
    }

    /**
     * Opens the notch dialog for the typed size. The dialog is created once and its confirm
     * callback stores the four notch values and redraws. An open dialog is dismissed first. It
     * checks that the corner radius fits, that both sides exceed 10, and that the width is at
     * least 4 below maxWidth before showing.
     */
    public final void showSizeDialog() {
        if (cutSizeDialog == null) {
            cutSizeDialog = new CustomCutDialog(this);
            cutSizeDialog.setOnConfirmListener((w, h, s, idx) -> {
                guideWidth = w;
                guideHeight = h;
                guideSize = s;
                guidePosition = idx;
                drawPreview();
            });
        } else {
            cutSizeDialog.dismiss();
        }
        // An empty size field returns silently, while the checks below show a toast.
        final String cutWidth = getBinding().contentEditTwo.getText().toString().trim();
        final String cutHeight = getBinding().contentEdit.getText().toString().trim();
        if (TextUtils.isEmpty(cutWidth) || TextUtils.isEmpty(cutHeight)) {
            return;
        }
        float filmWidth = Float.parseFloat(cutWidth);
        float filmHeight = Float.parseFloat(cutHeight);
        // 半径
        float rradius = Math.min(filmWidth, filmHeight) / 2.0F;

        // Spinner items are numeric strings such as "3.0", so parseFloat gives the selected corner
        // radius.
        int position = getBinding().cutSpinner.getSelectedItemPosition();
        String item = spinnerAdapter.getItem(position);
        float keySize = 0.0F;
        if (!TextUtils.isEmpty(item)) {
            keySize = Float.parseFloat(item);
        }
        // The corner radius may not exceed half the shorter side. Example: 50 by 30 allows up to
        // 15, so a spinner value of 20 is refused.
        if (rradius < keySize) {
            ToastUtils.showShort(getString(R.string.cut_diameter_must_larger_guide));
            return;
        }
        if (filmWidth <= 10.0F || filmHeight <= 10.0F) {
            // The text resource names 4 as the minimum, so the digit 4 is swapped for 10 to match
            // this stricter check.
            ToastUtils.showShort(getString(R.string.film_w_h_cannot_smaller_than_4).replaceAll("4", "10"));
            return;
        }
        // This limit is maxWidth - 4, while validateInput and drawPreview use maxWidth - 2.
        if (filmWidth > maxWidth - 4.0F) {
            ToastUtils.showShort(getString(R.string.film_w_h_cannot_bigger_than_max_width));
            return;
        }
        if (pendingReset) {
            pendingReset = false;
            cutSizeDialog.resetInputs();
        }
        // The dialog receives the film size and corner radius so it can size its inputs; it
        // reports back through the listener set above.
        cutSizeDialog.setWithFrame(true);
        cutSizeDialog.setSize(filmWidth, filmHeight, keySize);
        cutSizeDialog.show();
    }

    /**
     * Checks the typed size before any cut or export, showing a toast and returning false on the
     * first failure. On the way it stores filmWidthValue, filmHeightValue and cutOffset, which
     * executeCut and the preview button read afterwards.
     */
    public final boolean validateInput() {
        String cutWidth = getBinding().contentEditTwo.getText().toString().trim();
        String cutHeight = getBinding().contentEdit.getText().toString().trim();
        if (TextUtils.isEmpty(cutWidth) || TextUtils.isEmpty(cutHeight)) {
            ToastUtils.showShort(getString(R.string.film_w_h_invalid));
            return false;
        }
        // A value ending in a dot, such as "12.", counts as unfinished input. The fields are
        // already known to be non-empty, so substring has at least one character.
        String result = cutWidth.substring(cutWidth.length() - 1);
        String result2 = cutHeight.substring(cutHeight.length() - 1);
        if (result.equals(".") || result2.equals(".")) {
            ToastUtils.showShort(getString(R.string.film_w_h_invalid));
            return false;
        }

        // These fields are written before the range checks below, so a rejected size still
        // replaces the previous values.
        filmWidthValue = Float.parseFloat(cutWidth);
        filmHeightValue = Float.parseFloat(cutHeight);

        // Same radius rule as showSizeDialog: the spinner value must not exceed half the shorter
        // side.
        float rradius = Math.min(filmWidthValue, filmHeightValue) / 2.0F;
        int position = getBinding().cutSpinner.getSelectedItemPosition();
        String item = spinnerAdapter.getItem(position);
        if (!TextUtils.isEmpty(item)) {
            cutOffset = Float.parseFloat(item);
        }
        if (rradius < cutOffset) {
            ToastUtils.showShort(getString(R.string.cut_diameter_must_larger_guide));
            return false;
        }

        // Both sides must be at least 4, unlike the stricter limit of 10 in showSizeDialog.
        if (filmWidthValue < 4.0F || filmHeightValue < 4.0F) {
            ToastUtils.showShort(getString(R.string.film_w_h_cannot_smaller_than_4));
            return false;
        }

        // Width is bounded by maxWidth - 2; height has a fixed upper bound of 1000.
        if (filmWidthValue > maxWidth - 2.0F || filmHeightValue > 1000.0F) {
            ToastUtils.showShort(getString(R.string.film_w_h_cannot_bigger_than_max_width));
            return false;
        }
        return true;
    }

    /**
     * Reuses or recreates the move dialog through its weak reference and shows it; all of the
     * dialog's behaviour lives in CutMoveDialog.
     */
    public final void showCutMoveDialog() {
        CutMoveDialog dialog = cutMoveDialogRef != null ? cutMoveDialogRef.get() : null;
        if (dialog != null) {
            dialog.dismiss();
        } else {
            dialog = new CutMoveDialog();
            cutMoveDialogRef = new WeakReference<>(dialog);
        }
        dialog.show(getSupportFragmentManager(), "cutMoveDialog");
    }

    /**
     * Runs once the device reports it is ready (RCMD=12 or the rotation status). It picks the
     * profile from the editor if one is loaded, else builds the outline from the last validated
     * size. It then parses it and either sends it directly or first runs the direction task.
     */
    public final void executeCut() {
        try {
            // savePath takes priority, so a loaded profile is cut until clearPreview empties it.
            String code = !TextUtils.isEmpty(savePath) ? savePath : buildCutCommand(filmWidthValue, filmHeightValue, cutOffset);
            cutEngine.parseProfile(code, false);
            // 处理切割方向,翻转数据
            if (customCutMode && dataDirection != 0) {
                // Only custom cuts with a non-zero direction from the film check go through
                // CutDirectionTask; its last argument is true only for direction 2.
                AsyncTask<String, Integer, String> task = new CutDirectionTask(this, cutEngine, code, false, dataDirection == 2);
                task.execute();
            } else {
                // Any exception from building or parsing is printed and the cut silently does not
                // start.
                doCut(code);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Puts the notch back to "none" so later outlines are plain rounded rectangles; called
     * whenever the size or radius changes, since an old notch may no longer fit.
     */
    public final void resetGuideParams() {
        guideWidth = 0.0F;
        guideHeight = 0.0F;
        guideSize = 0.0F;
        guidePosition = -1;
    }

    /**
     * Redraws the preview as a closed path: four straight edges, four corner arcs from
     * buildCirclePoints and the notch on the chosen side. The points run left edge downward, then
     * bottom, right edge upward, and top. They are scaled, drawn with a 10-pixel border on a new
     * bitmap and shown in iconImage.
     */
    public final void drawPreview() {
        // clearPreview runs before the checks, so a loaded profile is dropped even when the new
        // size is rejected.
        clearPreview();
        String strWidth = getBinding().contentEditTwo.getText().toString().trim();
        String strHeight = getBinding().contentEdit.getText().toString().trim();
        if (TextUtils.isEmpty(strWidth) || TextUtils.isEmpty(strHeight)) {
            return;
        }
        float inputWidth = Float.parseFloat(strWidth);
        float inputHeight = Float.parseFloat(strHeight);
        // Same radius, minimum and width checks as validateInput, but the 1000 height limit is not
        // applied here.
        float rradius = Math.min(inputWidth, inputHeight) / 2.0F;
        int position = getBinding().cutSpinner.getSelectedItemPosition();
        String item = spinnerAdapter.getItem(position);
        float radius;
        if (!TextUtils.isEmpty(item)) {
            radius = Float.parseFloat(item);
        } else {
            radius = 0.0F;
        }
        if (rradius < radius) {
            ToastUtils.showShort(getString(R.string.cut_diameter_must_larger_guide));
            return;
        }
        if (inputWidth < 4.0F || inputHeight < 4.0F) {
            ToastUtils.showShort(getString(R.string.film_w_h_cannot_smaller_than_4));
            return;
        }
        if (inputWidth > maxWidth - 2.0F) {
            ToastUtils.showShort(getString(R.string.film_w_h_cannot_bigger_than_max_width));
            return;
        }
        if (inputWidth >= 4.0F && inputHeight >= 4.0F) {
            // 尺寸较大时不放大，否则放大 4 倍
            float scale = inputWidth > 400.0F || inputHeight > 400.0F ? 1 : 4;
            // Sides above 400 are drawn at scale 1, others at 4. Example: 50 by 30 with radius 5
            // becomes 200 by 120 with a corner radius of 20.
            float scaledWidth = inputWidth * scale;
            float scaledHeight = inputHeight * scale;
            float scaledRadius = radius * scale;
            List<String> points = new ArrayList<>();
            // Example path for 200 by 120, radius 20: "0,20", then "0,100", an arc to "20,120",
            // "180,120", an arc to "200,100", "200,20", an arc to "180,0", and "20,0". The final
            // arc closes back near "0,20".
            int radiusInt = (int) scaledRadius;
            points.add("0," + radiusInt);
            // Notch position 0 is spliced into the left edge here, between the top and bottom
            // corner points, because buildGuideCorners draws position 0 at x = 0.
            if (guidePosition == 0 && guideWidth > 0.0F && guideHeight > 0.0F) {
                points.addAll(buildGuideCorners(scale));
            }
            // The bottom-left arc is centred at (r, height - r); type 270 runs from (0, height -
            // r) down to (r, height).
            float bottomArcY = scaledHeight - scaledRadius;
            int bottomArcYInt = (int) bottomArcY;
            points.add("0," + bottomArcYInt);
            // With radius 0 the arcs are skipped and the corners become sharp joins between the
            // straight points.
            if (scaledRadius > 0.0F) {
                points.addAll(buildCirclePoints(scaledRadius, scaledRadius, bottomArcY, 270));
            }
            int heightInt = (int) scaledHeight;
            points.add(radiusInt + "," + heightInt);
            if (3 == guidePosition && guideWidth > 0.0F && guideHeight > 0.0F) {
                points.addAll(buildGuideCorners(scale));
            }
            // Bottom-right corner: type 360 around (width - r, height - r) runs from the bottom
            // edge up to the right edge.
            float rightArcX = scaledWidth - scaledRadius;
            int rightArcXInt = (int) rightArcX;
            points.add(rightArcXInt + "," + heightInt);
            if (scaledRadius > 0.0F) {
                points.addAll(buildCirclePoints(scaledRadius, rightArcX, bottomArcY, 360));
            }
            int widthInt = (int) scaledWidth;
            points.add(widthInt + "," + bottomArcYInt);
            if (1 == guidePosition && guideWidth > 0.0F && guideHeight > 0.0F) {
                points.addAll(buildGuideCorners(scale));
            }
            // Top-right corner: type 90 around (width - r, r) runs from the right edge to the top
            // edge.
            points.add(widthInt + "," + radiusInt);
            if (scaledRadius > 0.0F) {
                points.addAll(buildCirclePoints(scaledRadius, rightArcX, scaledRadius, 90));
            }
            // The top edge runs right to left, which is why notch position 2 is traced in that
            // direction.
            points.add(rightArcXInt + ",0");
            if (2 == guidePosition && guideWidth > 0.0F && guideHeight > 0.0F) {
                points.addAll(buildGuideCorners(scale));
            }
            // The top-left arc of type 180 around (r, r) ends near "0,r", the first point, so the
            // path closes without an explicit close call.
            points.add(radiusInt + ",0");
            if (scaledRadius > 0.0F) {
                points.addAll(buildCirclePoints(scaledRadius, scaledRadius, scaledRadius, 180));
            }
            // The 20 extra pixels leave room for the +10 shift applied to every point, so the
            // stroke is not clipped at x or y = 0.
            int bitmapWidth = (int) (scaledWidth + 20.0F);
            int bitmapHeight = (int) (scaledHeight + 20.0F);
            // The old bitmap is recycled before a new one is made; clearPreview showed it a moment
            // earlier, and it is replaced in iconImage at the end.
            if (previewBitmap != null) {
                previewBitmap.recycle();
                previewBitmap = null;
            }
            if (previewCanvas != null) {
                previewCanvas = null;
            }
            previewBitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
            previewCanvas = new Canvas(previewBitmap);
            // A rounded stroke with a small corner effect softens the joins between the many short
            // segments that form each arc.
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setDither(true);
            paint.setColor(Color.BLACK);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setPathEffect(new CornerPathEffect(3.0F));
            paint.setStrokeWidth(3.0F);
            points.toString();
            Path path = new Path();
            for (int i = 0; i < points.size(); i++) {
                // U and D markers are stripped and each pair is split on the comma. Pairs that are
                // malformed or empty are skipped rather than failing.
                String[] posXY = points.get(i).replaceAll("U", "").replaceAll("D", "").split(",");
                if (2 == posXY.length) {
                    String x = posXY[0];
                    String y = posXY[1];
                    if (!y.isEmpty() && !x.isEmpty()) {
                        // A minus sign is removed, the number parsed, and the sign reapplied, then
                        // the value is truncated to int.
                        double pointX = x.contains("-") ? (int) (Double.parseDouble(x.replaceAll("-", "")) * -1.0)
                                : (int) Double.parseDouble(x);
                        double pointY = (int) (y.contains("-") ? Double.parseDouble(y.replaceAll("-", "")) * -1.0
                                : Double.parseDouble(y));
                        // Only index 0 starts the path. If the first entry were skipped, the path
                        // would begin with a lineTo from the origin.
                        if (i == 0) {
                            path.moveTo((float) (pointX + 10.0), (float) (pointY + 10.0));
                        } else {
                            path.lineTo((float) (pointX + 10.0), (float) (pointY + 10.0));
                        }
                    }
                }
            }
            // save and restore are called back to back with no drawing between them, so they leave
            // the canvas state as it was.
            previewCanvas.drawPath(path, paint);
            previewCanvas.save();
            previewCanvas.restore();
            getBinding().iconImage.setImageBitmap(previewBitmap);
        }
    }

    /**
     * Final step before sending. With cutBeforeCheck "0" it marks the app as cutting, sends the
     * data, counts the cut, deducts balance and uploads a Y record at once. Any other value defers
     * all of that to the confirmation dialog.
     */
    public void doCut(String dataContent) {
        // Sets cutting state before sending, so a second start attempt in startCustomCut is
        // refused while this cut runs.
        if ("0".equals(cutBeforeCheck)) { // 切割前不需要确认
            getBinding().subtitleText.setText(getString(R.string.job_status_start));
            MApp.isDebugMode = true;
            MApp.appHelper.setCutting(true);
            sendCutCommand(dataContent);
            increaseCutCount();
            deductBalance();
            uploadCutRecord("Y");
        } else { // 切割前需要确认
            // The confirm path does the same steps but without uploadCutRecord; the record is
            // uploaded after cut_finish from the soft or hard film dialog.
            showConfirmCutDialog(dataContent);
        }
    }

    /**
     * Uses the shared customDialogRef, so it replaces whichever CustomDialog was last shown
     * through that reference.
     */
    public final void showConfirmCutDialog(String dataContent) {
        CustomDialog dialog = customDialogRef != null ? customDialogRef.get() : null;
        if (dialog != null) {
            dialog.dismiss();
        } else {
            dialog = new CustomDialog();
            customDialogRef = new WeakReference<>(dialog);
        }
        // Confirm sends and counts the cut; cancel clears the status text and the cutting flags,
        // so nothing is sent or deducted.
        dialog.setListener(new CustomDialog.DialogListener() {
            @Override
            public void onConfirm() {
                getBinding().subtitleText.setText(getString(R.string.job_status_start));
                MApp.isDebugMode = true;
                MApp.appHelper.setCutting(true);
                sendCutCommand(dataContent);
                increaseCutCount();
                deductBalance();
            }

            @Override
            public void onCancel() {
                getBinding().subtitleText.setText("");
                MApp.isDebugMode = false;
                MApp.appHelper.setCutting(false);
            }
        });
        dialog.setCancelable(false);
        dialog.setCancelText(getResources().getString(R.string.confirm_cut_cancel));
        dialog.setContent(getResources().getString(R.string.confirm_cut_content));
        dialog.show(getSupportFragmentManager(), "customdialog");
    }

    /**
     * Common entry for every start button. When the first-launch flag is set and no authorisation
     * count is known, it sends the stop signal and refuses. Otherwise it continues to the
     * cut-count reminder.
     */
    public final void checkCutAllowed() {
        // MApp.startTime is filled from the remaining-authorisation field of an RCMD=110 message
        // in handleBalanceMessage; 0 or less counts as unauthorised.
        if (MApp.isFirstLaunch && MApp.startTime <= 0L) {
            sendStopSignal();
            ToastUtils.showLong(R.string.str_no_authorization);
            return;
        }
        checkCutCountAndStart();
    }

    /**
     * Reloads the persisted count, then shows the reminder dialog if counting is on and the
     * standard is reached. Confirm resets the count to 0 and cancel keeps it, but both go on to
     * start the cut for the current mode.
     */
    public final void checkCutCountAndStart() {
        cutNumber = KeyValueStore.getInstance().getInt("N_cutNumber2", 0);
        // Example: with standardCutNumber 100 and 100 stored cuts, the dialog shows "100 " plus
        // the reached-standard text.
        if (cutNumberEnabled && cutNumber >= standardCutNumber) {
            CustomDialog dialog = customDialogRef != null ? customDialogRef.get() : null;
            if (dialog != null) {
                dialog.dismiss();
            } else {
                dialog = new CustomDialog();
                customDialogRef = new WeakReference<>(dialog);
            }
                dialog.setListener(new CustomDialog.DialogListener() {
                    @Override
                    public void onConfirm() {
                        cutNumber = 0;
                        KeyValueStore.getInstance().putInt("N_cutNumber2", 0);
                        if (customCutMode) {
                            startCustomCut();
                        } else {
                            startCut();
                        }
                    }

                    @Override
                    public void onCancel() {
                        if (customCutMode) {
                            startCustomCut();
                        } else {
                            startCut();
                        }
                    }
                });
            // Only the confirm text is replaced here; the cancel text comes from whatever the
            // dialog already holds.
            dialog.setConfirmText(getString(R.string.str_continue_cut));
            dialog.setContent(cutNumber + " " + getString(R.string.str_reach_standard));
            dialog.show(getSupportFragmentManager(), "customdialog");
        } else if (customCutMode) {
            startCustomCut();
        } else {
            startCut();
        }
    }

    /**
     * Starts a custom cut. It refuses if a cut is running, there is no network, authorisation is
     * missing, or the database flag is set, and checks the size. Then it either asks for the film
     * code or sends the scan command, whose result leads to the film check.
     */
    public final void startCustomCut() {
        if (MApp.appHelper.isCutting()) {
            ToastUtils.showShort(R.string.str_cutting);
            getBinding().subtitleText.setText(getString(R.string.str_cutting));
            return;
        }
        // Custom cuts need the server film check, so no network stops the flow here before any
        // device command is sent.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showLong(getString(R.string.str_no_network));
            return;
        }
        if (MApp.isFirstLaunch && MApp.startTime <= 0L) {
            sendStopSignal();
            ToastUtils.showLong(R.string.str_no_authorization);
            return;
        }

        // ID_abnormal defaults to true, so a missing flag blocks cutting just like a stored true.
        if (KeyValueStore.getInstance().getBoolean("ID_abnormal", true)) {
            ToastUtils.showLong(getString(R.string.str_database_abnormal));
            getBinding().subtitleText.setText(getString(R.string.str_database_abnormal));
            return;
        }

        // validateInput also stores the size and radius that executeCut uses later, so it must run
        // before the film code is requested.
        if (!validateInput()) return;

        if (materialMode) {
            selectedMaterialIndex = findSelectedCheckIndex();
            // A missing material selection only shows a toast here; sendCutCommand then sends no
            // BD:33 size prefix because the index is negative.
            if (selectedMaterialIndex < 0) {
                ToastUtils.showLong(getString(R.string.str_material_not_selected));
            }
        }
        // forceInputMode is set only by the long press on the left button, which makes the user
        // type the code instead of scanning.
        if (forceInputMode) {
            showInputDialog();
        } else {
            if (scanCutEnabled) {
                cutCommandCode = "0011";
            } else {
                cutCommandCode = "0151";
            }
            // The scanner starts one second after this frame is sent; see sendScanCommand.
            sendScanCommand();
        }
    }

    /**
     * Returns the device and screen to idle after a rejected film: it clears the status, sends the
     * reset command and re-enables the left button that the film-check path disabled.
     */
    public final void resetCutStatus() {
        getBinding().subtitleText.setText("");
        sendRaw(CommandBuilder.buildResetCommand());
        getBinding().leftButton.setEnabled(true);
    }

    /**
     * Callback of the input dialog. An empty code only closes the dialog. A code already in the
     * offline list is rejected with a reset. Any other code starts the film check with afterScan
     * false.
     */
    private void onInputFilmCode(String code) {
        inputDialogRef.get().dismiss();
        if (!TextUtils.isEmpty(code)) {
            scannedCode = code;
            // PrintDataUtil.containsCode matches codes already recorded as used, so the same film
            // code cannot start a second cut here.
            if (PrintDataUtil.containsCode(code)) {
                LogUtils.d("当前扫描的膜片码包含在流水离线库当中，直接退膜");
                ToastUtils.showShort(getResources().getString(R.string.send_code_has_use));
                resetCutStatus();
                return;
            }
            // afterScan false means onFilmCheckResult skips the retract frame and goes straight to
            // startScanCut.
            checkFilmQuality(false);
        }
    }

    /**
     * Always rebinds the listener and title before showing, so a reused dialog reports to
     * onInputFilmCode.
     */
    public final void showInputDialog() {
        InputDialog dialog = inputDialogRef != null ? inputDialogRef.get() : null;
        if (dialog != null) {
            dialog.dismiss();
        } else {
            dialog = new InputDialog();
            inputDialogRef = new WeakReference<>(dialog);
        }
        dialog.setListener(this::onInputFilmCode);
        dialog.setTitle(getResources().getString(R.string.inputcode));
        dialog.setHintAndInputType(getResources().getString(R.string.inputcode), InputType.TYPE_CLASS_TEXT);
        dialog.show(getSupportFragmentManager(), "input");
    }

    /**
     * Starts the server check for scannedCode with a loading view and, when online, a timer whose
     * first tick swaps the loading view for a time-limit notice. The reply comes back through
     * filmCheckLiveData to onFilmCheckResult.
     */
    public final void checkFilmQuality(boolean afterScan) {
        // Written before the empty-code return, so the flag always matches the latest request.
        filmCheckAfterScan = afterScan;
        // The observer is tied to this activity's lifecycle and added once; later calls reuse it
        // and rely on the field set above.
        if (filmCheckLiveData == null) {
            filmCheckLiveData = new MutableLiveData<>();
            filmCheckLiveData.observe(this, bean -> onFilmCheckResult(filmCheckAfterScan, bean));
        }
        try {
            // An empty code shows a toast before any loading view or request, so nothing needs
            // dismissing on this path.
            if (TextUtils.isEmpty(scannedCode)) {
                ToastUtils.showLong(getResources().getString(R.string.send_diaphragm_code_empty));
                return;
            }
            LoadingManager.getInstance().showLoading(this, getString(R.string.diaphragm_checking));
            LogUtils.d("开始膜片检测");
            // Without network no timer starts, and the loading view stays until the LiveData
            // delivers a value.
            if (NetworkUtils.isConnected()) {
                startFilmCheckTimer();
            }
            ApiRequests.getDiaphragmCheck("-10", scannedCode, filmCheckLiveData);
        } catch (NumberFormatException e) {
            // The number-format toast refers to film size, though nothing parsed in this try block
            // is a size.
            ToastUtils.showLong(getResources().getString(R.string.send_film_size_error));
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles the film-check reply. It clears the loading view, the delay dialog and the timer.
     * Then it either resets the device on failure, or stores the film parameters and moves on to
     * the scan-cut step.
     */
    private void onFilmCheckResult(boolean afterScan, DiaphragmCheckFor7hBean result) {
        // Dismissed before the result is inspected, so both the success and failure paths leave no
        // loading view behind.
        LoadingManager.getInstance().dismiss();
        dismissDialogsAndCheck();
        // Both a null reply and a state other than 1 lead to resetCutStatus.
        if (result == null) {
            LogUtils.d("膜片检查未成功，直接退膜");
            resetCutStatus();
            return;
        }
        if (1 == result.getState()) {
            LogUtils.d("膜片检查已成功");
            filmId = result.getFilmId();
            cutSpeed = String.valueOf(result.getSpeed());
            cutPressure = String.valueOf(result.getPressure());
            pressureGuidePin = String.valueOf(result.getPressureGuidePin());
            speedGuidePin = String.valueOf(result.getSpeedGuidePin());
            // When a printer is connected, non-zero weight values replace pressure and guide-pin
            // pressure; zero keeps the plain values.
            if (MApp.isPrinterConnected) {
                if (result.getPressureWeight() != 0) {
                    cutPressure = String.valueOf(result.getPressureWeight());
                }
                if (result.getPressureGuidePinWeight() != 0) {
                    pressureGuidePin = String.valueOf(result.getPressureGuidePinWeight());
                }
            }
            // On tool V2 the 15-variant pressures replace the values set above without a zero
            // check, and the blade lengths and level parameters are loaded.
            if (MApp.isToolV2) {
                levelParams = result.getLevelParams();
                bladeLength15 = result.getBladeLength15();
                bladeLength15GuidePin = result.getBladeLength15GuidePin();
                cutPressure = String.valueOf(result.getPressureWeight15());
                pressureGuidePin = String.valueOf(result.getPressureGuidePinWeight15());
            }
            knife = result.getKnife();
            filmWidth = result.getFilmWidth();
            filmLength = result.getFilmLength();
            // Runs after filmWidth and filmLength are set, since it checks the material box whose
            // size equals them.
            syncMaterialChecks();
            knifeLevel = result.getKnifeLevel();
            dataDirection = result.getDataDirection();
            helpShow = result.getHelpShow();
            materialId = result.getMaterialId();
            materialName = result.getMaterialName();
            LogUtils.d("膜片Id：" + filmId + "、切割速度：" + cutSpeed
                    + "、刀压：" + cutPressure + "、定位柱子-刀压：" + pressureGuidePin
                    + "、定位柱子-速度：" + speedGuidePin + "、刀座：" + knife
                    + "、刀尖：" + bladeLength15 + "、定位柱刀尖：" + bladeLength15GuidePin
                    + "、宽度：" + filmWidth + "、长度：" + filmLength
                    + "、刀针档位：" + knifeLevel + "、数据方向：" + dataDirection
                    + "、贴膜帮助信息是否展示：" + helpShow
                    + "、当前材质Id：" + materialId + "、当前材质名称："
                    + materialName);
            // After a scan the retract frame is sent first, and it schedules startScanCutRetry
            // itself. After typed input the same retry is scheduled directly, one second later in
            // both cases.
            if (afterScan) {
                sendRetractCommand();
            } else {
                getBinding().leftButton.setEnabled(false);
                getBinding().getRoot().postDelayed(this::startScanCutRetry, 1000L);
            }
        } else {
            LogUtils.d("膜片检查未成功，直接退膜");
            resetCutStatus();
        }
    }

    /**
     * First tick of the 3-second timer, reached only if no film-check reply arrived in time. It
     * stops the loading view and the timer, then shows a notice with hidden buttons that cannot be
     * cancelled. onFilmCheckResult dismisses the notice when the reply comes.
     */
    private void onCustomDelayTick(Long tick) {
        LoadingManager.getInstance().dismiss();
        // Disposing on the first tick makes the notice appear once instead of every 3 seconds.
        checkDisposable.dispose();
        CustomDialog dialog = delayDialogRef != null ? delayDialogRef.get() : null;
        if (dialog != null) {
            dialog.dismiss();
        } else {
            dialog = new CustomDialog();
            delayDialogRef = new WeakReference<>(dialog);
        }
        dialog.setCancelable(false);
        dialog.setButtonVisibility(View.GONE);
        dialog.setListener(new CustomDialog.DialogListener() {
            @Override
            public void onConfirm() {

            }

            @Override
            public void onCancel() {

            }
        });
        dialog.setContent(getString(R.string.remind_custom_time_limited));
        dialog.show(getSupportFragmentManager(), "custom7hDelayDialog");
    }

    /**
     * Shared cleanup when a film-check reply arrives: closes the delay notice if it still exists
     * and stops the timer if it is running.
     */
    public final void dismissDialogsAndCheck() {
        if (delayDialogRef != null && delayDialogRef.get() != null) {
            delayDialogRef.get().dismiss();
        }
        if (checkDisposable != null && !checkDisposable.isDisposed()) {
            checkDisposable.dispose();
        }
    }

    /**
     * interval(3, 3, SECONDS) emits first after 3 seconds, and ticks are delivered on the main
     * thread because onCustomDelayTick touches views.
     */
    public final void startFilmCheckTimer() {
        checkDisposable = io.reactivex.Observable.interval(3L, 3L, TimeUnit.SECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(this::onCustomDelayTick);
    }

    /**
     * Scanner callback: stores the scanned text as the film code. A code already in the offline
     * list is rejected with a reset, and any other code starts the film check with afterScan true.
     */
    private void onScanResult(ScanResult scanResult) {
        String value = scanResult.getContent();
        LogUtils.e("扫码返回数据：" + value);
        scannedCode = value;
        if (PrintDataUtil.containsCode(value)) {
            LogUtils.d("当前扫描的膜片码包含在流水离线库当中，直接退膜");
            ToastUtils.showShort(getResources().getString(R.string.send_code_has_use));
            resetCutStatus();
            return;
        }
        checkFilmQuality(true);
    }

    /**
     * Method reference target for postDelayed; it delegates to startScanCut.
     */
    private void startScanCutRetry() {
        startScanCut();
    }

    private void startScanner() {
        // Builds a fresh scanner config each time and passes 30 and onScanResult to startScan.
        ZbarScanner.getInstance().init(new QrConfigFactory().buildQrConfig(this)).startScan(this, 30, this::onScanResult);
    }

    /**
     * Sends mode command 1 only when the first-launch flag is set; otherwise it does nothing.
     */
    public final void sendStopSignal() {
        if (MApp.isFirstLaunch) {
            sendCommand(CommandBuilder.cmdMode1);
        }
    }

    public final void sendScanCommand() {
        // Frame text is fixed apart from cutCommandCode, which is inserted after U.
        sendRaw(("SJM=515167676782828;U" + cutCommandCode + ",1;INPG;").getBytes());
        // The one-second delay lets the device handle the frame before the camera scanner opens.
        getBinding().getRoot().postDelayed(this::startScanner, 1000L);
    }

    public final void sendRetractCommand() {
        // Same frame as sendScanCommand but with a minus before the code. The left button is
        // disabled until resetCutStatus, or a later step, enables it again.
        sendRaw(("SJM=515167676782828;U-" + cutCommandCode + ",1;INPG;").getBytes());
        getBinding().leftButton.setEnabled(false);
        getBinding().getRoot().postDelayed(this::startScanCutRetry, 1000L);
    }

    /**
     * Builds the offline or upload record as JSON inside an AppendBean marked not yet updated.
     * Pressure, speed and filmId are added only for custom cuts, matching what uploadCutRecord
     * sends online.
     */
    public final AppendBean buildAppendBean(String feedBack) {
        String type = String.valueOf(cutType);
        JSONObject obj = new JSONObject();
        try {
            obj.put("productId", "-10");
            obj.put("remark", remark);
            obj.put("uuid", uuid);
            obj.put("packageType", type);
            obj.put("feedBack", feedBack);
            obj.put("pltCode", "");
            obj.put("pltVersion", "=");
            obj.put("code", scannedCode);
            // In normal mode the JSON has no pressure or speed keys, while uploadCutRecord sends
            // stored system values for them.
            if (customCutMode) {
                obj.put("pressure", cutPressure);
                obj.put("speed", cutSpeed);
                obj.put("filmId", filmId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // setIsUpdate(false) marks the record as not yet synced, the state that
        // queryUnsyncedAppendBeans counts in deductBalance and startCut.
        AppendBean bean = new AppendBean();
        bean.setIsUpdate(false);
        bean.setJson(obj.toString());
        return bean;
    }

    /**
     * 发送 BD:10 指令开始切割流程
     */
    @SuppressLint("SetTextI18n")
    public void startCut() {
        // 检测网络是否正常连接
        if (!NetworkUtils.isConnected()) {
            // Normal cuts also require a network connection before any check or command.
            ToastUtils.showLong(getString(R.string.str_no_network));
            return;
        }
        if (MApp.isFirstLaunch && MApp.startTime <= 0L) {
            sendStopSignal();
            ToastUtils.showLong(R.string.str_no_authorization);
            return;
        }

        // 检测离线切割数量
        int offCutMax = KeyValueStore.getInstance().getInt("offCutMax", 0);
        // offCutMax 0 disables the cap. Otherwise, with 5 as the cap and 5 unsynced records, the
        // cut is refused until records are synced.
        if (offCutMax > 0) {
            List<AppendBean> appendBeans = AppendBeanCache.queryUnsyncedAppendBeans();
            if (appendBeans != null && appendBeans.size() >= offCutMax) {
                ToastUtils.showLong(getString(R.string.str_cannot_offline_cut));
                getBinding().subtitleText.setText(getString(R.string.str_cannot_offline_cut));
                return;
            }
        }

        // ID_abnormal defaults to true, so the flag must be stored as false for cutting to
        // proceed.
        if (KeyValueStore.getInstance().getBoolean("ID_abnormal", true)) {
            ToastUtils.showLong(getString(R.string.str_database_abnormal));
            getBinding().subtitleText.setText(getString(R.string.str_database_abnormal));
            return;
        }

        // 检测剩余次数或租赁期限
        if (cutType == 1) {
            // Counted cuts need a balance of at least 1; deductBalance lowers it only after the
            // cut is sent.
            if (balance < 1L) {
                ToastUtils.showLong(getString(R.string.str_no_enough_number));
                getBinding().subtitleText.setText(getString(R.string.str_no_enough_number));
                return;
            }
        } else {
            // Lease mode compares stored times. A gap above 24 hours (86,400,000 ms) between cut
            // time and network time only updates the status text, while an end time before the cut
            // time stops the flow.
            long netCurTime = KeyValueStore.getInstance().getLong("netCurrentTime", 0L);
            long cutCurTime = KeyValueStore.getInstance().getLong("cutCurrentTime", 0L);
            long cutEndTime = KeyValueStore.getInstance().getLong("cutEndTime", 0L);
            if (cutCurTime - netCurTime > 24 * 60 * 60 * 1000L) {
                ToastUtils.showLong(getString(R.string.str_cannot_offline_cut));
                getBinding().subtitleText.setText(getString(R.string.str_cannot_offline_cut));
            }
            if (cutEndTime < cutCurTime) {
                ToastUtils.showLong(getString(R.string.str_network_time_error));
                getBinding().subtitleText.setText(getString(R.string.str_network_time_error));
                return;
            }
        }

        // 检测是否已经设置宽高
        if (!validateInput()) return;

        // A missing material selection only shows a toast; sendCutCommand then sends no BD:33
        // prefix.
        if (materialMode) {
            selectedMaterialIndex = findSelectedCheckIndex();
            if (selectedMaterialIndex < 0) {
                ToastUtils.showLong(getString(R.string.str_material_not_selected));
            }
        }

        // Cutting is cleared before the status request, so the device's RCMD=10,1 reply is what
        // sets it to true in onSerialPortEvent.
        MApp.appHelper.setCutting(false);
        getBinding().subtitleText.setText(getString(R.string.start_sended));
        sendCommand(CommandBuilder.buildCommand10());
    }

    /**
     * Step reached after a successful film check: updates the status and sends the same status
     * request as startCut, so the rest of the flow is driven by the device replies in
     * onSerialPortEvent.
     */
    public final void startScanCut() {
        LogUtils.d("开始进入扫码切割");
        getBinding().subtitleText.setText(getString(R.string.scan_cutting));
        sendQueryStatus();
    }

    public final void sendQueryStatus() {
        getBinding().subtitleText.setText(getString(R.string.start_sended));
        // Clearing the cutting flag lets the following RCMD=10 reply decide the state.
        MApp.appHelper.setCutting(false);
        sendCommand(CommandBuilder.buildCommand10());
        LogUtils.d("异步发送数据（BD:10;）去获取机器状态");
    }

    /**
     * Parses an RCMD=45 reply. Status 0, 1 or 2 is stored in MApp.printCount and starts
     * executeCut. Status 10 re-queries. Status 100 re-queries up to nine times. Anything else
     * re-enables the left button and shows a machine error.
     */
    public final void handleRotationState(String strState) {
        LogUtils.d("当前旋转刀状态：" + strState);
        // Semicolons are removed before splitting. Example: "RCMD=45,1;" becomes ["RCMD=45", "1"],
        // which sets printCount to 1 and cuts.
        String status = strState.replace(";", "");
        String[] items = status.split(",");
        if (items.length == 2) {
            switch (items[1]) {
                case "0":
                    MApp.printCount = 0;
                    executeCut();
                    break;
                case "1":
                    MApp.printCount = 1;
                    executeCut();
                    break;
                case "2":
                    MApp.printCount = 2;
                    executeCut();
                    break;
                // Status 10 sends the full query through sendCommandRepeated with the arguments
                // 1000 and 15.
                case "10":
                    sendCommandRepeated(CommandBuilder.queryRotateStatus(), 1000, 15);
                    break;
                // After nine retries a further 100 does nothing, so the status text stays
                // unchanged and the left button stays as it is.
                case "100":
                    if (retryCount < 9) {
                        retryCount++;
                        sendCommandRepeated(CommandBuilder.queryRotateStatusShort(), 1000, 15);
                    }
                    break;
                case "200":
                default:
                    getBinding().leftButton.setEnabled(true);
                    getBinding().subtitleText.setText(getString(R.string.machine_status_error));
            }
        } else if (items.length == 3) {
            // In the three-field form only the last field is read, with the same 0, 1 or 2
            // meaning; other values show the machine error.
            String offset = items[2];
            if ("0".equals(offset)) {
                MApp.printCount = 0;
                executeCut();
            } else if ("1".equals(offset)) {
                MApp.printCount = 1;
                executeCut();
            } else if ("2".equals(offset)) {
                MApp.printCount = 2;
                executeCut();
            } else {
                getBinding().leftButton.setEnabled(true);
                getBinding().subtitleText.setText(getString(R.string.machine_status_error));
            }
        }
    }

    /**
     * Adds speed, pressure, guide-pin and blade settings to the outline through cutEngine. In
     * material mode it prefixes a BD:33 size command. The result is sent as raw data. Custom mode
     * takes every value from the film check; normal mode reads stored settings with the guide-pin
     * defaults as fallbacks.
     */
    public final void sendCutCommand(String processedData) {
        int speed;
        if (customCutMode) {
            // Integer.valueOf needs whole-number strings, so film-check speeds and pressures must
            // be integers for custom cuts.
            speed = Integer.valueOf(cutSpeed);
        } else {
            speed = KeyValueStore.getInstance().getInt("original_system_cut_speed", 2);
        }
        int defPressure = KeyValueStore.getInstance().getInt("original_system_cut_pressure", 2);
        int pressure = defPressure;
        if (customCutMode) {
            pressure = Integer.valueOf(cutPressure);
        }
        int speedPin;
        if (customCutMode) {
            speedPin = Integer.valueOf(speedGuidePin);
        } else {
            // The fallbacks come from MApp.filmGuidePin through readSpeed and readPressure, which
            // give 1 if those reads throw.
            speedPin = KeyValueStore.getInstance().getInt("position_hole_speed", readSpeed());
        }
        int pressurePin;
        if (customCutMode) {
            pressurePin = Integer.valueOf(pressureGuidePin);
        } else {
            pressurePin = KeyValueStore.getInstance().getInt("position_hole_blade_force", readPressure());
        }
        String cutCode;
        // Tool V2 uses buildToolNoseData with the level parameters and blade lengths. Other tools
        // use applyCommands with the same speed and pressure passed for both pairs.
        if (MApp.isToolV2) {
            int bladeLength15;
            if (customCutMode) {
                bladeLength15 = this.bladeLength15;
            } else {
                bladeLength15 = KeyValueStore.getInstance().getInt("original_system_tool_nose", 1);
            }
            int bladeLength15GuidePin;
            if (customCutMode) {
                bladeLength15GuidePin = this.bladeLength15GuidePin;
            } else {
                bladeLength15GuidePin = KeyValueStore.getInstance().getInt("original_system_position_hole_tool_nose", readBladeLength());
            }
            cutCode = cutEngine.buildToolNoseData(processedData, levelParams, speed, pressure,
                    speedPin, pressurePin, bladeLength15, bladeLength15GuidePin);
        } else {
            cutCode = cutEngine.applyCommands(processedData, false, speed, pressure, speed, pressure, speedPin, pressurePin);
        }

        String cmd = "";
        // No BD:33 prefix is sent unless material mode is on and a box is checked.
        if (materialMode) {
            if (selectedMaterialIndex > -1) { // 设置幅宽
                // Only normal cuts read the size from MApp.stringList; that size is also saved so
                // refreshMaterialChecks can check it again next time.
                if (!customCutMode && !scanCutEnabled) {
                    String cutLengthSize = MApp.stringList.get(selectedMaterialIndex);
                    KeyValueStore.getInstance().putString("lastMaterialSize", cutLengthSize);
                    // Entries are length*width. Example: "300*200.5" gives width 200 and length
                    // 300, so the command becomes "BD:33,200,300;". An entry without exactly one
                    // star returns before anything is sent.
                    String[] result = cutLengthSize.split("\\*");
                    if (2 != result.length) {
                        return;
                    }
                    String width = "" + (int) Float.parseFloat(result[1]);
                    String length = "" + (int) Float.parseFloat(result[0]);
                    cmd = "BD:33," + width + "," + length + ";";
                } else {
                    // Custom and scan cuts send the film check's width and length strings exactly
                    // as received.
                    cmd = "BD:33," + filmWidth + "," + filmLength + ";";
                }
            }
        }
        cmd += cutCode;
        LogUtils.v("切割：" + cmd);
        // The prefix, if any, and the outline travel as one raw command.
        sendCutData(CommandBuilder.rawCommand(cmd));
    }

    /**
     * 按 40 倍放大生成切割轮廓，并用数字替换表编码成切割指令
     */
    public final String buildCutCommand(float width, float height, float offset) {
        // Everything is multiplied by 40 and truncated. Example: 100 by 50 with radius 5 gives
        // 4000 by 2000 with radius 200, so arcX is 3800 and arcY 1800.
        int scaledWidth = (int) (width * 40.0F);
        int scaledHeight = (int) (height * 40.0F);
        int scaledOffset = (int) (offset * 40.0F);
        List<String> codes = new ArrayList<>();

        // The walk starts on the bottom edge just left of the bottom-right corner and goes
        // counter-clockwise in these coordinates: bottom-right arc, right edge, top-right arc,
        // top, top-left arc, left edge, bottom-left arc and back along the bottom.
        int arcX = scaledWidth - scaledOffset + 0;
        int bottomY = scaledHeight + 0;

        // The lead-in point sits 40 units (one input unit) left and below the start. In the
        // example it is "3760,2040".
        codes.add(arcX - 40 + "," + (bottomY + 40));
        codes.add(arcX + "," + bottomY);
        int arcY = scaledHeight - scaledOffset + 0;
        // Type 360 around (arcX, arcY) runs from the bottom edge to the right edge, so with radius
        // 0 the arc collapses onto the corner point.
        codes.addAll(buildCirclePoints(scaledOffset, arcX, arcY, 360));
        int rightX = scaledWidth + 0;
        codes.add(rightX + "," + arcY);
        // Position 0 is spliced into the right edge and 3 into the top, 1 into the left and 2 into
        // the bottom. This matches the edges buildGuideCornersOffset draws for each index.
        if (guidePosition == 0 && guideWidth > 0.0F && guideHeight > 0.0F) { // 插入定位点
            codes.addAll(buildGuideCornersOffset(40.0F, 0, 0));
        }
        int startOffset = scaledOffset + 0;
        codes.add(rightX + "," + startOffset);
        // Type 90 around (arcX, radius) turns from the right edge onto the top edge.
        codes.addAll(buildCirclePoints(scaledOffset, arcX, startOffset, 90));
        codes.add(arcX + ",0");
        if (3 == guidePosition && guideWidth > 0.0F && guideHeight > 0.0F) { // 插入定位点
            codes.addAll(buildGuideCornersOffset(40.0F, 0, 0));
        }
        // The top edge ends at x = radius, where the type 180 arc turns down onto the left edge.
        codes.add(startOffset + ",0");
        codes.addAll(buildCirclePoints(scaledOffset, startOffset, startOffset, 180));
        codes.add("0," + startOffset);
        if (1 == guidePosition && guideWidth > 0.0F && guideHeight > 0.0F) { // 插入定位点
            codes.addAll(buildGuideCornersOffset(40.0F, 0, 0));
        }
        // Type 270 around (radius, arcY) turns from the left edge onto the bottom edge, ending
        // near (radius, height).
        codes.add("0," + arcY);
        codes.addAll(buildCirclePoints(scaledOffset, startOffset, arcY, 270));
        codes.add(startOffset + "," + bottomY);
        if (2 == guidePosition && guideWidth > 0.0F && guideHeight > 0.0F) { // 插入定位点
            codes.addAll(buildGuideCornersOffset(40.0F, 0, 0));
        }
        // The walk passes the start point and continues to the right corner and 80 units beyond
        // it, so the end of the cut overlaps its beginning by about two input units. In the
        // example it ends at "4080,2000".
        codes.add(arcX + "," + bottomY);
        codes.add(rightX + "," + bottomY);
        rightX += 80;
        codes.add(rightX + "," + bottomY);

        // Size digits are substituted one by one through digitMap; a multi-digit number keeps its
        // length and digit order.
        String szX = "" + scaledWidth;
        String szY = "" + scaledHeight;
        StringBuilder builderX = new StringBuilder();
        StringBuilder builderY = new StringBuilder();
        char[] chars = szX.toCharArray();
        for (char c : chars) {
            builderX.append(digitMap.get("" + c));
        }
        char[] chars2 = szY.toCharArray();
        for (char c : chars2) {
            builderY.append(digitMap.get("" + c));
        }
        // The origin is written with the substituted zero on both axes, both at the start and at
        // the end.
        String zero = digitMap.get("0");
        String szXX = builderX.toString();
        String szYY = builderY.toString();

        StringBuilder builderXY = new StringBuilder();
        // FSIZE receives the height first, then the width, the same y-before-x order used for
        // every point below.
        builderXY.append("IN SJM=515167676782828 FSIZE" + szYY + "," + szXX + ";"); // 指令尺寸
        builderXY.append("U" + zero + "," + zero);
        builderXY.append(" ");
        builderXY.append("D" + zero + "," + zero);
        builderXY.append(" ");

        // The first valid point is emitted twice, once with U and once with D; every other point
        // gets only D. Points are written as y,x with each digit substituted.
        for (int i = 0; i < codes.size(); i++) {
            String code = codes.get(i);
            // Letters U and D are stripped first, so the points from the guide and arc helpers are
            // handled like plain pairs.
            code = code.replaceAll("U", "").replaceAll("D", "");
            String[] posXY = code.split(",");
            if (2 == posXY.length) {
                String x = posXY[0];
                String y = posXY[1];
                if (y.isEmpty() || x.isEmpty()) {
                    continue;
                }
                StringBuilder builderXX = new StringBuilder();
                StringBuilder builderYY = new StringBuilder();
                char[] xChars = x.toCharArray();
                // A minus sign passes through unchanged and only digits go through digitMap, so
                // negative coordinates keep their sign.
                for (int j = 0; j < xChars.length; j++) {
                    char c = xChars[j];
                    if (c == '-') {
                        builderXX.append(c);
                    } else {
                        builderXX.append(digitMap.get("" + c));
                    }
                }
                char[] yChars = y.toCharArray();
                for (int j = 0; j < yChars.length; j++) {
                    char c = yChars[j];
                    if (c == '-') {
                        builderYY.append(c);
                    } else {
                        builderYY.append(digitMap.get("" + c));
                    }
                }
                if (i == 0) { // 移动到第一个点
                    builderXY.append("U" + builderYY + "," + builderXX);
                    builderXY.append(" ");
                }
                builderXY.append("D" + builderYY + "," + builderXX);
                builderXY.append(" ");
            }
        }

        // 回到原点
        builderXY.append("U" + zero + "," + zero);
        // The trailing " @ " follows the final move back to the origin and ends the command
        // string.
        builderXY.append(" @ ");

        LogUtils.v("********:" + builderXY.toString());
        return builderXY.toString();
    }

    /**
     * Returns 44 points of a quarter circle for loop angles 4 to 176 in steps of 4, halved to 2 to
     * 88 degrees. The end points themselves are left to the caller's straight points. The offsets
     * stay as doubles until after they are added, so only the final coordinate is truncated.
     */
    public final List<String> buildCirclePoints(float radius, float centerX, float centerY, int type) {
        LogUtils.v("----radius type:" + type);
        LogUtils.v("----radius:" + radius);
        LogUtils.v("----cx:" + centerX);
        LogUtils.v("----cy:" + centerY);
        List<String> list = new ArrayList<>();
        for (int angle = 4; angle < 180; angle += 4) {
            double radian = angle * 0.5 * Math.PI / 180.0;
            double dx = Math.cos(radian) * radius;
            double dy = radius * Math.sin(radian);
            // The type names one of four fixed quarter turns: 90 from +x to -y, 180 from -y to -x,
            // 270 from -x to +y, 360 from +y to +x. Any other type gives an empty list.
            if (90 == type) {
                int xx = (int) (centerX + dx);
                int yy = (int) (centerY - dy);
                list.add(xx + "," + yy);
                LogUtils.v("90----cx:" + centerX + "-----cy:" + centerY);
                LogUtils.v("90----dx:" + dx + "-----dy:" + dy);
                LogUtils.v("90----x:" + xx + "-----y:" + yy);
            } else if (180 == type) {
                int xx = (int) (centerX - dy);
                int yy = (int) (centerY - dx);
                LogUtils.v("180----cx:" + centerX + "-----cy:" + centerY);
                LogUtils.v("180----dx:" + dx + "-----dy:" + dy);
                LogUtils.v("180----x:" + xx + "-----y:" + yy);
                list.add(xx + "," + yy);
            } else if (270 == type) {
                int xx = (int) (centerX - dx);
                int yy = (int) (centerY + dy);
                LogUtils.v("270----cx:" + centerX + "-----cy:" + centerY);
                LogUtils.v("270----dx:" + dx + "-----dy:" + dy);
                LogUtils.v("270----x:" + xx + "-----y:" + yy);
                list.add(xx + "," + yy);
            } else if (360 == type) {
                int xx = (int) (centerX + dy);
                int yy = (int) (centerY + dx);
                list.add(xx + "," + yy);
                LogUtils.v("360----cx:" + centerX + "-----cy:" + centerY);
                LogUtils.v("360----dx:" + dx + "-----dy:" + dy);
                LogUtils.v("360----x:" + xx + "-----y:" + yy);
            }
        }
        return list;
    }

    /**
     * Enables, greys or checks the material boxes for the typed size. A box is usable if its width
     * is within [typed width + 2, maxWidth + 7] and its length is at least the typed height plus
     * BackEdgeSize / 40 + 1. The first fitting entry is checked, then the last used size if it
     * still fits.
     */
    public final void refreshMaterialChecks() {
        final String cutWidth = getBinding().contentEditTwo.getText().toString().trim();
        final String cutHeight = getBinding().contentEdit.getText().toString().trim();
        // The match from findMatchingMaterial decides whether any box can be used; with no match
        // every box is greyed and unchecked in the else branch.
        String cutLengthSize = findMatchingMaterial(cutWidth, cutHeight);
        float cutHeightFloat = TextUtils.isEmpty(cutHeight) ? 0.0F : Float.parseFloat(cutHeight);
        float cutWidthFloat = TextUtils.isEmpty(cutWidth) ? 0.0F : Float.parseFloat(cutWidth);
        // The centre button is enabled only on this path; the shown code never disables it again.
        if (!TextUtils.isEmpty(cutLengthSize) && MApp.stringList != null && MApp.stringList.size() > 0) {
            getBinding().centerButton.setEnabled(true);
            String[] result = cutLengthSize.split("\\*");
            if (2 != result.length) {
                return;
            }
            float cutLength = Float.parseFloat(result[1]);
            float cutWidthSet = Float.parseFloat(result[0]);
            // A matching entry of 0*0 greys every box and stops.
            if (0.0F == cutLength && 0.0F == cutWidthSet) {
                for (int i = 0; i < materialCheckBoxes.size(); i++) {
                    CheckBox onceCheckBox = materialCheckBoxes.get(i);
                    if (null == onceCheckBox || !(onceCheckBox instanceof CheckBox)) {
                        continue;
                    }
                    onceCheckBox.setTextColor(getResources().getColor(R.color.grey));
                    onceCheckBox.setEnabled(false);
                    onceCheckBox.setChecked(false);
                }
                return;
            }

            // Example with the default BackEdgeSize 800 and a height of 100: 100 + 20 + 1 = 121,
            // so entries shorter than 121 are greyed.
            float compareValue = cutHeightFloat + KeyValueStore.getInstance().getInt("BackEdgeSize", 800) / 40.0F + 1.0F;
            // Boxes and list entries share indices because buildMaterialCheckBoxes creates them in
            // list order, so index i addresses both.
            for (int i = 0; i < MApp.stringList.size(); i++) {
                String cutLengthSizeX = MApp.stringList.get(i);
                CheckBox onceCheckBox = materialCheckBoxes.get(i);
                String[] resultX = cutLengthSizeX.split("\\*");
                if (2 != resultX.length) {
                    continue;
                }
                float cutLengthX = Float.parseFloat(resultX[0]);
                float cutWidthX = Float.parseFloat(resultX[1]);
                if (null == onceCheckBox || !(onceCheckBox instanceof CheckBox)) {
                    continue;
                }
                if (cutWidthX > maxWidth + 7.0F || cutWidthX < cutWidthFloat + 2.0F) {
                    onceCheckBox.setTextColor(getResources().getColor(R.color.grey));
                    onceCheckBox.setEnabled(false);
                    onceCheckBox.setChecked(false);
                    continue;
                }
                if (cutLengthX < compareValue) {
                    onceCheckBox.setTextColor(getResources().getColor(R.color.grey));
                    onceCheckBox.setEnabled(false);
                    onceCheckBox.setChecked(false);
                    continue;
                }
                onceCheckBox.setEnabled(true);
                onceCheckBox.setTextColor(getResources().getColor(R.color.blue));
                ThemeUtils.applyCheckBoxTheme(this, onceCheckBox);
                // Checking a box triggers setSingleChecked, so at most one box is left checked
                // after this loop.
                onceCheckBox.setChecked(cutLengthSizeX.equals(cutLengthSize));
            }

            // The saved size is checked after the first match; through setSingleChecked it then
            // replaces that match as the single selection.
            String lastCutSize = KeyValueStore.getInstance().getString("lastMaterialSize", "");
            if (!TextUtils.isEmpty(lastCutSize)) {
                for (int i = 0; i < MApp.stringList.size(); i++) {
                    String cutLengthSizeX = MApp.stringList.get(i);
                    CheckBox onceCheckBox = materialCheckBoxes.get(i);
                    String[] resultX = cutLengthSizeX.split("\\*");
                    if (2 != resultX.length) {
                        continue;
                    }
                    float cutLengthX = Float.parseFloat(resultX[0]);
                    float cutWidthX = Float.parseFloat(resultX[1]);
                    if (null == onceCheckBox || !(onceCheckBox instanceof CheckBox)) {
                        continue;
                    }
                    if (cutWidthX > maxWidth + 7.0F || cutWidthX < cutWidthFloat + 2.0F) {
                        continue;
                    }
                    if (cutLengthX < compareValue) {
                        continue;
                    }
                    onceCheckBox.setTextColor(getResources().getColor(R.color.blue));
                    onceCheckBox.setEnabled(true);
                    if (lastCutSize.equals(cutLengthSizeX)) {
                        onceCheckBox.setChecked(true);
                    }
                }
            }
        } else {
            for (int i = 0; i < materialCheckBoxes.size(); i++) {
                CheckBox onceCheckBox = materialCheckBoxes.get(i);
                if (null == onceCheckBox || !(onceCheckBox instanceof CheckBox)) {
                    continue;
                }
                onceCheckBox.setTextColor(getResources().getColor(R.color.grey));
                onceCheckBox.setEnabled(false);
                onceCheckBox.setChecked(false);
            }
        }
    }

    /**
     * Creates one checkbox taking half a row by weight, with the themed check style;
     * buildMaterialCheckBoxes adds the listener and registers it.
     */
    public final CheckBox createMaterialCheckBox(String text) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(5, 5, 5, 5);
        params.weight = 1.0F;
        CheckBox checkBox = new CheckBox(this);
        checkBox.setLayoutParams(params);
        checkBox.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
        checkBox.setTextColor(getResources().getColor(R.color.blue));
        checkBox.setButtonDrawable(R.drawable.sl_checkbox);
        // 应用主题样式
        ThemeUtils.applyCheckBoxTheme(this, checkBox);
        checkBox.setText(text);
        checkBox.setTextSize(12.0F);
        return checkBox;
    }

    /**
     * Invisible filler with the same weight as a checkbox, so a last odd checkbox keeps half the
     * row width.
     */
    public final Space createSpacer() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(5, 5, 5, 5);
        params.weight = 1.0F;
        Space space = new Space(this);
        space.setLayoutParams(params);
        return space;
    }

    /**
     * Row container for two material checkboxes, with a 12-pixel top margin between rows.
     */
    public final LinearLayout createRowLayout() {
        LinearLayout layout = new LinearLayout(this);
        layout.setBackgroundColor(Color.TRANSPARENT); // 透明背景
        layout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 12, 0, 0);
        layout.setLayoutParams(params);
        return layout;
    }

    /**
     * Falls back to 1 if reading from MApp.filmGuidePin throws, including when it is null.
     */
    public final int readBladeLength() {
        int bladeLength15;
        try {
            bladeLength15 = MApp.filmGuidePin.getBladeLength15();
        } catch (Exception e) {
            e.printStackTrace();
            bladeLength15 = 1;
        }
        return bladeLength15;
    }

    /**
     * Tool V2 reads the 15-variant pressure and older tools the plain pressure, with 1 as the
     * fallback on any exception.
     */
    public final int readPressure() {
        int pressureWeight15;
        try {
            pressureWeight15 = MApp.isToolV2 ? MApp.filmGuidePin.getPressureWeight15() : MApp.filmGuidePin.getPressure();
        } catch (Exception e) {
            e.printStackTrace();
            pressureWeight15 = 1;
        }
        return pressureWeight15;
    }

    /**
     * Same fallback pattern as the other readers: 1 when the guide-pin data cannot be read.
     */
    public final int readSpeed() {
        int speed15;
        try {
            speed15 = MApp.filmGuidePin.getSpeed();
        } catch (Exception e) {
            e.printStackTrace();
            speed15 = 1;
        }
        return speed15;
    }

    /**
     * Returns the index of the first checked box, or -1. setSingleChecked keeps at most one box
     * checked, so the first one found is the selection.
     */
    public final int findSelectedCheckIndex() {
        int index = -1;
        for (int i = 0; i < materialCheckBoxes.size(); i++) {
            CheckBox checkBox = materialCheckBoxes.get(i);
            if (null == checkBox || !(checkBox instanceof CheckBox)) {
                continue;
            }
            if (checkBox.isChecked()) {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * Returns the first list entry with room for the typed size, or "" if none fits or input is
     * missing. An entry fits when its length is at least height + 21 and its width at least width
     * + 4.
     */
    public final String findMatchingMaterial(String width, String height) {
        if (TextUtils.isEmpty(width) || TextUtils.isEmpty(height)) {
            return "";
        }
        if (MApp.stringList == null || MApp.stringList.size() <= 0) {
            return "";
        }
        float cutLength = Float.parseFloat(height);
        float cutWidth = Float.parseFloat(width);
        for (int i = 0; i < MApp.stringList.size(); i++) {
            String cutLengthSize = MApp.stringList.get(i);
            String[] result = cutLengthSize.split("\\*");
            if (2 != result.length) {
                continue;
            }
            float cutLength2 = Float.parseFloat(result[0]); // 切割长度
            float cutWidth2 = Float.parseFloat(result[1]); // 切割宽度
            // Example: a height of 100 and width of 50 reject "120*60" (100 > 99) but accept
            // "150*60" (100 <= 129 and 50 <= 56).
            if (cutLength > cutLength2 - 21.0F) {
                continue;
            }
            if (cutWidth > cutWidth2 - 4.0F) {
                continue;
            }
            return cutLengthSize;
        }
        return "";
    }

    /**
     * Formats a length*width entry as a label with width first. Example: "300*200" becomes " W:200
     * L:300 mm". Both parts go through Integer.parseInt, so they must be whole numbers.
     */
    public final String formatMaterialLabel(String size) {
        String formatted = "";
        String[] result = size.split("\\*");
        if (2 == result.length) {
            int height = Integer.parseInt(result[0]);
            int width = Integer.parseInt(result[1]);
            formatted = " W:" + width + " L:" + height + " mm";
        }
        return formatted;
    }

    /**
     * Reloads balance and used count from the shared state each time the screen returns, for
     * example after a recharge elsewhere.
     */
    @Override
    public void onResume() {
        super.onResume();
        balance = sharedDataState.getSharedData().getValue().getBalaqty();
        usedCount = sharedDataState.getSharedData().getValue().getUseqty();
        LogUtils.d("充值切割数已成功，当前的切割数：" + balance);
    }

    /**
     * Handles device replies on the main thread by prefix. RCMD=110,1 carries authorisation
     * counts; RSTR=3 is a verification result to report. RCMD=10 is the status reply to BD:10,
     * RCMD=12,0 signals ready, and RCMD=45 is the rotation status.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSerialPortEvent(SerialPortDataEvent serialPortEvent) {
        String data = serialPortEvent.getData();
        LogUtils.d("serialData:" + data);
        // startsWith is checked in order, so each message reaches exactly one branch.
        if (data.startsWith("RCMD=110,1")) {
            handleBalanceMessage(data);
        } else if (data.startsWith(";;;RSTR=3")) { // 校验验证结果指令
            // Only the exact reply ";;;RSTR=3,0;" is reported as error code 0; any other RSTR=3
            // reply is reported as 1, together with the raw data and lastDeviceId.
            String errorCode = data.equals(";;;RSTR=3,0;") ? "0" : "1";
            ApiRequests.ensureCutAuth(lastDeviceId, errorCode, data);
        } else if (data.startsWith("RCMD=10,")) {
            // A status of 1 means the device is already cutting, so the flag is set and no
            // handshake is sent.
            if (data.contains("RCMD=10,1;")) {
                MApp.appHelper.setCutting(true);
                getBinding().subtitleText.setText(getString(R.string.str_cutting));
            } else if (data.contains("RCMD=10,0;")) {
                // Status 0 must carry exactly one more segment. Example: "RCMD=10,0;A,123;" splits
                // into two parts because trailing empty strings are dropped, and 123 is passed to
                // JniUtils.getHandshake.
                String[] array = data.split(";");
                if (array.length != 2) {
                    getBinding().subtitleText.setText(getString(R.string.start_sended) + getString(R.string.machine_status_abnormal));
                    return;
                }
                // A missing or empty second field shows the abnormal-status text instead of
                // sending a handshake.
                String[] params = array[1].split(",");
                if (params.length < 2 || TextUtils.isEmpty(params[1])) {
                    getBinding().subtitleText.setText(getString(R.string.start_sended) + getString(R.string.machine_status_abnormal));
                    return;
                }
                sendCommand(JniUtils.getHandshake(Long.parseLong(params[1])));
            }
        } else if (data.startsWith("RCMD=12,")) {
            // Only the exact text "RCMD=12,0;" continues; other RCMD=12 replies are ignored here.
            if (data.equals("RCMD=12,0;")) {
                // Tool V2 first asks for the rotation status, whose RCMD=45 reply reaches
                // handleRotationState; other tools cut at once.
                if (MApp.isToolV2) {
                    getBinding().subtitleText.setText(getString(R.string.sending_command_to_get_knife_tool_status));
                    sendCommandRepeated(CommandBuilder.queryRotateStatusShort(), 1000, 15);
                } else {
                    executeCut();
                }
            }
        } else if (data.startsWith("RCMD=45")) {
            handleRotationState(data);
        }
    }

    /**
     * Parses "RCMD=110,1,number,total,remaining;" into stored values and MApp.startTime. Offline
     * with nothing remaining, it blocks with the auth dialog. At or below 10% remaining it
     * requests a config while online, and the reply is handled in observeDeviceInfo.
     */
    public final void handleBalanceMessage(String data) {
        // Only the first occurrence matters, since the prefix is removed and every semicolon
        // stripped. Example: "RCMD=110,1,N1,1000,80;" gives ["N1", "1000", "80"].
        String params = data.replace("RCMD=110,1,", "").replace(";", "");
        String[] datas = params.split(",");
        if (datas.length == 3) {
            try {
                String authNumber = datas[0];
                String authNumAll = datas[1];
                String authNumResidue = datas[2];

                // A non-numeric total or remaining value throws and is caught below, leaving the
                // earlier stored values unchanged.
                long authNumberAll = Long.parseLong(authNumAll);
                MApp.startTime = Long.parseLong(authNumResidue);
                KeyValueStore.getInstance().putString("cutAuthNumber", authNumber);
                KeyValueStore.getInstance().putLong("cutAuthNumAll", authNumberAll);
                KeyValueStore.getInstance().putLong("cutAuthNumResidue", MApp.startTime);

                // This dialog does not return from the method; the 10% check below still runs, and
                // when offline it shows the no-network toast.
                if (MApp.startTime == 0L && !NetworkUtils.isConnected()) { // 弹框提示无法授权
                    runOnUiThread(this::showAuthNetDialog);
                }

                // Example: a total of 1000 gives a threshold of 100, so a remaining 80 triggers
                // the config request while 150 does not.
                if (authNumberAll * 0.1F >= MApp.startTime) { // 剩余数量不超过10%
                    if (!NetworkUtils.isConnected()) {
                        ToastUtils.showLong(R.string.str_no_network);
                        return;
                    }
                    // A loading view is shown only when nothing remains; observeDeviceInfo
                    // dismisses it when the reply arrives.
                    if (MApp.startTime == 0L) {
                        runOnUiThread(this::showNetLoading);
                    }
                    // The raw device message is sent with the request, and the result arrives in
                    // resultLiveData.
                    ApiRequests.queryAppConfig(data, this.resultLiveData);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Handles app events. Leaving via home or back during a confirmed cut stores an offline record
     * and consumes one unit. cut_finish asks whether the film is soft or hard and uploads Y or N.
     * recharge_finish reloads balance and used count.
     */
    @Override
    public void onEvent(MessageEvent event) {
        // The record is written only when cutBeforeCheck is "1", the mode in which the upload
        // waits for cut_finish and would otherwise be lost.
        if ((event.getEvent().equals("home") || event.getEvent().equals("back"))
                && MApp.appHelper.isCutting() && "1".equals(cutBeforeCheck)) {
            LogUtils.d("当前需要确认放膜才能切割，在切割过程中因为异常推出了切割页面，因此生成离线切割数据并保存");
            // The decrypted stored balance is read only for the log line below; it is not compared
            // or written.
            long balance1 = Long.valueOf(DesUtils.decryptHex(KeyValueStore.getInstance().getString("BALAQTY", "")));
            LogUtils.d("当前的剩余切割数：" + this.balance + "、存储的剩余切割数：" + balance1);
            // Feedback Y/N marks the record as made without the soft or hard film answer.
            AppendBeanCache.insertAppendBean(buildAppendBean("Y/N"));
            AppendBeanCache.queryUnsyncedAppendBeans();
            QuantityUpdater.consumeOne();
        }
        // The base handler runs after the offline record is saved and before the cut_finish and
        // recharge branches.
        super.onEvent(event);

        if (event.getEvent().equals("cut_finish")) {
            getBinding().subtitleText.setText(getString(R.string.cut_job_status_bd12));
            ToastUtils.showLong(getString(R.string.cut_job_status_bd12));
            // The drying dialog appears only in confirm mode and when no part_no is stored;
            // otherwise nothing is uploaded here.
            if ("1".equals(cutBeforeCheck) && KeyValueStore.getInstance().getString("part_no", "").isEmpty()) {
                CustomDialog dialog = customDialogRef != null ? customDialogRef.get() : null;
                if (dialog != null) {
                    dialog.dismiss();
                } else {
                    dialog = new CustomDialog();
                    customDialogRef = new WeakReference<>(dialog);
                }

                dialog.setCancelable(false);
                dialog.setListener(new CustomDialog.DialogListener() {
                    @Override
                    public void onConfirm() {
                        getBinding().subtitleText.setText("");
                        // Confirm is labelled soft film and uploads Y; cancel is labelled hard
                        // film and uploads N.
                        uploadCutRecord("Y");
                        customDialogRef.get().dismiss();
                    }

                    @Override
                    public void onCancel() {
                        getBinding().subtitleText.setText("");
                        uploadCutRecord("N");
                        customDialogRef.get().dismiss();
                    }
                });
                dialog.setContent(getResources().getString(R.string.remind_drying));
                dialog.setCancelText(getResources().getString(R.string.hard_film));
                dialog.setConfirmText(getResources().getString(R.string.soft_film));
                dialog.show(getSupportFragmentManager(), "customdialog");
            }
        }
        // The balance is refreshed from shared state after a recharge so the check in startCut
        // sees the new value.
        if (event.getEvent().equals("recharge_finish")) { // 充值成功
            this.balance = sharedDataState.getSharedData().getValue().getBalaqty();
            this.usedCount = sharedDataState.getSharedData().getValue().getUseqty();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_activity_custom_cut;
    }

    /**
     * Order matters: the config observer exists before any serial message can need it. Settings
     * and digitMap are loaded before views are configured and listeners bound. The stop signal
     * goes out last.
     */
    @Override
    public void initAll() {
        observeDeviceInfo();
        initFromSettings();
        applyViewVisibility();
        bindListeners();
        sendStopSignal();
    }

    /**
     * Builds the digit table, loads every setting this screen reads, sets the counter visibility
     * and creates remark and uuid. uuid is made once here, so all records from one visit share it.
     */
    public final void initFromSettings() {
        // 构建数字转换表
        digitMap.put("0", "1");
        digitMap.put("1", "0");
        digitMap.put("2", "7");
        digitMap.put("3", "3");
        digitMap.put("4", "5");
        digitMap.put("5", "6");
        digitMap.put("6", "4");
        digitMap.put("7", "8");
        digitMap.put("8", "2");
        digitMap.put("9", "9");

        // cutType defaults to 1 and standardCutNumber to 100, and the cut-count reminder is off
        // unless SW_cutNumber is stored true.
        cutType = KeyValueStore.getInstance().getInt("cutType", 1);
        balance = sharedDataState.getSharedData().getValue().getBalaqty();
        usedCount = sharedDataState.getSharedData().getValue().getUseqty();
        cutNumberEnabled = KeyValueStore.getInstance().getBoolean("SW_cutNumber", false);
        standardCutNumber = KeyValueStore.getInstance().getInt("N_standard", 100);
        // PrintDataUtil.getSavedValue supplies cutBeforeCheck and scanCut, while the other flags
        // come from KeyValueStore.
        cutBeforeCheck = PrintDataUtil.getSavedValue("cutBeforeCheck");
        materialMode = KeyValueStore.getInstance().getBoolean("IS_material", false);
        maxWidth = KeyValueStore.getInstance().getInt("MaxWidth", 0);
        startEtLock = KeyValueStore.getInstance().getBoolean("START_ET_LOCK", false);
        scanCutEnabled = "Y".equals(PrintDataUtil.getSavedValue("scanCut"));
        // Only the exact value "0" hides the counter display; a missing or empty value shows it.
        String cutCountShow = KeyValueStore.getInstance().getString("cutCountShow", "");
        if ("0".equals(cutCountShow)) {
            getBinding().setSelected(false);
        } else {
            getBinding().setSelected(true);
        }
        // 初始化remark
        remark = "custom:" + TimeUtils.getNowString(MApp.timestampFormat) + "AppVersion:" + AppUtils.getAppVersionName() + "BinVersion:" + KeyValueStore.getInstance().getString("SVER", "");
        // Dashes are removed, leaving 32 hex characters.
        uuid = UUID.randomUUID().toString().replace("-", "");
    }

    /**
     * Creates resultLiveData and its observer. A reply clears the loading view, stores the device
     * id for the RSTR=3 report and sends the info text to the device with a 3000 timeout. A null
     * reply only clears the loading view.
     */
    public final void observeDeviceInfo() {
        resultLiveData = new MutableLiveData<>();
        resultLiveData.observe(this, resultData -> {
            LoadingManager.getInstance().dismiss();
            if (resultData != null) {
                lastDeviceId = resultData.get("id");
                String info = resultData.get("info");
                // The info entry is sent as bytes in the platform default charset.
                sendCommandWithTimeout(info.getBytes(), 3000);
            }
        });
    }

    /**
     * Sets button visibility from settings, builds the corner-radius spinner, optionally builds
     * the material grid and limits the size fields to one decimal point. Later checks override
     * earlier ones, so the final button set depends on the order of these blocks.
     */
    public final void applyViewVisibility() {
        if (materialMode) {
            getBinding().contentLayout.setVisibility(View.VISIBLE);
        } else {
            getBinding().contentLayout.setVisibility(View.GONE);
        }
        // A stored second_agent_id of "2555" or a moveCarHead of "Y" shows the move button.
        if ("2555".equals(KeyValueStore.getInstance().getString("second_agent_id", ""))) {
            getBinding().nextButton.setVisibility(View.VISIBLE);
        }
        if ("Y".equals(KeyValueStore.getInstance().getString("moveCarHead", ""))) {
            getBinding().nextButton.setVisibility(View.VISIBLE);
        }
        if (KeyValueStore.getInstance().getString("fontCustomEdit", "")
                .equals("Y")) {
            getBinding().prevButton.setVisibility(View.VISIBLE);
        }

        // cutType 2 shows only the left (custom) button. Otherwise the long-press image button
        // appears when START_ET_LOCK is set, else the centre button.
        if (cutType == 2) {
            getBinding().leftButton.setVisibility(View.VISIBLE);
            getBinding().centerButton.setVisibility(View.GONE);
            getBinding().imageButton.setVisibility(View.GONE);
        } else {
            if (startEtLock) {
                getBinding().imageButton.setVisibility(View.VISIBLE);
                getBinding().centerButton.setVisibility(View.GONE);
            } else {
                getBinding().imageButton.setVisibility(View.GONE);
                getBinding().centerButton.setVisibility(View.VISIBLE);
            }
            getBinding().leftButton.setVisibility(View.GONE);
        }
        // Scan-cut overrides the cutType choice and leaves only the left button.
        if (scanCutEnabled) {
            getBinding().imageButton.setVisibility(View.GONE);
            getBinding().centerButton.setVisibility(View.GONE);
            getBinding().leftButton.setVisibility(View.VISIBLE);
        }
        String devNo = KeyValueStore.getInstance().getString("DEVNO", "");
        // Two specific stored device numbers hide the normal-cut and preview buttons, whatever was
        // decided above.
        if (devNo.equals("TS608050823190682") || devNo.equals("NC00002024091416289")) {
            getBinding().imageButton.setVisibility(View.GONE);
            getBinding().centerButton.setVisibility(View.GONE);
            getBinding().prevButton.setVisibility(View.GONE);
        }

        // 构建Spinner下拉框
        List<String> spinnerItems = new ArrayList<>();
        // The initial list runs from 0.0 to 45.0 in steps of 1 (46 items); the size watchers
        // replace it once a valid size is typed.
        for (float i = 0.0F; i <= 45.0F; i += 1.0F) {
            spinnerItems.add("" + i);
        }
        spinnerAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, spinnerItems);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        getBinding().cutSpinner.setAdapter(spinnerAdapter);
        // The material grid needs MApp.stringList, so it is built only in material mode.
        if (materialMode) {
            buildMaterialCheckBoxes();
        }

        // 设置限制，只能有一个小数点
        getBinding().contentEditTwo.setFilters(new InputFilter[]{new DecimalInputFilter()});
        getBinding().contentEdit.setFilters(new InputFilter[]{new DecimalInputFilter()});
    }

    /**
     * Builds the grid once, two checkboxes per row in MApp.stringList order, with a spacer filling
     * an odd last row. Each box gets the single-selection listener. The grid is then refreshed for
     * the current size.
     */
    public final void buildMaterialCheckBoxes() {
        // Skipped when boxes already exist, so calling it again only refreshes.
        if (materialCheckBoxes.size() == 0) {
            for (int i = 0; i < MApp.stringList.size(); i = i + 2) {
                LinearLayout layout = createRowLayout();
                String cutLengthSize = MApp.stringList.get(i);
                cutLengthSize = formatMaterialLabel(cutLengthSize);
                CheckBox onceCheckBox = createMaterialCheckBox(cutLengthSize);
                layout.addView(onceCheckBox);
                onceCheckBox.setOnCheckedChangeListener((view, isChecked) -> setSingleChecked((CheckBox) view, isChecked));
                materialCheckBoxes.add(onceCheckBox);
                // Boxes are appended to materialCheckBoxes in the same order as the list, keeping
                // indices aligned.
                if ((i + 1) < MApp.stringList.size()) {
                    String cutLengthSizeX = MApp.stringList.get(i + 1);
                    cutLengthSizeX = formatMaterialLabel(cutLengthSizeX);
                    CheckBox oncecutLengthSizeX = createMaterialCheckBox(cutLengthSizeX);
                    layout.addView(oncecutLengthSizeX);
                    materialCheckBoxes.add(oncecutLengthSizeX);
                    oncecutLengthSizeX.setOnCheckedChangeListener((view, isChecked) -> setSingleChecked((CheckBox) view, isChecked));
                } else {
                    layout.addView(createSpacer());
                }
                getBinding().contentLayout.addView(layout);
            }
        }
        refreshMaterialChecks();
    }

    /**
     * Makes the checkboxes behave like radio buttons: checking one unchecks all the others.
     * Unchecking does nothing, so no box may end up checked.
     */
    public final void setSingleChecked(CheckBox checkBox, boolean isChecked) {
        if (null == checkBox || !(checkBox instanceof CheckBox)) {
            return;
        }
        if (!isChecked) {
            return;
        }
        for (int i = 0; i < materialCheckBoxes.size(); i++) {
            CheckBox onceCheckBox = materialCheckBoxes.get(i);
            if (null == onceCheckBox || !(onceCheckBox instanceof CheckBox)) {
                continue;
            }
            if (onceCheckBox == checkBox) {
                continue;
            }
            // Each setChecked(false) calls this listener again with isChecked false, which returns
            // at once, so the loop does not recurse.
            onceCheckBox.setChecked(false);
        }
    }

    /**
     * Checks the box whose length and width equal the film check's filmLength and filmWidth, and
     * unchecks the rest. Parse or index failures for one entry are printed and the loop moves on.
     */
    public final void syncMaterialChecks() {
        // 同步膜片检测返回的规格
        if (MApp.stringList == null || MApp.stringList.size() <= 0) {
            return;
        }
        // Boxes are found by list index, so the order built in buildMaterialCheckBoxes must be
        // kept.
        for (int i = 0; i < MApp.stringList.size(); i++) {
            try {
                String cutLengthSize = MApp.stringList.get(i);
                // With fewer boxes than list entries, for example when the grid was never built,
                // get throws here and that entry is skipped.
                CheckBox onceCheckBox = materialCheckBoxes.get(i);
                String[] result = cutLengthSize.split("\\*");
                if (2 != result.length) {
                    continue;
                }
                float cutLength2 = Float.parseFloat(result[0]); // 切割长度
                float cutWidth2 = Float.parseFloat(result[1]); // 切割宽度
                if (Float.valueOf(this.filmLength) == cutLength2 && Float.valueOf(this.filmWidth) == cutWidth2) {
                    onceCheckBox.setChecked(true);
                } else if (Float.valueOf(this.filmLength) == cutLength2 && Float.valueOf(this.filmWidth) == cutWidth2) {
                    onceCheckBox.setChecked(true);
                } else if (Float.valueOf(this.filmLength) == cutLength2 && Float.valueOf(this.filmWidth) == cutWidth2) {
                    onceCheckBox.setChecked(true);
                } else {
                    onceCheckBox.setChecked(false);
                }
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Wires the size fields, the corner-radius spinner and the buttons. Size or radius changes
     * clear the notch and redraw. The start buttons set the mode flags before checkCutAllowed, and
     * the preview button exports to the profile editor or unloads a loaded profile.
     */
    public final void bindListeners() {
        // 设置输入框内容改变监听器
        getBinding().contentEditTwo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any edit calls snapFloat before the size is checked.
                MApp.getInstance().snapFloat();
                String input = editable.toString().trim();
                String input1 = getBinding().contentEdit.getText().toString().trim();
                // Nothing happens until both fields are filled and neither ends in a dot, so
                // partial input is not parsed.
                if (TextUtils.isEmpty(input) || TextUtils.isEmpty(input1)) {
                    return;
                }
                if (input.endsWith(".") || input1.endsWith(".")) {
                    return;
                }
                float cutWidth = Float.parseFloat(input); // 切割宽度
                float cutHeight = Float.parseFloat(input1); // 切割高度
                float min = Math.min(cutWidth, cutHeight);
                // Above 1000 on either side only a toast appears; the spinner and preview are left
                // as they were.
                if (cutWidth > 1000.0F || cutHeight > 1000.0F) {
                    ToastUtils.showLong(getString(R.string.film_w_h_cannot_bigger_than_max_width));
                    return;
                }
                // A width over maxWidth - 2 reduces the spinner to 0.0 and skips the redraw.
                if (cutWidth > maxWidth - 2.0F) {
                    spinnerAdapter.clear();
                    spinnerAdapter.add("0.0");
                    getBinding().cutSpinner.setSelection(0);
                    ToastUtils.showLong(getString(R.string.film_w_h_cannot_bigger_than_max_width));
                    spinnerAdapter.notifyDataSetChanged();
                } else if (min >= 4.0F) {
                    // 彻底清空适配器并重置选择
                    spinnerAdapter.clear();
                    // The radius list runs in whole steps up to half the shorter side, plus that
                    // half if it is fractional. Example: 9 by 20 gives 0.0 to 4.0 and then 4.5.
                    float rradius = min / 2.0F;
                    for (float index = 0.0F; index <= rradius; index += 1.0F) {
                        spinnerAdapter.add("" + index);
                    }
                    if (rradius > (int) rradius) {
                        spinnerAdapter.add("" + rradius);
                    }
                    getBinding().cutSpinner.setSelection(0);
                    spinnerAdapter.notifyDataSetChanged();
                    // The notch is cleared before redrawing, since it was set for the old size.
                    resetGuideParams();
                    drawPreview();
                } else {
                    spinnerAdapter.clear();
                    spinnerAdapter.add("0.0");
                    getBinding().cutSpinner.setSelection(0);
                    spinnerAdapter.notifyDataSetChanged();
                }
                // The material grid is refreshed after every accepted edit, including those that
                // reset the spinner.
                if (materialMode) {
                    refreshMaterialChecks();
                }
            }
        });
        // 设置输入框内容改变监听器
        getBinding().contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                MApp.getInstance().snapFloat();
                String input = editable.toString().trim();
                String input1 = getBinding().contentEditTwo.getText().toString().trim();
                if (TextUtils.isEmpty(input) || TextUtils.isEmpty(input1)) {
                    return;
                }
                if (input.endsWith(".") || input1.endsWith(".")) {
                    return;
                }
                // Same logic as the width watcher, with this field as the height and the other
                // field as the width.
                float cutWidth = Float.parseFloat(input1); // 切割宽度
                float cutHeight = Float.parseFloat(input); // 切割高度
                float min = Math.min(cutWidth, cutHeight);
                if (cutWidth > 1000.0F || cutHeight > 1000.0F) {
                    ToastUtils.showLong(getString(R.string.film_w_h_cannot_bigger_than_max_width));
                    return;
                }
                if (cutWidth > maxWidth - 2.0F) {
                    spinnerAdapter.clear();
                    spinnerAdapter.add("0.0");
                    getBinding().cutSpinner.setSelection(0);
                    ToastUtils.showLong(getString(R.string.film_w_h_cannot_bigger_than_max_width));
                    spinnerAdapter.notifyDataSetChanged();
                } else if (min >= 4.0F) {
                    // 彻底清空适配器并重置选择
                    spinnerAdapter.clear();
                    float rradius = min / 2.0F;
                    for (float index = 0.0F; index <= rradius; index += 1.0F) {
                        spinnerAdapter.add("" + index);
                    }
                    if (rradius > (int) rradius) {
                        spinnerAdapter.add("" + rradius);
                    }
                    getBinding().cutSpinner.setSelection(0);
                    spinnerAdapter.notifyDataSetChanged();
                    resetGuideParams();
                    drawPreview();
                } else {
                    spinnerAdapter.clear();
                    spinnerAdapter.add("0.0");
                    getBinding().cutSpinner.setSelection(0);
                    spinnerAdapter.notifyDataSetChanged();
                }
                if (materialMode) {
                    refreshMaterialChecks();
                }
            }
        });

        // 设置Spinner选中监听器
        getBinding().cutSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Selecting a radius also calls snapFloat, like the size fields.
                MApp.getInstance().snapFloat();
                // The selected view is restyled in place; view can be null when the selection
                // changes before layout.
                if (view != null) {
                    ((TextView) view).setBackgroundColor(Color.TRANSPARENT);
                    ((TextView) view).setTextColor(getResources().getColor(R.color.blueGrey));
                    ((TextView) view).setTextSize(14.0F);
                    ((TextView) view).setGravity(Gravity.CENTER_HORIZONTAL);
                }

                // Focus is cleared from both size fields, then the notch is reset and the preview
                // redrawn with the new radius.
                getBinding().contentEditTwo.clearFocus();
                getBinding().contentEdit.clearFocus();
                resetGuideParams();
                drawPreview();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // The image button starts a normal cut on long press only, through the same path as the
        // centre button.
        getBinding().imageButton.setOnLongClickListener(this::onNormalCutLongClick);
        getBinding().centerButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                // The centre button runs a normal cut: mode flags are cleared before the shared
                // start path.
                customCutMode = false;
                forceInputMode = false;
                checkCutAllowed();
            }
        });
        getBinding().leftButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                // A short tap on the left button runs a custom cut with scanning; a long press,
                // set below, forces manual code input.
                customCutMode = true;
                forceInputMode = false;
                checkCutAllowed();
            }
        });
        getBinding().leftButton.setOnLongClickListener(this::onScanCutLongClick);
        getBinding().thirdButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                showSizeDialog();
            }
        });
        getBinding().nextButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                showCutMoveDialog();
            }
        });
        // Preview button: it validates the size, then opens the profile editor with the generated
        // outline if no profile is loaded, or unloads the current profile otherwise.
        getBinding().prevButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                if (!validateInput()) return;
                // fileName is set before the editor opens; onActivityResult uses it to find the
                // PNG the editor saves.
                fileName = TimeUtils.getNowString(MApp.timestampFormat);
                if (TextUtils.isEmpty(savePath)) {
                    // The outline is built from the values validateInput just stored, so it
                    // matches the typed size and radius.
                    String cutData = buildCutCommand(filmWidthValue, filmHeightValue, cutOffset);
                    ProfileCustomCutActivity.start(CustomCutActivity.this, "-10", fileName, cutData, "", true);
                } else {
                    clearPreview();
                }
            }
        });
    }

    /**
     * Long-press handler for the image button; it returns true so the press is consumed and no
     * click follows.
     */
    private boolean onNormalCutLongClick(View view) {
        MApp.getInstance().snapFloat();
        customCutMode = false;
        forceInputMode = false;
        // 长按直接开始切割
        checkCutAllowed();
        return true;
    }

    /**
     * Long-press handler for the left button: custom cut with forced manual film-code input.
     */
    private boolean onScanCutLongClick(View view) {
        customCutMode = true;
        forceInputMode = true;
        checkCutAllowed();
        return true;
    }

    /**
     * Frees the preview bitmap, closes every dialog still referenced, allowing state loss because
     * the screen is going away, and stops the film-check timer before the base class tears down.
     */
    @Override
    public void onDestroy() {
        if (previewBitmap != null) {
            previewBitmap.recycle();
            previewBitmap = null;
        }
        if (previewCanvas != null) {
            previewCanvas = null;
        }
        if (inputDialogRef != null && inputDialogRef.get() != null) {
            inputDialogRef.get().dismissAllowingStateLoss();
        }
        if (delayDialogRef != null && delayDialogRef.get() != null) {
            delayDialogRef.get().dismissAllowingStateLoss();
        }
        if (customDialogRef != null && customDialogRef.get() != null) {
            customDialogRef.get().dismissAllowingStateLoss();
        }
        if (cutMoveDialogRef != null && cutMoveDialogRef.get() != null) {
            cutMoveDialogRef.get().dismissAllowingStateLoss();
        }
        if (checkDisposable != null && !checkDisposable.isDisposed()) {
            checkDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results that carry data are handled.
        if (data == null) {
            return;
        }
        String savedPath = data.getStringExtra("savePath");
        // Only a result code of 0 with a non-empty savePath loads the profile; the blue button
        // style is replaced and the editor's saved PNG becomes the preview.
        if (resultCode == 0 && !TextUtils.isEmpty(savedPath)) {
            savePath = savedPath;
            Drawable drawablePress = getResources().getDrawable(R.drawable.button_select);
            ThemeUtils.applyImageButtonTheme(getBinding().prevButton, drawablePress);
            // The image path is rebuilt from fileName, so it shows the file saved for the export
            // started by the preview button.
            Bitmap bitmap = BitmapFactory.decodeFile(AppPaths.rootDir + "tempCustom/" + fileName + ".png");
            getBinding().iconImage.setImageBitmap(bitmap);
        }
    }
}
