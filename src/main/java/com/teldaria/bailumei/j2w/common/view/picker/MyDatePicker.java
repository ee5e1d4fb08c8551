/*
 * Shows a vertically scrolling list of labels and reports the label that comes to rest in the
 * selection slot. initViewAndsetDate must run first: it fills the inflated LinearLayout with one
 * TextView per display string and derives the row height, while a parallel value list backs
 * getString. After the finger lifts, a handler polls the scroll offset until it stops, then snaps
 * to the nearest row. It then highlights and enlarges the label two rows below the top one and
 * passes that index to the listener. mPosition always holds the index of the top visible row.
 */
package com.teldaria.bailumei.j2w.common.view.picker;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.ScaleAnimation;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.common.utils.Utils;

import java.util.ArrayList;

public class MyDatePicker extends ScrollView {

    private LinearLayout layout;// 中间的ScrollView内容区的画布

    private float mTotalHeight;// 日期盒子的总高度

    /**
     * This is the average row height: the measured content height divided by the value-list size,
     * which includes each label's 18 px top margin. Scroll offsets convert to rows through it.
     */
    private float mItemHeight;// 单个日期的高度

    ArrayList<String> beautyList;
    private ArrayList<String> strList;// 数据区
    private ArrayList<TextView> mList;

    private float mPosition_f = 0.0f;

    private int mPosition = 0;// 定位盒子当前的选择的位置

    private int lastScrollY;// 记录中间的Scrollview滑动后的Y坐标

    Context mContext;
    ScaleAnimation scaleanimation;

    private OnMyScrollListener listener;

    public MyDatePicker(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        init();
    }

    public MyDatePicker(Context context) {
        this(context, null);
    }

    public MyDatePicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void init() {
        layout = (LinearLayout) View.inflate(mContext,
                R.layout.item_dialog_chooestime, null);
    }

    public void initViewAndsetDate(ArrayList<String> strList, ArrayList<String> beautyList) {

        if (strList == null || beautyList == null) {
            return;
        }
        mPosition = 0;
        if (mList == null) {
            mList = new ArrayList<TextView>();
        }
        mList.clear();
        this.strList = strList;
        this.beautyList = beautyList;
        layout.removeAllViews();
        mTotalHeight = 0;
        // A ScrollView holds a single direct child, so the old content is removed before the
        // layout is added again.
        removeAllViews();

        for (int i = 0; i < beautyList.size(); i++) {
            TextView tv = new TextView(mContext);
            tv.setText(beautyList.get(i));
            showNiceText(tv, 2);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.topMargin = 18;
            params.gravity = Gravity.CENTER;
            tv.setLayoutParams(params);// 设置宽高
            layout.addView(tv);
            mList.add(tv);
        }
        addView(layout);
        // Measuring with 0 specs (unspecified) gives the content's natural height even before this
        // view has been laid out.
        layout.measure(0, 0);
        mTotalHeight = layout.getMeasuredHeight();
        mItemHeight = mTotalHeight / strList.size();
    }

    public void setScrollToPosition(int position) {
        // Clamps the top row to 0 through size - 5, so the selected row (top + 2) keeps two rows
        // below it; with 20 labels, a request of 18 becomes 15.
        if (position > beautyList.size() - 5) {
            position = beautyList.size() - 5;
        } else if (position < 0) {
            position = 0;
        }

        this.mPosition = position;
        // Posting defers the scroll until after pending layout, and the task reads mPosition when
        // it runs.
        post(new Runnable() {
            @Override
            public void run() {
                smoothScrollTo(0, (int) (mPosition * mItemHeight));
                changeTextColorAndSize();
            }
        });
    }

