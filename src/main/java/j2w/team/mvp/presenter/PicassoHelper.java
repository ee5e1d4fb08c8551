/*
 * Thin front over Picasso, with the J2WHelper instance as context: each call gets Picasso.with
 * again, each load returns a RequestCreator for the caller to finish, and deleteCahce invalidates
 * one URL's cached image.
 */
package j2w.team.mvp.presenter;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;

/**
 * 图片加载
 */
public class PicassoHelper {

    private Picasso picasso() {
        return Picasso.with(J2WHelper.getInstance());
    }

    public RequestCreator load(String path) {
        return picasso().load(path);
    }

    public RequestCreator load(File file) {
        return picasso().load(file);
    }

    public RequestCreator load(int resourceId) {
        return picasso().load(resourceId);
    }

    /**
     * 删除缓存
     *
     * @param url 地址
     */
    public void deleteCahce(String url) {
        picasso().invalidate(url);
    }
}
