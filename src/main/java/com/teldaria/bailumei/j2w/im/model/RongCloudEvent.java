package com.teldaria.bailumei.j2w.im.model;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.common.event.LoginEvents;
import com.teldaria.bailumei.j2w.common.http.HomeHttp;
import com.teldaria.bailumei.j2w.location.LocationActivity;
import com.teldaria.bailumei.j2w.login.model.UserConfig;
import com.teldaria.bailumei.j2w.store.PhotoDetailActivity;
import com.teldaria.bailumei.j2w.store.model.StorePhotoData;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imkit.widget.provider.CameraInputProvider;
import io.rong.imkit.widget.provider.ImageInputProvider;
import io.rong.imkit.widget.provider.InputProvider;
import io.rong.imkit.widget.provider.LocationInputProvider;
import io.rong.imkit.widget.provider.TextInputProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.DiscussionNotificationMessage;
import io.rong.message.ImageMessage;
import io.rong.message.LocationMessage;
import io.rong.message.PublicServiceMultiRichContentMessage;
import io.rong.message.PublicServiceRichContentMessage;
import io.rong.message.RichContentMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;
import io.rong.notification.PushNotificationMessage;

import j2w.team.common.log.L;
import j2w.team.modules.toast.J2WToast;
import j2w.team.mvp.model.J2WModel;
import j2w.team.mvp.presenter.J2WHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 融云Event的监听器的接收器
 * 
 */
