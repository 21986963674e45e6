/*
 * Declares named int identifiers for layouts as constants in a final class that cannot be
 * instantiated, so it serves purely as a namespace. Fields are ordered by name as text, and their
 * values rise with that order, from activity_qr_code at 2131492910 to view_sticker_item at
 * 2131493183. The numbering has gaps, so no identifier may be derived from a neighbour; each must
 * be referenced by its field name.
 */
package cn.obdavo.blecutter;

public final class R$layout {
  /**
   * As a compile-time constant, this value is inlined into every class that reads it: renaming the
   * field breaks any reference to the old name at compile time, while a new number reaches callers
   * only when they are recompiled.
   */
  public static final int activity_qr_code = 2131492910;

  public static final int custom_dialog_layout = 2131492916;

  /**
   * dialog_buletooths jumps to 2131492932 from custom_dialog_layout at 2131492916, a step of
   * sixteen.
   */
  public static final int dialog_buletooths = 2131492932;

  public static final int dialog_custom_progress = 2131492933;

  public static final int dialog_heat_transfer_account_login = 2131492934;

  public static final int dialog_heat_transfer_login = 2131492935;

  /**
   * dialog_hprt_buletooths sorts after dialog_heat_transfer_login because, after dialog_h, 'p'
   * follows 'e'.
   */
  public static final int dialog_hprt_buletooths = 2131492936;

  public static final int dialog_hprt_config_wifi = 2131492937;

  public static final int dialog_hprt_search = 2131492938;

  public static final int dialog_j_config_wifi = 2131492939;

  public static final int dialog_j_search = 2131492940;

  public static final int dialog_lk_config = 2131492941;

  public static final int dialog_lk_setting_menu = 2131492942;

  /**
   * dialog_print_help is 2131492944, two past dialog_lk_setting_menu. From here through
   * layout_bar_top at 2131493029, each value exceeds the one before it by exactly one.
   */
  public static final int dialog_print_help = 2131492944;

  /**
   * dialog_print_help_j follows its base name directly because the base name is a prefix of it.
   */
  public static final int dialog_print_help_j = 2131492945;

  public static final int dialog_qrcode = 2131492946;

  public static final int dialog_user_info = 2131492947;

  /**
   * dlg_color_picker comes after every dialog_ name because its second letter 'l' follows 'i'.
   */
  public static final int dlg_color_picker = 2131492948;

  public static final int fragment_edit_add_text = 2131492949;

  public static final int fragment_edit_main_menu = 2131492950;

  public static final int fragment_edit_sticker_type = 2131492951;

  public static final int head_view_clerk = 2131492952;

  public static final int head_view_line = 2131492953;

  public static final int head_view_pie = 2131492954;

  public static final int include_pickerview_topbar = 2131492955;

  public static final int item_banner_history_film = 2131492956;

  public static final int item_banner_notice = 2131492957;

  public static final int item_bl_tool_nose = 2131492958;

  public static final int item_bluetooths = 2131492959;

  public static final int item_classify_brand = 2131492960;

  public static final int item_classify_film = 2131492961;

  public static final int item_classify_model = 2131492962;

  public static final int item_clerk_data_list = 2131492963;

  public static final int item_create_image = 2131492964;

  public static final int item_create_image_style = 2131492965;

  public static final int item_edit_material_size = 2131492966;

  public static final int item_front = 2131492967;

  public static final int item_high_hardness_film = 2131492968;

  public static final int item_hprt = 2131492969;

  public static final int item_hprt_bluetooths = 2131492970;

  public static final int item_j_print = 2131492971;

  public static final int item_line_data_list = 2131492972;

  public static final int item_main_type = 2131492973;

  public static final int item_main_type_grid = 2131492974;

  public static final int item_model = 2131492975;

  public static final int item_pie_data_list = 2131492976;

  public static final int item_profile_custom_list = 2131492977;

  public static final int item_recharge_cord = 2131492978;

  public static final int item_recognize_result = 2131492979;

  public static final int item_set = 2131492980;

  public static final int item_side_bar = 2131492981;

  /**
   * The layout_activity_ run covers 2131492982 to 2131493028, one value per name in text order,
   * starting right after item_side_bar at 2131492981.
   */
  public static final int layout_activity_canon_print = 2131492982;

  public static final int layout_activity_classify_brand = 2131492983;

  public static final int layout_activity_classify_film = 2131492984;

  public static final int layout_activity_classify_model = 2131492985;

  public static final int layout_activity_clerk_model_statistics = 2131492986;

  public static final int layout_activity_creative_image = 2131492987;

  public static final int layout_activity_custom_cut = 2131492988;

  public static final int layout_activity_custom_film = 2131492989;

  public static final int layout_activity_custom_upgrade = 2131492990;

  public static final int layout_activity_data_download_unzip = 2131492991;

  public static final int layout_activity_data_update = 2131492992;

  public static final int layout_activity_edit_login_information = 2131492993;

  public static final int layout_activity_edit_material_size = 2131492994;

  public static final int layout_activity_epson_print = 2131492995;

  public static final int layout_activity_epson_setting = 2131492996;

  public static final int layout_activity_factory_test = 2131492997;

  public static final int layout_activity_feedback = 2131492998;

  public static final int layout_activity_film_cut = 2131492999;

  public static final int layout_activity_hprt_print = 2131493000;

