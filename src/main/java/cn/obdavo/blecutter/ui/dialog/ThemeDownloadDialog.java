/*
 * Fetches the current theme description and compares its id/version with the one last installed.
 * When they differ, it downloads the theme archive on a background thread and unzips it into the
 * theme directory. initView starts the request through the observed LiveData, checkAndDownload
 * decides whether to fetch, and downloadTheme does the file work. downloadTheme then hands the
 * result to ThemeUnzipCallback, which records the new version and restarts the app. The
 * "theme_version" key in KeyValueStore is the shared state that stops the same theme being fetched
 * twice.
 */
package cn.obdavo.blecutter.ui.dialog;

import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import cn.obdavo.blecutter.R;
import cn.obdavo.blecutter.base.BaseDataBindingDialogFragment;
import cn.obdavo.blecutter.data.bean.ThemeBean;
import cn.obdavo.blecutter.data.net.ApiRequests;
import cn.obdavo.blecutter.databinding.LayoutDialogThemeDownloadBinding;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;

import app.util2.KeyValueStore;
import app.util2.ZipUtil;

import config.AppPaths;

public class ThemeDownloadDialog extends BaseDataBindingDialogFragment<LayoutDialogThemeDownloadBinding>{

  public MutableLiveData<ThemeBean> themeLiveData=new MutableLiveData<>();


  @Override
  public int getLayoutId() {
    return R.layout.layout_dialog_theme_download;
  }

  @Override
  public void initView() {
      // The observer is registered before the request so the result posted into themeLiveData is
      // delivered. A null result means there is no theme data and closes the dialog.
      themeLiveData.observe(this, (Observer<ThemeBean>) result -> {
        if(result!=null){
              checkAndDownload(result);
        }else{
          ToastUtils.showLong("无主题数据！");
          dismiss();
        }
      });
      ApiRequests.getTheme(themeLiveData);
  }

  public final void checkAndDownload(ThemeBean themeBean){
    if(!TextUtils.isEmpty(themeBean.themeUrl)){
      String check_theme_version= KeyValueStore.getInstance().getString("theme_version","");
      // The key format is themeId + "/" + themeVersion, so id 7 and version 3 give "7/3". A match
      // with the stored value dismisses the dialog without downloading.
      String theme_version=themeBean.themeId+"/"+themeBean.themeVersion;
      if(!check_theme_version.equals(theme_version)){
        // Network and unzip work run off the main thread.
        AsyncTask.execute(()->{
          downloadTheme(themeBean,theme_version);
        });
      }else dismiss();
    }else{
      ToastUtils.showShort(R.string.tip_download_url_dec_fail);
      dismiss();
    }

  }

  private void downloadTheme(ThemeBean themeBean,String theme_version){
    String theme_path= AppPaths.themeDir;
    FileUtils.createOrExistsDir(theme_path);
    if(ApiRequests.downloadFile(themeBean.themeUrl,theme_path,"theme.zip")){
      // The archive path is built by plain concatenation, so themeDir is expected to end with a
      // separator. Unzip extracts into that same directory.
      ZipUtil.unzip(theme_path, theme_path+"theme.zip", new ThemeUnzipCallback(this, theme_version));
    }else ToastUtils.showLong(R.string.tip_theme_download_failed);
  }

  @Override
  public void dismiss() {
    super.dismiss();
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

}
