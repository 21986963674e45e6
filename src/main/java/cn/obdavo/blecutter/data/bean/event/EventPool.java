/*
 * Central list of String event identifiers, grouped by area: Bluetooth discovery, bonding and
 * connection, adapter state, screens, touch and back input, printing, recharge, firmware update,
 * H5 queries, privacy and AI image actions. MessageEvent's event field is documented as taking one
 * of these values. Every value here is distinct. A new constant needs a value unused by the
 * others, or the two events cannot be told apart by value.
 */
package cn.obdavo.blecutter.data.bean.event;

public class EventPool {
    //BLE
    public final static String ACTION_FOUND_START = "ACTION_FOUND_START";
    /**
     * In this Bluetooth group each value is spelled exactly like its constant name.
     */
    public final static String ACTION_FOUND_STOP = "ACTION_FOUND_STOP";
    public static final String ACTION_ACL_CONNECTED = "ACTION_ACL_CONNECTED";
    public static final String ACTION_ACL_DISCONNECTED = "ACTION_ACL_DISCONNECTED";
    public final static String ACTION_FOUND = "ACTION_FOUND";

    /**
     * Two bond-state identifiers; their values equal their names.
     */
    public final static String BOND_BONDED = "BOND_BONDED";
    public final static String BOND_NONE = "BOND_NONE";

    public final static String STATE_ON = "STATE_ON";
    public final static String STATE_OFF = "STATE_OFF";

    /**
     * Connection attempt and result identifiers. The CONNECT_INIT_* pair uses values separate from
     * CONNECT_ERR and CONNECT_SUC.
     */
    public final static String BLE_START_CONNECT = "BLE_START_CONNECT";
    public final static String CONNECT_ERR = "CONNECT_ERR";//连接失败
    public final static String CONNECT_SUC = "CONNECT_SUC";//连接成功
    public final static String CONNECT_INIT_ERR = "CONNECT_INIT_ERR";//初始化失败 HINT
    public final static String CONNECT_INIT_SUC = "CONNECT_INIT_SUC";//初始化完毕 HINT
    public final static String BLE_DIALOG_SHOW = "BLE_DIALOG_SHOW";

    public final static String EPSON_SEARCH_BEGIN = "EPSON_SEARCH_BEGIN";
    public final static String EPSON_SEARCH_END = "EPSON_SEARCH_END";

    /**
     * From here on, values often differ from the constant names in case and spelling: Home is
     * "home", SCAN is "Scan", CutFinish is "cut_finish". Refer to the constants rather than
     * retyping literals, because String.equals is case-sensitive.
     */
    public final static String Home = "home";
    public final static String SCAN = "Scan";
    public final static String Custom = "Custom";
    public final static String RECHARGE = "Recharge";
    public final static String SETTING = "Setting";

    public final static String Touch = "touch";
    public final static String Touch_Cancel = "touch_cancel";
    public final static String BACK = "back";
    public static final String CutFinish = "cut_finish";
    public static final String SPEECH_RECOGNIZE = "SPEECH_RECOGNIZE";
    public static final String PRINT_TOTAL_COUNT = "print_total_count";
    public static final String RECHARGE_FINISH = "recharge_finish";
    public static final String RECHARGE_PRINT_CODE = "recharge_print_code";
    public static final String FirmwareUpdateOne = "firmware_update_one";
    public static final String FirmwareUpdateTwo = "firmware_update_two";

    /**
     * Both H5 identifiers keep their own casing: one is all lower case and the other is
     * "Code_Search_H5".
     */
    public static final String CONTINUE_QUERY_USER_DEVICE_INFO_H5 = "continue_query_user_device_info_h5";
    public static final String CODE_SEARCH_H5 = "Code_Search_H5";

    public static final String QUERY_USER_DEVICE_INFO_SUCCESS = "query_user_device_info_success";
    public static final String PRIVACY_POLICY = "privacy_policy";
    public static final String INSERT_PRIVACY_ANGLE = "insert_privacy_angle";
    public static final String UPDATE_PRIVACY_ANGLE = "update_privacy_angle";

    //AI画图
    public static final String SELECT_MODEL = "select_model";
    /**
     * AI image identifiers, all lower case with underscores.
     */
    public static final String AI_IMAGE_SELECT = "ai_image_select";
    public static final String AI_IMAGE_DATA = "ai_image_data";
    public static final String AI_IMAGE_STYLE_MORE = "ai_image_style_more";
}
