package cn.obdavo.blecutter.databinding;

import androidx.annotation.NonNull;

/**
 * Base binding of layout_activity_feedback: the feedback text and its submit button.
 */
public abstract class LayoutActivityFeedbackBinding extends ViewIdBinding {

    @NonNull
    public final android.widget.Button btnSubmit;
    @NonNull
    public final android.widget.EditText etContent;

    public LayoutActivityFeedbackBinding(java.lang.Object _bindingComponent, android.view.View _root
        , android.widget.Button btnSubmit
        , android.widget.EditText etContent) {
        super(_bindingComponent, _root, 0, 0x0L);
        this.btnSubmit = btnSubmit;
        this.etContent = etContent;
    }
}
