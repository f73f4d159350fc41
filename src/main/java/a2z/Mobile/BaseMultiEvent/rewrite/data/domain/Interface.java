package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

/**
 * One row of the Interface table: which image an interface slot of the event uses.
 */
public abstract class Interface implements TitledItem {
    @SuppressWarnings("unchecked")
    public static final AdapterMapper<Interface> MAPPER =
            AdapterMapper.of(new TitledItem.Creator<Interface>(LinkFactory.getInstance()).createRowMapper());
}
