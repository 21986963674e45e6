package com.gallanor.avocado.lib.crypto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;

public class Rc4CipherTest {

    @Test
    public void keyFromMacEncryptsAsRc4AndRoundTrips() throws Exception {
        byte[] plain = "{\"method\":\"device_status\",\"id\":7,\"params\":{}}".getBytes(StandardCharsets.UTF_8);
        Rc4Cipher app = new Rc4Cipher();
        app.setKey("A1B2C3D4E5F6");
        byte[] sealed = app.encrypt(plain);

        Cipher jdk = Cipher.getInstance("RC4");
        jdk.init(Cipher.DECRYPT_MODE, new SecretKeySpec(new Rc4Cipher().deriveKey("A1B2C3D4E5F6"), "RC4"));
        assertFalse(Arrays.equals(plain, sealed));
        assertArrayEquals(plain, jdk.doFinal(sealed));

        Rc4Cipher back = new Rc4Cipher();
        back.setKey("A1B2C3D4E5F6");
        assertArrayEquals(plain, back.decrypt(sealed));
    }
}
