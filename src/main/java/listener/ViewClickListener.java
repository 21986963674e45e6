package listener;

import android.view.View;

/**
 * 绑定类的点击回调：把点击连同回调编号交给绑定类的 _internalCallbackOnClick
 */
public final class ViewClickListener implements View.OnClickListener {
    private final ClickHandler handler;
    private final int sourceId;

    public ViewClickListener(ClickHandler handler, int sourceId) {
        this.handler = handler;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View v) {
        handler._internalCallbackOnClick(sourceId, v);
    }

    public interface ClickHandler {
        void _internalCallbackOnClick(int sourceId, View callbackArg_0);
    }
}
