/*
 * Singleton that loads images into ImageViews: remote URLs go through a Volley RequestQueue and
 * the ImageLoader built on it, and local files go through Picasso. getInstance stores the disk
 * cache in static state, and the constructor's call to init builds the queue from that cache. The
 * cache must therefore be passed before the first instance is created. The many load overloads
 * fill in default sizes and a default head drawable, then funnel into two core Volley calls or one
 * of the two Picasso calls.
 */
package com.base.modules.img;

import android.content.Context;
import android.widget.ImageView;

import com.android.volley.Network;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.teldaria.bailumei.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.io.File;

public class ImageHelper {


   /**
    * Overwritten by every getInstance call but read only in init. Only the cache passed when the
    * instance is first built backs the queue, unless init is called again.
    */
   private static DiskBasedCache mCache;

    /**
     * Creates the instance on first use only, so the context from later calls is ignored even
     * though their cache is still stored.
     */
    public static ImageHelper getInstance(Context context, DiskBasedCache cache) {
        mCache=cache;
        if (instance == null) {
            synchronized (ImageHelper.class) {
                if (instance == null) {
                    instance=new ImageHelper(context);
                }
            }
        }
        return instance;
    }
    private ImageHelper(Context context){
        mContext=context;
        init();
    }
    private static  ImageHelper instance;
    private Context mContext;
    private ImageLoader mImageLoader;
    private RequestQueue mRequestQueue;
    private BitmapCache mBitmapCache;
    /**
     * Core Volley path; the same drawable is used while loading and on error.
     */
    public void  load(String url,ImageView iv,int width,int hight,int mDefultImg){
        mImageLoader.get(url, ImageLoader.getImageListener(iv, mDefultImg, mDefultImg), width, hight);
    }
    /**
     * The short overloads pass 0 for width and height and, unless given one, the default head
     * drawable.
     */
    public void  load(String url,ImageView iv){
        load(url, iv, 0, 0, R.drawable.img_default_beautician_head);
    }
    public void  load(String url,ImageView iv,int mDefultImg){
        load(url, iv, 0, 0, mDefultImg);
    }
    public void  load(String url,ImageView iv,int width,int hight){
        load(url, iv, width, hight, R.drawable.img_default_beautician_head);
    }

    public void  load(String url,ImageView iv,ICallBack iCallBack){
        load(url, iv, R.drawable.img_default_beautician_head,iCallBack, 0, 0);
    }

    /**
     * Same as the core path, but the listener also reports to iCallBack.
     */
    public void  load(String url,ImageView iv,int mDefultImg,ICallBack iCallBack,int width,int hight){
        mImageLoader.get(url, ImageLoader.getImageListener(iv, mDefultImg, mDefultImg,iCallBack), width, hight);
    }
    /**
     * Local files bypass Volley. This variant scales into a 768x1024 box with aspect ratio kept
     * and reports completion to the Picasso callback.
     */
    public void load(ImageView iv, File url,Callback.EmptyCallback emptyCallback) {
        Picasso.with(mContext)
                .load(url)
                .resize(768, 1024).centerInside()
                .error(R.drawable.img_default_beautician_head)
                .placeholder(R.drawable.img_default_beautician_head)
                .into(iv,emptyCallback);

    }
    /**
     * fit() sizes to the ImageView's measured bounds, so the request waits until the view has been
     * laid out.
     */
    public void load(ImageView iv, File url) {
        Picasso.with(mContext)
                .load(url)
                .fit().centerInside()
                .error(R.drawable.img_default_beautician_head)
                .placeholder(R.drawable.img_default_beautician_head)
                .into(iv);

    }
    public void load(String url,ImageLoader.ImageListener il,int width,int hight){
        mImageLoader.get(url, il, width, hight);
    }
    /**
     * Wires the Volley pipeline: a queue over mCache using an HttpURLConnection stack, started
     * before the ImageLoader is attached to it.
     */
    public void init(){
        mBitmapCache = new BitmapCache();

        Network network = new BasicNetwork(new HurlStack());
        mRequestQueue = new RequestQueue(mCache,network);
        mRequestQueue.start();
        mImageLoader = new ImageLoader(mRequestQueue, mBitmapCache);

    }

}
