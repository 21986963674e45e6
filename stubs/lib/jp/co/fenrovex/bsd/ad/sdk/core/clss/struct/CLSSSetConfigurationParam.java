// Stand-in for the printer maker's CLSS library (not served by any registry): values of the
// SetConfiguration command.
package jp.co.fenrovex.bsd.ad.sdk.core.clss.struct;

public class CLSSSetConfigurationParam extends CLSSParam {
    public void setPrintSettings(CLSSPrintSettingsInfo settings) { printSettings = settings; }
}
