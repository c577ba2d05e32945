/*
 * Holds a list position together with a title and a date string, all set once in the constructor.
 */
package app.notes;

public final class ItemInfo {
    public int position;
    public String title;  
    public String date;

    public ItemInfo(int position, String title, String date) {  
     
        this.title = title;
        this.date = date;
        this.position = position;
    }
}
