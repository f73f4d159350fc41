package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.support.v4.util.Pair;

/**
 * A booth with the long read after its 44 columns; a value above 0 (a video count) marks it.
 */
final class RowIdentifiedImpl implements Booth.BoothData {
    private final Booth item;
    private final long rowId;

    RowIdentifiedImpl(Booth item, long rowId) {
        this.item = item;
        this.rowId = rowId;
    }

    @Override
    public Booth getItem() {
        return item;
    }

    @Override
    public long getRowId() {
        return rowId;
    }

    @Override
    public Pair<Booth, Boolean> getValue() {
        return new Pair<>(item, rowId > 0);
    }
}
