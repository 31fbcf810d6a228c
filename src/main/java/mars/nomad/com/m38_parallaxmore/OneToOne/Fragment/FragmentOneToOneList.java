/*
 * Shows the user's inquiries in a pull-to-refresh list backed by OneToOneViewModel's live list.
 * onCreateView runs initView, setEvent, initAdapter and loadList in that order. The observer is
 * registered before the first load, and each emitted list is diffed into the adapter while the
 * empty-state view is toggled. A pull from the top, or refreshList called from the pager adapter,
 * reloads through the view model and stops the spinner when the load returns.
 */
package mars.nomad.com.m38_parallaxmore.OneToOne.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nomad.mars.l5_commoncallback.CommonCallback;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.ArrayList;
import java.util.List;

import mars.nomad.com.l4_util.Behavior.BehaviorUtil;
import mars.nomad.com.m0_commonview.BaseView.BaseFragment;
import mars.nomad.com.m0_logger.ErrorController;
import mars.nomad.com.m30_parallaxcommon.Adapter.NsGeneralListAdapter;
import mars.nomad.com.m30_parallaxcommon.DataModel.POneToOneList;
import mars.nomad.com.m38_parallaxmore.OneToOne.Adapter.AdapterOneToOneList;
import mars.nomad.com.m38_parallaxmore.OneToOne.Adapter.ClickListener.OneToOneListClickListener;
import mars.nomad.com.m38_parallaxmore.OneToOne.MVVM.OneToOneViewModel;
import mars.nomad.com.m38_parallaxmore.R;

public class FragmentOneToOneList extends BaseFragment {
    //View
    private SwipyRefreshLayout swipeRefreshLayoutOneList;
    private RecyclerView recyclerViewOneList;
    private TextView textViewNoContents;

    //Adapter
    private NsGeneralListAdapter<POneToOneList> mAdapter;

    //ViewModel
    private OneToOneViewModel mVmodel;

    public static FragmentOneToOneList newInstance() {
        FragmentOneToOneList fragment = new FragmentOneToOneList();

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The order matters. initView creates mVmodel and finds the views that setEvent,
        // initAdapter and loadList all use.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_one_to_one_list, container, false);
        initView(view);
        setEvent();
        initAdapter();
        loadList();

        return view;
    }

    @Override
    protected void initView(View view) {
        try {
            // Scoped to this fragment, so this instance is separate from the one the write
            // fragment obtains for itself.
            mVmodel = ViewModelProviders.of(this).get(OneToOneViewModel.class);
            recyclerViewOneList = view.findViewById(R.id.recyclerViewOneList);
            swipeRefreshLayoutOneList = view.findViewById(R.id.swipeRefreshLayoutOneList);
            textViewNoContents = view.findViewById(R.id.textViewNoContents);
            recyclerViewOneList.setLayoutManager(new LinearLayoutManager(getContext()));
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    @Override
    protected void setEvent() {
        try {
            swipeRefreshLayoutOneList.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh(SwipyRefreshLayoutDirection direction) {
                    // Only a pull from the top triggers a reload.
                    if(direction == SwipyRefreshLayoutDirection.TOP) {
                        loadList();
                    }
                }
            });
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * Adapter Init
     */
    private void initAdapter() {
        try {
            // Starts with an empty list. Rows appear only when the view model's live list emits.
            mAdapter = new NsGeneralListAdapter<POneToOneList>(getActivity(), new AdapterOneToOneList(getActivity()), new ArrayList<POneToOneList>(), new OneToOneListClickListener() {
                @Override
                public void onExtend(POneToOneList item) {
                    mVmodel.onExtend(item);
                }
            }, new DiffUtil.ItemCallback<POneToOneList>() {
                @Override
                public boolean areItemsTheSame(POneToOneList oldItem, POneToOneList newItem) {
                    // Rows count as the same item when their cd values match ignoring case. A null
                    // cd on the old item throws inside the diff.
                    return oldItem.getCd().equalsIgnoreCase(newItem.getCd());
                }

                @Override
                public boolean areContentsTheSame(POneToOneList oldItem, POneToOneList newItem) {
                    return oldItem.equals(newItem);
                }
            });
            // The observer is bound to this fragment's lifecycle, so it stops receiving lists once
            // the fragment is destroyed.
            mVmodel.getListLive().observe(this, new Observer<List<POneToOneList>>() {
                @Override
                public void onChanged(List<POneToOneList> list) {
                    try {
                        mAdapter.submitList(list);
                        //데이터유무
                        textViewNoContents.setVisibility(BehaviorUtil.booleanToVisibility(list == null || list.size() <= 0));
                    } catch (Exception e) {
                        ErrorController.showError(e);
                    }
                }
            });
            recyclerViewOneList.setAdapter(mAdapter);
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * 데이터 로딩
     */
    private void loadList() {
        try {
            // Both outcomes stop the refresh spinner. On failure, the view model's message is also
            // shown as a toast.
            mVmodel.loadList(new CommonCallback.SingleObjectCallback<Boolean>() {
                @Override
                public void onSuccess(Boolean data) {
                    swipeRefreshLayoutOneList.setRefreshing(false);
                }

                @Override
                public void onFailed(String msg) {
                    swipeRefreshLayoutOneList.setRefreshing(false);
                    ErrorController.showToast(getActivity(), msg);
                }
            });
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * Public entry point used by VpAdapterOneToOne.refreshList to reload after outside changes.
     */
    public void refreshList() {
        try {
            loadList();
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
