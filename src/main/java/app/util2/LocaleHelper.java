package app.util2;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * Applies the chosen language to a context's resources.
 */
public class LocaleHelper {

    public static void applyLocale(Context context, Locale locale) {
        if (locale == null) {
            return;
        }
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration config = resources.getConfiguration();
        config.setLocale(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }

    /**
     * The picture selector's language number for the saved language: 0 Chinese, 1 traditional
     * Chinese, 2 English, 4 German, 5 French, 6 Japanese, 8 Spanish, 9 Portuguese, 10 Arabic;
     * English for any other.
     */
    public static int getLanguage() {
        String language = LanguageUtils.getSavedLanguage();
        switch (language) {
            case "zh_CN":
                return 0;
            case "zh_TW":
                return 1;
            case "de_DE":
                return 4;
            case "fr_FR":
                return 5;
            case "ja_JP":
                return 6;
            case "es_ES":
                return 8;
            case "pt_PT":
                return 9;
            case "ar_EG":
                return 10;
            default:
                return 2;
        }
    }
}
