/*
 * Binds the save-image screen to a shared view model, an observable theme bean and a list of image
 * beans. Each setter stores its value, sets a bit in mDirtyFlags and requests a rebind. Property
 * changes on the theme arrive through onFieldChange and onChangeTheme, which set narrower bits.
 * executeBindings takes and clears the bits under the lock, then pushes only the affected theme
 * strings and the list into the views through BindingAdapters. A click on confirmCloseButton comes
 * back through _internalCallbackOnClick and reaches the view model's onCloseClick.
 */
package cn.obdavo.blecutter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.obdavo.blecutter.R;
import cn.obdavo.blecutter.data.bean.AppThemeBean;
import cn.obdavo.blecutter.data.viewmodel.SharedDataViewModel;
import cn.obdavo.blecutter.imageeditlibrary.editimage.model.CreateImageBean;

import binding.BindingAdapters;

import java.util.List;

import listener.ViewClickListener;

/**
 * Implements ViewClickListener.ClickHandler so that mCallback1 can call back into this binding
 * when the close button is clicked.
 */
public class LayoutActivitySaveImageBindingImpl extends LayoutActivitySaveImageBinding implements ViewClickListener.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps the ids of views that carry no bound expression to slots 7 to 12 of the bindings
        // array; mapBindings fills slots 0 to 6 from tagged views, and the constructor then clears
        // those tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.barTopLayout, 7);
        sViewsWithIds.put(R.id.closeButton, 8);
        sViewsWithIds.put(R.id.checkBoxLayout, 9);
        sViewsWithIds.put(R.id.selectRadioButton, 10);
        sViewsWithIds.put(R.id.recyclerViewBar, 11);
        sViewsWithIds.put(R.id.recyclerView, 12);
    }
    // views
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final ConstraintLayout barLayout;
    /**
     * Built once in the constructor with this binding as handler and source id 1. It is attached
     * to confirmCloseButton only on a full bind, because only invalidateAll sets bit 0x2000.
     */
    @Nullable
    public final View.OnClickListener mCallback1;

    /**
     * Starts with every bit set, so hasPendingBindings is true even before the constructor's
     * invalidateAll replaces the value with 0x2000.
     */
    public long mDirtyFlags = -1L;

    public LayoutActivitySaveImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array is sized 13 to hold slots 0 through 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public LayoutActivitySaveImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots this binding watches; slot 0 holds the theme,
        // which setTheme registers.
        super(bindingComponent, root, 1
            , (Button) bindings[12]
            , (Button) bindings[6]
            , (FrameLayout) bindings[9]
            , (ImageButton) bindings[7]
            , (ImageButton) bindings[8]
            , (ImageButton) bindings[2]
            , (ImageButton) bindings[11]
            , (ImageView) bindings[10]
            , (RecyclerView) bindings[4]
            , (RecyclerView) bindings[5]
            , (TextView) bindings[3]
            );
        // Clears the binding tags that mapBindings used to find these views, so afterwards they
        // carry no tag.
        this.btnRegenerate.setTag(null);
        this.confirmCloseButton.setTag(null);
        this.linearLayout = (LinearLayout) bindings[0];
        this.linearLayout.setTag(null);
        this.barLayout = (ConstraintLayout) bindings[1];
        this.barLayout.setTag(null);
        this.rvSelect.setTag(null);
        this.rvPreview.setTag(null);
        this.titleTextView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ViewClickListener(this, 1);
        // Requests the first full bind so every view gets its initial values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing into them. Bit 0x2000 appears in every mask
                // tested in executeBindings, so this single bit makes the next pass refresh all
                // views and attach the click listener.
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a setter or theme change that executeBindings has not yet applied.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a variable id to its typed setter. An unmatched id returns false so the caller
        // can tell it was not handled; a value of the wrong type fails with ClassCastException at
        // the cast.
        boolean variableSet = true;
        if (160 == variableId) {
            setViewModel((SharedDataViewModel) variable);
        }
        else if (179 == variableId) {
            setTheme((AppThemeBean) variable);
        }
        else if (110 == variableId) {
            setImageList((List<CreateImageBean>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setImageList(@Nullable List<CreateImageBean> ImageList) {
        this.mImageList = ImageList;
        synchronized(this) {
            // Bit 0x4 is tested only by mask 0x2004, so a new list updates rvSelect and rvPreview
            // together and touches no other view.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
    }
    public void setViewModel(@Nullable SharedDataViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // No mask in executeBindings tests bit 0x2. The view model is read at click time in
            // _internalCallbackOnClick, so replacing it needs no view update.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(160);
        super.requestRebind();
    }
    public void setTheme(@Nullable AppThemeBean Theme) {
        // Registers the new theme in observable slot 0 before storing it, so later property
        // changes on that object come back through onFieldChange with local id 0.
        updateRegistration(0, Theme);
        this.mTheme = Theme;
        synchronized(this) {
            // Bit 0x1 is part of every theme mask, so a new theme makes every theme value be read
            // again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(179);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the theme slot; any other slot returns false, meaning no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeTheme((AppThemeBean) object, fieldId);
        }
        return false;
    }
    // marks the dirty bit that belongs to the changed theme property
    public final boolean onChangeTheme(AppThemeBean TheTheme, int fieldId) {
        // Field id 0 sets the same bit as setTheme, so every theme-backed view refreshes; each
        // other id sets one bit. For example, id 12 sets 0x400, which mask 0x2e01 matches, so
        // btnRegenerate rereads radius, pressed colour and background colour while the other views
        // stay untouched.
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
        else if (fieldId == 178) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 2) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 3) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 183) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 11) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 10) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 12) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 8) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 9) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes the bits and zeroes them inside the lock, so a change that arrives while
            // binding sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String theTheViewBgColor = null;
        String theTheButtonBgImg = null;
        String theTheButtonBgPressedColor = null;
        String theTheTitleColor = null;
        String theTheThemeColor = null;
        AppThemeBean theTheme = mTheme;
        String theTheButRadius = null;
        List<CreateImageBean> imageList = mImageList;
        String theTheButtonBgColor = null;
        String theTheBarImgLeft = null;
        String theTheBarImg = null;
        String theTheButTextColor = null;

        // only the theme values whose dirty bits are set are read
        if ((dirtyFlags & 0x3ff9L) != 0) {
            // With a null theme every getter is skipped and the locals stay null, yet the adapters
            // below still run for any set bit and receive null.
            if ((dirtyFlags & 0x3001L) != 0 && theTheme != null) {
                theTheButTextColor = theTheme.getButTextColor();
            }
            if ((dirtyFlags & 0x2041L) != 0 && theTheme != null) {
                theTheBarImgLeft = theTheme.getBarImgLeft();
            }
            if ((dirtyFlags & 0x2101L) != 0 && theTheme != null) {
                theTheButtonBgImg = theTheme.getButtonBgImg();
            }
            if ((dirtyFlags & 0x2081L) != 0 && theTheme != null) {
                theTheTitleColor = theTheme.getTitleColor();
            }
            if ((dirtyFlags & 0x2011L) != 0 && theTheme != null) {
                theTheThemeColor = theTheme.getThemeColor();
            }
            if ((dirtyFlags & 0x2e01L) != 0 && theTheme != null) {
                theTheButRadius = theTheme.getButRadius();
                theTheButtonBgPressedColor = theTheme.getButtonBgPressedColor();
                theTheButtonBgColor = theTheme.getButtonBgColor();
            }
            if ((dirtyFlags & 0x2009L) != 0 && theTheme != null) {
                theTheViewBgColor = theTheme.getViewBgColor();
            }
            if ((dirtyFlags & 0x2021L) != 0 && theTheme != null) {
                theTheBarImg = theTheme.getBarImg();
            }
        }
        // Each adapter call uses the same mask as the read that feeds it, so a view is touched
        // only when one of its inputs changed or on a full bind.
        if ((dirtyFlags & 0x2101L) != 0) {
            BindingAdapters.setBackgroundImage(this.btnRegenerate, theTheButtonBgImg);
        }
        if ((dirtyFlags & 0x3001L) != 0) {
            BindingAdapters.setTextColor(this.btnRegenerate, theTheButTextColor);
        }
        if ((dirtyFlags & 0x2e01L) != 0) {
            BindingAdapters.setButtonBackground(this.btnRegenerate, theTheButtonBgColor, theTheButtonBgPressedColor, theTheButRadius);
        }
        if ((dirtyFlags & 0x2000L) != 0) {
            this.confirmCloseButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x2041L) != 0) {
            BindingAdapters.setImage(this.confirmCloseButton, theTheBarImgLeft);
        }
        if ((dirtyFlags & 0x2009L) != 0) {
            BindingAdapters.setBackgroundColor(this.linearLayout, theTheViewBgColor);
        }
        if ((dirtyFlags & 0x2011L) != 0) {
            BindingAdapters.setBackgroundColor(this.barLayout, theTheThemeColor);
        }
        if ((dirtyFlags & 0x2021L) != 0) {
            BindingAdapters.setBackgroundImage(this.barLayout, theTheBarImg);
        }
        if ((dirtyFlags & 0x2004L) != 0) {
            // Both recycler views receive the same list object.
            BindingAdapters.setItems(this.rvSelect, imageList);
            BindingAdapters.setItems(this.rvPreview, imageList);
        }
        if ((dirtyFlags & 0x2081L) != 0) {
            BindingAdapters.setTextColor(this.titleTextView, theTheTitleColor);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Reads the view model at click time. sourceId is not consulted, and a click before any
        // view model is set does nothing.
        SharedDataViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onCloseClick();
        }
    }
}
