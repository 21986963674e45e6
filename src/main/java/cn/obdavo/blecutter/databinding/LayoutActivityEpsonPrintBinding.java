package cn.obdavo.blecutter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Epson print screen: preview, printer pick and state, copies, start/stop, settings, and the
 * heat-transfer account header. mTitleBar is the included top bar.
 */
public abstract class LayoutActivityEpsonPrintBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout mHeatInfo;
    @NonNull
    public final android.widget.TextView mAccountName;
    @NonNull
    public final android.widget.TextView mRemainCount;
    @NonNull
    public final android.widget.ImageView mPreview;
    @NonNull
    public final android.widget.TextView mImageSplit;
    @NonNull
    public final android.widget.ImageView mPrinterState;
    @NonNull
    public final android.widget.Button mSearch;
    @NonNull
    public final android.widget.EditText mCopies;
    @NonNull
    public final android.widget.Button mSetting;
    @NonNull
    public final android.widget.Button mStop;
    @NonNull
    public final android.widget.Button mStart;
    @NonNull
    public final LayoutBarTopBinding mTitleBar;
    @Bindable
    public String mShowHeatInfo;
    @Bindable
    public String mShowRecharge;

    public LayoutActivityEpsonPrintBinding(Object _bindingComponent
        , View _root
        , int _localFieldCount
        , android.widget.LinearLayout mHeatInfo
        , android.widget.TextView mAccountName
        , android.widget.TextView mRemainCount
        , android.widget.ImageView mPreview
        , android.widget.TextView mImageSplit
        , android.widget.ImageView mPrinterState
        , android.widget.Button mSearch
        , android.widget.EditText mCopies
        , android.widget.Button mSetting
        , android.widget.Button mStop
        , android.widget.Button mStart
        , LayoutBarTopBinding mTitleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mHeatInfo = mHeatInfo;
        this.mAccountName = mAccountName;
        this.mRemainCount = mRemainCount;
        this.mPreview = mPreview;
        this.mImageSplit = mImageSplit;
        this.mPrinterState = mPrinterState;
        this.mSearch = mSearch;
        this.mCopies = mCopies;
        this.mSetting = mSetting;
        this.mStop = mStop;
        this.mStart = mStart;
        this.mTitleBar = mTitleBar;
    }

    public abstract void setShowHeatInfo(@Nullable String value);
    public abstract void setShowRecharge(@Nullable String value);
}
