/*
 * A top bar with a navigation button and a filter button; both pass their clicks to the callback
 * from the base ITopbarView. doTopbarAction receives the current tab index and reads the saved
 * community filters from CommunityFilterRepository. For tabs 0 and 1 it shows the filter button
 * and marks it selected when that tab's filter is applied. For any other tab it hides the button
 * and clears its selection.
 */
package mars.nomad.com.m36_ParallaxCommunity.View;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;

import com.nomad.mars.l5_commoncallback.CommonCallback;
import com.nomad.mars.l5_commoncallback.SingleClickListener;

import java.util.List;

import mars.nomad.com.l8_room.RDBCallback;
import mars.nomad.com.m0_commonview.MainView.ITopbarView;
import mars.nomad.com.m0_database.Parallax.Community.CommunityFilter;
import mars.nomad.com.m0_database.Parallax.Community.CommunityFilterRepository;
import mars.nomad.com.m0_logger.ErrorController;
import mars.nomad.com.m30_parallaxcommon.Util.ParallaxUtil;
import mars.nomad.com.m36_ParallaxCommunity.R;

public class TopbarCommunity extends ITopbarView {

    private ImageButton imageButtonHamburger;
    private ImageButton buttonCommuFilter;

    public TopbarCommunity(Context context) {
        super(context);
        mContext = context;

        initView();
        setEvent();
    }

    public TopbarCommunity(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;

        initView();
        setEvent();
    }

    @Override
    protected void initView() {
        try {
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            View view = inflater.inflate(R.layout.view_commu_top_bar, this, false);
            imageButtonHamburger = view.findViewById(R.id.imageButtonHamburger);
            buttonCommuFilter = view.findViewById(R.id.buttonCommuFilter);

            addView(view);
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    @Override
    protected void setEvent() {
        try {
            // Both handlers fetch getCallback() at click time, so the callback may be set after
            // construction but has to be there before the first click.
            imageButtonHamburger.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    getCallback().onLoadNavigation();
                }
            });

            buttonCommuFilter.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    getCallback().onClickMainFilter();
                }
            }));
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    @Override
    public void doTopbarAction(Object... objects) {
        try {
            // The first argument must be a boxed Integer tab index. A missing or differently typed
            // argument throws here and is only reported by the catch below.
            final int index = (int) objects[0];

            // The query answers through a callback, so the button changes whenever the repository
            // delivers, not necessarily before this method returns.
            CommunityFilterRepository.getInstance().findAll(new RDBCallback.QueryCallback<List<CommunityFilter>>() {
                @Override
                public void onSuccess(List<CommunityFilter> result) {
                    // Only the first stored filter row is used. With a null or empty result the
                    // button keeps its current state and visibility.
                    if (result != null && result.size() > 0) {
                        CommunityFilter communityFilter = result.get(0);
                        // 0: gallery tab, 1: debate tab
                        if (index == 0) {
                            buttonCommuFilter.setSelected(ParallaxUtil.isGalleryFilterApplied(communityFilter));
                            buttonCommuFilter.setVisibility(VISIBLE);
                        } else if (index == 1) {
                            buttonCommuFilter.setSelected(ParallaxUtil.isDebateFilterApplied(communityFilter));
                            buttonCommuFilter.setVisibility(VISIBLE);
                        } else {
                            buttonCommuFilter.setSelected(false);
                            buttonCommuFilter.setVisibility(GONE);
                        }
                    }
                }
            });
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }
}
