// Stand-in for the printer maker's CLSS library (not served by any registry): values of the
// CancelJob command.
package jp.co.fenrovex.bsd.ad.sdk.core.clss.struct;

public class CLSSCancelJobParam extends CLSSParam {
}
