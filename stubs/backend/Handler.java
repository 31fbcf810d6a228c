// Part of the stand-in for the app's backend, which can't be had: the handler of one request code
// of POST /art/index.php (or of one other path of the server).
package backend;

/** Returns the reply: a String is sent as is, anything else is serialized with Gson. */
public interface Handler {
    Object handle(Request req) throws Exception;
}
