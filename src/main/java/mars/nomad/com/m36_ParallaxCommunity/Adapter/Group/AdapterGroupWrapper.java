package mars.nomad.com.m36_ParallaxCommunity.Adapter.Group;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityOptionsCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nomad.mars.l5_commoncallback.CommonCallback;
import com.nomad.mars.l5_commoncallback.SingleClickListener;

import java.util.List;

import mars.nomad.com.l4_util.Behavior.BehaviorUtil;
import mars.nomad.com.l4_util.String.StringChecker;
import mars.nomad.com.m0_commonview.BaseView.NsBaseRecyclerViewAdapter;
import mars.nomad.com.m0_logger.ErrorController;
import mars.nomad.com.m30_parallaxcommon.DataModel.Group.PGroupWrapper;
import mars.nomad.com.m30_parallaxcommon.DataModel.PGroupListDataModel;
import mars.nomad.com.m30_parallaxcommon.Util.TransitionRecyclerViewClickListener;
import mars.nomad.com.m36_ParallaxCommunity.Adapter.SearchViewHolder;
import mars.nomad.com.m36_ParallaxCommunity.R;
import mars.nomad.com.m36_ParallaxCommunity.View.LayoutCommuSearchBar;

/**
 * Shows one search bar at position 0, one "view all" row at the last position, and a category cell
 * for every position in between. The first and last PGroupWrapper entries only hold those two
 * slots and are never shown as categories.
 */
public class AdapterGroupWrapper extends NsBaseRecyclerViewAdapter<RecyclerView.ViewHolder, PGroupWrapper> {
    private IGroupListClickListener<PGroupListDataModel>  mTransitionClickListener;
    /**
     * Kept because AdapterGroupSmallCell takes an Activity, while the base class supplies only
     * mContext.
     */
    private Activity mActivity;

    /**
     * Instantiates a new group wrapper adapter.
     *  @param activity             the activity
     * @param dataModels           the data models
     * @param transitionClickListener the group list click listener
     */
    public AdapterGroupWrapper(final Activity activity, final List<PGroupWrapper> dataModels,
                               final IGroupListClickListener<PGroupListDataModel> transitionClickListener) {
        super(activity, dataModels);
        this.mTransitionClickListener = transitionClickListener;
        this.mActivity = activity;
    }

    @Override
    public int getItemViewType(int position) {
        // Types are 1 for search, 2 for view all and 0 for a category. With a single item,
        // position 0 is also the last one, and the first check makes it the search bar.
        if (position == 0)
            return 1;
        else if(position == data.size()-1) {
            return 2;
        }
        return 0;
    }

