/*
 * Turns a recognized utterance, given as a list of word tokens, into actions on the app's top
 * activity. dispatchChineseToActivity and dispatchEnglishToActivity pick page-specific keyword
 * checks by the top activity's simple class name. They then pass the same words to
 * dispatchChineseCommands or dispatchEnglishCommands, unless a page branch has returned first. The
 * global dispatchers move between pages, send the restart and shutdown byte commands through the
 * activity, and score the shared MApp.typeThreeList beans against the words after a cut keyword to
 * list results in SpeechOverlay. Index words go through extractRegularNumber (English number words
 * through convertNumberWord first), and names go through TypeItemCache and PartListCache lookups.
 * Chinese keywords are mostly matched as whole tokens with equals, English ones as substrings of
 * the lower-cased token.
 */
package app.util2;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import app.speech.SpeechOverlay;
import bluetooth.CommandBuilder;
import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.base.BaseDataBindingActivity;
import cn.obdavo.blecutter.data.bean.SpeechRecognizeKeyWordCnBean;
import cn.obdavo.blecutter.data.bean.SpeechRecognizeKeyWordEnBean;
import cn.obdavo.blecutter.data.bean.TypeThreeBean;
import cn.obdavo.blecutter.data.bean.dbBean.PartListBean;
import cn.obdavo.blecutter.data.bean.dbBean.TypeItemBean;
import cn.obdavo.blecutter.data.net.ApiRequests;
import cn.obdavo.blecutter.imageeditlibrary.editimage.EditImageActivity;
import cn.obdavo.blecutter.ui.activity.CanonPrintActivity;
import cn.obdavo.blecutter.ui.activity.ClassifyBrandActivity;
import cn.obdavo.blecutter.ui.activity.ClassifyFilmActivity;
import cn.obdavo.blecutter.ui.activity.ClassifyModelActivity;
import cn.obdavo.blecutter.ui.activity.CustomCutActivity;
import cn.obdavo.blecutter.ui.activity.EpsonPrintActivity;
import cn.obdavo.blecutter.ui.activity.FilmCutActivity;
import cn.obdavo.blecutter.ui.activity.MainActivity;
import cn.obdavo.blecutter.ui.activity.PcPrintActivity;
import cn.obdavo.blecutter.ui.activity.ProfileCustomActivity;
import cn.obdavo.blecutter.ui.activity.UvPrintActivity;
import cn.obdavo.blecutter.ui.activity.setting.EditMaterialSizeActivity;
import cn.obdavo.blecutter.ui.activity.setting.FeedbackActivity;
import cn.obdavo.blecutter.ui.activity.setting.MachineConfigActivity;
import cn.obdavo.blecutter.ui.activity.setting.RechargeActivity;
import cn.obdavo.blecutter.ui.activity.setting.SettingActivity;
import cn.obdavo.blecutter.ui.activity.setting.SpeechRechargeActivity;
import cn.obdavo.blecutter.ui.activity.setting.StatisticsActivity;
import cn.obdavo.blecutter.ui.activity.setting.SystemInfoActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;

import db.PartListCache;
import db.TypeItemCache;

import settings.SettingsDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 语音命令路由类
 * 负责根据识别到的文字执行系统控制与跳转
 */
public class VoiceCommandRouter {

    /**
     * Digit strings that convertNumberWord returns for the English words one to nine, so spoken
     * numbers reach extractRegularNumber as digits.
     */
    private static final String NUMBER_ONE = "1";

    private static final String NUMBER_TWO = "2";

    private static final String NUMBER_THREE = "3";

    private static final String NUMBER_FOUR = "4";

    private static final String NUMBER_FIVE = "5";

    private static final String NUMBER_SIX = "6";

    private static final String NUMBER_SEVEN = "7";

    private static final String NUMBER_EIGHT = "8";

    private static final String NUMBER_NINE = "9";

    /**
     * 处理中文语音命令
     */
    public static void dispatchChineseCommands(ArrayList<String> words) {
        // Every action below targets the activity on top at call time; the casts to
        // BaseDataBindingActivity assume that activity is one.
        Activity activity = ActivityUtils.getTopActivity();
        // A fresh keyword bean is built on each call, and its fields are the Chinese keywords each
        // token is compared with.
        SpeechRecognizeKeyWordCnBean cnBean = new SpeechRecognizeKeyWordCnBean();
        
        // Tokens are tested in order and the first keyword found decides the action. Only restart
        // and shutdown continue to the next token; every other hit ends the scan with break or
        // return.
        for (int i = 0; i < words.size(); i++) {
            String word = words.get(i);
            // back must equal the whole token. On MainActivity nothing is done, but the scan still
            // stops. back followed by a token equal to home goes home in one step, while back
            // alone finishes the current page.
            if (word.equals(cnBean.back)) {
                if (!activity.getClass().getSimpleName().equals("MainActivity")) {
                    if (words.size() > i + 1 && words.get(i+1).equals(cnBean.home)) {
                        ((BaseDataBindingActivity) activity).goHome();
                    } else {
                        activity.finish();
                    }
                }
                break;
            }
            
            // home only needs to appear inside the token, so any token containing it goes home,
            // wherever it sits in the utterance.
            if (word.contains(cnBean.home)) {
                ((BaseDataBindingActivity) activity).goHome();
                break;
            }
            
            // Restart passes the ASCII bytes of "BD:31,0;" to the activity's sendData and logs out
            // through ApiRequests. It then keeps scanning, so a later token in the same utterance
            // can still trigger another action.
            if (word.contains(cnBean.restart)) {
                ((BaseDataBindingActivity) activity).sendData("BD:31,0;".getBytes());
                ApiRequests.logout();
                continue;
            }
            
            // Shutdown differs from restart only in the last argument, 1 instead of 0, and it also
            // continues the scan.
            if (word.contains(cnBean.shutdown)) {
                ((BaseDataBindingActivity) activity).sendData("BD:31,1;".getBytes());
                ApiRequests.logout();
                continue;
            }
            
            // A set token must match exactly. The page starts only when SettingActivity is not
            // already on top, but the method returns in both cases, so no later token is examined.
            if (word.equals(cnBean.set)) {
                if (!activity.getClass().getSimpleName().equals("SettingActivity")) {
                    SettingActivity.start(activity);
                }
                return;
            }
            
            // Any token containing the bluetooth keyword opens Bluetooth through the activity and
            // ends the call.
            if (word.contains(cnBean.bluetooth)) {
                ((BaseDataBindingActivity) activity).openBluetooth();
                return;
            }
            
            // Either keyword, found inside the token, leads to RechargeActivity. As in the other
            // navigation branches, when that page is already on top the method only returns.
            if (word.contains(cnBean.appreciation) || word.contains(cnBean.times)) {
                if (!activity.getClass().getSimpleName().equals("RechargeActivity")) {
                    RechargeActivity.start(activity);
                }
                return;
            }
            
            // voice inside the token opens SpeechRechargeActivity through its launch method rather
            // than start.
            if (word.contains(cnBean.voice)) {
                if (!activity.getClass().getSimpleName().equals("SpeechRechargeActivity")) {
                    SpeechRechargeActivity.launch(activity);
                }
                return;
            }
            
            if (word.contains(cnBean.parameter)) {
                if (!activity.getClass().getSimpleName().equals("MachineConfigActivity")) {
                    MachineConfigActivity.start(activity);
                }
                return;
            }
            
            // system may be part of a longer token, but information must be the whole token.
            if (word.contains(cnBean.system) || word.equals(cnBean.information)) {
                if (!activity.getClass().getSimpleName().equals("SystemInfoActivity")) {
                    SystemInfoActivity.launch(activity);
                }
                return;
            }
            
            // statistical counts as a substring, while data counts only as the whole token.
            if (word.contains(cnBean.statistical) || word.equals(cnBean.data)) {
                if (!activity.getClass().getSimpleName().equals("StatisticsActivity")) {
                    StatisticsActivity.launch(activity);
                }
                return;
            }
            
            // FeedbackActivity receives the fixed Chinese string passed here on every voice path
            // that opens it.
            if (word.contains(cnBean.opinion) || word.contains(cnBean.feedback)) {
                if (!activity.getClass().getSimpleName().equals("FeedbackActivity")) {
                    FeedbackActivity.start(activity, "意见反馈");
                }
                return;
            }
            
            // The cut keyword starts a film search. On FilmCutActivity and ClassifyFilmActivity
            // the search is skipped, yet the method still returns, so no later token is looked at.
            if (word.contains(cnBean.cut)) {
                if (!activity.getClass().getSimpleName().equals("FilmCutActivity") && !activity.getClass().getSimpleName().equals("ClassifyFilmActivity")) {
                    List<TypeThreeBean> weightItems = new ArrayList<>();
                    weightItems.clear();

                    // The search text is every token after the cut keyword, each followed by one
                    // space. Example: cut, then "A", then "B 1" gives "A B 1 ". When cut is the
                    // last token the text stays empty and nothing is scored or shown.
                    String searchWord = "";
                    for (int j = i+1; j < words.size(); j++) {
                        searchWord = searchWord + words.get(j) + " ";
                    }

                    // Scoring is also skipped while MApp.typeThreeList has not been set.
                    if (!TextUtils.isEmpty(searchWord) && MApp.typeThreeList != null) {
                        for (int j = 0; j < MApp.typeThreeList.size(); j++) {
                            TypeThreeBean threeBean = MApp.typeThreeList.get(j);
                            // Each utterance is scored afresh.
                            threeBean.weight = 0;
                            // A bean is scored only when the search text contains its Chinese or
                            // English second-level category name. Beans outside the spoken
                            // category keep weight 0 and are left out.
                            if (searchWord.contains(threeBean.categoryTwoNameCn) || searchWord.contains(threeBean.categoryTwoNameEn)) {
                                LogUtils.e("nameCn:"+threeBean.nameCn);
                                LogUtils.e("nameEn:"+threeBean.nameEn);
                                // Because && binds tighter than ||, each name is checked only when
                                // it is non-empty. A bean gets 100 when the search text contains
                                // its whole name, or when its name contains the whole trimmed
                                // search text. Example: search text "X 12 " and nameEn "X 12 Pro"
                                // gives 100, because "X 12 Pro" contains "X 12".
                                if (!TextUtils.isEmpty(threeBean.nameCn) && searchWord.contains(threeBean.nameCn) || !TextUtils.isEmpty(threeBean.nameEn) && searchWord.contains(threeBean.nameEn) ||
                                        !TextUtils.isEmpty(threeBean.nameEn) && threeBean.nameEn.contains(searchWord.trim()) ||
                                        !TextUtils.isEmpty(threeBean.nameCn) && threeBean.nameCn.contains(searchWord.trim())) {
                                    threeBean.weight = 100;
                                } else {
                                    // Otherwise the trimmed text is split on single spaces, and
                                    // the weight rises by one for each token found in either name.
                                    // A token counts once even when both names contain it.
                                    // Example: tokens "X" and "Max" against nameEn "X 13 Max" give
                                    // weight 2.
                                    String[] words1 = searchWord.trim().split(" ");
                                    for (int k = 0; k < words1.length; k++) {
                                        if (!TextUtils.isEmpty(threeBean.nameEn) && threeBean.nameEn.contains(words1[k])
                                                || !TextUtils.isEmpty(threeBean.nameCn) && threeBean.nameCn.contains(words1[k])) {
                                            threeBean.weight = threeBean.weight + 1;
                                        }
                                    }
                                }
                            }
                            // The weight is stored on the shared bean inside MApp.typeThreeList
                            // and holds this call's score; a bean is listed when it scored.
                            if (threeBean.weight != 0) {
                                weightItems.add(threeBean);
                            }
                        }

                        if (weightItems.size() > 0) {
                            // Sorts by ascending weight, so lower scores come first and 100s last;
                            // beans with equal weights are ordered by the difference of their ids.
                            Collections.sort(weightItems, new Comparator<TypeThreeBean>() {
                                @Override
                                public int compare(TypeThreeBean arg0, TypeThreeBean arg1) {
                                    int weight0 = arg0.weight;
                                    int weight1 = arg1.weight;
                                    if (weight0 == weight1) {
                                        return (int) (arg0.id - arg1.id);
                                    }
                                    return weight0 - weight1;
                                }
                            });
                            // Only beans with a non-zero weight reach the overlay; when none
                            // scored, showResult is not called.
                            SpeechOverlay.getInstance().showResult(weightItems);
                        }
                    }
                }
                // Returns even when the search was skipped, so a cut keyword always ends the call.
                return;
            }
        }
    }

