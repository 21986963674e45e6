/*
 * Runs a timed mDNS/Wi-Fi service search through AvocadoManager and lets the user pick one of the
 * found services from a list. Both show and the refresh button go through startDiscovery. It
 * clears the shared MApp.nsdServices list, builds a fresh WlanDiscoverCallback and starts a
 * two-tick RxJava timer that launches discovery and later stops it. Resolved services are added to
 * MApp.nsdServices, skipping any host address already listed, and pushed to the data binding on
 * the UI thread. Picking a row reports the NsdServiceInfo to the ResultListener2 and dismisses,
 * and dismiss tears down the timer and any running discovery.
 */
package cn.obdavo.blecutter.ui.dialog;

import io.reactivex.Observable;

import android.content.Context;
import android.net.nsd.NsdServiceInfo;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import io.reactivex.android.schedulers.AndroidSchedulers;

import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.R;
import cn.obdavo.blecutter.base.BaseDataBindingDialogFragment;
import cn.obdavo.blecutter.databinding.DialogJSearchBinding;
import cn.obdavo.blecutter.ui.adapter.JPrintSearchAdapter;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gallanor.avocado.lib.AvocadoManager;
import com.gallanor.avocado.lib.WlanDiscoverCallback;

import io.reactivex.disposables.Disposable;

import io.reactivex.functions.Consumer;

import java.util.Map;
import java.util.concurrent.TimeUnit;

public class JPrintSearchDialog extends BaseDataBindingDialogFragment<DialogJSearchBinding> {

    public interface ResultListener2 {
        void onServiceSelected(NsdServiceInfo nsdServiceInfo);
    }

    /**
     * Handle of the interval timer that bounds one discovery run; disposeTimer disposes it and
     * resets it to null.
     */
    public Disposable discoveryTimer;
    public Context context;
    /**
     * Set true only from onDiscoveryStarted and cleared by onDiscoveryStopped or stopDiscovery;
     * stopDiscovery calls the library's stop only while it is true, so no stop is sent before the
     * start was confirmed.
     */
    public boolean discovering = false;

    public JPrintSearchAdapter adapter;
    public ResultListener2 resultListener;
    public WlanDiscoverCallback discoverCallback;

    public JPrintSearchDialog() {
    }

    public JPrintSearchDialog(final Context context){
        this.context = context;
    }

    private void onCloseClicked(View v) {
        dismiss();
    }

    /**
     * Restarts the whole search: the list is cleared, and a new timer and callback replace the old
     * ones.
     */
    private void onRefreshClicked(View v) {
        startDiscovery();
    }


    //  刷新数据显示
    private void refreshList() {
        getBinding().setServices(MApp.nsdServices);
    }

    /**
     * Also stops the search: the pending timer is disposed so it cannot start discovery after the
     * dialog is gone, the callback reference is dropped, and a confirmed discovery is stopped.
     */
    @Override
    public void dismiss() {
        super.dismiss();


        disposeTimer();

        discoverCallback = null;
        stopDiscovery();

    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_j_search;
    }

    @Override
    public void initView() {
        getBinding().setAppTheme(MApp.appTheme);

        initList();
        getBinding().primaryButton.setOnClickListener(this::onCloseClicked);
        getBinding().secondaryButton.setOnClickListener(this::onRefreshClicked);
    }

    /**
     * Does nothing when no timer exists or it is already disposed, so it can be called from
     * dismiss, from the timer's own tick and before a new timer is created.
     */
    public final void disposeTimer() {
        if (discoveryTimer != null && !discoveryTimer.isDisposed()) {
            discoveryTimer.dispose();
            discoveryTimer = null;
        }
    }


    public final void initList() {
        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        getBinding().serviceList.setLayoutManager(llm);
        // Anonymous adapter subclass so a row tap can reach this dialog's listener and dismiss it.
        adapter = new JPrintSearchAdapter() {

            @Override
            public void onServiceClick(NsdServiceInfo info) {
                if (resultListener != null) {
                    resultListener.onServiceSelected(info);
                }

                // Dismissing after the selection also stops the running discovery, through
                // dismiss.
                dismiss();
            }
        };
        getBinding().serviceList.setAdapter(adapter);
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        // Discovery starts right after the fragment is shown, so every opening begins with an
        // emptied list.
        super.show(manager, tag);

        // 开始搜索mdns服务器
        startDiscovery();

    }

    public void setResultListener(ResultListener2 resultListener) {
        this.resultListener = resultListener;
    }

