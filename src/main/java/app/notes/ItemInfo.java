package app.notes;

public final class ItemInfo {
    public int position;
    public String title;  
    public String url;

    public ItemInfo(int position, String title, String url) {  
     
        this.title = title;
        this.url = url;
        this.position = position;
    }
}
