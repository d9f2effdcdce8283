package loginbinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.dalsalor.common_component.R;

/**
 * The log-in state of layout_loading: the log-in button and the group shown to a logged-out user.
 */
public final class LayoutLoginBinding {

    private final View root;
    public final Group groupLogin;
    public final TextView tvLogin;

    private LayoutLoginBinding(View root, Group groupLogin, TextView tvLogin) {
        this.root = root;
        this.groupLogin = groupLogin;
        this.tvLogin = tvLogin;
    }

    public View getRoot() {
        return root;
    }

    public static LayoutLoginBinding bind(View root) {
        return new LayoutLoginBinding(root, root.findViewById(R.id.group_login), root.findViewById(R.id.tv_login));
    }
}
