package cn.obdavo.blecutter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import binding.BindingAdapters;

/**
 * Binds the top bar. Bits: 0x1 theme, 0x2 view model, 0x4 title, 0x8 titleText, 0x10 subtitleText,
 * then the theme's barImg 0x20, barImgLeft 0x40, barImgRight 0x80, titleColor 0x100 and
 * themeColor 0x200; 0x400 stands for a full invalidation.
 */
public class LayoutBarTopBindingImpl extends LayoutBarTopBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;

    public LayoutBarTopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public LayoutBarTopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageButton) bindings[5]
            );
        this.barLayout.setTag(null);
        this.backButton.setTag(null);
        this.titleText.setTag(null);
        this.infoText.setTag(null);
        this.subtitleText.setTag(null);
        this.rightButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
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
        else if (160 == variableId) {
            setViewModel((cn.obdavo.blecutter.data.viewmodel.SharedDataViewModel) variable);
        }
        else if (182 == variableId) {
            setTitle((String) variable);
        }
        else if (141 == variableId) {
            setTitleText((String) variable);
        }
        else if (142 == variableId) {
            setSubtitleText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTheme(@Nullable cn.obdavo.blecutter.data.bean.AppThemeBean Theme) {
        updateRegistration(0, Theme);
        this.mTheme = Theme;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(179);
        super.requestRebind();
    }

    @Override
    public void setAppTheme(@Nullable cn.obdavo.blecutter.data.bean.AppThemeBean AppTheme) {
        setTheme(AppTheme);
    }

    @Override
    public void setViewModel(@Nullable cn.obdavo.blecutter.data.viewmodel.SharedDataViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(160);
    }

    @Override
    public void setSharedData(@Nullable cn.obdavo.blecutter.data.viewmodel.SharedDataViewModel SharedData) {
        setViewModel(SharedData);
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(182);
        super.requestRebind();
    }

    @Override
    public void setTitleText(@Nullable String TitleText) {
        this.mTitleText = TitleText;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(141);
        super.requestRebind();
    }

    @Override
    public void setSubtitleText(@Nullable String SubtitleText) {
        this.mSubtitleText = SubtitleText;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTheme((cn.obdavo.blecutter.data.bean.AppThemeBean) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeTheme(cn.obdavo.blecutter.data.bean.AppThemeBean Theme, int fieldId) {
        long bit;
        switch (fieldId) {
            case 0: bit = 0x1L; break;          // whole bean
            case 2: bit = 0x20L; break;         // barImg
            case 3: bit = 0x40L; break;         // barImgLeft
            case 4: bit = 0x80L; break;         // barImgRight
            case 183: bit = 0x100L; break;      // titleColor
            case 178: bit = 0x200L; break;      // themeColor
            default: return false;
        }
        synchronized(this) {
                mDirtyFlags |= bit;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.obdavo.blecutter.data.bean.AppThemeBean theme = mTheme;
        String themeBarImg = null;
        String themeBarImgLeft = null;
        String themeBarImgRight = null;
        String themeTitleColor = null;
        String themeThemeColor = null;
        if (theme != null) {
            themeBarImg = theme.getBarImg();
            themeBarImgLeft = theme.getBarImgLeft();
            themeBarImgRight = theme.getBarImgRight();
            themeTitleColor = theme.getTitleColor();
            themeThemeColor = theme.getThemeColor();
        }
        // The colour goes first, so a bar image laid over it wins.
        if ((dirtyFlags & 0x621L) != 0) {
            BindingAdapters.setBackgroundColor(this.barLayout, themeThemeColor);
            BindingAdapters.setBackgroundImage(this.barLayout, themeBarImg);
        }
        if ((dirtyFlags & 0x441L) != 0) {
            BindingAdapters.setImage(this.backButton, themeBarImgLeft);
        }
        if ((dirtyFlags & 0x481L) != 0) {
            BindingAdapters.setImage(this.rightButton, themeBarImgRight);
        }
        if ((dirtyFlags & 0x501L) != 0) {
            BindingAdapters.setTextColor(this.titleText, themeTitleColor);
            BindingAdapters.setTextColor(this.infoText, themeTitleColor);
            BindingAdapters.setTextColor(this.subtitleText, themeTitleColor);
        }
        if ((dirtyFlags & 0x404L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, mTitle);
        }
        if ((dirtyFlags & 0x408L) != 0) {
            TextViewBindingAdapter.setText(this.infoText, mTitleText);
        }
        if ((dirtyFlags & 0x410L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, mSubtitleText);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
