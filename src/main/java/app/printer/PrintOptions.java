package app.printer;

/**
 * Marks a set of print options that is stored with a printer record.
 */
public interface PrintOptions {
}
