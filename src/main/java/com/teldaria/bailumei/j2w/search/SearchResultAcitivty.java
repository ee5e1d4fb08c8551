/*
 * Drives a search-results screen whose filter panel slides along Y to reveal one of four contents
 * (location, category, sort, and service/price tags) and turns the choices into search requests.
 * The presenter delivers option sets for two pages to onFilterDataLoaded, and bindFilterOptions
 * rebuilds all four contents from whichever set belongs to the current page. Each tab's open state
 * lives in its title TextView's enabled flag: a disabled title marks the open tab, and
 * setTabEnabledState, refreshFilterPanel and toggleFilterPanel turn that flag into animations. The
 * selected* fields hold the current choices. When the panel hides with a changed request, or when
 * the page changes, sendRefreshEvent posts a store or product refresh event and keeps it in
 * lastRequest.
 */
package com.teldaria.bailumei.j2w.search;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.teldaria.bailumei.j2w.common.utils.Utils;
import com.teldaria.bailumei.j2w.common.utils.UmengUtils;

import butterknife.InjectView;
import butterknife.OnClick;

import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.common.view.AutoChangeRelativeLayout;

import com.teldaria.bailumei.j2w.login.model.AppConfig;

import com.teldaria.bailumei.j2w.common.event.SearchEvent.SearchKeywordEvent;
import com.teldaria.bailumei.j2w.common.event.SearchEvent.ProductSearchEvent;
import com.teldaria.bailumei.j2w.common.event.SearchEvent.StoreListRefreshEvent;

import j2w.team.common.log.L;
import j2w.team.mvp.J2WViewpagerABActivity;
import j2w.team.mvp.model.ModelPager;
import j2w.team.mvp.presenter.J2WHelper;
import j2w.team.mvp.presenter.Presenter;

import java.util.ArrayList;
import java.util.List;

import com.teldaria.bailumei.j2w.store.model.SearchFiltersResult.CategoryItem;
import com.teldaria.bailumei.j2w.store.model.SearchFiltersResult.District;
import com.teldaria.bailumei.j2w.store.model.SearchFiltersResult.FilterItem;
import com.teldaria.bailumei.j2w.store.model.SearchFiltersResult.FilterOptions;
import com.teldaria.bailumei.j2w.store.model.SearchFiltersResult.PriceItem;
import com.teldaria.bailumei.j2w.store.model.SearchFiltersResult.ServiceType;
import com.teldaria.bailumei.j2w.store.model.SearchFiltersResult.SortItem;
import com.teldaria.bailumei.j2w.store.model.SearchRequest;

import com.teldaria.bailumei.j2w.search.presenter.SearchResultPresenter;
import com.teldaria.bailumei.j2w.search.presenter.SearchResultPresenterImpl;

/**
 * The annotation lists SearchResultPresenterImpl, and the generic parameter types getPresenter()
 * as SearchResultPresenter. The activity's own onItemClick handles taps in the right-hand location
 * list.
 */
@Presenter(value = { SearchResultPresenterImpl.class })
public class SearchResultAcitivty extends J2WViewpagerABActivity<SearchResultPresenter> implements AdapterView.OnItemClickListener, ActionbarStringRightClickListener {
	// 筛选的translationY
	private static final int HIDDEN_TRANSLATION = -360; // 筛选左右侧内容不显示
	// Both translations are in dp and are converted with Utils.dp2px when animating; -52 is the
	// shown position and -360 the hidden one. The animation code compares against these two
	// constants to decide whether to send a refresh and which way to fade the overlay.
	private static final int SHOWN_TRANSLATION = -52; // 筛选左右侧内容显示
	private static final int ANIM_DURATION = 300; // 动画持续时间

	// initData passes this as a duration, not an index, so the first collapse takes 1 ms; because
	// 1 differs from ANIM_DURATION, animateFilterPanel sends no refresh event for that collapse.
	private static final int DEFAULT_INDEX = 1;

	// Created in buildLocationFilter only when the left column has children; it reads
	// currentLocationItems, so it has to be notified whenever that list changes.
	SearchResultAdapter locationAdapter;
	// 左侧联动方法调用第几层
	int locationLevel;

	// Set by sendRefreshEvent just before posting; it is null until the first post, which makes
	// isRequestChanged return true.
	private SearchRequest lastRequest;

