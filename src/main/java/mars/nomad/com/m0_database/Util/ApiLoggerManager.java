package mars.nomad.com.m0_database.Util;

import mars.nomad.com.m0_logger.ErrorController;

/**
 * Records API calls whose answer could not be used.
 */
public class ApiLoggerManager {

    public static void saveLog(String url, String requestBody, String errorBody) {
        ErrorController.showMessage("[API LOG] " + url + " | request: " + requestBody + " | answer: " + errorBody);
    }
}
