/*
 * Static parsers for the semicolon-terminated reply strings the device sends over Bluetooth,
 * shaped either as KEY=value or as RCMD=n,n,... with comma fields. Each method strips the known
 * prefix and either returns the cleaned value or stores it in KeyValueStore, shared preferences or
 * MApp fields. Most save methods use extractValue, which keeps only the text after a single '='
 * and returns null otherwise, so they return false rather than storing an empty value. The class
 * keeps no state of its own. Methods that call Long or Integer parsing throw NumberFormatException
 * when the leftover text is not numeric.
 */
package bluetooth;

import android.content.Context;
import android.text.TextUtils;

import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.data.net.ApiRequests;

import app.util2.KeyValueStore;

import com.blankj.utilcode.util.LogUtils;
import com.tencent.bugly.crashreport.CrashReport;

/**
 * 解析蓝牙发送回来的固件信息
 */

public class CommandParser {

    /**
     * 取设备号
     *
     * @param data 返回的字符串
     * @return 10位设备号
     */
    public static String formatDeviceNo(String data) {
        // The prefix is removed with replaceAll, which takes a regex; this prefix has no special
        // characters. For example "RCMD=110,0,12345;" becomes "12345", which has length 5, so it
        // is parsed and zero-padded to "0000012345". A value that is already ten characters long
        // is returned without any numeric check, and a non-numeric value of another length throws.
        String devno = data.replaceAll("RCMD=110,0,", "");
        devno = devno.replaceAll(";", "");
        if (devno.length() != 10) {
            long temp = Long.parseLong(devno);
            String pattern = "%010d";
            devno = String.format(pattern, temp);
        }
        return devno;
    }

    /**
     * 解析列表内容并保存到MApp.stringList
     *
     * @param data 返回的字符串
     */
    public static void loadBoardList(String data) {
        // A reply starting with "RCMD=33,0,1" returns before the clear, so MApp.stringList keeps
        // its previous contents.
        if (TextUtils.isEmpty(data) || data.startsWith("RCMD=33,0,1")) {
            return;
        }
        String[] strList = data.split(";");
        // The list is cleared first so it holds only entries from this reply. Segments that do not
        // split into exactly five comma fields are skipped.
        MApp.stringList.clear();
        for (int i = 0; i < strList.length; i++) {
            // Fields are swapped for display: a segment "a,b,c,d,e" is added as "e*d".
            String[] temp = strList[i].split(",");
            if (temp == null || 5 != temp.length) continue;
            //交换下显示位置
            MApp.stringList.add(temp[4] + "*" + temp[3]);
        }
    }