    /**
     * 处理英文语音命令
     */
    public static void dispatchEnglishCommands(ArrayList<String> words) {
        // Same flow as dispatchChineseCommands, except that every token is lower-cased with
        // Locale.ROOT and checked with contains. An enBean keyword written with upper-case letters
        // would therefore never match.
        Activity activity = ActivityUtils.getTopActivity();
        SpeechRecognizeKeyWordEnBean enBean = new SpeechRecognizeKeyWordEnBean();

        for (int i = 0; i < words.size(); i++) {
            String word = words.get(i);
            if (word.toLowerCase(Locale.ROOT).contains(enBean.back)) {
                if (!activity.getClass().getSimpleName().equals("MainActivity")) {
                    // The next token only needs to contain home, not equal it, for back plus home
                    // to go home.
                    if (words.size() > i + 1 && words.get(i+1).toLowerCase(Locale.ROOT).contains(enBean.home)) {
                        ((BaseDataBindingActivity) activity).goHome();
                    } else {
                        activity.finish();
                    }
                }
                break;
            }
            
            if (word.toLowerCase(Locale.ROOT).contains(enBean.home)) {
                ((BaseDataBindingActivity) activity).goHome();
                break;
            }
            
            // As in the Chinese path, restart sends "BD:31,0;", logs out and moves on to the next
            // token.
            if (word.toLowerCase(Locale.ROOT).contains(enBean.restart)) {
                ((BaseDataBindingActivity) activity).sendData("BD:31,0;".getBytes());
                ApiRequests.logout();
                continue;
            }
            
            // The spoken word, or it joined with the next word, must contain enBean.shutdown, so
            // "shut down" said as two words matches, while an ordinary word that is only a piece of
            // the keyword does not send the shutdown command. Unlike the Chinese path, this returns
            // and ignores the remaining words.
            String nextWord = words.size() > i + 1 ? words.get(i + 1) : "";
            // A token of two characters or fewer never starts this match. When such a token is
            // followed by the whole keyword, the keyword token can match on the next pass instead,
            // together with its own following token, if it is longer than two characters.
            if (word.length() > 2 && (word + nextWord).toLowerCase(Locale.ROOT).contains(enBean.shutdown)) {
                ((BaseDataBindingActivity) activity).sendData("BD:31,1;".getBytes());
                ApiRequests.logout();
                return;
            }
            
            // Any token containing set opens SettingActivity. This check runs before bluetooth, so
            // a token containing both keywords opens settings.
            if (word.toLowerCase(Locale.ROOT).contains(enBean.set)) {
                if (!activity.getClass().getSimpleName().equals("SettingActivity")) {
                    SettingActivity.start(activity);
                }
                return;
            }
            
            if (word.toLowerCase(Locale.ROOT).contains(enBean.bluetooth)) {
                if (words.size() > i + 1 && words.get(i+1).contains(enBean.set)) {
                    ((BaseDataBindingActivity) activity).openBluetooth();
                } else {
                    ((BaseDataBindingActivity) activity).openBluetooth();
                }
                return;
            }
            
            if (word.toLowerCase(Locale.ROOT).contains(enBean.appreciation) || word.toLowerCase(Locale.ROOT).contains(enBean.times)) {
                if (!activity.getClass().getSimpleName().equals("RechargeActivity")) {
                    RechargeActivity.start(activity);
                }
                return;
            }
            
            if (word.toLowerCase(Locale.ROOT).contains(enBean.voice)) {
                if (!activity.getClass().getSimpleName().equals("SpeechRechargeActivity")) {
                    SpeechRechargeActivity.launch(activity);
                }
                return;
            }
            
            if (word.toLowerCase(Locale.ROOT).contains(enBean.parameter)) {
                if (!activity.getClass().getSimpleName().equals("MachineConfigActivity")) {
                    MachineConfigActivity.start(activity);
                }
                return;
            }
            
            // Both keywords are substring matches here, whereas the Chinese path requires
            // information to be the whole token.
            if (word.toLowerCase(Locale.ROOT).contains(enBean.system) || word.toLowerCase(Locale.ROOT).contains(enBean.information)) {
                if (!activity.getClass().getSimpleName().equals("SystemInfoActivity")) {
                    SystemInfoActivity.launch(activity);
                }
                return;
            }
            
            // Only statistical opens StatisticsActivity here; the English global path has no data
            // keyword check.
            if (word.toLowerCase(Locale.ROOT).contains(enBean.statistical)) {
                if (!activity.getClass().getSimpleName().equals("StatisticsActivity")) {
                    StatisticsActivity.launch(activity);
                }
                return;
            }
            
            if (word.toLowerCase(Locale.ROOT).contains(enBean.feedback)) {
                if (!activity.getClass().getSimpleName().equals("FeedbackActivity")) {
                    FeedbackActivity.start(activity, "意见反馈");
                }
                return;
            }

            // Like the other English checks, the word is lower-cased before matching.
            if (word.toLowerCase(Locale.ROOT).contains(enBean.cut)) {
                if (!activity.getClass().getSimpleName().equals("FilmCutActivity") && !activity.getClass().getSimpleName().equals("ClassifyFilmActivity")) {
                    List<TypeThreeBean> weightItems = new ArrayList<>();
                    weightItems.clear();

                    // The tokens after cut are joined with spaces but not lower-cased, so the
                    // category and name checks below compare against the original case of the
                    // recognized words.
                    String searchWord = "";
                    for (int j = i+1; j < words.size(); j++) {
                        searchWord = searchWord + words.get(j) + " ";
                    }

                    // Scoring and ordering match the Chinese path: 100 for a whole-name match, one
                    // point per matching token otherwise, then an ascending sort before
                    // showResult.
                    if (!TextUtils.isEmpty(searchWord) && MApp.typeThreeList != null) {
                        for (int j = 0; j < MApp.typeThreeList.size(); j++) {
                            TypeThreeBean threeBean = MApp.typeThreeList.get(j);
                            // Each utterance is scored afresh.
                            threeBean.weight = 0;
                            if (searchWord.contains(threeBean.categoryTwoNameCn) || searchWord.contains(threeBean.categoryTwoNameEn)) {
                                LogUtils.e("nameCn:"+threeBean.nameCn);
                                LogUtils.e("nameEn:"+threeBean.nameEn);
                                if (!TextUtils.isEmpty(threeBean.nameCn) && searchWord.contains(threeBean.nameCn) || !TextUtils.isEmpty(threeBean.nameEn) && searchWord.contains(threeBean.nameEn) ||
                                        !TextUtils.isEmpty(threeBean.nameEn) && threeBean.nameEn.contains(searchWord.trim()) ||
                                        !TextUtils.isEmpty(threeBean.nameCn) && threeBean.nameCn.contains(searchWord.trim())) {
                                    threeBean.weight = 100;
                                } else {
                                    String[] words1 = searchWord.trim().split(" ");
                                    for (int k = 0; k < words1.length; k++) {
                                        if (!TextUtils.isEmpty(threeBean.nameEn) && threeBean.nameEn.contains(words1[k])
                                                || !TextUtils.isEmpty(threeBean.nameCn) && threeBean.nameCn.contains(words1[k])) {
                                            threeBean.weight = threeBean.weight + 1;
                                        }
                                    }
                                }
                            }
                            if (threeBean.weight != 0) {
                                weightItems.add(threeBean);
                            }
                        }

                        if (weightItems.size() > 0) {
                            Collections.sort(weightItems, new Comparator<TypeThreeBean>() {
                                @Override
                                public int compare(TypeThreeBean arg0, TypeThreeBean arg1) {
                                    int weight0 = arg0.weight;
                                    int weight1 = arg1.weight;
                                    if (weight0 == weight1) {
                                        return (int) (arg0.id - arg1.id);
                                    }
                                    return weight0 - weight1;
                                }
                            });
                            SpeechOverlay.getInstance().showResult(weightItems);
                        }
                    }
                }
                // As in the Chinese path, a cut keyword ends the call whether or not a search ran.
                return;
            }
        }
    }

