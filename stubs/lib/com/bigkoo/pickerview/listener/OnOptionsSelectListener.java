// Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry here serves: the callback of a confirmed choice.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
