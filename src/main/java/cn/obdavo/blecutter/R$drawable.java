/*
 * Declares the named int identifiers for drawables as public static final constants in a final
 * class with a private constructor, so it only groups values. Fields appear in text order of their
 * names, and their values rise with that order, from arrow4 at 2131230806 to u_upper at
 * 2131231167. The numbering has gaps, so each drawable must be referenced through its own field
 * name and never derived from a neighbour.
 */
package cn.obdavo.blecutter;

public final class R$drawable {
  /**
   * As a compile-time constant, this value is inlined into every class that reads it, so
   * renumbering it takes effect in callers only after they are recompiled.
   */
  public static final int arrow4 = 2131230806;

  public static final int bar_ic_back = 2131230809;

  public static final int bar_ic_clear_search = 2131230810;

  public static final int bar_ic_home = 2131230811;

  public static final int bg_app_update = 2131230812;

  public static final int bg_bt = 2131230813;

  public static final int bg_bt_5 = 2131230814;

  public static final int bg_bt_add = 2131230815;

  public static final int bg_bt_gray = 2131230816;

  public static final int bg_bt_gray_5 = 2131230817;

  public static final int bg_bt_remove = 2131230818;

  public static final int bg_cecece_5 = 2131230819;

  public static final int bg_circle_item = 2131230820;

  public static final int bg_creative_size_selcet = 2131230821;

  public static final int bg_dialog = 2131230822;

  public static final int bg_edit = 2131230823;

  public static final int bg_eee_5 = 2131230824;

  public static final int bg_goods_item = 2131230825;

  public static final int bg_high_film_stroke_2 = 2131230826;

  public static final int bg_history = 2131230827;

  public static final int bg_img = 2131230828;

  public static final int bg_img1 = 2131230829;

  public static final int bg_oval_theme_stroke_2 = 2131230830;

  public static final int bg_theme_10 = 2131230831;

  public static final int bg_theme_20 = 2131230832;

  public static final int bg_theme_8 = 2131230833;

  public static final int bg_white_10 = 2131230834;

  public static final int bg_white_20 = 2131230835;

  public static final int bg_white_22 = 2131230836;

  public static final int bg_white_5 = 2131230837;

  /**
   * bt_ignore follows bg_white_5 with a step of three, from 2131230837 to 2131230840, the first
   * break in the run of consecutive values.
   */
  public static final int bt_ignore = 2131230840;

  public static final int checkbox_button = 2131230849;

  public static final int delete_button = 2131230857;

  public static final int dialog_input_bg_shape = 2131230863;

  public static final int download_button = 2131230864;

  public static final int edit_bg_100x175 = 2131230865;

  public static final int edit_bg_100x185 = 2131230866;

  public static final int edit_bg_100x195 = 2131230867;

  /**
   * edit_bg_100x195_min sorts directly after edit_bg_100x195 because the shorter name is its
   * prefix; each base name precedes its suffixed variants.
   */
  public static final int edit_bg_100x195_min = 2131230868;

  public static final int edit_bg_105x200 = 2131230869;

  public static final int edit_color_blue_progress = 2131230870;

  public static final int edit_color_green_progress = 2131230871;

  public static final int edit_color_red_progress = 2131230872;

  public static final int edit_draw_bg = 2131230873;

  public static final int edit_draw_bgsj = 2131230874;

  public static final int edit_temp_clear = 2131230875;

  /**
   * eidt_bg and its variants come after edit_temp_clear because names are compared character by
   * character and 'd' precedes 'i' in the second position.
   */
  public static final int eidt_bg = 2131230876;

  public static final int eidt_bg_min = 2131230877;

  public static final int eidt_bgsj = 2131230878;

  public static final int eidt_bgsj_min = 2131230879;

  public static final int film_cut_ic_feedback = 2131230880;

  /**
   * Names with a digit after ic_, such as ic_1b1_img_blue and ic_9b16_img_gray, sort before
   * ic_account_setting because digits precede letters.
   */
  public static final int ic_1b1_img_blue = 2131230881;

  public static final int ic_1b1_img_gray = 2131230882;

  public static final int ic_9b16_img_blue = 2131230883;

  public static final int ic_9b16_img_gray = 2131230884;

  public static final int ic_account_setting = 2131230885;

  public static final int ic_add_circle1 = 2131230886;

  public static final int ic_add_circle2 = 2131230887;

  public static final int ic_add_graph = 2131230888;

  public static final int ic_add_word = 2131230889;

  public static final int ic_ai_img = 2131230890;

  public static final int ic_ai_img_arrange_1 = 2131230891;

  public static final int ic_ai_img_arrange_1_white = 2131230892;