	// Index-aligned with the real rows of the left column: entry 0 holds the distance items and
	// entry i holds the second-level items of district i-1, so highlightLocationItem can copy
	// group i when row i is picked.
	ArrayList<List<FilterItem>> locationItemGroups = new ArrayList<List<FilterItem>>();
	// Backing list of SearchResultAdapter; it is refilled in place rather than replaced, so the
	// adapter keeps reading the same list.
	ArrayList<FilterItem> currentLocationItems = new ArrayList<FilterItem>();
	@InjectView(R.id.tv_search)
	TextView tv_search;
	@InjectView(R.id.tv_category)
	TextView tv_category;
	@InjectView(R.id.tv_duration)
	TextView tv_duration;
	@InjectView(R.id.tv_orderby)
	TextView tv_orderby;
	@InjectView(R.id.tv_filter)
	TextView tv_filter;
	@InjectView(R.id.iv_category_arrow)
	ImageView iv_category_arrow;
	@InjectView(R.id.iv_duration_arrow)
	ImageView iv_duration_arrow;
	@InjectView(R.id.iv_orderby_arrow)
	ImageView iv_orderby_arrow;
	@InjectView(R.id.iv_filter_arrow)
	ImageView iv_filter_arrow;
	@InjectView(R.id.view_transparent)
	View view_transparent;
	@InjectView(R.id.ll_filtercontent)
	LinearLayout ll_filtercontent;
	@InjectView(R.id.ll_loaction_content)
	LinearLayout ll_loaction_content;
	@InjectView(R.id.ll_location_filter_left)
	LinearLayout ll_location_filter_left;
	@InjectView(R.id.lv_location_filter_right)
	ListView lv_location_filter_right;
	@InjectView(R.id.ll_orderby_content)
	LinearLayout ll_orderby_content;
	@InjectView(R.id.ll_orderby)
	LinearLayout ll_orderby;
	@InjectView(R.id.ll_category_content)
	LinearLayout ll_category_content;
	@InjectView(R.id.ll_category)
	LinearLayout ll_category;
	@InjectView(R.id.tv_filter_totalcount)
	TextView tv_filter_totalcount;
	@InjectView(R.id.ll_filter_content)
	LinearLayout ll_filter_content;
	@InjectView(R.id.acrl_server)
	AutoChangeRelativeLayout acrl_server;
	@InjectView(R.id.acrl_price)
	AutoChangeRelativeLayout acrl_price;
	@InjectView(R.id.tv_filter_completer)
	TextView tv_filter_completer;
	// Read from the intent in initData, copied into every request and posted back with
	// SearchKeywordEvent.
	private String keyword;
	// A value of 0 means nothing is chosen. selectedDistance matters when locationLevel is 0, and
	// the two district ids matter otherwise; onItemClick zeroes whichever side is unused.
	private int selectedDistance;
	// 0 means no category yet, and buildCategoryFilter then adopts the first category's id.
	int selectedCategory;
	private long selectedDistrict;
	private long selectedSubDistrict;
	// Follows the same 0 rule as selectedCategory and is resolved in buildSortFilter.
	int selectedSort;
	// 0 means no tag is selected. bindTagClick keeps at most one service and one price selected at
	// a time.
	int selectedServiceType;
	int selectedPrice;

	// Captured once in initData from AppConfig and copied into every request.
	private double latitude, longitude;
	// The page last reported to onExtraPageSelected; it starts at 0, so before any page event
	// sendRefreshEvent targets the store list.
	private int currentPage;

	@Override
	public ModelPager[] initModelPagers() {
		return null;
	}

	@Override
	public int actionBarLayoutID() {
		return R.layout.actionbar_searchresult;
	}

	@Override
	public int layoutId() {
		return R.layout.layout_searchresult;
	}

