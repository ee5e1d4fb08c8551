/*
 * Lets the user evaluate an order with a good or bad choice, a free-text comment and three star
 * ratings, then sends them to the presenter chosen by the @Presenter annotation. initData shows
 * the content, has the presenter read the fragment arguments, and then initUi wires the listeners,
 * in that order. The good or bad choice lives in isCheck and is mirrored by swapping the two
 * indicator images. Each rating bar updates its own label through onRatingChanged, and the submit
 * click collects all inputs in one presenter call.
 */
package com.teldaria.bailumei.j2w.order.fragment;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.common.utils.Utils;
import com.teldaria.bailumei.j2w.order.presenter.EvaluationPresenter;
import com.teldaria.bailumei.j2w.order.presenter.IEvaluationPresenter;

import j2w.team.common.log.L;
import j2w.team.mvp.fragment.J2WFragment;
import j2w.team.mvp.presenter.Presenter;

@Presenter(EvaluationPresenter.class)
public class EvaluationFragment extends J2WFragment<IEvaluationPresenter> implements IEvaluationFragment, RatingBar.OnRatingBarChangeListener {

    @InjectView(R.id.radioGroup1)
    RadioGroup radioGroup1;
    @InjectView(R.id.content)
    EditText content;
    @InjectView(R.id.rat_major)
    RatingBar ratMajor;
    @InjectView(R.id.rat_punctuality)
    RatingBar ratPunctuality;
    @InjectView(R.id.rat_communicate)
    RatingBar ratCommunicate;
    @InjectView(R.id.rat_major_text)
    TextView ratMajorText;
    @InjectView(R.id.rat_punctuality_text)
    TextView ratPunctualityText;
    @InjectView(R.id.rat_communicate_text)
    TextView ratCommunicateText;
    @InjectView(R.id.good_btn)
    ImageView goodBtn;
    @InjectView(R.id.good_layout)
    LinearLayout goodLayout;
    @InjectView(R.id.bad_btn)
    ImageView badBtn;
    @InjectView(R.id.bad_layout)
    LinearLayout badLayout;
    private boolean isCheck;
    /**
     * Labels indexed by star count minus one, so index 0 covers one star and index 4 covers five;
     * the rating must stay within 1 to 5 for the lookup to hold.
     */
    private String[] ratingValues = { "非常差", "很差", "差", "一般", "好" };

    /**
     * Hands the bundle over as the fragment's arguments, which initData later passes to the
     * presenter's readArgs.
     */
    public static EvaluationFragment getIntance(Bundle b){
        EvaluationFragment ef = new EvaluationFragment();
        ef.setArguments(b);
        return ef;
    }
    
    @Override
    public int layoutId() {
        return R.layout.mt_evaluation;
    }
    
    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        showContent();
        getPresenter().readArgs(getArguments());
        initUi();
    }
    
    private void initUi() {
        // Starts on the good choice, matching what the submit call sends if the user never taps
        // either option.
        isCheck = true;
        // keep the parent from intercepting scroll gestures while touching the text box
        content.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (v.getId()) {
                case R.id.content:
                    // Any touch on the text box claims the gesture for the box, and lifting the
                    // finger gives it back to the parent; returning false below still lets the
                    // EditText handle the touch normally.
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
        // One listener serves all three bars; onRatingChanged tells them apart by view id.
        ratMajor.setOnRatingBarChangeListener(this);
        ratPunctuality.setOnRatingBarChangeListener(this);
        ratCommunicate.setOnRatingBarChangeListener(this);
    }
    
    @OnClick({ R.id.evaluation_btn, R.id.good_layout, R.id.bad_layout })
    @Override
    public void onClick(View arg0) {
        switch (arg0.getId()) {
        case R.id.evaluation_btn:
            L.d("点击  开始评论");
            L.d("****   " + getPresenter().getOrderId() + "  ***   " + isCheck + "  ***   " + content.getText().toString() + "  ***   " + (int)ratMajor.getRating() + "  ***   " + (int)ratPunctuality.getRating()
                    + "  ***   " + (int)ratCommunicate.getRating());
            // The good or bad choice goes out as 1 or -1, emoji are stripped from the comment, and
            // each rating is cast to int, which drops any fraction, so 3.5 stars are sent as 3.
            getPresenter().postEvaluation(getPresenter().getOrderId(), isCheck ? 1 : -1, Utils.filterEmoji(content.getText().toString()), (int)ratMajor.getRating(), (int)ratPunctuality.getRating(),
                    (int)ratCommunicate.getRating());
            break;
        case R.id.good_layout:
            // Selecting one option always resets the other's image, so exactly one indicator shows
            // the selected drawable.
            isCheck = true;
            goodBtn.setImageResource(R.drawable.xz_on_pl);
            badBtn.setImageResource(R.drawable.xz_pl);
            break;
        case R.id.bad_layout:
            isCheck = false;
            badBtn.setImageResource(R.drawable.xz_on_pl);
            goodBtn.setImageResource(R.drawable.xz_pl);
            break;
        }
    }
    
    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // Converts the star count to a label index, for example 4.0 stars gives index 3 and the
        // fourth label; a fractional 2.5 is truncated and gives index 1.
        int star = (int)rating - 1;
        // A bar dragged to zero is pushed back off zero with setProgress(1), and its label is set
        // to the first entry instead of reading index -1.
        if (rating == 0) {
            ratingBar.setProgress(1);
            star = 0;
        }
        switch (ratingBar.getId()) {
        case R.id.rat_major:
            ratMajorText.setText(ratingValues[star]);
            break;
        case R.id.rat_punctuality:
            ratPunctualityText.setText(ratingValues[star]);
            break;
        case R.id.rat_communicate:
            ratCommunicateText.setText(ratingValues[star]);
            break;
        }
    }
}
