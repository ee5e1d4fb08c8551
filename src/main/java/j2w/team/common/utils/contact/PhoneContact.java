/*
 * Plain holder for one contact's display name and its numbers, filled by ContactUtils.
 */
package j2w.team.common.utils.contact;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 手机联系人
 */
public class PhoneContact {

    public String displayName;

    /**
     * 号码记录 id -> 号码
     */
    public Map<String, String> phoneNumbers = new LinkedHashMap<String, String>();
}
