// Stand-in for the floating-window library the app names floatview (a renamed FloatWindow, not served by any registry here): a view floating over the app's screens.
package floatview;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * builder(context)…build() puts the view into an overlay window at (x, y). The window is shown on
 * the app's screens, hidden on the filtered ones (or shown only on them), and hidden while the
 * app is in the background unless showOnDesktop. Move type 2 lets the user drag it; each move
 * reports the position and the horizontal drag distance.
 */
public class FloatWindowManager {
    public static final int MOVE_FIXED = 0;
    public static final int MOVE_ACTIVE = 2;

    private static Window controller;

    public interface OnDragListener {
        /** progress: how far the finger has moved sideways since it went down, in pixels. */
        void onDrag(float progress);
    }

    public static Builder builder(Context context) {
        return new Builder(context.getApplicationContext());
    }

    public static FloatController getController() {
        return controller;
    }

    public static class Builder {
        final Context context;
        View view;
        int x;
        int y;
        boolean showOnFiltered = true;
        final Set<Class<?>> filtered = new HashSet<>();
        int moveType = MOVE_ACTIVE;
        FloatListener viewStateListener;
        FloatCallback permissionListener;
        OnDragListener dragListener;
        boolean showOnDesktop;

        Builder(Context context) {
            this.context = context;
        }

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        public Builder setX(int x) {
            this.x = x;
            return this;
        }

        public Builder setY(int y) {
            this.y = y;
            return this;
        }

        /** show true: only on these activities; false: on all but these. */
        public Builder setFilter(boolean show, Class<?>... activities) {
            showOnFiltered = show;
            filtered.clear();
            filtered.addAll(Arrays.asList(activities));
            return this;
        }

        public Builder setMoveType(int moveType) {
            this.moveType = moveType;
            return this;
        }

        public Builder setViewStateListener(FloatListener listener) {
            viewStateListener = listener;
            return this;
        }

        public Builder setPermissionListener(FloatCallback listener) {
            permissionListener = listener;
            return this;
        }

        public Builder setOnDragListener(OnDragListener listener) {
            dragListener = listener;
            return this;
        }

        public Builder setShowOnDesktop(boolean show) {
            showOnDesktop = show;
            return this;
        }

        public void build() {
            if (controller != null) {
                controller.dismiss();
            }
            controller = new Window(this);
        }
    }

    static final class Window implements FloatController, Application.ActivityLifecycleCallbacks {
        private final Builder b;
        private final WindowManager windowManager;
        private final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        private boolean added;
        private boolean wanted = true;
        private int startedActivities;
        private Class<?> resumed;

        Window(Builder builder) {
            b = builder;
            windowManager = (WindowManager) b.context.getSystemService(Context.WINDOW_SERVICE);
            params.type = Build.VERSION.SDK_INT >= 26
                    ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
            params.format = PixelFormat.RGBA_8888;
            params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
            params.gravity = Gravity.START | Gravity.TOP;
            params.width = WindowManager.LayoutParams.WRAP_CONTENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.x = b.x;
            params.y = b.y;
            if (b.context instanceof Application) {
                ((Application) b.context).registerActivityLifecycleCallbacks(this);
            }
            if (b.moveType == MOVE_ACTIVE && b.view != null) {
                b.view.setOnTouchListener(new Dragger());
            }
            boolean granted = Build.VERSION.SDK_INT < 23 || Settings.canDrawOverlays(b.context);
            if (b.permissionListener != null) {
                if (granted) {
                    b.permissionListener.onGranted();
                } else {
                    b.permissionListener.onDenied();
                }
            }
        }

        private boolean allowedHere() {
            if (startedActivities == 0 && !b.showOnDesktop) {
                return false;
            }
            if (resumed == null) {
                return true;
            }
            return b.filtered.contains(resumed) == b.showOnFiltered;
        }

        private void refresh() {
            boolean visible = wanted && allowedHere() && b.view != null;
            if (visible && !added) {
                try {
                    windowManager.addView(b.view, params);
                    added = true;
                    if (b.viewStateListener != null) {
                        b.viewStateListener.onShow();
                    }
                } catch (RuntimeException e) {
                    added = false;
                }
            } else if (!visible && added) {
                windowManager.removeViewImmediate(b.view);
                added = false;
                if (b.viewStateListener != null) {
                    b.viewStateListener.onHide();
                }
            }
        }

        void dismiss() {
            wanted = false;
            refresh();
            if (b.context instanceof Application) {
                ((Application) b.context).unregisterActivityLifecycleCallbacks(this);
            }
            if (b.viewStateListener != null) {
                b.viewStateListener.onDismiss();
            }
        }

        @Override
        public void show() {
            wanted = true;
            refresh();
        }

        @Override
        public void hide() {
            wanted = false;
            refresh();
        }

        @Override
        public void updateX(int x) {
            params.x = x;
            moved();
        }

        @Override
        public void updateY(int y) {
            params.y = y;
            moved();
        }

        private void moved() {
            if (added) {
                windowManager.updateViewLayout(b.view, params);
            }
        }

        @Override
        public int getX() {
            return params.x;
        }

        @Override
        public int getY() {
            return params.y;
        }

        @Override
        public boolean isShowing() {
            return added;
        }

        /** Moves the window with the finger and reports each position. */
        private final class Dragger implements View.OnTouchListener {
            private float downRawX;
            private float downRawY;
            private int downX;
            private int downY;
            private boolean dragging;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        downRawX = event.getRawX();
                        downRawY = event.getRawY();
                        downX = params.x;
                        downY = params.y;
                        dragging = false;
                        return false;
                    case MotionEvent.ACTION_MOVE:
                        float dx = event.getRawX() - downRawX;
                        float dy = event.getRawY() - downRawY;
                        if (!dragging && Math.hypot(dx, dy) < 8) {
                            return false;
                        }
                        dragging = true;
                        params.x = downX + (int) dx;
                        params.y = downY + (int) dy;
                        moved();
                        if (b.dragListener != null) {
                            b.dragListener.onDrag(dx);
                        }
                        if (b.viewStateListener != null) {
                            b.viewStateListener.onPositionUpdate(params.x, params.y);
                        }
                        return true;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        return dragging;
                    default:
                        return false;
                }
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
            startedActivities++;
            refresh();
        }

        @Override
        public void onActivityResumed(Activity activity) {
            resumed = activity.getClass();
            refresh();
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
            startedActivities = Math.max(0, startedActivities - 1);
            refresh();
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
