/*
 * Extends the input check callback with a hook that receives the authentication key once
 * authentication completes.
 */
package mars.nomad.com.m31_ParallaxInit.Interface;

public interface ICheckInputPhoneAuthCallback extends ICheckInputCallback{

    public void onAuthCompleted(String authKey);

}
