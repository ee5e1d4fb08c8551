/*
 * Adds a neutral-button callback to the positive and negative ones, all keyed by request code.
 */
package j2w.team.modules.dialog.iface;

/**
 * 三个按钮的回调
 */
public interface IDialogListener extends IPositiveButtonDialogListener, INegativeButtonDialogListener {

    void onNeutralButtonClicked(int requestCode);
}
