/*
 * Holds the single attribute identifier maxHeight, whose value 2130969180 is also the one element
 * of R$styleable.MaxHeightRecycler.
 */
package cn.obdavo.blecutter;

public final class R$attr {
  public static final int maxHeight = 2130969180;

  private R$attr() {}
}
