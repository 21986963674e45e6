/*
 * Holds one named int identifier, anim_upload_progress, in a final class that nothing can
 * instantiate.
 */
package cn.obdavo.blecutter;

public final class R$anim {
  public static final int anim_upload_progress = 2130771980;

  private R$anim() {}
}
