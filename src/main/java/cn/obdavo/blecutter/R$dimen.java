/*
 * Lists named int identifiers for dp and sp dimensions, ordered by name as text, so dp_100 and
 * dp_140 come before dp_16.
 */
package cn.obdavo.blecutter;

public final class R$dimen {
  public static final int dp_100 = 2131165333;

  public static final int dp_140 = 2131165334;

  public static final int dp_16 = 2131165335;

  public static final int dp_20 = 2131165336;

  public static final int dp_32 = 2131165337;

  /**
   * The step from dp_32 (2131165337) to dp_44 (2131165340) is three, not one, so these identifiers
   * do not form a dense sequence.
   */
  public static final int dp_44 = 2131165340;

  public static final int dp_6 = 2131165341;

  public static final int dp_60 = 2131165342;

  public static final int dp_80 = 2131165343;

  public static final int dp_90 = 2131165344;

  public static final int sp_10 = 2131165610;

  public static final int sp_12 = 2131165611;

  public static final int sp_14 = 2131165612;

  public static final int sp_16 = 2131165613;

  public static final int sp_18 = 2131165614;

  private R$dimen() {}
}
