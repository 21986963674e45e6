/*
 * Styles the image-edit screen from an AppThemeBean, restyling only the views whose theme
 * properties changed. Each bean property owns one bit of mDirtyFlags. setBean and onBeanChanged
 * set bits under the object's lock and request a rebind. executeBindings then takes and clears all
 * bits in one locked step, calls only the getters whose masks match and passes the strings to
 * BindingAdapters. Bit 0x1 means the whole bean and bit 0x20000 means a full refresh, and every
 * mask includes both, so either one re-applies every binding.
 */
package cn.obdavo.blecutter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.obdavo.blecutter.R;

import binding.BindingAdapters;

public class LayoutActivityImageEditBindingImpl extends LayoutActivityImageEditBinding  {

    /**
     * No layouts are included, so mapBindings gets null for the include table.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps resource ids of views that have an id but no bound expression to their slot in the
     * bindings array. Slots 17 to 30 are filled this way, while slots 0 to 16 are found through
     * the layout's binding tags.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_sizes, 17);
        sViewsWithIds.put(R.id.image_preview, 18);
        sViewsWithIds.put(R.id.view_top_margin, 19);
        sViewsWithIds.put(R.id.view_bottom_margin, 20);
        sViewsWithIds.put(R.id.main_image, 21);
        sViewsWithIds.put(R.id.user_sel_view, 22);
        sViewsWithIds.put(R.id.sticker_view, 23);
        sViewsWithIds.put(R.id.rl_top, 24);
        sViewsWithIds.put(R.id.iv_edit_right, 25);
        sViewsWithIds.put(R.id.iv_digital_print, 26);
        sViewsWithIds.put(R.id.iv_protect, 27);
        sViewsWithIds.put(R.id.tv_img_code_print, 28);
        sViewsWithIds.put(R.id.compatible_group, 29);
        sViewsWithIds.put(R.id.layout_frame, 30);
    }
    /**
     * Slot 0, the root layout; its background follows viewBgColor.
     */
    @NonNull
    public final android.widget.LinearLayout viewBgLayout;
    /**
     * Slot 5; its background follows editToolBgColor and is set only when bit 0x200, 0x1 or
     * 0x20000 is dirty.
     */
    @NonNull
    public final android.widget.LinearLayout editToolLayout;

