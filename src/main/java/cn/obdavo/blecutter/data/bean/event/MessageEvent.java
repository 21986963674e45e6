/*
 * Generic event carrier pairing an identifier string with an optional page name and a typed
 * payload. Page and data stay null unless a constructor or setter supplies them.
 */
package cn.obdavo.blecutter.data.bean.event;

public class MessageEvent<T> {
    //事件标识 详见EventPool
    private String event;
    private String page;
    private T data;
    public MessageEvent(String event) {
        this.event = event;
    }

    public T getData() {
        return data;
    }

    public String getEvent() {
        return event;
    }

    public String getPage() {
        return page;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public MessageEvent(String event, T data) {
        this.event = event;
        this.data = data;
    }

    /**
     * The page comes first here, but the two-argument form takes the event first. With T as
     * String, new MessageEvent("a", "b") sets event "a" and data "b", and leaves page null.
     */
    public MessageEvent(String page, String event, T data) {
        this.page = page;
        this.event = event;
        this.data = data;
    }
}
