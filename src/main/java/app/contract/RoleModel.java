/*
 * Account info, role list, role update and role deletion requests, each built from a query map and
 * returning an untyped observable.
 */
package app.contract;

import com.jess.arms.mvp.IModel;

import java.util.HashMap;

import io.reactivex.Observable;

public interface RoleModel extends IModel {
    Observable queryAccountInfo(HashMap queryMap);

    Observable queryRoleList(HashMap queryMap);

    Observable updateRole(HashMap queryMap);

    Observable deleteRole(HashMap queryMap);
}
