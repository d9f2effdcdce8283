/*
 * Shows the guide layout over the whole window on a translucent theme. A tap outside does not
 * close it. The tv_next click goes to GameDetailClickHandler with code 1 and this dialog.
 */
package guide

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView
import com.dalsalor.game_component.R
import com.dalsalor.game_component.ui.activities.game_detail.helper.GameDetailClickHandler

/**
 * Full-screen guide shown once on the game detail page; "next" closes it.
 */
class GameDetailGuideDialog(activity: Activity) : Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_game_detail_guide)
        // Called after setContentView so the window fills the screen instead of wrapping its
        // content.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        setCanceledOnTouchOutside(false)
        requireViewById<TextView>(R.id.tv_next).setOnClickListener(GameDetailClickHandler(1, this))
    }
}