    /**
     * 根据品牌名称打开品牌详情
     */
    public static boolean openBrandByName(Context context, String name) {
        // The brand is looked up by name through TypeItemCache, and an entry whose English name is
        // exactly "Custom" is never opened. Returns true only when ClassifyBrandActivity was
        // started, which lets the MainActivity loops stop at the first brand found.
        TypeItemBean brand = TypeItemCache.findChildTypeItemByName("", name);
        if (brand != null && !brand.getNameEn().equals("Custom")) {
            // The page gets the brand name localized for the language saved in LanguageUtils, plus
            // the brand id.
            ClassifyBrandActivity.start(context, LanguageUtils.getLocalizedTypeName(LanguageUtils.getSavedLanguage(), brand), brand.getId());
            return true;
        }
        return false;
    }

    /**
     * 根据型号名称打开膜列表
     */
    public static void openFilmByModelName(Context context, String name) {
        // The search is scoped to the children of ClassifyModelActivity.secondLevelId, a static
        // field, so the result depends on the value that field holds at call time. Nothing opens
        // when no model matches.
        String lang = LanguageUtils.getSavedLanguage();
        TypeItemBean model = TypeItemCache.findChildTypeItemByName(ClassifyModelActivity.secondLevelId, name);
        if (model != null) {
            ClassifyFilmActivity.start(context, LanguageUtils.getLocalizedTypeName(lang, model), model.getId());
        }
    }

    /**
     * 根据品牌名称打开型号列表
     */
    public static void openModelsByBrandName(Context context, String name) {
        // Scoped to the children of ClassifyBrandActivity.oneId; the item found by the spoken name
        // opens ClassifyModelActivity with its localized name and id. Nothing happens when no item
        // matches.
        String lang = LanguageUtils.getSavedLanguage();
        TypeItemBean model = TypeItemCache.findChildTypeItemByName(ClassifyBrandActivity.oneId, name);
        if (model != null) {
            ClassifyModelActivity.start(context, LanguageUtils.getLocalizedTypeName(lang, model), model.getId());
        }
    }

    /**
     * 根据名称查找膜并打开裁剪页面
     */
    public static void openPartByName(Context context, String name) {
        // Scoped by the third-level category of the film list (context). On a hit the cut page
        // opens with the part number, plt code and plt version from the cached part.
        PartListBean part = PartListCache.findPartByName(((ClassifyFilmActivity) context).threeId, name);
        // The context must be the ClassifyFilmActivity itself, as the cast above requires; nothing
        // opens when no part matches.
        if (part != null) {
            FilmCutActivity.start(context, part.getPartno(), part.getPltCode(), part.getPltVersion());
        }
    }

