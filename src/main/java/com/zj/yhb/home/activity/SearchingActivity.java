/*
 * Runs a search screen with a text box, a fixed list of suggested terms and a stored search
 * history, and opens ResultsActivity with the typed text. onCreate binds the views first. It then
 * reads the optional "from" extra, builds the history adapter and SearchListManager, fills the
 * suggestions and loads the history. That order matters because getSearchData uses the manager and
 * adapter that initHistorySearch creates. Tapping a suggestion or a history entry only copies its
 * text into the box; a search runs only through the tv_seek click.
 */
package com.zj.yhb.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.library.flowlayout.FlowLayoutManager;
import com.zj.yhb.R;
import com.zj.yhb.base.BaseActivity;
import com.zj.yhb.base.BaseRecyclerViewAdapter;
import com.zj.yhb.database.SearchListManager;
import com.zj.yhb.home.adapter.SearchAdapter;
import com.zj.yhb.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

//搜索
public class SearchingActivity extends BaseActivity{
    @BindView(R.id.img_left)
    ImageView img_left;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.tv_seek)
    TextView tv_seek;
    @BindView(R.id.xrv_search_hot)
    XRecyclerView xrv_search_hot;
    @BindView(R.id.xrv_search_history)
    XRecyclerView xrv_search_history;
    private SearchAdapter searchHotAdapter;
    private SearchAdapter searchHistoryAdapter;
    private SearchListManager manager;

    /**
     * Optional origin value from the launching intent; it is forwarded to ResultsActivity only
     * when it is non-empty.
     */
    private String from;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_searching);
        ButterKnife.bind(this);
        initSystemBar(true,true);
        init();
        initHistorySearch();
        initHotSearch();
        // Reads records of type 1, the same type that addSearchData writes, so earlier searches
        // show up here.
        getSearchData(1);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void init() {
        img_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchingActivity.this.finish();
            }
        });
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            from = bundle.getString("from");
        }
    }

    @OnClick({R.id.tv_seek})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_seek:
                // The text is used as typed, without trimming. An empty box stores no history
                // because addSearchData returns early, yet the results screen still opens with an
                // empty searchStr.
                String seekStr = et_search.getText().toString();
                addSearchData(seekStr,1);
                // Reloading replaces the adapter contents with what the manager now returns, so
                // the entry that addSearchData just appended is shown in the store's order.
                getSearchData(1);

                Intent intent=new Intent(context,ResultsActivity.class);
                Bundle bundle=new Bundle();
                bundle.putString("searchStr", seekStr);
                if (!StringUtil.isEmpty(from)) {
                    bundle.putString("from", from);
                }
                intent.putExtras(bundle);
                startActivity(intent);

                break;
        }
    }

    //初始化小编推荐
    private void initHotSearch() {
        searchHotAdapter = new SearchAdapter(context);
        ArrayList<String> list = new ArrayList<String>();
        list.add("火锅");
        list.add("烧烤");
        list.add("碳烤鱼");
        list.add("九鼎轩脆毛肚火锅");
        list.add("青艾特鲜切烤肉自助");
        // The sixth suggestion is an empty string, like the trailing entry that getSearchData adds
        // to the history.
        list.add("");

        searchHotAdapter.addDataList(list);
        FlowLayoutManager layoutManager = new FlowLayoutManager();

        xrv_search_hot.setLayoutManager(layoutManager);
        xrv_search_hot.setAdapter(searchHotAdapter);
        xrv_search_hot.setPullRefreshEnabled(true);
        xrv_search_hot.setLoadingMoreEnabled(false);


        searchHotAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The list is read at position - 1, so a reported position of 1 maps to index 0,
                // the first term.
                String searchStr = searchHotAdapter.getList().get(position-1);
                et_search.setText(searchStr);
            }
        });
    }

    //初始化搜索历史
    private void initHistorySearch() {
        FlowLayoutManager layoutManager = new FlowLayoutManager();

        xrv_search_history.setLayoutManager(layoutManager);

        this.manager = new SearchListManager(context,"SearchDataBase", "search");
        searchHistoryAdapter = new SearchAdapter(context);
        xrv_search_history.setAdapter(searchHistoryAdapter);
        xrv_search_history.setPullRefreshEnabled(true);
        xrv_search_history.setLoadingMoreEnabled(false);

        searchHistoryAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Same one-step offset as the suggestions: a reported position of 3 reads index 2.
                String searchStr = searchHistoryAdapter.getList().get(position-1);
                et_search.setText(searchStr);
            }
        });
    }

    /**
     * Clears the adapter, fetches the stored records for the type and appends one empty string, so
     * the adapter holds at least one entry even when nothing is stored.
     */
    public void getSearchData(int type) {
        searchHistoryAdapter.clear();
        List<String> list = manager.getRecordsList(type);
        list.add("");
        searchHistoryAdapter.addDataList(list);
        searchHistoryAdapter.notifyDataSetChanged();
    }

    /**
     * Stores the title and shows it at once. Null or zero-length titles are ignored, but
     * whitespace-only text is stored.
     */
    private void addSearchData(String title,int type) {
        if(StringUtils.isEmpty(title)){
            return;
        }
        manager.addRecords(title,type);
        searchHistoryAdapter.addData(title);
        searchHistoryAdapter.notifyDataSetChanged();
    }


}
