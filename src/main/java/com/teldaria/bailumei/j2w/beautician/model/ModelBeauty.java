/*
 * Holds a list of beautician summaries, which ModelBeautyDetail and ModelBeautyItem also reuse as
 * their beautician field. Each Datum has profile, location, scores, a distance, a price range, an
 * online status and a total amount. data starts as an empty list.
 */
package com.teldaria.bailumei.j2w.beautician.model;

import com.teldaria.bailumei.j2w.common.model.BaseModel;

import j2w.team.mvp.model.J2WModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ModelBeauty extends BaseModel {
    public List<Datum> data = new ArrayList<Datum>();

    /**
     * Static and Serializable, so it can be created and serialized without an enclosing
     * ModelBeauty.
     */
    public static class Datum extends J2WModel implements Serializable {
        public long id;
        public String name;
        public String phone;
        public String headPic;
        public String address;
        public String experience;
        public String favor;
        public int level;
        public String levelTip;
        public int appraiseSum;
        public int rating;
        public int point;
        public String province ;
        public double lng ;
        public double lat;
        public long ctime;
        public long utime;
        public String cityName;
        public int cityId;
        public double clat;
        public double clng;
        public int serviceNum;
        public int favorScore;
        public int ktimeScore;	//准时
        public String ktimeScoreStr ;
        public int proScore;		//专业
        public String proScoreStr ;
        public int attiScore;		//态度
        public String attiScoreStr ;
        /**
         * A String here, while ModelBeautician.Beautician holds hardCost as a double.
         */
        public String hardCost ;
        /**
         * Held per record; this class does not compute it from lat and lng.
         */
        public double distance;
        public String imagesList;
        public int badScore;
        public int score;
        public double minPrice;
        public double maxPrice;
        public int status ; // 0不在线,1在线
        public int jobTitle;         //职称
        public double totalMoney;
    }

}
