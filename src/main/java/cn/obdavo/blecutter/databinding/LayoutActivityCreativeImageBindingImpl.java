/*
 * Applies theme values to the button and the root background of the creative image screen, fills
 * the style list view and feeds an included top bar whose title comes from a string resource. The
 * setters set one dirty bit each, and observed theme property changes set one bit per property.
 * executeBindings takes and clears the bits under the lock, rereads only the theme values whose
 * masks match and then runs the top bar's pass. The images, text field and labels are only found
 * by id and get no values here.
 */
package cn.obdavo.blecutter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import cn.obdavo.blecutter.data.bean.AppThemeBean;
import cn.obdavo.blecutter.data.viewmodel.SharedDataViewModel;
import cn.obdavo.blecutter.imageeditlibrary.editimage.model.CreateImageStyleBean;

import binding.BindingAdapters;

import java.util.List;

public class LayoutActivityCreativeImageBindingImpl extends LayoutActivityCreativeImageBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Eleven slots: the include, inside the view in slot 0, goes to slot 3, and the seven
        // views found by id take slots 4 to 10.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"layout_bar_top"},
            new int[] {3},
            new int[] {cn.obdavo.blecutter.R.layout.layout_bar_top});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(cn.obdavo.blecutter.R.id.imgDir, 4);
        sViewsWithIds.put(cn.obdavo.blecutter.R.id.leftImage, 5);
        sViewsWithIds.put(cn.obdavo.blecutter.R.id.rightImage, 6);
        sViewsWithIds.put(cn.obdavo.blecutter.R.id.editText, 7);
        sViewsWithIds.put(cn.obdavo.blecutter.R.id.actionText, 8);
        sViewsWithIds.put(cn.obdavo.blecutter.R.id.hintText, 9);
        sViewsWithIds.put(cn.obdavo.blecutter.R.id.subtitleText, 10);
    }
    // views
    @Nullable
    public final LayoutBarTopBinding mboundView3;
    @NonNull
    public final LinearLayout mboundView0;

    public LayoutActivityCreativeImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public LayoutActivityCreativeImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast into the base fields in parameter order, so each index must match the
        // static tables; the 1 matches the theme observation slot.
        super(bindingComponent, root, 1
            , (Button) bindings[2]
            , (EditText) bindings[7]
            , (ImageView) bindings[6]
            , (ImageView) bindings[5]
            , (RecyclerView) bindings[1]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[8]
            , (TextView) bindings[4]
            );
        this.button.setTag(null);
        this.mboundView3 = (LayoutBarTopBinding) bindings[3];
        setContainedBinding(this.mboundView3);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Sets only 0x200, which every mask contains, so the first pass sets every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        mboundView3.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView3.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only ids 160, 179 and 110 are accepted; any other returns false, and a non-null value of
        // the wrong type fails its cast.
        if (160 == variableId) {
            setSharedData((SharedDataViewModel) variable);
        }
        else if (179 == variableId) {
            setAppTheme((AppThemeBean) variable);
        }
        else if (110 == variableId) {
            setStyleList((List<CreateImageStyleBean>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSharedData(@Nullable SharedDataViewModel sharedData) {
        // Not observed; bit 0x2 only reaches the top bar through mask 0x202.
        this.mSharedData = sharedData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(160);
        super.requestRebind();
    }
    public void setAppTheme(@Nullable AppThemeBean appTheme) {
        // Observes the new theme in slot 0 so its property changes reach onFieldChange.
        updateRegistration(0, appTheme);
        this.mAppTheme = appTheme;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(179);
        super.requestRebind();
    }
    @Override
    public void setStyleList(@Nullable List<CreateImageStyleBean> styleList) {
        this.mStyleList = styleList;
        synchronized(this) {
            // Bit 0x4 only drives recyclerView's list data.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onAppThemeChanged((AppThemeBean) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each theme property id to one bit and returns true, or false for an unknown id.
     * Example: fieldId 12 sets 0x40, which mask 0x2e1 contains, so radius, pressed color and
     * button color are reread and setButtonBackground runs with all three, while the button image,
     * text color and root background stay untouched.
     */
    public final boolean onAppThemeChanged(AppThemeBean AppTheme, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 189) {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
            return true;
        }
        else if (fieldId == 11) {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
            return true;
        }
        else if (fieldId == 10) {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
            return true;
        }
        else if (fieldId == 12) {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
            return true;
        }
        else if (fieldId == 8) {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
            return true;
        }
        else if (fieldId == 9) {
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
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
            // Copies and clears the flags under the lock, so changes made during the pass start
            // the next one.
            mDirtyFlags = 0;
        }
        SharedDataViewModel sharedData = mSharedData;
        String buttonBgPressedColor = null;
        String appThemeButRadius = null;
        AppThemeBean appTheme = mAppTheme;
        List<CreateImageStyleBean> styleList = mStyleList;
        String appThemeButtonBgColor = null;
        String appThemeViewBgColor = null;
        String appThemeButtonBgImg = null;
        String appThemeButTextColor = null;

        // 0x3f9 is 0x1, 0x8 to 0x100 and 0x200 together; 0x2 and 0x4 are left out because neither
        // needs a theme read.
        if ((dirtyFlags & 0x3f9L) != 0) {


            if ((dirtyFlags & 0x301L) != 0) {
                if (appTheme != null) {
                    // read appTheme.butTextColor
                    appThemeButTextColor = appTheme.getButTextColor();
                }
            }
            // Three values share mask 0x2e1 because one adapter call takes all three, so a change
            // to any one rereads them all.
            if ((dirtyFlags & 0x2e1L) != 0) {
                if (appTheme != null) {
                    // read appTheme.butRadius
                    appThemeButRadius = appTheme.getButRadius();
                    // read appTheme.buttonBgPressedColor
                    buttonBgPressedColor = appTheme.getButtonBgPressedColor();
                    // read appTheme.buttonBgColor
                    appThemeButtonBgColor = appTheme.getButtonBgColor();
                }
            }
            if ((dirtyFlags & 0x211L) != 0) {
                if (appTheme != null) {
                    // read appTheme.buttonBgImg
                    appThemeButtonBgImg = appTheme.getButtonBgImg();
                }
            }
            if ((dirtyFlags & 0x209L) != 0) {
                if (appTheme != null) {
                    // read appTheme.viewBgColor
                    appThemeViewBgColor = appTheme.getViewBgColor();
                }
            }
        }

        // The button takes three separate adapter calls; when the theme or invalidateAll bit is
        // set they run in order: image, text color, then background.
        if ((dirtyFlags & 0x211L) != 0) {
            BindingAdapters.setBackgroundImage(this.button, appThemeButtonBgImg);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            BindingAdapters.setTextColor(this.button, appThemeButTextColor);
        }
        if ((dirtyFlags & 0x2e1L) != 0) {
            BindingAdapters.setButtonBackground(this.button, appThemeButtonBgColor, buttonBgPressedColor, appThemeButRadius);
        }
        if ((dirtyFlags & 0x202L) != 0) {
            this.mboundView3.setSharedData(sharedData);
        }
        if ((dirtyFlags & 0x201L) != 0) {
            this.mboundView3.setAppTheme(appTheme);
        }
        // Only invalidateAll matches, so the title is read from resources on a full invalidation
        // and not on theme changes.
        if ((dirtyFlags & 0x200L) != 0) {
            // top bar title from a string resource
            this.mboundView3.setTitle(getRoot().getResources().getString(cn.obdavo.blecutter.R.string.title_creative_image));
        }
        if ((dirtyFlags & 0x209L) != 0) {
            BindingAdapters.setBackgroundColor(this.mboundView0, appThemeViewBgColor);
        }
        // The list depends only on its own bit and invalidateAll.
        if ((dirtyFlags & 0x204L) != 0) {
            BindingAdapters.setListData(this.recyclerView, styleList);
        }
        // Applies the bits that the top bar setters above have just set.
        executeBindingsOn(mboundView3);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): appTheme
        flag 1 (0x2L): sharedData
        flag 2 (0x4L): styleList
        flag 3 (0x8L): appTheme.viewBgColor
        flag 4 (0x10L): appTheme.buttonBgImg
        flag 5 (0x20L): appTheme.buttonBgColor
        flag 6 (0x40L): appTheme.buttonBgPressedColor
        flag 7 (0x80L): appTheme.butRadius
        flag 8 (0x100L): appTheme.butTextColor
        flag 9 (0x200L): invalidateAll
    flag mapping end*/
}
