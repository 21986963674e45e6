/*
 * Drives printing of one image file to an Epson printer found through PrinterManager, in an
 * ordinary mode and a heat-transfer mode chosen by the isTransfer intent extra. In heat-transfer
 * mode the start button first goes through an auth-code login and an optional operator choice. It
 * then reaches startPrint, which checks the copies and the remaining heat count before
 * renderAndPrint lays the image out on a page bitmap, saves it as a JPEG and asks EPrintManager to
 * start. The activity is the EPrintManager print listener: the driver pulls the saved path through
 * onPageBegin and reports pauses and the end of the job through callbacks that update dialogs and
 * the UI. The selected printer, layout presets, cached operators and heat counts are kept in
 * KeyValueStore between runs.
 */
package cn.obdavo.blecutter.ui.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.R;
import cn.obdavo.blecutter.base.BaseDataBindingActivity;
import cn.obdavo.blecutter.data.bean.UserForSonData;
import cn.obdavo.blecutter.data.net.ApiRequests;
import cn.obdavo.blecutter.databinding.LayoutActivityEpsonPrintBinding;
import cn.obdavo.blecutter.imageeditlibrary.editimage.EditImageActivity;
import cn.obdavo.blecutter.ui.dialog.BitmapColorSetDialog;
import cn.obdavo.blecutter.ui.dialog.HeatTransferLoginDialog;
import cn.obdavo.blecutter.ui.dialog.SelectOpClerkDialog;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.epson.isv.eprinterdriver.Common.EpsPrinter;
import com.epson.isv.eprinterdriver.Common.EpsStatus;
import com.epson.isv.eprinterdriver.Ctrl.EPSetting;
import com.epson.isv.eprinterdriver.Ctrl.EPrintManager;
import com.epson.isv.eprinterdriver.Ctrl.IPrintListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import config.AppPaths;

import image.BitmapUtils;

import app.util2.DebouncedClickListener;
import app.util2.DialogHelper;
import app.util2.KeyValueStore;
import app.util2.LoadingManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

import printer.PrinterManager;
import model.PrintSettings;

/**
 * Keeps all screen state in public fields; the static helpers further down forward to instance
 * methods for the anonymous listener classes.
 */
public class EpsonPrintActivity extends BaseDataBindingActivity<LayoutActivityEpsonPrintBinding> implements View.OnClickListener, IPrintListener {

    /**
     * Set once from the intent in onCreate. It switches the start and setting buttons, the page
     * layout in renderAndPrint and the heat-count bookkeeping.
     */
    public boolean isTransfer;
    public String productId;
    public String code;
    public String authCode;
    public ArrayList<String> orientationOptions = new ArrayList<>();
    public int orientation;

    public String filePath;
    public Bitmap sourceBitmap;
    public String imagePath;

    /**
     * Made once in initData and sent with every successful heat-transfer print record, so all jobs
     * from one visit to this screen share it.
     */
    public String printSessionId;
    /**
     * Total minus used heat count from KeyValueStore, set only by updateHeatInfo. It is 0 until
     * then, so startPrint refuses heat-transfer jobs before the first refresh.
     */
    public int remainingHeat;
    public String deviceId;

    /**
     * Created on the first setupHeatTransfer call that has an auth code, and a true value posted
     * to it reloads the heat counts. Being non-null also marks that the title bar and heat views
     * are already set up.
     */
    public MutableLiveData<Boolean> heatRefreshSignal;

    public EPrintManager printManager;
    public Drawable finishDrawable;
    public Drawable waitDrawable;
    public Drawable failedDrawable;
    public int defaultTextColor;
    public int selectedTextColor;
    /**
     * The last dialog from onPrintPause, kept so its buttons can be disabled once the driver
     * resumes or the screen closes.
     */
    public Dialog pauseDialog = null;

    @Override
    public int getLayoutId() {
        return R.layout.layout_activity_epson_print;
    }

