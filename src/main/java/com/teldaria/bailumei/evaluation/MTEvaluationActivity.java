/*
 * Screen where the user rates one order with a good or bad choice, a free-text comment and three
 * star ratings. onCreate binds the views, reads orderId and isNot from the intent extras and
 * starts with "good" selected. onClick either toggles the choice, closes the page, or submits. A
 * submit runs EvaluationCall through MTAsyncTask: onCallBackStart posts the fields and parses the
 * reply as a coupon list, and onCallBackFinish may post an order-status event, may open the WeChat
 * share screens, and then closes the page. A press outside a focused EditText, or while no
 * EditText has focus, hides the soft keyboard.
 */
package com.teldaria.bailumei.evaluation;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import com.google.gson.Gson;
import com.teldaria.bailumei.R;
import com.teldaria.bailumei.core.MTActivity;
import com.teldaria.bailumei.core.MTAsyncTask;
import com.teldaria.bailumei.core.MTCallBack;
import com.teldaria.bailumei.core.exception.MTException;
import com.teldaria.bailumei.core.http.MTHttpClient;
import com.teldaria.bailumei.core.http.MTHttpUrl;
import com.teldaria.bailumei.j2w.order.model.ModelCouponList.CouponInfo;
import com.teldaria.bailumei.j2w.order.model.ModelCouponList;
import com.teldaria.bailumei.j2w.common.event.OrderEvent;
import com.teldaria.bailumei.j2w.common.thirdparty.weixin.wxapi.WXEntryActivity;
import com.teldaria.bailumei.wxapi.WXEntryShareActivity;

import j2w.team.common.utils.KeyboardUtils;
import j2w.team.mvp.presenter.J2WHelper;

public class MTEvaluationActivity extends MTActivity implements View.OnClickListener {

	// 返回
	private ImageView mBack;
	// 点赞布局
	private LinearLayout mGoodLayout;
	// 差评布局
	private LinearLayout mBadLayout;
	// 点赞图片
	private ImageView mGoodBtn;
	// 差评图片
	private ImageView mBadBtn;
	// 输入框
	private EditText mContent;
	// 专业
	private RatingBar mRatMajor;
	// 准时性
	private RatingBar mRatPunctuality;
	// 沟通
	private RatingBar mRatCommunicate;
	// 确认评价按钮
	private Button mOk;
	// 是否点赞
	private boolean isCheck;
	// 订单id
	private String orderId;
	// 为false时评价成功后发送订单状态事件
	private boolean isNot;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Pan mode shifts the window instead of resizing it, so the focused comment box stays
		// visible above the keyboard.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		setContentView(R.layout.mt_evaluation);
		mBack = (ImageView) findViewById(R.id.back);
		mGoodLayout = (LinearLayout) findViewById(R.id.good_layout);
		mBadLayout = (LinearLayout) findViewById(R.id.bad_layout);
		mGoodBtn = (ImageView) findViewById(R.id.good_btn);
		mBadBtn = (ImageView) findViewById(R.id.bad_btn);
		mContent = (EditText) findViewById(R.id.content);
		mRatMajor = (RatingBar) findViewById(R.id.rat_major);
		mRatPunctuality = (RatingBar) findViewById(R.id.rat_punctuality);
		mRatCommunicate = (RatingBar) findViewById(R.id.rat_communicate);
		mOk = (Button) findViewById(R.id.evaluation_btn);

		// Good is the default choice; it is sent as isOk 1, and bad is sent as -1.
		isCheck = true;

		mBack.setOnClickListener(this);
		mGoodLayout.setOnClickListener(this);
		mBadLayout.setOnClickListener(this);
		mOk.setOnClickListener(this);

