/*
 * Holds the English keywords that recognized speech is compared against, as one public, mutable
 * String field per command, grouped by screen: general, main, category, edit, "my" and settings.
 * It is used through the SpeechRecognizeKeyWordBean type. The value of each field, not its name,
 * is the word that is looked for. Several values differ from their field names: times holds
 * "frequency", magnify holds "large", shrink holds "narrow" and update holds "renew".
 */
package cn.obdavo.blecutter.data.bean;

/**
 * <p>desc 英文语音识别关键词 </br>
 */
public class SpeechRecognizeKeyWordEnBean implements SpeechRecognizeKeyWordBean {

    // 通用
    public String back = "return";
    public String home = "home";
    public String restart = "reboot";
    public String shutdown = "shutdown";
    public String set = "set";
    public String bluetooth = "bluetooth";
    public String appreciation = "appreciation";
    public String voice = "voice";
    public String add = "add";
    public String times = "frequency";
    public String parameter = "parameter";
    public String system = "system";
    public String information = "information";
    public String statistical = "statistics";
    public String data = "data";
    public String opinion = "opinion";
    public String feedback = "feedback";

    // 主界面
    public String history = "history";
    public String collection = "collect";
    public String custom = "custom";
    public String cut = "cut";
    public String enter = "enter";
    public String click = "click";

    // 分类界面
    public String choose = "choose";
    /**
     * Uses a lookbehind, so only digits directly after "the" match and "the" is not part of the
     * match. For example, "choosethe12" yields "12", while "the 12" yields nothing because of the
     * space.
     */
    public String regularNum = "(?<=the)[0-9]+(?=)";
    public String search = "search";
    public String sift = "filter";

    // 编辑界面
    public String edit = "edit";
    public String mirror = "mirror";
    public String angle = "angle";
    public String print = "print";
    public String material = "material";
    public String specification = "specification";
    public String save = "save";
    /**
     * The matched word is "finetuning", not "define".
     */
    public String define = "finetuning";   // 微调
    public String move = "move";
    public String magnify = "large";   // 变大
    public String shrink = "narrow";   // 变小

    // 我的界面
    public String canon = "canon";  // 佳能
    public String epson = "epson"; //爱普生
    public String zoom = "zoom";
    public String fast = "fast";
    public String revolve = "rotate";
    public String image = "picture";
    public String chartlet = "texture";
    public String wordage = "word";
    public String purge = "clear";
    public String flushed = "refresh";
    public String hd = "hd"; //高清
    public String test = "test";
    public String cleaning = "cleaning";

    // 设置界面
    public String language = "language";
    public String version = "version";
    public String update = "renew";
    public String velocity = "speed";
    public String plus = "plus";
    public String minus = "reduction";
    public String pressure = "pressure";
    public String brightness = "brightness";
    public String automatic = "automatic";
    public String childLock = "childlock";
    public String manage = "manage";
    /**
     * The name starts with $ because default is a reserved Java keyword and cannot be a field
     * name.
     */
    public String $default = "default";
    public String recover = "restore";
    /**
     * The last keyword is written without spaces around =, but it is a field like the others.
     */
    public String size="size";
}
