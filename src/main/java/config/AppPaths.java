package config;

import android.content.Context;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * The app's folders and the cutter's GATT ids. Every folder path ends with "/", so callers append
 * a sub-folder or file name directly (rootDir + "img/").
 */
public class AppPaths {
    /**
     * Root of the app's files: the external files folder, or the internal one when no external
     * storage is mounted.
     */
    public static final String rootDir = resolveRoot();
    public static final String dataDir = rootDir + "data/";
    public static final String themeDir = rootDir + "theme/";
    public static final String downloadDir = rootDir + "download/";
    public static final String logDir = rootDir + "log/";
    public static final String cacheDir = rootDir + "cache/";

    // 切割机蓝牙串口服务与读写特征
    public static final UUID SERVICE_UUID = UUID.fromString("0000ffe0-0000-1000-8000-00805f9b34fb");
    public static final UUID CHARACTERISTIC_UUID = UUID.fromString("0000ffe1-0000-1000-8000-00805f9b34fb");

    /**
     * Built-in Epson placement per printer model, "orientation,horizontal,vertical,margin"; the
     * same values the settings screen's reset applies.
     */
    public static final Map<String, String> presets = new HashMap<>();

    static {
        presets.put("L3150 Series", "1,-0.5,-2.5,0.0");
        presets.put("XP-6100 Series", "0,-2.0,-3.0,0.0");
        presets.put("ET-8500 Series", "0,-4.0,-2.0,0.0");
        presets.put("L805 Series", "0,-8.5,-3.0,-10.15");
    }

    private static String resolveRoot() {
        Context context = Utils.getApp();
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        return dir.getAbsolutePath() + "/";
    }

    public static void createDirs() {
        FileUtils.createOrExistsDir(dataDir);
        FileUtils.createOrExistsDir(themeDir);
        FileUtils.createOrExistsDir(downloadDir);
        FileUtils.createOrExistsDir(logDir);
        FileUtils.createOrExistsDir(cacheDir);
    }
}