  public static final int ic_ai_img_arrange_2 = 2131230893;

  public static final int ic_ai_img_arrange_2_white = 2131230894;

  public static final int ic_ai_img_down = 2131230895;

  public static final int ic_album_black = 2131230896;

  public static final int ic_album_blue = 2131230897;

  public static final int ic_arrow_right = 2131230898;

  public static final int ic_baseline_check_box = 2131230899;

  public static final int ic_baseline_check_box_outline_blank = 2131230900;

  public static final int ic_baseline_check_box_un_able = 2131230901;

  public static final int ic_bluetooth_black_24 = 2131230902;

  public static final int ic_bluetooth_connected_24 = 2131230903;

  public static final int ic_bluetooth_disabled_24 = 2131230904;

  public static final int ic_bluetooth_searching_24 = 2131230905;

  public static final int ic_chevron_right_black_24dp = 2131230906;

  public static final int ic_close = 2131230908;

  public static final int ic_code_serach = 2131230909;

  public static final int ic_custom_cut = 2131230910;

  public static final int ic_custom_help_bottom = 2131230911;

  public static final int ic_default_image = 2131230912;

  public static final int ic_expand_more_black_24dp = 2131230913;

  public static final int ic_favorite = 2131230914;

  public static final int ic_favorite_have = 2131230915;

  public static final int ic_help = 2131230916;

  public static final int ic_image_add = 2131230917;

  public static final int ic_img_down = 2131230918;

  public static final int ic_img_down_w = 2131230919;

  public static final int ic_img_set = 2131230920;

  /**
   * The ic_img_style_N set is ordered as text, not numerically: ic_img_style_1 is 2131230921,
   * ic_img_style_10 follows at 2131230922, and ic_img_style_2 only comes at 2131230931, so
   * stepping from the first value by one does not visit the styles in numeric order.
   */
  public static final int ic_img_style_1 = 2131230921;

  public static final int ic_img_style_10 = 2131230922;

  public static final int ic_img_style_11 = 2131230923;

  public static final int ic_img_style_12 = 2131230924;

  public static final int ic_img_style_13 = 2131230925;

  public static final int ic_img_style_14 = 2131230926;

  public static final int ic_img_style_15 = 2131230927;

  public static final int ic_img_style_16 = 2131230928;

  public static final int ic_img_style_17 = 2131230929;

  public static final int ic_img_style_18 = 2131230930;

  public static final int ic_img_style_2 = 2131230931;

  public static final int ic_img_style_3 = 2131230932;

  public static final int ic_img_style_4 = 2131230933;

  public static final int ic_img_style_5 = 2131230934;

  public static final int ic_img_style_6 = 2131230935;

  public static final int ic_img_style_7 = 2131230936;

  public static final int ic_img_style_8 = 2131230937;

  public static final int ic_img_style_9 = 2131230938;

  /**
   * ic_img_style_more ends the set at 2131230939, one past ic_img_style_9.
   */
  public static final int ic_img_style_more = 2131230939;

  public static final int ic_img_up = 2131230940;

  public static final int ic_imge_process = 2131230941;

  /**
   * ic_l_r_move is 2131230943, two past ic_imge_process, another break in the numbering.
   */
  public static final int ic_l_r_move = 2131230943;

  public static final int ic_launcher_background = 2131230944;

  public static final int ic_left_two = 2131230945;

  public static final int ic_lk_setting = 2131230946;

  public static final int ic_loading = 2131230947;

  public static final int ic_lock = 2131230948;

  /**
   * ic_notices at 2131230953 sits five past ic_lock at 2131230948.
   */
  public static final int ic_notices = 2131230953;

  public static final int ic_point_red = 2131230954;

  public static final int ic_print_statistics = 2131230955;

  public static final int ic_private = 2131230956;

  public static final int ic_recharge = 2131230957;

  public static final int ic_recharge_scan = 2131230958;

  public static final int ic_refresh = 2131230959;

  public static final int ic_refresh_gray = 2131230960;

  public static final int ic_refresh_print = 2131230961;

  public static final int ic_remove_circle1 = 2131230962;

  public static final int ic_remove_circle2 = 2131230963;

  public static final int ic_right_two = 2131230964;

  public static final int ic_settings = 2131230965;

  public static final int ic_speech = 2131230966;

  public static final int ic_type_lock = 2131230967;

  public static final int ic_up = 2131230968;

  public static final int icon_item_ic_recharge = 2131230969;

  public static final int image_edit_add = 2131230970;

  public static final int init_bg_bt = 2131230971;

  public static final int item_bg_classify_film = 2131230972;

