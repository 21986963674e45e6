/*
 * Holds a bitmap with an index and a selection flag for a list entry. Replacing the bitmap first
 * passes the previous one to ThemeUtils.recycleBitmap.
 */
package cn.obdavo.blecutter.data.bean;

import android.graphics.Bitmap;

import app.util2.ThemeUtils;

public class ProfileCustomBean {
    private Bitmap bitmap;
    private int index;
    private boolean bSel;


    public Bitmap getBitmap() {
        return this.bitmap;
    }

    public int getIndex() {
        return this.index;
    }

    public boolean getbSel() {
        return this.bSel;
    }

    /**
     * The old field value is handed to ThemeUtils.recycleBitmap before the new one is stored; it
     * is null on the first call, and passing the bitmap already held hands that same object over
     * before it is stored again.
     */
    public void setBitmap( Bitmap bitmap) {
        ThemeUtils.recycleBitmap(this.bitmap);
        this.bitmap = bitmap;
    }

    public void setIndex( int index) {
        this.index = index;
    }

    public void setbSel( boolean bSel) {
        this.bSel = bSel;
    }
}
