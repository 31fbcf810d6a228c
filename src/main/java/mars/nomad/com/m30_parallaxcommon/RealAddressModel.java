package mars.nomad.com.m30_parallaxcommon;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Each lookup goes out as a form-encoded POST, and the reply comes back as one unparsed string.
 */
public interface RealAddressModel {

    /**
     * Looks up addresses matching the keyword, one page at a time.
     */
    @FormUrlEncoded
    @POST("/addrlink/addrLinkApiJsonp.do")
    Call<String> getRealAddress(@Field("confmKey") String confmKey, @Field("currentPage") int currentPage, @Field("countPerPage") int countPerPage, @Field("keyword") String keyword, @Field("resultType") String resultType);
}
