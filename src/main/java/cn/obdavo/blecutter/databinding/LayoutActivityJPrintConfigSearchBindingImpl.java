/*
 * Keeps the config-search screen in step with a theme bean and a BLE device list through a set of
 * dirty bits. setTheme, setDevices and the theme's property callbacks each OR a bit into
 * mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits under the
 * object lock, reads only the theme getters whose masks intersect them, and pushes the results to
 * the views through BindingAdapters. The theme is observed as local field 0, but the device list
 * is only stored, so only a new setDevices call refreshes the list views.
 */
package cn.obdavo.blecutter.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.obdavo.blecutter.R;

import com.clj.fastble.data.BleDevice;

import binding.BindingAdapters;

/**
 * Binds the config-search layout to a theme and a device list. Theme properties style the confirm
 * button, the bar and the title. The list size decides whether ivStatus or rvDevices is shown.
 */
public class LayoutActivityJPrintConfigSearchBindingImpl extends LayoutActivityJPrintConfigSearchBinding  {

    /**
     * Null because the layout includes no other binding layouts; mapBindings receives it as is.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views have an id but no binding expression. They take slots 7–10 of the array
        // mapBindings fills, after slots 0–6, which carry expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.root_layout, 7);
        sViewsWithIds.put(R.id.search_tip, 8);
        sViewsWithIds.put(R.id.refresh_button, 9);
        sViewsWithIds.put(R.id.layout_devices, 10);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;
    /**
     * Bar container; executeBindings gives it the theme color and uses the bar image as its
     * background.
     */
    @NonNull
    public final LinearLayout mboundView1;
    /**
     * Receives the theme's title color in executeBindings.
     */
    @NonNull
    public final android.widget.TextView titleView;

