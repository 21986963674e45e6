/*
 * Finds CP4 printers with CP4Discovery and shows them in a dialog fragment. A tapped printer goes
 * to a PrinterSelectListener before the dialog closes. Results are collected in the app-wide
 * MApp.printers list, which startSearch clears on each search. show and the rescan button both
 * start a search, and an RxJava timer stops discovery after 15 seconds; dismiss stops it too.
 */
package cn.obdavo.blecutter.ui.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.R;
import cn.obdavo.blecutter.base.BaseDataBindingDialogFragment;
import cn.obdavo.blecutter.databinding.DialogHprtSearchBinding;
import cn.obdavo.blecutter.ui.adapter.HprtSearchAdapter;

import com.evbelor.cp4lib.CP4Printer;
import com.evbelor.cp4lib.utils.CP4Discovery;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

public class HprtSearchDialog extends BaseDataBindingDialogFragment<DialogHprtSearchBinding> {

    public interface PrinterSelectListener {
        void onPrinterSelected(CP4Printer printer);
    }

    public PrinterSelectListener listener;

    public CP4Discovery discovery;

    /**
     * Kept so a rescan can dispose the previous timer before starting its own.
     */
    public Disposable scanTimer;

    public HprtSearchAdapter adapter;

    public Context context;

    public HprtSearchDialog() {
        super();
        this.discovery = new CP4Discovery();
    }

    public HprtSearchDialog(Context context) {
        super();
        this.discovery = new CP4Discovery();
        this.context = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_hprt_search;
    }

    @Override
    public void initView() {
        initAdapter();
        // show() starts the search before the view exists: printers it already found are listed.
        getBinding().setPrinters(MApp.printers);
        getBinding().primaryButton.setOnClickListener(this::onCancelClick);
        getBinding().secondaryButton.setOnClickListener(this::onRescanClick);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        discovery.stopDiscovery();
    }

    private void onRescanClick(View view) {
        startSearch();
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    private void addPrinter(CP4Printer printer) {
        // Locks the shared list because discovery callbacks can add to it while the UI reads it.
        // contains uses CP4Printer equality, so a printer found twice is listed once.
        synchronized (MApp.printers) {
            if (!MApp.printers.contains(printer)) {
                MApp.printers.add(printer);
                // The binding is null before initView, and those early results are picked up by
                // initView's setPrinters call.
                if (getBinding() != null) {
                    getBinding().setPrinters(MApp.printers);
                }
            }
        }
    }

    public final void initAdapter() {
        LinearLayoutManager layout = new LinearLayoutManager(this.getContext());
        getBinding().printerList.setLayoutManager(layout);
        adapter = new HprtSearchAdapter() {
            @Override
            public void onPrinterClick(CP4Printer printer) {
                if (listener != null) {
                    listener.onPrinterSelected(printer);
                }
                // dismiss also stops discovery, so selecting a printer ends the search.
                HprtSearchDialog.this.dismiss();
            }
        };
        getBinding().printerList.setAdapter(adapter);
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        super.show(manager, tag);
        startSearch();
    }

    public void setListener(PrinterSelectListener listener) {
        this.listener = listener;
    }

    public final void startSearch() {
        // Clears the shared list itself, so any other holder of MApp.printers also sees it
        // emptied.
        MApp.printers.clear();
        discovery.startDiscovery(this::addPrinter);
        // Disposing the old timer first means a rescan restarts the full 15-second window.
        disposeScanTimer();
        // stop discovery after the first 15 s tick
        scanTimer = Observable.interval(15, 15, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(l -> {
                    // The first tick carries index 0. Once disposed, no further ticks arrive.
                    if (l == 0) {
                        discovery.stopDiscovery();
                        disposeScanTimer();
                    }
                });
    }

    public final void disposeScanTimer() {
        if (scanTimer != null && !scanTimer.isDisposed()) {
            scanTimer.dispose();
            scanTimer = null;
        }
    }
}
