package cn.obdavo.blecutter.WebServer.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.obdavo.blecutter.imageeditlibrary.editimage.EditImageActivity;

/**
 * 接收网页服务（CoreService）的 "lyy" 广播，把服务名、地址和是否运行交给编辑页
 */
public class MybroadcastReceiver extends BroadcastReceiver {
    private final EditImageActivity activity;

    public MybroadcastReceiver(EditImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.updateServerInfo(intent.getStringExtra("name"), intent.getStringExtra("url"),
                intent.getBooleanExtra("alive", false));
    }
}
