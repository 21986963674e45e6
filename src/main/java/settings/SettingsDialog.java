package settings;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import app.util2.KeyValueStore;
import cn.obdavo.blecutter.R;

/**
 * The image editor's settings, opened by voice: which print types the editor offers.
 * The choice is stored as "Print_Type" (codes "1".."4", comma separated), the list the editor
 * reads when it builds its print types; nothing chosen stores "" (the editor's default: all).
 */
public class SettingsDialog {
    private static final String[] CODES = {"1", "2", "3", "4"};
    private static SettingsDialog instance;

    public static synchronized SettingsDialog getInstance() {
        if (instance == null) {
            instance = new SettingsDialog();
        }
        return instance;
    }

    public void show(Activity activity) {
        String stored = KeyValueStore.getInstance().getString("Print_Type", "");
        boolean[] checked = new boolean[CODES.length];
        for (int i = 0; i < CODES.length; i++) {
            checked[i] = TextUtils.isEmpty(stored) || stored.contains(CODES[i]);
        }
        CharSequence[] names = {activity.getString(R.string.edit_L), activity.getString(R.string.edit_epson),
                activity.getString(R.string.edit_photo), activity.getString(R.string.edit_ukey)};
        new AlertDialog.Builder(activity)
                .setMultiChoiceItems(names, checked, (d, which, isChecked) -> checked[which] = isChecked)
                .setPositiveButton(android.R.string.ok, (d, which) -> {
                    List<String> codes = new ArrayList<>();
                    for (int i = 0; i < CODES.length; i++) {
                        if (checked[i]) {
                            codes.add(CODES[i]);
                        }
                    }
                    KeyValueStore.getInstance().putString("Print_Type", TextUtils.join(",", codes));
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
