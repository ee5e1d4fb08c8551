/*
 * Describes one bookable service item as a serializable bean. It holds catalogue fields such as
 * name, pictures, effect, procedure, target group, item number, duration, status, sort order and
 * two prices. It also holds booking fields for the beautician, the detail record with its own
 * price and minutes, and a checked flag. Accessors only store and return values, and no duration
 * or price field is derived from another; toString gathers every field into one line for logging.
 */
package com.teldaria.bailumei.core.model;

import java.io.Serializable;

public class ServiceItem implements Serializable {

    /**
     * Builds a single-line dump of all twenty fields. String fields are wrapped in single quotes
     * and numbers and the boolean are not, so an unset headPic prints as headPic='null' while an
     * unset id prints as id=0. A new field appears here only if it is added by hand.
     */
    @Override
    public String toString() {
        return "ServiceItem{" +
                "id=" + id +
                ", detailName='" + detailName + '\'' +
                ", headPic='" + headPic + '\'' +
                ", effectiveness='" + effectiveness + '\'' +
                ", ops='" + ops + '\'' +
                ", title='" + title + '\'' +
                ", fitPeople='" + fitPeople + '\'' +
                ", imagesList='" + imagesList + '\'' +
                ", itemNo='" + itemNo + '\'' +
                ", serviceMinutes=" + serviceMinutes +
                ", status=" + status +
                ", sortNum=" + sortNum +
                ", startPrice=" + startPrice +
                ", shopPrice=" + shopPrice +
                ", beauticianId=" + beauticianId +
                ", detailHeadPic='" + detailHeadPic + '\'' +
                ", detailId=" + detailId +
                ", money=" + money +
                ", minutes=" + minutes +
                ", isCheck=" + isCheck +
                '}';
    }

    public int getMinutes() {
        return minutes;
    }

    public void setMinutes(int minutes) {
        this.minutes = minutes;
    }

    /**
     * Separate from serviceMinutes: neither setter updates the other, so code reading a duration
     * must pick the field its data source filled.
     */
    private int minutes; // 疗程时间

    /**
     * Exposed through isCheck and setCheck, so bean introspection names this property check, not
     * isCheck.
     */
    private boolean isCheck;
    /**
     * 技师id
     */
    private int beauticianId;
    /**
     * 图片地址
     */
    private String detailHeadPic;
    /**
     * 美容id
     */
    private int detailId;
    /**
     * 美容项目价格
     */
    private double money;

    private String title;
    /**
     * Independent of detailId; the class does not tie the two ids together.
     */
    private int id;
    /**
     * 的名称
     */
    private String detailName;
    /**
     * 的图片
     */
    private String headPic;
    /**
     * 的功效
     */
    private String effectiveness;
    /**
     * 的操作流程
     */
    private String ops;
    /**
     * 的适应人群
     */
    private String fitPeople;
    /**
     * 的项目图片
     */
    private String imagesList;
    /**
     * 的项目编号
     */
    private String itemNo;
    /**
     * 的理疗时间
     */
    private int serviceMinutes;
    /**
     * 的状态
     */
    private int status;
    /**
     * 的排序
     */
    private int sortNum;
    /**
     * 的起步价
     */
    private double startPrice;
    /**
     * 的优惠价
     */
    private double shopPrice;

    /**
     * False until setCheck(true) is called, since the field starts at the Java default.
     */
    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }

    public int getBeauticianId() {
        return beauticianId;
    }

    public void setBeauticianId(int beauticianId) {
        this.beauticianId = beauticianId;
    }

    public String getDetailHeadPic() {
        return detailHeadPic;
    }

    public void setDetailHeadPic(String detailHeadPic) {
        this.detailHeadPic = detailHeadPic;
    }

    public int getDetailId() {
        return detailId;
    }

    public void setDetailId(int detailId) {
        this.detailId = detailId;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDetailName() {
        return detailName;
    }

    public void setDetailName(String detailName) {
        this.detailName = detailName;
    }

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public String getEffectiveness() {
        return effectiveness;
    }

    public void setEffectiveness(String effectiveness) {
        this.effectiveness = effectiveness;
    }

    public String getOps() {
        return ops;
    }

    public void setOps(String ops) {
        this.ops = ops;
    }

    public String getFitPeople() {
        return fitPeople;
    }

    public void setFitPeople(String fitPeople) {
        this.fitPeople = fitPeople;
    }

    public String getImagesList() {
        return imagesList;
    }

    public void setImagesList(String imagesList) {
        this.imagesList = imagesList;
    }

    public String getItemNo() {
        return itemNo;
    }

    public void setItemNo(String itemNo) {
        this.itemNo = itemNo;
    }

    /**
     * Stored as a plain int with no range check; zero or negative minutes are kept as given.
     */
    public int getServiceMinutes() {
        return serviceMinutes;
    }

    public void setServiceMinutes(int serviceMinutes) {
        this.serviceMinutes = serviceMinutes;
    }

    /**
     * Raw int; the class gives no meaning to any status value.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Only stored here; no ordering is applied by this class.
     */
    public int getSortNum() {
        return sortNum;
    }

    public void setSortNum(int sortNum) {
        this.sortNum = sortNum;
    }

    /**
     * startPrice, shopPrice and money are never compared; each setter writes only its own field.
     */
    public double getStartPrice() {
        return startPrice;
    }

    public void setStartPrice(double startPrice) {
        this.startPrice = startPrice;
    }

    public double getShopPrice() {
        return shopPrice;
    }

    public void setShopPrice(double shopPrice) {
        this.shopPrice = shopPrice;
    }

}
