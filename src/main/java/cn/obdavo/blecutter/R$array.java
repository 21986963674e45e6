/*
 * Holds three named int identifiers for arrays, declared in name order with the consecutive values
 * 2130903040 to 2130903042.
 */
package cn.obdavo.blecutter;

public final class R$array {
  public static final int add_custom_cut_type = 2130903040;

  public static final int fonts = 2130903041;

  public static final int printerType = 2130903042;

  private R$array() {}
}
