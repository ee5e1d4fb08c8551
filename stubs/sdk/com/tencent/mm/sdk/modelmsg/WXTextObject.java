// Stand-in for the WeChat SDK's WXTextObject: a shared plain text.
package com.tencent.mm.sdk.modelmsg;

public class WXTextObject implements WXMediaMessage.IMediaObject {
    public String text;
}
