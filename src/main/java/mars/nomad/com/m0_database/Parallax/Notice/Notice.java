/*
 * Plain data object for a notice: a subject, a content URL, a long time value that starts at 0,
 * and a flag for being shown while loading. NoticeDao_Impl stores the flag as 1 or 0.
 */
package mars.nomad.com.m0_database.Parallax.Notice;

public class Notice {
    String subject;

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    /**
     * NoticeDao_Impl matches rows by this value on update and delete, so notices with the same URL
     * address the same rows.
     */
    String content_url;

    public String getContent_url() {
        return content_url;
    }

    public void setContent_url(String content_url) {
        this.content_url = content_url;
    }

    long currentTime = 0;

    public long getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    boolean shownInLoading;

    public boolean isShownInLoading() {
        return shownInLoading;
    }

    public void setShownInLoading(boolean shownInLoading) {
        this.shownInLoading = shownInLoading;
    }

    @Override
    public String toString() {
        return "Notice{" +
                "subject='" + subject + '\'' +
                ", content_url='" + content_url + '\'' +
                ", currentTime=" + currentTime +
                ", shownInLoading=" + shownInLoading +
                '}';
    }
}
