/*
 * Address search screen: each non-empty edit to the search box clears the list, creates a fresh
 * AddressCall and requests its first page from the Baidu place search API for the configured city.
 * Pulling up on the list requests the following page through that same AddressCall, whose page
 * counter carries across loads. Tapping a result that has a location returns its address, name and
 * coordinates to the caller and closes the screen.
 */
package com.teldaria.bailumei.address;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.teldaria.bailumei.R;
import com.teldaria.bailumei.core.MTActivity;
import com.teldaria.bailumei.core.MTAsyncTask;
import com.teldaria.bailumei.core.MTCallBack;
import com.teldaria.bailumei.core.exception.MTException;
import com.teldaria.bailumei.core.http.MTHttpClient;
import com.teldaria.bailumei.core.http.MTHttpUrl;
import com.teldaria.bailumei.core.model.AddressInfo;
import com.teldaria.bailumei.core.model.AddressList;
import com.teldaria.bailumei.j2w.login.model.AppConfig;
import com.teldaria.bailumei.util.view.MTListView;
import com.teldaria.bailumei.util.view.MTListViewListener;

import j2w.team.common.log.L;
import j2w.team.modules.toast.J2WToast;

public class MTSearchAddressActivity extends MTActivity implements TextWatcher, AdapterView.OnItemClickListener, MTListViewListener {

    private EditText mSearch;
    private MTListView mList;
    private MTSearchAddressAdapter mAdapter;
    private ImageView mImageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mt_search);
        mSearch = (EditText) findViewById(R.id.search_edit);
        mList = (MTListView) findViewById(R.id.search_list);
        mImageView = (ImageView) findViewById(R.id.iv_clear);
        mImageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mSearch != null) {
                    mSearch.setText("");
                }
            }
        });

        // Only paging is enabled, which is why onDTListRefresh does nothing.
        mList.setPullLoadEnable(true);
        mList.setPullRefreshEnable(false);
        mList.setXListViewListener(this);
        mSearch.setHint(R.string.address_search_text);
        mSearch.addTextChangedListener(this);
        mAdapter = new MTSearchAddressAdapter();
        mList.setAdapter(mAdapter);
        mList.setOnItemClickListener(this);

        mSearch.addTextChangedListener(mTextWatcher);



    }

    TextWatcher mTextWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };


    @Override
    public String getPageName() {
        return null;
    }


    /**
     * Replaced on every non-empty edit, so paging restarts at 0 for each new query.
     */
    private AddressCall mCall;

    @Override
    public void afterTextChanged(Editable s) {
        // Emptying the field starts no request and leaves the previous results on screen.
        if (! "".equals(mSearch.getText().toString())) {
            mAdapter.clearList();
            mCall = new AddressCall();
            onDTListLoadMore();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The clear button is visible only while there is text to clear.
        if (mImageView != null && mSearch.getText().toString().length() > 0) {
            mImageView.setVisibility(View.VISIBLE);

        } else {
            mImageView.setVisibility(View.GONE);
        }
    }





    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter index is one less than the list position, so list position 1 maps to item 0.
        AddressInfo address = mAdapter.getItem(position - 1);

        String addres = address.getAddress();
        String detailAddress = address.getName();
        // A result without coordinates shows a toast and keeps the screen open.
        if (address.getLocation() == null){
            J2WToast.show("请输入正确地址");
        } else {
            double latitude = address.getLocation().getLat();
            double longitude = address.getLocation().getLng();

            L.i("从搜索页传过去的address:" + addres);
            L.i("从搜索页传过去的detail:" + detailAddress);
            L.i("从搜索页传过去的lat:" + latitude);
            L.i("从搜索页传过去的lon:" + longitude);
            // The caller reads the extras "address", "detail", "lat" and "lon".
            setResult(RESULT_OK, new Intent().putExtra("address", addres).putExtra("detail", detailAddress)
                    .putExtra("lat", latitude).putExtra("lon", longitude));
            finish();
        }

    }

    /**
     * Performs one page request per run and merges the results into the adapter. The page counter
     * lives here, so one instance serves a single query.
     */
    class AddressCall implements MTCallBack {
        private int page = 0;
        private Gson gson = new Gson();

        public AddressCall() {
        }

        @Override
        public Object onCallBackStart(Object... obj) {
            try {
                // The first run sends page_num=0; the counter only advances after getinfo returns,
                // so a request that throws MTException retries the same page next time.
                String mStr =
                    MTHttpClient.getinfo("get",
                                         MTHttpUrl.BAIDU_LOCAL + "/place/v2/search",
                                         new String[] {
                                             "query", "page_num", "region", "output", "ak"
                                         },
                                         new String[] {
                                             mSearch.getText().toString(), page + "",
                                             AppConfig.getInstance().selectCity, "json", "YOUR_BAIDU_MAP_AK"
                                         });

                // Advanced before parsing, so onCallBackFinish sees 1 after the first page.
                page++;
                L.d(mStr);
                return gson.fromJson(mStr, AddressList.class);

            } catch (MTException e) {
                e.printStackTrace();
            }
            // A null result makes onCallBackFinish skip the adapter and only stop the load-more
            // footer.
            return null;
        }

        @Override
        public void onCallBackFinish(Object obj) {
            if (obj != null) {
                AddressList mAddressList = (AddressList) obj;
                // After the first page, page is 1, so the list is emptied before the new results
                // are added.
                if (page == 1) {
                    mAdapter.clearList();
                }
                mAdapter.addList(mAddressList.getResults());
                mAdapter.notifyDataSetChanged();
            }
            // Runs whether or not results arrived, so the footer always leaves its loading state.
            mList.stopLoadMore();

        }
    }

    @Override
    public void onDTListRefresh() {

    }

    @Override
    public void onDTListLoadMore() {
        // Each load wraps the current AddressCall in a new MTAsyncTask.
        new MTAsyncTask(mCall).run();
    }


}
