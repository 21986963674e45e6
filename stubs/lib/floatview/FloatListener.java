// Stand-in for the floating-window library the app names floatview (a renamed FloatWindow, not served by any registry here): the window's state changes.
package floatview;

public interface FloatListener {
    void onShow();

    void onHide();

    void onDismiss();

    void onMoveAnimStart();

    void onMoveAnimEnd();

    /** The window moved to (x, y), in pixels of the screen. */
    void onPositionUpdate(int x, int y);
}
