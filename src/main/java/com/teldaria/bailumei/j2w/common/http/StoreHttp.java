/*
 * Declares the store-side HTTP endpoints: search words and suggestions, merchant and product
 * search, filters, merchant details, photos, service tags and lists, and appraisals. Each method
 * maps one annotated path to a typed response. Paged calls take the page as a query parameter, and
 * search calls also send a request object as the body.
 */
package com.teldaria.bailumei.j2w.common.http;

import com.teldaria.bailumei.j2w.store.model.ProductListModels;

import com.teldaria.bailumei.j2w.store.model.EvaluateListResult;
import com.teldaria.bailumei.j2w.store.model.SearchRequest;
import com.teldaria.bailumei.j2w.store.model.SuggestRequest;
import com.teldaria.bailumei.j2w.store.model.SearchWordsResult;
import com.teldaria.bailumei.j2w.store.model.PackageDetailResult;
import com.teldaria.bailumei.j2w.store.model.SearchFiltersResult;
import com.teldaria.bailumei.j2w.store.model.StoreDetailData;
import com.teldaria.bailumei.j2w.store.model.StorePhotoData;
import com.teldaria.bailumei.j2w.store.model.StoreProductListResult;
import com.teldaria.bailumei.j2w.store.model.StoreProductTagsResult;
import com.teldaria.bailumei.j2w.store.model.EvaluateTagsResult;

import j2w.team.modules.http.annotations.Body;
import j2w.team.modules.http.annotations.GET;
import j2w.team.modules.http.annotations.POST;
import j2w.team.modules.http.annotations.Query;

public interface StoreHttp {
    @GET("/blm/search/v35/searchHotWords")
    public SearchWordsResult getHotWords(
    );

    /**
     * Suggestions are requested by POST with a body, unlike the hot-words call, which is a
     * parameterless GET.
     */
    @POST("/blm/search/v35/suggest")
    public SearchWordsResult getSuggestWord(
            @Body SuggestRequest body
    );

    /**
     * Merchant search sends the filter criteria as the body and the page number in the query
     * string. The product search below uses the same request type.
     */
    @POST("/blm/search/v35/searchMerchant")
    public StoreDetailData getStoreList(
            @Body SearchRequest body, @Query(value = "page") int page
    );

    @POST("/blm/search/v35/searchCommodities")
    public ProductListModels getProductList(
            @Body SearchRequest body, @Query(value = "page") int page
    );

    @GET("/blm/cika/v35/find_by_id")
    public PackageDetailResult getPackageDetail(
            @Query(value = "productId") long id
    );

    /**
     * Filter options depend on the category id. The merchant and product variants return the same
     * result type from different paths.
     */
    @GET("/blm/search/v35/getSearchMerchantFilters")
    public SearchFiltersResult getStoreListFilter(@Query(value = "categoryId") int categoryId);

    @GET("/blm/search/v35/getSearchCommoditiesFilters")
    public SearchFiltersResult getProductListFilter(@Query(value = "categoryId") int categoryId);

    @GET("/base/open/merchant/get_merchant")
    public StoreDetailData getStoreDetailInfo(
            @Query(value = "merchantId") long id
    );

    @GET("/base/open/merchant/get_merchant_pics")
    public StorePhotoData getStoreDetailPhoto(
            @Query(value = "merchantId") long id
    );

    @GET("/base/open/merchant/get_tags")
    public StoreProductTagsResult getStoreDetailProductTags(@Query(value = "merchantId") long id);

    /**
     * This is the only call here that passes an explicit pageSize next to page. Items are further
     * narrowed by tagId within the merchant.
     */
    @GET("/base/open/merchant/get_services")
    public StoreProductListResult getStoreDetailProductList(
            @Query(value = "merchantId") long id,
            @Query(value = "tagId") int tagId,
            @Query(value = "page") int page,
            @Query(value = "pageSize") int pageSize
    );

    /**
     * Query names are bound through the annotations, so the Java parameter order (page first) has
     * no effect on the request.
     */
    @GET("/blm/search/v35/getMerchantAppraises")
    public EvaluateListResult getEvaluateList(
            @Query(value = "page") int page,
            @Query(value = "merchantId") long id,
            @Query(value = "tagId") int tagId
    );

    @GET("/blm/search/v35/getMerchantAppraiseTags")
    public EvaluateTagsResult getEvaluateTags(@Query(value = "merchantId") long id);
}
