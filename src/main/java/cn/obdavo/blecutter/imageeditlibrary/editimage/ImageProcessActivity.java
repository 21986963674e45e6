/*
 * Lets the user pick one image from the gallery or camera, Base64-encodes it and sends it with a
 * region code to ApiRequests.cartoonizeImage, then shows the Base64 image that comes back. Results
 * arrive through resultLiveData. Its observer, set up in initObservers before any request can be
 * sent, does one of two things. On success it displays the image and shows the result controls. On
 * null it brings back the upload button and moves to the next region for the retry. A shown result
 * can be saved to the album on a background thread, or posted over EventBus as ai_image_data after
 * returning to EditImageActivity.
 */
package cn.obdavo.blecutter.imageeditlibrary.editimage;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.R;
import cn.obdavo.blecutter.base.BaseDataBindingActivity;
import cn.obdavo.blecutter.data.bean.event.MessageEvent;
import cn.obdavo.blecutter.data.net.ApiRequests;
import cn.obdavo.blecutter.databinding.LayoutActivityProcessImageBinding;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import app.util2.BitmapSaver;
import app.util2.DebouncedClickListener;
import app.util2.LoadingManager;
import app.util2.LocaleHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import com.luck.picture.lib.style.PictureSelectorUIStyle;

import com.luck.picture.lib.tools.MediaUtils;

import com.luck.picture.lib.entity.MediaExtraInfo;

import org.greenrobot.eventbus.EventBus;

import engine.GlideEngine;

import com.luck.picture.lib.PictureSelector;

import com.luck.picture.lib.config.PictureMimeType;

import image.ImageLoader;

public class ImageProcessActivity extends BaseDataBindingActivity<LayoutActivityProcessImageBinding> {
    /**
     * Receives the Base64 result, or null on failure, from ApiRequests.cartoonizeImage; it is
     * created in initObservers, so it stays null until initViews has run.
     */
    public MutableLiveData<String> resultLiveData;
    /**
     * Base64 of the last picked file, set in onActivityResult; null when encoding failed, in which
     * case the upload button does nothing.
     */
    public String imageBase64;
    /**
     * Read from the "token" extra by readIntentToken.
     */
    public String token;

    /**
     * Passes the token as the "token" extra, which readIntentToken reads back after launch.
     */
    public static void start(Context context, String token) {
        Intent intent = new Intent(context, ImageProcessActivity.class);
        intent.putExtra("token", token);
        context.startActivity(intent);
    }

    @Override
    public void initViews() {
        // Observers come first because resultLiveData must exist before any request is handed it.
        initObservers(); // 初始化观察者
        readIntentToken(); // 获取intent参数
        initListeners();
    }

    /**
     * Returns the PictureSelector/image/ folder under external storage, creating it with mkdirs if
     * needed; pickImage uses it as the camera output path, and the mkdirs result is not checked.
     */
    public String getImageDirectory() {
        String dir = Environment.getExternalStorageDirectory().getAbsolutePath()
                + "/PictureSelector/image/";
        new File(dir).mkdirs();
        return dir;
    }

    /**
     * Reads the file into a buffer sized by available() and encodes it with Base64.DEFAULT, which
     * adds line breaks; any IOException, such as a missing file, returns null.
     */
    public String encodeFileToBase64(String filePath) {
        String base64Image;
        try (InputStream is = new FileInputStream(new File(filePath))) {
            byte[] buffer = new byte[is.available()];
            is.read(buffer);
            base64Image = Base64.encodeToString(buffer, Base64.DEFAULT);
        } catch (IOException e) {
            e.printStackTrace();
            base64Image = null;
        }
        return base64Image;
    }

    public final void readIntentToken() {
        this.token = getIntent().getStringExtra("token");
    }

