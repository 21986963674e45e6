package cn.obdavo.blecutter.data.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import org.greenrobot.eventbus.EventBus;

import cn.obdavo.blecutter.data.bean.SharedDataBean;
import cn.obdavo.blecutter.data.bean.event.MessageEvent;

/**
 * 页面持有的共享数据 ViewModel，数据本身放在全局的 SharedDataLiveData 中
 */
public class SharedDataViewModel extends ViewModel {

    public MutableLiveData<SharedDataBean> getSharedData() {
        return SharedDataLiveData.getInstance();
    }

    /**
     * 顶栏关闭按钮：与返回键一样发出 back 事件
     */
    public void onCloseClick() {
        EventBus.getDefault().post(new MessageEvent<>("back"));
    }
}
