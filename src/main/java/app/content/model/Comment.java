/*
 * A plain data holder with every field a string; rate and time are formatted only when shown.
 */
package app.content.model;

/**
 * One comment on a content, as the comments endpoint sends it.
 */
public class Comment {
    public String username;
    public String userId;
    public String text;
    public String time;
    public String rate;
    public String userImage;
}
