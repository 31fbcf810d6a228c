/*
 * Extends the input check callback with a hook for when the user asks for an authentication
 * message to be sent to a phone number.
 */
package mars.nomad.com.m31_ParallaxInit.Interface;

public interface ICheckInputPhoneCallback extends ICheckInputCallback{

    public void onSendAuthMsgClicked(String phoneNumber);

}
