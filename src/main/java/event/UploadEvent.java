package event;

/**
 * 手机通过本机网页服务上传文件后发出的事件：是否成功、上传类型（1 为贴图）和保存路径
 */
public class UploadEvent {
    private final boolean success;
    private final int type;
    private final String path;

    public UploadEvent(boolean success, int type, String path) {
        this.success = success;
        this.type = type;
        this.path = path;
    }

    public boolean isSuccess() {
        return success;
    }

    public int getType() {
        return type;
    }

    public String getPath() {
        return path;
    }
}
