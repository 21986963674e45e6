/*
 * Builds a PrintJobConfigurator from a given PrinterInfo. It copies link fields, sets the device
 * type and printer port from the protocol, and parses the capability and configuration data. It
 * returns the configurator only if the input-bin and completeness checks pass, and null otherwise.
 */
package app.print;

import androidx.annotation.Nullable;

import app.printer.PrinterHandlers.PrinterHandler;
import app.printer.PrinterInfo;
import app.printer.ProtocolUtils;
import app.util.PrinterInfoUtils;

public final class PrintJobFactory implements PrinterHandler {
    /**
     * Public and non-final, so getInstance returns whatever object is stored here at the time of
     * the call.
     */
    public static PrintJobFactory INSTANCE = new PrintJobFactory();

    public static PrintJobFactory getInstance() {
        return INSTANCE;
    }

    @Override
    @Nullable
    public final PrinterInfo handle(PrinterInfo linkInfo) {
        PrintJobConfigurator configurator = new PrintJobConfigurator();
        configurator.index = linkInfo.index;
        configurator.count = linkInfo.count;
        configurator.setMediaType(linkInfo.mediaType);
        configurator.borderless = linkInfo.borderless;

        PrinterInfoUtils.copyFields(linkInfo, configurator);
        // Protocol ordinal 1 uses mapForStandard and 2 uses mapForProtocol; any other ordinal
        // throws IllegalArgumentException out of handle. For function 2 this gives device type 0
        // or 3.
        int protocolIndex = ProtocolUtils.ordinal(configurator.protocol);
        int deviceType;
        if (protocolIndex != 1) {
            if (protocolIndex != 2) {
                throw new IllegalArgumentException("unknown protocol");
            }
            deviceType = FunctionCodes.mapForProtocol(2);
        } else {
            deviceType = FunctionCodes.mapForStandard(2);
        }
        configurator.setDeviceType(deviceType);

        // The same protocol switch for function 3, giving printer port 0 for ordinal 1 and 2 for
        // ordinal 2.
        int portProtocolIndex = ProtocolUtils.ordinal(configurator.protocol);
        int printerPort;
        if (portProtocolIndex != 1) {
            if (portProtocolIndex != 2) {
                throw new IllegalArgumentException("unknown protocol");
            }
            printerPort = FunctionCodes.mapForProtocol(3);
        } else {
            printerPort = FunctionCodes.mapForStandard(3);
        }
        configurator.setPrinterPort(printerPort);
        // The flags are cleared before the parse calls, so a true carried over from the source
        // info cannot satisfy the check below.
        configurator.eisLoaded = false;
        configurator.deviceConfLoaded = false;
        configurator.deviceCapLoaded = false;
        configurator.printConfLoaded = false;
        configurator.printCapLoaded = false;
        configurator.parseCapPrint();
        configurator.parseCapDevice();
        configurator.parseCapEis();
        configurator.parseConfPrint();
        configurator.parseConfDevice();

        int errorCode = 0;
        checks:
        {
            // Input bin 39 is not supported
            if (configurator.getCapPrint() != null
                    && configurator.getCapPrint().availableInputBinSettings != null) {
                // One entry of 39 anywhere in the list is enough to fail, and the labeled break
                // skips the flag check.
                for (int inputBin : configurator.getCapPrint().availableInputBinSettings) {
                    if (inputBin == 39) {
                        errorCode = -5;
                        break checks;
                    }
                }
            }
            // The four print and device flags must all be set; eisLoaded is not required.
            if (!(configurator.printCapLoaded && configurator.printConfLoaded && configurator.deviceCapLoaded && configurator.deviceConfLoaded)) {
                errorCode = -5;
            }
        }

        // Either failure gives errorCode -5, but the caller sees only null; the code itself is not
        // returned.
        if (errorCode == 0) {
            return configurator;
        }

        return null;
    }
}
