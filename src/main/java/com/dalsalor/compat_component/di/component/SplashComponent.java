/*
 * Declares the Dagger component that injects SplashActivity, taking bindings from SplashModule and
 * from what the AppComponent it depends on exposes.
 */
package com.dalsalor.compat_component.di.component;

import com.dalsalor.compat_component.di.module.SplashModule;
import com.dalsalor.compat_component.mvp.ui.activity.SplashActivity;
import com.jess.arms.di.component.AppComponent;

import dagger.Component;

@Component(modules = SplashModule.class, dependencies = AppComponent.class)
public interface SplashComponent {

    void inject(SplashActivity activity);
}
