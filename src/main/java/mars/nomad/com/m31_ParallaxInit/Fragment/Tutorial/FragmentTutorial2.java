/*
 * Builds the second tutorial page: it inflates its layout, looks up six image views and one row
 * layout, and passes all seven in a fixed order to the base class for the staggered reveal or the
 * hide. No method in this class starts the animation by itself; the sequence runs only when
 * startCustomAnimation is called.
 */
package mars.nomad.com.m31_ParallaxInit.Fragment.Tutorial;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import mars.nomad.com.m0_logger.ErrorController;
import mars.nomad.com.m31_ParallaxInit.Adapter.AdapterTutorialPager;
import mars.nomad.com.m31_ParallaxInit.R;

public class FragmentTutorial2 extends BaseTutorialFragment {

    private ImageView imageView1,
            imageView2,
            imageView3,
            imageView4,
            imageView5,
            imageView7;

    private LinearLayout linearLayout6;

    /**
     * Writes the callback under "mCallback", which BaseTutorialFragment.onCreate reads back; on
     * failure, null is returned after logging.
     */
    public static FragmentTutorial2 newInstance(AdapterTutorialPager.ITutorialAnimationCallback mCallback) {

        FragmentTutorial2 fragment = null;
        try{
            fragment = new FragmentTutorial2();
            Bundle bundle = new Bundle();
            bundle.putParcelable("mCallback", mCallback);
            fragment.setArguments(bundle);
        } catch (Exception e){
            ErrorController.showError(e);
        }
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_tutorial_2, container, false);

        initView(v);
        setEvent();

        return v;
    }

    @Override
    protected void initView(View v) {
        try{
            imageView1 = (ImageView)v.findViewById(R.id.imageView1);
            imageView2 = (ImageView)v.findViewById(R.id.imageView2);
            imageView3 = (ImageView)v.findViewById(R.id.imageView3);
            imageView4 = (ImageView)v.findViewById(R.id.imageView4);
            imageView5 = (ImageView)v.findViewById(R.id.imageView5);

            linearLayout6 = (LinearLayout)v.findViewById(R.id.linearLayout6);

            imageView7 = (ImageView)v.findViewById(R.id.imageView7);
        } catch (Exception e){
            ErrorController.showError(e);
        }
    }

    @Override
    public void startCustomAnimation() {
        try{
            // With seven views, the first starts 200 ms after the call and each next one 200 ms
            // later. onNextBtnAnimation follows 200 ms after the seventh, at 1600 ms.
            animateLinear(imageView1, imageView2, imageView3, imageView4, imageView5, linearLayout6, imageView7);
        }  catch (Exception e){
            ErrorController.showError(e);
        }
    }

    @Override
    public void hideView() {
        try{
            // Uses the same list as startCustomAnimation, so every view that may have been
            // revealed is hidden and its animation cancelled.
            hideLinear(imageView1, imageView2, imageView3, imageView4, imageView5, linearLayout6, imageView7);
        } catch (Exception e){
            ErrorController.showError(e);
        }
    }

    @Override
    protected void setEvent() {

    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
