package qibla.direction.prayer.time.azan.quran.network.ui.timingtable.tableview.model;

/**
 * One cell of the timing table: an id and the text shown.
 */
public class Cell
{
    private final String id;
    private final String data;

    public Cell(String id, String data)
    {
        this.id = id;
        this.data = data;
    }

    public String getId()
    {
        return id;
    }

    public String getData()
    {
        return data;
    }
}
