/*
 * Lists account entries using two row layouts chosen by TencentAccountDelegate. An entry with a
 * non-empty account gets the account row, and an entry with an empty account gets the add-account
 * row. getItemCount reports one row more than the data holds. Only account rows receive text in
 * convert.
 */
package app.ui.adapter;

import com.dalsalor.common.utils.StringUtil;
import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.mvp.model.entity.CheckUserResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;

import java.util.List;

/**
 * 获取可用QQ号代码
 */
public final class TencentAccountAdapter extends BaseQuickAdapter<CheckUserResult.DataListBean,BaseViewHolder>{



    public static final int TYPE_ITEM_HASUSER  = TencentAccountDelegate.TYPE_HASQQACCOUNT;

    public static final int  TYPE_ADD_ACCOUNT = TencentAccountDelegate.TYPE_NOQQACCOUNT;

    public TencentAccountAdapter(List<CheckUserResult.DataListBean> data) {
        super(data);
        // The delegate is installed first, because the registerItemType calls go to whatever
        // getMultiTypeDelegate returns.
        setMultiTypeDelegate(new TencentAccountDelegate());
        getMultiTypeDelegate()
                .registerItemType(TYPE_ITEM_HASUSER,R.layout.item_tencent_select_account)
                .registerItemType(TYPE_ADD_ACCOUNT,R.layout.item_tencent_select_account_add);
    }

    // 在数据之外多显示一项
    @Override
    public final int getItemCount() {
        // For example, 3 entries give 4 rows.
        return getData().size() + 1;
    }

    @Override
    public final void convert(BaseViewHolder holder, CheckUserResult.DataListBean dataListBean) {

        // The add-account layout has no account text to fill, so only the account layout is
        // written.
        if(holder.getItemViewType() == TYPE_ITEM_HASUSER){

            holder.setText(R.id.tv_qq,dataListBean.getAccount());
        }
    }

    public static final class TencentAccountDelegate extends MultiTypeDelegate<CheckUserResult.DataListBean>{

        public static final int TYPE_HASQQACCOUNT = 0x0001;
        public static final int TYPE_NOQQACCOUNT = 0x0002;

        @Override
        public final int getItemType(CheckUserResult.DataListBean dataListBean) {
            // An account that StringUtil.isEmpty reports as empty selects the add-account layout.
            if (StringUtil.isEmpty(dataListBean.getAccount())){
                return TYPE_NOQQACCOUNT;
            } else {
                return TYPE_HASQQACCOUNT;
            }
        }
    }

}
