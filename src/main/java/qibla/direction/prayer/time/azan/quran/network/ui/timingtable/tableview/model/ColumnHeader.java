/*
 * A table column-header cell that passes its id and data straight to Cell.
 */
package qibla.direction.prayer.time.azan.quran.network.ui.timingtable.tableview.model;

public class ColumnHeader extends Cell
{
    public ColumnHeader(String id, String data)
    {
        super(id, data);
    }
}
