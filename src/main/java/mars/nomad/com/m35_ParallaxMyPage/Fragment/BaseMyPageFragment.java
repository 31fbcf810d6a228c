/*
 * Common abstract base for the fragments held by the my-page pager. It adds nothing to
 * BaseFragment.
 */
package mars.nomad.com.m35_ParallaxMyPage.Fragment;

import mars.nomad.com.m0_commonview.BaseView.BaseFragment;

public abstract class BaseMyPageFragment extends BaseFragment {

}
