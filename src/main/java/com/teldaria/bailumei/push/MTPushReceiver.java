/*
 * Handles XGPush receiver callbacks: registration, unregistration and tag results are logged, and
 * shown or clicked notifications are only logged. Pass-through text messages are the one path that
 * acts. Their custom content is parsed as JSON, and a key_order entry leads to a notification that
 * opens that order's detail, while a key_tags entry leads to one that opens the coupon list.
 * sendNotification checks for a stored user first and numbers every posted notification from the
 * shared static counter.
 */
package com.teldaria.bailumei.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;
import com.teldaria.bailumei.R;
import com.teldaria.bailumei.core.db.MTSqlite;
import com.teldaria.bailumei.core.model.UserInfo;
import com.teldaria.bailumei.coupon.MTCouponListActivity;
import com.teldaria.bailumei.j2w.login.LoginActivity;
import com.teldaria.bailumei.j2w.order.OrderDetailActivity;
import com.teldaria.bailumei.j2w.order.model.ModeOrder;
import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;

import j2w.team.common.log.L;

import org.json.JSONException;
import org.json.JSONObject;

public class MTPushReceiver extends XGPushBaseReceiver {


    public static final String flag = "flag";
    public static final String value = "notification";
    /**
     * Static, so the count is shared by all receiver instances and restarts at 1 in each new
     * process. sendNotification uses it as both request code and notification id, then increments
     * it.
     */
    public static int notificationId = 1;
    private String content = " {\n"
            + "            \"items\": [\n"
            + "                {\n"
            + "                    \"beauticianId\": 2,\n"
            + "                    \"id\": 463,\n"
            + "                    \"itemId\": 7,\n"
            + "                    \"itemName\": \"舒缓减压修复护理\",\n"
            + "                    \"minutes\": 90,\n"
            + "                    \"money\": 298.0,\n"
            + "                    \"orderId\": \"330113745885\",\n"
            + "                    \"userId\": 30\n"
            + "                }\n"
            + "            ],\n"
            + "            \"order\": {\n"
            + "                \"beauticianHpic\": \"up_7QSnZiA8643.png\",\n"
            + "                \"beauticianId\": 2,\n"
            + "                \"beauticianName\": \"美容师甲\",\n"
            + "                \"beauticianPhone\": \"13800000001\",\n"
            + "                \"bookingDate\": 1422979200000,\n"
            + "                \"bookingHour\": 0,\n"
            + "                \"bstatus\": 0,\n"
            + "                \"ctime\": 1422974841000,\n"
            + "                \"id\": \"330113745885\",\n"
            + "                \"minutes\": 90,\n"
            + "                \"money\": 298.0,\n"
            + "                \"payId\": \"\",\n"
            + "                \"realMoney\": 298.0,\n"
            + "                \"status\": 2,\n"
            + "                \"userAddress\": \"示例市示例区示例路1号\",\n"
            + "                \"userId\": 30,\n"
            + "                \"userName\": \"测试\",\n"
            + "                \"userPhone\": \"13800000002\",\n"
            + "                \"utime\": 1422974841000\n"
            + "            }\n"
            + "        }";
    private String ss = "getcustomvalue: {\n"
            + "    \"data\": [\n"
            + "        {\n"
            + "            \"appraiseStatus\": 0,\n"
            + "            \"beauticianHpic\": \"up_7QSn3Yb7344.png\",\n"
            + "            \"beauticianId\": 5,\n"
            + "            \"beauticianName\": \"美容师乙\",\n"
            + "            \"beauticianPhone\": \"13800000002\",\n"
            + "            \"bookingDate\": 1423324800000,\n"
            + "            \"bookingHour\": 10,\n"
            + "            \"bstatus\": 0,\n"
            + "            \"ctime\": 1423214184000,\n"
            + "            \"id\": \"5301-9315596\",\n"
            + "            \"minutes\": 90,\n"
            + "            \"money\": 298.0,\n"
            + "            \"payId\": \"\",\n"
            + "            \"realMoney\": 298.0,\n"
            + "            \"status\": 1,\n"
            + "            \"userAddress\": \"示例市示例区示例路1号\",\n"
            + "            \"userId\": 30,\n"
            + "            \"userName\": \"测试\",\n"
            + "            \"userPhone\": \"13800000003\"\n"
            + "        }\n"
            + "    ],\n"
            + "    \"msg\": \"success\",\n"
            + "    \"status\": 0,\n"
            + "    \"time\": 1423214218953\n"
            + "}";

    @Override
    public void onNotifactionShowedResult(Context arg0,
            XGPushShowedResult arg1) {
        
        L.d("$$$$$$$$$$      onNotifactionShowedResult");
    }

    @Override
    public void onUnregisterResult(Context context, int errorCode) {
        // A null context ends the callback before anything is logged. Error code 0 means success,
        // and any other code is appended to the failure text.
        if (context == null) {
            return;
        }
        String text = "";
        if (errorCode == 0) {
            text = "反注册成功";
        } else {
            text = "反注册失败" + errorCode;
        }
        L.i(text);
    }

    @Override
    public void onSetTagResult(Context context, int errorCode, String tagName) {
        // Same pattern as unregistration, with the tag name quoted in the logged text and the
        // error code added on failure.
        if (context == null) {
            return;
        }
        String text = "";
        if (errorCode == 0) {
            text = "\"" + tagName + "\"设置成功";
        } else {
            text = "\"" + tagName + "\"设置失败,错误码：" + errorCode;
        }
        L.i(text);
    }

