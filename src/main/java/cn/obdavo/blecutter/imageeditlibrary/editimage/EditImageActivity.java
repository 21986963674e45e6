/*
 * Runs the image editing screen. A preview of the source file sits behind a movable selection
 * image and stickers, and the edited result is composed onto a fixed template and then sent to a
 * print screen or shared through a local server. onCreate reads the intent, builds the parallel
 * typeCodes/typeNames lists from printType, and lets setupViews wire the widgets; initTasks then
 * starts a decode task, and refreshPreview and refreshCompatBitmap render its previews into the
 * layout*Bitmap fields. The type spinner and the size boxes drive updateLayoutForType and
 * applyLayoutSize, which resize the canvas to a paper ratio and swap the template. ExportTask
 * draws the edits and then branches by printType and type code to a save routine and a print
 * screen, or, with sharingMode set, to the server and its QR dialog.
 */
package cn.obdavo.blecutter.imageeditlibrary.editimage;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.R;
import cn.obdavo.blecutter.WebServer.receiver.MybroadcastReceiver;
import cn.obdavo.blecutter.WebServer.service.CoreService;
import cn.obdavo.blecutter.base.BaseDataBindingActivity;
import cn.obdavo.blecutter.data.bean.event.MessageEvent;
import cn.obdavo.blecutter.data.net.ApiRequests;
import cn.obdavo.blecutter.data.net.DownloadCallback;
import cn.obdavo.blecutter.databinding.LayoutActivityImageEditBinding;
import cn.obdavo.blecutter.imageeditlibrary.editimage.fragment.AddTextFragment;
import cn.obdavo.blecutter.imageeditlibrary.editimage.fragment.MainMenuFragment;
import cn.obdavo.blecutter.imageeditlibrary.editimage.fragment.StickerFragment;
import cn.obdavo.blecutter.imageeditlibrary.editimage.view.CustomViewPager;
import cn.obdavo.blecutter.imageeditlibrary.editimage.view.StickerView;
import cn.obdavo.blecutter.imageeditlibrary.editimage.view.UserSelView;
import cn.obdavo.blecutter.imageeditlibrary.editimage.view.imagezoom.ImageViewTouch;
import cn.obdavo.blecutter.imageeditlibrary.editimage.view.imagezoom.ImageViewTouchBase;
import cn.obdavo.blecutter.ui.activity.CanonPrintActivity;
import cn.obdavo.blecutter.ui.activity.EpsonPrintActivity;
import cn.obdavo.blecutter.ui.activity.HPRTPrintActivity;
import cn.obdavo.blecutter.ui.activity.JPrintActivity;
import cn.obdavo.blecutter.ui.activity.LKPrintActivity;
import cn.obdavo.blecutter.ui.activity.PcPrintActivity;
import cn.obdavo.blecutter.ui.activity.UvPrintActivity;
import cn.obdavo.blecutter.ui.dialog.CustomDialog;
import cn.obdavo.blecutter.ui.dialog.ImgCodeDialog;
import cn.obdavo.blecutter.ui.dialog.QRCodeDialog;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import adapter.SpinnerAdapter;

import io.reactivex.disposables.Disposable;

import engine.GlideEngine;

import event.UploadEvent;

import image.BitmapUtils;

import config.AppPaths;

import com.luck.picture.lib.PictureSelector;

import share.SharePanelManager;

import sticker.StickerItem;
import sticker.TextStickerItem;

import app.cutter.AnalysisTask;
import app.cutter.BitmapEditTask;
import app.cutter.ContourLoadTask;

import app.util2.DebouncedClickListener;
import app.util2.KeyValueStore;
import app.util2.LanguageUtils;
import app.util2.LoadingManager;
import app.util2.LocaleHelper;
import app.util2.ThemeUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the sticker selection callback so that tapping a sticker switches the bottom pager to
 * the matching editing page; see onStickerSelected.
 */
