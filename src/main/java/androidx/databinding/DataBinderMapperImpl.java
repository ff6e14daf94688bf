/*
 * Builds the merged mapper that DataBindingUtil looks up by class name. The constructor registers
 * the app package's DataBinderMapperImpl once.
 */
package androidx.databinding;

/**
 * DataBindingUtil refers to this class by name; the data-binding compiler would generate it. It
 * joins the app's mapper (which brings in the widget and base-adapter mappers).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.prilator.bgw.merchant.DataBinderMapperImpl());
    }
}
