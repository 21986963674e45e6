package com.evbelor.cp4lib.utils;

import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class LogUtil {
    private static final String TAG = "CP4";
    /**
     * 日志文件，CP4Helper.init 时设置；未设置时 logFile 只写 logcat
     */
    public static File file;

    public static void log(String msg) {
        Log.d(TAG, msg);
    }

    /**
     * 写 logcat 并追加到日志文件
     */
    public static synchronized void logFile(String msg) {
        Log.i(TAG, msg);
        if (file == null) return;
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
        try (FileWriter writer = new FileWriter(file, true)) {
            writer.write(time + " " + msg + "\n");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
