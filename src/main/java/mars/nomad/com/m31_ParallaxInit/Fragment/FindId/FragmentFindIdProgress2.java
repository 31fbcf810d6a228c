/*
 * Second find-ID step, which shows the IDs found for the user in a vertical RecyclerView. The list
 * is filled only when a caller passes results to setUserIdList, and until then the RecyclerView
 * has no adapter. Two buttons forward to the pager callback: one to password search, and
 * textViewPrev to onClickLogin.
 */
package mars.nomad.com.m31_ParallaxInit.Fragment.FindId;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nomad.mars.l5_commoncallback.CommonCallback;
import com.nomad.mars.l5_commoncallback.SingleClickListener;

import java.util.List;

import mars.nomad.com.m0_logger.ErrorController;
import mars.nomad.com.m30_parallaxcommon.DataModel.PFindIdDataModel;
import mars.nomad.com.m31_ParallaxInit.Adapter.AdapterFindIdPager;
import mars.nomad.com.m31_ParallaxInit.Adapter.AdapterFindIdResult;
import mars.nomad.com.m31_ParallaxInit.R;

public class FragmentFindIdProgress2 extends BaseFindIdFragment {

    // view handle
    private LinearLayout linearLayoutFindIdPhase1;
    private RecyclerView recyclerViewIdList;
    private TextView textViewPrev;
    private TextView textViewFindPwPhase2;

    /**
     * Stores the callback under "mCallback" for BaseFindIdFragment.onCreate to read; the key must
     * match there.
     */
    public static FragmentFindIdProgress2 newInstance(AdapterFindIdPager.IFindIdProgressCallback callback) {
        FragmentFindIdProgress2 fragment = new FragmentFindIdProgress2();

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
        View view = inflater.inflate(R.layout.fragment_find_id_phase_2, container, false);
        this.initView(view);
        this.setEvent();
        return view;
    }

    @Override
    protected void initView(View view) {
        try {
            this.linearLayoutFindIdPhase1 = view.findViewById(R.id.linearLayoutFindIdPhase1);
            this.recyclerViewIdList = view.findViewById(R.id.recyclerViewIdList);
            this.textViewPrev = view.findViewById(R.id.textViewPrev);
            this.textViewFindPwPhase2 = view.findViewById(R.id.textViewFindPwPhase2);

            // A default LinearLayoutManager lays items out vertically. A RecyclerView with no
            // layout manager shows nothing.
            this.recyclerViewIdList.setLayoutManager(new LinearLayoutManager(getContext()));
        } catch (Exception error) {
            ErrorController.showError(error);
        }
    }

    @Override
    protected void setEvent() {
        try {
            this.textViewFindPwPhase2.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    try {
                        if(mCallback != null) {
                            mCallback.onClickFindPw();
                        }
                    } catch (Exception error) {
                        ErrorController.showError(error);
                    }
                }
            }));

            // textViewPrev hands control to the login flow through onClickLogin.
            this.textViewPrev.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    try {
                        if(mCallback != null) {
                            mCallback.onClickLogin();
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
     * Each call builds a new AdapterFindIdResult from userList and replaces any earlier adapter,
     * so the list shows exactly the latest results. The call must come after onCreateView, because
     * recyclerViewIdList is assigned in initView. If called earlier, the null view throws and the
     * exception is only logged.
     */
    public void setUserIdList(List<PFindIdDataModel> userList) {
        try {
            AdapterFindIdResult adapter = new AdapterFindIdResult(this.getContext(), userList);
            this.recyclerViewIdList.setAdapter(adapter);
        } catch (Exception error) {
            ErrorController.showError(error);
        }
    }

    /**
     * There is no back handling for this step; the result is false in every case.
     */
    @Override
    public boolean onBackPressed() {
        return false;
    }

}
