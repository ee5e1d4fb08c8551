/*
 * Called by J2WProperties.commit(callback) right after the save is queued.
 */
package j2w.team.modules.appconfig;

/**
 * 保存完成回调
 */
public interface PropertyCallback {

    void onSuccess();
}
