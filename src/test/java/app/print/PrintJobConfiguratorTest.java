package app.print;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.printer.PrinterInfo;

import host.printer.CanonIjPrinter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The printer's capability and configuration XML turned into the default job settings.
 */
@RunWith(RobolectricTestRunner.class)
public class PrintJobConfiguratorTest {

    private static PrinterInfo printer(String capPrint, String confPrint) {
        PrinterInfo info = new PrinterInfo();
        info.identifier = "00-1E-8F-12-34-56";
        info.capPrintXml = capPrint;
        info.confPrintXml = confPrint;
        info.capDeviceXml = CanonIjPrinter.capabilityDevice();
        info.confDeviceXml = CanonIjPrinter.configurationDevice();
        return info;
    }

    @Test
    public void capabilityAndConfigurationGiveTheDefaultSettings() {
        PrintJobConfigurator conf = (PrintJobConfigurator) PrintJobFactory.getInstance()
                .handle(printer(CanonIjPrinter.capabilityPrint(), CanonIjPrinter.configurationPrint()));
        assertEquals(0, conf.getPrinterName());
        assertEquals(3, conf.getSessionId());
        assertEquals(0, conf.getPrinterAddress());

        PrintSettings primary = conf.primarySettings;
        assertEquals(4, primary.paperSize);
        assertEquals(1, primary.mediaType);
        // plain paper has no borderless printing, so the primary settings fall back to a border
        assertEquals(1, primary.borderless);
        assertEquals(1, primary.colorMode);
        assertEquals(2, primary.imageCorrection);
        assertEquals(2, primary.sharpness);
        assertEquals(65535, primary.extension);
        assertEquals(65535, primary.fitToPaper);

        // a PDR capable printer (pdrID 3) gets Letter plain paper as the secondary settings
        PrintSettings secondary = conf.secondarySettings;
        assertEquals(1, secondary.paperSize);
        assertEquals(1, secondary.mediaType);
        assertEquals(1, secondary.fitToPaper);
        assertEquals(65535, secondary.imageCorrection);
    }

    @Test
    public void borderlessMediaTakesTheWidestExtension() {
        PrintJobConfigurator conf = (PrintJobConfigurator) PrintJobFactory.getInstance().handle(printer(
                CanonIjPrinter.capabilityPrint(),
                CanonIjPrinter.configurationPrint().replace("<mediatype>1<", "<mediatype>2<")));
        conf.getPrinterAddress();

        assertEquals(2, conf.primarySettings.mediaType);
        assertEquals(2, conf.primarySettings.borderless);
        assertEquals(3, conf.primarySettings.extension);
    }

    @Test
    public void printerWithInputBin39IsNotSupported() {
        assertNull(PrintJobFactory.getInstance().handle(printer(
                CanonIjPrinter.capabilityPrint().replace("<inputbin>1,2<", "<inputbin>1,39<"),
                CanonIjPrinter.configurationPrint())));
    }
}