    @Override
    public void onDeleteTagResult(Context context, int errorCode, String tagName) {
        // Mirrors onSetTagResult, but for tag removal.
        if (context == null) {
            return;
        }
        String text = "";
        if (errorCode == 0) {
            text = "\"" + tagName + "\"删除成功";
        } else {
            text = "\"" + tagName + "\"删除失败,错误码：" + errorCode;
        }
        L.i(text);
    }

    @Override
    public void onNotifactionClickedResult(Context arg0, XGPushClickedResult arg1) {
        
        L.d("$$$$$$$$$$      onNotifactionClickedResult");
    }

    @Override
    public void onRegisterResult(Context context, int errorCode, XGPushRegisterResult message) {

        // Either argument being null skips logging; the message object is concatenated through its
        // toString in both texts.
        if (context == null || message == null) {
            return;
        }
        String text = "";
        if (errorCode == 0) {
            text = message + "注册成功";
            // 在这里拿token
            message.getToken();
        } else {
            text = message + "注册失败，错误码：" + errorCode;
        }
        
        L.i(text);
    }

    @Override
    // 透传消息
    public void onTextMessage(Context context, XGPushTextMessage message) {
        // The title and content go into the notification unchanged; only the custom content
        // decides whether a notification is posted at all.
        String title = message.getTitle();
        String content = message.getContent();
        L.d("收到消息了，白鹭美：" + title + "    " + content);
        String customContent = message.getCustomContent();
        // A null or empty custom content posts nothing.
        if (customContent != null && customContent.length() != 0) {
            JSONObject obj;
            try {
                obj = new JSONObject(customContent);
                // isNull is true for a missing key or a JSON null, so key_order wins when both
                // keys are present, and neither key means no notification. For example,
                // {"key_tags":1} posts the coupon notification with flag 1.
                if (!obj.isNull("key_order")) {
                    String value = obj.getString("key_order");
                    Gson gson = new Gson();
                    L.i("get custom value:" + value);
                    // The key_order value is read as a string and parsed by Gson into an order
                    // detail, whose order id later goes into the detail intent.
                    ModeOrder.OrderDetail all = gson.fromJson(value, ModeOrder.OrderDetail.class);
                    sendNotification(context, title, content, 0, all);
                } else if (!obj.isNull("key_tags")) {
                    sendNotification(context, title, content, 1, null);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void handMessage() {
    }

    /***
     * 
     * context 
     * tile 标题
     * content 内容
     * flag 标识 判断是订单
     * 还是 活动提醒
     * all 订单详情
     */
    private void sendNotification(Context context,String tile, String content, int flag, ModeOrder.OrderDetail all) {
        
        NotificationManager nm=(NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);  
        // This Notification only supplies its when timestamp to the builder below, which then
        // replaces it.
        Notification notification = new Notification(R.drawable.icon, tile, System.currentTimeMillis());  
        Intent i = null;
        // The stored user is checked before any intent is chosen, so a logged-out user is sent to
        // login even for coupon messages.
        UserInfo mUser = MTSqlite.getInstance().getUser();
        // With no stored user, login opens immediately. NEW_TASK is required to start an activity
        // from a receiver context, and no notification is posted.
        if (mUser == null) {
            Intent login = new Intent(context, LoginActivity.class);
            login.putExtra("flag", "orderDetail");
            login.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(login);
            return;
        } else {
            switch (flag) {
                
                // 跳转到订单详情界面
                case 0:
                    i = new Intent(context, OrderDetailActivity.class);
                    Bundle bundle = new Bundle();
                    // Flag 0 needs a non-null detail with an order, whose id becomes the orderId
                    // extra.
                    bundle.putString("orderId", all.order.id);
                    i.putExtras(bundle);
                    break;
                //  跳转到优惠券界面（活动提醒）
                case 1:
                    // Flag 1 opens the coupon list with no extras.
                    i = new Intent(context, MTCouponListActivity.class);
                    break;
                    
                default:
                    break;
            }
        }
        // The request code is the notification id, so each notification keeps its own intent and
        // opens its own target.
        PendingIntent pi = PendingIntent.getActivity(context, notificationId, i, PendingIntent.FLAG_CANCEL_CURRENT);
        // FLAG_CANCEL_CURRENT has cancelled any earlier pending intent with the same request code,
        // so fresh extras replace stale ones. The builder reuses the first notification's
        // timestamp.
        notification = new Notification.Builder(context).setSmallIcon(R.drawable.icon).setTicker(tile).setWhen(notification.when)
                .setContentTitle(tile).setContentText(content).setContentIntent(pi).build();  
        // Plain assignment replaces any flags the builder set and leaves only auto-cancel, so a
        // tap dismisses the notification.
        notification.flags = Notification.FLAG_AUTO_CANCEL;  
        // DEFAULT_ALL turns on the default sound, vibration and lights.
        notification.defaults=Notification.DEFAULT_ALL;  
        // Post-increment: the first notification uses id 1 and leaves 2 for the next, so
        // notifications don't replace each other within one process.
        nm.notify(notificationId++, notification);  
    }
}
