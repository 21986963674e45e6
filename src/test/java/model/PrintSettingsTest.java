package model;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The Epson placement text the settings screen stores and the print screen reads back.
 */
public class PrintSettingsTest {

    @Test
    public void storedTextReadsBackToTheSameFields() {
        PrintSettings settings = new PrintSettings("0,-8.5,-3.0,-10.15");
        assertEquals(0, settings.orientation);
        assertEquals(-8.5f, settings.horizontalOffset, 0f);
        assertEquals(-10.15f, settings.margin, 0f);
        settings.orientation = 1;
        PrintSettings reread = new PrintSettings(settings.toString());
        assertEquals(1, reread.orientation);
        assertEquals(-3.0f, reread.verticalOffset, 0f);
        assertEquals(-10.15f, reread.margin, 0f);
    }
}
