package androidx.databinding;

/**
 * The mapper DataBindingUtil starts from: the app's own mapper and, through it, its dependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.alvonor.updatesoftwarechecker.DataBinderMapperImpl());
  }
}
