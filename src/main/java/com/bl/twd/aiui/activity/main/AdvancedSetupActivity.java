/*
 * Shows an advanced-settings screen filled from the launching Intent's extras, and returns the
 * user's choices as a result. initView fills five horizontal lists. Article types drive what the
 * article-name list shows, reader and style names are packed two per row, and a fixed list of
 * three modification ranges is preselected from key_index. Each adapter keeps its own selection,
 * and the OK button reads them back in a fixed order into the result Intent.
 */
package com.bl.twd.aiui.activity.main;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bl.twd.R;
import com.bl.twd.aiui.activity.BaseActivity;
import com.bl.twd.aiui.adapter.recyclerview.ArticleTypeAdapter;
import com.bl.twd.aiui.adapter.recyclerview.BaseClickAdapter;
import com.bl.twd.aiui.adapter.recyclerview.OriginalExtraAdapter;
import com.bl.twd.aiui.adapter.recyclerview.TextSelectAdapter2;
import com.bl.twd.aiui.adapter.recyclerview.TextSelectAdapter3;
import com.bl.twd.network.bean.ArticleTypeBean;
import com.bl.twd.network.bean.TextBean;

import java.util.ArrayList;
import java.util.List;

public class AdvancedSetupActivity extends BaseActivity {
    @BindView(R.id.article_type_rv)
    RecyclerView mArticleTypeRv;
    @BindView(R.id.article_type_rv2)
    RecyclerView mArticleTypeRv2;
    @BindView(R.id.reader_rv)
    RecyclerView mReaderRv;
    @BindView(R.id.style_rv)
    RecyclerView mStyleRv;
    @BindView(R.id.modification_range_rv)
    RecyclerView mModificationRangeRv;
    /**
     * These adapters are created in initView and read again in onViewClicked, so OK relies on
     * initView having run.
     */
    ArticleTypeAdapter articleTypeAdapter;
    TextSelectAdapter3 articleListAdapter;
    TextSelectAdapter2 readerAdapter;
    TextSelectAdapter2 styleAdapter;
    OriginalExtraAdapter modificationRangeAdapter;

    private ArrayList<String> readerNames = null;
    private ArrayList<String> styleNames = null;
    /**
     * Starts empty and only ever receives the first article type's names; switching types later
     * replaces the adapter's items, not this list.
     */
    private ArrayList<String> articleNames = new ArrayList<>();
    private ArrayList<ArticleTypeBean> articleTypes = null;


