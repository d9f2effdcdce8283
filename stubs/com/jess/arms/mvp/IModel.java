// Stand-in for MVPArms (com.jess.arms, not served by any registry): the model of an MVP screen,
// released with its presenter.
package com.jess.arms.mvp;

public interface IModel {
    void onDestroy();
}