  public static final int j_wifi_abnormal = 2131230973;

  public static final int j_wifi_normal = 2131230974;

  public static final int j_wifi_reset = 2131230975;

  /**
   * In the main_ic_wifi_ group, main_ic_wifi_4_bar sorts before main_ic_wifi_4w because '_'
   * precedes 'w' in character order.
   */
  public static final int main_ic_settings = 2131230976;

  public static final int main_ic_wifi_1w = 2131230977;

  public static final int main_ic_wifi_2w = 2131230978;

  public static final int main_ic_wifi_3w = 2131230979;

  public static final int main_ic_wifi_4_bar = 2131230980;

  public static final int main_ic_wifi_4w = 2131230981;

  public static final int main_ic_wifi_local_network = 2131230982;

  public static final int main_ic_wifi_offw = 2131230983;

  public static final int mask_guidance_text_layout = 2131230984;

  /**
   * op jumps from mask_guidance_text_layout at 2131230984 to 2131231018, and progressbar jumps
   * again to 2131231099; no names in this class take the values in between.
   */
  public static final int op = 2131231018;

  public static final int progressbar = 2131231099;

  public static final int progressbar_bg = 2131231100;

  public static final int progressbar_loading = 2131231101;

  public static final int qrcode_test = 2131231102;

  public static final int recharge_ic_scan = 2131231103;

  public static final int screensaver = 2131231107;

  public static final int selector_favorite = 2131231108;

  public static final int set_ic_restart = 2131231110;

  public static final int set_ic_shutdown = 2131231111;

  public static final int set_item_ic_boot = 2131231112;

  public static final int set_item_ic_config = 2131231113;

  public static final int set_item_ic_data_update = 2131231114;

  public static final int set_item_ic_feedback = 2131231115;

  public static final int set_item_ic_language = 2131231116;

  public static final int set_item_ic_material = 2131231117;

  public static final int set_item_ic_recharge = 2131231118;

  public static final int set_item_ic_speech_recharge = 2131231119;

  public static final int set_item_ic_statistics = 2131231120;

  public static final int set_item_ic_system = 2131231121;

  public static final int set_item_ic_test = 2131231122;

  public static final int set_item_ic_user_info = 2131231123;

  public static final int set_item_ic_wifi = 2131231124;

  public static final int shape_spinner_drop_down = 2131231127;

  public static final int shape_spinner_drop_down2 = 2131231128;

  public static final int spinner_array_down = 2131231129;

  public static final int spinner_array_down2 = 2131231130;

  public static final int sticker_delete = 2131231131;

  public static final int sticker_rotate = 2131231132;

  public static final int suspended_layout = 2131231133;

  public static final int test_ic_after = 2131231135;

  public static final int test_ic_before = 2131231136;

  public static final int test_ic_left = 2131231137;

  public static final int test_ic_right = 2131231138;

  public static final int test_ic_square = 2131231139;

  /**
   * The u_ group runs without gaps from u_add at 2131231142 to u_upper at 2131231167, one value
   * per name in text order.
   */
  public static final int u_add = 2131231142;

  public static final int u_custom_sel = 2131231143;

  public static final int u_custom_usel = 2131231144;

  public static final int u_edit_album = 2131231145;

  public static final int u_edit_print = 2131231146;

  public static final int u_edit_sticker = 2131231147;

  public static final int u_edit_text = 2131231148;

  public static final int u_less = 2131231149;

  public static final int u_lower = 2131231150;

  public static final int u_prepare_failed = 2131231151;

  public static final int u_prepare_finish = 2131231152;

  public static final int u_prepare_wait = 2131231153;

  public static final int u_profile_custom = 2131231154;

  public static final int u_profile_custom_down = 2131231155;

  /**
   * u_profile_custom_down2 comes right after u_profile_custom_down, and each numbered variant in
   * this group follows its base name the same way.
   */
  public static final int u_profile_custom_down2 = 2131231156;

  public static final int u_profile_custom_drag = 2131231157;

  public static final int u_profile_custom_left = 2131231158;

  public static final int u_profile_custom_left2 = 2131231159;

  public static final int u_profile_custom_right = 2131231160;

  public static final int u_profile_custom_right2 = 2131231161;

  public static final int u_profile_custom_up = 2131231162;

  public static final int u_profile_custom_up2 = 2131231163;

  public static final int u_profile_custom_zoom = 2131231164;

  public static final int u_rotate = 2131231165;

  public static final int u_update = 2131231166;

  public static final int u_upper = 2131231167;

  /**
   * The private constructor, together with the final modifier, means the class only holds
   * constants; no instance or subclass of it can exist.
   */
  private R$drawable() {}
}