    /**
     * Inflation entry point: mapBindings collects the tagged and id-carrying views into one array,
     * and that array goes to the second constructor.
     */
    public LayoutActivityJPrintConfigSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the slot count, indices 0–10, matching the highest index used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * Each index read here must be the slot the layout gave that view; a view of another type in
     * that slot makes the cast throw ClassCastException.
     */
    public LayoutActivityJPrintConfigSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; only slot 0, the theme, is registered
        // through updateRegistration.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[6]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (LinearLayout) bindings[10]
            );
        // Clearing these tags removes the markers mapBindings used to find the views, so the
        // markers do not stay on them after mapping.
        this.btnNetReset.setTag(null);
        this.ivBack.setTag(null);
        this.ivStatus.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.titleView = (android.widget.TextView) bindings[3];
        this.titleView.setTag(null);
        this.rvDevices.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Schedules the first full bind; until it runs, the views keep their layout defaults.
        invalidateAll();
    }

    /**
     * 0x800 is part of every mask in executeBindings, so one pass re-reads every theme property
     * and the device list. Assigning rather than OR-ing drops finer bits, which that full pass
     * already covers.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    /**
     * True from any setter or theme change until executeBindings zeroes the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes by variable id: 179 goes to setTheme and 110 goes to setDevices. Any other id returns
     * false, which tells the caller this layout has no such variable. An object of the wrong type
     * for a known id makes the cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (179 == variableId) {
            setTheme((cn.obdavo.blecutter.data.bean.AppThemeBean) variable);
        }
        else if (110 == variableId) {
            setDevices((java.util.List<com.clj.fastble.data.BleDevice>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * updateRegistration(0, ...) moves the property listener from the old theme to the new one, so
     * later changes to the bean reach onFieldChange with local id 0. Bit 0x1 is in every theme
     * mask, so a new theme refreshes all themed views. With a null theme, every theme string stays
     * null and the adapters receive null.
     */
    public void setTheme(@Nullable cn.obdavo.blecutter.data.bean.AppThemeBean Theme) {
        updateRegistration(0, Theme);
        this.mTheme = Theme;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(179);
        super.requestRebind();
    }
    /**
     * The list is stored without a listener, so adding to or removing from the same list instance
     * does not rebind; only a new call does. Bit 0x2 matches only the 0x802 mask, so this call
     * triggers no theme reads.
     */
    @Override
    public void setDevices(@Nullable java.util.List<BleDevice> Devices) {
        this.mDevices = Devices;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
    }

    /**
     * Dispatches by local field slot. Slot 0, the theme, is the only one, so any other slot
     * returns false and marks nothing dirty.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onThemeChanged((cn.obdavo.blecutter.data.bean.AppThemeBean) object, fieldId);
        }
        return false;
    }
    /**
     * Gives each changed theme property id its own dirty bit, so that only the views using it are
     * refreshed. Example: fieldId 183 sets 0x20, which only the 0x821 mask contains, so just the
     * title color is read and applied. fieldId 0 sets 0x1, the same bit a new theme sets, so every
     * themed view refreshes. Unknown ids set nothing and return false.
     */
    public final boolean onThemeChanged(cn.obdavo.blecutter.data.bean.AppThemeBean Theme, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 178) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 2) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 3) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 183) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 11) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 10) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 12) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 8) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 9) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * mDirtyFlags is copied and zeroed under the lock, so a change that lands during the bind sets
     * fresh bits and causes another pass instead of being lost. Every block below tests this
     * snapshot.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each apply step further down uses the same mask as the read that produced its value, so
        // these null and 0 defaults reach a view only when the theme itself is null.
        java.lang.String themeButTextColor = null;
        java.lang.String themeBarImgLeft = null;
        cn.obdavo.blecutter.data.bean.AppThemeBean theme = mTheme;
        java.lang.String themeButtonBgPressedColor = null;
        java.lang.String themeButtonBgColor = null;
        java.lang.String themeButRadius = null;
        java.lang.String themeButtonBgImg = null;
        java.lang.String themeBarImg = null;
        java.lang.String themeThemeColor = null;
        int devicesSizeI0I1Devicesviewemptyviewgone4 = 0;
        int devicesSizeI0I1DevicesviewemptyviewgoneDevicesrecyclerviewvisibleViewgone = 0;
        java.util.List<com.clj.fastble.data.BleDevice> devices = mDevices;
        java.lang.String themeTitleColor = null;

        // 0xffd is every bit up to 0x800 except the devices bit 0x2. A pass triggered only by
        // setDevices therefore skips all theme reads.
        if ((dirtyFlags & 0xffdL) != 0) {



                // Each getter is guarded by its own property bit, the new-theme bit 0x1 and the
                // full-refresh bit 0x800.
                if ((dirtyFlags & 0xc01L) != 0) {
                        if (theme != null) {
                            // read theme.butTextColor
                            themeButTextColor = theme.getButTextColor();
                        }
                }
                if ((dirtyFlags & 0x811L) != 0) {
                        if (theme != null) {
                            // read theme.barImgLeft
                            themeBarImgLeft = theme.getBarImgLeft();
                        }
                }
                if ((dirtyFlags & 0x841L) != 0) {
                        if (theme != null) {
                            // read theme.buttonBgImg
                            themeButtonBgImg = theme.getButtonBgImg();
                        }
                }
                if ((dirtyFlags & 0x821L) != 0) {
                        if (theme != null) {
                            // read theme.titleColor
                            themeTitleColor = theme.getTitleColor();
                        }
                }
                if ((dirtyFlags & 0x805L) != 0) {
                        if (theme != null) {
                            // read theme.themeColor
                            themeThemeColor = theme.getThemeColor();
                        }
                }
                // These three values feed a single applyButtonStyle call, so a change to any one
                // of bits 0x80, 0x100 or 0x200 re-reads all three.
                if ((dirtyFlags & 0xb81L) != 0) {
                        if (theme != null) {
                            // read theme.buttonBgPressedColor
                            themeButtonBgPressedColor = theme.getButtonBgPressedColor();
                            // read theme.buttonBgColor
                            themeButtonBgColor = theme.getButtonBgColor();
                            // read theme.butRadius
                            themeButRadius = theme.getButRadius();
                        }
                }
                if ((dirtyFlags & 0x809L) != 0) {
                        if (theme != null) {
                            // read theme.barImg
                            themeBarImg = theme.getBarImg();
                        }
                }
        }

                // A non-empty list makes ivStatus INVISIBLE and rvDevices VISIBLE; a null or
                // empty list does the reverse. INVISIBLE keeps each view's layout space.
                if ((dirtyFlags & 0x802L) != 0) {

                        // read devices
                        int devicesSize = 0;
                        if(devices != null) {
                            devicesSize = devices.size();
                        }
                        // read devices.size() > 0
                        boolean devicesSizeI0I1 = (devicesSize) > (0);


                        // read devices.size() > 0 ? View.INVISIBLE : View.VISIBLE
                        devicesSizeI0I1Devicesviewemptyviewgone4 = ((devicesSizeI0I1) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                        if((dirtyFlags & 0x802L) != 0) {
                            if(devicesSizeI0I1) {
                                    dirtyFlags |= 0x2000L;
                                    dirtyFlags |= 0x8000L;
                            }
                            else {
                                    dirtyFlags |= 0x1000L;
                                    dirtyFlags |= 0x4000L;
                            }
                        }
                        // read devices.size() > 0 ? View.VISIBLE : View.INVISIBLE
                        devicesSizeI0I1DevicesviewemptyviewgoneDevicesrecyclerviewvisibleViewgone = ((devicesSizeI0I1) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                }
        if ((dirtyFlags & 0x841L) != 0) {

            BindingAdapters.applyBackground(this.btnNetReset, themeButtonBgImg);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            BindingAdapters.applyTextColor(this.btnNetReset, themeButTextColor);
        }
        if ((dirtyFlags & 0xb81L) != 0) {

            BindingAdapters.applyButtonStyle(this.btnNetReset, themeButtonBgColor, themeButtonBgPressedColor, themeButRadius);
        }
        if ((dirtyFlags & 0x811L) != 0) {

            BindingAdapters.applyImageSource(this.ivBack, themeBarImgLeft);
        }
        // applyDevices receives the list on every devices pass, even when the list is null.
        if ((dirtyFlags & 0x802L) != 0) {

            this.ivStatus.setVisibility(devicesSizeI0I1Devicesviewemptyviewgone4);
            BindingAdapters.applyDevices(this.rvDevices, devices);
            this.rvDevices.setVisibility(devicesSizeI0I1DevicesviewemptyviewgoneDevicesrecyclerviewvisibleViewgone);
        }
        if ((dirtyFlags & 0x805L) != 0) {

            BindingAdapters.applyThemeColor(this.mboundView1, themeThemeColor);
        }
        if ((dirtyFlags & 0x809L) != 0) {

            BindingAdapters.applyBackground(this.mboundView1, themeBarImg);
        }
        if ((dirtyFlags & 0x821L) != 0) {

            BindingAdapters.applyTextColor(this.titleView, themeTitleColor);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