    /**
     * 分发具体页面的中文指令
     */
    public static void dispatchChineseToActivity(ArrayList<String> words) {
        Activity activity = ActivityUtils.getTopActivity();
        SpeechRecognizeKeyWordCnBean cnBean = new SpeechRecognizeKeyWordCnBean();
        // The simple class name is compared with literal strings below, so renaming one of these
        // activity classes would silently stop its page-specific voice commands.
        String name = activity.getClass().getSimpleName();

        // On the film cut page each token is compared in turn. The first whole-token keyword match
        // runs its action and breaks out, which still leads to the global dispatch at the end.
        if (name.equals("FilmCutActivity")) {
            String searchWord = "";
            for (int i = 0; i < words.size(); i++) {
                searchWord = words.get(i);
                LogUtils.e("WORD:" + searchWord);
                if (searchWord.equals(cnBean.collection)) {
                    ((FilmCutActivity) activity).toggleFavorite();
                    break;
                }
                if (searchWord.equals(cnBean.edit)) {
                    ((FilmCutActivity) activity).editCustomProfile();
                    break;
                }
                if (searchWord.equals(cnBean.mirror)) {
                    ((FilmCutActivity) activity).toggleMirror();
                    break;
                }
                if (searchWord.equals(cnBean.angle)) {
                    ((FilmCutActivity) activity).showAngleDialog();
                    break;
                }
                // print here opens the print editor from the cut page, rather than printing
                // directly.
                if (searchWord.equals(cnBean.print)) {
                    ((FilmCutActivity) activity).openPrintEditor();
                    break;
                }
                // If the global dispatcher later reaches this cut token, its cut branch skips
                // FilmCutActivity, so no result overlay follows onCutClick.
                if (searchWord.equals(cnBean.cut)) {
                    ((FilmCutActivity) activity).onCutClick();
                    break;
                }

                // The search text starts at the matching word itself, so the choose, material or
                // specification keyword is part of what selectMaterialBox receives. Example:
                // ["choose","A4"] passes the keyword followed by "A4".
                if (searchWord.equals(cnBean.choose) || searchWord.contains(cnBean.material) || searchWord.contains(cnBean.specification)) {
                    String sw = "";
                    for (int j = i; j < words.size(); j++) {
                        sw = sw + words.get(j);
                    }
                    LogUtils.e("searchWord:" + sw);
                    ((FilmCutActivity) activity).selectMaterialBox(sw);
                    break;
                }
            }
        } else if (name.equals("UvPrintActivity")) {
            for (int i = 0; i < words.size(); i++) {
                String word = words.get(i);
                LogUtils.e("WORD:" + word);
                // hd is checked before the literal "uv", so a token containing both starts
                // printing with 1 rather than 0.
                if (word.contains(cnBean.hd)) {
                    ((UvPrintActivity) activity).startPrint(1);
                    break;
                }
                if (word.toLowerCase(Locale.ROOT).contains("uv")) {
                    ((UvPrintActivity) activity).startPrint(0);
                    break;
                }
                // automatic must be the whole token and calls checkAndConnect. The English path
                // uses the search keyword for the same call.
                if (word.equals(cnBean.automatic)) {
                    ((UvPrintActivity) activity).checkAndConnect();
                    break;
                }
                if (word.equals(cnBean.save)) {
                    ((UvPrintActivity) activity).saveAddress();
                    break;
                }
                // test as a substring sends the first print tool. cleaning must match exactly and
                // sends the second.
                if (word.contains(cnBean.test)) {
                    ((UvPrintActivity) activity).sendPrintTool1();
                    break;
                }
                if (word.equals(cnBean.cleaning)) {
                    ((UvPrintActivity) activity).sendPrintTool2();
                    break;
                }
                // The same flushed keyword calls restoreAddress here, refresh on
                // CanonPrintActivity and validateAndDeleteCloudImages on PcPrintActivity.
                if (word.equals(cnBean.flushed)) {
                    ((UvPrintActivity) activity).restoreAddress();
                    break;
                }
            }
        } else if (name.equals("CanonPrintActivity")) {
            for (int i = 0; i < words.size(); i++) {
                String word = words.get(i);
                LogUtils.e("WORD:" + word);
                // On the Canon page, search, print and flushed must each equal the whole token.
                if (word.equals(cnBean.search)) {
                    ((CanonPrintActivity) activity).searchPrinter();
                    break;
                }
                if (word.equals(cnBean.print)) {
                    ((CanonPrintActivity) activity).print();
                    break;
                }
                if (word.equals(cnBean.flushed)) {
                    ((CanonPrintActivity) activity).refresh();
                    break;
                }
            }
        } else if (name.equals("EditMaterialSizeActivity")) {
            for (int i = 0; i < words.size(); i++) {
                String word = words.get(i);
                LogUtils.e("WORD:" + word);
                // Tokens are trimmed before the check. This branch returns right after the dialog,
                // so dispatchChineseCommands is not run; the English version breaks instead and
                // does run it.
                if (word.trim().contains(cnBean.add) || word.trim().contains(cnBean.size)) {
                    ((EditMaterialSizeActivity) activity).showAddDialog();
                    return;
                }
                // default or recover opens the confirm dialog with the arguments 2 and "", and
                // also returns before the global dispatch.
                if (word.equals(cnBean.$default) || word.equals(cnBean.recover)) {
                    ((EditMaterialSizeActivity) activity).showConfirmDialog(2, "");
                    return;
                }
            }
        } else if (name.equals("SystemInfoActivity")) {
            for (int i = 0; i < words.size(); i++) {
                String word = words.get(i);
                LogUtils.e("WORD:" + word);
                // version or update anywhere in the token opens the input dialog.
                if (word.contains(cnBean.version) || word.contains(cnBean.update)) {
                    ((SystemInfoActivity) activity).showInputDialog();
                    break;
                }
            }
        } else if (name.equals("ProfileCustomActivity")) {
            for (int i = 0; i < words.size(); i++) {
                String word = words.get(i);
                LogUtils.e("WORD:" + word);
                // On the profile page save, define, move, magnify and shrink must each be the
                // whole token, and the first one met in token order wins.
                if (word.equals(cnBean.save)) {
                    ((ProfileCustomActivity) activity).startExport();
                    break;
                }
                if (word.equals(cnBean.define)) {
                    ((ProfileCustomActivity) activity).selectAdjModeZero();
                    break;
                }
                if (word.equals(cnBean.move)) {
                    ((ProfileCustomActivity) activity).selectAdjModeOne();
                    break;
                }
                if (word.equals(cnBean.magnify)) {
                    ((ProfileCustomActivity) activity).adjustUp();
                    break;
                }
                if (word.equals(cnBean.shrink)) {
                    ((ProfileCustomActivity) activity).adjustDown();
                    break;
                }
            }
        } else if (!name.equals("ClassifyFilmActivity")) {
            if (name.equals("CustomCutActivity")) {
                for (int i = 0; i < words.size(); i++) {
                    String word = words.get(i);
                    LogUtils.e("WORD:" + word);
                    // Only an exact cut token starts cutting on the custom cut page.
                    if (word.equals(cnBean.cut)) {
                        ((CustomCutActivity) activity).startCut();
                        break;
                    }
                }
            } else if (name.equals("MachineConfigActivity")) {
                for (int i = 0; i < words.size(); i++) {
                    String word = words.get(i);
                    LogUtils.e("WORD:" + word);
                    // velocity, pressure and brightness each read the token after them. The test
                    // runs in reverse: the next token must be a substring of cnBean.plus or
                    // cnBean.minus, not contain it. Without a next token, or when that token
                    // matches neither, nothing changes but the scan still stops.
                    if (word.equals(cnBean.velocity)) {
                        if (words.size() > i + 1) {
                            String nextWord = words.get(i + 1);
                            if (cnBean.plus.contains(nextWord)) {
                                ((MachineConfigActivity) activity).increaseCutSpeed();
                            } else if (cnBean.minus.contains(nextWord)) {
                                ((MachineConfigActivity) activity).decreaseCutSpeed();
                            }
                        }
                        break;
                    }
                    // Same plus and minus rule as velocity, applied to the cut pressure.
                    if (word.equals(cnBean.pressure)) {
                        if (words.size() > i + 1) {
                            String nextWord = words.get(i + 1);
                            if (cnBean.plus.contains(nextWord)) {
                                ((MachineConfigActivity) activity).increaseCutPressure();
                            } else if (cnBean.minus.contains(nextWord)) {
                                ((MachineConfigActivity) activity).decreaseCutPressure();
                            }
                        }
                        break;
                    }
                    // Same plus and minus rule again, applied to brightness.
                    if (word.equals(cnBean.brightness)) {
                        if (words.size() > i + 1) {
                            String nextWord = words.get(i + 1);
                            if (cnBean.plus.contains(nextWord)) {
                                ((MachineConfigActivity) activity).increaseBrightness();
                            } else if (cnBean.minus.contains(nextWord)) {
                                ((MachineConfigActivity) activity).decreaseBrightness();
                            }
                        }
                        break;
                    }
                    // An exact automatic token toggles the power switch here, while on the UV and
                    // PC print pages the same keyword connects to the printer.
                    if (word.equals(cnBean.automatic)) {
                        ((MachineConfigActivity) activity).togglePowerSwitch();
                        break;
                    }
                    // childLock must equal the whole token here; the English path also accepts it
                    // split across two tokens.
                    if (word.equals(cnBean.childLock)) {
                        ((MachineConfigActivity) activity).toggleEtLockSwitch();
                        break;
                    }
                    if (word.equals(cnBean.mirror)) {
                        ((MachineConfigActivity) activity).toggleMirroringSwitch();
                        break;
                    }
                    // material or specification anywhere in the token toggles the material switch.
                    // Below it, an exact print token resets the print type, and angle as a
                    // substring toggles the angle switch.
                    if (word.contains(cnBean.material) || word.contains(cnBean.specification)) {
                        ((MachineConfigActivity) activity).toggleMaterialSwitch();
                        break;
                    }
                    if (word.equals(cnBean.print)) {
                        ((MachineConfigActivity) activity).resetPrintTypeSelection();
                        break;
                    }
                    if (word.contains(cnBean.angle)) {
                        ((MachineConfigActivity) activity).toggleAngleSwitch();
                        break;
                    }
                    // test or cut anywhere in the token sends the test cut command built by
                    // CommandBuilder through the config page.
                    if (word.contains(cnBean.test) || word.contains(cnBean.cut)) {
                        ((MachineConfigActivity) activity).sendCommand(CommandBuilder.buildTestCutCommand());
                        break;
                    }
                    // An exact manage token opens EditMaterialSizeActivity from the config page.
                    if (word.equals(cnBean.manage)) {
                        EditMaterialSizeActivity.start(activity);
                        break;
                    }
                }
            } else if (!name.equals("SettingActivity")) {
                if (name.equals("EditImageActivity")) {
                    for (int i = 0; i < words.size(); i++) {
                        String word = words.get(i);
                        LogUtils.e("WORD:" + word);
                        // For canon and epson, the recognized token itself is passed to
                        // selectTypeByName, so the page receives the token's own text.
                        if (word.contains(cnBean.canon)) {
                            ((EditImageActivity) activity).selectTypeByName(word);
                            break;
                        }
                        if (word.contains(cnBean.epson)) {
                            ((EditImageActivity) activity).selectTypeByName(word);
                            break;
                        }
                        // uv and pc pass the fixed names "UV" and "PC" and return, which skips the
                        // global dispatcher; the English path breaks instead.
                        if (word.toLowerCase(Locale.ROOT).contains("uv")) {
                            ((EditImageActivity) activity).selectTypeByName("UV");
                            return;
                        }
                        if (word.toLowerCase(Locale.ROOT).contains("pc")) {
                            ((EditImageActivity) activity).selectTypeByName("PC");
                            return;
                        }
                        // zoom anywhere in the token checks the first mode box.
                        if (word.contains(cnBean.zoom)) {
                            ((EditImageActivity) activity).firstTypeCheck.setChecked(true);
                            break;
                        }
                        // A token containing fast rotates by 90 only when the next token equals
                        // revolve exactly. Because of the else, such a token is never tested
                        // against the later keywords; without revolve after it, the loop just
                        // moves on to the next token.
                        if (word.contains(cnBean.fast)) {
                            if (words.size() > i + 1 && words.get(i + 1).equals(cnBean.revolve)) {
                                ((EditImageActivity) activity).userSelView.rotate(90);
                                break;
                            }
                        } else {
                            if (word.contains(cnBean.revolve)) {
                                // revolve followed by exactly "90" rotates. revolve on its own
                                // switches the gesture from zoom (mode 1 box) to rotate (mode 2 box).
                                if (words.size() > i + 1 && words.get(i + 1).equals("90")) {
                                    ((EditImageActivity) activity).userSelView.rotate(90);
                                    break;
                                }
                                ((EditImageActivity) activity).secondTypeCheck.setChecked(true);
                                break;
                            }
                            // "180" and "190" turn the selection half a turn, one each way. Both
                            // are matched as substrings of the word.
                            if (word.contains("180")) {
                                ((EditImageActivity) activity).userSelView.rotate(180);
                                break;
                            }
                            if (word.contains("190")) {
                                ((EditImageActivity) activity).userSelView.rotate(-180);
                                break;
                            }
                            // An exact set token opens SettingsDialog on the editor, and returning
                            // keeps dispatchChineseCommands from acting on the same token.
                            if (word.equals(cnBean.set)) {
                                SettingsDialog.getInstance().show(activity);
                                return;
                            }
                            // image opens the picture selector. chartlet and wordage call
                            // selectPage with 1 and 5.
                            if (word.equals(cnBean.image)) {
                                ((EditImageActivity) activity).openPictureSelector();
                                break;
                            }
                            if (word.equals(cnBean.chartlet)) {
                                ((EditImageActivity) activity).selectPage(1);
                                break;
                            }
                            if (word.equals(cnBean.wordage)) {
                                ((EditImageActivity) activity).selectPage(5);
                                break;
                            }
                            // purge resets the selection. print starts the export task instead of
                            // opening a print page.
                            if (word.equals(cnBean.purge)) {
                                ((EditImageActivity) activity).resetSelection();
                                break;
                            }
                            if (word.equals(cnBean.print)) {
                                ((EditImageActivity) activity).startExportTask();
                                break;
                            }
                        }
                    }
                } else if (name.equals("PcPrintActivity")) {
                    for (int i = 0; i < words.size(); i++) {
                        String word = words.get(i);
                        LogUtils.e("WORD:" + word);
                        // On the PC print page, print, automatic, save and flushed must each be
                        // the whole token.
                        if (word.equals(cnBean.print)) {
                            ((PcPrintActivity) activity).printFile();
                            break;
                        }
                        if (word.equals(cnBean.automatic)) {
                            ((PcPrintActivity) activity).connectPrinter();
                            break;
                        }
                        if (word.equals(cnBean.save)) {
                            ((PcPrintActivity) activity).saveAddress();
                            break;
                        }
                        if (word.equals(cnBean.flushed)) {
                            ((PcPrintActivity) activity).validateAndDeleteCloudImages();
                            break;
                        }
                    }
                } else if (name.equals("MainActivity")) {
                    // On the main page, tokens are tried one at a time as the start of the
                    // command.
                    String searchWord = "";
                    for (int i = 0; i < words.size(); i++) {
                        searchWord = words.get(i);
                        LogUtils.e("WORD:" + searchWord);
                        // history and collection are substring matches and switch to the left or
                        // right tab.
                        if (searchWord.contains(cnBean.history)) {
                            ((MainActivity) activity).switchToLeftTab();
                            break;
                        }
                        if (searchWord.contains(cnBean.collection)) {
                            ((MainActivity) activity).switchToRightTab();
                            break;
                        }
                        // custom must be the whole token and launches CustomCutActivity.
                        if (searchWord.equals(cnBean.custom)) {
                            CustomCutActivity.launch(activity);
                            break;
                        }
                        // After enter, click or choose, the remaining tokens are joined with no
                        // separator; example: choose, "1", "2" gives "12". If cnBean.regularNum
                        // finds a number there, that brand slot opens, otherwise the joined text
                        // is tried as a brand name. Either way the loop ends, so the shortening
                        // retry below is not used.
                        if (searchWord.equals(cnBean.enter) || searchWord.equals(cnBean.click) || searchWord.equals(cnBean.choose)) {
                            String sw = "";
                            for (int j = i + 1; j < words.size(); j++) {
                                sw = sw + words.get(j);
                            }
                            // extractRegularNumber returns -1 when the pattern finds nothing,
                            // which sends the text to the name lookup instead.
                            int index = extractRegularNumber(cnBean.regularNum, sw);
                            if (index != -1) {
                                ((MainActivity) activity).openClassifyBrand(index);
                                break;
                            } else {
                                openBrandByName(activity, sw);
                            }
                            break;
                        } else {
                            // When the first word opens nothing, the loop moves to the next word
                            // and tries again with the tail starting there, one word shorter each
                            // time. The loop stops at the first page opened.
                            String sw = "";
                            for (int j = i; j < words.size(); j++) {
                                sw = sw + words.get(j);
                            }
                            // Example: for tokens a, b and c with no keyword, the tries are "abc",
                            // then "bc", then "c", each first as an index and then as a brand
                            // name.
                            int index = extractRegularNumber(cnBean.regularNum, sw);
                            if (index != -1) {
                                ((MainActivity) activity).openClassifyBrand(index);
                                break;
                            } else if (openBrandByName(activity, sw)) {
                                break;
                            }
                        }
                    }
                } else if (!name.equals("ClassifyModelActivity")) {
                    // ClassifyBrandActivity is handled by the else below. Of the remaining names
                    // only EpsonPrintActivity has checks, so any other page gets only the global
                    // dispatch.
                    if (!name.equals("ClassifyBrandActivity")) {
                        if (name.equals("EpsonPrintActivity")) {
                            for (int i = 0; i < words.size(); i++) {
                                String word = words.get(i);
                                LogUtils.e("WORD:" + word);
                                // On the Epson page search, print and set must each be the whole
                                // token. set opens the page's own settings and returns, which
                                // skips the global set branch.
                                if (word.equals(cnBean.search)) {
                                    ((EpsonPrintActivity) activity).searchPrinters();
                                    break;
                                }
                                if (word.equals(cnBean.print)) {
                                    ((EpsonPrintActivity) activity).tryPrint();
                                    break;
                                }
                                if (word.equals(cnBean.set)) {
                                    ((EpsonPrintActivity) activity).openSettings();
                                    return;
                                }
                            }
                        }
                    } else if (words.size() > 0) {
                        // On the brand list only the first token decides the mode, and nothing
                        // happens here for an empty list. A first token equal to search puts the
                        // rest, joined without a separator, into the search box.
                        String firstWord = words.get(0);
                        LogUtils.e("WORD:" + firstWord);
                        if (firstWord.equals(cnBean.search)) {
                            String sw = "";
                            for (int i = 1; i < words.size(); i++) {
                                sw = sw + words.get(i);
                            }
                            ((ClassifyBrandActivity) activity).setSearchText(sw);
                        } else if (firstWord.equals(cnBean.enter) || firstWord.equals(cnBean.click) || firstWord.equals(cnBean.choose)) {
                            // After enter, click or choose, the rest is tried first as an index
                            // for onItemClick, then as a brand name for openModelsByBrandName.
                            String sw = "";
                            for (int i = 1; i < words.size(); i++) {
                                sw = sw + words.get(i);
                            }
                            int index = extractRegularNumber(cnBean.regularNum, sw);
                            if (index != -1) {
                                ((ClassifyBrandActivity) activity).onItemClick(index);
                            } else {
                                openModelsByBrandName(activity, sw);
                            }
                        } else {
                            // With any other first token, all tokens, the first included, are
                            // joined and tried the same way, so a bare name or number works
                            // without a keyword. Example: "1" and "0" give "10".
                            String sw = "";
                            for (int i = 0; i < words.size(); i++) {
                                sw = sw + words.get(i);
                            }
                            int index = extractRegularNumber(cnBean.regularNum, sw);
                            if (index != -1) {
                                ((ClassifyBrandActivity) activity).onItemClick(index);
                            } else {
                                openModelsByBrandName(activity, sw);
                            }
                        }
                    }
                } else if (words.size() > 0) {
                    // The model list follows the brand list pattern, with openItem for an index
                    // and openFilmByModelName for a name.
                    String firstWord = words.get(0);
                    LogUtils.e("WORD:" + firstWord);
                    if (firstWord.equals(cnBean.search)) {
                        String sw = "";
                        for (int i = 1; i < words.size(); i++) {
                            sw = sw + words.get(i);
                        }
                        ((ClassifyModelActivity) activity).setSearchText(sw);
                    } else if (firstWord.equals(cnBean.enter) || firstWord.equals(cnBean.click) || firstWord.equals(cnBean.choose)) {
                        String sw = "";
                        for (int i = 1; i < words.size(); i++) {
                            sw = sw + words.get(i);
                        }
                        int index = extractRegularNumber(cnBean.regularNum, sw);
                        if (index != -1) {
                            ((ClassifyModelActivity) activity).openItem(index);
                        } else {
                            openFilmByModelName(activity, sw);
                        }
                    } else {
                        String sw = "";
                        for (int i = 0; i < words.size(); i++) {
                            sw = sw + words.get(i);
                        }
                        int index = extractRegularNumber(cnBean.regularNum, sw);
                        if (index != -1) {
                            ((ClassifyModelActivity) activity).openItem(index);
                        } else {
                            openFilmByModelName(activity, sw);
                        }
                    }
                }
            } else {
                // On the settings page, times opens RechargeActivity, and set or parameter opens
                // MachineConfigActivity rather than settings. Every hit returns, so the global
                // dispatcher does not run after it.
                for (int i = 0; i < words.size(); i++) {
                    String word = words.get(i);
                    LogUtils.e("WORD:" + word);
                    if (word.contains(cnBean.times)) {
                        RechargeActivity.start(activity);
                        return;
                    }
                    if (word.contains(cnBean.set) || word.contains(cnBean.parameter)) {
                        MachineConfigActivity.start(activity);
                        return;
                    }
                    if (word.contains(cnBean.bluetooth)) {
                        ((SettingActivity) activity).openBluetooth();
                        return;
                    }
                    if (word.contains(cnBean.language)) {
                        ((SettingActivity) activity).showLanguageDialog();
                        return;
                    }
                    // data and statistical must be whole tokens here, while the global path
                    // accepts statistical as a substring.
                    if (word.equals(cnBean.data) || word.equals(cnBean.statistical)) {
                        StatisticsActivity.launch(activity);
                        return;
                    }
                    if (word.equals(cnBean.opinion) || word.equals(cnBean.feedback)) {
                        FeedbackActivity.start(activity, "意见反馈");
                        return;
                    }
                    if (word.contains(cnBean.system) || word.equals(cnBean.information)) {
                        SystemInfoActivity.launch(activity);
                        return;
                    }
                }
            }
        } else if (words.size() > 0) {
            // The film list also uses only the first token to choose the mode. With sift inside
            // it, the text passed to selectTagByName starts with that first token, keyword
            // included, followed by the rest with no separator.
            String firstWord = words.get(0);
            LogUtils.e("WORD:" + firstWord);
            if (firstWord.contains(cnBean.sift)) {
                String func = firstWord;
                for (int i = 1; i < words.size(); i++) {
                    func = func + words.get(i);
                }
                ((ClassifyFilmActivity) activity).selectTagByName(func);
            } else if (firstWord.equals(cnBean.enter) || firstWord.equals(cnBean.click) || firstWord.equals(cnBean.choose)) {
                String sw = "";
                for (int i = 1; i < words.size(); i++) {
                    sw = sw + words.get(i);
                }
                // An index anywhere in the rest opens that film slot. Otherwise the joined rest is
                // looked up as a part name under this list's third-level category.
                int index = extractRegularNumber(cnBean.regularNum, sw);
                if (index != -1) {
                    ((ClassifyFilmActivity) activity).onItemClick(index);
                } else {
                    openPartByName(activity, sw);
                }
            } else {
                // Without a keyword, all tokens are joined and tried first as an index, then as a
                // part name.
                String sw = "";
                for (int i = 0; i < words.size(); i++) {
                    sw = sw + words.get(i);
                }
                int index = extractRegularNumber(cnBean.regularNum, sw);
                if (index != -1) {
                    ((ClassifyFilmActivity) activity).onItemClick(index);
                } else {
                    openPartByName(activity, sw);
                }
            }
        }

        // Runs after every page branch that only breaks out of its loop, and for pages with no
        // branch, so global commands such as back or home still apply after a page command;
        // branches that return skip it.
        dispatchChineseCommands(words);
    }

