package cn.obdavo.blecutter.imageeditlibrary.editimage.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import sticker.StickerItem;
import sticker.TextStickerItem;

/**
 * 贴图层：按加入顺序绘制 bank 中的贴图，后加入的在上。点按选中最上层被点中的贴图（点空白取消选中），
 * 拖动移动选中的贴图。选中变化交给实现了 OnStickerSelectedListener 的页面
 */
public class StickerView extends View {
    private final LinkedHashMap<Integer, StickerItem> bank = new LinkedHashMap<>();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int nextId;
    private float lastX;
    private float lastY;
    public StickerItem selected;

    public interface OnStickerSelectedListener {
        void onStickerSelected(StickerItem item);
    }

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2f);
        borderPaint.setColor(Color.RED);
    }

    public LinkedHashMap<Integer, StickerItem> getBank() {
        return bank;
    }

    /** 加入一张图片贴图，放在画布中央并选中 */
    public void addSticker(Bitmap bitmap) {
        add(new StickerItem(bitmap));
    }

    /** 加入一张文字贴图，放在画布中央并选中 */
    public TextStickerItem addText(String text, int color, Typeface typeface) {
        TextStickerItem item = new TextStickerItem(text, color, typeface);
        add(item);
        return item;
    }

    private void add(StickerItem item) {
        item.matrix.postTranslate((getWidth() - item.bitmap.getWidth()) / 2f,
                (getHeight() - item.bitmap.getHeight()) / 2f);
        bank.put(nextId++, item);
        select(item);
    }

    private void select(StickerItem item) {
        for (StickerItem each : bank.values()) {
            each.selected = each == item;
        }
        selected = item;
        invalidate();
        if (getContext() instanceof OnStickerSelectedListener) {
            ((OnStickerSelectedListener) getContext()).onStickerSelected(item);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (StickerItem item : bank.values()) {
            canvas.drawBitmap(item.bitmap, item.matrix, null);
            if (item.selected) {
                canvas.drawRect(item.getBounds(), borderPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                StickerItem hit = null;
                List<StickerItem> items = new ArrayList<>(bank.values());
                for (int i = items.size() - 1; i >= 0; i--) {
                    if (items.get(i).contains(x, y)) {
                        hit = items.get(i);
                        break;
                    }
                }
                if (hit != selected) {
                    select(hit);
                }
                lastX = x;
                lastY = y;
                // 没点中贴图时交给下层视图
                return hit != null;
            case MotionEvent.ACTION_MOVE:
                if (selected != null) {
                    selected.translate(x - lastX, y - lastY);
                    lastX = x;
                    lastY = y;
                    invalidate();
                }
                return true;
            default:
                return selected != null;
        }
    }
}
