package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.database.Cursor;

final class AdapterMapper implements rx.b.e {
    private final com.squareup.c.a_2 adapter;

    private AdapterMapper(com.squareup.c.a_2 adapter) {
        this.adapter = adapter;
    }

    public static rx.b.e of(com.squareup.c.a_2 adapter) {
        return new AdapterMapper(adapter);
    }

    @Override
    public Object call(Object o) {
        // With raw types, nothing is checked at compile time; a non-Cursor argument throws
        // ClassCastException here.
        return adapter.b((Cursor) o);
    }
}