	// Requires an extras bundle, because getExtras() is dereferenced directly. A category id of 0
	// from the intent lets buildCategoryFilter pick the first category.
	@Override
	public void initData(Bundle savedInstanceState) {
		super.initData(savedInstanceState);
		ActionBar actionBar = this.getSupportActionBar();
		if (actionBar != null) {
			actionBar.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_white));
		}
		latitude = AppConfig.getInstance().lat;
		longitude = AppConfig.getInstance().lng;
		selectedCategory = getIntent().getExtras().getInt("bundle_key_category_id");
		keyword = getIntent().getExtras().getString("bundle_store_search_keywork");
		tv_search.setText(keyword);
		// Must be assigned before the toggleFilterPanel call below, because animateFilterPanel
		// installs it on its animator.
		overshootInterpolator = new OvershootInterpolator(1.0f);
		// 收回动画
		toggleFilterPanel(true, HIDDEN_TRANSLATION, DEFAULT_INDEX, -1);
		// 加载数据
		getPresenter().loadFilterOptions(selectedCategory, keyword);
	}

	// The store set is bound first, which matches currentPage starting at 0; the product set waits
	// in projectFilterOptions until onExtraPageSelected switches to page 1.
	@Override
	public void onFilterDataLoaded(FilterOptions storeFilterOptions, FilterOptions productFilterOptions) {
		this.storeFilterOptions = storeFilterOptions;
		this.projectFilterOptions = productFilterOptions;
		bindFilterOptions(this.storeFilterOptions);
		showContent();
	}

	// Each builder clears its container first, so calling this again on a page change replaces the
	// rows and tags instead of appending to them.
	private void bindFilterOptions(FilterOptions filterOptions) {
		buildLocationFilter(filterOptions.distances, filterOptions.districts);
		buildCategoryFilter(filterOptions.categories);
		buildSortFilter(filterOptions.sorts);
		buildServiceAndPriceFilters(filterOptions.serviceTypes, filterOptions.prices);
	}

	/**
	 * create location filter
	 */
	private void buildLocationFilter(List<FilterItem> distances, List<District> districts) {
		// Clearing both together keeps row i of the left column matched with entry i of
		// locationItemGroups.
		ll_location_filter_left.removeAllViews();
		locationItemGroups.clear();

		// Runs districts.size()+1 times: index 0 is the nearby row, and index i>0 is the district
		// at i-1. For example, 3 districts give rows 0 to 3.
		for (int i = 0; i < districts.size() + 1; i++) {
			View ll = null;
			if (i == 0) {
				// 附近的筛选项
				locationItemGroups.add(distances);
				ll = View.inflate(getContext(), R.layout.item_searchfilter_content_location, null);
				TextView tv = (TextView) ll.findViewById(R.id.tv_title);
				tv.setText(getString(R.string.new_by));
				// Each tag holds the district's first-level id (0 for nearby), so findLocationName
				// can map an id back to its title.
				ll.setTag(0);
			} else {
				District dic = districts.get(i - 1);
				locationItemGroups.add(dic.districtLv2s);
				ll = View.inflate(getContext(), R.layout.item_searchfilter_content_location, null);
				TextView tv = (TextView) ll.findViewById(R.id.tv_title);
				tv.setText(districts.get(i - 1).displayName);
				ll.setTag(dic.districtLv1Id);
			}
			final int finalI = i;
			ll.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// locationLevel records the active left row; onItemClick reads it to tell a
					// distance pick (0) from a district pick.
					locationLevel = finalI;
					highlightLocationItem(v);
				}
			});
			ll_location_filter_left.addView(ll);
		}

		// 不能为空
		if (ll_location_filter_left.getChildCount() >= 1) {
			// Restores the highlight after a rebuild. With no district chosen the nearby row is
			// used; otherwise the row whose districtLv1Id equals selectedDistrict is used.
			boolean flag = false;
			if (selectedDistrict == 0 && selectedSubDistrict == 0) {
				locationLevel = 0;
				highlightLocationItem(ll_location_filter_left.getChildAt(0));
			} else {
				for (int i = 0; i < districts.size(); i++) {
					District dic = districts.get(i);
					if (selectedDistrict == dic.districtLv1Id) {
						locationLevel = i + 1;
						highlightLocationItem(ll_location_filter_left.getChildAt(i + 1));
						flag = true;
						break;
					}
				}
				// When the remembered district is not in the new list, every location choice is
				// cleared and the tab title goes back to the nearby label, so the title and the
				// next request agree.
				if (!flag) { // 若没有对应选中值则默认第一个
					locationLevel = 0;
					tv_duration.setText(getString(R.string.new_by));
					selectedDistance = 0;
					selectedDistrict = 0;
					selectedSubDistrict = 0;
					highlightLocationItem(ll_location_filter_left.getChildAt(0));
				}
			}
			// Pads the left column with untagged rows that have no click listener, up to 7 rows.
			// With 3 districts there are 4 real rows and 6-3=3 blank ones; with 6 or more
			// districts nothing is added.
			int newAddCount = 6 - districts.size();
			if (districts.size() + 1 < 7) {
				for (int i = 0; i < newAddCount; i++) {
					View ll = View.inflate(getContext(), R.layout.item_searchfilter_content_location, null);
					ll_location_filter_left.addView(ll);
				}
			}

			// A fresh adapter is created on each rebuild; it shares currentLocationItems, which
			// highlightLocationItem has already filled above.
			locationAdapter = new SearchResultAdapter();
			lv_location_filter_right.setAdapter(locationAdapter);
			lv_location_filter_right.setOnItemClickListener(SearchResultAcitivty.this);
		}
	}

	// Builds one row per category and highlights the row matching selectedCategory; when
	// selectedCategory is 0, the first row is chosen and its id stored, so later rebuilds keep
	// that choice.
	private void buildCategoryFilter(List<CategoryItem> categories) {
		ll_category.removeAllViews();
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		for (int i = 0; i < categories.size(); i++) {
			final CategoryItem ci = categories.get(i);
			TextView tv = new TextView(getContext());
			tv.setText(ci.categoryName);
			tv.setPadding((int) Utils.dp2px(getResources(), 30), (int) Utils.dp2px(getResources(), 15), 0, (int) Utils.dp2px(getResources(), 15));
			tv.setLayoutParams(params);
			if (selectedCategory == 0) {
				if (i == 0) {
					selectedCategory = categories.get(0).categoryId;
					tv_category.setText(categories.get(0).categoryName);
					tv.setTextColor(getResources().getColor(R.color.color_accent));
					tv.setBackgroundColor(getResources().getColor(R.color.color_f8f8f8));
				} else {
					tv.setTextColor(getResources().getColor(R.color.color_999999));
					tv.setBackgroundColor(getResources().getColor(R.color.white));
				}
			} else {
				if (selectedCategory == ci.categoryId) {
					tv_category.setText(ci.categoryName);
					tv.setTextColor(getResources().getColor(R.color.color_accent));
					tv.setBackgroundColor(getResources().getColor(R.color.color_f8f8f8));
				} else {
					tv.setTextColor(getResources().getColor(R.color.color_999999));
					tv.setBackgroundColor(getResources().getColor(R.color.white));
				}
			}
			tv.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (ll_orderby_content.getVisibility() == View.VISIBLE) {
						tv_orderby.setText(ci.categoryName);
						tv_orderby.setEnabled(!tv_orderby.isEnabled());
						iv_orderby_arrow.setEnabled(!iv_orderby_arrow.isEnabled());
					} else if (ll_loaction_content.getVisibility() == View.VISIBLE) {
						tv_duration.setText(ci.categoryName);
						tv_duration.setEnabled(!tv_duration.isEnabled());
						iv_duration_arrow.setEnabled(!iv_duration_arrow.isEnabled());
					} else if (ll_category_content.getVisibility() == View.VISIBLE) {
						// Rows are matched by title text. Every row whose text equals the clicked
						// name is highlighted, and selectedCategory becomes the clicked item's id.
						tv_category.setText(ci.categoryName);
						for (int j = 0; j < ll_category.getChildCount(); j++) {
							TextView temptv = (TextView) ll_category.getChildAt(j);
							if (TextUtils.equals(temptv.getText().toString(), ci.categoryName)) {
								temptv.setTextColor(getResources().getColor(R.color.color_accent));
								temptv.setBackgroundColor(getResources().getColor(R.color.color_f8f8f8));
								selectedCategory = ci.categoryId;
							} else {
								temptv.setTextColor(getResources().getColor(R.color.color_999999));
								temptv.setBackgroundColor(getResources().getColor(R.color.white));
							}
						}
						// Flipping the category title back to enabled closes that tab. With all
						// four titles enabled, refreshFilterPanel hides the panel and posts a
						// refresh if the request changed.
						tv_category.setEnabled(!tv_category.isEnabled());
						iv_category_arrow.setEnabled(!iv_category_arrow.isEnabled());
					}
					// Recomputed before refreshFilterPanel so that toggleFilterPanel knows whether
					// a tab is still open.
					filterCollapsed = hasDisabledTab();
					refreshFilterPanel();
				}
			});
			ll_category.addView(tv);
		}
		// 未选中分类时默认选中第一个
		if (TextUtils.isEmpty(tv_category.getText())) {
			// Fallback for when no row matched selectedCategory; it reads element 0, so the list
			// must not be empty here.
			tv_category.setText(categories.get(0).categoryName);
			selectedCategory = categories.get(0).categoryId;
		}
	}

	// Same structure as buildCategoryFilter, applied to the sort items and selectedSort.
	private void buildSortFilter(List<SortItem> sorts) {
		ll_orderby.removeAllViews();
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		for (int i = 0; i < sorts.size(); i++) {
			final SortItem si = sorts.get(i);
			TextView tv = new TextView(getContext());
			tv.setText(sorts.get(i).displayName);
			tv.setPadding((int) Utils.dp2px(getResources(), 30), (int) Utils.dp2px(getResources(), 15), 0, (int) Utils.dp2px(getResources(), 15));
			tv.setLayoutParams(params);
			if (selectedSort == 0) {
				if (i == 0) {
					selectedSort = sorts.get(0).sortId;
					tv_orderby.setText(sorts.get(0).displayName);
					tv.setTextColor(getResources().getColor(R.color.color_accent));
					tv.setBackgroundColor(getResources().getColor(R.color.color_f8f8f8));
				} else {
					tv.setTextColor(getResources().getColor(R.color.color_999999));
					tv.setBackgroundColor(getResources().getColor(R.color.white));
				}
			} else {
				if (selectedSort == si.sortId) {
					tv_orderby.setText(si.displayName);
					tv.setTextColor(getResources().getColor(R.color.color_accent));
					tv.setBackgroundColor(getResources().getColor(R.color.color_f8f8f8));
				} else {
					tv.setTextColor(getResources().getColor(R.color.color_999999));
					tv.setBackgroundColor(getResources().getColor(R.color.white));
				}
			}
			tv.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Selection uses the same title match as the category rows, and flipping
					// tv_orderby back to enabled closes the sort tab.
					if (ll_orderby_content.getVisibility() == View.VISIBLE) {
						tv_orderby.setText(si.displayName);
						for (int j = 0; j < ll_orderby.getChildCount(); j++) {
							TextView temptv = (TextView) ll_orderby.getChildAt(j);
							if (TextUtils.equals(temptv.getText().toString(), si.displayName)) {
								temptv.setTextColor(getResources().getColor(R.color.color_accent));
								temptv.setBackgroundColor(getResources().getColor(R.color.color_f8f8f8));
								selectedSort = si.sortId;
							} else {
								temptv.setTextColor(getResources().getColor(R.color.color_999999));
								temptv.setBackgroundColor(getResources().getColor(R.color.white));
							}
						}
						tv_orderby.setEnabled(!tv_orderby.isEnabled());
						iv_orderby_arrow.setEnabled(!iv_orderby_arrow.isEnabled());
					} else if (ll_loaction_content.getVisibility() == View.VISIBLE) {
						tv_duration.setText(si.displayName);
						tv_duration.setEnabled(!tv_duration.isEnabled());
						iv_duration_arrow.setEnabled(!iv_duration_arrow.isEnabled());
					} else if (ll_category_content.getVisibility() == View.VISIBLE) {
						tv_category.setText(si.displayName);
						tv_category.setEnabled(!tv_category.isEnabled());
						iv_category_arrow.setEnabled(!iv_category_arrow.isEnabled());
					}
					filterCollapsed = hasDisabledTab();
					refreshFilterPanel();
				}
			});
			ll_orderby.addView(tv);
		}
		// 未选中排序时默认选中第一个
		if (TextUtils.isEmpty(tv_orderby.getText())) {
			// Fallback for when no row matched selectedSort; like the category case, it reads
			// element 0.
			tv_orderby.setText(sorts.get(0).displayName);
			selectedSort = sorts.get(0).sortId;
		}
	}

	// 传递tag:1#id表示未选中;2#id表示选中
	private void buildServiceAndPriceFilters(List<ServiceType> s, final List<PriceItem> p) {
		// Both containers are cleared so a page switch replaces their tags. Each tag string has
		// the form state#id, with state 1 for unselected and 2 for selected, and bindTagClick
		// parses the id back with Integer.parseInt. For example, a selected service with id 7
		// carries "2#7".
		acrl_server.removeAllViews();
		acrl_price.removeAllViews();
		for (int i = 0; i < s.size(); i++) {
			TextView tv = null;
			final ServiceType service0 = s.get(i);
			if (selectedServiceType > 0 && selectedServiceType == service0.serviceTypeId) {
				tv = createTagView(2, service0.displayName);
				tv.setTag("2#" + service0.serviceTypeId);
			} else {
				tv = createTagView(1, service0.displayName);
				tv.setTag("1#" + service0.serviceTypeId);
			}
			// 11 marks service tags and 22 marks price tags; bindTagClick uses this value to
			// choose which selection field and which container to update.
			bindTagClick(tv, 11);
			acrl_server.addView(tv);
		}
		for (int i = 0; i < p.size(); i++) {
			TextView tv = null;
			final PriceItem temp1 = p.get(i);
			if (selectedPrice > 0 && selectedPrice == temp1.priceId) {
				tv = createTagView(2, temp1.displayName);
				tv.setTag("2#" + temp1.priceId);
			} else {
				tv = createTagView(1, temp1.displayName);
				tv.setTag("1#" + temp1.priceId);
			}
			bindTagClick(tv, 22);
			acrl_price.addView(tv);
		}
		// Runs after every tag has been created, so its drawables replace those set through
		// applyTagStyle, and each tag's final look follows the state prefix of its tag string.
		updateTagStyles(acrl_server);
		updateTagStyles(acrl_price);
	}

	// 获得每个服务或者价格tag是否选中
	private void updateTagStyles(AutoChangeRelativeLayout acrl) {
		for (int i = 0; i < acrl.getChildCount(); i++) {
			TextView tv = (TextView) acrl.getChildAt(i);
			String tag = (String) tv.getTag();
			if ("1".equals(tag.split("#")[0])) {
				tv.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_bg_ffffff_corner4_e1e1e1));
				tv.setTextColor(getResources().getColor(R.color.color_999999));
			} else {
				tv.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_bg_ffffff_corner4_61c1bd));
				tv.setTextColor(getResources().getColor(R.color.color_accent));
			}
		}
	}

	// Single-choice toggle within one container. Clicking an unselected tag first clears the tag
	// marked 2 (only if a selection exists), then marks the clicked tag and stores its id;
	// clicking the selected tag clears it and stores 0. For example, with price 3 selected, a
	// click on price 5 turns "2#3" into "1#3" and "1#5" into "2#5", and selectedPrice becomes 5.
	private void bindTagClick(TextView tv, final int tvType) {
		tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String tag = (String) v.getTag();
				if ("1".equals(tag.split("#")[0])) {
					if (tvType == 11) {
						// The search for the old selection runs only while a selection exists and
						// stops at the first tag marked 2.
						if (selectedServiceType > 0) {
							for (int i = 0; i < acrl_server.getChildCount(); i++) {
								TextView tv = (TextView) acrl_server.getChildAt(i);
								String tag2 = (String) tv.getTag();
								if ("2".equals(tag2.split("#")[0])) {
									tv.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_bg_ffffff_corner4_e1e1e1));
									tv.setTextColor(getResources().getColor(R.color.color_999999));
									tv.setTag("1#" + tag2.split("#")[1]);
									break;
								}
							}
						}
						selectedServiceType = Integer.parseInt(tag.split("#")[1]);
					} else {
						if (selectedPrice > 0) {
							for (int i = 0; i < acrl_price.getChildCount(); i++) {
								TextView tv = (TextView) acrl_price.getChildAt(i);
								String tag2 = (String) tv.getTag();
								if ("2".equals(tag2.split("#")[0])) {
									tv.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_bg_ffffff_corner4_e1e1e1));
									tv.setTextColor(getResources().getColor(R.color.color_999999));
									tv.setTag("1#" + tag2.split("#")[1]);
									break;
								}
							}
						}
						selectedPrice = Integer.parseInt(tag.split("#")[1]);
					}
					v.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_bg_ffffff_corner4_61c1bd));
					((TextView) v).setTextColor(getResources().getColor(R.color.color_accent));
					v.setTag("2#" + tag.split("#")[1]);
				} else {
					// Deselect path: the field goes back to 0, which both the request and the
					// count badge treat as no choice.
					if (tvType == 11) {
						selectedServiceType = 0;
					} else {
						selectedPrice = 0;
					}
					v.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_bg_ffffff_corner4_e1e1e1));
					((TextView) v).setTextColor(getResources().getColor(R.color.color_999999));
					v.setTag("1#" + tag.split("#")[1]);
				}
			}
		});
	}

	// stage chooses the initial style through applyTagStyle, with 1 for unselected and 2 for
	// selected; the padding is 20dp horizontal and 5dp vertical.
	private TextView createTagView(int stage, String stringName) {
		TextView tv = new TextView(getContext());
		tv.setText(stringName);
		tv.setPadding((int) Utils.dp2px(getResources(), 20), (int) Utils.dp2px(getResources(), 5), (int) Utils.dp2px(getResources(), 20), (int) Utils.dp2px(getResources(), 5));
		applyTagStyle(stage, tv);
		return tv;
	}

	// A tagType other than 1 or 2 leaves the view unstyled.
	private void applyTagStyle(int tagType, TextView tv) {
		switch (tagType) {
			case 1:
				tv.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_bg_ffffff_corner4_e1e1e1));
				tv.setTextColor(getResources().getColor(R.color.color_999999));
				break;
			case 2:
				tv.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_bg_harf61c1bd_corner4_61c1bd));
				tv.setTextColor(getResources().getColor(R.color.color_accent));
				break;
		}
	}

	OvershootInterpolator overshootInterpolator;

	// Kept from onFilterDataLoaded so onExtraPageSelected can rebind page 0 without asking the
	// presenter again.
	private FilterOptions storeFilterOptions;

	// Kept for page 1 in the same way.
	private FilterOptions projectFilterOptions;

	// 切换tab时若已展开则先收起再展开
	private boolean filterCollapsed;

	// Set to true when animateFilterPanel shows the panel and to false when it hides it;
	// resetFilterPanel re-runs refreshFilterPanel only while this is true.
	private boolean filterExpanded;

	// A start value of 0 makes the overlay visible and enabled when the fade begins, and an end
	// value of 0 hides and disables it when the fade ends, so the overlay takes clicks only while
	// it is shown.
	private void fadeTransparentView(final float start, final float end) {
		ObjectAnimator animator = ObjectAnimator.ofFloat(view_transparent, "alpha", start, end).setDuration(ANIM_DURATION);
		animator.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationStart(Animator animation) {
				if (start == 0f) {
					view_transparent.setVisibility(View.VISIBLE);
					view_transparent.setEnabled(true);
				}
			}

			@Override
			public void onAnimationEnd(Animator animation) {
				if (end == 0f) {
					view_transparent.setVisibility(View.GONE);
					view_transparent.setEnabled(false);
				}
			}
		});
		// A failure to start is logged and not rethrown.
		try {
			animator.start();
		} catch (Exception e) {
			L.e("SearchResultActivity---Alpha动画执行失败-->>" + e.toString());
		}
	}

	// Maps the single disabled title to a content index: location 1, category 2, sort 3, filter 4.
	// With every title enabled the panel hides over ANIM_DURATION, and a state with more than one
	// disabled title matches no branch and leaves the panel as it is. The badge is refreshed in
	// every case.
	private void refreshFilterPanel() {
		if (tv_filter.isEnabled() && tv_category.isEnabled() && tv_duration.isEnabled() && tv_orderby.isEnabled()) {
			toggleFilterPanel(true, HIDDEN_TRANSLATION, ANIM_DURATION, -1);
		} else if (!tv_filter.isEnabled() && tv_category.isEnabled() && tv_duration.isEnabled() && tv_orderby.isEnabled()) {
			toggleFilterPanel(false, -1, -1, 4);
		} else if (tv_filter.isEnabled() && !tv_category.isEnabled() && tv_duration.isEnabled() && tv_orderby.isEnabled()) {
			toggleFilterPanel(false, -1, -1, 2);
		} else if (tv_filter.isEnabled() && tv_category.isEnabled() && !tv_duration.isEnabled() && tv_orderby.isEnabled()) {
			toggleFilterPanel(false, -1, -1, 1);
		} else if (!tv_orderby.isEnabled() && tv_filter.isEnabled() && tv_category.isEnabled() && tv_duration.isEnabled()) {
			toggleFilterPanel(false, -1, -1, 3);
		}
		// The badge counts the chosen service and price, from 0 to 2, and is hidden at 0; for
		// example, a chosen service with no price gives 1.
		int totalCount = (selectedServiceType > 0 ? 1 : 0) + (selectedPrice > 0 ? 1 : 0);
		tv_filter_totalcount.setText(String.valueOf(totalCount));
		tv_filter_totalcount.setVisibility(totalCount > 0 ? View.VISIBLE : View.GONE);
	}

	// When isCollapsed is true, the panel hides using the given translation and duration.
	// Otherwise it opens at SHOWN_TRANSLATION, going through hideFilterPanelThen first if another
	// tab was already open, so switching tabs slides the panel out before the new content appears.
	private void toggleFilterPanel(boolean isCollapsed, int shownTranslation, int duration, int index) {
		try {
			if (isCollapsed) {
				animateFilterPanel(shownTranslation, duration, index);
			} else {
				// Callers set filterCollapsed from hasDisabledTab before the tab flags flip, so it
				// tells whether some tab was open before the current click.
				if (filterCollapsed) {
					hideFilterPanelThen(index);
				} else {
					animateFilterPanel(SHOWN_TRANSLATION, ANIM_DURATION, index);
				}
			}
		} catch (Exception e) {
			L.e("SearchResultActivity---动画执行失败-->>" + e.toString());
		}
	}

	// A refresh is posted only for a full-speed hide with a changed request; this keeps the 1 ms
	// hide in initData, and repeated hides of an unchanged request, from reloading.
	private void animateFilterPanel(int translation, int duration, int type) {
		if (translation == HIDDEN_TRANSLATION && isRequestChanged() && duration == ANIM_DURATION) {
			sendRefreshEvent();
		}
		// The content is switched before the slide starts; a type of -1 matches nothing, so a hide
		// leaves the last content visible while the panel moves away.
		showFilterContent(type);
		ObjectAnimator animator = ObjectAnimator.ofFloat(ll_filtercontent, "translationY", new float[] { Utils.dp2px(getResources(), translation) }).setDuration(duration);
		animator.setInterpolator(overshootInterpolator);
		animator.start();
		// Only the two known translations update filterExpanded and the overlay; any other value
		// just moves the panel.
		if (translation == HIDDEN_TRANSLATION) {
			filterExpanded = false;
			fadeTransparentView(1.0f, 0f);
		} else if (translation == SHOWN_TRANSLATION) {
			filterExpanded = true;
			fadeTransparentView(0, 1.0f);
		}
	}

	// Two-step switch: a 150 ms slide to the hidden position, then, when it ends, the new content
	// is shown and a 300 ms slide returns the panel to -52 dp. filterExpanded and the overlay are
	// left unchanged.
	private void hideFilterPanelThen(final int index) {
		ObjectAnimator animator = ObjectAnimator.ofFloat(ll_filtercontent, "translationY", new float[] { Utils.dp2px(getResources(), HIDDEN_TRANSLATION) }).setDuration(150);
		animator.setInterpolator(overshootInterpolator);
		animator.addListener(new AnimatorListenerAdapter() {

			@Override
			public void onAnimationEnd(Animator animation) {
				showFilterContent(index);
				ObjectAnimator animator = ObjectAnimator.ofFloat(ll_filtercontent, "translationY", new float[] { Utils.dp2px(getResources(), -52) }).setDuration(300);
				animator.setInterpolator(overshootInterpolator);
				animator.start();
			}
		});
		animator.start();
	}

	// Types 1 to 4 each make one of the four content blocks visible and hide the others; any other
	// value, such as -1, changes nothing.
	private void showFilterContent(int type) {
		switch (type) {
			case 1:
				ll_loaction_content.setVisibility(View.VISIBLE);
				ll_orderby_content.setVisibility(View.GONE);
				ll_category_content.setVisibility(View.GONE);
				ll_filter_content.setVisibility(View.GONE);
				break;
			case 2:
				ll_loaction_content.setVisibility(View.GONE);
				ll_orderby_content.setVisibility(View.GONE);
				ll_category_content.setVisibility(View.VISIBLE);
				ll_filter_content.setVisibility(View.GONE);
				break;
			case 3:
				ll_loaction_content.setVisibility(View.GONE);
				ll_orderby_content.setVisibility(View.VISIBLE);
				ll_category_content.setVisibility(View.GONE);
				ll_filter_content.setVisibility(View.GONE);
				break;
			case 4:
				ll_loaction_content.setVisibility(View.GONE);
				ll_orderby_content.setVisibility(View.GONE);
				ll_category_content.setVisibility(View.GONE);
				ll_filter_content.setVisibility(View.VISIBLE);
				break;
		}
	}

	private void notifyLocationAdapter() {
		if (locationAdapter != null) {
			locationAdapter.notifyDataSetChanged();
		}
	}

	// Restyles every left row, blank padding rows included. For the row equal to v, it copies that
	// row's group from locationItemGroups into currentLocationItems and refreshes the right list.
	// A selected row 0 keeps a white top line, while any other selected row gets a grey one.
	private void highlightLocationItem(View v) {
		for (int i = 0; i < ll_location_filter_left.getChildCount(); i++) {
			View itemView = ll_location_filter_left.getChildAt(i);
			View line_top = itemView.findViewById(R.id.line_top);
			View line_right = itemView.findViewById(R.id.line_right);
			View line_bottom = itemView.findViewById(R.id.line_bottom);
			TextView tv_title = (TextView) itemView.findViewById(R.id.tv_title);
			if (v == ll_location_filter_left.getChildAt(i)) {
				line_top.setBackgroundColor(getResources().getColor(i == 0 ? R.color.white : R.color.color_e0e0e0));
				line_bottom.setBackgroundColor(getResources().getColor(R.color.color_e0e0e0));
				line_right.setBackgroundColor(0xffffffff);
				tv_title.setTextColor(getResources().getColor(R.color.color_accent));
				itemView.setBackgroundColor(0xffffffff);
				currentLocationItems.clear();
				currentLocationItems.addAll(locationItemGroups.get(i));
				notifyLocationAdapter();
			} else {
				line_top.setBackgroundColor(getResources().getColor(R.color.color_f8f8f8));
				line_bottom.setBackgroundColor(getResources().getColor(R.color.color_f8f8f8));
				line_right.setBackgroundColor(getResources().getColor(R.color.color_e0e0e0));
				tv_title.setTextColor(getResources().getColor(R.color.color_666666));
				itemView.setBackgroundColor(getResources().getColor(R.color.color_f8f8f8));
			}
		}
	}

	// The four tab ids share one path, and the overlay and the completer button both just close
	// the panel.
	@OnClick({ R.id.actionbar_left, R.id.ll_input, R.id.ll_location_tab, R.id.ll_filter_tab, R.id.view_transparent, R.id.ll_category_tab, R.id.ll_orderby_tab, R.id.tv_filter_completer })
	public void onItemViewClick(View view) {
		switch (view.getId()) {
			case R.id.actionbar_left: {
				finish();
			}
			break;
			case R.id.ll_input: {
				// Posts the keyword with a 1-based page number (currentPage 0 becomes 1) before
				// closing the screen.
				J2WHelper.eventPost(new SearchKeywordEvent(keyword, currentPage + 1));
				finish();
			}
			break;
			case R.id.view_transparent: {
				resetFilterPanel();
			}
			break;
			case R.id.tv_filter_completer: {
				resetFilterPanel();
			}
			break;
			case R.id.ll_location_tab:
			case R.id.ll_category_tab:
			case R.id.ll_orderby_tab:
			case R.id.ll_filter_tab:
				onTabClicked(view.getId());
				break;
		}
	}

	// Order matters: filterCollapsed must be read before the tab's flag flips, or a click on a
	// closed tab would see its own new state and take the slower hide-then-show path.
	private void onTabClicked(final int containerId) {
		filterCollapsed = hasDisabledTab();
		setTabEnabledState(containerId);
		refreshFilterPanel();
	}

	// Closes whichever tab is open by flipping its title back, which leaves every tab enabled. If
	// the panel is expanded, refreshFilterPanel then takes its hide branch, which also posts a
	// refresh when the request changed; otherwise only the flags are reset.
	final void resetFilterPanel() {
		filterCollapsed = false;
		if (findDisabledTabId() > 0) {
			setTabEnabledState(findDisabledTabId());
		}
		if (filterExpanded) {
			refreshFilterPanel();
		}
	}

	// True while any tab is open, that is, while any of the four titles is disabled.
	private boolean hasDisabledTab() {
		return !tv_filter.isEnabled() || !tv_orderby.isEnabled() || !tv_duration.isEnabled() || !tv_category.isEnabled();
	}

	// Checks the tabs in the order filter, sort, location, category and returns the first disabled
	// tab's id, or 0 when all titles are enabled.
	private int findDisabledTabId() {
		return !tv_filter.isEnabled() ? R.id.ll_filter_tab
				: !tv_orderby.isEnabled() ? R.id.ll_orderby_tab
				: !tv_duration.isEnabled() ? R.id.ll_location_tab
				: !tv_category.isEnabled() ? R.id.ll_category_tab : 0;
	}

	// Toggles the chosen tab and forces the other three titles and arrows to enabled, so after
	// this call at most one tab is open. For example, with category open, a location click
	// disables location and re-enables category. An unknown id changes nothing.
	private void setTabEnabledState(final int containerId) {
		switch (containerId) {
			case R.id.ll_location_tab:
				tv_duration.setEnabled(!tv_duration.isEnabled());
				iv_duration_arrow.setEnabled(!iv_duration_arrow.isEnabled());

				tv_filter.setEnabled(true);
				tv_category.setEnabled(true);
				tv_orderby.setEnabled(true);

				iv_filter_arrow.setEnabled(true);
				iv_category_arrow.setEnabled(true);
				iv_orderby_arrow.setEnabled(true);
				break;
			case R.id.ll_category_tab:
				tv_category.setEnabled(!tv_category.isEnabled());
				iv_category_arrow.setEnabled(!iv_category_arrow.isEnabled());

				tv_duration.setEnabled(true);
				iv_duration_arrow.setEnabled(true);
				tv_filter.setEnabled(true);
				tv_orderby.setEnabled(true);

				iv_filter_arrow.setEnabled(true);
				iv_orderby_arrow.setEnabled(true);
				break;
			case R.id.ll_orderby_tab:
				tv_orderby.setEnabled(!tv_orderby.isEnabled());
				iv_orderby_arrow.setEnabled(!iv_orderby_arrow.isEnabled());

				tv_duration.setEnabled(true);
				iv_duration_arrow.setEnabled(true);
				tv_filter.setEnabled(true);
				tv_category.setEnabled(true);

				iv_filter_arrow.setEnabled(true);
				iv_category_arrow.setEnabled(true);
				break;
			case R.id.ll_filter_tab:
				tv_filter.setEnabled(!tv_filter.isEnabled());
				iv_filter_arrow.setEnabled(!iv_filter_arrow.isEnabled());

				tv_category.setEnabled(true);
				tv_orderby.setEnabled(true);
				iv_category_arrow.setEnabled(true);
				iv_orderby_arrow.setEnabled(true);
				tv_duration.setEnabled(true);
				iv_duration_arrow.setEnabled(true);
				break;

			default:
				break;
		}
	}

	@Override
	public void onExtraPageSelected(View offsetView, View activeView, int position, int offsetPos) {
		// currentPage is set first so that any refresh posted by resetFilterPanel, and the one at
		// the end, goes to the new page.
		currentPage = position;
		resetFilterPanel();
		// Only pages 0 and 1 are rebound; any other position keeps the previous panels.
		switch (position) {
			case 0:
				bindFilterOptions(storeFilterOptions);
				UmengUtils.onEvent("search", "item", getString(R.string.store));
				break;
			case 1:
				bindFilterOptions(projectFilterOptions);
				UmengUtils.onEvent("search", "item", getString(R.string.product));
				break;
		}
		// Posted unconditionally, even when the selections equal lastRequest.
		sendRefreshEvent();
	}

	// Compares the fields that sendRefreshEvent copies from the selections and location; cityId
	// and keyword are not compared. The doubles are compared exactly with !=.
	private boolean isRequestChanged() {
		return lastRequest == null || //
				lastRequest.categoryId != selectedCategory || //
				lastRequest.distanceId != selectedDistance || //
				lastRequest.districtLv1Id != selectedDistrict || //
				lastRequest.districtLv2Id != selectedSubDistrict || //
				lastRequest.priceId != selectedPrice || //
				lastRequest.serviceTypeId != selectedServiceType || //
				lastRequest.sortId != selectedSort || //
				lastRequest.lat != latitude || lastRequest.lng != longitude;
	}

	// Builds a request from the current selections plus the city id from AppConfig and stores it
	// as lastRequest before posting. The page decides the event: 0 posts StoreListRefreshEvent, 1
	// posts ProductSearchEvent, and any other page posts nothing, though lastRequest is still
	// updated.
	private void sendRefreshEvent() {
		SearchRequest request = new SearchRequest();
		request.categoryId = selectedCategory;
		request.distanceId = selectedDistance;
		request.cityId = AppConfig.getInstance().selectCityId;
		request.districtLv1Id = selectedDistrict;
		request.districtLv2Id = selectedSubDistrict;
		request.priceId = selectedPrice;
		request.serviceTypeId = selectedServiceType;
		request.sortId = selectedSort;
		request.keyword = keyword;
		request.lat = latitude;
		request.lng = longitude;
		lastRequest = request;
		switch (currentPage) {
			case 0: // 店铺
				L.i("----刷新搜索店铺列表--->>" + request.toString());
				J2WHelper.eventPost(new StoreListRefreshEvent(request));
				break;
			case 1: // 项目
				L.i("----刷新搜索项目列表--->>" + request.toString());
				J2WHelper.eventPost(new ProductSearchEvent(request));
				break;
		}
	}

	// Lists the display names in currentLocationItems. getItem returns null and getItemId returns
	// 0, so onItemClick reads the list directly by position.
	class SearchResultAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return currentLocationItems.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// New rows are plain TextViews whose padding is in raw pixels (40 left, 30 top and
			// bottom), not dp; recycled rows only receive new text and a new background.
			if (convertView == null) {
				convertView = new TextView(getContext());
				AbsListView.LayoutParams params = new AbsListView.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
				convertView.setPadding(40, 30, 0, 30);
				convertView.setLayoutParams(params);
			}
			TextView tv = (TextView) convertView;
			tv.setText(currentLocationItems.get(position).displayName);
			tv.setBackgroundDrawable(getResources().getDrawable(R.drawable.selector_bg_white_gray));
			return tv;
		}

	}

	// A distance pick (locationLevel 0) clears both district ids. A district pick clears the
	// distance and titles the tab with the sub-district name, or with the left row's title through
	// findLocationName when districtLv2Id is 0. In both cases the panel then closes, which posts a
	// refresh if the request changed.
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Positions outside currentLocationItems are ignored.
		if (position >= 0 && position < locationAdapter.getCount()) {
			FilterItem item = currentLocationItems.get(position);
			if (locationLevel == 0) { // 附近
				selectedDistance = item.distanceId;
				selectedDistrict = 0;
				selectedSubDistrict = 0;
				tv_duration.setText(item.displayName);
			} else {
				selectedSubDistrict = item.districtLv2Id;
				selectedDistrict = item.districtLv1Id;
				selectedDistance = 0;
				tv_duration.setText(selectedSubDistrict > 0 ? item.displayName : findLocationName(selectedDistrict));
			}
			resetFilterPanel();
		}
	}

	/**
	 * @param locationId
	 * @return districtName
	 */
	private String findLocationName(long locationId) {
		// Scans the left rows for one whose tag equals locationId and returns its title; it
		// returns null when no row matches.
		String locationName = null;
		for (int i = 0; i < ll_location_filter_left.getChildCount(); i++) {
			View view = ll_location_filter_left.getChildAt(i);
			TextView tv = (TextView) view.findViewById(R.id.tv_title);
			if ((Integer) view.getTag() == locationId) {
				locationName = tv.getText().toString();
				break;
			}
		}
		return locationName;
	}

	@Override
	public boolean activityState() {
		return true;
	}

	@Override
	public boolean getTabsCurrentItemAnimation() {
		return true;
	}

	@Override
	public int getTabsTitleSize() {
		return 16;
	}

	@Override
	public int getTabsTitleColor() {
		return Color.parseColor("#cccccc");
	}

	@Override
	public int getTabsSelectedTitleColor() {
		return Color.parseColor("#61c1bd");
	}

	@Override
	public int getTabsIndicatorColor() {
		return Color.parseColor("#61c1bd");
	}
}
