/*
 * Shows store photos full screen in a swipeable pager, starting at a position passed in the
 * extras. initData reads the photo list and a 1-based starting index, clamps the index to the list
 * and sets up the pager and its adapter. It then selects the starting page and writes an "n/total"
 * label. The activity listens to its own pager, and onPageSelected updates the label as the user
 * swipes. The adapter builds one zoomable PhotoView per page, loaded at screen size, and removes
 * it when the pager lets go of it.
 */
package com.teldaria.bailumei.j2w.store;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.InjectView;

import com.teldaria.bailumei.R;

import j2w.team.mvp.J2WActivity;
import j2w.team.mvp.presenter.J2WHelper;

import java.util.ArrayList;

import com.teldaria.bailumei.j2w.store.model.StorePhotoData;

import uk.co.senab.photoview.PhotoView;

import com.teldaria.bailumei.j2w.common.utils.Utils;

public class PhotoDetailActivity extends J2WActivity implements ViewPager.OnPageChangeListener {

    @InjectView(R.id.tv_index) TextView tv_index;
    @InjectView(R.id.pager) ViewPager pager;
    ArrayList<StorePhotoData.StorePhoto> photoUrls;
    int currentIndex ;

    @Override
    public int layoutId() {
        return R.layout.layout_photo_viewpager;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        // The extras and the photo list must both be present. The clamp, the adapter and the label
        // all read photoUrls.size().
        photoUrls = (ArrayList<StorePhotoData.StorePhoto>) bundle.getSerializable("bundle_key_store_detail_photo_imageurllist");
        currentIndex = bundle.getInt("bundle_store_photo_currentcount");
        // Clamps to 1..size. With 5 photos, 7 becomes 5, 0 becomes 1 and 3 stays 3. With an empty
        // list, any request above 0 becomes 0, and a request of 0 becomes 1.
        currentIndex = currentIndex > photoUrls.size() ? photoUrls.size() : currentIndex < 1 ? 1 : currentIndex;
        pager.setAdapter(new PhotoPagerAdapter());
        // Keeps one page on each side of the visible one, so at most three PhotoViews and their
        // images are held at once.
        pager.setOffscreenPageLimit(1);
        pager.addOnPageChangeListener(this);
        // Converts the 1-based index to the pager's 0-based position, so an index of 3 selects
        // page 2.
        pager.setCurrentItem(currentIndex - 1);
        // A 0 index, which only an empty list can produce, gives an empty label instead of "0/0".
        tv_index.setText(currentIndex == 0 ? "" : currentIndex +"/" +photoUrls.size());
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Pager positions start at 0, so position 0 of 5 photos shows "1/5".
        tv_index.setText(String.valueOf((position + 1 + "/" + photoUrls.size())));
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    class PhotoPagerAdapter extends PagerAdapter {

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return createPhotoView(container, position);
        }

        @Override
        public int getCount() {
            return photoUrls.size();
        }

        public View createPhotoView(ViewGroup container, int position) {
            PhotoView view = new PhotoView(container.getContext());
            // The image is resized to the screen's width and height with centerInside, so it fits
            // entirely on screen and keeps its aspect ratio.
            J2WHelper.getPicassoHelper().load(Utils.getSuperImageUrl(photoUrls.get(position).pic))
                    .resize(Utils.getScreenWidth(container.getContext()), Utils.getScreenHeight(container.getContext()))
                    .centerInside()
                    .into(view);
            // -1 is MATCH_PARENT for both width and height, so each photo fills its page.
            container.addView(view, -1, -1);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // This works because instantiateItem returns the PhotoView itself as the page key.
            return view == object;
        }
    }
}
