/*
 * Holds one app theme as an observable value object: text fields carry colours, image references
 * and corner radii, and a few ints carry display switches and dp heights. Most values follow one
 * pattern: a @Bindable getter returns the field, and the matching setter stores the new value and
 * then calls notifyPropertyChanged with that property's numeric binding id, so views bound through
 * data binding reread it. A smaller set of values uses plain getter and setter pairs with no
 * notification: the int switches, the list type, the second button's selected text colour, the
 * gear images and most print status images. Nothing here parses or checks a value, so a new
 * instance returns null for every String and 0 for every int until a setter runs. Being
 * Serializable, the whole theme can travel as one object.
 */
package cn.obdavo.blecutter.data.bean;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import java.io.Serializable;

/**
 * Extending BaseObservable gives each instance its own callback list, so a notification sent by
 * one instance reaches only the bindings registered on that same instance.
 */
public class AppThemeBean extends BaseObservable implements Serializable {
    /**
     * Fixed so that Java serialization compares stored objects against this constant rather than a
     * computed hash; changing it makes earlier serialized instances fail to load with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 12121L;

    /**
     * Held as a plain int and never notified. The shown code sets no rule for which values mean
     * shown, and a new instance starts at 0.
     */
    private int isAdBanner; //是否显示广告banner
    /**
     * Same handling as isAdBanner: an int with a silent getter and setter and a default of 0.
     */
    private int isNoticesBanner; //是否显示公告banner
    /**
     * Whether the sidebar appears is kept apart from its colours further down. Those colours
     * notify bindings when they change, but this switch does not.
     */
    private int isShowSidebar; //是否显示侧边栏
    private int isHistory; //是否显示侧打印切割记录
    private int rvType; //列表展示类型


    /**
     * Colours are kept as text. Any string, including null or a malformed one, is stored unchanged
     * and only causes trouble where it is read.
     */
    private String viewBgColor;
    private String viewBgColor2;
    /**
     * Each H/V pair is two independent properties with separate binding ids, brandContentBgImgH 6
     * and brandContentBgImgV 7, so setting one refreshes only the views bound to that one.
     */
    private String brandContentBgImgH;
    private String brandContentBgImgV;
    private String mainContentBgImgH;
    private String mainContentBgImgV;
    private String modelContentBgImgH;
    private String modelContentBgImgV;
    /**
     * An int in dp, per the note. It is 0 on a new instance, so a layout that reads it before
     * setClassifyImgHeightV runs gets a zero height.
     */
    private int classifyImgHeightV; //分类图片高度（垂直显示 dp）
    /**
     * Pairs with the vertical height above. Its id, 29, is one below the vertical id, 30, because
     * H sorts before V.
     */
    private int classifyImgHeightH; //分类图片高度（水平显示 dp）


    //Indicating
    private String barImg;
    /**
     * The bar image variants are notified under consecutive ids 2, 3 and 4, because their names
     * sort next to each other.
     */
    private String barImgLeft;
    private String barImgRight;
    /**
     * Bound separately from the bar images, under id 109, since the ids follow property names
     * rather than declaration order.
     */
    private String lineColor;

    //label
    private String labelTextColor;
    /**
     * The three label colours get ids 104 to 106 in suffix order, with the unsuffixed name first.
     */
    private String labelTextColor2;
    private String labelTextColor3;

    //banner
    private String launchImg;
    /**
     * Its id, 107, is below launchImg's 108 because "launchC" sorts before "launchI".
     */
    private String launchColor;


    private String mainBarImgLeftColor;
    private String mainBarImgRight;


    //button
    private String buttonBgImg;
    /**
     * The normal, pressed and image backgrounds are set separately. A pressed state shows a new
     * colour only after setButtonBgPressedColor has run.
     */
    private String buttonBgPressedColor;
    private String buttonBgColor;
    private String butTextColor;
    /**
     * Radii are text like every other styling value here. Converting them to a number is left to
     * whatever reads the getter.
     */
    private String butRadius;
    private String textColor;
    /**
     * The text fields keep their own colour, background and radius, with ids 175 to 177, separate
     * from the button values.
     */
    private String textBgColor;
    private String textRadius;

    //按钮样式二
    private String buttonTwoBgColor;
    /**
     * For the second button style, the setters of five members notify ids 13 to 17. The selected
     * text colour below is the one member left outside binding.
     */
    private String buttonTwoBgPressedColor;
    private String buttonTwoBgImg;
    private String buttonTwoTextColor;
    private String buttonTwoSelTextColor;
    private String buttonTwoRadius;

    //Switch
    private String thumbCheckColor;
    /**
     * The checked and unchecked thumb and track colours are four independent properties. Changing
     * one leaves the other three bindings untouched.
     */
    private String thumbUncheckColor;
    private String trackCheckColor;
    private String trackUncheckColor;

    //Checkbox
    private String  checkBoxCheckedColor;
    /**
     * Sorted by name, the checkbox ids run checked 18, disabled 19, text 20, unchecked 21.
     */
    private String  checkBoxUnCheckedColor;
    private String  checkBoxDisabledColor;
    private String  checkBoxTextColor;

    //ListView
    private String dataDownText1Color;
    /**
     * The progress start and end colours are separate properties, so a view using both as a
     * gradient gets one refresh per setter call.
     */
    private String dataDownText2Color;
    private String dataTextColor;
    private String dataDownProgressBgColor;
    private String dataDownProgressStartColor;
    private String dataDownProgressEndColor;
    /**
     * Like the other radii, the progress radius is held as text.
     */
    private String dataDownProgressRadius;


    //Topbar
    private String mainBgImg;
    /**
     * Top bar values. The title colour and the theme colour are bound independently, under ids 183
     * and 178.
     */
    private String mainBgColor;
    private String titleColor;
    private String themeColor;

    //Tab
    private String tabBgColor;
    /**
     * The tab values notify ids 171 to 174, in the order background, indicator, selected text,
     * text.
     */
    private String tabIndicatorColor;
    private String tabSelectTextColor;
    private String tabTextColor;

    //init
    private String initTextColor; //提示字体颜色
    /**
     * The init button values get ids 95 to 99 by name, and the prompt colour above takes 100.
     */
    private String initButTextColor; //按键字体颜色
    private String initButBgRadius; //按键圆角
    private String initButBgColor; //按键背景色
    private String initButBgPressedColor; //按键背景选中色
    private String initButBgImg; //按键背景图片

    //shutdown
    private String shutdownTextColor;
    /**
     * The shutdown image id, 161, comes just before the shutdown text colour id, 162.
     */
    private String shutdownImg;

    //sidebar
    private String sidebarBgColor;
    /**
     * The sidebar colours notify ids 163 to 165, independent of the isShowSidebar switch.
     */
    private String sidebarDefaultColor; //侧边栏默认色
    private String sidebarSelectColor; //侧边栏选中色


    private String noticesColor;
    /**
     * The notice colour, image and radius notify ids 123, 124 and 125.
     */
    private String noticesImg;
    private String noticesRadius;

    //配置界面
    private String configAddImg;
    /**
     * The add and subtract images bracket the item values in id order: add 43, item values 44 to
     * 47, subtract 48.
     */
    private String configSubtractImg;
    private String configItemBgColor; //配置界面Item背景颜色
    private String configItemTextColor;
    private String configItemButTextColor;
    private String configItemButBgColor;

    private String editToolImg;
    /**
     * The editor tool image and its background colour notify 80 and 79, since "Bg" sorts before
     * "Img".
     */
    private String editToolBgColor;

    private String editPrintImg;
    /**
     * Each editor action image has its own id between 67 and 78, so updating one icon refreshes
     * only the views bound to it.
     */
    private String editTextImg;
    private String editRotateImg;
    private String editClearImg;
    private String editBitmapImg;
    private String editStickerImg;

