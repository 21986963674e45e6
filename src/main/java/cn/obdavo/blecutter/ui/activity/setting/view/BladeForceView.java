/*
 * A plus and minus stepper for picking a level from 1 to maxValue. The chosen level's cell takes
 * the selected drawable and every other visible cell the normal one. Each change made by a button
 * is reported to a BladeForceListener. Both drawables default to resources and may be replaced by
 * theme images from the app's img folder. maxValue is 5 by default, 9 after showNineLevels, and 4
 * or 5 after setCompactMode; setValueShow clamps values into that range.
 */
package cn.obdavo.blecutter.ui.activity.setting.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.R;
import cn.obdavo.blecutter.data.bean.AppThemeBean;
import cn.obdavo.blecutter.databinding.ViewBladeForceBinding;

import com.blankj.utilcode.util.ImageUtils;

import config.AppPaths;

/**
 * 刀力控制view
 */
public class BladeForceView extends FrameLayout implements View.OnClickListener {
    public ViewBladeForceBinding binding;
    /**
     * Starts at 0, so no cell is marked until setValueShow runs; the first plus click moves it to
     * 1.
     */
    public int value;
    /**
     * Upper bound for both the buttons and setValueShow; the lower bound is 1.
     */
    public int maxValue = 5;
    public boolean collapsed = false;


    //选中的
    public Drawable selectedDrawable;
    //未选中的
    public Drawable normalDrawable;




    public BladeForceView(Context context) {
        this(context, null);
    }

