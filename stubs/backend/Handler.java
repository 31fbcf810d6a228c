// Part of the stand-in for the app's backend, which can't be had. Minimal copy of the shared
// contract (SERVER_CONTRACT.md) so the community codes compile on their own branch; the server
// helper's version replaces it when the branches are joined.
package backend;

/** Handler of one request code of POST /art/index.php. */
public interface Handler { Object handle(Request req) throws Exception; }
