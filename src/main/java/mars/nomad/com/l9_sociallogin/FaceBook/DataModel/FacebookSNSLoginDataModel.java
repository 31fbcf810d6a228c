package mars.nomad.com.l9_sociallogin.FaceBook.DataModel;

import java.io.Serializable;

/**
 * Result of a social login, handed to FaceBookSocialCallback.onSuccess. No caller reads it.
 */
public class FacebookSNSLoginDataModel implements Serializable {
}