  public static final int layout_activity_image_edit = 2131493001;

  public static final int layout_activity_init = 2131493002;

  public static final int layout_activity_j_print = 2131493003;

  public static final int layout_activity_j_print_config = 2131493004;

  public static final int layout_activity_j_print_config_search = 2131493005;

  public static final int layout_activity_j_print_net_reset = 2131493006;

  public static final int layout_activity_lk_print = 2131493007;

  public static final int layout_activity_machine_config = 2131493008;

  public static final int layout_activity_main = 2131493009;

  public static final int layout_activity_pc_print = 2131493010;

  public static final int layout_activity_print_recharge = 2131493011;

  public static final int layout_activity_process_image = 2131493012;

  public static final int layout_activity_profile_custom = 2131493013;

  public static final int layout_activity_profile_custom_cut = 2131493014;

  public static final int layout_activity_recharge = 2131493015;

  public static final int layout_activity_restart_shutdown = 2131493016;

  public static final int layout_activity_save_image = 2131493017;

  public static final int layout_activity_select_high_hardness = 2131493018;

  public static final int layout_activity_setting = 2131493019;

  public static final int layout_activity_speech_recharge = 2131493020;

  public static final int layout_activity_start = 2131493021;

  public static final int layout_activity_statistics = 2131493022;

  public static final int layout_activity_system_info = 2131493023;

  public static final int layout_activity_test_net = 2131493024;

  public static final int layout_activity_test_screen = 2131493025;

  public static final int layout_activity_user_info = 2131493026;

  public static final int layout_activity_uv_print = 2131493027;

  public static final int layout_activity_web = 2131493028;

  public static final int layout_bar_top = 2131493029;

  /**
   * layout_bitmap_color_set is 2131493031, two past layout_bar_top. From here to
   * list_item_user_son at 2131493065 the values are again consecutive.
   */
  public static final int layout_bitmap_color_set = 2131493031;

  public static final int layout_dialog_account_psd = 2131493032;

  public static final int layout_dialog_ad = 2131493033;

  public static final int layout_dialog_add_login_information = 2131493034;

  /**
   * layout_dialog_bitmap_color_set (2131493035) and layout_bitmap_color_set (2131493031) are
   * separate fields with separate values, so code must name the exact one it means.
   */
  public static final int layout_dialog_bitmap_color_set = 2131493035;

  public static final int layout_dialog_custom = 2131493036;

  public static final int layout_dialog_custom_cut = 2131493037;

  public static final int layout_dialog_custom_cut_input = 2131493038;

  public static final int layout_dialog_cut_angle = 2131493039;

  public static final int layout_dialog_cut_move = 2131493040;

  public static final int layout_dialog_data_txt_progress = 2131493041;

  public static final int layout_dialog_data_update_progress = 2131493042;

  public static final int layout_dialog_forced_update = 2131493043;

  public static final int layout_dialog_front_select_download = 2131493044;

  public static final int layout_dialog_high_hardness_film = 2131493045;

  public static final int layout_dialog_img_code = 2131493046;

  public static final int layout_dialog_input = 2131493047;

  public static final int layout_dialog_material_size_add = 2131493048;

  public static final int layout_dialog_notice = 2131493049;

  public static final int layout_dialog_profile_add = 2131493050;

  public static final int layout_dialog_profile_custom = 2131493051;

  public static final int layout_dialog_qrcode = 2131493052;

  public static final int layout_dialog_sel_clerk = 2131493053;

  public static final int layout_dialog_select = 2131493054;

  public static final int layout_dialog_set_bl = 2131493055;

  public static final int layout_dialog_set_bl_tool_nose = 2131493056;

  public static final int layout_dialog_theme_download = 2131493057;

  public static final int layout_dialog_update = 2131493058;

  public static final int layout_dialog_update_pwd = 2131493059;

  public static final int layout_dialog_update_tip = 2131493060;

  public static final int layout_float_view = 2131493061;

  public static final int layout_fragment_curve = 2131493062;

  public static final int layout_fragment_pie = 2131493063;

  public static final int layout_markerview = 2131493064;

  public static final int list_item_user_son = 2131493065;

  /**
   * pop_full_screen_ad jumps to 2131493141 from list_item_user_son at 2131493065, a step of
   * seventy-six and the largest gap in this class.
   */
  public static final int pop_full_screen_ad = 2131493141;

  public static final int pop_img_set = 2131493142;

  public static final int pop_speech_recognize = 2131493143;

  public static final int pop_speech_recognize_result = 2131493144;

  public static final int ques_chil = 2131493145;

  public static final int ques_normal = 2131493146;

  /**
   * spinner_dropdown_item at 2131493150 is four past ques_normal at 2131493146.
   */
  public static final int spinner_dropdown_item = 2131493150;

  public static final int spinner_epson_dropdown_item = 2131493151;

  public static final int spinner_item = 2131493152;

  public static final int spinner_item_black = 2131493153;

  public static final int spinner_item_white = 2131493154;

  /**
   * view_blade_force jumps to 2131493181 from spinner_item_white at 2131493154, and
   * view_sticker_item skips one more value to land on 2131493183.
   */
  public static final int view_blade_force = 2131493181;

  public static final int view_sticker_item = 2131493183;

  /**
   * The private constructor and final class leave this type as a holder of constants only, with no
   * instances or subclasses.
   */
  private R$layout() {}
}