    /**
     * Base64 of the last successful result; null until the first success and not cleared on later
     * failures, so save and add-to-canvas still act on it.
     */
    public String resultImage;
    /**
     * Regions tried in turn; the observer moves regionIndex forward after each failed request.
     */
    public String[] regions = {"ap-guangzhou", "ap-beijing", "ap-shanghai", "ap-chengdu", "ap-nanjing"};
    /**
     * Index into regions for the current region; 0 matches the value region starts with.
     */
    public int regionIndex = 0;
    public final void initListeners() {
        // 点选图片+++
        getBinding().ivSelectImage.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                pickImage();
            }
        });

        // 点击上传
        getBinding().btnUpload.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                if (!TextUtils.isEmpty(imageBase64)) {
                    // Hiding the button blocks a second upload while one is pending; the observer
                    // shows it again only on failure.
                    getBinding().btnUpload.setVisibility(View.GONE);
                    LoadingManager.getInstance().showLoading(context, context.getString(R.string.ai_image_working));
                    // Sends the current region, which may have been moved forward by earlier
                    // failures.
                    ApiRequests.cartoonizeImage(imageBase64, region, resultLiveData);
                }
            }
        });

        // 点击添加该图到画布
        getBinding().btnAddToCanvas.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                if (resultImage != null) {
                    // Finishes the activities above EditImageActivity but keeps that one, then
                    // posts the result under ai_image_data for its subscriber.
                    ActivityUtils.finishToActivity(EditImageActivity.class, false);
                    EventBus.getDefault().post(new MessageEvent<>("ai_image_data", resultImage));
                }
            }
        });

        // 保存到相册
        getBinding().btnSave.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                if (resultImage != null) {
                    // Decoding and saving run on AsyncTask's background executor, off the main
                    // thread.
                    AsyncTask.execute(() -> saveToAlbum(v));
                }
            }

            private void saveToAlbum(View v) {
                byte[] decodedBytes = Base64.decode(resultImage, Base64.DEFAULT);
                Bitmap bmp = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
                // A toast appears only when saveBitmap reports success; a failed save shows
                // nothing.
                if (BitmapSaver.saveBitmap(MApp.getInstance(), bmp)) {
                    ToastUtils.showLong(v.getContext().getString(R.string.ai_image_saved));
                }
            }
        });
    }


    public final void initObservers() {
        resultLiveData = new MutableLiveData<>();
        resultLiveData.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // A null value is the failure signal from the request.
                if (s != null) {
                    resultImage = s;
                    showImage(resultImage);
                    getBinding().layoutResult.setVisibility(View.VISIBLE);
                    getBinding().btnAddToCanvas.setVisibility(View.VISIBLE);
                } else {
                    ToastUtils.showLong(getString(R.string.ai_image_failed));
                    getBinding().layoutResult.setVisibility(View.INVISIBLE);
                    getBinding().btnAddToCanvas.setVisibility(View.GONE);
                    getBinding().btnUpload.setVisibility(View.VISIBLE);
                    // 失败后切换到下一个地域
                    regionIndex++;
                    // Wraps past the end: from index 4 the increment gives 5, and subtracting the
                    // five regions gives 0, ap-guangzhou.
                    if (regionIndex > regions.length - 1) {
                        regionIndex -= regions.length;
                    }
                    region = regions[regionIndex];
                }
                // Runs on both outcomes, closing the loading dialog opened when the request was
                // sent.
                LoadingManager.getInstance().dismiss();
            }
        });
    }

    /**
     * Decodes the Base64 string into a Bitmap for ivResult; bytes BitmapFactory cannot decode give
     * a null Bitmap.
     */
    public final void showImage(String base64Image) {
        byte[] decodedBytes = Base64.decode(base64Image, Base64.DEFAULT);
        Bitmap bmp = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
        getBinding().ivResult.setImageBitmap(bmp);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_activity_process_image;
    }

    /**
     * Region sent with each cartoonize request; only the failure branch of the observer changes
     * it.
     */
    public String region = "ap-guangzhou";

    public void pickImage() {
        // Sets the picker's language on the shared config before the picker opens.
        PictureSelectionConfig.getInstance().language = LocaleHelper.getLanguage();
        // Opens a single-image picker with the camera allowed and no GIF, crop or compression.
        // Camera shots are saved as .png in getImageDirectory, and the choice returns through
        // onActivityResult with request code 188.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .setPictureUIStyle(PictureSelectorUIStyle.ofDefaultStyle())
                .isCamera(true)
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)
                .isGif(false)
                .isEnableCrop(false)
                .selectionMode(1)
                .isPreviewImage(true)
                .isSingleDirectReturn(true)
                .isZoomAnim(true)
                .isCompress(false)
                .setCameraImageFormat(".png")
                .isOpenClickSound(false)
                .minimumCompressSize(100)
                .synOrAsy(true)
                .setOutputCameraPath(getImageDirectory())
                .forResult(188);
    }

    @Override
    @CallSuper
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 188 matches the request code pickImage passes to forResult.
        if (resultCode == RESULT_OK && requestCode == 188) {
            if (PictureSelector.obtainMultipleResult(data).get(0) != null) {
                LocalMedia localMedia = PictureSelector.obtainMultipleResult(data).get(0);
                // For an image where getWidth() or getHeight() is 0, the size is measured from getPath() with
                // MediaUtils and written back through setWidth and setHeight.
                if ((localMedia.getWidth() == 0 || localMedia.getHeight() == 0) && PictureMimeType.isHasImage(localMedia.getMimeType())) {
                    MediaExtraInfo mediaExtraInfo = MediaUtils.getImageSize(localMedia.getPath());
                    localMedia.setWidth(mediaExtraInfo.getWidth());
                    localMedia.setHeight(mediaExtraInfo.getHeight());
                }
                if (PictureMimeType.isHasImage(localMedia.getMimeType())) {
                    localMedia.getWidth();
                    localMedia.getWidth();
                    long size = localMedia.getSize();
                    String picPath = localMedia.getRealPath();

                    // 30 * 1024 = 30720 bytes; a file of that size or smaller only gets a warning
                    // toast and is still encoded and sent.
                    int minSize = 1024 * 30;
                    if (minSize >= size) {
                        ToastUtils.showLong("选择的图片文件过小");
                    }

                    ImageLoader.load(this, picPath, getBinding().ivSelectImage);
                    // Picking an image sends it at once, as the upload button would, but leaves
                    // the upload button visible.
                    imageBase64 = encodeFileToBase64(picPath);
                    if (!TextUtils.isEmpty(imageBase64)) {
                        LoadingManager.getInstance().showLoading(context, context.getString(R.string.ai_image_working));
                        ApiRequests.cartoonizeImage(imageBase64, region, resultLiveData);
                    }
                }
            }
        }
    }
}
