/*
 * Shows a refund form for one order and submits the refund request. The caller hands the order
 * over through intentActivity, and onCreate shows its realMoney and preselects the first of four
 * reason rows. Tapping a row moves the highlight and updates the index sign. The confirm button
 * builds a reason string and posts it with the order id. A reply with status 0 posts an
 * order-status event and closes the page, and any other status shows the server message.
 */
package com.teldaria.bailumei.refund;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.teldaria.bailumei.R;
import com.teldaria.bailumei.core.MTActivity;
import com.teldaria.bailumei.core.MTAsyncTask;
import com.teldaria.bailumei.core.MTCallBack;
import com.teldaria.bailumei.core.exception.MTException;
import com.teldaria.bailumei.core.http.MTHttpClient;
import com.teldaria.bailumei.core.http.MTHttpUrl;
import com.teldaria.bailumei.j2w.common.event.OrderEvent;
import com.teldaria.bailumei.j2w.common.model.BaseModel;
import com.teldaria.bailumei.j2w.order.model.ModeOrder;
import com.teldaria.bailumei.j2w.common.utils.MTUIUtils;

import j2w.team.modules.toast.J2WToast;
import j2w.team.mvp.presenter.J2WHelper;

public class MTRefundActivity extends MTActivity implements View.OnClickListener {

    private ImageView mBack;
    private LinearLayout mOneLayout, mTwoLayout, mThreeLayout, mFourLayout;
    private ImageView mOneBtn, mTwoBtn, mThreeBtn, mFourBtn;
    /**
     * Index of the chosen reason in mTextArray, from 0 to 3; onCreate resets it to 0 to match the
     * first row, which starts highlighted.
     */
    private int sign;
    private Button mOk;
    private TextView mMoney;
    /**
     * Static, so intentActivity must run before this activity is created; onCreate and RefundCall
     * read it, and a null order makes onCreate close the page.
     */
    private static ModeOrder.Order mOrder;

    /**
     * Reason labels indexed by sign, in the same order as the four selectable rows.
     */
    private static final int[] mTextArray = new int[]{R.string.refund_one, R.string.refund_two, R.string.refund_three,
            R.string.refund_four};

    /**
     * The order is stored in the static field before the activity starts, so the new instance can
     * read it in onCreate.
     */
    public static void intentActivity(Activity activity, ModeOrder.Order order) {

        mOrder = order;
        Intent intent = new Intent(activity, MTRefundActivity.class);
        MTUIUtils.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without an order there is no amount to show and no id to send, so the page closes before
        // inflating its layout.
        if (mOrder == null) {
            finish();
            return;
        }

        setContentView(R.layout.mt_refund);
        mBack = (ImageView) findViewById(R.id.back);
        mOneLayout = (LinearLayout) findViewById(R.id.one_layout);
        mTwoLayout = (LinearLayout) findViewById(R.id.two_layout);
        mThreeLayout = (LinearLayout) findViewById(R.id.three_layout);
        mFourLayout = (LinearLayout) findViewById(R.id.four_layout);
        mOneBtn = (ImageView) findViewById(R.id.one_btn);
        mTwoBtn = (ImageView) findViewById(R.id.two_btn);
        mThreeBtn = (ImageView) findViewById(R.id.three_btn);
        mFourBtn = (ImageView) findViewById(R.id.four_btn);
        mOk = (Button) findViewById(R.id.ok_btn);
        mMoney = (TextView) findViewById(R.id.money);
        mText = (EditText) findViewById(R.id.refund_text);

        mMoney.setText(getString(R.string.sum_money_text, mOrder.realMoney));
        sign = 0;
        // Highlights the first row to agree with sign = 0.
        updateBg(mOneBtn);
        mBack.setOnClickListener(this);
        mOneLayout.setOnClickListener(this);
        mTwoLayout.setOnClickListener(this);
        mThreeLayout.setOnClickListener(this);
        mFourLayout.setOnClickListener(this);
        mOk.setOnClickListener(this);
    }

    private EditText mText;

    /**
     * Sets all four indicators to the unselected image and then marks the passed one, so exactly
     * one row looks chosen whatever was selected before.
     */
    private void updateBg(ImageView btn) {
        mOneBtn.setImageResource(R.drawable.gxcp_dx_yy);
        mTwoBtn.setImageResource(R.drawable.gxcp_dx_yy);
        mThreeBtn.setImageResource(R.drawable.gxcp_dx_yy);
        mFourBtn.setImageResource(R.drawable.gxcp_dx_yy);
        btn.setImageResource(R.drawable.gxcp_yy);
    }

    @Override
    public String getPageName() {
        return null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.one_layout:
                sign = 0;
                updateBg(mOneBtn);
                break;
            case R.id.two_layout:
                sign = 1;
                updateBg(mTwoBtn);
                break;
            case R.id.three_layout:
                sign = 2;

                updateBg(mThreeBtn);
                break;
            case R.id.four_layout:
                sign = 3;
                updateBg(mFourBtn);
                break;
            case R.id.back:
                finish();
                break;
            case R.id.ok_btn:
                // The reason is the chosen label, a colon, then the typed text. For example, sign
                // 2 with "wrong size" typed sends the refund_three text followed by ":wrong size".
                // An empty text box still sends the label and the colon.
                new MTAsyncTask(new RefundCall()).run(getString(mTextArray[sign]) + ":" + mText.getText().toString());
                break;
        }
    }

    /**
     * The start half posts the refund request and parses the reply, and the finish half reacts to
     * the parsed model.
     */
    class RefundCall implements MTCallBack {

        @Override
        public Object onCallBackStart(Object... obj) {
            // Stays null when the request throws, so onCallBackFinish returns without showing any
            // message.
            BaseModel model = null;
            try {
                String str = MTHttpClient.postinfo("post", MTHttpUrl.ORDER_REFUND,
                        new String[] { "orderId", "reason" }, new Object[] { mOrder.id, obj[0] });
                Gson gson = new Gson();
                model = gson.fromJson(str, BaseModel.class);
            } catch (MTException e) {
                e.printStackTrace();
            }
            return model;
        }

        @Override
        public void onCallBackFinish(Object obj) {
            // A null result or one that is not a BaseModel is ignored, and the page stays open.
            if (obj == null || !(obj instanceof BaseModel)) {
                return;
            }
            BaseModel baseModel = (BaseModel) obj;
            if (baseModel.status == 0) {
                // 申请退款成功了

                OrderEvent.OrderStatu status = new OrderEvent.OrderStatu();
                // Listeners receive the status value -7; the page finishes only on this success
                // path.
                status.status = -7;
                J2WHelper.eventPost(status);
                finish();
            } else {
                J2WToast.show(baseModel.msg);
            }

        }
    }
}
