package cn.obdavo.blecutter.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 布局中使用的输入框，页面通过 addTextChangedListener 监听输入
 */
public class TextChangedEditText extends AppCompatEditText {

    public TextChangedEditText(Context context) {
        super(context);
    }

    public TextChangedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextChangedEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
