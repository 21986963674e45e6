/*
 * Records which paths have been marked, as a JSON object stored under "update_mark" in
 * KeyValueStore: mark reads the object, adds the path with value "0" and writes it back, and
 * isMarked only checks whether the path is a key.
 */
package app.util2;

import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;

import java.util.HashMap;

public class UpdateMarks {
    public static boolean isMarked(String path) {
        String updateMark = KeyValueStore.getInstance().getString("update_mark","");
        if (!TextUtils.isEmpty(updateMark)) {
            HashMap<String,String> map = parseMarks(updateMark);
            if (map.containsKey(path)) {
                return true;
            }
        }
        return false;
    }

    public static HashMap parseMarks(String s) {
        return GsonUtils.fromJson(s,HashMap.class);
    }

    public static String toJson(HashMap map) {
        return GsonUtils.toJson(map);
    }

    public static void mark(String path) {
        HashMap<String,String> map;
        String updateMark = KeyValueStore.getInstance().getString("update_mark","");
        if (!TextUtils.isEmpty(updateMark)) {
            map = parseMarks(updateMark);
        } else {
            map = new HashMap<>();
        }
        // Marking the same path twice just rewrites its entry, so the stored object holds each
        // path once.
        map.put(path,"0");
        KeyValueStore.getInstance().putString("update_mark",toJson(map));
    }
}
