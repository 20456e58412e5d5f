package androidx.databinding;

/**
 * The mapper that DataBindingUtil creates: it merges the app's mapper, which in turn names the
 * mappers of the libraries it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.zenvonor.niuji.DataBinderMapperImpl());
  }
}
