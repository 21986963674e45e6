/*
 * Declares the views of the data download and unzip screen, which are two buttons, a root
 * constraint layout, a progress bar and two text views, plus the bindable app theme that styles
 * them. The subclass resolves the views from its mapped array and writes mTheme in its setter.
 */
package cn.obdavo.blecutter.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.obdavo.blecutter.data.bean.AppThemeBean;

public abstract class LayoutActivityDataDownloadUnzipBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnFirst;

  @NonNull
  public final AppCompatButton btnSecond;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textFirst;

  @NonNull
  public final TextView textSecond;

  @Bindable
  public AppThemeBean mTheme;

  public LayoutActivityDataDownloadUnzipBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnFirst, AppCompatButton btnSecond,
      ConstraintLayout rootLayout, ProgressBar progressBar, TextView textFirst,
      TextView textSecond) {
    // The views are stored as final fields; the layout's third text view is not declared here and
    // is held by the subclass instead.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFirst = btnFirst;
    this.btnSecond = btnSecond;
    this.rootLayout = rootLayout;
    this.progressBar = progressBar;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
  }
}
