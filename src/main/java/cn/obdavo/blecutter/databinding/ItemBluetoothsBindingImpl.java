/*
 * Shows a BluetoothDevice in a list row: its address and name go to two text views, and tvType is
 * visible only when the device type equals 2. setDevice sets dirty bit 0x1 and requests a rebind.
 * executeBindings copies and clears the bits under the lock, reads the device once, and writes all
 * three views together. With a null device the texts are set to null and tvType is made invisible.
 */
package cn.obdavo.blecutter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.obdavo.blecutter.R;

public class ItemBluetoothsBindingImpl extends ItemBluetoothsBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The view with id ll_bluetooth is the one exposed as btnConnect.
        sViewsWithIds.put(R.id.iv_icon, 4);
        sViewsWithIds.put(R.id.ll_bluetooth, 5);
    }
    // views
    @NonNull
    public final android.widget.TextView tvType;

    public ItemBluetoothsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: llContainer as root at 0; tvType, tvName and tvAddress at 1 to 3 from tags;
        // ivIcon at 4 and btnConnect at 5 by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ItemBluetoothsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local observable fields, since the bound device is a plain BluetoothDevice;
        // onFieldChange therefore returns false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Clears the binding tags of the four views found by tag; ivIcon and btnConnect were found
        // by id and keep their tags.
        this.tvAddress.setTag(null);
        this.tvName.setTag(null);
        this.llContainer.setTag(null);
        this.tvType = (android.widget.TextView) bindings[1];
        this.tvType.setTag(null);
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
        // Only variable id 5 is accepted. The value is cast to BluetoothDevice, so a value of
        // another type under that id throws ClassCastException.
        if (5 == variableId) {
            setDevice((android.bluetooth.BluetoothDevice) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDevice(@Nullable android.bluetooth.BluetoothDevice Device) {
        this.mDevice = Device;
        // The lock guards the flag word shared with executeBindings, which reads and resets it
        // during the rebind pass.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field currentDevice
        android.bluetooth.BluetoothDevice currentDevice = mDevice;
        int currentDeviceType = 0;
        java.lang.String currentDeviceAddress = null;
        java.lang.String currentDeviceName = null;
        boolean currentDeviceTypeEqualsTWO = false;
        int tvTypeVisibility = 0;

        // Mask 0x3 is the device bit plus invalidate-all, so the values are recomputed on the
        // first pass and after each setDevice.
        if ((dirtyFlags & 0x3L) != 0) {

            // The device getters are called only for a non-null device; otherwise the type stays
            // 0, which never equals 2.
            if (currentDevice != null) {
                // read currentDevice.address
                currentDeviceAddress = currentDevice.getAddress();
                // read currentDevice.type
                currentDeviceType = currentDevice.getType();
                // read currentDevice.name
                currentDeviceName = currentDevice.getName();
            }
            // read currentDevice.type == 2
            currentDeviceTypeEqualsTWO = (currentDeviceType) == (2);
            if((dirtyFlags & 0x3L) != 0) {
                if(currentDeviceTypeEqualsTWO) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

            // read currentDevice.type == 2 ? View.VISIBLE : View.INVISIBLE
            tvTypeVisibility = ((currentDeviceTypeEqualsTWO) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // Example: getType() returning 2 gives VISIBLE. A return of 1, or a null device (type 0),
        // gives INVISIBLE, which keeps the label's space in the row.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddress, currentDeviceAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, currentDeviceName);
            this.tvType.setVisibility(tvTypeVisibility);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): device
        flag 1 (0x2L): invalidate all
        flag 2 (0x4L): device.type != 2
        flag 3 (0x8L): device.type == 2
    flag mapping end*/
}
