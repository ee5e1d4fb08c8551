/*
 * Names a new .jpg file, after the current millisecond, in the external "attachment" folder; the
 * file itself is not created here.
 */
package com.teldaria.bailumei.j2w.common.utils;

import java.io.File;

/**
 * 文件工具类
 */
public class FileUtils {

    /**
     * 压缩后头像的存放文件
     */
    public static File getImageFile() {
        return new File(ImageUtils.getDirctoryByName("attachment"), System.currentTimeMillis() + ".jpg");
    }
}
