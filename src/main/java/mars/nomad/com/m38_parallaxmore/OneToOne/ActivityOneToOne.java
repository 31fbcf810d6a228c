/*
 * Shows a two-tab inquiry screen over a view pager whose swiping is locked, with a write page at
 * position 0 and a list page at position 1. The pages come from an adapter supplied by
 * OneToOneViewModel. Tab taps only move the pager, and the pager's page-change listener hides the
 * keyboard and updates the tab highlight through setMenuBar. onCreate runs initView, setEvent and
 * loadData in that order, so the listener is registered before the adapter is attached.
 */
package mars.nomad.com.m38_parallaxmore.OneToOne;

import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.lifecycle.ViewModelProviders;

import com.nomad.mars.l5_commoncallback.CommonCallback;
import com.nomad.mars.l5_commoncallback.SingleClickListener;
import com.nomad.mars.l6_abstract.AbstractPageChangeListener;

import mars.nomad.com.l4_util.Behavior.BehaviorUtil;
import mars.nomad.com.m0_commonview.BaseView.BaseActivity;
import mars.nomad.com.m0_commonview.View.ViewPager.LockableViewPager;
import mars.nomad.com.m0_logger.ErrorController;
import mars.nomad.com.m38_parallaxmore.OneToOne.MVVM.OneToOneViewModel;
import mars.nomad.com.m38_parallaxmore.R;

public class ActivityOneToOne extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        setEvent();
        loadData();
    }

    @Override
    protected void initView() {

        try {
            mContext = this;
            // ViewModelProviders scopes the view model to this activity, so the same instance is
            // returned after a configuration change.
            mVmodel = ViewModelProviders.of(this).get(OneToOneViewModel.class);


            setContentView(R.layout.activity_one_to_one);

            imageButtonBack = findViewById(R.id.imageButtonBack);
            relativeLayoutOneToOneWrite = findViewById(R.id.relativeLayoutOneToOneWrite);
            relativeLayoutOneToOneList = findViewById(R.id.relativeLayoutOneToOneList);
            viewPagerMenu = findViewById(R.id.viewPagerMenu);
            // With swiping locked, the tab rows are the only way to change pages.
            viewPagerMenu.setSwipeLocked(true);

        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    private ImageButton imageButtonBack;
    private RelativeLayout relativeLayoutOneToOneWrite;
    private RelativeLayout relativeLayoutOneToOneList;
    private LockableViewPager viewPagerMenu;

    @Override
    protected void setEvent() {
        try {

            imageButtonBack.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    onBackPressed();
                }
            }));

            relativeLayoutOneToOneWrite.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    // The handler does not set the highlight itself; that is left to
                    // onPageSelected, which runs when the page actually changes.
                    viewPagerMenu.setCurrentItem(0);
                }
            }));

            relativeLayoutOneToOneList.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    viewPagerMenu.setCurrentItem(1);
                }
            }));

            viewPagerMenu.addOnPageChangeListener(new AbstractPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    // The keyboard is hidden on every page change, so input left open on the write
                    // page does not stay over the list page.
                    BehaviorUtil.hideKeyboard(getCurrentFocus(), getActivity());
                    setMenuBar(position);
                }
            });
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * Position 0 highlights the write tab, and any other position highlights the list tab.
     */
    private void setMenuBar(int position) {

        try {
            if(position == 0){
                relativeLayoutOneToOneWrite.setSelected(true);
                relativeLayoutOneToOneList.setSelected(false);
            }else{
                relativeLayoutOneToOneList.setSelected(true);
                relativeLayoutOneToOneWrite.setSelected(false);
            }

        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    private void loadData() {
        try {
            // The adapter is attached here, after setEvent, so the page-change listener is already
            // in place.
            viewPagerMenu.setAdapter(mVmodel.getAdapter(getSupportFragmentManager()));
            // Keeps pages up to two positions from the current one alive instead of the default of
            // one, so switching tabs does not recreate those pages.
            viewPagerMenu.setOffscreenPageLimit(2);

            // The first page's highlight is set directly rather than left to a page-change event.
            setMenuBar(0);
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }


    /**
     * Set in initView and read in loadData to build the pager's adapter.
     */
    private OneToOneViewModel mVmodel;
}
