/*
 * Shows FAQ entries that the user filters by type through a dialog and reloads by pulling down
 * from the top. onCreate wires the screen in a fixed order: initView obtains the ViewModel and
 * views, setEvent attaches listeners, initAdapter connects the adapter to the ViewModel's
 * LiveData, and loadFAQType starts loading. Rows reach the adapter only through the LiveData
 * observer. The load callbacks only stop the refresh spinner or show an error toast.
 */
package mars.nomad.com.m38_parallaxmore.FAQ;

import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nomad.mars.l5_commoncallback.CommonCallback;
import com.nomad.mars.l5_commoncallback.SingleClickListener;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.ArrayList;
import java.util.List;

import mars.nomad.com.m0_commonview.BaseView.BaseActivity;
import mars.nomad.com.m0_logger.ErrorController;
import mars.nomad.com.m20_commondialog.AdapterCommonGenericDialog;
import mars.nomad.com.m20_commondialog.CommonGenericDialog;
import mars.nomad.com.m30_parallaxcommon.Adapter.NsGeneralListAdapter;
import mars.nomad.com.m30_parallaxcommon.DataModel.PFAQ;
import mars.nomad.com.m30_parallaxcommon.DataModel.PFAQType;
import mars.nomad.com.m38_parallaxmore.FAQ.Adapter.AdapterFAQ;
import mars.nomad.com.m38_parallaxmore.FAQ.Adapter.ClickListener.FaQClickListener;
import mars.nomad.com.m38_parallaxmore.FAQ.MVVM.FAQViewModel;
import mars.nomad.com.m38_parallaxmore.R;

public class ActivityFAQ extends BaseActivity {
    private ImageButton imageButtonBack;
    private LinearLayout linearLayoutMenuList;
    private TextView textViewType;
    private SwipyRefreshLayout swipeRefreshLayoutFaq;
    private RecyclerView recyclerViewFaQ;

    private FAQViewModel mVmodel;
    private NsGeneralListAdapter<PFAQ> mAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initView must run first, because setEvent and initAdapter dereference the views and the
        // ViewModel it assigns.
        initView();
        setEvent();

        initAdapter();
        loadFAQType();
    }

    @Override
    protected void initView() {
        try {
            mContext = ActivityFAQ.this;
            // ViewModelProviders scopes the FAQViewModel to this activity, so the same instance
            // and the data it holds survive a configuration change.
            mVmodel = ViewModelProviders.of(this).get(FAQViewModel.class);
            setContentView(R.layout.activity_faq);

            imageButtonBack = findViewById(R.id.imageButtonBack);
            linearLayoutMenuList = findViewById(R.id.linearLayoutMenuList);
            textViewType = findViewById(R.id.textViewType);
            swipeRefreshLayoutFaq = findViewById(R.id.swipeRefreshLayoutFaq);
            recyclerViewFaQ = findViewById(R.id.recyclerViewFaQ);
            recyclerViewFaQ.setLayoutManager(new LinearLayoutManager(getContext()));
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    @Override
    protected void setEvent() {
        try {
            imageButtonBack.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    onBackPressed();
                }
            }));

            linearLayoutMenuList.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    // The dialog offers whatever types the ViewModel holds when it opens, so its
                    // choices depend on loadFAQType having succeeded. Picking a type updates the
                    // label, stores the choice in the ViewModel and reloads the list for that
                    // type.
                    CommonGenericDialog<PFAQType> customDialog = new CommonGenericDialog<>(getActivity(), mVmodel.getFaqTypeList(), new AdapterCommonGenericDialog.IGenericDialogCellDecorator<PFAQType>() {
                        @Override
                        public void onBindViewHolder(AdapterCommonGenericDialog.AdapterCommonGenericDialogViewHolder pViewHolder, final PFAQType pData) {
                            pViewHolder.textViewReport.setText(pData.getNm());
                        }
                    }, new CommonCallback.SingleObjectActionCallback<PFAQType>() {

                        @Override
                        public void onAction(PFAQType pData) {
                            textViewType.setText(pData.getNm());
                            mVmodel.setSelectType(pData);
                            loadList();
                        }
                    });
                    customDialog.show();
                }
            }));

            swipeRefreshLayoutFaq.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh(SwipyRefreshLayoutDirection pDirection) {
                    //맨위에서 위로 잡아당길때
                    if (pDirection == SwipyRefreshLayoutDirection.TOP) {
                        // Pulls in any other direction start no load here.
                        loadList();
                    }
                }
            });
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    private void initAdapter() {
        try {
            // The adapter starts with an empty list and is filled only by submitList in the
            // observer below. A tap that expands an FAQ item is forwarded to the ViewModel's
            // onExtend.
            mAdapter = new NsGeneralListAdapter<>(getActivity(),
                    new AdapterFAQ(getActivity()),
                    new ArrayList<PFAQ>(),
                    new FaQClickListener() {
                        @Override
                        public void onExtend(PFAQ pData) {
                            mVmodel.onExtend(pData);
                        }
                    }, new DiffUtil.ItemCallback<PFAQ>() {
                @Override
                public boolean areItemsTheSame(PFAQ oldItem, PFAQ newItem) {
                    // Row identity is the cd code compared case-insensitively. areContentsTheSame
                    // then uses equals to decide whether a matched row needs rebinding.
                    return oldItem.getCd().equalsIgnoreCase(newItem.getCd());
                }

                @Override
                public boolean areContentsTheSame(PFAQ oldItem, PFAQ newItem) {
                    return oldItem.equals(newItem);
                }
            });
            // The observer is tied to this activity's lifecycle, so it receives updates only while
            // the screen is started and is removed on destroy. Each new list is diffed against the
            // current one by submitList.
            mVmodel.getListLive().observe(this, new Observer<List<PFAQ>>() {
                @Override
                public void onChanged(List<PFAQ> pPFaQS) {
                    mAdapter.submitList(pPFaQS);
                }
            });
            recyclerViewFaQ.setAdapter(mAdapter);
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    //FAQ 타입을 불러왔다면, 그 다음에 FAQ 리스트를 가져와야 함
    private void loadFAQType() {
        try {
            // Only a successful type load starts loadList. A failure shows a toast and starts no
            // list load, so the list waits for a type choice or a pull to refresh.
            mVmodel.loadFAQType(new CommonCallback.SingleObjectCallback<Boolean>() {
                @Override
                public void onSuccess(Boolean data) {
                    loadList();
                }

                @Override
                public void onFailed(String pErrMsg) {
                    ErrorController.showToast(getActivity(), pErrMsg);
                }
            });
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    private void loadList() {
        try {
            // Both outcomes clear the refresh indicator, because this one method serves the
            // initial load, the type dialog and pull-to-refresh, and only the last of these shows
            // the spinner.
            mVmodel.loadList(new CommonCallback.SingleObjectCallback<Boolean>() {
                @Override
                public void onSuccess(Boolean data) {
                    swipeRefreshLayoutFaq.setRefreshing(false);
                }

                @Override
                public void onFailed(String pErrMsg) {
                    swipeRefreshLayoutFaq.setRefreshing(false);
                    ErrorController.showToast(getActivity(), pErrMsg);
                }
            });
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }
}
