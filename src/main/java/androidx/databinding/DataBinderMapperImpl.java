/*
 * Registers the app package's own DataBinderMapperImpl as the one mapper that this merged mapper
 * delegates to.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new ps.mtit.hokomati.DataBinderMapperImpl());
    }
}
