// Stand-in for the printer maker's library (not served by any registry): a printer search of
// the maker's library; here it asks the same BJNP discover question as the app's own search.
package jp.co.fenrovex.bsd.ad.sdk.core.search;

import device.SearchTask;

public class SnmpSearch extends SearchTask {
    public SnmpSearch(String target) {
        super(target);
    }
}
