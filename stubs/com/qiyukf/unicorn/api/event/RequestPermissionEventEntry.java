// Stand-in for the Qiyu customer-service SDK (com.qiyukf.unicorn.api.event.RequestPermissionEventEntry),
// a service not rebuilt: the permissions the SDK asks the app to request.
package com.qiyukf.unicorn.api.event;

import java.util.ArrayList;
import java.util.List;

public class RequestPermissionEventEntry {

    private List<String> permissionList = new ArrayList<>();

    public List<String> getPermissionList() {
        return permissionList;
    }

    public void setPermissionList(List<String> permissionList) {
        this.permissionList = permissionList;
    }
}
