/*
 * Static helpers for offline printing and app settings. They build an offline print record, map
 * print error codes to localized text, check pending append records for a code, and read or write
 * settings and per-printer counters in KeyValueStore. All counters share one stored key whose
 * value is a JSON object mapping serial number to count, so getSerialCount and setSerialCount must
 * keep that format in step. Each method that parses JSON catches its own failures and falls back
 * to a default instead of throwing.
 */
package app.util2;

import android.content.Context;
import android.text.TextUtils;

import cn.obdavo.blecutter.R;
import cn.obdavo.blecutter.data.bean.dbBean.AppendBean;
import cn.obdavo.blecutter.data.bean.dbBean.OfflinePrintBean;

import db.AppendBeanCache;

import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class PrintDataUtil {

    /**
     * Passes every argument straight to the matching setter of a new bean, with no checks or
     * defaults.
     */
    public static OfflinePrintBean createOfflinePrint(String printerSerialNum,
                                                      String printerBrand,
                                                      String printerModel,
                                                      String printerState,
                                                      String imageMd5Hex,
                                                      String uuid,
                                                      String productId,
                                                      String remark,
                                                      String moreInfo) {
        OfflinePrintBean offlinePrintBean = new OfflinePrintBean();
        offlinePrintBean.setPrinterSerialNum(printerSerialNum);
        offlinePrintBean.setPrinterBrand(printerBrand);
        offlinePrintBean.setPrinterModel(printerModel);
        offlinePrintBean.setPrinterState(printerState);
        offlinePrintBean.setImageMd5Hex(imageMd5Hex);
        offlinePrintBean.setUuid(uuid);
        offlinePrintBean.setProductId(productId);
        offlinePrintBean.setRemark(remark);
        offlinePrintBean.setMoreInfo(moreInfo);
        return offlinePrintBean;
    }

    /**
     * The string resource name is the code without its minus sign. For example, -7103 reads
     * j_print_error_7103. Any unlisted code, including 0 and positive values, returns an empty
     * string, so callers must treat "" as "no known message".
     */
    public static String getErrorMessage(Context context, int errorCode) {
        String errorMessage = "";
        switch (errorCode) {
            case -7001:
                errorMessage = context.getResources().getString(R.string.j_print_error_7001);
                break;
            case -7002:
                errorMessage = context.getResources().getString(R.string.j_print_error_7002);
                break;
            case -7101:
                errorMessage = context.getResources().getString(R.string.j_print_error_7101);
                break;
            case -7102:
                errorMessage = context.getResources().getString(R.string.j_print_error_7102);
                break;
            case -7103:
                errorMessage = context.getResources().getString(R.string.j_print_error_7103);
                break;
            case -7104:
                errorMessage = context.getResources().getString(R.string.j_print_error_7104);
                break;
            case -7105:
                errorMessage = context.getResources().getString(R.string.j_print_error_7105);
                break;
            case -7106:
                errorMessage = context.getResources().getString(R.string.j_print_error_7106);
                break;
            case -7107:
                errorMessage = context.getResources().getString(R.string.j_print_error_7107);
                break;
            case -7108:
                errorMessage = context.getResources().getString(R.string.j_print_error_7108);
                break;
            case -7201:
                errorMessage = context.getResources().getString(R.string.j_print_error_7201);
                break;
            case -7202:
                errorMessage = context.getResources().getString(R.string.j_print_error_7202);
                break;
            case -7203:
                errorMessage = context.getResources().getString(R.string.j_print_error_7203);
                break;
            case -7204:
                errorMessage = context.getResources().getString(R.string.j_print_error_7204);
                break;
            case -7205:
                errorMessage = context.getResources().getString(R.string.j_print_error_7205);
                break;
            case -7206:
                errorMessage = context.getResources().getString(R.string.j_print_error_7206);
                break;
            case -7301:
                errorMessage = context.getResources().getString(R.string.j_print_error_7301);
                break;
            case -7302:
                errorMessage = context.getResources().getString(R.string.j_print_error_7302);
                break;
            case -7303:
                errorMessage = context.getResources().getString(R.string.j_print_error_7303);
                break;
            case -7304:
                errorMessage = context.getResources().getString(R.string.j_print_error_7304);
                break;
        }
        return errorMessage;
    }

    /**
     * Only records returned by queryUnsyncedAppendBeans are scanned. Each record's json is parsed
     * and its code field compared by exact, case-sensitive equals, and the loop stops at the first
     * hit. A record whose json fails to parse ends the whole scan through the catch, so a match in
     * a later record is not seen. A null or empty list returns false, and so does a null code.
     */
    public static boolean containsCode(String code) {
        boolean contains = false;
        try {
            List<AppendBean> appendBeans = AppendBeanCache.queryUnsyncedAppendBeans();
            if (appendBeans != null && !appendBeans.isEmpty()) {
                for (int i = 0; i < appendBeans.size(); i++) {
                    String json = appendBeans.get(i).getJson();
                    JSONObject jsonObject = new JSONObject(json);
                    if (jsonObject.has("code")) {
                        String targetCode = jsonObject.getString("code");
                        if (!TextUtils.isEmpty(targetCode) && targetCode.equals(code)) {
                            contains = true;
                            break;
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return contains;
    }

    /**
     * The match must cover the whole string with ASCII digits only, so signs, decimal points and
     * spaces fail. The star lets the empty string pass: "" and "0123" return true, "-1" returns
     * false.
     */
    public static boolean isNumeric(String str) {
        Pattern pattern = Pattern.compile("[0-9]*");
        return pattern.matcher(str).matches();
    }

    /**
     * A missing key reads as "0". That is the same value saveSettings writes when rechargeOrScan,
     * appSetting or cutBeforeCheck is absent.
     */
    public static String getSavedValue(String key) {
        String selectedValue = KeyValueStore.getInstance().getString(key, "0");
        return selectedValue;
    }

    /**
     * Reads the shared counter object, which defaults to "{}" when nothing is stored, and returns
     * this serial's count. A serial with no entry reads as 1; that 1 goes only into the local copy
     * and is not saved. If the stored text fails to parse, the result stays 0; a value optInt
     * cannot read as a number also gives 0.
     */
    public static int getSerialCount(String serialNum) {
        int count = 0;
        try {
            String serialNumCountCache = KeyValueStore.getInstance().getString("offline_print_serial_num_count", "{}");
            JSONObject jsonObject = new JSONObject(serialNumCountCache);
            if (!jsonObject.has(serialNum)) {
                jsonObject.put(serialNum, 1);
            }
            count = jsonObject.optInt(serialNum);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return count;
    }

    /**
     * Mirrors a settings payload into KeyValueStore, using each JSON field name as its store key.
     * Absent fields are handled three ways: some are reset to a default ("0", "" or "N"), some
     * keys are removed, and some keep whatever was stored before. If the payload itself fails to
     * parse, nothing is written.
     */
    public static void saveSettings(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.has("rechargeOrScan")) {
                // optString turns non-string values into text, so a JSON true is stored as "true"
                // and a nested object as its JSON text.
                String rechargeOrScanResult = jsonObject.optString("rechargeOrScan");
                KeyValueStore.getInstance().putString("rechargeOrScan", rechargeOrScanResult);
            } else {
                KeyValueStore.getInstance().putString("rechargeOrScan", "0");
            }

            if (jsonObject.has("appSetting")) {
                String appSettingResult = jsonObject.optString("appSetting");
                KeyValueStore.getInstance().putString("appSetting", appSettingResult);
            } else {
                KeyValueStore.getInstance().putString("appSetting", "0");
            }

            if (jsonObject.has("cutBeforeCheck")) {
                String cutBeforeCheckResult = jsonObject.optString("cutBeforeCheck");
                KeyValueStore.getInstance().putString("cutBeforeCheck", cutBeforeCheckResult);
            } else {
                KeyValueStore.getInstance().putString("cutBeforeCheck", "0");
            }

            if (jsonObject.has("certificateIcon")) {
                String certificateIconResult = jsonObject.optString("certificateIcon");
                KeyValueStore.getInstance().putString("certificateIcon", certificateIconResult);
            } else {
                KeyValueStore.getInstance().putString("certificateIcon", "");
            }

            // This field and printer are written only when present, so a previously stored value
            // survives a payload that omits them.
            if (jsonObject.has("baiduMap")) {
                String baiduMap = jsonObject.optString("baiduMap");
                KeyValueStore.getInstance().putString("baiduMap", baiduMap);
            }

            if (jsonObject.has("printer")) {
                String printer = jsonObject.optString("printer");
                KeyValueStore.getInstance().putString("printer", printer);
            }

            if (jsonObject.has("license")) {
                String license = jsonObject.optString("license");
                KeyValueStore.getInstance().putString("license", license);
            } else {
                KeyValueStore.getInstance().putString("license", "N");
            }

            if (jsonObject.has("scanCut")) {
                String scanCut = jsonObject.optString("scanCut");
                KeyValueStore.getInstance().putString("scanCut", scanCut);
            } else {
                KeyValueStore.getInstance().putString("scanCut", "N");
            }

            // HighHardnessFilm, moveCarHead and h5BrandModel have their keys removed when absent
            // rather than reset. A later getSavedValue on them therefore returns "0".
            if (jsonObject.has("HighHardnessFilm")) {
                String highHardnessFilm = jsonObject.optString("HighHardnessFilm");
                KeyValueStore.getInstance().putString("HighHardnessFilm", highHardnessFilm);
            } else {
                KeyValueStore.getInstance().removeKey("HighHardnessFilm");
            }

            if (jsonObject.has("moveCarHead")) {
                String moveCarHead = jsonObject.optString("moveCarHead");
                KeyValueStore.getInstance().putString("moveCarHead", moveCarHead);
            } else {
                KeyValueStore.getInstance().removeKey("moveCarHead");
            }

            if (jsonObject.has("h5BrandModel")) {
                String h5BrandModel = jsonObject.optString("h5BrandModel");
                KeyValueStore.getInstance().putString("h5BrandModel", h5BrandModel);
            } else {
                KeyValueStore.getInstance().removeKey("h5BrandModel");
            }

            // frontCut and the three font fields below are written only when present; when absent,
            // the earlier stored value stays.
            if (jsonObject.has("frontCut")) {
                String frontCut = jsonObject.optString("frontCut");
                KeyValueStore.getInstance().putString("frontCut", frontCut);
            }

            if (jsonObject.has("fontCustomEdit")) {
                String fontCustomEdit = jsonObject.optString("fontCustomEdit");
                KeyValueStore.getInstance().putString("fontCustomEdit", fontCustomEdit);
            }

            if (jsonObject.has("fontLogo")) {
                String fontLogo = jsonObject.optString("fontLogo");
                KeyValueStore.getInstance().putString("fontLogo", fontLogo);
            }

            if (jsonObject.has("fontList")) {
                String fontList = jsonObject.optString("fontList");
                KeyValueStore.getInstance().putString("fontList", fontList);
            }

            // An absent privacyAngle is stored as "N", the same default used for license and
            // scanCut.
            if (jsonObject.has("privacyAngle")) {
                String privacyCut = jsonObject.optString("privacyAngle");
                KeyValueStore.getInstance().putString("privacyAngle", privacyCut);
            } else {
                KeyValueStore.getInstance().putString("privacyAngle", "N");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Replaces one serial's count inside the shared JSON object and writes the whole object back,
     * leaving other serials as they were. For example, stored {"A1":2} and setSerialCount("B7",5)
     * give {"A1":2,"B7":5}. If the stored text fails to parse, nothing is saved.
     */
    public static void setSerialCount(String serialNum, int count) {
        try {
            String serialNumCountCache = KeyValueStore.getInstance().getString("offline_print_serial_num_count", "{}");
            JSONObject jsonObject = new JSONObject(serialNumCountCache);
            if (jsonObject.has(serialNum)) {
                jsonObject.remove(serialNum);
            }
            jsonObject.put(serialNum, count);

            KeyValueStore.getInstance().removeKey("offline_print_serial_num_count");
            KeyValueStore.getInstance().putString("offline_print_serial_num_count", jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