    /**
     * Each entry holds up to two names; see the two builders below.
     */
    private List<TextBean> readerBeans = new ArrayList<>();
    private List<TextBean> styleBeans = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_advanced_setup;
    }

    @Override
    protected void initView() {

        applyImmersionBarWithView(findViewById(R.id.m_root_ll));
        setTitleText("高级设置");

        Intent intent = getIntent();
        // The style key is read with the exact casing "styLe", so the sender must use the same
        // string.
        styleNames = intent.getStringArrayListExtra("styLe");
        readerNames = intent.getStringArrayListExtra("reader");
        articleTypes = intent.getParcelableArrayListExtra("articleType");
        // Index into the three modification ranges; 1 is used when the caller sent none.
        int currentIndex = intent.getIntExtra("key_index", 1);


        articleTypeAdapter = new ArticleTypeAdapter(this);
        articleTypeAdapter.setItems(articleTypes);
        articleTypeAdapter.setItemClickListener(new BaseClickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View itemView, int position) {
                articleTypeAdapter.setSelectedPosition(position);

                // Swaps in the tapped type's names and selects index 0, unlike the first load,
                // which selects index 1.
                articleListAdapter.setItemsAndSelect(articleTypeAdapter.getItems().get(position).getList(), 0);
            }
        });
        mArticleTypeRv.setAdapter(articleTypeAdapter);
        mArticleTypeRv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));


        // Requires articleTypes to be non-null with at least one entry; the first type's names
        // fill the second list.
        articleNames.addAll(articleTypes.get(0).getList());

        articleListAdapter = new TextSelectAdapter3(this);
        articleListAdapter.setItems(articleNames);
        // Preselects the second name only when there are three or more; with two or fewer, the
        // adapter's default selection stays.
        if (articleListAdapter.getItems() != null && articleListAdapter.getItems().size() > 2) {
            articleListAdapter.setSelectedPosition(1);
        }

        articleListAdapter.setItemClickListener(new BaseClickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View itemView, int position) {
                articleListAdapter.setSelectedPosition(position);
            }
        });
        mArticleTypeRv2.setAdapter(articleListAdapter);
        mArticleTypeRv2.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));


        readerAdapter = new TextSelectAdapter2(this);
        readerAdapter.setItems(buildReaderBeans());

        // The ll child passes slot 1 and ll2 passes slot 2 to selectItem, so a row can select
        // either of its two names.
        readerAdapter.setChildClickListener(R.id.ll, (parent, itemView, position) -> {
            onReaderFirstClick(parent, itemView, position);
        });

        readerAdapter.setChildClickListener(R.id.ll2, (parent, itemView, position) -> {
            onReaderSecondClick(parent, itemView, position);
        });
        // Only the reader adapter gets mode 1; the style adapter keeps its default mode.
        readerAdapter.setMode(1);
        mReaderRv.setAdapter(readerAdapter);
        mReaderRv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));


        styleAdapter = new TextSelectAdapter2(this);
        styleAdapter.setItems(buildStyleBeans());

        styleAdapter.setChildClickListener(R.id.ll, (parent, itemView, position) -> {
            onStyleFirstClick(parent, itemView, position);
        });
        styleAdapter.setChildClickListener(R.id.ll2, (parent, itemView, position) -> {
            onStyleSecondClick(parent, itemView, position);
        });
        mStyleRv.setAdapter(styleAdapter);
        mStyleRv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));


        modificationRangeAdapter = new OriginalExtraAdapter(this);
        modificationRangeAdapter.setItems(createModificationRanges());
        modificationRangeAdapter.setSelectedPosition(currentIndex);
        modificationRangeAdapter.setItemClickListener(new BaseClickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View itemView, int position) {
                modificationRangeAdapter.setSelectedPosition(position);
            }
        });
        mModificationRangeRv.setAdapter(modificationRangeAdapter);
        mModificationRangeRv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
    }


    private void onStyleFirstClick(final RecyclerView parent, final View itemView, final int position) {
        styleAdapter.selectItem(position, 1);
    }

    private void onStyleSecondClick(final RecyclerView parent, final View itemView, final int position) {
        styleAdapter.selectItem(position, 2);
    }

    private void onReaderFirstClick(final RecyclerView parent, final View itemView, final int position) {
        readerAdapter.selectItem(position, 1);
    }

    private void onReaderSecondClick(final RecyclerView parent, final View itemView, final int position) {
        readerAdapter.selectItem(position, 2);
    }

    /**
     * Three fixed entries with ids 0 to 2, each carrying two mipmap icons; key_index selects among
     * these positions.
     */
    private List<TextBean> createModificationRanges() {
        final List<TextBean> list = new ArrayList<>();
        list.add(new TextBean(0, "润色", R.mipmap.ic_extra_un_1, R.mipmap.ic_extra_1));
        list.add(new TextBean(1, "改写", R.mipmap.ic_extra_un_2, R.mipmap.ic_extra_2));
        list.add(new TextBean(2, "创意", R.mipmap.ic_extra_un_3, R.mipmap.ic_extra_3));
        return list;
    }

    /**
     * 风格数据
     */
    private List<TextBean> buildStyleBeans() {
        // Pairs names two per bean: an even index starts a new bean and the next odd index is
        // attached as its mTextBean. For example, names A, B, C give two beans: A holding B, and C
        // alone. The third argument is true only for index 0, while the list is still empty.
        // Requires styleNames to be non-null, and results are appended to the styleBeans field.
        for (int i = 0; i < styleNames.size(); i++) {
            TextBean bean = new TextBean(styleNames.get(i), i, styleBeans.isEmpty());

            if ((i % 2) == 0) {
                styleBeans.add(bean);
            } else {
                styleBeans.get(styleBeans.size() - 1).mTextBean = bean;
            }
        }
        return styleBeans;
    }


    /**
     * 读者数据
     */
    private List<TextBean> buildReaderBeans() {
        // Same pairing as buildStyleBeans, applied to the reader names.
        for (int i = 0; i < readerNames.size(); i++) {
            final TextBean bean = new TextBean(readerNames.get(i), i, readerBeans.isEmpty());
            if ((i % 2) == 0) {
                readerBeans.add(bean);
            } else {
                readerBeans.get(readerBeans.size() - 1).mTextBean = bean;
            }
        }
        return readerBeans;
    }


    /**
     * Cancel and back finish without setResult, so the caller receives RESULT_CANCELED and no
     * data.
     */
    @OnClick({R.id.m_back_iv, R.id.cancel_tv, R.id.ok_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel_tv:
                finish();
                break;
            case R.id.ok_tv:
                // Result order is fixed: article name, then reader titles, then style titles; the
                // caller reads them by position under "key".
                ArrayList<String> list = new ArrayList<>();
                list.add(articleListAdapter.getSelectedItem());
                list.add(readerAdapter.getSelectedTitles());
                list.add(styleAdapter.getSelectedTitles());

                Intent intent = new Intent();
                intent.putStringArrayListExtra("key", list);
                // Sent back under the same key_index name that was read as input.
                intent.putExtra("key_index", modificationRangeAdapter.getSelectedPosition());

                setResult(RESULT_OK, intent);
                finish();
                break;

            case R.id.m_back_iv:
                finish();
                break;
        }
    }
}
