/*
 * Parses PLT text passed in as the task parameter, not a file path. When parseProfile reports
 * success, the task keeps the model's size, contours and scaled point strings, and on the UI
 * thread hands those strings to FilmCutActivity's profile dialog. confirmCut is called later with
 * the chosen contour indices: it runs getPointList on the model for each one, gives the model's
 * cut string to the activity, and starts a DotsToBitmapTask on the scaled point strings. context
 * must be a FilmCutActivity.
 */
package app.cutter;

import android.content.Context;
import android.graphics.Point;
import android.os.AsyncTask;

import cn.obdavo.blecutter.R;
import cn.obdavo.blecutter.ui.activity.FilmCutActivity;

import app.util2.LoadingManager;
import app.util2.PltUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 加载 plt文件
 */
public class FilmCutTask extends AsyncTask<String, Integer, String> {

    public Context context;

    public float width;//矢量图宽
    public float height;//矢量图高

    /**
     * 模型加载器
     */
    public PltUtil model;

    public final double eps = 1e-6;

    public ArrayList<ArrayList<Point>> contours;
    public ArrayList<ArrayList<String>> lines;

    public FilmCutTask(Context context) {
        this.model = new PltUtil();
        this.contours = new ArrayList<>();
        this.lines = new ArrayList<>();

        this.context = context;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        LoadingManager.getInstance().showLoading(context, context.getString(R.string.plt_parsing));
    }

    @Override
    public String doInBackground(String... params) {
        String plt = params[0];
        // If parsing fails, width, height, contours and lines keep their initial zero and empty
        // values.
        boolean temp = model.parseProfile(plt, false);
        if (temp) {
            this.width = model.getWidth();
            this.height = model.getHeight();
            //所有轮廓
            this.contours = model.getAllPointLists();
            this.lines = model.getScaledPointStrings();
        }

        return "";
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
        ((FilmCutActivity) context).showProfileCustomAddDialog(lines);
    }

    public void confirmCut(List<Integer> outerContours) {
        for (int i = 0; i < outerContours.size(); i++) {
            // The returned list is discarded; the cut string and point strings are read from model
            // only after this loop.
            model.getPointList(outerContours.get(i));
        }

        ((FilmCutActivity) context).setTailCutData(model.getCutString());

        new DotsToBitmapTask(context, model.getScaledPointStrings(), 10.0F, true).execute("");
    }

}
