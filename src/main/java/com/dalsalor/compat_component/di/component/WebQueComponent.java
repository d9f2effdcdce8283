/*
 * Declares the Dagger component that injects WebQueActivity, taking bindings from WebQueModule and
 * from what the AppComponent it depends on exposes.
 */
package com.dalsalor.compat_component.di.component;

import com.dalsalor.compat_component.di.module.WebQueModule;
import com.dalsalor.compat_component.mvp.ui.activity.WebQueActivity;
import com.jess.arms.di.component.AppComponent;

import dagger.Component;

@Component(modules = WebQueModule.class, dependencies = AppComponent.class)
public interface WebQueComponent {

    void inject(WebQueActivity activity);
}
