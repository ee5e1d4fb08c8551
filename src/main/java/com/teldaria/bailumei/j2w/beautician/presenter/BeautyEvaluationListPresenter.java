/*
 * Loads a beautician's evaluations page by page for the evaluation list fragment. readData takes
 * the beautician id and the good and bad counts from the arguments and shows the counts in the
 * header, or closes the page when no arguments arrive. loadEvaluationData then fetches either the
 * first page or the next one for the given type. pageIndex holds the last page that returned data
 * and carries over between calls.
 */
package com.teldaria.bailumei.j2w.beautician.presenter;

import android.os.Bundle;

import com.teldaria.bailumei.j2w.beautician.fragment.IBeautyEvaluationListFragment;
import com.teldaria.bailumei.j2w.beautician.model.ModelEvaluation;
import com.teldaria.bailumei.j2w.common.http.EvaluationHttp;
import com.teldaria.bailumei.j2w.common.presenter.BailumeiPresenter;

import j2w.team.modules.threadpool.Background;
import j2w.team.modules.threadpool.BackgroundType;
import j2w.team.modules.toast.J2WToast;
import j2w.team.mvp.presenter.J2WHelper;

public class BeautyEvaluationListPresenter extends BailumeiPresenter<IBeautyEvaluationListFragment>
        implements IBeautyEvaluationListPresenter
{


    private long beautyId;
    private EvaluationHttp evaluationHttp;
    /**
     * Last page that was loaded with data; a fresh load resets it to 1.
     */
    private int pageIndex = 1;

    @Background
    @Override
    public void loadEvaluationData(boolean isLoadMore, int type) {
        // The HTTP interface is built again on every call.
        evaluationHttp = J2WHelper.initRestAdapter().create(EvaluationHttp.class);

        if (isLoadMore) {
            // The next page is requested, so the first load-more asks for page 2; the page only
            // moves ahead once that page has returned evaluations.
            int nextPage = pageIndex + 1;
            ModelEvaluation mList = evaluationHttp.getEvaluationList(beautyId, type, nextPage);
            showFaileMsg(mList);
            paging(mList);
            // addData is called even when the page comes back empty; only the pageIndex advance is
            // held back in that case.
            getView().addData(mList.data);
            if (mList.data != null && mList.data.size() > 0) {
                pageIndex = nextPage;
            }
        } else {
            // A fresh load restarts from page 1, dropping any load-more progress.
            pageIndex = 1;
            ModelEvaluation mList = evaluationHttp.getEvaluationList(beautyId, type, pageIndex);
            showFaileMsg(mList);
            // With no evaluations, the list is set to the data of a newly built model, the empty
            // view is shown, the footer is removed and paging is skipped.
            if (mList.data.size() < 1) {
                ModelEvaluation evaluation = new ModelEvaluation();
                getView().setData(evaluation.data, false);
                getView().showAndHideEmpty(true);
                getView().removeFooterItem();
            } else {
                paging(mList);
                getView().setData(mList.data, false);
                getView().showAndHideEmpty(false);
            }
        }
    }

    @Background(BackgroundType.WORK)
    @Override
    public void readData(Bundle arguments) {
        super.readData(arguments);

        if (arguments == null) {
            J2WToast.show("参数传递错误,导致当前页面关闭, 请谅解！");
            // Without arguments, the page pops itself off the fragment back stack after the toast.
            getView().getFManager().popBackStack();
        } else {
            beautyId = arguments.getLong("beautyId");
            String goodNum = arguments.getString("goodNum");
            String badNum = arguments.getString("badNum");

            getView().setHeaderData(goodNum, badNum);
        }
    }
}