    private String editSpinnerDropImg;
    /**
     * Two spinner styles are kept apart. Style one uses ids 71 to 73 and style two uses 74 to 76.
     */
    private String editSpinnerFrameColor;
    private String editSpinnerTextColor;

    private String editSpinnerTwoDropImg;
    private String editSpinnerTwoFrameColor;
    private String editSpinnerTwoTextColor;

    private String deviceItemLeftTextColor;
    /**
     * The device list left and right text colours notify ids 64 and 65.
     */
    private String deviceItemRightTextColor;

    private String filmCutFeedbackImg;
    private String filmCutLockImg;
    private String filmCutWLTextColor; //薄膜切割文字长宽字体颜色
    /**
     * The number colour, id 83, sorts ahead of the width and length colour, id 84.
     */
    private String filmCutNumberTextColor; //薄膜切割文字长宽数字体颜色

    //薄膜模板设置项
    private String classifyBgColor;
    /**
     * The film template values cover ids 22 to 42, apart from the two dp heights, which sit at 29
     * and 30 among them by name.
     */
    private String classifyBgRadius;
    private String classifyBgImg;
    private String classifyTxColor;
    private String classifySearchBgColor;
    private String classifySearchBgImg;
    private String classifySearchBgRadius;
    private String classifySearchClearImg;
    private String classifyTwoBgImg;
    private String classifyTwoItemColor;
    private String classifyTwoItemRadius;
    private String classifyTwoTextColor;
    private String classifyFilmItemBgColor;
    private String classifyFilmItemBgImg;
    private String classifyFilmItemRadius;
    private String classifyFilmItemTxColor;
    private String classifyThreeBgColor;
    private String classifyThreeRightImg;
    private String classifyThreeTextColor;

    /**
     * The Sel and Usel groups each hold a background, an item image and a text colour. Their ids
     * run 129 to 131 and 132 to 134.
     */
    private String profileCustomButSelBgColor; //个人主页圆形按钮选中状态背景颜色
    private String profileCustomButSelTextColor;
    private String profileCustomButSelItemImg;
    private String profileCustomButUselBgColor;
    private String profileCustomButUselTextColor;
    private String profileCustomButUselItemImg;

    //打印配置
    private String materialSizeItemBgColor;
    /**
     * The material size tip colour, 119, directly follows the item background colour, 118.
     */
    private String materialSizeTipColor;
    private String printPrvBgColor;
    private String printPrvBgRadius;
    private String printUpdateImg;

    //统计界面
    private String imageButtonBgColor;
    /**
     * The statistics screen image button uses ids 92 to 94 for background, pressed background and
     * radius.
     */
    private String imageButtonBgPressedColor;
    private String imageButtonRadius;
    private String rechargesListHeadColor;
    /**
     * The three recharge list item colours are numbered 1 to 3 in both their names and their ids,
     * 136 to 138.
     */
    private String rechargesListItem1Color;
    private String rechargesListItem2Color;
    private String rechargesListItem3Color;
    private String rechargesRCodeImg; //充值弹窗二维码背景

    private String staticsHeadTextColor;
    /**
     * The statistics header, item and chart colours get ids 166 to 169, with the chart background
     * first by name.
     */
    private String staticsHeadBgColor;
    private String staticsItemTextColor;
    private String staticsChartsBgColor;

    //设置界面
    private String restartImg;
    /**
     * The ids for the settings images are listed at setSettConfigImg.
     */
    private String settConfigImg;
    private String settMaterialImg;
    private String settRechargeImg;
    private String settStatisticsImg;
    private String settBootImg;
    private String settUpdateImg;
    private String settWifiImg;
    private String settFeedbackImg;
    private String settDeviceImg;
    private String settLangImg;
    private String settUserImg;
    private String settSpeechRechargeImg;
    private String settTextColor;

    //操作记录查询
    private String historyBgColor;
    /**
     * The history background, button image and text colour notify 88, 89 and 91.
     */
    private String historyButImage;
    private String historyTxColor;
    private String rightImg;

    private String updateDlgTopImg;
    private String printExtendUpImg; //拓展轴调整图片（在打印或切割弹窗）
    private String printExtendDownImg;
    private String printFailedImg;
    private String printFinishImg;
    private String printWaitImg;
    /**
     * The gear images have plain accessors only and no binding id.
     */
    private String configGearUselImg;
    private String configGearSelImg;

    @Bindable
    public String getBarImg() {
        return barImg;
    }

    @Bindable
    public String getBarImgLeft() {
        return barImgLeft;
    }

    @Bindable
    public String getBarImgRight() {
        return barImgRight;
    }

    @Bindable
    public String getLineColor() {
        return lineColor;
    }

    @Bindable
    public String getLabelTextColor() {
        return labelTextColor;
    }

    @Bindable
    public String getLabelTextColor2() {
        return labelTextColor2;
    }

    @Bindable
    public String getLabelTextColor3() {
        return labelTextColor3;
    }

    /**
     * The H getters serve the horizontal layout variant, according to the field comments on the
     * heights. Each getter returns the stored string unchanged.
     */
    @Bindable
    public String getBrandContentBgImgH() {
        return brandContentBgImgH;
    }

    @Bindable
    public String getBrandContentBgImgV() {
        return brandContentBgImgV;
    }

    @Bindable
    public String getMainContentBgImgH() {
        return mainContentBgImgH;
    }

    @Bindable
    public String getMainContentBgImgV() {
        return mainContentBgImgV;
    }

    @Bindable
    public String getModelContentBgImgH() {
        return modelContentBgImgH;
    }

    @Bindable
    public String getModelContentBgImgV() {
        return modelContentBgImgV;
    }

    /**
     * Returns 0 until a value is set, because the field is a primitive int.
     */
    @Bindable
    public int getClassifyImgHeightV() {
        return classifyImgHeightV;
    }

    @Bindable
    public int getClassifyImgHeightH() {
        return classifyImgHeightH;
    }

    @Bindable
    public String getLaunchImg() {
        return launchImg;
    }

    @Bindable
    public String getMainBarImgLeftColor() {
        return mainBarImgLeftColor;
    }

    @Bindable
    public String getMainBarImgRight() {
        return mainBarImgRight;
    }

    @Bindable
    public String getLaunchColor() {
        return launchColor;
    }

    @Bindable
    public String getButtonBgImg() {
        return buttonBgImg;
    }

    @Bindable
    public String getButtonBgPressedColor() {
        return buttonBgPressedColor;
    }

    @Bindable
    public String getButtonBgColor() {
        return buttonBgColor;
    }

    @Bindable
    public String getButTextColor() {
        return butTextColor;
    }

    /**
     * Shares nothing with getButTextColor. Text fields and buttons are themed through separate
     * properties.
     */
    @Bindable
    public String getTextColor() {
        return textColor;
    }

    @Bindable
    public String getTextBgColor() {
        return textBgColor;
    }

    @Bindable
    public String getTextRadius() {
        return textRadius;
    }

    @Bindable
    public String getButtonTwoBgColor() {
        return buttonTwoBgColor;
    }

    @Bindable
    public String getButtonTwoBgPressedColor() {
        return buttonTwoBgPressedColor;
    }

    @Bindable
    public String getButtonTwoBgImg() {
        return buttonTwoBgImg;
    }

    @Bindable
    public String getButtonTwoTextColor() {
        return buttonTwoTextColor;
    }

    /**
     * Read like the others but not annotated, so no binding id exists for this property.
     */
    public String getButtonTwoSelTextColor() {
        return buttonTwoSelTextColor;
    }

    @Bindable
    public String getButtonTwoRadius() {
        return buttonTwoRadius;
    }

    @Bindable
    public String getThumbCheckColor() {
        return thumbCheckColor;
    }

    @Bindable
    public String getThumbUncheckColor() {
        return thumbUncheckColor;
    }

    @Bindable
    public String getTrackCheckColor() {
        return trackCheckColor;
    }

