package cn.obdavo.blecutter.WebServer.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import com.blankj.utilcode.util.NetworkUtils;
import com.yanzhenjie.andserver.DispatcherHandler;
import com.yanzhenjie.andserver.framework.config.Multipart;
import com.yanzhenjie.andserver.framework.website.StorageWebsite;

import org.apache.httpcore.impl.bootstrap.HttpServer;
import org.apache.httpcore.impl.bootstrap.ServerBootstrap;

import java.io.File;
import java.util.concurrent.TimeUnit;

import config.AppPaths;

/**
 * 编辑页的局域网网页服务：手机扫码打开后可上传图片（放入编辑页），也可下载编辑页分享的文件。
 * 网页和上传由 SharePages 处理，分享目录 UnboundedSharing/ 中的文件按文件名直接提供。
 * 启动或停止后发出 "lyy" 广播（name、url、alive），由编辑页的 MybroadcastReceiver 接收
 */
public class CoreService extends Service {
    public static final String ACTION = "lyy";
    public static final int PORT = 8080;
    private static final String CHANNEL_ID = "web_server";
    private HttpServer server;
    private boolean starting;
    private boolean destroyed;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        startForegroundNotice();
        synchronized (this) {
            if (server == null && !starting) {
                starting = true;
                new Thread(this::startServer, "web-server").start();
            }
        }
        return START_NOT_STICKY;
    }

    private void startServer() {
        File shareDir = new File(AppPaths.rootDir + "UnboundedSharing/");
        shareDir.mkdirs();
        DispatcherHandler handler = new DispatcherHandler(this);
        handler.setMultipart(Multipart.newBuilder()
                .allFileMaxSize(50 * 1024 * 1024)
                .fileMaxSize(50 * 1024 * 1024)
                .maxInMemorySize(1024 * 1024)
                .uploadTempDir(new File(getCacheDir(), "upload"))
                .build());
        handler.addAdapter(new SharePages(shareDir, new File(AppPaths.cacheDir, "upload")));
        handler.addAdapter(new StorageWebsite(shareDir.getAbsolutePath()));
        HttpServer httpServer = ServerBootstrap.bootstrap()
                .setListenerPort(PORT)
                .setServerInfo("AndServer")
                .registerHandler("*", handler)
                .create();
        try {
            httpServer.start();
            boolean stopped;
            synchronized (this) {
                stopped = destroyed;
                if (!stopped) {
                    server = httpServer;
                }
            }
            if (stopped) {
                httpServer.shutdown(3, TimeUnit.SECONDS);
                return;
            }
            notifyState(true);
        } catch (Exception e) {
            e.printStackTrace();
            notifyState(false);
        } finally {
            synchronized (this) {
                starting = false;
            }
        }
    }

    private void notifyState(boolean alive) {
        Intent intent = new Intent(ACTION);
        intent.setPackage(getPackageName());
        intent.putExtra("name", "CoreService");
        intent.putExtra("url", "http://" + NetworkUtils.getIPAddress(true) + ":" + PORT);
        intent.putExtra("alive", alive);
        sendBroadcast(intent);
    }

    /** startForegroundService 要求服务在几秒内进入前台 */
    private void startForegroundNotice() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        NotificationManager manager = getSystemService(NotificationManager.class);
        manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Web server",
                NotificationManager.IMPORTANCE_LOW));
        Notification notification = new Notification.Builder(this, CHANNEL_ID)
                .setSmallIcon(getApplicationInfo().icon)
                .setContentTitle("Web server")
                .build();
        startForeground(1, notification);
    }

    @Override
    public void onDestroy() {
        HttpServer current;
        synchronized (this) {
            destroyed = true;
            current = server;
            server = null;
        }
        if (current != null) {
            current.shutdown(3, TimeUnit.SECONDS);
            notifyState(false);
        }
        super.onDestroy();
    }
}
