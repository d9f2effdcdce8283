/*
 * A full-screen PopupWindow that routes every action through the host. The search button asks
 * host.requestServers, the host pushes results into setServerList or showEmpty, and tapping a row
 * reports its id and name to onServiceSelected, then closes the popup. The servers list is shared
 * by the popup and its adapter, so each change to it is followed by notifyDataSetChanged.
 */
package app.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.mvp.model.entity.GetServerListResult;

import java.util.ArrayList;
import java.util.List;

import app.ui.adapter.ServerListAdapter;

/**
 * 游戏市场-区服过滤: the host loads one game's servers (first row "全部区服", id 0), a name typed
 * in the search box narrows them, and a tapped row is handed back as the chosen server.
 */
public final class MarketFilterPopup extends PopupWindow {

    /** The screen the popup filters for. */
    public interface OnFilterSelectedListener {

        /**
         * Both call sites in this class pass page index 1. The search name is either the trimmed
         * box text or empty.
         */
        void requestServers(int pageIndex, String serverName);

        void onServiceSelected(int serviceId, String title);

        void onOsFilterSelected(int type);
    }

    private final OnFilterSelectedListener host;
    /**
     * The adapter receives this same instance, so the list is changed in place and never replaced.
     */
    private final List<GetServerListResult.DataPageBean.ResultBean> servers = new ArrayList<>();
    private final ServerListAdapter adapter;
    private final EditText searchEdit;
    private final TextView emptyText;

    public MarketFilterPopup(Context context, OnFilterSelectedListener host) {
        super();
        this.host = host;
        View convertView = LayoutInflater.from(context).inflate(R.layout.pop_market_service_filter, null);
        searchEdit = convertView.findViewById(R.id.et_search);
        emptyText = convertView.findViewById(R.id.tv_empty);
        RecyclerView list = convertView.findViewById(R.id.rv_server);
        adapter = new ServerListAdapter(context, servers, R.layout.item_market_server);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                // Position indexes servers directly, so row 0 is the synthetic entry added by
                // setServerList.
                GetServerListResult.DataPageBean.ResultBean server = servers.get(position);
                MarketFilterPopup.this.host.onServiceSelected(server.getId(), server.getServerName());
                dismiss();
            }
        });
        convertView.findViewById(R.id.tv_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed, so a box holding only spaces searches like an empty name.
                MarketFilterPopup.this.host.requestServers(1, searchEdit.getText().toString().trim());
            }
        });
        convertView.findViewById(R.id.v).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(convertView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable lets the search EditText take keyboard input. 0x00000000 is fully transparent
        // ARGB, so the layout's own background shows.
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    /** Asks the host for the first page of servers of the game chosen now, unfiltered. */
    public void loadData() {
        // Clearing the box first keeps the visible text matching the unfiltered request sent next.
        searchEdit.setText("");
        host.requestServers(1, "");
    }

    public void setServerList(GetServerListResult result) {
        // The list is rebuilt on each call rather than appended to, so a new result replaces the
        // old rows.
        servers.clear();
        GetServerListResult.DataPageBean.ResultBean all = new GetServerListResult.DataPageBean.ResultBean();
        all.setServerName("全部区服");
        servers.add(all);
        if (result.getDataPage() != null && result.getDataPage().getResult() != null) {
            servers.addAll(result.getDataPage().getResult());
        }
        // Size above 1 means at least one real server besides the synthetic row. For example, a
        // null result list leaves size 1, so the empty text shows while the all-servers row is
        // still listed.
        emptyText.setVisibility(servers.size() > 1 ? View.GONE : View.VISIBLE);
        adapter.notifyDataSetChanged();
    }

    public void showEmpty() {
        // Unlike setServerList, this keeps no all-servers row, so the list shows nothing to pick.
        servers.clear();
        adapter.notifyDataSetChanged();
        emptyText.setVisibility(View.VISIBLE);
    }
}
