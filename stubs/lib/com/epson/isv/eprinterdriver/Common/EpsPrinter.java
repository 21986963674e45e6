// Stand-in for Epson's printer driver SDK (com.epson.isv.eprinterdriver), which no registry here serves: a printer found on the network.
package com.epson.isv.eprinterdriver.Common;

public class EpsPrinter {
    private final String serialNo;
    private final String modelName;
    private final String location;

    public EpsPrinter(String serialNo, String modelName, String location) {
        this.serialNo = serialNo;
        this.modelName = modelName;
        this.location = location;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public String getModelName() {
        return modelName;
    }

    /** Where the printer is reached, e.g. its IP address. */
    public String getLocation() {
        return location;
    }
}
