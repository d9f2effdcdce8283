package manager;

import com.dalsalor.compat_component.mvp.model.entity.GetVipLeverResult;

/**
 * The user's latest VIP level reply, kept for the whole app: set when the main screen's level
 * request answers, cleared when it fails.
 */
public final class VipLevelManager {
    private GetVipLeverResult vipLevel;

    private VipLevelManager() {
    }

    public void setVipLevel(GetVipLeverResult vipLevel) {
        this.vipLevel = vipLevel;
    }

    public static final class Holder {
        public static final VipLevelManager INSTANCE = new VipLevelManager();
    }
}
