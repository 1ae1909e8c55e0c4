/*
 * Registers the app package's mapper in the merged mapper that DataBindingUtil uses, so this app's
 * layouts resolve through it.
 */
package androidx.databinding;

/**
 * The merged mapper that DataBindingUtil creates; the Android build normally generates it. It
 * adds the app's own mapper, which brings in the adapters library's.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.draronix.xkksyxj.DataBinderMapperImpl());
  }
}
