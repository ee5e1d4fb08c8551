/*
 * Connects a BeautyDetailListFragment to its header views. inject finds each required view by id
 * in source, casts it to the declared widget type and assigns it to the matching field. For six of
 * those views it also installs a debouncing click listener that hands the clicked view to
 * target.onClick. The fragment's onClick tells these views apart by id, so all six listeners can
 * share one method. reset nulls every field that inject set, leaving the fragment without
 * references to its views.
 */
package com.teldaria.bailumei.j2w.beautician.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.teldaria.bailumei.R;

public class BeautyDetailListFragment$$ViewInjector<T extends BeautyDetailListFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        // The views are looked up one after another. The first missing id or wrong widget type
        // stops inject with an error carrying the quoted description, and the fields assigned
        // before it keep their values.
        View view;
        // The header's R.id.avatar view goes into the field named image, which is why the
        // description names image rather than avatar.
        view = (View) finder.findRequiredView(source, R.id.avatar, "field 'image'");
        target.image = (android.widget.ImageView) finder.castView(view, R.id.avatar, "field 'image'");
        view = (View) finder.findRequiredView(source, R.id.name, "field 'name'");
        target.name = (android.widget.TextView) finder.castView(view, R.id.name, "field 'name'");
        view = (View) finder.findRequiredView(source, R.id.level, "field 'level'");
        target.level = (android.widget.TextView) finder.castView(view, R.id.level, "field 'level'");
        // R.id.ratingBar1 and R.id.ratingBar2 fill ratingBar_diamond and ratingBar_king.
        // setHeaderData decides which of the two bars to show from the rating value.
        view = (View) finder.findRequiredView(source, R.id.ratingBar1, "field 'ratingBar_diamond'");
        target.ratingBar_diamond = (android.widget.RatingBar) finder.castView(view, R.id.ratingBar1, "field 'ratingBar_diamond'");
        view = (View) finder.findRequiredView(source, R.id.ratingBar2, "field 'ratingBar_king'");
        target.ratingBar_king = (android.widget.RatingBar) finder.castView(view, R.id.ratingBar2, "field 'ratingBar_king'");
        view = (View) finder.findRequiredView(source, R.id.major, "field 'major'");
        target.major = (android.widget.TextView) finder.castView(view, R.id.major, "field 'major'");
        view = (View) finder.findRequiredView(source, R.id.punctuality, "field 'punctuality'");
        target.punctuality = (android.widget.TextView) finder.castView(view, R.id.punctuality, "field 'punctuality'");
        view = (View) finder.findRequiredView(source, R.id.communication, "field 'communication'");
        target.communication = (android.widget.TextView) finder.castView(view, R.id.communication, "field 'communication'");
        // Views without listeners, such as the score, introduction, province and favor texts, are
        // only assigned here; the fragment writes their text in setHeaderData.
        view = (View) finder.findRequiredView(source, R.id.beauty_introduce, "field 'introduce'");
        target.introduce = (android.widget.TextView) finder.castView(view, R.id.beauty_introduce, "field 'introduce'");
        view = (View) finder.findRequiredView(source, R.id.beauty_province, "field 'province'");
        target.province = (android.widget.TextView) finder.castView(view, R.id.beauty_province, "field 'province'");
        view = (View) finder.findRequiredView(source, R.id.beauty_favor, "field 'favor'");
        target.favor = (android.widget.TextView) finder.castView(view, R.id.beauty_favor, "field 'favor'");
        view = (View) finder.findRequiredView(source, R.id.service_times, "field 'service_times'");
        target.service_times = (android.widget.TextView) finder.castView(view, R.id.service_times, "field 'service_times'");
        view = (View) finder.findRequiredView(source, R.id.good_num, "field 'good_num'");
        target.good_num = (android.widget.TextView) finder.castView(view, R.id.good_num, "field 'good_num'");
        view = (View) finder.findRequiredView(source, R.id.bad_num, "field 'bad_num'");
        target.bad_num = (android.widget.TextView) finder.castView(view, R.id.bad_num, "field 'bad_num'");
        // The three count layouts are bound both as fields and as click targets. A tap on any of
        // them reaches onClick with that layout as p0, and the fragment uses it to open the
        // evaluation list.
        view = (View) finder.findRequiredView(source, R.id.service_times_layout, "field 'service_times_layout' and method 'onClick'");
        target.service_times_layout = (android.widget.LinearLayout) finder.castView(view, R.id.service_times_layout, "field 'service_times_layout'");
        // DebouncingOnClickListener ignores further clicks until it has re-enabled itself on the
        // main thread, so a quick double tap does not call onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.good_num_layout, "field 'good_num_layout' and method 'onClick'");
        target.good_num_layout = (android.widget.LinearLayout) finder.castView(view, R.id.good_num_layout, "field 'good_num_layout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.bad_num_layout, "field 'bad_num_layout' and method 'onClick'");
        target.bad_num_layout = (android.widget.LinearLayout) finder.castView(view, R.id.bad_num_layout, "field 'bad_num_layout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onClick(p0);
            }
        });
        // The face, body and massage radio buttons use the same shared onClick, and the fragment
        // maps each of their ids to the matching product list.
        view = (View) finder.findRequiredView(source, R.id.face, "field 'face' and method 'onClick'");
        target.face = (android.widget.RadioButton) finder.castView(view, R.id.face, "field 'face'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.body, "field 'body' and method 'onClick'");
        target.body = (android.widget.RadioButton) finder.castView(view, R.id.body, "field 'body'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.massage, "field 'massage' and method 'onClick'");
        target.massage = (android.widget.RadioButton) finder.castView(view, R.id.massage, "field 'massage'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onClick(p0);
            }
        });
        // mLevelImage and level_layout get no listener; setHeaderData only changes their image,
        // visibility and background.
        view = (View) finder.findRequiredView(source, R.id.level_image, "field 'mLevelImage'");
        target.mLevelImage = (android.widget.ImageView) finder.castView(view, R.id.level_image, "field 'mLevelImage'");
        view = (View) finder.findRequiredView(source, R.id.level_layout, "field 'level_layout'");
        target.level_layout = (android.widget.LinearLayout) finder.castView(view, R.id.level_layout, "field 'level_layout'");
    }

    /**
     * Sets the same 22 fields back to null. The click listeners set in inject stay attached to the
     * views themselves.
     */
    @Override
    public void reset(T target) {
        target.image = null;
        target.name = null;
        target.level = null;
        target.ratingBar_diamond = null;
        target.ratingBar_king = null;
        target.major = null;
        target.punctuality = null;
        target.communication = null;
        target.introduce = null;
        target.province = null;
        target.favor = null;
        target.service_times = null;
        target.good_num = null;
        target.bad_num = null;
        target.service_times_layout = null;
        target.good_num_layout = null;
        target.bad_num_layout = null;
        target.face = null;
        target.body = null;
        target.massage = null;
        target.mLevelImage = null;
        target.level_layout = null;
    }
}
