// Stand-in for the printer maker's CLSS library (not served by any registry): values of the
// ModeShift command.
package jp.co.fenrovex.bsd.ad.sdk.core.clss.struct;

public class CLSSModeShiftParam extends CLSSParam {
    public void setIjMode(String mode) { put("ijmode", mode); }
}
