/*
 * Requests AI-generated images for a prompt, size and style taken from the launching intent, and
 * lets the user pick one to save to the album or send back to EditImageActivity. One
 * CreateImageAdapter feeds two RecyclerViews: a two-column grid for select mode, and a horizontal
 * strip under a large preview for preview mode. The two mode icons switch between them. Results
 * arrive through listLiveData, whose observer selects the first image and previews it.
 * Regenerating reuses the stored parameters and the same LiveData. An ai_image_select event
 * refreshes the preview from the adapter's selected item.
 */
package cn.obdavo.blecutter.imageeditlibrary.editimage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Base64;
import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.R;
import cn.obdavo.blecutter.base.BaseDataBindingActivity;
import cn.obdavo.blecutter.data.bean.event.MessageEvent;
import cn.obdavo.blecutter.data.net.ApiRequests;
import cn.obdavo.blecutter.databinding.LayoutActivitySaveImageBinding;
import cn.obdavo.blecutter.imageeditlibrary.editimage.adapter.CreateImageAdapter;
import cn.obdavo.blecutter.imageeditlibrary.editimage.model.CreateImageBean;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;

import app.util2.BitmapSaver;
import app.util2.DebouncedClickListener;
import app.util2.LoadingManager;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ImageSaveActivity extends BaseDataBindingActivity<LayoutActivitySaveImageBinding> {

    public String token;
    public String prompt;
    public String size;
    public String style;

    /**
     * Each argument travels as an extra of the same name and is read back in loadIntentParams.
     */
    public static void start(Context context, String token, String size, String prompt, String style) {
        Intent intent = new Intent(context, ImageSaveActivity.class);
        intent.putExtra("token", token);
        intent.putExtra("size", size);
        intent.putExtra("prompt", prompt);
        intent.putExtra("style", style);
        context.startActivity(intent);
    }

    /**
     * Shared by rvSelect and rvPreview, so the selected item is the same in both modes.
     */
    public CreateImageAdapter adapter;

    @Override
    public void initViews() {
        // Keeps up to 20 off-screen item views so scrolling does not rebind them.
        getBinding().rvSelect.setItemViewCacheSize(20);
        getBinding().rvSelect.setDrawingCacheEnabled(true);
        getBinding().rvSelect.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        // Select mode shows the images two per row.
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        getBinding().rvSelect.setLayoutManager(manager);
        adapter = new CreateImageAdapter();
        getBinding().rvSelect.setAdapter(adapter);

        getBinding().rvPreview.setItemViewCacheSize(20);
        getBinding().rvPreview.setDrawingCacheEnabled(true);
        getBinding().rvPreview.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        LinearLayoutManager horManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        getBinding().rvPreview.setLayoutManager(horManager);
        getBinding().rvPreview.setAdapter(adapter);

        // initObservers must run before loadIntentParams, which sends the first request with
        // listLiveData and would otherwise pass null.
        initObservers(); // 初始化观察者
        loadIntentParams(); // 获取intent参数
        initListeners();
    }

    public final void loadIntentParams() {
        this.token = getIntent().getStringExtra("token");
        this.size = getIntent().getStringExtra("size");
        this.prompt = getIntent().getStringExtra("prompt");
        this.style = getIntent().getStringExtra("style");
        // The loading dialog opens here and the observer dismisses it whatever the outcome.
        LoadingManager.getInstance().showLoading(context, context.getString(R.string.ai_image_working));
        ApiRequests.generateImage(this.token, this.prompt, this.size, this.style, listLiveData);
    }

    public final void initListeners() {
        getBinding().btnRegenerate.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                LoadingManager.getInstance().showLoading(context, context.getString(R.string.ai_image_working));
                // Uses the same stored parameters and LiveData as the first request, so the
                // observer replaces the list it shows.
                ApiRequests.generateImage(ImageSaveActivity.this.token, prompt, size, style, listLiveData);
            }
        });

        getBinding().btnAddToCanvas.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                CreateImageBean item = adapter.getSelectedItem();
                if (item != null) {
                    // Finishes the activities above EditImageActivity but keeps it, then posts the
                    // selected image's Base64 as ai_image_data.
                    ActivityUtils.finishToActivity(EditImageActivity.class, false);
                    EventBus.getDefault().post(new MessageEvent<>("ai_image_data", item.b64_image));
                }
            }
        });

        getBinding().ivSelectMode.setOnClickListener(new DebouncedClickListener() {
            @SuppressLint("ResourceType")
            @Override
            public void onDebouncedClick(View v) {
                // Highlights the select icon, clears the preview icon, shows the grid and hides
                // the preview layout; notifyDataSetChanged rebinds the items for the new mode.
                getBinding().ivSelectMode.setImageResource(R.drawable.ic_ai_img_arrange_1_white);
                getBinding().ivSelectMode.setBackgroundResource(R.drawable.bg_bt_5);
                getBinding().ivPreviewMode.setImageResource(R.drawable.ic_ai_img_arrange_2);
                getBinding().ivPreviewMode.setBackgroundResource(R.color.transparent);
                getBinding().rvSelect.setVisibility(View.VISIBLE);
                getBinding().layoutPreview.setVisibility(View.GONE);
                adapter.setSelectMode(true);
                adapter.notifyDataSetChanged();
            }
        });

        getBinding().ivPreviewMode.setOnClickListener(new DebouncedClickListener() {
            @SuppressLint("ResourceType")
            @Override
            public void onDebouncedClick(View v) {
                // The reverse of select mode: highlights the preview icon, hides the grid and
                // shows the preview layout with its strip.
                getBinding().ivPreviewMode.setImageResource(R.drawable.ic_ai_img_arrange_2_white);
                getBinding().ivPreviewMode.setBackgroundResource(R.drawable.bg_bt_5);
                getBinding().ivSelectMode.setImageResource(R.drawable.ic_ai_img_arrange_1);
                getBinding().ivSelectMode.setBackgroundResource(R.color.transparent);
                getBinding().rvSelect.setVisibility(View.GONE);
                getBinding().layoutPreview.setVisibility(View.VISIBLE);
                adapter.setSelectMode(false);
                adapter.notifyDataSetChanged();
            }
        });

        getBinding().btnSave.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                CreateImageBean item = adapter.getSelectedItem();
                if (item != null) {
                    // Decoding and saving run on AsyncTask's background executor; a toast appears
                    // only when saveBitmap succeeds.
                    AsyncTask.execute(() -> saveToAlbum(item, v));
                }
            }

            private static void saveToAlbum(CreateImageBean item, View v) {
                byte[] decodedBytes = Base64.decode(item.b64_image, Base64.DEFAULT);
                Bitmap bmp = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
                if (BitmapSaver.saveBitmap(MApp.getInstance(), bmp)) {
                    ToastUtils.showLong(v.getContext().getString(R.string.ai_image_saved));
                }
            }
        });
    }


    /**
     * Null from the request means failure; otherwise it holds the generated images.
     */
    public MutableLiveData<List<CreateImageBean>> listLiveData;

    public final void initObservers() {
        listLiveData = new MutableLiveData<>();
        listLiveData.observe(this, new Observer<List<CreateImageBean>>() {
            @Override
            public void onChanged(List<CreateImageBean> list) {
                if (list != null) {
                    // The first image is marked selected and previewed, so save and add-to-canvas
                    // have a target as soon as results load.
                    list.get(0).setSelect(true);
                    showPreviewImage(list.get(0).b64_image);
                    // The list reaches the views through the data binding variable imageList.
                    getBinding().setImageList(list);
                } else {
                    ToastUtils.showLong(getString(R.string.ai_image_failed));
                }
                LoadingManager.getInstance().dismiss();
            }
        });
    }

    public final void showPreviewImage(String base64Image) {
        byte[] decodedBytes = Base64.decode(base64Image, Base64.DEFAULT);
        Bitmap bmp = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
        getBinding().ivPreview.setImageBitmap(bmp);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_activity_save_image;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvenBus(MessageEvent messageEvent) {
        // Runs on the main thread per ThreadMode.MAIN; any other event key is ignored.
        if (messageEvent.getEvent().equals("ai_image_select")) {
            // Shows whichever item the adapter reports as selected after the tap.
            showPreviewImage(adapter.getSelectedItem().b64_image);
        }
    }
}
