/*
 * Fragment that inflates the adapter_lecture_main_cell layout and runs the initView and then
 * setEvent hooks before returning the view. Both hooks are empty here, and onBackPressed always
 * returns false, so the fragment shows the layout with no events wired.
 */
package mars.nomad.com.m34_ParallaxLecture.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import mars.nomad.com.m0_commonview.BaseView.BaseFragment;
import mars.nomad.com.m34_ParallaxLecture.R;

public class FragmentLectureMainCell extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.adapter_lecture_main_cell, container, false);
        initView(view);
        setEvent();
        return view;
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    protected void setEvent() {

    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
