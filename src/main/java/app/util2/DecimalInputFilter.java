package app.util2;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Lets an input hold a decimal number: digits, one point and at most two digits after it.
 */
public class DecimalInputFilter implements InputFilter {
    public static final int DECIMAL_DIGITS = 2;

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString()
                + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        if (result.matches("\\d*(\\.\\d{0," + DECIMAL_DIGITS + "})?")) {
            return null;
        }
        return dest.subSequence(dstart, dend);
    }
}
