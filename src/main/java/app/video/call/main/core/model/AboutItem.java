/*
 * Two strings set by the constructor; AccountFragment fills them from string resources in its
 * fixed row order.
 */
package app.video.call.main.core.model;

/**
 * One row of the account screen's about list.
 */
public class AboutItem {

    public String title;
    public String subTitle;

    public AboutItem(String title, String subTitle) {
        this.title = title;
        this.subTitle = subTitle;
    }
}
