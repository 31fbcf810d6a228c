/*
 * Builds the fourth tutorial page, a fragment whose layout holds a text view that opens a web page
 * when tapped. newInstance puts the animation callback into the fragment arguments. onCreateView
 * inflates the layout and runs initView before setEvent, because the click listener is attached to
 * the view that initView looks up. Animating and hiding are handed to helpers inherited from
 * BaseTutorialFragment.
 */
package mars.nomad.com.m31_ParallaxInit.Fragment.Tutorial;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nomad.mars.l5_commoncallback.CommonCallback;
import com.nomad.mars.l5_commoncallback.SingleClickListener;

import mars.nomad.com.l4_util.ActionIntent.NsIntentUtil;
import mars.nomad.com.m0_logger.ErrorController;
import mars.nomad.com.m31_ParallaxInit.Adapter.AdapterTutorialPager;
import mars.nomad.com.m31_ParallaxInit.R;

public class FragmentTutorial4 extends BaseTutorialFragment {


    /**********************
     * UI field
     **********************/
    private TextView textViewLinkToHomePage;

    public FragmentTutorial4() {
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment FragmentTutorial4.
     */
    public static FragmentTutorial4 newInstance(AdapterTutorialPager.ITutorialAnimationCallback callback) {
        // Starts as null, so if construction or argument setup throws, the error is reported and
        // the caller receives null instead of a fragment.
        FragmentTutorial4 fragment = null;
        try {
            fragment = new FragmentTutorial4();
            Bundle args = new Bundle();
            // The callback must be Parcelable to go into the Bundle; it is stored under the key
            // "mCallback", and any code reading the arguments back must use the same key.
            args.putParcelable("mCallback", callback);
            fragment.setArguments(args);
        } catch (Exception e) {
            ErrorController.showError(e);
        }
        return fragment;
    }

    /**
     * 뷰 생성
     *
     * @param inflater
     * @param container
     * @param savedInstanceState
     * @return
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tutorial_4, container, false);
        // initView must run first, because setEvent dereferences textViewLinkToHomePage, which
        // stays null until the lookup in initView has run.
        initView(view);
        setEvent();
        return view;

    }

    @Override
    protected void initView(View v) {
        try {
            textViewLinkToHomePage = (TextView) v.findViewById(R.id.textViewLinkToHomePage);
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    @Override
    protected void setEvent() {
        try {
            textViewLinkToHomePage.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    try {

                        // The web intent arrives through a callback rather than as a return value,
                        // so the activity is started only from onSuccess; onFailed shows the
                        // util's message in a simple alert dialog instead.
                        NsIntentUtil.getWebIntent("https://homepage.example/tutorial", new CommonCallback.SingleObjectCallback<Intent>() {
                            @Override
                            public void onSuccess(Intent target) {
                                try {
                                    // startActivity can throw, for example when no installed app
                                    // handles the intent; the catch reports this through
                                    // ErrorController instead of letting it crash the page.
                                    startActivity(target);
                                } catch (Exception e) {
                                    ErrorController.showError(e);
                                }
                            }

                            @Override
                            public void onFailed(String msg) {
                                showSimpleAlertDialog(msg);
                            }
                        });
                    } catch (Exception e) {
                        ErrorController.showError(e);
                    }
                }
            }));
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    @Override
    public void startCustomAnimation() {
        animateLinear();
    }

    @Override
    public void hideView() {
        hideLinear();
    }

    @Override
    public boolean onBackPressed() {

        // Always returns false; this page takes no action of its own on back.
        return false;
    }
}