    @Override
    public void onClick(View v) {
        MApp.getInstance().snapFloat();
        switch (v.getId()) {
            case R.id.mSearch:
                searchPrinters();
                break;
            case R.id.mStop:
                PrinterManager.getInstance().stopSearch();
                break;
            case R.id.mStart:
                // Heat-transfer printing needs a stored auth code first. Without one the login
                // dialog runs, and its success only leads to setupHeatTransfer, not to printing,
                // so start must be tapped again.
                if (isTransfer) {
                    authCode = KeyValueStore.getInstance().getString("heat_auth_code", "");
                    if (TextUtils.isEmpty(authCode)){
                        showHeatLoginDialog();
                    } else {
                        loadSonUsers();
                    }
                } else {
                    tryPrint();
                }
                break;
            case R.id.mSetting:
                // mSetting is hidden in heat-transfer mode by bindClickListeners, so this branch
                // runs only if that visibility is changed elsewhere.
                if (isTransfer){
                    BitmapColorSetActivity.start(this, filePath);
                } else {
                    openSettings();
                }

                break;
            case R.id.mImageSplit:
                showPrinterPicker();
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras read here are isTransfer, productId and code; a non-empty code selects the
        // mirrored layout in renderAndPrint.
        isTransfer = getIntent().getBooleanExtra("isTransfer", false);
        productId = getIntent().getStringExtra("productId");
        code = getIntent().getStringExtra("code");

        // Must come after isTransfer is read, because it hides mSetting based on that flag.
        bindClickListeners();
        filePath = getIntent().getStringExtra("filePath");
        deviceId = getIntent().getStringExtra("deviceId");
    }

    @Override
    public void initData() {
        initOrientationOptions();
        loadImageResources();

        // Acquire Print Manager instance
        printManager = EPrintManager.instance();

        // Add print event listener
        printManager.addPrintListener(this);

        // With no file, sourceBitmap stays null and the screen stays open with an empty preview
        // after the toast.
        if(TextUtils.isEmpty(filePath) || !FileUtils.isFileExists(filePath)){
            ToastUtils.showLong(getString(R.string.print_file_missing));
        } else {
            sourceBitmap = BitmapFactory.decodeFile(filePath);
            getBinding().mPreview.setImageBitmap(sourceBitmap);
        }

        // Printers left from an earlier search are reused. Otherwise a new search starts, and
        // onEventBus selects the saved printer when it ends.
        if (PrinterManager.getInstance().printers.size() > 0){
            selectSavedPrinter();
        } else {
            searchPrinters();
        }

        printSessionId = UUID.randomUUID().toString();

        // Results of the network fetch in loadSonUsers arrive here, tied to this activity's
        // lifecycle.
        usersLive.observe(this, users -> onUsersLoaded(users));
    }

    public final void selectSavedPrinter(){
        // A printer already chosen is kept. Only an empty selection is filled from the saved
        // serial number, and the first matching printer wins.
        if (selectedPrinter == null) {
            String serial = KeyValueStore.getInstance().getString("EpsonPintSerialNumber", "");
            if (TextUtils.isEmpty(serial)){
                return;
            }

            for (int i=0; i<PrinterManager.getInstance().printers.size(); i++){
                EpsPrinter item = PrinterManager.getInstance().printers.get(i);
                if (item.getSerialNo().equals(serial)){
                    selectPrinter(item);
                    break;
                }
            }
        }
    }

    public final void initOrientationOptions(){
        // The default 1 is the second entry in the list built below, the center alignment string.
        orientation = KeyValueStore.getInstance().getInt("EpsonOrientation", 1);
        orientationOptions = new ArrayList<>();
        orientationOptions.add(getString(R.string.alignment_top));
        orientationOptions.add(getString(R.string.alignment_center));
        orientationOptions.add(getString(R.string.alignment_bottom));
    }

    public final void loadImageResources(){
        finishDrawable = getResources().getDrawable(R.drawable.u_prepare_finish);
        waitDrawable = getResources().getDrawable(R.drawable.u_prepare_wait);
        failedDrawable = getResources().getDrawable(R.drawable.u_prepare_failed);
        defaultTextColor = Color.BLACK;
        selectedTextColor = Color.GREEN;

        // Theme images replace the built-in drawables only when the theme names a file. They are
        // read from the img folder under AppPaths.rootDir.
        if (MApp.appTheme != null) {
            String imgBasePath = AppPaths.rootDir + "img/";

            String finish = MApp.appTheme.getPrintFinishImg();
            if (!TextUtils.isEmpty(finish)) {
                Bitmap bitmap = ImageUtils.getBitmap(imgBasePath + finish);
                finishDrawable = ImageUtils.bitmap2Drawable(bitmap);
            }

            String wait = MApp.appTheme.getPrintWaitImg();
            if (!TextUtils.isEmpty(wait)) {
                Bitmap bitmap = ImageUtils.getBitmap(imgBasePath + wait);
                waitDrawable = ImageUtils.bitmap2Drawable(bitmap);
            }

            String failed = MApp.appTheme.getPrintFailedImg();
            if (!TextUtils.isEmpty(failed)) {
                Bitmap bitmap = ImageUtils.getBitmap(imgBasePath + failed);
                failedDrawable = ImageUtils.bitmap2Drawable(bitmap);
            }

            String colorText = MApp.appTheme.getButtonTwoTextColor();
            if (!TextUtils.isEmpty(colorText)) {
                // Color.parseColor throws IllegalArgumentException on text it can't parse, so a
                // bad theme color stops this method at that point.
                defaultTextColor = Color.parseColor(colorText);
            }

            String colorSel = MApp.appTheme.getButtonTwoSelTextColor();
            if (!TextUtils.isEmpty(colorSel)) {
                selectedTextColor = Color.parseColor(colorSel);
            }
        }
    }

    public void bindClickListeners(){
        getBinding().mSearch.setOnClickListener(this);
        getBinding().mImageSplit.setOnClickListener(this);
        getBinding().mStart.setOnClickListener(this);
        getBinding().mStop.setOnClickListener(this);
        getBinding().mSetting.setOnClickListener(this);
        // Hidden in heat-transfer mode, where renderAndPrint uses a fixed layout and reads no
        // presets.
        getBinding().mSetting.setVisibility(isTransfer ? View.GONE : View.VISIBLE);
    }

    /**
     * Shows the found printers for selection
     */
    public final void showPrinterPicker() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.printer_none_selected));

        // Names are listed in the order of PrinterManager's list, so the clicked index picks the
        // same entry back from it.
        ArrayList<String> list = new ArrayList<String>();
        for (int i = 0; i < PrinterManager.getInstance().printers.size(); i++) {
            list.add(PrinterManager.getInstance().printers.get(i).getModelName());
        }

        String[] items = list.toArray(new String[list.size()]);

        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                EpsPrinter printer = PrinterManager.getInstance().printers.get(which);
                choosePrinter(EpsonPrintActivity.this, printer);
            }
        });

        AlertDialog alert = builder.show();
        DialogHelper.applyStyle(alert);
    }

    public EpsPrinter selectedPrinter;

    public void tryPrint(){
        // Both the start button and the operator dialog end here. With no printer selected the
        // user gets a toast and no job starts.
        if (selectedPrinter != null) {
            startPrint();
        } else {
            ToastUtils.showLong(getString(R.string.printer_not_selected));
        }
    }

    public void startPrint(){
        // Heat-transfer jobs need a positive remaining count. For example, a total of 20 with 20
        // used leaves 0, and the job is refused.
        if (isTransfer && remainingHeat <= 0) {
            ToastUtils.showLong(getString(2131821271));
            return;
        }
        String copiesText = getBinding().mCopies.getText().toString().trim();
        if (TextUtils.isEmpty(copiesText)) {
            ToastUtils.showLong(getString(R.string.copies_empty));
            return;
        }
        int copies;
        // Text that isn't a number becomes 0 and so falls into the out-of-range toast below.
        try {
            copies = Integer.parseInt(copiesText);
        } catch (NumberFormatException e) {
            copies = 0;
        }
        // Only 1 to 10 copies are accepted. Any other number, also one past the int range, shows a
        // toast and prints nothing.
        if (copies >= 1 && copies <= 10) {
            renderAndPrint(copies);
            return;
        }
        ToastUtils.showLong(getString(R.string.copies_out_of_range));
    }

    public void searchPrinters() {
        PrinterManager.getInstance().search();
    }

    public MutableLiveData<List<UserForSonData>> usersLive = new MutableLiveData<>();

    public List<UserForSonData> sonUsers;

    public final void loadSonUsers(){
        // The operator list is cached as JSON under printUser. The server is asked only when the
        // cache is empty, and its answer comes back through usersLive to onUsersLoaded.
        String json = KeyValueStore.getInstance().getString("printUser", "");
        if (TextUtils.isEmpty(json)) {
            LoadingManager.getInstance().showLoadingCancelable(this, true);
            ApiRequests.getUserForSonList(authCode, usersLive);
        } else {
            // The cached copy holds every operator as fetched, disabled ones included, so
            // filtering runs again here.
            sonUsers = new Gson().fromJson(json, new TypeToken<List<UserForSonData>>(){}.getType());
            filterDisabledUsers();
            showSonSelectDialog();
        }
    }

    private void onUsersLoaded(List<UserForSonData> data){
        // Dismissed first so that a failed fetch, seen here as null, still clears the cancelable
        // loading shown in loadSonUsers.
        LoadingManager.getInstance().dismiss();
        if (data == null){
            return;
        }

        sonUsers = data;
        // Saved before filtering, so the cache keeps users with enable 2 and both paths filter the
        // same way.
        saveUsers();
        filterDisabledUsers();
        showSonSelectDialog();
    }

    public void openSettings(){
        if (selectedPrinter != null) {
            Intent intent = new Intent(this, EpsonSettingActivity.class);
            intent.putExtra("filePath", filePath);
            intent.putExtra("printName", selectedPrinter.getModelName());
            intent.putExtra("title", selectedPrinter.getModelName() + " " + getString(R.string.epson_setting_title_suffix));
            startActivity(intent);
        } else {
            ToastUtils.showLong(getString(R.string.printer_not_selected));
        }
    }

    /**
     * Also hands the printer to EPSetting. Passing null clears the selection there and in the UI.
     */
    public final void selectPrinter(EpsPrinter printer){
        selectedPrinter = printer;
        EPSetting.instance().setSelEpsPrinter(selectedPrinter);
        if (selectedPrinter != null) {
            getBinding().mImageSplit.setText(selectedPrinter.getModelName());
            getBinding().mPrinterState.setImageDrawable(finishDrawable);
            getBinding().mImageSplit.setTextColor(selectedTextColor);
            // Each new selection resets the copies field to 1.
            getBinding().mCopies.setText("1");

            // The serial number is what selectSavedPrinter matches on next time; the location is
            // stored beside it under the Ip key.
            KeyValueStore.getInstance().putString("EpsonPintSerialNumber", selectedPrinter.getSerialNo());
            KeyValueStore.getInstance().putString("EpsonPintIp", selectedPrinter.getLocation());

        } else {
            getBinding().mImageSplit.setText(getString(R.string.printer_none_selected));
            getBinding().mPrinterState.setImageBitmap(null);
            getBinding().mImageSplit.setTextColor(defaultTextColor);
        }
    }

    /**
     * These static forwarders let anonymous listener classes reach instance members through an
     * explicit activity reference.
     */
    public static String getAuthCode(EpsonPrintActivity activity){
        return activity.authCode;
    }

    public static void refreshHeatInfo(EpsonPrintActivity activity){
        activity.updateHeatInfo();
    }

    public static void choosePrinter(EpsonPrintActivity activity, EpsPrinter printer){
        activity.selectPrinter(printer);
    }

    public final void filterDisabledUsers(){
        // Removes items in place through the iterator, so sonUsers itself shrinks. Callers set
        // sonUsers before calling this.
        Iterator<UserForSonData> it = sonUsers.iterator();
        while (it.hasNext()) {
            UserForSonData item = it.next();
            // Only users whose enable value is 2 are dropped, and every other value stays
            // selectable.
            if (2 == item.getEnable()) {
                it.remove();
            }
        }
    }

    /**
     * Stays -1 until an operator is picked, so a job printed without the operator dialog reports
     * -1 as the user id.
     */
    public long selectedUserId = -1;
    public WeakReference<SelectOpClerkDialog> clerkDialogRef = null;

    public final void showSonSelectDialog(){
        if (sonUsers != null && sonUsers.size() > 0) {
            // A dialog that is still alive is dismissed and shown again with a fresh listener
            // instead of stacking a second one. No new user list is passed to it.
            SelectOpClerkDialog dialog = clerkDialogRef != null ? clerkDialogRef.get() : null;
            if (dialog != null){
                dialog.dismiss();
            } else {
                dialog = new SelectOpClerkDialog(context, sonUsers);
                clerkDialogRef = new WeakReference<>(dialog);
            }

            dialog.setTitle(getResources().getString(R.string.select_operator));
            // The id is stored before the password check, so a rejected attempt still changes
            // selectedUserId.
            dialog.setListener((user, password) -> {
                selectedUserId = user.getId();
                String pwd = user.getUserPwd();
                // Users without a password print at once. For users with one, the typed text must
                // match exactly, and empty input never matches.
                if (!TextUtils.isEmpty(pwd)){
                    if (TextUtils.isEmpty(password) || !password.equals(pwd)){
                        ToastUtils.showLong(getResources().getString(R.string.toast_input_error_password));
                        return;
                    }
                }

                EpsonPrintActivity.this.tryPrint();
            });

            dialog.show(getSupportFragmentManager(), "sonDataSelectDialog");
        } else {
            // With no enabled operators the job goes straight to tryPrint, leaving selectedUserId
            // as it was.
            tryPrint();
        }
    }

    public WeakReference<BitmapColorSetDialog> colorSetDialogRef = null;
    public WeakReference<HeatTransferLoginDialog> loginDialogRef = null;
    public final void showHeatLoginDialog(){
        // Reused the same way as the operator dialog; the listener is attached only when the
        // dialog is first created.
        HeatTransferLoginDialog dialog = loginDialogRef != null ? loginDialogRef.get() : null;
        if (dialog != null){
            dialog.dismiss();
        } else {
            dialog = new HeatTransferLoginDialog();
            loginDialogRef = new WeakReference<>(dialog);
            dialog.setListener(new HeatTransferLoginDialog.OnCodeVerifiedListener(){

                @Override
                public void onCodeVerified() {
                    handleLoginSuccess(EpsonPrintActivity.this);
                }
            });
        }

        dialog.show(getSupportFragmentManager(), "loginDialog");
    }

    public static void handleLoginSuccess(EpsonPrintActivity activity){
        activity.setupHeatTransfer();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the screen, for example after the recharge screen, so the heat
        // counts are fetched again.
        setupHeatTransfer();
    }

    public final void setupHeatTransfer(){
        if (isTransfer) {
            authCode = KeyValueStore.getInstance().getString("heat_auth_code", "");
            if (!TextUtils.isEmpty(authCode)) {
                // One-time setup of the title bar, the recharge button and the refresh LiveData.
                // Later calls only repeat the login request.
                if (heatRefreshSignal == null) {
                    getBinding().setShowHeatInfo("1");
                    getBinding().setShowRecharge("1");

                    getBinding().mTitleBar.infoText.setText("");
                    getBinding().mTitleBar.rightButton.setContentDescription(getString(R.string.recharge));
                    getBinding().mTitleBar.rightButton.setOnClickListener(new DebouncedClickListener() {
                        @Override
                        public void onDebouncedClick(View v) {
                            HeatPrintRechargeActivity.start(EpsonPrintActivity.this, getAuthCode(EpsonPrintActivity.this));
                        }
                    });

                    heatRefreshSignal = new MutableLiveData<>();
                    heatRefreshSignal.observe(this, new Observer<Boolean>() {
                        @Override
                        public void onChanged(Boolean refresh) {
                            if (refresh) {
                                refreshHeatInfo(EpsonPrintActivity.this);
                            }
                        }
                    });
                }

                // Sends the stored auth code together with the LiveData, and updateHeatInfo runs
                // when a true value is posted to it.
                ApiRequests.heatAuthLogin(authCode, heatRefreshSignal);
            }
        }
    }

    public final void updateHeatInfo(){
        getBinding().mHeatInfo.setVisibility(View.VISIBLE);

        int total = KeyValueStore.getInstance().getInt("heat_total_count", 0);
        int used = KeyValueStore.getInstance().getInt("heat_use_count", 0);
        String accountName = KeyValueStore.getInstance().getString("heat_account_name", "");
        // For example, a total of 50 with 12 used shows 38. Nothing clamps the result, so a used
        // count above the total gives a negative number, which startPrint treats as none left.
        remainingHeat = (total - used);

        getBinding().mAccountName.setText(accountName);
        getBinding().mRemainCount.setText(remainingHeat + "");
    }

    // Draws the image onto a print page, saves it and starts the print job
    public final void renderAndPrint(int copies){
        Bitmap tmp;
        // The file name is the current time in MApp.timestampFormat plus _2.jpeg under the
        // editImage folder. onPageBegin later hands this same path to the driver.
        imagePath = AppPaths.rootDir + "editImage/" + TimeUtils.getNowString(MApp.timestampFormat) + "_2.jpeg";

        boolean saved;
        if (isTransfer) {
            // Heat-transfer output is built from a processed copy of sourceBitmap, not from the
            // original.
            tmp = BitmapUtils.process(0f, 0f, 50f, 0, 0, 0, sourceBitmap);
            // Kept in a field so that onDestroy can recycle it.
            scaledBitmap = tmp;

            // With no code, the image is fitted into a fixed box on a 3000 by 4242 white page,
            // with two logo copies above it, and is printed unmirrored.
            if(TextUtils.isEmpty(code)){
                int width = tmp.getWidth();
                int height = tmp.getHeight();
                Rect src = new Rect(0, 0, width, height);
                // The destination box is about 1458.7 wide and 2789.2 tall, so the image is
                // stretched to that size whatever its own aspect ratio.
                RectF dst = new RectF(685.03796f, 248.03099f, 2143.7026f, 3037.2778f);
                Bitmap bitmap = Bitmap.createBitmap(3000, 4242, Bitmap.Config.ARGB_8888);
                bitmap.eraseColor(Color.WHITE);
                Canvas canvas = new Canvas(bitmap);
                canvas.save();
                canvas.drawBitmap(tmp, src, dst, null);

                Bitmap logo = BitmapFactory.decodeResource(getResources(), R.drawable.ic_up);
                Rect logoSrc = new Rect(0, 0, logo.getWidth(), logo.getHeight());
                // Both logos sit at y 50 at their own size; the left one starts at x 708.66 and
                // the right one ends at x 2114.175.
                RectF leftLogo = new RectF(708.66f, 50f, 708.66f + logo.getWidth(), 50f + logo.getHeight());
                RectF rightLogo = new RectF(2114.175f - logo.getWidth(), 50f, 2114.175f, 50f + logo.getHeight());
                canvas.drawBitmap(logo, logoSrc, leftLogo, null);
                canvas.drawBitmap(logo, logoSrc, rightLogo, null);

                canvas.restore();

                saved = BitmapUtils.saveBitmap(bitmap, imagePath);
            } else {
                int width_1 = tmp.getWidth();
                int height_1 = tmp.getHeight();
                Rect src = new Rect(0, 0, width_1, height_1);

                Bitmap bitmap = Bitmap.createBitmap(3000, 4242, Bitmap.Config.ARGB_8888);
                bitmap.eraseColor(Color.WHITE);
                Canvas canvas = new Canvas(bitmap);
                canvas.save();

                // This box is about 2255.9 wide and 4041.2 tall. Its top lies just above the page,
                // so about 6 rows of it are cut off.
                RectF dst = new RectF(431.1015f, -5.9055f, 2687.0085f, 4035.3076f);
                // Mirror the page horizontally around its center
                canvas.scale(-1, 1, 3000/2, 4242/2);
                // In the mirrored canvas x becomes 3000 minus x, so the box lands between about
                // 313.0 and 2568.9, flipped left to right. 3000/2 and 4242/2 are integer divisions
                // giving 1500 and 2121.
                canvas.drawBitmap(tmp, src, dst, null);

                saved = BitmapUtils.saveBitmap(bitmap, imagePath);
            }
        } else {
            String printName = selectedPrinter.getModelName();
            // Layout presets are looked up by model name: first a value saved under that name,
            // then AppPaths.presets, then four zeros.
            String presets = KeyValueStore.getInstance().getString(printName, "");
            if(TextUtils.isEmpty(presets)){
                presets = AppPaths.presets.get(printName);
                if (TextUtils.isEmpty(presets)) {
                    presets = "0,0,0,0";
                }
            }

            PrintSettings settings = new PrintSettings(presets);
            int align = settings.orientation;
            float offsetX = settings.horizontalOffset;
            float offsetY = settings.verticalOffset;
            float scale = settings.margin;

            // The page is 127/120 of the image width, and its height is 203/127 of that. For a
            // 1200 by 1800 image the page is 1270 by 2030.
            float cuttingWidth = 127f * sourceBitmap.getWidth() / 120;
            float cuttingHeight = cuttingWidth * 203 / 127;
            Bitmap bitmap = Bitmap.createBitmap((int)cuttingWidth, (int)cuttingHeight, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.WHITE);

            Rect src = new Rect(0, 0, sourceBitmap.getWidth(), sourceBitmap.getHeight());
            // The image is drawn at 105 percent of its width plus the margin in units of
            // width/120, keeping its aspect ratio. At 1200 by 1800 with margin 0 that gives 1260
            // by 1890; with margin 10 the width is 1360, wider than the 1270 page, so the edges
            // fall outside.
            float scaleWidth = sourceBitmap.getWidth() * 1.05f + scale * sourceBitmap.getWidth() / 120;
            float scaleHeight = sourceBitmap.getHeight() * scaleWidth / sourceBitmap.getWidth();

            int tx;
            int ty;
            // Offsets use the same width/120 units. Alignment 2 puts the image at the bottom and
            // ignores offsetY, 1 centers it and then adds offsetY, and any other value puts it at
            // the top plus offsetY. With the numbers above and no offsets, center gives tx 5 and
            // ty 70, and bottom gives ty 140.
            if (2 == align){
                tx = (int)((cuttingWidth - scaleWidth) / 2 + offsetX * sourceBitmap.getWidth() / 120);
                ty = (int)(cuttingHeight - scaleHeight);
            } else if (1 == align){
                tx = (int)((cuttingWidth - scaleWidth) / 2 + offsetX * sourceBitmap.getWidth() / 120);
                ty = (int)((cuttingHeight - scaleHeight) / 2.0 + offsetY * sourceBitmap.getWidth() / 120);
            } else {
                tx = (int)((cuttingWidth - scaleWidth) / 2 + offsetX * sourceBitmap.getWidth() / 120);
                ty = (int)(0 + offsetY * sourceBitmap.getWidth() / 120);
            }

            Rect dst = new Rect(tx, ty, (int)(tx + scaleWidth), (int)(ty + scaleHeight));

            Canvas canvas = new Canvas(bitmap);
            canvas.save();
            canvas.drawBitmap(sourceBitmap, src, dst, null);
            canvas.restore();

            saved = BitmapUtils.saveBitmap(bitmap, imagePath);
        }

        if(saved) {
            // Copies, mode and image path go to PrinterManager before the driver is asked to
            // start.
            PrinterManager.getInstance().prepare(copies, isTransfer, imagePath);

            // A busy driver only gets a toast; by then the image is already saved and
            // PrinterManager already prepared.
            if (printManager.isPrintBusy()) {
                ToastUtils.showLong("Print Busy");
            } else {
                // Get printer status information
                EpsStatus status = printManager.getStatus();
                // Only status 0 starts the job. Values 1 to 4 show a toast, and any other value or
                // a null status shows nothing.
                if (status != null) {
                    switch (status.getPrinterStatus()) {
                        case 0:
                            printManager.startPrint();
                            break;
                        case 2:
                            ToastUtils.showLong("Running (interface not selected)");
                            break;
                        case 1://正在打印
                            ToastUtils.showLong("Printing in");
                            break;
                        case 3:
                            ToastUtils.showLong("Cancel in progress");
                            break;
                        case 4:
                            ToastUtils.showLong("Printer error");
                            break;
                    }
                }
            }
        } else {
            ToastUtils.showLong(R.string.str_no_file);
        }
    }

    /**
     * Disables the buttons of the current pause dialog without closing it, so an old choice can't
     * cancel or continue the job afterwards. The positive button exists only when the job could
     * continue, hence its null check.
     */
    public void dismissPauseButtons() {
        if(pauseDialog != null) {
            Button btn = ((AlertDialog) pauseDialog).getButton(AlertDialog.BUTTON_NEGATIVE);
            btn.setEnabled(false);
            btn = ((AlertDialog) pauseDialog).getButton(AlertDialog.BUTTON_POSITIVE);
            if(null != btn) {
                btn.setEnabled(false);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(String message) {
        // Search begin shows a loading dialog. Search end closes it, toasts the number of printers
        // found and tries to reselect the saved printer.
        if (message.equals("EPSON_SEARCH_BEGIN")) {
            LoadingManager.getInstance().showLoading(this, getString(R.string.diaphragm_checking));
        } else if (message.equals("EPSON_SEARCH_END")) {
            int num = PrinterManager.getInstance().printers.size();
            LoadingManager.getInstance().dismiss();
            ToastUtils.showLong(getString(R.string.epson_printers_found) + num);

            selectSavedPrinter();
        }
    }

    @Override
    public void onDestroy() {
        // Driver work is stopped first; then the bitmaps are recycled and the dialogs closed.
        printManager.addPrintListener(null);
        printManager.cancelFindPrinter();
        printManager.cancelPrint();

        if (sourceBitmap != null) {
            sourceBitmap.recycle();
            sourceBitmap = null;
        }

        // Set only by heat-transfer rendering, so it can still be null here.
        if (scaledBitmap != null) {
            scaledBitmap.recycle();
            scaledBitmap = null;
        }

        if (colorSetDialogRef != null && colorSetDialogRef.get() != null){
            colorSetDialogRef.get().dismissAllowingStateLoss();
        }

        dismissPauseButtons();
        if (pauseDialog != null) {
            pauseDialog.dismiss();
        }

        super.onDestroy();
    }

    // Bitmap processing
    public Bitmap scaledBitmap;

    /**
     * @return path of the image to print for the page
     */
    @Override
    public String onPageBegin(int i) {
        LogUtils.v("IPrintListener", "onPageBegin : " + i + " : imagePath = " + imagePath);
        return imagePath;
    }

    /**
     * @param i Print finished image serial number
     * @return whether the page number is within the total page count
     */
    @Override
    public boolean onPageFinished(int i) {
        LogUtils.v("IPrintListener", "onPageFinished : " + i);
        // For example, with 1 total page, page 1 gives true and page 2 gives false.
        return i <= EPSetting.instance().getTotalPages();
    }

    @Override
    public void onPrintResume() {
        LogUtils.d("IPrintListener", "onPrintResume");
        // The driver has gone on, so the open pause dialog's buttons are disabled while the dialog
        // stays on screen.
        dismissPauseButtons();
    }

    @Override
    public void onPrintAutoContinue() {
        LogUtils.d("IPrintListener", "onPrintResume");
        dismissPauseButtons();
    }

    @Override
    public void onPrintFinished(int i) {
        LogUtils.v("IPrintListener", "onPrintFinished : " + i);
        
        // Any code other than the three below keeps this generic ended message.
        int messageResId = R.string.epson_print_ended;
        // 131073 is handled as success: the done message, a heat-transfer record, and closing the
        // screens further down.
        switch (i) {
            case 131073:
                messageResId = R.string.epson_print_done;

                // 记录打印
                if (isTransfer){
                    // Records the job with the session id, product, chosen operator id and code,
                    // passing heatRefreshSignal, whose true value reloads the counts.
                    ApiRequests.verifyAuthCode(authCode, printSessionId, productId, selectedUserId+"", code, heatRefreshSignal); 
                }

                break;
            case 131075:
                messageResId = R.string.epson_print_error;
                break;
            case 131076:
                messageResId = R.string.epson_print_canceled;
                break;
        }

        // View and loading changes are posted to the UI thread, as in the other driver callbacks;
        // the toast below is called directly.
        runOnUiThread(() -> {
            getBinding().mStart.setEnabled(true);
            LoadingManager.getInstance().dismiss();
        });

        ToastUtils.showLong(messageResId);

        // Only success closes this screen and the image editor; errors and cancels leave it open
        // for another try.
        if (i == 131073) {
            finishAll();
        }
    }

    /**
     * Also closes the image editor through its static instance when that instance is set.
     */
    public final void finishAll(){
        finish();
        if (EditImageActivity.instance != null){
            EditImageActivity.instance.finish();
        }
    }

    @Override
    public void onPrintBegin() {
        // This non-cancelable loading stays until onPrintFinished dismisses it.
        runOnUiThread(() -> {
            showLoadingDialog();
        });
    }

    @Override
    public void onCleaningTime(int i) {
        ToastUtils.showLong("onCleaningTimeInformation = " + i + " seconds");
    }

    @Override
    public void onPrintPause(int param_id, int pauseFactor, EpsStatus status) {
        LogUtils.v("IPrintListener", "onPrintPause : " + param_id + " pauseFactor : " + pauseFactor + " isJobContinue : " + status.isJobContinue());

        // Built on the UI thread. The new dialog replaces pauseDialog after the previous dialog's
        // buttons are disabled.
        runOnUiThread(() -> {
            pauseDialog = createPauseDialog(status);
            DialogHelper.applyStyle(pauseDialog);
        });
    }

    private void showLoadingDialog(){
        LoadingManager.getInstance().showLoadingCancelable(this, false);
    }

    /**
     * Create a pause menu for print tasks and process the click events in the menu
     */
    public Dialog createPauseDialog(EpsStatus status) {
        if (null != pauseDialog) {
            dismissPauseButtons();
        }
        // The printer status and error code appear as raw numbers, not as text.
        String message = getString(R.string.epson_status_title) + "\n";
        message += (getString(R.string.epson_status_printer) + " : ");
        message += status.getPrinterStatus() + "\n";
        message += (getString(R.string.epson_status_ink) + "  : ");
        message += status.getErrorCode() + "\n";
        boolean canJobContinueRelease = status.isJobContinue();

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(message);
        // Not cancelable, so the user must pick a button; the close button cancels the whole job.
        builder.setCancelable(false);
        builder.setNegativeButton(getString(R.string.str_close),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        printManager.cancelPrint();
                    }
                });
        // The continue button is offered only when the status says the job can go on.
        if (canJobContinueRelease) {
            builder.setPositiveButton(getString(R.string.confirm_cut_cancel),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            printManager.continuePrint();
                        }
                    });
        }
        return builder.show();
    }

    public final void saveUsers(){
        // Writes the whole current list. onUsersLoaded calls it before filtering, so disabled
        // users are kept in the cache.
        String json = new Gson().toJson(sonUsers);
        KeyValueStore.getInstance().putString("printUser", json);
    }
}
