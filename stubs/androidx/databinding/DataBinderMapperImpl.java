/* Stand-in for the mapper that data binding generates for the app: the app module's mapper and its dependencies. */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    public DataBinderMapperImpl() {
        addMapper(new com.garrilix.zlwz.DataBinderMapperImpl());
    }
}
