/*
 * Maps an integer selector to a repository-backed model class and builds a fresh instance of it on
 * each get(). The single provider is queried once per call, and its result is handed to the
 * model's constructor. Selectors 0 to 9 name specific models, and every other value builds
 * ToBalanceModel.
 */
package com.dalsalor.compat_component.mvp.model;

import com.jess.arms.integration.IRepositoryManager;
/**
 * Builds one of eleven models, chosen by selector. Every get() creates a new instance from the
 * IRepositoryManager that value supplies.
 */
public final class ModelSwitchFactory implements javax.inject.Provider<Object> {
    /**
     * Never changes after construction and has no range check, so 10, 11 or -5 all select the
     * default branch.
     */
    public final int selector;

    /**
     * Queried inside each case rather than in the constructor, so a failing provider throws from
     * get() and not while the factory is being built.
     */
    public final javax.inject.Provider value;

    /**
     * selector is fixed here. value must yield a IRepositoryManager, or every get() throws ClassCastException.
     */
    public ModelSwitchFactory(javax.inject.Provider value, int selector) {
        this.selector = selector;
        this.value = value;
    }

    @Override
    public final Object get() {

        javax.inject.Provider value = this.value;

        switch (selector) {

            case 0: {
                AboutModel model = new AboutModel((IRepositoryManager) value.get());

                return model;
            }

            case 1: {
                // Builds the same BlindBoxTaskDetailsModel class as selector 1 of
                // MiscModelFactory.
                BlindBoxTaskDetailsModel model = new BlindBoxTaskDetailsModel((IRepositoryManager) value.get());

                return model;
            }

            case 2: {
                ClassifyWholeModel model = new ClassifyWholeModel((IRepositoryManager) value.get());

                return model;
            }

            case 3: {
                InfoTopicModel model = new InfoTopicModel((IRepositoryManager) value.get());

                return model;
            }

            case 4: {
                LotteryDrawModel model = new LotteryDrawModel((IRepositoryManager) value.get());

                return model;
            }

            case 5: {
                PayPwdPhoneVertifyModel model = new PayPwdPhoneVertifyModel((IRepositoryManager) value.get());

                return model;
            }

            case 6: {
                PlatformBalanceBindUserModel model = new PlatformBalanceBindUserModel((IRepositoryManager) value.get());

                return model;
            }

            case 7: {
                PlatformBalanceMyCardModel model = new PlatformBalanceMyCardModel((IRepositoryManager) value.get());

                return model;
            }

            case 8: {
                PlatformBalanceTurnoverRequestModel model = new PlatformBalanceTurnoverRequestModel((IRepositoryManager) value.get());

                return model;
            }

            case 9: {
                PlatformBalanceTurnoverResultModel model = new PlatformBalanceTurnoverResultModel((IRepositoryManager) value.get());

                return model;
            }

            // Catches every selector not in 0 to 9. For example, 10 gives ToBalanceModel.
            default: {
                ToBalanceModel model = new ToBalanceModel((IRepositoryManager) value.get());

                return model;
            }
        }
    }

}
