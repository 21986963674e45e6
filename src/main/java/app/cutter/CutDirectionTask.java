/*
 * Runs the mirroring of an already loaded PltUtil off the main thread and passes the resulting cut
 * data to the activity that started it. The mirror flags are fixed at construction. The processor
 * is shared with the caller, so it must hold the points before execute.
 */
package app.cutter;

import android.content.Context;
import android.graphics.Point;
import android.os.AsyncTask;

import cn.obdavo.blecutter.ui.activity.CustomCutActivity;
import cn.obdavo.blecutter.ui.activity.FilmCutActivity;

import com.blankj.utilcode.util.LogUtils;

import app.util2.PltUtil;

import java.util.ArrayList;

/**
 * 计算切割路径中的切割方向
 */
public class CutDirectionTask extends AsyncTask<String, Integer, String> {

    public Context context;

    public ArrayList<ArrayList<Point>> directionLists = new ArrayList<>();
    public PltUtil processor;

    public String inputData;       // 原始数据
    public boolean mirrorX;
    public boolean mirrorY;

    /**
     * The processor is kept by reference, so mirrorPoints sees its state when the task runs rather
     * than when it was built.
     */
    public CutDirectionTask(Context context, PltUtil processor, String data, boolean mirrorX, boolean mirrorY) {
        LogUtils.v("CutDotsDirectionTask:1");
        this.context = context;
        this.processor = processor;
        inputData = data;
        this.mirrorX = mirrorX;
        this.mirrorY = mirrorY;
    }

    @Override
    public String doInBackground(String... params) {
        // The strings passed to execute are ignored; only the flags and the processor decide the
        // output.
        return processor.mirrorPoints(mirrorX, mirrorY);
    }

    @Override
    public void onPostExecute(String result) {
        super.onPostExecute(result);
        if (isCancelled()) {
            return;
        }
        LogUtils.v("切割：" + result);
        // The result goes to the cut method of whichever of the two activities context is. Any other
        // context drops it.
        if (context instanceof FilmCutActivity) {
            ((FilmCutActivity) context).cut(result);
        } else if (context instanceof CustomCutActivity) {
            ((CustomCutActivity) context).doCut(result);
        }
    }

    @Override
    public void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
    }

}
