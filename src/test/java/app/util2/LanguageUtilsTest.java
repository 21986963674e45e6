package app.util2;

import static org.junit.Assert.assertEquals;

import cn.obdavo.blecutter.data.bean.TagBean;
import cn.obdavo.blecutter.data.bean.dbBean.TypeItemBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testutil.FreshApp;

/**
 * The catalogue name shown for the language the user chose in the settings.
 */
@RunWith(RobolectricTestRunner.class)
public class LanguageUtilsTest {

    @Before
    public void freshApp() throws Exception {
        FreshApp.reset();
    }

    @Test
    public void onlySimplifiedChineseShowsTheChineseName() {
        TypeItemBean brand = new TypeItemBean();
        brand.setNameCn("苹果");
        brand.setNameEn("Apple");
        TagBean tag = new TagBean("T1", 1, "HD", "高清");

        KeyValueStore.getInstance().putString("LANGUAGE", "zh_CN");
        String language = LanguageUtils.getSavedLanguage();
        assertEquals("苹果", LanguageUtils.getLocalizedTypeName(language, brand));
        assertEquals("高清", LanguageUtils.getLocalizedTagName(language, tag));

        KeyValueStore.getInstance().putString("LANGUAGE", "zh_TW");
        assertEquals("Apple", LanguageUtils.getLocalizedTypeName(LanguageUtils.getSavedLanguage(), brand));
        KeyValueStore.getInstance().putString("LANGUAGE", "fr_FR");
        assertEquals("HD", LanguageUtils.getLocalizedTagName(LanguageUtils.getSavedLanguage(), tag));
    }
}
