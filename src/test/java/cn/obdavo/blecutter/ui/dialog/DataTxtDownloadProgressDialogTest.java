package cn.obdavo.blecutter.ui.dialog;

import static org.junit.Assert.assertNotNull;
import static testutil.Await.idle;

import androidx.fragment.app.FragmentActivity;

import backend.BackendServer;

import cn.obdavo.blecutter.data.bean.OffDataTxtBean;
import cn.obdavo.blecutter.data.bean.dbBean.PartListBean;

import db.PartListCache;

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
        BackendServer backend = new BackendServer().start(0);
        PartListBean part = new PartListBean();
        part.setId("kept");
        PartListCache.insertPart(part);
        String base = backend.url() + "/dl/cutter/offLine/txt/";
        OffDataTxtBean bean = new OffDataTxtBean();
        bean.setVersion(base + "version.txt");
        bean.setOne(base + "one.txt");
        bean.setTwo(base + "two.txt");
        bean.setThree(base + "three.txt");
        bean.setProduct(base + "product.txt");
        FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DataTxtDownloadProgressDialog dialog = new DataTxtDownloadProgressDialog();
        dialog.setTxtBean(bean);
        // The backend holds its answers until the dialog is dismissed.
        synchronized (backend) {
            dialog.show(screen.getSupportFragmentManager(), "dataTxtDownload");
            idle(300);
            dialog.dismiss();
        }
        dialog.downloadThread.join(10000);
        assertNotNull(PartListCache.findPartById("kept"));
        backend.stop();
    }
}