    /**
     * 分发具体页面的英文指令
     */
    public static void dispatchEnglishToActivity(ArrayList<String> words) {
        // The English page dispatch mirrors the Chinese one, but it tests lower-cased tokens with
        // contains, and several pages use different keywords for the same call.
        Activity activity = ActivityUtils.getTopActivity();
        SpeechRecognizeKeyWordEnBean enBean = new SpeechRecognizeKeyWordEnBean();
        String name = activity.getClass().getSimpleName();

        // On the film cut page any token containing a keyword triggers it, checked in the order
        // collection, edit, mirror, angle, print, cut.
        if (name.equals("FilmCutActivity")) {
            String searchWord = "";
            for (int i = 0; i < words.size(); i++) {
                searchWord = words.get(i);
                LogUtils.e("WORD:" + searchWord);
                if (searchWord.toLowerCase(Locale.ROOT).contains(enBean.collection)) {
                    ((FilmCutActivity) activity).toggleFavorite();
                    break;
                }
                if (searchWord.toLowerCase(Locale.ROOT).contains(enBean.edit)) {
                    ((FilmCutActivity) activity).editCustomProfile();
                    break;
                }
                if (searchWord.toLowerCase(Locale.ROOT).contains(enBean.mirror)) {
                    ((FilmCutActivity) activity).toggleMirror();
                    break;
                }
                if (searchWord.toLowerCase(Locale.ROOT).contains(enBean.angle)) {
                    ((FilmCutActivity) activity).showAngleDialog();
                    break;
                }
                if (searchWord.toLowerCase(Locale.ROOT).contains(enBean.print)) {
                    ((FilmCutActivity) activity).openPrintEditor();
                    break;
                }
                if (searchWord.toLowerCase(Locale.ROOT).contains(enBean.cut)) {
                    ((FilmCutActivity) activity).onCutClick();
                    break;
                }

                // choose, material or specification anywhere in the token starts the search text
                // at that token and runs to the end. The tokens are joined with no separator and
                // keep their original case.
                if (searchWord.toLowerCase(Locale.ROOT).contains(enBean.choose) || searchWord.toLowerCase(Locale.ROOT).contains(enBean.material) || searchWord.toLowerCase(Locale.ROOT).contains(enBean.specification)) {
                    String sw = "";
                    for (int j = i; j < words.size(); j++) {
                        sw = sw + words.get(j);
                    }
                    LogUtils.e("searchWord:" + sw);
                    ((FilmCutActivity) activity).selectMaterialBox(sw);
                    break;
                }
            }
        } else if (name.equals("UvPrintActivity")) {
            for (int i = 0; i < words.size(); i++) {
                String word = words.get(i);
                LogUtils.e("WORD:" + word);
                // hd comes before "uv", as in the Chinese path, so a token containing both prints
                // with 1.
                if (word.toLowerCase(Locale.ROOT).contains(enBean.hd)) {
                    ((UvPrintActivity) activity).startPrint(1);
                    break;
                }
                if (word.toLowerCase(Locale.ROOT).contains("uv")) {
                    ((UvPrintActivity) activity).startPrint(0);
                    break;
                }
                // search connects through checkAndConnect here, where the Chinese path uses
                // automatic.
                if (word.toLowerCase(Locale.ROOT).contains(enBean.search)) {
                    ((UvPrintActivity) activity).checkAndConnect();
                    break;
                }
                if (word.toLowerCase(Locale.ROOT).contains(enBean.save)) {
                    ((UvPrintActivity) activity).saveAddress();
                    break;
                }
                if (word.toLowerCase(Locale.ROOT).contains(enBean.test)) {
                    ((UvPrintActivity) activity).sendPrintTool1();
                    break;
                }
                if (word.toLowerCase(Locale.ROOT).contains(enBean.cleaning)) {
                    ((UvPrintActivity) activity).sendPrintTool2();
                    break;
                }
                if (word.toLowerCase(Locale.ROOT).contains(enBean.flushed)) {
                    ((UvPrintActivity) activity).restoreAddress();
                    break;
                }
            }
        } else if (name.equals("CanonPrintActivity")) {
            for (int i = 0; i < words.size(); i++) {
                String word = words.get(i);
                LogUtils.e("WORD:" + word);
                // On the Canon page the English keywords are substrings of the lower-cased token
                // rather than whole tokens.
                if (word.toLowerCase(Locale.ROOT).contains(enBean.search)) {
                    ((CanonPrintActivity) activity).searchPrinter();
                    break;
                }
                if (word.toLowerCase(Locale.ROOT).contains(enBean.print)) {
                    ((CanonPrintActivity) activity).print();
                    break;
                }
                if (word.toLowerCase(Locale.ROOT).contains(enBean.flushed)) {
                    ((CanonPrintActivity) activity).refresh();
                    break;
                }
            }
        } else if (name.equals("EditMaterialSizeActivity")) {
            for (int i = 0; i < words.size(); i++) {
                String word = words.get(i);
                LogUtils.e("WORD:" + word);
                // add or size opens the add dialog. Unlike the Chinese path this breaks, so
                // dispatchEnglishCommands still runs on the same tokens.
                if (word.toLowerCase(Locale.ROOT).contains(enBean.add) || word.toLowerCase(Locale.ROOT).contains(enBean.size)) {
                    ((EditMaterialSizeActivity) activity).showAddDialog();
                    break;
                }
                if (word.toLowerCase(Locale.ROOT).contains(enBean.$default) || word.toLowerCase(Locale.ROOT).contains(enBean.recover)) {
                    ((EditMaterialSizeActivity) activity).showConfirmDialog(2, "");
                    break;
                }
            }
        } else if (name.equals("SystemInfoActivity")) {
            for (int i = 0; i < words.size(); i++) {
                String word = words.get(i);
                LogUtils.e("WORD:" + word);
                // version or update inside the lower-cased token opens the input dialog.
                if (word.toLowerCase(Locale.ROOT).contains(enBean.version) || word.toLowerCase(Locale.ROOT).contains(enBean.update)) {
                    ((SystemInfoActivity) activity).showInputDialog();
                    break;
                }
            }
        } else if (name.equals("ProfileCustomActivity")) {
            // All tokens are joined with no separator before any check, so a keyword split across
            // two tokens can still match. Only the first matching keyword acts, in the order save,
            // define, move, magnify, shrink.
            String searchWord = "";
            for (int i = 0; i < words.size(); i++) {
                searchWord = searchWord + words.get(i);
                LogUtils.e("WORD:" + searchWord);
            }
            // save is tested on the joined text as it is, while the later keywords are tested
            // after all spaces are removed.
            if (searchWord.toLowerCase(Locale.ROOT).contains(enBean.save)) {
                ((ProfileCustomActivity) activity).startExport();
            } else if (searchWord.toLowerCase(Locale.ROOT).replace(" ", "").contains(enBean.define)) {
                ((ProfileCustomActivity) activity).selectAdjModeZero();
            } else if (searchWord.toLowerCase(Locale.ROOT).replace(" ", "").contains(enBean.move)) {
                ((ProfileCustomActivity) activity).selectAdjModeOne();
            } else if (searchWord.toLowerCase(Locale.ROOT).replace(" ", "").contains(enBean.magnify)) {
                ((ProfileCustomActivity) activity).adjustUp();
            } else if (searchWord.toLowerCase(Locale.ROOT).replace(" ", "").contains(enBean.shrink)) {
                ((ProfileCustomActivity) activity).adjustDown();
            }
        } else if (!name.equals("ClassifyFilmActivity")) {
            if (name.equals("CustomCutActivity")) {
                for (int i = 0; i < words.size(); i++) {
                    String word = words.get(i);
                    LogUtils.e("WORD:" + word);
                    if (word.toLowerCase(Locale.ROOT).contains(enBean.cut)) {
                        ((CustomCutActivity) activity).startCut();
                        break;
                    }
                }
            } else if (name.equals("MachineConfigActivity")) {
                for (int i = 0; i < words.size(); i++) {
                    String word = words.get(i);
                    LogUtils.e("WORD:" + word);
                    // In English the next token must contain the plus or minus keyword, the
                    // reverse of the Chinese check. A plus or minus hit breaks at once, and
                    // otherwise the outer break still ends the scan.
                    if (word.toLowerCase(Locale.ROOT).contains(enBean.velocity)) {
                        if (words.size() > i + 1) {
                            String nextWord = words.get(i + 1);
                            if (nextWord.toLowerCase(Locale.ROOT).contains(enBean.plus)) {
                                ((MachineConfigActivity) activity).increaseCutSpeed();
                                break;
                            }
                            if (nextWord.toLowerCase(Locale.ROOT).contains(enBean.minus)) {
                                ((MachineConfigActivity) activity).decreaseCutSpeed();
                                break;
                            }
                        }
                        break;
                    }
                    if (word.toLowerCase(Locale.ROOT).contains(enBean.pressure)) {
                        if (words.size() > i + 1) {
                            String nextWord = words.get(i + 1);
                            if (nextWord.toLowerCase(Locale.ROOT).contains(enBean.plus)) {
                                ((MachineConfigActivity) activity).increaseCutPressure();
                                break;
                            }
                            if (nextWord.toLowerCase(Locale.ROOT).contains(enBean.minus)) {
                                ((MachineConfigActivity) activity).decreaseCutPressure();
                                break;
                            }
                        }
                        break;
                    }
                    if (word.toLowerCase(Locale.ROOT).contains(enBean.brightness)) {
                        if (words.size() > i + 1) {
                            String nextWord = words.get(i + 1);
                            if (nextWord.toLowerCase(Locale.ROOT).contains(enBean.plus)) {
                                ((MachineConfigActivity) activity).increaseBrightness();
                                break;
                            }
                            if (nextWord.toLowerCase(Locale.ROOT).contains(enBean.minus)) {
                                ((MachineConfigActivity) activity).decreaseBrightness();
                                break;
                            }
                        }
                        break;
                    }
                    // automatic inside the token toggles the power switch, as in the Chinese path.
                    if (word.toLowerCase(Locale.ROOT).contains(enBean.automatic)) {
                        ((MachineConfigActivity) activity).togglePowerSwitch();
                        break;
                    }
                    // The lower-cased spoken word, or it joined with the next word, must contain
                    // enBean.childLock once spaces are removed, so "child lock" said as two words
                    // matches.
                    String nextWord = words.size() > i + 1 ? words.get(i + 1) : "";
                    if ((word + nextWord).toLowerCase(Locale.ROOT).replace(" ", "").contains(enBean.childLock)) {
                        ((MachineConfigActivity) activity).toggleEtLockSwitch();
                        break;
                    }
                    if (word.toLowerCase(Locale.ROOT).contains(enBean.mirror)) {
                        ((MachineConfigActivity) activity).toggleMirroringSwitch();
                        break;
                    }
                    // material or specification inside the token toggles the material switch;
                    // print resets the print type, and angle toggles the angle switch.
                    if (word.toLowerCase(Locale.ROOT).contains(enBean.material) || word.toLowerCase(Locale.ROOT).contains(enBean.specification)) {
                        ((MachineConfigActivity) activity).toggleMaterialSwitch();
                        break;
                    }
                    if (word.toLowerCase(Locale.ROOT).contains(enBean.print)) {
                        ((MachineConfigActivity) activity).resetPrintTypeSelection();
                        break;
                    }
                    if (word.toLowerCase(Locale.ROOT).contains(enBean.angle)) {
                        ((MachineConfigActivity) activity).toggleAngleSwitch();
                        break;
                    }
                    // test or cut inside the token sends the test cut command built by
                    // CommandBuilder.
                    if (word.toLowerCase(Locale.ROOT).contains(enBean.test) || word.toLowerCase(Locale.ROOT).contains(enBean.cut)) {
                        ((MachineConfigActivity) activity).sendCommand(CommandBuilder.buildTestCutCommand());
                        break;
                    }
                    if (word.toLowerCase(Locale.ROOT).contains(enBean.manage)) {
                        EditMaterialSizeActivity.start(activity);
                        break;
                    }
                }
            } else if (!name.equals("SettingActivity")) {
                // On the image editor each token is tested against the keywords in order until one
                // acts.
                if (name.equals("EditImageActivity")) {
                    for (int i = 0; i < words.size(); i++) {
                        String word = words.get(i);
                        LogUtils.e("WORD:" + word);
                        // canon and epson pass the raw token, not the lower-cased one, to
                        // selectTypeByName.
                        if (word.toLowerCase(Locale.ROOT).contains(enBean.canon)) {
                            ((EditImageActivity) activity).selectTypeByName(word);
                            break;
                        }
                        if (word.toLowerCase(Locale.ROOT).contains(enBean.epson)) {
                            ((EditImageActivity) activity).selectTypeByName(word);
                            break;
                        }
                        // uv and pc break here rather than return, so dispatchEnglishCommands runs
                        // afterwards.
                        if (word.toLowerCase(Locale.ROOT).contains("uv")) {
                            ((EditImageActivity) activity).selectTypeByName("UV");
                            break;
                        }
                        if (word.toLowerCase(Locale.ROOT).contains("pc")) {
                            ((EditImageActivity) activity).selectTypeByName("PC");
                            break;
                        }
                        if (word.toLowerCase(Locale.ROOT).contains(enBean.zoom)) {
                            ((EditImageActivity) activity).firstTypeCheck.setChecked(true);
                            break;
                        }
                        // fast alone rotates by 90 here, while the Chinese path needs fast
                        // followed by revolve.
                        if (word.toLowerCase(Locale.ROOT).contains(enBean.fast)) {
                            ((EditImageActivity) activity).userSelView.rotate(90);
                            break;
                        }
                        // revolve followed by a token exactly equal to "90" rotates by 90;
                        // otherwise it checks the second mode box.
                        if (word.toLowerCase(Locale.ROOT).contains(enBean.revolve)) {
                            if (words.size() > i + 1 && words.get(i + 1).equals("90")) {
                                ((EditImageActivity) activity).userSelView.rotate(90);
                                break;
                            }
                            ((EditImageActivity) activity).secondTypeCheck.setChecked(true);
                            break;
                        }
                        if (word.contains("180")) {
                            ((EditImageActivity) activity).userSelView.rotate(180);
                            break;
                        }
                        if (word.contains("190")) {
                            ((EditImageActivity) activity).userSelView.rotate(-180);
                            break;
                        }
                        // Here the settings keyword shows the dialog and returns, so the global
                        // handler does not also start SettingActivity.
                        if (word.toLowerCase(Locale.ROOT).contains(enBean.set)) {
                            SettingsDialog.getInstance().show(activity);
                            return;
                        }
                        if (word.toLowerCase(Locale.ROOT).contains(enBean.image)) {
                            ((EditImageActivity) activity).openPictureSelector();
                            break;
                        }
                        if (word.toLowerCase(Locale.ROOT).contains(enBean.chartlet)) {
                            ((EditImageActivity) activity).selectPage(1);
                            break;
                        }
                        if (word.toLowerCase(Locale.ROOT).contains(enBean.wordage)) {
                            ((EditImageActivity) activity).selectPage(5);
                            break;
                        }
                        if (word.toLowerCase(Locale.ROOT).contains(enBean.purge)) {
                            ((EditImageActivity) activity).resetSelection();
                            break;
                        }
                        if (word.toLowerCase(Locale.ROOT).contains(enBean.print)) {
                            ((EditImageActivity) activity).startExportTask();
                            break;
                        }
                    }
                } else if (name.equals("PcPrintActivity")) {
                    for (int i = 0; i < words.size(); i++) {
                        String word = words.get(i);
                        LogUtils.e("WORD:" + word);
                        // On the PC print page search calls connectPrinter, where the Chinese path
                        // uses automatic.
                        if (word.toLowerCase(Locale.ROOT).contains(enBean.print)) {
                            ((PcPrintActivity) activity).printFile();
                            break;
                        }
                        if (word.toLowerCase(Locale.ROOT).contains(enBean.search)) {
                            ((PcPrintActivity) activity).connectPrinter();
                            break;
                        }
                        if (word.toLowerCase(Locale.ROOT).contains(enBean.save)) {
                            ((PcPrintActivity) activity).saveAddress();
                            break;
                        }
                        if (word.toLowerCase(Locale.ROOT).contains(enBean.flushed)) {
                            ((PcPrintActivity) activity).validateAndDeleteCloudImages();
                            break;
                        }
                    }
                } else if (name.equals("MainActivity")) {
                    // On the main page, history, collection and custom are all substring matches
                    // here.
                    String searchWord = "";
                    for (int i = 0; i < words.size(); i++) {
                        searchWord = words.get(i);
                        LogUtils.e("WORD:" + searchWord);
                        if (searchWord.toLowerCase(Locale.ROOT).contains(enBean.history)) {
                            ((MainActivity) activity).switchToLeftTab();
                            break;
                        }
                        if (searchWord.toLowerCase(Locale.ROOT).contains(enBean.collection)) {
                            ((MainActivity) activity).switchToRightTab();
                            break;
                        }
                        if (searchWord.toLowerCase(Locale.ROOT).contains(enBean.custom)) {
                            CustomCutActivity.launch(activity);
                            break;
                        }
                        // enter, click or choose anywhere in the token triggers this branch. Each
                        // later token goes through convertNumberWord before joining, so "two"
                        // becomes "2". A hit returns and skips the global dispatcher, while a miss
                        // breaks and lets it run.
                        if (searchWord.toLowerCase(Locale.ROOT).contains(enBean.enter) || searchWord.toLowerCase(Locale.ROOT).contains(enBean.click) || searchWord.toLowerCase(Locale.ROOT).contains(enBean.choose)) {
                            String sw = "";
                            for (int j = i + 1; j < words.size(); j++) {
                                sw = sw + convertNumberWord(words.get(j));
                            }
                            int index = extractRegularNumber(enBean.regularNum, sw);
                            if (index != -1) {
                                ((MainActivity) activity).openClassifyBrand(index);
                                return;
                            } else if (openBrandByName(activity, sw)) {
                                return;
                            }
                            break;
                        } else {
                            // Without a keyword, the same conversion and shortening retry as the
                            // Chinese path is used, but a hit returns. Example: "one" and "two"
                            // give "12" on the first pass.
                            String sw = "";
                            for (int j = i; j < words.size(); j++) {
                                sw = sw + convertNumberWord(words.get(j));
                            }
                            int index = extractRegularNumber(enBean.regularNum, sw);
                            if (index != -1) {
                                ((MainActivity) activity).openClassifyBrand(index);
                                return;
                            } else if (openBrandByName(activity, sw)) {
                                return;
                            }
                        }
                    }
                } else if (!name.equals("ClassifyModelActivity")) {
                    // As in the Chinese chain, the brand list is handled by the else below and
                    // only EpsonPrintActivity has checks among the remaining names.
                    if (!name.equals("ClassifyBrandActivity")) {
                        if (name.equals("EpsonPrintActivity")) {
                            for (int i = 0; i < words.size(); i++) {
                                String word = words.get(i);
                                LogUtils.e("WORD:" + word);
                                if (word.toLowerCase(Locale.ROOT).contains(enBean.search)) {
                                    ((EpsonPrintActivity) activity).searchPrinters();
                                    break;
                                }
                                if (word.toLowerCase(Locale.ROOT).contains(enBean.print)) {
                                    ((EpsonPrintActivity) activity).tryPrint();
                                    break;
                                }
                                if (word.toLowerCase(Locale.ROOT).contains(enBean.set)) {
                                    ((EpsonPrintActivity) activity).openSettings();
                                    return;
                                }
                            }
                        }
                    } else if (words.size() > 0) {
                        // The search branch keeps tokens unconverted for setSearchText. The index
                        // and name branches convert number words first.
                        String firstWord = words.get(0);
                        LogUtils.e("WORD:" + firstWord);
                        if (firstWord.toLowerCase(Locale.ROOT).contains(enBean.search)) {
                            String sw = "";
                            for (int i = 1; i < words.size(); i++) {
                                sw = sw + words.get(i);
                            }
                            ((ClassifyBrandActivity) activity).setSearchText(sw);
                        } else if (firstWord.toLowerCase(Locale.ROOT).contains(enBean.enter) || firstWord.toLowerCase(Locale.ROOT).contains(enBean.click) || firstWord.toLowerCase(Locale.ROOT).contains(enBean.choose)) {
                            // The rest after enter, click or choose is converted and tried as an
                            // index, then as a brand name.
                            String sw = "";
                            for (int i = 1; i < words.size(); i++) {
                                sw = sw + convertNumberWord(words.get(i));
                            }
                            int index = extractRegularNumber(enBean.regularNum, sw);
                            if (index != -1) {
                                ((ClassifyBrandActivity) activity).onItemClick(index);
                            } else {
                                openModelsByBrandName(activity, sw);
                            }
                        } else {
                            String sw = "";
                            for (int i = 0; i < words.size(); i++) {
                                sw = sw + convertNumberWord(words.get(i));
                            }
                            int index = extractRegularNumber(enBean.regularNum, sw);
                            if (index != -1) {
                                ((ClassifyBrandActivity) activity).onItemClick(index);
                            } else {
                                openModelsByBrandName(activity, sw);
                            }
                        }
                    }
                } else if (words.size() > 0) {
                    // The model list follows the English brand list pattern, with openItem and
                    // openFilmByModelName.
                    String firstWord = words.get(0);
                    LogUtils.e("WORD:" + firstWord);
                    if (firstWord.toLowerCase(Locale.ROOT).contains(enBean.search)) {
                        String sw = "";
                        for (int i = 1; i < words.size(); i++) {
                            sw = sw + words.get(i);
                        }
                        ((ClassifyModelActivity) activity).setSearchText(sw);
                    } else if (firstWord.toLowerCase(Locale.ROOT).contains(enBean.enter) || firstWord.toLowerCase(Locale.ROOT).contains(enBean.click) || firstWord.toLowerCase(Locale.ROOT).contains(enBean.choose)) {
                        String sw = "";
                        for (int i = 1; i < words.size(); i++) {
                            sw = sw + convertNumberWord(words.get(i));
                        }
                        int index = extractRegularNumber(enBean.regularNum, sw);
                        if (index != -1) {
                            ((ClassifyModelActivity) activity).openItem(index);
                        } else {
                            openFilmByModelName(activity, sw);
                        }
                    } else {
                        String sw = "";
                        for (int i = 0; i < words.size(); i++) {
                            sw = sw + convertNumberWord(words.get(i));
                        }
                        int index = extractRegularNumber(enBean.regularNum, sw);
                        if (index != -1) {
                            ((ClassifyModelActivity) activity).openItem(index);
                        } else {
                            openFilmByModelName(activity, sw);
                        }
                    }
                }
            } else {
                // On the settings page all keywords are substring matches of the lower-cased
                // token, and every hit returns before the global dispatch.
                for (int i = 0; i < words.size(); i++) {
                    String word = words.get(i);
                    LogUtils.e("WORD:" + word);
                    if (word.toLowerCase(Locale.ROOT).contains(enBean.times)) {
                        RechargeActivity.start(activity);
                        return;
                    }
                    if (word.toLowerCase(Locale.ROOT).contains(enBean.set) || word.toLowerCase(Locale.ROOT).contains(enBean.parameter)) {
                        MachineConfigActivity.start(activity);
                        return;
                    }
                    if (word.toLowerCase(Locale.ROOT).contains(enBean.bluetooth)) {
                        ((SettingActivity) activity).openBluetooth();
                        return;
                    }
                    if (word.toLowerCase(Locale.ROOT).contains(enBean.language)) {
                        ((SettingActivity) activity).showLanguageDialog();
                        return;
                    }
                    // data or statistical opens statistics, and opinion or feedback opens
                    // FeedbackActivity; both accept substrings here.
                    if (word.toLowerCase(Locale.ROOT).contains(enBean.data) || word.toLowerCase(Locale.ROOT).contains(enBean.statistical)) {
                        StatisticsActivity.launch(activity);
                        return;
                    }
                    if (word.toLowerCase(Locale.ROOT).contains(enBean.opinion) || word.toLowerCase(Locale.ROOT).contains(enBean.feedback)) {
                        FeedbackActivity.start(activity, "意见反馈");
                        return;
                    }
                    if (word.toLowerCase(Locale.ROOT).contains(enBean.system) || word.toLowerCase(Locale.ROOT).contains(enBean.information)) {
                        SystemInfoActivity.launch(activity);
                        return;
                    }
                }
            }
        } else if (words.size() > 0) {
            String firstWord = words.get(0);
            LogUtils.e("WORD:" + firstWord);
            // With sift in the first token, the text for selectTagByName excludes that token and
            // has every space removed, whereas the Chinese path keeps the first token.
            if (firstWord.toLowerCase(Locale.ROOT).contains(enBean.sift)) {
                String func = "";
                for (int i = 1; i < words.size(); i++) {
                    func = func + words.get(i);
                }
                ((ClassifyFilmActivity) activity).selectTagByName(func.replaceAll(" ", ""));
            } else if (firstWord.toLowerCase(Locale.ROOT).contains(enBean.enter) || firstWord.toLowerCase(Locale.ROOT).contains(enBean.click) || firstWord.toLowerCase(Locale.ROOT).contains(enBean.choose)) {
                // Number words after the keyword are converted before the index and part-name
                // lookups.
                String sw = "";
                for (int i = 1; i < words.size(); i++) {
                    sw = sw + convertNumberWord(words.get(i));
                }
                int index = extractRegularNumber(enBean.regularNum, sw);
                if (index != -1) {
                    ((ClassifyFilmActivity) activity).onItemClick(index);
                } else {
                    openPartByName(activity, sw);
                }
            } else {
                String sw = "";
                for (int i = 0; i < words.size(); i++) {
                    sw = sw + convertNumberWord(words.get(i));
                }
                int index = extractRegularNumber(enBean.regularNum, sw);
                if (index != -1) {
                    ((ClassifyFilmActivity) activity).onItemClick(index);
                } else {
                    openPartByName(activity, sw);
                }
            }
        }

        // As in the Chinese path, the global dispatcher runs unless a page branch returned.
        dispatchEnglishCommands(words);
    }

