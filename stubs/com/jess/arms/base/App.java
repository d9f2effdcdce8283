// Stand-in for MVPArms (com.jess.arms, not served by any registry): an Application that hands out
// the AppComponent.
package com.jess.arms.base;

import com.jess.arms.di.component.AppComponent;

public interface App {
    AppComponent getAppComponent();
}
