/*
 * Builds the first tutorial page: it inflates its layout, looks up seven views and hands them to
 * the base class, which reveals them in the listed order or hides them. Unlike the other two
 * tutorial pages, it starts its own animation from onViewCreated, but only the first time, because
 * it clears the start-of-page flag before animating.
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

public class FragmentTutorial1 extends BaseTutorialFragment {

    private ImageView imageView1, imageView2, imageView3, imageView5;
    private LinearLayout linearLayout3, linearLayout4, linearLayout5;

    /**
     * Puts the pager callback in the arguments under "mCallback", the key that
     * BaseTutorialFragment.onCreate reads back; a failure is logged and null is returned.
     */
    public static FragmentTutorial1 newInstance(AdapterTutorialPager.ITutorialAnimationCallback mCallback) {

        FragmentTutorial1 fragment = null;
        try{
            fragment = new FragmentTutorial1();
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
        View v = inflater.inflate(R.layout.fragment_tutorial_1, container, false);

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

            linearLayout3 = (LinearLayout)v.findViewById(R.id.linearLayout3);
            linearLayout4 = (LinearLayout)v.findViewById(R.id.linearLayout4);
            linearLayout5 = (LinearLayout)v.findViewById(R.id.linearLayout5);

            imageView5 = (ImageView)v.findViewById(R.id.imageView5);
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

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try{
            // The flag is cleared before animating, so a second onViewCreated for the same
            // fragment instance does not restart the sequence.
            if(isStartOfPage()){
                setStartOfPage(false);
                startCustomAnimation();
            }
        }catch (Exception e){
            ErrorController.showError(e);
        }
    }



    @Override
    public void startCustomAnimation() {
        try{
            // The argument order is the reveal order. hideView passes the same views, so a hide
            // cancels and hides every one of them.
            animateLinear(imageView1, imageView2, imageView3, linearLayout3, linearLayout4, linearLayout5, imageView5);
        }  catch (Exception e){
            ErrorController.showError(e);
        }
    }

    @Override
    public void hideView() {
        try{
            // Mirrors the list in startCustomAnimation; a view missing here would keep its
            // listener and could still become visible when its animation ends.
            hideLinear(imageView1, imageView2, imageView3, linearLayout3, linearLayout4, linearLayout5, imageView5);
        } catch (Exception e){
            ErrorController.showError(e);
        }
    }
}
