package com.dalsalor.compat_component.mvp.model;

import com.jess.arms.integration.IRepositoryManager;
import android.app.Application;

import com.google.gson.Gson;

/**
 * Builds one of eighteen models by selector. Selectors 0 to 16 map to the cases below, and any
 * other value, e.g. 17 or -1, builds WithdrawResultModel. A new model is created on every get().
 */
public final class AccountModelFactory implements javax.inject.Provider<Object> {
    public final int selector;

    public final javax.inject.Provider value;

    public final javax.inject.Provider value1;

    public final javax.inject.Provider value2;

    /**
     * value must supply a IRepositoryManager, value1 a Gson and value2 an Application. Every case fetches and
     * casts all three, so a wrong type makes get() throw ClassCastException whatever the selector.
     */
    public AccountModelFactory(javax.inject.Provider value, javax.inject.Provider value1, javax.inject.Provider value2, int selector) {
        this.selector = selector;
        this.value = value;
        this.value1 = value1;
        this.value2 = value2;
    }

    @Override
    public final Object get() {

        javax.inject.Provider value = this.value;

        javax.inject.Provider value1 = this.value1;

        javax.inject.Provider value2 = this.value2;

        // Each case calls value.get(), value1.get() and value2.get() in that order, so all three
        // providers run once per call.
        switch (selector) {

            case 0: {
                AccountBuyRecourdModel model = new AccountBuyRecourdModel((IRepositoryManager) value.get());

                Gson gson = (Gson) value1.get();

                Application application = (Application) value2.get();

                return model;
            }

            case 1: {
                AccountRecordModel model = new AccountRecordModel((IRepositoryManager) value.get());

                Gson gson = (Gson) value1.get();

                Application application = (Application) value2.get();

                return model;
            }

            case 2: {
                AccountSellModel model = new AccountSellModel((IRepositoryManager) value.get());

                Gson gson = (Gson) value1.get();

                Application application = (Application) value2.get();

                return model;
            }

            case 3: {
                ActiveListModel model = new ActiveListModel((IRepositoryManager) value.get());

                Gson gson = (Gson) value1.get();

                Application application = (Application) value2.get();

                return model;
            }

            case 4: {
                ArbitrationDetailActivityModel model = new ArbitrationDetailActivityModel((IRepositoryManager) value.get());

                Gson gson = (Gson) value1.get();

                Application application = (Application) value2.get();

                return model;
            }

            case 5: {
                BalanceRecordModel model = new BalanceRecordModel((IRepositoryManager) value.get());

                Gson gson = (Gson) value1.get();

                Application application = (Application) value2.get();

                return model;
            }

            case 6: {
                BindBankActModel model = new BindBankActModel((IRepositoryManager) value.get());

                Gson gson = (Gson) value1.get();

                Application application = (Application) value2.get();

                return model;
            }

            case 7: {
                BuyAccountModel model = new BuyAccountModel((IRepositoryManager) value.get());

                Gson gson = (Gson) value1.get();

                Application application = (Application) value2.get();

                return model;
            }

            case 8: {
                BuyVoucherConfirmModel model = new BuyVoucherConfirmModel((IRepositoryManager) value.get());

                Gson gson = (Gson) value1.get();

                Application application = (Application) value2.get();

                return model;
            }

            case 9: {
                CommitRebateModel model = new CommitRebateModel((IRepositoryManager) value.get());

                Gson gson = (Gson) value1.get();

                Application application = (Application) value2.get();

                return model;
            }

            // Cases are positional: adding or removing one shifts the model that every later
            // selector builds.
            case 10: {
                DTModel model = new DTModel((IRepositoryManager) value.get());

                Gson gson = (Gson) value1.get();

                Application application = (Application) value2.get();

                return model;
            }

            case 11: {
                DrawingsRecordModel model = new DrawingsRecordModel((IRepositoryManager) value.get());

                Gson gson = (Gson) value1.get();

                Application application = (Application) value2.get();

                return model;
            }

            case 12: {
                GameInfoPropModel model = new GameInfoPropModel((IRepositoryManager) value.get());

                Gson gson = (Gson) value1.get();

                Application application = (Application) value2.get();

                return model;
            }

            case 13: {
                IdentityAuthActivityModel model = new IdentityAuthActivityModel((IRepositoryManager) value.get());

                Gson gson = (Gson) value1.get();

                Application application = (Application) value2.get();

                return model;
            }

            case 14: {
                SplashModel model = new SplashModel((IRepositoryManager) value.get());

                Gson gson = (Gson) value1.get();

                Application application = (Application) value2.get();

                return model;
            }

            // Cases 15 and 16 build models whose onDestroy clears their field. Because each get()
            // returns a fresh instance, a destroyed one is never handed out again.
            case 15: {
                TranceBalanceModel model = new TranceBalanceModel((IRepositoryManager) value.get());

                Gson gson = (Gson) value1.get();

                Application application = (Application) value2.get();

                return model;
            }

            case 16: {
                WithdrawModel model = new WithdrawModel((IRepositoryManager) value.get());

                Gson gson = (Gson) value1.get();

                Application application = (Application) value2.get();

                return model;
            }

            // Reached for 17 and for any out-of-range selector, including negatives.
            default: {
                WithdrawResultModel model = new WithdrawResultModel((IRepositoryManager) value.get());

                Gson gson = (Gson) value1.get();

                Application application = (Application) value2.get();

                return model;
            }
        }
    }

}
