/*
 * Supplies Chinese keywords for voice commands as public string fields set inline, grouped as
 * function words, menu words, and action and setting words. It implements
 * SpeechRecognizeKeyWordBean, which declares no methods, so code holding only that interface type
 * must cast to read any keyword. The fields are not final, so any holder of an instance can change
 * a keyword at run time.
 */
package cn.obdavo.blecutter.data.bean;

/**
 * 语音识别配置
 */

public class SpeechRecognizeKeyWordCnBean implements SpeechRecognizeKeyWordBean {

    //功能类
    public String back = "返回";

    public String home = "首页";

    public String restart = "重启";

    public String shutdown = "关机";


    //菜单类
    public String set = "设置";

    public String bluetooth = "蓝牙";

    public String appreciation = "增值";

    public String voice = "语音";

    public String add = "增加";

    public String times = "次数";


    public String parameter = "参数";

    public String system = "系统";

    public String information = "信息";

    public String statistical = "统计";

    public String data = "数据";

    public String opinion = "意见";

    public String feedback = "反馈";

    public String history = "历史";

    public String collection = "收藏";

    public String custom = "自定义";


    public String cut = "切割";

    public String enter = "进入";

    public String click = "点击";

    public String choose = "选择";

    /**
     * A regular expression rather than a keyword: it looks behind for 第, takes one or more ASCII
     * digits and looks ahead for 个, so matching 选择第3个 yields 3 alone; full-width digits fall
     * outside [0-9] and do not match.
     */
    public String regularNum = "(?<=第)[0-9]+(?=个)";

    public String search = "搜索";

    public String sift = "筛选";

    public String edit = "编辑";

    public String mirror = "镜像";

    public String angle = "角度";

    public String print = "打印";

    public String material = "材料";

    public String specification = "规格";

    public String save = "保存";

    public String define = "微调";


    public String move = "移动";

    public String magnify = "放大";

    public String shrink = "缩小";


    public String canon = "佳能";

    public String epson = "爱普生";

    public String zoom = "缩放";

    public String fast = "快速";

    public String revolve = "旋转";


    public String image = "图片";

    public String chartlet = "贴图";

    public String wordage = "文字";


    public String purge = "清除";

    public String flushed = "刷新";

    public String hd = "高清";

    public String test = "测试";

    public String cleaning = "清洗";


    public String language = "语言";

    public String version = "版本";

    public String update = "更新";


    public String velocity = "速度";

    public String plus = "加家";

    public String minus = "减剪";

    public String pressure = "刀压";

    public String brightness = "亮度";


    public String automatic = "自动";

    public String childLock = "童锁";

    public String manage = "管理";

    /**
     * default is a reserved word in Java, so this field carries a leading dollar sign.
     */
    public String $default = "默认";

    public String recover = "恢复";

    public String size = "尺寸";

}
