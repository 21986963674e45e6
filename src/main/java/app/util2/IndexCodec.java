package app.util2;

import java.util.ArrayList;

/**
 * Maps the digits of cut data onto a key list and back. A digit d stands for keys[d]; any other
 * character (pen codes U and D, separators, the minus sign) is kept as it is.
 */
public class IndexCodec {

    public static String getItemAt(ArrayList<String> keys, int index) {
        return keys.get(index);
    }

    /**
     * The inverse of getItemAt: each character that is a key becomes that key's index.
     */
    public static String encodeByIndex(ArrayList<String> keys, String s) {
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            String c = String.valueOf(s.charAt(i));
            int index = keys.indexOf(c);
            sb.append(index >= 0 ? String.valueOf(index) : c);
        }
        return sb.toString();
    }
}
