package com.evbelor.cp4lib.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

public class LanguageUtil {
    /**
     * 切换本库提示文字的语言
     *
     * @param languageType 语言标记，例如 "zh"、"en"、"zh-CN" 或 "zh_CN"
     */
    public static void changeAppLanguage(Context context, String languageType) {
        Locale locale = Locale.forLanguageTag(languageType.replace('_', '-'));
        Resources resources = context.getResources();
        Configuration config = resources.getConfiguration();
        config.setLocale(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }
}
