package app.util2;

import android.text.TextUtils;

/**
 * Books one cut on the stored counters: the balance (BALAQTY) goes down by one and the used count
 * (USEQTY) up by one. Both are kept DES-hex encrypted.
 */
public class QuantityUpdater {

    public static void consumeOne() {
        KeyValueStore store = KeyValueStore.getInstance();
        String balance = store.getString("BALAQTY", "");
        String used = store.getString("USEQTY", "");
        if (TextUtils.isEmpty(balance) || TextUtils.isEmpty(used)) {
            return;
        }
        long balanceQty = Long.parseLong(DesUtils.decryptHex(balance)) - 1;
        long usedQty = Long.parseLong(DesUtils.decryptHex(used)) + 1;
        store.putString("BALAQTY", DesUtils.encryptToHex(String.valueOf(balanceQty)));
        store.putString("USEQTY", DesUtils.encryptToHex(String.valueOf(usedQty)));
    }
}
