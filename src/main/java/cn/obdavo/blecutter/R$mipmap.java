/*
 * Holds two consecutive named int identifiers for the launcher icon, plain and round, in a final
 * class that cannot be instantiated.
 */
package cn.obdavo.blecutter;

public final class R$mipmap {
  public static final int ic_launcher = 2131623936;

  public static final int ic_launcher_round = 2131623937;

  private R$mipmap() {}
}
