package a2z.Mobile.BaseMultiEvent.rewrite.map.detail;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Booth;

final class BoothQueryFilter implements rx.functions.Func1 {

    private final String query;

    private BoothQueryFilter(String query) {
        this.query = query;
    }

    public static rx.functions.Func1 create(String query) {
        return new BoothQueryFilter(query);
    }

    @Override
    public Object call(Object o) {
        Booth booth = (Booth) o;
        // The name is matched in lowercase and the booth label exactly as typed. So "abc" matches a
        // name of "ABC" but not a label of "ABC".
        return booth.getExhibitorName().toLowerCase().contains(query.toLowerCase())
                || booth.getBoothLabel().contains(query);
    }
}
