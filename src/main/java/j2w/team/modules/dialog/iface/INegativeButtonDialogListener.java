/*
 * Negative-button callback; SimpleDialogFragment calls it on the target fragment and activity
 * before dismissing.
 */
package j2w.team.modules.dialog.iface;

/**
 * 取消按钮回调
 */
public interface INegativeButtonDialogListener {

    void onNegativeButtonClicked(int requestCode);
}