    @Bindable
    public String getTrackUncheckColor() {
        return trackUncheckColor;
    }

    @Bindable
    public String getCheckBoxCheckedColor() {
        return checkBoxCheckedColor;
    }

    @Bindable
    public String getCheckBoxUnCheckedColor() {
        return checkBoxUnCheckedColor;
    }

    @Bindable
    public String getCheckBoxDisabledColor() {
        return checkBoxDisabledColor;
    }

    @Bindable
    public String getCheckBoxTextColor() {
        return checkBoxTextColor;
    }

    @Bindable
    public String getDataDownText1Color() {
        return dataDownText1Color;
    }

    @Bindable
    public String getDataDownText2Color() {
        return dataDownText2Color;
    }

    @Bindable
    public String getDataTextColor() {
        return dataTextColor;
    }

    @Bindable
    public String getDataDownProgressBgColor() {
        return dataDownProgressBgColor;
    }

    @Bindable
    public String getDataDownProgressStartColor() {
        return dataDownProgressStartColor;
    }

    @Bindable
    public String getDataDownProgressEndColor() {
        return dataDownProgressEndColor;
    }

    @Bindable
    public String getDataDownProgressRadius() {
        return dataDownProgressRadius;
    }

    @Bindable
    public String getMainBgImg() {
        return mainBgImg;
    }

    @Bindable
    public String getMainBgColor() {
        return mainBgColor;
    }

    @Bindable
    public String getTitleColor() {
        return titleColor;
    }

    @Bindable
    public String getThemeColor() {
        return themeColor;
    }

    @Bindable
    public String getTabBgColor() {
        return tabBgColor;
    }

    @Bindable
    public String getTabIndicatorColor() {
        return tabIndicatorColor;
    }

    @Bindable
    public String getTabSelectTextColor() {
        return tabSelectTextColor;
    }

    @Bindable
    public String getTabTextColor() {
        return tabTextColor;
    }

    @Bindable
    public String getButRadius() {
        return butRadius;
    }

    @Bindable
    public String getViewBgColor() {
        return viewBgColor;
    }

    @Bindable
    public String getViewBgColor2() {
        return viewBgColor2;
    }

    @Bindable
    public String getInitTextColor() {
        return initTextColor;
    }

    @Bindable
    public String getInitButTextColor() {
        return initButTextColor;
    }

    @Bindable
    public String getInitButBgRadius() {
        return initButBgRadius;
    }

    @Bindable
    public String getInitButBgColor() {
        return initButBgColor;
    }

    @Bindable
    public String getInitButBgPressedColor() {
        return initButBgPressedColor;
    }

    @Bindable
    public String getInitButBgImg() {
        return initButBgImg;
    }

    @Bindable
    public String getShutdownTextColor() {
        return shutdownTextColor;
    }

    @Bindable
    public String getSidebarBgColor() {
        return sidebarBgColor;
    }

    @Bindable
    public String getSidebarDefaultColor() {
        return sidebarDefaultColor;
    }

    @Bindable
    public String getSidebarSelectColor() {
        return sidebarSelectColor;
    }

    @Bindable
    public String getShutdownImg() {
        return shutdownImg;
    }

    @Bindable
    public String getNoticesColor() {
        return noticesColor;
    }

    @Bindable
    public String getNoticesImg() {
        return noticesImg;
    }

    @Bindable
    public String getNoticesRadius() {
        return noticesRadius;
    }

    @Bindable
    public String getConfigAddImg() {
        return configAddImg;
    }

    @Bindable
    public String getConfigSubtractImg() {
        return configSubtractImg;
    }

    public int getRvType() {
        return rvType;
    }

    @Bindable
    public String getConfigItemBgColor() {
        return configItemBgColor;
    }

    @Bindable
    public String getConfigItemTextColor() {
        return configItemTextColor;
    }

    @Bindable
    public String getConfigItemButTextColor() {
        return configItemButTextColor;
    }

    @Bindable
    public String getConfigItemButBgColor() {
        return configItemButBgColor;
    }

    @Bindable
    public String getEditToolImg() {
        return editToolImg;
    }

    @Bindable
    public String getEditToolBgColor() {
        return editToolBgColor;
    }

    @Bindable
    public String getEditPrintImg() {
        return editPrintImg;
    }

    @Bindable
    public String getEditTextImg() {
        return editTextImg;
    }

    @Bindable
    public String getEditRotateImg() {
        return editRotateImg;
    }

    @Bindable
    public String getEditClearImg() {
        return editClearImg;
    }

    @Bindable
    public String getEditBitmapImg() {
        return editBitmapImg;
    }

    @Bindable
    public String getEditStickerImg() {
        return editStickerImg;
    }

    @Bindable
    public String getEditSpinnerDropImg() {
        return editSpinnerDropImg;
    }

    @Bindable
    public String getEditSpinnerFrameColor() {
        return editSpinnerFrameColor;
    }

    @Bindable
    public String getEditSpinnerTextColor() {
        return editSpinnerTextColor;
    }

    @Bindable
    public String getEditSpinnerTwoDropImg() {
        return editSpinnerTwoDropImg;
    }

    @Bindable
    public String getEditSpinnerTwoFrameColor() {
        return editSpinnerTwoFrameColor;
    }

    @Bindable
    public String getEditSpinnerTwoTextColor() {
        return editSpinnerTwoTextColor;
    }

    @Bindable
    public String getDeviceItemLeftTextColor() {
        return deviceItemLeftTextColor;
    }

    @Bindable
    public String getDeviceItemRightTextColor() {
        return deviceItemRightTextColor;
    }

    @Bindable
    public String getFilmCutFeedbackImg() {
        return filmCutFeedbackImg;
    }

    @Bindable
    public String getFilmCutLockImg() {
        return filmCutLockImg;
    }

    @Bindable
    public String getFilmCutWLTextColor() {
        return filmCutWLTextColor;
    }

    @Bindable
    public String getFilmCutNumberTextColor() {
        return filmCutNumberTextColor;
    }

    @Bindable
    public String getClassifyBgColor() {
        return classifyBgColor;
    }

    @Bindable
    public String getClassifyBgRadius() {
        return classifyBgRadius;
    }

    @Bindable
    public String getClassifyBgImg() {
        return classifyBgImg;
    }

    @Bindable
    public String getClassifyTxColor() {
        return classifyTxColor;
    }

    @Bindable
    public String getClassifySearchBgColor() {
        return classifySearchBgColor;
    }

    @Bindable
    public String getClassifySearchBgImg() {
        return classifySearchBgImg;
    }

    @Bindable
    public String getClassifySearchBgRadius() {
        return classifySearchBgRadius;
    }

    @Bindable
    public String getClassifySearchClearImg() {
        return classifySearchClearImg;
    }

    @Bindable
    public String getClassifyTwoBgImg() {
        return classifyTwoBgImg;
    }

    @Bindable
    public String getClassifyTwoItemColor() {
        return classifyTwoItemColor;
    }

    @Bindable
    public String getClassifyTwoItemRadius() {
        return classifyTwoItemRadius;
    }

    @Bindable
    public String getClassifyTwoTextColor() {
        return classifyTwoTextColor;
    }

    @Bindable
    public String getClassifyFilmItemBgColor() {
        return classifyFilmItemBgColor;
    }

    @Bindable
    public String getClassifyFilmItemBgImg() {
        return classifyFilmItemBgImg;
    }

    @Bindable
    public String getClassifyFilmItemRadius() {
        return classifyFilmItemRadius;
    }

    @Bindable
    public String getClassifyFilmItemTxColor() {
        return classifyFilmItemTxColor;
    }

    @Bindable
    public String getClassifyThreeBgColor() {
        return classifyThreeBgColor;
    }

    @Bindable
    public String getClassifyThreeRightImg() {
        return classifyThreeRightImg;
    }

