package bluetooth;

/**
 * 生成发给切割机的命令（ASCII，每条以';'结尾）
 * <p>
 * "BD:n;" 查询/设置机器信息，"CMD:n,…;" 设置参数；机器以 "RCMD=n,…;"、"RSTR=n,…;" 或
 * "名称=值;" 回复（见 CommandParser 与各页面的 onSerialPortEvent）。
 */
public class CommandBuilder {

    /**
     * 设备号查询，回复 "RCMD=110,0,设备号;"
     */
    public static final byte[] cmdMode0 = "CMD:110,0;".getBytes();

    /**
     * 授权次数查询，回复 "RCMD=110,1,授权号,总数,剩余;"
     */
    public static final byte[] cmdMode1 = "CMD:110,1;".getBytes();

    /**
     * 绑定状态查询，回复 "RSTR=3,0;"（无需绑定）或 "RSTR=3,1;"（需向服务器取绑定信息）
     */
    public static final byte[] cmdMode3 = "CMD:110,3;".getBytes();

    /**
     * 切割机激活查询：即授权次数查询
     */
    public static final byte[] CHECK_ACTIVE = cmdMode1;

    public static byte[] rawCommand(String command) {
        return command.getBytes();
    }

    /**
     * 信息查询：1 硬件版本 HVER=，2 型号 MODE=
     */
    public static byte[] queryInfoCommand(int type) {
        return rawCommand("BD:" + type + ";");
    }

    /**
     * 系统信息查询，回复 "ERR=错误码;"
     */
    public static byte[] systemInfoQuery() {
        return queryInfoCommand(3);
    }

    /**
     * 板卡信息查询，回复 "PGHEAD=…;BSVER=…;"
     */
    public static byte[] infoQuery() {
        return queryInfoCommand(4);
    }

    /**
     * 服务器地址与公司号查询，回复 "URL=…;COMPNO=…;"
     */
    public static byte[] buildCommand9() {
        return queryInfoCommand(9);
    }

    /**
     * 机器状态查询，空闲时回复 "RCMD=10,0;X,挑战值;"，忙时 "RCMD=10,1;"
     */
    public static byte[] buildCommand10() {
        return queryInfoCommand(10);
    }

    /**
     * 板材列表查询，回复 "RCMD=33,1,个数;序号,0,0,宽,长;…"
     */
    public static byte[] queryCommand33() {
        return queryInfoCommand(33);
    }

    /**
     * 电源开关状态查询，回复 "RCMD=34,0|1;"
     */
    public static byte[] queryCommand34() {
        return queryInfoCommand(34);
    }

    public static byte[] buildCommand50() {
        return queryInfoCommand(50);
    }

    /**
     * 刀速、刀压查询，回复 "RCMD=101,速度,压力;"
     */
    public static byte[] queryKnifeDepth() {
        return queryInfoCommand(101);
    }

    /**
     * 旋转刀状态查询，回复 "RCMD=45,状态;"
     */
    public static byte[] queryRotateStatus() {
        return queryInfoCommand(45);
    }

    /**
     * 旋转刀状态短查询（只查当前状态，不重新检测）
     */
    public static byte[] queryRotateStatusShort() {
        return rawCommand("BD:45,1;");
    }

    public static byte[] switchCommand(boolean on) {
        return rawCommand("BD:34," + (on ? 1 : 0) + ";");
    }

    /**
     * 移刀头：0 停止，1 上，2 下，3 左，4 右
     */
    public static byte[] buildCommand100(int direction) {
        return rawCommand("CMD:100," + direction + ";");
    }

    public static byte[] buildCommand100_0() {
        return buildCommand100(0);
    }

    public static byte[] buildCommand100_1() {
        return buildCommand100(1);
    }

    public static byte[] buildCommand100_2() {
        return buildCommand100(2);
    }

    public static byte[] buildCommand100_3() {
        return buildCommand100(3);
    }

    public static byte[] buildCommand100_4() {
        return buildCommand100(4);
    }

    /**
     * 测试切割
     */
    public static byte[] testCommand100() {
        return buildCommand100(5);
    }

    public static byte[] buildTestCutCommand() {
        return testCommand100();
    }

    /**
     * 退膜
     */
    public static byte[] buildFilmOutCommand() {
        return buildCommand100(6);
    }

    /**
     * 复位（刀头回原点）
     */
    public static byte[] buildResetCommand() {
        return buildCommand100(7);
    }

    public static byte[] buildSetPrintCountCommand(int count) {
        return rawCommand("CMD:100,8," + count + ";");
    }

    /**
     * 压力，与 PltUtil.buildCommand 的 "CMD:100,10," 相同
     */
    public static byte[] pressureCommand(int pressure) {
        return rawCommand("CMD:100,10," + pressure + ";");
    }

    /**
     * 速度档位 1~4
     */
    public static byte[] buildCommand100_11(int speed) {
        return rawCommand("CMD:100,11," + speed + ";");
    }

    /**
     * 宽度比例（×10000）
     */
    public static byte[] buildCommand100_13(int ratio) {
        return rawCommand("CMD:100,13," + ratio + ";");
    }

    public static byte[] buildCommand100_13_10000() {
        return buildCommand100_13(10000);
    }

    /**
     * 长度比例（×10000）
     */
    public static byte[] buildCommand100_14(int ratio) {
        return rawCommand("CMD:100,14," + ratio + ";");
    }

    /**
     * 刀尖校准：选中第 n 格；0 开始校准，回复 "RCMD=102,1,格数;"
     */
    public static byte[] buildCommand102(int index) {
        return rawCommand("CMD:102," + index + ";");
    }

    public static byte[] buildCommand102_0() {
        return buildCommand102(0);
    }

    /**
     * 刀尖长度，原样发送输入的文字
     */
    public static byte[] rcbmCommand(String value) {
        return rawCommand("CMD:104," + value + ";");
    }

    /**
     * 亮度 0~3
     */
    public static byte[] ledCommand(int brightness) {
        return rawCommand("CMD:103," + brightness + ";");
    }

    /**
     * 停止灯光闪烁并保持亮度
     */
    public static byte[] ledStopCommand(int brightness) {
        return rawCommand("CMD:103," + brightness + ",0;");
    }

    /**
     * 板材尺寸：type 1 添加，0 删除（0,0,0 清空）
     */
    public static byte[] rgbCommand(int type, int width, int length) {
        return rawCommand("CMD:33," + type + "," + width + "," + length + ";");
    }

    /**
     * 切割数据（"BD:8;"、"BD:33,宽,长;" 与 PLT 数据）原样发送
     */
    public static byte[] buildCutCommand(String command) {
        return rawCommand(command);
    }
}
