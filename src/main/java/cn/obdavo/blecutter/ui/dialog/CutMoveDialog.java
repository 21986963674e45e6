/*
 * Shows four direction buttons that jog the cutter. Pressing a button sends that direction's move
 * command through sendCommand, and lifting the finger sends the stop command. All four buttons
 * share one touch listener, which picks the command by view id.
 */
package cn.obdavo.blecutter.ui.dialog;

import android.view.MotionEvent;
import android.view.View;

import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.R;
import cn.obdavo.blecutter.base.BaseDataBindingDialogFragment;
import cn.obdavo.blecutter.databinding.LayoutDialogCutMoveBinding;

import bluetooth.CommandBuilder;

public class CutMoveDialog extends BaseDataBindingDialogFragment<LayoutDialogCutMoveBinding> {
    @Override
    public int getLayoutId() {
        return R.layout.layout_dialog_cut_move;
    }

    @Override
    public void setupViews() {
        getDialog().setCanceledOnTouchOutside(true);
        getBinding().setAppTheme(MApp.appTheme);
        // The shared listener is a field, so it already exists when the buttons are wired here. It
        // tells the four buttons apart only by their ids.
        getBinding().tvRight.setOnTouchListener(touchListener);
        getBinding().tvUp.setOnTouchListener(touchListener);
        getBinding().tvDown.setOnTouchListener(touchListener);
        getBinding().tvLeft.setOnTouchListener(touchListener);
    }

    // Moves while a button is held down and stops on release
    public final View.OnTouchListener touchListener = (v, event) -> {
        MApp.getInstance().snapFloat();
        // Only press and release are acted on; moves and any other action send nothing.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                switch (v.getId()) {
                    case R.id.tv_up:
                        sendCommand(CommandBuilder.buildCommand100_1());
                        break;
                    case R.id.tv_down:
                        sendCommand(CommandBuilder.buildCommand100_2());
                        break;
                    case R.id.tv_left:
                        sendCommand(CommandBuilder.buildCommand100_3());
                        break;
                    case R.id.tv_right:
                        sendCommand(CommandBuilder.buildCommand100_4());
                        break;
                }
                break;
            // Release sends the same stop command whichever button was held.
            case MotionEvent.ACTION_UP:
                sendCommand(CommandBuilder.buildCommand100_0());
                break;
        }
        // Returning false does not consume the event, so the view's own touch handling still runs.
        return false;
    };
}
