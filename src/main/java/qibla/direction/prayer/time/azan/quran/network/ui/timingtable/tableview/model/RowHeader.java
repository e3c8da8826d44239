/*
 * A table row-header cell that passes its id and data straight to Cell.
 */
package qibla.direction.prayer.time.azan.quran.network.ui.timingtable.tableview.model;

public class RowHeader extends Cell
{
    public RowHeader(String id, String data)
    {
        super(id, data);
    }
}
