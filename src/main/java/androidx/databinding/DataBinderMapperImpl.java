package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil creates: it hands every layout lookup to the app
 * module's mapper, which brings in the feature modules' mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.velrarix.ihelmetmarketing.DataBinderMapperImpl());
  }
}
