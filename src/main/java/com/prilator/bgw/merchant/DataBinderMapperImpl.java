/*
 * BINDINGS pairs each layout name with a binding class name, and the static block turns those
 * pairs into BY_LAYOUT. When a layout is bound, getDataBinder receives its resource id, resolves
 * the entry name, checks the root's tag and builds the binding by reflection from app.databinding.
 * getLayoutId goes the other way, from a tag to a layout id. collectDependencies supplies further
 * mappers for layouts this one does not know.
 */
package com.prilator.bgw.merchant;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's data-binding mapper (what the data-binding compiler would generate): each layout's
 * root carries the tag "layout/NAME_0", and the layout is bound by its binding class in
 * app.databinding.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /** Layout name, binding class: pairs. */
    private static final String[] BINDINGS = {
            "activity_add_bank_card", "AddBankCardBinding",
            "activity_add_ble_device", "SingleFrameBinding",
            "activity_add_goods", "GoodsEditBinding",
            "activity_add_goods_category", "EditCategoryBindingImpl",
            "activity_add_goods_detail", "DetailEditBindingImpl",
            "activity_add_goods_property", "PropertyEditBinding",
            "activity_add_goods_spec", "SpecEditBinding",
            "activity_add_group_buy_goods", "GoodsEditBindingImpl",
            "activity_add_staff", "StaffDetailBinding",
            "activity_auto_order_receiving_setting", "AutoOrderSettingBindingImpl",
            "activity_business_license", "StoreLicenseBinding",
            "activity_business_status", "ShopInfoBinding",
            "activity_category_management", "CategoryListBinding",
            "activity_change_phone", "ChangePhoneBindingImpl",
            "activity_choose_bank_card", "RecyclerViewBinding",
            "activity_customer_comment", "CommentListBinding",
            "activity_edit_goods_of_category", "GoodsBatchBindingImpl",
            "activity_edit_staff", "StaffEditBindingImpl",
            "activity_feedback", "FeedbackBindingImpl",
            "activity_goods_management", "GoodsListBinding",
            "activity_improve_shop_info", "StoreInfoBindingImpl",
            "activity_location", "ActivityMapSearchBinding",
            "activity_login", "ActivityLoginBinding",
            "activity_main", "MainActivityBinding",
            "activity_merchant_register", "MerchantRegisterBindingImpl",
            "activity_modify_psw", "ModifyPasswordBindingImpl",
            "activity_msg_and_ringtone_setting", "MessageSettingsBinding",
            "activity_my_account", "AccountSettingBindingImpl",
            "activity_my_bank_card", "CoordinatorListBindingImpl",
            "activity_my_shop_address", "StoreDoorNumBindingImpl",
            "activity_order_detail", "ShopOrderDetailBinding",
            "activity_print_setting", "PrintSettingBindingImpl",
            "activity_pwd_manage", "PwdSettingItemBinding",
            "activity_real_name", "IdCardPhotosBinding",
            "activity_search_comment", "ReviewListBinding",
            "activity_search_order", "FrameLayoutBinding",
            "activity_set_pay_pwd", "PwdVerifyBinding",
            "activity_set_pwd", "SetPasswordBinding",
            "activity_set_sales_time", "SalesTimeBinding",
            "activity_shop_introduce", "StoreIntroduceBindingImpl",
            "activity_shop_name", "SubmitItemBinding",
            "activity_shop_notice", "BulletinEditBinding",
            "activity_shop_qr_code", "StoreCoverBindingImpl",
            "activity_shop_setting", "ShopSettingBindingImpl",
            "activity_trans_detail", "TransHistoryBinding",
            "activity_trans_list", "RefreshListBinding",
            "activity_unbind_bank_card", "ActivityStoreInfoBinding",
            "activity_verification", "VerificationBindingImpl",
            "activity_white_list", "PowerSaveTipBinding",
            "activity_withdraw", "WithdrawActivityBinding",
            "fragment_add_ble_printer1", "ScrollClickBindingImpl",
            "fragment_add_ble_printer2", "BleSearchBinding",
            "fragment_add_ble_printer3", "ScrollViewBinding",
            "fragment_goods_statistics", "GoodsSalesStatisticsBindingImpl",
            "fragment_input_pay_pwd", "PwdKeyboardBinding",
            "fragment_mine", "ShopSettingsBinding",
            "fragment_order", "OrderListBinding",
            "fragment_order2", "OrderFragmentBinding",
            "fragment_order_list", "ChildOrderListBinding",
            "fragment_overview", "TurnoverChartBinding",
            "fragment_pending_order", "OrderTabBinding",
            "fragment_start_end_time_dialog_picker", "TimePickerBindingImpl",
            "fragment_store_operations", "StoreInfoBinding",
            "fragment_time_picker_dialog", "CalendarBindingImpl",
            "item_add_goods_detail", "GoodsDetailBinding",
            "item_diancan_order", "OrderDetailBindingImpl",
            "item_edit_goods_of_category", "GoodsItemBinding",
            "item_goods_category_management", "ItemGoodsCategoryManagementBindingImpl",
            "item_goods_detail_indicator", "GoodsDetailBindingImpl",
            "item_goods_label", "CountItemBinding",
            "item_goods_property_indicator", "PropertyItemBinding",
            "item_goods_spec_indicator", "GoodsSpecIndicatorBindingImpl",
            "item_group_buy_order", "OrderListItemBinding",
            "item_normal_order", "ItemNormalOrderBindingImpl",
            "item_order_detail", "OrderItemBindingImpl",
            "item_staff", "ItemStaffBindingImpl",
            "item_user_comment", "CommentItemBinding",
            "layout_after_withdraw", "WithdrawFragmentBinding",
            "layout_before_withdraw", "WithdrawBinding",
            "layout_choose_goods_category_dialog", "CategoryDialogBinding",
            "layout_goods_detail_view", "ItemGridPicBinding",
            "layout_goods_more_menu", "SaleableTimeItemBinding",
            "layout_goods_property_view", "SalesSummaryBindingImpl",
            "layout_goods_spec_repo_dialog", "SpecEditBindingImpl",
            "layout_goods_spec_view", "ListGroupBinding",
            "layout_hdivider_1px", "SingleRootBinding",
            "layout_permission_content", "ConfirmDialogBinding",
            "layout_reply_custom", "ChatInputBinding",
            "layout_search_comment_title", "SearchBarBindingImpl",
            "layout_search_goods_title", "LayoutSearchGoodsTitleBindingImpl",
            "layout_search_keywords_view", "SearchHistoryBinding",
            "layout_search_order_title", "SearchBarBinding",
            "layout_time_picker", "LayoutTimePickerBindingImpl"
    };
    /**
     * Keyed by the bare layout name, that is, the tag without "layout/" and "_0". It is filled
     * once when the class loads.
     */
    private static final Map<String, String> BY_LAYOUT = new HashMap<>();

    static {
        // Reads two entries per step: an even index holds a layout name and the following odd
        // index holds its binding class. A repeated layout name would overwrite the earlier class.
        for (int i = 0; i < BINDINGS.length; i += 2) BY_LAYOUT.put(BINDINGS[i], BINDINGS[i + 1]);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Returns the widget library's mapper and the base adapters mapper, so the data binding
        // library's merged mapper also consults them for layouts and ids this mapper does not
        // cover.
        List<DataBinderMapper> result = new ArrayList<>(2);
        result.add(new com.lambda.widget.DataBinderMapperImpl());
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A layout missing from BINDINGS gives null, which leaves the layout to the other mappers.
        String name = layoutName(view, layoutId);
        if (name == null) return null;
        // The root must carry exactly "layout/" + name + "_0"; for activity_login, that is
        // "layout/activity_login_0". Any other tag, including none, throws an exception that
        // reports the tag received.
        if (!("layout/" + name + "_0").equals(view.getTag())) throw new IllegalArgumentException("The tag for " + name + " is invalid. Received: " + view.getTag());
        // View.class selects the binding constructor that takes a single root view.
        return create(name, View.class, component, view);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // This path serves layouts bound from several root views. A null or empty array binds
        // nothing.
        if (views == null || views.length == 0) return null;
        // Only the first root's resources are used to resolve the name, and no tag is checked on
        // this path.
        String name = layoutName(views[0], layoutId);
        // Here the constructor that takes a View[] is looked up instead.
        return name == null ? null : create(name, View[].class, component, views);
    }

    @Override
    public int getLayoutId(String tag) {
        // Any tag that is null or not shaped like "layout/NAME_0" gives 0, meaning no layout.
        if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) return 0;
        // Index 7 skips the seven characters of "layout/", and the end drops "_0"; for example,
        // "layout/item_staff_0" yields "item_staff".
        String name = tag.substring(7, tag.length() - 2);
        // The id is looked up by name at run time with Resources.getIdentifier in the
        // application's package. A known name that has no layout resource also gives 0.
        return BY_LAYOUT.containsKey(name) ? App.getInstance().getResources().getIdentifier(name, "layout", App.getInstance().getPackageName()) : 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // This mapper names no BR ids.
        return null;
    }

    private static String layoutName(View view, int layoutId) {
        // getResourceEntryName turns the id into the bare resource name, such as "activity_main",
        // and throws Resources.NotFoundException for an id that is not a resource.
        String name = view.getResources().getResourceEntryName(layoutId);
        return BY_LAYOUT.containsKey(name) ? name : null;
    }

    private static ViewDataBinding create(String layout, Class<?> rootType, DataBindingComponent component, Object root) {
        try {
            // The class name comes from BY_LAYOUT; for example, activity_main gives
            // app.databinding.MainActivityBinding. Its public constructor must take
            // (DataBindingComponent, rootType) in that order.
            Constructor<?> c = Class.forName("app.databinding." + BY_LAYOUT.get(layout)).getConstructor(DataBindingComponent.class, rootType);
            // The component and the root are passed straight to that constructor.
            return (ViewDataBinding) c.newInstance(component, root);
        } catch (ReflectiveOperationException e) {
            // A missing class or constructor, or a constructor that throws, becomes an
            // IllegalStateException that names the layout and keeps the reflective cause.
            throw new IllegalStateException("cannot bind layout " + layout, e);
        }
    }
}
