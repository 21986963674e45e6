/*
 * Runs the cutting screen for one part: it loads the part's cut profile, shows a preview, and
 * drives the connected cutter through a text command-and-reply exchange. A cut button sets mode
 * flags (plain, film check by scan or typed code, dividing) and calls onCutClick. The request then
 * passes through the count, quota, network and size checks, plus an optional film check or
 * high-hardness film choice, before queryMachineStatus asks the machine for its state. The
 * machine's replies arrive in onSerialPortEvent and lead step by step, through a handshake and an
 * optional rotary-tool status poll, to startCut. startCut picks the profile variant, then cut
 * sends it and does the bookkeeping: history, counters, quantity and the server record. Most state
 * sits in mutable fields that the listeners set before a request and the asynchronous replies read
 * later, so the flags must be set before onCutClick runs.
 */
package cn.obdavo.blecutter.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Handler;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.util2.DebouncedClickListener;
import app.util2.DesUtils;
import app.util2.DialogHelper;
import app.util2.KeyValueStore;
import app.util2.LanguageUtils;
import app.util2.LoadingManager;
import app.util2.PltUtil;
import app.util2.PrintDataUtil;
import app.util2.QrConfigFactory;
import app.util2.QuantityUpdater;
import app.util2.ThemeUtils;

import app.cutter.CutDirectionTask;
import app.cutter.DotsToBitmapTask;
import app.cutter.DotsToBitmapTask2;
import app.cutter.FilmCutTask;
import app.cutter.ProfileConfigTask;
import app.cutter.FilmCutTask2;

import bluetooth.CommandBuilder;

import cn.bertsir.zbar.Qr.ScanResult;
import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.R;
import cn.obdavo.blecutter.base.BaseDataBindingActivity;
import cn.obdavo.blecutter.data.bean.AppThemeBean;
import cn.obdavo.blecutter.data.bean.DiaphragmCheckFor7hBean;
import cn.obdavo.blecutter.data.bean.HighHardnessFilmBean;
import cn.obdavo.blecutter.data.bean.PartHistoryBean;
import cn.obdavo.blecutter.data.bean.SharedDataBean;
import cn.obdavo.blecutter.data.bean.dbBean.AppendBean;
import cn.obdavo.blecutter.data.bean.dbBean.PartListBean;
import cn.obdavo.blecutter.data.bean.dbBean.PrivacyAngle;
import cn.obdavo.blecutter.data.bean.event.MessageEvent;
import cn.obdavo.blecutter.data.bean.event.SerialPortDataEvent;
import cn.obdavo.blecutter.data.net.ApiRequests;
import cn.obdavo.blecutter.databinding.LayoutActivityFilmCutBinding;
import cn.obdavo.blecutter.imageeditlibrary.editimage.EditImageActivity;
import cn.obdavo.blecutter.ui.dialog.CustomDialog;
import cn.obdavo.blecutter.ui.dialog.CutMoveDialog;
import cn.obdavo.blecutter.ui.dialog.InputDialog;
import cn.obdavo.blecutter.ui.dialog.ProfileCustomAddDialog;
import cn.obdavo.blecutter.ui.dialog.QRCodeDialog;
import cn.obdavo.blecutter.ui.dialog.SelectHighHardnessFilmDialog;
import cn.obdavo.blecutter.ui.dialog.SetCutAngleDialog;
import cn.obdavo.blecutter.ui.zbar.ZbarScanner;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.cut.cutjni.JniUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.disposables.Disposable;

import db.AppendBeanCache;
import db.PartListCache;
import db.PrivacyAngleCache;

import io.reactivex.Observable;

import image.ImageLoader;

import config.AppPaths;

import java.io.File;
import java.io.FileInputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import org.greenrobot.eventbus.Subscribe;

public class FilmCutActivity extends BaseDataBindingActivity<LayoutActivityFilmCutBinding> {

    /**
     * Part number taken from the launch intent in initData. It is static, and onEvent compares it
     * with the stored "part_no" marker to tell whether the cut in progress belongs to this part.
     */
    public static String partNo;

    /**
     * Created anew by startSplitTask each time the tail box is checked; the contour-selection
     * dialog's confirm hands the chosen indices back to this task.
     */
    public FilmCutTask splitTask;

    // 分度切割
    public boolean dividingCut;
    // 膜片检测后切割
    public boolean filmCheckCut;
    // 手动输入膜片码
    public boolean manualCodeInput;
    /**
     * Film parameters copied from a successful film check in onFilmChecked. They are kept as
     * strings and parsed back with Integer.valueOf in sendCut, so a film-check cut needs them
     * filled before it reaches sendCut.
     */
    public String filmId;
    public String filmSpeed;
    public String filmPressure;
    public String filmGuidePinPressure;
    public String filmGuidePinSpeed;
    public String filmKnife;
    public String filmWidth;
    public String filmLength;
    public String helpShow;
    public String materialName;
    public long materialId;
    /**
     * Knife level, data direction and blade lengths also come from the film check; bladeLength and
     * guidePinBladeLength are only filled when MApp.isToolV2 is set and serve as tool-nose values
     * in sendCut.
     */
    public int knifeLevel;
    public int dataDirection;
    public int bladeLength;
    public int guidePinBladeLength;
    /**
     * Level table from the film check, passed unchanged into buildToolNoseData for rotary-tool
     * cuts.
     */
    public List<DiaphragmCheckFor7hBean.LevelParamBean> levelParams;
    /**
     * Counts "100" replies to the rotary-tool status query; it is reset in checkCutNumber, and
     * after 9 re-queries handleRotateStatus drops the pending cut.
     */
    public int rotateQueryCount;
    /**
     * Set when the machine answers RCMD=12,0 on a rotary-tool machine. resumePendingCut clears it
     * before starting the cut, so a later status reply cannot start a second cut.
     */
    public boolean pendingCut;
    /**
     * Set from the part's "HighHardnessFilm" tag; it sends prepareNormalCut through the film
     * selection dialog and makes sendCut use the chosen film's speed and pressure.
     */
    public boolean isHighHardnessFilm;
    public boolean is5HFilm;
    public List<HighHardnessFilmBean> highHardnessFilms;
    /**
     * Receives the server's high-hardness film list; its observer either replaces the cached list
     * or merges it with the cache.
     */
    public MutableLiveData<List<HighHardnessFilmBean>> highHardnessFilmData;
    /**
     * Chosen film and its id; both are cleared at the start of every checkCutNumber, so each cut
     * asks for the film again.
     */
    public String highHardnessFilmId;
    public HighHardnessFilmBean selectedHighHardnessFilm;
    /**
     * True only when privacy settings, the part's "front" tag and a cached angle for its
     * third-level category all line up (see initViews); it shows the privacy controls in the angle
     * dialog.
     */
    public boolean privacyAngleMode;
    /**
     * Privacy angle in tenths of a degree: initViews stores angle * 10, so a cached 12.5 becomes
     * 125, and the privacy button divides by 10 again for the preview rotation.
     */
    public int privacyAngle = 0;
    /**
     * Cut angle in tenths of a degree, e.g. 125 is shown as "12.5°" by updateAngleView. sendAngle
     * sends it with its sign flipped when mirrored.
     */
    public int cutAngle = 0;
    /**
     * Package type read from the store (default 1). Type 1 is checked and decremented against
     * balanceQty; other types are checked against stored time limits, and type 2 shows only the
     * scan button.
     */
    public int cutType;
    /**
     * Persisted under "N_cutNumber2"; reloaded before each cut and raised by increaseCutNumber
     * after each non-dividing cut.
     */
    public int cutNumber;
    /**
     * Index shared by materialBoxes and MApp.stringList; -1 means no board size is chosen, and
     * sendCut then adds no BD:33 size command from the list.
     */
    public int selectedMaterialIndex = -1;
    public boolean materialMode = false;
    public boolean mirrorEnabled = false;
    public boolean mirrored = false;
    public boolean uvFilmEnabled = false;
    /**
     * Turned off briefly by loadFavorites while it checks the favorite box in code, so restoring
     * the saved state does not write the favorites list again.
     */
    public boolean favoriteListenerEnabled = true;
    /**
     * Cleared while a back-cut profile from onActivityResult is active, so the screen stays open
     * after a cut; restored by showRestoreBackDialog.
     */
    public boolean finishAfterCut = true;
    public boolean angleEnabled = false;
    /**
     * Preview scale recomputed by updateAngleView (shrinks with the angle); onMirrorChanged reuses
     * it with a negative X scale for the mirror view.
     */
    public float imageScale = 1.0F;
    public boolean etLock = false;
    public boolean scanCut;
    /**
     * Widest film the machine takes, from "MaxWidth"; 0 turns the width checks off. A value
     * strictly between 0 and 160 also swaps the FSIZE width and length in requestMinSize and
     * transposes the points in sendCut.
     */
    public float maxWidth = 0.0F;
    public String hardwareVersion;
    public String printType;

    /**
     * Profile text currently in use; loadCutData sets it together with originalCutData, and
     * customBackData holds the back-cut value so it can be reverted.
     */
    public String cutData = "";
    public String customBackData = "";
    public String originalCutData = "";
    public String scanMode;
    public String filmCode;
    /**
     * Profile actually sent by startCut: the plain, tail or UV variant, depending on the
     * checkboxes.
     */
    public String cutDataToSend = "";

    /**
     * Filled by the UV and tail task callbacks; an empty result keeps the previous value and shows
     * an error toast.
     */
    public String uvCutData = "";
    public String tailCutData = "";
    /**
     * Cut-count limit from "N_standard" (default 100); reaching it with the limit switch on
     * triggers the prompt in checkCutNumber.
     */
    public int cutNumberStandard;
    public String language;
    /**
     * First token after "SJM=" in the profile's first segment, or a fixed code when there is none;
     * onSerialPortEvent reads hex width and length offsets from it.
     */
    public String sjmCode;
    /**
     * Time, app version and firmware version, built once in initData and attached to every cut
     * record from this screen.
     */
    public String remark;
    /**
     * Random id without dashes, created once per screen, so all records submitted from one visit
     * share it.
     */
    public String uuid;

    /**
     * Cached UV preview; onUvChanged shows it again without re-running the UV task while uvCutData
     * is also set.
     */
    public Bitmap uvBitmap;

    /**
     * Holds the last FSIZE reply until sendCut replaces it with a BD:33 board-size command and
     * puts that in front of the cut data.
     */
    public String sizeCommand = "";
    /**
     * "width,length" text taken from the PAGE= part of the size reply; updateMaterialBoxes reads
     * it to decide which board sizes fit.
     */
    public String pageSize = "";

    /**
     * Delivers the activation config fetched in handleAuthNumber; onAuthConfig sends its "info" to
     * the machine.
     */
    public MutableLiveData<HashMap<String, String>> authConfigData;

    // 切割最小尺寸指令
    public String minSizeCommand;

    /**
     * Config id from onAuthConfig, sent back with the machine's RSTR=3 answer through
     * ensureCutAuth.
     */
    public String authId;

    public String categoryThreeId;

    public String productId;

    public String pltCode;

    /**
     * Cached part looked up by partNo; when null, initialize and initViews close the screen with
     * result 404.
     */
    public PartListBean part;

    /**
     * Favorites list from "CutFavorite", updated in place by updateFavorite and written back as
     * JSON.
     */
    public List<PartHistoryBean> favorites;

    public String pltVersion;

    /**
     * Created once on the first checkFilm; later checks reuse the same observer.
     */
    public MutableLiveData<DiaphragmCheckFor7hBean> filmCheckData;

    /**
     * The film-check observer is registered only once, so the scan-or-typed flag of each check is
     * passed to it through this field instead of through the lambda.
     */
    private boolean filmCheckIsScan;

    /**
     * Sizes in millimetres derived from the machine's FSIZE reply, which counts 40 units per
     * millimetre (4000 → 100 mm).
     */
    public float filmWidthMm = 0.0F;// 宽度
    public float filmLengthMm = 0.0F;// 长度
    /**
     * Board-size checkboxes in the same order as MApp.stringList; several methods read both lists
     * by the same index.
     */
    public ArrayList<CheckBox> materialBoxes = new ArrayList<>();
    /**
     * Highest favorite sort seen by loadFavorites; a new favorite gets this plus one.
     */
    public int maxFavoriteSort = 1;

    /**
     * Remaining and used cut quantities taken from the shared view model; they are reloaded on
     * "recharge_finish".
     */
    public long balanceQty;
    public long usedQty;

    /**
     * Saved "cutBeforeCheck" value: "0" cuts at once, "1" asks for confirmation before the cut and
     * for a film-type answer after it.
     */
    public String cutBeforeCheck = "";

    /**
     * Parsed form of the data being cut; sendCut calls transposePoints and the command builders on
     * it, so startCut must set it first.
     */
    public PltUtil cutPlt;

    public PltUtil uvPlt;
    /**
     * Switch "SW_cutNumber"; when on, checkCutNumber prompts once cutNumber reaches
     * cutNumberStandard.
     */
    public boolean cutNumberLimitOn;
    public boolean privacyAngleEnabled = false;

    /**
     * Dialogs are held weakly; each show method reuses a live instance (dismissing it first) or
     * creates and remembers a new one, and onDestroy dismisses whatever is still alive.
     */
    public WeakReference<InputDialog> inputDialog;
    public WeakReference<QRCodeDialog> qrCodeDialog = null;
    public WeakReference<SetCutAngleDialog> angleDialog = null;
    public WeakReference<CustomDialog> backDialog = null;
    public WeakReference<CutMoveDialog> cutMoveDialog = null;
    public WeakReference<CustomDialog> delayDialog = null;
    public WeakReference<SelectHighHardnessFilmDialog> highHardnessDialog = null;

    public WeakReference<ProfileCustomAddDialog> profileCustomAddDialog;

    /**
     * Timeout subscription from startCheckDelayTimer, disposed by onCheckDelay, dismissDelayCheck
     * or onDestroy.
     */
    public Disposable delayDisposable;

    /**
     * 启动方式
     */
    public static void start(Context context, String partno, String pltCode, String pltVersion) {
        // The three extras are read back under the same keys in initData.
        Intent intent = new Intent(context, FilmCutActivity.class);
        intent.putExtra("partno", partno);
        intent.putExtra("pltCode", pltCode);
        intent.putExtra("pltVersion", pltVersion);
        context.startActivity(intent);
    }

    public final void onCutClick() {
        // On first launch, a machine with no remaining authorisation (startTime still 0 or less)
        // is asked for its activation state and no cut starts.
        if (MApp.isFirstLaunch && MApp.startTime <= 0L) {
            checkActivation();
            ToastUtils.showLong(2131821133);
            return;
        }
        checkCutNumber();
    }

