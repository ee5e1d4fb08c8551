// Stand-in for the Umeng update SDK's UpdateResponse: the new version's details. Serializable,
// because the app passes it in a Bundle. target_size is the size in bytes, as text.
package com.umeng.update;

import java.io.Serializable;

public class UpdateResponse implements Serializable {
    public String version;
    public String updateLog;
    public String target_size;
    public String path;
}
