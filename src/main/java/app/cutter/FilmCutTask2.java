/*
 * Runs one cut-data request off the main thread while a loading dialog shows. onPreExecute shows
 * the dialog. doInBackground passes the first argument, the fixed pathData and the size, offset,
 * pen-offset and power fields to cutEngine.buildSimpleData. onPostExecute dismisses the dialog and
 * starts a DotsToBitmapTask2 preview, in cut mode at scale 2, on the result after
 * cutEngine.removeKeys; it then passes the unchanged result to the activity.
 */
package app.cutter;

import android.content.Context;
import android.os.AsyncTask;

import cn.obdavo.blecutter.R;
import cn.obdavo.blecutter.ui.activity.FilmCutActivity;

import app.util2.LoadingManager;
import app.util2.PltUtil;

import java.util.ArrayList;

public class FilmCutTask2 extends AsyncTask<String, Integer, String> {
    /**
     * Cut size, pen offset and pathData are fixed field values passed unchanged to
     * buildSimpleData; only xOffset, yOffset and cutPower come from the constructor.
     */
    public int cutWidth = 7248;
    public int cutHeight = 2432;
    public int cutPower = 0;
    public int xOffset;
    public int yOffset;
    public int penOffset = 12;
    /**
     * Uses the same U/D token format that DotsToBitmapTask2.parseData reads.
     */
    public String pathData = "U0,0 D0,0 D0,40 U2220,7119 D2220,7132 D2227,7130 D2232,7124 D2233,7116 D2230,7109 D2223,7105 D2225,7098 D2248,7063 D2282,7040 D2324,7032 D2366,7040 D2401,7063 D2424,7098 D2432,7140 D2424,7182 D2401,7216 D2366,7239 D2324,7248 D2282,7239 D2248,7216 D2225,7182 D2216,7140 D2220,7119 D2225,7089 U4,7119 D6,7105 D6,7105 D6,7105 D6,7105 D6,7105 D7,7105 D9,7098 D32,7063 D66,7040 D108,7032 D150,7040 D185,7063 D208,7098 D216,7140 D208,7182 D185,7216 D150,7239 D108,7248 D66,7239 D32,7216 D9,7182 D0,7140 D4,7119 D9,7089 U2180,87 D2182,73 D2182,73 D2182,73 D2182,73 D2182,73 D2183,73 D2185,66 D2208,31 D2242,8 D2284,0 D2326,8 D2361,31 D2384,66 D2392,108 D2384,150 D2361,184 D2326,207 D2284,216 D2242,207 D2208,184 D2185,150 D2176,108 D2180,87 D2185,57 U44,87 D46,73 D46,73 D46,73 D46,73 D46,73 D47,73 D49,66 D72,31 D106,8 D148,0 D190,8 D225,31 D248,66 D256,108 D248,150 D225,184 D190,207 D148,216 D106,207 D72,184 D49,150 D40,108 D44,87 D49,57 U0,0";
    public int reserved1 = 0;
    public int reserved2 = 0;
    public int reserved3 = 0;
    public int reserved4 = 0;
    public int reserved5 = 0;
    public int reserved6 = 0;
    public int reserved7 = 0;
    public int reserved8 = 0;
    public int reserved9 = 0;
    public int reserved10 = 0;
    public int reserved11 = 0;
    public int reserved12 = 0;
    public ArrayList<ArrayList<Object>> pendingRows = new ArrayList<>();
    public Context context;
    public PltUtil cutEngine;

    /**
     * context must be a FilmCutActivity, because onPostExecute casts it.
     */
    public FilmCutTask2(Context context, PltUtil cutEngine, int xOffset, int yOffset, int cutPower) {
        this.context = context;
        this.cutEngine = cutEngine;
        this.xOffset = xOffset;
        this.yOffset = yOffset;
        this.cutPower = cutPower;
    }

    @Override
    public void onPreExecute() {
        LoadingManager.getInstance().showLoading(context, context.getString(R.string.asking));
    }

    @Override
    public String doInBackground(String... strings) {
        // execute needs at least one argument, since strings[0] is read.
        String result = cutEngine.buildSimpleData(strings[0], pathData,
                cutWidth, cutHeight, xOffset, yOffset, penOffset, cutPower);

        return result;
    }

    @Override
    public void onProgressUpdate(Integer... values) {

    }

    @Override
    public void onPostExecute(String s) {
        super.onPostExecute(s);
        LoadingManager.getInstance().dismiss();
        if (isCancelled()) return;
        // The preview task parses the result with keys removed, while the activity gets the raw
        // string s; the preview reaches the activity later through onUvBitmap.
        DotsToBitmapTask2 task = new DotsToBitmapTask2(context, cutEngine.removeKeys(s), 2.0f, true);
        task.execute("");
        ((FilmCutActivity) context).setUvCutData(s);
    }
}
