/*
 * Holds one printer entry as a plain mutable record: each field is private and starts as null or
 * zero for its type. Every getter and setter copies the value through unchanged, with no checks or
 * conversion. The accessor names keep the snake_case and upper-case spelling of the fields they
 * touch.
 */
package cn.obdavo.blecutter.data.bean;

public class LKPrinterBean {
    private String device;
    /**
     * drivce_name and driver_name are separate fields with separate accessors, so setting one
     * leaves the other unchanged.
     */
    private String drivce_name;
    private String driver_name;
    private int driver_type;
    /**
     * A primitive long, so a bean whose id was never set reports 0 rather than null.
     */
    private long id;
    private String idProduct;
    private String idVendor;
    /**
     * An int rather than a boolean, so callers compare it with numbers; it stays 0 until
     * setIsPrinter is called.
     */
    private int isPrinter;
    private String MDL;
    private String port;
    private String printer_name;
    private String printer_state;
    private String product;
    private int species;
    /**
     * A boxed Boolean, so getSupport_status returns null until a value is set, and unboxing that
     * null into a boolean condition throws NullPointerException.
     */
    private Boolean support_status;
    private String vendor;

    public String getDevice() {
        return this.device;
    }

    public String getDrivce_name() {
        return this.drivce_name;
    }

    public String getDriver_name() {
        return this.driver_name;
    }

    public int getDriver_type() {
        return this.driver_type;
    }

    public long getId() {
        return this.id;
    }

    public String getIdProduct() {
        return this.idProduct;
    }

    public String getIdVendor() {
        return this.idVendor;
    }

    public int getIsPrinter() {
        return this.isPrinter;
    }

    public String getMDL() {
        return this.MDL;
    }

    public String getPort() {
        return this.port;
    }

    public String getPrinter_name() {
        return this.printer_name;
    }

    public String getPrinter_state() {
        return this.printer_state;
    }

    public String getProduct() {
        return this.product;
    }

    public int getSpecies() {
        return this.species;
    }

    public Boolean getSupport_status() {
        return this.support_status;
    }

    public String getVendor() {
        return this.vendor;
    }

    public void setDevice( String device) {
        this.device = device;
    }

    public void setDrivce_name( String drivce_name) {
        this.drivce_name = drivce_name;
    }

    public void setDriver_name( String driver_name) {
        this.driver_name = driver_name;
    }

    public void setDriver_type( int driver_type) {
        this.driver_type = driver_type;
    }

    public void setId( long id) {
        this.id = id;
    }

    public void setIdProduct( String idProduct) {
        this.idProduct = idProduct;
    }

    public void setIdVendor( String idVendor) {
        this.idVendor = idVendor;
    }

    public void setIsPrinter( int isPrinter) {
        this.isPrinter = isPrinter;
    }

    /**
     * Takes a lower-case parameter but writes the upper-case field MDL, which getMDL reads back.
     */
    public void setMDL( String mdl) {
        this.MDL = mdl;
    }

    public void setPort( String port) {
        this.port = port;
    }

    public void setPrinter_name( String printer_name) {
        this.printer_name = printer_name;
    }

    public void setPrinter_state( String printer_state) {
        this.printer_state = printer_state;
    }

    public void setProduct( String product) {
        this.product = product;
    }

    public void setSpecies( int species) {
        this.species = species;
    }

    public void setSupport_status( Boolean support_status) {
        this.support_status = support_status;
    }

    public void setVendor( String vendor) {
        this.vendor = vendor;
    }
}
