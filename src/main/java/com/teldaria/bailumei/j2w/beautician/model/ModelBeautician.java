/*
 * Holds beautician records. data is a list of Beautician, each carrying profile, location, scores,
 * share text, a price range and nested lists of appraisal breakdowns, credentials, work experience
 * and schedules. Beautician and every nested class implement Serializable, and the lists are
 * ArrayLists, so a record with its lists can be serialized as a whole.
 */
package com.teldaria.bailumei.j2w.beautician.model;

import com.teldaria.bailumei.j2w.common.model.BaseModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ModelBeautician extends BaseModel {
    /**
     * Has no initializer, so it is null until assigned, unlike the lists inside Beautician.
     */
    public List<Beautician> data;

    public static class Beautician implements Serializable {
        public long id;
        public String name;
        public String phone;
        public String headPic;
        public String address;
        public String alreadyCollected;
        public String experience;
        public String favor;
        public int level;
        public String levelTip;
        public int appraiseSum;
        public int rating;
        public int point;
        public String province ;
        /**
         * Two coordinate pairs are held, lng and lat here and clat and clng further down, and
         * nothing in this class relates them.
         */
        public double lng ;
        public double lat;
        public long ctime;
        public long utime;
        public int favorScore;
        public String count;
        public String hAppraise;          //好评
        public String cAppraise;          //中评
        public String aAppraise;          //差评
        public int totalCount;
        public String cityName;
        public int cityId;
        public double clat;
        public double clng;
        public int badScore;
        public int serviceNum;
        public int score;
        public int age;                 //年龄
        public int ktimeScore;          //准时
        /**
         * Each score is kept twice, once as an int and once as a String. Nothing here keeps the
         * two in step.
         */
        public String ktimeScoreStr ;
        public int proScore;            //专业
        public String proScoreStr;
        public int attiScore;           //态度
        public String attiScoreStr;
        public String shareTitle;
        public String shareSubTitle;
        public String shareUrl;
        public String shareIcon;

        /**
         * 工作经验
         */
        public int workYear;             //工作经验
        public int jobTitle;  //职称
        /**
         * Held as a single String rather than a list.
         */
        public String imagesList;  //技师证书
        public double maxPrice;  //最高价格
        public double minPrice;  //最低价格
        public double hardCost;  //进货成本

        /**
         * These start as empty lists, so a freshly built Beautician can be iterated without a null
         * check.
         */
        public List<BeauticianAppraiseDetailDtoMap> beauticianAppraiseDetailDtoMap = new ArrayList<>();
        public List<BeauticianCredentialsDetailDtoList> beauticianCredentialsDetailDtoList = new ArrayList<>();
        public List<BeauticianWorkExperienceDetailDtoList> beauticianWorkExperienceDetailDtoList = new ArrayList<>();
        /**
         * schedulVos and schedulVosNew are separate lists of the same type.
         */
        public List<SchedulVo> schedulVos = new ArrayList<>();
        public List<SchedulVo> schedulVosNew = new ArrayList<>();

        /**
         * 评价信息
         */
        public static class BeauticianAppraiseDetailDtoMap implements Serializable {
            /**
             * s1 to s5 and sum belong to one type. sum is a double and is not computed from s1 to
             * s5 here.
             */
            public String type;
            public int s1;
            public int s2;
            public int s3;
            public int s4;
            public int s5;
            public double sum;
        }


        public static class CredentialsDto implements Serializable {
            public long id;
            public String name;
            public String imagesList;
        }

        /**
         * 证书数据
         */
        public static class BeauticianCredentialsDetailDtoList implements Serializable {
            public long id;
            public long beauticianId;
            public long createTime;
            /**
             * The credential's own id, name and images are nested in this object rather than
             * copied into the outer one.
             */
            public CredentialsDto credentialsDto;
        }

        public static class PositionDto implements Serializable {
            public long id;
            public String title;
        }

        public static class SchedulVo implements Serializable {
            /**
             * One day's entry, with a separate String for each of three parts of the day.
             */
            public String dateStr;
            public String morning;
            public String afternoon;
            public String evening;
        }

        /**
         * 工作经验
         */
        public static class BeauticianWorkExperienceDetailDtoList implements Serializable {
            public long id;
            public String companyName;
            public long beauticianId;
            /**
             * The start and stop times are each kept both as a long and as a String.
             */
            public long jobStartTime;
            public String jobStartTimeStr;
            public long jobStopTime;
            public String jobStopTimeStr;
            public PositionDto positionDto;
        }


    }

}
