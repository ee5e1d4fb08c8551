/*
 * Shared int codes. Codes 0 to 2 are the title message codes ConversationActivity handles,
 * followed by the flags 4, 8 and 12.
 */
package com.teldaria.bailumei.j2w.im.model;

public class RongConstant {
	
	public static final int SET_TARGETID_TITLE = 0;
	public static final int SET_TEXT_TYPING_TITLE = 1;
	public static final int SET_VOICE_TYPING_TITLE = 2;
	
	
	public static final int FLAG_CONVERSATIONLIST = 4;
	public static final int FLAG_CONVERSATION = 8;
	public static final int FLAG_SUBCONVERSATIONLIST = 12;
	
	
}
