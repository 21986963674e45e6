/*
 * Declares the view fields for a search dialog with two buttons and a list of network services.
 * Its two bindable variables are the NsdServiceInfo results from Android network service discovery
 * and the theme. A subclass implements both setters and binds them to the views.
 */
package cn.obdavo.blecutter.databinding;

import android.net.nsd.NsdServiceInfo;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.obdavo.blecutter.data.bean.AppThemeBean;

import java.util.List;

public abstract class DialogJSearchBinding extends ViewDataBinding {
  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final RecyclerView serviceList;

  /**
   * Holds the services passed to setServices; each NsdServiceInfo describes one discovered network
   * service.
   */
  @Bindable
  public List<NsdServiceInfo> mServices;

  @Bindable
  public AppThemeBean mAppTheme;

  public DialogJSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button primaryButton, Button secondaryButton, RecyclerView serviceList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.serviceList = serviceList;
  }

  public abstract void setServices(@Nullable List<NsdServiceInfo> services);

  /**
   * The theme is set the same way as the service list; implementations store it and request a
   * rebind so the buttons pick it up.
   */
  public abstract void setAppTheme(@Nullable AppThemeBean appTheme);
}
