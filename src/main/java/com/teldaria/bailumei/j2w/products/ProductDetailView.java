package com.teldaria.bailumei.j2w.products;

import j2w.team.mvp.J2WIViewViewpagerActivity;

/**
 * 项目详情（ProductDetailActivity_New，带头部的两页）View 接口
 */
public interface ProductDetailView extends J2WIViewViewpagerActivity {
}
