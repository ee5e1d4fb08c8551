/*
 * Declares the project requests: listing projects by detail id, package sub-projects, filter tags,
 * filtered project pages, favoriting, and the newer detail view. PRODUCT_VALUE_WEB is a format
 * string for a detail-page path, not a request of its own.
 */
package com.teldaria.bailumei.j2w.common.http;

import com.teldaria.bailumei.j2w.common.model.BaseModel;
import com.teldaria.bailumei.j2w.product.model.ModelProduct;
import com.teldaria.bailumei.j2w.product.model.ModelProductNew;
import com.teldaria.bailumei.j2w.product.model.ModelTags;

import j2w.team.modules.http.annotations.GET;
import j2w.team.modules.http.annotations.Headers;
import j2w.team.modules.http.annotations.POST;
import j2w.team.modules.http.annotations.Query;

/**
 * @Desc 项目
 */

public interface ProductHttp {

    /**
     * Filled with String.format: productId 123 gives
     * blm/open/all/products/productDetail?productId=123. It has no leading slash.
     */
    public static final String PRODUCT_VALUE_WEB = "blm/open/all/products/productDetail?productId=%s";

    /**
     * As in BookingHttp, the header allows caching for 60000 seconds, about 16.7 hours.
     */
    @Headers("Cache-Control: max-age=60000")
    @GET("/blm/open/all/products/find_all")
    ModelProduct loadProject(@Query("detailId") long itemNo);

    /**
     * detailId is a long, while packageId is a String.
     */
    @GET("/base/open/v2/user/itemdetail/find_Package")
    ModelProduct getPackageSubProducts(@Query("detailId") long detailId,
                                       @Query("packageId") String packageId);

    /**
     * 获取筛选项目
     */
    @GET("/base/open/v3/user/itemdetail/gettags_by_itemno")
    public ModelTags getProductTags(@Query("categoryId") int categoryId);

    /**
     * 获取筛选后的项目列表
     */
    @GET("/base/open/v3/user/itemdetail/get_by_page")
    public ModelProduct loadProducts(@Query("page") int page,
                                     @Query("categoryId") int categoryId,
                                     @Query("tagId") int tagId,
                                     @Query("lat") double latitude,
                                     @Query("lng") double longitude);

    /**
     * 加入收藏
     * @param commodityId
     */
    @POST("/collectItem/user/item/collect/addOrUpdateV30")
    public BaseModel postFavorite(@Query("commodityId") long commodityId);

    /**
     * Takes the same detailId and commodityId pair as BeautyHttp.getPorductProperties.
     */
    @GET("/base/open/v3/user/itemdetail/get_detail")
    public ModelProductNew requestProjectDetailNew(@Query("detailId") long detailId,@Query("commodityId") long commodityId);

}
