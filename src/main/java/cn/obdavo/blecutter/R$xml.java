/*
 * Holds two consecutive named int identifiers for XML files in a final class that cannot be
 * instantiated.
 */
package cn.obdavo.blecutter;

public final class R$xml {
  public static final int file_paths_public = 2132017153;

  public static final int network_security_config = 2132017154;

  private R$xml() {}
}
