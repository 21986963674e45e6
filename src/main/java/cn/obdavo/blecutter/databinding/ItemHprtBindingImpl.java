/*
 * Shows a CP4Printer's name and serial number in a row. The printer is not observed, so the row
 * changes only when setPrinter or invalidateAll sets a dirty bit. executeBindings then copies both
 * strings into their text views.
 */
package cn.obdavo.blecutter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.obdavo.blecutter.R;

public class ItemHprtBindingImpl extends ItemHprtBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // outer_layout is found by id at slot 3, after the three tagged views, so mapBindings is
        // given 4 slots.
        sViewsWithIds.put(R.id.outer_layout, 3);
    }

    public ItemHprtBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemHprtBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots: setPrinter never registers the printer, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            );
        this.snText.setTag(null);
        this.nameText.setTag(null);
        this.outerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit and 0x1 marks a new printer; both fall in the single
                // mask 0x3.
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
        // Only id 50 is accepted; other ids return false.
        if (50 == variableId) {
            setPrinter((com.evbelor.cp4lib.CP4Printer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPrinter(@Nullable com.evbelor.cp4lib.CP4Printer Printer) {
        this.printer = Printer;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Zeroing under the lock keeps a setPrinter call made mid-pass for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evbelor.cp4lib.CP4Printer printer = this.printer;
        java.lang.String printerName = null;
        java.lang.String printerSn = null;

        // Name and serial are read and set together; with a null printer both text views receive
        // null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (printer != null) {
                    // read printer.name
                    printerName = printer.getName();
                    // read printer.sn
                    printerSn = printer.getSn();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.snText, printerSn);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, printerName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
