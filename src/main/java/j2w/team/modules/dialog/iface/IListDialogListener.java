/*
 * Selection callback giving the chosen item of type T, its index and its parent index.
 */
package j2w.team.modules.dialog.iface;

/**
 * 列表对话框选中回调
 */
public interface IListDialogListener<T> {

    void onListItemSelected(T item, int index, int parentIndex);
}
