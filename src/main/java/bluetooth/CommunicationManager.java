package bluetooth;

/**
 * 启动页使用的蓝牙资源：页面销毁时停止设备搜索
 */
public class CommunicationManager {

    public static CommunicationManager instance;

    public static CommunicationManager getInstance() {
        if (instance == null) {
            instance = new CommunicationManager();
        }
        return instance;
    }

    public void release() {
        BluetoothChatService.cancelDiscovery();
    }
}
