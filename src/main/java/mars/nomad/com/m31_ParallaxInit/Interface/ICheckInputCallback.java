/*
 * Lets an input layout ask its owner to validate one value and then recheck the whole form.
 */
package mars.nomad.com.m31_ParallaxInit.Interface;

public interface ICheckInputCallback {

    public boolean checkInput(String input);
    public void checkTotalValidation();
}
