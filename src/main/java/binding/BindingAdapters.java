package binding;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.tabs.TabLayout;

import java.lang.reflect.Method;
import java.util.Collection;
import java.util.List;

/**
 * Applies the theme's values (AppThemeBean: "#hex" colours, radii in dp, image URLs or file
 * paths) to views. The binding classes call it from executeBindings. An empty value leaves the
 * view as its layout drew it.
 */
public class BindingAdapters {

    // ---- colours and text ----

    public static void setTextColor(View view, String color) {
        Integer c = parseColor(color);
        if (c != null && view instanceof TextView) {
            ((TextView) view).setTextColor(c);
        }
    }

    public static void setBackgroundColor(View view, String color) {
        Integer c = parseColor(color);
        if (c != null && view != null) {
            view.setBackgroundColor(c);
        }
    }

    /** Solid background with rounded corners. */
    public static void setRoundBackground(View view, String color, String radius) {
        Integer c = parseColor(color);
        if (c != null && view != null) {
            view.setBackground(shape(view, c, radius));
        }
    }

    /** A 1dp frame in the colour around the view. */
    public static void setBorderColor(View view, String color) {
        Integer c = parseColor(color);
        if (c != null && view != null) {
            GradientDrawable frame = new GradientDrawable();
            frame.setStroke(dp(view, 1), c);
            view.setBackground(frame);
        }
    }

    /** Rounded background that takes the pressed colour while pressed. */
    public static void setButtonBackground(View view, String color, String pressedColor, String radius) {
        Integer normal = parseColor(color);
        if (normal == null || view == null) {
            return;
        }
        Integer pressed = parseColor(pressedColor);
        StateListDrawable states = new StateListDrawable();
        states.addState(new int[]{android.R.attr.state_pressed},
                shape(view, pressed != null ? pressed : normal, radius));
        states.addState(new int[]{}, shape(view, normal, radius));
        view.setBackground(states);
    }

    public static void setCheckBoxColors(View view, String checkedColor, String uncheckedColor,
            String disabledColor) {
        Integer checked = parseColor(checkedColor);
        Integer unchecked = parseColor(uncheckedColor);
        if (!(view instanceof CompoundButton) || (checked == null && unchecked == null)) {
            return;
        }
        Integer disabled = parseColor(disabledColor);
        int def = checked != null ? checked : unchecked;
        ColorStateList list = new ColorStateList(
                new int[][]{{-android.R.attr.state_enabled}, {android.R.attr.state_checked}, {}},
                new int[]{disabled != null ? disabled : def, checked != null ? checked : def,
                        unchecked != null ? unchecked : def});
        ((CompoundButton) view).setButtonTintList(list);
    }

    public static void setCheckBoxTint(View view, String color) {
        Integer c = parseColor(color);
        if (c != null && view instanceof CompoundButton) {
            ((CompoundButton) view).setButtonTintList(ColorStateList.valueOf(c));
        }
    }

    public static void setCheckBoxTint(View view, String checkedColor, String uncheckedColor,
            String disabledColor) {
        setCheckBoxColors(view, checkedColor, uncheckedColor, disabledColor);
    }

    /** Tints an image, a check box's button or a text's compound drawables. */
    public static void setTintColor(View view, String color) {
        Integer c = parseColor(color);
        if (c == null) {
            return;
        }
        ColorStateList tint = ColorStateList.valueOf(c);
        if (view instanceof ImageView) {
            ((ImageView) view).setImageTintList(tint);
        } else if (view instanceof CompoundButton) {
            ((CompoundButton) view).setButtonTintList(tint);
        } else if (view instanceof TextView) {
            ((TextView) view).setCompoundDrawableTintList(tint);
        }
    }

    public static void setSwitchStyle(View view, String thumbChecked, String thumbUnchecked,
            String trackChecked, String trackUnchecked) {
        ColorStateList thumb = checkedList(thumbChecked, thumbUnchecked);
        ColorStateList track = checkedList(trackChecked, trackUnchecked);
        if (view instanceof SwitchCompat) {
            if (thumb != null) ((SwitchCompat) view).setThumbTintList(thumb);
            if (track != null) ((SwitchCompat) view).setTrackTintList(track);
        } else if (view instanceof Switch) {
            if (thumb != null) ((Switch) view).setThumbTintList(thumb);
            if (track != null) ((Switch) view).setTrackTintList(track);
        }
    }

    public static void setTabIndicatorColor(TabLayout tabLayout, String color) {
        Integer c = parseColor(color);
        if (c != null && tabLayout != null) {
            tabLayout.setSelectedTabIndicatorColor(c);
        }
    }

    public static void setTabTextColors(TabLayout tabLayout, String selectedColor, String color) {
        Integer selected = parseColor(selectedColor);
        Integer normal = parseColor(color);
        if (tabLayout != null && selected != null && normal != null) {
            tabLayout.setTabTextColors(normal, selected);
        }
    }

