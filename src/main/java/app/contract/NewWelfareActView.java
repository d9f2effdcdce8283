/*
 * Declares no methods, so implementing it means implementing IView alone.
 */
package app.contract;

import com.jess.arms.mvp.IView;

public interface NewWelfareActView extends IView {
}
