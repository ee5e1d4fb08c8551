/*
 * Receives callbacks from the XG push library: registration, unregistration and tag results are
 * only logged, while pass-through text messages become system notifications. onTextMessage reads
 * the message's custom JSON content, picks a push type and target id, and hands them to
 * sendNotification. sendNotification maps the type to an activity Intent and drops everything when
 * no user id is set. postNotification then builds and posts the notification, using the shared
 * static counter both as PendingIntent request code and as notification id, so earlier
 * notifications are not replaced.
 */
package com.teldaria.bailumei.j2w.push;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;
import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.accoutnbalance.AccountBalanceActivity;
import com.teldaria.bailumei.j2w.login.model.UserConfig;
import com.teldaria.bailumei.j2w.order.OrderDetailActivity;
import com.teldaria.bailumei.j2w.push.model.ModelPush;
import com.teldaria.bailumei.j2w.push.model.PushConstants;
import com.teldaria.bailumei.j2w.userinfo.UserInfoActivity;
import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;

import j2w.team.common.log.L;

import org.apache.commons.lang.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class XGPushReceiver extends XGPushBaseReceiver
{

    public static final String value = "notification";

    @Override
    public void onRegisterResult(Context context, int errorCode,
            XGPushRegisterResult message)
    {
        // Both the context and the result must be present; otherwise the callback does nothing.
        if (context == null || message == null)
        {
            return;
        }
        String text = "";
        // Error code 0 is success; any other code is appended to the failure log text.
        if (errorCode == 0)
        {
            text = message + "注册成功";
            message.getToken();
        }
        else
        {
            text = message + "注册失败，错误码：" + errorCode;
        }
        L.i(text);
    }

    @Override
    public void onUnregisterResult(Context context, int errorCode)
    {
        if (context == null)
        {
            return;
        }
        String text = "";
        if (errorCode == 0)
        {
            text = "反注册成功";
        }
        else
        {
            text = "反注册失败" + errorCode;
        }
        L.i(text);
    }

    @Override
    public void onSetTagResult(Context context, int errorCode, String tagName)
    {
        if (context == null)
        {
            return;
        }
        String text = "";
        if (errorCode == 0)
        {
            // The tag name is wrapped in quotes in the log text so empty or spaced names stay
            // visible.
            text = "\"" + tagName + "\"设置成功";
        }
        else
        {
            text = "\"" + tagName + "\"设置失败,错误码：" + errorCode;
        }
        L.i(text);

    }

    @Override
    public void onDeleteTagResult(Context context, int errorCode,
            String tagName)
    {
        if (context == null)
        {
            return;
        }
        String text = "";
        if (errorCode == 0)
        {
            text = "\"" + tagName + "\"删除成功";
        }
        else
        {
            text = "\"" + tagName + "\"删除失败,错误码：" + errorCode;
        }
        L.i(text);

    }

    // 通知展示
    @Override
    public void onNotifactionShowedResult(Context context,
            XGPushShowedResult notifiShowedRlt)
    {

    }

    // 通知点击回调
    @Override
    public void onNotifactionClickedResult(Context context,
            XGPushClickedResult message)
    {
        // Clicks are only logged; navigation happens through the content Intent attached in
        // postNotification.
        L.d("$$$$$$$$$$      onNotifactionClickedResult");

    }

    /**
     * Parses the custom content in two passes over the same JSON string: first for a coupon
     * marker, then for the lkz_push payload. A null message does nothing.
     */
    @Override
    public void onTextMessage(Context context, XGPushTextMessage message)
    {
        if (message != null)
        {
            L.e(message.toString());

            String title = message.getTitle();
            String content = message.getContent();
            L.e("收到消息了，白鹭美：" + title + "    " + content);
            // An empty or null custom payload produces only a log line and no notification.
            String customContent = message.getCustomContent(); // 例如
                                                               // {"lkz_push":"{type:1,toId:id}"}
            if (StringUtils.isEmpty(customContent))
            {
                L.i("内容为空");
            }
            else
            {
                try
                {
                    if (customContent != null && customContent.length() != 0)
                    {
                        JSONObject mJsonObject = new JSONObject(customContent);
                        // A non-null key_order entry takes precedence: the coupon notification is
                        // posted and the lkz_push pass is skipped. A key present with a JSON null
                        // value counts as absent.
                        if (!mJsonObject.isNull("key_order"))
                        {
                            sendNotification(context, title, content, PushConstants.PUSH_TYPE_COUPON,"");
                            return;
                        }
                    }
                }
                catch (JSONException e)
                {
                    // Unparseable custom content stops here, so the second pass never runs on
                    // invalid JSON.
                    L.i("优惠卷推送异常");
                    return;
                }

                try
                {
                    // lkz_push must be a member holding JSON text; getString throws JSONException
                    // when it is missing, which ends handling at the catch below.
                    String msg = new JSONObject(customContent)
                            .getString("lkz_push");
                    Gson gson = new Gson();
                    ModelPush modelPush = gson.fromJson(msg, ModelPush.class);
                    // An empty toId means the push is addressed to everyone and becomes a default
                    // notification without a target screen.
                    if (StringUtils.isEmpty(modelPush.toId))
                    {
                        sendNotification(context, title, content, PushConstants.PUSH_TYPE_DEFAULT,null);
                    }
                    else if (modelPush.toId
                            .equals(String.valueOf(UserConfig.getInstance().userId)))
                    {
                        // Only a toId equal to the decimal form of the current userId gets here:
                        // for userId 42, toId "42" matches but "042" does not, and non-matching
                        // pushes are dropped without a notification.
                        switch (modelPush.type)
                        {
                            case PushConstants.PUSH_TYPE_ORDER:
                                // Order pushes carry the order id in lkz_id, which is passed on as
                                // the orderId extra.
                                sendNotification(context, title, content, PushConstants.PUSH_TYPE_ORDER,modelPush.lkz_id);
                                break;
                            // Coupon-type pushes inside lkz_push post nothing; coupon
                            // notifications come only from the key_order path above.
                            case PushConstants.PUSH_TYPE_COUPON:
                                // 优惠卷推送
                            	
                                break;
                            case PushConstants.PUSH_TYPE_BALANCE :
                            	sendNotification(context, title, content, PushConstants.PUSH_TYPE_BALANCE,null);
                            	break ;
                            // Any other type, for example 3, becomes a default notification with
                            // no tap target.
                            default:
                            	// 其他的推送
                            	sendNotification(context, title, content, PushConstants.PUSH_TYPE_DEFAULT,null);
                                break;
                        }
                    }
                }
                catch (JSONException e)
                {
                    L.i("订单推送异常");
                    return;

                }
            }

        }
    }
    
    /**
     * Shared by all receiver instances and incremented after every posted notification; it gives
     * each notification its own id and PendingIntent request code.
     */
    public static int count = 0 ;

    /**
     * Maps the push type to the screen opened on tap; a userId of 0 suppresses the notification
     * altogether.
     */
    private void sendNotification(Context context, String title,
            String content, int type,String orderId)
    {
    	
    	if(UserConfig.getInstance().userId == 0l){
    		
    		return ;
    	}
    	
        Intent intent = null;
        switch (type)
        {
            case PushConstants.PUSH_TYPE_ORDER:
                intent = new Intent(context, OrderDetailActivity.class);
                Bundle bundle = new Bundle();
                // The id travels as the orderId string extra of the detail screen's Intent.
                bundle.putString("orderId", orderId);
                intent.putExtras(bundle);
                break;
            case PushConstants.PUSH_TYPE_COUPON:
                intent = new Intent(context, UserInfoActivity.class);
                Bundle extras = new Bundle();
                extras.putInt("INTENT_BUNDLE_STATE", 2);
                intent.putExtras(extras);
                break;
            case PushConstants.PUSH_TYPE_BALANCE :
            	intent = new Intent(context, AccountBalanceActivity.class);
            	break;
            // Default and unknown types leave the Intent null, so the notification opens nothing
            // when tapped.
            default:
                break;
        }
        postNotification(context, title, content, intent);
    }

    /**
     * Notification.Builder.build needs API 16, hence the target annotation.
     */
    @TargetApi(16)
    private void postNotification(Context context, String title, String content,
            Intent intent)
    {
        NotificationManager manager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification;
        if (intent != null)
        {
            // FLAG_CANCEL_CURRENT discards any matching pending intent so the new extras apply;
            // count keeps request codes distinct across posts.
            PendingIntent pendingIntent = PendingIntent.getActivity(context,
                    count, intent, PendingIntent.FLAG_CANCEL_CURRENT);
            notification = new Notification.Builder(context)
                    .setContentTitle(title).setContentText(content)
                    .setSmallIcon(R.drawable.icon)
                    .setContentIntent(pendingIntent).build();
        }
        else
        {
            notification = new Notification.Builder(context)
                    .setContentTitle(title).setContentText(content)
                    .setSmallIcon(R.drawable.icon).build();
        }
        // Assigning flags replaces whatever the builder set, leaving only auto-cancel so a tap
        // dismisses the notification.
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        // Uses the system default sound, vibration and lights.
        notification.defaults = Notification.DEFAULT_ALL;
        // Post-increment: the first notification gets id 0 and the next 1, so none replaces an
        // earlier one while the process lives.
        manager.notify(count++, notification);
    }

}
