package cn.obdavo.blecutter.databinding;

import android.view.View;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import cn.obdavo.blecutter.view.ProfileEditAddView;

/**
 * Base binding for the front/back text or logo screen: the edit view and the font and logo
 * buttons.
 */
public abstract class LayoutActivityProfileCustomCutBinding extends ViewDataBinding {
    @NonNull
    public final ProfileEditAddView profileEditView;
    @NonNull
    public final Button fontListButton;
    @NonNull
    public final View fontDivider;
    @NonNull
    public final Button fontLogoButton;

    public LayoutActivityProfileCustomCutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ProfileEditAddView profileEditView, Button fontListButton, View fontDivider, Button fontLogoButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.profileEditView = profileEditView;
        this.fontListButton = fontListButton;
        this.fontDivider = fontDivider;
        this.fontLogoButton = fontLogoButton;
    }
}
