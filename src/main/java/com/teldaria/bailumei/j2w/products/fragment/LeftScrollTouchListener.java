/*
 * Touch listener for the left page's list; inherits all behavior from ScrollTouchListener.
 */
package com.teldaria.bailumei.j2w.products.fragment;

/**
 * ProductDetailsFragmentLeft 列表的触摸（见 ScrollTouchListener）
 */
class LeftScrollTouchListener extends ScrollTouchListener {

    LeftScrollTouchListener(ProductDetailsFragmentLeft fragment) {
    }
}
