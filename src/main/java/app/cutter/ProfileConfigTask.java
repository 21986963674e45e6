/*
 * Builds positioned cut data from a plot string in the background and then shows it. The
 * constructor copies the recommended size, the machine X and Y offsets, the cut values and the
 * plot type from MApp.filmGuidePin, so later changes to that object don't reach a task already
 * made. doInBackground passes them with the source size and cut mode to
 * PltUtil.buildPositionedData. onPostExecute hides the loading dialog, starts a preview
 * DotsToBitmapTask2 and hands the raw result to a FilmCutActivity context.
 */
package app.cutter;

import android.content.Context;
import android.os.AsyncTask;

import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.R;
import cn.obdavo.blecutter.ui.activity.FilmCutActivity;

import com.blankj.utilcode.util.LogUtils;

import app.util2.LoadingManager;
import app.util2.PltUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class ProfileConfigTask extends AsyncTask<String, Integer, String> {

    public String plotType;

    public Context context;
    public PltUtil processor;

    public int recommendedWidth;
    public int recommendedHeight;
    public int sourceWidth;
    public int sourceHeight;
    public int cutCount = 0;
    public int lineCount = 0;
    public int startX = 0, startY = 0;
    public int endX = 0, endY = 0;
    public int markerCount = 0;
    public int offsetLeft = 0, offsetTop = 0;
    public int gapX = 0, gapY = 0;
    public int scaleX = 0, scaleY = 0;

    public int offsetX;    // 机器X轴偏移量
    public int offsetY;    // 机器Y轴偏移量
    public int cutX;
    public int cutY;

    public int cutMode;
    public ArrayList<ArrayList<Object>> dataRows = new ArrayList<>();
    public HashMap<String, String> digitMap = new HashMap<>();

    public ProfileConfigTask(Context context, PltUtil processor, int sourceWidth, int sourceHeight, int cutMode) {
        this.context = context;
        this.processor = processor;
        this.sourceWidth = sourceWidth;
        this.sourceHeight = sourceHeight;
        this.cutMode = cutMode;
        // 预设数值
        recommendedWidth = MApp.filmGuidePin.getRecommendedWidth();
        recommendedHeight = MApp.filmGuidePin.getRecommendedHeight();
        offsetX = MApp.filmGuidePin.getX();
        offsetY = MApp.filmGuidePin.getY();
        cutX = MApp.filmGuidePin.getXcut();
        cutY = MApp.filmGuidePin.getYcut();
        plotType = MApp.filmGuidePin.getPlt();
    }

    @Override
    public String doInBackground(String... params) {
        // params[0] is the plot text, so execute must be given at least one string.
        return processor.buildPositionedData(params[0],
                plotType,
                recommendedWidth,
                recommendedHeight,
                sourceWidth,
                sourceHeight,
                0,
                cutMode,
                offsetX,
                offsetY,
                cutX,
                cutY
        );
    }

    @Override
    public void onPostExecute(String result) {
        super.onPostExecute(result);
        LogUtils.d("ConfigurableProfileTask：" + result);
        // Dismissed before the cancel check, pairing with the showLoading call in onPreExecute.
        LoadingManager.getInstance().dismiss();
        if (isCancelled()) {
            return;
        }
        // 完成后显示轮廓
        new DotsToBitmapTask2(context, processor.removeKeys(result), 2.0F,
                true).execute(new String[]{""});
        // The preview task gets the result through processor.removeKeys with a scale of 2; this
        // callback gets the full result, and only when context is a FilmCutActivity.
        if (context instanceof FilmCutActivity) {
            // 显示配置走势
            ((FilmCutActivity) context).setUvCutData(result);
        }
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        // The map is refilled on every onPreExecute; put replaces the same ten keys, so repeated
        // runs leave it unchanged in size.
        digitMap.put("0", "1");
        digitMap.put("1", "0");
        digitMap.put("2", "7");
        digitMap.put("3", "3");
        digitMap.put("4", "5");
        digitMap.put("5", "6");
        digitMap.put("6", "4");
        digitMap.put("7", "8");
        digitMap.put("8", "2");
        digitMap.put("9", "9");
        LoadingManager.getInstance().showLoading(context, context.getString(R.string.STR_PROFILE_CONFIG_DOING));
    }

}