    public void checkCutNumber() {
        // 重置
        rotateQueryCount = 0;

        highHardnessFilmId = "";
        selectedHighHardnessFilm = null;

        // The count is reloaded from the store on every request, so changes saved elsewhere are
        // picked up.
        cutNumber = KeyValueStore.getInstance().getInt("N_cutNumber2", 0);
        // Example: limit on, standard 100 and a stored count of 100 show "100 …" in a prompt;
        // otherwise the right preparation path runs at once.
        if (cutNumberLimitOn && cutNumber >= cutNumberStandard) {
            // A live dialog instance is dismissed and reused; only its listener and texts are
            // replaced.
            CustomDialog dialog = customDialogRef != null ? customDialogRef.get() : null;
            if (dialog != null) {
                dialog.dismiss();
            } else {
                dialog = new CustomDialog();
                customDialogRef = new WeakReference<>(dialog);
            }
                // Confirm resets the count to zero before cutting; cancel goes on with the count
                // unchanged. Both continue to the same preparation step.
                dialog.setListener(new CustomDialog.DialogListener() {
                    @Override
                    public void onConfirm() {
                        cutNumber = 0;
                        KeyValueStore.getInstance().putInt("N_cutNumber2", 0);
                        if (filmCheckCut) {
                            prepareFilmCheckCut();
                        } else {
                            prepareNormalCut();
                        }
                    }

                    @Override
                    public void onCancel() {
                        if (filmCheckCut) {
                            prepareFilmCheckCut();
                        } else {
                            prepareNormalCut();
                        }
                    }
                });
            dialog.setConfirmText(getString(R.string.str_continue_cut));

            dialog.setContent(
                    cutNumber + " " + getString(R.string.str_reach_standard));

            dialog.show(getSupportFragmentManager(), "customdialog");
        } else if (filmCheckCut) {
            prepareFilmCheckCut();
        } else {
            prepareNormalCut();
        }
    }

    // 切割机激活查询
    public final void checkActivation() {
        // Activation is only queried on first launch; the reply comes back as RCMD=110,1 and is
        // handled by handleAuthNumber.
        if (MApp.isFirstLaunch) {
            sendCommand(CommandBuilder.CHECK_ACTIVE);
        }
    }

    /**
     * 扫码切割
     */
    public final void startScanCut() {
        // Only sends the status query; the cut goes on when the machine's RCMD=10 and RCMD=12
        // replies reach onSerialPortEvent.
        LogUtils.d("开始进入扫码切割");
        getBinding().statusText.setText(getString(R.string.scan_cutting));
        queryMachineStatus();
    }

    public final void prepareFilmCheckCut() {
        // Refused while a cut runs, while the "ID_abnormal" flag is set, or when a measured film
        // is wider than the machine allows.
        if (MApp.appHelper.isCutting()) {
            ToastUtils.showShort(R.string.str_cutting);
            getBinding().statusText.setText(getString(R.string.str_cutting));
            return;
        }

        if (KeyValueStore.getInstance().getBoolean("ID_abnormal", Boolean.FALSE)) {
            ToastUtils.showLong(getString(2131820780));
            getBinding().statusText.setText(getString(2131820780));
            return;
        }
        // Both widths must be known (above zero) for the check to apply; e.g. a 170 mm film with
        // maxWidth 160 is refused.
        if (filmWidthMm > 0.0F && maxWidth > 0.0F && filmWidthMm > maxWidth) {
            ToastUtils.showLong(getString(R.string.str_film_too_wide));
            return;
        }
        // The assignment inside the condition stores the chosen board index for sendCut; a missing
        // choice only shows a toast.
        if (materialMode && (selectedMaterialIndex = getSelectedMaterialIndex()) < 0) {
            ToastUtils.showLong(getString(R.string.str_material_not_selected));
        }
        // A typed code opens the input dialog; otherwise the scanner opens after startScanDelayed.
        if (manualCodeInput) {
            showInputDialog();
        } else {
            if (scanCut) {
                scanMode = "0011";
            } else {
                scanMode = "0151";
            }
            startScanDelayed();
        }
    }

    public final void showInputDialog() {
        // Each show replaces the listener, so the dialog always reports to this screen's
        // onCodeInput.
        InputDialog dialog = inputDialog != null ? inputDialog.get() : null;
        if (dialog != null) {
            dialog.dismiss();
        } else {
            dialog = new InputDialog();
            inputDialog = new WeakReference<>(dialog);
        }
        dialog.setListener(code -> onCodeInput(code));
        dialog.setTitle(getResources().getString(R.string.inputcode));
        dialog.setHintAndInputType(
                getResources().getString(R.string.inputcode), InputType.TYPE_CLASS_TEXT);
        dialog.show(getSupportFragmentManager(), "input");
    }

    private void onCodeInput(String code) {
        // The dialog is dismissed first, so an empty code simply closes it without a check.
        inputDialog.get().dismiss();
        if (!TextUtils.isEmpty(code)) {
            filmCode = code;
            // Codes already in the offline print-data library are not checked online; the film is
            // pushed out at once.
            if (PrintDataUtil.containsCode(code)) {
                LogUtils.d("当前扫描的膜片码包含在流水离线库当中，直接退膜");
                ToastUtils.showShort(getResources().getString(2131821316));
                ejectFilm();
                return;
            }
            checkFilm(false);
        }
    }

    public final void prepareNormalCut() {
        // Checks run in a fixed order and each failure stops with a message: network, activation,
        // offline record limit, abnormal flag, film width, then quota by package type.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showLong(getString(2131820744));
            return;
        }
        if (MApp.isFirstLaunch && MApp.startTime <= 0L) {
            checkActivation();
            ToastUtils.showLong(2131821133);
            return;
        }

        // 判断离线切割最大值
        int offCutMax = KeyValueStore.getInstance().getInt("offCutMax", 0);
        // A limit of 0 turns this check off; e.g. a limit of 5 with 5 unsynced offline records
        // blocks further cuts.
        if (offCutMax > 0) {
            List<AppendBean> list = AppendBeanCache.queryUnsyncedAppendBeans();
            if (list != null && list.size() >= offCutMax) {
                ToastUtils.showLong(getString(2131820779));
                getBinding().statusText.setText(getString(2131820779));
                return;
            }
        }

        if (KeyValueStore.getInstance().getBoolean("ID_abnormal", Boolean.TRUE)) {
            ToastUtils.showLong(getString(2131820780));
            getBinding().statusText.setText(getString(2131820780));
            return;
        }
        if (filmWidthMm > 0.0F && maxWidth > 0.0F && filmWidthMm > maxWidth) {
            ToastUtils.showLong(getString(R.string.str_film_too_wide));
            return;
        }
        if (materialMode && (selectedMaterialIndex = getSelectedMaterialIndex()) < 0) {
            ToastUtils.showLong(getString(R.string.str_material_not_selected));
        }
        // Package type 1 needs at least one remaining unit; balanceQty 0 stops here.
        if (cutType == 1) {
            if (balanceQty < 1L) {
                ToastUtils.showLong(getString(2131820778));
                getBinding().statusText.setText(getString(2131820778));
                return;
            }
        } else {
            // Stored times in milliseconds; 86400000 ms is 24 hours. A larger gap only shows a
            // message and does not stop the cut, while an end time before the current time does
            // stop it.
            long currentTime = KeyValueStore.getInstance().getLong("netCurrentTime", 0L);
            long cutCurrentTime = KeyValueStore.getInstance().getLong("cutCurrentTime", 0L);
            long cutEndTime = KeyValueStore.getInstance().getLong("cutEndTime", 0L);
            // 距上次联网超过一天
            if (cutCurrentTime - currentTime > 86400000L) {
                ToastUtils.showLong(getString(2131820779));
                getBinding().statusText.setText(getString(2131820779));
            }
            if (cutEndTime < cutCurrentTime) {
                ToastUtils.showLong(getString(2131820781));
                getBinding().statusText.setText(getString(2131820781));
                return;
            }
        }

