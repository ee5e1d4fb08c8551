/*
 * Supplies one ImageFragment per page from a list of image URLs, either once each or repeated
 * LOOP_COUNT times when AutoScrollViewPager turns on looping through setInfinite. Page positions
 * are reduced modulo the image count to pick the URL and the position that is reported. Every data
 * change is also pushed to the InfiniteCirclePageIndicator passed in, so its dot count follows the
 * list. Clicks on a page reach the IInfiniteStatePagerAdapter listener through the fragment's back
 * reference to this adapter.
 */
package j2w.team.common.widget.infiniteviewpager;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图Adapter：每一页是一张按URL加载的图片
 * 无限循环时页数是图片数的 LOOP_COUNT 倍，位置对图片数取余
 */
public class InfiniteStatePagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Example: 5 looping images give 500 pages.
     */
    private static final int LOOP_COUNT = 100;

    /**
     * 图片点击
     */
    public interface IInfiniteStatePagerAdapter {

        /**
         * @param position 图片在数据里的位置
         */
        void onImageItemClick(int position);
    }

    /**
     * Required, because notifyDataSetChanged calls it without a null check.
     */
    private final InfiniteCirclePageIndicator mIndicator;

    private final List<String> mImageUrls = new ArrayList<String>();

    private boolean mInfinite;

    private IInfiniteStatePagerAdapter iInfiniteStatePagerAdapter;

    public InfiniteStatePagerAdapter(InfiniteCirclePageIndicator indicator, FragmentManager fm) {
        super(fm);
        this.mIndicator = indicator;
    }

    /**
     * 添加图片地址
     */
    public void addData(List<String> imageUrls) {
        // URLs are appended and never replaced; the pager and the indicator are then refreshed.
        mImageUrls.addAll(imageUrls);
        notifyDataSetChanged();
    }

    public void setiInfiniteStatePagerAdapter(IInfiniteStatePagerAdapter iInfiniteStatePagerAdapter) {
        this.iInfiniteStatePagerAdapter = iInfiniteStatePagerAdapter;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        mIndicator.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mInfinite ? getRealCount() * LOOP_COUNT : getRealCount();
    }

    /**
     * 图片数
     */
    public int getRealCount() {
        return mImageUrls.size();
    }

    /**
     * 页的位置换成图片的位置
     */
    public int getRealPosition(int position) {
        return position % getRealCount();
    }

    void setInfinite(boolean infinite) {
        this.mInfinite = infinite;
    }

    /**
     * 无限循环的起始位置：中间第一张图
     */
    int getStartPosition() {
        // The middle block of loops: for example, 5 images give 250, where 250 % 5 is image 0,
        // leaving 250 pages to swipe in either direction.
        return getRealCount() * (LOOP_COUNT / 2);
    }

    @Override
    public Fragment getItem(int position) {
        int realPosition = getRealPosition(position);
        // The stored position is the image index, so pages 250 and 255 create separate fragments
        // for the same image, and both report 0.
        return ImageFragment.newInstance(mImageUrls.get(realPosition), realPosition);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // super may return a fragment restored from saved state instead of one from getItem, so
        // the back reference is set here for both; every page this adapter creates is an
        // ImageFragment.
        ImageFragment fragment = (ImageFragment) super.instantiateItem(container, position);
        fragment.mAdapter = this;
        return fragment;
    }

    /**
     * 一页图片
     */
    public static class ImageFragment extends Fragment {

        private static final String ARG_URL = "url";

        private static final String ARG_POSITION = "position";

        /**
         * Not part of the arguments, so it is lost when the fragment is recreated; instantiateItem
         * sets it, and until then clicks are ignored.
         */
        InfiniteStatePagerAdapter mAdapter;

        public static ImageFragment newInstance(String url, int position) {
            ImageFragment fragment = new ImageFragment();
            Bundle bundle = new Bundle();
            bundle.putString(ARG_URL, url);
            // Arguments survive fragment recreation, so onCreateView reads the URL and position
            // back from them.
            bundle.putInt(ARG_POSITION, position);
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            final int position = getArguments().getInt(ARG_POSITION);
            ImageView imageView = new ImageView(getActivity());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Picasso.with(getActivity()).load(getArguments().getString(ARG_URL)).into(imageView);
            imageView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (mAdapter != null && mAdapter.iInfiniteStatePagerAdapter != null) {
                        // Reports the image index, not the page position.
                        mAdapter.iInfiniteStatePagerAdapter.onImageItemClick(position);
                    }
                }
            });
            return imageView;
        }
    }
}
