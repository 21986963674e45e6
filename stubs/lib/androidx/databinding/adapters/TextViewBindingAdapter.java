// Stand-in for the AndroidX data-binding runtime, written for this project from what the app calls.
package androidx.databinding.adapters;

import android.text.Spanned;
import android.text.TextUtils;
import android.widget.TextView;

/** The binding adapter behind android:text. */
public class TextViewBindingAdapter {

    /**
     * Sets the text unless it already shows the same characters, so rebinding an EditText does not
     * move its cursor or re-fire its text watchers. Styled text is always set, as its spans may
     * differ.
     */
    public static void setText(TextView view, CharSequence text) {
        CharSequence old = view.getText();
        if (text == old || (text == null && old.length() == 0)) {
            return;
        }
        if (!(text instanceof Spanned) && TextUtils.equals(text, old)) {
            return;
        }
        view.setText(text);
    }
}
