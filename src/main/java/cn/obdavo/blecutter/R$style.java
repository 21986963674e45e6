/*
 * Holds named int identifiers for styles and themes as constants in a final class that nothing can
 * instantiate, referenced by field name.
 */
package cn.obdavo.blecutter;

public final class R$style {
  public static final int CustomBottomDialog = 2131886322;

  public static final int CustomDialog = 2131886323;

  public static final int FrameWindowStyle = 2131886325;

  public static final int MyCheckboxStyle = 2131886336;

  public static final int SplashTheme = 2131886396;

  public static final int TabLayoutTextStyle = 2131886397;

  /**
   * Declaration order does not follow value order here: Theme_Light_Dialog (2131886620) is listed
   * before the smaller Theme_NewCutting (2131886570), so code must not assume these values are
   * sorted.
   */
  public static final int Theme_Light_Dialog = 2131886620;

  public static final int Theme_NewCutting = 2131886570;

  private R$style() {}
}
