package a2z.Mobile.BaseMultiEvent.rewrite.map.detail;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Booth;

final class BoothQueryFilter implements rx.b.e {

    private final String query;

    private BoothQueryFilter(String query) {
        this.query = query;
    }

    public static rx.b.e create(String query) {
        return new BoothQueryFilter(query);
    }

    @Override
    public Object call(Object o) {
        Booth booth = (Booth) o;
        // c() is matched in lowercase and d() exactly as typed. So "abc" matches a c() of "ABC"
        // but not a d() of "ABC".
        return booth.c().toLowerCase().contains(query.toLowerCase())
                || booth.d().contains(query);
    }
}
