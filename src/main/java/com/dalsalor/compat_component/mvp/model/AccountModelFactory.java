/*
 * Builds one of eighteen account and balance models on demand, choosing the class by the integer
 * selector fixed at construction. Each get() pulls an IRepositoryManager from the first provider
 * and passes it to the chosen model's constructor. It then pulls and casts a Gson and an
 * Application from the other two providers before returning the model. Selectors 0 to 16 map to
 * specific models, and every other value, negative or larger, falls to the default case. No field
 * changes after construction, so one factory can be called repeatedly and returns a new model
 * object each time.
 */
package com.dalsalor.compat_component.mvp.model;

import com.jess.arms.integration.IRepositoryManager;
import android.app.Application;

import com.google.gson.Gson;

public final class AccountModelFactory implements javax.inject.Provider<Object> {
    /**
     * Chooses the branch in get(). Values 0 to 16 pick a listed model, and any other int, such as
     * 17 or -1, yields WithdrawResultModel.
     */
    public final int selector;

    /**
     * Source of the IRepositoryManager handed to each model constructor. It is the only provider
     * whose value reaches the returned object.
     */
    public final javax.inject.Provider repositoryManagerProvider;

    /**
     * Queried once per get() and cast to Gson. The cast runs after the model is built, so a wrong
     * value makes that call throw ClassCastException and the new model is discarded.
     */
    public final javax.inject.Provider gsonProvider;

    /**
     * Queried last in each case and cast to Application.
     */
    public final javax.inject.Provider applicationProvider;

    /**
     * repositoryManagerProvider must supply a IRepositoryManager, gsonProvider a Gson and applicationProvider an Application. Every case fetches and
     * casts all three, so a wrong type makes get() throw ClassCastException whatever the selector.
     */
    public AccountModelFactory(javax.inject.Provider repositoryManagerProvider, javax.inject.Provider gsonProvider, javax.inject.Provider applicationProvider, int selector) {
        // Stored as given with no range check, so an unexpected selector only shows its effect
        // when get() reaches the default case.
        this.selector = selector;
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    /**
     * Reads the three fields into locals, then builds a new model in the switch on every call.
     * Nothing is cached, so two calls with the same selector return two distinct objects.
     */
    @Override
    public final Object get() {

        javax.inject.Provider repositoryManagerProvider = this.repositoryManagerProvider;

        javax.inject.Provider gsonProvider = this.gsonProvider;

        javax.inject.Provider applicationProvider = this.applicationProvider;

        // Each case calls repositoryManagerProvider.get(), gsonProvider.get() and applicationProvider.get() in that order, so all three
        // providers run once per call.
        switch (selector) {

            case 0: {
                // The repository manager is fetched and cast first. If this cast fails, neither of
                // the other two providers is called for this get().
                AccountBuyRecourdModel model = new AccountBuyRecourdModel((IRepositoryManager) repositoryManagerProvider.get());

                // Fetched after construction, so the model's constructor has already run before
                // the Gson provider is invoked.
                Gson gson = (Gson) gsonProvider.get();

                Application application = (Application) applicationProvider.get();

                return model;
            }

            case 1: {
                AccountRecordModel model = new AccountRecordModel((IRepositoryManager) repositoryManagerProvider.get());

                Gson gson = (Gson) gsonProvider.get();

                Application application = (Application) applicationProvider.get();

                return model;
            }

            case 2: {
                AccountSellModel model = new AccountSellModel((IRepositoryManager) repositoryManagerProvider.get());

                Gson gson = (Gson) gsonProvider.get();

                Application application = (Application) applicationProvider.get();

                return model;
            }

            case 3: {
                ActiveListModel model = new ActiveListModel((IRepositoryManager) repositoryManagerProvider.get());

                Gson gson = (Gson) gsonProvider.get();

                Application application = (Application) applicationProvider.get();

                return model;
            }

            case 4: {
                ArbitrationDetailActivityModel model = new ArbitrationDetailActivityModel((IRepositoryManager) repositoryManagerProvider.get());

                Gson gson = (Gson) gsonProvider.get();

                Application application = (Application) applicationProvider.get();

                return model;
            }

            case 5: {
                BalanceRecordModel model = new BalanceRecordModel((IRepositoryManager) repositoryManagerProvider.get());

                Gson gson = (Gson) gsonProvider.get();

                Application application = (Application) applicationProvider.get();

                return model;
            }

            case 6: {
                BindBankActModel model = new BindBankActModel((IRepositoryManager) repositoryManagerProvider.get());

                Gson gson = (Gson) gsonProvider.get();

                Application application = (Application) applicationProvider.get();

                return model;
            }

            case 7: {
                BuyAccountModel model = new BuyAccountModel((IRepositoryManager) repositoryManagerProvider.get());

                Gson gson = (Gson) gsonProvider.get();

                Application application = (Application) applicationProvider.get();

                return model;
            }

            case 8: {
                BuyVoucherConfirmModel model = new BuyVoucherConfirmModel((IRepositoryManager) repositoryManagerProvider.get());

                Gson gson = (Gson) gsonProvider.get();

                Application application = (Application) applicationProvider.get();

                return model;
            }

            case 9: {
                CommitRebateModel model = new CommitRebateModel((IRepositoryManager) repositoryManagerProvider.get());

                Gson gson = (Gson) gsonProvider.get();

                Application application = (Application) applicationProvider.get();

                return model;
            }

            case 10: {
                DTModel model = new DTModel((IRepositoryManager) repositoryManagerProvider.get());

                Gson gson = (Gson) gsonProvider.get();

                Application application = (Application) applicationProvider.get();

                return model;
            }

            case 11: {
                DrawingsRecordModel model = new DrawingsRecordModel((IRepositoryManager) repositoryManagerProvider.get());

                Gson gson = (Gson) gsonProvider.get();

                Application application = (Application) applicationProvider.get();

                return model;
            }

            case 12: {
                GameInfoPropModel model = new GameInfoPropModel((IRepositoryManager) repositoryManagerProvider.get());

                Gson gson = (Gson) gsonProvider.get();

                Application application = (Application) applicationProvider.get();

                return model;
            }

            case 13: {
                IdentityAuthActivityModel model = new IdentityAuthActivityModel((IRepositoryManager) repositoryManagerProvider.get());

                Gson gson = (Gson) gsonProvider.get();

                Application application = (Application) applicationProvider.get();

                return model;
            }

            case 14: {
                SplashModel model = new SplashModel((IRepositoryManager) repositoryManagerProvider.get());

                Gson gson = (Gson) gsonProvider.get();

                Application application = (Application) applicationProvider.get();

                return model;
            }

            case 15: {
                TranceBalanceModel model = new TranceBalanceModel((IRepositoryManager) repositoryManagerProvider.get());

                Gson gson = (Gson) gsonProvider.get();

                Application application = (Application) applicationProvider.get();

                return model;
            }

            case 16: {
                WithdrawModel model = new WithdrawModel((IRepositoryManager) repositoryManagerProvider.get());

                Gson gson = (Gson) gsonProvider.get();

                Application application = (Application) applicationProvider.get();

                return model;
            }

            // Reached for every selector outside 0 to 16. For example, a factory built with 20
            // returns a WithdrawResultModel rather than throwing, so an out-of-range selector
            // still yields a model.
            default: {
                WithdrawResultModel model = new WithdrawResultModel((IRepositoryManager) repositoryManagerProvider.get());

                Gson gson = (Gson) gsonProvider.get();

                Application application = (Application) applicationProvider.get();

                return model;
            }
        }
    }

}
