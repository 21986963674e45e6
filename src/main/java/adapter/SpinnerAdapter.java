package adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * 下拉框的文字适配器：选中项和下拉项都用 layoutRes（根布局为 TextView）
 */
public class SpinnerAdapter extends ArrayAdapter<String> {

    public SpinnerAdapter(Context context, List<String> items, int layoutRes) {
        super(context, layoutRes, items);
        setDropDownViewResource(layoutRes);
    }
}
