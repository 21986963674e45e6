/*
 * Shows a bottom-aligned list of font entries with two tabs, server entries and files under
 * /system/fonts, and reports the chosen entry to a listener. setRemoteFronts must be called before
 * the view is built, because setupRecyclerView binds remoteFronts and item selection iterates it.
 * It also marks entries whose file already exists in the app files directory. Selecting a server
 * entry clears selection in both lists and starts a background download into that same location,
 * so a later setRemoteFronts recognises it. The confirm button hands over the selected entry,
 * which is null if nothing was tapped.
 */
package cn.obdavo.blecutter.ui.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.R;
import cn.obdavo.blecutter.base.BaseDataBindingDialogFragment;
import cn.obdavo.blecutter.data.bean.FrontsBean;
import cn.obdavo.blecutter.data.net.ApiRequests;
import cn.obdavo.blecutter.databinding.LayoutDialogFrontSelectDownloadBinding;
import cn.obdavo.blecutter.ui.adapter.FrontsAdapter;
import cn.obdavo.blecutter.util.LinearDividerItemDecoration;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.FileUtils;
import com.google.android.material.tabs.TabLayout;

import app.util2.DialogHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FrontSelectAndDownloadDialog extends BaseDataBindingDialogFragment<LayoutDialogFrontSelectDownloadBinding> {

    /**
     * Supplied by setRemoteFronts and shown on tab 0.
     */
    public List<FrontsBean> remoteFronts;
    /**
     * Rebuilt from /system/fonts each time loadSystemFonts runs and shown on tab 1.
     */
    public List<FrontsBean> localFronts = new ArrayList<>();
    /**
     * Last tapped entry, passed to the listener on confirm; null until a tap.
     */
    public FrontsBean selectedFront;
    public OnFrontSelectedListener listener;

    @Override
    public int getLayoutResId() {
        return R.layout.layout_dialog_front_select_download;
    }

    private void confirmSelection(View view) {
        if(listener != null){
            listener.onFrontSelected(selectedFront);
        }
        dismiss();
    }

    @Override
    public void initView() {
        getDialog().setCanceledOnTouchOutside(false);
        getBinding().setAppTheme(MApp.appTheme);

        setupRecyclerView();
        loadSystemFonts();
        getBinding().confirmBtn.setOnClickListener(view -> confirmSelection(view));

        getBinding().tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tabs are matched by identity against positions 0 and 1; any other tab leaves the
                // list unchanged.
                if(tab == getBinding().tab.getTabAt(0)){
                    getBinding().setFrontList(remoteFronts);
                }else if(tab == getBinding().tab.getTabAt(1)){
                    getBinding().setFrontList(localFronts);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    public final void setupRecyclerView(){
        getBinding().rvFronts.setItemViewCacheSize(20);
        getBinding().rvFronts.setDrawingCacheEnabled(true);
        getBinding().rvFronts.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        //create layout_manager
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        getBinding().rvFronts.setLayoutManager(layoutManager);
        LinearDividerItemDecoration linearDividerItemDecoration = new LinearDividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL);
        // Draws a one-pixel black divider between rows.
        linearDividerItemDecoration.setDivider(ColorUtils.string2Int("#000000"),1);
        getBinding().rvFronts.addItemDecoration(linearDividerItemDecoration);

        getBinding().rvFronts.setAdapter(new FrontsAdapter(){

            @Override
            public void onItemSelected(FrontsBean data) {
                super.onItemSelected(data);
                // Selection is single across both tabs: every entry in both lists is cleared
                // before the tapped one is marked, then a download starts if needed.
                for(int i=0;i<remoteFronts.size();i++){
                    remoteFronts.get(i).setSelect(false);
                }
                for(int i=0;i<localFronts.size();i++){
                    localFronts.get(i).setSelect(false);
                }
                data.setSelect(true);
                selectedFront = data;
                downloadFront(data);
            }
        });
        getBinding().setFrontList(remoteFronts);
    }

    public final void loadSystemFonts(){
        // Cleared first so that calling this again does not add duplicates.
        localFronts.clear();

        File f= new File("/system/fonts/");
        // If the directory is missing or cannot be listed, the local list stays empty; otherwise
        // each file name becomes an entry built with its listing index i and its full
        // /system/fonts path.
        if(f.exists()){
            String[] files = f.list();
            if(files != null) {
                for(int i=0;i<files.length;i++) {
                    String filename = files[i];
                    FrontsBean bean = new FrontsBean("", filename, "", i, "/system/fonts/" + filename,true);
                    localFronts.add(bean);
                }
            }
        }
    }

    //服务器字体选中时下载到 files 目录（setRemoteFronts 按文件名认出已下载的字体）
    public final void downloadFront(FrontsBean front){
        // Skips entries already on disk or with a download in progress; the downloading flag is
        // set before the worker starts, so a quick second tap returns here.
        if(front.isDownload() || front.isDownloading()){
            return;
        }
        front.setDownloading(true);
        File file = fontFile(front);
        new Thread(() -> {
            // On failure only the downloading flag is cleared, so the next tap on the same entry
            // retries.
            if(ApiRequests.downloadFile(front.getDl(), file.getParent(), file.getName())){
                front.setDlPath(file.getPath());
                front.setDownload(true);
            }
            front.setDownloading(false);
        }).start();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Full width and content height, placed at the bottom of the screen; this is done in
        // onStart, when the dialog window exists.
        DialogHelper.setWindowSize(getDialog(), WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, 0.4f);
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
    }

    public void setListener(OnFrontSelectedListener listener) {
        this.listener = listener;
    }

    public void setRemoteFronts(List<FrontsBean> remoteFronts) {
        this.remoteFronts = remoteFronts;

        //检查已下载的字体列表
        for(int i=0;i<remoteFronts.size();i++){
            FrontsBean front = remoteFronts.get(i);
            File file = fontFile(front);
            //is downloaded
            if(file.exists()){
                front.setDlPath(file.getPath());
                front.setDownload(true);
            }
        }
    }

    //字体文件：files 目录下，以下载地址的文件名保存
    private static File fontFile(FrontsBean front){
        // Both the download and the existence check use this path, so they stay in step.
        return new File(MApp.getInstance().getFilesDir().getPath(), FileUtils.getFileName(front.getDl()));
    }

    public interface OnFrontSelectedListener{
        void onFrontSelected(FrontsBean selectedFront);
    }
}
