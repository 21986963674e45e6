package app.util2;

import android.content.Context;
import android.graphics.Bitmap;
import android.provider.MediaStore;

/**
 * Puts a picture into the device's gallery.
 */
public class BitmapSaver {

    public static boolean saveBitmap(Context context, Bitmap bitmap) {
        String title = "IMG_" + System.currentTimeMillis();
        String url = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, title, title);
        return url != null;
    }
}
