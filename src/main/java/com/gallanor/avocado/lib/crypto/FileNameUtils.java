package com.gallanor.avocado.lib.crypto;

import java.io.File;

public class FileNameUtils {

    // 路径中最后一个分隔符之后的文件名
    public static String getFileName(String path) {
        return new File(path).getName();
    }
}
