package mars.nomad.com.m0_http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.InputStream;
import java.util.Properties;

import mars.nomad.com.m0_http.Logger.HttpErrorController;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import retrofit2.converter.simplexml.SimpleXmlConverterFactory;

/**
 * Builds the Retrofit services. Every endpoint lives on one server whose address is the setting
 * base_url: the system property of that name when given, else server.properties shipped with the
 * app. The system property is read on each call, so a changed setting applies to the next service
 * built; the file, which cannot change while the app runs, is read once. Answers
 * arrive on the main thread, as Retrofit does on a device, under any VM.
 */
public class RetrofitSender2 {

    private static OkHttpClient mClient;

    /** base_url of server.properties, once read. */
    private static String mFileBaseUrl;

    /**
     * Builds the OkHttpClient that every service shares.
     */
    public static void initSSLClient(Context context) {
        try {
            mClient = new OkHttpClient.Builder().build();
        } catch (Exception e) {
            HttpErrorController.showError(e);
        }
    }

    /** JSON replies (Gson). */
    public static <S> S initAndGetBaseEndPoint(Class<S> serviceClass) {
        return build(serviceClass, GsonConverterFactory.create());
    }

    /** XML replies (Simple XML). */
    public static <S> S initAndGetBaseEndPointXml(Class<S> serviceClass) {
        return build(serviceClass, SimpleXmlConverterFactory.create());
    }

    /** Replies read as a plain String. */
    public static <S> S initAndGetBaseEndPointScalar(Class<S> serviceClass) {
        return build(serviceClass, ScalarsConverterFactory.create());
    }

    /** The address lookup; its JSONP reply is read as a plain String. */
    public static <S> S initAndGetBaseEndPointRealAddress(Class<S> serviceClass) {
        return build(serviceClass, ScalarsConverterFactory.create());
    }

    /** The video-upload token and upload; JSON replies. */
    public static <S> S initAndGetBaseEndPointWecando1(Class<S> serviceClass) {
        return build(serviceClass, GsonConverterFactory.create());
    }

    private static <S> S build(Class<S> serviceClass, retrofit2.Converter.Factory factory) {
        if (mClient == null) {
            initSSLClient(null);
        }
        return new Retrofit.Builder()
                .baseUrl(getBaseUrl())
                .client(mClient)
                .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command))
                .addConverterFactory(factory)
                .build()
                .create(serviceClass);
    }

    private static String getBaseUrl() {
        String url = System.getProperty("base_url");
        if (url == null) {
            if (mFileBaseUrl == null) {
                Properties properties = new Properties();
                try (InputStream in = RetrofitSender2.class.getResourceAsStream("/server.properties")) {
                    properties.load(in);
                } catch (Exception e) {
                    HttpErrorController.showError(e);
                }
                mFileBaseUrl = properties.getProperty("base_url");
            }
            url = mFileBaseUrl;
        }
        return url;
    }
}
