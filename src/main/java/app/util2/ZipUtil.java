/*
 * Extracts a zip archive into a directory on the calling thread and reports progress through
 * ZipListener. It sends the entry count first, then each entry as it is reached, then a final
 * success or error. The static running flag is set true on entry. Setting it false from another
 * thread stops extraction before the next entry, and the call then ends with onError instead of
 * complete.
 */
package app.util2;

import android.text.TextUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ZipUtil {

    public static volatile boolean running;

    /**
     * Early failures call onError without onTotal. Otherwise onTotal comes first, then onProgress
     * once per entry reached, including skipped ones.
     */
    public interface ZipListener {
        void onTotal(int total);

        void onProgress(String path, int position, int totalCount);

        void onError();

        void complete();
    }

    public static void unzip(String outDir, String zipPath, ZipListener zipListener) {
        running = true;
        if (TextUtils.isEmpty(outDir)) {
            zipListener.onError();
            return;
        }
        try {
            File zipFile = new File(zipPath);
            if (!zipFile.exists()) {
                zipListener.onError();
                return;
            }
            ZipFile zf = new ZipFile(zipFile);
            try {
            Enumeration<? extends ZipEntry> en = zf.entries();
            ZipEntry zipEntry;
            int totalCount = zf.size();
            zipListener.onTotal(totalCount);
            int position = 0;
            while (en.hasMoreElements() && running) {
                zipEntry = en.nextElement();
                String des = zipEntry.getName();
                position++;
                zipListener.onProgress(des, position, totalCount);
                // Entries under a __MACOSX/ folder are skipped, but they were already counted in
                // progress.
                if (des != null && des.contains("__MACOSX/")) {
                    continue;
                }
                // As an example of the check below, with outDir /data/x an entry named ../y
                // resolves to /data/y and is skipped.
                File desFile = new File(outDir + File.separator + des);
                //跳过解压后会落在目标目录之外的条目
                if (!desFile.getCanonicalPath().startsWith(new File(outDir).getCanonicalPath() + File.separator)) {
                    continue;
                }
                if (zipEntry.isDirectory()) {
                    desFile.mkdirs();
                } else {
                    //判断压缩文件夹下的文件夹路径是否存在 不存在则创建文件夹目录
                    if (desFile.getParentFile() != null && !desFile.getParentFile().exists()) {
                        desFile.getParentFile().mkdirs();
                    }
                    int len;
                    byte[] buffer = new byte[20 * 1024];
                    BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(desFile));
                    try {
                        InputStream inputStream = zf.getInputStream(zipEntry);
                        try {
                            while ((len = inputStream.read(buffer)) != -1) {
                                bos.write(buffer, 0, len);
                            }
                            bos.flush();
                        } finally {
                            inputStream.close();
                        }
                    } finally {
                        bos.close();
                    }
                }
            }
            } finally {
                zf.close();
            }
            // A stop request ends the call with onError even if every entry was already written.
            if (running) {
                zipListener.complete();
            } else {
                zipListener.onError();
            }
        } catch (Exception e) {
            e.printStackTrace();
            zipListener.onError();
        }
    }

}