        // High-hardness parts first pick a film; onHighHardnessFilmSelected then continues with
        // queryMachineStatus.
        if (isHighHardnessFilm) {
            showHighHardnessFilmDialog();
        } else {
            queryMachineStatus();
        }
    }

    public final void queryMachineStatus() {
        // Clears the cutting flag so that the RCMD=10 reply decides it again.
        getBinding().statusText.setText(getString(R.string.start_sended));
        MApp.appHelper.setCutting(false);
        sendCommand(CommandBuilder.buildCommand10());
        LogUtils.d("异步发送数据（BD:10;）去获取机器状态");
    }

    // 切割
    public final void startCut() {
        // The tail checkbox wins over UV; otherwise the plain profile is parsed fresh. UV reuses
        // uvPlt, which prepareUvData already filled.
        cutDataToSend = cutData;
        boolean uvChecked = getBinding().uvBox.isChecked();
        if (getBinding().tailBox.isChecked()) {
            cutDataToSend = tailCutData;
            cutPlt = new PltUtil();
            cutPlt.parseProfile(cutDataToSend, false);
            LogUtils.dTag("开始切割 cutDataTail:" + tailCutData);
        } else if (uvChecked) {
            cutDataToSend = uvCutData;
            cutPlt = uvPlt;
            LogUtils.dTag("开始切割 cutDataUV:" + uvCutData);
        } else {
            cutPlt = new PltUtil();
            cutPlt.parseProfile(cutDataToSend, false);
        }
        // checkWholeData may refuse profiles that need a particular knife type, based on the tool
        // state last reported.
        if (!checkWholeData(cutPlt)) {
            return;
        }

        if (!TextUtils.isEmpty(cutDataToSend)) {
            // A non-zero data direction is applied by CutDirectionTask, with 2 passed as the flag;
            // film checks take the direction from the server, and high-hardness cuts from the
            // chosen film when there is one.
            if (filmCheckCut && dataDirection != 0) {
                AsyncTask<String, Integer, String> task = new CutDirectionTask(this, cutPlt, cutDataToSend,
                        uvChecked, dataDirection == 2);
                task.execute(new String[0]);
            } else if (isHighHardnessFilm) {
                if (selectedHighHardnessFilm != null) {
                    dataDirection = selectedHighHardnessFilm.getDataDirection();
                }
                if (dataDirection != 0) {
                    AsyncTask<String, Integer, String> task = new CutDirectionTask(this, cutPlt, cutDataToSend,
                            uvChecked, dataDirection == 2);
                    task.execute(new String[0]);
                } else {
                    // With no direction to apply, the high-hardness path sends through
                    // runOnUiThread, while the other path calls cut directly.
                    runOnUiThread(() -> sendCutOnUi());
                }
            } else {
                cut(cutDataToSend);
            }
        }
    }

    /**
     * 整体数据检测处理
     */
    public final boolean checkWholeData(PltUtil plt) {
        // Passes at once when the part's data level is 0 or less, or when there is no part and the
        // profile has no peg key. Otherwise it depends on the knife reported by
        // handleRotateStatus.
        if (part != null || !plt.isHasPegKey()) {
            if (part == null || part.getDataLevel() <= 0) {
                return true;
            }
        }
        // printCount above zero allows only film-check cuts; e.g. data level 1, printCount 2 and a
        // plain cut shows the auto-knife message and returns false.
        if (MApp.printCount > 0) {
            LogUtils.d("整体数据，自动刀，扫描：" + filmCheckCut);
            if (filmCheckCut) {
                return true;
            }
            runOnUiThread(() -> onAutoKnifeRejected());
            return false;
        }
        // printCount 0 always rejects such profiles with the normal-knife message.
        LogUtils.d("整体数据，普通刀");
        runOnUiThread(() -> onNormalKnifeRejected());
        return false;
    }

    private void sendCutOnUi() {
        cut(cutDataToSend);
    }

    public final void requestMinSize() {
        // While cutting it only shows a message and still builds and sends the command.
        if (MApp.appHelper.isCutting()) {
            ToastUtils.showShort(R.string.str_cutting);
            getBinding().statusText.setText(getString(R.string.str_cutting));
        }
        try {
            if (TextUtils.isEmpty(cutData)) {
                return;
            }

            // Only the first ";" segment of the profile is read; an empty profile or segment sends
            // nothing.
            String[] splitArray = cutData.split(";");
            if (splitArray.length == 0) {
                return;
            }
            String first = splitArray[0];

            if (TextUtils.isEmpty(first)) {
                return;
            }
            String tempString;

            // With an SJM segment, e.g. "C FSIZE300,200", the first of exactly two space-separated
            // tokens becomes sjmCode ("C").
            if (first.contains("SJM=")) {
                String[] tempArray = first.split("SJM=");
                if (tempArray.length == 0) {
                    return;
                }
                tempString = tempArray[1];
                String[] codeParts = tempString.split(" ");
                if (2 == codeParts.length) {
                    sjmCode = codeParts[0];
                }
                // With maxWidth 150 the example becomes ";SJM=C FSIZE200,300;"; otherwise it is
                // sent as ";SJM=C FSIZE300,200;".
                if (0.0F < maxWidth && maxWidth < 160.0F) {
                    // 宽度受限时交换 FSIZE 的宽和长
                    String[] sizeParts = tempString.split("FSIZE");
                    if (sizeParts.length == 2) {
                        String[] values = sizeParts[1].split(",");
                        if (values.length == 2) {
                            tempString = ";SJM=" + sizeParts[0] +
                                    "FSIZE" +
                                    values[1] +
                                    "," +
                                    values[0] +
                                    ";";
                        }
                    }
                } else {
                    tempString = ";SJM=" + tempString + ";";
                }
            } else {
                // Without SJM every "IN" is removed from the segment, which is trimmed and wrapped
                // in semicolons, and sjmCode falls back to this fixed value.
                sjmCode = "012345678901238";
                tempString = ";" + first.replace("IN", "").trim() + ";";
            }

            LogUtils.v("获取切割最小尺寸 " + tempString);

            // Kept so that startScanDelayed and startScanCutAfterAngle can send it again around a
            // scan.
            minSizeCommand = tempString;

            // Sent after 400 ms; the machine answers with FSIZE=, which onSerialPortEvent turns
            // into film sizes.
            sendDelayed(tempString.getBytes(), 400);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onAngleSet(int angle) {
        // The angle goes out first, then the size is requested again so that the reply reflects
        // the new angle.
        sendAngle(angle);
        requestMinSize();
    }

    private void onScanResult(ScanResult result) {
        // Same path as a typed code, but passes true so a passed check continues through
        // startScanCutDelayed.
        String code = result.getContent();

        LogUtils.e("扫码返回数据：" + code);

        filmCode = code;
        if (PrintDataUtil.containsCode(code)) {
            LogUtils.d("当前扫描的膜片码包含在流水离线库当中，直接退膜");
            ToastUtils.showShort(getResources().getString(2131821316));
            ejectFilm();
            return;
        }
        checkFilm(true);
    }

    public void openPrintEditor() {
        // Only acts when the print button is shown; the id falls back to the part number and the
        // name follows the saved language ("zh_CN" uses the Chinese name).
        if (getBinding().printButton.getVisibility() == View.VISIBLE) {
            String id = TextUtils.isEmpty(part.getId()) ? part.getPartno() : part.getId();
            String nameEn = part.getNameEn();
            String partName = language.equals("zh_CN") ? part.getNameCn() : nameEn;
            String filePath = part.getFilePath();
            if (!TextUtils.isEmpty(filePath)) {
                String partId = part.getId();
                EditImageActivity.start(this, filePath, id, partName,
                        printType, partId);
            } else {
                ToastUtils.showShort(R.string.str_no_file);
            }
        }
    }

    // 直接退膜
    public final void ejectFilm() {
        // Clears the status and re-enables the scan button so another film can be scanned after
        // the eject.
        getBinding().statusText.setText("");
        sendData(CommandBuilder.buildFilmOutCommand());
        getBinding().scanCutButton.setEnabled(true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_activity_film_cut;
    }

    private void showStatus(String str) {
        getBinding().statusText.setText(str);
    }

    /**
     * The order matters: initViews reads the flags loaded by initData, and the cut data is only
     * loaded and measured when the part exists.
     */
    @Override
    public void initialize() {
        initLiveData();
        initData();
        initViews();
        initListeners();
        if (part != null) {
            loadCutData();
            productId = part.getId();
            requestMinSize();
        } else {
            // A missing part ends the screen with result code 404.
            ToastUtils.showLong(getString(R.string.machine_status_abnormal));
            setResult(404);
            finish();
        }
    }

    public final void initData() {
        language = LanguageUtils.getSavedLanguage();// 当前语言
        // Every setting is read again on each screen start, so changes made in settings apply the
        // next time this screen opens.
        cutType = KeyValueStore.getInstance().getInt("cutType", 1);// 切割类型
        // 剩余数量和使用数量
        balanceQty = sharedDataState.getSharedData().getValue().getBalaqty();
        usedQty = sharedDataState.getSharedData().getValue().getUseqty();
        cutNumberLimitOn = KeyValueStore.getInstance().getBoolean("SW_cutNumber", Boolean.FALSE);// 次数上限
        cutNumberStandard = KeyValueStore.getInstance().getInt("N_standard", 100);
        materialMode = KeyValueStore.getInstance().getBoolean("IS_material", Boolean.FALSE);// 板材
        mirrorEnabled = KeyValueStore.getInstance().getBoolean("IS_Mirroring", Boolean.FALSE);// 镜像加工
        angleEnabled = KeyValueStore.getInstance().getBoolean("IS_angle", Boolean.FALSE);// 角度加工
        etLock = KeyValueStore.getInstance().getBoolean("START_ET_LOCK", Boolean.FALSE);
        uvFilmEnabled = KeyValueStore.getInstance().getBoolean("IS_UVFlim", Boolean.FALSE);// UV膜

        // "Y" makes scan cutting the only visible cut button (see initViews).
        scanCut = "Y".equals(PrintDataUtil.getSavedValue("scanCut"));
        cutBeforeCheck = PrintDataUtil.getSavedValue("cutBeforeCheck");

        // An integer setting stored into a float; 0 leaves the width checks off.
        maxWidth = KeyValueStore.getInstance().getInt("MaxWidth", 0);
        hardwareVersion = KeyValueStore.getInstance().getString("HVER", "");

        privacyAngleEnabled = "Y".equals(PrintDataUtil.getSavedValue("privacyAngle"));
        // 是否显示切割计数
        if ("0".equals(KeyValueStore.getInstance().getString("cutCountShow", ""))) {
            getBinding().setShowCutCount(Boolean.FALSE);
        } else {
            getBinding().setShowCutCount(Boolean.TRUE);
        }

        partNo = getIntent().getStringExtra("partno");
        // The part is looked up from the local cache; categoryThreeId stays null when nothing is
        // found.
        part = PartListCache.findPartByPartno(partNo);
        if (part != null) {
            categoryThreeId = part.getCategoryThreeId();
        }
        pltCode = getIntent().getStringExtra("pltCode");
        pltVersion = getIntent().getStringExtra("pltVersion");
        // Time, app version and firmware version joined without separators into one remark string.
        remark = TimeUtils.getNowString(MApp.timestampFormat)
                + "AppVersion:" + AppUtils.getAppVersionName()
                + "BinVersion:" + KeyValueStore.getInstance().getString("SVER", "");

        // A random UUID with its dashes removed gives 32 hex characters.
        uuid = UUID.randomUUID().toString().replace("-", "");
    }

    public final void initLiveData() {
        // The auth observer is tied to this screen's lifecycle, so answers arriving after it
        // closes are ignored.
        authConfigData = new MutableLiveData<>();
        authConfigData.observe(this, map -> onAuthConfig(map));

        if (part != null) {
            // For high-hardness parts the cached list is shown first, and the server list replaces
            // or merges into it when it arrives.
            if (part.getTags().contains("HighHardnessFilm")) {
                isHighHardnessFilm = true;
                String json = KeyValueStore.getInstance().getString("HIGH_HARDNESS_FILM_JSON", "");
                if (!TextUtils.isEmpty(json)) {
                    highHardnessFilms = GsonUtils.fromJson(json, new TypeToken<List<HighHardnessFilmBean>>() {
                    }.getType());
                }

                highHardnessFilmData = new MutableLiveData<>();
                highHardnessFilmData.observe(this, new Observer<List<HighHardnessFilmBean>>() {
                    @Override
                    public void onChanged(List<HighHardnessFilmBean> resultData) {
                        if (resultData != null) {
                            // With "HighHardnessFilm" set to "Y", cached entries win over server
                            // entries that share their id; otherwise the server list replaces the
                            // cache.
                            if ("Y".equals(KeyValueStore.getInstance().getString("HighHardnessFilm", ""))) {
                                highHardnessFilms = mergeHighHardnessFilms(resultData, highHardnessFilms);
                            } else {
                                highHardnessFilms = resultData;
                            }
                        }
                    }
                });
                ApiRequests.getHighHardnessFilms(highHardnessFilmData);

            } else if (part.getTags().contains("5H")) {
                is5HFilm = true;
            }
        }
    }

    /**
     * 相同的高硬度膜使用本地缓存的数据，结果写入本地缓存
     *
     * @param newFilms     新的列表
     * @param oldFilmsList 本地缓存的列表
     */
    public final List<HighHardnessFilmBean> mergeHighHardnessFilms(List<HighHardnessFilmBean> newFilms,
            List<HighHardnessFilmBean> oldFilmsList) {
        // Each new entry whose id matches a cached one is swapped in place for the cached bean,
        // then the list is cached again. E.g. new [A, B] and cached [B'] give [A, B']. A null new
        // list is returned as is and nothing is written.
        if (newFilms != null) {
            if (oldFilmsList != null && !oldFilmsList.isEmpty()) {
                for (int i = 0; i < newFilms.size(); i++) {
                    for (HighHardnessFilmBean bean : oldFilmsList) {
                        if (TextUtils.equals(newFilms.get(i).getHighHardnessFilmId(),
                                bean.getHighHardnessFilmId())) {
                            newFilms.set(i, bean);
                            break;
                        }
                    }
                }
            }
            String filmJson = GsonUtils.toJson(newFilms);
            KeyValueStore.getInstance().putString("HIGH_HARDNESS_FILM_JSON", filmJson);
        }
        return newFilms;
    }

    /**
     * 获取当前膜片码的膜片详细信息
     *
     * @param isScan true:扫码进来的
     */
    public final void checkFilm(boolean isScan) {
        // The flag is stored before the request so that the single observer knows which path
        // started this check.
        filmCheckIsScan = isScan;
        if (filmCheckData == null) {
            filmCheckData = new MutableLiveData<>();
            filmCheckData.observe(this, data -> onFilmChecked(filmCheckIsScan, data));
        }
        try {
            // An empty film code stops with a toast before any loading dialog appears.
            if (TextUtils.isEmpty(filmCode)) {
                ToastUtils.showLong(getResources().getString(2131820750));
                return;
            }

            LoadingManager.getInstance().showLoading(this, getString(2131820743));

            LogUtils.d("开始膜片检测");

            // The 3-second timeout only starts when online; offline requests rely on the data
            // callback alone.
            if (NetworkUtils.isConnected()) {
                startCheckDelayTimer();
            }

            // The answer arrives in filmCheckData and is handled by onFilmChecked.
            ApiRequests.getDiaphragmCheck(productId, filmCode, filmCheckData);
        } catch (NumberFormatException e) {
            ToastUtils.showLong(getResources().getString(2131821223));
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 膜片检测超时提示
    public final void startCheckDelayTimer() {
        // The first tick comes after 3 seconds. onCheckDelay disposes the subscription on that
        // tick, so in practice it is a one-time timeout that dismissDelayCheck cancels when the
        // answer comes first.
        delayDisposable = Observable.interval(3L, 3L, TimeUnit.SECONDS).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(l -> onCheckDelay(l));
    }

    private void onFilmChecked(boolean isScan, DiaphragmCheckFor7hBean resultData) {
        // The loading view and any timeout dialog are cleared first, whatever the result.
        LoadingManager.getInstance().dismiss();
        dismissDelayCheck();

        // No answer, or a state other than 1, ejects the film instead of cutting.
        if (resultData == null) {
            LogUtils.d("膜片检查未成功，直接退膜");
            ejectFilm();
            return;
        }
        if (1 == resultData.getState()) {
            LogUtils.d("膜片检查已成功");
            filmId = resultData.getFilmId();
            filmSpeed = String.valueOf(resultData.getSpeed());
            filmPressure = String.valueOf(resultData.getPressure());
            filmGuidePinPressure = String.valueOf(resultData.getPressureGuidePin());
            filmGuidePinSpeed = String.valueOf(resultData.getSpeedGuidePin());
            // With the printer flag set, non-zero weight values replace the plain pressures.
            if (MApp.isPrinterConnected) {
                if (resultData.getPressureWeight() != 0) {
                    filmPressure = String.valueOf(resultData.getPressureWeight());
                }
                if (resultData.getPressureGuidePinWeight() != 0) {
                    filmGuidePinPressure = String.valueOf(resultData.getPressureGuidePinWeight());
                }
            }

            // Rotary-tool machines always take the 15-series blade lengths and pressures,
            // overriding the values above.
            if (MApp.isToolV2) {
                levelParams = resultData.getLevelParams();
                bladeLength = resultData.getBladeLength15();
                guidePinBladeLength = resultData.getBladeLength15GuidePin();
                filmPressure = String.valueOf(resultData.getPressureWeight15());
                filmGuidePinPressure = String.valueOf(resultData.getPressureGuidePinWeight15());
            }

            filmKnife = resultData.getKnife();
            filmWidth = resultData.getFilmWidth();
            filmLength = resultData.getFilmLength();
            // Runs right after filmWidth and filmLength are set, because it compares them against
            // the board sizes.
            checkFilmSizeBox();
            knifeLevel = resultData.getKnifeLevel();
            dataDirection = resultData.getDataDirection();
            helpShow = resultData.getHelpShow();
            materialId = resultData.getMaterialId();
            materialName = resultData.getMaterialName();
            LogUtils.d("膜片Id：" + filmId + "、切割速度：" + filmSpeed + "、刀压：" + filmPressure + "、定位柱子-刀压："
                    + filmGuidePinPressure + "、定位柱子-速度：" + filmGuidePinSpeed + "、刀座：" + filmKnife
                    + "、刀尖：" + bladeLength + "、定位柱刀尖：" + guidePinBladeLength + "、宽度：" + filmWidth
                    + "、长度：" + filmLength
                    + "、刀针档位：" + knifeLevel + "、数据方向：" + dataDirection + "、贴膜帮助信息是否展示：" + helpShow
                    + "、当前材质Id：" + materialId + "、当前材质名称：" + materialName);
            // A scanned film goes through startScanCutDelayed, which can restore a cut angle; a
            // typed code disables the scan button and continues 1 s later straight to
            // startScanCut.
            if (isScan) {
                startScanCutDelayed();
            } else {
                getBinding().scanCutButton.setEnabled(false);
                getBinding().getRoot().postDelayed(() -> continueAfterCheck(), 1000L);
            }
        } else {
            LogUtils.d("膜片检查未成功，直接退膜");
            ejectFilm();
        }
    }

    private void continueAfterCheck() {
        startScanCut();
    }

    public void toggleFavorite() {
        // Flipping the box fires onFavoriteChanged, which updates the saved favorites.
        getBinding().favoriteBox.setChecked(!getBinding().favoriteBox.isChecked());
    }

    public final void startScanCutDelayed() {
        // The scan button stays disabled during the 1-second delay so it cannot be pressed twice.
        getBinding().scanCutButton.setEnabled(false);
        getBinding().getRoot().postDelayed(() -> startScanCutAfterAngle(), 1000L);
    }

    private void startScanCutAfterAngle() {
        // startScanDelayed set the angle to 0 before scanning; here the stored angle and the size
        // command are sent again before the cut starts.
        if (cutAngle != 0) {
            sendAngle(cutAngle);
            sendData(minSizeCommand.getBytes());
        }
        startScanCut();
    }

    /**
     * 切割后更新剩余数量和使用数量
     */
    public final void updateQuantity() {
        // Only package type 1 counts units.
        if (cutType != 1) {
            return;
        }
        SharedDataBean bean = getBinding().getViewModel().getSharedData().getValue();
        // Counters move by one. The stored values leave out unsynced offline records: balance 10 →
        // 9 and used 5 → 6 with 2 unsynced records store balance 11 and used 4, both DES-encrypted
        // as hex.
        long balance = balanceQty -= 1L;
        usedQty += 1L;
        bean.setBalaqty(balance);
        bean.setUseqty(usedQty);
        long savedBalance = balanceQty;
        long savedUsed = usedQty;
        // 未同步的离线记录不计入写入的数量
        List<AppendBean> appendBeanList = AppendBeanCache.queryUnsyncedAppendBeans();
        if (appendBeanList != null && appendBeanList.size() > 0) {
            savedBalance = balanceQty + appendBeanList.size();
            savedUsed = usedQty - appendBeanList.size();
        }
        KeyValueStore.getInstance().putString("USEQTY", DesUtils.encryptToHex(String.valueOf(savedUsed)));
        KeyValueStore.getInstance().putString("BALAQTY", DesUtils.encryptToHex(String.valueOf(savedBalance)));
    }

    public final void submitCutRecord(String feedBack) {
        // The result LiveData is passed along but not observed here.
        MutableLiveData<Boolean> result = new MutableLiveData<>();
        String packageType = String.valueOf(cutType);
        String pressure;
        String speed;
        // Pressure and speed come from the film check, else from the chosen high-hardness film,
        // else from the stored system values (default 1).
        if (filmCheckCut) {
            pressure = filmPressure;
            speed = filmSpeed;
        } else if (isHighHardnessFilm) {
            HighHardnessFilmBean film = selectedHighHardnessFilm;
            if (film != null) {
                pressure = String.valueOf(film.getPressure());
                speed = String.valueOf(selectedHighHardnessFilm.getSpeed());
            } else {
                pressure = String.valueOf(KeyValueStore.getInstance().getInt("original_system_cut_pressure", 1));
                speed = String.valueOf(KeyValueStore.getInstance().getInt("original_system_cut_speed", 1));
            }
        } else {
            pressure = String.valueOf(KeyValueStore.getInstance().getInt("original_system_cut_pressure", 1));
            speed = String.valueOf(KeyValueStore.getInstance().getInt("original_system_cut_speed", 1));
        }

        AppendBean bean = createAppendBean(feedBack);

        // The part number is only sent when productId is empty, matching createAppendBean.
        ApiRequests.submitCutRecord("on", productId, TextUtils.isEmpty(productId) ? partNo : "", remark, uuid,
                packageType,
                filmCode, feedBack,
                highHardnessFilmId,
                pressure, speed, pltCode, pltVersion, filmId, result, bean);
    }

    public final void initListeners() {
        // Each cut button sets dividingCut, filmCheckCut and manualCodeInput before onCutClick,
        // because later steps read these flags.
        getBinding().partImage.setOnLongClickListener(view -> onImageLongClick(view));

        getBinding().dividingButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                // Dividing sets only its own flag and keeps the film-check and typed-code flags
                // from the previous request.
                dividingCut = true;
                onCutClick();
            }
        });

        // The lock variant responds only to a long press, so a tap cannot start a cut.
        getBinding().lockCutButton.setOnLongClickListener(view -> onCutLongClick(view));
        getBinding().cutButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                dividingCut = false;
                filmCheckCut = false;
                manualCodeInput = false;
                onCutClick();
            }
        });
        // A long press means a film check with a typed code; a tap means a film check by scanner.
        getBinding().scanCutButton.setOnLongClickListener(view -> onScanCutLongClick(view));
        getBinding().scanCutButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                dividingCut = false;
                manualCodeInput = false;
                filmCheckCut = true;
                onCutClick();
            }
        });

        getBinding().favoriteBox.setOnCheckedChangeListener((buttonView, isChecked) ->
                onFavoriteChanged(buttonView, isChecked));
        getBinding().mirrorBox.setOnCheckedChangeListener((buttonView, isChecked) ->
                onMirrorChanged(buttonView, isChecked));
        getBinding().uvBox.setOnCheckedChangeListener((buttonView, isChecked) ->
                onUvChanged(buttonView, isChecked));
        getBinding().tailBox.setOnCheckedChangeListener((buttonView, isChecked) ->
                onTailChanged(buttonView, isChecked));

        getBinding().angleButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                showAngleDialog();
            }
        });

        getBinding().printButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                openPrintEditor();
            }
        });

        getBinding().editButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                editCustomProfile();
            }
        });

        getBinding().frontCutButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                // With back-cut data active, the button asks to restore it; otherwise it opens the
                // custom cut screen when the part file exists.
                if (!TextUtils.isEmpty(customBackData)) {
                    showRestoreBackDialog();
                } else if (FileUtils.isFileExists(part.getFilePath())) {
                    openProfileCustomCut();
                } else {
                    ToastUtils.showLong(getString(R.string.str_no_file));
                }
            }
        });

        getBinding().moveButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                showCutMoveDialog();
            }
        });

        getBinding().privacyButton.setOnClickListener(new DebouncedClickListener() {
            private void continueCut() {
                onCutClick();
            }

            @Override
            public void onDebouncedClick(View view) {
                // The privacy cut is refused while the machine is cutting.
                if (MApp.appHelper.isCutting()) {
                    ToastUtils.showShort(R.string.str_cutting);
                    getBinding().statusText.setText(getString(R.string.str_cutting));
                } else {
                    getBinding().privacyText.setVisibility(View.VISIBLE);
                    // The angle is in tenths of a degree: 125 rotates the preview by -12.5°.
                    // cutAngle itself is left unchanged.
                    float angle = (float) (privacyAngle / 10.0);
                    getBinding().partImage.setRotation(angle * -1.0F);
                    sendAngle(privacyAngle);
                    filmCheckCut = false;
                    manualCodeInput = false;
                    dividingCut = false;
                    // onCutClick runs 200 ms after the angle command has been queued, as a plain
                    // cut.
                    getBinding().getRoot().postDelayed(() -> continueCut(), 200L);
                }
            }
        });
    }

    public final void showCutMoveDialog() {
        // The dialog instance is reused when still alive and shown again.
        CutMoveDialog dialog = cutMoveDialog != null ? cutMoveDialog.get() : null;
        if (dialog != null) {
            dialog.dismiss();
        } else {
            dialog = new CutMoveDialog();
            cutMoveDialog = new WeakReference<>(dialog);
        }
        dialog.show(getSupportFragmentManager(), "cutMoveDialog");
    }

    private void onCheckDelay(Long tick) {
        // Runs only once, because the subscription is disposed on its first tick.
        LoadingManager.getInstance().dismiss();
        delayDisposable.dispose();

        CustomDialog dialog = delayDialog != null ? delayDialog.get() : null;
        if (dialog != null) {
            dialog.dismiss();
        } else {
            dialog = new CustomDialog();
            delayDialog = new WeakReference<>(dialog);
        }
        // The notice can't be cancelled and has no buttons; it goes away through dismissDelayCheck
        // when the answer arrives, or in onDestroy.
        dialog.setCancelable(false);
        dialog.setButtonVisibility(View.GONE);
        dialog.setListener(new ConfirmDialogListener());
        dialog.setContent(getString(2131820639));
        dialog.show(getSupportFragmentManager(), "custom7hDelayDialog");
    }

    private boolean onScanCutLongClick(View view) {
        // Sets a typed-code film check before running the normal request.
        dividingCut = false;
        filmCheckCut = true;
        manualCodeInput = true;
        onCutClick();
        return true;
    }

    private boolean onCutLongClick(View view) {
        // Same flags as a tap on the plain cut button, reached by a long press.
        MApp.getInstance().snapFloat();
        dividingCut = false;
        filmCheckCut = false;
        manualCodeInput = false;
        onCutClick();
        return true;
    }

    private boolean onImageLongClick(View view) {
        MApp.getInstance().snapFloat();
        // The part is marked modified and its file downloaded again; returning false leaves the
        // long click unconsumed.
        PartListCache.markPartModified(partNo);
        reDownload(part.getFile(), "file");
        return false;
    }

    public final void reDownload(String url, String type) {
        if (TextUtils.isEmpty(url)) {
            ToastUtils.showShort(R.string.str_no_file);
            return;
        }
        // The subfolder is the lower-cased file extension with any query removed, e.g.
        // ".../a.PLT?v=1" gives "plt/". A file name without a dot throws here because there is no
        // index 1.
        String dir = FileUtils.getFileName(url).split("\\?")[0].split("\\.")[1].toLowerCase() + "/";
        FileUtils.createOrExistsDir(AppPaths.rootDir + dir);
        LogUtils.d("reDownload:" + url);

        // The download runs on AsyncTask's background executor; the result is handled in
        // downloadPartFile.
        AsyncTask.execute(() -> downloadPartFile(url));
    }

    private void downloadPartFile(String url) {
        // Runs on a background thread; the path is updated in the cache and the profile reloaded
        // there, while UI work goes through runOnUiThread.
        String savedPath = downloadFile(url);

        String msg;
        if (!TextUtils.isEmpty(savedPath)) {
            PartListCache.updatePartFilePath(part.getId(), savedPath);
            loadCutData();
            // Once the new file is loaded, the minimum size is requested again so the displayed
            // size matches it.
            runOnUiThread(() -> onDownloaded());
            msg = getString(R.string.str_download_success);
        } else {
            msg = getString(R.string.str_download_failed);
        }
        String finalMsg = msg;
        runOnUiThread(() -> showStatus(finalMsg));
    }

    private void onDownloaded() {
        requestMinSize();
    }

    public final String downloadFile(String url) {
        // Returns the full saved path on success, or "" when the download fails or any step
        // throws.
        try {
            String fileName = FileUtils.getFileName(url).split("\\?")[0];
            String dir = fileName.split("\\.")[1].toLowerCase() + "/";
            LogUtils.d("下载 fileName：" + fileName);
            String dirPath = AppPaths.rootDir + dir;
            FileUtils.createOrExistsDir(dirPath);
            if (ApiRequests.downloadFile(url, dirPath, fileName)) {
                return dirPath + fileName;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * A home or back event while this part is being cut in confirm mode still counts the cut: an
     * offline record with feedback "Y/N" is stored and one unit consumed, because the feedback
     * prompt will never be answered.
     */
    @Override
    public void onEvent(MessageEvent event) {
        if (event.getEvent().equals("home") || event.getEvent().equals("back")) {
            String cuttingPartNo = KeyValueStore.getInstance().getString("part_no", "");
            if (MApp.appHelper.isCutting() && !TextUtils.isEmpty(cuttingPartNo) && partNo.equals(cuttingPartNo)
                    && "1".equals(cutBeforeCheck)) {
                LogUtils.d("当前需要确认放膜才能切割，在切割过程中因为异常推出了切割页面，因此生成离线切割数据并保存");
                // The decrypted stored balance is only logged next to the in-memory one.
                long storedBalance = Long.valueOf(DesUtils.decryptHex(
                        KeyValueStore.getInstance().getString("BALAQTY", "")));
                LogUtils.d("当前的剩余切割数：" + balanceQty + "、存储的剩余切割数：" + storedBalance);
                AppendBeanCache.insertAppendBean(createAppendBean("Y/N"));
                QuantityUpdater.consumeOne();
            }
        }
        super.onEvent(event);
        // When the finished cut belongs to this part, the marker is removed. Confirm mode then
        // asks for the film type and waits, direct mode closes the screen if allowed, and an
        // unrelated finish also closes it if allowed.
        if (event.getEvent().equals("cut_finish")) {
            getBinding().statusText.setText(getString(R.string.cut_job_status_bd12));
            ToastUtils.showLong(getString(R.string.cut_job_status_bd12));
            String cuttingPartNo = KeyValueStore.getInstance().getString("part_no", "");
            LogUtils.d("正在切割的标识号：" + cuttingPartNo + "、产品列表传进来的标识号：" + partNo);
            if (!TextUtils.isEmpty(cuttingPartNo) && partNo.equals(cuttingPartNo)) {
                KeyValueStore.getInstance().removeKey("part_no");
                if ("1".equals(cutBeforeCheck)) {
                    CustomDialog dialog = customDialogRef != null ? customDialogRef.get() : null;
                    if (dialog != null) {
                        dialog.dismiss();
                    } else {
                        dialog = new CustomDialog();
                        customDialogRef = new WeakReference<>(dialog);
                    }
                    dialog.setCancelable(false);
                    // Confirm maps to "Y" and cancel to "N"; the cancel and confirm texts are
                    // swapped to the two film types.
                    dialog.setListener(new CustomDialog.DialogListener() {
                        @Override
                        public void onConfirm() {
                            onCutFeedback("Y");
                        }

                        @Override
                        public void onCancel() {
                            onCutFeedback("N");
                        }
                    });
                    dialog.setContent(getResources().getString(R.string.remind_drying));
                    dialog.setCancelText(getResources().getString(R.string.hard_film));
                    dialog.setConfirmText(getResources().getString(R.string.soft_film));
                    dialog.show(getSupportFragmentManager(), "customdialog");
                } else if ("0".equals(cutBeforeCheck) && finishAfterCut) {
                    finish();
                }
            } else if (finishAfterCut) {
                finish();
            }
        }
        // A recharge elsewhere refreshes the local counters from the shared view model.
        if (event.getEvent().equals("recharge_finish")) {
            balanceQty = sharedDataState.getSharedData().getValue().getBalaqty();
            usedQty = sharedDataState.getSharedData().getValue().getUseqty();
        }
    }

    public final void onCutFeedback(String feedBack) {
        // Dividing cuts submit no record and keep the screen open; the dialog held in
        // customDialogRef is dismissed in both cases.
        if (!dividingCut) {
            submitCutRecord(feedBack);
        }
        customDialogRef.get().dismiss();
        if (finishAfterCut && !dividingCut) {
            finish();
        }
    }

    public final void loadCutData() {
        // Any failure while loading is caught and printed, leaving cutData unchanged.
        try {
            LogUtils.e("filePath:", part.getFilePath());
            // No local path yet: start a download; its completion calls loadCutData again.
            if (TextUtils.isEmpty(part.getFilePath())) {
                reDownload(part.getFile(), "file");
                return;
            }

            // If the remote file name no longer contains the local file name, the local copy is
            // out of date and is downloaded again.
            String[] segments = part.getFilePath().split("/");
            if (!TextUtils.isEmpty(part.getFile()) && !part.getFile().contains(segments[segments.length - 1])) {
                reDownload(part.getFile(), "file");
                return;
            }

            String filePath = part.getFilePath();
            String fileName = FileUtils.getFileName(filePath);
            String root = AppPaths.rootDir;

            String customPath = root + "prCustom/" + fileName;
            LogUtils.e("filePath:", customPath);
            // A bare file name is resolved under rootDir/<extension>/, e.g. "a.plt" becomes
            // rootDir + "plt/a.plt".
            if (filePath.indexOf('/') == -1) {
                String ext = FileUtils.getFileExtension(filePath) + "/";
                filePath = root + ext + fileName;
            }

            if (!FileUtils.isFileExists(filePath)) {
                reDownload(part.getFile(), "file");
                return;
            }
            // A customised copy in prCustom/ with the same name takes priority over the original
            // file.
            if (!FileUtils.isFileExists(customPath)) {
                customPath = filePath;
            }
            LogUtils.e("filePath:", customPath);
            FileInputStream ins = new FileInputStream(new File(customPath));
            try {
                // available() gives the size of the local file, so the whole profile is read in
                // one buffer; an empty file triggers a new download.
                int size = ins.available();
                if (size > 0) {
                    byte[] buffer = new byte[size];
                    ins.read(buffer);
                    // Both fields get the same text, so a later restore can go back to the file's
                    // content.
                    originalCutData = cutData = new String(buffer);
                } else {
                    reDownload(part.getFile(), "file");
                }
            } finally {
                ins.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replies from the cutter arrive here on the main thread and are routed by their prefix.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSerialPortEvent(SerialPortDataEvent event) {
        String serialData = event.getData();
        LogUtils.d("serialData:" + serialData);
        if (serialData.startsWith("FSIZE=")) {
            sizeCommand = serialData;
            if (serialData.contains("FSIZE=")) {
                String[] segments = serialData.split(";");
                // Needs at least two ";" segments; a bare "FSIZE=w,l" with no following segment is
                // ignored.
                if (segments.length < 2) {
                    return;
                }
                String[] str = segments[0].replace("FSIZE=", "").split(",");
                if (str.length == 2) {
                    // Units are divided by 40 and rounded up for display: FSIZE=4010,2000 gives
                    // 100.25 × 50 mm and shows "W:101 L:50 mm".
                    filmWidthMm = Integer.parseInt(str[0]) / 40.0f;
                    filmLengthMm = Integer.parseInt(str[1]) / 40.0f;
                    int tip1 = (int) filmWidthMm;
                    int tip2 = (int) filmLengthMm;
                    tip1 = tip1 < filmWidthMm ? tip1 + 1 : tip1;
                    tip2 = tip2 < filmLengthMm ? tip2 + 1 : tip2;
                    getBinding().sizeText.setText("W:" + tip1 + " L:" + tip2 + " mm");

                    updateUvVisibility();

                } else if (str.length == 4 && !TextUtils.isEmpty(sjmCode)) {
                    // The four-value form also carries the angle; mirroring flips its sign so it
                    // matches what sendAngle sends.
                    int angle = Integer.parseInt(str[3]);
                    cutAngle = mirrored ? angle * -1 : angle;
                    // 按识别码取宽、长的偏移量
                    int start = Integer.parseInt(str[2]) % 11;
                    // Two hex characters each from sjmCode are added as width and length offsets:
                    // a third value of 13 gives start 2, and characters 2–3 "0A" add 10 units, so
                    // 4000 becomes 100.25 mm.
                    int offsetW = Integer.parseInt(sjmCode.substring(start, start + 2), 16);
                    int offsetL = Integer.parseInt(sjmCode.substring(start + 2, start + 4), 16);
                    filmWidthMm = (Integer.parseInt(str[0]) + offsetW) / 40.0f;
                    filmLengthMm = (Integer.parseInt(str[1]) + offsetL) / 40.0f;
                    int tip1 = (int) filmWidthMm;
                    int tip2 = (int) filmLengthMm;
                    tip1 = tip1 < filmWidthMm ? tip1 + 1 : tip1;
                    tip2 = tip2 < filmLengthMm ? tip2 + 1 : tip2;

                    getBinding().sizeText.setText("W:" + tip1 + " L:" + tip2 + " mm");

                    updateUvVisibility();
                    updateAngleView();
                }
            }
            // PAGE= gives the loaded board size; in material mode it re-filters the board
            // checkboxes.
            if (serialData.contains("PAGE=")) {
                String[] ss = serialData.split("PAGE=");
                if (ss.length < 2) {
                    return;
                }
                String featureCode = ss[1];
                pageSize = featureCode.contains(";") ? featureCode.replace(";", "") : featureCode;
                if (materialMode) {
                    updateMaterialBoxes();
                }
            }
            // Each size reply also triggers the first-launch activation query.
            checkActivation();
        } else if (serialData.startsWith("RCMD=110,1")) {
            // Activation counts from the machine; see handleAuthNumber.
            handleAuthNumber(serialData);
        } else if (serialData.startsWith(";;;RSTR=3")) {
            // Only the exact text ";;;RSTR=3,0;" is reported as "0"; any other RSTR=3 answer is
            // reported as "1" along with the raw reply.
            ApiRequests.ensureCutAuth(authId,
                    serialData.equals(";;;RSTR=3,0;") ? "0" : "1", serialData);
        } else if (serialData.startsWith("RCMD=10,")) {
            // 机器状态
            if (serialData.contains("RCMD=10,1;")) {
                // The machine reports that it is already busy, so the screen only shows the
                // cutting status.
                MApp.appHelper.setCutting(true);
                getBinding().statusText.setText(getString(R.string.str_cutting));
            } else if (serialData.contains("RCMD=10,0;")) {
                // The idle reply must have exactly two ";" segments, and the second must have a
                // non-empty second comma field; that number goes into JniUtils.getHandshake and
                // the result is sent back.
                String[] strings = serialData.split(";");
                if (strings.length != 2) {
                    getBinding().statusText.setText(getString(R.string.start_sended) + " " + getString(R.string.machine_status_abnormal));
                    return;
                }
                strings = strings[1].split(",");
                if (strings.length < 2 || TextUtils.isEmpty(strings[1])) {
                    getBinding().statusText.setText(getString(R.string.start_sended) + getString(R.string.machine_status_abnormal));
                    return;
                }
                sendCommand(JniUtils.getHandshake(Long.parseLong(strings[1])));
            }
        } else if (serialData.startsWith("RCMD=12,")) {
            // Only the exact reply "RCMD=12,0;" continues. Rotary-tool machines first poll the
            // tool state and mark the cut as pending; other machines cut at once.
            if (serialData.equals("RCMD=12,0;")) {
                if (MApp.isToolV2) {
                    pendingCut = true;
                    getBinding().statusText.setText(getString(R.string.sending_command_to_get_knife_tool_status));
                    sendRepeated(CommandBuilder.queryRotateStatusShort(), 1000, 15);
                } else {
                    startCut();
                }
            }
        } else if (serialData.startsWith("RCMD=45")) {
            // 旋转刀状态
            handleRotateStatus(serialData);
        }
    }

    private void onTailChanged(CompoundButton buttonView, boolean isChecked) {
        // Tail and UV exclude each other; while tail is on, angle and mirror are hidden and
        // mirroring is switched off.
        MApp.getInstance().snapFloat();
        if (isChecked) {
            if (getBinding().uvBox.isChecked()) {
                getBinding().uvBox.setChecked(false);
            }
            if (angleEnabled) {
                getBinding().angleButton.setVisibility(View.GONE);
            }
            if (mirrorEnabled) {
                getBinding().mirrorBox.setVisibility(View.GONE);
                getBinding().mirrorBox.setChecked(false);
            }
            // The tail profile is split in the background; it is only used once setTailCutData
            // fills tailCutData.
            startSplitTask();
        } else {
            if (angleEnabled) {
                getBinding().angleButton.setVisibility(View.VISIBLE);
            }
            if (mirrorEnabled) {
                getBinding().mirrorBox.setVisibility(View.VISIBLE);
            }
            // Turning tail off brings back the controls and the normal preview.
            loadPartImage();
        }
    }

    public final void loadPartImage() {
        if (part != null) {
            // A customised preview PNG in prCustom/ with the profile's base name takes priority,
            // and the edit button is themed as active; otherwise the part icon loads and the
            // button is grey.
            String fileName = FileUtils.getFileNameNoExtension(part.getFilePath());

            String customPath = AppPaths.rootDir + "prCustom/" + fileName + ".png";
            LogUtils.d("customPath:" + customPath);
            if (FileUtils.isFileExists(customPath)) {
                LogUtils.d("customPath:" + customPath);

                Bitmap bitmap = BitmapFactory.decodeFile(customPath);
                getBinding().partImage.setImageBitmap(bitmap);

                Drawable drawable = getResources().getDrawable(R.drawable.bg_bt);
                ThemeUtils.applyImageButtonTheme(getBinding().editButton, drawable);
            } else {
                ImageLoader.load(MApp.getInstance(), part.getDetailIcon(), getBinding().partImage);
                getBinding().editButton.setBackgroundResource(R.drawable.bg_bt_gray);
            }
            // Rotation and scale are applied again 300 ms after the new image has been set.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    updateAngleView();
                }
            }, 300L);
        }
    }

    // 发送切割角度
    public final void sendAngle(int angle) {
        // No angle is sent while cutting. Mirroring flips the sign, e.g. 125 mirrored gives
        // "BD:8,-125;".
        if (MApp.appHelper.isCutting()) {
            return;
        }
        sendData(("BD:8," + (mirrored ? angle * -1 : angle) + ";").getBytes());
    }

    public final int getGuidePinBladeLength() {
        // These three getters fall back to 1 when MApp.filmGuidePin is missing or its getter
        // throws; sendCut uses them as defaults for the guide-pin settings.
        int length;
        try {
            length = MApp.filmGuidePin.getBladeLength15();
        } catch (Exception e) {
            e.printStackTrace();
            length = 1;
        }
        return length;
    }

    public final int getGuidePinPressure() {
        int pressure;
        try {
            // Rotary-tool machines use the 15-series weight pressure; others use the plain
            // pressure.
            pressure = MApp.isToolV2 ? MApp.filmGuidePin.getPressureWeight15() : MApp.filmGuidePin.getPressure();
        } catch (Exception e) {
            e.printStackTrace();
            pressure = 1;
        }
        return pressure;
    }

    public final int getGuidePinSpeed() {
        int speed;
        try {
            speed = MApp.filmGuidePin.getSpeed();
        } catch (Exception e) {
            e.printStackTrace();
            speed = 1;
        }
        return speed;
    }

    public final void handleRotateStatus(String msg) {
        LogUtils.d("当前旋转刀状态：" + msg);
        // "RCMD=45,2;" gives two fields; 0, 1 and 2 are stored as printCount for checkWholeData
        // and resume the pending cut.
        String[] strings = msg.replace(";", "").split(",");
        if (strings.length == 2) {
            switch (strings[1]) {
                case "0":
                    MApp.printCount = 0;
                    resumePendingCut();
                    break;
                case "1":
                    MApp.printCount = 1;
                    resumePendingCut();
                    break;
                case "2":
                    MApp.printCount = 2;
                    resumePendingCut();
                    break;
                // 10 asks again with the long query form.
                case "10":
                    sendRepeated(CommandBuilder.queryRotateStatus(), 1000, 15);
                    break;
                // 100 asks again with the short form up to 9 times (rotateQueryCount), then drops
                // the pending cut silently.
                case "100":
                    if (rotateQueryCount < 9) {
                        rotateQueryCount++;
                        sendRepeated(CommandBuilder.queryRotateStatusShort(), 1000, 15);
                    } else {
                        pendingCut = false;
                    }
                    break;
                // 200 and any unknown value end the attempt with an error status and re-enable the
                // scan button.
                case "200":
                    getBinding().scanCutButton.setEnabled(true);
                    getBinding().statusText.setText(getString(R.string.machine_status_error));
                    pendingCut = false;
                    break;
                default:
                    getBinding().scanCutButton.setEnabled(true);
                    getBinding().statusText.setText(getString(R.string.machine_status_error));
                    pendingCut = false;
                    break;
            }
        } else if (strings.length == 3) {
            String state = strings[2];
            if ("0".equals(state)) {
                MApp.printCount = 0;
                resumePendingCut();
            } else if ("1".equals(state)) {
                MApp.printCount = 1;
                resumePendingCut();
            } else if ("2".equals(state)) {
                MApp.printCount = 2;
                resumePendingCut();
            } else {
                getBinding().scanCutButton.setEnabled(true);
                getBinding().statusText.setText(getString(R.string.machine_status_error));
                pendingCut = false;
            }
        }
    }

    public final void resumePendingCut() {
        // The flag is cleared before startCut, so a repeated status reply cannot start a second
        // cut.
        if (pendingCut) {
            pendingCut = false;
            startCut();
        }
    }

    public final void startSplitTask() {
        // A new task on every check, over the current cutData; the contour dialog's confirm
        // reaches this latest instance.
        splitTask = new FilmCutTask(this);
        splitTask.execute(new String[]{cutData});
    }

    private void onUvChanged(CompoundButton buttonView, boolean isChecked) {
        MApp.getInstance().snapFloat();
        // UV excludes tail and mirror and hides the angle button; in material mode only the "W:190
        // L:120 mm" board stays usable and is checked, matching the fixed BD:33,190,120 that
        // sendCut adds for UV.
        if (isChecked) {
            if (angleEnabled) {
                getBinding().angleButton.setVisibility(View.GONE);
            }
            if (getBinding().tailBox.isChecked()) {
                getBinding().tailBox.setChecked(false);
            }
            if (mirrorEnabled) {
                getBinding().mirrorBox.setVisibility(View.GONE);
                getBinding().mirrorBox.setChecked(false);
            }

            if (materialMode) {
                for (int i = 0; i < materialBoxes.size(); i++) {
                    CheckBox checkBox = materialBoxes.get(i);
                    if (null != checkBox && checkBox instanceof CheckBox) {
                        String checkBoxText = checkBox.getText().toString().trim();
                        checkBox.setEnabled(false);

                        if (checkBoxText.equals("W:190 L:120 mm")) {
                            checkBox.setTextColor(ThemeUtils.getThemeColor(this));
                            checkBox.setEnabled(true);
                            checkBox.setChecked(true);
                        } else {
                            checkBox.setTextColor(getResources().getColor(R.color.gray));
                            checkBox.setEnabled(false);
                            checkBox.setChecked(false);
                        }
                    }
                }
            }

            // The UV data and preview are only computed again when either is missing.
            if (!TextUtils.isEmpty(uvCutData) && uvBitmap != null) {
                getBinding().partImage.setImageBitmap(uvBitmap);
            } else {
                prepareUvData();
            }
        } else {
            // Turning UV off restores the controls, filters the boards again by the measured size
            // and reloads the normal preview.
            if (angleEnabled) {
                getBinding().angleButton.setVisibility(View.VISIBLE);
            }
            if (materialMode) {
                updateMaterialBoxes();
            }
            if (mirrorEnabled) {
                getBinding().mirrorBox.setVisibility(View.VISIBLE);
            }
            loadPartImage();
        }
    }

    private void onMirrorChanged(CompoundButton buttonView, boolean isChecked) {
        // The flag is set before sendAngle so that the angle goes out with its new sign.
        mirrored = isChecked;
        MApp.getInstance().snapFloat();
        sendAngle(cutAngle);
        updateAngleView();
        if (mirrored) {
            getBinding().partImage.setScaleX(imageScale * -1.0F);
        } else {
            getBinding().partImage.setScaleX(imageScale * 1.0F);
        }
    }

    public final void updateAngleView() {
        // Tenths of a degree to degrees: 125 is shown as "12.5°"; a zero angle uses the theme
        // colour, any other angle red.
        float angle = (float) (cutAngle / 10.0);
        String anString = String.format(Locale.ROOT, "%.1f", Float.valueOf(angle));
        getBinding().angleButton.setText(getString(R.string.str_angle) + "(" + anString + "°)");
        if (cutAngle == 0) {
            getBinding().angleButton.setBackgroundResource(R.color.theme);
            // 主题色
            AppThemeBean appTheme = MApp.appTheme;
            if (appTheme != null && !TextUtils.isEmpty(appTheme.getThemeColor())) {
                getBinding().angleButton.setBackgroundColor(Color.parseColor(MApp.appTheme.getThemeColor()));
            }
        } else {
            getBinding().angleButton.setBackgroundResource(R.color.red);
        }

        // 每 5° 图片缩小一档
        imageScale = 1.0F;
        // Each full 5° shrinks the preview by 0.032: 12.5° gives 2 steps and scale 0.936.
        int steps = (int) (Math.abs(angle) / 5.0F);
        imageScale = (float) (imageScale - steps * 0.032);
        float scaleX = mirrored ? imageScale * -1.0F : imageScale;

        getBinding().partImage.setScaleX(scaleX);
        getBinding().partImage.setScaleY(imageScale);
        // Rotation pivots on the view's centre; the negative angle turns the preview to match the
        // cut.
        getBinding().partImage.setPivotX(getBinding().partImage.getWidth() / 2);
        getBinding().partImage.setPivotY(getBinding().partImage.getHeight() / 2);
        getBinding().partImage.setRotation(angle * -1.0F);
    }

    public final void handleAuthNumber(String msg) {
        // "RCMD=110,1,n,total,left;" must yield exactly three values: the auth number, the total
        // and the remaining count, which is stored in MApp.startTime.
        String[] values = msg.replace("RCMD=110,1,", "").replace(";", "").split(",");
        if (values.length == 3) {
            try {
                String cutAuthNumber = values[0];
                long cutAuthNumAll = Long.parseLong(values[1]);
                MApp.startTime = Long.parseLong(values[2]);
                // 同步切割机的全部授权数及剩余授权数
                KeyValueStore.getInstance().putString("cutAuthNumber", cutAuthNumber);
                KeyValueStore.getInstance().putLong("cutAuthNumAll", cutAuthNumAll);
                KeyValueStore.getInstance().putLong("cutAuthNumResidue", MApp.startTime);
                // Offline with nothing left, a blocking dialog lets the user only leave.
                if (MApp.startTime == 0L && !NetworkUtils.isConnected()) {
                    runOnUiThread(() -> onAuthExhausted());
                }
                // 剩余授权数不足一成时重新获取授权
                if (cutAuthNumAll * 0.1F >= MApp.startTime) {
                    // A refresh is due once at most a tenth is left: a total of 1000 with 100 left
                    // asks again, with 101 left it does not. Offline, only a toast appears.
                    if (!NetworkUtils.isConnected()) {
                        ToastUtils.showLong(2131820744);
                        return;
                    }
                    if (MApp.startTime == 0L) {
                        runOnUiThread(() -> showAuthLoading());
                    }
                    // The machine's reply text goes to the server; the answer comes back through
                    // authConfigData to onAuthConfig.
                    ApiRequests.queryAppConfig(msg, authConfigData);
                }
            } catch (Exception e) {
                // Malformed numbers are caught and printed, leaving the stored values as they
                // were.
                e.printStackTrace();
            }
        }
    }

    private void onAuthConfig(HashMap map) {
        // The "info" text is sent to the machine after 3 s; the machine's RSTR=3 answer is then
        // reported with authId.
        LoadingManager.getInstance().dismiss();
        if (map != null) {
            authId = (String) map.get("id");
            sendDelayed(((String) map.get("info")).getBytes(), 3000);
        }
    }

    private void startScan() {
        // The scan result is handled by onScanResult.
        ZbarScanner.getInstance().setConfig(new QrConfigFactory().buildQrConfig(this))
                .startScan(this, 30, result -> onScanResult(result));
    }

    public final void startScanDelayed() {
        // With an angle set, the angle is reset to 0 and the size requested again before scanning;
        // startScanCutAfterAngle restores the angle later.
        if (cutAngle != 0) {
            sendData(("BD:8,0;" + minSizeCommand).getBytes());
        }
        getBinding().getRoot().postDelayed(() -> startScan(), 1000L);
    }

    private void showAuthLoading() {
        // The cancelable loading view stays until onAuthConfig dismisses it.
        LoadingManager.getInstance().showLoadingCancelable(this, true);
    }

    private void onAuthExhausted() {
        showAuthNetDialog();
    }

    public final void showAuthNetDialog() {
        CustomDialog dialog = customDialogRef != null ? customDialogRef.get() : null;
        if (dialog != null) {
            dialog.dismiss();
        } else {
            dialog = new CustomDialog();
            customDialogRef = new WeakReference<>(dialog);
        }
        // No buttons and not cancelable, so the user can only leave with the back key or
        // navigation.
        dialog.setButtonVisibility(View.GONE);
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
        dialog.setContent(getString(2131821133));
        dialog.show(getSupportFragmentManager(), "customCutAuthNetDialog");
    }

    /**
     * Listener for the timeout dialog; confirming closes the screen.
     */
    private class ConfirmDialogListener implements CustomDialog.DialogListener {
        @Override
        public void onConfirm() {
            FilmCutActivity.this.finish();
        }

        @Override
        public void onCancel() {
        }
    }

    public void toggleMirror() {
        // Only acts when mirroring is available on this screen.
        if (getBinding().mirrorBox.getVisibility() == View.VISIBLE) {
            getBinding().mirrorBox.setChecked(!getBinding().mirrorBox.isChecked());
        }
    }

    private void onFavoriteChanged(CompoundButton buttonView, boolean isChecked) {
        MApp.getInstance().snapFloat();
        // A change made by loadFavorites is skipped here because the flag is off during it.
        if (favoriteListenerEnabled) {
            updateFavorite(isChecked);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public final void dismissDelayCheck() {
        // Called when the film-check answer arrives, so a late timeout dialog and its timer are
        // cleared.
        if (delayDialog != null && delayDialog.get() != null) {
            delayDialog.get().dismiss();
        }
        if (delayDisposable != null && !delayDisposable.isDisposed()) {
            delayDisposable.dispose();
        }
    }

    @Override
    public void onDestroy() {
        // dismissAllowingStateLoss lets the dialogs close even after the state has been saved.
        if (inputDialog != null && inputDialog.get() != null) {
            inputDialog.get().dismissAllowingStateLoss();
        }
        if (qrCodeDialog != null && qrCodeDialog.get() != null) {
            qrCodeDialog.get().dismissAllowingStateLoss();
        }
        if (customDialogRef != null && customDialogRef.get() != null) {
            customDialogRef.get().dismissAllowingStateLoss();
        }
        if (cutMoveDialog != null && cutMoveDialog.get() != null) {
            cutMoveDialog.get().dismissAllowingStateLoss();
        }
        if (angleDialog != null && angleDialog.get() != null) {
            angleDialog.get().dismissAllowingStateLoss();
        }
        if (delayDialog != null && delayDialog.get() != null) {
            delayDialog.get().dismissAllowingStateLoss();
        }
        if (backDialog != null && backDialog.get() != null) {
            backDialog.get().dismissAllowingStateLoss();
        }

        if (delayDisposable != null && !delayDisposable.isDisposed()) {
            delayDisposable.dispose();
        }

        ToastUtils.cancel();

        // Resets the machine's angle to 0 on exit, unless a cut is running, in which case
        // sendAngle does nothing.
        sendAngle(0);
        super.onDestroy();
    }

    public final String formatMaterialSize(String size) {
        String str;
        // A list entry is "length*width": "120*190" becomes " W:190 L:120 mm" (with a leading
        // space). Other shapes give "", and non-numbers throw.
        String[] values = size.split("\\*");

        if (2 == values.length) {
            int length = Integer.parseInt(values[0]);
            str = " W:" + Integer.parseInt(values[1]) + " L:" + length + " mm";
        } else {
            str = "";
        }
        return str;
    }

    public final int getSelectedMaterialIndex() {
        // Returns the first checked box; the single-select listeners keep at most one checked.
        for (int i = 0; i < materialBoxes.size(); i++) {
            CheckBox checkBox = materialBoxes.get(i);
            if (null != checkBox && checkBox instanceof CheckBox && checkBox.isChecked()) {
                return i;
            }
        }
        return -1;
    }

    public final void openProfileCustom() {
        // Opens the editor on the customised copy if one exists, else on the original under
        // rootDir/<extension>/; the result comes back to onActivityResult.
        if (part != null) {
            String id = part.getId();
            part.getIconPath();
            String filePath = part.getFilePath();
            String fileName = FileUtils.getFileName(filePath);

            String ext = FileUtils.getFileExtension(filePath) + "/";
            String root = AppPaths.rootDir;
            String fileTypePath = root + ext + fileName;
            if (FileUtils.isFileExists(fileTypePath)) {
                String customPath = root + "prCustom/" + fileName;
                ProfileCustomActivity.startForResult(this, id,
                        FileUtils.isFileExists(customPath) ? customPath : fileTypePath, part.getCategoryOneId());
            }
        }
    }

    public final void openProfileCustomCut() {
        // Unlike openProfileCustom, this checks the stored file path directly before preferring a
        // customised copy.
        if (part != null) {
            String id = part.getId();
            String iconPath = part.getIconPath();
            String filePath = part.getFilePath();
            String categoryOneId = part.getCategoryOneId();
            String fileName = FileUtils.getFileName(filePath);
            if (FileUtils.isFileExists(filePath)) {
                String customPath = AppPaths.rootDir + "prCustom/" + fileName;
                ProfileCustomCutActivity.start(this, id, iconPath,
                        FileUtils.isFileExists(customPath) ? customPath : filePath, categoryOneId, false);
            }
        }
    }

    public final void loadFavorites() {
        String favorite = KeyValueStore.getInstance().getString("CutFavorite", "");
        // Tracks the highest sort number and checks the box when this part is a favorite, without
        // writing the list back.
        if (!TextUtils.isEmpty(favorite)
                && (favorites = new Gson().fromJson(favorite, new TypeToken<List<PartHistoryBean>>() {
                }.getType())) != null) {
            for (int i = 0; i < favorites.size(); i++) {
                PartHistoryBean bean = favorites.get(i);
                maxFavoriteSort = maxFavoriteSort < bean.getSort() ? bean.getSort() : maxFavoriteSort;
                if (bean.getPartno().equals(partNo)) {
                    // 设置选中状态时不触发收藏更新
                    favoriteListenerEnabled = false;
                    getBinding().favoriteBox.setChecked(true);
                    favoriteListenerEnabled = true;
                }
            }
        }
    }

    public final void prepareUvData() {
        // Only runs while UV is checked; a missing or malformed height calibration counts as 0.
        if (getBinding().uvBox.isChecked()) {
            String uvHeightCalibration = part.getUvHeightCalibration();
            int dist;
            if (!TextUtils.isEmpty(uvHeightCalibration)) {
                try {
                    dist = Integer.parseInt(uvHeightCalibration);
                } catch (Exception e) {
                    e.printStackTrace();
                    dist = 0;
                }
            } else {
                dist = 0;
            }
            uvPlt = new PltUtil();

            if (MApp.filmGuidePin != null) {
                // The cast applies before the multiplication, so millimetres are truncated first:
                // 100.75 mm becomes 4000 units. The task is chosen by whether a guide-pin film
                // exists.
                new ProfileConfigTask(this, uvPlt, (int) filmWidthMm * 40, (int) filmLengthMm * 40, dist)
                        .execute(new String[]{cutData});
            } else {
                new FilmCutTask2(this, uvPlt, (int) filmWidthMm * 40, (int) filmLengthMm * 40, dist)
                        .execute(new String[]{cutData});
            }
        }
    }

    public void setUvCutData(String data) {
        // Callbacks from the background tasks; an empty result leaves the old data and shows the
        // error toast.
        if (!TextUtils.isEmpty(data)) {
            uvCutData = data;
        } else {
            ToastUtils.showLong(getString(R.string.machine_status_abnormal));
        }
    }

    public void setTailCutData(String data) {
        if (!TextUtils.isEmpty(data)) {
            tailCutData = data;
        } else {
            ToastUtils.showLong(getString(R.string.machine_status_abnormal));
        }
    }

    public void onDotsBitmap(DotsToBitmapTask bitmapTask) {
        // Only the first bitmap from the task is shown, and only if the image view exists.
        Bitmap bitmap = bitmapTask.getBitmap(0);
        if (bitmap != null && getBinding().partImage != null) {
            getBinding().partImage.setImageBitmap(bitmap);
        }
    }

    public void onUvBitmap(DotsToBitmapTask2 task) {
        // The UV preview is kept in uvBitmap so that onUvChanged can reuse it.
        if ((uvBitmap = task.getBitmap(0)) != null && getBinding().partImage != null) {
            getBinding().partImage.setImageBitmap(uvBitmap);
        }
    }

    public void onDotsBitmapReady(DotsToBitmapTask bitmapTask) {
        // Hands the contour previews to the selection dialog if it is still alive.
        LogUtils.v("DotsToBitmapTask:10");
        if (profileCustomAddDialog != null && profileCustomAddDialog.get() != null) {
            profileCustomAddDialog.get().loadBitmaps(bitmapTask);
        }
    }

    public void showProfileCustomAddDialog(ArrayList<ArrayList<String>> list) {
        // The listener is only attached when the dialog is created; a reused dialog keeps it.
        ProfileCustomAddDialog dialog = profileCustomAddDialog != null ? profileCustomAddDialog.get() : null;
        if (dialog != null) {
            dialog.dismiss();
        } else {
            dialog = new ProfileCustomAddDialog();
            profileCustomAddDialog = new WeakReference<>(dialog);
            dialog.setListener(new ProfileCustomAddDialog.SelectionListener() {
                @Override
                public void onConfirm(List<Integer> selectedIndices,
                        ArrayList<ArrayList<String>> selectedBlocks) {
                    // Confirm sends the chosen contour indices to the current split task.
                    splitTask.confirmCut(selectedIndices);
                }

                @Override
                public void onCancel() {
                    // Cancel unchecks tail, which fires onTailChanged and brings back the normal
                    // preview.
                    getBinding().tailBox.setChecked(false);
                }
            });
        }

        // The dialog is shown before its data is set; previews render in the background and arrive
        // through onDotsBitmapReady.
        dialog.show(getSupportFragmentManager(), "profileCustomAddDialog");
        dialog.setData(list, false);
        dialog.setDialogTitle(getString(R.string.str_select_contour));

        new DotsToBitmapTask(this, list, 1.0F, false).execute(new String[]{""});
    }

    public void showAngleDialog() {
        // Only when the angle button is visible; the privacy controls are shown only in privacy
        // mode, and the chosen angle goes to onAngleSet.
        if (getBinding().angleButton.getVisibility() == View.VISIBLE) {
            SetCutAngleDialog dialog = angleDialog != null ? angleDialog.get() : null;
            if (dialog != null) {
                dialog.dismiss();
            } else {
                dialog = new SetCutAngleDialog();
                angleDialog = new WeakReference<>(dialog);
                dialog.setListener(angle -> onAngleSet(angle));
            }
            int visibility = privacyAngleMode ? View.VISIBLE : View.GONE;
            dialog.withVisibility(visibility);
            dialog.setAngle(cutAngle);
            dialog.show(getSupportFragmentManager(), "angleDialog");
        }
    }

    public final void showHighHardnessFilmDialog() {
        // The film list is passed only when the dialog is created, so a reused dialog keeps the
        // list it had then.
        SelectHighHardnessFilmDialog dialog = highHardnessDialog != null ? highHardnessDialog.get() : null;
        if (dialog != null) {
            dialog.dismiss();
        } else {
            dialog = new SelectHighHardnessFilmDialog(highHardnessFilms);
            highHardnessDialog = new WeakReference<>(dialog);
            dialog.setFilmSelectListener(bean -> onHighHardnessFilmSelected(bean));
        }
        dialog.show(getSupportFragmentManager(), "selectHighHardnessFilmDialog");
    }

    private void onHighHardnessFilmSelected(HighHardnessFilmBean bean) {
        // A null choice still continues, with the stored system pressure and speed.
        if (bean != null) {
            highHardnessFilmId = bean.getHighHardnessFilmId();
            selectedHighHardnessFilm = bean;
        }
        queryMachineStatus();
    }

    public final void updateFavorite(boolean add) {
        // A new favorite gets sort max + 1; the list is sorted ascending and renumbered 0..n-1,
        // e.g. sorts 3 and 7 plus a new 8 become 0, 1, 2.
        if (add) {
            if (favorites == null) {
                favorites = new ArrayList<>();
            }
            favorites.add(new PartHistoryBean(part.getPartno(), 1, maxFavoriteSort + 1));
            Collections.sort(favorites, new Comparator<PartHistoryBean>() {
                @Override
                public int compare(PartHistoryBean a, PartHistoryBean b) {
                    // The comparator never returns 0, so equal sorts keep no fixed order.
                    return a.getSort() - b.getSort() < 0 ? -1 : 1;
                }
            });
            for (int i = 0; i < favorites.size(); i++) {
                favorites.get(i).setSort(i);
            }
        } else if (favorites != null) {
            // Removal renumbers by position first and then removes the last entry with this part
            // number.
            PartHistoryBean found = null;
            for (int i = 0; i < favorites.size(); i++) {
                PartHistoryBean bean = favorites.get(i);
                bean.setSort(i);
                if (bean.getPartno().equals(partNo)) {
                    found = bean;
                }
            }
            if (found != null) {
                favorites.remove(found);
            }
        }
        KeyValueStore.getInstance().putString("CutFavorite", GsonUtils.toJson(favorites));
    }

    public final void initViews() {
        if (part != null) {
            // The title adds "code-version" on a second line only when both are present.
            LogUtils.d("数据编号-数据版本号：" + pltCode + "-" + pltVersion);
            String partName = LanguageUtils.getPartName(language, part);
            String title = !TextUtils.isEmpty(pltCode) && !TextUtils.isEmpty(pltVersion)
                    ? partName + "\n" + pltCode + "-" + pltVersion : partName;
            getBinding().setTitle(title);
            loadPartImage();
            // In material mode the plain cut buttons start disabled; updateMaterialBoxes enables
            // them once board sizes are known.
            if (materialMode) {
                initMaterialBoxes();
                getBinding().cutButton.setEnabled(false);
                getBinding().lockCutButton.setEnabled(false);
            }
            if (mirrorEnabled) {
                getBinding().mirrorBox.setVisibility(View.VISIBLE);
                ThemeUtils.applyCheckBoxTheme(this, getBinding().mirrorBox);
            }
            if (angleEnabled) {
                getBinding().angleButton.setVisibility(View.VISIBLE);
            }
            // Type 2 shows only scan cutting; otherwise etLock picks between the lock and plain
            // button. The scanCut setting then overrides both.
            if (cutType == 2) {
                getBinding().scanCutButton.setVisibility(View.VISIBLE);
                getBinding().cutButton.setVisibility(View.GONE);
                getBinding().lockCutButton.setVisibility(View.GONE);
            } else {
                if (etLock) {
                    getBinding().lockCutButton.setVisibility(View.VISIBLE);
                    getBinding().cutButton.setVisibility(View.GONE);
                } else {
                    getBinding().lockCutButton.setVisibility(View.GONE);
                    getBinding().cutButton.setVisibility(View.VISIBLE);
                }
                getBinding().scanCutButton.setVisibility(View.GONE);
            }
            if (scanCut) {
                getBinding().lockCutButton.setVisibility(View.GONE);
                getBinding().cutButton.setVisibility(View.GONE);
                getBinding().scanCutButton.setVisibility(View.VISIBLE);
            }
            // A specific stored agent id, or the "moveCarHead" setting, shows the move button and
            // the tail option.
            if ("2555".equals(KeyValueStore.getInstance().getString("second_agent_id", ""))) {
                getBinding().moveButton.setVisibility(View.VISIBLE);
                getBinding().tailBox.setVisibility(View.VISIBLE);
            }
            if ("Y".equals(KeyValueStore.getInstance().getString("moveCarHead", ""))) {
                getBinding().moveButton.setVisibility(View.VISIBLE);
                getBinding().tailBox.setVisibility(View.VISIBLE);
            }

            // Front cut is offered only for parts marked as back parts when the "frontCut" setting
            // is "Y".
            String frontCut = KeyValueStore.getInstance().getString("frontCut", "");
            if (part.getIsBack() == 1 && frontCut.equals("Y")) {
                getBinding().frontCutButton.setVisibility(View.VISIBLE);
            }
            String devNo = KeyValueStore.getInstance().getString("DEVNO", "");
            // Two listed device numbers hide plain cut, lock cut, front cut and edit.
            if (devNo.equals("TS608050823190682") || devNo.equals("NC00002024091416289")) {
                getBinding().lockCutButton.setVisibility(View.GONE);
                getBinding().cutButton.setVisibility(View.GONE);
                getBinding().frontCutButton.setVisibility(View.GONE);
                getBinding().editButton.setVisibility(View.GONE);
            }
            // The printType assignment happens inside the condition. Print "1" shows the button
            // unless the selection type is 0, and print "2" only with type 1; the default type is
            // 2.
            int printSelType = KeyValueStore.getInstance().getInt("Print_Sel_Type", 2);
            if (("1".equals(printType = part.getPrint()) && printSelType != 0)
                    || ("2".equals(printType) && printSelType == 1)) {
                getBinding().printButton.setVisibility(View.VISIBLE);
            }
            if (MApp.showDividing) {
                getBinding().dividingButton.setVisibility(View.VISIBLE);
            }

            loadFavorites();

            LogUtils.d("第三级Id：" + categoryThreeId);

            String privacyDataTime = KeyValueStore.getInstance().getString(
                    "current_privacy_angle_data_time", "").trim();
            boolean enablePrivacy = privacyAngleEnabled && !TextUtils.isEmpty(privacyDataTime)
                    && "front".equals(part.getTags());

            // The cached angle is looked up by the part's third-level category id.
            PrivacyAngle angle = PrivacyAngleCache.findPrivacyAngleById(Long.valueOf(categoryThreeId));
            // 防窥膜模式
            privacyAngleMode = enablePrivacy && angle != null;
            if (privacyAngleMode) {
                LogUtils.d("当前的防窥膜角度信息：" + new Gson().toJson(angle));
                // A cached angle of 0 hides the privacy button; the angle is kept in tenths (12.5
                // → 125).
                getBinding().privacyButton.setVisibility(0.0F == angle.getAngle() ? View.GONE : View.VISIBLE);
                getBinding().privacyText.setText(
                        context.getResources().getString(R.string.str_privacy_angle) + " " + angle.getAngle());
                privacyAngle = (int) (angle.getAngle() * 10.0F);
            }
        } else {
            ToastUtils.showLong(getString(R.string.machine_status_abnormal));
            setResult(404);
            finish();
        }
    }

    public void editCustomProfile() {
        // With an existing customised copy, use or remove is offered; otherwise the prCustom
        // folder is created and the editor opened.
        String filePath = part.getFilePath();
        if (FileUtils.isFileExists(filePath)) {
            String fileName = FileUtils.getFileName(filePath);
            String root = AppPaths.rootDir;
            // 自定义轮廓文件
            String customPath = root + "prCustom/" + fileName;
            LogUtils.d("customPath:" + customPath);
            if (FileUtils.isFileExists(customPath)) {
                showCustomConfigDialog();
            } else {
                FileUtils.createOrExistsDir(root + "prCustom/");
                openProfileCustom();
            }
        } else {
            ToastUtils.showLong(getString(R.string.str_no_file));
        }
    }

    public final void showRestoreBackDialog() {
        // Confirm drops the back-cut data, restores the file's profile and preview, and lets the
        // screen close after cuts again.
        CustomDialog dialog = backDialog != null ? backDialog.get() : null;
        if (dialog != null) {
            dialog.dismiss();
        } else {
            dialog = new CustomDialog();
            backDialog = new WeakReference<>(dialog);
        }
        dialog.setListener(new CustomDialog.DialogListener() {
            @Override
            public void onConfirm() {
                customBackData = "";
                cutData = originalCutData;
                loadPartImage();
                getBinding().frontCutButton.setBackgroundResource(R.drawable.bg_bt_gray);
                finishAfterCut = true;
            }

            @Override
            public void onCancel() {
            }
        });
        dialog.setContent(getString(R.string.str_restore_back_cut));
        dialog.show(getSupportFragmentManager(), "customBackDialog");
    }

    public final void showRemoveCustomDialog() {
        // Confirming deletes the customised files; closing does nothing.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.str_remove_custom).setCancelable(false)
                .setPositiveButton(R.string.confirm_cut_cancel,
                        (dialog1, which) -> onRemoveCustomConfirmed(dialog1, which))
                .setNegativeButton(R.string.str_close,
                        (dialog1, which) -> onRemoveCustomCanceled(dialog1, which));
        AlertDialog dialog = builder.create();
        dialog.show();
        DialogHelper.applyStyle(dialog);
    }

    public static void cancelCustomItems(DialogInterface dialog, int which) {
        dialog.cancel();
    }

    private void onCustomItemSelected(DialogInterface dialog, int which) {
        // Item 0 opens the editor again, item 1 asks to remove the customisation.
        dialog.cancel();
        if (which == 0) {
            openProfileCustom();
        } else if (1 == which) {
            showRemoveCustomDialog();
        }
    }

    private void onRemoveCustomConfirmed(DialogInterface dialog, int which) {
        dialog.cancel();
        // The files are found by the remote file's name, both the custom profile and its PNG
        // preview.
        String file = part.getFile();

        String fileName = FileUtils.getFileName(file);
        String root = AppPaths.rootDir;
        String customPath = root + "prCustom/" + fileName;
        if (FileUtils.isFileExists(customPath)) {
            FileUtils.delete(customPath);
        }

        String imagePath = root + "prCustom/" + FileUtils.getFileNameNoExtension(file) + ".png";
        if (FileUtils.isFileExists(imagePath)) {
            FileUtils.delete(imagePath);
        }

        // UV data was built from the removed profile, so it is cleared and UV switched off.
        if (getBinding().uvBox.isChecked()) {
            getBinding().uvBox.setChecked(false);
            uvBitmap = null;
            uvCutData = "";
        }
        // Reloads the original profile and asks the machine for its size again.
        loadPartImage();
        loadCutData();
        requestMinSize();
    }

    public static void onRemoveCustomCanceled(DialogInterface dialog, int which) {
        dialog.cancel();
    }

    public final void showCustomConfigDialog() {
        String[] items = {getString(R.string.str_use_custom), getString(R.string.str_remove_custom)};
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setCancelable(false)
                .setItems(items, (dialog1, which) -> onCustomItemSelected(dialog1, which))
                .setNegativeButton(R.string.str_close, (dialog1, which) -> cancelCustomItems(dialog1, which))
                .create();
        dialog.show();
        DialogHelper.applyStyle(dialog);
    }

    private void onAutoKnifeRejected() {
        // Both rejections re-enable the scan button, so a new film can be scanned.
        getBinding().scanCutButton.setEnabled(true);
        ToastUtils.showLong(getString(R.string.str_auto_knife_rejected));
        getBinding().statusText.setText(getString(R.string.str_auto_knife_rejected));
    }

    private void onNormalKnifeRejected() {
        getBinding().scanCutButton.setEnabled(true);
        ToastUtils.showLong(getString(R.string.str_normal_knife_rejected));
        getBinding().statusText.setText(getString(R.string.str_normal_knife_rejected));
    }

    private void onMaterialBoxChecked(CompoundButton button, boolean isChecked) {
        // Both box positions in a row use the same single-select rule.
        uncheckOthers((CheckBox) button, isChecked);
    }

    private void onSecondMaterialBoxChecked(CompoundButton button, boolean isChecked) {
        uncheckOthers((CheckBox) button, isChecked);
    }

    public final void uncheckOthers(CheckBox box, boolean isChecked) {
        // Acts only when a box becomes checked; the others are unchecked, and their listeners then
        // get false and do nothing.
        if (box != null && box instanceof CheckBox && isChecked) {
            for (int i = 0; i < materialBoxes.size(); i++) {
                CheckBox other = materialBoxes.get(i);
                if (other != null && other instanceof CheckBox && other != box) {
                    other.setChecked(false);
                }
            }
        }
    }

    public void selectMaterialBox(String size) {
        // The box text " W:190 L:120 mm" becomes "190 120"; the first box whose two numbers both
        // appear in size gets checked. This is a substring match, so "120*190" also matches.
        if (materialBoxes != null) {
            for (int i = 0; i < materialBoxes.size(); i++) {
                CheckBox box = materialBoxes.get(i);
                String[] values = box.getText().toString().replace(" W:", "").replace(" mm", "").replace("L:", "")
                        .split(" ");
                if (values.length == 2 && size.contains(values[0]) && size.contains(values[1])) {
                    box.setChecked(true);
                    return;
                }
            }
        }
    }

    public final void sendCut(String data) {
        // The same width window that swaps FSIZE in requestMinSize sends transposed points here.
        String plt = 0.0F < maxWidth && maxWidth < 160.0F ? cutPlt.transposePoints() : data;
        String command;
        // A chosen high-hardness film supplies speed and pressure; with the printer flag on a
        // non-rotary machine the 160 weights are used, and rotary-tool machines get tool-nose data
        // with the 1500 values.
        if (isHighHardnessFilm && selectedHighHardnessFilm != null) {
            HighHardnessFilmBean film = selectedHighHardnessFilm;
            int speed = film.getSpeed();
            int speedGuidePin = film.getSpeedGuidePin();
            int pressure = film.getPressure();
            int pressureGuidePin = film.getPressureGuidePin();
            if (!MApp.isToolV2 && MApp.isPrinterConnected) {
                pressure = film.getPressureWeight160();
                pressureGuidePin = film.getPressureWeightGuidePin160();
            }
            if (MApp.isToolV2) {
                int pressureWeight1500 = film.getPressureWeight1500();
                int bladeLength1500 = film.getBladeLength1500();
                int bladeLengthGuidePin1500 = film.getBladeLengthGuidePin1500();
                command = cutPlt.buildToolNoseData(plt, levelParams, speed, pressureWeight1500, speedGuidePin,
                        pressureGuidePin, bladeLength1500, bladeLengthGuidePin1500);
            } else {
                command = cutPlt.applyCommands(plt, false, speed, pressure, speed, pressure, speedGuidePin,
                        pressureGuidePin);
            }
        } else {
            // Without a film, a film-check cut parses the strings from onFilmChecked; other cuts
            // use stored values (default 2), with guide-pin defaults from MApp.filmGuidePin.
            int speed = filmCheckCut ? Integer.valueOf(filmSpeed).intValue()
                    : KeyValueStore.getInstance().getInt("original_system_cut_speed", 2);
            int storedPressure = KeyValueStore.getInstance().getInt("original_system_cut_pressure", 2);
            int pressure = filmCheckCut ? Integer.valueOf(filmPressure).intValue() : storedPressure;
            int guidePinSpeed = filmCheckCut ? Integer.valueOf(filmGuidePinSpeed).intValue()
                    : KeyValueStore.getInstance().getInt("position_hole_speed", getGuidePinSpeed());
            int guidePinPressure = filmCheckCut ? Integer.valueOf(filmGuidePinPressure).intValue()
                    : KeyValueStore.getInstance().getInt("position_hole_blade_force", getGuidePinPressure());
            if (MApp.isToolV2) {
                int toolNose = filmCheckCut ? bladeLength
                        : KeyValueStore.getInstance().getInt("original_system_tool_nose", 1);
                int guidePinToolNose = filmCheckCut ? guidePinBladeLength
                        : KeyValueStore.getInstance().getInt("original_system_position_hole_tool_nose",
                                getGuidePinBladeLength());
                command = cutPlt.buildToolNoseData(plt, levelParams, speed, pressure, guidePinSpeed,
                        guidePinPressure, toolNose, guidePinToolNose);
            } else {
                command = cutPlt.applyCommands(plt, false, speed, pressure, speed, pressure, guidePinSpeed,
                        guidePinPressure);
            }
        }
        // Dividing cuts first set the print count to 1.
        if (dividingCut) {
            sendData(CommandBuilder.buildSetPrintCountCommand(1));
        }
        boolean uvChecked = getBinding().uvBox.isChecked();
        // After a PAGE reply, the chosen board size becomes the size command and is remembered per
        // first-level category: "120*190" gives "BD:33,190,120;". A malformed entry stops before
        // anything is sent.
        if (materialMode && selectedMaterialIndex > -1 && !TextUtils.isEmpty(sizeCommand)
                && sizeCommand.contains("PAGE=")) {
            if (materialMode && selectedMaterialIndex >= 0) {
                String size = MApp.stringList.get(selectedMaterialIndex);
                KeyValueStore.getInstance().putString("lastMaterialSize" + part.getCategoryOneId(), size);
                String[] sizes = size.split("\\*");
                if (2 != sizes.length) {
                    return;
                }
                sizeCommand = "BD:33," + Integer.parseInt(sizes[1]) + "," + Integer.parseInt(sizes[0]) + ";";
            } else if (uvChecked) {
                sizeCommand = "BD:33,190,120;";
            }
            command = sizeCommand + command;
        } else if (uvChecked) {
            sizeCommand = "BD:33,190,120;";
            command = sizeCommand + command;
        }
        // Mirrored or UV cuts start with a bare "BD:8;" command.
        if (mirrored || uvChecked) {
            command = "BD:8;" + command;
        }
        LogUtils.v("切割：" + command);
        sendCutData(CommandBuilder.buildCutCommand(command));
    }

    public final void updateMaterialBoxes() {
        // Needs both a PAGE size and a board list; otherwise every box is disabled and unchecked
        // at the end.
        if (!TextUtils.isEmpty(pageSize)) {
            List<String> sizes = MApp.stringList;
            if (sizes != null && sizes.size() > 0) {
                getBinding().cutButton.setEnabled(true);
                getBinding().lockCutButton.setEnabled(true);
                String[] page = pageSize.split(",");
                if (2 != page.length) {
                    return;
                }
                // PAGE gives "width,length"; the key is "length*width" to match list entries, e.g.
                // "190,120" → "120*190". A 0,0 page disables every box.
                String pageKey = page[1] + "*" + page[0];
                float pageLength = Float.parseFloat(page[1]);
                float pageWidth = Float.parseFloat(page[0]);
                if (0.0F == pageLength && 0.0F == pageWidth) {
                    for (int i = 0; i < materialBoxes.size(); i++) {
                        CheckBox box = materialBoxes.get(i);
                        if (box != null && box instanceof CheckBox) {
                            box.setTextColor(getResources().getColor(R.color.gray));
                            box.setEnabled(false);
                            box.setChecked(false);
                        }
                    }
                    return;
                }
                int backEdgeSize = KeyValueStore.getInstance().getInt("BackEdgeSize", 800);
                // A board must be longer than the film plus the back edge plus 1 mm: with the
                // default 800 units (20 mm), a 100 mm film needs 121 mm.
                float minLength = filmLengthMm + backEdgeSize / 40.0F + 1.0F;
                // materialBoxes and MApp.stringList share indexes, because initMaterialBoxes
                // adds the boxes in list order.
                for (int i = 0; i < MApp.stringList.size(); i++) {
                    // Width must lie between the film width (plus 4 mm on "VF" hardware) and
                    // maxWidth + 7. The board matching the loaded page is checked.
                    String size = MApp.stringList.get(i);
                    CheckBox box = materialBoxes.get(i);
                    String[] values = size.split("\\*");
                    if (2 == values.length) {
                        float length = Float.parseFloat(values[0]);
                        float width = Float.parseFloat(values[1]);
                        if (box != null && box instanceof CheckBox) {
                            float minWidth = filmWidthMm;
                            if (!TextUtils.isEmpty(hardwareVersion) && hardwareVersion.startsWith("VF")) {
                                minWidth = filmWidthMm + 4.0F;
                            }
                            if (width <= maxWidth + 7.0F && width >= minWidth && length >= minLength) {
                                box.setTextColor(getResources().getColor(R.color.label_text));
                                box.setEnabled(true);
                                box.setChecked(size.equals(pageKey));
                            } else {
                                box.setTextColor(getResources().getColor(R.color.gray));
                                box.setEnabled(false);
                                box.setChecked(false);
                            }
                        }
                    }
                }
                // 恢复上次选择的板材尺寸
                String lastSize = KeyValueStore.getInstance().getString(
                        "lastMaterialSize" + part.getCategoryOneId(), "");
                // The last size used for this category is checked again when it still fits;
                // fitting boxes are enabled again as well.
                if (!TextUtils.isEmpty(lastSize)) {
                    for (int i = 0; i < MApp.stringList.size(); i++) {
                        String size = MApp.stringList.get(i);
                        CheckBox box = materialBoxes.get(i);
                        String[] values = size.split("\\*");
                        if (2 == values.length) {
                            float length = Float.parseFloat(values[0]);
                            float width = Float.parseFloat(values[1]);
                            if (box != null && box instanceof CheckBox) {
                                float minWidth = filmWidthMm;
                                if (!TextUtils.isEmpty(hardwareVersion) && hardwareVersion.startsWith("VF")) {
                                    minWidth = filmWidthMm + 4.0F;
                                }
                                if (width <= maxWidth + 7.0F && width >= minWidth && length >= minLength) {
                                    box.setTextColor(getResources().getColor(R.color.label_text));
                                    box.setEnabled(true);
                                    if (lastSize.equals(size)) {
                                        box.setChecked(true);
                                    }
                                }
                            }
                        }
                    }
                }
                return;
            }
        }
        for (int i = 0; i < materialBoxes.size(); i++) {
            CheckBox box = materialBoxes.get(i);
            if (box != null && box instanceof CheckBox) {
                box.setEnabled(false);
                box.setChecked(false);
            }
        }
    }

    public final void updateUvVisibility() {
        // UV is offered only when the setting is on, the part is not print "1", it belongs to one
        // fixed first-level category, and the film is under 163.79 × 79.5 mm. A positive angle
        // hides it when angles are enabled.
        String categoryOneId = part.getCategoryOneId();
        String print = part.getPrint();
        if (uvFilmEnabled && (TextUtils.isEmpty(print) || !"1".equals(print)) && !TextUtils.isEmpty(categoryOneId)
                && 6991998L == Long.parseLong(categoryOneId) && 163.79F > filmWidthMm && 79.5F > filmLengthMm) {
            getBinding().uvBox.setVisibility(View.VISIBLE);
            ThemeUtils.applyCheckBoxTheme(this, getBinding().uvBox);
            if (angleEnabled) {
                if (cutAngle > 0) {
                    getBinding().uvBox.setVisibility(View.GONE);
                } else {
                    getBinding().uvBox.setVisibility(View.VISIBLE);
                }
            }
        } else {
            getBinding().uvBox.setVisibility(View.GONE);
        }
    }

    public final void showConfirmCutDialog(String data) {
        // Confirm marks the cutting part, sends the cut and updates history, count and quantity;
        // the record is submitted later, when the film-type prompt in onEvent is answered.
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
                getBinding().statusText.setText(getString(R.string.job_status_start));
                MApp.appHelper.setCutting(true);
                sendCut(data);
                if (!dividingCut) {
                    KeyValueStore.getInstance().putString("part_no", partNo);
                    saveCutHistory();
                    increaseCutNumber();
                    updateQuantity();
                }
            }

            @Override
            public void onCancel() {
                // Cancel clears the status and the cutting flag, so a new request can start.
                getBinding().statusText.setText("");
                MApp.appHelper.setCutting(false);
            }
        });
        dialog.setCancelable(false);
        dialog.setCancelText(getResources().getString(R.string.confirm_cut_cancel));
        dialog.setContent(getResources().getString(R.string.confirm_cut_content));
        dialog.show(getSupportFragmentManager(), "customdialog");
    }

    public void cut(String data) {
        // Direct mode sends at once and submits the record with "Y"; any other value goes through
        // the confirm dialog. Dividing cuts skip all bookkeeping.
        if ("0".equals(cutBeforeCheck)) {
            getBinding().statusText.setText(getString(R.string.job_status_start));
            MApp.appHelper.setCutting(true);
            sendCut(data);
            if (!dividingCut) {
                saveCutHistory();
                increaseCutNumber();
                updateQuantity();
                submitCutRecord("Y");
            }
        } else {
            showConfirmCutDialog(data);
        }
    }

    public final void saveCutHistory() {
        // History is sorted by sort and renumbered; the cut part's count goes up and it moves to
        // the end. E.g. A0, B1, C2 after cutting A become B1, C2, A3. An unknown part is added at
        // the end.
        String history = KeyValueStore.getInstance().getString("CutHistory", "");
        List<PartHistoryBean> list;
        if (!TextUtils.isEmpty(history)) {
            list = new Gson().fromJson(history, new TypeToken<List<PartHistoryBean>>() {
            }.getType());
            Collections.sort(list, new Comparator<PartHistoryBean>() {
                @Override
                public int compare(PartHistoryBean a, PartHistoryBean b) {
                    return a.getSort() - b.getSort() > 0 ? 1 : -1;
                }
            });
            boolean found = false;
            for (int i = 0; i < list.size(); i++) {
                PartHistoryBean bean = list.get(i);
                bean.setSort(i);
                if (bean.getPartno().equals(part.getPartno())) {
                    bean.setCount();
                    bean.setSort(list.size());
                    found = true;
                }
            }
            if (!found) {
                list.add(new PartHistoryBean(part.getPartno(), 1, list.size()));
            }
        } else {
            list = new ArrayList<>();
            list.add(new PartHistoryBean(part.getPartno(), 1, 0));
        }
        // Tells other screens that the cut history has changed.
        MApp.cutHistoryChanged = true;
        KeyValueStore.getInstance().putString("CutHistory", GsonUtils.toJson(list));
    }

    public final void increaseCutNumber() {
        // The count is saved right away, so checkCutNumber sees it next time.
        cutNumber++;
        KeyValueStore.getInstance().putInt("N_cutNumber2", cutNumber);
    }

    // 选中与膜片尺寸相同的板材
    public final void checkFilmSizeBox() {
        // A board is checked when its size matches the film's in either orientation; the third
        // branch repeats the first.
        List<String> sizes = MApp.stringList;
        if (sizes != null && sizes.size() > 0) {
            for (int i = 0; i < MApp.stringList.size(); i++) {
                try {
                    String size = MApp.stringList.get(i);
                    CheckBox box = materialBoxes.get(i);
                    String[] values = size.split("\\*");
                    if (2 == values.length) {
                        float length = Float.parseFloat(values[0]);
                        float width = Float.parseFloat(values[1]);
                        if (Float.valueOf(filmLength).floatValue() == length
                                && Float.valueOf(filmWidth).floatValue() == width) {
                            box.setChecked(true);
                        } else if (Float.valueOf(filmLength).floatValue() == width
                                && Float.valueOf(filmWidth).floatValue() == length) {
                            box.setChecked(true);
                        } else if (Float.valueOf(filmLength).floatValue() == length
                                && Float.valueOf(filmWidth).floatValue() == width) {
                            box.setChecked(true);
                        } else {
                            box.setChecked(false);
                        }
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
    }

    public final CheckBox createMaterialBox(String text) {
        // Width 0 with weight 1 gives the two boxes in a row equal halves.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(5, 5, 5, 5);
        params.weight = 1.0F;
        CheckBox box = new CheckBox(this);
        box.setLayoutParams(params);
        box.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
        box.setTextColor(getResources().getColor(R.color.label_text));
        box.setButtonDrawable(R.drawable.checkbox_button);
        ThemeUtils.applyCheckBoxTheme(this, box);
        box.setText(text);
        box.setTextSize(12.0F);
        return box;
    }

    public final LinearLayout createMaterialRow() {
        // One horizontal row holds two board boxes; the top margin separates rows.
        LinearLayout layout = new LinearLayout(this);
        layout.setBackgroundColor(Color.TRANSPARENT);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 12, 0, 0);
        layout.setLayoutParams(params);
        return layout;
    }

    // 每行两个板材尺寸选项
    public final void initMaterialBoxes() {
        // Boxes are built only once, two per row in list order, which keeps the indexes aligned;
        // an odd count pads the last row with a Space. E.g. 5 sizes give 3 rows.
        if (materialBoxes.size() == 0) {
            for (int i = 0; i < MApp.stringList.size(); i += 2) {
                LinearLayout layout = createMaterialRow();
                CheckBox box = createMaterialBox(formatMaterialSize(MApp.stringList.get(i)));
                layout.addView(box);
                box.setOnCheckedChangeListener((button, isChecked) -> onMaterialBoxChecked(button, isChecked));
                materialBoxes.add(box);
                int next = i + 1;
                if (next < MApp.stringList.size()) {
                    CheckBox nextBox = createMaterialBox(formatMaterialSize(MApp.stringList.get(next)));
                    layout.addView(nextBox);
                    materialBoxes.add(nextBox);
                    nextBox.setOnCheckedChangeListener((button, isChecked) ->
                            onSecondMaterialBoxChecked(button, isChecked));
                } else {
                    layout.addView(createSpace());
                }
                getBinding().materialLayout.addView(layout);
            }
        }
        // Runs on every call, so the enabled state follows the latest measurement.
        updateMaterialBoxes();
    }

    public final Space createSpace() {
        // Same weight and margins as a box, so a lone box keeps half the row.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(5, 5, 5, 5);
        params.weight = 1.0F;
        Space space = new Space(this);
        space.setLayoutParams(params);
        return space;
    }

    public final AppendBean createAppendBean(String feedBack) {
        // Builds the offline record that AppendBeanCache stores; a failed put only prints, and the
        // record keeps what was added before it.
        JSONObject object = new JSONObject();
        try {
            // Only one of productId and partno goes into the record. The static partNo is kept.
            if (!TextUtils.isEmpty(productId)) {
                // Only one of productId or partno goes in; an empty productId is set to "".
                object.put("productId", productId);
            } else {
                productId = "";
                object.put("partno", partNo);
            }
            object.put("packageType", String.valueOf(cutType));
            object.put("remark", remark);
            object.put("uuid", uuid);
            object.put("feedBack", feedBack);
            object.put("pltCode", pltCode);
            object.put("pltVersion", pltVersion);
            object.put("code", filmCode);
            object.put("highHardnessFilmId", highHardnessFilmId);
            // Pressure, speed and film id are recorded only for film-check cuts.
            if (filmCheckCut) {
                object.put("pressure", filmPressure);
                object.put("speed", filmSpeed);
                object.put("filmId", filmId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppendBean bean = new AppendBean();
        // Created with isUpdate false.
        bean.setIsUpdate(false);
        bean.setJson(object.toString());
        return bean;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Any request code is handled; the savePath extra and the result code decide what happens.
        if (intent != null) {
            String savePath = intent.getStringExtra("savePath");
            // Result 1 means a customised profile was saved: UV data is cleared and the preview,
            // profile and size are reloaded.
            if (resultCode == 1 && !TextUtils.isEmpty(savePath)) {
                if (getBinding().uvBox.isChecked()) {
                    getBinding().uvBox.setChecked(false);
                    uvBitmap = null;
                    uvCutData = "";
                }
                loadPartImage();
                loadCutData();
                requestMinSize();
            } else if (resultCode == 0 && !TextUtils.isEmpty(savePath)) {
                customBackData = savePath;
                cutData = savePath;
                finishAfterCut = false;
                Drawable drawable = getResources().getDrawable(R.drawable.bg_bt);
                ThemeUtils.applyImageButtonTheme(getBinding().frontCutButton, drawable);
                if (part != null) {
                    String fileName = FileUtils.getFileNameNoExtension(part.getIconPath());
                    Bitmap bitmap = BitmapFactory.decodeFile(AppPaths.rootDir + "tempCustom/" + fileName + ".png");
                    getBinding().partImage.setImageBitmap(bitmap);
                }
            }
        }
    }
}
