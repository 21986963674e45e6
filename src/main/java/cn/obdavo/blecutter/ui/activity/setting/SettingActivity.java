/*
 * Settings screen that builds a list of setting entries, handles language switching, and runs an
 * image-code flow that ends in a print screen. loadItems fills the shared items list from theme
 * images and stored flags, then binds it to the RecyclerView through an adapter whose callbacks
 * route back into this activity. initDeviceInfo fills the shared device counters and creates two
 * LiveData channels: one for the update check, which marks the device entry, and one for image
 * URLs, which feeds downloadImage and then openPrintActivity. Picking a language logs out, stores
 * the choice, and restarts MainActivity in a fresh task. Four quick taps on the title or footer
 * add two extra entries.
 */
package cn.obdavo.blecutter.ui.activity.setting;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.util2.DesUtils;
import app.util2.KeyValueStore;
import app.util2.LoadingManager;
import app.util2.LocaleHelper;

import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.R;
import cn.obdavo.blecutter.base.BaseDataBindingActivity;
import cn.obdavo.blecutter.data.bean.AppUpdateBean;
import cn.obdavo.blecutter.data.bean.SetBean;
import cn.obdavo.blecutter.data.bean.SharedDataBean;
import cn.obdavo.blecutter.data.bean.dbBean.AppendBean;
import cn.obdavo.blecutter.data.bean.event.MessageEvent;
import cn.obdavo.blecutter.data.net.ApiRequests;
import cn.obdavo.blecutter.data.net.DownloadCallback;
import cn.obdavo.blecutter.databinding.LayoutActivitySettingBinding;
import cn.obdavo.blecutter.ui.activity.EpsonPrintActivity;
import cn.obdavo.blecutter.ui.activity.LKPrintActivity;
import cn.obdavo.blecutter.ui.activity.MainActivity;
import cn.obdavo.blecutter.ui.adapter.SetItemAdapter;
import cn.obdavo.blecutter.ui.dialog.ImgCodeDialog;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;

import ui.dialog.UserInfoDialog;

import config.AppPaths;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import com.bigkoo.pickerview.view.OptionsPickerView;

import db.AppendBeanCache;

import org.greenrobot.eventbus.ThreadMode;

public class SettingActivity extends BaseDataBindingActivity<LayoutActivitySettingBinding> {

    /**
     * Launches this screen with a plain intent and no extras.
     */
    public static void start(Context context) {
        Intent mIntent = new Intent(context, SettingActivity.class);
        context.startActivity(mIntent);
    }

    /**
     * Backing list for the RecyclerView; it is rebuilt by loadItems and appended to by
     * onSettingsTap, and each entry carries a numeric id that is not in display order.
     */
    public final List<SetBean> items = new ArrayList<>();
    public SetItemAdapter adapter;
    /**
     * Image code returned by the code dialog; it is sent with the image request and later
     * forwarded to whichever print screen opens.
     */
    public String code;
    /**
     * Held weakly, so a dialog that has been released is rebuilt the next time it is needed.
     */
    public WeakReference<ImgCodeDialog> imgCodeDialogRef = null;
    /**
     * Title taps and footer taps go to the same counter, so taps on both views count toward one
     * burst.
     */
    private void onUpdateClick(View view) {
        onSettingsTap();
    }

    private void onFeedbackClick(View view) {
        onSettingsTap();
    }

    public UserInfoDialog loginDialog;
    public OptionsPickerView languagePicker;
    /**
     * Uptimes of the last four taps, oldest first; zeros until four taps have been recorded.
     */
    public long[] clickTimes = new long[4];
    /**
     * Kept so the update observer can put the "NEW" badge on this entry after the list is built.
     */
    public SetBean deviceItem;
    /**
     * Kept so its badge text can show the current language name.
     */
    public SetBean languageItem;

