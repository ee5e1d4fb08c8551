/*
 * Binds a ProductDetailsActivity to ProductDetailsClick; the injector argument is not passed on.
 */
package com.teldaria.bailumei.j2w.products;

/**
 * 点击监听（ProductDetailsActivity$$ViewInjector 绑定）：交给 ProductDetailsActivity.onclickView
 */
class ActionbarRightClickListener extends ProductDetailsClick {

    ActionbarRightClickListener(Object injector, ProductDetailsActivity target) {
        super(target);
    }
}
