// Stand-in for the floating-window library the app names floatview (a renamed FloatWindow, not served by any registry here): moves, shows and hides the window.
package floatview;

public interface FloatController {
    void show();

    void hide();

    void updateX(int x);

    void updateY(int y);

    int getX();

    int getY();

    boolean isShowing();
}
