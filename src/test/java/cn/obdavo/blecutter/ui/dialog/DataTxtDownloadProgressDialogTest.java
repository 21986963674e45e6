package cn.obdavo.blecutter.ui.dialog;

import static org.junit.Assert.assertNotNull;
import static testutil.Await.idle;

import androidx.fragment.app.FragmentActivity;

import backend.BackendServer;

import cn.obdavo.blecutter.data.bean.OffDataTxtBean;
import cn.obdavo.blecutter.data.bean.dbBean.PartListBean;

import db.PartListCache;

import java.net.InetAddress;
import java.net.ServerSocket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testutil.FreshApp;

/** Main's catalogue import, as Main shows it again while one runs (a refresh after the login). */
@RunWith(RobolectricTestRunner.class)
public class DataTxtDownloadProgressDialogTest {

    /** The import whose dialog was dismissed for another one leaves the tables to that one. */
    @Test
    public void aDismissedImportLeavesTheTables() throws Exception {
        FreshApp.reset();
        PartListBean part = new PartListBean();
        part.setId("kept");
        PartListCache.insertPart(part);
        FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DataTxtDownloadProgressDialog dialog = new DataTxtDownloadProgressDialog();
        BackendServer backend = new BackendServer().start(0);
        // The catalogue's lists come from a server that answers none until the dialog is dismissed.
        try (ServerSocket silent = new ServerSocket(0, 50, InetAddress.getLoopbackAddress())) {
            String base = "http://127.0.0.1:" + silent.getLocalPort() + "/";
            OffDataTxtBean bean = new OffDataTxtBean();
            bean.setVersion(backend.url() + "/dl/cutter/offLine/txt/version.txt");
            bean.setOne(base + "one.txt");
            bean.setTwo(base + "two.txt");
            bean.setThree(base + "three.txt");
            bean.setProduct(base + "product.txt");
            dialog.setTxtBean(bean);
            dialog.show(screen.getSupportFragmentManager(), "dataTxtDownload");
            idle(300);
            dialog.dismiss();
        }
        dialog.downloadThread.join(10000);
        backend.stop();
        assertNotNull(PartListCache.findPartById("kept"));
    }
}
