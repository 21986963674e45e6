/*
 * Pairs an attribute array with the index of its single entry: MaxHeightRecycler holds
 * R$attr.maxHeight's value 2130969180, and MaxHeightRecycler_maxHeight, which is 0, selects it.
 */
package cn.obdavo.blecutter;

public final class R$styleable {
  public static final int[] MaxHeightRecycler = { 2130969180 };

  public static final int MaxHeightRecycler_maxHeight = 0;

  private R$styleable() {}
}
