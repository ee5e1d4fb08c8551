/*
 * Stores every @Property field declared on the concrete subclass as a JSON string in a private
 * SharedPreferences store, keyed by the field name. The constructor picks the store, using
 * storeName or initTag() when that is null. load() then parses stored strings back into the fields
 * with Gson, using each field's generic type. commit() writes the fields out and removes the key
 * of any field that is null. Only getClass().getDeclaredFields() is scanned, so @Property fields
 * inherited from a superclass are neither loaded nor saved.
 */
package j2w.team.modules.appconfig;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.lang.reflect.Field;

import j2w.team.common.log.L;
import j2w.team.mvp.presenter.J2WHelper;

/**
 * 配置: 子类中 @Property 字段以 JSON 保存在 SharedPreferences 里, 由 load() 读出
 */
public abstract class J2WProperties {

    /**
     * Shared by load() and commit(), so the same JSON mapping serialises and parses each field.
     */
    private static final Gson GSON = new Gson();

    private final SharedPreferences preferences;

    public J2WProperties() {
        this(null);
    }

    /**
     * @param storeName
     *            存储名, 为空时用 initTag()
     */
    public J2WProperties(String storeName) {
        // initTag() is called from the base constructor, so it runs before the subclass's own
        // field initialisers and sees those fields unset.
        preferences = J2WHelper.getInstance().getSharedPreferences(storeName == null ? initTag() : storeName, Context.MODE_PRIVATE);
    }

    /**
     * 读出已保存的 @Property 字段; 构造之后调用, 子类字段的初始值此时已赋好, 不会盖掉读出的值
     */
    @SuppressWarnings("unchecked")
    public <T extends J2WProperties> T load() {
        for (Field field : getClass().getDeclaredFields()) {
            if (!field.isAnnotationPresent(Property.class)) {
                continue;
            }
            // A missing key gives null, and the field keeps the value it already has.
            String value = preferences.getString(field.getName(), null);
            if (value == null) {
                continue;
            }
            try {
                field.setAccessible(true);
                // getGenericType() keeps type arguments, so a List<Foo> field gets Foo elements
                // rather than Gson's default map objects.
                field.set(this, GSON.fromJson(value, field.getGenericType()));
            } catch (Exception e) {
                // 存的值与字段类型不符时保留默认值
                L.e("J2WProperties read " + field.getName() + " " + e);
            }
        }
        // Unchecked cast: the caller chooses T, and a T that is not this object's class fails with
        // ClassCastException at the call site.
        return (T) this;
    }

    public abstract String initTag();

    public abstract int initType();

    /**
     * 保存全部 @Property 字段
     */
    public void commit() {
        SharedPreferences.Editor editor = preferences.edit();
        for (Field field : getClass().getDeclaredFields()) {
            if (!field.isAnnotationPresent(Property.class)) {
                continue;
            }
            try {
                field.setAccessible(true);
                Object value = field.get(this);
                // A null field removes its key, so the next load() leaves that field at its
                // initial value instead of setting it to null.
                if (value == null) {
                    editor.remove(field.getName());
                } else {
                    editor.putString(field.getName(), GSON.toJson(value, field.getGenericType()));
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException("J2WProperties write " + field.getName(), e);
            }
        }
        // apply() writes in the background and reports nothing, so commit() returns before the
        // data reaches disk.
        editor.apply();
    }

    public void commit(PropertyCallback callback) {
        commit();
        // onSuccess runs right after apply() is queued, not after the disk write, and a null
        // callback throws NullPointerException after the save.
        callback.onSuccess();
    }
}
