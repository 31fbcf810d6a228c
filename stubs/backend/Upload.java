// Part of the stand-in for the app's backend, which can't be had: one file part of a multipart request.
package backend;

public class Upload {
    public String fileName;
    public byte[] data;

    /** The file name's extension ("jpg"), "bin" when it has none. */
    public String ext() {
        int dot = fileName == null ? -1 : fileName.lastIndexOf('.');
        return dot < 0 ? "bin" : fileName.substring(dot + 1).toLowerCase();
    }
}
