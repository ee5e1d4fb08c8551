/*
 * Carries the unread-message response for the user page: a list of UnreadMessage records with an
 * archive link and its read state, a help URL setting, and balance, coupon and score values.
 */
package com.teldaria.bailumei.j2w.home.model;

import com.teldaria.bailumei.j2w.common.model.BaseModel;

import java.util.List;

public class ModelUnreadMessage extends BaseModel {
    public List<UnreadMessage> data;

    public static class UnreadMessage {
        public MyArchiveEntity myArchive;
        public SettingEntity setting;
        public String balance;//美福币
        public int coupon;//优惠券
        public int score;//积分
        public  static class SettingEntity {
            public String useHelpUrl;

        }

        public static class MyArchiveEntity {
            public String myArchiveUrl;
            public int myArchiveType;
            public int myArchiveReadType;

        }

        public int pointShoppingType;
    }

}
