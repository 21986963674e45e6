/*
 * Shows one NoticesBean, in Chinese or English according to the saved language setting, with a
 * close button.
 */
package cn.obdavo.blecutter.ui.dialog;

import android.view.View;

import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.R;
import cn.obdavo.blecutter.base.BaseDataBindingDialogFragment;
import cn.obdavo.blecutter.data.bean.NoticesBean;
import cn.obdavo.blecutter.databinding.LayoutDialogNoticeBinding;

import app.util2.LanguageUtils;

public class NoticeDialog extends BaseDataBindingDialogFragment<LayoutDialogNoticeBinding> {


    public NoticesBean notice;
    /**
     * Read once when the dialog object is created, so a language change made afterwards is not
     * seen by this instance.
     */
    public String language = LanguageUtils.getSavedLanguage();


    private void onCloseClicked(View v) {
        dismiss();
    }


    @Override
    public int getLayoutId() {
        return R.layout.layout_dialog_notice;
    }

    @Override
    public void initView() {
        getBinding().setAppTheme(MApp.appTheme);
        if(notice != null){
            // Only exactly "zh_CN" selects the Cn fields; every other value shows the English
            // ones. With no notice set, the texts keep the layout defaults.
            if(language.equals("zh_CN")){
                getBinding().nameText.setText(notice.getNameCn());
                getBinding().contentText.setText(notice.getContentCn());
            }else{
                getBinding().nameText.setText(notice.getNameEn());
                getBinding().contentText.setText(notice.getContentEn());
            }
        }

        getBinding().closeButton.setOnClickListener(this::onCloseClicked);
    }
    /**
     * Must be called before the view is built, because initView reads the notice only once.
     */
    public void setNotice(NoticesBean bean){
        notice =bean;
    }


}
