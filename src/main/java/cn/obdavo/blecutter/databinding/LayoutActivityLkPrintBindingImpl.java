package cn.obdavo.blecutter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import binding.BindingAdapters;

/**
 * Binds the LK print screen: the title (the material) in the header, the theme on the background,
 * texts and buttons.
 */
public class LayoutActivityLkPrintBindingImpl extends LayoutActivityLkPrintBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 16 slots, every view found by its binding_N tag.
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public LayoutActivityLkPrintBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public LayoutActivityLkPrintBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[14]
            , (androidx.appcompat.widget.AppCompatButton) bindings[15]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ImageButton) bindings[12]
            , (androidx.appcompat.widget.AppCompatButton) bindings[13]
            , (android.widget.Button) bindings[10]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.divider.setTag(null);
        this.titleText.setTag(null);
        this.leftImage.setTag(null);
        this.rightImage.setTag(null);
        this.topLayout.setTag(null);
        this.bottomLayout.setTag(null);
        this.backButton.setTag(null);
        this.actionButton.setTag(null);
        this.confirmButton.setTag(null);
        this.rootLayout.setTag(null);
        this.subtitleText.setTag(null);
        this.statusText.setTag(null);
        this.hintText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
            setTheme((cn.obdavo.blecutter.data.bean.AppThemeBean) variable);
        }
        else if (182 == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTheme(@Nullable cn.obdavo.blecutter.data.bean.AppThemeBean theme) {
        updateRegistration(0, theme);
        this.mTheme = theme;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(179);
        super.requestRebind();
    }
    public void setTitle(@Nullable String value) {
        this.mTitle = value;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(182);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any property of the theme restyles the screen.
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
        cn.obdavo.blecutter.data.bean.AppThemeBean theme = mTheme;
        if ((dirtyFlags & 0x5L) != 0 && theme != null) {
            BindingAdapters.setBackgroundColor(this.mboundView0, theme.getViewBgColor());
            BindingAdapters.setButtonStyle(this.firstButton, theme.getButtonBgColor(), theme.getButtonBgPressedColor(), theme.getButRadius());
            BindingAdapters.setTextColor(this.firstButton, theme.getButTextColor());
            BindingAdapters.setButtonStyle(this.secondButton, theme.getButtonBgColor(), theme.getButtonBgPressedColor(), theme.getButRadius());
            BindingAdapters.setTextColor(this.secondButton, theme.getButTextColor());
            BindingAdapters.setTextColor(this.titleText, theme.getTextColor());
            BindingAdapters.setButtonStyle(this.actionButton, theme.getButtonBgColor(), theme.getButtonBgPressedColor(), theme.getButRadius());
            BindingAdapters.setTextColor(this.actionButton, theme.getButTextColor());
            BindingAdapters.setButtonStyle(this.confirmButton, theme.getButtonBgColor(), theme.getButtonBgPressedColor(), theme.getButRadius());
            BindingAdapters.setTextColor(this.confirmButton, theme.getButTextColor());
            BindingAdapters.setTextColor(this.subtitleText, theme.getTextColor());
            BindingAdapters.setTextColor(this.statusText, theme.getTextColor());
            BindingAdapters.setTextColor(this.hintText, theme.getTextColor());
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.titleText.setText(mTitle);
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
