package android.databinding;

/**
 * The app-level mapper data binding generates: it hands every lookup to the app module's mapper.
 */
class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.sysato.remote.DataBinderMapperImpl());
  }
}