    @Bindable
    public String getClassifyThreeTextColor() {
        return classifyThreeTextColor;
    }

    @Bindable
    public String getProfileCustomButSelBgColor() {
        return profileCustomButSelBgColor;
    }

    @Bindable
    public String getProfileCustomButSelTextColor() {
        return profileCustomButSelTextColor;
    }

    @Bindable
    public String getProfileCustomButSelItemImg() {
        return profileCustomButSelItemImg;
    }

    @Bindable
    public String getProfileCustomButUselBgColor() {
        return profileCustomButUselBgColor;
    }

    @Bindable
    public String getProfileCustomButUselTextColor() {
        return profileCustomButUselTextColor;
    }

    @Bindable
    public String getProfileCustomButUselItemImg() {
        return profileCustomButUselItemImg;
    }

    @Bindable
    public String getMaterialSizeItemBgColor() {
        return materialSizeItemBgColor;
    }

    @Bindable
    public String getMaterialSizeTipColor() {
        return materialSizeTipColor;
    }

    @Bindable
    public String getPrintPrvBgColor() {
        return printPrvBgColor;
    }

    @Bindable
    public String getPrintPrvBgRadius() {
        return printPrvBgRadius;
    }

    @Bindable
    public String getPrintUpdateImg() {
        return printUpdateImg;
    }

    @Bindable
    public String getImageButtonBgColor() {
        return imageButtonBgColor;
    }

    @Bindable
    public String getImageButtonBgPressedColor() {
        return imageButtonBgPressedColor;
    }

    @Bindable
    public String getImageButtonRadius() {
        return imageButtonRadius;
    }

    @Bindable
    public String getRechargesListHeadColor() {
        return rechargesListHeadColor;
    }

    @Bindable
    public String getRechargesListItem1Color() {
        return rechargesListItem1Color;
    }

    @Bindable
    public String getRechargesListItem2Color() {
        return rechargesListItem2Color;
    }

    @Bindable
    public String getRechargesListItem3Color() {
        return rechargesListItem3Color;
    }

    @Bindable
    public String getRechargesRCodeImg() {
        return rechargesRCodeImg;
    }

    @Bindable
    public String getStaticsHeadTextColor() {
        return staticsHeadTextColor;
    }

    @Bindable
    public String getStaticsHeadBgColor() {
        return staticsHeadBgColor;
    }

    @Bindable
    public String getStaticsItemTextColor() {
        return staticsItemTextColor;
    }

    @Bindable
    public String getStaticsChartsBgColor() {
        return staticsChartsBgColor;
    }

    @Bindable
    public String getRestartImg() {
        return restartImg;
    }

    @Bindable
    public String getSettConfigImg() {
        return settConfigImg;
    }

    @Bindable
    public String getSettMaterialImg() {
        return settMaterialImg;
    }

    @Bindable
    public String getSettRechargeImg() {
        return settRechargeImg;
    }

    @Bindable
    public String getSettStatisticsImg() {
        return settStatisticsImg;
    }

    @Bindable
    public String getSettBootImg() {
        return settBootImg;
    }

    @Bindable
    public String getSettUpdateImg() {
        return settUpdateImg;
    }

    @Bindable
    public String getSettWifiImg() {
        return settWifiImg;
    }

    @Bindable
    public String getSettFeedbackImg() {
        return settFeedbackImg;
    }

    @Bindable
    public String getSettDeviceImg() {
        return settDeviceImg;
    }

    @Bindable
    public String getSettLangImg() {
        return settLangImg;
    }

    @Bindable
    public String getSettUserImg() {
        return settUserImg;
    }

    @Bindable
    public String getSettSpeechRechargeImg() {
        return settSpeechRechargeImg;
    }

    @Bindable
    public String getSettTextColor() {
        return settTextColor;
    }

    @Bindable
    public String getHistoryBgColor() {
        return historyBgColor;
    }

    @Bindable
    public String getHistoryButImage() {
        return historyButImage;
    }

    @Bindable
    public String getHistoryTxColor() {
        return historyTxColor;
    }
    @Bindable
    public String getRightImg() {
        return rightImg;
    }

    /*************************************************************get setter方法**************************************************************/
    // notifyPropertyChanged 的参数为数据绑定生成的属性 id
    public void setBarImg(String barImg) {
        // The field is written before the notification, so any callback that reads getBarImg in
        // response already sees the new value.
        this.barImg = barImg;
        // Ids follow bindable property names in sorted order: barImg 2, barImgLeft 3, barImgRight
        // 4. Because the generated numbering follows names, adding or renaming a @Bindable getter
        // can move later ids, and each literal here must then be matched to the generated value
        // again.
        notifyPropertyChanged(2);
    }

    public void setBarImgLeft(String barImgLeft) {
        this.barImgLeft = barImgLeft;
        notifyPropertyChanged(3);
    }

    public void setBarImgRight(String barImgRight) {
        this.barImgRight = barImgRight;
        notifyPropertyChanged(4);
    }

    public void setLineColor(String lineColor) {
        this.lineColor = lineColor;
        // Declared right after the bar images but numbered 109, because the numbering comes from
        // name order.
        notifyPropertyChanged(109);
    }

    public void setLabelTextColor(String labelTextColor) {
        this.labelTextColor = labelTextColor;
        notifyPropertyChanged(104);
    }

    public void setLabelTextColor2(String labelTextColor2) {
        this.labelTextColor2 = labelTextColor2;
        notifyPropertyChanged(105);
    }

    public void setLabelTextColor3(String labelTextColor3) {
        this.labelTextColor3 = labelTextColor3;
        // Calling setLabelTextColor3 refreshes only id 106. Views bound to the other two label
        // colours keep their values.
        notifyPropertyChanged(106);
    }

    public void setBrandContentBgImgH(String brandContentBgImgH) {
        this.brandContentBgImgH = brandContentBgImgH;
        // setBrandContentBgImgH(x) notifies 6 and leaves id 7 alone, so a vertical layout bound to
        // getBrandContentBgImgV is not refreshed.
        notifyPropertyChanged(6);
    }

    public void setBrandContentBgImgV(String brandContentBgImgV) {
        this.brandContentBgImgV = brandContentBgImgV;
        notifyPropertyChanged(7);
    }

    public void setMainContentBgImgH(String mainContentBgImgH) {
        this.mainContentBgImgH = mainContentBgImgH;
        notifyPropertyChanged(115);
    }

    public void setMainContentBgImgV(String mainContentBgImgV) {
        this.mainContentBgImgV = mainContentBgImgV;
        notifyPropertyChanged(116);
    }

    public void setModelContentBgImgH(String modelContentBgImgH) {
        this.modelContentBgImgH = modelContentBgImgH;
        notifyPropertyChanged(120);
    }

    public void setModelContentBgImgV(String modelContentBgImgV) {
        this.modelContentBgImgV = modelContentBgImgV;
        notifyPropertyChanged(121);
    }

    public void setClassifyImgHeightV(int classifyImgHeightV) {
        this.classifyImgHeightV = classifyImgHeightV;
        // For example, setClassifyImgHeightV(120) stores 120 and notifies id 30. A view bound to
        // the vertical height rereads 120, while the horizontal height, id 29, stays as it was.
        notifyPropertyChanged(30);
    }

    public void setClassifyImgHeightH(int classifyImgHeightH) {
        this.classifyImgHeightH = classifyImgHeightH;
        notifyPropertyChanged(29);
    }

    public void setLaunchImg(String launchImg) {
        this.launchImg = launchImg;
        // launchImg 108 follows launchColor 107 even though launchColor's setter comes later in
        // the file.
        notifyPropertyChanged(108);
    }

    public void setMainBarImgLeftColor(String mainBarImgLeftColor) {
        this.mainBarImgLeftColor = mainBarImgLeftColor;
        notifyPropertyChanged(111);
    }

