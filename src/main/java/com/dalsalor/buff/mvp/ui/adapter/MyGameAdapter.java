/*
 * Shows the user's games in a RecyclerView, followed by one footer row whose text follows
 * loadState. Each game row has an icon, platform, a discount or VIP badge, charge and download
 * buttons, and collapsible welfare and gift sub-lists. All rows read from the single MyGameResult
 * held in gameResult, which setGameResult or updateGameAt replace. getItemCount and
 * getItemViewType make every position below the result size a game row and the final position the
 * footer. Click handlers record GrowingIO events with TrackingUtils common attributes, then start
 * activities or call back through the gift, item and VIP listeners given to the constructor.
 * Expand and collapse state lives on each result bean, so a toggle flips the bean flag and rebinds
 * the whole list.
 */
package com.dalsalor.buff.mvp.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalsalor.buff.R;
import com.dalsalor.buff.app.utils.AppContextHolder;
import com.dalsalor.buff.app.utils.DiscountUtils;
import com.dalsalor.common_component.utils.ToastUtils;
import com.dalsalor.buff.app.utils.TrackingUtils;
import com.dalsalor.buff.mvp.model.entity.MyGameResult;
import com.dalsalor.buff.mvp.ui.activity.GiftDetailActivity;
import com.dalsalor.buff.mvp.ui.activity.LoginActivity;
import com.dalsalor.buff.mvp.ui.activity.MyGiftActivity;
import com.dalsalor.buff.mvp.ui.activity.RebateInfoActivity;
import com.dalsalor.buff.mvp.ui.activity.RebateListActivity;
import com.dalsalor.buff.mvp.ui.activity.RechargeActivity;
import com.dalsalor.buff.mvp.ui.dialog.LoadingDialog;
import com.dalsalor.common.db.manager.DownloadTaskManager;
import com.dalsalor.common.jssdk.RechargeInfoEntity;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.Che;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.StringUtil;
import com.dalsalor.common.widget.RoundImageView;
import com.growingio.android.sdk.collection.GrowingIO;

import org.json.JSONException;
import org.json.JSONObject;