    /**
     * Called when RecyclerView needs a new {@link RecyclerView.ViewHolder} of the given type to represent
     * an item.
     * <p>
     * This new ViewHolder should be constructed with a new View that can represent the items
     * of the given type. You can either create a new View manually or inflate it from an XML
     * layout file.
     * <p>
     * The new ViewHolder will be used to display items of the adapter using
     * {@link #onBindViewHolder(RecyclerView.ViewHolder, int)}. Since it will be re-used to display
     * different items in the data set, it is a good idea to cache references to sub views of
     * the View to avoid unnecessary {@link View#findViewById(int)} calls.
     *
     * @param parent   The ViewGroup into which the new View will be added after it is bound to
     *                 an adapter position.
     * @param viewType The view type of the new View.
     * @return A new ViewHolder that holds a View of the given view type.
     * @see #getItemViewType(int)
     * @see #onBindViewHolder(RecyclerView.ViewHolder, int)
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Must match getItemViewType. Any type other than 0 or 1 gets the view-all layout.
        if(viewType == 0) {
            final View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_cell_group_category, parent, false);
            return new AdapterGroupWrapperViewHolder(v);
        } else if(viewType == 1) {
            final View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_commu_search, parent, false);
            return new SearchViewHolder(v);
        } else {
            final View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_cell_group_view_all, parent, false);
            return new ViewAllViewHolder(v);
        }
    }

    /**
     * Called by RecyclerView to display the data at the specified position. This method should
     * update the contents of the {@link RecyclerView.ViewHolder#itemView} to reflect the item at
     * the given position.
     * <p>
     * Note that unlike {@link ListView}, RecyclerView will not call this method
     * again if the position of the item changes in the data set unless the item itself is
     * invalidated or the new position cannot be determined. For this reason, you should only
     * use the <code>position</code> parameter while acquiring the related data item inside
     * this method and should not keep a copy of it. If you need the position of an item later
     * on (e.g. in a click listener), use {@link RecyclerView.ViewHolder#getAdapterPosition()} which
     * has the marked position at the time of the last layout pass.
     * <p>
     * Override {@link #onBindViewHolder(RecyclerView.ViewHolder, int, List)} instead if Adapter can
     * handle efficient partial bind.
     *
     * @param holder   The ViewHolder which should be updated to represent the contents of the
     *                 item at the given position in the data set.
     * @param position The position of the item within the adapter's data set.
     */
    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        // Read for every row, though only category rows use it.
        final PGroupWrapper group = data.get(position);
        try {
            // This test must choose the same rows as getItemViewType, because the holder casts
            // below depend on it. A mismatch throws ClassCastException, which is caught at the
            // bottom and reported.
            if (position == 0 || position == data.size() - 1) {
                if (position == 0) {
                    ((SearchViewHolder) holder).layoutCommuSearch.setCallback(new LayoutCommuSearchBar.ICommuSearchbarCallback() {
                        @Override
                        public void onClearSearch() {
                            // The listener may be null. Every callback checks it, so a null
                            // listener turns taps into no-ops.
                            if(mTransitionClickListener != null) {
                                mTransitionClickListener.onClearSearch();
                            }
                        }

                        @Override
                        public void onClickSearchBtn(String search) {
                            if(mTransitionClickListener != null) {
                                mTransitionClickListener.onSearchClicked(search);
                            }
                        }

                        @Override
                        public void onCompleteClearSearch() {
                            if(mTransitionClickListener != null) {
                                mTransitionClickListener.onCompleteClearSearch();
                            }
                        }
                    });
                } else {
                    ((ViewAllViewHolder) holder).frameLayoutViewAll.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                        @Override
                        public void onAction() {
                            if(mTransitionClickListener != null) {
                                mTransitionClickListener.onClickViewAll();
                            }
                        }
                    }));
                }
            } else {
                    final AdapterGroupWrapperViewHolder adapterGroupWrapperViewHolder = (AdapterGroupWrapperViewHolder) holder;
                    adapterGroupWrapperViewHolder.textViewCatTitle.setText(group.getTitle());
                    // A new two-column grid is set on every bind, so a recycled holder keeps no
                    // layout state from its last category.
                    adapterGroupWrapperViewHolder.recyclerViewGroupList.setLayoutManager(new GridLayoutManager(mContext, 2));
                    if (group.getGroupListTotal() != null && group.getGroupListTotal().size() > 0) {
                        // A new small adapter is built on every bind, so the expand state always
                        // comes from the wrapper and not from the reused holder.
                        adapterGroupWrapperViewHolder.mAdapterSmall = new AdapterGroupSmallCell(mActivity, group.getGroupListTotal(),  new TransitionRecyclerViewClickListener<PGroupListDataModel>() {
                            @Override
                            public void onClickItem(PGroupListDataModel item, ActivityOptionsCompat activityOptionsCompat) {
                                try {
                                    if (mTransitionClickListener != null) {
                                        // Routing by my_state is case-insensitive. "B" opens the
                                        // group with the shared-element options. "C", or a state
                                        // StringChecker rejects, goes to onClickNotJoined. "A",
                                        // "D" and any other code go to onClickNotJoinedWithReason
                                        // with a message.
                                        if(StringChecker.isStringNotNull(item.getMy_state())) {
                                            if (item.getMy_state().equalsIgnoreCase("A")) {
                                                mTransitionClickListener.onClickNotJoinedWithReason(item, "가입 승인 대기중인 그룹입니다.");
                                            } else if(item.getMy_state().equalsIgnoreCase("B")) {
                                                mTransitionClickListener.onClickItem(item, activityOptionsCompat);
                                            } else if(item.getMy_state().equalsIgnoreCase("C")) {
                                                mTransitionClickListener.onClickNotJoined(item);

                                            } else if(item.getMy_state().equalsIgnoreCase("D")) {
                                                mTransitionClickListener.onClickNotJoinedWithReason(item, "해당 모임에서 강퇴 되었습니다.\n입장이 불가능합니다.");
                                            } else {
                                                mTransitionClickListener.onClickNotJoinedWithReason(item, "알 수 없는 코드 " + item.getMy_state()+ "로 진입할 수 없습니다.");
                                            }
                                        } else {
                                            mTransitionClickListener.onClickNotJoined(item);
                                        }
                                    }
                                } catch(Exception ex){
                                    ErrorController.showError(ex);
                                }
                            }
                        });
                        // 기본값 세팅.
                        adapterGroupWrapperViewHolder.mAdapterSmall.setExpand(group.isExpanded());
                    } else {
                        // 재사용된 ViewHolder 가 이전 카테고리의 목록을 보여주지 않도록 초기화.
                        adapterGroupWrapperViewHolder.mAdapterSmall = null;
                    }

                    // When mAdapterSmall is null, this detaches the old list from a recycled
                    // holder.
                    adapterGroupWrapperViewHolder.recyclerViewGroupList.setAdapter(adapterGroupWrapperViewHolder.mAdapterSmall);
                    try {
                        // The no-contents text and the more button are exact opposites: only one
                        // is visible, decided by whether the attached adapter has items.
                        adapterGroupWrapperViewHolder.textViewNoContents.setVisibility(BehaviorUtil.booleanToVisibility(adapterGroupWrapperViewHolder.recyclerViewGroupList.getAdapter() == null || adapterGroupWrapperViewHolder.recyclerViewGroupList.getAdapter().getItemCount() <= 0));
                        // Adapter 에 항목이 있을 경우 더보기 버튼 표시. 없을 경우 숨김.
                        adapterGroupWrapperViewHolder.textViewMore.setVisibility(BehaviorUtil.booleanToVisibility(adapterGroupWrapperViewHolder.recyclerViewGroupList.getAdapter() != null && adapterGroupWrapperViewHolder.recyclerViewGroupList.getAdapter().getItemCount() > 0));
                    } catch(Exception ex){
                        ErrorController.showError(ex);
                    }

                    // Tapping toggles the category's expanded flag and rebinds the row. The rebind
                    // creates a new small adapter that picks up the flag through setExpand.
                    adapterGroupWrapperViewHolder.textViewMore.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                        @Override
                        public void onAction() {
                            try {
                                // The flag lives on the PGroupWrapper, not the holder, so it
                                // survives recycling.
                                group.setExpanded(!group.isExpanded());
                                // Uses the position captured at bind time.
                                notifyItemChanged(position);
                            } catch(Exception ex){
                                ErrorController.showError(ex);
                            }
                        }
                    }));
            }
        } catch(Exception ex) {
            ErrorController.showError(ex);
        }
    }

    /**
     * Holds one category cell. mAdapterSmall is replaced or cleared on every bind.
     */
    public class AdapterGroupWrapperViewHolder extends RecyclerView.ViewHolder {
        private TextView textViewCatTitle;
        private TextView textViewNoContents;
        private ImageView textViewMore;
        private RecyclerView recyclerViewGroupList;
        private AdapterGroupSmallCell mAdapterSmall;

        public AdapterGroupWrapperViewHolder(@NonNull final View itemView) {
            super(itemView);
            // TextView.
            textViewCatTitle = (TextView) itemView.findViewById(R.id.textViewCatTitle);
            // The view must be an ImageView in the layout, or this cast throws.
            textViewMore = (ImageView) itemView.findViewById(R.id.textViewMore);
            recyclerViewGroupList = (RecyclerView) itemView.findViewById(R.id.recyclerViewGroupList);
            textViewNoContents = (TextView) itemView.findViewById(R.id.textViewNoContents);
        }
    }

    /**
     * Also inherits onClickItem from TransitionRecyclerViewClickListener. The adapter calls it
     * only for state "B".
     */
    public interface IGroupListClickListener<T> extends TransitionRecyclerViewClickListener<T> {
        void onClickViewAll();
        void onClickNotJoined(T typeClass);
        void onClickNotJoinedWithReason(T typeClass, String reason);
        void onSearchClicked(String search);
        void onClearSearch();
        void onCompleteClearSearch();
    }

    /**
     * Replaces every entry in every category whose meet_seq matches newGroup's, ignoring case.
     * newGroup.getMeet_seq() must be non-null. Otherwise the exception is caught and reported, and
     * no further entries are replaced.
     */
    public void update(PGroupListDataModel newGroup) {
        try {
            for(PGroupWrapper wrapper : data) {
                if (wrapper.getGroupListTotal() != null && wrapper.getGroupListTotal().size() != 0) {
                    for (PGroupListDataModel group : wrapper.getGroupListTotal()) {
                        if (StringChecker.isStringNotNull(group.getMeet_seq()) && newGroup.getMeet_seq().equalsIgnoreCase(group.getMeet_seq())) {
                                // indexOf returns the first element equal to group. With
                                // duplicates, that may not be the element being visited.
                                int index = wrapper.getGroupListTotal().indexOf(group);
                                if (index != -1) {
                                    // 순회 중이므로 구조 변경 없이 교체.
                                    wrapper.getGroupListTotal().set(index, newGroup);
                                }
                            }
                        }
                    // Runs once for each non-empty category, whether or not anything matched.
                    notifyDataSetChanged();
                    }
            }
        } catch (Exception ex) {
            ErrorController.showError(ex);
        }
    }
}
