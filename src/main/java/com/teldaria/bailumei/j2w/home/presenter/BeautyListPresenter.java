/*
 * Drives the beautician list. loadDataFirst fetches the bookable time window and categories, then
 * timeToString turns that window into four parallel label lists (request dates, request times,
 * display dates, display times), padded with blank entries, and hands them to the view with the
 * raw start and end. loadDataByTimeORLevel then queries the list by date, location, sort and
 * category, either replacing the view's data or appending a page; the lists and pageIndex persist
 * across calls.
 */
package com.teldaria.bailumei.j2w.home.presenter;

import com.teldaria.bailumei.j2w.beautician.model.ModelBeauty;
import com.teldaria.bailumei.j2w.beautician.model.ModelFirstIn;
import com.teldaria.bailumei.j2w.common.http.BeautyHttp;
import com.teldaria.bailumei.j2w.common.presenter.BailumeiPresenter;
import com.teldaria.bailumei.j2w.common.utils.MTDateTimeUtil;
import com.teldaria.bailumei.j2w.home.fragment.IBeautyListFragment;

import j2w.team.common.log.L;
import j2w.team.modules.threadpool.Background;
import j2w.team.mvp.presenter.J2WHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class BeautyListPresenter extends BailumeiPresenter<IBeautyListFragment> implements IBeautyListPresenter
{


    /**
     * Copies of the window bounds in epoch milliseconds, kept because timeToString advances its
     * own startTime while building hour slots and the view still needs the original values.
     */
    private long end;

    private int pageIndex = 1;
    private int pageSize = 10;
    private long start;

    ArrayList<String> mListBeautyDate;
    ArrayList<String> mListBeautyTime;
    ArrayList<String> mListDate;
    ArrayList<String> mListTime;

    @Background
    public void loadDataFirst(boolean isLastUpdate) {
        ModelFirstIn modelFirstIn = J2WHelper.initRestAdapter().create(BeautyHttp.class).getFirstInData(1);
        if(modelFirstIn.status == 0){
            if(mListTime == null){
                mListTime = new ArrayList();
            }
            if(mListDate == null){
                mListDate = new ArrayList();
            }
            if(mListBeautyDate == null){
                mListBeautyDate = new ArrayList();
            }
            if(mListBeautyTime == null){
                mListBeautyTime = new ArrayList();
            }

            // Reads only the first entry, so data must hold at least one element here or get(0)
            // throws.
            ModelFirstIn.BeauticianTime beauticianTime = modelFirstIn.data.get(0);
            long startTime = beauticianTime.start;
            long endTime = beauticianTime.end;
            // A zero or inverted window skips the label build, leaving the lists empty on first
            // load or unchanged from an earlier one, while categories and address are still pushed
            // to the view.
            if(startTime != 0 && endTime != 0 && endTime > startTime){
                timeToString(startTime,endTime);
            }
            getView().initIndicatorView(modelFirstIn.data.get(0).categorys);
            getView().setCurrentAdress(modelFirstIn, isLastUpdate);
        }
    }

    private void timeToString(long startTime, long endTime) {
        start = startTime;
        end = endTime;
        mListDate.clear();
        mListTime.clear();
        mListBeautyDate.clear();
        mListBeautyTime.clear();
        long duration = endTime - startTime;

        SimpleDateFormat formatDate = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat beautyDate = new SimpleDateFormat("MM月dd日");
        SimpleDateFormat beautyTime = new SimpleDateFormat("HH: mm");

        SimpleDateFormat format = new SimpleDateFormat("HH");
        SimpleDateFormat formatTime = new SimpleDateFormat("HH:mm:ss");

        // Converts the window length from milliseconds to days and rounds any fraction up: a
        // window of 60 hours gives 2.5, stored as 3.
        float days = ((duration/24f)/3600f)/1000f;
        if(days > (int)days){
            days = (int)days + 1;
        }
        String week = "";
        String date = "";
        String bDate = "";
        int count;
        // Produces 5 + days date entries: two blanks, an all-time-slots entry, dated entries from
        // index 3 labelled today, tomorrow and the day after, later ones with their weekday, and
        // two trailing blanks. With days = 3 the loop runs 8 times and indexes 6 and 7 are blank;
        // the index 3 to 5 tests come first, so those labels appear even when days is small.
        for(long i = 0; i < 5 +  days; i++){
            if(i == 0 || i == 1){
                week = "";
                date = "";
                bDate = "";

            } else if(i == 2){
                week = "";
                date = "";
                bDate = "所有时段";

            }else if(i == 3){
                    week = "今天";
                    date = formatDate.format(86400000 * (i - 3) + startTime);
                    bDate = beautyDate.format(86400000 * (i - 3) + startTime);

            }else if(i == 4){
                    week = "明天";
                    date = formatDate.format(86400000 * (i - 3) + startTime);
                    bDate = beautyDate.format(86400000 * (i - 3) + startTime);

            }else if(i == 5){
                week = "后天";
                date = formatDate.format(86400000 * (i - 3) + startTime);
                bDate = beautyDate.format(86400000 * (i - 3) + startTime);
            }else if(i == days + 4 || i == days + 3){
                week = "";
                date = "";
                bDate = "";
            }else {
                // getWeek receives the slot time in seconds as a decimal string, so the
                // millisecond value is divided by 1000 first.
                week = MTDateTimeUtil.getWeek((86400000 * (i - 3) + startTime )/ 1000 + "");
                date = formatDate.format(86400000 * (i - 3) + startTime);
                bDate = beautyDate.format(86400000 * (i - 3) + startTime);
            }
            bDate += week;
            mListDate.add(date);
            mListBeautyDate.add(bDate);
            }

        String time = "";
        String bTime = "";
        // count is the start hour in the default time zone; the loop pads two blanks before it and
        // two after hour 23. A 09:30 start yields 2 blanks, fifteen slots from 09:30 through
        // 23:30, then 2 blanks, 19 entries in all.
        count = Integer.parseInt(format.format(startTime));
            for(int i = count -2; i < 26; i++){
                if(i == count - 2 || i==count -1 || i ==24||i==25){
                    time = "";
                    bTime= "";
                }else {
                    time = formatTime.format(startTime);
                    bTime = beautyTime.format(startTime);
                    // Each slot keeps the start's minutes and steps one hour per entry.
                    startTime = startTime + 3600 * 1000 ;

                }
                mListTime.add(time);
                mListBeautyTime.add(bTime);

            }

        getView().initDataFirst(mListDate, mListTime, mListBeautyDate, mListBeautyTime,start,end);
    }
    @Background
    @Override
    public void loadDataByTimeORLevel(boolean isloadMore, String searchDate, double lat, double lng, int sort, int categoryId) {
        L.i("isloadMore:"+isloadMore+"   searchDate:" +searchDate+"  lat:"+lat+"    lng:"+lng+"   sort:"+sort+"   categoryId:"+categoryId);
        // Load-more asks for the page after pageIndex, which advances only once that page has
        // loaded. A fresh search resets it to 1, so the next load-more asks for page 2.
        if(isloadMore == true){
            String requestData = searchDate;
            BeautyHttp beautyHttp = J2WHelper.initRestAdapter().create(BeautyHttp.class);
            // Even a page with a failure status or no rows is passed to addData; only pageIndex is
            // held back then, so the next load-more requests the same page again.
            ModelBeauty beautyList = beautyHttp.getBeautyListByTimeORLevel(requestData, lat, lng, sort, categoryId, pageIndex + 1, pageSize);
            if(beautyList != null){
                showFaileMsg(beautyList);
                paging(beautyList);
                getView().addData(beautyList.data);
                if(beautyList.status == 0 && beautyList.data != null && beautyList.data.size() > 0){
                    pageIndex = pageIndex + 1;
                }
            }
        }else{
            pageIndex = 1;
            String requestData = searchDate;
            BeautyHttp beautyHttp = J2WHelper.initRestAdapter().create(BeautyHttp.class);
            ModelBeauty beautyList = beautyHttp.getBeautyListByTimeORLevel(requestData, lat, lng, sort, categoryId, pageIndex, pageSize);
            if(beautyList != null){
                showFaileMsg(beautyList);
                // This branch reads data.size() directly, so it relies on data being non-null; an
                // empty first page shows the empty state and skips paging.
                if(beautyList.data.size() <1) {
                    getView().searchEmptyContent(true);
                    getView().showContent();
                } else {
                    getView().searchEmptyContent(false);
                    paging(beautyList);
                    getView().setData(beautyList.data);
                }
                // An empty searchDate means no date filter, so the view resets with the label 服务时间
                // (service time); searchDate must not be null here.
                if(searchDate.equals("")){
                    getView().reset("服务时间");
                }else {
                    getView().reset("");
                }

            }
        }
    }
}
