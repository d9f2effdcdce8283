/*
 * Provides objects of unrelated kinds through one provider field, picking the kind by selector.
 * The kinds are repository-backed models, an RxCache directory under a given File, an ImageLoader
 * wrapped around a strategy, or the AppManager from AppManager.getAppManager() initialised with an
 * Application. Each get() calls value.get() once and casts its result to the type the chosen case
 * needs. In the default case, the returned manager is also registered with the default EventBus on
 * every call.
 */
package com.dalsalor.compat_component.mvp.model;

import com.jess.arms.integration.IRepositoryManager;
import android.app.Application;

import java.io.File;

import org.simple.eventbus.EventBus;

/**
 * Selectors 0 to 10 build models, 11 builds the cache directory, 12 builds the ImageLoader and any other
 * value the AppManager. The type that value must yield changes with selector.
 */
public final class MiscModelFactory implements javax.inject.Provider<Object> {
    /**
     * Fixed at construction. It decides both which branch runs and what type value must produce.
     */
    public final int selector;

    /**
     * Its result is cast to IRepositoryManager for 0 to 10, File for 11, BaseImageLoaderStrategy
     * for 12 and Application for anything else.
     */
    public final javax.inject.Provider value;

    public MiscModelFactory(javax.inject.Provider value, int selector) {
        this.selector = selector;
        this.value = value;
    }

    @Override
    public final Object get() {

        javax.inject.Provider value = this.value;

        switch (selector) {

            case 0: {
                AccBindFanModel model = new AccBindFanModel((IRepositoryManager) value.get());

                return model;
            }

            case 1: {
                BlindBoxTaskDetailsModel model = new BlindBoxTaskDetailsModel((IRepositoryManager) value.get());

                return model;
            }

            case 2: {
                ComQueModel model = new ComQueModel((IRepositoryManager) value.get());

                return model;
            }

            case 3: {
                LotteryMainModel model = new LotteryMainModel((IRepositoryManager) value.get());

                return model;
            }

            case 4: {
                PlatformBalanceBindCardModel model = new PlatformBalanceBindCardModel((IRepositoryManager) value.get());

                return model;
            }

            case 5: {
                PlatformBalanceBindUserSuccessModel model = new PlatformBalanceBindUserSuccessModel((IRepositoryManager) value.get());

                return model;
            }

            case 6: {
                RechargeGameSearchModel model = new RechargeGameSearchModel((IRepositoryManager) value.get());

                return model;
            }

            case 7: {
                RechargeRecordModel model = new RechargeRecordModel((IRepositoryManager) value.get());

                return model;
            }

            case 8: {
                SingleInfoTopicModel model = new SingleInfoTopicModel((IRepositoryManager) value.get());

                return model;
            }

            case 9: {
                TopicListModel model = new TopicListModel((IRepositoryManager) value.get());

                return model;
            }

            case 10: {
                WelfareListModel model = new WelfareListModel((IRepositoryManager) value.get());

                return model;
            }

            case 11: {
                // The parent directory comes from value, and the RxCache folder is placed beneath
                // it.
                File file = (File) value.get();

                File cacheDirectory = new File(file, "RxCache");

                // Creates the directory and any missing parents only when it does not exist yet.
                // The same File object is returned in both cases.
                if (!cacheDirectory.exists()) {
                    cacheDirectory.mkdirs();
                }

                return cacheDirectory;
            }

            // value must yield a BaseImageLoaderStrategy for this selector, or the cast throws ClassCastException.
            case 12: {
                com.jess.arms.http.imageloader.ImageLoader imageLoader =
                        new com.jess.arms.http.imageloader.ImageLoader((com.jess.arms.http.imageloader.BaseImageLoaderStrategy) value.get());

                return imageLoader;
            }

            // Any selector other than 0 to 12 lands here, for example 13 or -1.
            default: {
                com.jess.arms.integration.AppManager repository =
                        com.jess.arms.integration.AppManager.getAppManager().init((Application) value.get());

                // Registration happens after init on each get(), so the returned AppManager is
                // already subscribed to EventBus.getDefault() when the caller receives it.
                EventBus.getDefault().register(repository);

                return repository;
            }
        }
    }

}
