package j2w.team.mvp.fragment;

import android.widget.GridView;

/**
 * Grid Fragment View 接口
 */
public interface J2WIViewGridFragment extends J2WIViewListFragment {

    GridView getGridView();
}
