package androidx.databinding;

/**
 * What Android's data-binding compiler generates for the app module: the mapper DataBindingUtil
 * loads by this name, merging the app's own mapper (which adds the library mappers it depends on).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.talmetec.inreports.DataBinderMapperImpl());
  }
}
