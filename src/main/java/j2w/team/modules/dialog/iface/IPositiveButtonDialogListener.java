/*
 * Positive-button callback; SimpleDialogFragment calls it on the target fragment and activity
 * before dismissing.
 */
package j2w.team.modules.dialog.iface;

/**
 * 确定按钮回调
 */
public interface IPositiveButtonDialogListener {

    void onPositiveButtonClicked(int requestCode);
}
