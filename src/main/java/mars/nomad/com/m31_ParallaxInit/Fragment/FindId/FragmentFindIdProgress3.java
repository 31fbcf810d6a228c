/*
 * Last find-ID step: a static screen with two actions and no data of its own. textViewPrev asks
 * the pager callback to start over through onClickDoAgain, and textViewFindPwPhase2 triggers
 * onClickJoin. Like the other steps, it is built by newInstance, which hands the callback to
 * BaseFindIdFragment as an argument.
 */
package mars.nomad.com.m31_ParallaxInit.Fragment.FindId;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nomad.mars.l5_commoncallback.CommonCallback;
import com.nomad.mars.l5_commoncallback.SingleClickListener;

import mars.nomad.com.m0_logger.ErrorController;
import mars.nomad.com.m31_ParallaxInit.Adapter.AdapterFindIdPager;
import mars.nomad.com.m31_ParallaxInit.R;

public class FragmentFindIdProgress3 extends BaseFindIdFragment {

    // view handle
    private LinearLayout linearLayoutFindIdPhase1;
    private TextView textViewPrev;
    private TextView textViewFindPwPhase2;

    /**
     * The callback travels as a Parcelable argument under "mCallback", the key the base class
     * reads in onCreate.
     */
    public static FragmentFindIdProgress3 newInstance(AdapterFindIdPager.IFindIdProgressCallback callback) {
        FragmentFindIdProgress3 fragment = new FragmentFindIdProgress3();

        try {
            Bundle b = new Bundle();
            b.putParcelable("mCallback", callback);
            fragment.setArguments(b);
        } catch (Exception error) {
            ErrorController.showError(error);
        }

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The views are bound before listeners are attached, since setEvent dereferences the
        // fields that initView fills.
        View view = inflater.inflate(R.layout.fragment_find_id_phase_3, container, false);
        this.initView(view);
        this.setEvent();
        return view;
    }

    @Override
    protected void initView(View view) {
        try {
            this.linearLayoutFindIdPhase1 = view.findViewById(R.id.linearLayoutFindIdPhase1);
            this.textViewPrev = view.findViewById(R.id.textViewPrev);
            this.textViewFindPwPhase2 = view.findViewById(R.id.textViewFindPwPhase2);
        } catch (Exception error) {
            ErrorController.showError(error);
        }
    }

    @Override
    protected void setEvent() {
        try {
            // onClickDoAgain lets the pager owner restart the search. The action is skipped when
            // no callback was supplied.
            this.textViewPrev.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    try {
                        if(mCallback != null) {
                            mCallback.onClickDoAgain();
                        }
                    } catch (Exception error) {
                        ErrorController.showError(error);
                    }
                }
            }));

            // This button routes to sign-up through onClickJoin, not to password search.
            this.textViewFindPwPhase2.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    try {
                        if(mCallback != null) {
                            mCallback.onClickJoin();
                        }
                    } catch (Exception error) {
                        ErrorController.showError(error);
                    }
                }
            }));
        } catch (Exception error) {
            ErrorController.showError(error);
        }
    }

    /**
     * There is no step-specific back handling here; the result is always false.
     */
    @Override
    public boolean onBackPressed() {
        return false;
    }

}