    public BladeForceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other two constructors delegate here. bindViews inflates the layout, then loadDrawables
     * picks the two backgrounds.
     */
    public BladeForceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        bindViews();
        loadDrawables();
    }




    /**
     * Gives the view the shared selectedDrawable as its background; nothing is tinted.
     */
    private void setDrawableTintColor( View view) {
        view.setBackground(selectedDrawable);
    }

    public final void bindViews() {
        // Passing true attaches the inflated layout as a child of this FrameLayout.
        binding = ViewBladeForceBinding.inflate(LayoutInflater.from(getContext()), this, true);
        binding.plusButton.setOnClickListener(this);
        binding.minusButton.setOnClickListener(this);


    }

    /**
     * A theme image replaces a default only when its name is non-empty; the bitmap is read from
     * AppPaths.rootDir + "img/" + name.
     */
    public final void loadDrawables() {

        normalDrawable =getResources().getDrawable(R.drawable.blade_force_normal, null);
        selectedDrawable =getResources().getDrawable(R.drawable.cricle_select_bg, null);
        if (MApp.appTheme != null) {
            String imgPath = AppPaths.rootDir + "img/";
            String configGearUselImg = MApp.appTheme.getConfigGearUselImg();
            if (!TextUtils.isEmpty(configGearUselImg)) {
             normalDrawable = ImageUtils.bitmap2Drawable(ImageUtils.getBitmap(imgPath + configGearUselImg));
            }

            String configGearSelImg = MApp.appTheme.getConfigGearSelImg();
            if (!TextUtils.isEmpty(configGearSelImg)) {
                selectedDrawable = ImageUtils.bitmap2Drawable(ImageUtils.getBitmap(imgPath + configGearSelImg));

            }
        }
    }


    /**
     * 启用9级调节模式
     */
    public void showNineLevels() {// Call this if you want 9 levels instead of the default 5
        // Also shows level 5, the labels, and levels 6 to 9 with their Extra and Sub views.
        maxValue = 9;
        setButtonsVisibility(true);
    }


    /**
     * 紧凑模式，显示4挡
     */
    public void setCompactMode(boolean collapse) {

        // From nine-level mode, the extra levels are hidden first. Either branch then sets
        // maxValue to 4 or 5, so nine-level mode ends: showNineLevels followed by
        // setCompactMode(false) gives maxValue 5 with levels 6 to 9 hidden.
        collapsed = collapse;
        if (maxValue > 5) {

            setButtonsVisibility(false);
        }
        if (collapsed) {

            // Compact mode hides level 5 and both labels, leaving levels 1 to 4.
            maxValue = 4;

            binding.labelLeft.setVisibility(GONE);
            binding.level5.setVisibility(GONE);
            binding.labelRight.setVisibility(GONE);

        } else {
            maxValue = 5;
            binding.labelLeft.setVisibility(VISIBLE);
            binding.level5.setVisibility(VISIBLE);
            binding.labelRight.setVisibility(VISIBLE);
        }


    }

    /**
     * Toggles the labels, level 5, and each of levels 6 to 9 together with its Extra and Sub
     * views.
     */
    public final void setButtonsVisibility(boolean visible) {
        binding.labelLeft.setVisibility(visible ? VISIBLE : GONE);
        binding.level5.setVisibility(visible ? VISIBLE : GONE);
        binding.labelRight.setVisibility(visible ? VISIBLE : GONE);
        binding.level6Extra.setVisibility(visible ? VISIBLE : GONE);
        binding.level6.setVisibility(visible ? VISIBLE : GONE);
        binding.level6Sub.setVisibility(visible ? VISIBLE : GONE);
        binding.level7Extra.setVisibility(visible ? VISIBLE : GONE);
        binding.level7.setVisibility(visible ? VISIBLE : GONE);
        binding.level7Sub.setVisibility(visible ? VISIBLE : GONE);
        binding.level8Extra.setVisibility(visible ? VISIBLE : GONE);
        binding.level8.setVisibility(visible ? VISIBLE : GONE);
        binding.level8Sub.setVisibility(visible ? VISIBLE : GONE);
        binding.level9Extra.setVisibility(visible ? VISIBLE : GONE);
        binding.level9.setVisibility(visible ? VISIBLE : GONE);
        binding.level9Sub.setVisibility(visible ? VISIBLE : GONE);
    }

    public int getNum() {
        return value;
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.plus_button) {
            if (value < maxValue) {
                value++;
                setValueShow(value);
                if (listener != null) {
                    listener.onValueChanged(value);
                }
            }
        } else if (id == R.id.minus_button) {
            if (value > 1) {
                value--;
                setValueShow(value);
                if (listener != null) {
                    listener.onValueChanged(value);
                }
            }
        }
    }

    public BladeForceListener listener;

    public void setBladeForceListening(BladeForceListener listening) {
        this.listener = listening;
    }

    public void setThemeData(AppThemeBean themeBean) {
        binding.setThemeData(themeBean);
    }

    public void setTitle(String title) {
        binding.titleView.setText(title);
    }

    /**
     * Clamps first: 7 with maxValue 5 becomes 5, and 0 becomes 1. It then resets the cells and
     * marks one. It does not call the listener.
     */
    public void setValueShow(int value) {
        if (value < 1) {
            value = 1;
        } else if (value > maxValue) {
            value = maxValue;
        }
        this.value = value;
        binding.level1.setBackground(normalDrawable);
        binding.level2.setBackground(normalDrawable);
        binding.level3.setBackground(normalDrawable);
        binding.level4.setBackground(normalDrawable);
        binding.level5.setBackground(normalDrawable);

        // Levels 6 to 9 are reset only in nine-level mode.
        if (maxValue > 5) {
            binding.level6.setBackground(normalDrawable);
            binding.level7.setBackground(normalDrawable);
            binding.level8.setBackground(normalDrawable);
            binding.level9.setBackground(normalDrawable);
        }


        // After clamping, the value always lies between 1 and maxValue (at most 9), so exactly one
        // case marks a cell.
        switch (this.value) {
            case 1:
                setDrawableTintColor(binding.level1);
                break;
            case 2:
                setDrawableTintColor(binding.level2);
                break;
            case 3:
                setDrawableTintColor(binding.level3);
                break;
            case 4:
                setDrawableTintColor(binding.level4);
                break;
            case 5:
                setDrawableTintColor(binding.level5);
                break;
            case 6:
                setDrawableTintColor(binding.level6);
                break;
            case 7:
                setDrawableTintColor(binding.level7);
                break;
            case 8:
                setDrawableTintColor(binding.level8);
                break;
            case 9:
                setDrawableTintColor(binding.level9);
                break;
        }
    }

    /**
     * Receives the new level after each plus or minus click that changes it.
     */
    public interface BladeForceListener {
        void onValueChanged(int value);
    }
}