    /**
     * 用正则从输入中提取数字，未匹配时返回 -1
     */
    public static int extractRegularNumber(String pattern, String input) {
        // The pattern is compiled on every call. The input is lower-cased and stripped of spaces
        // before matching, and only the first match found is used. Integer.parseInt throws
        // NumberFormatException if that match is not integer text within int range, so the pattern
        // must match only such text. Example: pattern \d+ with input "No 12" becomes "no12" and
        // yields 12.
        Pattern p = Pattern.compile(pattern);
        Matcher m = p.matcher(input.toLowerCase(Locale.ROOT).replaceAll(" ", ""));
        if (m.find()) {
            String numberStr = m.group().replaceAll(" ", "");
            return Integer.parseInt(numberStr);
        }
        // -1 is the no-match result that every caller checks before falling back to a name lookup.
        return -1;
    }

    /**
     * 将英文数字单词转换为阿拉伯数字，其他内容去掉空格后原样返回
     */
    public static String convertNumberWord(String word) {
        // Only plain spaces are removed, and the switch is case-sensitive, so " three " becomes
        // "3" while "Three" stays "Three". Anything else, such as "ten" or digits, comes back with
        // its spaces removed.
        String number = word.replace(" ", "");
        switch (number) {
            case "one":
                return NUMBER_ONE;
            case "two":
                return NUMBER_TWO;
            case "three":
                return NUMBER_THREE;
            case "four":
                return NUMBER_FOUR;
            case "five":
                return NUMBER_FIVE;
            case "six":
                return NUMBER_SIX;
            case "seven":
                return NUMBER_SEVEN;
            case "eight":
                return NUMBER_EIGHT;
            case "nine":
                return NUMBER_NINE;
        }
        return number;
    }
}