    /** The spinner's frame: a 1dp line in the colour around its field. */
    public static void setSpinnerFrameColor(View spinner, String color) {
        setBorderColor(spinner, color);
    }

    /** The spinner's drop-down arrow, drawn at the right end over its frame. */
    public static void setSpinnerDropImage(View spinner, String image) {
        if (spinner == null || TextUtils.isEmpty(image)) {
            return;
        }
        Glide.with(spinner).load(image).into(new CustomViewTarget<View, Drawable>(spinner) {
            @Override
            public void onResourceReady(@NonNull Drawable arrow, @Nullable Transition<? super Drawable> t) {
                Drawable frame = view.getBackground();
                if (frame instanceof LayerDrawable && ((LayerDrawable) frame).getId(
                        ((LayerDrawable) frame).getNumberOfLayers() - 1) == android.R.id.icon) {
                    LayerDrawable old = (LayerDrawable) frame;
                    frame = old.getNumberOfLayers() > 1 ? old.getDrawable(0) : null;
                }
                Drawable[] layers = frame != null ? new Drawable[]{frame, arrow} : new Drawable[]{arrow};
                LayerDrawable layer = new LayerDrawable(layers);
                int index = layers.length - 1;
                layer.setId(index, android.R.id.icon);
                layer.setLayerGravity(index, Gravity.END | Gravity.CENTER_VERTICAL);
                layer.setLayerInsetEnd(index, dp(view, 6));
                view.setBackground(layer);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
            }

            @Override
            protected void onResourceCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    /** Track in the background colour, progress as a gradient from start to end colour. */
    public static void setProgressColors(ProgressBar progressBar, String bgColor, String startColor,
            String endColor, String radius) {
        Integer bg = parseColor(bgColor);
        Integer start = parseColor(startColor);
        Integer end = parseColor(endColor);
        if (progressBar == null || bg == null || start == null) {
            return;
        }
        GradientDrawable track = shape(progressBar, bg, radius);
        GradientDrawable bar = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{start, end != null ? end : start});
        bar.setCornerRadius(track.getCornerRadius());
        LayerDrawable layers = new LayerDrawable(new Drawable[]{track,
                new ClipDrawable(bar, Gravity.START, ClipDrawable.HORIZONTAL)});
        layers.setId(0, android.R.id.background);
        layers.setId(1, android.R.id.progress);
        progressBar.setProgressDrawable(layers);
    }

    // ---- images ----

    /** Loads the image (URL or file path) as the view's background. */
    public static void setBackgroundImage(View view, String image) {
        if (view == null || TextUtils.isEmpty(image)) {
            return;
        }
        Glide.with(view).load(image).into(new CustomViewTarget<View, Drawable>(view) {
            private Drawable current;

            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> t) {
                current = resource;
                view.setBackground(resource);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
            }

            @Override
            protected void onResourceCleared(@Nullable Drawable placeholder) {
                if (current != null && view.getBackground() == current) {
                    view.setBackground(placeholder);
                }
                current = null;
            }
        });
    }

    /** Loads the image (URL or file path) into an ImageView, or as the background of other views. */
    public static void setImage(View view, String image) {
        if (view == null || TextUtils.isEmpty(image)) {
            return;
        }
        if (view instanceof ImageView) {
            Glide.with(view).load(image).into((ImageView) view);
        } else {
            setBackgroundImage(view, image);
        }
    }

    public static void setImageResource(ImageView view, int resId) {
        if (view != null && resId != 0) {
            view.setImageResource(resId);
        }
    }

    // ---- lists ----

    /**
     * Hands the list to the RecyclerView's adapter, through the first of its methods
     * setList(Collection), setNewInstance(List) or setData(List) that it has.
     */
    public static void setItems(RecyclerView recyclerView, List<?> items) {
        RecyclerView.Adapter<?> adapter = recyclerView != null ? recyclerView.getAdapter() : null;
        if (adapter == null) {
            return;
        }
        for (Method method : adapter.getClass().getMethods()) {
            if (method.getParameterCount() == 1
                    && (method.getName().equals("setList") || method.getName().equals("setNewInstance")
                    || method.getName().equals("setData"))
                    && (Collection.class.isAssignableFrom(method.getParameterTypes()[0]))
                    && method.getParameterTypes()[0].isAssignableFrom(List.class)) {
                try {
                    method.invoke(adapter, items);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
                return;
            }
        }
    }

    // ---- the other names the binding classes call them by ----

    public static void applyBackground(View view, String image) { setBackgroundImage(view, image); }
    public static void applyButtonStyle(View view, String color, String pressedColor, String radius) { setButtonBackground(view, color, pressedColor, radius); }
    public static void applyDevices(RecyclerView recyclerView, List<?> items) { setItems(recyclerView, items); }
    public static void applyImageSource(View view, String image) { setImage(view, image); }
    public static void applyTextColor(View view, String color) { setTextColor(view, color); }
    public static void applyThemeColor(View view, String color) { setBackgroundColor(view, color); }
    public static void bindPartList(RecyclerView recyclerView, List<?> items) { setItems(recyclerView, items); }
    public static void loadImage(View view, String image) { setImage(view, image); }
    public static void setBackgroundStyle(View view, String color, String radius) { setRoundBackground(view, color, radius); }
    public static void setBgColor(View view, String color) { setBackgroundColor(view, color); }
    public static void setBgImage(View view, String image) { setBackgroundImage(view, image); }
    public static void setBottomSheetStyle(View view, String color) { setBackgroundColor(view, color); }
    public static void setButtonBackgroundImg(View view, String image) { setBackgroundImage(view, image); }
    public static void setButtonBg(View view, String color, String pressedColor, String radius) { setButtonBackground(view, color, pressedColor, radius); }
    public static void setButtonBgImage(View view, String image) { setBackgroundImage(view, image); }
    public static void setButtonBgImg(View view, String image) { setBackgroundImage(view, image); }
    public static void setButtonStyle(View view, String color, String pressedColor, String radius) { setButtonBackground(view, color, pressedColor, radius); }
    public static void setButtonTextStyle(View view, String color) { setTextColor(view, color); }
    public static void setButtonbackground(View view, String color, String pressedColor, String radius) { setButtonBackground(view, color, pressedColor, radius); }
    public static void setCheckbox(View view, String checkedColor, String uncheckedColor, String disabledColor) { setCheckBoxColors(view, checkedColor, uncheckedColor, disabledColor); }
    public static void setColor(View view, String color) { setTextColor(view, color); }
    public static void setImageButtonBackground(View view, String color, String pressedColor, String radius) { setButtonBackground(view, color, pressedColor, radius); }
    public static void setImageButtonBg(View view, String color, String pressedColor, String radius) { setButtonBackground(view, color, pressedColor, radius); }
    public static void setImageButtonImage(View view, String image) { setImage(view, image); }
    public static void setImageButtonStyle(View view, String color, String pressedColor, String radius) { setButtonBackground(view, color, pressedColor, radius); }
    public static void setImageSource(View view, String image) { setImage(view, image); }
    public static void setImageSrc(View view, String image) { setImage(view, image); }
    public static void setImageTint(View view, String color) { setTintColor(view, color); }
    public static void setImageUrl(View view, String image) { setImage(view, image); }
    public static void setImagebuttonbackground(View view, String color, String pressedColor, String radius) { setButtonBackground(view, color, pressedColor, radius); }
    public static void setImgButtonBackground(View view, String color, String pressedColor, String radius) { setButtonBackground(view, color, pressedColor, radius); }
    public static void setImgButtonSrc(View view, String image) { setImage(view, image); }
    public static void setListData(RecyclerView recyclerView, List<?> items) { setItems(recyclerView, items); }
    public static void setPressedBackground(View view, String color, String pressedColor, String radius) { setButtonBackground(view, color, pressedColor, radius); }
    public static void setRoundBg(View view, String color, String radius) { setRoundBackground(view, color, radius); }
    public static void setRoundedBackground(View view, String color, String radius) { setRoundBackground(view, color, radius); }
    public static void setServiceList(RecyclerView recyclerView, List<?> items) { setItems(recyclerView, items); }
    public static void setShapeSsolidCorner(View view, String color, String pressedColor, String radius) { setButtonBackground(view, color, pressedColor, radius); }
    public static void setTextBackground(View view, String color, String radius) { setRoundBackground(view, color, radius); }
    public static void setTextStyle(View view, String color, String radius) { setRoundBackground(view, color, radius); }
    public static void setViewBgColor(View view, String color) { setBackgroundColor(view, color); }

    // ---- helpers ----

    /** "#rrggbb" or "#aarrggbb" (or a colour name); null when empty or not a colour. */
    @Nullable
    static Integer parseColor(String color) {
        if (TextUtils.isEmpty(color)) {
            return null;
        }
        try {
            return Color.parseColor(color.trim());
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private static ColorStateList checkedList(String checkedColor, String uncheckedColor) {
        Integer checked = parseColor(checkedColor);
        Integer unchecked = parseColor(uncheckedColor);
        if (checked == null || unchecked == null) {
            return null;
        }
        return new ColorStateList(new int[][]{{android.R.attr.state_checked}, {}},
                new int[]{checked, unchecked});
    }

    private static GradientDrawable shape(View view, int color, String radius) {
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(color);
        shape.setCornerRadius(radiusPx(view, radius));
        return shape;
    }

    /** The theme's radii are numbers of dp; anything else counts as no rounding. */
    private static float radiusPx(View view, String radius) {
        if (TextUtils.isEmpty(radius)) {
            return 0;
        }
        try {
            return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, Float.parseFloat(radius.trim()),
                    view.getResources().getDisplayMetrics());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static int dp(View view, float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                view.getResources().getDisplayMetrics()));
    }
}