    /**
     * Receives the server's update info; created in initDeviceInfo.
     */
    public MutableLiveData<AppUpdateBean> appUpdateLiveData;
    /**
     * Receives the image URL from the image-code request; an empty URL is ignored by its observer.
     */
    public MutableLiveData<String> downloadPathLiveData;
    /**
     * Receives the user-info upload result; created in loadUserInfo, which must run before
     * showLoginDialog can post to it.
     */
    public MutableLiveData<Map<String, Boolean>> userInfoLiveData;

    public String compNo;
    public List<String> languageNames = new ArrayList<>();

    /**
     * Only options1 is used, and it must follow the order of loadLanguageNames and
     * getLanguageIndex: for example index 3 stores "fr_FR" and applies Locale.FRANCE. For an index
     * outside 0 to 13 nothing is stored, English is applied, and the restart still happens. The
     * logout runs before any locale change.
     */
    private void onLanguageSelected(int options1, int options2, int options3, View v) {
        ApiRequests.logout();
        Locale locale = Locale.ENGLISH;
        switch (options1) {
            case 0:
                KeyValueStore.getInstance().putString("LANGUAGE", "en_US");
                locale = Locale.ENGLISH;
                break;
            case 1:
                KeyValueStore.getInstance().putString("LANGUAGE", "zh_CN");
                locale = Locale.SIMPLIFIED_CHINESE;
                break;
            case 2:
                KeyValueStore.getInstance().putString("LANGUAGE", "zh_TW");
                locale = Locale.TRADITIONAL_CHINESE;
                break;
            case 3:
                KeyValueStore.getInstance().putString("LANGUAGE", "fr_FR");
                locale = Locale.FRANCE;
                break;
            case 4:
                KeyValueStore.getInstance().putString("LANGUAGE", "de_DE");
                locale = Locale.GERMANY;
                break;
            case 5:
                KeyValueStore.getInstance().putString("LANGUAGE", "th_TH");
                locale = new Locale("th", "TH");
                break;
            case 6:
                KeyValueStore.getInstance().putString("LANGUAGE", "es_ES");
                locale = new Locale("es", "ES");
                break;
            case 7:
                KeyValueStore.getInstance().putString("LANGUAGE", "pt_PT");
                locale = new Locale("pt", "PT");
                break;
            case 8:
                KeyValueStore.getInstance().putString("LANGUAGE", "ru_RU");
                locale = new Locale("ru", "RU");
                break;
            case 9:
                KeyValueStore.getInstance().putString("LANGUAGE", "it_IT");
                locale = new Locale("it", "IT");
                break;
            case 10:
                KeyValueStore.getInstance().putString("LANGUAGE", "da_DK");
                locale = new Locale("da", "DK");
                break;
            case 11:
                KeyValueStore.getInstance().putString("LANGUAGE", "ar_EG");
                locale = new Locale("ar", "EG");
                break;
            case 12:
                KeyValueStore.getInstance().putString("LANGUAGE", "pl_PL");
                locale = new Locale("pl", "PL");
                break;
            case 13:
                KeyValueStore.getInstance().putString("LANGUAGE", "iw_IL");
                locale = new Locale("iw", "IL");
                break;
        }
        // The locale is applied to both the application and this activity, so strings loaded after
        // the restart use the new language.
        LocaleHelper.applyLocale(MApp.getInstance(), locale);
        LocaleHelper.applyLocale(this, locale);
        // CLEAR_TASK together with NEW_TASK removes every activity in the task, so MainActivity
        // starts fresh in the new language; the language code, such as "fr", goes in the extra.
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("language", locale.getLanguage());
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void initPage() {
        // Device info is set up before the user-info check, so the update and download LiveData
        // exist before anything else runs on this page.
        initDeviceInfo();
        LogUtils.d("进入【设置】页面");
        if (isUserInfoEnabled()) {
            loadUserInfo();
        }
    }

    /**
     * The direct-print flag is read once, before the download starts, so changing it during the
     * download has no effect on the print screen that opens.
     */
    public final void downloadImage(String url) {
        boolean isDirect = KeyValueStore.getInstance().getBoolean("IS_Direct", Boolean.TRUE);
        String editImagePath = AppPaths.rootDir + "editImage/";
        // The file name is the current timestamp plus "_2.jpeg", saved under the editImage folder
        // in the app root.
        String fileNameNew = TimeUtils.getNowString(MApp.timestampFormat) + "_2.jpeg";
        String filePath = editImagePath + fileNameNew;
        LoadingManager.getInstance().showLoadingCancelable(this, true);
        ApiRequests.downloadWithResume(url, fileNameNew, editImagePath, url, new DownloadCallback() {
            @Override
            public void onSuccess(File file, String url) {
                runOnUiThread(() -> {
                    LoadingManager.getInstance().dismiss();
                });
                // The same path is passed as both the edited and the original image, so both print
                // paths get the downloaded file.
                openPrintActivity(isDirect, filePath, filePath);
            }

            @Override
            public void onFailure(String error, String url) {
                // A failed download only removes the loading dialog; no print screen opens and no
                // message is shown.
                runOnUiThread(() -> LoadingManager.getInstance().dismiss());
            }

            @Override
            public void onProgress(int progress) {
            }
        });
    }

    /**
     * 获取语言名称
     */
    public final String getLanguageName(){
        // Maps the stored language code to its display label; an empty or unknown code falls back
        // to the English label, the same fallback getLanguageIndex uses.
        String name = getString(R.string.en);
        String lang = KeyValueStore.getInstance().getString("LANGUAGE", "");
        if (lang.equals("en_US")){
            name = getString(R.string.en);
        }else if (lang.equals("zh_CN")){
            name = getString(R.string.zhhans);
        }else if (lang.equals("zh_TW")){
            name = getString(R.string.zhhant);
        }else if (lang.equals("fr_FR")){
            name = getString(R.string.fr);
        }else if (lang.equals("de_DE")){
            name = getString(R.string.ge);
        }else if (lang.equals("th_TH")){
            name = getString(R.string.tailand);
        }else if (lang.equals("es_ES")){
            name = getString(R.string.es);
        }else if (lang.equals("pt_PT")){
            name = getString(R.string.pt);
        }else if (lang.equals("ru_RU")){
            name = getString(R.string.ru);
        }else if (lang.equals("it_IT")){
            name = getString(R.string.it);
        }else if (lang.equals("da_DK")){
            name = getString(R.string.da);
        }else if (lang.equals("ar_EG")){
            name = getString(R.string.ar);
        }else if (lang.equals("pl_PL")){
            name = getString(R.string.pl);
        }else if (lang.equals("iw_IL")){
            name = getString(R.string.iw);
        }
        return name;
    }

    /**
     * 获取当前语言
     */
    public final int getLanguageIndex() {
        // Returns the picker position for the stored language code, in the same order as
        // loadLanguageNames; an empty or unknown code gives 0, which is English.
        int language = 0;
        String lang = KeyValueStore.getInstance().getString("LANGUAGE", "");
        if (lang.equals("en_US")) {
            language = 0;
        } else if (lang.equals("zh_CN")) {
            language = 1;
        } else if (lang.equals("zh_TW")) {
            language = 2;
        } else if (lang.equals("fr_FR")) {
            language = 3;
        } else if (lang.equals("de_DE")) {
            language = 4;
        } else if (lang.equals("th_TH")) {
            language = 5;
        } else if (lang.equals("es_ES")) {
            language = 6;
        } else if (lang.equals("pt_PT")) {
            language = 7;
        } else if (lang.equals("ru_RU")) {
            language = 8;
        } else if (lang.equals("it_IT")) {
            language = 9;
        }else if (lang.equals("da_DK")) {
            language = 10;
        }else if (lang.equals("ar_EG")) {
            language = 11;
        }else if (lang.equals("pl_PL")) {
            language = 12;
        }else if (lang.equals("iw_IL")) {
            language = 13;
        }
        return language;
    }

    /**
     * 打开打印页面
     */
    public final void openPrintActivity(boolean isDirect, String filePath, String finalImagePath) {
        // The direct path gives EpsonPrintActivity one file path and a transfer flag. The other
        // path gives LKPrintActivity the image and its original as separate extras. Both get
        // productId "-1" and the current image code.
        if (isDirect) {
            Intent mIntent = new Intent(SettingActivity.this, EpsonPrintActivity.class);
            mIntent.putExtra("filePath", filePath);
            mIntent.putExtra("isTransfer", true);
            mIntent.putExtra("productId", "-1");
            mIntent.putExtra("code", code);
            startActivity(mIntent);
        } else {
            Intent mIntent = new Intent(SettingActivity.this, LKPrintActivity.class);
            mIntent.putExtra("filePath", finalImagePath);
            mIntent.putExtra("origFilePath", filePath);
            mIntent.putExtra("productId", "-1");
            mIntent.putExtra("code", code);
            startActivity(mIntent);
        }
    }

    public final void loadItems() {
        // The list is cleared first, so calling this again, as the speech event does, rebuilds it
        // instead of adding duplicates.
        items.clear();
        Drawable rechargeDrawable = getResources().getDrawable(R.drawable.p_user_recharge);
        Drawable voiceDrawable = getResources().getDrawable(R.drawable.p_recharge_redeem);
        Drawable configDrawable = getResources().getDrawable(R.drawable.p_setting);
        Drawable wifiDrawable = getResources().getDrawable(R.drawable.p_wifi);
        Drawable materialDrawable = getResources().getDrawable(R.drawable.p_material);
        Drawable bluetoothDrawable = getResources().getDrawable(R.drawable.p_bluetooth);
        Drawable languageDrawable = getResources().getDrawable(R.drawable.p_language);
        Drawable upgradeDrawable = getResources().getDrawable(R.drawable.p_upgrade);
        Drawable statsDrawable = getResources().getDrawable(R.drawable.p_statistics);
        Drawable feedbackDrawable = getResources().getDrawable(R.drawable.p_feedback);
        Drawable personDrawable = getResources().getDrawable(R.drawable.p_person);
        Drawable printQueueDrawable = getResources().getDrawable(R.drawable.p_print_queue);
        Drawable authCodeDrawable = getResources().getDrawable(R.drawable.p_device_check);

        // A theme image replaces the bundled icon only when the theme names a file for it. If any
        // load throws, the rest of the theme images are skipped, the icons already replaced stay,
        // and the others keep their defaults. The print-queue and auth-check icons have no theme
        // override.
        try {
            if(MApp.appTheme != null) {
                String imgName;

                String imgPath = AppPaths.themeDir + "img/";
                imgName = MApp.appTheme.getSettRechargeImg();
                if (!TextUtils.isEmpty(imgName)) {
                    rechargeDrawable = ImageUtils.bitmap2Drawable(ImageUtils.getBitmap(imgPath + imgName));
                }
                imgName = MApp.appTheme.getSettSpeechRechargeImg();
                if (!TextUtils.isEmpty(imgName)) {
                    voiceDrawable = ImageUtils.bitmap2Drawable(ImageUtils.getBitmap(imgPath + imgName));
                }
                imgName = MApp.appTheme.getSettConfigImg();
                if (!TextUtils.isEmpty(imgName)) {
                    configDrawable = ImageUtils.bitmap2Drawable(ImageUtils.getBitmap(imgPath + imgName));
                }
                imgName = MApp.appTheme.getSettWifiImg();
                if (!TextUtils.isEmpty(imgName)) {
                    wifiDrawable = ImageUtils.bitmap2Drawable(ImageUtils.getBitmap(imgPath + imgName));
                }
                imgName = MApp.appTheme.getSettMaterialImg();
                if (!TextUtils.isEmpty(imgName)) {
                    materialDrawable = ImageUtils.bitmap2Drawable(ImageUtils.getBitmap(imgPath + imgName));
                }
                imgName = MApp.appTheme.getSettDeviceImg();
                if (!TextUtils.isEmpty(imgName)) {
                    bluetoothDrawable = ImageUtils.bitmap2Drawable(ImageUtils.getBitmap(imgPath + imgName));
                }
                imgName = MApp.appTheme.getSettLangImg();
                if (!TextUtils.isEmpty(imgName)) {
                    languageDrawable = ImageUtils.bitmap2Drawable(ImageUtils.getBitmap(imgPath + imgName));
                }
                imgName = MApp.appTheme.getSettBootImg();
                if (!TextUtils.isEmpty(imgName)) {
                    upgradeDrawable = ImageUtils.bitmap2Drawable(ImageUtils.getBitmap(imgPath + imgName));
                }
                imgName = MApp.appTheme.getSettStatisticsImg();
                if (!TextUtils.isEmpty(imgName)) {
                    statsDrawable = ImageUtils.bitmap2Drawable(ImageUtils.getBitmap(imgPath + imgName));
                }
                imgName = MApp.appTheme.getSettFeedbackImg();
                if (!TextUtils.isEmpty(imgName)) {
                    feedbackDrawable = ImageUtils.bitmap2Drawable(ImageUtils.getBitmap(imgPath + imgName));
                }
                imgName = MApp.appTheme.getSettUserImg();
                if (!TextUtils.isEmpty(imgName)) {
                    personDrawable = ImageUtils.bitmap2Drawable(ImageUtils.getBitmap(imgPath + imgName));
                }
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        items.add(new SetBean(rechargeDrawable, getString(R.string.recharge), 0));

        boolean isSpeech = KeyValueStore.getInstance().getBoolean("IS_speech", Boolean.FALSE);
        int SpeechRecognizeType = KeyValueStore.getInstance().getInt("IS_NET_SPEECH", 0);
        // The speech recharge entry (id 11) appears only when speech is on and the recognition
        // type is 1.
        if (isSpeech && SpeechRecognizeType == 1) {
            items.add(new SetBean(voiceDrawable, getString(R.string.speech_recharge), 11));
        }
        items.add(new SetBean(configDrawable, getString(R.string.setting_title_1), 1));
        items.add(new SetBean(wifiDrawable, getString(R.string.ycl_border), 2));
        // The material entry (id 15) appears only when the stored value is exactly "Y".
        if ("Y".equals(KeyValueStore.getInstance().getString("HighHardnessFilm", ""))) {
            items.add(new SetBean(materialDrawable, getString(R.string.mcgs), 15));
        }
        items.add(deviceItem = new SetBean(bluetoothDrawable, getString(R.string.jqxx), 3));
        items.add(languageItem = new SetBean(languageDrawable, getString(R.string.os_lang), 4));
        // The language entry uses the badge field to show the current language name rather than a
        // "new" marker.
        languageItem.setIsNew(getLanguageName());
        items.add(new SetBean(upgradeDrawable, getString(R.string.os_boot), 5));
        items.add(new SetBean(statsDrawable, getString(R.string.tjxx), 7));
        if (isFeedbackEnabled()) {
            items.add(new SetBean(feedbackDrawable, getString(R.string.tj_yjsk), 8));
        }
        if (isUserInfoEnabled()) {
            items.add(new SetBean(personDrawable, getString(R.string.adt_info), 9));
        }
        String heat_auth_code = KeyValueStore.getInstance().getString("heat_auth_code", "");
        // A non-empty auth code adds both the print-queue entry (id 12) and the auth-check entry
        // (id 13).
        if (!TextUtils.isEmpty(heat_auth_code)) {
            items.add(new SetBean(printQueueDrawable, getString(R.string.print_queue), 12));
            items.add(new SetBean(authCodeDrawable, getString(R.string.device_auth_check), 13));
        }
        getBinding().recyclerView.setItemViewCacheSize(20);    // 预加载
        getBinding().recyclerView.setDrawingCacheEnabled(true);    // 开启缓存
        getBinding().recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);    // 开启缓存质量
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // A new adapter is created on every rebuild; its overrides keep the base behaviour and
        // then hand item actions, the image-code click and the language click to this activity.
        adapter = new SetItemAdapter(){
            @Override
            public void onItemAction() {
                super.onItemAction();
                handleItemAction();
            }

            @Override
            public void onImgCodeClick() {
                super.onImgCodeClick();
                showImgCodeDialog();
            }

            @Override
            public void onLanguageClick() {
                super.onLanguageClick();
                showLanguageDialog();
            }
        };
        getBinding().recyclerView.setAdapter(adapter);
        getBinding().setSettingList(items);
    }

    public final void initDeviceInfo() {
        // Cut type defaults to 1 when nothing is stored.
        int cutType = KeyValueStore.getInstance().getInt("cutType", 1);
        sharedDataBean = sharedDataState.getSharedData().getValue();
        // A new shared bean starts with an empty device number and zero counts, and it is
        // published to the LiveData and bound only when none exists yet. The device number and cut
        // type are then written onto whichever bean is in use.
        if (sharedDataBean == null) {
            sharedDataBean = new SharedDataBean("", 0L, 0L, cutType);
            sharedDataState.getSharedData().setValue(sharedDataBean);
            getBinding().setViewModel(sharedDataState);
        }
        String devNo = KeyValueStore.getInstance().getString("DEVNO", "");
        sharedDataBean.setDevNo(devNo);
        sharedDataBean.setCutType(cutType);
        try {
            String usequtys = KeyValueStore.getInstance().getString("USEQTY", "");
            String balaqtys = KeyValueStore.getInstance().getString("BALAQTY", "");
            // The stored counts are hex strings decrypted with DES. If decryption throws, the raw
            // strings are parsed as they are. If parsing fails, the outer catch leaves the counts
            // unchanged.
            if (!TextUtils.isEmpty(usequtys) && !TextUtils.isEmpty(balaqtys)) {
                try {
                    usequtys = DesUtils.decryptHex(usequtys);
                    balaqtys = DesUtils.decryptHex(balaqtys);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                long useqty = Long.valueOf(usequtys);
                long balaqty = Long.valueOf(balaqtys);
                List<AppendBean> beanCache = AppendBeanCache.queryUnsyncedAppendBeans();
                // Each unsynced append record counts as one use not yet reported: stored use 10
                // and balance 90 with 3 unsynced records become 13 and 87.
                if (beanCache != null && beanCache.size() > 0) {
                    useqty = useqty + beanCache.size();
                    balaqty = balaqty - beanCache.size();
                }
                sharedDataBean.setUseqty(useqty);
                sharedDataBean.setBalaqty(balaqty);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        getBinding().titleTextView.setOnClickListener(this::onUpdateClick);
        getBinding().footerTextView.setOnClickListener(this::onFeedbackClick);

        appUpdateLiveData = new MutableLiveData<>();
        appUpdateLiveData.observe(this, new Observer<AppUpdateBean>() {
            @Override
            public void onChanged(AppUpdateBean appUpdateBeans) {
                if (appUpdateBeans != null) {
                    // Any version code that differs from the installed one, higher or lower, marks
                    // the device entry with "NEW".
                    if (AppUtils.getAppVersionCode() != appUpdateBeans.getAppVersion()) {
                        deviceItem.setIsNew("NEW");
                    }
                }
            }
        });
        // The update check posts its result into appUpdateLiveData, and the observer above reacts
        // to it.
        ApiRequests.checkAppUpdate(context, appUpdateLiveData);

        downloadPathLiveData = new MutableLiveData<>();
        // This observer joins the image-code request to the download: a non-empty URL starts
        // downloadImage.
        downloadPathLiveData.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String url) {
                if (!TextUtils.isEmpty(url)) {
                    downloadImage(url);
                }
            }
        });
    }

    public final void loadUserInfo() {
        userInfoLiveData = new MutableLiveData<>();
        // A successful upload closes the login dialog if one is open; any other result shows a
        // network-error toast and leaves the dialog open.
        userInfoLiveData.observe(this, new Observer<Map<String, Boolean>>() {
            @Override
            public void onChanged(Map<String, Boolean> map) {
                Boolean isDel = map.get("isDel");
                Boolean success = map.get("respons");
                if (success) {
                    if (loginDialog != null) {
                        loginDialog.dismiss();
                    }
                } else {
                    ToastUtils.showLong(getString(R.string.error_network));
                }
            }
        });

        // Stored user info is a JSON object read into a map. A missing email opens the login
        // dialog. An email together with isUp "0" uploads the saved details without showing a
        // dialog.
        String info = KeyValueStore.getInstance().getString("USER_INFO", "");
        LogUtils.d("mt:", info);
        if (!TextUtils.isEmpty(info)) {
            Map<String, String> mMapStr = GsonUtils.fromJson(info, HashMap.class);
            if (mMapStr != null) {
                String email = mMapStr.get("userEmail");
                String name = mMapStr.get("userName");
                String mobile = mMapStr.get("userMobile");
                String isUp = mMapStr.get("isUp");
                if (TextUtils.isEmpty(email)) {
                    showLoginDialog();
                } else {
                    if (isUp.equals("0")) {
                        ApiRequests.updateUserInfo(name, mobile, email, false, userInfoLiveData);
                    }
                }
            }
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    public final void onSettingsTap() {
        MApp.getInstance().snapFloat();
        // Shifts the last four tap times left and appends the current uptime. The entries unlock
        // when the oldest of the four is within 500 ms of now: taps at 1000, 1100, 1250 and 1400
        // ms give 1000 >= 900, so they unlock.
        System.arraycopy(clickTimes, 1, clickTimes, 0, clickTimes.length - 1);
        clickTimes[clickTimes.length - 1] = SystemClock.uptimeMillis();
        if (clickTimes[0] >= (SystemClock.uptimeMillis() - 500L)) {
            // Clearing the history means the next burst needs four fresh taps.
            clickTimes = new long[4];
            ToastUtils.showLong(getString(R.string.debug));
            Drawable debugDrawable = getResources().getDrawable(R.drawable.p_update);
            if (MApp.appTheme != null) {
                String imgPath = AppPaths.themeDir + "img/";
                String imgName = MApp.appTheme.getSettUpdateImg();
                if (!TextUtils.isEmpty(imgName)) {
                    debugDrawable = ImageUtils.bitmap2Drawable(ImageUtils.getBitmap(imgPath + imgName));
                }
            }
            // Adds entries with ids 6 and 10 at the end of the current list; only the first of
            // them can take a theme image.
            items.add(new SetBean(debugDrawable, getString(R.string.xggn), 6));
            items.add(new SetBean(getResources().getDrawable(R.drawable.p_debug), getString(R.string.debug), 10));
            getBinding().setSettingList(items);
            // Disabling both views stops further taps, so the two entries cannot be added a second
            // time through these views.
            getBinding().titleTextView.setEnabled(false);
            getBinding().footerTextView.setEnabled(false);
        }
    }

    /**
     * 初始化用于显示的数据
     */
    public final void loadLanguageNames() {
        // The order here sets the picker positions, and onLanguageSelected and getLanguageIndex
        // depend on it; adding a language means changing all three in the same order.
        languageNames.clear();
        languageNames.add(getString(R.string.en));
        languageNames.add(getString(R.string.zhhans));
        languageNames.add(getString(R.string.zhhant));
        languageNames.add(getString(R.string.fr));
        languageNames.add(getString(R.string.ge));
        languageNames.add(getString(R.string.tailand));
        languageNames.add(getString(R.string.es));
        languageNames.add(getString(R.string.pt));
        languageNames.add(getString(R.string.ru));
        languageNames.add(getString(R.string.it));
        languageNames.add(getString(R.string.da));
        languageNames.add(getString(R.string.ar));
        languageNames.add(getString(R.string.pl));
        languageNames.add(getString(R.string.iw));
    }

    /**
     * Feedback is shown only when the stored flag is exactly "1"; empty or any other value hides
     * it.
     */
    public final boolean isFeedbackEnabled() {
        String show = KeyValueStore.getInstance().getString("feedbackShow", "");
        if ("1".equals(show)) {
            return true;
        }
        return false;
    }

    /**
     * The user-info entry and the user-info check both depend on the stored flag being exactly
     * "1".
     */
    public boolean isUserInfoEnabled() {
        String show = KeyValueStore.getInstance().getString("userInfoShow", "");
        if ("1".equals(show)) {
            return true;
        }
        return false;
    }

    /**
     * One dialog is created and reused; saving sends the entered name, mobile and email to the
     * server, and the result arrives in userInfoLiveData.
     */
    public final void showLoginDialog() {
        if (loginDialog == null) {
            loginDialog = new UserInfoDialog(this) {
                @Override
                public void saveUserInfo(String name, String mobile, String email) {
                    super.saveUserInfo(name, mobile, email);
                    ApiRequests.updateUserInfo(name, mobile, email, false, userInfoLiveData);
                }
            };
        }
        loginDialog.show();
    }

    // 显示图形验证码对话框
    public final void showImgCodeDialog() {
        // A dialog released by the garbage collector is rebuilt along with its listener. The
        // listener stores the code and requests the image, whose URL arrives in
        // downloadPathLiveData.
        ImgCodeDialog dialog = imgCodeDialogRef == null ? null : imgCodeDialogRef.get();
        if (dialog == null) {
            dialog = new ImgCodeDialog();
            imgCodeDialogRef = new WeakReference<>(dialog);
            dialog.setListener(new ImgCodeDialog.ImgCodeListener() {
                @Override
                public void onCodeResult(String s, int flag) {
                    code = s;
                    ApiRequests.getImageA4(code, flag, downloadPathLiveData);
                }
            });
        }
        // Tapping again while the dialog is attached closes it, so the click toggles the dialog.
        if (dialog.isAdded()) {
            dialog.dismiss();
        }else {
            dialog.show(getSupportFragmentManager(), "imgcode");
        }
    }

    public void showLanguageDialog() {
        // The stored language sets the picker's starting position only on the first build, since
        // the picker is reused afterwards.
        int selectedId = getLanguageIndex();
        if (languagePicker == null) {
            // Names are loaded before setPicker, so the picker's rows match the index order used
            // by onLanguageSelected.
            loadLanguageNames();
            languagePicker = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, (int options1, int options2, int options3, View v) -> {
                //返回的分别是三个级别的选中位置
                onLanguageSelected(options1, options2, options3, v);
            })
                    .setSubmitText(getString(R.string.confirm))
                    .setCancelText(getString(R.string.language_cancel))
                    .setTitleText("")
                    .setSubCalSize(18)
                    .setTitleSize(20)
                    .setTitleColor(Color.BLACK)
                    .setSubmitColor(getResources().getColor(R.color.text_color_5))
                    .setCancelColor(getResources().getColor(R.color.text_color_5))
                    .setTitleBgColor(Color.WHITE)
                    .setBgColor(Color.WHITE)
                    .setContentTextSize(18)
                    .setLabels("", "", "")
                    .isCenterLabel(true)
                    .setCyclic(false, false, false)
                    .setSelectOptions(selectedId)
                    .setOutSideCancelable(true)
                    .isDialog(false)
                    .isRestoreItem(true)
                    .build();
            languagePicker.setPicker(languageNames);
        }
        languagePicker.show();
    }

    /**
     * Runs on the main thread, so loadItems can touch the views here.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onBluetoothEvent(MessageEvent info) {
        switch (info.getEvent()) {
            // A speech-recognition change rebuilds the whole list, so the speech recharge entry
            // appears or disappears depending on the stored flags.
            case "SPEECH_RECOGNIZE":
                ((Boolean) info.getData()).booleanValue();
                loadItems();
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The flag is set before super.onCreate, so it is already in place while the base class
        // runs its creation steps.
        fullScreen = true;
        super.onCreate(savedInstanceState);

        compNo = KeyValueStore.getInstance().getString("COMPNO", "");
        LogUtils.d("compNo：" + compNo);

        // The list is built once the base creation has finished.
        loadItems();
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_activity_setting;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing and dropping the login dialog keeps it from staying attached to a destroyed
        // activity.
        if (loginDialog != null) {
            loginDialog.dismiss();
            loginDialog = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
