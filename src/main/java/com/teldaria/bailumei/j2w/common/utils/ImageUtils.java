/*
 * Finds app-specific folders on external storage and saves bitmaps into them as PNG files, and
 * bitmapToFile builds its path on getDirctoryByName.
 */
package com.teldaria.bailumei.j2w.common.utils;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import j2w.team.mvp.presenter.J2WHelper;

/**
 * 图片文件工具类
 */
public class ImageUtils {

    /**
     * 外部存储上本应用的目录，不可用时为 null
     */
    public static File getDirctoryByName(String name) {
        return J2WHelper.getInstance().getExternalFilesDir(name);
    }

    /**
     * 位图存为 PNG 文件
     */
    public static File bitmapToFile(Bitmap bitmap, String dirName, String fileName) {
        // If the directory is null, File uses fileName alone, which is a path relative to the
        // working directory.
        File file = new File(getDirctoryByName(dirName), fileName);
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // Quality 100 has no effect here, because PNG is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            // Closing inside the try means that a failed close is also caught, which deletes the
            // file and returns null; the close in finally covers the earlier failures.
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
            // A failed write removes the partial file and returns null, so callers must check for
            // null.
            file.delete();
            return null;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return file;
    }
}
