/*
 * Draws one list row holding up to two products side by side and opens a product's detail web page
 * when its half is tapped. init binds the views from the row layout. bindData fills each half from
 * the left or right datum of a ModelProjectTemp and hides a half whose datum is null. bindData
 * also stores the row data in temp, which the click handlers read later, so a handler relies on
 * bindData having run. Each handler logs a statistics event, adjusts ProductActivity when it is on
 * screen and pushes a WebFragment onto the back stack.
 */
package com.teldaria.bailumei.j2w.product.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.common.utils.UmengUtils;
import com.teldaria.bailumei.j2w.common.utils.UrlUtils;
import com.teldaria.bailumei.j2w.product.ProductActivity;
import com.teldaria.bailumei.j2w.product.model.ModelProjectTemp;
import com.teldaria.bailumei.j2w.web.fragment.WebFragment;

import j2w.team.common.widget.J2WRectangleLayout;
import j2w.team.mvp.adapter.J2WAdapterItem;
import j2w.team.mvp.presenter.J2WHelper;

public class ProjectListAdatperItem extends J2WAdapterItem<ModelProjectTemp> {

    @InjectView(R.id.rl_left)
    J2WRectangleLayout rl_left;

    @InjectView(R.id.image1)
    ImageView imageView1;

    @InjectView(R.id.name1)
    TextView name1;

    @InjectView(R.id.rl_right)
    J2WRectangleLayout rl_right;

    @InjectView(R.id.image2)
    ImageView imageView2;

    @InjectView(R.id.name2)
    TextView name2;

    @Override
    public int getItemLayout() {
        return R.layout.product_item;
    }

    @Override
    public void init(View itemView) {
        // Fills the six annotated fields and the two click bindings from itemView; bindData and
        // both handlers depend on this having run.
        ButterKnife.inject(this, itemView);
    }

    /**
     * Data from the most recent bindData call; when a row is rebound, later clicks use the new
     * products.
     */
    ModelProjectTemp temp;

    @Override
    public void bindData(ModelProjectTemp datum, int position, int size) {
        temp = datum;
        if (datum.datumLeft == null) {
            // INVISIBLE rather than GONE keeps the empty half's space in the layout.
            rl_left.setVisibility(View.INVISIBLE);
        } else {
            rl_left.setVisibility(View.VISIBLE);
            name1.setText(datum.datumLeft.title);
            // The image URL comes from UrlUtils.getCurrentImgUrl over the product's image list,
            // and the loader puts the picture into imageView1 asynchronously.
            J2WHelper.getPicassoHelper().load(UrlUtils.getCurrentImgUrl(datum.datumLeft.imagesList)).into(imageView1);
        }

        if (datum.datumRight == null) {
            rl_right.setVisibility(View.INVISIBLE);
        } else {
            rl_right.setVisibility(View.VISIBLE);
            name2.setText(datum.datumRight.title);
            J2WHelper.getPicassoHelper().load(UrlUtils.getCurrentImgUrl(datum.datumRight.imagesList)).into(imageView2);
        }
    }

    @OnClick(R.id.rl_left)
    public void onLeft() {
        UmengUtils.uMengStatistics(J2WHelper.getInstance(), "productInfo", "产品详情");
        // Inside ProductActivity its share and favourite buttons are hidden over the product page.
        if (J2WHelper.getScreenHelper().currentActivity() instanceof ProductActivity) {
            ((ProductActivity) J2WHelper.getScreenHelper().currentActivity()).showAndHideRight(false);
        }
        // The product id is formatted into the detail path under the current base URL; an id of 42
        // gives base + "blm/open/all/products/productDetail?productId=42".
        String url = String.format(UrlUtils.getCurrentUrl()+"blm/open/all/products/productDetail?productId=%s", temp.datumLeft.id);
        // The page goes over android.R.id.content and onto the back stack under the WebFragment
        // class name, so Back returns to this list; its title is the product title.
        J2WHelper.commitBackStackFragment(android.R.id.content, WebFragment.getInstance(temp.datumLeft.title, url, 8), WebFragment.class.getSimpleName());
    }

    @OnClick(R.id.rl_right)
    public void onRight() {
        UmengUtils.uMengStatistics(J2WHelper.getInstance(), "productInfo", "产品详情");
        if (J2WHelper.getScreenHelper().currentActivity() instanceof ProductActivity) {
            ((ProductActivity) J2WHelper.getScreenHelper().currentActivity()).showAndHideRight(false);
        }
        String url = String.format(UrlUtils.getCurrentUrl()+"blm/open/all/products/productDetail?productId=%s", temp.datumRight.id);
        J2WHelper.commitBackStackFragment(android.R.id.content, WebFragment.getInstance(temp.datumRight.title, url, 8), WebFragment.class.getSimpleName());
    }
}
