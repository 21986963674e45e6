/*
 * Turns an ad click into navigation. handleAdClick reads the ad's router type and either launches
 * an in-app screen by class name through openActivity or passes the params to openUrl.
 * openActivity matches the class name against a fixed set of screens and copies the fields each
 * screen needs from the JSON params into intent extras; any parse error or missing key cancels the
 * launch, so a screen never opens with partial extras. openUrl accepts either a JSON object with a
 * url field or a raw URL string.
 */
package app.util2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.data.bean.AdBean;
import cn.obdavo.blecutter.imageeditlibrary.editimage.EditImageActivity;
import cn.obdavo.blecutter.ui.activity.ClassifyBrandActivity;
import cn.obdavo.blecutter.ui.activity.ClassifyFilmActivity;
import cn.obdavo.blecutter.ui.activity.ClassifyModelActivity;
import cn.obdavo.blecutter.ui.activity.FilmCutActivity;
import cn.obdavo.blecutter.ui.activity.setting.WebActivity;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

import config.AppPaths;

public class AdRouter {

    public static AdRouter instance;

    /**
     * Created lazily on the first call; the router keeps no per-call state, so every caller shares
     * one instance.
     */
    public static AdRouter getInstance() {
        if (instance == null) {
            instance = new AdRouter();
        }
        return instance;
    }


    /**
     * The class name is resolved inside this app's package. Branches use contains on the simple
     * name and are tried in order, so the first match wins. A name that matches none still
     * launches, just without extras.
     */
    public final void openActivity(Context context, String className, String params) {
        Intent intent = new Intent();
        intent.setClassName(MApp.getInstance().getPackageName(), className);
        if (className.contains(ClassifyBrandActivity.class.getSimpleName())) {
            try {
                // getString throws JSONException when a key is absent, and the catch returns
                // before launching. For example, {"title":"X"} without oneId opens nothing.
                JSONObject jsonObject = new JSONObject(params);
                String title = jsonObject.getString("title");
                intent.putExtra("title", title);
                String oneId = jsonObject.getString("oneId");
                intent.putExtra("oneId", oneId);
            } catch (JSONException e) {
                e.printStackTrace();
                return;
            }

        } else if (className.contains(ClassifyModelActivity.class.getSimpleName())) {
            try {
                JSONObject jsonObject = new JSONObject(params);
                String title = jsonObject.getString("title");
                intent.putExtra("title", title);
                String twoId = jsonObject.getString("twoId");
                intent.putExtra("twoId", twoId);
            } catch (JSONException e) {
                e.printStackTrace();
                return;
            }
        } else if (className.contains(ClassifyFilmActivity.class.getSimpleName())) {
            try {
                JSONObject jsonObject = new JSONObject(params);
                String title = jsonObject.getString("title");
                intent.putExtra("title", title);
                String threeId = jsonObject.getString("threeId");
                intent.putExtra("threeId", threeId);
            } catch (JSONException e) {
                e.printStackTrace();
                return;
            }
        } else if (className.contains(FilmCutActivity.class.getSimpleName())) {
            try {
                JSONObject jsonObject = new JSONObject(params);
                String partNo = jsonObject.getString("partno");
                intent.putExtra("partno", partNo);
            } catch (JSONException e) {
                e.printStackTrace();
                return;
            }
        } else if (className.contains(EditImageActivity.class.getSimpleName())) {
            try {
                Gson gson = new Gson();
                // getAsString also accepts numeric JSON values, so an iTempId of 12 is passed on
                // as "12".
                JsonObject jsonObject = gson.fromJson(params, JsonObject.class);
                intent.putExtra("iTempId", jsonObject.get("iTempId").getAsString());
                intent.putExtra("title", jsonObject.get("title").getAsString());
                // The file path is resolved under AppPaths.rootDir. If the file is missing,
                // nothing is launched. A missing JSON key fails inside the catch and aborts.
                String localFilePath = AppPaths.rootDir + jsonObject.get("file_path").getAsString();
                File file = new File(localFilePath);
                if (!file.exists()) {
                    return;
                }
                intent.putExtra("file_path", localFilePath);

            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        } else if (className.contains(WebActivity.class.getSimpleName())) {
            try {
                JSONObject jsonObject = new JSONObject(params);
                String url = jsonObject.getString("url");
                intent.putExtra("url", url);
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }
        // startActivity is not guarded here. A class name that does not resolve to an activity
        // throws to the caller, and handleAdClick catches it.
        context.startActivity(intent);
    }

    /**
     * routerType is a numeric string: 1 opens an activity, 2 or 3 opens a URL, and any other
     * number is ignored. A non-numeric value makes parseInt throw, and the outer catch swallows
     * it, so a malformed ad click does nothing. For example, routerType "3" with {"url":"..."}
     * reaches openUrl with type 3.
     */
    public void handleAdClick(Context context, AdBean adBean) {
        if (adBean == null) {
            return;
        }
        try {
            if (!TextUtils.isEmpty(adBean.getRouterType())) {
                int routerType = Integer.parseInt(adBean.getRouterType());
                if (routerType == 1) {
                    if (!TextUtils.isEmpty(adBean.getActivity())) {
                        openActivity(context, adBean.getActivity(), adBean.getParams());
                    }
                } else if (routerType == 2 || routerType == 3) {
                    if (!TextUtils.isEmpty(adBean.getParams())) {
                        openUrl(context, routerType, adBean.getParams());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * If params is not JSON, url keeps the raw string and that string is used as the address. JSON
     * without a url field gives an empty string from optString. Type 2 opens the in-app web
     * screen, type 3 hands the URI to any app that handles ACTION_VIEW, and other types do
     * nothing.
     */
    public final void openUrl(Context context, int type, String params) {
        String url = params;
        try {
            JSONObject jsonObject = new JSONObject(params);
            url = jsonObject.optString("url");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            if (type == 2) {
                WebActivity.startWithUrl(context, url);
            } else if (type == 3) {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                context.startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
