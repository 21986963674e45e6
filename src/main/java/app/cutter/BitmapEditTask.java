/*
 * Runs one bitmap edit off the UI thread: a loading dialog is shown, the input bitmap is copied
 * into a mutable ARGB_8888 bitmap, and the subclass draws onto it through drawEdits, which also
 * gets the inverse of the image view's matrix. onPostExecute then passes that bitmap to
 * applyResult and dismisses the dialog, and both cancellation callbacks dismiss it as well.
 * drawEdits runs on the worker thread and applyResult on the UI thread.
 */
package app.cutter;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.AsyncTask;
import android.os.Build;

import cn.obdavo.blecutter.R;
import cn.obdavo.blecutter.imageeditlibrary.editimage.EditImageActivity;

import app.util2.LoadingManager;

import app.matrix.ImageMatrix;

/**
 * Android 位图编辑异步任务
 *
 */
public abstract class BitmapEditTask extends AsyncTask<Bitmap, Void, Bitmap> {
    public final EditImageActivity activity;

    public BitmapEditTask(EditImageActivity activity) {
        this.activity = activity;
    }

    public abstract void drawEdits(Canvas canvas, Matrix inverse);

    public abstract void applyResult(Bitmap result);

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        // A finishing activity gets no dialog, but the background work and the later dismiss calls
        // still run.
        if (this.activity.isFinishing()) {
            return;
        }

        LoadingManager.getInstance().showLoading(this.activity,
                this.activity.getString(R.string.applying));
    }

    @Override
    public Bitmap doInBackground(Bitmap... params) {
        final Matrix drawMatrix = this.activity.imageViewTouch.getImageViewMatrix();
        // The copy is made mutable because a Canvas can only draw into a mutable bitmap, and
        // drawing on the copy leaves params[0] as it was.
        final Bitmap refBmp = Bitmap.createBitmap(params[0]).copy(Bitmap.Config.ARGB_8888, true);
        final Canvas canvas = new Canvas(refBmp);

        final float[] matrixValues = new float[9];
        drawMatrix.getValues(matrixValues);

        ImageMatrix imageMatrix = new ImageMatrix(matrixValues);
        imageMatrix = imageMatrix.inverse();

        final Matrix inverse = new Matrix();
        inverse.setValues(imageMatrix.getValues());

        this.drawEdits(canvas, inverse);

        return refBmp;
    }

    @Override
    public void onPostExecute(Bitmap result) {
        super.onPostExecute(result);
        this.applyResult(result);
        LoadingManager.getInstance().dismiss();
    }

    @Override
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void onCancelled(Bitmap result) {
        super.onCancelled(result);
        LoadingManager.getInstance().dismiss();
    }

    @Override
    public void onCancelled() {
        super.onCancelled();
        LoadingManager.getInstance().dismiss();
    }

}
