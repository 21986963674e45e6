/*
 * Fills a caller-supplied PltUtil from PLT data and copies its size in inches and its scaled point
 * strings into this task. The parameter is a file path when fromFile is true, which is the default
 * the two-argument constructor leaves in place; otherwise it is the PLT text itself. On the UI
 * thread the loading dialog is dismissed. Unless the task was cancelled, whichever of
 * ProfileCustomActivity or ProfileCustomCutActivity the context is then reloads; any other context
 * gets no callback.
 */
package app.cutter;

import android.content.Context;
import android.os.AsyncTask;

import cn.obdavo.blecutter.R;
import cn.obdavo.blecutter.ui.activity.ProfileCustomActivity;
import cn.obdavo.blecutter.ui.activity.ProfileCustomCutActivity;

import app.util2.LoadingManager;
import app.util2.PltUtil;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;

/**
 * 加载 plt文件
 */
public class ProfileLoadTask extends AsyncTask<String, Integer, String> {

    public Context context;

    public float width;//矢量图宽
    public float height;//矢量图高

    /**
     * 模型加载器
     */
    public PltUtil model;

    public boolean fromFile = true;
    public ArrayList<ArrayList<String>> lines;

    public ProfileLoadTask(Context context, PltUtil model, boolean fromFile) {
        this.lines = new ArrayList<>();
        this.fromFile = fromFile;
        // The model is shared with the caller, so parsing here changes the caller's object.
        this.model = model;

        this.context = context;
    }

    public ProfileLoadTask(Context context, PltUtil model) {
        this.lines = new ArrayList<>();

        this.model = model;
        this.context = context;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        LoadingManager.getInstance().showLoading(context, context.getString(R.string.plt_parsing));
    }

    @Override
    public String doInBackground(String... params) {
        return loadData(params[0]);
    }

    /**
     * 加载plt文件
     *
     * @param path 文件路径，fromFile为false时为plt内容
     */
    public final String loadData(String path) {
        String strings = "";//包括H语句

        // A missing or empty file, or a read error, skips parseProfile. Width, height and lines
        // below are still taken from whatever the model already held.
        if (fromFile) {
            File file = new File(path);
            //是否存在
            if (file.exists()) {
                try (FileInputStream ins = new FileInputStream(file)) {
                    int length = ins.available();

                    if (length > 0) {
                        byte[] bytes = new byte[length];
                        ins.read(bytes);
                        ins.close();

                        strings = new String(bytes);//包括H语句
                        this.model.parseProfile(strings, false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            strings = path;//包括H语句
            this.model.parseProfile(strings, false);
        }

        this.width = model.getWidthInches();
        this.height = model.getHeightInches();

        // The strings are appended rather than replacing the list, so lines grows each time
        // loadData runs.
        this.lines.addAll(model.getScaledPointStrings());

        // Always returns null, and onPostExecute does not use the result.
        return null;
    }

    @Override
    public void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
    }

    @Override
    public void onPostExecute(String result) {
        super.onPostExecute(result);

        LoadingManager.getInstance().dismiss();

        if (isCancelled()) {
            return;
        }

        if (context instanceof ProfileCustomActivity) {
            ((ProfileCustomActivity) context).initProfileList();
        } else if (context instanceof ProfileCustomCutActivity) {
            ((ProfileCustomCutActivity) context).reloadAddDialog();
        }
    }

    public ArrayList<ArrayList<String>> getLines() {
        // Returns the task's own list, which loadData keeps appending to.
        return lines;
    }
}
