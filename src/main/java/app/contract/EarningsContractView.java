/*
 * Callbacks: a message, an invalid-login hook and the promoter state as a string.
 */
package app.contract;

public interface EarningsContractView extends com.jess.arms.mvp.IView {

    void showMessage(String message);

    void onLoginInvalid();

    void showPromoterState(String promoterState);

}
