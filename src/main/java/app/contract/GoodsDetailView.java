/*
 * View contract for a goods detail screen that receives the detail result, text messages and a URL
 * to share.
 */
package app.contract;

import com.dalsalor.compat_component.mvp.model.entity.GoodsDetailResult;

import com.jess.arms.mvp.IView;

public interface GoodsDetailView extends IView {
    void showGoodsDetail(GoodsDetailResult result);

    void showGoodsMessage(String message);

    void shareGoods(String goodsUrl);
}
