package cn.obdavo.blecutter.imageeditlibrary.editimage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testutil.Await.idle;
import static testutil.Await.until;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import androidx.recyclerview.widget.RecyclerView;

import app.util2.KeyValueStore;

import backend.BackendServer;

import cn.obdavo.blecutter.WebServer.service.CoreService;
import cn.obdavo.blecutter.ui.activity.EpsonPrintActivity;
import cn.obdavo.blecutter.ui.dialog.ImgCodeDialog;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import testutil.FreshApp;

/**
 * The image editor's print by code: the code typed into its code dialog names a picture the
 * backend serves, which is downloaded and handed to the heat-transfer print screen; and its
 * sticker panel, whose sources add a picture from the album and one uploaded from a phone.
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
        EditImageActivity editor = openEditor();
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

    @Test
    public void stickersFromTheAlbumAndFromAPhonePrint() throws Exception {
        EditImageActivity editor = openEditor();
        editor.mainMenuFragment.getBinding().stickerImage.performClick();
        idle(300);
        RecyclerView sources = editor.stickerFragment.getBinding().rvStickerTypes;
        sources.getChildAt(0).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(10000, pick.requestCode);
        assertEquals(PictureSelectorActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        LocalMedia picked = new LocalMedia();
        picked.setRealPath(png(editor, "red.png", Color.RED, 60));
        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(picked))));

        // Granted, as on a phone that asked before: the web server asks for storage otherwise.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        sources.getChildAt(1).performClick();
        ServiceController<CoreService> server = Robolectric.buildService(CoreService.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()).create().startCommand(0, 1);
        try {
            assertTrue(until(() -> editor.serverReady, 10000));
            RequestBody form = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("type", "1")
                    .addFormDataPart("file", "blue.png", RequestBody.create(MediaType.parse("image/png"),
                            new File(png(editor, "blue.png", Color.BLUE, 30)))).build();
            new OkHttpClient().newCall(new Request.Builder().url("http://127.0.0.1:" + CoreService.PORT + "/upload")
                    .post(form).build()).execute().close();
            assertTrue(until(() -> editor.stickerView.getBank().size() == 2, 10000));
        } finally {
            server.destroy();
        }

        editor.mainMenuFragment.getBinding().printImage.performClick();
        assertTrue(until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 20000));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(EpsonPrintActivity.class.getName(), next.getComponent().getClassName());
        Bitmap page = BitmapFactory.decodeFile(next.getStringExtra("filePath"));
        assertTrue(holds(page, Color.RED) && holds(page, Color.BLUE));
    }

    private EditImageActivity openEditor() throws Exception {
        Activity film = Robolectric.buildActivity(Activity.class).setup().get();
        EditImageActivity.start(film, new File(film.getFilesDir(), "film.plt").getPath(), "P1", "Film", "1", "P1");
        EditImageActivity editor = Robolectric.buildActivity(EditImageActivity.class,
                shadowOf(film).getNextStartedActivity()).setup().get();
        idle(500);
        return editor;
    }

    /** Stickers land centred: the smaller blue one leaves a red ring of the first. */
    private static String png(Activity activity, String name, int color, int size) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(activity.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    /** A pixel near the colour, in a page saved as JPEG. */
    private static boolean holds(Bitmap page, int color) {
        for (int y = 0; y < page.getHeight(); y += 2) {
            for (int x = 0; x < page.getWidth(); x += 2) {
                int p = page.getPixel(x, y);
                if (Math.abs(Color.red(p) - Color.red(color)) + Math.abs(Color.green(p) - Color.green(color))
                        + Math.abs(Color.blue(p) - Color.blue(color)) < 60) {
                    return true;
                }
            }
        }
        return false;
    }
}