public class MyGameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private String TAG = "---MyGameAdapter---";
    /**
     * Used for inflation, resources, tracking attributes and every startActivity call, and also
     * the source of the application object cast in the constructor.
     */
    Context context;
    //礼包领取
    OnGiftCheckListener giftListener;
    /**
     * Null until setGameResult is called; while it is null getItemCount returns 0, so no binding
     * reads it.
     */
    MyGameResult gameResult;
    //底部加载更多
    private int loadState = 0;
    /**
     * Receives the click and long click on a row's top area, together with the position captured
     * at bind time.
     */
    private OnItemActionListener itemListener;
    private com.jess.arms.a.a.a_2 appComponent;
    private com.jess.arms.http.a.c imageLoader;
    private DownloadTaskManager downloadTaskManager;
    /**
     * Its onVipClick runs when a row's VIP rebate block is tapped.
     */
    RechargeGameSearchAdapter.VipClickListener searchListener;

    public MyGameAdapter(Context context, OnGiftCheckListener listener, OnItemActionListener itemListener, RechargeGameSearchAdapter.VipClickListener searchListener) {
        this.context = context;
        // The application object must be a com.jess.arms.base.a_2, or this cast throws
        // ClassCastException. Its d() gives the component that supplies imageLoader and, during
        // binding, the loader's first argument.
        appComponent = ((com.jess.arms.base.a_2) context.getApplicationContext()).d();
        imageLoader = appComponent.e();
        giftListener = listener;
        this.itemListener = itemListener;
        downloadTaskManager = new DownloadTaskManager();
        this.searchListener=searchListener;
    }

    /**
     * Replaces the whole data set and redraws every row, including the footer.
     */
    public void setGameResult(MyGameResult gameResult) {
        this.gameResult = gameResult;
        this.notifyDataSetChanged();
    }

    public MyGameResult getGameResult() {
        return gameResult;
    }

    /**
     * Swaps in the new result but redraws only the given position, so other rows keep what they
     * showed until they are next bound.
     */
    public void updateGameAt(MyGameResult gameResult, int position) {
        this.gameResult = gameResult;
        notifyItemChanged(position);
    }

    /**
     * Redraws all rows from the current gameResult without replacing it.
     */
    public void refresh() {
        this.notifyDataSetChanged();
    }


    /**
     * Builds game rows for view type 1 and the footer for type 0. getItemViewType returns only
     * these two values, so the null return is not reached through it.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //1显示数据，0显示脚布局
        if (viewType == 1) {
            // With attachToRoot false the RecyclerView attaches the view itself, and parent only
            // supplies layout params.
            View view = LayoutInflater.from(context).inflate(R.layout.item_my_game, parent, false);
            return new ItemViewHolder(view);
        } else if (viewType == 0) {
            View view = LayoutInflater.from(context).inflate(R.layout.load_more, parent, false);
            return new FootViewHolder(view);
        }
        return null;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        // Game positions index directly into the result list: with 5 results, positions 0 to 4 are
        // games and position 5 is the footer.
        if (holder instanceof ItemViewHolder) {//显示数据
            //用图片管理者去加载图片
            if (StringUtil.isEmpty(gameResult.getDataPage().getResult().get(position).getGameicon())) {
                ((ItemViewHolder) holder).ivImg.setImageResource(R.drawable.classify_list_default);
            } else {
                // A non-empty icon URL goes to imageLoader with the row's ivImg, while an empty
                // one gets classify_list_default directly. The first argument is
                // appComponent.b().b() when that is non-null, and appComponent.a() otherwise.
                imageLoader.a(appComponent.b().b() == null ? appComponent.a() : appComponent.b().b(), com.jess.arms.http.a.a.i.o()
                        .a(gameResult.getDataPage().getResult().get(position).getGameicon())
                        .a(R.drawable.ic_game_loading)
                        .b(R.drawable.classify_list_default)
                        .c(0)
                        .a(((ItemViewHolder) holder).ivImg)
                        .a());
            }
            // Same handling for the platform icon, with the branches in the reverse order: the
            // empty case is the else branch.
            if (!StringUtil.isEmpty(gameResult.getDataPage().getResult().get(position).getPlatformicon())) {
                imageLoader.a(appComponent.b().b() == null ? appComponent.a() : appComponent.b().b(), com.jess.arms.http.a.a.i.o()
                        .a(gameResult.getDataPage().getResult().get(position).getPlatformicon())
                        .a(R.drawable.ic_game_loading)
                        .b(R.drawable.classify_list_default)
                        .c(0)
                        .a(((ItemViewHolder) holder).ivPlatform)
                        .a());
            } else {
                ((ItemViewHolder) holder).ivPlatform.setImageResource(R.drawable.classify_list_default);
            }

            ((ItemViewHolder) holder).tvName.setText(gameResult.getDataPage().getResult().get(position).getGamename());
            ((ItemViewHolder) holder).tvPlatform.setText(gameResult.getDataPage().getResult().get(position).getPlatformname());
            // A discount of 0 hides the discount text, the badge and the VIP block. A nonzero
            // discount is checked in order: pulled off hides all three, VIP-only shows the VIP
            // block, and anything else shows the plain discount.
            if (gameResult.getDataPage().getResult().get(position).getDiscount() != 0) {
                if (gameResult.getDataPage().getResult().get(position).getIsPullOff() == 1) {
                    //已下架，隐藏折扣
                    ((ItemViewHolder) holder).tvDiscount.setVisibility(View.GONE);
                    ((ItemViewHolder) holder).discount.setVisibility(View.GONE);
                    ((ItemViewHolder) holder).ll_vip_rebate.setVisibility(View.GONE);
                } else if (gameResult.getDataPage().getResult().get(position).getIsVipDis() == 1) {//为VIP专享
                    ((ItemViewHolder) holder).discount.setVisibility(View.GONE);
                    ((ItemViewHolder) holder).tvDiscount.setVisibility(View.GONE);
                    //显示vip
                    ((ItemViewHolder) holder).ll_vip_rebate.setVisibility(View.VISIBLE);
                    ((ItemViewHolder) holder).ll_vip_rebate.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // onVipClick takes no row data, so the host is not told which game's
                            // VIP block was tapped.
                            searchListener.onVipClick();
                        }
                    });
                    // The discount is multiplied by 10 and followed by 折, after the 首充 prefix:
                    // 0.85 becomes "8.5" with %.1f or "8.50" with %.2f. DiscountUtils.isOneDecimal
                    // picks which format is used.
                    if (DiscountUtils.isOneDecimal(gameResult.getDataPage().getResult().get(position).getDiscount())) {
                        ((ItemViewHolder) holder).tv_vip.setText("首充" + String.format("%.1f", gameResult.getDataPage().getResult().get(position).getDiscount() * 10) + "折");
                    } else {
                        ((ItemViewHolder) holder).tv_vip.setText("首充" + String.format("%.2f", gameResult.getDataPage().getResult().get(position).getDiscount() * 10) + "折");
                    }
                } else {
                    //显示折扣
                    ((ItemViewHolder) holder).discount.setVisibility(View.VISIBLE);
                    ((ItemViewHolder) holder).tvDiscount.setVisibility(View.VISIBLE);
                    //隐藏vip可领取
                    ((ItemViewHolder) holder).ll_vip_rebate.setVisibility(View.GONE);

                    // A discount of exactly 1.0 hides the discount view, but tvDiscount still
                    // receives its text below. An IsLad value of 1 also hides the discount view.
                    if(gameResult.getDataPage().getResult().get(position).getDiscount() == 1.0){
                        //没折扣
                        ((ItemViewHolder) holder).discount.setVisibility(View.GONE);
                    }else{
                        //隐藏折扣
                        if (gameResult.getDataPage().getResult().get(position).getIsPullOff() == 1) {//已下架
                            ((ItemViewHolder) holder).discount.setVisibility(View.GONE);
                        } else if (gameResult.getDataPage().getResult().get(position).getIsLad() == 1){
                            ((ItemViewHolder) holder).discount.setVisibility(View.GONE);
                        }else{
                            ((ItemViewHolder) holder).discount.setVisibility(View.VISIBLE);
                        }
                    }
                    // Same one- or two-decimal choice as the VIP text, without the 首充 prefix; 0.9
                    // gives "9.0折" under %.1f.
                    if (DiscountUtils.isOneDecimal(gameResult.getDataPage().getResult().get(position).getDiscount())) {
                        ((ItemViewHolder) holder).tvDiscount.setText(String.format("%.1f", gameResult.getDataPage().getResult().get(position).getDiscount() * 10) + "折");
                    } else {
                        ((ItemViewHolder) holder).tvDiscount.setText(String.format("%.2f", gameResult.getDataPage().getResult().get(position).getDiscount() * 10) + "折");
                    }
                }

            } else {
                ((ItemViewHolder) holder).discount.setVisibility(View.GONE);
                ((ItemViewHolder) holder).tvDiscount.setVisibility(View.GONE);
                //隐藏vip可领取
                ((ItemViewHolder) holder).ll_vip_rebate.setVisibility(View.GONE);
            }
            // Pulled-off games swap the download area for the pulled-off label and draw name and
            // platform in 0xff8a8a8f instead of 0xff141c20. Both branches set all four views
            // because holders are reused across positions.
            if (gameResult.getDataPage().getResult().get(position).getIsPullOff()==1) {//是否下架
                //隐藏下载
                ((ItemViewHolder) holder).mGamePullOffTv.setVisibility(View.VISIBLE);
                ((ItemViewHolder) holder).mDownloadLLayout.setVisibility(View.GONE);
                ((ItemViewHolder) holder).tvName.setTextColor(0xff8a8a8f);
                ((ItemViewHolder) holder).tvPlatform.setTextColor(0xff8a8a8f);
            } else {
                //显示下载
                ((ItemViewHolder) holder).mGamePullOffTv.setVisibility(View.GONE);
                ((ItemViewHolder) holder).mDownloadLLayout.setVisibility(View.VISIBLE);
                ((ItemViewHolder) holder).tvName.setTextColor(0xff141c20);
                ((ItemViewHolder) holder).tvPlatform.setTextColor(0xff141c20);
            }

            // When the row exists, the charge button shows and the download button shows only for
            // game type 3. The handler set on mH5ChargeTv is the same ActionClickListener kind
            // that the next lines attach to the download and record buttons.
            if (gameResult.getDataPage().getResult() != null && gameResult.getDataPage().getResult().get(position) != null) {
                //显示充值
                ((ItemViewHolder) holder).mH5ChargeTv.setVisibility(View.VISIBLE);
                ((ItemViewHolder) holder).mH5ChargeTv.setOnClickListener(new ActionClickListener(position));
                if (gameResult.getDataPage().getResult().get(position).getGameType() == 3) {
                    ((ItemViewHolder) holder).btnDownload.setVisibility(View.VISIBLE);

                } else {
                    ((ItemViewHolder) holder).btnDownload.setVisibility(View.GONE);
                }
            } else {
                ((ItemViewHolder) holder).btnDownload.setVisibility(View.GONE);
                ((ItemViewHolder) holder).mH5ChargeTv.setVisibility(View.GONE);
            }

            ((ItemViewHolder) holder).btnDownload.setOnClickListener(new ActionClickListener(position));
            ((ItemViewHolder) holder).tvWelfareRecord.setOnClickListener(new ActionClickListener(position));
            ((ItemViewHolder) holder).tvGiftRecord.setOnClickListener(new ActionClickListener(position));

            //显示福利，如果有福利则显示，否则不显示
            if (gameResult.getDataPage().getResult().get(position).getGameWelfareVoList() != null && gameResult.getDataPage().getResult().get(position).getGameWelfareVoList().size() > 0) {
                ((ItemViewHolder) holder).rlWelfare.setVisibility(View.VISIBLE);
                //未展开时至多显示3个福利
                ((ItemViewHolder) holder).ll_welfare_list.removeAllViews();
                // ll_welfare_list was just emptied, so a recycled holder keeps no rows from
                // another game. One freshly inflated row is added per welfare entry until the
                // collapse cap stops the loop.
                for (int i = 0; i < gameResult.getDataPage().getResult().get(position).getGameWelfareVoList().size(); i++) {
                    final MyGameResult.DataPageBean.ResultBean.gameWelfareVoListBean beans = gameResult.getDataPage().getResult().get(position).getGameWelfareVoList().get(i);
                    View view_more = LayoutInflater.from(context).inflate(R.layout.item_my_game_welfare, null);

                    TextView tvJoin = (TextView) view_more.findViewById(R.id.tv_join);
                    TextView tvJoined = (TextView) view_more.findViewById(R.id.tv_joined);
                    TextView tvFast = (TextView) view_more.findViewById(R.id.tv_fast);
                    TextView tvTitle = (TextView) view_more.findViewById(R.id.tv_title);
                    TextView tvContent = (TextView) view_more.findViewById(R.id.tv_content);
                    View vLine=view_more.findViewById(R.id.v_line);
                    // The first row hides its divider with INVISIBLE, which, unlike GONE, keeps
                    // the divider's space in the layout.
                    if (i==0){
                        vLine.setVisibility(View.INVISIBLE);
                    }
                    // Newlines in the welfare text become two spaces, so the content displays as
                    // one run of text.
                    tvContent.setText(beans.getWelfareContent().replace("\n", "  "));
                    tvTitle.setText(beans.getActivityName());

                    if (beans.getJoin() == 1) {//是否参加，1-已参加 0-未参加
                        tvJoined.setVisibility(View.VISIBLE);
                    } else {
                        tvJoined.setVisibility(View.GONE);
                    }

                    if (beans.getAutoSend() == 1) {//是否自动发放，1-是 0 -不是
                        tvFast.setVisibility(View.VISIBLE);
                    } else {
                        tvFast.setVisibility(View.GONE);
                    }
                    // Copy of the loop counter for the click handlers. They read gameResult again
                    // at click time, using the bind-time position and this index.
                    final int index = i;

                    // Tapping join records my_game_installed_welfare_bar_clicks, the same event as
                    // tapping the row. It then opens RebateInfoActivity with the game's
                    // classifygameId and this entry's welfareId.
                    tvJoin.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            GrowingIO growingIO = GrowingIO.getInstance();
                            JSONObject attributes = new JSONObject();
                            try {
                                TrackingUtils.addCommonAttributes(context, attributes);
                                attributes.put("Buff_classified_id", gameResult.getDataPage().getResult().get(position).getClassifygameId());
                                attributes.put("Buff_classifed_name", gameResult.getDataPage().getResult().get(position).getClassifygamename());
                                attributes.put("Buff_game_id", gameResult.getDataPage().getResult().get(position).getPfgameId());
                                attributes.put("Buff_game_name", gameResult.getDataPage().getResult().get(position).getGamename());
                                attributes.put("Buff_platfromId", gameResult.getDataPage().getResult().get(position).getPlatformId());
                                attributes.put("Buff_welfareId", gameResult.getDataPage().getResult().get(position).getGameWelfareVoList().get(index).getWelfareId());
                                growingIO.track("my_game_installed_welfare_bar_clicks", attributes);
                                LogUtils.d("GrowIO", "我的游戏-已安装-福利栏-点击数");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            Intent intentRebate = new Intent(context, RebateInfoActivity.class);
                            intentRebate.putExtra("classifygameId", gameResult.getDataPage().getResult().get(position).getClassifygameId());
                            intentRebate.putExtra("welfareId", gameResult.getDataPage().getResult().get(position).getGameWelfareVoList().get(index).getWelfareId());
                            context.startActivity(intentRebate);
                        }
                    });
                    // A row tap does the same tracking and navigation as the join button, but
                    // first checks gameResult, its data page and its result list for null. It then
                    // returns early as the Che check on the list and position decides, and adds
                    // Buff_welfareId only when the Che check on the welfare list and index passes.
                    view_more.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (gameResult != null && gameResult.getDataPage() != null && gameResult.getDataPage().getResult() != null) {
                                if (Che.ck(gameResult.getDataPage().getResult(), position).NK()){
                                    return;
                                }
                                GrowingIO growingIO = GrowingIO.getInstance();
                                JSONObject attributes = new JSONObject();
                                try {

                                    TrackingUtils.addCommonAttributes(context, attributes);
                                    attributes.put("Buff_classified_id", gameResult.getDataPage().getResult().get(position).getClassifygameId());

                                    attributes.put("Buff_classifed_name", gameResult.getDataPage().getResult().get(position).getClassifygamename());

                                    attributes.put("Buff_game_id", gameResult.getDataPage().getResult().get(position).getPfgameId());
                                    attributes.put("Buff_game_name", gameResult.getDataPage().getResult().get(position).getGamename());
                                    attributes.put("Buff_platfromId", gameResult.getDataPage().getResult().get(position).getPlatformId());
                                    if (Che.ck(gameResult.getDataPage().getResult().get(position).getGameWelfareVoList(), index).OK()){
                                        attributes.put("Buff_welfareId", gameResult.getDataPage().getResult().get(position).getGameWelfareVoList().get(index).getWelfareId());
                                    }
                                    growingIO.track("my_game_installed_welfare_bar_clicks", attributes);
                                    LogUtils.d("GrowIO", "我的游戏-已安装-福利栏-点击数");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                Intent intentRebate = new Intent(context, RebateInfoActivity.class);
                                intentRebate.putExtra("classifygameId", gameResult.getDataPage().getResult().get(position).getClassifygameId());
                                intentRebate.putExtra("welfareId", gameResult.getDataPage().getResult().get(position).getGameWelfareVoList().get(index).getWelfareId());
                                context.startActivity(intentRebate);
                            }
                        }
                    });

                    ((ItemViewHolder) holder).ll_welfare_list.addView(view_more);
                    // The row is added before this test, so when collapsed the loop stops after
                    // index 2. That gives at most three welfare rows: five entries show rows 0, 1
                    // and 2.
                    if (!gameResult.getDataPage().getResult().get(position).isWelfareIsAll() && i > 1) {
                        break;
                    }
                }

                //判断福利的展开关闭
                if (gameResult.getDataPage().getResult().get(position).isWelfareIsAll()) {
                    //收起
                    ((ItemViewHolder) holder).tv_welfare_more.setText("收起");
                    // setCompoundDrawables draws with the drawable's own bounds, so they are set
                    // to its minimum size first; with empty bounds the arrow would draw at zero
                    // size.
                    Drawable drawable = context.getResources().getDrawable(R.drawable.ic_collapsible_close);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    ((ItemViewHolder) holder).tv_welfare_more.setCompoundDrawables(null, null, drawable, null);
                } else {
                    //更多福利
                    ((ItemViewHolder) holder).tv_welfare_more.setText("更多福利");
                    Drawable drawable = context.getResources().getDrawable(R.drawable.ic_collapsible_open);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    ((ItemViewHolder) holder).tv_welfare_more.setCompoundDrawables(null, null, drawable, null);
                }

                // With fewer than 4 entries the collapsed view already shows them all, so the
                // toggle is hidden: 3 entries show rows 0 to 2 and no toggle.
                if (gameResult.getDataPage().getResult().get(position).getGameWelfareVoList().size() < 4) {
                    ((ItemViewHolder) holder).tv_welfare_more.setVisibility(View.GONE);
                } else {
                    ((ItemViewHolder) holder).tv_welfare_more.setVisibility(View.VISIBLE);
                    ((ItemViewHolder) holder).tv_welfare_more.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The flag is flipped on the result bean, so it survives rebinding and
                            // view recycling. The label and arrow update at once, then
                            // notifyDataSetChanged rebinds every row, so the loop above adds three
                            // rows or all of them.
                            gameResult.getDataPage().getResult().get(position).setWelfareIsAll(!gameResult.getDataPage().getResult().get(position).isWelfareIsAll());
                            //判断福利的展开关闭
                            if (gameResult.getDataPage().getResult().get(position).isWelfareIsAll()) {
                                //收起
                                ((ItemViewHolder) holder).tv_welfare_more.setText("收起");
                                Drawable drawable = context.getResources().getDrawable(R.drawable.ic_collapsible_close);
                                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                ((ItemViewHolder) holder).tv_welfare_more.setCompoundDrawables(null, null, drawable, null);
                            } else {
                                //更多福利
                                ((ItemViewHolder) holder).tv_welfare_more.setText("更多福利");
                                Drawable drawable = context.getResources().getDrawable(R.drawable.ic_collapsible_open);
                                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                ((ItemViewHolder) holder).tv_welfare_more.setCompoundDrawables(null, null, drawable, null);
                            }
                            MyGameAdapter.this.notifyDataSetChanged();
                        }
                    });
                }


            } else {
                ((ItemViewHolder) holder).rlWelfare.setVisibility(View.GONE);
            }


            //显示礼包，如果有礼包则显示，否则不显示
            if (gameResult.getDataPage().getResult().get(position).getMineGameGiftListVo() != null && gameResult.getDataPage().getResult().get(position).getMineGameGiftListVo().getMineGameGiftVoList() != null && gameResult.getDataPage().getResult().get(position).getMineGameGiftListVo().getMineGameGiftVoList().size() > 0) {
                ((ItemViewHolder) holder).rlGift.setVisibility(View.VISIBLE);
                //显示礼包数量
                if (gameResult.getDataPage().getResult().get(position).getMineGameGiftListVo().getUnclaimNum() == 0){
                    ((ItemViewHolder) holder).tvGiftNum.setVisibility(View.GONE);
                    ((ItemViewHolder) holder).num1.setVisibility(View.GONE);
                    ((ItemViewHolder) holder).num2.setVisibility(View.GONE);
                }else{
                    ((ItemViewHolder) holder).tvGiftNum.setVisibility(View.VISIBLE);
                    ((ItemViewHolder) holder).num1.setVisibility(View.VISIBLE);
                    ((ItemViewHolder) holder).num2.setVisibility(View.VISIBLE);
                    ((ItemViewHolder) holder).tvGiftNum.setText(gameResult.getDataPage().getResult().get(position).getMineGameGiftListVo().getUnclaimNum()+"");
                }

                ((ItemViewHolder) holder).ll_list.removeAllViews();
                // Gift rows follow the welfare pattern: ll_list was just emptied, each entry
                // inflates one row, and the first row's divider is hidden.
                for (int i = 0; i < gameResult.getDataPage().getResult().get(position).getMineGameGiftListVo().getMineGameGiftVoList().size(); i++) {
                    final MyGameResult.DataPageBean.ResultBean.MineGameGiftListVoBean.MineGameGiftVoListBean gift = gameResult.getDataPage().getResult().get(position).getMineGameGiftListVo().getMineGameGiftVoList().get(i);
                    View view_more = LayoutInflater.from(context).inflate(R.layout.item_my_game_gift, null);
                    TextView btn_gift = (TextView) view_more.findViewById(R.id.btn_gift);
                    TextView tvGiftTitle = (TextView) view_more.findViewById(R.id.tv_gift_title);
                    TextView tvGiftContent = (TextView) view_more.findViewById(R.id.tv_content);
                    View viewGiftTips = (View) view_more.findViewById(R.id.view_gift_tips);
                    View vLine = (View)view_more.findViewById(R.id.v_line);
                    if (i==0){
                        vLine.setVisibility(View.INVISIBLE);
                    }
                    // Newlines in the gift content become two spaces before display.
                    String replace = gift.getContent().replace("\n", "  ");
                    tvGiftTitle.setText(gift.getName());
                    tvGiftContent.setText(replace);
                    // Status 0 with giftType 0 shows a disabled 已领取 button, while status 0 with
                    // any other type, or status 1, shows an enabled 领取 button. Any other status
                    // leaves the freshly inflated button as the layout defines it.
                    if (gift.getStatus() == 0) {
                        if (gift.getGiftType() == 0) {
                            updateGiftButton(false, btn_gift);
                        } else {
                            updateGiftButton(true, btn_gift);
                        }
                    } else if (gift.getStatus() == 1) {
                        updateGiftButton(true, btn_gift);
                    }

                    if (gift.getIsShowRed() == 1) {
                        viewGiftTips.setVisibility(View.VISIBLE);
                    } else {
                        viewGiftTips.setVisibility(View.GONE);
                    }

                    final int index = i;
                    // The tap is tracked first, even when nothing follows. Status 0 then returns,
                    // which matters for enabled status-0 gifts whose type is not 0. Type 0 goes to
                    // giftListener with position, index and canShowCheck; other types open
                    // GiftDetailActivity.
                    btn_gift.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            GrowingIO growingIO = GrowingIO.getInstance();
                            JSONObject attributes = new JSONObject();
                            try {

                                TrackingUtils.addCommonAttributes(context, attributes);
                                attributes.put("Buff_classified_id", gameResult.getDataPage().getResult().get(position).getClassifygameId());

                                attributes.put("Buff_classifed_name", gameResult.getDataPage().getResult().get(position).getClassifygamename());
                                attributes.put("Buff_gift_bag_id", gameResult.getDataPage().getResult().get(position).getMineGameGiftListVo().getMineGameGiftVoList().get(index).getId());
                                growingIO.track("my_game_installed_gift_Bag_receive_clicks", attributes);
                                LogUtils.d("GrowIO", "我的游戏-已安装-礼包领取-点击数");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            if (gift.getStatus() == 0) {
                                return;
                            }
                            if (gift.getGiftType() == 0) {
                                boolean canShowCheck = gift.canShowCheck();
                                giftListener.onGiftCheck(gift.getId(), position, index, canShowCheck);
                            } else {
                                GiftDetailActivity.start(context, gift.getId(), gift.getGiftType());
                            }
                        }
                    });
                    // Tapping the gift row records a separate bar event and always opens
                    // GiftDetailActivity, whatever the gift's status.
                    view_more.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            GrowingIO growingIO = GrowingIO.getInstance();
                            JSONObject attributes = new JSONObject();
                            try {

                                TrackingUtils.addCommonAttributes(context, attributes);
                                attributes.put("Buff_classified_id", gameResult.getDataPage().getResult().get(position).getClassifygameId());
                                attributes.put("Buff_classifed_name", gameResult.getDataPage().getResult().get(position).getClassifygamename());
                                attributes.put("Buff_gift_bag_id", gameResult.getDataPage().getResult().get(position).getMineGameGiftListVo().getMineGameGiftVoList().get(index).getId());
                                growingIO.track("my_game_installed_gift_bag_bar_clicks", attributes);
                                LogUtils.d("GrowIO", "我的游戏-已安装-礼包栏-点击数");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            GiftDetailActivity.start(context, gift.getId(), gift.getGiftType());
                        }
                    });
                    ((ItemViewHolder) holder).ll_list.addView(view_more);
                    // Same cap as the welfare list: while collapsed, only gift indexes 0 to 2 are
                    // shown.
                    if (!gameResult.getDataPage().getResult().get(position).isGiftIsAll() && i > 1) {
                        break;
                    }
                }

                //判断gift 的展开关闭
                if (gameResult.getDataPage().getResult().get(position).isGiftIsAll()) {
                    //收起
                    ((ItemViewHolder) holder).tvMore.setText("收起");
                    // Same bounds requirement as the welfare arrow, since setCompoundDrawables is
                    // used here too.
                    Drawable drawable = context.getResources().getDrawable(R.drawable.ic_collapsible_close);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    ((ItemViewHolder) holder).tvMore.setCompoundDrawables(null, null, drawable, null);
                } else {
                    //更多大礼包
                    ((ItemViewHolder) holder).tvMore.setText("更多礼包");
                    Drawable drawable = context.getResources().getDrawable(R.drawable.ic_collapsible_open);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    ((ItemViewHolder) holder).tvMore.setCompoundDrawables(null, null, drawable, null);
                }

                // The gift toggle appears only with 4 or more gifts, as for welfare.
                if (gameResult.getDataPage().getResult().get(position).getMineGameGiftListVo().getMineGameGiftVoList().size() < 4) {
                    ((ItemViewHolder) holder).tvMore.setVisibility(View.GONE);
                } else {
                    ((ItemViewHolder) holder).tvMore.setVisibility(View.VISIBLE);
                    ((ItemViewHolder) holder).tvMore.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Flips giftIsAll on the bean and updates the label and arrow, then
                            // rebinds all rows so three gift rows or all of them are added.
                            gameResult.getDataPage().getResult().get(position).setGiftIsAll(!gameResult.getDataPage().getResult().get(position).isGiftIsAll());
                            //判断gift 的展开关闭
                            if (gameResult.getDataPage().getResult().get(position).isGiftIsAll()) {
                                //收起
                                ((ItemViewHolder) holder).tvMore.setText("收起");
                                Drawable drawable = context.getResources().getDrawable(R.drawable.ic_collapsible_close);
                                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                ((ItemViewHolder) holder).tvMore.setCompoundDrawables(null, null, drawable, null);
                            } else {
                                //更多大礼包
                                ((ItemViewHolder) holder).tvMore.setText("更多礼包");
                                Drawable drawable = context.getResources().getDrawable(R.drawable.ic_collapsible_open);
                                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                ((ItemViewHolder) holder).tvMore.setCompoundDrawables(null, null, drawable, null);
                            }
                            MyGameAdapter.this.notifyDataSetChanged();
                        }
                    });
                }
            } else {
                ((ItemViewHolder) holder).rlGift.setVisibility(View.GONE);
            }

            // The open-server line is hidden when getOpenServer is empty; otherwise it shows that
            // text.
            if (StringUtil.isEmpty(gameResult.getDataPage().getResult().get(position).getOpenServer())) {
                ((ItemViewHolder) holder).tvServer.setVisibility(View.GONE);
            } else {
                ((ItemViewHolder) holder).tvServer.setVisibility(View.VISIBLE);
                ((ItemViewHolder) holder).tvServer.setText(gameResult.getDataPage().getResult().get(position).getOpenServer());

            }

            ((ItemViewHolder) holder).mDownloadLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    itemListener.onItemLongClick(v, position);
                    // Returning true consumes the long press, so no click follows it.
                    return true;
                }
            });

            ((ItemViewHolder) holder).mDownloadLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Tracks entry to the game detail page, then hands the click to itemListener
                    // with the bind-time position. The listener is called even if building the
                    // attributes throws JSONException.
                    GrowingIO growingIO = GrowingIO.getInstance();
                    JSONObject attributes = new JSONObject();
                    try {

                        TrackingUtils.addCommonAttributes(context, attributes);
                        attributes.put("Buff_classified_id", gameResult.getDataPage().getResult().get(position).getClassifygameId());

                        attributes.put("Buff_classifed_name", gameResult.getDataPage().getResult().get(position).getClassifygamename());

                        attributes.put("Buff_game_id", gameResult.getDataPage().getResult().get(position).getPfgameId());
                        attributes.put("Buff_game_name", gameResult.getDataPage().getResult().get(position).getGamename());
                        attributes.put("Buff_platfromId", gameResult.getDataPage().getResult().get(position).getPlatformId());
                        LogUtils.d("GrowIO", "我的游戏-已安装-进入游戏详情页-点击数");

                        growingIO.track("my_game_installed_enter_into_detailPage_btn_clicks", attributes);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    itemListener.onItemClick(v, position);
                }
            });

        } else if (holder instanceof FootViewHolder) {
            // States 0 and 1 show the spinner with load-more or loading text, 2 hides it with the
            // no-more text, and 3 hides it with empty text. Any other value leaves the footer
            // views as they were.
            switch (loadState) {
                case 0:
                    ((FootViewHolder) holder).loadNextPageProgress.setVisibility(View.VISIBLE);
                    ((FootViewHolder) holder).loadNextPageText.setText("上拉加载更多...");
                    break;
                case 1:
                    ((FootViewHolder) holder).loadNextPageProgress.setVisibility(View.VISIBLE);
                    ((FootViewHolder) holder).loadNextPageText.setText("正在加载更多数据...");
                    break;
                case 2:
                    ((FootViewHolder) holder).loadNextPageProgress.setVisibility(View.GONE);
                    ((FootViewHolder) holder).loadNextPageText.setText("没有更多内容");
                    break;
                case 3:
                    ((FootViewHolder) holder).loadNextPageProgress.setVisibility(View.GONE);
                    ((FootViewHolder) holder).loadNextPageText.setText("");
                    break;
            }

        }


    }

    @Override
    public int getItemCount() {
        // One extra slot is added for the footer: 10 games give 11 positions. A null gameResult
        // gives 0, with no footer.
        return gameResult != null ? gameResult.getDataPage().getResult().size() + 1 : 0;
    }

    /**
     * 设置上拉加载状态
     *
     * @param loadState 0.上拉加载更多 1.正在加载 2.加载到底 3.不显示提示
     */
    public void setLoadState(int loadState) {
        // Rebinds every row, not just the footer, so each state change also redraws all game rows.
        this.loadState = loadState;
        this.notifyDataSetChanged();
    }

    /**
     * Only the final position is the footer. With 11 positions, position 10 gives 10 + 1 == 11 and
     * type 0, and every other position gets type 1.
     */
    @Override
    public int getItemViewType(int position) {
        //如果是最后一项返回类型为0否则返回类型为1
        return (position + 1 == getItemCount()) ? 0 : 1;
    }

    //显示数据的viewholder
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_img)
        RoundImageView ivImg;
        @BindView(R.id.btn_download)
        TextView btnDownload;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_platform)
        TextView tvPlatform;
        @BindView(R.id.tv_discount)
        TextView tvDiscount;
        @BindView(R.id.iv_platform)
        ImageView ivPlatform;
        @BindView(R.id.discount)
        TextView discount;
        @BindView(R.id.rl_welfare)
        RelativeLayout rlWelfare;
        @BindView(R.id.tv_gift_num)
        TextView tvGiftNum;
        @BindView(R.id.num1)
        TextView num1;
        @BindView(R.id.num2)
        TextView num2;
        @BindView(R.id.tv_more)
        TextView tvMore;
        @BindView(R.id.tv_welfare_more)
        TextView tv_welfare_more;
        @BindView(R.id.ll_list)
        LinearLayout ll_list;
        @BindView(R.id.ll_welfare_list)
        LinearLayout ll_welfare_list;
        @BindView(R.id.rl_gift)
        RelativeLayout rlGift;
        @BindView(R.id.btn_h5_charge)
        TextView mH5ChargeTv;
        @BindView(R.id.rl_download_top)
        RelativeLayout mDownloadLayout;
        @BindView(R.id.tv_game_pull_off)
        TextView mGamePullOffTv;
        @BindView(R.id.ll_download)
        LinearLayout mDownloadLLayout;
        @BindView(R.id.tv_server)
        TextView tvServer;
        @BindView(R.id.tv_gift_record)
        TextView tvGiftRecord;
        @BindView(R.id.tv_welfare_record)
        TextView tvWelfareRecord;
        @BindView(R.id.tv_vip)
        TextView tv_vip;
        @BindView(R.id.ll_vip_rebate)
        LinearLayout ll_vip_rebate;

        ItemViewHolder(View view) {
            super(view);
            // Fills the fields right after super. The returned Unbinder is discarded, so the views
            // stay bound for the holder's whole life.
            ButterKnife.bind(this, view);
        }
    }


    //加载更多的viewholare
    static class FootViewHolder extends RecyclerView.ViewHolder {
        /**
         * Footer views; load_more must contain all three ids or binding throws.
         */
        @BindView(R.id.load_next_page_progress)
        ProgressBar loadNextPageProgress;
        @BindView(R.id.load_next_page_text)
        TextView loadNextPageText;
        @BindView(R.id.load_next_page_layout)
        LinearLayout loadNextPageLayout;

        FootViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Invoked only from a gift button tap when the gift's status is not 0 and its giftType is 0.
     */
    public interface OnGiftCheckListener {
        /**
         * 点击领取礼包
         *
         * @param giftId        礼包id
         * @param position      整条数据的位置
         * @param index         gift数据的位置
         * @param canShowDialog 礼包的canShowCheck值
         */
        void onGiftCheck(int giftId, int position, int index, boolean canShowDialog);
    }

    /**
     * Both methods fire from the row's top area (mDownloadLayout) with the position captured at
     * bind time. The click records a GrowingIO event first.
     */
    public interface OnItemActionListener {

        void onItemLongClick(View v, int position);

        void onItemClick(View v, int position);
    }

    //修改状态
    private void updateGiftButton(boolean canClaim, TextView button) {
        // A disabled button receives no taps, so a claimed type-0 gift cannot reach giftListener
        // through its button.
        if (canClaim) {
            button.setText("领取");
            button.setEnabled(true);
            button.setTextColor(context.getResources().getColor(R.color.txt_black1));
        } else {
            button.setText("已领取");
            button.setEnabled(false);
            button.setTextColor(context.getResources().getColor(R.color.txt_gray3));
        }
    }

    /**
     * One handler type serves the charge, download, welfare-record and gift-record buttons. It
     * picks the action from the tapped view's id and reads the row at the position given when it
     * was built.
     */
    class ActionClickListener implements View.OnClickListener {

        int position;

        public ActionClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            GrowingIO growingIO = GrowingIO.getInstance();
            JSONObject attributes = new JSONObject();
            // Attributes are filled before anything else; a JSONException is printed, and the
            // handler carries on with whatever was added.
            try {
                TrackingUtils.addCommonAttributes(context, attributes);
                attributes.put("Buff_classified_id", gameResult.getDataPage().getResult().get(position).getClassifygameId());

                attributes.put("Buff_classifed_name", gameResult.getDataPage().getResult().get(position).getClassifygamename());
                attributes.put("Buff_game_id", gameResult.getDataPage().getResult().get(position).getPfgameId());
                attributes.put("Buff_game_name", gameResult.getDataPage().getResult().get(position).getGamename());
                attributes.put("Buff_platfromId", gameResult.getDataPage().getResult().get(position).getPlatformId());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // When the user is not logged in, any of the four buttons records the recharge event
            // and opens LoginActivity instead of doing its own action.
            if (!AppParamsUtils.isLogin()) {//未登录
                growingIO.track("my_game_installed_recharge_btn_clicks", attributes);
                LogUtils.d("GrowIO", "我的游戏-已安装-充值按钮-点击数");
                //登录
                Intent intent = new Intent(context, LoginActivity.class);
                context.startActivity(intent);
                return;
            }

            // A null result list shows a toast through the application context and stops the
            // handler.
            if (gameResult.getDataPage().getResult() == null) {
                ToastUtils.show(context.getApplicationContext(), "暂无法下载，正在安排上架游戏");
                return;
            }
            // Built on every tap but passed on only by the charge button. The first-charge and
            // refill discounts both take the row's single discount value.
            RechargeInfoEntity rechargeInfoEntity = new RechargeInfoEntity();
            rechargeInfoEntity.setFristDiscount(gameResult.getDataPage().getResult().get(position).getDiscount());
            rechargeInfoEntity.setRefillDiscount(gameResult.getDataPage().getResult().get(position).getDiscount());
            rechargeInfoEntity.setGameicon(gameResult.getDataPage().getResult().get(position).getGameicon());
            rechargeInfoEntity.setGamename(gameResult.getDataPage().getResult().get(position).getGamename());
            rechargeInfoEntity.setGameType(gameResult.getDataPage().getResult().get(position).getGameType());
            rechargeInfoEntity.setPfgameId(gameResult.getDataPage().getResult().get(position).getPfgameId());
            rechargeInfoEntity.setPlatformId(gameResult.getDataPage().getResult().get(position).getPlatformId());
            rechargeInfoEntity.setPlatformicon(gameResult.getDataPage().getResult().get(position).getPlatformicon());
            rechargeInfoEntity.setPlatformname(gameResult.getDataPage().getResult().get(position).getPlatformname());

            switch (view.getId()) {
                case R.id.btn_download://下载
                    // Only game type 3 acts here. An empty download URL shows LoadingDialog, and
                    // AppContextHolder.openGame is called either way with the URL, game id, icon
                    // and name.
                    if (gameResult.getDataPage().getResult().get(position).getGameType() == 3) {
                        if (StringUtil.isEmpty(gameResult.getDataPage().getResult().get(position).getGameDownUrl())) {
                            LoadingDialog.show(context, "");
                        }

                        growingIO.track("my_game_installed_recharge_btn_clicks", attributes);
                        LogUtils.d("GrowIO", "我的游戏-已安装-充值按钮-点击数");

                        AppContextHolder.openGame(context, gameResult.getDataPage().getResult().get(position).getGameDownUrl(), gameResult.getDataPage().getResult().get(position).getPfgameId(), gameResult.getDataPage().getResult().get(position).getGameicon(), gameResult.getDataPage().getResult().get(position).getGamename());
                    }
                    break;
                case R.id.btn_h5_charge:
                    growingIO.track("my_game_installed_recharge_btn_clicks", attributes);
                    LogUtils.d("GrowIO", "我的游戏-已安装-充值按钮-点击数");

                    // When getIsVirtualDis is 1, a toast naming the game is shown and no recharge
                    // screen opens.
                    if(gameResult.getDataPage().getResult().get(position).getIsVirtualDis() == 1){
                        ToastUtils.show(context, gameResult.getDataPage().getResult().get(position).getGamename() + "无需充值饭团，游戏内直接享受折扣优惠");
                        return;
                    }

                    Intent rechargeIntent = new Intent(context, RechargeActivity.class);
                    Bundle bundle = new Bundle();
                    // RechargeActivity receives sourceType 3 and the recharge_info entity as a
                    // Serializable extra inside the bundle.
                    rechargeIntent.putExtra("sourceType", 3);
                    bundle.putSerializable("recharge_info", rechargeInfoEntity);
                    rechargeIntent.putExtras(bundle);
                    context.startActivity(rechargeIntent);
                    break;
                // The welfare-record and gift-record buttons open their list activities without
                // any further tracking.
                case R.id.tv_welfare_record:
                    Intent intent = new Intent(context, RebateListActivity.class);
                    context.startActivity(intent);
                    break;
                case R.id.tv_gift_record:
                    Intent intent1 = new Intent(context, MyGiftActivity.class);
                    context.startActivity(intent1);
                    break;

            }
        }
    }
}
