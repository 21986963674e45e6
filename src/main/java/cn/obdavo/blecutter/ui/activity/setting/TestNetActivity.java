/*
 * Runs four network checks from buttons on one screen: a timed file download, a timed upload of 10
 * MiB of zero bytes, a latency query and a shell ping of a typed address. Download, upload and
 * ping run off the main thread through AsyncTask.execute. They post results back with
 * runOnUiThread, because views may only be changed on the main thread. Download and upload open a
 * loading dialog first, and every outcome (success, error or missing stream) reaches a show method
 * that dismisses it. The latency check instead waits for a value on the latency LiveData, whose
 * observer dismisses the dialog.
 */
package cn.obdavo.blecutter.ui.activity.setting;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.R;
import cn.obdavo.blecutter.base.BaseDataBindingActivity;
import cn.obdavo.blecutter.data.net.ApiRequests;
import cn.obdavo.blecutter.databinding.LayoutActivityTestNetBinding;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.TimeUtils;

import app.util2.DebouncedClickListener;
import app.util2.LoadingManager;

import config.AppPaths;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.StringTokenizer;

public class TestNetActivity extends BaseDataBindingActivity<LayoutActivityTestNetBinding> {

    /**
     * Both endpoints pass through ApiRequests.onServer before use. Upload posts to the first;
     * download fetches the second and saves it under the name after its last slash.
     */
    public final String uploadUrl = ApiRequests.onServer("http://speedtest.example/v1/api/ver01/testUpload");
    public final String apkUrl = ApiRequests.onServer("http://downloads.example/app/SampleApp/SampleApp_latest_released.apk");
    /**
     * Created in initView before any button can fire. startNetworkTest hands it to
     * ApiRequests.measureNetworkDelay, and the observer shows each value with an ms suffix, e.g.
     * 42 as 42ms.
     */
    public MutableLiveData<Long> latency;
    /**
     * Used as both the connect and the read timeout of the upload; 30000 ms is 30 seconds.
     */
    public final int timeoutMillis = 30000;
    /**
     * 1024 * 1024 = 1048576 bytes. It is the chunked streaming size and also the size of the
     * buffer startUpload writes ten times, so one upload sends 10 MiB.
     */
    public final int chunkSize = 1024 * 1024;

    @Override
    public int getLayoutId() {
        return R.layout.layout_activity_test_net;
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, TestNetActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        latency = new MutableLiveData<>();
        // The observer is bound to this activity and is removed when it is destroyed. It closes
        // the loading dialog that startNetworkTest opens.
        latency.observe(this, new Observer<Long>() {
            @Override
            public void onChanged(Long aLong) {
                LoadingManager.getInstance().dismiss();

                getBinding().tvDelay.setText(aLong.toString() + "ms");
            }
        });

        // Clears the previous speed before starting, so a stale value is not shown while the new
        // run is in progress.
        getBinding().btnDownload.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                getBinding().tvDownloadSpeed.setText("");
                LoadingManager.getInstance().showLoadingCancelable(TestNetActivity.this, false);
                // AsyncTask.execute queues the runnable on AsyncTask's default executor, which is
                // serial by default, so download, upload and ping runs wait for one another.
                AsyncTask.execute(this::download);
            }

