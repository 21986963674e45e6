package app.util2;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

/**
 * The key-list coding of cut data sizes and points (PltUtil writes digits with getItemAt and
 * reads them back with encodeByIndex).
 */
public class IndexCodecTest {
    private static final ArrayList<String> KEYS =
            new ArrayList<>(Arrays.asList("7", "3", "9", "0", "1", "5", "8", "2", "6", "4"));

    private static String encodeDigits(String plain) {
        StringBuilder sb = new StringBuilder();
        for (char c : plain.toCharArray()) {
            sb.append(Character.isDigit(c) ? IndexCodec.getItemAt(KEYS, c - '0') : String.valueOf(c));
        }
        return sb.toString();
    }

    @Test
    public void digitsGoThroughTheKeysAndBackWhileOtherCharactersStay() {
        String plain = "U7248,-1305";
        String coded = encodeDigits(plain);
        assertEquals("U2916,-3075", coded);
        assertEquals(plain, IndexCodec.encodeByIndex(KEYS, coded));
    }
}
