/*
 * Lets the data binding runtime resolve this app's layouts: the constructor registers the app's
 * generated mapper, and the merged mapper consults it.
 */
package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads by this fixed name. It merges the app's mapper, which in
 * turn lists the mappers of the design, common, core and service packages and of the library
 * adapters.
 */
class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.github.kr328.clash.DataBinderMapperImpl());
  }
}