            private void download() {
                startDownload(apkUrl);
            }
        });

        getBinding().btnUpload.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                getBinding().tvUploadSpeed.setText("");
                LoadingManager.getInstance().showLoadingCancelable(TestNetActivity.this, false);
                AsyncTask.execute(this::upload);
            }

            private void upload() {
                startUpload(uploadUrl);
            }
        });

        // Runs on the main thread. Only the WiFi read and the LiveData hand-off happen here; the
        // delay itself arrives later through the latency observer.
        getBinding().btnTestDelay.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                getBinding().tvDelay.setText("");
                startNetworkTest();
            }
        });

        getBinding().btnPing.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // The address is read on the main thread before the hand-off, since views must not
                // be touched from the background task.
                final String ip = getBinding().etPingIp.getText().toString();
                getBinding().tvPingResult.setText("");
                AsyncTask.execute(() -> runPing(ip));
            }

            private void runPing(String pingIP) {
                // -c 10 sends ten echo requests, -s 1024 sets a 1024-byte payload, and -- ends the
                // options so the typed text is taken as the target even if it starts with a dash.
                runCommand(new String[]{"ping", "-c", "10", "-s", "1024", "--", pingIP});
            }
        });
    }

    /**
     * 执行命令，逐行显示输出
     */
    public String execShellCommand(String commands) {
        // Splits only on whitespace and does not treat quotes specially, so "echo 'a b'" becomes
        // the three tokens echo, 'a and b'.
        StringTokenizer st = new StringTokenizer(commands);
        String[] cmdarray = new String[st.countTokens()];
        for (int i = 0; st.hasMoreTokens(); i++) {
            cmdarray[i] = st.nextToken();
        }
        return runCommand(cmdarray);
    }

    /**
     * Blocks the calling thread until the process's output ends, so it must not run on the main
     * thread. Returns all output lines, each followed by a newline, or whatever was read before an
     * exception.
     */
    private String runCommand(String[] cmdarray) {
        DataOutputStream dos = null;
        DataInputStream dis = null;
        String line;
        String result = "";
        try {
            Process proses = Runtime.getRuntime().exec(cmdarray);
            dos = new DataOutputStream(proses.getOutputStream());
            dis = new DataInputStream(proses.getInputStream());

            // Writing exit and flushing gives the process input to end on before its output is
            // read.
            dos.writeBytes("exit\n");
            dos.flush();
            while ((line = dis.readLine()) != null) {
                LogUtils.d("result", line);
                result += line;
                result += "\n";
                // Copied into an effectively final local so the lambda can capture it. Each posted
                // update carries the full text so far, so the view shows every line, not only the
                // latest.
                String finalResult = result;
                runOnUiThread(() -> appendPingOutput(finalResult));
            }
            // Reached once the output stream ends; waits for the process to exit before the
            // streams are closed.
            proses.waitFor();
        } catch (Exception e) {
            // Any failure, including exec not finding the program, is only logged, and the method
            // still returns the text collected so far.
            e.printStackTrace();
        } finally {
            if (dos != null) {
                try {
                    dos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (dis != null) {
                try {
                    dis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    private void appendPingOutput(String text) {
        getBinding().tvPingResult.setText(text);
    }

    /**
     * Reads the current connection through the application context's WifiManager. A null BSSID is
     * taken as no connection and leaves only the timestamp line. When connected the line reads
     * like: time SSID 信号强度：-55 链接速度：72Mbps 连接状态：COMPLETED.
     */
    public final void showWifiInfo() {
        long now = System.currentTimeMillis();
        String sDateTime = TimeUtils.millis2String(now);
        String sDate = TimeUtils.millis2String(now, "yyyy-MM-dd");

        WifiManager wm = (WifiManager) MApp.getInstance().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        StringBuffer buffer = new StringBuffer();
        buffer.append(sDateTime);
        buffer.append(" ");

        WifiInfo info = wm.getConnectionInfo();
        if (info.getBSSID() != null) {
            int rssi = info.getRssi();
            int speed = info.getLinkSpeed();
            String ssid = info.getSSID();
            SupplicantState status = info.getSupplicantState();
            String linkStatus = status.name();

            buffer.append(ssid);
            buffer.append(" ");

            buffer.append("信号强度：");
            buffer.append(rssi);
            buffer.append(" ");

            buffer.append("链接速度：");
            buffer.append(speed + "Mbps");
            buffer.append(" ");

            buffer.append("连接状态：");
            buffer.append(linkStatus);
        }
        buffer.append("\n");

        getBinding().tvWifiInfo.setText(buffer.toString());
    }

    /**
     * Shows the checking dialog, writes the WiFi details, then starts the delay request. The
     * dialog stays up until a value reaches latency.
     */
    public final void startNetworkTest() {
        String loadingText = getResources().getString(R.string.diaphragm_checking);
        LoadingManager.getInstance().showLoading(TestNetActivity.this, loadingText);
        showWifiInfo();
        ApiRequests.measureNetworkDelay(latency);
    }

    /**
     * Blocking download that runs on the background thread. The timer starts before connecting, so
     * the measured speed includes connection set-up and file writes.
     */
    public final void startDownload(String url) {
        try {
            // Files are stored under AppPaths.rootDir/test, and the directory is created on first
            // use.
            File virtualRoot = new File(AppPaths.rootDir, "/test");
            if (!virtualRoot.exists()) {
                virtualRoot.mkdirs();
            }
            String savePath = virtualRoot.getAbsolutePath();
            long start = System.currentTimeMillis();
            // Takes the text after the last slash, e.g. SampleApp_latest_released.apk for the
            // default URL. A URL with no slash gives lastIndexOf -1, so the whole string is used.
            String fileName = url.substring(url.lastIndexOf("/") + 1);
            LogUtils.d("文件名称", fileName);
            int total = 0;
            URL aurl = new URL(url);
            URLConnection conn = aurl.openConnection();
            conn.connect();
            InputStream is = conn.getInputStream();
            if (is == null) {
                runOnUiThread(TestNetActivity.this::showDownloadNoStream);
                return;
            }
            File virtualFile = new File(savePath + "/" + fileName);
            // 目的地文件存在，删除之
            if(virtualFile.exists()){
                virtualFile.delete();
            }
            // 要写的文件
            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(savePath + "/" + fileName);
                // The copy loop moves up to 1024 bytes per read, and total counts exactly the
                // bytes written.
                byte[] buf = new byte[1024];
                int ch = -1;
                while ((ch = is.read(buf)) != -1) {
                    fos.write(buf, 0, ch);
                    total += ch;
                }
            } finally {
                // The nested finally closes the input stream even when closing the file stream
                // throws.
                try {
                    if (fos != null) {
                        fos.close();
                    }
                } finally {
                    is.close();
                }
            }
            long end = System.currentTimeMillis();
            long cost = end - start;
            // Bytes divided by seconds, then by 1024 twice, shown as MB/s: 10485760 bytes in 2000
            // ms gives 10485760 / 2.0 / 1048576 = 5.0.
            double kbs = total / ((double) (cost / 1000.0)) / 1024.0 / 1024.0;
            runOnUiThread(() -> showDownloadSpeed(kbs));
        } catch (Exception e) {
            LogUtils.d("aaa", e.getMessage());
            runOnUiThread(() -> TestNetActivity.this.showDownloadError(e));
        }
    }

    /**
     * Blocking upload run on the background thread. It POSTs ten zero-filled 1 MiB chunks in
     * chunked mode and times only the writing and closing of the body; no response is read before
     * disconnecting.
     */
    public final void startUpload(String url) {
        try {
            URL imageurl = new URL(url);
            HttpURLConnection httpConn = (HttpURLConnection) imageurl.openConnection();
            httpConn.setUseCaches(false);
            httpConn.setDoOutput(true);
            httpConn.setChunkedStreamingMode(chunkSize);
            httpConn.setRequestMethod("POST");
            httpConn.setConnectTimeout(timeoutMillis);//设置连接服务器超时时间
            httpConn.setReadTimeout(timeoutMillis);//设置请求中数据读取的超时时间

            byte[] data = new byte[chunkSize];
            OutputStream os = httpConn.getOutputStream();
            long start = System.currentTimeMillis();
            for (int i = 0; i < 10; ++i) {
                os.write(data);
            }
            os.flush();
            os.close();
            long end = System.currentTimeMillis();
            // 10 × 1048576 bytes over the elapsed seconds, divided by 1048576, reduces to 10 /
            // seconds, so 4000 ms gives 2.5 MB/s.
            double kbs = (chunkSize * 10.0) / ((double) ((end - start) / 1000.0)) / 1024.0 / 1024.0;
            httpConn.disconnect();
            runOnUiThread(() -> showUploadSpeed(kbs));
        } catch (Exception e) {
            e.printStackTrace();
            runOnUiThread(() -> TestNetActivity.this.showUploadError(e));
        }
    }

    /**
     * This and the show methods below run on the main thread via runOnUiThread. Each dismisses the
     * dialog the button opened before writing its text.
     */
    private void showDownloadNoStream() {
        LoadingManager.getInstance().dismiss();

        getBinding().tvDownloadSpeed.setText("stream is null");
    }

    private void showDownloadSpeed(double speed) {
        LoadingManager.getInstance().dismiss();

        String strSpeed = speed + " MB/s";
        getBinding().tvDownloadSpeed.setText(strSpeed);
    }

    private void showDownloadError(Exception e) {
        LoadingManager.getInstance().dismiss();

        getBinding().tvDownloadSpeed.setText(e.getMessage());
    }

    private void showUploadSpeed(double speed) {
        LoadingManager.getInstance().dismiss();

        String strSpeed = speed + " MB/s";
        getBinding().tvUploadSpeed.setText(strSpeed);
    }

    private void showUploadError(Exception e) {
        LoadingManager.getInstance().dismiss();

        getBinding().tvUploadSpeed.setText(e.getMessage());
    }
}
