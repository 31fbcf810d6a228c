/*
 * Builds the third tutorial page: it inflates its layout and looks up five image views and five
 * row layouts. The base class reveals them one by one in the listed order or hides them together.
 * The page does not start the animation itself; startCustomAnimation has to be called for the
 * sequence to run.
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

public class FragmentTutorial3 extends BaseTutorialFragment {

    private ImageView imageView1,
            imageView2,
            imageView3,
            imageView4,
            imageView5;

    private LinearLayout linearLayout6, linearLayout7, linearLayout8, linearLayout9, linearLayout10;

    /**
     * Writes the callback under "mCallback", which BaseTutorialFragment.onCreate reads back; on
     * failure, null is returned after logging.
     */
    public static FragmentTutorial3 newInstance(AdapterTutorialPager.ITutorialAnimationCallback mCallback) {

        FragmentTutorial3 fragment = null;
        try{
            fragment = new FragmentTutorial3();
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
        View v = inflater.inflate(R.layout.fragment_tutorial_3, container, false);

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
            linearLayout7 = (LinearLayout)v.findViewById(R.id.linearLayout7);
            linearLayout8 = (LinearLayout)v.findViewById(R.id.linearLayout8);
            linearLayout9 = (LinearLayout)v.findViewById(R.id.linearLayout9);
            linearLayout10 = (LinearLayout)v.findViewById(R.id.linearLayout10);

        } catch (Exception e){
            ErrorController.showError(e);
        }
    }

    @Override
    public void startCustomAnimation() {
        try{
            // Ten views make the longest sequence of the three pages: the last starts 2000 ms
            // after the call, and the pager callback is notified at 2200 ms, unless hideView runs
            // first.
            animateLinear(imageView1, imageView2, imageView3, imageView4, imageView5, linearLayout6, linearLayout7, linearLayout8, linearLayout9, linearLayout10);
        }  catch (Exception e){
            ErrorController.showError(e);
        }
    }

    @Override
    public void hideView() {
        try{
            // Mirrors the list above; a view left out here would keep its listener and could still
            // become visible when its animation ends.
            hideLinear(imageView1, imageView2, imageView3, imageView4, imageView5, linearLayout6, linearLayout7, linearLayout8, linearLayout9, linearLayout10);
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
