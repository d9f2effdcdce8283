/*
 * Declares the component that injects TranceBalanceActivity from AppComponent alone. Its Builder
 * binds the TranceBalanceView instance directly, and build needs both view and appComponent set.
 */
package com.dalsalor.compat_component.di.component;

import com.dalsalor.compat_component.mvp.ui.activity.TranceBalanceActivity;
import com.jess.arms.di.component.AppComponent;

import contract.TranceBalanceView;
import dagger.BindsInstance;
import dagger.Component;

@Component(dependencies = AppComponent.class)
public interface TranceBalanceComponent {

    void inject(TranceBalanceActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(TranceBalanceView view);

        Builder appComponent(AppComponent appComponent);

        TranceBalanceComponent build();
    }
}