    public void setMainBarImgRight(String mainBarImgRight) {
        this.mainBarImgRight = mainBarImgRight;
        notifyPropertyChanged(112);
    }

    public void setLaunchColor(String launchColor) {
        this.launchColor = launchColor;
        notifyPropertyChanged(107);
    }

    public void setButtonBgImg(String buttonBgImg) {
        this.buttonBgImg = buttonBgImg;
        // The button ids by name are butRadius 8, butTextColor 9, buttonBgColor 10, buttonBgImg
        // 11, buttonBgPressedColor 12. "butT" sorts before "butt" because uppercase letters come
        // first.
        notifyPropertyChanged(11);
    }

    public void setButtonBgPressedColor(String buttonBgPressedColor) {
        this.buttonBgPressedColor = buttonBgPressedColor;
        notifyPropertyChanged(12);
    }

    public void setButtonBgColor(String buttonBgColor) {
        this.buttonBgColor = buttonBgColor;
        notifyPropertyChanged(10);
    }

    public void setButTextColor(String butTextColor) {
        this.butTextColor = butTextColor;
        // 9 sits below buttonBgColor's 10, as the name ordering above shows.
        notifyPropertyChanged(9);
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
        // The text ids are textBgColor 175, textColor 176, textRadius 177.
        notifyPropertyChanged(176);
    }

    public void setTextBgColor(String textBgColor) {
        this.textBgColor = textBgColor;
        notifyPropertyChanged(175);
    }

    public void setTextRadius(String textRadius) {
        this.textRadius = textRadius;
        notifyPropertyChanged(177);
    }

    public void setButtonTwoBgColor(String buttonTwoBgColor) {
        this.buttonTwoBgColor = buttonTwoBgColor;
        // In the second button set, BgColor 13, BgImg 14, BgPressedColor 15, Radius 16 and
        // TextColor 17 follow name order. SelTextColor has no id.
        notifyPropertyChanged(13);
    }

    public void setButtonTwoBgPressedColor(String buttonTwoBgPressedColor) {
        this.buttonTwoBgPressedColor = buttonTwoBgPressedColor;
        notifyPropertyChanged(15);
    }

    public void setButtonTwoBgImg(String buttonTwoBgImg) {
        this.buttonTwoBgImg = buttonTwoBgImg;
        notifyPropertyChanged(14);
    }

    public void setButtonTwoTextColor(String buttonTwoTextColor) {
        this.buttonTwoTextColor = buttonTwoTextColor;
        notifyPropertyChanged(17);
    }

    public void setButtonTwoSelTextColor(String buttonTwoSelTextColor) {
        // Only the field changes here. No notification is sent, unlike the neighbouring setters.
        this.buttonTwoSelTextColor = buttonTwoSelTextColor;
    }

    public void setButtonTwoRadius(String buttonTwoRadius) {
        this.buttonTwoRadius = buttonTwoRadius;
        notifyPropertyChanged(16);
    }

    public void setThumbCheckColor(String thumbCheckColor) {
        this.thumbCheckColor = thumbCheckColor;
        // The switch ids 180, 181, 184 and 185 leave gaps for other bindable names that sort
        // between them.
        notifyPropertyChanged(180);
    }

    public void setThumbUncheckColor(String thumbUncheckColor) {
        this.thumbUncheckColor = thumbUncheckColor;
        notifyPropertyChanged(181);
    }

    public void setTrackCheckColor(String trackCheckColor) {
        this.trackCheckColor = trackCheckColor;
        notifyPropertyChanged(184);
    }

    public void setTrackUncheckColor(String trackUncheckColor) {
        this.trackUncheckColor = trackUncheckColor;
        notifyPropertyChanged(185);
    }

    public void setCheckBoxCheckedColor(String checkBoxCheckedColor) {
        this.checkBoxCheckedColor = checkBoxCheckedColor;
        // The checked colour is 18 and the unchecked colour 21. setCheckBoxUnCheckedColor has to
        // send 21 for its own bindings to refresh.
        notifyPropertyChanged(18);
    }

    public void setCheckBoxUnCheckedColor(String checkBoxUnCheckedColor) {
        this.checkBoxUnCheckedColor = checkBoxUnCheckedColor;
        notifyPropertyChanged(21);
    }

    public void setCheckBoxDisabledColor(String checkBoxDisabledColor) {
        this.checkBoxDisabledColor = checkBoxDisabledColor;
        notifyPropertyChanged(19);
    }

    public void setCheckBoxTextColor(String checkBoxTextColor) {
        this.checkBoxTextColor = checkBoxTextColor;
        notifyPropertyChanged(20);
    }

    public void setDataDownText1Color(String dataDownText1Color) {
        this.dataDownText1Color = dataDownText1Color;
        // The download text colours take 59 and 60, and dataTextColor follows at 61.
        notifyPropertyChanged(59);
    }

    public void setDataDownText2Color(String dataDownText2Color) {
        this.dataDownText2Color = dataDownText2Color;
        notifyPropertyChanged(60);
    }

    public void setDataTextColor(String dataTextColor) {
        this.dataTextColor = dataTextColor;
        notifyPropertyChanged(61);
    }

    public void setDataDownProgressBgColor(String dataDownProgressBgColor) {
        this.dataDownProgressBgColor = dataDownProgressBgColor;
        // The progress ids by name are Bg 55, End 56, Radius 57, Start 58. The start colour sorts
        // last.
        notifyPropertyChanged(55);
    }

    public void setDataDownProgressStartColor(String dataDownProgressStartColor) {
        this.dataDownProgressStartColor = dataDownProgressStartColor;
        notifyPropertyChanged(58);
    }

    public void setDataDownProgressEndColor(String dataDownProgressEndColor) {
        this.dataDownProgressEndColor = dataDownProgressEndColor;
        notifyPropertyChanged(56);
    }

    public void setDataDownProgressRadius(String dataDownProgressRadius) {
        this.dataDownProgressRadius = dataDownProgressRadius;
        notifyPropertyChanged(57);
    }

    public void setMainBgImg(String mainBgImg) {
        this.mainBgImg = mainBgImg;
        // mainBgImg 114 comes after mainBgColor 113, which is set by the next method.
        notifyPropertyChanged(114);
    }

    public void setMainBgColor(String mainBgColor) {
        this.mainBgColor = mainBgColor;
        notifyPropertyChanged(113);
    }

    public void setTitleColor(String titleColor) {
        this.titleColor = titleColor;
        notifyPropertyChanged(183);
    }

    public void setThemeColor(String themeColor) {
        this.themeColor = themeColor;
        // themeColor 178 and titleColor 183 are independent, so a view tinted by one is not
        // refreshed when the other changes.
        notifyPropertyChanged(178);
    }

    public void setTabBgColor(String tabBgColor) {
        this.tabBgColor = tabBgColor;
        // The tab ids 171 to 174 run in the same order as these four setters.
        notifyPropertyChanged(171);
    }

    public void setTabIndicatorColor(String tabIndicatorColor) {
        this.tabIndicatorColor = tabIndicatorColor;
        notifyPropertyChanged(172);
    }

    public void setTabSelectTextColor(String tabSelectTextColor) {
        this.tabSelectTextColor = tabSelectTextColor;
        notifyPropertyChanged(173);
    }

    public void setTabTextColor(String tabTextColor) {
        this.tabTextColor = tabTextColor;
        notifyPropertyChanged(174);
    }

    public void setButRadius(String butRadius) {
        this.butRadius = butRadius;
        // butRadius holds the lowest button id, 8, because "butR" sorts before "butT".
        notifyPropertyChanged(8);
    }

    public void setViewBgColor(String viewBgColor) {
        this.viewBgColor = viewBgColor;
        // viewBgColor 189 and viewBgColor2 190 are the highest ids notified in this class.
        notifyPropertyChanged(189);
    }

