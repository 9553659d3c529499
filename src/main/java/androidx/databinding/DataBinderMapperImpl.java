package androidx.databinding;

/**
 * DataBindingUtil instantiates this class by name; the data binding compiler generates it and the runtime aar does
 * not ship it. The app mapper's collectDependencies() brings in the common and the baseAdapters mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.project.kumon.DataBinderMapperImpl());
    }
}
