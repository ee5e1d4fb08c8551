// Stand-in for the WeChat SDK's WXMediaMessage: a shared message's title, description, thumbnail
// and content object, filled by the app.
package com.tencent.mm.sdk.modelmsg;

public class WXMediaMessage {

    /** What a message carries (a web page here). */
    public interface IMediaObject {
    }

    public String title;
    public String description;
    public byte[] thumbData;
    public IMediaObject mediaObject;

    public WXMediaMessage(IMediaObject mediaObject) {
        this.mediaObject = mediaObject;
    }
}
