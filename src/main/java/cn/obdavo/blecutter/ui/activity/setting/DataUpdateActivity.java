/*
 * Lets the user refresh, download or wipe offline data. The update button asks for confirmation in
 * a CustomDialog; ApiRequests.syncDataUpdate then posts into updateDataLiveData, whose observer
 * shows a progress dialog. The text button downloads a JSON file on a new thread and shows its
 * contents in a download dialog. The clear button, after confirmation, deletes the data directory
 * on an RxJava io thread. Dialogs are held through weak references so that a live instance is
 * reused, and onDestroy dismisses the loading indicator, two of those dialogs and any pending
 * clear.
 */
package cn.obdavo.blecutter.ui.activity.setting;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.R;
import cn.obdavo.blecutter.base.BaseDataBindingActivity;
import cn.obdavo.blecutter.data.bean.DataUpdateBean;
import cn.obdavo.blecutter.data.bean.OffDataTxtBean;
import cn.obdavo.blecutter.data.net.ApiRequests;
import cn.obdavo.blecutter.databinding.LayoutActivityDataUpdateBinding;
import cn.obdavo.blecutter.ui.dialog.CustomDialog;
import cn.obdavo.blecutter.ui.dialog.DataTxtDownloadProgressDialog;
import cn.obdavo.blecutter.ui.dialog.DataUpdateProgressDialog;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.disposables.Disposable;

import io.reactivex.functions.Consumer;

import app.util2.KeyValueStore;
import app.util2.DebouncedClickListener;
import app.util2.LoadingManager;

import config.AppPaths;

import java.lang.ref.WeakReference;

/**
 * 数据更新页面
 */
public class DataUpdateActivity extends BaseDataBindingActivity<LayoutActivityDataUpdateBinding> {


  /** 连续点击的时间戳记录 */
  public long[] mHits = new long[4];
  /**
   * Holds the current clear-data subscription so that a new clear or onDestroy can cancel the
   * previous one.
   */
  public Disposable disposable;
  public MutableLiveData<DataUpdateBean> updateDataLiveData;
  /**
   * Weak references do not keep a dismissed dialog alive; when get() returns null, the code makes
   * a new dialog and stores a fresh reference.
   */
  public WeakReference<CustomDialog> customDialogRef;
  public WeakReference<DataUpdateProgressDialog> progressDialogRef;
  public WeakReference<DataTxtDownloadProgressDialog> txtDownloadDialogRef;


  public static void start(Context context){
    Intent intent = new Intent(context,DataUpdateActivity.class);
    context.startActivity(intent);
  }

  @Override
  public int getLayoutId() {
    return R.layout.layout_activity_data_update;
  }

  @Override
  public void initView() {
    // Must run before bindClickListeners, because the live data is created here and
    // startDataUpdate passes it to the request.
    observeUpdateData();
    bindClickListeners();
  }

  /**
   * 记录最近 4 次点击时间，最早一次距今不超过 500 毫秒时重置记录
   */
  @SuppressLint("UseCompatLoadingForDrawables")
  public final void checkRapidClicks() {
    MApp.getInstance().snapFloat();
    // Shifts the window left by one so mHits holds the last four tap times, oldest first. Example:
    // taps at 1000, 1100, 1200 and 1300 ms leave [1000, 1100, 1200, 1300]; since 1000 >= 1300 -
    // 500, the record is cleared.
    System.arraycopy(mHits, 1, mHits, 0, mHits.length - 1);
    mHits[mHits.length - 1] = SystemClock.uptimeMillis();
    if (mHits[0] >= (SystemClock.uptimeMillis() - 500)) {
      mHits = new long[4];
    }
  }

  private void onRapidTapClick(View v){
    checkRapidClicks();
  }

  public final void startTxtDownload(){
    LoadingManager.getInstance().showLoadingCancelable(DataUpdateActivity.this, true);
    // The download and the file read run on a plain new thread, not the main thread; each UI step
    // inside is posted back with runOnUiThread.
    new Thread(() -> {
      downloadOffLineTxt();
    }).start();
  }

  public final void startDataUpdate(){
    LoadingManager.getInstance().showLoadingCancelable(DataUpdateActivity.this, true);
    ApiRequests.syncDataUpdate(updateDataLiveData);
  }

  public final void observeUpdateData(){
    updateDataLiveData = new MutableLiveData<>();
    updateDataLiveData.observe(DataUpdateActivity.this, new Observer<DataUpdateBean>() {
      @Override
      public void onChanged(DataUpdateBean updateBean) {
        LoadingManager.getInstance().dismiss();
        // A null bean, or one whose four lists are all empty, counts as nothing to update and only
        // shows a toast.
        if (updateBean != null && (updateBean.getProductList().size() > 0
              || updateBean.getThreeList().size() > 0
              || updateBean.getTwoList().size() > 0
              || updateBean.getOneList().size() > 0)) {
          // If the earlier dialog is still referenced, it is dismissed and reused with the new
          // bean; otherwise a new one is made and remembered.
          DataUpdateProgressDialog progressDialog = progressDialogRef != null ? progressDialogRef.get() : null;
          if(progressDialog != null){
            progressDialog.dismiss();
          }else {
            progressDialog = new DataUpdateProgressDialog();
            progressDialogRef = new WeakReference<>(progressDialog);
          }
          progressDialog.setUpdateBean(updateBean);
          // Skips show while the fragment is still attached, since adding an already-added
          // fragment throws.
          if(!progressDialog.isAdded()){
            progressDialog.show(getSupportFragmentManager(),"updateProgress");
          }
        } else {
          ToastUtils.showShort(R.string.msg_no_updatable_data);
        }
      }
    });
  }

