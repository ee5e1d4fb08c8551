/*
 * Loads, in the background, the items a beautician offers, grouped by category, and hands the
 * category names plus a name-to-items map to the list fragment. readData checks the id from the
 * arguments and calls the beautician-item endpoint. Only on status 0 does it build the map from
 * the first data entry, matching each category name to the item list stored under its id as text.
 * Categories without items are left out of the map but still appear in the name list sent to the
 * view.
 */
package com.teldaria.bailumei.j2w.beautician.presenter;

import android.os.Bundle;

import com.teldaria.bailumei.j2w.beautician.fragment.BeauticianItemListIFragment;
import com.teldaria.bailumei.j2w.beautician.model.ModelBeauticianItem;
import com.teldaria.bailumei.j2w.beautician.model.ModelBeauty;
import com.teldaria.bailumei.j2w.common.http.BeautyHttp;
import com.teldaria.bailumei.j2w.common.presenter.BailumeiPresenter;
import com.teldaria.bailumei.j2w.product.model.ModelProduct;

import j2w.team.modules.threadpool.Background;
import j2w.team.modules.toast.J2WToast;
import j2w.team.mvp.presenter.J2WHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BeauticianItemPresenter extends BailumeiPresenter<BeauticianItemListIFragment> implements IBeauticianItemListPresenter
{

    private ModelBeauty.Datum mBeauty;
    private Map<ModelBeauticianItem.CategoriesName, List<ModelProduct.Datum>> datas;
    BeautyHttp http;
    @Override
    @Background
    public void readData(Bundle arguments) {
        super.readData(arguments);
        if (arguments == null) {
            J2WToast.show("参数传递错误");
            return;
        }

        long beauticianId = arguments.getLong("beauticianId");
        // Ids below 1 are rejected with a toast and no request is made; Bundle.getLong returns 0
        // for an absent key, so a missing id ends here too.
        if(beauticianId <1){
            J2WToast.show("参数传递错误");
        }else {
            http = J2WHelper.initRestAdapter().create(BeautyHttp.class);
            ModelBeauticianItem modelBeauticianItem = http.requestBeauticianItem(beauticianId);
            // A non-zero status shows the server message and leaves the view untouched.
            if (modelBeauticianItem.status != 0){
                J2WToast.show(modelBeauticianItem.msg);
            }else {
                datas = new HashMap<>();
                List<ModelBeauticianItem.CategoriesName> names = modelBeauticianItem.data.get(0).categorieNames;
                Map<String, List<ModelProduct.Datum>> map = modelBeauticianItem.data.get(0).categories;
                for (int j = 0; j < names.size();j++){
                    // The categories map is keyed by the id as text, so a categoryId of 12 is
                    // looked up as "12".
                    String cate_id = String.valueOf(names.get(j).categoryId);
                    String cate_name = names.get(j).categoryName;
                    for (int i = 0; i < map.size(); i++){
                        List<ModelProduct.Datum> itemList = map.get(cate_id);
                        // Empty or missing lists are not stored, so such a category has no entry
                        // in datas even though it stays in names.
                        if(itemList != null && itemList.size() > 0){
                            datas.put(names.get(j), itemList);
                        }
                    }

                }
                getView().updateUI(names, datas);
            }
        }
    }
}
