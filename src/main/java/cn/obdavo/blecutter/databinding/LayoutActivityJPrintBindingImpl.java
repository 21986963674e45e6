/*
 * Binds an AppThemeBean, a SharedDataViewModel, and title and subtitle strings onto a print screen
 * layout that embeds a top bar binding. Setters and theme property callbacks only OR bits into
 * mDirtyFlags and ask for a rebind. executeBindings later snapshots and clears those bits, then
 * for each group of views reads the theme getters and calls BindingAdapters only when a bit in
 * that group's mask is set. Bit 0x1 stands for the whole theme object and bit 0x200000 for a full
 * refresh, so either one repaints every theme-driven view. The top bar receives the view model,
 * theme and texts, and its own pending bindings run at the end of each pass.
 */
package cn.obdavo.blecutter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import cn.obdavo.blecutter.R;
import cn.obdavo.blecutter.data.bean.AppThemeBean;
import cn.obdavo.blecutter.data.viewmodel.SharedDataViewModel;

import binding.BindingAdapters;

public class LayoutActivityJPrintBindingImpl extends LayoutActivityJPrintBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, includes layout_bar_top, whose binding lands in slot 12 of the 20-slot
        // array filled by mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(0, 
            new String[] {"layout_bar_top"},
            new int[] {12},
            new int[] {R.layout.layout_bar_top});
        // These views are reached only by id, not by binding expressions; each id gets a fixed
        // slot from 13 to 19, which the second constructor reads back by index.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.footerLayout, 13);
        sViewsWithIds.put(R.id.dividerView, 14);
        sViewsWithIds.put(R.id.customCutButtonLayout, 15);
        sViewsWithIds.put(R.id.action_button, 16);
        sViewsWithIds.put(R.id.iv_banner, 17);
        sViewsWithIds.put(R.id.tv_title_label, 18);
        sViewsWithIds.put(R.id.iv_preview, 19);
    }
    // views
    @NonNull
    public final LinearLayout mboundView1;
    @NonNull
    public final LinearLayout mboundView11;
    @NonNull
    public final TextView mboundView2;
    @NonNull
    public final TextView mboundView4;
    @NonNull
    public final TextView mboundView6;
    @NonNull
    public final AppCompatButton submitButton;

    /**
     * mapBindings walks the inflated tree once and fills 20 slots from view tags, the include
     * table and the id table, then hands the array to the constructor below.
     */
    public LayoutActivityJPrintBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    /**
     * The 2 passed here is the count of observed local fields. Slot 0 holds the theme registered
     * in setTheme, and slot 1 is what onFieldChange treats as the top bar binding. Every cast
     * index must agree with the tables in the static block; a wrong index gives a
     * ClassCastException or the wrong view.
     */
    public LayoutActivityJPrintBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (ImageButton) bindings[9]
            , (View) bindings[14]
            , (ImageButton) bindings[16]
            , (ImageView) bindings[19]
            , (ImageView) bindings[17]
            , (LayoutBarTopBinding) bindings[12]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[15]
            , (AppCompatButton) bindings[10]
            , (Button) bindings[7]
            , (RelativeLayout) bindings[1]
            , (TextView) bindings[18]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            );
        // Clears the tags mapBindings used to locate each expression-bound view, now that fields
        // hold direct references.
        this.backButton.setTag(null);
        // Makes this binding the container of the included top bar, so the top bar is bound as
        // part of this binding rather than on its own.
        setContainedBinding(this.topBar);
        // Slot 0 is the root layout, so the view background color applied to mboundView1 covers
        // the whole screen.
        this.mboundView1 = (LinearLayout) bindings[0];
        this.mboundView1.setTag(null);
        this.mboundView11 = (LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.submitButton = (AppCompatButton) bindings[8];
        this.submitButton.setTag(null);
        this.cancelButton.setTag(null);
        this.printButton.setTag(null);
        this.headerLayout.setTag(null);
        this.subtitleLabel.setTag(null);
        this.statusLabel.setTag(null);
        // Tags the root with this binding so it can be looked up from the view; invalidateAll then
        // queues the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces every pending bit, including the all-ones start value, with 0x200000. That bit is
     * in every mask in executeBindings, so the next pass rewrites all bound views and reloads the
     * title resource. The top bar is invalidated as well because its flags are kept apart from
     * these.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200000L;
        }
        topBar.invalidateAll();
        requestRebind();
    }

    /**
     * Pending work exists while any bit of this binding is set or the top bar still has unbound
     * changes; the child check is needed because its flags are not part of mDirtyFlags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (topBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Any id other than the four handled leaves state untouched and returns false; a value of the
     * wrong type fails its cast with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (141 == variableId) {
            setTitleText((String) variable);
        }
        else if (160 == variableId) {
            setViewModel((SharedDataViewModel) variable);
        }
        else if (179 == variableId) {
            setTheme((AppThemeBean) variable);
        }
        else if (142 == variableId) {
            setSubtitleText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the title, marks bit 0x4 and notifies property 141 for listeners on this binding;
     * executeBindings forwards it to topBar.setTitleText only when 0x4 or the full-refresh bit is
     * set.
     */
    @Override
    public void setTitleText(@Nullable String TitleText) {
        this.mTitleText = TitleText;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(141);
        super.requestRebind();
    }
    /**
     * Bit 0x8 drives only topBar.setViewModel, so a new view model touches nothing else in this
     * layout.
     */
    public void setViewModel(@Nullable SharedDataViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(160);
        super.requestRebind();
    }
    /**
     * Moves observation to this theme so its property changes arrive in onFieldChange as local
     * field 0. Bit 0x1 is inside every theme mask, so swapping the theme re-reads every
     * theme-derived value.
     */
    public void setTheme(@Nullable AppThemeBean Theme) {
        updateRegistration(0, Theme);
        this.mAppTheme = Theme;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(179);
        super.requestRebind();
    }
    /**
     * Applies visibility at once, with no dirty bit and no rebind. Only the exact string "1" shows
     * the top bar back button; any other value, null included, sets it to GONE. For example, "0"
     * or "true" both hide it.
     */
    @Override
    public void setShowBack(@Nullable String ShowBack) {
        this.mShowBack = ShowBack;
        this.topBar.backButton.setVisibility("1".equals(ShowBack) ? View.VISIBLE : View.GONE);
    }
    /**
     * Same rule as setShowBack, applied to the top bar right button.
     */
    public void setShowRight(@Nullable String ShowRight) {
        this.mShowRight = ShowRight;
        this.topBar.rightButton.setVisibility("1".equals(ShowRight) ? View.VISIBLE : View.GONE);
    }
    /**
     * Bit 0x10 feeds only topBar.setSubtitleText; nothing in this layout itself shows the
     * subtitle.
     */
    public void setSubtitleText(@Nullable String SubtitleText) {
        this.mSubtitleText = SubtitleText;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }

    /**
     * Forwards the owner so both this binding and the top bar observe lifecycle-aware data against
     * the same owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        topBar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when an observed object reports a change: local field 0 is the theme and 1 is the top
     * bar. Returning true asks the binding machinery for a rebind; false means the change is
     * ignored.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTheme((AppThemeBean) object, fieldId);
            case 1 :
                return onChangeTopBar((LayoutBarTopBinding) object, fieldId);
        }
        return false;
    }
    // maps each changed theme property id to its dirty flag bit
    public final boolean onChangeTheme(AppThemeBean Theme, int fieldId) {
        // Field id 0 is the whole-object change signal, so it sets 0x1 and refreshes every theme
        // value. Each other id sets one bit that appears in the mask of the views using that
        // value, and several ids can feed one group. For example, 10, 12 and 8 set 0x8000, 0x10000
        // and 0x20000, all inside 0x238001 for the shared button style. Unlisted ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 189) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 178) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 83) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 104) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 14) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 13) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 15) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 16) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 17) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 11) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 10) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 12) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 8) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == 9) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == 126) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == 127) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTopBar(LayoutBarTopBinding TopBar, int fieldId) {
        // Records only the top bar's whole-object change as bit 0x2; other top bar property ids
        // return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and zeroes the flags under the lock, so changes that arrive while views are being
        // written set fresh bits for the next pass instead of being lost. When the theme is null,
        // every theme value stays null and is still passed to its adapter.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String titleText = mTitleText;
        String filmCutNumberTextColor = null;
        SharedDataViewModel viewModel = mViewModel;
        String printPrvBgRadius = null;
        String printPrvBgColor = null;
        AppThemeBean theme = mAppTheme;
        String themeColor = null;
        String subtitleText = mSubtitleText;
        String labelTextColor = null;
        String buttonOneTextColor = null;
        String buttonTwoBgImg = null;
        String buttonTwoTextColor = null;
        String buttonTwoBgColor = null;
        String buttonOneBgImg = null;
        String buttonTwoBgPressedColor = null;
        String viewBgColor = null;
        String buttonOneBgColor = null;
        String buttonTwoRadius = null;
        String buttonOneRadius = null;
        String buttonOneBgPressedColor = null;

        // 0x3fffe1 covers every theme-related bit plus the full-refresh bit, so title, subtitle,
        // view model or top bar bits alone skip all theme reads. Example: theme field id 178 sets
        // 0x40, which passes here and at the 0x200041 test only. As a result, just themeColor is
        // read, and just the back button tint and header background are rewritten.
        if ((dirtyFlags & 0x3fffe1L) != 0) {
            if ((dirtyFlags & 0x200081L) != 0) {
                if (theme != null) {
                    // read theme::filmCutNumberTextColor
                    filmCutNumberTextColor = theme.getFilmCutNumberTextColor();
                }
            }
            if ((dirtyFlags & 0x200101L) != 0) {
                if (theme != null) {
                    // read theme::labelTextColor
                    labelTextColor = theme.getLabelTextColor();
                }
            }
            if ((dirtyFlags & 0x240001L) != 0) {
                if (theme != null) {
                    // read theme::butTextColor
                    buttonOneTextColor = theme.getButTextColor();
                }
            }
            if ((dirtyFlags & 0x201c01L) != 0) {
                if (theme != null) {
                    // read theme::buttonTwoRadius
                    buttonTwoRadius = theme.getButtonTwoRadius();
                    // read theme::buttonTwoBgPressedColor
                    buttonTwoBgPressedColor = theme.getButtonTwoBgPressedColor();
                    // read theme::buttonTwoBgColor
                    buttonTwoBgColor = theme.getButtonTwoBgColor();
                }
            }
            if ((dirtyFlags & 0x200041L) != 0) {
                if (theme != null) {
                    // read theme::themeColor
                    themeColor = theme.getThemeColor();
                }
            }
            if ((dirtyFlags & 0x200021L) != 0) {
                if (theme != null) {
                    // read theme::viewBgColor
                    viewBgColor = theme.getViewBgColor();
                }
            }
            // Field ids 126 and 127 set 0x80000 and 0x100000, and either one re-reads color and
            // radius together because setRoundBackground takes both.
            if ((dirtyFlags & 0x380001L) != 0) {
                if (theme != null) {
                    // read theme::printPrvBgRadius
                    printPrvBgRadius = theme.getPrintPrvBgRadius();
                    // read theme::printPrvBgColor
                    printPrvBgColor = theme.getPrintPrvBgColor();
                }
            }
            if ((dirtyFlags & 0x238001L) != 0) {
                if (theme != null) {
                    // read theme::butRadius
                    buttonOneRadius = theme.getButRadius();
                    // read theme::buttonBgPressedColor
                    buttonOneBgPressedColor = theme.getButtonBgPressedColor();
                    // read theme::buttonBgColor
                    buttonOneBgColor = theme.getButtonBgColor();
                }
            }
            if ((dirtyFlags & 0x200201L) != 0) {
                if (theme != null) {
                    // read theme::buttonTwoBgImg
                    buttonTwoBgImg = theme.getButtonTwoBgImg();
                }
            }
            if ((dirtyFlags & 0x204001L) != 0) {
                if (theme != null) {
                    // read theme::buttonBgImg
                    buttonOneBgImg = theme.getButtonBgImg();
                }
            }
            if ((dirtyFlags & 0x202001L) != 0) {
                if (theme != null) {
                    // read theme::buttonTwoTextColor
                    buttonTwoTextColor = theme.getButtonTwoTextColor();
                }
            }
        }

        if ((dirtyFlags & 0x200041L) != 0) {
            BindingAdapters.setImageTint(this.backButton, themeColor);
            BindingAdapters.setBackgroundColor(this.headerLayout, themeColor);
        }
        if ((dirtyFlags & 0x200008L) != 0) {
            this.topBar.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x200001L) != 0) {
            this.topBar.setTheme(theme);
        }
        // The title comes from a string resource, so it is set only on a full refresh; no setter
        // or theme change alters it.
        if ((dirtyFlags & 0x200000L) != 0) {
            this.topBar.setTitle(getRoot().getResources().getString(R.string.title_j_print));
        }
        if ((dirtyFlags & 0x200004L) != 0) {
            this.topBar.setTitleText(titleText);
        }
        if ((dirtyFlags & 0x200010L) != 0) {
            this.topBar.setSubtitleText(subtitleText);
        }
        if ((dirtyFlags & 0x200021L) != 0) {
            BindingAdapters.setBackgroundColor(this.mboundView1, viewBgColor);
        }
        if ((dirtyFlags & 0x380001L) != 0) {
            BindingAdapters.setRoundBackground(this.mboundView11, printPrvBgColor, printPrvBgRadius);
        }
        // One film cut number color drives four text views, so they always change together.
        if ((dirtyFlags & 0x200081L) != 0) {
            BindingAdapters.setTextColor(this.mboundView2, filmCutNumberTextColor);
            BindingAdapters.setTextColor(this.mboundView4, filmCutNumberTextColor);
            BindingAdapters.setTextColor(this.subtitleLabel, filmCutNumberTextColor);
            BindingAdapters.setTextColor(this.statusLabel, filmCutNumberTextColor);
        }
        if ((dirtyFlags & 0x200101L) != 0) {
            BindingAdapters.setTextColor(this.mboundView6, labelTextColor);
        }
        // Submit and cancel share one button style from the butTextColor, buttonBgImg,
        // buttonBgColor, buttonBgPressedColor and butRadius getters; the print button uses the
        // separate buttonTwo values below.
        if ((dirtyFlags & 0x204001L) != 0) {
            BindingAdapters.setBackgroundImage(this.submitButton, buttonOneBgImg);
            BindingAdapters.setBackgroundImage(this.cancelButton, buttonOneBgImg);
        }
        if ((dirtyFlags & 0x240001L) != 0) {
            BindingAdapters.setTextColor(this.submitButton, buttonOneTextColor);
            BindingAdapters.setTextColor(this.cancelButton, buttonOneTextColor);
        }
        if ((dirtyFlags & 0x238001L) != 0) {
            BindingAdapters.setPressedBackground(this.submitButton, buttonOneBgColor, buttonOneBgPressedColor, buttonOneRadius);
            BindingAdapters.setPressedBackground(this.cancelButton, buttonOneBgColor, buttonOneBgPressedColor, buttonOneRadius);
        }
        if ((dirtyFlags & 0x200201L) != 0) {
            BindingAdapters.setBackgroundImage(this.printButton, buttonTwoBgImg);
        }
        if ((dirtyFlags & 0x202001L) != 0) {
            BindingAdapters.setTextColor(this.printButton, buttonTwoTextColor);
        }
        if ((dirtyFlags & 0x201c01L) != 0) {
            BindingAdapters.setPressedBackground(this.printButton, buttonTwoBgColor, buttonTwoBgPressedColor, buttonTwoRadius);
        }
        // Runs the top bar's own pending bindings after its setters above, so it applies this
        // pass's values in the same pass.
        ViewDataBinding.executeBindingsOn(topBar);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
