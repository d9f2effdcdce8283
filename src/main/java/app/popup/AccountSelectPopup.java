/*
 * Builds a full-screen popup that lists the user names of the given members in a vertical
 * RecyclerView with dividers. A tap on a row hands the member at that index, and the index, to the
 * callback, then closes the popup. Lifting a finger in the area above the pop_layout panel also
 * closes it. The name list is built from the member list in the same order, so a row's adapter
 * position also indexes the member list.
 */
package app.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.mvp.model.entity.FanInfoResult;
import com.dalsalor.compat_component.mvp.ui.activity.AccountSellActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import app.ui.adapter.AccountSelectAdapter;
import compat.ContextCompatHelper;

import java.util.ArrayList;
import java.util.List;

public final class AccountSelectPopup extends PopupWindow {

    public final View contentView;
    /**
     * Holds only the names shown by the adapter, in the member list's order, which keeps row
     * positions and member indexes equal.
     */
    public final ArrayList<String> mList;
    public final RecyclerView recyclerView;

    /**
     * Receives the member that was picked and its index in the list passed to the constructor.
     */
    public interface AccountSelectCallback {
        void onMemberSelected(FanInfoResult.MemberListBean member, int position);
    }

    public AccountSelectPopup(final Context context, List<FanInfoResult.MemberListBean> fanInfoResults,
                              final AccountSelectCallback callback) {

        contentView = LayoutInflater.from(context).inflate(R.layout.pop_sell_select_account, null);
        TextView tv_title = contentView.findViewById(R.id.tv_title);

        mList = new ArrayList<>();
        recyclerView = contentView.findViewById(R.id.rv_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        tv_title.setText("请选择1个游戏Fan账号");
        mList.clear();
        // A null member list throws NullPointerException here; an empty one gives an empty list
        // with nothing to pick.
        for (FanInfoResult.MemberListBean memberListBean : fanInfoResults) {
            mList.add(memberListBean.getUserName());
        }
        final AccountSelectAdapter adapter = new AccountSelectAdapter(context, mList, R.layout.rcv_account_item);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public final void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                if (null != adapter && null != adapter.getData()) {
                    // The position indexes the original member list, which lines up because mList
                    // was filled from it in order; for example, tapping the third row passes
                    // fanInfoResults.get(2) and 2.
                    FanInfoResult.MemberListBean memberListBean= fanInfoResults.get(position);
                    ((AccountSellActivity) callback).onMemberSelected(memberListBean, position);
                    dismiss();
                }
            }
        });
        androidx.recyclerview.widget.DividerItemDecoration itemDecoration = new androidx.recyclerview.widget.DividerItemDecoration(context, androidx.recyclerview.widget.DividerItemDecoration.VERTICAL);
        Drawable divider = ContextCompatHelper
                .getDrawable(context, R.drawable.recyclerview_divider);
        // If the divider drawable is missing, the constructor throws rather than building a list
        // without separators.
        if (divider == null) {
            throw new IllegalArgumentException("Drawable cannot be null.");
        }
        itemDecoration.setDrawable(divider);
        recyclerView.addItemDecoration(itemDecoration);
        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public final boolean onTouch(View v, MotionEvent event) {
                // Touch coordinates are relative to contentView, so a y above the panel's top
                // means the finger is in the backdrop; for example, with top 600, y 420 dismisses
                // and y 700 does not.
                int height = contentView.findViewById(R.id.pop_layout).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                // Returning true consumes every touch on the backdrop, including those that do not
                // dismiss.
                return true;
            }
        });
        setContentView(contentView);
        setHeight(RelativeLayout.LayoutParams.MATCH_PARENT);
        setWidth(RelativeLayout.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0xb0000000));
        setAnimationStyle(R.style.Animation);
    }

}
