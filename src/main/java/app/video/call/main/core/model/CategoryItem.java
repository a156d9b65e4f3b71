/*
 * Three public string fields and no constructor; the id is kept as a string.
 */
package app.video.call.main.core.model;

/**
 * One category or sub-category of the portal.
 */
public class CategoryItem {
    public String id;
    public String title;
    public String image;
}
