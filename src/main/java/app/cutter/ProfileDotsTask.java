/*
 * Converts one or two sets of stroke point strings into profile text through a shared PltUtil in
 * the background. It then gives the text to a ProfileCustomActivity to save or to a
 * ProfileCustomCutActivity to finish with. The second constructor adds the extra set that selects
 * the merged conversion.
 */
package app.cutter;

import android.content.Context;
import android.os.AsyncTask;

import cn.obdavo.blecutter.ui.activity.ProfileCustomActivity;
import cn.obdavo.blecutter.ui.activity.ProfileCustomCutActivity;

import app.util2.PltUtil;

import java.util.ArrayList;

public class ProfileDotsTask extends AsyncTask<String, Integer, String> {

    public Context context;
    public PltUtil processor;
    public ArrayList<ArrayList<String>> dotLists;
    public ArrayList<ArrayList<String>> altDotLists;
    public float scaleX = 0;
    public float scaleY = 0;
    public float margin = 0;

    /**
     * Arguments don't map by name: adx goes to scaleX, scale0 to scaleY and scale1 to margin,
     * which is the order the convert calls take them in.
     */
    public ProfileDotsTask(Context context, PltUtil processor,
                           float scale0, float scale1, ArrayList<ArrayList<String>> dots0, float adx) {
        this.context = context;
        this.processor = processor;
        this.dotLists = dots0;
        this.scaleX = adx;
        this.scaleY = scale0;
        this.margin = scale1;
    }

    /**
     * Same mapping as the first constructor, plus dots1 kept as altDotLists.
     */
    public ProfileDotsTask(Context context, PltUtil processor,
                           float scale0, float scale1, ArrayList<ArrayList<String>> dots0, float adx,
                           ArrayList<ArrayList<String>> dots1) {
        this.context = context;
        this.processor = processor;
        this.dotLists = dots0;
        this.altDotLists = dots1;
        this.scaleX = adx;
        this.scaleY = scale0;
        this.margin = scale1;
    }

    @Override
    public String doInBackground(String... params) {
        // The merged conversion runs only when altDotLists is non-null and non-empty. Tasks from
        // the first constructor always use convertProfileSingle.
        if (null != altDotLists && !altDotLists.isEmpty()) {
            // 有备用数据：合并两组坐标
            return processor.convertProfile(dotLists, altDotLists, scaleX, scaleY, margin);
        } else {
            // 无备用数据
            return processor.convertProfileSingle(dotLists, scaleX, scaleY, margin);
        }
    }

    @Override
    public void onPostExecute(String result) {
        super.onPostExecute(result);
        if (isCancelled()) {
            return;
        }
        // Only these two context types receive the result; any other context drops it.
        if (context instanceof ProfileCustomActivity) {
            ((ProfileCustomActivity) context).saveProfileText(result);
        } else if (context instanceof ProfileCustomCutActivity) {
            ((ProfileCustomCutActivity) context).finishWithSavePath(result);
        }
    }

    @Override
    public void onProgressUpdate(Integer... values) {
    }

    @Override
    public void onPreExecute() {
    }

}
