/*
 * Gathers named int identifiers for colors as constants in a final class whose private constructor
 * stops instances being made, so the class serves only as a namespace that callers reach by field
 * name.
 */
package cn.obdavo.blecutter;

public final class R$color {
  /**
   * Each field is a static final int with a constant initializer, so the Java compiler copies its
   * value into every class that reads it; a changed number here reaches callers only once they are
   * recompiled.
   */
  public static final int black = 2131099688;

  public static final int but_text = 2131099695;

  public static final int but_text2 = 2131099696;

  public static final int cecece = 2131099703;

  public static final int edit_color_blue = 2131099756;

  public static final int edit_color_green = 2131099757;

  public static final int edit_color_grey = 2131099758;

  public static final int edit_color_red = 2131099759;

  public static final int edit_text = 2131099760;

  public static final int eeeeee = 2131099761;

  public static final int f3f3f3 = 2131099764;

  public static final int gray = 2131099767;

  public static final int greed = 2131099768;

  public static final int label_text = 2131099771;

  public static final int label_text2 = 2131099772;

  public static final int label_text3 = 2131099773;

  public static final int line_color = 2131099774;

  public static final int main_bg = 2131099775;

  public static final int main_bg_bar = 2131099776;

  /**
   * Values rise with declaration order but are not consecutive: red jumps from main_bg_bar at
   * 2131099776 to 2131099924, so no identifier can be computed from a neighbour by adding an
   * offset.
   */
  public static final int red = 2131099924;

  public static final int theme = 2131099942;

  public static final int theme_16 = 2131099943;

  public static final int theme_90 = 2131099944;

  public static final int title_color = 2131099945;

  public static final int transparent = 2131099948;

  public static final int transparent50 = 2131099949;

  public static final int view_bg = 2131099977;

  public static final int view_bg2 = 2131099978;

  public static final int white = 2131099979;

  private R$color() {}
}
