package cn.obdavo.blecutter.data.bean.event;

/**
 * 切割机返回的一条完整数据（以';'结尾），由蓝牙链路通过 EventBus 发出
 */
public class SerialPortDataEvent {

    private String data;

    public SerialPortDataEvent(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