public class EditImageActivity extends BaseDataBindingActivity<LayoutActivityImageEditBinding>
        implements StickerView.OnStickerSelectedListener {

    /**
     * Static handle to the running screen: onCreate sets it and onDestroy sets it back to null.
     */
    public static Activity instance;
    /**
     * Request code for picking the selection image; onActivityResult treats request code 10000 as
     * a sticker pick instead.
     */
    private static final int REQUEST_CODE_CHOOSE = 188;
    private static final int ACTIVITY_MODE_NORMAL = 0;
    /**
     * Used both as a panelState value and as the pager position of the text fragment, so
     * panelState 5 and setCurrentItem(5) refer to the same page.
     */
    private static final int ACTIVITY_MODE_ADD_TEXT = 5;
    /**
     * Preference keys that remember whether a compatibility mode was confirmed; setupViews reads
     * them only when printType is 2.
     */
    private static final String COMPAT_PREF_KEY_HS = "print_compatible_mode_hs";
    private static final String COMPAT_PREF_KEY_KNS = "print_compatible_mode_kns";
    /**
     * Mode passed to ContourLoadTask and refreshCompatBitmap: HS renders the left bitmap and KNS
     * the right one.
     */
    private static final int COMPAT_TYPE_HS = 1;
    private static final int COMPAT_TYPE_KNS = 2;

    public CheckBox mainSizeCheck;
    public CheckBox altSizeCheck;
    public ImageButton clearButton;
    public ImageButton shareButton;
    public UserSelView userSelView;
    public StickerView stickerView;
    public ImageView previewView;
    public CustomViewPager viewPager;
    public EditPagerAdapter pagerAdapter;
    public MainMenuFragment mainMenuFragment;
    public StickerFragment stickerFragment;
    public AddTextFragment addTextFragment;
    /**
     * Template id from the intent, passed on as the "iTempId" extra to some print screens.
     */
    public String tempId;
    public String productId;
    public ExportTask exportTask;
    public AnalysisTask decodeTask;
    public ContourLoadTask secondaryDecodeTask;
    /**
     * Receives the access token request result; its observer in setupViews opens the next screen
     * for any non-empty value.
     */
    public MutableLiveData<String> resultLiveData;
    public MutableLiveData<String> savedPathLiveData;
    public boolean creativeMode;
    public String code;
    /**
     * Preview renders from the decode tasks: D, E and F serve printTypes other than 2 and 3, A and
     * B serve printType 2, and C serves printType 3. applyLayoutSize and refreshPreview both read
     * them, and onDestroy recycles them.
     */
    public Bitmap layoutDBitmap;
    public Bitmap layoutEBitmap;
    public Bitmap layoutFBitmap;
    public Bitmap layoutABitmap;
    public Bitmap layoutBBitmap;
    public Bitmap layoutCBitmap;
    /**
     * Index into typeCodes and typeNames. buildPrintTypeList fills both lists in the same order,
     * so one index names both a code and its label.
     */
    public int selectedTypeIndex;
    public String type;
    public int printType;
    public Disposable subscription;
    /**
     * When true, the export writes into the sharing folder and ends in uploadOrStartService
     * instead of opening a print screen.
     */
    public boolean sharingMode;
    public String sharedFileName;
    /**
     * Tint for the preview drawable. A value of 0 means no tint, and only a non-zero value is
     * reapplied after applyLayoutSize swaps the preview image.
     */
    @ColorInt
    public int tintColor;
    public String filePath;
    public MybroadcastReceiver broadcastReceiver;
    public String serverUrl;
    public ImageViewTouch imageViewTouch;
    public Bitmap currentBitmap;
    public View layoutContainer;
    public ImageView bannerView;
    public CheckBox firstTypeCheck;
    public CheckBox secondTypeCheck;
    public CheckBox hsCompatCheck;
    public CheckBox knsCompatCheck;
    public View sizePanel;
    /**
     * Bottom panel state read by onBackPressed: 1 closes the sticker panel, 5 cancels text input,
     * and any other value asks before leaving.
     */
    public int panelState = ACTIVITY_MODE_NORMAL;
    /**
     * markSaved increments revision and clears dirty; setPreviewBitmap calls it only when
     * committing a new image.
     */
    public int revision = 0;
    public boolean dirty = false;
    /**
     * Weak references let a dismissed dialog be collected; each show method creates a new dialog
     * when the reference is empty.
     */
    public WeakReference<QRCodeDialog> qrDialogRef = null;
    public WeakReference<ImgCodeDialog> imgCodeDialogRef = null;
    /**
     * Parallel lists filled by buildPrintTypeList: a code such as "2" and the label shown in the
     * spinner at the same index.
     */
    public ArrayList<String> typeCodes = new ArrayList<>();
    public ArrayList<String> typeNames = new ArrayList<>();
    /**
     * A value of -1 means not measured yet. applyLayoutSize captures the container size once and
     * then keeps using it.
     */
    public int containerWidth = -1;
    public int containerHeight = -1;
    /**
     * Set by updateServerInfo; uploadOrStartService reuses the running server only when this is
     * true and serverUrl is non-empty.
     */
    public boolean serverReady = false;
    /**
     * What an image received through the server becomes: 1 adds a sticker, any other value
     * replaces the selection image.
     */
    public int shareTarget = 0;

    /**
     * onCreate reads back the extras written here under the same keys; the title goes straight
     * into the title bar.
     */
    public static void start(Context context, String filePath, String tempId, String title, String type, String productId) {
        Intent intent = new Intent(context, EditImageActivity.class);
        intent.putExtra("file_path", filePath);
        intent.putExtra("iTempId", tempId);
        intent.putExtra("title", title);
        intent.putExtra("type", type);
        intent.putExtra("productId", productId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_activity_image_edit;
    }

    @CallSuper
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a cancelled picker, are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_CHOOSE://选择设备图片

                    if (PictureSelector.obtainMultipleResult(data).get(0) != null) {

                        LocalMedia localMedia = (LocalMedia) PictureSelector.obtainMultipleResult(data).get(0);

                        // A zero width or height reported by the picker is filled in from MediaUtils.getImageSize
                        // before use.
                        if ((localMedia.getWidth() == 0 || localMedia.getHeight() == 0) && com.luck.picture.lib.config.PictureMimeType.isHasImage(localMedia.getMimeType())) {

                            com.luck.picture.lib.entity.MediaExtraInfo result = com.luck.picture.lib.tools.MediaUtils.getImageSize(localMedia.getPath());

                            localMedia.setWidth(result.getWidth());

                            localMedia.setHeight(result.getHeight());

                        }

                        // Only image media is used; any other kind of pick returns without
                        // changing anything.
                        if (com.luck.picture.lib.config.PictureMimeType.isHasImage(localMedia.getMimeType())) {
                            int width = localMedia.getWidth();

                            width = localMedia.getWidth();


                            long fileSize = localMedia.getSize();
                            String path = localMedia.getRealPath();

                            // A file of 30720 bytes or fewer only triggers a toast; the image is
                            // still loaded below.
                            if (30720L >= fileSize) {
                                ToastUtils.showLong("选择的图片文件过小");
                            }
                            // loadBitmapFromPath returns null for a missing, unreadable or
                            // undecodable file, and that null is passed to the selection view as
                            // it is.
                            userSelView.setBitmap(loadBitmapFromPath(path));
                            return;
                        }
                        return;
                    }
                    return;

                // Sticker pick, started through openPictureSelector(10000); the real path is
                // decoded and added as a new sticker.
                case 10000://选择贴纸
                    if (PictureSelector.obtainMultipleResult(data).get(0) == null) {
                        return;
                    }
                    String path = ((LocalMedia) PictureSelector.obtainMultipleResult(data).get(0)).getRealPath();
                    stickerView.addSticker(loadBitmapFromPath(path));
                    return;



                default:
                    break;
            }
            return;
        }
    }

    @Override
    public void initData() {
        initTasks();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        // Intent extras and the stored print type are read before super.onCreate runs, so these
        // fields are already set at that point.
        filePath = getIntent().getStringExtra("file_path");
        tempId = getIntent().getStringExtra("iTempId");
        type = getIntent().getStringExtra("type");
        productId = getIntent().getStringExtra("productId");

        instance = this;
        // printType defaults to 2 when nothing is stored. It selects the type list, the paper
        // sizes and the save routine throughout the screen.
        printType = KeyValueStore.getInstance().getInt("Print_Sel_Type", 2);
        needUI = true;
        super.onCreate(savedInstanceState);
        instance = this;
        // buildPrintTypeList must run before setupViews, because the spinner adapter and the
        // stored-selection lookup both use typeCodes and typeNames.
        buildPrintTypeList();
        setupViews();
        getBinding().tvTitle.setText(getIntent().getStringExtra("title"));
    }

    @Override
    public void onDestroy() {
        instance = null;
        // Each running task is cancelled with interruption allowed, and the loading overlay is
        // dismissed so it does not outlive the screen.
        if (exportTask != null) {
            LoadingManager.getInstance().dismiss();
            exportTask.cancel(true);
        }
        SharePanelManager.getInstance().release();
        if (decodeTask != null) {
            LoadingManager.getInstance().dismiss();
            decodeTask.cancel(true);
        }
        if (secondaryDecodeTask != null) {
            LoadingManager.getInstance().dismiss();
            secondaryDecodeTask.cancel(true);
        }
        // Disposing drops any pending save result, so its main-thread callback cannot open a print
        // screen after the screen is gone.
        disposeSubscription();
        // Stops CoreService and unregisters the receiver if startCoreService registered one.
        stopCoreService();
        // Every preview bitmap is recycled, including the template last set through
        // setPreviewBitmap.
        ThemeUtils.recycleBitmap(currentBitmap);
        ThemeUtils.recycleBitmap(layoutDBitmap);
        ThemeUtils.recycleBitmap(layoutEBitmap);
        ThemeUtils.recycleBitmap(layoutFBitmap);
        ThemeUtils.recycleBitmap(layoutABitmap);
        ThemeUtils.recycleBitmap(layoutCBitmap);
        ThemeUtils.recycleBitmap(layoutBBitmap);
        super.onDestroy();

    }


    @org.greenrobot.eventbus.Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onEvenBus(MessageEvent messageEvent) {
        // Rotate and move events go to every selected sticker; the selection view receives them
        // only when no sticker is selected.
        String action = messageEvent.getEvent();
        boolean select = false;
        switch (action) {
            case "image_set_rotate": {
                // parseFloat throws NumberFormatException if the event data is not a number.
                float rotateData = Float.parseFloat(messageEvent.getData().toString());
                if (null != stickerView) {
                    StickerItem[] items = new StickerItem[0];
                    items = stickerView.getBank().values().toArray(items);
                    for (int i = 0; i < items.length; i++) {
                        if (items[i].selected) {
                            items[i].rotate(rotateData);
                            stickerView.invalidate();
                            select = true;

                        }
                    }
                }
                if (null != userSelView) {
                    if (!select) {
                        userSelView.rotate(rotateData);

                    }
                }

                break;
            }
            case "image_set_h_move": {
                // The "image_set_h_move" value is applied as the y shift here, and the
                // "image_set_v_move" value below as the x shift.
                float h_move = Float.parseFloat(messageEvent.getData().toString());
                if (null != stickerView) {
                    StickerItem[] items = new StickerItem[0];
                    items = stickerView.getBank().values().toArray(items);
                    for (int i = 0; i < items.length; i++) {
                        if (items[i].selected) {
                            items[i].translate(0, h_move);
                            stickerView.invalidate();
                            select = true;

                        }
                    }

                }
                if (null != userSelView) {
                    if (!select) {
                        // The selection view moves only through translateIfReady, while stickers
                        // are translated directly.
                        userSelView.translateIfReady(0, h_move);
                    }
                }

                break;
            }
            case "image_set_v_move": {
                float v_move = Float.parseFloat(messageEvent.getData().toString());
                if (null != stickerView) {
                    StickerItem[] items = new StickerItem[0];
                    items = stickerView.getBank().values().toArray(items);
                    for (int i = 0; i < items.length; i++) {
                        if (items[i].selected) {
                            items[i].translate(v_move, 0);
                            stickerView.invalidate();
                            select = true;

                        }
                    }

                }
                if (null != userSelView) {
                    if (!select) {
                        userSelView.translateIfReady(v_move, 0);

                    }
                }

                break;
            }
            case "ai_image_data": {
                String aidata = messageEvent.getData().toString();
                Bitmap aibitmap = null;
                // The data is a Base64 image. decodeByteArray returns null for bytes that are not
                // an image, and that null still goes to setBitmap.
                byte[] decodedString = Base64.decode(aidata, Base64.DEFAULT);
                aibitmap = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                userSelView.setBitmap(aibitmap);
                break;
            }
            case "image_set_color":
                // The data must be an Integer colour, or the cast throws ClassCastException.
                tintColor = (Integer) messageEvent.getData();
                applyTint();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 1 is the one startCoreService uses for the storage permission.
        if (requestCode == 1) {//存储权限
            // Only an explicit denial of the first permission shows the dialog; an empty result
            // array does nothing. Confirming the dialog closes the screen.
            if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                //权限拒绝

                CustomDialog dialog = customDialogRef != null ? customDialogRef.get() : null;
                // A dialog still held by customDialogRef is dismissed and reused with a new
                // listener and text; otherwise a new one is created and kept weakly.
                // showCompatDialog and onBackPressed use the same pattern.
                if (dialog != null) {
                    dialog.dismiss();
                } else {
                    dialog = new CustomDialog();
                    customDialogRef = new WeakReference<>(dialog);
                }
                //开启权限回调
                dialog.setListener(new CustomDialog.DialogListener() {
                    @Override
                    public void onConfirm() {
                        //点击回调
                        finish();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                //设置标题
                dialog.setTitle(getString(R.string.remind));
                //设置内容
                dialog.setContent(getString(R.string.storageperminssion));
                //显示弹窗
                dialog.show(getSupportFragmentManager(), "customdialog");


            }
        }
    }

    // 上传事件订阅
    @org.greenrobot.eventbus.Subscribe(
            threadMode = ThreadMode.ASYNC
    )
    public void onUploadEvent(UploadEvent uploadEvent) {

        LogUtils.v("----------------------------1" + uploadEvent.getPath());
        // ASYNC thread mode delivers this event off the main thread, so the file is decoded here
        // and only the view update is posted through runOnUiThread. Only successful events of type
        // 1 are used.
        if (uploadEvent.isSuccess()) {

            if (uploadEvent.getType() == 1) {
                Bitmap bitmap = BitmapUtils.decodeBitmap(uploadEvent.getPath());
                runOnUiThread(() -> onUploadComplete(bitmap));

            }
        }


    }

    private void onUploadComplete(Bitmap bitmap) {
        // shareTarget, set by showQrCodeDialog, decides whether the received image becomes a
        // sticker (1) or replaces the selection image; the QR dialog is then closed if it is still
        // referenced.
        if (1 == shareTarget) {
            stickerView.addSticker(bitmap);
        } else {
            userSelView.setBitmap(bitmap);
        }
        if (qrDialogRef != null && qrDialogRef.get() != null) {
            qrDialogRef.get().dismiss();
        }
    }

    public void changeMainBottomMenu(boolean show) {

    }

    /**
     * Records the server state and URL, then opens the QR dialog for the target the service was
     * started for (shareTarget: 0 the selection, 1 a sticker).
     */
    public void updateServerInfo(String name, String url, boolean alive) {
        serverReady = alive;
        serverUrl = url;
        LogUtils.v(name + (serverReady ? "true" : "false"));
        LogUtils.v("updateServerInfo");
        // The dialog opens whatever alive is; showQrCodeDialog only shows a toast when the device
        // is offline.
        showQrCodeDialog(shareTarget);
    }

    public void setupViews() {
        // The last chosen type code is stored under "PintType1". If it is not in the current
        // typeCodes, which depend on printType, index 0 is used instead.
        String pref = KeyValueStore.getInstance().getString("PintType1", "");
        int match = typeCodes.indexOf(pref);
        selectedTypeIndex = match >= 0 ? match : 0;
        getBinding().typeSpinner.setAdapter(new SpinnerAdapter(this, typeNames, R.layout.item_spinner_selected));
        getBinding().typeSpinner.setSelection(selectedTypeIndex);
        getBinding().typeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Each pick is stored and applies the layout again for the new type code.
                selectedTypeIndex = position;
                String newValue = typeCodes.get(position);
                KeyValueStore.getInstance().putString("PintType1", newValue);
                updateLayoutForType();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        previewView = (ImageView) findViewById(R.id.image_preview);
        layoutContainer = findViewById(R.id.canvas_parent);
        imageViewTouch = (ImageViewTouch) findViewById(R.id.main_image);
        bannerView = (ImageView) findViewById(R.id.rl_top);

        // Init size panel
        View sizePanelRootView = findViewById(R.id.layout_sizes);
        sizePanel = sizePanelRootView;
        mainSizeCheck = (CheckBox) findViewById(R.id.size_main);
        altSizeCheck = (CheckBox) findViewById(R.id.size_alt);
        ThemeUtils.applyCheckBoxTheme(this, mainSizeCheck);
        ThemeUtils.applyCheckBoxTheme(this, altSizeCheck);

        shareButton = (ImageButton) findViewById(R.id.btn_share);
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The share button only opens the share panel; what that panel does with this
                // screen is up to SharePanelManager.
                SharePanelManager.getInstance().show(EditImageActivity.this);
            }

        });
        clearButton = (ImageButton) findViewById(R.id.btn_clear);
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Despite the button's role, cancelSelection rotates the selection by 90 degrees
                // when it holds a bitmap.
                cancelSelection();
            }

        });
        // Title bar back button
        getBinding().ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditImageActivity.this.onBackPressed();
            }

        });
        userSelView = (UserSelView) findViewById(R.id.user_sel_view);
        stickerView = (StickerView) findViewById(R.id.sticker_view);
        viewPager = (CustomViewPager) findViewById(R.id.view_pager);
        firstTypeCheck = (CheckBox) findViewById(R.id.mode1_checkBox);
        secondTypeCheck = (CheckBox) findViewById(R.id.mode2_checkBox);
        hsCompatCheck = (CheckBox) findViewById(R.id.hs_compatible_check);
        knsCompatCheck = (CheckBox) findViewById(R.id.kns_compatible_check);
        ThemeUtils.applyCheckBoxTheme(this, firstTypeCheck);
        ThemeUtils.applyCheckBoxTheme(this, secondTypeCheck);
        ThemeUtils.applyCheckBoxTheme(this, hsCompatCheck);
        ThemeUtils.applyCheckBoxTheme(this, knsCompatCheck);
        // firstTypeCheck is wired to onSecondTypeChecked and secondTypeCheck to
        // onFirstTypeChecked. Checking one box unchecks the other. cropMode is 1 for the first
        // box, 2 for the second, and 0 when both are off.
        firstTypeCheck.setOnCheckedChangeListener((cb, checked) -> onSecondTypeChecked(cb, checked));
        secondTypeCheck.setOnCheckedChangeListener((cb, checked) -> onFirstTypeChecked(cb, checked));
        // Compatibility options exist only for printType 2. The stored states are applied before
        // the listeners below are attached, so restoring them opens no confirm dialog and starts
        // no task.
        if (printType == 2) {
            getBinding().compatibleGroup.setVisibility(View.VISIBLE);
            hsCompatCheck.setChecked(KeyValueStore.getInstance().getBoolean(COMPAT_PREF_KEY_HS, false));
            knsCompatCheck.setChecked(KeyValueStore.getInstance().getBoolean(COMPAT_PREF_KEY_KNS, false));
        }
        hsCompatCheck.setOnCheckedChangeListener((cb, checked) -> onHsCompatChanged(cb, checked));
        knsCompatCheck.setOnCheckedChangeListener((cb, checked) -> onKnsCompatChanged(cb, checked));
        mainSizeCheck.setOnCheckedChangeListener((cb, checked) -> onMainSizeChanged(cb, checked));
        altSizeCheck.setOnCheckedChangeListener((cb, checked) -> onAltSizeChanged(cb, checked));
        // The size and type boxes get their listeners first and are checked afterwards. The
        // initial state therefore runs through onMainSizeChanged and onSecondTypeChecked, which
        // applies a layout size and starts cropMode at 1.
        mainSizeCheck.setChecked(true);
        firstTypeCheck.setChecked(true);
        // The fragments are created before the adapter, because EditPagerAdapter returns these
        // same instances for pages 0, 1 and 5.
        mainMenuFragment = new MainMenuFragment();
        stickerFragment = new StickerFragment();
        addTextFragment = new AddTextFragment();
        pagerAdapter = new EditPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        resultLiveData = new MutableLiveData<>();
        resultLiveData.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // Empty or null values are ignored. Otherwise creativeMode, which btnProtect sets,
                // chooses the creative screen over the process screen, and the value is passed to
                // either one.
                if (!TextUtils.isEmpty(s)) {

                    if (creativeMode) {

                        CreativeImageActivity.start(EditImageActivity.this, s);

                    } else {

                        ImageProcessActivity.start(EditImageActivity.this, s);

                    }

                }
            }
        });
        getBinding().btnProtect.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {

                // creativeMode is set before the request so the resultLiveData observer knows
                // which screen to open.
                creativeMode = true;
                ApiRequests.getAccessToken(resultLiveData);
            }
        });
        getBinding().devicePrintTv.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // Device print: sharingMode makes the export save into the sharing folder and end
                // at the server and QR code instead of a print screen.
                sharingMode = true;
                startExportTask();
            }
        });
        getBinding().digitalPrintTv.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                ImageProcessActivity.start(EditImageActivity.this, "");
            }
        });
        // The image-code print entry is shown only when "img_dl" is "Y" and printType is 3.
        boolean isCodePrint = KeyValueStore.getInstance().getString("img_dl", "").equals("Y");
        if (isCodePrint&&printType==3){
            getBinding().imgCodePrintTv.setVisibility(View.VISIBLE);
        }

        getBinding().qrcodePrintTv.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // QR print: with sharing off, the QR code points at the server's index page rather
                // than at one shared file.
                sharingMode = false;
                uploadOrStartService();
            }
        });
        getBinding().imgCodePrintTv.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                showImgCodeDialog();
            }
        });
        savedPathLiveData = new MutableLiveData<>();
        // This live data is handed to ApiRequests.getImageA4 by the image code dialog; any
        // non-empty name observed here is fetched through uploadImage.
        savedPathLiveData.observe(this, new Observer<String>() {

            @Override
            public void onChanged(String s) {
                if (!TextUtils.isEmpty(s)) {
                    uploadImage(s);
                }
            }
        });

    }

    /**
     * Needs setupViews to have run first, since it reads the compatibility boxes and
     * imageViewTouch.
     */
    public final void initTasks() {
        // Both working folders are emptied 200 ms later on the main thread; any file written to
        // them before then is deleted as well.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                String sharePath = AppPaths.rootDir + "UnboundedSharing/";
                FileUtils.deleteFilesInDir(sharePath);
                FileUtils.deleteFilesInDir(AppPaths.rootDir + "editImage/");
            }
        }, 200);

        // With printType 2 and a stored compatibility mode, the contour task runs instead of the
        // analysis task; KNS is chosen when its box is checked, otherwise HS.
        if (printType == 2 && (hsCompatCheck.isChecked() || knsCompatCheck.isChecked())) {
            int compatType = knsCompatCheck.isChecked() ? COMPAT_TYPE_KNS : COMPAT_TYPE_HS;
            secondaryDecodeTask = new ContourLoadTask(EditImageActivity.this, compatType);
            secondaryDecodeTask.execute(filePath);
        } else {
            decodeTask = new AnalysisTask(EditImageActivity.this);
            decodeTask.execute(filePath);
        }
        imageViewTouch.setFlingListener(new ImageViewTouch.FlingListener() {
            @Override
            public void onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Android reports a positive vertical velocity for a downward fling, and such a
                // fling hides the text input.
                if (velocityY > 1) {
                    hideTextInput();
                }
            }
        });
        // Applies the paper size for the type restored in setupViews.
        updateLayoutForType();
    }

    public final void updateLayoutForType() {
        // Maps printType and type code to a sizeType for applyLayoutSize. printType 3 gives 105;
        // printType 2 gives 175 for code "2" and 185 otherwise; any other printType gives 190 for
        // code "3" and 180 otherwise.
        String typeCode = typeCodes.get(selectedTypeIndex);
        if (printType == 3) {
            applyLayoutSize(105);
            mainSizeCheck.setVisibility(View.GONE);
            altSizeCheck.setVisibility(View.GONE);
            altSizeCheck.setChecked(false);
            mainSizeCheck.setChecked(true);
        } else if (printType == 2) {
            altSizeCheck.setVisibility(View.GONE);
            if (typeCode.equals("2")) {
                mainSizeCheck.setText("100x195mm");
                applyLayoutSize(175);
            } else {
                mainSizeCheck.setText("100x185mm");
                applyLayoutSize(185);
            }
            altSizeCheck.setChecked(false);
            mainSizeCheck.setChecked(true);
        } else if (typeCode.equals("3")) {
            sizePanel.setVisibility(View.GONE);
            altSizeCheck.setChecked(true);
            mainSizeCheck.setChecked(false);
            applyLayoutSize(190);
        } else {
            sizePanel.setVisibility(View.VISIBLE);
            altSizeCheck.setChecked(false);
            mainSizeCheck.setChecked(true);
            applyLayoutSize(180);
        }
    }

    private void onMainSizeChanged(CompoundButton buttonView, boolean isChecked) {
        // The two size boxes act as a pair: each sets the other to the opposite state. The
        // recursion stops because setChecked fires the listener only when the state actually
        // changes.
        altSizeCheck.setChecked(!isChecked);
        if (printType == 3) {
            applyLayoutSize(105);
        } else if (printType == 2) {
            String typeCode = typeCodes.get(selectedTypeIndex);
            if (typeCode.equals("2")) {
                applyLayoutSize(175);
            } else {
                applyLayoutSize(185);
            }
        } else {
            // For printTypes other than 2 and 3, a checked main box means 180 and an unchecked one
            // means 190, matching onAltSizeChanged.
            applyLayoutSize(isChecked ? 180 : 190);
        }

    }

    private void onAltSizeChanged(CompoundButton buttonView, boolean isChecked) {
        mainSizeCheck.setChecked(!isChecked);
        applyLayoutSize(isChecked ? 190 : 180);
    }

    private void onHsCompatChanged(CompoundButton buttonView, boolean isChecked) {
        // Checking HS first unchecks KNS, whose listener stores KNS as off and rebuilds the normal
        // preview, and then asks for confirmation. HS is stored as on only when the dialog is
        // confirmed.
        if (isChecked) {
            knsCompatCheck.setChecked(false);
            showCompatDialog(COMPAT_TYPE_HS);
        } else {
            KeyValueStore.getInstance().putBoolean(COMPAT_PREF_KEY_HS, false);
            // decodeTask is null when startup took the contour route, so the analysis task is
            // started now; otherwise its previews are rendered again.
            if (decodeTask == null) {
                decodeTask = new AnalysisTask(EditImageActivity.this);
                decodeTask.execute(filePath);
            } else {
                refreshPreview();
            }
        }
    }

    private void onKnsCompatChanged(CompoundButton buttonView, boolean isChecked) {
        // Mirror of onHsCompatChanged for KNS, with the roles of the two boxes swapped.
        if (isChecked) {
            hsCompatCheck.setChecked(false);
            showCompatDialog(COMPAT_TYPE_KNS);
        } else {
            KeyValueStore.getInstance().putBoolean(COMPAT_PREF_KEY_KNS, false);
            if (decodeTask == null) {
                decodeTask = new AnalysisTask(EditImageActivity.this);
                decodeTask.execute(filePath);
            } else {
                refreshPreview();
            }
        }
    }

    public final void buildPrintTypeList() {
        // printType 3 and 2 each get a single fixed code. Otherwise the "Print_Type" setting is
        // matched by substring, so "2,4" yields codes "2" and "4", always in order 1 to 4; an
        // empty setting enables all four.
        if (printType == 3) {
            typeCodes.add("1");
            typeNames.add(getResources().getStringArray(R.array.edit_movie_bgms)[0]);
        } else if (printType == 2) {
            typeCodes.add("2");
            typeNames.add(getString(R.string.edit_tv));
        } else {
            String printTypeSetting = KeyValueStore.getInstance().getString("Print_Type", "");
            if (TextUtils.isEmpty(printTypeSetting)) {
                printTypeSetting = "1,2,3,4";
            }
            if (printTypeSetting.contains("1")) {
                typeCodes.add("1");
                typeNames.add(getString(R.string.edit_L));
            }
            if (printTypeSetting.contains("2")) {
                typeCodes.add("2");
                typeNames.add(getString(R.string.edit_epson));
            }
            if (printTypeSetting.contains("3")) {
                typeCodes.add("3");
                typeNames.add(getString(R.string.edit_photo));
            }
            if (printTypeSetting.contains("4")) {
                typeCodes.add("4");
                typeNames.add(getString(R.string.edit_ukey));
            }
        }
    }

    private void onSecondTypeChecked(CompoundButton buttonView, boolean isChecked) {
        // Checking this box unchecks the other, which re-enters the other listener; that listener
        // sets cropMode from the box still checked, and this line then sets the same value. When
        // unchecked, cropMode falls back to the other box, or 0.
        if (isChecked) {
            secondTypeCheck.setChecked(false);
            userSelView.cropMode = 1;
        } else {
            if (secondTypeCheck.isChecked()) {
                userSelView.cropMode = 2;
            } else {
                userSelView.cropMode = 0;
            }
        }
    }

    private void onFirstTypeChecked(CompoundButton buttonView, boolean isChecked) {
        // Same pairing as onSecondTypeChecked with the boxes swapped: a checked second box sets
        // cropMode 2.
        if (isChecked) {
            firstTypeCheck.setChecked(false);
            userSelView.cropMode = 2;
        } else {
            if (firstTypeCheck.isChecked()) {
                userSelView.cropMode = 1;
            } else {
                userSelView.cropMode = 0;
            }
        }
    }

    public final void showCompatDialog(int mode) {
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
                // The contour task is started once; later confirmations render again from it with
                // the chosen mode.
                if (secondaryDecodeTask == null) {
                    secondaryDecodeTask = new ContourLoadTask(EditImageActivity.this, mode);
                    secondaryDecodeTask.execute(filePath);
                } else {
                    refreshCompatBitmap(mode);
                }
                if (mode == COMPAT_TYPE_HS) {
                    KeyValueStore.getInstance().putBoolean(COMPAT_PREF_KEY_HS, true);
                } else {
                    KeyValueStore.getInstance().putBoolean(COMPAT_PREF_KEY_KNS, true);
                }
            }

            @Override
            public void onCancel() {
                // Cancelling unchecks the box, which sends its listener down the normal-preview
                // path, and stores the mode as off.
                if (mode == COMPAT_TYPE_HS) {
                    hsCompatCheck.setChecked(false);
                    KeyValueStore.getInstance().putBoolean(COMPAT_PREF_KEY_HS, false);
                } else {
                    knsCompatCheck.setChecked(false);
                    KeyValueStore.getInstance().putBoolean(COMPAT_PREF_KEY_KNS, false);
                }
            }
        });
        dialog.setContent(getString(R.string.edit_compat));
        dialog.show(getSupportFragmentManager(), "customdialog");
    }

    public void selectSizeCheck(boolean sizeMain) {
        // Does nothing while the size panel is hidden, which happens for type code "3".
        if (sizePanel.getVisibility() == View.VISIBLE) {
            if (sizeMain) {
                mainSizeCheck.setChecked(true);
            } else {
                altSizeCheck.setChecked(true);
            }
        }
    }

    public void selectTypeCheck(boolean typeFirst) {
        // Checking a box fires the paired type listeners, which update userSelView.cropMode.
        if (typeFirst) {
            firstTypeCheck.setChecked(true);
        } else {
            secondTypeCheck.setChecked(true);
        }
    }

    public final void showImgCodeDialog() {
        // The listener is attached only when a new dialog is created. Calling this method while
        // the dialog is shown closes it instead of opening a second one.
        ImgCodeDialog dialog = imgCodeDialogRef != null ? imgCodeDialogRef.get() : null;
        if (dialog == null) {
            dialog = new ImgCodeDialog();
            imgCodeDialogRef = new WeakReference<>(dialog);
            dialog.setListener(new ImgCodeDialog.ImgCodeListener() {
                @Override
                public void onCodeResult(String code, int pin) {
                    // The code is kept for launchPrintActivity, which passes it on as the "code"
                    // extra.
                    EditImageActivity.this.code = code;
                    ApiRequests.getImageA4(code, pin, EditImageActivity.this.savedPathLiveData);
                }
            });
        }
        if (dialog.isAdded()) {
            dialog.dismiss();
        } else {
            dialog.show(getSupportFragmentManager(), "imgcode");
        }
    }

    public final void saveForType3(final Bitmap originalBitmap) {
        // "IS_Direct" defaults to true and is read once, so the main-thread result callback uses
        // the value from when the save started.
        boolean isDirect = KeyValueStore.getInstance().getBoolean("IS_Direct", true);
        String outputPath = AppPaths.rootDir + "editImage/" + TimeUtils.getNowString(MApp.timestampFormat) + "_2.jpeg";
        // outputPath2 is taken on the main thread before the work starts, so sharingMode at that
        // moment chooses its folder. The _2 suffix on outputPath keeps the two names apart when
        // both land in editImage/ with the same timestamp.
        final String outputPath2 = EditImageActivity.this.createOutputPath();
        LogUtils.v("---------------------1" + outputPath2);
        // The template is decoded only for its pixel size; the output canvas matches that size and
        // is filled with white.
        Bitmap canvasTemplate = decodeScaledResource(EditImageActivity.this.getResources(), R.drawable.print_type_3);
        Bitmap outputBitmap = Bitmap.createBitmap(canvasTemplate.getWidth(), canvasTemplate.getHeight(), Bitmap.Config.ARGB_8888);
        outputBitmap.eraseColor(Color.WHITE);
        // Only one save pipeline is live at a time: starting a new save disposes the previous
        // subscription and drops its pending result.
        EditImageActivity.this.disposeSubscription();
        EditImageActivity.this.subscription = Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> e) {
                Canvas outputCanvas = new Canvas(outputBitmap);
                Matrix matrix = new Matrix();
                // Mirrors the image horizontally within its own width. For a width of 800, a pixel
                // at x=100 goes to -100 and is then shifted to 700; x=0 lands at 800.
                matrix.setScale(-1.0f, 1.0f);
                matrix.postTranslate((float) originalBitmap.getWidth(), 0.0f);
                outputCanvas.drawBitmap(originalBitmap, matrix, null);
                outputCanvas.save();
                boolean saveOk = BitmapUtils.saveBitmap(outputBitmap, outputPath);
                // Unless direct printing is set, the mirrored image is also fitted into a fixed
                // rectangle on a white 3000x4242 page, with the mask drawn at both top corners,
                // and that save result replaces saveOk.
                if (!isDirect) {
                    Rect mSrcRect = new Rect(0, 0, outputBitmap.getWidth(), outputBitmap.getHeight());
                    RectF mDestRect = new RectF(679.1325f, 236.22f, 2214.5684f, 3179.01f);
                    Bitmap printBitmap = Bitmap.createBitmap(3000, 4242, Bitmap.Config.ARGB_8888);
                    printBitmap.eraseColor(Color.WHITE);
                    Canvas canvas = new Canvas(printBitmap);
                    canvas.save();
                    canvas.drawBitmap(outputBitmap, mSrcRect, mDestRect, null);
                    Bitmap mask = BitmapFactory.decodeResource(EditImageActivity.this.getResources(), R.drawable.img_code_mask);
                    Rect maskSrcRect = new Rect(0, 0, mask.getWidth(), mask.getHeight());
                    RectF maskDestRectLeft_outbt = new RectF(708.66f, 50.0f, mask.getWidth() + 708.66f, mask.getHeight() + 50.0f);
                    // The right mask is aligned so that its right edge sits at a fixed x, while
                    // the left mask starts at a fixed x.
                    RectF maskDestRectRight_outbt = new RectF(2185.041f - mask.getWidth(), 50.0f, 2185.041f, mask.getHeight() + 50.0f);

                    canvas.drawBitmap(mask, maskSrcRect, maskDestRectLeft_outbt, null);
                    canvas.drawBitmap(mask, maskSrcRect, maskDestRectRight_outbt, null);
                    canvas.restore();
                    saveOk = BitmapUtils.saveBitmapAsPrint(printBitmap, outputPath2);
                }
                e.onNext(Boolean.valueOf(saveOk));
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.functions.Consumer<Boolean>() {
            @Override
            public void accept(Boolean ok) {
                LoadingManager.getInstance().dismiss();
                // The loading overlay is dismissed first; sharing mode then goes to the server
                // whatever the save result, otherwise a print screen opens only on success.
                if (EditImageActivity.this.sharingMode) {
                    EditImageActivity.this.uploadOrStartService();
                    return;
                }
                if (ok.booleanValue()) {
                    EditImageActivity.this.launchPrintActivity(isDirect, outputPath, outputPath2);
                }
            }
        });
    }

    public final void saveForJPrint(final Bitmap bitmap) {
        String outputPath = AppPaths.rootDir + "editImage/" + TimeUtils.getNowString(MApp.timestampFormat) + "_2.jpeg";
        final String outputPath2 = EditImageActivity.this.createOutputPath();
        LogUtils.v("---------------------1" + outputPath2);
        Bitmap canvasTemplate = decodeScaledResource(EditImageActivity.this.getResources(), R.drawable.print_type_j);
        Bitmap outputBitmap = Bitmap.createBitmap(canvasTemplate.getWidth(), canvasTemplate.getHeight(), Bitmap.Config.ARGB_8888);
        outputBitmap.eraseColor(Color.WHITE);
        EditImageActivity.this.disposeSubscription();
        EditImageActivity.this.subscription = Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> e) {
                Canvas outputCanvas = new Canvas(outputBitmap);
                // The edited image is drawn at 1:1 at the top-left of the template-sized canvas;
                // any part beyond that size is cut off.
                RectF rectF = new RectF(0.0f, 0.0f, (float) bitmap.getWidth(), (float) bitmap.getHeight());
                outputCanvas.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), rectF, null);
                outputCanvas.save();
                // This first save is not checked; the ok passed to startJPrint comes only from
                // saving the print page.
                BitmapUtils.saveBitmap(outputBitmap, outputPath);
                Rect mSrcRect = new Rect(0, 0, outputBitmap.getWidth(), outputBitmap.getHeight());
                RectF mDestRect = new RectF(3.5433002f, 23.622f, 1190.5511f, 2076.378f);

                // The composite is fitted into a fixed rectangle on a white 1200x2100 page, which
                // becomes the print file.
                Bitmap printBitmap = Bitmap.createBitmap(1200, 2100, Bitmap.Config.ARGB_8888);
                printBitmap.eraseColor(Color.WHITE);
                Canvas canvas = new Canvas(printBitmap);
                canvas.save();
                canvas.drawBitmap(outputBitmap, mSrcRect, mDestRect, null);
                canvas.restore();
                e.onNext(Boolean.valueOf(BitmapUtils.saveBitmapAsPrint(printBitmap, outputPath2)));
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.functions.Consumer<Boolean>() {
            @Override
            public void accept(Boolean ok) {
                EditImageActivity.this.startJPrint(outputPath2, outputPath, ok);
            }
        });
    }

    public final void saveForType2(final Bitmap bitmap) {
        String outputPath = AppPaths.rootDir + "editImage/" + TimeUtils.getNowString(MApp.timestampFormat) + "_2.jpeg";
        final String outputPath2 = EditImageActivity.this.createOutputPath();
        LogUtils.v("---------------------1" + outputPath2);
        Bitmap canvasTemplate = decodeScaledResource(EditImageActivity.this.getResources(), R.drawable.print_type_2);
        Bitmap outputBitmap = Bitmap.createBitmap(canvasTemplate.getWidth(), canvasTemplate.getHeight(), Bitmap.Config.ARGB_8888);
        outputBitmap.eraseColor(Color.WHITE);
        // Same pipeline rule as saveForType3: any previous save subscription is dropped before
        // this one starts.
        EditImageActivity.this.disposeSubscription();
        EditImageActivity.this.subscription = Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> e) {
                // the original the print screen shows (origFilePath)
                BitmapUtils.saveBitmap(bitmap, outputPath);
                // All drawing and the print-file save happen inside composeAndEmit, whose single
                // emission carries the save result to startHprtPrint.
                EditImageActivity.composeAndEmit(outputBitmap, bitmap, outputPath2, e);
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.functions.Consumer<Boolean>() {
            @Override
            public void accept(Boolean ok) {
                EditImageActivity.this.startHprtPrint(outputPath2, outputPath, ok);
            }
        });
    }

    public static void composeAndEmit(Bitmap temp2, Bitmap bitmap, String outputPath2, ObservableEmitter<Boolean> e) {
        // temp2 must be mutable, because Canvas rejects immutable bitmaps; callers pass a new
        // createBitmap result. bitmap is drawn at 1:1 from the top-left, so anything beyond
        // temp2's size is cut off.
        Canvas outputCanvas = new Canvas(temp2);
        RectF rectF = new RectF(0.0f, 0.0f, (float) bitmap.getWidth(), (float) bitmap.getHeight());
        outputCanvas.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), rectF, null);
        outputCanvas.save();
        // The result of rotateBitmap(180, 1.0f) is fitted into a fixed rectangle on a white
        // 1232x2202 page. Only that page is written, to outputPath2.
        Bitmap initBitmap = BitmapUtils.rotateBitmap(180, 1.0f, temp2);
        Rect initRect = new Rect(0, 0, initBitmap.getWidth(), initBitmap.getHeight());
        RectF outBitmapRect = new RectF(29.5275f, 20.078701f, 1202.4725f, 2163.0237f);
        Bitmap outputBitmap = Bitmap.createBitmap(1232, 2202, Bitmap.Config.ARGB_8888);
        outputBitmap.eraseColor(Color.WHITE);
        Canvas canvas = new Canvas(outputBitmap);
        canvas.save();
        canvas.drawBitmap(initBitmap, initRect, outBitmapRect, null);
        canvas.restore();
        // The emitter's only onNext, carrying whether the print page was saved.
        e.onNext(Boolean.valueOf(BitmapUtils.saveBitmapAsPrint(outputBitmap, outputPath2)));
    }

    public String getSavePath() {
        // Camera output folder for the picture selector. The mkdirs result is ignored, so the path
        // is returned even if creation fails.
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/PictureSelector/image/";
        new File(path).mkdirs();
        return path;
    }

    public final Bitmap loadBitmapFromPath(String path) {
        // Returns null when the file is missing, reading fails, memory runs out or decodeStream
        // cannot decode it; try-with-resources closes the stream in each case.
        try (FileInputStream in = new FileInputStream(path)) {
            return BitmapFactory.decodeStream(in);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } catch (OutOfMemoryError error) {
            return null;
        }
    }

    private void startHprtPrint(String outputPath2, String originalPath, Boolean ok) {
        // Common tail of the type-2 save: the overlay is always dismissed; sharing mode goes to
        // the server whatever ok is, otherwise a print screen opens only on success, with the
        // print page and the plain composite.
        LoadingManager.getInstance().dismiss();
        if (EditImageActivity.this.sharingMode) {
            uploadOrStartService();
        } else if (ok.booleanValue()) {
            Intent intent = new Intent(EditImageActivity.this, HPRTPrintActivity.class);
            intent.putExtra("filePath", outputPath2);
            intent.putExtra("origFilePath", originalPath);
            startActivity(intent);
        }
    }

    private void startJPrint(String outputPath2, String originalPath, Boolean ok) {
        // Same as startHprtPrint for code "2" under printType 2, with productId added for its
        // print screen.
        LoadingManager.getInstance().dismiss();
        if (EditImageActivity.this.sharingMode) {
            uploadOrStartService();
        } else if (ok.booleanValue()) {
            Intent intent = new Intent(EditImageActivity.this, JPrintActivity.class);
            intent.putExtra("filePath", outputPath2);
            intent.putExtra("origFilePath", originalPath);
            intent.putExtra("productId", EditImageActivity.this.productId);
            startActivity(intent);
        }
    }

    public final void launchPrintActivity(boolean isDirect, String outputPath, String outputPath2) {
        // Direct mode opens one print screen with the composite and the template id; otherwise
        // another screen gets the print page as filePath and the composite as origFilePath. Both
        // carry productId and code, which stays null until the image code dialog sets it.
        if (isDirect) {
            Intent intent = new Intent(EditImageActivity.this, EpsonPrintActivity.class);
            intent.putExtra("filePath", outputPath);
            intent.putExtra("iTempId", EditImageActivity.this.tempId);
            intent.putExtra("isTransfer", true);
            intent.putExtra("productId", EditImageActivity.this.productId);
            intent.putExtra("code", EditImageActivity.this.code);
            startActivity(intent);
            return;
        }
        Intent intent = new Intent(EditImageActivity.this, LKPrintActivity.class);
        intent.putExtra("filePath", outputPath2);
        intent.putExtra("origFilePath", outputPath);
        intent.putExtra("productId", EditImageActivity.this.productId);
        intent.putExtra("code", EditImageActivity.this.code);
        startActivity(intent);
    }

    public final void startExportTask() {
        // A running export is cancelled before a new one starts; the bitmap last given to
        // setPreviewBitmap is the base passed to the task.
        if (EditImageActivity.this.exportTask != null) {
            EditImageActivity.this.exportTask.cancel(true);
        }
        EditImageActivity.this.exportTask = new ExportTask(EditImageActivity.this);
        EditImageActivity.this.exportTask.execute(new Bitmap[]{getCurrentBitmap()});
    }

    public final void disposeSubscription() {
        // Disposes only a live subscription; the field is cleared only in that case.
        if (EditImageActivity.this.subscription != null && !EditImageActivity.this.subscription.isDisposed()) {
            EditImageActivity.this.subscription.dispose();
            EditImageActivity.this.subscription = null;
        }
    }

    public final class EditPagerAdapter extends FragmentPagerAdapter {
        public EditPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Positions 0, 1 and 5 return the screen's own fragments; every other position gets a
            // new MainMenuFragment. getCount of 8 makes position 5 reachable.
            switch (position) {
                case 0:
                    return EditImageActivity.this.mainMenuFragment;
                case 1:
                    return EditImageActivity.this.stickerFragment;
                case ACTIVITY_MODE_ADD_TEXT /*5*/:
                    return EditImageActivity.this.addTextFragment;
                default:
                    return new MainMenuFragment();
            }
        }

        @Override
        public int getCount() {
            return 8;
        }
    }

    public void setPreviewBitmap(Bitmap bitmap, boolean commit) {
        // Null and the bitmap already shown are ignored; commit triggers markSaved. Each accepted
        // bitmap is fitted to the screen.
        if (bitmap != null) {
            if (currentBitmap == null || currentBitmap != bitmap) {
                if (commit) {
                    markSaved();
                }
                currentBitmap = bitmap;
                imageViewTouch.setImageBitmap(bitmap);
                imageViewTouch.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
            }
        }
    }

    public Bitmap getCurrentBitmap() {
        return currentBitmap;
    }

    public void refreshPreview() {
        // Needs a non-null decodeTask, which the compatibility listeners check before calling. It
        // renders the previews for the current printType into the layout*Bitmap fields and shows
        // the one that matches the type code and size box.
        String typeCode = typeCodes.get(selectedTypeIndex);
        if (printType == 3) {
            layoutCBitmap = decodeTask.renderLayoutC();
            if (layoutCBitmap != null) {
                previewView.setImageBitmap(layoutCBitmap);
            }
        } else if (printType == 2) {
            layoutABitmap = decodeTask.renderLayoutA();
            layoutBBitmap = decodeTask.renderLayoutB();
            if (typeCode.equals("2")) {
                previewView.setImageBitmap(layoutABitmap);
            } else {
                previewView.setImageBitmap(layoutBBitmap);
            }
        } else {
            layoutEBitmap = decodeTask.renderLayoutE();
            layoutDBitmap = decodeTask.renderLayoutD();
            layoutFBitmap = decodeTask.renderLayoutF();
            // Code "3" shows the F render; otherwise a checked alternate size shows E and the main
            // size shows D. A null render leaves the old preview in place.
            boolean isType3 = typeCode.equals("3");
            boolean selectAlternate = altSizeCheck.isChecked();
            if (isType3) {
                if (layoutFBitmap != null) {
                    previewView.setImageBitmap(layoutFBitmap);
                }
            } else if (selectAlternate) {
                if (layoutEBitmap != null) {
                    previewView.setImageBitmap(layoutEBitmap);
                }
            } else if (layoutDBitmap != null) {
                previewView.setImageBitmap(layoutDBitmap);
            }
        }
    }

    @Override
    public void onStickerSelected(StickerItem item) {
        // Text stickers (type 1) open page 5 with their text, colour and typeface loaded; image
        // stickers (type 0) open page 1; a null item returns to page 0 and normal state.
        if (item != null) {
            int itemType = item.type;
            if (1 == itemType) {
                TextStickerItem textItem = (TextStickerItem) item;
                viewPager.setCurrentItem(5);
                addTextFragment.editText(textItem.text, textItem.paint.getColor(), textItem.paint.getTypeface());
                stickerFragment.refresh();
            } else if (itemType == 0) {
                viewPager.setCurrentItem(1);
                stickerFragment.refresh();
            }
        } else {
            panelState = ACTIVITY_MODE_NORMAL;
            viewPager.setCurrentItem(0);
        }
    }

    public void refreshCompatBitmap(int compatType) {
        // Only printType 2 uses this. The compatibility render replaces layoutABitmap, the preview
        // for code "2", and is shown only while that code is selected.
        String typeCode = typeCodes.get(selectedTypeIndex);
        if (printType == 2) {
            if (compatType == COMPAT_TYPE_HS) {
                layoutABitmap = secondaryDecodeTask.renderLeftBitmap();
            } else {
                layoutABitmap = secondaryDecodeTask.renderRightBitmap();
            }
            if (typeCode.equals("2")) {
                previewView.setImageBitmap(layoutABitmap);
            }
        }
    }

    public void onSelectionCancelled() {
        EditImageActivity.this.cancelSelection();
    }

    public final void cancelSelection() {
        // Rotates the selection by 90 degrees, but only when the view exists and holds a bitmap.
        if (userSelView != null && userSelView.bitmap != null) {
            userSelView.rotateBy90();
        }
    }

    public final void hideTextInput() {
        // The isAdded check avoids touching the text fragment before the pager has attached it.
        if (addTextFragment.isAdded()) {
            addTextFragment.hideInput();
        }
    }

    public final String createOutputPath() {
        // The file is named after the current time in MApp.timestampFormat. The folder is created
        // if absent, and the result of that is not checked.
        String basePath = AppPaths.rootDir;
        String dir = basePath + "editImage/";
        String fileName = TimeUtils.getNowString(MApp.timestampFormat) + ".jpeg";
        // Files shared over the local server go to their own folder
        if (sharingMode) {
            dir = basePath + "UnboundedSharing/";
            // The name is also kept in sharedFileName, which showQrCodeDialog appends to the
            // fileList URL.
            sharedFileName = fileName;
        }
        String path = dir + fileName;
        FileUtils.createOrExistsDir(dir);
        return path;
    }

    public final Bitmap decodeScaledResource(Resources res, int resId) {
        // Setting the target density to the resource's own density, with inScaled off, decodes the
        // drawable at its stored pixel size on every screen, so template dimensions stay fixed.
        TypedValue value = new TypedValue();
        res.getValue(resId, value, true);
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inTargetDensity = value.density;
        opts.inScaled = false;
        return BitmapFactory.decodeResource(res, resId, opts);
    }

    /**
     * Fills in BitmapEditTask's two steps: drawEdits paints the user's content onto the base
     * image, and applyResult saves that in the form the chosen print route needs.
     */
    public class ExportTask extends BitmapEditTask {
        public ExportTask(EditImageActivity activity) {
            super(activity);
        }

        @Override
        public void drawEdits(Canvas canvas, Matrix canvasMatrix) {
            if (userSelView.bitmap != null) {
                // Copies leave the views' own matrices unchanged; postConcat maps view positions
                // into the canvas space described by canvasMatrix.
                Matrix selMatrix = new Matrix(userSelView.matrix);
                selMatrix.postConcat(canvasMatrix);
                canvas.drawBitmap(userSelView.bitmap, selMatrix, null);
            }
            LinkedHashMap<Integer, StickerItem> bank = stickerView.getBank();
            // LinkedHashMap iterates in insertion order, so stickers added later are painted over
            // earlier ones.
            for (Integer intValue : bank.keySet()) {
                StickerItem item = bank.get(intValue);
                Matrix textMatrix = new Matrix(item.matrix);
                textMatrix.postConcat(canvasMatrix);
                canvas.drawBitmap(item.bitmap, textMatrix, null);
            }
        }

        @Override
        public void applyResult(Bitmap result) {
            Bitmap template;
            String typeCode = typeCodes.get(selectedTypeIndex);
            // printType 3 and 2 hand off to their own save routines, which finish asynchronously;
            // the rest of this method serves the other printTypes by type code.
            if (3 == printType) {
                EditImageActivity.this.saveForType3(result);
                return;
            }
            if (2 == printType) {
                if (typeCode.equals("2")) {
                    EditImageActivity.this.saveForJPrint(result);
                } else {
                    EditImageActivity.this.saveForType2(result);
                }
                return;
            }
            boolean isJprint = typeCode.equals("3");
            boolean isUkey = typeCode.equals("4");
            boolean isEpson = typeCode.equals("2");
            boolean isHiti = typeCode.equals("1");
            LogUtils.v("------" + typeCode);
            boolean selectAlternate = altSizeCheck.isChecked();
            Resources resources = EditImageActivity.this.getResources();
            // Code "3" and the alternate size use one template; the main size uses the other.
            if (isJprint) {
                template = BitmapFactory.decodeResource(resources, R.drawable.template_unboundedsharing);
            } else if (selectAlternate) {
                template = BitmapFactory.decodeResource(resources, R.drawable.template_unboundedsharing);
            } else {
                template = BitmapFactory.decodeResource(resources, R.drawable.eidt_bg);
            }
            Bitmap output = Bitmap.createBitmap(template.getWidth(), template.getHeight(), Bitmap.Config.ARGB_8888);
            output.eraseColor(Color.WHITE);
            Canvas c = new Canvas(output);
            // result is pinned to the template's right edge at the top: a 1000 px wide result on a
            // 1200 px template spans x 200 to 1200.
            RectF rectF = new RectF((float) (template.getWidth() - result.getWidth()), 0.0f, (float) template.getWidth(), 0.0f + ((float) result.getHeight()));
            c.save();
            c.drawBitmap(template, new Rect(0, 0, template.getWidth(), template.getHeight()), new Rect(0, 0, template.getWidth(), template.getHeight()), null);
            c.drawBitmap(result, new Rect(0, 0, result.getWidth(), result.getHeight()), rectF, null);
            c.restore();
            boolean saveOK;
            // path2 keeps the plain composite; path, from createOutputPath, receives the file the
            // print screen uses.
            String path2 = AppPaths.rootDir + "editImage/" + TimeUtils.getNowString(MApp.timestampFormat) + "_2.jpeg";
            final String path = EditImageActivity.this.createOutputPath();
            LogUtils.v("---------------------1" + path);
            if (isJprint) {
                int with = output.getWidth();
                int height = output.getHeight();
                Rect mSrcRect = new Rect(0, 0, output.getWidth(), output.getHeight());
                // For code "3", the composite is fitted into a fixed rectangle on a white
                // 1417x2244 page.
                RectF mDestRect = new RectF(6.4210205f, 23.0f, 1394.0f, 2221.0f);
                Bitmap outputBitmap = Bitmap.createBitmap(1417, 2244, Bitmap.Config.ARGB_8888);
                outputBitmap.eraseColor(Color.WHITE);
                Canvas canvas = new Canvas(outputBitmap);
                canvas.save();
                canvas.drawBitmap(output, mSrcRect, mDestRect, null);
                canvas.restore();
                saveOK = BitmapUtils.saveBitmapAsPrint(outputBitmap, path);
            } else if (isUkey) {
                // Codes "4" and "2" save the composite as it is.
                saveOK = BitmapUtils.saveBitmap(output, path);
            } else if (isEpson) {
                saveOK = BitmapUtils.saveBitmap(output, path);
            } else if (isHiti) {
                LogUtils.v("---------------------2" + path);
                if (selectAlternate) {

                    // Alternate size, for an output of 1200x1900: h = 1900*25/19 = 2500, w =
                    // 2500*18/25 = 1800, x = 300. The image is scaled by 0.95 into x 330 to 1470
                    // and y 28 to 1833.
                    int h = ((output.getHeight() * 25) / 19);
                    int w = ((h * 18) / 25);
                    int x = (w - output.getWidth()) / 2;
                    int y = (h - output.getHeight()) / 2;
                    Bitmap outputBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                    outputBitmap.eraseColor(Color.WHITE);
                    Rect mSrcRect = new Rect(0, 0, output.getWidth(), output.getHeight());
                    int x_offset = (int) (x + output.getWidth() * 0.05d / 2.0d);
                    int y_offset = (int) (output.getHeight() * 0.03d / 2.0d);
                    Rect mDestRect = new Rect(x_offset, y_offset, (int) (((double) x_offset) + (((double) output.getWidth()) * 0.95d)), (int) (((double) y_offset) + (((double) output.getHeight()) * 0.95d)));
                    Canvas canvas = new Canvas(outputBitmap);
                    canvas.save();
                    canvas.drawBitmap(output, mSrcRect, mDestRect, null);
                    canvas.restore();
                    BitmapUtils.saveBitmap(outputBitmap, path);
                } else {
                    // Main size, for an output of 1200x1800 (the template has the same size): outW
                    // = 1300, x_offset = 50 + 15.9 + 1.2, giving 67, and y_offset = 23. The image
                    // is scaled by 0.9735 into x 67 to 1235 and y 23 to 1775.
                    int outW = output.getWidth()*13/12;
                    int outH = template.getHeight();

                    Bitmap outputBitmap = Bitmap.createBitmap(outW, outH, Bitmap.Config.ARGB_8888);
                    outputBitmap.eraseColor(Color.WHITE);

                    Rect mSrcRect = new Rect(0, 0, output.getWidth(), output.getHeight());
                    int x_offset = (int) ((outW - output.getWidth()) / 2 + output.getWidth() * 0.0265d * 0.5d + output.getWidth() * 0.001d);
                    int y_offset = (int) (output.getHeight() * 0.0265d * 0.5d);
                    Rect mDestRect = new Rect(x_offset, y_offset, (int) (((double) x_offset) + (((double) output.getWidth()) * 0.9735d)), (int) (((double) y_offset) + (((double) output.getHeight()) * 0.9735d)));

                    Canvas canvas = new Canvas(outputBitmap);
                    canvas.save();
                    canvas.drawBitmap(output, mSrcRect, mDestRect, null);
                    canvas.restore();
                    BitmapUtils.saveBitmap(outputBitmap, path);
                }
                // For code "1" the padded file goes to path, but saveOK comes from saving the
                // plain composite to path2.
                saveOK = BitmapUtils.saveBitmap(output, path2);
                LogUtils.v("---------------------3" + path2);
            } else {
                // An unknown code saves nothing, and no print screen opens.
                saveOK = false;
            }
            // Sharing mode ends here whatever saveOK is.
            if (EditImageActivity.this.sharingMode) {
                EditImageActivity.this.uploadOrStartService();
                return;
            }
            if (saveOK) {
                try {
                    LogUtils.v("---------------------4" + path);
                    if (isJprint) {
                        Intent intent = new Intent(EditImageActivity.this, UvPrintActivity.class);
                        intent.putExtra("filePath", path);
                        EditImageActivity.this.startActivity(intent);
                    } else if (isUkey) {
                        Intent intent2 = new Intent(EditImageActivity.this, PcPrintActivity.class);
                        intent2.putExtra("filePath", path);
                        intent2.putExtra("origFilePath", path2);
                        intent2.putExtra("iTempId", EditImageActivity.this.tempId);
                        EditImageActivity.this.startActivity(intent2);
                    } else if (isEpson) {
                        Intent intent3 = new Intent(EditImageActivity.this, EpsonPrintActivity.class);
                        intent3.putExtra("filePath", path);
                        intent3.putExtra("iTempId", EditImageActivity.this.tempId);
                        EditImageActivity.this.startActivity(intent3);
                    } else if (isHiti) {
                        LogUtils.v("-----" + path);
                        Intent intent4 = new Intent(EditImageActivity.this, CanonPrintActivity.class);
                        intent4.putExtra("filePath", path);
                        intent4.putExtra("origFilePath", path2);
                        // The size choice is passed as an int extra: 1 for the alternate size, 0
                        // for the main size.
                        if (selectAlternate) {
                            intent4.putExtra("canonType", 1);
                        } else {
                            intent4.putExtra("canonType", 0);
                        }
                        EditImageActivity.this.startActivity(intent4);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void resetSelection() {
        userSelView.clearBitmap();
    }

    public void markSaved() {
        revision++;
        dirty = false;
    }

    @Override
    public void onBackPressed() {
        // Any state other than 1 and 5 asks before leaving, and confirming finishes the screen.
        int i = EditImageActivity.this.panelState;
        if (i != 1) {
            switch (i) {
                case ACTIVITY_MODE_ADD_TEXT /*5*/:
                    EditImageActivity.this.addTextFragment.cancel();
                    return;
                default:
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
                            EditImageActivity.this.finish();
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                    dialog.setContent(EditImageActivity.this.getString(R.string.message_leave_edit));
                    dialog.show(getSupportFragmentManager(), "customdialog");
                    return;
            }
        }
        EditImageActivity.this.stickerFragment.close();
    }

    public void selectPage(int page) {
        // Page 5 clears the text input first and then refills it when the selected sticker is a
        // text sticker, so editing starts from that sticker's text.
        if (1 == page) {
            EditImageActivity.this.viewPager.setCurrentItem(1);
            EditImageActivity.this.stickerFragment.refresh();
        } else if (5 == page) {
            EditImageActivity.this.viewPager.setCurrentItem(5);
            EditImageActivity.this.addTextFragment.resetInput();
            StickerItem selected = EditImageActivity.this.stickerView.selected;
            if (selected != null && 1 == selected.type) {
                TextStickerItem i = (TextStickerItem) selected;
                EditImageActivity.this.viewPager.setCurrentItem(5);
                EditImageActivity.this.addTextFragment.editText(i.text, i.paint.getColor(), i.paint.getTypeface());
            }
        }
    }

    public void selectTypeByName(String name) {
        // Selects the first label that contains name as a substring; with no match the spinner is
        // left unchanged.
        for (int i = 0; i < typeNames.size(); i++) {
            if (typeNames.get(i).contains(name)) {
                getBinding().typeSpinner.setSelection(i);
                break;
            }
        }
    }

    public final void applyLayoutSize(int sizeType) {
        // The work is posted to the container so it runs after layout, when getWidth and getHeight
        // return measured sizes.
        layoutContainer.post(new Runnable() {
            @Override
            public void run() {
                // The size is captured once because this method then shrinks the container;
                // measuring again later would start from the already shrunken box.
                if (containerWidth == -1 || containerHeight == -1) {
                    containerWidth = layoutContainer.getWidth();
                    containerHeight = layoutContainer.getHeight();
                }
                getBinding().layoutFrame.setVisibility(View.VISIBLE);
                getBinding().viewTopMargin.setVisibility(View.GONE);
                getBinding().viewBottomMargin.setVisibility(View.GONE);
                LogUtils.v("qaz", "width:" + containerWidth);
                LogUtils.v("qaz", "height:" + containerHeight);
                Resources resources = getResources();
                // Width and height parts of the paper ratio for each size type
                int widthPart;
                int heightPart;
                if (175 == sizeType) {
                    widthPart = 100;
                    heightPart = 195;
                } else if (105 == sizeType) {
                    widthPart = 105;
                    heightPart = 200;
                } else if (185 == sizeType) {
                    widthPart = 100;
                    heightPart = sizeType;
                } else if (190 == sizeType) {
                    widthPart = 12;
                    heightPart = 19;
                } else {
                    widthPart = 2;
                    heightPart = 3;
                }
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) layoutContainer.getLayoutParams();
                // Fits the ratio inside the stored box. For 1080x1600 and 100:185, 1600*100/185 =
                // 864 is not above 1080, so the size becomes 864x1600. For 1000x1800 and 2:3, 1200
                // is above 1000, so it becomes 1000x1500.
                if (containerHeight * widthPart / heightPart > containerWidth) {
                    layoutParams.width = containerWidth;
                    layoutParams.height = containerWidth * heightPart / widthPart;
                } else {
                    layoutParams.width = containerHeight * widthPart / heightPart;
                    layoutParams.height = containerHeight;
                }
                LogUtils.v("qaz", "layoutParams.width:" + layoutParams.width);
                LogUtils.v("qaz", "layoutParams.height:" + layoutParams.height);
                layoutContainer.setLayoutParams(layoutParams);
                Bitmap template;
                if (175 == sizeType) {
                    getBinding().layoutFrame.setVisibility(View.GONE);
                    LinearLayout.LayoutParams topParams = (LinearLayout.LayoutParams) getBinding().viewTopMargin.getLayoutParams();
                    topParams.width = layoutParams.width;
                    // Integer division comes first: a height of 1600 gives 1600/195 = 8, so the
                    // top margin is 40 and the bottom margin 120.
                    topParams.height = layoutParams.height / 195 * 5;
                    getBinding().viewTopMargin.setVisibility(View.VISIBLE);
                    getBinding().viewTopMargin.setLayoutParams(topParams);
                    LinearLayout.LayoutParams bottomParams = (LinearLayout.LayoutParams) getBinding().viewBottomMargin.getLayoutParams();
                    bottomParams.width = layoutParams.width;
                    bottomParams.height = layoutParams.height / 195 * 15;
                    getBinding().viewBottomMargin.setVisibility(View.VISIBLE);
                    getBinding().viewBottomMargin.setLayoutParams(bottomParams);
                    // Each size gets its banner, preview and template; sizes 175, 105 and 185 hide
                    // the frame and decode their template at stored pixel size.
                    bannerView.setImageDrawable(getResources().getDrawable(R.drawable.print_type_j));
                    previewView.setImageBitmap(layoutABitmap);
                    template = decodeScaledResource(resources, R.drawable.print_type_j);
                } else if (105 == sizeType) {
                    getBinding().layoutFrame.setVisibility(View.GONE);
                    bannerView.setImageDrawable(getResources().getDrawable(R.drawable.print_type_3));
                    previewView.setImageBitmap(layoutCBitmap);
                    template = decodeScaledResource(resources, R.drawable.print_type_3);
                } else if (185 == sizeType) {
                    getBinding().layoutFrame.setVisibility(View.GONE);
                    bannerView.setImageDrawable(getResources().getDrawable(R.drawable.print_type_2));
                    previewView.setImageBitmap(layoutBBitmap);
                    template = decodeScaledResource(resources, R.drawable.print_type_2);
                } else if (190 == sizeType) {
                    // Size 190 shows the F render for code "3" and the E render otherwise.
                    boolean isType3 = typeCodes.get(selectedTypeIndex).equals("3");
                    bannerView.setImageDrawable(getResources().getDrawable(R.drawable.eidt_bgsj_min));
                    if (isType3) {
                        previewView.setImageBitmap(layoutFBitmap);
                    } else {
                        previewView.setImageBitmap(layoutEBitmap);
                    }
                    template = BitmapFactory.decodeResource(resources, R.drawable.edit_draw_bgsj);
                } else {
                    bannerView.setImageDrawable(getResources().getDrawable(R.drawable.eidt_bg_min));
                    previewView.setImageBitmap(layoutDBitmap);
                    template = BitmapFactory.decodeResource(resources, R.drawable.edit_draw_bg);
                }
                // The template becomes the base image without triggering markSaved; after a 100 ms
                // delay the selection is laid out again and redrawn.
                setPreviewBitmap(template, false);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        userSelView.layoutImage();
                        userSelView.invalidate();
                    }
                }, 100L);
                // setImageBitmap above installs a new drawable without the tint, so a non-zero
                // tint is applied again.
                if (tintColor != 0) {
                    applyTint();
                }
            }
        });
    }

    public final void applyTint() {
        // Requires previewView to hold a drawable; the tint goes on that drawable.
        previewView.getDrawable().setTint(tintColor);
    }

    public void onSharingCancelled(int type) {
        // Turns sharing off and runs the export again, so it now ends at a print screen.
        sharingMode = false;
        startExportTask();
    }

    public void showQrCodeDialog(int type) {
        LogUtils.v(serverUrl);
        // When offline, only a toast is shown; the dialog still opens.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showLong(R.string.net_link);
        }
        shareTarget = type;
        String language = LanguageUtils.getSavedLanguage();
        String url = serverUrl;
        // Sharing mode points at fileList.html with the shared file name, a saved language
        // containing "zh" points at index_zh.html, and anything else gets the bare server URL.
        if (sharingMode) {
            url = serverUrl + "/fileList.html?" + sharedFileName;
        } else if (!TextUtils.isEmpty(language) && language.contains("zh")) {
            url = serverUrl + "/index_zh.html";
        }
        QRCodeDialog dialog = qrDialogRef != null ? qrDialogRef.get() : null;
        if (dialog == null) {
            dialog = new QRCodeDialog();
            qrDialogRef = new WeakReference<>(dialog);
        }
        // The content is set before the toggle, so a call while the dialog is shown only closes
        // it.
        dialog.setQrContent(url);
        if (dialog.isAdded()) {
            dialog.dismiss();
        } else {
            dialog.show(getSupportFragmentManager(), "qrcode");
        }
    }

    public void openPictureSelector() {
        openPictureSelector(REQUEST_CODE_CHOOSE);
    }

    /** REQUEST_CODE_CHOOSE picks the selection image, 10000 a sticker (see onActivityResult). */
    public void openPictureSelector(int requestCode) {
        PictureSelectionConfig.getInstance().language = LocaleHelper.getLanguage();
        // Picks a single image from the gallery or camera, with no crop or compression; camera
        // shots are saved as .png under getSavePath, and the pick returns to onActivityResult with
        // requestCode.
        PictureSelector.create(this).openGallery(com.luck.picture.lib.config.PictureMimeType.ofImage()).imageEngine(GlideEngine.createGlideEngine()).setPictureUIStyle(com.luck.picture.lib.style.PictureSelectorUIStyle.ofDefaultStyle()).isCamera(true).maxSelectNum(1).minSelectNum(1).imageSpanCount(4).isGif(false).isEnableCrop(false).selectionMode(1).isPreviewImage(true).isSingleDirectReturn(true)
                .isZoomAnim(true).isCompress(false).setCameraImageFormat(".png").isOpenClickSound(false).minimumCompressSize(100).synOrAsy(true).setOutputCameraPath(getSavePath()).forResult(requestCode);

    }

    public final void uploadImage(String name) {
        // "IS_Direct" is read when the call starts. The named file is downloaded into editImage/
        // under a timestamped _2.jpeg name, and on success that local path is passed as both paths
        // to launchPrintActivity; a failure only dismisses the loading overlay.
        boolean declaration = KeyValueStore.getInstance().getBoolean("IS_Direct", true);
        String path = AppPaths.rootDir + "editImage/";
        final String fileNametemp = TimeUtils.getNowString(MApp.timestampFormat) + "_2.jpeg";

        final String uploadName = name;
        final String filePath = path + fileNametemp;
        LoadingManager.getInstance().showLoadingCancelable(EditImageActivity.this, true);
        ApiRequests.downloadWithResume(uploadName, fileNametemp, path, name, new DownloadCallback() {
            @Override
            public void onSuccess(File file, String absolutePath) {
                runOnUiThread(() -> LoadingManager.getInstance().dismiss());
                launchPrintActivity(declaration, filePath, filePath);
            }

            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onFailure(String errorMessage, String value) {
                runOnUiThread(() -> LoadingManager.getInstance().dismiss());
            }
        });

    }

    public final void uploadOrStartService() {

        // A running server with a URL gets the QR dialog at once for target 0; otherwise this only
        // starts the service and its receiver and opens no dialog.
        if (serverReady && !TextUtils.isEmpty(serverUrl)) {
            showQrCodeDialog(0);
        } else {
            startCoreService();
        }
    }

    public final void startCoreService() {
        Intent intent = new Intent(EditImageActivity.this, CoreService.class);
        // API 26 and later use startForegroundService; older versions use startService.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(intent);
        } else {
            startService(intent);
        }

        // 注册广播接收器
        if (null != broadcastReceiver) {
            unregisterReceiver(broadcastReceiver);
            broadcastReceiver = null;
        }
        broadcastReceiver = new MybroadcastReceiver(EditImageActivity.this);
        EditImageActivity.this.registerReceiver(broadcastReceiver, new IntentFilter("lyy"), Context.RECEIVER_NOT_EXPORTED);


        // Asks for the storage permission with request code 1 when it is missing on API 23 or
        // later; onRequestPermissionsResult handles a denial.
        int permitState = ContextCompat.checkSelfPermission(EditImageActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (permitState != PackageManager.PERMISSION_GRANTED) {
                //权限没有打开，则申请权限
                ActivityCompat.requestPermissions(EditImageActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            }
        }

        // Creates the sharing folder that createOutputPath writes into in sharing mode.
        String path = AppPaths.rootDir + "UnboundedSharing/";
        if (!FileUtils.isFileExists(path)) {
            LogUtils.v("目录是否创建成功：" + FileUtils.createOrExistsDir(path));
        }
    }

    public final void stopCoreService() {
        // 服务
        LogUtils.v("stopService");
        Intent stopIntent = new Intent(EditImageActivity.this, CoreService.class);
        stopService(stopIntent);

        // 注销广播
        if (broadcastReceiver != null) {
            unregisterReceiver(broadcastReceiver);
            broadcastReceiver = null;
        }
    }

}
