// Stand-in for the floating-window library the app names floatview (a renamed FloatWindow, not served by any registry here): the overlay permission's answer.
package floatview;

public interface FloatCallback {
    void onGranted();

    void onDenied();
}
