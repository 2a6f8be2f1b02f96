/*
 * Zips a file or folder into an archive beside it by delegating to Hutool.
 */
package com.melritra.exhibitor.common.utils;

import java.io.File;

public class ZipUtil {

    /**
     * Zips the file or folder source into source's path + ".zip", beside it, and returns that file.
     * With withSrcDir the archive holds the folder itself at its top; without, only its contents.
     */
    public static File zipCompress(File source, boolean withSrcDir) {
        // Hutool's class is named in full because this class has the same simple name.
        return cn.hutool.core.util.ZipUtil.zip(source.getPath(), source.getPath() + ".zip", withSrcDir);
    }
}
