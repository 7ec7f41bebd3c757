/* Stand-in for the mapper that data binding generates for the app: the app module's mapper and its dependencies. */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        // Until com.garrilix.zlwz's mapper compiles (it adds these as its dependencies): the withdraw modules.
        addMapper(new com.garrilix.walk.DataBinderMapperImpl());
        addMapper(new com.common.withdraw.DataBinderMapperImpl());
        addMapper(new com.garrilix.answer.DataBinderMapperImpl());
    }
}
