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
        // The name and the booth label are both matched in lowercase. So "abc" matches a name of
        // "ABC" and "a12" a label of "A12".
        return booth.getExhibitorName().toLowerCase().contains(query.toLowerCase())
                || booth.getBoothLabel().toLowerCase().contains(query.toLowerCase());
    }
}
