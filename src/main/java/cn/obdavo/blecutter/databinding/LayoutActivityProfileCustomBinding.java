package cn.obdavo.blecutter.databinding;

import android.view.View;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import cn.obdavo.blecutter.view.ProfileEditView;

/**
 * Base binding for the contour editor: the edit view, the list of saved contours, the
 * enlarge and shrink buttons and the two adjust-mode buttons.
 */
public abstract class LayoutActivityProfileCustomBinding extends ViewDataBinding {
    @NonNull
    public final ProfileEditView profileEditView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final Button adjustUpButton;
    @NonNull
    public final Button adjustDownButton;
    @NonNull
    public final Button adjModeOneButton;
    @NonNull
    public final Button adjModeZeroButton;

    public LayoutActivityProfileCustomBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ProfileEditView profileEditView, RecyclerView recyclerView, Button adjustUpButton, Button adjustDownButton, Button adjModeOneButton, Button adjModeZeroButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.profileEditView = profileEditView;
        this.recyclerView = recyclerView;
        this.adjustUpButton = adjustUpButton;
        this.adjustDownButton = adjustDownButton;
        this.adjModeOneButton = adjModeOneButton;
        this.adjModeZeroButton = adjModeZeroButton;
    }
}
