/*
 * Maps layout resource ids and root-view tags to binding objects for 123 layouts, and maps 191
 * numeric binding ids to property names. getDataBinder turns an R.layout id into a dense internal
 * id from 1 to 123 through INTERNAL_LAYOUT_ID_LOOKUP, reads the view's tag, and hands off to one
 * of three internalGetViewDataBinding methods chosen by the block of 50 that id falls in. That
 * method compares the tag with the one string its layout expects, then builds the binding or
 * throws. getLayoutId goes the other way through InnerLayoutIdLookup, and convertBrIdToString
 * reads InnerBrLookup. All tables are static and filled once, at class initialization.
 */
package cn.obdavo.blecutter;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.obdavo.blecutter.databinding.DialogBuletoothsBindingImpl;
import cn.obdavo.blecutter.databinding.DialogCustomProgressBindingImpl;
import cn.obdavo.blecutter.databinding.DialogHeatTransferAccountLoginBindingImpl;
import cn.obdavo.blecutter.databinding.DialogHeatTransferLoginBindingImpl;
import cn.obdavo.blecutter.databinding.DialogHprtBuletoothsBindingImpl;
import cn.obdavo.blecutter.databinding.DialogHprtConfigWifiBindingImpl;
import cn.obdavo.blecutter.databinding.DialogHprtSearchBindingImpl;
import cn.obdavo.blecutter.databinding.DialogJConfigWifiBindingImpl;
import cn.obdavo.blecutter.databinding.DialogJSearchBindingImpl;
import cn.obdavo.blecutter.databinding.DialogLkConfigBindingImpl;
import cn.obdavo.blecutter.databinding.DialogLkSettingMenuBindingImpl;
import cn.obdavo.blecutter.databinding.DialogPrintHelpBindingImpl;
import cn.obdavo.blecutter.databinding.DialogPrintHelpJBindingImpl;
import cn.obdavo.blecutter.databinding.DialogUserInfoBindingImpl;
import cn.obdavo.blecutter.databinding.FragmentEditAddTextBindingImpl;
import cn.obdavo.blecutter.databinding.FragmentEditMainMenuBindingImpl;
import cn.obdavo.blecutter.databinding.FragmentEditStickerTypeBindingImpl;
import cn.obdavo.blecutter.databinding.ItemBannerHistoryFilmBindingImpl;
import cn.obdavo.blecutter.databinding.ItemBlToolNoseBindingImpl;
import cn.obdavo.blecutter.databinding.ItemBluetoothsBindingImpl;
import cn.obdavo.blecutter.databinding.ItemClassifyBrandBindingImpl;
import cn.obdavo.blecutter.databinding.ItemClassifyFilmBindingImpl;
import cn.obdavo.blecutter.databinding.ItemClassifyModelBindingImpl;
import cn.obdavo.blecutter.databinding.ItemCreateImageBindingImpl;
import cn.obdavo.blecutter.databinding.ItemCreateImageStyleBindingImpl;
import cn.obdavo.blecutter.databinding.ItemEditMaterialSizeBindingImpl;
import cn.obdavo.blecutter.databinding.ItemFrontBindingImpl;
import cn.obdavo.blecutter.databinding.ItemHighHardnessFilmBindingImpl;
import cn.obdavo.blecutter.databinding.ItemHprtBindingImpl;
import cn.obdavo.blecutter.databinding.ItemHprtBluetoothsBindingImpl;
import cn.obdavo.blecutter.databinding.ItemJPrintBindingImpl;
import cn.obdavo.blecutter.databinding.ItemMainTypeBindingImpl;
import cn.obdavo.blecutter.databinding.ItemMainTypeGridBindingImpl;
import cn.obdavo.blecutter.databinding.ItemModelBindingImpl;
import cn.obdavo.blecutter.databinding.ItemRechargeCordBindingImpl;
import cn.obdavo.blecutter.databinding.ItemRecognizeResultBindingImpl;
import cn.obdavo.blecutter.databinding.ItemSetBindingImpl;
import cn.obdavo.blecutter.databinding.ItemSideBarBindingImpl;
import cn.obdavo.blecutter.databinding.LayoutActivityCanonPrintBindingImpl;
import cn.obdavo.blecutter.databinding.LayoutActivityClassifyBrandBindingImpl;
import cn.obdavo.blecutter.databinding.LayoutActivityClassifyFilmBindingImpl;
import cn.obdavo.blecutter.databinding.LayoutActivityClassifyModelBindingImpl;
import cn.obdavo.blecutter.databinding.LayoutActivityClerkModelStatisticsBindingImpl;
import cn.obdavo.blecutter.databinding.LayoutActivityCreativeImageBindingImpl;
import cn.obdavo.blecutter.databinding.LayoutActivityCustomCutBindingImpl;
import cn.obdavo.blecutter.databinding.LayoutActivityCustomFilmBindingImpl;
import cn.obdavo.blecutter.databinding.LayoutActivityCustomUpgradeBindingImpl;
import cn.obdavo.blecutter.databinding.LayoutActivityDataDownloadUnzipBindingImpl;
import cn.obdavo.blecutter.databinding.LayoutActivityDataUpdateBindingImpl;
import cn.obdavo.blecutter.databinding.LayoutActivityEditLoginInformationBindingImpl;
import cn.obdavo.blecutter.databinding.LayoutActivityEditMaterialSizeBindingImpl;
import cn.obdavo.blecutter.databinding.LayoutActivityEpsonPrintBindingImpl;
import cn.obdavo.blecutter.databinding.LayoutActivityEpsonSettingBindingImpl;
import cn.obdavo.blecutter.databinding.LayoutActivityFactoryTestBindingImpl;
import cn.obdavo.blecutter.databinding.LayoutActivityFeedbackBindingImpl;
import cn.obdavo.blecutter.databinding.LayoutActivityFilmCutBindingImpl;
import cn.obdavo.blecutter.databinding.LayoutActivityHprtPrintBindingImpl;
import cn.obdavo.blecutter.databinding.LayoutActivityImageEditBindingImpl;
import cn.obdavo.blecutter.databinding.LayoutActivityInitBindingImpl;
import cn.obdavo.blecutter.databinding.LayoutActivityJPrintBindingImpl;
import cn.obdavo.blecutter.databinding.LayoutActivityJPrintConfigBindingImpl;
import cn.obdavo.blecutter.databinding.LayoutActivityJPrintConfigSearchBindingImpl;
import cn.obdavo.blecutter.databinding.LayoutActivityJPrintNetResetBindingImpl;
import cn.obdavo.blecutter.databinding.LayoutActivityLkPrintBindingImpl;
import cn.obdavo.blecutter.databinding.LayoutActivityMachineConfigBindingImpl;
import cn.obdavo.blecutter.databinding.LayoutActivityMainBindingImpl;
import cn.obdavo.blecutter.databinding.LayoutActivityPcPrintBindingImpl;
import cn.obdavo.blecutter.databinding.LayoutActivityPrintRechargeBindingImpl;
import cn.obdavo.blecutter.databinding.LayoutActivityProcessImageBindingImpl;
import cn.obdavo.blecutter.databinding.LayoutActivityProfileCustomBindingImpl;
import cn.obdavo.blecutter.databinding.LayoutActivityProfileCustomCutBindingImpl;
import cn.obdavo.blecutter.databinding.LayoutActivityRechargeBindingImpl;
import cn.obdavo.blecutter.databinding.LayoutActivityRestartShutdownBindingImpl;
import cn.obdavo.blecutter.databinding.LayoutActivitySaveImageBindingImpl;
import cn.obdavo.blecutter.databinding.LayoutActivitySelectHighHardnessBindingImpl;
import cn.obdavo.blecutter.databinding.LayoutActivitySettingBindingImpl;
import cn.obdavo.blecutter.databinding.LayoutActivitySpeechRechargeBindingImpl;
import cn.obdavo.blecutter.databinding.LayoutActivityStartBindingImpl;
import cn.obdavo.blecutter.databinding.LayoutActivityStatisticsBindingImpl;
import cn.obdavo.blecutter.databinding.LayoutActivitySystemInfoBindingImpl;
import cn.obdavo.blecutter.databinding.LayoutActivityTestNetBindingImpl;
import cn.obdavo.blecutter.databinding.LayoutActivityTestScreenBindingImpl;
import cn.obdavo.blecutter.databinding.LayoutActivityUserInfoBindingImpl;
import cn.obdavo.blecutter.databinding.LayoutActivityUvPrintBindingImpl;
import cn.obdavo.blecutter.databinding.LayoutActivityWebBindingImpl;
import cn.obdavo.blecutter.databinding.LayoutBarTopBindingImpl;
import cn.obdavo.blecutter.databinding.LayoutBitmapColorSetBindingImpl;
import cn.obdavo.blecutter.databinding.LayoutDialogAccountPsdBindingImpl;
import cn.obdavo.blecutter.databinding.LayoutDialogAdBindingImpl;
import cn.obdavo.blecutter.databinding.LayoutDialogAddLoginInformationBindingImpl;
import cn.obdavo.blecutter.databinding.LayoutDialogBitmapColorSetBindingImpl;
import cn.obdavo.blecutter.databinding.LayoutDialogCustomBindingImpl;
import cn.obdavo.blecutter.databinding.LayoutDialogCustomCutBindingImpl;
import cn.obdavo.blecutter.databinding.LayoutDialogCustomCutInputBindingImpl;
import cn.obdavo.blecutter.databinding.LayoutDialogCutAngleBindingImpl;
import cn.obdavo.blecutter.databinding.LayoutDialogCutMoveBindingImpl;
import cn.obdavo.blecutter.databinding.LayoutDialogDataTxtProgressBindingImpl;
import cn.obdavo.blecutter.databinding.LayoutDialogDataUpdateProgressBindingImpl;
import cn.obdavo.blecutter.databinding.LayoutDialogForcedUpdateBindingImpl;
import cn.obdavo.blecutter.databinding.LayoutDialogFrontSelectDownloadBindingImpl;
import cn.obdavo.blecutter.databinding.LayoutDialogHighHardnessFilmBindingImpl;
import cn.obdavo.blecutter.databinding.LayoutDialogImgCodeBindingImpl;
import cn.obdavo.blecutter.databinding.LayoutDialogInputBindingImpl;
import cn.obdavo.blecutter.databinding.LayoutDialogMaterialSizeAddBindingImpl;
import cn.obdavo.blecutter.databinding.LayoutDialogNoticeBindingImpl;
import cn.obdavo.blecutter.databinding.LayoutDialogProfileAddBindingImpl;
import cn.obdavo.blecutter.databinding.LayoutDialogProfileCustomBindingImpl;
import cn.obdavo.blecutter.databinding.LayoutDialogQrcodeBindingImpl;
import cn.obdavo.blecutter.databinding.LayoutDialogSelClerkBindingImpl;
import cn.obdavo.blecutter.databinding.LayoutDialogSelectBindingImpl;
import cn.obdavo.blecutter.databinding.LayoutDialogSetBlBindingImpl;
import cn.obdavo.blecutter.databinding.LayoutDialogSetBlToolNoseBindingImpl;
import cn.obdavo.blecutter.databinding.LayoutDialogThemeDownloadBindingImpl;
import cn.obdavo.blecutter.databinding.LayoutDialogUpdateBindingImpl;
import cn.obdavo.blecutter.databinding.LayoutDialogUpdatePwdBindingImpl;
import cn.obdavo.blecutter.databinding.LayoutDialogUpdateTipBindingImpl;
import cn.obdavo.blecutter.databinding.LayoutFragmentCurveBindingImpl;
import cn.obdavo.blecutter.databinding.LayoutFragmentPieBindingImpl;
import cn.obdavo.blecutter.databinding.ListItemUserSonBindingImpl;
import cn.obdavo.blecutter.databinding.PopSpeechRecognizeResultBindingImpl;
import cn.obdavo.blecutter.databinding.SpinnerDropdownItemBindingImpl;
import cn.obdavo.blecutter.databinding.SpinnerEpsonDropdownItemBindingImpl;
import cn.obdavo.blecutter.databinding.ViewBladeForceBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Subclass of the library's DataBinderMapper that answers for the layouts listed below and names
 * two further mappers in collectDependencies. It declares no instance fields, and every lookup
 * reads static tables. Any number of instances therefore behave the same, and creating one
 * allocates nothing beyond the object itself. The outer table is built when this class is
 * initialized. Each nested lookup table is built when its own nested class is first used. The JVM
 * runs each static initializer once and finishes it before the fields it fills can be read.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal ids must start at 1, not 0. SparseIntArray.get returns 0 for a key it does not hold,
   * and getDataBinder treats any result that is not above 0 as an unknown layout, so an internal
   * id of 0 would make its layout unreachable. The ids run without gaps from 1 to 123, in the
   * order of the layout names. The value alone decides which internalGetViewDataBinding method
   * must hold the case for a layout, so renumbering a constant can move its case to a different
   * method.
   */
  private static final int LAYOUT_DIALOGBULETOOTHS = 1;

  private static final int LAYOUT_DIALOGCUSTOMPROGRESS = 2;

  private static final int LAYOUT_DIALOGHEATTRANSFERACCOUNTLOGIN = 3;

  private static final int LAYOUT_DIALOGHEATTRANSFERLOGIN = 4;

  private static final int LAYOUT_DIALOGHPRTBULETOOTHS = 5;

  private static final int LAYOUT_DIALOGHPRTCONFIGWIFI = 6;

  private static final int LAYOUT_DIALOGHPRTSEARCH = 7;

  private static final int LAYOUT_DIALOGJCONFIGWIFI = 8;

  private static final int LAYOUT_DIALOGJSEARCH = 9;

  private static final int LAYOUT_DIALOGLKCONFIG = 10;

  private static final int LAYOUT_DIALOGLKSETTINGMENU = 11;

  private static final int LAYOUT_DIALOGPRINTHELP = 12;

  private static final int LAYOUT_DIALOGPRINTHELPJ = 13;

  private static final int LAYOUT_DIALOGUSERINFO = 14;

  private static final int LAYOUT_FRAGMENTEDITADDTEXT = 15;

  private static final int LAYOUT_FRAGMENTEDITMAINMENU = 16;

  private static final int LAYOUT_FRAGMENTEDITSTICKERTYPE = 17;

  private static final int LAYOUT_ITEMBANNERHISTORYFILM = 18;

  private static final int LAYOUT_ITEMBLTOOLNOSE = 19;

  private static final int LAYOUT_ITEMBLUETOOTHS = 20;

  private static final int LAYOUT_ITEMCLASSIFYBRAND = 21;

  private static final int LAYOUT_ITEMCLASSIFYFILM = 22;

  private static final int LAYOUT_ITEMCLASSIFYMODEL = 23;

  private static final int LAYOUT_ITEMCREATEIMAGE = 24;

  private static final int LAYOUT_ITEMCREATEIMAGESTYLE = 25;

  private static final int LAYOUT_ITEMEDITMATERIALSIZE = 26;

  private static final int LAYOUT_ITEMFRONT = 27;

  private static final int LAYOUT_ITEMHIGHHARDNESSFILM = 28;

  private static final int LAYOUT_ITEMHPRT = 29;

  private static final int LAYOUT_ITEMHPRTBLUETOOTHS = 30;

  private static final int LAYOUT_ITEMJPRINT = 31;

  /**
   * LAYOUT_ITEMMAINTYPE and LAYOUT_ITEMMAINTYPEGRID are separate ids with separate tag strings.
   * The tag is tested with equals and not by prefix, so a view tagged for item_main_type_grid can
   * never match the item_main_type case, even though one name begins with the other. The same
   * holds for the other names that share a prefix, such as dialog_print_help and
   * dialog_print_help_j, or layout_dialog_custom, layout_dialog_custom_cut and
   * layout_dialog_custom_cut_input.
   */
  private static final int LAYOUT_ITEMMAINTYPE = 32;

  private static final int LAYOUT_ITEMMAINTYPEGRID = 33;

  private static final int LAYOUT_ITEMMODEL = 34;

  private static final int LAYOUT_ITEMRECHARGECORD = 35;

  private static final int LAYOUT_ITEMRECOGNIZERESULT = 36;

  private static final int LAYOUT_ITEMSET = 37;

  private static final int LAYOUT_ITEMSIDEBAR = 38;

  private static final int LAYOUT_LAYOUTACTIVITYCANONPRINT = 39;

  private static final int LAYOUT_LAYOUTACTIVITYCLASSIFYBRAND = 40;

  private static final int LAYOUT_LAYOUTACTIVITYCLASSIFYFILM = 41;

  private static final int LAYOUT_LAYOUTACTIVITYCLASSIFYMODEL = 42;

  private static final int LAYOUT_LAYOUTACTIVITYCLERKMODELSTATISTICS = 43;

  private static final int LAYOUT_LAYOUTACTIVITYCREATIVEIMAGE = 44;

  private static final int LAYOUT_LAYOUTACTIVITYCUSTOMCUT = 45;

  private static final int LAYOUT_LAYOUTACTIVITYCUSTOMFILM = 46;

  private static final int LAYOUT_LAYOUTACTIVITYCUSTOMUPGRADE = 47;

  private static final int LAYOUT_LAYOUTACTIVITYDATADOWNLOADUNZIP = 48;

  private static final int LAYOUT_LAYOUTACTIVITYDATAUPDATE = 49;

  /**
   * Last id of the first block: (50 - 1) / 50 = 0, so its case belongs in
   * internalGetViewDataBinding0. If this case were moved to another method while the value stayed
   * 50, getDataBinder would still send 50 to method 0. That switch would then find no case and
   * return null, and the layout would look unknown to the caller.
   */
  private static final int LAYOUT_LAYOUTACTIVITYEDITLOGININFORMATION = 50;

  /**
   * First id of the second block: (51 - 1) / 50 = 1, so getDataBinder sends it to
   * internalGetViewDataBinding1. Java integer division truncates toward zero, which for these
   * positive ids is the same as rounding down.
   */
  private static final int LAYOUT_LAYOUTACTIVITYEDITMATERIALSIZE = 51;

  private static final int LAYOUT_LAYOUTACTIVITYEPSONPRINT = 52;

  private static final int LAYOUT_LAYOUTACTIVITYEPSONSETTING = 53;

  private static final int LAYOUT_LAYOUTACTIVITYFACTORYTEST = 54;

  private static final int LAYOUT_LAYOUTACTIVITYFEEDBACK = 55;

  private static final int LAYOUT_LAYOUTACTIVITYFILMCUT = 56;

  private static final int LAYOUT_LAYOUTACTIVITYHPRTPRINT = 57;

  private static final int LAYOUT_LAYOUTACTIVITYIMAGEEDIT = 58;

  private static final int LAYOUT_LAYOUTACTIVITYINIT = 59;

  private static final int LAYOUT_LAYOUTACTIVITYJPRINT = 60;

  private static final int LAYOUT_LAYOUTACTIVITYJPRINTCONFIG = 61;

  private static final int LAYOUT_LAYOUTACTIVITYJPRINTCONFIGSEARCH = 62;

  private static final int LAYOUT_LAYOUTACTIVITYJPRINTNETRESET = 63;

  private static final int LAYOUT_LAYOUTACTIVITYLKPRINT = 64;

  private static final int LAYOUT_LAYOUTACTIVITYMACHINECONFIG = 65;

  private static final int LAYOUT_LAYOUTACTIVITYMAIN = 66;

  private static final int LAYOUT_LAYOUTACTIVITYPCPRINT = 67;

  private static final int LAYOUT_LAYOUTACTIVITYPRINTRECHARGE = 68;

  private static final int LAYOUT_LAYOUTACTIVITYPROCESSIMAGE = 69;

  private static final int LAYOUT_LAYOUTACTIVITYPROFILECUSTOM = 70;

  private static final int LAYOUT_LAYOUTACTIVITYPROFILECUSTOMCUT = 71;

  private static final int LAYOUT_LAYOUTACTIVITYRECHARGE = 72;

  private static final int LAYOUT_LAYOUTACTIVITYRESTARTSHUTDOWN = 73;

  private static final int LAYOUT_LAYOUTACTIVITYSAVEIMAGE = 74;

  private static final int LAYOUT_LAYOUTACTIVITYSELECTHIGHHARDNESS = 75;

  private static final int LAYOUT_LAYOUTACTIVITYSETTING = 76;

  private static final int LAYOUT_LAYOUTACTIVITYSPEECHRECHARGE = 77;

  private static final int LAYOUT_LAYOUTACTIVITYSTART = 78;

  private static final int LAYOUT_LAYOUTACTIVITYSTATISTICS = 79;

  private static final int LAYOUT_LAYOUTACTIVITYSYSTEMINFO = 80;

  private static final int LAYOUT_LAYOUTACTIVITYTESTNET = 81;

  private static final int LAYOUT_LAYOUTACTIVITYTESTSCREEN = 82;

  private static final int LAYOUT_LAYOUTACTIVITYUSERINFO = 83;

  private static final int LAYOUT_LAYOUTACTIVITYUVPRINT = 84;

  private static final int LAYOUT_LAYOUTACTIVITYWEB = 85;

  private static final int LAYOUT_LAYOUTBARTOP = 86;

  private static final int LAYOUT_LAYOUTBITMAPCOLORSET = 87;

  private static final int LAYOUT_LAYOUTDIALOGACCOUNTPSD = 88;

  private static final int LAYOUT_LAYOUTDIALOGAD = 89;

  private static final int LAYOUT_LAYOUTDIALOGADDLOGININFORMATION = 90;

  private static final int LAYOUT_LAYOUTDIALOGBITMAPCOLORSET = 91;

  private static final int LAYOUT_LAYOUTDIALOGCUSTOM = 92;

  private static final int LAYOUT_LAYOUTDIALOGCUSTOMCUT = 93;

  private static final int LAYOUT_LAYOUTDIALOGCUSTOMCUTINPUT = 94;

  private static final int LAYOUT_LAYOUTDIALOGCUTANGLE = 95;

  private static final int LAYOUT_LAYOUTDIALOGCUTMOVE = 96;

  private static final int LAYOUT_LAYOUTDIALOGDATATXTPROGRESS = 97;

  private static final int LAYOUT_LAYOUTDIALOGDATAUPDATEPROGRESS = 98;

  private static final int LAYOUT_LAYOUTDIALOGFORCEDUPDATE = 99;

  /**
   * (100 - 1) / 50 = 1 keeps id 100 in the second block. Subtracting 1 makes each block hold
   * exactly 50 ids: 1 to 50, 51 to 100, then 101 onward. Without it, 50 would compute to 1 and 100
   * to 2, and the last id of every block would be routed to a method that has no case for it.
   */
  private static final int LAYOUT_LAYOUTDIALOGFRONTSELECTDOWNLOAD = 100;

  /**
   * (101 - 1) / 50 = 2 opens the third block. internalGetViewDataBinding2 handles it, along with
   * the remaining ids up to 123, twenty-three layouts in all.
   */
  private static final int LAYOUT_LAYOUTDIALOGHIGHHARDNESSFILM = 101;

  private static final int LAYOUT_LAYOUTDIALOGIMGCODE = 102;

  private static final int LAYOUT_LAYOUTDIALOGINPUT = 103;

  private static final int LAYOUT_LAYOUTDIALOGMATERIALSIZEADD = 104;

  private static final int LAYOUT_LAYOUTDIALOGNOTICE = 105;

  private static final int LAYOUT_LAYOUTDIALOGPROFILEADD = 106;

  private static final int LAYOUT_LAYOUTDIALOGPROFILECUSTOM = 107;

  private static final int LAYOUT_LAYOUTDIALOGQRCODE = 108;

  private static final int LAYOUT_LAYOUTDIALOGSELCLERK = 109;

  private static final int LAYOUT_LAYOUTDIALOGSELECT = 110;

  private static final int LAYOUT_LAYOUTDIALOGSETBL = 111;

  private static final int LAYOUT_LAYOUTDIALOGSETBLTOOLNOSE = 112;

  private static final int LAYOUT_LAYOUTDIALOGTHEMEDOWNLOAD = 113;

  private static final int LAYOUT_LAYOUTDIALOGUPDATE = 114;

  private static final int LAYOUT_LAYOUTDIALOGUPDATEPWD = 115;

  private static final int LAYOUT_LAYOUTDIALOGUPDATETIP = 116;

  private static final int LAYOUT_LAYOUTFRAGMENTCURVE = 117;

  private static final int LAYOUT_LAYOUTFRAGMENTPIE = 118;

  private static final int LAYOUT_LISTITEMUSERSON = 119;

  private static final int LAYOUT_POPSPEECHRECOGNIZERESULT = 120;

  private static final int LAYOUT_SPINNERDROPDOWNITEM = 121;

  private static final int LAYOUT_SPINNEREPSONDROPDOWNITEM = 122;

  /**
   * Highest internal id. With 123 layouts the third block is only partly filled. A new layout
   * given id 124 would still land in method 2, since (124 - 1) / 50 = 2. An id of 151 or more
   * gives index 3, which has no branch in getDataBinder, so it would return null as if the layout
   * were unknown. The capacity hints of INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup are both
   * 123, matching this count.
   */
  private static final int LAYOUT_VIEWBLADEFORCE = 123;

  /**
   * Translates R.layout resource ids, whose values come from the build's resource table, into the
   * small internal ids above. The capacity of 123 is only a starting size, and SparseIntArray
   * grows if more keys are put. A missing key reads back as 0, which is the sentinel getDataBinder
   * checks for. The field is public and final, but final fixes only the reference. A put made
   * elsewhere after initialization would change the answers for every caller of every instance.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(123);

  static {
    // Runs once, when the class is initialized, so the table is complete before getDataBinder can
    // read it. SparseIntArray keeps its keys sorted and finds them by binary search. The order of
    // these puts therefore affects only the array shifting done while filling, not any lookup
    // result. Distinct layout resources have distinct ids, so no put here overwrites an earlier
    // one.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_buletooths, LAYOUT_DIALOGBULETOOTHS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_custom_progress, LAYOUT_DIALOGCUSTOMPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_heat_transfer_account_login, LAYOUT_DIALOGHEATTRANSFERACCOUNTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_heat_transfer_login, LAYOUT_DIALOGHEATTRANSFERLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_hprt_buletooths, LAYOUT_DIALOGHPRTBULETOOTHS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_hprt_config_wifi, LAYOUT_DIALOGHPRTCONFIGWIFI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_hprt_search, LAYOUT_DIALOGHPRTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_j_config_wifi, LAYOUT_DIALOGJCONFIGWIFI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_j_search, LAYOUT_DIALOGJSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_lk_config, LAYOUT_DIALOGLKCONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_lk_setting_menu, LAYOUT_DIALOGLKSETTINGMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_print_help, LAYOUT_DIALOGPRINTHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_print_help_j, LAYOUT_DIALOGPRINTHELPJ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_user_info, LAYOUT_DIALOGUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_add_text, LAYOUT_FRAGMENTEDITADDTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_main_menu, LAYOUT_FRAGMENTEDITMAINMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_sticker_type, LAYOUT_FRAGMENTEDITSTICKERTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_banner_history_film, LAYOUT_ITEMBANNERHISTORYFILM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bl_tool_nose, LAYOUT_ITEMBLTOOLNOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bluetooths, LAYOUT_ITEMBLUETOOTHS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_classify_brand, LAYOUT_ITEMCLASSIFYBRAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_classify_film, LAYOUT_ITEMCLASSIFYFILM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_classify_model, LAYOUT_ITEMCLASSIFYMODEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_create_image, LAYOUT_ITEMCREATEIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_create_image_style, LAYOUT_ITEMCREATEIMAGESTYLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_edit_material_size, LAYOUT_ITEMEDITMATERIALSIZE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_front, LAYOUT_ITEMFRONT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_high_hardness_film, LAYOUT_ITEMHIGHHARDNESSFILM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hprt, LAYOUT_ITEMHPRT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hprt_bluetooths, LAYOUT_ITEMHPRTBLUETOOTHS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_j_print, LAYOUT_ITEMJPRINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_main_type, LAYOUT_ITEMMAINTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_main_type_grid, LAYOUT_ITEMMAINTYPEGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_model, LAYOUT_ITEMMODEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recharge_cord, LAYOUT_ITEMRECHARGECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recognize_result, LAYOUT_ITEMRECOGNIZERESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_set, LAYOUT_ITEMSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_side_bar, LAYOUT_ITEMSIDEBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_activity_canon_print, LAYOUT_LAYOUTACTIVITYCANONPRINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_activity_classify_brand, LAYOUT_LAYOUTACTIVITYCLASSIFYBRAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_activity_classify_film, LAYOUT_LAYOUTACTIVITYCLASSIFYFILM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_activity_classify_model, LAYOUT_LAYOUTACTIVITYCLASSIFYMODEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_activity_clerk_model_statistics, LAYOUT_LAYOUTACTIVITYCLERKMODELSTATISTICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_activity_creative_image, LAYOUT_LAYOUTACTIVITYCREATIVEIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_activity_custom_cut, LAYOUT_LAYOUTACTIVITYCUSTOMCUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_activity_custom_film, LAYOUT_LAYOUTACTIVITYCUSTOMFILM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_activity_custom_upgrade, LAYOUT_LAYOUTACTIVITYCUSTOMUPGRADE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_activity_data_download_unzip, LAYOUT_LAYOUTACTIVITYDATADOWNLOADUNZIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_activity_data_update, LAYOUT_LAYOUTACTIVITYDATAUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_activity_edit_login_information, LAYOUT_LAYOUTACTIVITYEDITLOGININFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_activity_edit_material_size, LAYOUT_LAYOUTACTIVITYEDITMATERIALSIZE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_activity_epson_print, LAYOUT_LAYOUTACTIVITYEPSONPRINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_activity_epson_setting, LAYOUT_LAYOUTACTIVITYEPSONSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_activity_factory_test, LAYOUT_LAYOUTACTIVITYFACTORYTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_activity_feedback, LAYOUT_LAYOUTACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_activity_film_cut, LAYOUT_LAYOUTACTIVITYFILMCUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_activity_hprt_print, LAYOUT_LAYOUTACTIVITYHPRTPRINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_activity_image_edit, LAYOUT_LAYOUTACTIVITYIMAGEEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_activity_init, LAYOUT_LAYOUTACTIVITYINIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_activity_j_print, LAYOUT_LAYOUTACTIVITYJPRINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_activity_j_print_config, LAYOUT_LAYOUTACTIVITYJPRINTCONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_activity_j_print_config_search, LAYOUT_LAYOUTACTIVITYJPRINTCONFIGSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_activity_j_print_net_reset, LAYOUT_LAYOUTACTIVITYJPRINTNETRESET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_activity_lk_print, LAYOUT_LAYOUTACTIVITYLKPRINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_activity_machine_config, LAYOUT_LAYOUTACTIVITYMACHINECONFIG);
    // Worked trace: getDataBinder called with R.layout.layout_activity_main reads 66 here. (66 -
    // 1) / 50 = 1, so internalGetViewDataBinding1 runs, and its case for 66 accepts only the tag
    // "layout/layout_activity_main_0". Any other non-null tag on that view throws
    // IllegalArgumentException, and no tag at all throws RuntimeException before the block method
    // is reached.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_activity_main, LAYOUT_LAYOUTACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_activity_pc_print, LAYOUT_LAYOUTACTIVITYPCPRINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_activity_print_recharge, LAYOUT_LAYOUTACTIVITYPRINTRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_activity_process_image, LAYOUT_LAYOUTACTIVITYPROCESSIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_activity_profile_custom, LAYOUT_LAYOUTACTIVITYPROFILECUSTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_activity_profile_custom_cut, LAYOUT_LAYOUTACTIVITYPROFILECUSTOMCUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_activity_recharge, LAYOUT_LAYOUTACTIVITYRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_activity_restart_shutdown, LAYOUT_LAYOUTACTIVITYRESTARTSHUTDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_activity_save_image, LAYOUT_LAYOUTACTIVITYSAVEIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_activity_select_high_hardness, LAYOUT_LAYOUTACTIVITYSELECTHIGHHARDNESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_activity_setting, LAYOUT_LAYOUTACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_activity_speech_recharge, LAYOUT_LAYOUTACTIVITYSPEECHRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_activity_start, LAYOUT_LAYOUTACTIVITYSTART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_activity_statistics, LAYOUT_LAYOUTACTIVITYSTATISTICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_activity_system_info, LAYOUT_LAYOUTACTIVITYSYSTEMINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_activity_test_net, LAYOUT_LAYOUTACTIVITYTESTNET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_activity_test_screen, LAYOUT_LAYOUTACTIVITYTESTSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_activity_user_info, LAYOUT_LAYOUTACTIVITYUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_activity_uv_print, LAYOUT_LAYOUTACTIVITYUVPRINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_activity_web, LAYOUT_LAYOUTACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_bar_top, LAYOUT_LAYOUTBARTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_bitmap_color_set, LAYOUT_LAYOUTBITMAPCOLORSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dialog_account_psd, LAYOUT_LAYOUTDIALOGACCOUNTPSD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dialog_ad, LAYOUT_LAYOUTDIALOGAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dialog_add_login_information, LAYOUT_LAYOUTDIALOGADDLOGININFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dialog_bitmap_color_set, LAYOUT_LAYOUTDIALOGBITMAPCOLORSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dialog_custom, LAYOUT_LAYOUTDIALOGCUSTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dialog_custom_cut, LAYOUT_LAYOUTDIALOGCUSTOMCUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dialog_custom_cut_input, LAYOUT_LAYOUTDIALOGCUSTOMCUTINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dialog_cut_angle, LAYOUT_LAYOUTDIALOGCUTANGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dialog_cut_move, LAYOUT_LAYOUTDIALOGCUTMOVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dialog_data_txt_progress, LAYOUT_LAYOUTDIALOGDATATXTPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dialog_data_update_progress, LAYOUT_LAYOUTDIALOGDATAUPDATEPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dialog_forced_update, LAYOUT_LAYOUTDIALOGFORCEDUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dialog_front_select_download, LAYOUT_LAYOUTDIALOGFRONTSELECTDOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dialog_high_hardness_film, LAYOUT_LAYOUTDIALOGHIGHHARDNESSFILM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dialog_img_code, LAYOUT_LAYOUTDIALOGIMGCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dialog_input, LAYOUT_LAYOUTDIALOGINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dialog_material_size_add, LAYOUT_LAYOUTDIALOGMATERIALSIZEADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dialog_notice, LAYOUT_LAYOUTDIALOGNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dialog_profile_add, LAYOUT_LAYOUTDIALOGPROFILEADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dialog_profile_custom, LAYOUT_LAYOUTDIALOGPROFILECUSTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dialog_qrcode, LAYOUT_LAYOUTDIALOGQRCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dialog_sel_clerk, LAYOUT_LAYOUTDIALOGSELCLERK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dialog_select, LAYOUT_LAYOUTDIALOGSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dialog_set_bl, LAYOUT_LAYOUTDIALOGSETBL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dialog_set_bl_tool_nose, LAYOUT_LAYOUTDIALOGSETBLTOOLNOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dialog_theme_download, LAYOUT_LAYOUTDIALOGTHEMEDOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dialog_update, LAYOUT_LAYOUTDIALOGUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dialog_update_pwd, LAYOUT_LAYOUTDIALOGUPDATEPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dialog_update_tip, LAYOUT_LAYOUTDIALOGUPDATETIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_fragment_curve, LAYOUT_LAYOUTFRAGMENTCURVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_fragment_pie, LAYOUT_LAYOUTFRAGMENTPIE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_user_son, LAYOUT_LISTITEMUSERSON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_speech_recognize_result, LAYOUT_POPSPEECHRECOGNIZERESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.spinner_dropdown_item, LAYOUT_SPINNERDROPDOWNITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.spinner_epson_dropdown_item, LAYOUT_SPINNEREPSONDROPDOWNITEM);
    // Last of 123 puts. Each constant from 1 to 123 appears as a value exactly once, so no two
    // layouts share a case and no internal id is left without a layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_blade_force, LAYOUT_VIEWBLADEFORCE);
  }

  /**
   * Builds the binding for internal ids 1 to 50. Each case accepts the view only when its tag
   * equals the one string listed for that layout, then constructs the matching binding class from
   * the caller's component and view. Any other tag throws IllegalArgumentException naming the
   * layout and the tag received, and that includes a null tag when this method is called directly.
   * An id outside 1 to 50 matches no case and returns null. getDataBinder calls this only after
   * checking that the tag is not null and that the id is in this block. The method is public,
   * though, and makes neither check itself.
   */
  public final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view, int internalId, Object tag) {
    // Case labels must be compile-time constants. The LAYOUT_ fields qualify because they are
    // static final ints set from literals. Two equal labels within one switch would fail to
    // compile, which keeps two layouts from sharing an id inside the same method.
    switch(internalId) {
      case  LAYOUT_DIALOGBULETOOTHS: {
        // The literal is the receiver of equals, so a null tag gives false instead of a
        // NullPointerException and falls through to the throw below. The tag is typed as Object,
        // and String.equals is true only for a String with the same characters. A tag holding the
        // same text in another type, such as a StringBuilder, is therefore still rejected.
        if ("layout/dialog_buletooths_0".equals(tag)) {
          // Reached only for the exact string. Nothing is cached here: a new binding object is
          // created on every call, so calling twice for the same view yields two distinct objects.
          return new DialogBuletoothsBindingImpl(component, view);
        }
        // String concatenation turns the tag into text with its toString, or with "null", so the
        // message shows what was actually found. The throw ends the case block, so control never
        // falls through into the next case.
        throw new IllegalArgumentException("The tag for dialog_buletooths is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCUSTOMPROGRESS: {
        if ("layout/dialog_custom_progress_0".equals(tag)) {
          return new DialogCustomProgressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_custom_progress is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGHEATTRANSFERACCOUNTLOGIN: {
        if ("layout/dialog_heat_transfer_account_login_0".equals(tag)) {
          return new DialogHeatTransferAccountLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_heat_transfer_account_login is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGHEATTRANSFERLOGIN: {
        if ("layout/dialog_heat_transfer_login_0".equals(tag)) {
          return new DialogHeatTransferLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_heat_transfer_login is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGHPRTBULETOOTHS: {
        if ("layout/dialog_hprt_buletooths_0".equals(tag)) {
          return new DialogHprtBuletoothsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_hprt_buletooths is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGHPRTCONFIGWIFI: {
        if ("layout/dialog_hprt_config_wifi_0".equals(tag)) {
          return new DialogHprtConfigWifiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_hprt_config_wifi is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGHPRTSEARCH: {
        if ("layout/dialog_hprt_search_0".equals(tag)) {
          return new DialogHprtSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_hprt_search is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGJCONFIGWIFI: {
        if ("layout/dialog_j_config_wifi_0".equals(tag)) {
          return new DialogJConfigWifiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_j_config_wifi is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGJSEARCH: {
        if ("layout/dialog_j_search_0".equals(tag)) {
          return new DialogJSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_j_search is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLKCONFIG: {
        if ("layout/dialog_lk_config_0".equals(tag)) {
          return new DialogLkConfigBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_lk_config is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLKSETTINGMENU: {
        if ("layout/dialog_lk_setting_menu_0".equals(tag)) {
          return new DialogLkSettingMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_lk_setting_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPRINTHELP: {
        if ("layout/dialog_print_help_0".equals(tag)) {
          return new DialogPrintHelpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_print_help is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPRINTHELPJ: {
        if ("layout/dialog_print_help_j_0".equals(tag)) {
          return new DialogPrintHelpJBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_print_help_j is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGUSERINFO: {
        if ("layout/dialog_user_info_0".equals(tag)) {
          return new DialogUserInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_user_info is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEDITADDTEXT: {
        if ("layout/fragment_edit_add_text_0".equals(tag)) {
          return new FragmentEditAddTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_add_text is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEDITMAINMENU: {
        if ("layout/fragment_edit_main_menu_0".equals(tag)) {
          return new FragmentEditMainMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_main_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEDITSTICKERTYPE: {
        if ("layout/fragment_edit_sticker_type_0".equals(tag)) {
          return new FragmentEditStickerTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_sticker_type is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBANNERHISTORYFILM: {
        if ("layout/item_banner_history_film_0".equals(tag)) {
          return new ItemBannerHistoryFilmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_banner_history_film is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBLTOOLNOSE: {
        if ("layout/item_bl_tool_nose_0".equals(tag)) {
          return new ItemBlToolNoseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bl_tool_nose is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBLUETOOTHS: {
        if ("layout/item_bluetooths_0".equals(tag)) {
          return new ItemBluetoothsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bluetooths is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCLASSIFYBRAND: {
        if ("layout/item_classify_brand_0".equals(tag)) {
          return new ItemClassifyBrandBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_classify_brand is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCLASSIFYFILM: {
        if ("layout/item_classify_film_0".equals(tag)) {
          return new ItemClassifyFilmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_classify_film is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCLASSIFYMODEL: {
        if ("layout/item_classify_model_0".equals(tag)) {
          return new ItemClassifyModelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_classify_model is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCREATEIMAGE: {
        if ("layout/item_create_image_0".equals(tag)) {
          return new ItemCreateImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_create_image is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCREATEIMAGESTYLE: {
        if ("layout/item_create_image_style_0".equals(tag)) {
          return new ItemCreateImageStyleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_create_image_style is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEDITMATERIALSIZE: {
        if ("layout/item_edit_material_size_0".equals(tag)) {
          return new ItemEditMaterialSizeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_edit_material_size is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFRONT: {
        if ("layout/item_front_0".equals(tag)) {
          return new ItemFrontBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_front is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHIGHHARDNESSFILM: {
        if ("layout/item_high_hardness_film_0".equals(tag)) {
          return new ItemHighHardnessFilmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_high_hardness_film is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHPRT: {
        if ("layout/item_hprt_0".equals(tag)) {
          return new ItemHprtBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_hprt is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHPRTBLUETOOTHS: {
        if ("layout/item_hprt_bluetooths_0".equals(tag)) {
          return new ItemHprtBluetoothsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_hprt_bluetooths is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMJPRINT: {
        if ("layout/item_j_print_0".equals(tag)) {
          return new ItemJPrintBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_j_print is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMAINTYPE: {
        if ("layout/item_main_type_0".equals(tag)) {
          return new ItemMainTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_main_type is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMAINTYPEGRID: {
        if ("layout/item_main_type_grid_0".equals(tag)) {
          return new ItemMainTypeGridBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_main_type_grid is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMODEL: {
        if ("layout/item_model_0".equals(tag)) {
          return new ItemModelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_model is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECHARGECORD: {
        if ("layout/item_recharge_cord_0".equals(tag)) {
          return new ItemRechargeCordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recharge_cord is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECOGNIZERESULT: {
        if ("layout/item_recognize_result_0".equals(tag)) {
          return new ItemRecognizeResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recognize_result is invalid. Received: " + tag);
      }
      // Worked trace: a view inflated from R.layout.item_set and tagged "layout/item_set_0" maps
      // to 37 in INTERNAL_LAYOUT_ID_LOOKUP. (37 - 1) / 50 = 0 selects this method, and this case
      // returns an ItemSetBindingImpl. With the tag "layout/item_set_1", the same path reaches
      // this case and throws IllegalArgumentException, because only the exact string is accepted.
      case  LAYOUT_ITEMSET: {
        if ("layout/item_set_0".equals(tag)) {
          return new ItemSetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_set is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSIDEBAR: {
        if ("layout/item_side_bar_0".equals(tag)) {
          return new ItemSideBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_side_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTACTIVITYCANONPRINT: {
        if ("layout/layout_activity_canon_print_0".equals(tag)) {
          return new LayoutActivityCanonPrintBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_activity_canon_print is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTACTIVITYCLASSIFYBRAND: {
        if ("layout/layout_activity_classify_brand_0".equals(tag)) {
          return new LayoutActivityClassifyBrandBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_activity_classify_brand is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTACTIVITYCLASSIFYFILM: {
        if ("layout/layout_activity_classify_film_0".equals(tag)) {
          return new LayoutActivityClassifyFilmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_activity_classify_film is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTACTIVITYCLASSIFYMODEL: {
        if ("layout/layout_activity_classify_model_0".equals(tag)) {
          return new LayoutActivityClassifyModelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_activity_classify_model is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTACTIVITYCLERKMODELSTATISTICS: {
        if ("layout/layout_activity_clerk_model_statistics_0".equals(tag)) {
          return new LayoutActivityClerkModelStatisticsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_activity_clerk_model_statistics is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTACTIVITYCREATIVEIMAGE: {
        if ("layout/layout_activity_creative_image_0".equals(tag)) {
          return new LayoutActivityCreativeImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_activity_creative_image is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTACTIVITYCUSTOMCUT: {
        if ("layout/layout_activity_custom_cut_0".equals(tag)) {
          return new LayoutActivityCustomCutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_activity_custom_cut is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTACTIVITYCUSTOMFILM: {
        if ("layout/layout_activity_custom_film_0".equals(tag)) {
          return new LayoutActivityCustomFilmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_activity_custom_film is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTACTIVITYCUSTOMUPGRADE: {
        if ("layout/layout_activity_custom_upgrade_0".equals(tag)) {
          return new LayoutActivityCustomUpgradeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_activity_custom_upgrade is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTACTIVITYDATADOWNLOADUNZIP: {
        if ("layout/layout_activity_data_download_unzip_0".equals(tag)) {
          return new LayoutActivityDataDownloadUnzipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_activity_data_download_unzip is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTACTIVITYDATAUPDATE: {
        if ("layout/layout_activity_data_update_0".equals(tag)) {
          return new LayoutActivityDataUpdateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_activity_data_update is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTACTIVITYEDITLOGININFORMATION: {
        if ("layout/layout_activity_edit_login_information_0".equals(tag)) {
          return new LayoutActivityEditLoginInformationBindingImpl(component, view);
        }
        // Last case of this block. Like every case here it either returns or throws, so control
        // reaches the return after the switch only for ids this method does not handle.
        throw new IllegalArgumentException("The tag for layout_activity_edit_login_information is invalid. Received: " + tag);
      }
    }
    // Null here means the id matched no case of this method. For example, 75 passed directly to
    // this method ends here, because getDataBinder would have sent it to
    // internalGetViewDataBinding1.
    return null;
  }

  /**
   * Same contract as internalGetViewDataBinding0, for internal ids 51 to 100, and ids outside that
   * range return null. The split keeps each switch to at most 50 cases. The division in
   * getDataBinder and the numbering of the constants must agree with it, or a layout is sent to a
   * method without its case.
   */
  public final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view, int internalId, Object tag) {
    switch(internalId) {
      // Id 51, the first case of this block. Case labels are the constant values, and every case
      // returns or throws, so the order of cases inside the switch has no effect. Cases could be
      // rearranged here without changing any result, but moving one to another method would.
      case  LAYOUT_LAYOUTACTIVITYEDITMATERIALSIZE: {
        if ("layout/layout_activity_edit_material_size_0".equals(tag)) {
          return new LayoutActivityEditMaterialSizeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_activity_edit_material_size is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTACTIVITYEPSONPRINT: {
        if ("layout/layout_activity_epson_print_0".equals(tag)) {
          return new LayoutActivityEpsonPrintBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_activity_epson_print is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTACTIVITYEPSONSETTING: {
        if ("layout/layout_activity_epson_setting_0".equals(tag)) {
          return new LayoutActivityEpsonSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_activity_epson_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTACTIVITYFACTORYTEST: {
        if ("layout/layout_activity_factory_test_0".equals(tag)) {
          return new LayoutActivityFactoryTestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_activity_factory_test is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTACTIVITYFEEDBACK: {
        if ("layout/layout_activity_feedback_0".equals(tag)) {
          return new LayoutActivityFeedbackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_activity_feedback is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTACTIVITYFILMCUT: {
        if ("layout/layout_activity_film_cut_0".equals(tag)) {
          return new LayoutActivityFilmCutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_activity_film_cut is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTACTIVITYHPRTPRINT: {
        if ("layout/layout_activity_hprt_print_0".equals(tag)) {
          return new LayoutActivityHprtPrintBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_activity_hprt_print is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTACTIVITYIMAGEEDIT: {
        if ("layout/layout_activity_image_edit_0".equals(tag)) {
          return new LayoutActivityImageEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_activity_image_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTACTIVITYINIT: {
        if ("layout/layout_activity_init_0".equals(tag)) {
          return new LayoutActivityInitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_activity_init is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTACTIVITYJPRINT: {
        if ("layout/layout_activity_j_print_0".equals(tag)) {
          return new LayoutActivityJPrintBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_activity_j_print is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTACTIVITYJPRINTCONFIG: {
        if ("layout/layout_activity_j_print_config_0".equals(tag)) {
          return new LayoutActivityJPrintConfigBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_activity_j_print_config is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTACTIVITYJPRINTCONFIGSEARCH: {
        if ("layout/layout_activity_j_print_config_search_0".equals(tag)) {
          return new LayoutActivityJPrintConfigSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_activity_j_print_config_search is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTACTIVITYJPRINTNETRESET: {
        if ("layout/layout_activity_j_print_net_reset_0".equals(tag)) {
          return new LayoutActivityJPrintNetResetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_activity_j_print_net_reset is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTACTIVITYLKPRINT: {
        if ("layout/layout_activity_lk_print_0".equals(tag)) {
          return new LayoutActivityLkPrintBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_activity_lk_print is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTACTIVITYMACHINECONFIG: {
        if ("layout/layout_activity_machine_config_0".equals(tag)) {
          return new LayoutActivityMachineConfigBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_activity_machine_config is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTACTIVITYMAIN: {
        if ("layout/layout_activity_main_0".equals(tag)) {
          return new LayoutActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTACTIVITYPCPRINT: {
        if ("layout/layout_activity_pc_print_0".equals(tag)) {
          return new LayoutActivityPcPrintBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_activity_pc_print is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTACTIVITYPRINTRECHARGE: {
        if ("layout/layout_activity_print_recharge_0".equals(tag)) {
          return new LayoutActivityPrintRechargeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_activity_print_recharge is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTACTIVITYPROCESSIMAGE: {
        if ("layout/layout_activity_process_image_0".equals(tag)) {
          return new LayoutActivityProcessImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_activity_process_image is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTACTIVITYPROFILECUSTOM: {
        if ("layout/layout_activity_profile_custom_0".equals(tag)) {
          return new LayoutActivityProfileCustomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_activity_profile_custom is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTACTIVITYPROFILECUSTOMCUT: {
        if ("layout/layout_activity_profile_custom_cut_0".equals(tag)) {
          return new LayoutActivityProfileCustomCutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_activity_profile_custom_cut is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTACTIVITYRECHARGE: {
        if ("layout/layout_activity_recharge_0".equals(tag)) {
          return new LayoutActivityRechargeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_activity_recharge is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTACTIVITYRESTARTSHUTDOWN: {
        if ("layout/layout_activity_restart_shutdown_0".equals(tag)) {
          return new LayoutActivityRestartShutdownBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_activity_restart_shutdown is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTACTIVITYSAVEIMAGE: {
        if ("layout/layout_activity_save_image_0".equals(tag)) {
          return new LayoutActivitySaveImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_activity_save_image is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTACTIVITYSELECTHIGHHARDNESS: {
        if ("layout/layout_activity_select_high_hardness_0".equals(tag)) {
          return new LayoutActivitySelectHighHardnessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_activity_select_high_hardness is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTACTIVITYSETTING: {
        if ("layout/layout_activity_setting_0".equals(tag)) {
          return new LayoutActivitySettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_activity_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTACTIVITYSPEECHRECHARGE: {
        if ("layout/layout_activity_speech_recharge_0".equals(tag)) {
          return new LayoutActivitySpeechRechargeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_activity_speech_recharge is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTACTIVITYSTART: {
        if ("layout/layout_activity_start_0".equals(tag)) {
          return new LayoutActivityStartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_activity_start is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTACTIVITYSTATISTICS: {
        if ("layout/layout_activity_statistics_0".equals(tag)) {
          return new LayoutActivityStatisticsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_activity_statistics is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTACTIVITYSYSTEMINFO: {
        if ("layout/layout_activity_system_info_0".equals(tag)) {
          return new LayoutActivitySystemInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_activity_system_info is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTACTIVITYTESTNET: {
        if ("layout/layout_activity_test_net_0".equals(tag)) {
          return new LayoutActivityTestNetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_activity_test_net is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTACTIVITYTESTSCREEN: {
        if ("layout/layout_activity_test_screen_0".equals(tag)) {
          return new LayoutActivityTestScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_activity_test_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTACTIVITYUSERINFO: {
        if ("layout/layout_activity_user_info_0".equals(tag)) {
          return new LayoutActivityUserInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_activity_user_info is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTACTIVITYUVPRINT: {
        if ("layout/layout_activity_uv_print_0".equals(tag)) {
          return new LayoutActivityUvPrintBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_activity_uv_print is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTACTIVITYWEB: {
        if ("layout/layout_activity_web_0".equals(tag)) {
          return new LayoutActivityWebBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_activity_web is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTBARTOP: {
        if ("layout/layout_bar_top_0".equals(tag)) {
          return new LayoutBarTopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_bar_top is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTBITMAPCOLORSET: {
        if ("layout/layout_bitmap_color_set_0".equals(tag)) {
          return new LayoutBitmapColorSetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_bitmap_color_set is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDIALOGACCOUNTPSD: {
        if ("layout/layout_dialog_account_psd_0".equals(tag)) {
          return new LayoutDialogAccountPsdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_dialog_account_psd is invalid. Received: " + tag);
      }
      // layout_dialog_ad and layout_dialog_add_login_information share the leading letters of
      // their names, but their full tag strings differ. Under equals neither can satisfy the
      // other's case.
      case  LAYOUT_LAYOUTDIALOGAD: {
        if ("layout/layout_dialog_ad_0".equals(tag)) {
          return new LayoutDialogAdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_dialog_ad is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDIALOGADDLOGININFORMATION: {
        if ("layout/layout_dialog_add_login_information_0".equals(tag)) {
          return new LayoutDialogAddLoginInformationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_dialog_add_login_information is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDIALOGBITMAPCOLORSET: {
        if ("layout/layout_dialog_bitmap_color_set_0".equals(tag)) {
          return new LayoutDialogBitmapColorSetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_dialog_bitmap_color_set is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDIALOGCUSTOM: {
        if ("layout/layout_dialog_custom_0".equals(tag)) {
          return new LayoutDialogCustomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_dialog_custom is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDIALOGCUSTOMCUT: {
        if ("layout/layout_dialog_custom_cut_0".equals(tag)) {
          return new LayoutDialogCustomCutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_dialog_custom_cut is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDIALOGCUSTOMCUTINPUT: {
        if ("layout/layout_dialog_custom_cut_input_0".equals(tag)) {
          return new LayoutDialogCustomCutInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_dialog_custom_cut_input is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDIALOGCUTANGLE: {
        if ("layout/layout_dialog_cut_angle_0".equals(tag)) {
          return new LayoutDialogCutAngleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_dialog_cut_angle is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDIALOGCUTMOVE: {
        if ("layout/layout_dialog_cut_move_0".equals(tag)) {
          return new LayoutDialogCutMoveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_dialog_cut_move is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDIALOGDATATXTPROGRESS: {
        if ("layout/layout_dialog_data_txt_progress_0".equals(tag)) {
          return new LayoutDialogDataTxtProgressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_dialog_data_txt_progress is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDIALOGDATAUPDATEPROGRESS: {
        if ("layout/layout_dialog_data_update_progress_0".equals(tag)) {
          return new LayoutDialogDataUpdateProgressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_dialog_data_update_progress is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDIALOGFORCEDUPDATE: {
        if ("layout/layout_dialog_forced_update_0".equals(tag)) {
          return new LayoutDialogForcedUpdateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_dialog_forced_update is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDIALOGFRONTSELECTDOWNLOAD: {
        if ("layout/layout_dialog_front_select_download_0".equals(tag)) {
          return new LayoutDialogFrontSelectDownloadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_dialog_front_select_download is invalid. Received: " + tag);
      }
    }
    // Returned for any id outside 51 to 100, such as 101, which belongs to
    // internalGetViewDataBinding2.
    return null;
  }

  /**
   * Same contract for internal ids 101 to 123, the 23 layouts left after the first two blocks of
   * 50. Ids 124 to 150 would also be routed here by getDataBinder, so new layouts in that range
   * need their cases added to this method. An id given to this method with no case returns null.
   */
  public final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view, int internalId, Object tag) {
    switch(internalId) {
      // Id 101. As in the other blocks, each case either returns or throws, so no case can fall
      // into the next one.
      case  LAYOUT_LAYOUTDIALOGHIGHHARDNESSFILM: {
        if ("layout/layout_dialog_high_hardness_film_0".equals(tag)) {
          return new LayoutDialogHighHardnessFilmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_dialog_high_hardness_film is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDIALOGIMGCODE: {
        if ("layout/layout_dialog_img_code_0".equals(tag)) {
          return new LayoutDialogImgCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_dialog_img_code is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDIALOGINPUT: {
        if ("layout/layout_dialog_input_0".equals(tag)) {
          return new LayoutDialogInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_dialog_input is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDIALOGMATERIALSIZEADD: {
        if ("layout/layout_dialog_material_size_add_0".equals(tag)) {
          return new LayoutDialogMaterialSizeAddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_dialog_material_size_add is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDIALOGNOTICE: {
        if ("layout/layout_dialog_notice_0".equals(tag)) {
          return new LayoutDialogNoticeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_dialog_notice is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDIALOGPROFILEADD: {
        if ("layout/layout_dialog_profile_add_0".equals(tag)) {
          return new LayoutDialogProfileAddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_dialog_profile_add is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDIALOGPROFILECUSTOM: {
        if ("layout/layout_dialog_profile_custom_0".equals(tag)) {
          return new LayoutDialogProfileCustomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_dialog_profile_custom is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDIALOGQRCODE: {
        if ("layout/layout_dialog_qrcode_0".equals(tag)) {
          return new LayoutDialogQrcodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_dialog_qrcode is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDIALOGSELCLERK: {
        if ("layout/layout_dialog_sel_clerk_0".equals(tag)) {
          return new LayoutDialogSelClerkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_dialog_sel_clerk is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDIALOGSELECT: {
        if ("layout/layout_dialog_select_0".equals(tag)) {
          return new LayoutDialogSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_dialog_select is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDIALOGSETBL: {
        if ("layout/layout_dialog_set_bl_0".equals(tag)) {
          return new LayoutDialogSetBlBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_dialog_set_bl is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDIALOGSETBLTOOLNOSE: {
        if ("layout/layout_dialog_set_bl_tool_nose_0".equals(tag)) {
          return new LayoutDialogSetBlToolNoseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_dialog_set_bl_tool_nose is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDIALOGTHEMEDOWNLOAD: {
        if ("layout/layout_dialog_theme_download_0".equals(tag)) {
          return new LayoutDialogThemeDownloadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_dialog_theme_download is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDIALOGUPDATE: {
        if ("layout/layout_dialog_update_0".equals(tag)) {
          return new LayoutDialogUpdateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_dialog_update is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDIALOGUPDATEPWD: {
        if ("layout/layout_dialog_update_pwd_0".equals(tag)) {
          return new LayoutDialogUpdatePwdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_dialog_update_pwd is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDIALOGUPDATETIP: {
        if ("layout/layout_dialog_update_tip_0".equals(tag)) {
          return new LayoutDialogUpdateTipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_dialog_update_tip is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTFRAGMENTCURVE: {
        if ("layout/layout_fragment_curve_0".equals(tag)) {
          return new LayoutFragmentCurveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_fragment_curve is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTFRAGMENTPIE: {
        if ("layout/layout_fragment_pie_0".equals(tag)) {
          return new LayoutFragmentPieBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_fragment_pie is invalid. Received: " + tag);
      }
      // Worked trace: R.layout.list_item_user_son maps to 119, and (119 - 1) / 50 = 2, so this
      // method runs. The tag must be exactly "layout/list_item_user_son_0" for a
      // ListItemUserSonBindingImpl to be built.
      case  LAYOUT_LISTITEMUSERSON: {
        if ("layout/list_item_user_son_0".equals(tag)) {
          return new ListItemUserSonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_user_son is invalid. Received: " + tag);
      }
      case  LAYOUT_POPSPEECHRECOGNIZERESULT: {
        if ("layout/pop_speech_recognize_result_0".equals(tag)) {
          return new PopSpeechRecognizeResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_speech_recognize_result is invalid. Received: " + tag);
      }
      case  LAYOUT_SPINNERDROPDOWNITEM: {
        if ("layout/spinner_dropdown_item_0".equals(tag)) {
          return new SpinnerDropdownItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for spinner_dropdown_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SPINNEREPSONDROPDOWNITEM: {
        if ("layout/spinner_epson_dropdown_item_0".equals(tag)) {
          return new SpinnerEpsonDropdownItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for spinner_epson_dropdown_item is invalid. Received: " + tag);
      }
      // Highest id, 123, and there is no case beyond it. An id of 124 passed here would reach the
      // return after the switch and yield null.
      case  LAYOUT_VIEWBLADEFORCE: {
        if ("layout/view_blade_force_0".equals(tag)) {
          return new ViewBladeForceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_blade_force is invalid. Received: " + tag);
      }
    }
    return null;
  }

  /**
   * Entry point for a single root view. It looks up the internal id for layoutId and returns null
   * when the layout is not one of the 123 known here. Otherwise it reads the view's tag, throws if
   * the tag is missing, and delegates to the block method, which returns the binding or throws for
   * a wrong tag. A call ends in one of four ways: a binding, null for an unknown layout,
   * RuntimeException for an untagged view, or IllegalArgumentException for a tag that does not
   * match the layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // layoutId is an R.layout resource id. Any int not put into the table, including a resource id
    // of a layout not listed there, reads back as 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The > 0 test is the only guard against unknown layouts. Every stored value is 1 or more, so
    // 0 can only mean absent, and no negative value can come out of this table.
    if(localizedLayoutId > 0) {
      // The tag is read once and passed down, so the block method checks the same object that was
      // tested for null here. A null view makes getTag throw NullPointerException, since the view
      // parameter is not checked.
      final Object tag = view.getTag();
      if(tag == null) {
        // A missing tag is reported with RuntimeException here, before any block method runs.
        // IllegalArgumentException from the block methods is thus reserved for a tag that is
        // present but wrong. The tag test happens only for known layouts, so an unknown layout
        // with an untagged view returns null instead of throwing.
        throw new RuntimeException("view must have a tag");
      }
      // The layouts are split into groups of 50, one lookup method per group.
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Worked numbers: 1 → 0, 50 → 0, 51 → 1, 100 → 1, 101 → 2, 123 → 2. There is no default
      // branch. An index of 3 or more, possible only if an id above 150 were put into the table,
      // falls out of the switch to the final return null.
      switch(methodIndex) {
        case 0: {
          // Each branch passes the internal id, not layoutId, because the case labels in the block
          // methods are the small constants and not resource ids.
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        case 2: {
          // Ids 101 to 123. Ids 124 to 150 would also arrive here.
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached both for an unknown layout and for an index with no branch. A caller cannot tell
    // these two cases apart.
    return null;
  }

  /**
   * Overload taking an array of views. It returns null for a null or empty array and for an
   * unknown layout. For a known layout it checks only that the first view has a tag, and throws
   * RuntimeException if it does not. No path here constructs a binding, so a known layout whose
   * first view is tagged also yields null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The null and length checks come before views[0] is read. A null or empty array therefore
    // returns null rather than raising NullPointerException or ArrayIndexOutOfBoundsException
    // below.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup and the same rule that 0 means unknown as in the single-view overload.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first element's tag is inspected, and later elements are never read, whether or
      // not they are null. A null first element makes getTag throw NullPointerException.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path through this method that does not throw ends here, with null.
    return null;
  }

  /**
   * Reverse lookup from a root tag string to its R.layout id, using the same strings the block
   * methods compare against. An unknown tag and a null tag both give 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap permits a null key and would simply miss on it. This early return gives the same 0
    // without doing the lookup.
    if (tag == null) {
      return 0;
    }
    // The match is exact and case-sensitive. "layout/item_set_0" gives R.layout.item_set, while
    // "Layout/item_set_0" or "layout/item_set" gives null here.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so the null test comes first and
    // turns a miss into 0. Android resource ids are never 0, so 0 is free to mean not found.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the property name for a numeric binding id from InnerBrLookup, such as 54 → "data" or
   * 0 → "_all". Ids outside 0 to 190 are absent, and SparseArray.get then returns null. That null
   * is passed straight back to the caller without any fallback.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Names two further mappers, in a fixed order: the library's base-adapters mapper first, then
   * the DataBinderMapperImpl in com.chad.library. Each call builds fresh instances and a fresh
   * list, so a caller that changes the returned list does not affect later calls. The capacity of
   * 2 matches the two adds.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Table from numeric binding ids to the property names returned by convertBrIdToString. The keys
   * run from 0 to 190 without gaps, 191 entries, matching the capacity hint. The names appear in
   * ascending character order, with uppercase letters sorting before lowercase ones. For example,
   * "hFilmBean" sits between "firstCharData" and "historyBgColor", because 'F' is 70 and 'i' is
   * 105.
   */
  public static class InnerBrLookup {
    /**
     * Public and static. The nested class is initialized on first use, so these 191 puts run the
     * first time convertBrIdToString, or any other code, reads sKeys. The final modifier fixes
     * only the reference: a put from elsewhere would change the name returned for an id.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(191);

    static {
      // Id 0 is "_all", the only name starting with an underscore. '_' sorts before every
      // lowercase letter, and no name here begins with an uppercase one, so it heads the list.
      sKeys.put(0, "_all");
      sKeys.put(1, "balaqty");
      sKeys.put(2, "barImg");
      sKeys.put(3, "barImgLeft");
      sKeys.put(4, "barImgRight");
      sKeys.put(5, "bleDev");
      sKeys.put(6, "brandContentBgImgH");
      sKeys.put(7, "brandContentBgImgV");
      sKeys.put(8, "butRadius");
      sKeys.put(9, "butTextColor");
      sKeys.put(10, "buttonBgColor");
      sKeys.put(11, "buttonBgImg");
      sKeys.put(12, "buttonBgPressedColor");
      sKeys.put(13, "buttonTwoBgColor");
      sKeys.put(14, "buttonTwoBgImg");
      sKeys.put(15, "buttonTwoBgPressedColor");
      sKeys.put(16, "buttonTwoRadius");
      sKeys.put(17, "buttonTwoTextColor");
      sKeys.put(18, "checkBoxCheckedColor");
      sKeys.put(19, "checkBoxDisabledColor");
      sKeys.put(20, "checkBoxTextColor");
      sKeys.put(21, "checkBoxUnCheckedColor");
      sKeys.put(22, "classifyBgColor");
      sKeys.put(23, "classifyBgImg");
      sKeys.put(24, "classifyBgRadius");
      sKeys.put(25, "classifyFilmItemBgColor");
      sKeys.put(26, "classifyFilmItemBgImg");
      sKeys.put(27, "classifyFilmItemRadius");
      sKeys.put(28, "classifyFilmItemTxColor");
      sKeys.put(29, "classifyImgHeightH");
      sKeys.put(30, "classifyImgHeightV");
      sKeys.put(31, "classifySearchBgColor");
      sKeys.put(32, "classifySearchBgImg");
      sKeys.put(33, "classifySearchBgRadius");
      sKeys.put(34, "classifySearchClearImg");
      sKeys.put(35, "classifyThreeBgColor");
      sKeys.put(36, "classifyThreeRightImg");
      sKeys.put(37, "classifyThreeTextColor");
      sKeys.put(38, "classifyTwoBgImg");
      sKeys.put(39, "classifyTwoItemColor");
      sKeys.put(40, "classifyTwoItemRadius");
      sKeys.put(41, "classifyTwoTextColor");
      sKeys.put(42, "classifyTxColor");
      sKeys.put(43, "configAddImg");
      sKeys.put(44, "configItemBgColor");
      sKeys.put(45, "configItemButBgColor");
      sKeys.put(46, "configItemButTextColor");
      sKeys.put(47, "configItemTextColor");
      sKeys.put(48, "configSubtractImg");
      sKeys.put(49, "cordData");
      sKeys.put(50, "cp4Dev");
      sKeys.put(51, "customRadius");
      sKeys.put(52, "cutCountShow");
      sKeys.put(53, "cutType");
      sKeys.put(54, "data");
      sKeys.put(55, "dataDownProgressBgColor");
      sKeys.put(56, "dataDownProgressEndColor");
      sKeys.put(57, "dataDownProgressRadius");
      sKeys.put(58, "dataDownProgressStartColor");
      sKeys.put(59, "dataDownText1Color");
      sKeys.put(60, "dataDownText2Color");
      sKeys.put(61, "dataTextColor");
      sKeys.put(62, "devNo");
      sKeys.put(63, "deviceInfo");
      sKeys.put(64, "deviceItemLeftTextColor");
      sKeys.put(65, "deviceItemRightTextColor");
      sKeys.put(66, "download");
      sKeys.put(67, "editBitmapImg");
      sKeys.put(68, "editClearImg");
      sKeys.put(69, "editPrintImg");
      sKeys.put(70, "editRotateImg");
      sKeys.put(71, "editSpinnerDropImg");
      sKeys.put(72, "editSpinnerFrameColor");
      sKeys.put(73, "editSpinnerTextColor");
      sKeys.put(74, "editSpinnerTwoDropImg");
      sKeys.put(75, "editSpinnerTwoFrameColor");
      sKeys.put(76, "editSpinnerTwoTextColor");
      sKeys.put(77, "editStickerImg");
      sKeys.put(78, "editTextImg");
      sKeys.put(79, "editToolBgColor");
      sKeys.put(80, "editToolImg");
      sKeys.put(81, "filmCutFeedbackImg");
      sKeys.put(82, "filmCutLockImg");
      sKeys.put(83, "filmCutNumberTextColor");
      sKeys.put(84, "filmCutWLTextColor");
      sKeys.put(85, "firstChar");
      sKeys.put(86, "firstCharData");
      sKeys.put(87, "hFilmBean");
      sKeys.put(88, "historyBgColor");
      sKeys.put(89, "historyButImage");
      sKeys.put(90, "historyData");
      sKeys.put(91, "historyTxColor");
      sKeys.put(92, "imageButtonBgColor");
      sKeys.put(93, "imageButtonBgPressedColor");
      sKeys.put(94, "imageButtonRadius");
      sKeys.put(95, "initButBgColor");
      sKeys.put(96, "initButBgImg");
      sKeys.put(97, "initButBgPressedColor");
      sKeys.put(98, "initButBgRadius");
      sKeys.put(99, "initButTextColor");
      sKeys.put(100, "initTextColor");
      sKeys.put(101, "isNew");
      sKeys.put(102, "itemBean");
      sKeys.put(103, "jDev");
      sKeys.put(104, "labelTextColor");
      // labelTextColor, labelTextColor2 and labelTextColor3 take separate ids, 104 to 106, just as
      // right and right1 take 141 and 142. Lookups go by the int key only, so names that differ
      // only in a suffix never interfere.
      sKeys.put(105, "labelTextColor2");
      sKeys.put(106, "labelTextColor3");
      sKeys.put(107, "launchColor");
      sKeys.put(108, "launchImg");
      sKeys.put(109, "lineColor");
      sKeys.put(110, "listData");
      sKeys.put(111, "mainBarImgLeftColor");
      sKeys.put(112, "mainBarImgRight");
      sKeys.put(113, "mainBgColor");
      sKeys.put(114, "mainBgImg");
      sKeys.put(115, "mainContentBgImgH");
      sKeys.put(116, "mainContentBgImgV");
      sKeys.put(117, "materialSize");
      sKeys.put(118, "materialSizeItemBgColor");
      sKeys.put(119, "materialSizeTipColor");
      sKeys.put(120, "modelContentBgImgH");
      sKeys.put(121, "modelContentBgImgV");
      sKeys.put(122, "monthlyShow");
      sKeys.put(123, "noticesColor");
      sKeys.put(124, "noticesImg");
      sKeys.put(125, "noticesRadius");
      sKeys.put(126, "printPrvBgColor");
      sKeys.put(127, "printPrvBgRadius");
      sKeys.put(128, "printUpdateImg");
      sKeys.put(129, "profileCustomButSelBgColor");
      sKeys.put(130, "profileCustomButSelItemImg");
      sKeys.put(131, "profileCustomButSelTextColor");
      sKeys.put(132, "profileCustomButUselBgColor");
      sKeys.put(133, "profileCustomButUselItemImg");
      sKeys.put(134, "profileCustomButUselTextColor");
      sKeys.put(135, "rechargesListHeadColor");
      sKeys.put(136, "rechargesListItem1Color");
      sKeys.put(137, "rechargesListItem2Color");
      sKeys.put(138, "rechargesListItem3Color");
      sKeys.put(139, "rechargesRCodeImg");
      sKeys.put(140, "restartImg");
      sKeys.put(141, "right");
      sKeys.put(142, "right1");
      sKeys.put(143, "rightImg");
      sKeys.put(144, "select");
      sKeys.put(145, "setData");
      sKeys.put(146, "setDatas");
      sKeys.put(147, "settBootImg");
      sKeys.put(148, "settConfigImg");
      sKeys.put(149, "settDeviceImg");
      sKeys.put(150, "settFeedbackImg");
      sKeys.put(151, "settLangImg");
      sKeys.put(152, "settMaterialImg");
      sKeys.put(153, "settRechargeImg");
      sKeys.put(154, "settSpeechRechargeImg");
      sKeys.put(155, "settStatisticsImg");
      sKeys.put(156, "settTextColor");
      sKeys.put(157, "settUpdateImg");
      sKeys.put(158, "settUserImg");
      sKeys.put(159, "settWifiImg");
      sKeys.put(160, "sharedVM");
      sKeys.put(161, "shutdownImg");
      sKeys.put(162, "shutdownTextColor");
      sKeys.put(163, "sidebarBgColor");
      sKeys.put(164, "sidebarDefaultColor");
      sKeys.put(165, "sidebarSelectColor");
      sKeys.put(166, "staticsChartsBgColor");
      sKeys.put(167, "staticsHeadBgColor");
      sKeys.put(168, "staticsHeadTextColor");
      sKeys.put(169, "staticsItemTextColor");
      sKeys.put(170, "styleData");
      sKeys.put(171, "tabBgColor");
      sKeys.put(172, "tabIndicatorColor");
      sKeys.put(173, "tabSelectTextColor");
      sKeys.put(174, "tabTextColor");
      sKeys.put(175, "textBgColor");
      sKeys.put(176, "textColor");
      sKeys.put(177, "textRadius");
      sKeys.put(178, "themeColor");
      sKeys.put(179, "themeData");
      sKeys.put(180, "thumbCheckColor");
      sKeys.put(181, "thumbUncheckColor");
      sKeys.put(182, "title");
      sKeys.put(183, "titleColor");
      sKeys.put(184, "trackCheckColor");
      sKeys.put(185, "trackUncheckColor");
      sKeys.put(186, "updateDlgTopImg");
      sKeys.put(187, "useqty");
      sKeys.put(188, "userForSon");
      sKeys.put(189, "viewBgColor");
      // Highest id, 190. convertBrIdToString(191) returns null.
      sKeys.put(190, "viewBgColor2");
    }
  }

  /**
   * Maps each root tag string to its R.layout id for getLayoutId. The 123 keys are the same
   * strings the block methods compare against, and the values are the resource ids used as keys of
   * INTERNAL_LAYOUT_ID_LOOKUP. getLayoutId followed by getDataBinder therefore round-trips:
   * "layout/item_set_0" → R.layout.item_set → 37 → internalGetViewDataBinding0, where the same
   * string matches and an ItemSetBindingImpl is built.
   */
  public static class InnerLayoutIdLookup {
    /**
     * With an initial capacity of 123, HashMap rounds up to 128 buckets. At the default load
     * factor of 0.75 the resize threshold is 96, so filling 123 entries triggers one resize, to
     * 256 buckets, during initialization. The JVM's class initialization rules make the filled map
     * visible to any thread that later reads sKeys.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(123);

    static {
      // Each key must match the case literal for its layout character for character. A difference
      // in either place would make getLayoutId and getDataBinder disagree about the same view.
      sKeys.put("layout/dialog_buletooths_0", R.layout.dialog_buletooths);
      sKeys.put("layout/dialog_custom_progress_0", R.layout.dialog_custom_progress);
      sKeys.put("layout/dialog_heat_transfer_account_login_0", R.layout.dialog_heat_transfer_account_login);
      sKeys.put("layout/dialog_heat_transfer_login_0", R.layout.dialog_heat_transfer_login);
      sKeys.put("layout/dialog_hprt_buletooths_0", R.layout.dialog_hprt_buletooths);
      sKeys.put("layout/dialog_hprt_config_wifi_0", R.layout.dialog_hprt_config_wifi);
      sKeys.put("layout/dialog_hprt_search_0", R.layout.dialog_hprt_search);
      sKeys.put("layout/dialog_j_config_wifi_0", R.layout.dialog_j_config_wifi);
      sKeys.put("layout/dialog_j_search_0", R.layout.dialog_j_search);
      sKeys.put("layout/dialog_lk_config_0", R.layout.dialog_lk_config);
      sKeys.put("layout/dialog_lk_setting_menu_0", R.layout.dialog_lk_setting_menu);
      sKeys.put("layout/dialog_print_help_0", R.layout.dialog_print_help);
      sKeys.put("layout/dialog_print_help_j_0", R.layout.dialog_print_help_j);
      sKeys.put("layout/dialog_user_info_0", R.layout.dialog_user_info);
      sKeys.put("layout/fragment_edit_add_text_0", R.layout.fragment_edit_add_text);
      sKeys.put("layout/fragment_edit_main_menu_0", R.layout.fragment_edit_main_menu);
      sKeys.put("layout/fragment_edit_sticker_type_0", R.layout.fragment_edit_sticker_type);
      sKeys.put("layout/item_banner_history_film_0", R.layout.item_banner_history_film);
      sKeys.put("layout/item_bl_tool_nose_0", R.layout.item_bl_tool_nose);
      sKeys.put("layout/item_bluetooths_0", R.layout.item_bluetooths);
      sKeys.put("layout/item_classify_brand_0", R.layout.item_classify_brand);
      sKeys.put("layout/item_classify_film_0", R.layout.item_classify_film);
      sKeys.put("layout/item_classify_model_0", R.layout.item_classify_model);
      sKeys.put("layout/item_create_image_0", R.layout.item_create_image);
      sKeys.put("layout/item_create_image_style_0", R.layout.item_create_image_style);
      sKeys.put("layout/item_edit_material_size_0", R.layout.item_edit_material_size);
      sKeys.put("layout/item_front_0", R.layout.item_front);
      sKeys.put("layout/item_high_hardness_film_0", R.layout.item_high_hardness_film);
      sKeys.put("layout/item_hprt_0", R.layout.item_hprt);
      sKeys.put("layout/item_hprt_bluetooths_0", R.layout.item_hprt_bluetooths);
      sKeys.put("layout/item_j_print_0", R.layout.item_j_print);
      sKeys.put("layout/item_main_type_0", R.layout.item_main_type);
      sKeys.put("layout/item_main_type_grid_0", R.layout.item_main_type_grid);
      sKeys.put("layout/item_model_0", R.layout.item_model);
      sKeys.put("layout/item_recharge_cord_0", R.layout.item_recharge_cord);
      sKeys.put("layout/item_recognize_result_0", R.layout.item_recognize_result);
      sKeys.put("layout/item_set_0", R.layout.item_set);
      sKeys.put("layout/item_side_bar_0", R.layout.item_side_bar);
      sKeys.put("layout/layout_activity_canon_print_0", R.layout.layout_activity_canon_print);
      sKeys.put("layout/layout_activity_classify_brand_0", R.layout.layout_activity_classify_brand);
      sKeys.put("layout/layout_activity_classify_film_0", R.layout.layout_activity_classify_film);
      sKeys.put("layout/layout_activity_classify_model_0", R.layout.layout_activity_classify_model);
      sKeys.put("layout/layout_activity_clerk_model_statistics_0", R.layout.layout_activity_clerk_model_statistics);
      sKeys.put("layout/layout_activity_creative_image_0", R.layout.layout_activity_creative_image);
      sKeys.put("layout/layout_activity_custom_cut_0", R.layout.layout_activity_custom_cut);
      sKeys.put("layout/layout_activity_custom_film_0", R.layout.layout_activity_custom_film);
      sKeys.put("layout/layout_activity_custom_upgrade_0", R.layout.layout_activity_custom_upgrade);
      sKeys.put("layout/layout_activity_data_download_unzip_0", R.layout.layout_activity_data_download_unzip);
      sKeys.put("layout/layout_activity_data_update_0", R.layout.layout_activity_data_update);
      sKeys.put("layout/layout_activity_edit_login_information_0", R.layout.layout_activity_edit_login_information);
      // This map has no grouping. The split into blocks of 50 concerns only the internal ids, and
      // the string keys here are hashed regardless of the order they are put in.
      sKeys.put("layout/layout_activity_edit_material_size_0", R.layout.layout_activity_edit_material_size);
      sKeys.put("layout/layout_activity_epson_print_0", R.layout.layout_activity_epson_print);
      sKeys.put("layout/layout_activity_epson_setting_0", R.layout.layout_activity_epson_setting);
      sKeys.put("layout/layout_activity_factory_test_0", R.layout.layout_activity_factory_test);
      sKeys.put("layout/layout_activity_feedback_0", R.layout.layout_activity_feedback);
      sKeys.put("layout/layout_activity_film_cut_0", R.layout.layout_activity_film_cut);
      sKeys.put("layout/layout_activity_hprt_print_0", R.layout.layout_activity_hprt_print);
      sKeys.put("layout/layout_activity_image_edit_0", R.layout.layout_activity_image_edit);
      sKeys.put("layout/layout_activity_init_0", R.layout.layout_activity_init);
      sKeys.put("layout/layout_activity_j_print_0", R.layout.layout_activity_j_print);
      sKeys.put("layout/layout_activity_j_print_config_0", R.layout.layout_activity_j_print_config);
      sKeys.put("layout/layout_activity_j_print_config_search_0", R.layout.layout_activity_j_print_config_search);
      sKeys.put("layout/layout_activity_j_print_net_reset_0", R.layout.layout_activity_j_print_net_reset);
      sKeys.put("layout/layout_activity_lk_print_0", R.layout.layout_activity_lk_print);
      sKeys.put("layout/layout_activity_machine_config_0", R.layout.layout_activity_machine_config);
      sKeys.put("layout/layout_activity_main_0", R.layout.layout_activity_main);
      sKeys.put("layout/layout_activity_pc_print_0", R.layout.layout_activity_pc_print);
      sKeys.put("layout/layout_activity_print_recharge_0", R.layout.layout_activity_print_recharge);
      sKeys.put("layout/layout_activity_process_image_0", R.layout.layout_activity_process_image);
      sKeys.put("layout/layout_activity_profile_custom_0", R.layout.layout_activity_profile_custom);
      sKeys.put("layout/layout_activity_profile_custom_cut_0", R.layout.layout_activity_profile_custom_cut);
      sKeys.put("layout/layout_activity_recharge_0", R.layout.layout_activity_recharge);
      sKeys.put("layout/layout_activity_restart_shutdown_0", R.layout.layout_activity_restart_shutdown);
      sKeys.put("layout/layout_activity_save_image_0", R.layout.layout_activity_save_image);
      sKeys.put("layout/layout_activity_select_high_hardness_0", R.layout.layout_activity_select_high_hardness);
      sKeys.put("layout/layout_activity_setting_0", R.layout.layout_activity_setting);
      sKeys.put("layout/layout_activity_speech_recharge_0", R.layout.layout_activity_speech_recharge);
      sKeys.put("layout/layout_activity_start_0", R.layout.layout_activity_start);
      sKeys.put("layout/layout_activity_statistics_0", R.layout.layout_activity_statistics);
      sKeys.put("layout/layout_activity_system_info_0", R.layout.layout_activity_system_info);
      sKeys.put("layout/layout_activity_test_net_0", R.layout.layout_activity_test_net);
      sKeys.put("layout/layout_activity_test_screen_0", R.layout.layout_activity_test_screen);
      sKeys.put("layout/layout_activity_user_info_0", R.layout.layout_activity_user_info);
      sKeys.put("layout/layout_activity_uv_print_0", R.layout.layout_activity_uv_print);
      sKeys.put("layout/layout_activity_web_0", R.layout.layout_activity_web);
      sKeys.put("layout/layout_bar_top_0", R.layout.layout_bar_top);
      sKeys.put("layout/layout_bitmap_color_set_0", R.layout.layout_bitmap_color_set);
      sKeys.put("layout/layout_dialog_account_psd_0", R.layout.layout_dialog_account_psd);
      sKeys.put("layout/layout_dialog_ad_0", R.layout.layout_dialog_ad);
      sKeys.put("layout/layout_dialog_add_login_information_0", R.layout.layout_dialog_add_login_information);
      sKeys.put("layout/layout_dialog_bitmap_color_set_0", R.layout.layout_dialog_bitmap_color_set);
      sKeys.put("layout/layout_dialog_custom_0", R.layout.layout_dialog_custom);
      sKeys.put("layout/layout_dialog_custom_cut_0", R.layout.layout_dialog_custom_cut);
      sKeys.put("layout/layout_dialog_custom_cut_input_0", R.layout.layout_dialog_custom_cut_input);
      sKeys.put("layout/layout_dialog_cut_angle_0", R.layout.layout_dialog_cut_angle);
      sKeys.put("layout/layout_dialog_cut_move_0", R.layout.layout_dialog_cut_move);
      sKeys.put("layout/layout_dialog_data_txt_progress_0", R.layout.layout_dialog_data_txt_progress);
      sKeys.put("layout/layout_dialog_data_update_progress_0", R.layout.layout_dialog_data_update_progress);
      sKeys.put("layout/layout_dialog_forced_update_0", R.layout.layout_dialog_forced_update);
      sKeys.put("layout/layout_dialog_front_select_download_0", R.layout.layout_dialog_front_select_download);
      sKeys.put("layout/layout_dialog_high_hardness_film_0", R.layout.layout_dialog_high_hardness_film);
      sKeys.put("layout/layout_dialog_img_code_0", R.layout.layout_dialog_img_code);
      sKeys.put("layout/layout_dialog_input_0", R.layout.layout_dialog_input);
      sKeys.put("layout/layout_dialog_material_size_add_0", R.layout.layout_dialog_material_size_add);
      sKeys.put("layout/layout_dialog_notice_0", R.layout.layout_dialog_notice);
      sKeys.put("layout/layout_dialog_profile_add_0", R.layout.layout_dialog_profile_add);
      sKeys.put("layout/layout_dialog_profile_custom_0", R.layout.layout_dialog_profile_custom);
      sKeys.put("layout/layout_dialog_qrcode_0", R.layout.layout_dialog_qrcode);
      sKeys.put("layout/layout_dialog_sel_clerk_0", R.layout.layout_dialog_sel_clerk);
      sKeys.put("layout/layout_dialog_select_0", R.layout.layout_dialog_select);
      sKeys.put("layout/layout_dialog_set_bl_0", R.layout.layout_dialog_set_bl);
      sKeys.put("layout/layout_dialog_set_bl_tool_nose_0", R.layout.layout_dialog_set_bl_tool_nose);
      sKeys.put("layout/layout_dialog_theme_download_0", R.layout.layout_dialog_theme_download);
      sKeys.put("layout/layout_dialog_update_0", R.layout.layout_dialog_update);
      sKeys.put("layout/layout_dialog_update_pwd_0", R.layout.layout_dialog_update_pwd);
      sKeys.put("layout/layout_dialog_update_tip_0", R.layout.layout_dialog_update_tip);
      sKeys.put("layout/layout_fragment_curve_0", R.layout.layout_fragment_curve);
      sKeys.put("layout/layout_fragment_pie_0", R.layout.layout_fragment_pie);
      sKeys.put("layout/list_item_user_son_0", R.layout.list_item_user_son);
      sKeys.put("layout/pop_speech_recognize_result_0", R.layout.pop_speech_recognize_result);
      sKeys.put("layout/spinner_dropdown_item_0", R.layout.spinner_dropdown_item);
      sKeys.put("layout/spinner_epson_dropdown_item_0", R.layout.spinner_epson_dropdown_item);
      // Last of 123 entries, matching the capacity hint and the number of layouts in
      // INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/view_blade_force_0", R.layout.view_blade_force);
    }
  }
}
