// Stand-in for the AndroidX data-binding runtime (androidx.databinding, not served on Maven
// Central): the application's mapper, which the data-binding compiler would generate. It joins
// the modules' own DataBinderMapperImpl classes; each brings in the modules it depends on.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("com.dalsalor.compat_component.DataBinderMapperImpl");
        addMapper("com.dalsalor.game_component.DataBinderMapperImpl");
        addMapper("com.dalsalor.gift_component.DataBinderMapperImpl");
        addMapper("com.dalsalor.user_component.DataBinderMapperImpl");
        addMapper("com.dalsalor.home_component.DataBinderMapperImpl");
        addMapper("com.dalsalor.common_component.DataBinderMapperImpl");
        addMapper("com.dalsalor.data_component.DataBinderMapperImpl");
        addMapper("com.dalsalor.buff.gdt.DataBinderMapperImpl");
    }
}
