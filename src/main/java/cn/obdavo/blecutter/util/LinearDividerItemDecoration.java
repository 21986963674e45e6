package cn.obdavo.blecutter.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 线性列表的分割线：每两项之间一条，颜色和粗细由 setDivider 设置（粗细单位 dp），
 * setInsets 设置分割线两端的缩进（dp）。orientation 取 RecyclerView.VERTICAL(1) 或 HORIZONTAL(0)
 */
public class LinearDividerItemDecoration extends RecyclerView.ItemDecoration {
    private final int orientation;
    private final float density;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int size;
    private int insetStart;
    private int insetEnd;

    public LinearDividerItemDecoration(Context context, int orientation) {
        this.orientation = orientation;
        this.density = context.getResources().getDisplayMetrics().density;
        paint.setColor(0x1F000000);
        size = Math.max(1, Math.round(density));
    }

    public void setDivider(int color, int sizeDp) {
        paint.setColor(color);
        size = Math.round(sizeDp * density);
    }

    public void setInsets(int startDp, int endDp) {
        insetStart = Math.round(startDp * density);
        insetEnd = Math.round(endDp * density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION || position == state.getItemCount() - 1) {
            outRect.set(0, 0, 0, 0);
        } else if (orientation == RecyclerView.VERTICAL) {
            outRect.set(0, 0, 0, size);
        } else {
            outRect.set(0, 0, size, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || position == state.getItemCount() - 1) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == RecyclerView.VERTICAL) {
                int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
                c.drawRect(parent.getPaddingLeft() + insetStart, top,
                        parent.getWidth() - parent.getPaddingRight() - insetEnd, top + size, paint);
            } else {
                int left = child.getRight() + params.rightMargin + Math.round(child.getTranslationX());
                c.drawRect(left, parent.getPaddingTop() + insetStart,
                        left + size, parent.getHeight() - parent.getPaddingBottom() - insetEnd, paint);
            }
        }
    }
}
