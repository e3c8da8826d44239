/*
 * Holds one mutable sound row: icon resource, display name, whether a preview can play, whether it
 * is selected, and its URI. The adapter changes isSelected in place.
 */
package qibla.direction.prayer.time.azan.quran.settings.setsounds;

import android.net.Uri;

public class SoundVisualItemData {
    public int iconId;
    public String nameOfItem;
    public boolean isPlayable, isSelected;
    public Uri uri;
    public SoundVisualItemData(int iconId, String nameOfItem, boolean isPlayable,boolean isSelected, Uri uri) {
        this.iconId = iconId;
        this.nameOfItem = nameOfItem;
        this.isPlayable=isPlayable;
        this.isSelected =isSelected;
        this.uri = uri;

    }


}
