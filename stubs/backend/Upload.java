// Part of the stand-in for the app's backend, which can't be had. Minimal copy of the shared
// contract (SERVER_CONTRACT.md): one multipart file part. Replaced by the server helper's version.
package backend;

public class Upload { public String fileName; public String contentType; public byte[] data; }