    /**
     * Walks root once with mapBindings into a 31-slot array, since the highest slot used is 30,
     * and passes the array to the constructor below.
     */
    public LayoutActivityImageEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    /**
     * Hands the views to the parent in its fixed argument order and declares one observed local
     * field: the bean, registered under id 0 by setBean and routed back through onFieldChange.
     */
    public LayoutActivityImageEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (cn.obdavo.blecutter.imageeditlibrary.editimage.view.CustomViewPager) bindings[16]
            , (android.widget.ImageButton) bindings[27]
            , (android.widget.ImageButton) bindings[26]
            , (android.widget.CheckBox) bindings[8]
            , (android.widget.CheckBox) bindings[9]
            , (android.widget.CheckBox) bindings[10]
            , (android.widget.CheckBox) bindings[11]
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[30]
            , (cn.obdavo.blecutter.imageeditlibrary.editimage.view.imagezoom.ImageViewTouch) bindings[21]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[4]
            , (cn.obdavo.blecutter.imageeditlibrary.editimage.view.StickerView) bindings[23]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageButton) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (android.widget.ImageButton) bindings[12]
            , (android.widget.ImageButton) bindings[14]
            , (android.widget.ImageButton) bindings[15]
            , (cn.obdavo.blecutter.imageeditlibrary.editimage.view.UserSelView) bindings[22]
            );
        // Clears the binding tag on every view that mapBindings found by tag; across this block
        // each of slots 0 to 16 is cleared once.
        this.viewPager.setTag(null);
        this.checkBoxMain.setTag(null);
        this.checkBoxEdit.setTag(null);
        this.checkBoxFilter.setTag(null);
        this.checkBoxGrid.setTag(null);
        this.checkBoxHighlight.setTag(null);
        this.checkBoxShadow.setTag(null);
        this.ivBack.setTag(null);
        // The parent call takes no argument for slots 0 and 5, so these two are read from the
        // array here, after super has returned.
        this.viewBgLayout = (android.widget.LinearLayout) bindings[0];
        this.viewBgLayout.setTag(null);
        this.editToolLayout = (android.widget.LinearLayout) bindings[5];
        this.editToolLayout.setTag(null);
        this.typeSpinner.setTag(null);
        this.tvTitle.setTag(null);
        this.rightPanelLayout.setTag(null);
        this.devicePrintTv.setTag(null);
        this.redoButton.setTag(null);
        this.qrcodePrintTv.setTag(null);
        this.shareButton.setTag(null);
        // Marks root as belonging to this binding. invalidateAll then schedules the first full
        // pass, which runs even before any bean is set, passing null strings to every adapter.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20000L;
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
        if (160 == variableId) {
            setViewModel((cn.obdavo.blecutter.data.viewmodel.SharedDataViewModel) variable);
        }
        else if (179 == variableId) {
            setBean((cn.obdavo.blecutter.data.bean.AppThemeBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable cn.obdavo.blecutter.data.viewmodel.SharedDataViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }
    public void setBean(@Nullable cn.obdavo.blecutter.data.bean.AppThemeBean Bean) {
        // updateRegistration moves the property listener from the previous bean to this one under
        // local id 0, so later property changes arrive in onFieldChange; with null it only drops
        // the old listener.
        updateRegistration(0, Bean);
        this.mBean = Bean;
        synchronized(this) {
            // Bit 0x1 is in every mask, so a new bean refreshes every themed view on the next
            // pass.
            mDirtyFlags |= 0x1L;
        }
        // 179 is the same id setVariable routes here, so observers of this binding learn that the
        // bean was replaced.
        notifyPropertyChanged(179);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onBeanChanged((cn.obdavo.blecutter.data.bean.AppThemeBean) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a property id from the bean into its dirty bit and returns true, which makes the
     * caller request a rebind. For example, a titleColor change arrives as id 183 and sets 0x40.
     * In the apply step 0x40 matches only the 0x20041 mask, so only tvTitle is recoloured.
     */
    public final boolean onBeanChanged(cn.obdavo.blecutter.data.bean.AppThemeBean Bean, int fieldId) {
        // whole bean
        if (fieldId == 0) {
            // Property id 0 means any property may have changed, so it maps to the whole-bean bit.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // viewBgColor
        else if (fieldId == 189) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // themeColor
        else if (fieldId == 178) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // barImg
        else if (fieldId == 2) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // barImgLeft
        else if (fieldId == 3) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // titleColor
        else if (fieldId == 183) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // editSpinnerDropImg
        else if (fieldId == 71) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // editSpinnerFrameColor
        else if (fieldId == 72) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // editToolBgColor
        else if (fieldId == 79) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        // checkBoxCheckedColor
        else if (fieldId == 18) {
            // The three check box colour ids set separate bits, but executeBindings reads all
            // three together whenever any of 0x400, 0x800 or 0x1000 is set.
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        // checkBoxDisabledColor
        else if (fieldId == 19) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        // checkBoxUnCheckedColor
        else if (fieldId == 21) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        // imageButtonBgColor
        else if (fieldId == 92) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        // imageButtonRadius
        else if (fieldId == 94) {
            // The radius shares its read and apply block with imageButtonBgColor under mask
            // 0x26001, so a change to either one re-applies both to all four buttons.
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        // editRotateImg
        else if (fieldId == 70) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        // editToolImg
        else if (fieldId == 80) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        // Ids not listed above are properties this layout does not display; they set no bit and
        // return false.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step means a change made while the views are
        // being updated sets a fresh bit. That change is then applied on the next pass rather than
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The bean is read once into a local, so the whole pass uses one bean. Every string starts
        // null and stays null when the bean is null or its bit is clear, and those nulls are still
        // passed to the adapters whose masks match.
        cn.obdavo.blecutter.data.bean.AppThemeBean bean = mBean;
        java.lang.String androidStringBeanTitleColorViewTitleLabelAndroidColorAttrTextOfViewTitleLabelViewTitleLabelGetContextGetResourcesGetColorBeanTitleColor = null;
        java.lang.String androidStringBeanEditSpinnerFrameColor = null;
        java.lang.String androidStringBeanEditSpinnerDropImg = null;
        java.lang.String androidStringBeanViewBgColorViewViewBgLayoutAndroidColorViewViewBgLayoutGetBackgroundBeanViewBgColor = null;
        java.lang.String androidStringBeanEditToolBgColorViewEditToolLayoutAndroidColorAttrBackgroundOfViewEditToolLayoutViewEditToolLayoutGetContextGetResourcesGetColorBeanEditToolBgColor = null;
        java.lang.String androidStringBeanBarImgLeft = null;
        java.lang.String androidStringBeanEditRotateImg = null;
        java.lang.String androidStringBeanCheckBoxCheckedColor = null;
        java.lang.String androidStringBeanImageButtonRadius = null;
        java.lang.String androidStringBeanImageButtonBgColor = null;
        java.lang.String androidStringBeanThemeColor = null;
        java.lang.String androidStringBeanEditToolImg = null;
        java.lang.String androidStringBeanBarImg = null;
        java.lang.String androidStringBeanCheckBoxUnCheckedColor = null;
        java.lang.String androidStringBeanCheckBoxDisabledColor = null;

        // Re-reads the background colour only for bit 0x4, the whole-bean bit or the full-refresh
        // bit.
        if ((dirtyFlags & 0x20005L) != 0) {
                if (bean != null) {
                    // read bean.viewBgColor
                    androidStringBeanViewBgColorViewViewBgLayoutAndroidColorViewViewBgLayoutGetBackgroundBeanViewBgColor = bean.getViewBgColor();
                }
        }
        // 0x3fffd covers every bit from 0x1 to 0x20000 except 0x2. Inside this block each getter
        // runs only when its own narrower mask matches.
        if ((dirtyFlags & 0x3fffdL) != 0) {
                if (bean != null) {
                    // read bean.titleColor
                    if ((dirtyFlags & 0x20041L) != 0) {
                        androidStringBeanTitleColorViewTitleLabelAndroidColorAttrTextOfViewTitleLabelViewTitleLabelGetContextGetResourcesGetColorBeanTitleColor = bean.getTitleColor();
                    }
                    // read bean.editSpinnerFrameColor
                    if ((dirtyFlags & 0x20101L) != 0) {
                        androidStringBeanEditSpinnerFrameColor = bean.getEditSpinnerFrameColor();
                    }
                    // read bean.editSpinnerDropImg
                    if ((dirtyFlags & 0x20081L) != 0) {
                        androidStringBeanEditSpinnerDropImg = bean.getEditSpinnerDropImg();
                    }
                    // read the check box colors
                    if ((dirtyFlags & 0x21c01L) != 0) {
                        androidStringBeanCheckBoxUnCheckedColor = bean.getCheckBoxUnCheckedColor();
                        androidStringBeanCheckBoxDisabledColor = bean.getCheckBoxDisabledColor();
                        androidStringBeanCheckBoxCheckedColor = bean.getCheckBoxCheckedColor();
                    }
                    // read bean.barImgLeft
                    if ((dirtyFlags & 0x20021L) != 0) {
                        androidStringBeanBarImgLeft = bean.getBarImgLeft();
                    }
                    // read bean.editToolBgColor
                    if ((dirtyFlags & 0x20201L) != 0) {
                        androidStringBeanEditToolBgColorViewEditToolLayoutAndroidColorAttrBackgroundOfViewEditToolLayoutViewEditToolLayoutGetContextGetResourcesGetColorBeanEditToolBgColor = bean.getEditToolBgColor();
                    }
                    // read bean.editRotateImg
                    if ((dirtyFlags & 0x28001L) != 0) {
                        androidStringBeanEditRotateImg = bean.getEditRotateImg();
                    }
                    // read bean.themeColor
                    if ((dirtyFlags & 0x20009L) != 0) {
                        androidStringBeanThemeColor = bean.getThemeColor();
                    }
                    // read bean.editToolImg
                    if ((dirtyFlags & 0x30001L) != 0) {
                        androidStringBeanEditToolImg = bean.getEditToolImg();
                    }
                    // read bean.barImg
                    if ((dirtyFlags & 0x20011L) != 0) {
                        androidStringBeanBarImg = bean.getBarImg();
                    }
                    // read bean.imageButtonBgColor and bean.imageButtonRadius
                    if ((dirtyFlags & 0x26001L) != 0) {
                        androidStringBeanImageButtonBgColor = bean.getImageButtonBgColor();
                        androidStringBeanImageButtonRadius = bean.getImageButtonRadius();
                    }
                }
        }

        // Each apply block uses the mask of the read that fed it, so a view is touched only when
        // its input was re-read. For example, with only 0x20 (barImgLeft) set, 0x20021 matches and
        // ivBack gets the new image while every other block is skipped.
        if ((dirtyFlags & 0x20021L) != 0) {
            BindingAdapters.setImage(this.ivBack, androidStringBeanBarImgLeft);
        }
        // Text colour uses only the unchecked colour under mask 0x21001. A change to the checked
        // or disabled colour therefore re-tints the boxes below without setting their text colour
        // again.
        if ((dirtyFlags & 0x21001L) != 0) {
            BindingAdapters.setTextColor(this.checkBoxMain, androidStringBeanCheckBoxUnCheckedColor);
            BindingAdapters.setTextColor(this.checkBoxEdit, androidStringBeanCheckBoxUnCheckedColor);
            BindingAdapters.setTextColor(this.checkBoxFilter, androidStringBeanCheckBoxUnCheckedColor);
            BindingAdapters.setTextColor(this.checkBoxGrid, androidStringBeanCheckBoxUnCheckedColor);
            BindingAdapters.setTextColor(this.checkBoxHighlight, androidStringBeanCheckBoxUnCheckedColor);
            BindingAdapters.setTextColor(this.checkBoxShadow, androidStringBeanCheckBoxUnCheckedColor);
        }
        if ((dirtyFlags & 0x20041L) != 0) {
            BindingAdapters.setTextColor(this.tvTitle, androidStringBeanTitleColorViewTitleLabelAndroidColorAttrTextOfViewTitleLabelViewTitleLabelGetContextGetResourcesGetColorBeanTitleColor);
        }
        // The same three colours go to all six check boxes, in checked, unchecked, disabled order.
        if ((dirtyFlags & 0x21c01L) != 0) {
            BindingAdapters.setCheckBoxTint(this.checkBoxMain, androidStringBeanCheckBoxCheckedColor, androidStringBeanCheckBoxUnCheckedColor, androidStringBeanCheckBoxDisabledColor);
            BindingAdapters.setCheckBoxTint(this.checkBoxEdit, androidStringBeanCheckBoxCheckedColor, androidStringBeanCheckBoxUnCheckedColor, androidStringBeanCheckBoxDisabledColor);
            BindingAdapters.setCheckBoxTint(this.checkBoxFilter, androidStringBeanCheckBoxCheckedColor, androidStringBeanCheckBoxUnCheckedColor, androidStringBeanCheckBoxDisabledColor);
            BindingAdapters.setCheckBoxTint(this.checkBoxGrid, androidStringBeanCheckBoxCheckedColor, androidStringBeanCheckBoxUnCheckedColor, androidStringBeanCheckBoxDisabledColor);
            BindingAdapters.setCheckBoxTint(this.checkBoxHighlight, androidStringBeanCheckBoxCheckedColor, androidStringBeanCheckBoxUnCheckedColor, androidStringBeanCheckBoxDisabledColor);
            BindingAdapters.setCheckBoxTint(this.checkBoxShadow, androidStringBeanCheckBoxCheckedColor, androidStringBeanCheckBoxUnCheckedColor, androidStringBeanCheckBoxDisabledColor);
        }
        if ((dirtyFlags & 0x20005L) != 0) {
            BindingAdapters.setBackgroundColor(this.viewBgLayout, androidStringBeanViewBgColorViewViewBgLayoutAndroidColorViewViewBgLayoutGetBackgroundBeanViewBgColor);
        }
        if ((dirtyFlags & 0x20201L) != 0) {
            BindingAdapters.setBackgroundColor(this.editToolLayout, androidStringBeanEditToolBgColorViewEditToolLayoutAndroidColorAttrBackgroundOfViewEditToolLayoutViewEditToolLayoutGetContextGetResourcesGetColorBeanEditToolBgColor);
        }
        if ((dirtyFlags & 0x20081L) != 0) {
            BindingAdapters.setSpinnerDropImage(this.typeSpinner, androidStringBeanEditSpinnerDropImg);
        }
        if ((dirtyFlags & 0x20101L) != 0) {
            BindingAdapters.setSpinnerFrameColor(this.typeSpinner, androidStringBeanEditSpinnerFrameColor);
        }
        // themeColor is applied to two views in two blocks with the same mask.
        if ((dirtyFlags & 0x20009L) != 0) {
            BindingAdapters.setBackgroundColor(this.viewPager, androidStringBeanThemeColor);
        }
        if ((dirtyFlags & 0x20009L) != 0) {
            BindingAdapters.setBackgroundColor(this.rightPanelLayout, androidStringBeanThemeColor);
        }
        // rightPanelLayout takes both a background colour and a background image. When both are
        // dirty in one pass, as on a full refresh, the colour is set first and the image after it.
        if ((dirtyFlags & 0x20011L) != 0) {
            BindingAdapters.setBackgroundImage(this.rightPanelLayout, androidStringBeanBarImg);
        }
        if ((dirtyFlags & 0x26001L) != 0) {
            // All four buttons get the same colour, passed as both the second and third arguments,
            // and the same radius.
            BindingAdapters.setButtonBackground(this.devicePrintTv, androidStringBeanImageButtonBgColor, androidStringBeanImageButtonBgColor, androidStringBeanImageButtonRadius);
            BindingAdapters.setButtonBackground(this.redoButton, androidStringBeanImageButtonBgColor, androidStringBeanImageButtonBgColor, androidStringBeanImageButtonRadius);
            BindingAdapters.setButtonBackground(this.qrcodePrintTv, androidStringBeanImageButtonBgColor, androidStringBeanImageButtonBgColor, androidStringBeanImageButtonRadius);
            BindingAdapters.setButtonBackground(this.shareButton, androidStringBeanImageButtonBgColor, androidStringBeanImageButtonBgColor, androidStringBeanImageButtonRadius);
        }
        // devicePrintTv and shareButton share editToolImg, while redoButton and qrcodePrintTv
        // share editRotateImg in the block below.
        if ((dirtyFlags & 0x30001L) != 0) {
            BindingAdapters.setImage(this.devicePrintTv, androidStringBeanEditToolImg);
            BindingAdapters.setImage(this.shareButton, androidStringBeanEditToolImg);
        }
        if ((dirtyFlags & 0x28001L) != 0) {
            BindingAdapters.setImage(this.redoButton, androidStringBeanEditRotateImg);
            BindingAdapters.setImage(this.qrcodePrintTv, androidStringBeanEditRotateImg);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
