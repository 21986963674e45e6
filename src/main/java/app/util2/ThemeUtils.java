/*
 * Applies the optional global theme in MApp.appTheme to check boxes, image buttons and the accent
 * color, with each method doing nothing or falling back to defaults when no theme is loaded. It
 * also measures a view's unconstrained size and recycles bitmaps held by drawables or image views.
 */
package app.util2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;

import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.R;
import cn.obdavo.blecutter.data.bean.AppThemeBean;

import binding.BindingAdapters;

public class ThemeUtils {

    public static void applyCheckBoxTheme(Context context, CheckBox checkBox) {
        // With no theme the check box keeps its current styling; the unchecked color is also used
        // as its tint.
        if (MApp.appTheme != null) {
            BindingAdapters.setCheckBoxColors(checkBox, MApp.appTheme.getCheckBoxCheckedColor(),
                    MApp.appTheme.getCheckBoxUnCheckedColor(), MApp.appTheme.getCheckBoxDisabledColor());
            BindingAdapters.setCheckBoxTint(checkBox, MApp.appTheme.getCheckBoxUnCheckedColor());
        }
    }

    public static int getThemeColor(Context context) {
        // R.color.blue is returned unless the theme has a non-empty color string; Color.parseColor
        // accepts forms such as "#RRGGBB" and throws IllegalArgumentException on text it can't
        // read.
        int defaultColor = context.getResources().getColor(R.color.blue);
        AppThemeBean appThemeBean = MApp.appTheme;
        if (appThemeBean != null) {
            String themeColor = appThemeBean.getThemeColor();
            if (!TextUtils.isEmpty(themeColor)) {
                defaultColor = Color.parseColor(themeColor);
            }
        }
        return defaultColor;
    }

    public static int measureHeight(View view) {
        // An UNSPECIFIED spec of size 0 lets the view report its desired size even before layout;
        // the call replaces the view's current measured width and height.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return view.getMeasuredHeight();
    }

    public static int measureWidth(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return view.getMeasuredWidth();
    }

    public static void applyImageButtonTheme(View imageButton, Drawable fallbackBackground) {
        // Unlike the add and subtract variants, the theme background is used only when its color
        // string is non-empty; otherwise fallbackBackground is set, and when that is null too the
        // background is left unchanged.
        boolean hasThemeBg = MApp.appTheme != null &&
                !TextUtils.isEmpty(MApp.appTheme.getImageButtonBgColor());

        if (hasThemeBg) {
            BindingAdapters.setImageButtonBackground(imageButton,
                    MApp.appTheme.getImageButtonBgColor(),
                    MApp.appTheme.getImageButtonBgPressedColor(),
                    MApp.appTheme.getImageButtonRadius());
        } else if (fallbackBackground != null) {
            imageButton.setBackground(fallbackBackground);
        }
    }

    public static void applyAddButtonTheme(ImageButton imageButton) {
        if (MApp.appTheme != null) {
            BindingAdapters.setImageButtonBackground(imageButton,
                    MApp.appTheme.getImageButtonBgColor(),
                    MApp.appTheme.getImageButtonBgPressedColor(),
                    MApp.appTheme.getImageButtonRadius());

            // Background and icon both come from the theme; without a theme the button is not
            // touched.
            BindingAdapters.setImageButtonImage(imageButton, MApp.appTheme.getConfigAddImg());
        }
    }

    public static void applySubtractButtonTheme(ImageButton imageButton) {
        if (MApp.appTheme != null) {
            BindingAdapters.setImageButtonBackground(imageButton,
                    MApp.appTheme.getImageButtonBgColor(),
                    MApp.appTheme.getImageButtonBgPressedColor(),
                    MApp.appTheme.getImageButtonRadius());

            BindingAdapters.setImageButtonImage(imageButton, MApp.appTheme.getConfigSubtractImg());
        }
    }

    /**
     * Skipping bitmaps that are already recycled makes repeated calls harmless; a recycled bitmap
     * must not be drawn again.
     */
    public static void recycleBitmap(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    public static void recycleDrawable(BitmapDrawable drawable) {
        if (drawable != null) {
            Bitmap bitmap = drawable.getBitmap();
            recycleBitmap(bitmap);
        }
    }

    public static void recycleImageView(ImageView imageView) {
        if (imageView != null) {
            // The view's drawable must be a BitmapDrawable or null; any other drawable type makes
            // this cast throw ClassCastException.
            BitmapDrawable drawable = (BitmapDrawable) imageView.getDrawable();
            recycleDrawable(drawable);
        }
    }
}
