package cn.obdavo.blecutter.ui.dialog;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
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
        Thread dismissed;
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
            dismissed = dialog.downloadThread;
            dialog.dismiss();
        }
        dismissed.join(10000);
        backend.stop();
        assertNotNull(PartListCache.findPartById("kept"));
    }

    /** Main shows the dialog again for a new import: the replaced one, failing, leaves it shown. */
    @Test
    public void aReplacedImportLeavesTheDialogToItsSuccessor() throws Exception {
        FreshApp.reset();
        FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DataTxtDownloadProgressDialog dialog = new DataTxtDownloadProgressDialog();
        Thread replaced;
        try (ServerSocket first = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
             ServerSocket second = new ServerSocket(0, 50, InetAddress.getLoopbackAddress())) {
            dialog.setTxtBean(silentVersion(first));
            dialog.show(screen.getSupportFragmentManager(), "dataTxtDownload");
            idle(300);
            replaced = dialog.downloadThread;
            // As MainActivity.showDataTxtProgress does
            dialog.dismiss();
            dialog.setTxtBean(silentVersion(second));
            dialog.show(screen.getSupportFragmentManager(), "dataTxtDownload");
            idle(300);
            first.close();
            replaced.join(10000);
            idle(300);
            assertTrue(dialog.getDialog() != null && dialog.getDialog().isShowing());
        }
    }

    /** An import whose version file comes from a server that answers nothing until it closes. */
    private static OffDataTxtBean silentVersion(ServerSocket silent) {
        OffDataTxtBean bean = new OffDataTxtBean();
        bean.setVersion("http://127.0.0.1:" + silent.getLocalPort() + "/version.txt");
        return bean;
    }
}
