// Stand-in for MVPArms (com.jess.arms, not served by any registry): the presenter of an MVP
// screen; onStart when it is built, onDestroy when its view goes away.
package com.jess.arms.mvp;

public interface IPresenter {
    void onStart();

    void onDestroy();
}
