/*
 * Minimal view contract with an error text, an info text and a completion signal that carries no
 * data.
 */
package app.contract;

import com.jess.arms.mvp.IView;

public interface AuthBindBankPhoneActContractView extends IView {
    void showSimpleError(String message);

    void showSimpleMessage(String message);

    void onSimpleDone();
}