    public void setViewBgColor2(String viewBgColor2) {
        this.viewBgColor2 = viewBgColor2;
        notifyPropertyChanged(190);
    }


    public void setInitTextColor(String initTextColor) {
        this.initTextColor = initTextColor;
        // initTextColor is 100, one above the last init button id, 99, because "initT" sorts after
        // "initB".
        notifyPropertyChanged(100);
    }

    public void setInitButTextColor(String initButTextColor) {
        this.initButTextColor = initButTextColor;
        notifyPropertyChanged(99);
    }

    public void setInitButBgRadius(String initButBgRadius) {
        this.initButBgRadius = initButBgRadius;
        notifyPropertyChanged(98);
    }

    public void setInitButBgColor(String initButBgColor) {
        this.initButBgColor = initButBgColor;
        // The init button ids by name are BgColor 95, BgImg 96, BgPressedColor 97, BgRadius 98,
        // TextColor 99.
        notifyPropertyChanged(95);
    }

    public void setInitButBgPressedColor(String initButBgPressedColor) {
        this.initButBgPressedColor = initButBgPressedColor;
        notifyPropertyChanged(97);
    }

    public void setInitButBgImg(String initButBgImg) {
        this.initButBgImg = initButBgImg;
        notifyPropertyChanged(96);
    }

    public void setShutdownTextColor(String shutdownTextColor) {
        this.shutdownTextColor = shutdownTextColor;
        // shutdownTextColor 162 is one above shutdownImg 161, which is set further down.
        notifyPropertyChanged(162);
    }

    public void setSidebarBgColor(String sidebarBgColor) {
        this.sidebarBgColor = sidebarBgColor;
        // The sidebar colours notify 163, 164 and 165. None of them touches isShowSidebar, which
        // sends no notification.
        notifyPropertyChanged(163);
    }

    public void setSidebarDefaultColor(String sidebarDefaultColor) {
        this.sidebarDefaultColor = sidebarDefaultColor;
        notifyPropertyChanged(164);
    }

    public void setSidebarSelectColor(String sidebarSelectColor) {
        this.sidebarSelectColor = sidebarSelectColor;
        notifyPropertyChanged(165);
    }

    public void setShutdownImg(String shutdownImg) {
        this.shutdownImg = shutdownImg;
        notifyPropertyChanged(161);
    }

    public void setNoticesColor(String noticesColor) {
        this.noticesColor = noticesColor;
        // The notice ids 123 to 125 are consecutive because their names share the "notices"
        // prefix.
        notifyPropertyChanged(123);
    }

    public void setNoticesImg(String noticesImg) {
        this.noticesImg = noticesImg;
        notifyPropertyChanged(124);
    }

    public void setNoticesRadius(String noticesRadius) {
        this.noticesRadius = noticesRadius;
        notifyPropertyChanged(125);
    }

    public void setConfigAddImg(String configAddImg) {
        this.configAddImg = configAddImg;
        // The config ids by name are AddImg 43, ItemBgColor 44, ItemButBgColor 45,
        // ItemButTextColor 46, ItemTextColor 47, SubtractImg 48.
        notifyPropertyChanged(43);
    }

    public void setConfigSubtractImg(String configSubtractImg) {
        this.configSubtractImg = configSubtractImg;
        notifyPropertyChanged(48);
    }

    public void setConfigItemBgColor(String configItemBgColor) {
        this.configItemBgColor = configItemBgColor;
        notifyPropertyChanged(44);
    }

    public void setConfigItemTextColor(String configItemTextColor) {
        this.configItemTextColor = configItemTextColor;
        notifyPropertyChanged(47);
    }

    public void setConfigItemButTextColor(String configItemButTextColor) {
        this.configItemButTextColor = configItemButTextColor;
        notifyPropertyChanged(46);
    }

    public void setConfigItemButBgColor(String configItemButBgColor) {
        this.configItemButBgColor = configItemButBgColor;
        notifyPropertyChanged(45);
    }

    public void setEditToolImg(String editToolImg) {
        this.editToolImg = editToolImg;
        // editToolImg 80 is the highest editor id. editToolBgColor, set next, takes 79.
        notifyPropertyChanged(80);
    }

    public void setEditToolBgColor(String editToolBgColor) {
        this.editToolBgColor = editToolBgColor;
        notifyPropertyChanged(79);
    }

    public void setEditPrintImg(String editPrintImg) {
        this.editPrintImg = editPrintImg;
        // The editor images follow name order: Bitmap 67, Clear 68, Print 69, Rotate 70, then the
        // spinner values, then Sticker 77 and Text 78.
        notifyPropertyChanged(69);
    }

    public void setEditTextImg(String editTextImg) {
        this.editTextImg = editTextImg;
        notifyPropertyChanged(78);
    }

    public void setEditRotateImg(String editRotateImg) {
        this.editRotateImg = editRotateImg;
        notifyPropertyChanged(70);
    }

    public void setEditClearImg(String editClearImg) {
        this.editClearImg = editClearImg;
        notifyPropertyChanged(68);
    }

    public void setEditBitmapImg(String editBitmapImg) {
        this.editBitmapImg = editBitmapImg;
        notifyPropertyChanged(67);
    }

    public void setEditStickerImg(String editStickerImg) {
        this.editStickerImg = editStickerImg;
        notifyPropertyChanged(77);
    }

    public void setEditSpinnerDropImg(String editSpinnerDropImg) {
        this.editSpinnerDropImg = editSpinnerDropImg;
        // Spinner one uses DropImg 71, FrameColor 72 and TextColor 73. The same three names with
        // "Two" take 74 to 76.
        notifyPropertyChanged(71);
    }

    public void setEditSpinnerFrameColor(String editSpinnerFrameColor) {
        this.editSpinnerFrameColor = editSpinnerFrameColor;
        notifyPropertyChanged(72);
    }

    public void setEditSpinnerTextColor(String editSpinnerTextColor) {
        this.editSpinnerTextColor = editSpinnerTextColor;
        notifyPropertyChanged(73);
    }

    public void setEditSpinnerTwoDropImg(String editSpinnerTwoDropImg) {
        this.editSpinnerTwoDropImg = editSpinnerTwoDropImg;
        notifyPropertyChanged(74);
    }

    public void setEditSpinnerTwoFrameColor(String editSpinnerTwoFrameColor) {
        this.editSpinnerTwoFrameColor = editSpinnerTwoFrameColor;
        notifyPropertyChanged(75);
    }

    public void setEditSpinnerTwoTextColor(String editSpinnerTwoTextColor) {
        this.editSpinnerTwoTextColor = editSpinnerTwoTextColor;
        notifyPropertyChanged(76);
    }

    public void setDeviceItemLeftTextColor(String deviceItemLeftTextColor) {
        this.deviceItemLeftTextColor = deviceItemLeftTextColor;
        // The two device item colours differ only by Left and Right, which gives 64 and 65.
        notifyPropertyChanged(64);
    }

    public void setDeviceItemRightTextColor(String deviceItemRightTextColor) {
        this.deviceItemRightTextColor = deviceItemRightTextColor;
        notifyPropertyChanged(65);
    }

    public void setFilmCutFeedbackImg(String filmCutFeedbackImg) {
        this.filmCutFeedbackImg = filmCutFeedbackImg;
        // The film cut ids are FeedbackImg 81, LockImg 82, NumberTextColor 83, WLTextColor 84.
        notifyPropertyChanged(81);
    }

    public void setFilmCutLockImg(String filmCutLockImg) {
        this.filmCutLockImg = filmCutLockImg;
        notifyPropertyChanged(82);
    }

    public void setFilmCutWLTextColor(String filmCutWLTextColor) {
        this.filmCutWLTextColor = filmCutWLTextColor;
        notifyPropertyChanged(84);
    }

    public void setFilmCutNumberTextColor(String filmCutNumberTextColor) {
        this.filmCutNumberTextColor = filmCutNumberTextColor;
        notifyPropertyChanged(83);
    }