public final class RongCloudEvent extends J2WModel implements RongIM.UserInfoProvider,
      RongIM.ConversationBehaviorListener,
      RongIM.LocationProvider,
      RongIMClient.OnReceiveMessageListener,
      RongIM.OnReceiveUnreadCountChangedListener,
      RongIMClient.ConnectionStatusListener,
      RongIM.OnSendMessageListener,
      RongIMClient.OnReceivePushMessageListener {

	/**
	 * Null until init runs, and getInstance returns it as it is.
	 */
	private static RongCloudEvent mRongCloudInstance;
	private Context mContext;
	
	static final String TAG=RongCloudEvent.class.getSimpleName();
	/**
	 * init 初始化 RongCloud.
	 * 
	 * @param context
	 */
	public static void init(Context context) {

		// Later calls do nothing, so the context from the first call is the one kept.
		if (mRongCloudInstance == null) {

			synchronized (RongCloudEvent.class) {

				if (mRongCloudInstance == null) {
					mRongCloudInstance = new RongCloudEvent(context);
				}
			}
		}
	}

	/**
	 * 构造方法。
	 * 
	 * @param context
	 */
	private RongCloudEvent(Context context) {

		// Kept for the whole life of the singleton. onUserPortraitClick uses it instead of the
		// context passed to the callback.
		mContext = context;
		// RongIM.getInstance() must already be non-null here, because setSendMessageListener is
		// called on it.
		initDefaultListener();
	}

	/**
	 * 获取RongCloud 实例。
	 * 
	 * @return RongCloud.
	 */
	public static RongCloudEvent getInstance() {
		return mRongCloudInstance;
	}

	/**
	 * init Default Listener
	 */
	private void initDefaultListener() {
		// 设置消息体的头像和 Title 提供者。
		RongIM.setUserInfoProvider(this, true);
		// 设置会话界面操作的监听器。
		RongIM.setConversationBehaviorListener(this);
		// 位置共享提供者。
		RongIM.setLocationProvider(this);
		// 消息发送监听器。
		RongIM.getInstance().setSendMessageListener(this);
	}

	/**
	 * Needs RongIM.getInstance().getRongIMClient() to be non-null. Unread counting and the image,
	 * camera and location extensions apply to PRIVATE conversations only.
	 */
	public void setOtherListener() {
		// 设置接收消息的监听器。
		RongIM.setOnReceiveMessageListener(this);
		RongIM.getInstance().getRongIMClient().setConnectionStatusListener(this);
		// 设置未读消息数监听器。
		RongIM.getInstance().setOnReceiveUnreadCountChangedListener(this, Conversation.ConversationType.PRIVATE);
		// IMKit 自定义输入栏事件提供者。
		RongIM.setPrimaryInputProvider(new TextInputProvider(RongContext.getInstance()));
		InputProvider.ExtendProvider[] provider = { 
		                                             new ImageInputProvider(RongContext.getInstance()),// 图片
		                                             new CameraInputProvider(RongContext.getInstance()),// 相机
		                                             new LocationInputProvider(RongContext.getInstance())// 地理位置
      };
		RongIM.resetInputExtensionProvider(Conversation.ConversationType.PRIVATE, provider);
	}

	/**
	 * Notification.Builder.build() needs API 16.
	 */
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	@Override
	public boolean onReceivePushMessage(PushNotificationMessage message) {
		 // 获取消息类型名,例如RC:TxtMsg
      String type = message.getObjectName();
      L.d("onReceivePushMessage......"+message.getPushContent());
		// Every push opens the conversation list, not the conversation it belongs to.
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_VIEW);
		Uri uri = Uri.parse("rong://" + RongContext.getInstance().getPackageName()).buildUpon().appendPath("conversationlist").build();
		intent.setData(uri);
		// Request code 0 with FLAG_UPDATE_CURRENT means all pushes share one PendingIntent.
		PendingIntent pendingIntent = PendingIntent.getActivity(RongContext.getInstance(), 0, intent,
		      PendingIntent.FLAG_UPDATE_CURRENT);
		
		Notification.Builder builder = new Notification.Builder(RongContext.getInstance()).setSmallIcon(R.drawable.icon)
		      .setContentTitle(message.getPushTitle()).setContentText(message.getPushContent())
		      .setContentIntent(pendingIntent).setAutoCancel(true).setDefaults(Notification.DEFAULT_ALL);
		
		Notification notification = builder.build();
		NotificationManager nm = (NotificationManager) RongContext.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
		// A fixed id of 0 means each push replaces the previous notification instead of adding
		// another.
		nm.notify(0, notification);
		
		// Returns true to report that the push was handled here.
		return true;
	}
	/* 
	 * 接收消息的处理,可以做通知的处理,可不用监听该方法
	 * 
	 * 例如拿到TextMessage的content做一些显示
	 * @see io.rong.imlib.RongIMClient.OnReceiveMessageListener#onReceived(io.rong.imlib.model.Message, int)
	 */
	@Override
	public boolean onReceived(Message message, int left) {
		  // Received messages are only logged. The one exception is a discussion notification,
		  // which refreshes that discussion.
		  MessageContent messageContent = message.getContent();
	      if (messageContent instanceof TextMessage) {//文本消息
                TextMessage textMessage = (TextMessage) messageContent;
                Log.d(TAG, "onReceived-TextMessage:" + textMessage.getContent());
            } else if (messageContent instanceof ImageMessage) {//图片消息
                ImageMessage imageMessage = (ImageMessage) messageContent;
                Log.d(TAG, "onReceived-ImageMessage:" + imageMessage.getRemoteUri());
            } else if (messageContent instanceof VoiceMessage) {//语音消息
                VoiceMessage voiceMessage = (VoiceMessage) messageContent;
                Log.d(TAG, "onReceived-voiceMessage:" + voiceMessage.getUri().toString());
            } else if (messageContent instanceof RichContentMessage) {//图文消息
                RichContentMessage richContentMessage = (RichContentMessage) messageContent;
                Log.d(TAG, "onReceived-RichContentMessage:" + richContentMessage.getContent());
            }else if (messageContent instanceof DiscussionNotificationMessage) {
            	DiscussionNotificationMessage discussionNotificationMessage = (DiscussionNotificationMessage) messageContent;
                Log.d(TAG, "onReceived-discussionNotificationMessage:getExtra;" +discussionNotificationMessage.getOperator());
                
                setDiscussionName(message.getTargetId());
            }
            else {
                Log.d(TAG, "onReceived-其他消息，自己来判断处理");
            }
		// Returns false for every message type.
		return false;
	}

	/*
	 * 设置讨论组名称
	 */
	private void setDiscussionName(String discussionId) {
		// When there is no IM instance or client, the refresh is skipped without any notice.
		if(RongIM.getInstance()!=null&&RongIM.getInstance().getRongIMClient()!=null)
		RongIM.getInstance().getRongIMClient().getDiscussion(discussionId, new RongCloudEvent$1(this));
	}

	
	//发送消息的处理
	@Override
	public Message onSend(Message message) {
		// Passes every outgoing message through unchanged.
		return message;
	}

	@Override
	public boolean onSent(Message message, RongIM.SentMessageErrorCode sentMessageErrorCode) {
		Log.e("qinxiao", "onSent:"+message.getObjectName()+", extra="+message.getExtra());
		// Of the failure codes, only a blacklist rejection shows a toast. The others are silent.
		if (message.getSentStatus() == Message.SentStatus.FAILED) {
			if ((sentMessageErrorCode == RongIM.SentMessageErrorCode.NOT_IN_CHATROOM)) {
			} else if ((sentMessageErrorCode == RongIM.SentMessageErrorCode.NOT_IN_DISCUSSION)) {
			} else if ((sentMessageErrorCode == RongIM.SentMessageErrorCode.NOT_IN_GROUP)) {
			} else if ((sentMessageErrorCode == RongIM.SentMessageErrorCode.REJECTED_BY_BLACKLIST)) {
			    J2WToast.show("你在对方的黑名单中");
			}
		}
		MessageContent messageContent = message.getContent();
        if (messageContent instanceof TextMessage) {//文本消息
            TextMessage textMessage = (TextMessage) messageContent;
            Log.e(TAG, "onSent-TextMessage:" + textMessage.getContent());
        } else if (messageContent instanceof ImageMessage) {//图片消息
            ImageMessage imageMessage = (ImageMessage) messageContent;
            Log.d(TAG, "onSent-ImageMessage:" + imageMessage.getRemoteUri());
        } else if (messageContent instanceof VoiceMessage) {//语音消息
            VoiceMessage voiceMessage = (VoiceMessage) messageContent;
            Log.d(TAG, "onSent-voiceMessage:" + voiceMessage.getUri().toString());
        } else if (messageContent instanceof RichContentMessage) {//图文消息
            RichContentMessage richContentMessage = (RichContentMessage) messageContent;
            Log.d(TAG, "onSent-RichContentMessage:" + richContentMessage.getContent());
        } else {
            Log.d(TAG, "onSent-其他消息，自己来判断处理");
        }
		return false;//不拦截
	}

	@Override
	public boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo) {
		// A null userInfo does nothing and still returns false.
		if (userInfo != null) {
			if(conversationType.equals(Conversation.ConversationType.PUBLIC_SERVICE)||
					conversationType.equals(Conversation.ConversationType.APP_PUBLIC_SERVICE)){
				// Public-service accounts open their profile through the stored mContext.
				RongIM.getInstance().startPublicServiceProfile(mContext, conversationType, userInfo.getUserId());
			}else{
				// getPortraitUri() must be non-null here. An empty portrait URL opens nothing.
				String photo =userInfo.getPortraitUri().toString();
		        if (!TextUtils.isEmpty(photo) ) {
		            Bundle bundle=new Bundle();
		            List<StorePhotoData.StorePhoto> list=new ArrayList<StorePhotoData.StorePhoto>();
		            StorePhotoData.StorePhoto p=new  StorePhotoData.StorePhoto();
		            p.pic=photo;
		            p.thumbnail=photo;
		            list.add(p);
		            // Sends a one-item list in which pic and thumbnail are both the portrait URL.
		            bundle.putSerializable("bundle_key_store_detail_photo_imageurllist", (Serializable) list) ;
		            J2WHelper.intentTo(PhotoDetailActivity.class,bundle);
		        }
				
			}
			
		}
		return false;
	}

	@Override
	public boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo) {
		return true;//拦截融云默认的动作
	}

	
	/*
	 * 1.点击位置消息,打开位置界面
	 * 
	 * 2.点击图片消息,打开大图
	 * @see io.rong.imkit.RongIM.ConversationBehaviorListener#onMessageClick(android.content.Context, android.view.View, io.rong.imlib.model.Message)
	 */
	@Override
	public boolean onMessageClick(Context context, View view, Message message) {
		Log.e(TAG, "----onMessageClick");
		if(message.getContent()instanceof LocationMessage){//位置信息massage
			LocationMessage content= (LocationMessage)message.getContent();//地址信息
			L.e("融云会话,点击了位置信息-----地址："+content.getPoi());
			// Only strictly positive latitude and longitude open the map. For example, 0,0 is
			// skipped, and so is latitude -33.9.
			if(content.getLat()>0&&content.getLng()>0){
				Bundle bundle = new Bundle();
				bundle.putDouble("key_blat",content.getLat());
				bundle.putDouble("key_blng",content.getLng());
				bundle.putString("keyAddress",content.getPoi());
				J2WHelper.intentTo(LocationActivity.class,bundle);
				
				
			}	
		}else if(message.getContent() instanceof RichContentMessage){//图文类型
			Log.d("Begavior", "extra:"+((RichContentMessage)message.getContent()).getExtra());
			Log.e(TAG, "----RichContentMessage-------");
        }else if(message.getContent() instanceof ImageMessage){//图片
        	L.e("融云会话,点击了图片-------");
        	ImageMessage content= (ImageMessage)message.getContent();
        	if(content.getRemoteUri()!=null){
        		Bundle bundle=new Bundle();
        		List<StorePhotoData.StorePhoto> list=new ArrayList<StorePhotoData.StorePhoto>();
        		StorePhotoData.StorePhoto p=new  StorePhotoData.StorePhoto();
        		// Only pic is set, unlike the portrait path, which also sets thumbnail.
        		p.pic=content.getRemoteUri().toString();
        		list.add(p);
        		bundle.putSerializable("bundle_key_store_detail_photo_imageurllist", (Serializable) list) ;
        		J2WHelper.intentTo(PhotoDetailActivity.class,bundle);
        	}
        	
        }else if(message.getContent() instanceof PublicServiceMultiRichContentMessage){//图文信息类型
        	Log.e(TAG, "----PublicServiceMultiRichContentMessage-------");
		}else if(message.getContent() instanceof PublicServiceRichContentMessage){//图文信息
			Log.e(TAG, "----PublicServiceRichContentMessage-------");
		}
		// Returns false for every message type.
		return false;
	}

	@Override
	public boolean onMessageLinkClick(Context context, String url) {
		return false;
	}

	@Override
	public boolean onMessageLongClick(Context context, View view, Message message) {
		return false;
	}

	/**
	 * 连接状态监听器
	 */
	@Override
	public void onChanged(RongIMClient.ConnectionStatusListener.ConnectionStatus connectionStatus) {
		// Statuses are compared by their message text, and only the disconnected one is logged.
		if(connectionStatus.getMessage().equals(RongIMClient.ConnectionStatusListener.ConnectionStatus.DISCONNECTED.getMessage())){
		L.e("onChanged"+connectionStatus.getMessage());
		}
		
	}
	
	@Override
	public void onStartLocation(Context context, RongIM.LocationProvider.LocationCallback callback) {
		RongSuperContext.getInstance().setmLastLocationCallback(callback);
		Bundle bundle = new Bundle();
		// LocationActivity is opened with key_state 4. The picked location goes back through the
		// callback stored just before.
		bundle.putInt("key_state", 4);
		J2WHelper.intentTo(LocationActivity.class,bundle);
	}
	

	//请求用户信息,这里传入的是一个用户id,根据id请求返回一个用户对象
	@Override
	public UserInfo getUserInfo(String userId) {
		L.i("融云请求用户信息......."+"userId:"+userId);
		PhoneData phoneData = new PhoneData();
		//新建retorfit请求接口
		HomeHttp homeHttp = J2WHelper.initRestAdapter().create(HomeHttp.class);
		BackClickListener backClickListener = null;
		try {
		  //如果是点击发送消息,是否是自己,这个判断
			if(userId.equals(UserConfig.getInstance().imUid)){
				phoneData.imUids.add(userId);
				phoneData.imUids.add("");
				backClickListener=homeHttp.requestRongUserInfoProvider(phoneData);
			}else{
				phoneData.imUids.add("");
				phoneData.imUids.add(userId);
				backClickListener = homeHttp.requestRongUserInfoProvider(phoneData);
			}
		} catch (Exception e) {
			L.e(e.toString());
			backClickListener = null;
		}
		UserInfo userInfo = null;
		//如果返回的用户对象不为空,则生成一个用户对象
		if (backClickListener != null && backClickListener.status == 0) {
			if (backClickListener.data.size() > 0) {
				BackClickListener.UserData userData = backClickListener.data.get(0);
				userInfo = new UserInfo(userId, userData.name, Uri.parse(userData.pic));
			}
		} 
		return userInfo;
	}
    /**
     * 未读消息数监听回调
     */
	@Override
	public void onMessageIncreased(int count) {
		L.i("融云收到消息啦........."+count);
		// The count is stored before the event is posted, so subscribers can read it from
		// UserConfig.
		UserConfig.getInstance().unreadCount = count;
		J2WHelper.eventPost(new LoginEvents.MessageCountEvent(count));
	}
	
	
	

}
