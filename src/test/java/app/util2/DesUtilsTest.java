package app.util2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

/**
 * The DES-hex form in which the balance counters are stored.
 */
public class DesUtilsTest {

    @Test
    public void storedCounterReadsBack() {
        String hex = DesUtils.encryptToHex("1234");
        assertNotEquals("1234", hex);
        assertEquals("1234", DesUtils.decryptHex(hex));
    }

    @Test(expected = IllegalArgumentException.class)
    public void textNotWrittenByTheCipherIsRefused() {
        DesUtils.decryptHex("0011223344556677");
    }
}
