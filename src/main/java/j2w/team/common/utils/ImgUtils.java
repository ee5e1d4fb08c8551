/*
 * Turns an image Uri from a picker into a file path. A file Uri gives its path directly. A media
 * document Uri is rewritten into a query on the external images table by id. Any other content Uri
 * is queried as it is for the DATA column.
 */
package j2w.team.common.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

/**
 * 图片工具
 */
public final class ImgUtils {

    private ImgUtils() {
    }

    /**
     * 相册返回的 Uri 转成文件路径, 查不到时返回 null
     */
    public static String getPath(Context context, Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        String selection = null;
        String[] selectionArgs = null;
        // 文档选择器返回的 "image:123"
        if (DocumentsContract.isDocumentUri(context, uri) && "com.android.providers.media.documents".equals(uri.getAuthority())) {
            // A document id such as "image:123" splits into a type and an id; the id part becomes
            // the query argument.
            String[] split = DocumentsContract.getDocumentId(uri).split(":");
            uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            selection = MediaStore.Images.Media._ID + "=?";
            selectionArgs = new String[] { split[1] };
        }
        // Only the DATA column is requested, so index 0 below is the path.
        Cursor cursor = context.getContentResolver().query(uri, new String[] { MediaStore.Images.Media.DATA }, selection, selectionArgs, null);
        if (cursor == null) {
            return null;
        }
        try {
            // An empty result gives null. The cursor is closed on every way out, including
            // exceptions.
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }
}
