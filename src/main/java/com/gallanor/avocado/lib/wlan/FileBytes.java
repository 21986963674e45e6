/*
 * Reads a whole file into a byte array, copying it through a 1024-byte buffer into a growing
 * in-memory stream. A missing or unreadable file prints its stack trace and yields null, while an
 * empty file yields a zero-length array.
 */
package com.gallanor.avocado.lib.wlan;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class FileBytes {

    public  static byte[] readFileBytes(String path) {
        try {
            File file = new File(path);
            try (FileInputStream fis = new FileInputStream(file)) {
            ByteArrayOutputStream bos = new ByteArrayOutputStream(1024);
            byte[] arr = new byte[1024];
            int len;
            while ((len = fis.read(arr)) != -1) {
                bos.write(arr, 0, len);
            }
            fis.close();
            bos.close();
            return bos.toByteArray();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

}
