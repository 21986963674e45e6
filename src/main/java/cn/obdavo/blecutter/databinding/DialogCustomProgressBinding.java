/*
 * Holds references to the progress bar and message text of a progress dialog; it declares no
 * bindable variables, so the implementing class only locates these views.
 */
package cn.obdavo.blecutter.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogCustomProgressBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView messageText;

  public DialogCustomProgressBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar progressBar, TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.messageText = messageText;
  }
}
