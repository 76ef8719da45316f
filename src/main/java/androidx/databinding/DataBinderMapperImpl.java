package androidx.databinding;

/**
 * The merged mapper that DataBindingUtil loads by this name: the app's own mapper, which hands on
 * to the library adapters' one.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.elrobex.singlegame.DataBinderMapperImpl());
    }
}
