package cn.obdavo.blecutter.imageeditlibrary.editimage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testutil.Await.idle;
import static testutil.Await.until;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;

import app.util2.KeyValueStore;

import backend.BackendServer;

import cn.obdavo.blecutter.ui.activity.EpsonPrintActivity;
import cn.obdavo.blecutter.ui.dialog.ImgCodeDialog;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import testutil.FreshApp;

/**
 * The image editor's print by code: the code typed into its code dialog names a picture the
 * backend serves, which is downloaded and handed to the heat-transfer print screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditImageActivityTest {
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        FreshApp.reset();
        backend = new BackendServer().start(0);
        KeyValueStore store = KeyValueStore.getInstance();
        store.putString("URL", backend.url() + "/");
        store.putInt("Print_Sel_Type", 3);
        store.putString("img_dl", "Y");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void aPictureNamedByCodeGoesToThePrintScreen() throws Exception {
        Activity film = Robolectric.buildActivity(Activity.class).setup().get();
        EditImageActivity.start(film, new File(film.getFilesDir(), "film.plt").getPath(), "P1", "Film", "1", "P1");
        EditImageActivity editor = Robolectric.buildActivity(EditImageActivity.class,
                shadowOf(film).getNextStartedActivity()).setup().get();
        idle(500);
        editor.getBinding().imgCodePrintTv.performClick();
        idle(200);
        ImgCodeDialog dialog = editor.imgCodeDialogRef.get();
        dialog.getBinding().etCode.setText("ABC123");
        dialog.getBinding().btnConfirm.performClick();

        assertTrue(until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 10000));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(EpsonPrintActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("ABC123", next.getStringExtra("code"));
        assertNotNull(BitmapFactory.decodeFile(next.getStringExtra("filePath")));
    }
}
