package cn.obdavo.blecutter.ui;

import android.os.Bundle;

import androidx.annotation.Nullable;

import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.R;
import cn.obdavo.blecutter.base.BaseDataBindingActivity;
import cn.obdavo.blecutter.data.bean.AppThemeBean;
import cn.obdavo.blecutter.databinding.LayoutActivityStartBinding;
import cn.obdavo.blecutter.ui.activity.InitActivity;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.GsonUtils;

import config.AppPaths;

/**
 * 启动页：读取已下载的主题（主题包解压后的 theme.json），然后进入 InitActivity
 */
public class StartActivity extends BaseDataBindingActivity<LayoutActivityStartBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.layout_activity_start;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        MApp.appTheme = loadTheme();
        super.onCreate(savedInstanceState);
        getBinding().setAppTheme(MApp.appTheme);
        getBinding().versionText.setText(AppUtils.getAppVersionName());
        InitActivity.start(this);
        finish();
    }

    // 没有主题包或读取失败时使用默认主题
    private static AppThemeBean loadTheme() {
        String json = FileIOUtils.readFile2String(AppPaths.themeDir + "theme.json");
        AppThemeBean theme = null;
        if (json != null) {
            try {
                theme = GsonUtils.fromJson(json, AppThemeBean.class);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
        return theme != null ? theme : new AppThemeBean();
    }
}
