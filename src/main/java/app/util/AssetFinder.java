/*
 * Lists and probes files in an Android AssetManager, turning any failure into null or false. A
 * path counts as a file when it can be opened as a stream; otherwise it is treated as a folder.
 * listRecursive walks the folder's entries depth first, collecting file paths.
 */
package app.util;

import android.content.res.AssetManager;
import android.text.TextUtils;

import java.io.File;
import java.io.InputStream;
import java.util.LinkedList;
import java.util.List;

public class AssetFinder {

    public AssetManager assets;

    public AssetFinder(AssetManager assets) {
        this.assets = assets;
    }

    public String[] list(String path) {
        try {
            return assets.list(path);
        } catch (Throwable t) {
            // ignored
        }
        return null;
    }

    public InputStream open(String path) {
        try {
            return assets.open(path);
        } catch (Throwable t) {
            // ignored
        }
        return null;
    }

    public boolean exists(String path) {

        // The stream is opened only to test existence and is closed at once. A close failure does
        // not change the answer.
        InputStream in = this.open(path);
        if (in == null) {
            return false;
        }
        try {
            in.close();
        } catch (Throwable t) {
            // ignored
        }
        return true;

    }

    public List<String> listRecursive(String path) {
        List<String> files = new LinkedList<String>();
        if (this.exists(path)) {
            // File.
            files.add(path);
        } else {
            // Folder.
            String[] list = this.list(path);
            if (list != null && list.length > 0) {
                for (String filename : list) {
                    // An empty path is the asset root, so children get no prefix. Example: root
                    // entries "a.txt" and "fonts" yield "a.txt", then recursion into "fonts" adds
                    // paths such as "fonts/x.ttf". Folders with no entries, or that cannot be
                    // listed, add nothing.
                    String fullpath = (TextUtils.isEmpty(path) ? "" : path + File.separator) + filename;
                    if (this.exists(fullpath)) {
                        // Find File.
                        files.add(fullpath);
                    } else {
                        // Find Folder.
                        List<String> list2 = listRecursive(fullpath);
                        if (list2.size() > 0) {
                            files.addAll(list2);
                        }
                    }
                }
            }
        }
        return files;
    }
}
