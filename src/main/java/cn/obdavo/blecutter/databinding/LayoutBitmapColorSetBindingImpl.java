package cn.obdavo.blecutter.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.obdavo.blecutter.R;
import cn.obdavo.blecutter.data.bean.AppThemeBean;

import binding.BindingAdapters;

/**
 * Binds the transfer colour screen: root 0 and the two buttons 1, 2 carry tags and take the
 * theme's background and button style; the image and the seven fields are found by id (3 to 10).
 * The theme is observed in slot 0. Bits: 0x1 theme, 0x2 full invalidation.
 */
public class LayoutBitmapColorSetBindingImpl extends LayoutBitmapColorSetBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_image, 3);
        sViewsWithIds.put(R.id.et_low_gain_val, 4);
        sViewsWithIds.put(R.id.et_high_gain_val, 5);
        sViewsWithIds.put(R.id.et_latitude_e, 6);
        sViewsWithIds.put(R.id.et_slope, 7);
        sViewsWithIds.put(R.id.et_v, 8);
        sViewsWithIds.put(R.id.et_bos, 9);
        sViewsWithIds.put(R.id.et_delay, 10);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;

    public LayoutBitmapColorSetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public LayoutBitmapColorSetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (AppCompatButton) bindings[1]
            , (AppCompatButton) bindings[2]
            , (ImageView) bindings[3]
            , (EditText) bindings[4]
            , (EditText) bindings[5]
            , (EditText) bindings[6]
            , (EditText) bindings[7]
            , (EditText) bindings[8]
            , (EditText) bindings[9]
            , (EditText) bindings[10]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.btnPreview.setTag(null);
        this.btnSave.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (179 == variableId) {
            setTheme((AppThemeBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTheme(@Nullable AppThemeBean Theme) {
        updateRegistration(0, Theme);
        this.mTheme = Theme;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(179);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AppThemeBean theme = mTheme;
        if ((dirtyFlags & 0x3L) != 0 && theme != null) {
            BindingAdapters.setBgColor(this.mboundView0, theme.getMainBgColor());
            BindingAdapters.setButtonBg(this.btnPreview, theme.getButtonBgColor(), theme.getButtonBgPressedColor(), theme.getButRadius());
            BindingAdapters.setButtonBg(this.btnSave, theme.getButtonBgColor(), theme.getButtonBgPressedColor(), theme.getButRadius());
            BindingAdapters.setTextColor(this.btnPreview, theme.getButTextColor());
            BindingAdapters.setTextColor(this.btnSave, theme.getButTextColor());
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
