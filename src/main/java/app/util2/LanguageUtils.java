package app.util2;

import java.util.Locale;

import cn.obdavo.blecutter.data.bean.TagBean;
import cn.obdavo.blecutter.data.bean.dbBean.PartListBean;
import cn.obdavo.blecutter.data.bean.dbBean.TypeItemBean;

/**
 * The language tag the user chose ("zh_CN", "en_US" …, KeyValueStore key LANGUAGE) and the
 * catalogue name shown for it. Only the exact tag "zh_CN" shows the Chinese names; every other
 * tag shows the English ones.
 */
public class LanguageUtils {
    public static final String CHINESE = "zh_CN";

    public static String getSavedLanguage() {
        return KeyValueStore.getInstance().getString("LANGUAGE", "");
    }

    /**
     * The system language, e.g. "zh" or "en".
     */
    public static String getSystemLanguage() {
        return Locale.getDefault().getLanguage();
    }

    public static String getLocalizedTypeName(String language, TypeItemBean bean) {
        return pickName(language, bean.getNameCn(), bean.getNameEn());
    }

    public static String getLocalizedTagName(String language, TagBean bean) {
        return pickName(language, bean.nameCn, bean.nameEn);
    }

    public static String getPartName(String language, PartListBean bean) {
        return pickName(language, bean.getNameCn(), bean.getNameEn());
    }

    private static String pickName(String language, String nameCn, String nameEn) {
        return CHINESE.equals(language) ? nameCn : nameEn;
    }
}