    /**
     * 检查校验
     *
     * @param data 字符串
     * @param s    用于计算校验值的数
     * @return boolean
     */
    public static boolean macthChecksum(String data, int s) {
        // Semicolons are removed first. The text after '=' must then split into exactly three
        // comma fields, and the third must equal the decimal form of computeChecksum(s). For
        // example, "RCMD=1,0,123;" compares "123".
        if (data.contains(";")) {
            data = data.replace(";", "");
        }
        if (data.contains("=")) {
            String[] temp = data.split("=");
            if (temp.length == 2) {
                if (temp[1].contains(";")) {
                    temp[1] = temp[1].replace(";", "");
                }
                if (temp[1].contains(",")) {
                    String[] value = temp[1].split(",");
                    if (value.length == 3) {
                        if (Long.toString(computeChecksum(s)).equals(value[2])) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * 校验算法公式
     *
     * @param deviceNo deviceNo
     * @return long
     */
    public static long computeChecksum(long deviceNo) {
        // Java gives subtraction higher precedence than XOR, so this evaluates as (((deviceNo +
        // 908153991) ^ 0x41251121) - 1361593975) ^ 0x12775144.
        deviceNo = ((deviceNo + 908153991L) ^ 0x41251121L) - 1361593975L ^ 0x12775144L;
        // Shifting left 32 and then unsigned right 32 keeps only the low 32 bits as a non-negative
        // long (0 to 4294967295), so the decimal string never carries a minus sign.
        return deviceNo << 32 >>> 32;
    }

    /**
     * 保存设备号并验证当前是否保存的已登录过账户
     *
     * @param data 字符串
     * @return boolean
     */
    public static boolean saveDevNo(String data) {
        // The number is written to KeyValueStore and to the "config" preferences with a
        // synchronous commit, and it is set as the crash-report user id.
        String content = extractValue(data);
        if (!TextUtils.isEmpty(content)) {
            KeyValueStore.getInstance().putString("DEVNO", content);

            MApp.getInstance().getSharedPreferences("config", Context.MODE_PRIVATE)
                    .edit().putString("devno",content).commit();

            CrashReport.setUserId(content);

            //验证当前是否已经保存登录过账户
            String savelogin = KeyValueStore.getInstance().getString("LOGIN_DEVNO", "");
            // When the number differs from LOGIN_DEVNO, themeName and sessionId are cleared and
            // ApiRequests.loginDevice(null) is called. The method returns true whether or not this
            // branch runs.
            if (!content.equals(savelogin)) {
                MApp.themeName = "";
                LogUtils.e("SESSION ");
                KeyValueStore.getInstance().putString("sessionId", "");
                ApiRequests.loginDevice(null);
            }
            return true;
        }
        return false;
    }

    /**
     * 板卡版本
     *
     * @param data 字符串
     * @return boolean
     */
    public static boolean saveBoardVersion(String data) {
        if (!TextUtils.isEmpty(data)) {
            if (!data.contains("RBSVER=") && !data.contains("BSVER=")) {
                return false;
            }
            // Only the first segment that contains either marker is stored.
            String[] arrTemp = data.split(";");
            boolean isOk = false;
            for (int i = 0; i < arrTemp.length; i++) {
                if (arrTemp[i].contains("RBSVER=") || arrTemp[i].contains("BSVER=")) {
                    String rb = arrTemp[i];
                    // "RBSVER=" must be stripped before "BSVER=", because it contains "BSVER=";
                    // the reverse order would leave a stray "R".
                    String content = rb.replaceAll("RBSVER=", "");
                    content = content.replaceAll("BSVER=", "");
                    content = content.replaceAll(";", "");
                    // Every capital V is removed, so "RBSVER=V1.2" stores "1.2".
                    content = content.replaceAll("V", "");
                    KeyValueStore.getInstance().putString("RBVER", content);

                    isOk = true;
                    break;
                }
            }
            return isOk;
        }
        return false;
    }

    /**
     * 保存最大宽度
     *
     * @param data 字符串
     * @return boolean
     */
    public static boolean saveMaxWidth(String data) {
        // For example, "RCMD=100,20,300;" leaves "300" and stores 300. All commas are removed, so
        // any remaining fields are concatenated: "RCMD=100,20,3,0;" gives 30. Empty or non-numeric
        // text throws NumberFormatException, and zero or negative values are not stored.
        String content = data.replaceAll("RCMD=100,20,", "");
        content = content.replaceAll(",", "");
        content = content.replaceAll(";", "");
        Integer tmpInt = Integer.parseInt(content);
        if (tmpInt > 0) {
            KeyValueStore.getInstance().putInt("MaxWidth", tmpInt);
            return true;
        }
        return false;
    }

    /**
     * PID
     *
     * @param data 字符串
     * @return boolean
     */
    public static boolean savePid(String data) {
        String content = extractValue(data);
        if (!TextUtils.isEmpty(content)) {
            KeyValueStore.getInstance().putString("PID", content);
            return true;
        }
        return false;
    }

    /**
     * MODE/PGHEAD/VER
     *
     * @param data 字符串
     * @return boolean
     */
    public static boolean saveVersionField(String data) {
        String field = "";//字段
        // The storage key is the first marker found, checked in the order SVER, HVER, MODE,
        // PGHEAD. For example, "HVER=2.0;" stores "2.0" under HVER. When no marker matches, the
        // field stays empty and the method returns false.
        if (data.trim().contains("SVER=")) {
            field = "SVER";
        } else if (data.trim().contains("HVER=")) {
            field = "HVER";
        } else if (data.trim().contains("MODE=")) {
            field = "MODE";
        } else if (data.trim().contains("PGHEAD=")) {
            field = "PGHEAD";
        }

        //提取内容
        String content = extractValue(data);
        //保存数据
        if (!TextUtils.isEmpty(content) && !TextUtils.isEmpty(field)) {
            KeyValueStore.getInstance().putString(field, content);
            return true;
        }
        return false;
    }

    /**
     * 提取=后面的内容
     *
     * @param data 字符串
     * @return String
     */
    public static String extractValue(String data) {
        // All semicolons are removed first. The split must yield exactly two parts, so "PID=123;"
        // gives "123", while "A=B=C" gives null. "A=" also gives null, because split drops the
        // trailing empty part and leaves length 1.
        String value = null;
        if (data.contains(";")) {
            data = data.replace(";", "");
        }
        if (data.contains("=")) {
            String[] strArr = data.split("=");
            if (strArr.length == 2) {
                value = strArr[1];
            }
        }

        return TextUtils.isEmpty(value) ? null : value;
    }

    /**
     * 保存url和公司号
     *
     * @param data 字符串
     * @return boolean
     */
    public static boolean saveUrlAndCompNo(String data) {
        String url = null;
        String compno = null;
        // Each segment that contains a marker and exactly one '=' sets its value, and a later
        // segment overwrites an earlier one. A URL that itself contains '=' fails the length
        // check.
        String[] srtArr = data.split(";");
        for (String str : srtArr) {
            if (!TextUtils.isEmpty(str) && str.contains("URL=")) {
                String[] strArr = str.split("=");
                if (strArr.length == 2) {
                    url = strArr[1];
                }
            }

            if (!TextUtils.isEmpty(str) && str.contains("COMPNO=")) {
                String[] strArr = str.split("=");
                if (strArr.length == 2) {
                    compno = strArr[1];
                }
            }
        }
        // Both values are required. If either is missing, nothing is stored.
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(compno)) {
            KeyValueStore.getInstance().putString("COMPNO", compno);//公司号
            KeyValueStore.getInstance().putString("URL", url);//服务器
            return true;
        }
        return false;
    }
}
