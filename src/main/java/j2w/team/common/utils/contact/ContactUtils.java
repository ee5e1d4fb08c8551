/*
 * Reads phone numbers from the contacts provider and groups them into one PhoneContact per contact
 * id. Each getInstance call makes a new instance that holds only the application context. Each
 * phone row adds its number, under its row id, to the contact first seen with that contact id,
 * following the provider's row order.
 */
package j2w.team.common.utils.contact;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 读取手机联系人, 需要 READ_CONTACTS 权限
 */
public class ContactUtils {

    private final Context context;

    private ContactUtils(Context context) {
        // Keeping the application context stops the instance from holding on to an activity.
        this.context = context.getApplicationContext();
    }

    public static ContactUtils getInstance(Context context) {
        return new ContactUtils(context);
    }

    /**
     * 有号码的联系人, 按联系人合并号码
     */
    public List<PhoneContact> getAllPhoneContacts() {
        // LinkedHashMap keeps contacts in the order their first number row came back.
        Map<Long, PhoneContact> contacts = new LinkedHashMap<Long, PhoneContact>();
        Cursor cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[] { ContactsContract.CommonDataKinds.Phone._ID, ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                        ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER },
                null, null, null);
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    String name = cursor.getString(2);
                    // Rows without a display name are dropped, so a contact with no name never
                    // appears.
                    if (name == null || name.length() == 0) {
                        continue;
                    }
                    PhoneContact contact = contacts.get(cursor.getLong(1));
                    if (contact == null) {
                        contact = new PhoneContact();
                        contact.displayName = name;
                        // The first row's name is kept; later rows of the same contact only add
                        // numbers.
                        contacts.put(cursor.getLong(1), contact);
                    }
                    // Numbers are keyed by row id, so the same number stored twice keeps both
                    // entries.
                    contact.phoneNumbers.put(cursor.getString(0), cursor.getString(3));
                }
            } finally {
                cursor.close();
            }
        }
        // A null cursor gives an empty list rather than null.
        return new ArrayList<PhoneContact>(contacts.values());
    }
}
