/*
 * Maps the root Book element of an XML document through Simple XML: four attributes plus a
 * chapters element that holds the chapter list. Setting strict = false lets the parser skip
 * elements and attributes the class does not declare. A static helper treats each char of a string
 * as one byte of UTF-8 data and decodes those bytes back into text.
 */
package mars.nomad.com.m30_parallaxcommon.Http.xml;

import java.io.Serializable;
import java.nio.charset.StandardCharsets;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * None of the attributes sets required = false, so a Book element missing title, ver, coverimg or
 * bookcode fails to parse.
 */
@SuppressWarnings("CanBeFinal")
@Root(name = "Book", strict = false)
public class Book implements Serializable{
    //책제목
    @Attribute(name = "title")
    private String title;

    //묶이는 버젼
    @Attribute(name = "ver")
    private String ver;

    //표지이미지
    @Attribute(name = "coverimg")
    private String coverimg;

    //파알코드
    @Attribute(name = "bookcode")
    private String bookcode;

    /**
     * Required by default, so parsing fails when a Book has no chapters element.
     */
    @Element(name = "chapters")
    private chapters chapters;

    @Override
    public String toString() {
        return "Book{" +
                "title='" + getTitle() + '\'' +
                ", ver='" + ver + '\'' +
                ", coverimg='" + coverimg + '\'' +
                ", bookcode='" + bookcode + '\'' +
                ", chapters=" + chapters +
                '}';
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getVer() {
        return ver;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }

    public String getCoverimg() {
        return coverimg;
    }

    public void setCoverimg(String coverimg) {
        this.coverimg = coverimg;
    }

    public String getBookcode() {
        return bookcode;
    }

    public void setBookcode(String bookcode) {
        this.bookcode = bookcode;
    }

    public mars.nomad.com.m30_parallaxcommon.Http.xml.chapters getChapters() {
        return chapters;
    }

    public void setChapters(mars.nomad.com.m30_parallaxcommon.Http.xml.chapters chapters) {
        this.chapters = chapters;
    }

    /**
     * Turns characters back into bytes and decodes those bytes as UTF-8. Each char
     * becomes two hex digits, which are then paired back into one byte each. Example: chars 0xED
     * 0x95 0x9C give "ed959c", three bytes decoded as one UTF-8 character. orgin must not be null.
     */
    public static String String_ISO_8859_1To_UTF_8(String orgin) {
        StringBuilder raw = new StringBuilder();

        for(int i = 0; i < orgin.length(); ++i) {
            char ch = orgin.charAt(i);
            // Formats the char's code as at least two lowercase hex digits; for example 'A' (65)
            // becomes "41".
            raw.append(String.format("%02x", (int)ch));
        }
        String hex = raw.toString();
        // One byte per pair of hex digits; an empty input gives an empty array and so an empty
        // string.
        byte[] result = new byte[hex.length()/2];
        int i=0;
        int j=0;
        while (i<hex.length()) {
            // The high digit is shifted left four bits and the low digit is added, then the sum is
            // narrowed to a byte: "ed" gives 14*16+13 = 237, stored as -19.
            result[j]=(byte) ((Character.digit(hex.charAt(i),16) << 4)+Character.digit(hex.charAt(i+1),16));
            j++;
            i+=2;
        }


        // This String constructor replaces byte sequences that are not valid UTF-8 with the
        // replacement character rather than throwing.
        return new String(result, StandardCharsets.UTF_8);
    }

}