    public void startDiscovery() {
        // MApp.nsdServices is app-wide and is what the binding shows, so clearing it discards
        // results of any earlier search before this one begins.
        MApp.nsdServices.clear();

        // 刷新list
        if (getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed()) {
            // The redraw is posted only while a live activity is attached; otherwise the list is
            // not redrawn at this point.
            getActivity().runOnUiThread(this::refreshList);
        }


        // The timer reads this field when it fires, so the callback handed to startWlanDiscover is
        // the one built by the latest startDiscovery.
        discoverCallback = null;
        discoverCallback = new WlanDiscoverCallback() {
            @Override
            public void onStartDiscoveryFailed(String serviceType, int errorCode) {
                LogUtils.e("Discovery failed: Error code:" + errorCode);

                // isAdded guards getString, which needs the fragment to be attached to a context.
                if (isAdded()) {
                    ToastUtils.showLong(getString(R.string.text_discovery_failed));
                }

            }

            @Override
            public void onStopDiscoveryFailed(String serviceType, int errorCode) {
                LogUtils.e("Discovery failed: Error code:" + errorCode);
                if (isAdded()) {
                    ToastUtils.showLong(getString(R.string.text_discovery_stop_failed));
                }
            }

            @Override
            public void onDiscoveryStarted() {
                LogUtils.d("Service discovery started");
                if (isAdded()) {
                    ToastUtils.showLong(getString(R.string.text_discovery_started));
                }

                // Only after the library confirms the start can stopDiscovery stop it.
                discovering = true;
            }


            @Override
            public void onDiscoveryStopped(String serviceType) {
                LogUtils.i("Discovery stopped: " + serviceType);
                discovering = false;
            }

            @Override
            public void onResolveFailed(NsdServiceInfo nsdServiceInfo, int errorCode) {
                LogUtils.e("Resolve failed: " + errorCode);
            }

            @Override
            public void onServiceFound(NsdServiceInfo nsdServiceInfo) {
                if (isAdded()) {
                    ToastUtils.showLong(getString(R.string.text_service_found));
                }

                LogUtils.e("Service discovery success " + nsdServiceInfo);
            }

            @Override
            public void onServiceResolved(NsdServiceInfo nsdServiceInfo) {
                LogUtils.e("Resolve Succeeded. " + nsdServiceInfo);
                // The TXT attributes are only logged; their bytes are turned into text with the
                // platform default charset.
                Map<String, byte[]> attrMap = nsdServiceInfo.getAttributes();

                for (Map.Entry<String, byte[]> entry : attrMap.entrySet()) {
                    LogUtils.d("key = "+ entry.getKey() + " value = " + (entry.getValue() == null ? "null" : new String(entry.getValue())));
                }

                // A device counts as already listed when any stored entry has the same host
                // address. Example: a second service resolved on an already listed host is not
                // added.
                boolean deviceIsExist = false;
                for(int i=0; i<MApp.nsdServices.size(); i++) {
                    NsdServiceInfo item = MApp.nsdServices.get(i);
                    if(item.getHost().getHostAddress().equals(nsdServiceInfo.getHost().getHostAddress())){
                        deviceIsExist = true;
                        break;
                    }
                }

                if (!deviceIsExist) {
                    //这里存储集合 用于刷新ui
                    MApp.nsdServices.add(nsdServiceInfo);

                    // 刷新list
                    if (getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed()) {
                        // Posted to the UI thread because the binding updates views.
                        getActivity().runOnUiThread(this::refreshServices);
                    }
                }

            }

            @Override
            public void onServiceLost(NsdServiceInfo nsdServiceInfo) {
                LogUtils.e("service lost: " + nsdServiceInfo);

                // Removal matches by service name, since the lost event carries a different
                // instance than the one that was resolved and added.
                for (int i = MApp.nsdServices.size() - 1; i >= 0; i--) {
                    // Walking backwards keeps the indices of unvisited entries valid while
                    // removing; every entry with the lost name is removed, not just the first.
                    if (nsdServiceInfo.getServiceName().equals(MApp.nsdServices.get(i).getServiceName())) {
                        MApp.nsdServices.remove(i);
                    }
                }

                if (isAdded()) {
                    ToastUtils.showLong(getString(R.string.text_service_lost));
                }
            }

            private void refreshServices() {
              getBinding().setServices(MApp.nsdServices);
            }

        };

        disposeTimer();
        // interval(1, 15, SECONDS) emits index 0 after 1 s and index 1 after 16 s. Tick 0 starts
        // discovery, and tick 1 stops it and disposes the timer, so each search runs for about 15
        // s. Any previous timer is disposed first so two runs never overlap.
        discoveryTimer = Observable.interval(1, 15, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long index) {

                        // Runs on both ticks: on tick 0 it ends a confirmed discovery left from an
                        // earlier run before restarting, and on tick 1 it ends this run.
                        stopDiscovery();

                        if (index == 0) {
                            //  开始搜索mdns服务器
                            AvocadoManager.getInstance().startWlanDiscover(discoverCallback);
                        }

                        if (index == 1) {
                            disposeTimer();
                        }


                    }
                });

    }

    /**
     * Clears the flag before calling the library; any exception from the stop call is printed and
     * swallowed.
     */
    public final void stopDiscovery() {
        if (discovering) {
            discovering = false;
            try {
                AvocadoManager.getInstance().stopWlanDiscover();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
