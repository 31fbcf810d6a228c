package mars.nomad.com.m31_ParallaxInit.Interface;

/**
 * Common contract for join form fields: current input, validity, fault message and enabling or
 * disabling.
 */
public interface IJoinInput {

    //user input
    public String getInput();
    //user input validation
    public boolean isValid();
    //user validation fault message
    public String getFault();

    //disable ui
    public void lockUi();

    //enable ui
    public void unlockUi();


}