		// The launching intent must carry extras holding orderId. A missing isNot reads as false,
		// which means the status event is sent after a successful submit.
		orderId = getIntent().getExtras().getString("orderId");
		isNot = getIntent().getExtras().getBoolean("isNot");
		mContent.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (v.getId()) {
				case R.id.content:
					// While a finger is on the comment box, the parent is told not to intercept
					// moves, so the text scrolls inside the box instead of the page scrolling.
					// ACTION_UP hands control back, and returning false lets the EditText still
					// handle the touch itself.
					v.getParent().requestDisallowInterceptTouchEvent(true);
					switch (event.getAction() & MotionEvent.ACTION_MASK) {
					case MotionEvent.ACTION_UP:
						v.getParent().requestDisallowInterceptTouchEvent(false);
						break;
					}
					break;
				}
				return false;
			}
		});
	}

	@Override
	public String getPageName() {
		return null;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.evaluation_btn:
			// The request reads the current choice, text and ratings when the callback starts, not
			// when the button is pressed.
			new MTAsyncTask(new EvaluationCall()).run();
			break;
		case R.id.good_layout:
			// The selected side shows the "on" image and the other side is reset to the plain one,
			// so exactly one side always looks selected.
			isCheck = true;
			mGoodBtn.setImageResource(R.drawable.xz_on_pl);
			mBadBtn.setImageResource(R.drawable.xz_pl);
			break;
		case R.id.bad_layout:
			isCheck = false;
			mBadBtn.setImageResource(R.drawable.xz_on_pl);
			mGoodBtn.setImageResource(R.drawable.xz_pl);
			break;
		}
	}

	/**
	 * 触屏隐藏输入法
	 * 
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Only the initial press is checked, so a drag that starts inside the comment box does not
		// close the keyboard.
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			View v = getCurrentFocus();
			if (isShouldHideInput(v, ev)) {
				KeyboardUtils.hideSoftInput(J2WHelper.getScreenHelper().currentActivity());
			}
		}
		return super.dispatchTouchEvent(ev);
	}

	/**
	 * Returns true unless the focused view is an EditText and the touch falls strictly inside its
	 * window bounds. For example, with a box at left 20, top 100, size 200x80, a touch at (50,150)
	 * is inside and gives false, while a touch at (50,190) is below bottom 180 and gives true.
	 * Touches exactly on an edge count as outside.
	 */
	private boolean isShouldHideInput(View v, MotionEvent event) {
		boolean hide = false;
		if (v != null && (v instanceof EditText)) {
			int[] l = { 0, 0 };
			v.getLocationInWindow(l);
			int left = l[0], top = l[1], bottom = top + v.getHeight(), right = left + v.getWidth();
			hide = !((event.getX() > left) && (event.getX() < right) && (event.getY() > top) && (event.getY() < bottom));
		} else {
			hide = true;
		}
		return hide;
	}

	/**
	 * Submits the evaluation in onCallBackStart and applies the result in onCallBackFinish, which
	 * receives the value onCallBackStart returned.
	 */
	class EvaluationCall implements MTCallBack {

		@Override
		public Object onCallBackStart(Object... args) {
			Object mObj = null;
			try {
				// Six parallel name/value arrays are posted. The ratings are cast to int, so 3.5
				// stars is sent as 3.
				String jsonStr = (String) MTHttpClient.postinfo("post",
						MTHttpUrl.ORDER_EVALUATION,
						new String[] { "orderId", "isOk", "comment", "proScore", "ktimeScore", "attiScore" },
						new Object[] { orderId, isCheck ? 1 : -1, mContent.getText().toString(),
								(int) mRatMajor.getRating(), (int) mRatPunctuality.getRating(),
								(int) mRatCommunicate.getRating() });
				Gson gson = new Gson();
				// On MTException the trace is printed and null is returned, so onCallBackFinish
				// does nothing and the page stays open.
				mObj = gson.fromJson(jsonStr, ModelCouponList.class);
			} catch (MTException e) {
				e.printStackTrace();
			}
			return mObj;
		}

		@Override
		public void onCallBackFinish(Object obj) {
			// Only a parsed coupon list counts as success.
			if (obj != null && obj instanceof ModelCouponList) {
				// The status event with value 4 goes to OrderStatu subscribers unless the caller
				// set isNot.
				if (!isNot) {
					OrderEvent.OrderStatu statu = new OrderEvent.OrderStatu();
					statu.status = 4;
					J2WHelper.eventPost(statu);
				}
				// 设置弹朋友圈
				ModelCouponList couponList = (ModelCouponList) obj;
				// An empty data list means there is nothing to share, so the page simply closes.
				if (couponList.data.size() < 1) {// 没有分享信息
					finish();
				} else {
					// Only the first entry is consulted. Status 1 starts both WeChat activities
					// with the same bundle holding orderId and the entry's uri, and the page
					// closes in either case.
					CouponInfo couponInfo = (CouponInfo) couponList.data.get(0);
					if (couponInfo != null && couponInfo.status == 1) {// 朋友圈评价
						String url = couponInfo.uri;
						Bundle bundle = new Bundle();
						bundle.putString("orderId", orderId);
						bundle.putString("url", url);
						J2WHelper.intentTo(WXEntryActivity.class, bundle);
						J2WHelper.intentTo(WXEntryShareActivity.class, bundle);
					}
					finish();
				}
			}
		}
	}
}
