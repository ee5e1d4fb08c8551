/*
 * Implemented by a target fragment or host activity to receive the request code when the dialog is
 * cancelled.
 */
package j2w.team.modules.dialog.iface;

/**
 * 对话框取消(返回键/点外部)回调
 */
public interface IDialogCancelListener {

    void onCancelled(int requestCode);
}
