package cn.obdavo.blecutter.data.viewmodel;

import androidx.lifecycle.MutableLiveData;

import cn.obdavo.blecutter.data.bean.SharedDataBean;

/**
 * 全局共享的激活码数据：每个页面的 SharedDataViewModel 都返回这一个实例，
 * 首页写入的余额/已用次数在切割页、设置页中读到的是同一份
 */
public class SharedDataLiveData extends MutableLiveData<SharedDataBean> {
    private static volatile SharedDataLiveData instance;

    private SharedDataLiveData() {
    }

    public static SharedDataLiveData getInstance() {
        if (instance == null) {
            synchronized (SharedDataLiveData.class) {
                if (instance == null) {
                    instance = new SharedDataLiveData();
                }
            }
        }
        return instance;
    }
}
