/*
 * Data-binding class for one record row. mapBindings fills twelve slots: the root ConstraintLayout
 * at 0, and slots 1 to 11 from the static map, covering an avatar, a user name, four
 * label-and-value text pairs and an action text. The superclass receives eight of these views,
 * while the four label views are only cast locally. One dirty flag, set to 1 by invalidateAll and
 * cleared by executeBindings, records a pending rebind.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.user_component.R;

public final class RecordItemBinding extends RecordBaseBinding {

    public static final SparseIntArray recordIndexMap;

    public long dirtyFlags = -1;

    static {
        // Labels and values sit in adjacent slots, label first: tv_status_tips is 3 and tv_status
        // is 4, tv_code_tips is 5 and tv_code is 6, and so on up to tv_remark at 10.
        recordIndexMap = new SparseIntArray();
        recordIndexMap.put(R.id.iv_avatar, 1);
        recordIndexMap.put(R.id.tv_user_name, 2);
        recordIndexMap.put(R.id.tv_status_tips, 3);
        recordIndexMap.put(R.id.tv_status, 4);
        recordIndexMap.put(R.id.tv_code_tips, 5);
        recordIndexMap.put(R.id.tv_code, 6);
        recordIndexMap.put(R.id.tv_time_tips, 7);
        recordIndexMap.put(R.id.tv_time, 8);
        recordIndexMap.put(R.id.tv_remark_tips, 9);
        recordIndexMap.put(R.id.tv_remark, 10);
        recordIndexMap.put(R.id.tv_action, 11);
    }

    /***
     * Construct
     * @param bindingComponent Binding component
     * @param v View
     */
    public RecordItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View v) {
        // The slot count of 12 is one above the highest mapped index, 11.
        this(bindingComponent, v, ViewDataBinding.mapBindings(bindingComponent, v, 12, null, recordIndexMap));
    }

    private RecordItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View v, Object[] objs) {
        // Superclass order is not slot order: avatar 1, root 0, action 11, code 6, remark 10,
        // status 4, time 8, user name 2.
        super(bindingComponent, v, (ImageView) objs[1], (ConstraintLayout) objs[0], (TextView) objs[11], (TextView) objs[6], (TextView) objs[10], (TextView) objs[4], (TextView) objs[8], (TextView) objs[2]
        );
        final ImageView avatarImage = (ImageView) objs[1];
        final ConstraintLayout rootLayout = (ConstraintLayout) objs[0];
        final TextView actionText = (TextView) objs[11];
        final TextView codeText = (TextView) objs[6];
        // These local casts keep nothing, but each still throws ClassCastException if the layout
        // gives that id a different view type.
        final TextView codeTipsText = (TextView) objs[5];
        final TextView remarkText = (TextView) objs[10];
        final TextView remarkTipsText = (TextView) objs[9];
        final TextView statusText = (TextView) objs[4];
        final TextView statusTipsText = (TextView) objs[3];
        final TextView timeText = (TextView) objs[8];
        final TextView timeTipsText = (TextView) objs[7];
        final ConstraintLayout boundLayout = (ConstraintLayout) objs[0];
        // Slot 0 is cast twice above; this second reference clears the root's tag once mapping is
        // done.
        boundLayout.setTag(null);
        v.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