    // 改变字体的颜色和大小
    public void changeTextColorAndSize() {
        changeTextColor(mPosition + 2);
        setScaleAnimation(mList, mPosition + 2);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            // Scrolling can continue after the finger lifts, so polling starts 5 ms later instead
            // of reading the offset at once.
            handler.sendEmptyMessageDelayed(0, 5);
        }
        return super.onTouchEvent(ev);
    }

    private Handler handler = new android.os.Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            // 获取Scrollview滑动后的Y坐标
            int scrollY = MyDatePicker.this.getScrollY();
            if (lastScrollY != scrollY) {
                // 当滑动和最新的Y坐标不一致的时候，手指是第一次抬起，还未停下来，应该继续发消息，这样第一次抬起之后,过10毫秒再发一次
                lastScrollY = scrollY;
                handler.sendEmptyMessageDelayed(0, 10);
            } else {
                // 当滑动和最新的Y坐标一致的时候，手指已经彻底停下来，应该把scrollview滑动到最近的Textview应该在的地方
                mPosition = (int) (lastScrollY / mItemHeight);
                mPosition_f = (lastScrollY / mItemHeight);
                if (mPosition_f - mPosition >= 0.5) {
                    mPosition = mPosition + 1;
                }
                if (mPosition > strList.size() - 5) {
                    mPosition = strList.size() - 5;
                }

                scrollTo(0, (int) (mPosition * mItemHeight));
                smoothScrollTo(0, (int) (mPosition * mItemHeight));
                // 这里写滑动到最近的Textview的回调方法;
                if (listener != null) {
                    listener.onScroll(mPosition + 2);
                }
                changeTextColorAndSize();
            }
        }
    };

    /**
     * 字体显示模式
     */
    public void showNiceText(TextView tv, int what) {
        switch (what) {
        case 1:
            tv.setTextColor(getResources().getColor(R.color.color_61c1bd));
            tv.setTextSize(Utils.sp2px(19, 1));
            break;
        case 2:
            tv.setTextColor(getResources().getColor(R.color.color_999999));
            tv.setTextSize(Utils.sp2px(19, 1));
            break;
        default:
            break;
        }
    }

    // 变成鲜艳的大一点字体
    public void changeTextColor(int position) {
        if (position <= mList.size()) {
            for (int i = 0; i < mList.size(); i++) {
                if (i == position) {
                    showNiceText(mList.get(i), 1);
                } else {
                    showNiceText(mList.get(i), 2);
                }
            }
        }

    }

    public String getString() {
        return strList != null ? strList.get(mPosition + 2) : "";
    }

    public int getCurrentPosition() {
        return mPosition + 2;
    }

    public int getRealPosition() {
        // With n values this returns mPosition + 28 - n, and the int overload of
        // scrollToRealPosition maps p to p + n - 28, so the two undo each other before clamping;
        // with n = 28 both leave the index unchanged.
        int realPosition = 28 - strList.size() + mPosition;
        return realPosition;
    }

    public void scrollToRealPosition(int positon) {
        int total = strList.size() - 4;
        int defaultPosition = positon - 24 + total;// 根据时间点算出应该滑到第多少个
        setScrollToPosition(defaultPosition);
    }

    /**
     * 滑动到对应的真实的时间点
     */
    public void scrollToRealPosition(String strTime) {
        StringBuffer stringBuffer = new StringBuffer();
        // Only the first two characters are parsed, so a string starting "07" gives 7. Fewer than
        // two characters throw IndexOutOfBoundsException, and non-digits throw
        // NumberFormatException.
        String s = stringBuffer.append(strTime, 0, 2).toString();
        int position = Integer.parseInt(s);
        scrollToRealPosition(position);
    }

    /**
     * 设置选中的位置
     */
    public void setScrollToPosition(String strDate) {
        // Every label containing the text triggers a scroll. Each posted task reads mPosition when
        // it runs, so the last match decides the final row.
        for (int x = 0; x < beautyList.size(); x++) {
            if (beautyList.get(x).contains(strDate)) {
                setScrollToPosition(x - 2);
            }
        }
    }

    /**
     * 获取选中的时间
     */
    public String getBeautyString() {
        // Unlike getString, this has no null guard and needs initViewAndsetDate to have run.
        return beautyList.get(mPosition + 2);
    }
    
    public int getTotalValue(){
        return strList != null ? strList.size() : 0;
    }
    

    private void setScaleAnimation(final ArrayList<TextView> list,
            final int position) {
        // A new animation is built on each call. setFillAfter keeps the selected label at 1.1
        // times its size around its centre, and clearing every label's animation first returns the
        // previous label to normal size.
        scaleanimation = new ScaleAnimation(1.0f, 1.1f, 1.0f, 1.1f,
                ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
                ScaleAnimation.RELATIVE_TO_SELF, 0.5f);// 当前View做大小改变，参数意义：(fromX,toX,fromY,toY,...)
        scaleanimation.setDuration(100);
        scaleanimation.setFillAfter(true);
        for (int i = 0; i < list.size(); i++) {
            list.get(i).clearAnimation();
            if (i == position) {
                list.get(i).startAnimation(scaleanimation);
            }
        }

    }

    public void setOnMyScrollListener(OnMyScrollListener listener) {
        this.listener = listener;
    }

    public interface OnMyScrollListener {
        void onScroll(int position);
    }

}