  public final void bindClickListeners(){
    getBinding().tapView.setOnClickListener(this::onRapidTapClick);

    getBinding().btnReserved.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View v) {

      }
    });
    getBinding().btnTxtDownload.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        startTxtDownload();
      }
    });
    getBinding().btnDataUpdate.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        // Both confirm buttons share customDialogRef, so update and clear confirmations reuse one
        // dialog, and the listener set last decides what confirm does.
        CustomDialog customDialog = customDialogRef != null ? customDialogRef.get() : null;
        if(customDialog != null){
          customDialog.dismiss();
        }else {
          customDialog = new CustomDialog();
          customDialogRef = new WeakReference<>(customDialog);
        }
        customDialog.setListener(new CustomDialog.DialogListener() {
          @Override
          public void onCancel() {
          }
          @Override
          public void onConfirm() {
            startDataUpdate();
          }
        });
        customDialog.setContent(DataUpdateActivity.this.getString(R.string.text_data_update_check));
        customDialog.show(getSupportFragmentManager(), "customdialog");

      }
    });
    // Unlike the other buttons, this one uses a plain click listener, so rapid taps are not
    // filtered.
    getBinding().btnClearData.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        CustomDialog customDialog = customDialogRef != null ? customDialogRef.get() : null;
        if(customDialog != null){
          customDialog.dismiss();
        }else {
          customDialog = new CustomDialog();
          customDialogRef = new WeakReference<>(customDialog);
        }
        customDialog.setListener(new CustomDialog.DialogListener() {
          @Override
          public void onCancel() {

          }
          @Override
          public void onConfirm() {
            clearLocalData();
          }
        });
        customDialog.setContent(DataUpdateActivity.this.getString(R.string.text_update_fragment_clear_data));
        customDialog.show(getSupportFragmentManager(), "customdialog");
      }
    });
  }


  /**
   * 清空本地数据目录并重置主题版本记录
   */
  public final void clearLocalData() {
    LoadingManager.getInstance().showLoadingCancelable(DataUpdateActivity.this, true);
    // Cancels a clear still in flight so that its result callback cannot fire after this one
    // starts.
    if (disposable != null && !disposable.isDisposed()) {
      disposable.dispose();
    }

    disposable = Observable.create(new ObservableOnSubscribe<Boolean>() {
      @Override
      public void subscribe(ObservableEmitter<Boolean> emitter) {
        // Runs on the io scheduler; emptying "theme_version" resets the stored theme version
        // record together with the files.
        FileUtils.delete(AppPaths.dataDir);
        KeyValueStore.getInstance().putString("theme_version", "");
        emitter.onNext(true);
      }
    })
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(new Consumer<Boolean>() {
              @Override
              public void accept(Boolean ok) {
                LoadingManager.getInstance().dismiss();
                ToastUtils.showShort(R.string.msg_data_delete_ok);
              }
            });
  }


  private void showTxtDownloadDialog(OffDataTxtBean offDataTxtBean){
    DataTxtDownloadProgressDialog txtDialog = txtDownloadDialogRef != null ? txtDownloadDialogRef.get() : null;
    if(txtDialog!=null){
      txtDialog.dismiss();
    }else {
      txtDialog = new DataTxtDownloadProgressDialog();
      txtDownloadDialogRef = new WeakReference<>(txtDialog);
    }
    txtDialog.setTxtBean(offDataTxtBean);
    txtDialog.show(getSupportFragmentManager(),"dataTxtDownload");
  }

  private void downloadOffLineTxt() {
    // Appends the current time right after the query mark, so each request URL differs.
    String txtUrl = ApiRequests.onServer("http://cutter.vendor.example/dl/cutter/offLine/txt/allTxt.txt?") + System.currentTimeMillis();
    String path = AppPaths.downloadDir;
    String name = "dataTxt.txt";
    ApiRequests.downloadFile(txtUrl, path, name);
    // The loading indicator is dismissed before the file is read, whether or not the download
    // produced a file.
    runOnUiThread(DataUpdateActivity::dismissLoading);
    String txtStr = FileIOUtils.readFile2String(path + name);
    OffDataTxtBean offDataTxtBean;
    // An empty or unreadable file, or JSON that parses to null, ends silently without a dialog.
    if(!TextUtils.isEmpty(txtStr)){
      offDataTxtBean = GsonUtils.fromJson(txtStr, new OffDataTxtTypeToken(this).getType());
      if(offDataTxtBean != null){
        // offDataTxtBean is assigned only once, so the lambda can capture it for the UI thread.
        runOnUiThread(()->showTxtDownloadDialog(offDataTxtBean));
      }
    }
  }
  /**
   * Static so that it can be passed as a method reference to runOnUiThread.
   */
  public static void dismissLoading(){
    LoadingManager.getInstance().dismiss();
  }
  @Override
  public void onDestroy() {
    LoadingManager.getInstance().dismiss();
    // dismissAllowingStateLoss is used because the state may already be saved by now, and a plain
    // dismiss would then throw.
    if(customDialogRef != null && customDialogRef.get() != null){
      customDialogRef.get().dismissAllowingStateLoss();
    }
    if(progressDialogRef != null && progressDialogRef.get() != null){
      progressDialogRef.get().dismissAllowingStateLoss();
    }
    // Disposing stops the clear's consumer from running after the activity is gone.
    if (disposable != null && !disposable.isDisposed()) {
      disposable.dispose();
    }
    super.onDestroy();
  }

}
