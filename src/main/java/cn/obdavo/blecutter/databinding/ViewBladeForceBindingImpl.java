package cn.obdavo.blecutter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Maps view_blade_force by the ids of its views, styles its buttons from the theme.
 */
public class ViewBladeForceBindingImpl extends ViewBladeForceBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.obdavo.blecutter.R.id.plus_button, 1);
        sViewsWithIds.put(cn.obdavo.blecutter.R.id.minus_button, 2);
        sViewsWithIds.put(cn.obdavo.blecutter.R.id.label_left, 3);
        sViewsWithIds.put(cn.obdavo.blecutter.R.id.level5, 4);
        sViewsWithIds.put(cn.obdavo.blecutter.R.id.label_right, 5);
        sViewsWithIds.put(cn.obdavo.blecutter.R.id.level6_extra, 6);
        sViewsWithIds.put(cn.obdavo.blecutter.R.id.level6, 7);
        sViewsWithIds.put(cn.obdavo.blecutter.R.id.level6_sub, 8);
        sViewsWithIds.put(cn.obdavo.blecutter.R.id.level7_extra, 9);
        sViewsWithIds.put(cn.obdavo.blecutter.R.id.level7, 10);
        sViewsWithIds.put(cn.obdavo.blecutter.R.id.level7_sub, 11);
        sViewsWithIds.put(cn.obdavo.blecutter.R.id.level8_extra, 12);
        sViewsWithIds.put(cn.obdavo.blecutter.R.id.level8, 13);
        sViewsWithIds.put(cn.obdavo.blecutter.R.id.level8_sub, 14);
        sViewsWithIds.put(cn.obdavo.blecutter.R.id.level9_extra, 15);
        sViewsWithIds.put(cn.obdavo.blecutter.R.id.level9, 16);
        sViewsWithIds.put(cn.obdavo.blecutter.R.id.level9_sub, 17);
        sViewsWithIds.put(cn.obdavo.blecutter.R.id.title_view, 18);
        sViewsWithIds.put(cn.obdavo.blecutter.R.id.level1, 19);
        sViewsWithIds.put(cn.obdavo.blecutter.R.id.level2, 20);
        sViewsWithIds.put(cn.obdavo.blecutter.R.id.level3, 21);
        sViewsWithIds.put(cn.obdavo.blecutter.R.id.level4, 22);
    }

    public ViewBladeForceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    public ViewBladeForceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[22]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (179 == variableId) {
            setThemeData((cn.obdavo.blecutter.data.bean.AppThemeBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setThemeData(@Nullable cn.obdavo.blecutter.data.bean.AppThemeBean ThemeData) {
        updateRegistration(0, ThemeData);
        this.mThemeData = ThemeData;
        variableChanged(0x1L, 179);
    }

    @Override
    public void executeBindings(long dirtyFlags) {
        if ((dirtyFlags & 0x1L) != 0) {
            styleButtons(mThemeData, this.plusButton, this.minusButton);
        }
    }
}
