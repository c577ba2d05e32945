/*
 * Wraps a single display title, which ItemAdapter writes into each row's text view.
 */
package app.notes;

public final class TitleItem {
    public String title;


    public TitleItem(String title) {
        this.title = title;
    }
}