    public void setClassifyBgColor(String classifyBgColor) {
        this.classifyBgColor = classifyBgColor;
        // The classify ids start at classifyBgColor 22, then BgImg 23 and BgRadius 24, with the
        // FilmItem values 25 to 28 after them.
        notifyPropertyChanged(22);
    }

    public void setClassifyBgRadius(String classifyBgRadius) {
        this.classifyBgRadius = classifyBgRadius;
        notifyPropertyChanged(24);
    }

    public void setClassifyBgImg(String classifyBgImg) {
        this.classifyBgImg = classifyBgImg;
        notifyPropertyChanged(23);
    }

    public void setClassifyTxColor(String classifyTxColor) {
        this.classifyTxColor = classifyTxColor;
        // classifyTxColor takes 42, after every "classifyTwo" id, because "Tw" sorts before "Tx".
        notifyPropertyChanged(42);
    }

    public void setClassifySearchBgColor(String classifySearchBgColor) {
        this.classifySearchBgColor = classifySearchBgColor;
        // The search values use 31 to 34, right after the two dp heights at 29 and 30.
        notifyPropertyChanged(31);
    }

    public void setClassifySearchBgImg(String classifySearchBgImg) {
        this.classifySearchBgImg = classifySearchBgImg;
        notifyPropertyChanged(32);
    }

    public void setClassifySearchBgRadius(String classifySearchBgRadius) {
        this.classifySearchBgRadius = classifySearchBgRadius;
        notifyPropertyChanged(33);
    }

    public void setClassifySearchClearImg(String classifySearchClearImg) {
        this.classifySearchClearImg = classifySearchClearImg;
        notifyPropertyChanged(34);
    }

    public void setClassifyTwoBgImg(String classifyTwoBgImg) {
        this.classifyTwoBgImg = classifyTwoBgImg;
        // The "Two" values, 38 to 41, come after the "Three" values, 35 to 37, because 'h' sorts
        // before 'w'.
        notifyPropertyChanged(38);
    }

    public void setClassifyTwoItemColor(String classifyTwoItemColor) {
        this.classifyTwoItemColor = classifyTwoItemColor;
        notifyPropertyChanged(39);
    }

    public void setClassifyTwoItemRadius(String classifyTwoItemRadius) {
        this.classifyTwoItemRadius = classifyTwoItemRadius;
        notifyPropertyChanged(40);
    }

    public void setClassifyTwoTextColor(String classifyTwoTextColor) {
        this.classifyTwoTextColor = classifyTwoTextColor;
        notifyPropertyChanged(41);
    }

    public void setClassifyFilmItemBgColor(String classifyFilmItemBgColor) {
        this.classifyFilmItemBgColor = classifyFilmItemBgColor;
        notifyPropertyChanged(25);
    }

    public void setClassifyFilmItemBgImg(String classifyFilmItemBgImg) {
        this.classifyFilmItemBgImg = classifyFilmItemBgImg;
        notifyPropertyChanged(26);
    }

    public void setClassifyFilmItemRadius(String classifyFilmItemRadius) {
        this.classifyFilmItemRadius = classifyFilmItemRadius;
        notifyPropertyChanged(27);
    }

    public void setClassifyFilmItemTxColor(String classifyFilmItemTxColor) {
        this.classifyFilmItemTxColor = classifyFilmItemTxColor;
        notifyPropertyChanged(28);
    }

    public void setClassifyThreeBgColor(String classifyThreeBgColor) {
        this.classifyThreeBgColor = classifyThreeBgColor;
        notifyPropertyChanged(35);
    }

    public void setClassifyThreeRightImg(String classifyThreeRightImg) {
        this.classifyThreeRightImg = classifyThreeRightImg;
        notifyPropertyChanged(36);
    }

    public void setClassifyThreeTextColor(String classifyThreeTextColor) {
        this.classifyThreeTextColor = classifyThreeTextColor;
        notifyPropertyChanged(37);
    }

    public void setProfileCustomButSelBgColor(String profileCustomButSelBgColor) {
        this.profileCustomButSelBgColor = profileCustomButSelBgColor;
        // In the profile set, the "Sel" and "Usel" triples sort as BgColor, ItemImg, TextColor,
        // which gives 129 to 131 and 132 to 134.
        notifyPropertyChanged(129);
    }

    public void setProfileCustomButSelTextColor(String profileCustomButSelTextColor) {
        this.profileCustomButSelTextColor = profileCustomButSelTextColor;
        notifyPropertyChanged(131);
    }

    public void setProfileCustomButSelItemImg(String profileCustomButSelItemImg) {
        this.profileCustomButSelItemImg = profileCustomButSelItemImg;
        notifyPropertyChanged(130);
    }

    public void setProfileCustomButUselBgColor(String profileCustomButUselBgColor) {
        this.profileCustomButUselBgColor = profileCustomButUselBgColor;
        notifyPropertyChanged(132);
    }

    public void setProfileCustomButUselTextColor(String profileCustomButUselTextColor) {
        this.profileCustomButUselTextColor = profileCustomButUselTextColor;
        notifyPropertyChanged(134);
    }

    public void setProfileCustomButUselItemImg(String profileCustomButUselItemImg) {
        this.profileCustomButUselItemImg = profileCustomButUselItemImg;
        notifyPropertyChanged(133);
    }

    public void setMaterialSizeItemBgColor(String materialSizeItemBgColor) {
        this.materialSizeItemBgColor = materialSizeItemBgColor;
        // materialSizeItemBgColor 118 and materialSizeTipColor 119 sit between the main content
        // ids, 116, and the model content ids, 120.
        notifyPropertyChanged(118);
    }

    public void setMaterialSizeTipColor(String materialSizeTipColor) {
        this.materialSizeTipColor = materialSizeTipColor;
        notifyPropertyChanged(119);
    }

    public void setPrintPrvBgColor(String printPrvBgColor) {
        this.printPrvBgColor = printPrvBgColor;
        // The print preview background and radius notify 126 and 127, and printUpdateImg follows
        // at 128.
        notifyPropertyChanged(126);
    }

    public void setPrintPrvBgRadius(String printPrvBgRadius) {
        this.printPrvBgRadius = printPrvBgRadius;
        notifyPropertyChanged(127);
    }

    public void setPrintUpdateImg(String printUpdateImg) {
        this.printUpdateImg = printUpdateImg;
        notifyPropertyChanged(128);
    }

    public void setImageButtonBgColor(String imageButtonBgColor) {
        this.imageButtonBgColor = imageButtonBgColor;
        // The image button ids are BgColor 92, BgPressedColor 93, Radius 94.
        notifyPropertyChanged(92);
    }

    public void setImageButtonBgPressedColor(String imageButtonBgPressedColor) {
        this.imageButtonBgPressedColor = imageButtonBgPressedColor;
        notifyPropertyChanged(93);
    }

    public void setImageButtonRadius(String imageButtonRadius) {
        this.imageButtonRadius = imageButtonRadius;
        notifyPropertyChanged(94);
    }

    public void setRechargesListHeadColor(String rechargesListHeadColor) {
        this.rechargesListHeadColor = rechargesListHeadColor;
        // The recharge ids run head 135, items 136 to 138, and the code image 139.
        notifyPropertyChanged(135);
    }

    public void setRechargesListItem1Color(String rechargesListItem1Color) {
        this.rechargesListItem1Color = rechargesListItem1Color;
        notifyPropertyChanged(136);
    }

    public void setRechargesListItem2Color(String rechargesListItem2Color) {
        this.rechargesListItem2Color = rechargesListItem2Color;
        notifyPropertyChanged(137);
    }

    public void setRechargesListItem3Color(String rechargesListItem3Color) {
        this.rechargesListItem3Color = rechargesListItem3Color;
        notifyPropertyChanged(138);
    }

