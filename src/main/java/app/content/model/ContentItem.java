/*
 * Has no constructor or checks; its fields start null and are filled by whatever code parses the
 * answer.
 */
package app.content.model;

/**
 * One content of the portal, as the contents endpoint sends it; every field is kept as a string.
 */
public class ContentItem {
    public String contentId;
    public String title;
    public String image;
    public String publishDate;
    public String categoryTitle;
    public String duration;
    public String viewed;
    public String url;
    public String typeTitle;
    public String typeId;
    public String userRoleId;
    public String orientation;
    public String userRoleTitle;
}
