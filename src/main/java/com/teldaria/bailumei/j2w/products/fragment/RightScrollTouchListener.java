/*
 * Touch listener for the right page's list; inherits all behavior from ScrollTouchListener.
 */
package com.teldaria.bailumei.j2w.products.fragment;

/**
 * ProductDetailsFragmentRight 列表的触摸（见 ScrollTouchListener）
 */
class RightScrollTouchListener extends ScrollTouchListener {

    RightScrollTouchListener(ProductDetailsFragmentRight fragment) {
    }
}