    public void setRechargesRCodeImg(String rechargesRCodeImg) {
        this.rechargesRCodeImg = rechargesRCodeImg;
        notifyPropertyChanged(139);
    }

    public void setStaticsHeadTextColor(String staticsHeadTextColor) {
        this.staticsHeadTextColor = staticsHeadTextColor;
        // The statistics ids by name are ChartsBgColor 166, HeadBgColor 167, HeadTextColor 168,
        // ItemTextColor 169.
        notifyPropertyChanged(168);
    }

    public void setStaticsHeadBgColor(String staticsHeadBgColor) {
        this.staticsHeadBgColor = staticsHeadBgColor;
        notifyPropertyChanged(167);
    }

    public void setStaticsItemTextColor(String staticsItemTextColor) {
        this.staticsItemTextColor = staticsItemTextColor;
        notifyPropertyChanged(169);
    }

    public void setStaticsChartsBgColor(String staticsChartsBgColor) {
        this.staticsChartsBgColor = staticsChartsBgColor;
        notifyPropertyChanged(166);
    }

    public void setRestartImg(String restartImg) {
        this.restartImg = restartImg;
        // restartImg takes 140, just after the recharge ids.
        notifyPropertyChanged(140);
    }

    public void setSettConfigImg(String settConfigImg) {
        this.settConfigImg = settConfigImg;
        // The sett ids follow name order: Boot 147, Config 148, Device 149, Feedback 150, Lang
        // 151, Material 152, Recharge 153, SpeechRecharge 154, Statistics 155, TextColor 156,
        // Update 157, User 158, Wifi 159.
        notifyPropertyChanged(148);
    }

    public void setSettMaterialImg(String settMaterialImg) {
        this.settMaterialImg = settMaterialImg;
        notifyPropertyChanged(152);
    }

    public void setSettRechargeImg(String settRechargeImg) {
        this.settRechargeImg = settRechargeImg;
        notifyPropertyChanged(153);
    }

    public void setSettStatisticsImg(String settStatisticsImg) {
        this.settStatisticsImg = settStatisticsImg;
        notifyPropertyChanged(155);
    }

    public void setSettBootImg(String settBootImg) {
        this.settBootImg = settBootImg;
        // The lowest settings id, 147, goes to Boot, as the listing at setSettConfigImg records.
        notifyPropertyChanged(147);
    }

    public void setSettUpdateImg(String settUpdateImg) {
        this.settUpdateImg = settUpdateImg;
        notifyPropertyChanged(157);
    }

    public void setSettWifiImg(String settWifiImg) {
        this.settWifiImg = settWifiImg;
        notifyPropertyChanged(159);
    }

    public void setSettFeedbackImg(String settFeedbackImg) {
        this.settFeedbackImg = settFeedbackImg;
        notifyPropertyChanged(150);
    }

    public void setSettDeviceImg(String settDeviceImg) {
        this.settDeviceImg = settDeviceImg;
        notifyPropertyChanged(149);
    }

    public void setSettLangImg(String settLangImg) {
        this.settLangImg = settLangImg;
        notifyPropertyChanged(151);
    }

    public void setSettUserImg(String settUserImg) {
        this.settUserImg = settUserImg;
        notifyPropertyChanged(158);
    }

    public void setSettSpeechRechargeImg(String settSpeechRechargeImg) {
        this.settSpeechRechargeImg = settSpeechRechargeImg;
        notifyPropertyChanged(154);
    }

    public void setSettTextColor(String settTextColor) {
        this.settTextColor = settTextColor;
        // settTextColor 156 sits among the image ids because its name sorts between Statistics and
        // Update.
        notifyPropertyChanged(156);
    }

    public void setHistoryBgColor(String historyBgColor) {
        this.historyBgColor = historyBgColor;
        // The history ids are BgColor 88, ButImage 89, TxColor 91.
        notifyPropertyChanged(88);
    }

    public void setHistoryButImage(String historyButImage) {
        this.historyButImage = historyButImage;
        notifyPropertyChanged(89);
    }

    public void setHistoryTxColor(String historyTxColor) {
        this.historyTxColor = historyTxColor;
        notifyPropertyChanged(91);
    }

    public void setRightImg(String rightImg) {
        this.rightImg = rightImg;
        // rightImg notifies 143. A caller of setRightImg refreshes only views bound to
        // getRightImg.
        notifyPropertyChanged(143);
    }

    public int getIsAdBanner() {
        return isAdBanner;
    }

    public void setIsAdBanner(int isAdBanner) {
        // Stores any int unchanged. No range is enforced.
        this.isAdBanner = isAdBanner;
    }

    public int getIsShowSidebar() {
        return isShowSidebar;
    }

    public void setIsShowSidebar(int isShowSidebar) {
        // Changing this does not touch the sidebar colour bindings, ids 163 to 165.
        this.isShowSidebar = isShowSidebar;
    }

    public int getIsHistory() {
        return isHistory;
    }

    public void setIsHistory(int isHistory) {
        // Silent like the other switches. Views bound to the history colours are not refreshed by
        // this call.
        this.isHistory = isHistory;
    }

    public void setRvType(int rvType) {
        // Pairs with getRvType. Neither side takes part in data binding.
        this.rvType = rvType;
    }

    public int getIsNoticesBanner() {
        return isNoticesBanner;
    }

    public void setIsNoticesBanner(int isNoticesBanner) {
        // Stores the notice banner switch without notification, separate from the notice styling
        // ids 123 to 125.
        this.isNoticesBanner = isNoticesBanner;
    }

    public String getConfigGearUselImg() {
        return configGearUselImg;
    }

    public void setConfigGearUselImg(String configGearUselImg) {
        // Stored without notification. Readers pick up the new image reference only on their next
        // call to getConfigGearUselImg.
        this.configGearUselImg = configGearUselImg;
    }

    public String getConfigGearSelImg() {
        return configGearSelImg;
    }

    public void setConfigGearSelImg(String configGearSelImg) {
        // Same as the unselected gear image: a plain store with no binding id.
        this.configGearSelImg = configGearSelImg;
    }

    @Bindable
    public String getUpdateDlgTopImg() {
        return updateDlgTopImg;
    }

    public void setUpdateDlgTopImg(String updateDlgTopImg) {
        this.updateDlgTopImg = updateDlgTopImg;
        // Sends 186 after storing, so a bound dialog header rereads the new image reference.
        notifyPropertyChanged(186);
    }

    public String getPrintExtendUpImg() {
        return printExtendUpImg;
    }

    public void setPrintExtendUpImg(String printExtendUpImg) {
        // Plain store. The note on the field places it in the print or cut dialog, and that dialog
        // is not refreshed by this call.
        this.printExtendUpImg = printExtendUpImg;
    }

    public String getPrintExtendDownImg() {
        return printExtendDownImg;
    }

    public void setPrintExtendDownImg(String printExtendDownImg) {
        // Pairs with the up image above. The two are stored independently and neither notifies.
        this.printExtendDownImg = printExtendDownImg;
    }

    public String getPrintFailedImg() {
        return printFailedImg;
    }

    public void setPrintFailedImg(String printFailedImg) {
        // No binding id is involved, so a value set here is visible only through
        // getPrintFailedImg.
        this.printFailedImg = printFailedImg;
    }

    public String getPrintFinishImg() {
        return printFinishImg;
    }

    public void setPrintFinishImg(String printFinishImg) {
        // Stored silently like the failed image. Any reader must call getPrintFinishImg again to
        // see a change.
        this.printFinishImg = printFinishImg;
    }

    public String getPrintWaitImg() {
        return printWaitImg;
    }

    public void setPrintWaitImg(String printWaitImg) {
        // The last plain setter. It keeps whatever string it is given, null included, and notifies
        // nothing.
        this.printWaitImg = printWaitImg;
    }
}
